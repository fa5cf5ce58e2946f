/*
 * Shows one QQ resource record so the user can view and edit it, then submit changes, unbind it or
 * replace its avatar. On a fresh start it first loads a label list (message 10), then the record
 * itself (message 6). initFrienddata copies that record into string fields and setweixin pushes
 * them into the form; a saved-state bundle holding both the list and the record skips those two
 * requests. Background tasks report back only through Myhandler, where the message code picks the
 * step, and most paths end by setting a result and finishing. The hardware back key and the
 * on-screen back button both run isToolWx against the loaded record and ask before dropping edits.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.Address;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.adapter.EvaluateAdapterTwo;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.Configure;
import net.brasarex.entity.QqAccount;
import net.brasarex.entity.RedEvaluateApp;
import net.brasarex.entity.SourceInformation;
import net.brasarex.task.AdupterQQResoureTask;
import net.brasarex.task.QQAddXiangTask;
import net.brasarex.task.ResouresDeleteTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.WxPublicFenleiTask;
import net.brasarex.task.WxResoureJieBangTask;
import net.brasarex.utils.ChangePhotosUtils;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.DialogView;

/**
 * HandlerLeak is suppressed for the inner Myhandler, which as a non-static inner class keeps a
 * reference to this activity while tasks post to it.
 */
@SuppressLint({ "ResourceAsColor", "HandlerLeak" })
public class AddQQActivity extends BaseActivity implements OnClickListener {
	// Bundle keys written by onSaveInstanceState and read in onCreate; the first two must both
	// come back non-null for the restore path to skip the network requests.
	public static final String KEY_SAVE_BUUNDLE_QQ_DATA = "key.save.data";
	public static final String KEY_SAVE_MY_QQ_ACCOUNT = "key.save.qqAccount";
	public static final String KEY_SAVE_MY_QQ_IMGURL = "key.save.myImgurl";
	public static final String KEY_SAVE_MY_QQ_ISUPDATEPICTURE = "key.save.myisUpdatePicture";

	// 跳转到相机Activity
	public static final int P_CAMERA = 1;
	// 相册选图返回后进行裁剪
	public static final int P_ZOOM = 2;
	public static final int P_NONE = 0;
	public static final String IMAGE_UNSPECIFIED = "image/*";
	// Same value as the platform's Activity.RESULT_OK.
	public static final int RESULT_OK = -1;
	// Result code returned when message 1 arrives and the launching intent's "type" extra equals
	// "type".
	public static final int RESULT_CL = 88;
	// 裁剪图片后的返回
	public static final int P_RESULT = 3;
	// Last bitmap returned by the cropper; message 4 shows it in the avatar view once the upload
	// has produced a URL.
	private Bitmap photo;
	public Button btLocation;
	private TextView text_title;
	private ImageView btn_back, iv_addpic;
	private LinearLayout ll_friends_amend;
	private Button friendsAmend, friendsDahua;
	private TextView tv_canzhao, tv_py_canzhao;
	private Intent intent;
	// Read from shared preferences in onCreate and passed to the label, load, update and unbind
	// tasks; it stays empty if the preference is absent.
	private String accountId = "";
	private QqAccount qqAccount;
	private int jobId;
	/**
	 * 昵称
	 */
	private EditText wxname;
	private String uname;
	private String unames;
	private String unames1;
	/**
	 * QQ号
	 */
	private String weixinAccount;
	private String weixinAccounts;
	/**
	 * 好友数
	 */
	private EditText et_qq_friend;
	private String frindesCounts;
	private String frindesCounts1;
	private String friendsCount;
	/**
	 * 直发价
	 */
	private EditText et_zhifa;
	private String zhifaPrice;
	private String zhifaPrices1;
	private String zhifaPrices;
	/**
	 * 转发价
	 */
	private String fenxiangPrice, fenxiangPrices;
	/**
	 * 所在地区
	 */
	private TextView et_address;
	private String address, addressid;
	private String province;
	private CityPicker cityPicker;
	private DialogCityPickerView cityDialog;
	private List<RedEvaluateApp> redEvaluateAppList;

	private EditText et_description;
	private TextView et_report;
	private EditText et_total_number;
	private String description;
	private String rids;
	// Gender baseline, replaced by the record's gender when it has one; isToolWx compares it with
	// the on-screen sex text.
	private String sex = "女";
	private TextView txSex;
	private LinearLayout llSex;
	private String word;
	private TextView tv_word;
	private LinearLayout llWord;
	private TextView bt_evaluate;
	private LinearLayout llEvaluateQQ;
	private LinearLayout llReport;
	// Holds at most one file, the newest cropped avatar, because the crop branch removes the old
	// entry before adding a new one.
	private List<File> files;
	private String imageDir;
	private String imageName;
	private boolean iskai;
	private String message;

	private String img, wordid;

	private RelativeLayout rl_addpics, rl_evaluate;

	private String uPhonenum;
	private SourceInformation information;
	private Myhandler handler = null;
	public final int ACTIVITY_CODE = 1;
	private boolean isHead = false;
	private View view;
	private String sourceId;
	private LinearLayout fenxiang, zhifa, ll_beizhu, koukou;
	// "2" means the avatar was not replaced. A new crop sets it to "1", it is sent with the
	// update, and it survives recreation through the saved bundle.
	private String isUpdatePicture = "2";
	private String jiedanmaxs, jiedanmaxss, jiedanmaxss1;

	private ArrayList<Configure> data;
	private DialogView locatingDialog;
	// Shared ImageLoader singleton, initialised in onCreate before any avatar is displayed.
	private ImageLoader im = ImageLoader.getInstance();
	private EvaluateAdapterTwo adapter;
	private String imgUrl;
	private RedPeopleApp app = null;

	// Besides blocking the server avatar, this also makes isToolWx report a change until
	// initFrienddata resets it.
	private int isTool = 0;// 上传新头像后为1

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
		setContentView(R.layout.activity_binding_qqhr_account);
		// Views must be looked up before initLiten attaches listeners to them. The handler must
		// exist before any task is built with it.
		initView();
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId",
				"");

		handler = new Myhandler();
		intent = getIntent();
		sourceId = intent.getStringExtra("id");
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Runs on every creation, before UndapterHeat can display anything.
		im.init(ImageLoaderConfiguration.createDefault(this));
		files = new ArrayList<File>();
		initLiten();

		if (savedInstanceState != null) {
			data = (ArrayList<Configure>) savedInstanceState
					.getSerializable(KEY_SAVE_BUUNDLE_QQ_DATA);
			qqAccount = (QqAccount) savedInstanceState
					.getSerializable(KEY_SAVE_MY_QQ_ACCOUNT);
			imgUrl = savedInstanceState.getString(KEY_SAVE_MY_QQ_IMGURL);
			isUpdatePicture = savedInstanceState
					.getString(KEY_SAVE_MY_QQ_ISUPDATEPICTURE);
			// Both are needed: initFrienddata reads the record and scans the label list. If either
			// is missing, control falls through and everything is requested again.
			if (data != null && qqAccount != null) {
				Log.d("addWx", "onActivityResult " + " data!=null&&mfriends!=null");
				ll_friends_amend.setVisibility(View.VISIBLE);
				text_title.setText("QQ资源");
				setEditTextReadOnly();
				initFrienddata();
				return;
			}
		}
		// 如果没有保存任何数据,那么重新请求所有数据
		try {
			// Starts the load chain. The label list returns as message 10, which calls Huoqu, and
			// Huoqu's reply (message 6) fills the form.
			new WxPublicFenleiTask(this, accountId, handler)
					.execute("http://api.example/configureAction/getFriendsLabel.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Copies the strings prepared by initFrienddata into the widgets, so it must run after them.
	// The address falls back to empty text when no address string was built.
	private void setweixin() {
		if (intent.getStringExtra("gone") != null && !weixinAccounts.equals("")
				&& weixinAccounts.length() > 1) {
			weixinAccounts = weixinAccounts.substring(0,
					weixinAccounts.length() - 1);
			String weixinAccount1 = "";
			for (int i = 0; i < weixinAccounts.length() - 1; i++) {
				weixinAccount1 += "*";
			}
		}
		wxname.setText(unames);
		et_qq_friend.setText(frindesCounts);
		et_zhifa.setText("" + zhifaPrices);
		if (addresss1 != null) {
			et_address.setText("" + addresss1);
		} else {
			et_address.setText("");
		}
		et_description.setText(description);
		txSex.setText(sex);
		tv_word.setText(word);
	}

	// Shows the avatar from a URL with 20-pixel rounded corners; a null or empty URL leaves the
	// current image unchanged.
	public void UndapterHeat(String url) {
		if (!TextUtils.isEmpty(url)) {
			DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
			DisplayImageOptions mOptions1 = mOptions
					.displayer((new RoundedBitmapDisplayer(20))).build();
			im.displayImage(url, iv_addpic, mOptions1);
		}
	}

	private void initView() {
		wxname = (EditText) findViewById(R.id.et_wxname);
		koukou = (LinearLayout) findViewById(R.id.koukou);
		et_qq_friend = (EditText) findViewById(R.id.et_qq_friend);
		et_zhifa = (EditText) findViewById(R.id.et_zhifa);
		et_address = (TextView) findViewById(R.id.et_address);
		et_total_number = (EditText) findViewById(R.id.et_total_number);
		et_report = (TextView) findViewById(R.id.et_report);
		btLocation = (Button) findViewById(R.id.bt_location);
		et_description = (EditText) findViewById(R.id.et_description);
		iv_addpic = (ImageView) findViewById(R.id.iv_addpics);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		ll_friends_amend = (LinearLayout) findViewById(R.id.ll_friends_amend);
		friendsAmend = (Button) findViewById(R.id.bt_friends_amend);
		friendsDahua = (Button) findViewById(R.id.bt_friends_dahua);
		rl_addpics = (RelativeLayout) findViewById(R.id.rl_addpics);
		txSex = (TextView) findViewById(R.id.tx_sex);
		llSex = (LinearLayout) findViewById(R.id.ll_sex);
		tv_word = (TextView) findViewById(R.id.tv_word);
		llWord = (LinearLayout) findViewById(R.id.ll_word);
		bt_evaluate = (TextView) findViewById(R.id.bt_evaluate_qq);
		llEvaluateQQ = (LinearLayout) findViewById(R.id.ll_evaluate_qq);
		llReport = (LinearLayout) findViewById(R.id.ll_report);
		ll_beizhu = (LinearLayout) findViewById(R.id.ll_beizhu);
		tv_canzhao = (TextView) findViewById(R.id.tv_canzhao);
		tv_py_canzhao = (TextView) findViewById(R.id.tv_py_canzhao);
		text_title = (TextView) findViewById(R.id.text_title);
		zhifa = (LinearLayout) findViewById(R.id.zhifa);
		fenxiang = (LinearLayout) findViewById(R.id.fenxiang);
		rl_evaluate = (RelativeLayout) findViewById(R.id.rl_evaluate_qq);
	}

	// Requests the record for sourceId, with its reply arriving as message 6. It shows the amend
	// bar and locks the identity fields at once, without waiting for that reply.
	private void Huoqu() {
		try {
			new QQAddXiangTask(this, accountId, sourceId, "1", handler)
					.execute();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		ll_friends_amend.setVisibility(View.VISIBLE);
		setEditTextReadOnly();

	}

	// Needs both qqAccount and data to be set. Counters, score and avatar go straight to their
	// views, while the editable values go into string fields that setweixin applies at the end.
	public void initFrienddata() { // 回采
		/** 需要显示昵称 */
		koukou.setVisibility(View.VISIBLE);
		weixinAccounts = qqAccount.getQqNumber();
		LogUtil.e("weixinAccounts", weixinAccounts);
		rids = Integer.toString(qqAccount.getId());
		unames = qqAccount.getNickname();
		if (qqAccount.getFriendsCount() != null) {
			frindesCounts = Integer.toString(qqAccount.getFriendsCount());
		}
		if (qqAccount.getZhifaPrice() != null) {
			zhifaPrices = qqAccount.getZhifaPrice().toString();
		} else {
			zhifaPrices = "";
		}
		// -1 marks a missing count. The total is shown only when the completion text is also
		// present, e.g. 12 and "80%" give "12(80%)".
		if (qqAccount.getPassTaskNum() != -1
				&& !TextUtils.isEmpty(qqAccount.getTaskCompletion())) {
			et_total_number.setText(qqAccount.getPassTaskNum() + "("
					+ qqAccount.getTaskCompletion() + ")");
		}
		if (qqAccount.getReportCount() != -1) {
			et_report.setText(qqAccount.getReportCount() + "次");
		}
		if (qqAccount.getFengxiangChengben() != null) {
			fenxiangPrices = qqAccount.getFengxiangChengben().toString();
		} else {
			fenxiangPrices = "";
		}
		// Address text: province "A" and city "B" give "A-B". An empty city gives just "A". An
		// empty province with a city leaves addresss1 as it was.
		price = qqAccount.getProvince();
		cityName = qqAccount.getCity();
		if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(price)) {
			addresss1 = price + "-" + cityName;
		} else if (TextUtils.isEmpty(cityName)) {
			addresss1 = price;
		}
		if (qqAccount.getProvince() != null) {
			for (int i = 0; i < data.size(); i++) {
				if (qqAccount.getProvince().toString()
						.equals(data.get(i).getId().toString())) {
					if (data.get(i).getConfigureName() != null) {
						et_address.setText(data.get(i).getConfigureName());
					} else {
						et_address.setText("");
					}
				}
			}
		}
		if (!TextUtils.isEmpty(qqAccount.getDescription())) {
			description = qqAccount.getDescription();
		} else {
			description = "";
		}
		if (!TextUtils.isEmpty(qqAccount.getGender())) {
			sex = qqAccount.getGender();
		}
		if (!TextUtils.isEmpty(qqAccount.getJob())) {
			word = qqAccount.getJob();
		} else {
			// An empty job is stored back as "", so isToolWx can call equals on it later without a
			// null receiver.
			qqAccount.setJob("");
		}
		if (qqAccount.getRedEvaluateAppList() != null) {
			redEvaluateAppList = qqAccount.getRedEvaluateAppList();
		}
		if (qqAccount.getEvaluateScore() != null) {
			bt_evaluate.setText("" + qqAccount.getEvaluateScore().toString());
		} else {
			bt_evaluate.setText("0.0");
		}
		// After a fresh upload the new imgUrl must not be overwritten by the record's old figure
		// URL.
		if (isTool != 1) {
			imgUrl = qqAccount.getFigureurl();
			if (!TextUtils.isEmpty(qqAccount.getFigureurl())) {
				// A URL without "&size=" gets "&size=80" appended, e.g. "…?u=1" becomes
				// "…?u=1&size=80"; a URL that already has it is used as is.
				String imgUrl = qqAccount.getFigureurl().contains("&size=") ? qqAccount
						.getFigureurl() : qqAccount.getFigureurl() + "&size=80";
				UndapterHeat(imgUrl);
			}

		}

		// The upload skip applies to one refresh only.
		isTool = 0;
		setweixin();

	}

	// Locks nickname, task totals, report count, score and friend count. Price, description, sex,
	// job, location and avatar stay editable.
	private void setEditTextReadOnly() {
		AddWxPublicActivity.setEditTextReadOnly(wxname);
		AddWxPublicActivity.setEditTextReadOnly(et_total_number);
		AddWxPublicActivity.setEditTextReadOnly(et_report);
		AddWxPublicActivity.setEditTextReadOnly(bt_evaluate);
		AddWxPublicActivity.setEditTextReadOnly(et_qq_friend);

	}

	private void setEditTextReadOnly2() {
		AddWxPublicActivity.setEditTextReadOnly(wxname);
		AddWxPublicActivity.setEditTextReadOnly(et_qq_friend);
		AddWxPublicActivity.setEditTextReadOnly(et_zhifa);
		AddWxPublicActivity.setEditTextReadOnly(et_description);
		llSex.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				iskai = false;
			}
		});
		btLocation.setVisibility(View.GONE);

		AddWxPublicActivity.setEditTextReadOnly(tv_word);

		llWord.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				iskai = false;
			}
		});
		rl_addpics.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				iskai = false;
			}
		});
	}

	// Checks run in order and stop at the first failure with a toast. Only when all pass is the
	// update task sent; Myhandler handles its reply.
	private void Udapter() {
		String zhifa = et_zhifa.getText().toString().trim();
		String description = et_description.getText().toString().trim();

		if (description.equals("")) {
			ToastUtil.show(AddQQActivity.this, "请输入朋友描述");
		} else if (word == null || word.equals("")) {
			ToastUtil.show(AddQQActivity.this, "工作性质不能为空");
		} else if (zhifa.equals("")) {
			ToastUtil.show(AddQQActivity.this, "广告价不能为空");
		} else if (Double.valueOf(zhifa) < 2) {
			et_zhifa.setText("2.00");
			ToastUtil.show(AddQQActivity.this, "请输入大于2元的广告价");
		} else if (iv_addpic.getDrawable() == null
				|| TextUtils.isEmpty(qqAccount.getFigureurl())) {
			ToastUtil.show(AddQQActivity.this, "头像不能为空");
		} else if (TextUtils.isEmpty(et_address.getText().toString())) {
			ToastUtil.show(AddQQActivity.this, "请重新选择地区");
		} else if (TextUtils.isEmpty(tv_word.getText().toString())) {
			ToastUtil.show(AddQQActivity.this, "请重新选择工作性质");
		} else if (TextUtils.isEmpty(description)) {
			ToastUtil.show(AddQQActivity.this, "请输入朋友描述");
		} else if (TextUtils.isEmpty(txSex.getText().toString())) {
			ToastUtil.show(AddQQActivity.this, "请输入性别");
		} else {
			// Finds the label whose name equals the address text and keeps its id in addresss1.
			// With no match, addresss1 keeps its old value; with several matches, the last one
			// wins.
			for (int i = 0; i < data.size(); i++) {
				if (et_address.getText().toString()
						.equals(data.get(i).getConfigureName())) {
					addresss1 = data.get(i).getId().toString();
				}

			}

			sex = txSex.getText().toString();
			word = tv_word.getText().toString();
			// Sends province and city text, the job id picked in WorkList (or else the record's
			// job id), and the current imgUrl together with isUpdatePicture.
			try {
				new AdupterQQResoureTask(AddQQActivity.this, accountId, rids,
						"", zhifa, price, cityName, word,
						wordid != null ? wordid : "" + qqAccount.getJobId(), sex,
						imgUrl, description, isUpdatePicture, districe, handler)
						.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	// Wires every click and focus handler. The value 88 is passed as the category to the scoring,
	// report and job screens.
	private void initLiten() {

		llEvaluateQQ.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Scoring details open only when the loaded record carried a non-empty evaluation
				// list.
				if (redEvaluateAppList != null && redEvaluateAppList.size() > 0) {
					Intent intent = new Intent(AddQQActivity.this,
							ActivityPingfenDetails.class);
					intent.putExtra("evaluate", bt_evaluate.getText().toString()
							.trim());
					intent.putExtra("idTwo", sourceId);
					intent.putExtra("categoryIdTwo", 88);
					startActivity(intent);
				} else {
					ToastUtil.show(AddQQActivity.this, "暂无评分内容。");
				}
			}
		});
		llReport.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The report list opens only for a loaded record with at least one report.
				if (qqAccount != null && qqAccount.getReportCount() > 0) {
					Intent intent = new Intent(AddQQActivity.this,
							ActivityJubao.class);
					Bundle bundle = new Bundle();
					bundle.putString("key.sourceid", sourceId);
					bundle.putInt("key.categoryid", 88);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					ToastUtil.show(AddQQActivity.this, "您没有被举报过！");
				}
			}
		});

		friendsAmend.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Udapter();

			}
		});

		friendsDahua.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showDialogDelete();
			}

		});

		rl_addpics.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ChangePhotosUtils.changePhotos(AddQQActivity.this);

			}
		});

		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Unchanged forms close directly; changed ones ask whether to submit first.
				if (isToolWx().equals("成功")) {// 成功
					finish();
				} else {// 失败
					showDialogback();
				}

			}
		});
		btLocation.setOnClickListener(this);
		llSex.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iskai = true;
				ChangePhotosUtils.choiceSex(AddQQActivity.this, txSex);

			}
		});
		tv_canzhao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showinputPassdialog();

			}
		});
		tv_py_canzhao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showinputPassdialogs("py");

			}
		});
		// WorkList replies with result code 8, which onActivityResult turns into wordid and word.
		llWord.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iskai = true;
				Intent intent = new Intent(AddQQActivity.this,
						net.brasarex.activity.WorkList.class);
				intent.putExtra("type", 88);
				startActivityForResult(intent, 8);

			}
		});
		// Clamps the price when focus changes, e.g. "0.5" becomes "2.00"; an empty field is left
		// alone.
		et_zhifa.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!TextUtils.isEmpty(et_zhifa.getText().toString().trim())) {
					String zhifa = et_zhifa.getText().toString().trim();
					if (Double.valueOf(zhifa) < 2) {
						et_zhifa.setText("2.00");
						ToastUtil.show(AddQQActivity.this, "请输入大于2元的直发价");
					}
				}

			}
		});
	}

	// Shows pricing advice in a dialog 90% of the screen width wide, e.g. 972 px on a 1080 px
	// display.
	public void showinputPassdialog() {
		view = getLayoutInflater().inflate(R.layout.canzhao, null);
		TextView text = (TextView) view.findViewById(R.id.text);
		TextView text2 = (TextView) view.findViewById(R.id.text_two);
		text.setText("建议单价为 好友数*1%，最低2元");
		text2.setText("您可根据粉丝数量、粉丝质量等因素自行定价，低价更能吸引客户");
		WindowManager manager = getWindowManager();
		int width = manager.getDefaultDisplay().getWidth();

		final AlertDialog dialog = (new AlertDialog.Builder(this)).create();
		dialog.getWindow().setWindowAnimations(R.style.mystyle1);
		// The custom view is set after show(), because showing an AlertDialog installs its own
		// content, which would replace a view set earlier.
		dialog.show();
		dialog.getWindow().setContentView(view);
		dialog.getWindow().setLayout((int) (width * 0.9),
				WindowManager.LayoutParams.WRAP_CONTENT);

	}

	// The key picks the example image: "wxh", "py" or "". Any other key leaves the image empty.
	// Tapping the image dismisses the dialog.
	public void showinputPassdialogs(String str) {
		view = getLayoutInflater().inflate(R.layout.imageviews, null);
		final AlertDialog dialog = (new AlertDialog.Builder(this)).create();
		final ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
		if (str.toString().equals("wxh")) {
			iv_image.setImageResource(R.drawable.wxh);
		} else if (str.toString().equals("py")) {
			iv_image.setImageResource(R.drawable.py);
		} else if (str.toString().equals("")) {
			iv_image.setImageResource(R.drawable.weixin33);
		}

		dialog.show();
		dialog.getWindow().setContentView(view);

		iv_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}

		});

	}

	// Returns whichever dialog view was inflated last, or null before any dialog has been shown.
	public View getDefaultView() {
		return view;
	}

	// Only the confirm button starts the delete task; the cancel button passes null and just
	// closes the dialog.
	private void showDialogDelete() {

		DialogUtil.createDialog(this, -1, "提示", "资源解绑及删除资源，确定解绑吗？", "确定",
				"取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							new ResouresDeleteTask(AddQQActivity.this,
									sourceId, handler)
									.execute("http://api.example/qqAccountAction/qqAccountDelete.do");
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}, null);
	}

	// isUpdatePicture is always written; the other values are written only when set, which
	// onCreate relies on when deciding whether to restore.
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		if (data != null) {
			outState.putSerializable(KEY_SAVE_BUUNDLE_QQ_DATA, data);
		}
		if (qqAccount != null) {
			outState.putSerializable(KEY_SAVE_MY_QQ_ACCOUNT, qqAccount);
		}
		if (imgUrl != null) {
			outState.putString(KEY_SAVE_MY_QQ_IMGURL, imgUrl);
		}
		outState.putString(KEY_SAVE_MY_QQ_ISUPDATEPICTURE, isUpdatePicture);

		super.onSaveInstanceState(outState);
	}

	// Picker replies are told apart by result code (10 for region, 8 for job). Photo steps are
	// told apart by request code.
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_CANCELED) {
			// 地区选择返回
			if (resultCode == 10) {
				// Region reply: the name becomes both the displayed address and the addresss1
				// baseline.
				Bundle bundle = data.getExtras();
				addressid = bundle.getString("proviceId");
				province = bundle.getString("provice");
				addresss1 = province;
				if (province != null) {
					et_address.setText(province);
				} else {
					et_address.setText("");
				}

			}
			// 工作性质选择返回
			if (resultCode == 8) {
				// Job reply: wordid later takes precedence over the record's job id in Udapter.
				Bundle bundle = data.getExtras();
				wordid = bundle.getString("proviceId");
				word = bundle.getString("provice");
				tv_word.setText(word);
			}
			// The camera writes to temp.jpg on external storage, and that file is passed to the
			// cropper.
			if (requestCode == P_CAMERA) {
				File picture = new File(Environment.getExternalStorageDirectory()
						+ "/temp.jpg");
				startPhotoZoom(Uri.fromFile(picture));
			}

			// Gallery and crop replies carry their payload in the intent, so they are skipped when
			// it is null.
			if (data != null) {
				if (requestCode == P_ZOOM) {
					startPhotoZoom(data.getData());
				}
				if (requestCode == P_RESULT) {
					Bundle extras = data.getExtras();
					if (extras != null) {
						// The cropper was asked for return-data, so the bitmap arrives in the
						// "data" extra.
						photo = extras.getParcelable("data");
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
						imageDir = Environment.getExternalStorageDirectory()
								+ "/imageloader/Cache/";
						imageName = accountId + "_" + DatetimeUtil.getTodayStr()
								+ ".jpg";
						// The name is the accountId, an underscore and DatetimeUtil.getTodayStr(),
						// so crops on the same day reuse one file name.
						File f = new File(imageDir, imageName);
						if (!f.getParentFile().exists()) {
							f.getParentFile().mkdirs();
						}
						if (files.size() > 0) {
							files.remove(0);
						}
						// Marks the avatar as replaced before saving and uploading; the upload's
						// URL returns as message 4.
						isUpdatePicture = "1";
						FiledUtil.saveBitmap(photo, f);
						isHead = true;
						files.add(f);
						uPhonenum = SharedPreferencesDB.getInstance(this)
								.getString("userPictureurl", "");
						String ss = imageDir + "/" + imageName;
						SharedPreferencesDB.getInstance(this).setString("img",
								ss);
						try {
							new TaskDetailImageUploadTask(this, files, 1,
									handler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}

			}

		}
	}

	// Asks the system cropper for a 1:1 square, 95 dp converted to pixels on each side, returned
	// inline as a bitmap under request code P_RESULT.
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, IMAGE_UNSPECIFIED);
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", UiUtil.dip2px(this, 95));
		intent.putExtra("outputY", UiUtil.dip2px(this, 95));
		intent.putExtra("return-data", true);
		startActivityForResult(intent, P_RESULT);
	}

	// Only the locate button is routed here.
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_location: {
			locatingDialog = new DialogView(AddQQActivity.this);
			locatingDialog.show();
			locatingDialog.setMessage("正在定位中。");
			// A second "locating" dialog is shown and closed after 500 ms on a background thread.
			// The first dialog is closed in every branch below.
			final DialogView briefLocatingDialog = new DialogView(AddQQActivity.this);
			if (locatingDialog.isShowing()) {
				briefLocatingDialog.show();
				briefLocatingDialog.setMessage("正在定位中。");
			}
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(500);
						if (briefLocatingDialog != null) {
							briefLocatingDialog.close();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
			// Uses the application's last known address. If it is missing, the code restarts
			// location once and reads it again.
			app = (RedPeopleApp) getApplication(); // 获取全局对象
			address2 = app.address;
			if (address2 != null) {
				price = address2.province;
				cityName = address2.city;
				districe = address2.district;
				if (locatingDialog != null) {
					locatingDialog.close();
				}
			} else {
				app.restartLocation();
				address2 = app.address;
				if (address2 != null) {
					price = address2.province;
					cityName = address2.city;
					districe = address2.district;
					if (locatingDialog != null) {
						locatingDialog.close();
					}
				} else {
					ToastUtil.show(AddQQActivity.this, "定位失败");
					if (locatingDialog != null) {
						locatingDialog.close();
					}
				}
			}
			// The address text is replaced only when both province and city are known.
			if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(cityName)) {
				et_address.setText(price + "-" + cityName);
			}
		}
		}

	}

	// Province, city and district text from the record or from location; they are sent with the
	// update. addresss1 is the address baseline that isToolWx compares against the screen.
	private Address address2 = null;
	private String price = "";
	private String cityName = "";
	private String districe = "";
	private String addresss1 = "";

	// Returns "成功" when nothing differs from the loaded record and "失败" at the first difference.
	// With no record loaded it always returns "成功".
	public String isToolWx() {
		if (qqAccount == null) {
			return "成功";
		} else {
			if (isTool == 1) {
				return "失败";
			}

			if (!sex.equals(txSex.getText().toString().trim())) {
				return "失败";
			}
			String zhifaNow = et_zhifa.getText().toString().trim();
			// An absent stored price matches only an empty field. Otherwise the comparison is
			// numeric, so a stored 5 equals a typed "5.00".
			if (qqAccount.getZhifaPrice() == null || TextUtils.isEmpty(zhifaNow)) {
				if (qqAccount.getZhifaPrice() != null || !TextUtils.isEmpty(zhifaNow)) {
					return "失败";
				}
			} else if (Double.parseDouble(qqAccount.getZhifaPrice().toString()) != Double
					.parseDouble(zhifaNow)) {
				return "失败";
			}
			if (!qqAccount.getJob().equals(tv_word.getText().toString().trim())) {
				return "失败";
			}
			// A null baseline counts as empty text.
			if (!(addresss1 != null ? addresss1 : "").equals(et_address.getText().toString().trim())) {
				return "失败";
			}

			if (!description.equals(et_description.getText().toString().trim())) {
				return "失败";
			}

			return "成功";// 没改

		}
	}

	// Only the first back event is handled here and consumed. Repeats from a held key go to the
	// default handling.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		/** 模拟Back的点击事件 */
		if (KeyEvent.KEYCODE_BACK == keyCode
				&& event.getRepeatCount() == 0) {
			if (isToolWx().equals("成功")) {// 成功
				finish();
			} else {// 失败
				showDialogback();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// Confirming runs the same validation and submit as the amend button; declining finishes
	// without saving.
	private void showDialogback() {
		DialogUtil.createDialog(this, -1, "您的资源信息发生了修改，请问是否要提交修改？", "",
				"确定修改", "不用了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Udapter();
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				});
	}

	// Shows the region picker docked at the bottom; its two buttons share DialogOnclickListener.
	public void showCitySelectDialog() {
		cityDialog = new DialogCityPickerView(AddQQActivity.this);

		Window songDialogWindow = cityDialog.getWindow();
		WindowManager.LayoutParams lp = songDialogWindow.getAttributes();
		songDialogWindow.setGravity(Gravity.BOTTOM);
		songDialogWindow.setWindowAnimations(R.style.mystyle);
		songDialogWindow.setAttributes(lp);

		cityDialog.setCanceledOnTouchOutside(true);
		cityDialog.show();
		cityDialog.btnCancelSelect.setOnClickListener(new DialogOnclickListener());
		cityDialog.btnConfirmSelect.setOnClickListener(new DialogOnclickListener());
		cityPicker = cityDialog.cityPicker;
	}

	// Joins the picker's ";"-separated parts, skipping "市辖区", "市", "县" and any part already in the
	// result, e.g. "A;A;B" gives "AB".
	public void confirmCityEvent() {
		String city_string = cityPicker.getCity_string();
		String[] split = city_string.split(";");
		String lastStr = "";
		for (String str : split) {
			if (!"市辖区".equals(str) && !"市".equals(str) && !"县".equals(str)) {
				if (!lastStr.contains(str)) {
					lastStr += str;
				}
			}
		}

		et_address.setTextColor(getResources().getColor(R.color.black2));
		if (lastStr != null) {
			et_address.setText(lastStr);
		} else {
			et_address.setText("");
		}
	}

	// The message code selects the step: 10 for labels, 6 for the loaded record, 4 for the
	// uploaded avatar URL, 2 for an existing entry, and 1, 3, 8 and 15 set a result and finish.
	public class Myhandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				// A caller that passed "type" = "type" gets RESULT_CL. Any other caller gets the
				// record's values copied into fields and result 1.
				if (intent.getStringExtra("type").equals("type")) {
					Intent intent = new Intent();
					intent.setClass(AddQQActivity.this,
							TaskDetailActivity.class);
					setResult(RESULT_CL, intent);
					finish();

				} else {

					qqAccount = (QqAccount) msg.obj;
					weixinAccount = qqAccount.getQqNumber();
					rids = Integer.toString(qqAccount.getId());
					uname = qqAccount.getNickname();
					if (qqAccount.getFriendsCount() != null) {
						friendsCount = Integer.toString(qqAccount
								.getFriendsCount());
					}
					zhifaPrice = "" + qqAccount.getZhifaPrice();
					fenxiangPrice = qqAccount.getFenxiangPrice().toString();
					address = qqAccount.getProvince();
					addressid = Integer.toString(qqAccount.getProvinceId());
					description = qqAccount.getDescription();
					if (!TextUtils.isEmpty(qqAccount.getGender())) {
						sex = qqAccount.getGender();
					}
					word = qqAccount.getJob();
					jobId = qqAccount.getJobId();
					img = qqAccount.getFigureurl();
					Intent intent = new Intent();
					setResult(1, intent);
					finish();
				}
			}
			// The entry already exists: one button just closes, the other sends an unbind request
			// for weixinAccount.
			if (msg.what == 2) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						AddQQActivity.this);
				builder.setMessage("已存在,请勿重复提交").setTitle("提示")
						.setPositiveButton("重新添加",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
									}
								});
				builder.setNegativeButton("请求解绑",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,

							int id) {
								try {
									new WxResoureJieBangTask(
											AddQQActivity.this, accountId,
											weixinAccount, handler).execute();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
				builder.create().show();
			} else if (msg.what == 6) {
				// The loaded record fills the form.
				qqAccount = (QqAccount) msg.obj;
				initFrienddata();
			} else if (msg.what == 4) {
				// The upload reply gives the new URL. The cropped bitmap is shown locally, and
				// isTool marks the form as changed.
				imgUrl = (String) msg.obj;
				isTool = 1;
				Log.d("addWx", "onActivityResult imgUrl: " + imgUrl);
				if (photo != null) {
					iv_addpic.setImageBitmap(photo);
				}
				// A relative path gets the image host prefixed before it is stored on the record,
				// e.g. "/a.jpg" becomes host + "/a.jpg". imgUrl itself keeps the raw value.
				if (!imgUrl.startsWith("http://")) {
					String imageHost = "http://img.example";
					String mUrl = imageHost + imgUrl;
					qqAccount.setFigureurl(mUrl);
				}

			} else if (msg.what == 10) {
				// Labels must be stored before Huoqu, because the record's reply looks provinces
				// up in this list.
				data = (ArrayList<Configure>) msg.obj;
				Huoqu();
			} else if (msg.what == 8) {
				// Update accepted: result 1 and close.
				qqAccount = (QqAccount) msg.obj;
				Intent intent = new Intent();
				setResult(1, intent);
				finish();
			} else if (msg.what == 3) {
				if (msg.obj != null) {
					String imgurl = (String) msg.obj;
				}
				// Result 1 and close.
				Intent intent = new Intent();
				setResult(1, intent);
				finish();

			} else if (msg.what == 15) {
				// Unbind confirmed: toast, result 1 and close.
				ToastUtil.show(AddQQActivity.this, "解绑成功！");
				Intent intent = new Intent();
				setResult(1, intent);
				finish();
			}
		}
	}

	// Cancel only closes the picker. Confirm writes the chosen region to the address before
	// closing.
	public class DialogOnclickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_cancel_select:
				cityDialog.close();
				break;
			case R.id.btn_confirm_select:
				confirmCityEvent();
				cityDialog.close();
			default:
				break;
			}
		}

	}

}
