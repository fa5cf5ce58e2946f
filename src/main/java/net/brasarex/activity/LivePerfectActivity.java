/*
 * Collects a live streamer's profile: avatar, sex, platform, nickname, stream link, signature and
 * one or more categories. Each input path (text watchers, the sex and platform dialogs, activity
 * results and upload messages) writes its value into a widget or the shared LiveResBean and then
 * rechecks isTool() to switch the next button between enabled and disabled styling. The avatar
 * goes through camera or gallery, then crop, then a local JPEG and an upload task whose reply
 * arrives on Myhandler with the remote URL. Pressing next validates the link, joins the categories
 * and passes the bean to LiveAuditActivity.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.TwoEssayAdapter;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.Configure;
import net.brasarex.entity.LiveResBean;
import net.brasarex.entity.NBentity;
import net.brasarex.task.PlatforNameTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.utils.ChangePhotosUtils;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

// 完善主播基料
public class LivePerfectActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView addpics, btn_back;
	// 头像图片资源
	private String imgUrl;
	private RelativeLayout llEvaluateFl, rlAddpics;
	private TextView sex, platform;// 性别/平台类型
	private EditText nickname, link, sign;// 昵称/直播链接/主播签名
	private LinearLayout llSex, llPerfectName;
	private Button cmit;
	/**
	 * Request code for TheCategoryActivity; its result code 503 returns a signature and 504
	 * returns the chosen category list.
	 */
	private final int CATA_RESULT = 502;// 类目启动码
	/**
	 * Selected categories; null until the first 504 result and required to be non-empty by
	 * isTool().
	 */
	private List<NBentity> list;// 类目集合
	/**
	 * Accumulates the sex, platform and, on next, the text fields before it is sent to
	 * LiveAuditActivity under "res".
	 */
	private LiveResBean bean;
	/**
	 * Platform options received from PlatforNameTask via Myhandler (what == 999) and shown by
	 * platformName().
	 */
	private List<Configure> configures;
	/**
	 * Holds at most one file: the P_RESULT branch removes the old entry before adding the new one,
	 * and nothing else adds to it.
	 */
	private List<File> files;
	private Bitmap photo;
	private String uPhonenum;
	private String imageName;
	private String imageDir;
	private String accountId;
	private GridView gvSchool;
	private TwoEssayAdapter essayAdapter;
	/**
	 * Set to the most recently created instance in onCreate.
	 */
	public static LivePerfectActivity instance;// 关闭类

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.live_perfect_layout);
		files = new ArrayList<File>();
		// The handler is created here, on the main thread, before any task can receive it, so its
		// messages update views on that thread.
		mhandler = new Myhandler();
		bean = new LiveResBean();
		accountId = SharedPreferencesDB.getInstance(this).getString(
				"accountId", "");

		instance = this;
		addpics = (ImageView) findViewById(R.id.iv_live_addpics);
		llEvaluateFl = (RelativeLayout) findViewById(R.id.ll_evaluate_fl);
		sex = (TextView) findViewById(R.id.tv_live_sex);
		platform = (TextView) findViewById(R.id.tv_live_platform);
		nickname = (EditText) findViewById(R.id.et_live_nickname);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		link = (EditText) findViewById(R.id.et_live_link);
		llSex = (LinearLayout) findViewById(R.id.ll_sex);
		llPerfectName = (LinearLayout) findViewById(R.id.ll_perfect_name);
		cmit = (Button) findViewById(R.id.bt_live_next);
		sign = (EditText) findViewById(R.id.et_live_sign);
		rlAddpics = (RelativeLayout) findViewById(R.id.rl_live_addpics);
		gvSchool = (GridView) findViewById(R.id.gv_school);

		// Next starts disabled; only the isTool() checks below turn it on once every required
		// field is filled.
		cmit.setClickable(false);
		cmit.setEnabled(false);

		cmit.setOnClickListener(this);
		llSex.setOnClickListener(this);
		llEvaluateFl.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		llPerfectName.setOnClickListener(this);
		rlAddpics.setOnClickListener(this);

		nickname.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on every edit of any of the three text fields, so deleting a character from
				// a complete form immediately greys the button out again. The same enable/disable
				// block is repeated after every other input change in this class.
				if (isTool().equals("成功")) {
					cmit.setEnabled(true);
					cmit.setClickable(true);
					cmit.setBackgroundResource(R.drawable.new_ziyuan_bg);
					cmit.setTextColor(getResources().getColor(R.color.white));
				} else {
					cmit.setEnabled(false);
					cmit.setClickable(false);
					cmit.setBackgroundResource(R.drawable.live_audio_comit);
					cmit.setTextColor(getResources()
							.getColor(R.color.lt_color));
				}
			}
		});
		sign.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (isTool().equals("成功")) {
					cmit.setEnabled(true);
					cmit.setClickable(true);
					cmit.setBackgroundResource(R.drawable.new_ziyuan_bg);
					cmit.setTextColor(getResources().getColor(R.color.white));
				} else {
					cmit.setEnabled(false);
					cmit.setClickable(false);
					cmit.setBackgroundResource(R.drawable.live_audio_comit);
					cmit.setTextColor(getResources()
							.getColor(R.color.lt_color));
				}
			}
		});
		link.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (isTool().equals("成功")) {
					cmit.setEnabled(true);
					cmit.setClickable(true);
					cmit.setBackgroundResource(R.drawable.new_ziyuan_bg);
					cmit.setTextColor(getResources().getColor(R.color.white));
				} else {
					cmit.setEnabled(false);
					cmit.setClickable(false);
					cmit.setBackgroundResource(R.drawable.live_audio_comit);
					cmit.setTextColor(getResources()
							.getColor(R.color.lt_color));
				}
			}
		});

	}

	@Override
	public void onSaveInstanceState(Bundle outState,
			PersistableBundle outPersistentState) {
		super.onSaveInstanceState(outState, outPersistentState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// P_NONE is 0, the value of Activity.RESULT_CANCELED, so a cancelled category pick, camera
		// shot or crop returns here without touching any state.
		if (resultCode == P_NONE) {
			return;
		}
		if (requestCode == CATA_RESULT && resultCode == 503) {
			// Result 503 carries a signature chosen in the category screen; it replaces whatever
			// was typed, and the sign watcher also fires on setText.
			String bardianSign = data.getStringExtra("bardianSign");
			sign.setText(bardianSign);
			if (isTool().equals("成功")) {
				cmit.setEnabled(true);
				cmit.setClickable(true);
				cmit.setBackgroundResource(R.drawable.new_ziyuan_bg);
				cmit.setTextColor(getResources().getColor(R.color.white));
			} else {
				cmit.setEnabled(false);
				cmit.setClickable(false);
				cmit.setBackgroundResource(R.drawable.live_audio_comit);
				cmit.setTextColor(getResources().getColor(R.color.lt_color));
			}
		}
		if (requestCode == CATA_RESULT && resultCode == 504) {
			// Result 504 replaces the whole category list with a new adapter instead of merging
			// it, so the grid shows exactly what the category screen returned.
			list = (List<NBentity>) data.getExtras().getSerializable("list");
			essayAdapter = new TwoEssayAdapter(this, list);
			gvSchool.setVisibility(View.VISIBLE);
			gvSchool.setAdapter(essayAdapter);
			if (isTool().equals("成功")) {
				cmit.setEnabled(true);
				cmit.setClickable(true);
				cmit.setBackgroundResource(R.drawable.new_ziyuan_bg);
				cmit.setTextColor(getResources().getColor(R.color.white));
			} else {
				cmit.setEnabled(false);
				cmit.setClickable(false);
				cmit.setBackgroundResource(R.drawable.live_audio_comit);
				cmit.setTextColor(getResources().getColor(R.color.lt_color));
			}
		}

		if (requestCode == P_CAMERA) {
			// A camera capture is read back from the fixed temp.jpg in external storage and sent
			// straight to cropping; this branch does not read data.
			File picture = new File(Environment.getExternalStorageDirectory()
					+ "/temp.jpg");
			startPhotoZoom(Uri.fromFile(picture));
		}
		if (data != null) {
			if (requestCode == P_ZOOM) {
				// Gallery picks arrive as P_ZOOM with the image URI in data and go to the same
				// crop step.
				startPhotoZoom(data.getData());
			}
			if (requestCode == P_RESULT) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// Because startPhotoZoom asks for return-data, the cropped bitmap comes back
					// inline under "data" rather than as a file.
					photo = extras.getParcelable("data");
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.JPEG, 75, baos);
					imageDir = Environment.getExternalStorageDirectory()
							+ "/imageloader/Cache/";
					// File name combines the account id with the DatetimeUtil today string, so
					// repeated crops producing the same string reuse one file path.
					imageName = accountId + "_" + DatetimeUtil.getTodayStr()
							+ ".jpg";
					File file = new File(imageDir, imageName);
					if (!file.exists()) {
						file.getParentFile().mkdirs();
					}
					// Dropping the previous file keeps the upload list at one image, so only the
					// latest crop is sent.
					if (files.size() > 0) {
						files.remove(0);
					}
					FiledUtil.saveBitmap(photo, file);
					files.add(file);
					uPhonenum = SharedPreferencesDB.getInstance(this).getString(
							"userPictureurl", "");
					String url = imageDir + "/" + imageName;
					SharedPreferencesDB.getInstance(this).setString(
							"img", url);
					try {
						// The upload reports back through mhandler with what == 4 and the remote
						// URL, which sets imgUrl; the preview is not shown until then.
						new TaskDetailImageUploadTask(this, files, 1, mhandler)
								.execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}
	}

	/**
	 * Launches the system crop action with a 1:1 aspect and a square output of 95dp converted to
	 * pixels; the result returns as P_RESULT with the bitmap in the extras.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", UiUtil.dip2px(this, 95));
		intent.putExtra("outputY", UiUtil.dip2px(this, 95));
		intent.putExtra("return-data", true);
		startActivityForResult(intent, P_RESULT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		// 性别
		case R.id.ll_sex:
			choiceSex();
			break;
		case R.id.ll_evaluate_fl:
			Intent intentCate = new Intent(this, TheCategoryActivity.class);
			// The current selection is passed as "fList" only when it is non-empty; otherwise the
			// category screen starts with no extras.
			if (list != null && list.size() > 0) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("fList", (Serializable) list);
				intentCate.putExtras(bundle);
			}
			startActivityForResult(intentCate, CATA_RESULT);
			break;
		// 头像
		case R.id.rl_live_addpics:
			ChangePhotosUtils.changePhotos(this);
			break;
		// 完善姓名--平台名称
		case R.id.ll_perfect_name:
			try {
				// Fetches the platform options with argument "30"; the chooser dialog opens only
				// when the task posts what == 999 to mhandler.
				new PlatforNameTask(this, "30", mhandler).execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 下一步
		case R.id.bt_live_next:
			// The link is checked before anything is written to the bean, so an invalid link
			// leaves the bean unchanged and shows a toast.
			if(!CheckMobileAndEmail.isWebsiteChain(link.getText().toString().trim())){
				ToastUtil.show(LivePerfectActivity.this, "直播链接格式不正确");
				return;
			}
			String jobname = "";
			String jobid = "";
			if (list != null && list.size() > 0) {
				// Builds pipe-separated names and ids, each with a trailing "|"; for categories A
				// and B this gives "A|B|", which the substring below trims to "A|B".
				for (int i = 0; i < list.size(); i++) {
					jobname += list.get(i).jobNAME + "|";
					jobid += list.get(i).jobID + "|";
				}
			}
			bean.uname = nickname.getText().toString().trim();
			bean.self_link = link.getText().toString().trim();
			bean.qianming = sign.getText().toString().trim();
			bean.headImg = imgUrl;
			// An empty list leaves jobname as "", which has no "|" and is stored unchanged instead
			// of being cut by one character.
			if (jobname.contains("|")) {
				bean.jobName = jobname.substring(0, jobname.length() - 1);
			} else {
				bean.jobName = jobname;
			}
			if (jobid.contains("|")) {
				bean.jobId = jobid.substring(0, jobid.length() - 1);
			} else {
				bean.jobId = jobid;
			}
			Intent intent = new Intent(this, LiveAuditActivity.class);
			Bundle bundleRes = new Bundle();
			bundleRes.putSerializable("res", bean);
			intent.putExtras(bundleRes);
			startActivity(intent);

			break;
		}
	}

	// 性别
	public void choiceSex() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.choicesex_dialog, null);
		Button radio1 = (Button) view.findViewById(R.id.radio1);
		Button radio2 = (Button) view.findViewById(R.id.radio2);
		radio1.setText("男");
		radio2.setText("女");
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.create();
		radio1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sex.setText("男");
				// Sex is stored as a code, "0" for 男 and "1" for 女, while the label shows the
				// text.
				bean.sex = "0";
				if (isTool().equals("成功")) {
					cmit.setEnabled(true);
					cmit.setClickable(true);
					cmit.setTextColor(getResources().getColor(R.color.white));
					cmit.setBackgroundResource(R.drawable.new_ziyuan_bg);
				} else {
					cmit.setEnabled(false);
					cmit.setClickable(false);
					cmit.setBackgroundResource(R.drawable.live_audio_comit);
					cmit.setTextColor(getResources()
							.getColor(R.color.lt_color));
				}
				dialog.dismiss();
			}
		});
		radio2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sex.setText("女");
				bean.sex = "1";
				if (isTool().equals("成功")) {
					cmit.setEnabled(true);
					cmit.setClickable(true);
					cmit.setBackgroundResource(R.drawable.new_ziyuan_bg);
					cmit.setTextColor(getResources().getColor(R.color.white));
				} else {
					cmit.setEnabled(false);
					cmit.setClickable(false);
					cmit.setBackgroundResource(R.drawable.live_audio_comit);
					cmit.setTextColor(getResources()
							.getColor(R.color.lt_color));
				}
				dialog.dismiss();
			}
		});
		Window window = dialog.getWindow();
        // The animation is set on the window before show() so it applies to the dialog's entry.
        window.setWindowAnimations(R.style.mystyle1);  //添加动画
		dialog.show();
		// The custom view is set after show(), so it replaces the content AlertDialog installs
		// when it is shown.
		dialog.getWindow().setContentView(view);

		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = window
				.getAttributes(); // 获取对话框当前的参数值
		// Width is 87% of the screen width truncated to int; on a 1080px screen this is 1080 ×
		// 0.87 = 939.6, so 939.
		p.width = (int) (d.getWidth() * 0.87); // 宽度设置为屏幕的0.87
		dialog.getWindow().setAttributes(p); // 设置生效

	}

	// 平台
	public void platformName() {
		View view = LayoutInflater.from(this).inflate(R.layout.platform_dialog,
				null);
		ListView listView = (ListView) view.findViewById(R.id.lv_platform);
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.create();

		// Uses the list Myhandler stored just before calling this method, so configures is set
		// whenever the dialog is built from the 999 message.
		PlatformAdapter adapter = new PlatformAdapter(configures);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				platform.setText(configures.get(position).getConfigureName());
				// The platform name is shown and saved; its id is saved as a string by appending
				// "".
				bean.platformType = configures.get(position).getConfigureName();
				bean.platform_id = configures.get(position).getId() + "";
				if (isTool().equals("成功")) {
					cmit.setEnabled(true);
					cmit.setClickable(true);
					cmit.setBackgroundResource(R.drawable.new_ziyuan_bg);
					cmit.setTextColor(getResources().getColor(R.color.white));
				} else {
					cmit.setEnabled(false);
					cmit.setClickable(false);
					cmit.setBackgroundResource(R.drawable.live_audio_comit);
					cmit.setTextColor(getResources()
							.getColor(R.color.lt_color));
				}
				dialog.dismiss();
			}
		});

		Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.mystyle1);  //添加动画
		dialog.show();
		dialog.getWindow().setContentView(view);

		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		android.view.WindowManager.LayoutParams p = window
				.getAttributes(); // 获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.87); // 宽度设置为屏幕的0.87
		dialog.getWindow().setAttributes(p); // 设置生效

	}

	class PlatformAdapter extends BaseAdapter {
		private List<Configure> data;
		private LayoutInflater inflater;

		public PlatformAdapter(List<Configure> data) {
			this.data = data;
			inflater = LayoutInflater.from(LivePerfectActivity.this);
		}

		@Override
		public int getCount() {
			// Returns 0 for a null or empty list, so the ListView never calls getView or getItem
			// on a null list.
			return (data != null && data.size() > 0) ? data.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Configure configure = data.get(position);
			ViewHolder holder = null;
			// Inflates a row only when the ListView offers no recycled view; recycled rows reuse
			// the ViewHolder kept in the tag, so only the text changes.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.perfect_item, null);
				holder = new ViewHolder();
				holder.city = (TextView) convertView
						.findViewById(R.id.perfect_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.city.setText(configure.getConfigureName());
			return convertView;
		}

		class ViewHolder {
			public TextView city;
		}
	}

	// 所有必填项都已填写时返回"成功"
	public String isTool() {

		// Checks the fields in order and returns "失败" at the first empty one: avatar URL, sex
		// label, platform label, nickname, link, signature, then the category list. For example, a
		// form with every text filled but no categories still returns "失败".
		return TextUtils.isEmpty(imgUrl) ? "失败" : TextUtils.isEmpty(sex
				.getText().toString().trim()) ? "失败" : TextUtils
				.isEmpty(platform.getText().toString().trim()) ? "失败"
				: TextUtils.isEmpty(nickname.getText().toString().trim()) ? "失败"
						: TextUtils.isEmpty(link.getText().toString().trim()) ? "失败"
								: TextUtils.isEmpty(sign.getText().toString()
										.trim()) ? "失败"
										: (list == null || list.size() <= 0) ? "失败"
												: "成功";

	}

	public class Myhandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 图片上传
			if (msg.what == 4) {
				// The URL is stored even when photo is null, but the preview and button refresh
				// happen only when a cropped bitmap exists.
				imgUrl = (String) msg.obj;
				if (photo != null) {
					addpics.setImageBitmap(photo);
					if (isTool().equals("成功")) {
						cmit.setEnabled(true);
						cmit.setClickable(true);
						cmit.setBackgroundResource(R.drawable.new_ziyuan_bg);
						cmit.setTextColor(getResources().getColor(R.color.white));
					} else {
						cmit.setEnabled(false);
						cmit.setClickable(false);
						cmit.setBackgroundResource(R.drawable.live_audio_comit);
						cmit.setTextColor(getResources().getColor(R.color.lt_color));
					}
				}
				// 平台列表
			} else if (msg.what == 999) {
				// Stores the platform list before platformName() is called, because the dialog and
				// its item clicks read the configures field.
				configures = (List<Configure>) msg.obj;
				platformName();
			}
		}
	};

	/**
	 * MIME type given to the crop intent so it accepts any image format.
	 */
	public final static String IMAGE_UNSPECIFIED = "image/*";

	/**
	 * Request codes for the avatar flow: camera capture, gallery pick, and crop result; P_NONE is
	 * compared against result codes to detect cancellation.
	 */
	public static final int P_NONE = 0;
	public static final int P_CAMERA = 1;
	public static final int P_ZOOM = 2;
	public static final int P_RESULT = 3;

	private Myhandler mhandler;
}
