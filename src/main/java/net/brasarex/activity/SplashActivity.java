package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.JsonResult;
import net.brasarex.entity.RedGuideImages;
import net.brasarex.entity.RedSkinVesion;
import net.brasarex.entity.ReportInfo;
import net.brasarex.service.SplashImgService;
import net.brasarex.task.LoginTask;
import net.brasarex.task.SdkReportTask;
import net.brasarex.task.UpdateVersionTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.MD5;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.UpdateManage;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_splash;

	private FrameLayout ll_version;
	private TextView version, textView;
	public Button iv_jump;

	private UpdateManage manage;

	/**
	 * Set from a successful update result and kept so the update dialog can still be shown after
	 * the permission prompt returns.
	 */
	public RedSkinVesion rsv;
	public RedGuideImages rgi;

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private SharedPreferencesDB sharedDB;
	/**
	 * Static reference to the live splash instance, set in onCreate and cleared in onDestroy.
	 */
	public static SplashActivity sa;
	private MyHandler handler;
	/**
	 * Only message 3 sets this; handleIntent reads it to choose between the signed-in screens and
	 * LoginActivity.
	 */
	public boolean autoLogin = false;
	/**
	 * Chooses whether LoginTask gets SUCCESS ("1") or FAILURE ("0") as its fifth argument.
	 */
	public boolean IsCipherText = false;
	public String username = "";
	public String password = "";
	public String sdklogintype = "";
	public String link = "";
	/**
	 * True once the splash link has been opened in another app; routing then waits for onResume or
	 * result 100 instead of message 5.
	 */
	private Boolean bool = false;
	/**
	 * Countdown for MyThread. Starting at 3 with a loop bound of 2, a single decrement normally
	 * ends the loop, so message 5 follows about one second after message 3.
	 */
	private int recLen = 3;
	public static final String SUCCESS = "1";
	public static final String FAILURE = "0";
	private ReportInfo reportinfo;

	@Override
	protected void onResume() {
		super.onResume();

		// Runs only when returning from the link opened by tapping the splash image; resetting the
		// flag first keeps later resumes from routing again.
		if (bool) {
			bool = false;

			handleIntent();

		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if it still points here, so a newer splash instance keeps its reference.
		if (sa == this) {
			sa = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		handler = new MyHandler();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// 初始化DisplayImageOptions
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
		sharedDB = SharedPreferencesDB.getInstance(this);
		sa = this;
		// Clears the deep-link and share values at every launch so values from an earlier link do
		// not leak into this session; autoLogin writes them again.
		sharedDB.setString("sdklogintype", "");
		sharedDB.setString("shareTitle", "");
		sharedDB.setString("shareLink", "");
		sharedDB.setString("shareWord", "");
		sharedDB.setString("shareThumb", "");
		initView();
		checkUpdate();

	}

	/**
	 * Builds the UpdateManage and delays the check one second; onTaskListener then decides between
	 * the update dialog and autoLogin, and onUpdateListener ends the screen on failure.
	 */
	private void checkUpdate() {
		
		manage = new UpdateManage(this);
		
		manage.setOnUpdateListener(onUpdateListener);
		
		// 延迟1秒获取版本信息
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
			
				
				try {
					// An exception here is only printed, so neither listener callback runs for
					// that attempt.
					manage.checkUpdate(onTaskListener);
				} catch (Exception e) {
				
					e.printStackTrace();
				}
			}
		}, 1000);
		
		
		
		
	
	}

	private void initView() {
		iv_splash = (ImageView) findViewById(R.id.iv_splash);

		textView = (TextView) findViewById(R.id.text_version);

		iv_jump = (Button) findViewById(R.id.iv_jump);
		iv_jump.setOnClickListener(this);

		ll_version = (FrameLayout) findViewById(R.id.ll_version);
		// An alpha of 125 out of 255 makes the skip button background about half transparent.
		iv_jump.getBackground().setAlpha(125);
		try {
			String path = sharedDB.getString("path", "");
			File appDir = new File(Environment.getExternalStorageDirectory(),
					"brasarex_images");
			if (!appDir.exists()) {
				appDir.mkdirs();
			}
			// The cache name is the MD5 of the image URL plus the text from its last dot, so
			// "x/ad.png" becomes that hash plus ".png". An empty or dotless path makes substring
			// throw, which the catch below turns into the default image.
			String houzhui = path.substring(path.lastIndexOf("."));
			File file = new File(appDir, MD5.MD5(path) + houzhui);

			// Decoded so it can be compared with the URI string that message 1 stores under
			// "splash".
			String current = URLDecoder.decode(Uri.fromFile(file)
					.toString(), "UTF-8");
			String cache = sharedDB.getString("splash", "");
			link = sharedDB.getString("link", "");
			LogUtil.d("进口1");
			// The ad link is clickable only when the stored splash URI matches this file and the
			// file is still on disk.
			if (current.equals(cache) && file.exists()) {
				LogUtil.d("进口2");
				iv_splash.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (!TextUtils.isEmpty(link) && link != null
								&& !link.toString().equals("")) {
							bool = true;
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							Uri content_url = Uri.parse(link);
							intent.setData(content_url);
							startActivity(intent);
						}

					}
				});

				imageLoader.displayImage(cache, iv_splash, options);
				iv_splash.setImageResource(R.drawable.qidongbaise);

			} else {
				LogUtil.d("进口3");
				iv_splash.setImageResource(R.drawable.qidongbaise);

			}
		} catch (Exception e) {
			iv_splash.setImageResource(R.drawable.qidongbaise);
		}

	}

	/**
	 * Json对象转java对象
	 * 
	 * @param jsonStr
	 *            ： 输入的json值
	 * @return java对象
	 * @throws Exception
	 */
	public Map jsonToObject(String jsonStr) throws Exception {
		JSONObject jsonObj = new JSONObject(jsonStr);
		Iterator<String> nameItr = jsonObj.keys();
		String name;
		Map<String, String> outMap = new HashMap<String, String>();
		while (nameItr.hasNext()) {
			name = nameItr.next();
			outMap.put(name, jsonObj.getString(name));
		}

		return outMap;

	}

	/**
	 * Turns a missing key into an empty string so each preference write below gets a non-null
	 * value.
	 */
	private String mapValue(Map map, String name) {
		Object value = map.get(name);
		return value == null ? "" : value.toString();
	}

	/**
	 * Runs only when the update check does not succeed. Without deep link data it falls back to
	 * login(). With data, it stores the link's JSON fields in preferences, then sends a signed-in
	 * user with a saved password to SdkReportTask, and anyone else to LoginActivity for request
	 * 500.
	 */
	private void autoLogin() throws Exception {

		if (getIntent().getData() != null) {
			Uri data = getIntent().getData();

			if (data != null) {
				sdklogintype = data.toString().replace("hongren://", "");

				// An empty remainder means this method starts no task and no screen.
				if (!sdklogintype.toString().equals("")) {
					try {
						Map map = jsonToObject(sdklogintype);

						sharedDB.setString("sdklogintype", sdklogintype);
						sharedDB.setString("partner", mapValue(map, "partner"));
						sharedDB.setString("uid", mapValue(map, "uid"));
						sharedDB.setString("shareThumb", mapValue(map, "shareThumb"));
						sharedDB.setString("shareLink", mapValue(map, "shareLink"));
						sharedDB.setString("shareTitle", mapValue(map, "shareTitle"));
						sharedDB.setString("shareWord", mapValue(map, "shareWord"));
						sharedDB.setString("thirdUrlScheme", mapValue(map, "thirdUrlScheme"));
						sharedDB.setString("notifyUrl", mapValue(map, "notifyUrl"));
						// A missing or empty "type" is stored as "1"; any other value is kept as
						// text.
						if (map.get("type") == null) {
							sharedDB.setString("type", "1");
						} else {
							if (map.get("type").toString().equals("")) {
								sharedDB.setString("type", "1");
							} else {
								sharedDB.setString("type", map.get("type")
										.toString());

							}

						}

						sharedDB.setString("key", mapValue(map, "key"));

					} catch (Exception e) {
						e.printStackTrace();
					}

					boolean isLogin = sharedDB.getBoolean("login", false);
					if (isLogin) {
						username = sharedDB.getString("username", "");
						password = sharedDB.getString("password", "");
						IsCipherText = sharedDB.getBoolean("IsCipherText",
								false);
						if (password.equals("")) {
							sdkintentToLogin();
						} else {
							new SdkReportTask(SplashActivity.this, sharedDB
									.getString("partner", ""),
									sharedDB.getString("uid", ""), sharedDB
											.getString("shareThumb", ""),
									sharedDB.getString("shareLink", ""),
									sharedDB.getString("shareTitle", ""),
									sharedDB.getString("shareWord", ""),
									sharedDB.getString("thirdUrlScheme", ""),
									sharedDB.getString("notifyUrl", ""),
									sharedDB.getString("type", ""), sharedDB
											.getString("key", ""), "", handler)
									.execute();

						}

					} else {
						sdkintentToLogin();
					}

				}
			}
		} else {

			login();

		}

	}

	/**
	 * Called after LoginActivity returns result 500. An isnotice of 0 opens Authorization for
	 * request 400, 1 runs LoginTask with the current fields, and any other value does nothing.
	 */
	private void autoLogin2(int isnotice) throws Exception {

		if (getIntent().getData() != null) {
			Uri data = getIntent().getData();

			if (data != null) {
				sdklogintype = data.toString().replace("hongren://", "");

				if (!sdklogintype.toString().equals("")) {

					if (isnotice == 0) {
						Intent intent = new Intent(this, Authorization.class);
						startActivityForResult(intent, 400);

					} else if (isnotice == 1) {
						try {
							if (IsCipherText) {
								new LoginTask(SplashActivity.this, textView,
										username, password, SUCCESS, handler)
										.execute();
							} else {
								new LoginTask(SplashActivity.this, textView,
										username, password, FAILURE, handler)
										.execute();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
			}
		} else {

			login();

		}

	}

	/**
	 * Auto-logs in with stored credentials only when the user is marked logged in and the password
	 * is non-empty and differs from the username; otherwise it opens the plain login screen.
	 */
	public void login() {

		boolean isLogin = sharedDB.getBoolean("login", false);

		LogUtil.e("login", "login-----------" + isLogin);
		if (isLogin) {
			username = sharedDB.getString("username", "");
			password = sharedDB.getString("password", "");
			IsCipherText = sharedDB.getBoolean("IsCipherText", false);
			if (!password.equals("") && !username.equals(password))
				try {
					if (IsCipherText) {
						new LoginTask(SplashActivity.this, textView, username,
								password, SUCCESS, handler).execute();
					} else {
						new LoginTask(SplashActivity.this, textView, username,
								password, FAILURE, handler).execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			else {
				
				intentToLogin();
			}
		} else {
			
			intentToLogin();
		}
	}

	/**
	 * Same isnotice branching as autoLogin2 but without the deep-link check; message 132 calls it
	 * with the value from a ReportInfo.
	 */
	public void dsfyjdl(int isnotice) {

		if (isnotice == 0) {
			Intent intent = new Intent(this, Authorization.class);
			startActivityForResult(intent, 400);

		} else if (isnotice == 1) {
			try {
				if (IsCipherText) {
					new LoginTask(SplashActivity.this, textView, username,
							password, SUCCESS, handler).execute();
				} else {
					new LoginTask(SplashActivity.this, textView, username,
							password, FAILURE, handler).execute();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * onActivityResult 处理授权页和登录页回调的Intent
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 100) {
			if (resultCode == 100) {

				if (bool) {
					bool = false;

					handleIntent();

				}
			}

		}

		if (requestCode == 400) {
			if (resultCode == 400) {
				AgainLogin();
			}
		} else if (requestCode == 500) {

			if (resultCode == 500) {

				try {
					int result = data.getIntExtra("isnotice", 0);
					autoLogin2(result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Reads the credentials from preferences again instead of using the fields, then runs
	 * LoginTask.
	 */
	private void AgainLogin() {
		try {
			username = sharedDB.getString("username", "");
			password = sharedDB.getString("password", "");
			IsCipherText = sharedDB.getBoolean("IsCipherText", false);
			if (IsCipherText) {
				new LoginTask(SplashActivity.this, textView, username, password,
						SUCCESS, handler).execute();
			} else {
				new LoginTask(SplashActivity.this, textView, username, password,
						FAILURE, handler).execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Once stop() is called every later message is ignored, so a tap on skip cannot be followed by
	 * a second routing from message 5.
	 */
	class MyHandler extends Handler {
		private boolean stop;

		public void stop() {
			stop = true;
		}
		@Override
		public void handleMessage(Message msg) {
			if (!stop) {
				switch (msg.what) {

				case 1:
					// Stores the URI of the splash image so the next launch's initView can match
					// it against the cached file.
					sharedDB = SharedPreferencesDB.getInstance(SplashActivity.this);
					String uri = (String) msg.obj;
					sharedDB.setString("splash", uri);
					break;
				case 2:
					handleIntent();
					break;
				case 3:
					autoLogin = true;
					iv_jump.setVisibility(View.VISIBLE);
					new Thread(new MyThread()).start();
					break;
				// Works out the same cache file name as initView and starts SplashImgService to
				// download the image only when that file is not already stored and recorded.
				case 4:
					sharedDB = SharedPreferencesDB.getInstance(SplashActivity.this);
					rgi = (RedGuideImages) msg.obj;
					String Link = "";
					String path = rgi.getImgUrl();
					Link = rgi.getAdvLink();
					LogUtil.d("红人指定任务path:" + Link);
					try {
						File appDir = new File(Environment
								.getExternalStorageDirectory(),
								"brasarex_images");
						if (!appDir.exists()) {
							appDir.mkdirs();
						}
						String houzhui = path.substring(path.lastIndexOf("."));
						File file = new File(appDir, MD5.MD5(path) + houzhui);

						String current = URLDecoder.decode(Uri
								.fromFile(file).toString(), "UTF-8");
						String cache = sharedDB.getString("splash", "");
						if (current.equals(cache) && file.exists()) {
							// 图片已缓存，无需再下载
						} else {
							Intent intent = new Intent(SplashActivity.this,
									SplashImgService.class);
							intent.putExtra("path", path);
							intent.putExtra("link", Link);
							LogUtil.d("传链接+" + Link);
							startService(intent);
						}
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					break;
				case 5:

					// While the splash link is open elsewhere, routing is left to onResume.
					if (!bool)
						handleIntent();
					break;
				case 132:
					reportinfo = (ReportInfo) msg.obj;
					dsfyjdl(reportinfo.getIsNotice());
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 根据用户登录状态跳转
	 */
	private void handleIntent() {
		LogUtils.logd("handleIntent autoLogin:" + autoLogin);
		
			if (autoLogin) {
				handleSucced();
			} else {
				
					intentToLogin();
				
			}
		
	}

	/**
	 * A first login, where the preference defaults to true, goes to WelcomeActivity; a
	 * "taskHallNum" of "0" goes to NewerTaskActivity; an empty or other value goes to
	 * MainActivity.
	 */
	private void handleSucced() {
		// 开启跳转

		if (sharedDB.getBoolean("firstLogin", true)) {
			startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
		} else {
			if (!TextUtils.isEmpty(sharedDB.getString("taskHallNum", ""))) {
				if (sharedDB.getString("taskHallNum", "").toString()
						.equals("0")) {
					Intent intent = new Intent(SplashActivity.this,
							NewerTaskActivity.class);

					startActivity(intent);
				} else {
					startActivity(new Intent(SplashActivity.this, MainActivity.class));
				}

			} else {

				startActivity(new Intent(SplashActivity.this, MainActivity.class));
			}
		}
		finish();

	}

	/**
	 * Passes the raw deep-link JSON to LoginActivity and keeps this screen open, waiting for
	 * result 500.
	 */
	public void sdkintentToLogin() {

		Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
		intent.putExtra("sdklogintype", sdklogintype);
		startActivityForResult(intent, 500);

	}

	public void intentToLogin() {
		LogUtils.logd("handleIntent intentToLogin:" + autoLogin);
		Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
		startActivity(intent);
		finish();
		
	}

	@Override
	public void onBackPressed() {
		// System.exit(0) ends the whole process, not just this activity.
		finish();
		System.exit(0);
		super.onBackPressed();
	}

	/**
	 * onStart shows a loading text; onStop either asks for storage permission (request 103) before
	 * the update dialog or, when the result is not a success, starts autoLogin.
	 */
	private UpdateVersionTask.OnTaskListener onTaskListener = new UpdateVersionTask.OnTaskListener() {

		@Override
		public void onStart() {
			
			textView.setText("加载中...");

		}

		@Override
		public void onStop(JsonResult<RedSkinVesion> result) {
			
			if (result.isSuccess()) {
				rsv = result.getData();
				// 动态获取权限
				if (ContextCompat.checkSelfPermission(SplashActivity.this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(SplashActivity.this,
							new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
							103);
				} else {
					
					manage.showUpdateDialog(rsv);
				}
			
			} else {

				try {
					
					autoLogin();
					
				} catch (Exception e) {
					
					e.printStackTrace();
				}
				
			}
		}

	};

	/**
	 * Sleeps one second per loop and sends tick messages to handlertime until recLen drops to 2 or
	 * below, then posts message 5 to route.
	 */
	public class MyThread implements Runnable { // thread
		public void run() {
			while (recLen > 2) {
				try {
					Thread.sleep(1000);

					Message message = new Message();
					message.what = 1;
					handlertime.sendMessage(message);
				} catch (Exception e) {
				}
			}
			Message message = new Message();
			message.what = 5;
			handler.sendMessage(message);
		}
	}

	/**
	 * Each tick message lowers recLen by one on the main thread and sets the skip button text.
	 */
	final Handler handlertime = new Handler() {
		public void handleMessage(Message msg) { // handle message
			switch (msg.what) {
			case 1:
				{
                recLen--;
				iv_jump.setText("跳过");
				}
			}
			super.handleMessage(msg);
		}
	};
	
	
	/**
	 * Called when the update check fails; it shows a no-network toast and closes the splash
	 * screen.
	 */
	private UpdateManage.OnUpdateListener onUpdateListener = new UpdateManage.OnUpdateListener() {

		@Override
		public void onFailed() {
			
			Toast.makeText(SplashActivity.this, "手机无网络，请开启网络。", Toast.LENGTH_LONG).show();
			if (SplashActivity.this != null) {
				SplashActivity.this.finish();
			}

		}
	};
	
	
	/**
	 * 申请权限结果返回处理
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions,
			@NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case 103:
			// An empty result array, as after a cancelled request, counts as a denial and closes
			// the screen.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				manage.showUpdateDialog(rsv);
			} else {
				Toast.makeText(getApplication(), "亲，您要点允许，点点才能正常升级哦！", Toast.LENGTH_SHORT)
						.show();
				finish();
			}
			break;
		}
	}
	
	
	/**
	 * Skip stops MyHandler first, so messages still queued from the countdown or tasks are
	 * ignored, then routes at once.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.iv_jump:
			if (null != handler) {
				handler.stop();
			}
			handleIntent();
			break;

		default:
			break;
		}

	}
	

}
