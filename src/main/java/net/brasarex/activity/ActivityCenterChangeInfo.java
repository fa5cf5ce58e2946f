/*
 * Profile-completion screen: it loads the signed-in account through GetMessageTake, then the label
 * list through GetArticleListTask, and fills the label rows, text fields, city and avatar from the
 * resulting AccountSystem. Background tasks report back through the shared mhandler, keyed by
 * msg.what, and the handler also closes the loading dialog. Edits leave by two paths: label rows
 * open WxMoreMessage for a result, while confirming a birthday or pressing submit sends the whole
 * profile through AlterMessageTake. A new avatar goes from camera or gallery to the system crop
 * activity, then to a local JPEG file and an upload whose returned path is kept in imgUrl for the
 * next submit. acc, imgUrl and isUpdatePicture survive activity recreation through the saved-state
 * bundle.
 */
package net.brasarex.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.Address;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import net.brasarex.RedPeopleApp;
import net.brasarex.Listener.FTBackCall;
import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.entity.ArticleInfo;
import net.brasarex.fragment.FragmentCenter;
import net.brasarex.task.AlterMessageTake;
import net.brasarex.task.GetArticleListTask;
import net.brasarex.task.GetMessageTake;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.utils.ChangePhotosUtils;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.CircleImageView;
import net.brasarex.view.DialogView;

/**
 * 功能描述：完善资料
 */

public class ActivityCenterChangeInfo extends BaseActivity implements View.OnClickListener {

	/**
	 * Extra key under which the account's label object travels to WxMoreMessage.
	 */
	public static final String KEY_SAVE_LABLE = "key.save.lable";
	public static final String KEY_SAVE_LABLE_TWO = "key.save.lable.two";
	public static final String KEY_SOURCEID = "key.sourceid";
	public static final int P_NONE = 0;

	private TextView tv_sex, tv_hangye, tv_love, tv_startuse, tv_licai,
			tv_shouru, tv_zhiwu, tv_shop, tv_age, tv_chuxing, tv_xueli,
			tv_hunyin, tv_son, tv_juzhu, et_Birthday, tv_xinqu;
	/**
	 * Read from shared preferences in initView; a missing entry gives an empty string, which is
	 * then passed to every task as is.
	 */
	private String accountId;
	private LinearLayout ll_sex, ll_age, ll_hangye, ll_zhiwu, ll_shouru,
			ll_love, ll_shop, ll_licai, ll_juzhu, ll_son,ll_startuse,
			ll_chuxing, ll_xueli, ll_hunyin, llInterestIn;

	private int sex;
	private String city, qq, name, str_Birthday, imageName, imageDir;
	private LinearLayout llMoreMessage, rl_Birthday;
	private Button cityLocation;
	private TextView et_city_location;
	private CircleImageView imv_head;
	SharedPreferencesDB sharedPreferencesDB;
	private boolean isHead = false;
	/**
	 * Profile currently shown; it stays null until the first load or a restore succeeds, and every
	 * label row ignores taps while it is null.
	 */
	private AccountSystem acc;
	private ImageLoader im = ImageLoader.getInstance();
	/**
	 * Keys for onSaveInstanceState and the matching restore in onCreate.
	 */
	public final String KEY_SAVE_MY_IMGURL = "key.save.myimgurl";
	public final String KEY_SAVE_MY_ACC = "key.save.myacc";
	public final String KEY_SAVE_MY_ISUPDATEPICTURE = "key.save.myisUpdatePicture"; // 状态
	// =1时，才可以修改图像
	private String isUpdatePicture = "2";
	/**
	 * Upload list for TaskDetailImageUploadTask; onActivityResult drops the first entry before
	 * adding one, so it never holds more than one file.
	 */
	private List<File> files;
	private GetArticleListTask getArticleListTask;
	/**
	 * Server path of the last uploaded avatar, set by handler code 4 and sent with each profile
	 * update; it stays empty until an upload finishes.
	 */
	private String imgUrl = "";
	/**
	 * Set to 1 when an upload finishes, so that the next initFrienddata keeps the freshly cropped
	 * bitmap instead of loading the server picture; initFrienddata resets it to 0.
	 */
	private int isTool = 0;
	private ImageView iv_hongdian;
	/**
	 * Cropped bitmap from the crop activity; it is put on screen only when the upload reports
	 * back.
	 */
	private Bitmap photo;
	/**
	 * 用来标识请求照相功能的activity
	 */
	public static final int P_CAMERA = 1;
	/**
	 * 用来标识请求gallery的activity
	 */
	public static final int P_ZOOM = 2;
	private RedPeopleApp app = null;
	/**
	 * Loading dialog created in LoadTheData and dismissed by mhandler.
	 */
	private DialogView dialog = null;
	private  Address address2 = null;
	/**
	 * Province and city from the last successful location lookup; they persist between taps, so a
	 * failed lookup leaves the previous pair in place and writes it again.
	 */
	private String price = "";
	private String cityName = "";
	private EditText et_dlm;
	private EditText et_nice, et_emali;

	/**
	 * 结果
	 */
	public static final int P_RESULT = 3;
	/**
	 * Shared calendar that setDate resets to the current time before each use.
	 */
	private Calendar c = Calendar.getInstance();
	private int mYear;
	private int mMonth;
	private int mDay;
	public static final String IMAGE_UNSPECIFIED = "image/*";
	/**
	 * Label list from GetArticleListTask; it is replaced only when the callback result really is a
	 * List.
	 */
	private List<ArticleInfo> myLable = new ArrayList<ArticleInfo>();
	/**
	 * Request code for WxMoreMessage; onActivityResult compares the result code, not the request
	 * code, against this value to decide whether to reload.
	 */
	public final int ACTIVITY_MORE_MESSAGE = 169;
	public final int CATA_RESULT = 153;
	private String sourceId;
	private String telphone;
	/**
	 * Static handle set in onCreate and cleared in onDestroy, so other classes see null once the
	 * screen is gone.
	 */
	public static ActivityCenterChangeInfo instance = null;
	private DialogView locatingDialog;
	/**
	 * Set only by the submit button; handler code 110 opens the binding screen only when it is
	 * true, so a save started from the birthday dialog stays on this screen.
	 */
	public boolean isNext = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_center_change_info);

		sharedPreferencesDB = SharedPreferencesDB.getInstance(this);
		ActivityCenterChangeInfo.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// The image loader has to be initialised before any displayImage call in UndapterHeat or
		// the handler.
		im.init(ImageLoaderConfiguration.createDefault(this));// 初始化图片加载器

		instance = this;
		// initView must run before initListener, because the listeners attach to the views it
		// finds, and before LoadTheData, because it reads accountId.
		initView();
		initListener();

		// A restored bundle that holds an account redraws the screen without a network call;
		// without one, the profile is fetched again.
		if (savedInstanceState != null) {
			acc = (AccountSystem) savedInstanceState
					.getSerializable(KEY_SAVE_MY_ACC);
			imgUrl = savedInstanceState.getString(KEY_SAVE_MY_IMGURL);
			isUpdatePicture = savedInstanceState.getString(KEY_SAVE_MY_ISUPDATEPICTURE);
			if (acc != null) {// 有个人信息参数
				initFrienddata();
			}else{
				LoadTheData();
			}
		} else {
			LoadTheData();
		}
	}

	/**
	 * Starts the profile fetch, whose result arrives as handler code 2, and shows a loading dialog
	 * that the handler dismisses.
	 */
	public void LoadTheData() {
		try {
			new GetMessageTake(ActivityCenterChangeInfo.this,accountId,mhandler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog = new DialogView(ActivityCenterChangeInfo.this);
		dialog.show();
		dialog.setMessage("加载中...");

	}

	private void initView() {
		// Marks the centre fragment as having opened this screen, when that fragment exists.
		if (FragmentCenter.instance != null) {
			FragmentCenter.instance.isChangedActivity = true;
		}
		tv_sex = (TextView) findViewById(R.id.tv_sex);
		tv_hangye = (TextView) findViewById(R.id.tv_hangye);
		tv_love = (TextView) findViewById(R.id.tv_love);
		tv_startuse = (TextView) findViewById(R.id.tv_startuse);
		tv_licai = (TextView) findViewById(R.id.tv_licai);
		tv_shouru = (TextView) findViewById(R.id.tv_shouru);
		tv_zhiwu = (TextView) findViewById(R.id.tv_zhiwu);
		tv_shop = (TextView) findViewById(R.id.tv_shop);
		tv_age = (TextView) findViewById(R.id.tv_age);
		tv_chuxing = (TextView) findViewById(R.id.tv_chuxing);
		tv_xueli = (TextView) findViewById(R.id.tv_xueli);
		tv_hunyin = (TextView) findViewById(R.id.tv_hunyin);
		tv_son = (TextView) findViewById(R.id.tv_son);
		tv_juzhu = (TextView) findViewById(R.id.tv_juzhu);
		et_Birthday = (TextView) findViewById(R.id.et_Birthday);
		rl_Birthday = (LinearLayout) findViewById(R.id.rl_Birthday);
		llMoreMessage = (LinearLayout) findViewById(R.id.ll_more_message);
		ll_sex = (LinearLayout) findViewById(R.id.ll_sex);
		ll_age = (LinearLayout) findViewById(R.id.ll_age);
		ll_hangye = (LinearLayout) findViewById(R.id.ll_hangye);
		ll_zhiwu = (LinearLayout) findViewById(R.id.ll_zhiwu);
		ll_shouru = (LinearLayout) findViewById(R.id.ll_shouru);
		ll_love = (LinearLayout) findViewById(R.id.ll_love);
		ll_shop = (LinearLayout) findViewById(R.id.ll_shop);
		ll_licai = (LinearLayout) findViewById(R.id.ll_licai);
		ll_juzhu = (LinearLayout) findViewById(R.id.ll_juzhu);
		ll_chuxing = (LinearLayout) findViewById(R.id.ll_chuxing);
		ll_xueli = (LinearLayout) findViewById(R.id.ll_xueli);
		ll_hunyin = (LinearLayout) findViewById(R.id.ll_hunyin);
		ll_son = (LinearLayout) findViewById(R.id.ll_son);
		ll_startuse = (LinearLayout) findViewById(R.id.ll_startuse);
		llInterestIn = (LinearLayout) findViewById(R.id.ll_interest_in);
		iv_hongdian = (ImageView) findViewById(R.id.iv_hongdian);
		tv_xinqu = (TextView) findViewById(R.id.tv_xinqu);
		et_dlm = (EditText) findViewById(R.id.et_dlm);
		et_nice = (EditText) findViewById(R.id.et_nice);
		et_emali = (EditText) findViewById(R.id.et_emali);
		cityLocation = (Button) findViewById(R.id.bt_city_location);
		et_city_location = (TextView) findViewById(R.id.et_city_location);
		imv_head = (CircleImageView) findViewById(R.id.imv_head);

		files = new ArrayList<File>();
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.bt_comit).setOnClickListener(this);
		findViewById(R.id.bt_heat).setOnClickListener(this);

		accountId = getSPDBValue("accountId");
	}
	private void initListener() {

		rl_Birthday.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setDate();
			}

		});
		// Each row passes its own number from 0 to 13 as the Intent flags, which is how
		// WxMoreMessage learns which row was tapped.
		flagsIntent(ll_sex, 0);
		flagsIntent(ll_age, 1);
		flagsIntent(ll_hangye, 2);
		flagsIntent(ll_zhiwu, 3);
		flagsIntent(ll_shouru, 4);
		flagsIntent(ll_love, 5);
		flagsIntent(ll_shop, 6);
		flagsIntent(ll_licai, 7);
		flagsIntent(ll_juzhu, 8);
		flagsIntent(ll_chuxing, 9);
		flagsIntent(ll_xueli, 10);
		flagsIntent(ll_hunyin, 11);
		flagsIntent(ll_son, 12);
		flagsIntent(ll_startuse, 13);
		cityLocation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 请加载正在定位的动画
				locatingDialog = new DialogView(ActivityCenterChangeInfo.this);
				locatingDialog.show();
				locatingDialog.setMessage("正在定位中。");
				// 开启子线程对 UI 文件控制，关闭弹出框控件
				final DialogView briefLocatingDialog = new DialogView(ActivityCenterChangeInfo.this);
				// The second dialog appears only if the first is showing, which is the case right
				// after show().
				if (locatingDialog.isShowing()) {
					briefLocatingDialog.show();
					briefLocatingDialog.setMessage("正在定位中。");
				}
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							// This second dialog closes by itself after 500 ms, while locatingDialog is
							// closed as soon as the address lookup finishes.
							Thread.sleep(500);
							if (briefLocatingDialog != null) {
								briefLocatingDialog.close();
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}).start();

				// The location comes from the address cached on the application; when it is empty,
				// one restart is tried and the cache is read again at once, without waiting for a
				// callback.
				app = (RedPeopleApp) getApplication();
				address2 = app.address;
				if (address2 != null) {
					price = address2.province;
					cityName = address2.city;
					if (locatingDialog != null) {
						locatingDialog.close();
					}
				} else {
					app.restartLocation();
					address2 = app.address;
					if (address2 != null) {
						price = address2.province;
						cityName = address2.city;
						if (locatingDialog != null) {
							locatingDialog.close();
						}
					} else {
						ToastUtil.show(ActivityCenterChangeInfo.this, "定位失败");
						if (locatingDialog != null) {
							locatingDialog.close();
						}
					}
				}
				// Text is written only when both parts are non-empty; for example province P and
				// city C give "P-C".
				if (!TextUtils.isEmpty(price)
						&& !TextUtils.isEmpty(cityName)) {
					et_city_location.setText(price + "-" + cityName);
				}
			}
		});

	}

	/**
	 * Binds a label row so that it opens WxMoreMessage with the account's labels and the row
	 * number as Intent flags; taps do nothing until acc is loaded, and the answer returns to
	 * onActivityResult.
	 */
	public void flagsIntent(View v, final int flags) {

		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (acc == null) {
					return;
				}
				Intent intent = new Intent(ActivityCenterChangeInfo.this,
						WxMoreMessage.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable(KEY_SAVE_LABLE, acc.getUserLable());
				intent.putExtras(bundle);
				intent.setFlags(flags);
				startActivityForResult(intent, ACTIVITY_MORE_MESSAGE);

			}
		});

	}


	/**
	 * Shows a date-picker dialog whose title mirrors the chosen date with its weekday; confirming
	 * writes the date into the birthday field and submits the whole profile at once.
	 */
	public void setDate() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				ActivityCenterChangeInfo.this);
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.date2, null);
		final DatePicker datePicker = (DatePicker) layout
				.findViewById(R.id.datePicker);
		final TextView title_bar = (TextView) layout
				.findViewById(R.id.title_bar);

		// Spinner-only picker with focus blocked on its children, so values change only through
		// the wheels.
		datePicker.setCalendarViewShown(false);
		datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

		c.setTimeInMillis(System.currentTimeMillis());

		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = c.get(Calendar.DATE);
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); taking it mod 7 maps Saturday to 0 and
		// leaves Sunday at 1, which matches the cases below.
		int wek = c.get(Calendar.DAY_OF_WEEK) % 7;
		String mWeek = null;
		switch (wek) {
			case 0:
				mWeek = " 星期六";
				break;
			case 1:
				mWeek = " 星期日";
				break;
			case 2:
				mWeek = " 星期一";
				break;
			case 3:
				mWeek = " 星期二";
				break;
			case 4:
				mWeek = " 星期三";
				break;
			case 5:
				mWeek = " 星期四";
				break;
			case 6:
				mWeek = " 星期五";
				break;
		}
		// The title for today is not zero-padded, so month 3 day 7 shows as "-3-7", unlike the
		// padded format used after a change.
		title_bar.setText(year + "-" + (month) + "-" + day + " " + mWeek);
		datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DATE), new DatePicker.OnDateChangedListener() {
					@Override
					public void onDateChanged(DatePicker view, int year,
											  int monthOfYear, int dayOfMonth) {
						Calendar picked = Calendar.getInstance();
						picked.set(year, monthOfYear, dayOfMonth);
						// Subtracting 1 here gives Sunday 0 through Saturday 6, so this case table
						// is ordered differently from the one above.
						int w = picked.get(Calendar.DAY_OF_WEEK) - 1;
						String myWeek = null;
						switch (w) {
							case 0:
								myWeek = " 星期日";
								break;
							case 1:
								myWeek = " 星期一";
								break;
							case 2:
								myWeek = " 星期二";
								break;
							case 3:
								myWeek = " 星期三";
								break;
							case 4:
								myWeek = " 星期四";
								break;
							case 5:
								myWeek = " 星期五";
								break;
							case 6:
								myWeek = " 星期六";
								break;
						}
						// The picker month is zero-based and gets 1 added, so month index 0 prints
						// as "01".
						title_bar.setText(String.format("%d-%02d-%02d", year,
								monthOfYear + 1, dayOfMonth)
								+ "  " + myWeek);
					}

				});

		builder.setView(layout);
		builder.setPositiveButton("确 定",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						StringBuffer sb = new StringBuffer();
						sb.append(String.format("%d-%02d-%02d",
								datePicker.getYear(),
								datePicker.getMonth() + 1,
								datePicker.getDayOfMonth()));
						et_Birthday.setText(sb);
						try {
							// Saving straight away means that confirming a birthday also sends the
							// nickname, city text, avatar path and picture flag currently held.
							setUserinfo();
						} catch (Exception e) {
							e.printStackTrace();
						}
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("取 消",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		builder.create().show();
	}

	private final int ACTIVITY_BINDCENTER = 110;

	/**
	 * Shared callback for every task on this screen: code 2 is the loaded profile, 1 is an update
	 * reply, 110 moves on to binding, and 4 is a finished avatar upload.
	 */
	public Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			//获取个人信息数据
			if (msg.what == 2) {
				acc = (AccountSystem) msg.obj;
				// The label list is fetched next on its own thread pool, and the screen is filled
				// only when that call succeeds and the dialog field is still set.
				getArticleListTask = new GetArticleListTask(
						ActivityCenterChangeInfo.this, 2, accountId,
						new FTBackCall() {
							@Override
							public void backCall(int type, boolean stauts,
												 Object result) {
								if (dialog != null) {
									dialog.close();
									if (stauts) {
										if (result instanceof List) {
											myLable = (List<ArticleInfo>) result;
										}
										initFrienddata();
									}
								}
							}
						});

				getArticleListTask.executeOnExecutor(
						Executors.newCachedThreadPool(), new Void[] {});
				//修改个人信息
			} else if(msg.what == ACTIVITY_BINDCENTER){
				// Only a submit from the button (isNext) leaves for the binding screen and closes
				// this one.
				if(isNext){
					startActivity(new Intent(ActivityCenterChangeInfo.this, ActivityBindCenter.class));
					finish();
				}
			}else if(msg.what == 1){
				// After a profile update the caller gets RESULT_OK, and the avatar is redrawn from
				// the returned account, or from the default image when it has no picture URL.
				setResult(RESULT_OK);
				AccountSystem acc = (AccountSystem) msg.obj;
				if(!TextUtils.isEmpty(acc.getAppPictureurl())){
					DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
					mOptions.displayer(new RoundedBitmapDisplayer(20)).build();
					im.displayImage(acc.getAppPictureurl(), imv_head);

				}else{
					imv_head.setImageResource(R.drawable.center_03);
				}
			}else if (msg.what == 4) {
				// 头像上传完成
				isTool = 1;
				// The message object is the uploaded image path; isTool = 1 keeps the local bitmap
				// from being replaced on the next redraw.
				imgUrl = (String) msg.obj;
				if (photo != null) {
					imv_head.setImageBitmap(photo);
				}
				if (!imgUrl.startsWith("http://")) {
					// 相对路径时补全图片域名
					String mUrl = "http://images.example"+imgUrl;
					acc.setAppPictureurl(mUrl);
				}
			}
			// Runs for every message code, so the loading dialog is already dismissed by the time
			// code 2 starts the label fetch.
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	/**
	 * Collects the on-screen nickname, birthday and city text and sends them, with sex, the
	 * picture flag and imgUrl, through AlterMessageTake; its reply comes back to mhandler.
	 */
	public void setUserinfo() throws Exception {

		city = et_city_location.getText().toString();// 城市
		qq = et_city_location.getText().toString();
		name = et_nice.getText().toString();
		str_Birthday = et_Birthday.getText().toString();// 生日
		new AlterMessageTake(ActivityCenterChangeInfo.this, accountId, "", "",
				sex, name, str_Birthday, isUpdatePicture, imgUrl, "", "", "",
				mhandler).execute();

	}

	/**
	 * Shows the avatar from a URL through the image loader, or the bundled default when the URL is
	 * empty or null.
	 */
	public void UndapterHeat(String url) {
		if (!TextUtils.isEmpty(url)) {
			DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
			mOptions.displayer(new RoundedBitmapDisplayer(20)).build();
			im.displayImage(url, imv_head);

		} else {

			imv_head.setImageResource(R.drawable.center_03);
		}

	}

	// 处理程序切到后台调用onDestroy()后，界面显示的数据的保存
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// acc and imgUrl are stored only when non-null; onCreate treats a missing account as a
		// reason to reload.
		if (acc != null) {
			outState.putSerializable(KEY_SAVE_MY_ACC, acc);
		}
		if (imgUrl != null) {
			outState.putString(KEY_SAVE_MY_IMGURL, imgUrl);
		}
		outState.putString(KEY_SAVE_MY_ISUPDATEPICTURE, isUpdatePicture);
	}

	// 设定ui 和 数据
	public void initFrienddata() {
		// Needs acc and its label-name object to be non-null. Each label shows its text or is
		// cleared, so values from an earlier load never remain.
		if (!TextUtils.isEmpty(acc.getUserLableName().getUserAge())) {
			tv_age.setText(acc.getUserLableName().getUserAge());
		} else {
			tv_age.setText("");
		}
		if (!TextUtils.isEmpty(acc.getUserLableName().getUserIndustry())) {
			tv_hangye.setText(acc.getUserLableName().getUserIndustry());
		} else {
			tv_hangye.setText("");
		}
		if (!TextUtils.isEmpty(acc.getUserLableName().getUserTravel())) {
			tv_chuxing.setText(acc.getUserLableName().getUserTravel());
		} else {
			tv_chuxing.setText("");
		}
		if (!TextUtils.isEmpty(acc.getUserLableName().getUserEducation())) {
			tv_xueli.setText(acc.getUserLableName().getUserEducation());
		} else {
			tv_xueli.setText("");
		}
		if (!TextUtils.isEmpty(acc.getUserLableName().getUserMaritalStatus())) {
			tv_hunyin.setText(acc.getUserLableName().getUserMaritalStatus());
		} else {
			tv_hunyin.setText("");
		}
		if (!TextUtils.isEmpty(acc.getUserLableName().getUserSex())) {
			tv_sex.setText(acc.getUserLableName().getUserSex());
		} else {
			tv_sex.setText("");
		}

		if (!TextUtils.isEmpty(acc.getUserLableName().getUserPost())) {
			tv_zhiwu.setText(acc.getUserLableName().getUserPost());
		} else {
			tv_zhiwu.setText("");
		}
		if (!TextUtils.isEmpty(acc.getUserLableName().getUserIncome())) {
			tv_shouru.setText(acc.getUserLableName().getUserIncome());
		} else {
			tv_shouru.setText("");
		}

		if (!TextUtils.isEmpty(acc.getUserLableName().getUserAddrType())) {
			tv_juzhu.setText(acc.getUserLableName().getUserAddrType());
		} else {
			tv_juzhu.setText("");
		}

		if (!TextUtils.isEmpty(acc.getUserLableName()
				.getUserShoppingHabits())) {
			tv_shop.setText(acc.getUserLableName().getUserShoppingHabits());
		} else {
			tv_shop.setText("");
		}
		if (!TextUtils.isEmpty(
				acc.getUserLableName().getUserInvestmentHabits())) {
			tv_licai.setText(
					acc.getUserLableName().getUserInvestmentHabits());
		} else {
			tv_licai.setText("");
		}
		if (!TextUtils.isEmpty(acc.getUserLableName().getUserChildren())) {
			tv_son.setText(acc.getUserLableName().getUserChildren());
		} else {
			tv_son.setText("");
		}

		if (!TextUtils.isEmpty(
				acc.getUserLableName().getUserRegisterSource())) {
			tv_startuse.setText(acc.getUserLableName().getUserRegisterSource());
		} else {
			tv_startuse.setText("");
		}

		if (!TextUtils.isEmpty(acc.getUserLableName().getUsetXingqu())) {
			tv_love.setText(acc.getUserLableName().getUsetXingqu());
		} else {
			tv_love.setText("");
		}

		et_emali.setText(acc.getEmail());
		et_city_location.setText(acc.getQq());
		et_dlm.setText(acc.getAccount());
		et_nice.setText(acc.getCustomer());
		sharedPreferencesDB.setString("name", acc.getCustomer());

		et_Birthday.setText(acc.getBirthday());
		// et_city_location is set twice, so the city name written second replaces the QQ value.
		et_city_location.setText(acc.getCityName());

		// Skipped right after an upload so that the local bitmap stays; otherwise a size is added
		// unless one is already present, so "pic?id=7" becomes "pic?id=7&size=80".
		if (isTool != 1) {
			Log.d("addWx", "onActivityResult imgUrl: "+isTool);
			if (!TextUtils.isEmpty(acc.getAppPictureurl())) {
				String url;
				if(acc.getAppPictureurl().contains("&size=")){
					url = acc.getAppPictureurl();
				}else {
					url = acc.getAppPictureurl()+"&size=80";
				}
				UndapterHeat(url);
			}

		}
		isTool = 0;
	}

	/**
	 * Handles returns from the label rows and the three avatar steps; a cancelled result is
	 * ignored entirely.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode != RESULT_CANCELED){
			// A reload follows only when the returned result code equals 169.
			if(resultCode == ACTIVITY_MORE_MESSAGE){
				LoadTheData();
			}
			if(resultCode == 10){
				data.getExtras().getString("provice");
			}

			// The camera step passes temp.jpg on external storage to the crop; it sits before the
			// null check because it never reads data.
			if (requestCode == P_CAMERA) {
				File picture = new File(Environment.getExternalStorageDirectory()
						+ "/temp.jpg");
				startPhotoZoom(Uri.fromFile(picture));
			}
			if (data == null) {
				return;
			}

			if (requestCode == P_ZOOM) {
				startPhotoZoom(data.getData());
			}
			// Last crop step: the bitmap from the crop extras is saved in the image cache folder,
			// replaces the file in the upload list, and is uploaded; the upload's path comes back
			// as handler code 4.
			if (requestCode == P_RESULT) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					photo = extras.getParcelable("data");
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
					// 条件成立表示头像有过改变
					imageDir = Environment.getExternalStorageDirectory()
							+ "/imageloader/Cache";
					// The same account on the same day gives the same file name, so a second
					// avatar that day overwrites the first file.
					imageName = accountId + "_"
							+ DatetimeUtil.getTodayStr() + ".jpg";// 要保存的文件名
					File f = new File(imageDir, imageName);
					if (!f.getParentFile().exists()) {
						f.getParentFile().mkdirs();
					}
					if (files.size() > 0) {
						files.remove(0);
					}
					// 改写状态
					isUpdatePicture = "1";
					// Just before this, isUpdatePicture became "1" (its default is "2"), so the
					// next setUserinfo sends the changed-picture flag, and saved state keeps it
					// across recreation.
					FiledUtil.saveBitmap(photo, f);
					isHead = true;
					files.add(f);
					// 将上传的头像保存下来
					String url = imageDir + "/" + imageName;// 要保存的文件名

					SharedPreferencesDB sharedPreferencesDB = SharedPreferencesDB
							.getInstance(ActivityCenterChangeInfo.this);
					// The local file path is kept under "url" in shared preferences.
					sharedPreferencesDB.setString("url", url);
					try {
						// 上传图像至互联网

						new TaskDetailImageUploadTask(
								ActivityCenterChangeInfo.this, files, 1,
								mhandler).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		}
	}

	/**
	 * Constructs an intent for image cropping. 调用图片剪辑程序
	 */
	public void startPhotoZoom(Uri uri) {

		// Asks for a square crop of 75 dp converted to pixels, returned inline in the "data"
		// extra, which onActivityResult reads under P_RESULT.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", UiUtil.dip2px(this,75.0F));
		intent.putExtra("outputY", UiUtil.dip2px(this,75.0F));
		intent.putExtra("return-data", true);
		startActivityForResult(intent, P_RESULT);

	}

	/**
	 * 获取sp中的字段值
	 *
	 * @param key
	 * @return
	 */
	private String getSPDBValue(String key) {
		// A missing key comes back as an empty string, not null.
		SharedPreferencesDB spDb = SharedPreferencesDB.getInstance(this);
		return spDb.getString(key, "");
	}
	@Override
	public void onClick(View view) {
		// Keeps the soft keyboard hidden before any button action.
		ActivityCenterChangeInfo.this
				.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		switch (view.getId()) {
			case R.id.btn_back: //完善资料，如果没有满足60分弹出框
				// Leaving is allowed straight away only above 60; a score of exactly 60 still
				// shows the prompt, as does a profile that is not loaded yet.
				if(acc != null && acc.getUserInfoPerfectNumber()>60){
					finish();
				}else {
					showDialogback();
				}
				break;
			case R.id.bt_heat: //更换头像
				isHead = false;
				ChangePhotosUtils.changePhotos(ActivityCenterChangeInfo.this);
				break;
			case R.id.bt_comit: //提交
				// With isNext set, an update reply of code 110 moves to the binding screen and
				// closes this one.
				isNext = true;
				try {
					setUserinfo();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}
	}

	//返回弹出框提示
	private void showDialogback() {

		// Prompt shown when leaving with a score of 60 or less, or with no profile yet; only one
		// listener is supplied, and it finishes the activity, while the other slot is null.
		DialogUtil.createDialog(this,-1,"完善资料做有身份的红人，更能彰显自己价值！商家也愿意把更多更大的广告派发给您！","","好的，去完善","不了，我先逛逛",null,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
	}

}
