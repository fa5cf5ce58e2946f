package net.brasarex.activity;
import net.brasarex.html.activity.WebViewActivity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Html;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import net.brasarex.Listener.DialogListener;
import net.brasarex.activity.presenter.TaskDetailPresenter;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.ReasonAdapter;
import net.brasarex.adapter.TaskImageGridAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.MyMicroblogBean;
import net.brasarex.entity.MyWechatBean;
import net.brasarex.entity.QqAccount;
import net.brasarex.entity.QqLoginInfo;
import net.brasarex.entity.RedReply;
import net.brasarex.entity.SuperrImageTaskInfo;
import net.brasarex.entity.WeiboAccount;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.TaskDetailWeiBoTask;
import net.brasarex.task.TaskDetailWeiXinTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.view.DialogView;
import net.brasarex.framwork.widget.MyGridView;
import net.brasarex.framwork.widget.NoScrollListview;
import net.brasarex.view.TestListView;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.StrictMode;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Toast;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.UiError;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import net.brasarex.R;
import net.brasarex.RedPeopleApp;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.adapter.CommoditRecordAdapter;
import net.brasarex.adapter.QianggouReceiveAdapter;
import net.brasarex.adapter.XproductIntroduceAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.config.Constant;
import net.brasarex.config.ShareType;
import net.brasarex.entity.ArticleBean;
import net.brasarex.entity.CPSTaskDetailBean;
import net.brasarex.entity.IntroduceObjectInfo;
import net.brasarex.entity.OrderSource;
import net.brasarex.entity.RedDDOrder;
import net.brasarex.entity.RedQuestion;
import net.brasarex.fragment.FragementResoures;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.framwork.util.Utils;
import net.brasarex.task.ClaimReWenTask;
import net.brasarex.task.DelTask;
import net.brasarex.task.GetDidiNoPayResult;
import net.brasarex.task.ImageUtil;
import net.brasarex.task.MicroblogBindTask;
import net.brasarex.task.MicroblogPushTask;
import net.brasarex.task.NewFindSourceNumTask;
import net.brasarex.task.NightImageUploadTask;
import net.brasarex.task.QQBindTask;
import net.brasarex.task.TaskDetailBtnTask;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.TaskDetailTask;
import net.brasarex.task.TaskRedPackageSubmitTask;
import net.brasarex.task.TaskSubmitTask;
import net.brasarex.task.UpdateArticleTask;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.task.findSourceNumTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DES3Util;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ScreenUtils;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.GoFinishDialog;
import net.brasarex.view.JiedanDialog;
import net.brasarex.view.SignWarnningPopupwindow;
import net.brasarex.html.widget.CustomDialog;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskDetailActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, View.OnLongClickListener,
		TaskImageGridUploadedAdapter.ChangePhotos,
		TaskImageGridUploadedAdapter.DeleteImage, DialogListener,
		TaskDetailView, GestureDetector.OnGestureListener, View.OnTouchListener {

	private static final int HANDER_WHAT_HAVE_DATA = 99;
	private static final int HANDER_WHAT_NO_DATA = 98;
	private static final int HANDER_WHAT_HAVE_DATA1 = 97;
	private static final int HANDER_WHAT_HAVE_DATA2 = 96;
	/**
	 * Equals the literal case 2008 of the main handler, which expects msg.obj to be a Pair of an
	 * answer code and a category id: "2" opens the claim-password dialog, "1" opens the resource
	 * picker (request 9) and "0" starts account binding for that category.
	 */
	public static final int HANDLER_WHAT_NO_SOUCE = 2008;

	/**
	 * The same two values are passed as literals to DelTask as its success and error codes when a
	 * finished task is deleted from setBtnState.
	 */
	private static final int HANDLER_WHAT_DEL_SUCESS = 9009;
	private static final int HANDLER_WHAT_DEL_ERROR = 9010;
    /**
     * Filled field by field by qqHandler from the QQ user-info response and then handed to
     * QQBindTask, which reports to mHandler.
     */
    private QqLoginInfo qqlogininfo = new QqLoginInfo();

	/**
	 * taskType 8 is the effect-billed article task; the branches below compare against the literal
	 * 8, and this constant appears only inside a log string.
	 */
	private static final int FC_TASK_TYPE = 8;

	// 图片选取的处理阶段
	public static final int P_NONE = 0;
	/**
	 * Request codes for the camera and crop chain in onActivityResult: P_CAMERA hands temp.jpg to
	 * the cropper, P_ZOOM crops the returned data URI, and P_RESULT decodes the cropped bitmap and
	 * uploads it through captureBitmap.
	 */
	public static final int P_CAMERA = 1;
	public static final int P_ZOOM = 2;
	public static final int P_RESULT = 3;

	private TextView tv_image_text_one;
	private TextView tv_image_text_two;
	private TextView tv_taskNum;
	View ll_order_type;
	private TextView share_text_two;
	private TextView shareText_one;
	private ImageView back;
	private TextView Encryption;
	private TextView task_cancel_tv;
	private TextView tv_Release;
	private Button btn_AgainAudit;
	private Button btn_resupplement;
	private Button btn_commitAgain;
	private TextView stateText;

	private MyWechatBean myWechat;
	private MyMicroblogBean myMicroblog;

	private WeiboOrder weiboEntity;
	private WeiboOrder weiboOrder;
	private FriendsOrder weixinEntity;
	private FriendsOrder weixinOrder;
	private FriendsOrder qqOrder;
	private QqAccount qqAccount;
	private TextView qq1;
	private TextView phone1;
	TextView tv_oder_type;
	private LinearLayout lq_ll;
	private TextView time;
	private TextView state;

	private Button detailBtn;

	private TextView isRandom_tv;
	private TextView isRandom1_tv;
	private Button btnIdentify;
	private TextView representationBtn;
	private LinearLayout layoutUpload;
	private LinearLayout layoutRepresentation;
	private LinearLayout lltReason;
	private TextView representation;
	private TextView passReason;
	private TextView task_uploaded_one;
	private TextView task_uploaded_two;
	private TextView noClaim;
	private LinearLayout lltbz;
	private MyGridView taskImgs;
	private MyGridView uploadedImgs;
	private MyGridView qualifications_gv;
	private TextView title;
	private TextView type;
	private LinearLayout llreceive;
	private NoScrollListview list_task_receive;
	/**
	 * Items of the editable screenshot grid: image paths, plus the sentinel string
	 * "R.drawable.img_add" as the last entry while the grid is below Constant.maxImgNum. setImage
	 * re-adds the sentinel and upload start (handler case 99) and captureBitmap remove it, so
	 * positions in this list match listImageUpload and mSelectedImage.
	 */
	private List<String> list = new ArrayList<String>();

	/**
	 * Holds only the one file being uploaded: it is cleared before each save and passed whole to
	 * the upload task.
	 */
	private List<File> files = new ArrayList<>();
	private LinearLayout layoutUploaded;
	private LinearLayout layout;

	private int taskType;
	/**
	 * Counts appeal replies whose replyType matches userType. eachSpray only adds to it and
	 * onActivityResult for request 19 resets it to 0 before reloading; once it reaches 3 the
	 * supplement button and the representation screen are no longer offered.
	 */
	private int supplement = 0;

	public static final int STADU_SAVE_TO = 160;
	public static final int STADU_SAVE_FINISH = 161;
	public static final int STADU_SAVE_FAILED = 162;
	public static final int STATU_PREPARE = 163;
	public static final int STATU_SAVE_CANCEL = 164;
	/**
	 * Current task state, copied from the loaded order or parsed from handler messages 3 and 10;
	 * most show/hide decisions and goFinish read this field rather than the intent's states.
	 */
	private int stateInt;

	private TextView shareContent;
	private TextView remarkContent;
	// 复制
	private TextView copyContent;
	private LinearLayout layoutUploadLink;
	private EditText edit_phone;
	private EditText edit_command;
	private TextView platform;
	private LinearLayout layoutLink;
	private TextView link;

	private String editcommand;

	/**
	 * Countdown values, each decreased by one per second by its own handler message: endTimeSpace
	 * until the task may be started (case 25), endTimeLimit until the submission deadline (case
	 * 24), and remainingTime for flash-sale tasks (case 22).
	 */
	private long endTimeSpace;
	private long endTimeLimit;
	private long remainingTime = 0;

	public static final String KEY_INT_INTENT_FROM_TYPE = "key.intent.from.type";
	/**
	 * Read from the intent extra "fromType", -1 when absent; for commission tasks a value of 1
	 * makes the main button call shareCPSTask instead of saving pictures.
	 */
	private int fromType=0;
	private ClipboardManager clipboardManager;
	private TextView star;
	private TextView way1;

	private TextView pay;

	private Button btn_update;
	private Button btn_Confirm;

	private ListView lv_cps_content;
	private TextView tv_cps_money;

	private CircularProgressBar progressBar;
	private Button btn_end;
	/**
	 * taskId comes only from the intent and is sent with commission, introduction and super-image
	 * requests. id starts from the intent extra "id" but is overwritten by each loaded order and
	 * by claim results, and it is the id sent with claim, submit and close requests.
	 */
	private int taskId;
	private int sourceId;
	private String sourceName;
	/**
	 * Total and completed counts copied by showTime; setBtnState case 0 treats completeTaskNum >=
	 * taskNum as sold out, so 10 of 10 disables the claim button and shows the 已领完 (all taken)
	 * label.
	 */
	private int taskNum = 0;
	private int completeTaskNum = 0;

	private RelativeLayout tv_taskStatu;
	private TextView tv_begined;

	private TextView tv_indent_num;
	private TextView tv_completeTasknum;// 任务完成数

	private TextView tv_link_text;

	private View ll_send_or_share;
	/**
	 * Intent extra "rewenState"; when it equals 1 it replaces states in initViews.
	 */
	private int rewenState;

	private String introduceOrderId;

	private LinearLayout pulishcity_ll;
	private TextView pulishcity_tv;
	private ArrayList<String> selectedImage;
	/**
	 * Source paths of the picked images, kept index-aligned with list and listImageUpload; its
	 * size tells choicephotos how many images already occupy the grid.
	 */
	private ArrayList<String> mSelectedImage = new ArrayList<String>();
	private MyGridView doTashImgs;
	private TextView tv_shili;
	private TextView tv_shili_fen;
	private TextView tv_preview;
	private FrameLayout ll_claim;
	private GridView gv_claim;
	private TextView tv_task_claim;
	private TextView tv_lingqu;
	private TextView tv_link;
	private TextView tv_copy;
	private TextView tv_complaint;
	private TextView task_csp_detail_time;
	private TextView midle1;

	private View ll_beizhu;

	private TextView tv_totalnum;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private BitmapFactory.Options options = new BitmapFactory.Options();
	private Bitmap image;
	/**
	 * Link copied by tv_copy, opened by tv_preview and passed to the share helpers. Each data
	 * setter overwrites it with its task's link, and handler case 10 replaces it with the claim
	 * result for taskType 6 and 8.
	 */
	private String shareLinkHidden = "";

	public static final String SP_NOTIFY_JSF_TX = "sp.otify.jsf.tx";
	private View tv_null_hint;
	private String timeStr;
	private TextView tv_recommend_num;
	private TextView tv_recommend_money;
	private TextView tv_recommend_all;
	private TestListView lv_appeal;
	private List<String> listAppealImages;
	private List<String> listImageUpload;
	private List<String> listImages;
	private List<String> listsumbMitimgList;
	private TextView Audit_text;
	private String message;
	private String wMessage;
	/**
	 * Task state from the intent extra "State"; unlike stateInt it is not updated from loaded
	 * data, and it gates the cancel link, the deadline countdowns and the flash-sale button.
	 */
	private int states;
	private Button btn_register;
	private DialogView savePictrueDialog;
	DialogView saveDialog;
	private EditText uploadLink;
	/**
	 * Drives the verification-code countdown; onDestroy cancels it, and a cancelled
	 * java.util.Timer cannot schedule again.
	 */
	private Timer timer = new Timer();

	/**
	 * Content URIs of pictures saved to the device; SaveHanlder appends each batch and the WeChat
	 * direct share passes them to the timeline-share intent.
	 */
	private ArrayList<Uri> uris = new ArrayList<Uri>();
	private Thread saveThread;
	private SharedPreferencesDB sharedDB;
	private int reportMerchantsNum = 0;
	private String orderId;
	/**
	 * Seconds left on the verification button; it restarts at 61 because updateSeconds decrements
	 * before displaying, so the first label shows 60.
	 */
	private int seconds = 61;
	/**
	 * Path of the image currently being compressed and uploaded; imageUpload advances it through
	 * selectedImage one entry per successful upload.
	 */
	private String uri = null;
	/**
	 * Image URLs handed to ImagePagerActivity by onItemClick; whichever grid was bound last
	 * overwrites it, so all grids using this activity as item listener share this one array.
	 */
	private String[] urls;
	private DialogView dialogView;
	private Dialog dialog;
	/**
	 * Selects the task family in every branch: 69, 88 and 68 for the three social feeds, 90 for
	 * commission tasks, 89 for introduction-fee tasks, and 91 as an extra image-only case in
	 * commitTask.
	 */
	private int categoryid;
	/**
	 * Remote URLs of the screenshots already submitted; the resubmit buttons convert them with
	 * genImgPath and refuse to submit while listImageUpload equals that converted list.
	 */
	private ArrayList<String> originImgs = new ArrayList<String>();
	private View ll_fengchuan_jifei;
	private LinearLayout ll_detail_jieshaofei;
	private TextView tv_more;
	private LinearLayout ll_detail_share_num;// 我的分享人数
	private TextView tv_share_num;
	private TextView tv_yuan_unit;
	private LinearLayout ll_qianggou;
	private int id;
	/**
	 * Lets initLoadedAdapter copy the submitted screenshots into the editable grid only on the
	 * first load, so a reload does not append them a second time.
	 */
	private boolean initLoaded = false;

	public static final String platformXL = "SinaWeibo";
	private final String platformFR = "WechatFavorite";
	public static final String platformWX = "Wechat";
	public static final String platformQZone = "QZone";
	private final String platformWM = "WechatMoments";
	public final String platformQQ = "QQ";
	// 图片用户类型
	private int userType = 0;

	private AuthInfo mAuthInfo;
	private SsoHandler mSsoHandler;
	private Tencent mTencent;

	// 微信任务
	private TaskDetailWeiXinTask taskDetailWeiXinTask;
	// 微博
	private TaskDetailWeiBoTask taskDetailWeiBoTask;
	// QQ任务
	private TaskDetailWeiXinTask taskDetailQQTask;
	private LinearLayout ll_task;

	private Oauth2AccessToken mAccessToken;

	private ExecutorThread executorThread;

	/**
	 * Background thread and its handler for screenshot compression and upload; a new pair is
	 * created per picked batch in imageUpload and quit when the last image finishes, an error
	 * occurs or the progress dialog is cancelled.
	 */
	private HandlerThread uploadThread;
	private Handler uploadHandler;
	/**
	 * True from upload start (handler case 99) until the first uploaded image is placed; while
	 * true, that first result replaces the entry at index instead of being inserted in front of
	 * it.
	 */
	private AtomicBoolean startUpload = new AtomicBoolean(false);

	private WeiboAccount wbaccount;
	private String accountId;

	/**
	 * Set to 1 by hongbao for red-packet tasks (taskType 4) and sent unchanged with every submit
	 * request; it stays 0 for other tasks.
	 */
	private int isEnvelope;

	private LinearLayout ll_share_type;

	private UserInfo mInfo;

	private static final String APPID = "YOUR_QQ_APP_ID";

	// 输入密码对话框
	private Dialog showinputDialog;
	/**
	 * Claim mode from the intent and then from the loaded order: 0 goes through the
	 * resource-number check, 1 is a directed task claimed via getDidiNo(99), and 2 requires a
	 * claim password.
	 */
	private int choose;

	private Context mContext;
	private Myhandler mHandler;
	GestureDetector mGestureDetector;
	private ScrollView scrollView;
	private FrameLayout frameLayout;

	private TaskImageGridUploadedAdapter adapter;
	private TaskImageGridAdapter adapter2;
	private TaskImageGridAdapter adapter4;
	private TaskImageGridAdapter qualificationsAdapter;
	private ReasonAdapter reasonAdapter;

	private TaskDetailPresenter taskDetailPresenter;
	SuperrImageTaskInfo superrImageTaskInfo;
	String produceName;

	private File f;
	private String imageDir;
	private String imageName;

	private boolean task_state;
	/**
	 * Coverage-task price parsed from the third field of the claim result (handler case 10,
	 * taskType 7) and shown by fugairenci.
	 */
	private float fglprice = 0;
	/**
	 * Comma-joined server paths of the uploaded screenshots, rebuilt from listImageUpload after
	 * each change; commitTask trims one trailing comma, so paths "/a.jpg" and "/b.jpg" are sent as
	 * "/a.jpg,/b.jpg".
	 */
	private StringBuffer images = new StringBuffer();
	private int imageCount = 0;
	private List<RedReply> redReplys = new ArrayList<>();
	/**
	 * Grid position the next picked or captured image goes to: changePhotos(int) sets it to the
	 * tapped cell, each uploaded image advances it by one and deleteImage moves it back by one.
	 */
	private int index = 0;
	private int superImageState = 0;
	private final int CLICK_TASK_SUCCEED = -1;
	private final int CLICK_TASK_ERROR = -2;

	private final int GET_CPS_SUCCEED = 29;
	private final int GET_CPS_ERROR = 28;

	/**
	 * Fetches each image source of the merchant HTML over the network, so Html.fromHtml with this
	 * getter may only run off the main thread, as showQianggou does; it returns null on any
	 * failure and otherwise bounds the drawable to its intrinsic width and height.
	 */
	Html.ImageGetter imgGetter = new Html.ImageGetter() {
		@Override
		public Drawable getDrawable(String source) {
			Drawable drawable = null;
			URL url;
			try {
				url = new URL(source);
				InputStream is = url.openStream();
				try {
					drawable = Drawable.createFromStream(is, "src"); // 获取网路图片
				} finally {
					is.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
			return drawable;
		}
	};
	private final int SHAR_SUPER_IMAGE_TASK_SUCCEED = 12;
	private final int SHAR_SUPER_IMAGE_TASK_ERROR = 13;
	private Integer isShar = 1;
	
	/**
	 * Main UI dispatcher: message codes come from background tasks, ExecutorThread calls and
	 * self-posted countdown ticks, and each case updates views on the main thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Codes 12 and 13: 12 re-enables the verification button, 13 disables it and starts a
			// one-second Timer task that counts its label down from 60 through updateSeconds.
			case SHAR_SUPER_IMAGE_TASK_SUCCEED:
				btnIdentify.setEnabled(true);
				break;
			case SHAR_SUPER_IMAGE_TASK_ERROR:
				btnIdentify.setEnabled(false);
				seconds = 61;
				timer.schedule(new TimerTask() {

					@Override
					public void run() {
						updateSeconds(this);
					}
				}, 0, 1000);
				break;
			// Order detail loaded: the ad check runs first, then the payload is cast to the order
			// type of the category. For an invalidated task (intent extra isInvalid) the order is
			// forced to state 6 with its completed count set to its total, so it renders as a
			// finished, fully taken task.
			case 1:
				try {
					ExecutorThread.getExecutorThread().IsAdvertising(handler);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				if (categoryid == 69) {
					weixinEntity = (FriendsOrder) msg.obj;
					if (task_state) {
						weixinEntity.setState(6);
						weixinEntity.setOrderPrice(new BigDecimal(weixinEntity.getConsumePrice()));
						weixinEntity.setCompleteTasknum(weixinEntity.getTaskNum());
					}
					isShar = weixinEntity.getIsShar();
					setWeixinData(weixinEntity);
				} else if (categoryid == 88) {
					weixinEntity = (FriendsOrder) msg.obj;
					if (task_state) {
						weixinEntity.setState(6);
						weixinEntity.setOrderPrice(new BigDecimal(weixinEntity.getConsumePrice()));
						weixinEntity.setCompleteTasknum(weixinEntity.getTaskNum());
					}
					setQQData(weixinEntity);
				} else if (categoryid == 68) {
					weiboEntity = (WeiboOrder) msg.obj;
					if (task_state) {
						weiboEntity.setState(6);
						weiboEntity.setShowprice(weiboEntity.getShowprice());
						weiboEntity.setCompleteTasknum(weiboEntity.getTaskNum());
					}
					setWeiboData(weiboEntity);
				}
				// Shared tail for all three categories: hide the empty hint and spinner, hide the
				// actions when the viewer published the task, show the content and clear the
				// stored "number" preference.
				tv_null_hint.setVisibility(View.GONE);
				showDetailBtn();
				progressBar.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				sharedDB.setString("number", "");
				break;
			// Load failed: the content stays hidden and only the empty-state hint is shown.
			case 2:
				progressBar.setVisibility(View.GONE);
				layout.setVisibility(View.GONE);
				tv_null_hint.setVisibility(View.VISIBLE);
				break;
			// State change reported as a numeric string, which must parse as an int. A negative
			// state hides the action buttons, otherwise setBtnState redraws for the current
			// taskType with no order id; the cancel link is hidden in both cases.
			case 3:
				tv_Release.setVisibility(View.GONE);
				layoutUpload.setVisibility(View.GONE);
				layoutUploaded.setVisibility(View.GONE);
				stateInt = Integer.parseInt((String) msg.obj);
				if (categoryid == 69) {
					weixinEntity.setState(stateInt);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}
				}
				if (categoryid == 88) {
					weixinEntity.setState(stateInt);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}

				} else if (categoryid == 68) {
					weiboEntity.setState(stateInt);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}
				}
				task_cancel_tv.setVisibility(View.GONE);
				break;
			// Replaces the image at index with the newly uploaded one: the old entries at index
			// are removed from the three parallel lists, then the URL-decoded local file URI, the
			// returned server path and the source uri are inserted at that position. images is
			// rebuilt from listImageUpload, e.g. "/a" and "/b" give "/a,/b"; it is never empty
			// here because one path was just added.
			case 4:
				if (index <= list.size() - 1)
					list.remove(index);
				if (listImageUpload.size() > 0
						&& index <= listImageUpload.size() - 1)
					listImageUpload.remove(index);
				if (mSelectedImage.size() > 0
						&& index <= mSelectedImage.size() - 1)
					mSelectedImage.remove(index);
				try {
					LogUtil.d("imageLoader", "Add " + index
							+ f.toString());
					list.add(
							index,
							URLDecoder
									.decode(Uri.fromFile(f).toString(),
											"UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				listImageUpload.add(index, (String) msg.obj);
				mSelectedImage.add(index, uri);
				images.delete(0, images.length());
				for (int i = 0; i < listImageUpload.size(); i++) {
					images.append(listImageUpload.get(i)).append(",");
				}
				images.deleteCharAt(images.length() - 1).toString();
				imageCount++;
				setImage(adapter);
				break;

			case 5:
				setResult(RESULT_OK);
				finish();
				break;

			case 6:
				savePictrueDialog.setMessage("第" + msg.obj + "张图片保存完成");
				break;
			// Answer of the claim-source check: "2" asks for the claim password, "1" opens the
			// resource picker whose choice returns as request 9, and "0" opens the login-method
			// dialog so an account is bound first.
			case 8:
				if (msg.obj.equals("2")) {
					showcommanddialog();
				} else if (msg.obj.equals("1")) {
					Intent mintent = new Intent(TaskDetailActivity.this,
							ActivitySelectClaimResource.class);
					mintent.putExtra("categoryid", "" + categoryid);
					startActivityForResult(mintent, 9);
				} else if (msg.obj.equals("0")) {
					showinputPassdialog(TaskDetailActivity.this);
				}
				break;
			case 9:
				if (msg.obj != null && msg.obj.equals("-1")) {
				}
				break;
			// Claim succeeded. msg.obj is a comma list whose first two fields are the new state
			// and the order id, e.g. "1,345" sets stateInt 1 and id 345; further fields depend on
			// taskType. The time label, status row and cancel link are switched before the
			// per-category update.
			case 10:
				setResult(RESULT_OK);
				String strid = (String) msg.obj;
				LogUtil.d("strid  : " + strid);
				String taskid[] = strid.split("\\,");
				id = Integer.parseInt(taskid[1]);
				Log.d("taskDetal", "strid:" + strid + "  id:" + id);
				stateInt = Integer.parseInt(taskid[0]);
				LogUtil.d("stateInt  : " + stateInt);
				tv_begined.setVisibility(View.GONE);
				time.setText(timeStr);
				tv_taskStatu.setVisibility(View.VISIBLE);
				task_cancel_tv.setVisibility(View.VISIBLE);
				if (categoryid == 69) {
					weixinEntity.setId(id);
					// Coverage task: the third field is the price, e.g. "1,345,0.5" sets fglprice
					// 0.5. The break leaves the whole switch, so neither setBtnState nor the share
					// or save step below runs in this case.
					if (taskType == 7) {
						LogUtils.logd("cae 10 taskType == 7 ");
						fglprice = Float.parseFloat(taskid[2]);
						weixinEntity.setState(stateInt);
						setWeixinData(weixinEntity);
						break;
					} else if (taskType == 8) {
						weixinEntity.setShareLink(taskid[2]);
						link.setText(taskid[2]);
						weixinEntity
								.setShareLinkHidden(taskid[2] + taskid[3]);
						if (taskid.length>4) {
							weixinEntity	.setQrCodeUrl(taskid[4]);
						}
						LogUtil.d("weixinEntity  getShareLinkHidden: "
								+ weixinEntity.getShareLinkHidden());
					}
					weixinEntity.setState(stateInt);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}
				}
				if (categoryid == 88) {
					weixinEntity.setState(stateInt);
					weixinEntity.setId(id);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}
				} else if (categoryid == 68) {
					weiboEntity.setState(stateInt);
					weiboEntity.setId(id);
					if(stateInt<0){
						detailBtn.setVisibility(View.GONE);
						btn_update.setVisibility(View.GONE);
					}else{
						setBtnState(stateInt, taskType, "");
					}
				}

				// After claiming, effect-billed tasks share at once, using field 2 as the shared
				// link when it exists; other tasks first save their pictures and SaveHanlder
				// handles the save result.
				if (taskType == 6 || taskType==8) {
					if (taskid.length>=3) {
						shareLinkHidden = taskid[2];
					}
					oneKeyShare();
				} else {
					savepictures();
				}
				break;

			// Confirmed claim-password dialog: choose 0 re-runs the source-number check and choose
			// 1 fetches the task detail, both reporting to this handler.
			case 11:
				dialog.dismiss();
				if (choose == 0) {
					try {
						new findSourceNumTask(TaskDetailActivity.this,
								categoryid, "", "", "", handler)
								.execute("http://android.app.example/redSkinTaskAction/findSourceNum.do");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (choose == 1) {
					try {
						new TaskDetailTask(TaskDetailActivity.this, "" + id,
								categoryid, choose, handler, taskType).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 15:
				LogUtil.d("msg.obj  口令正确" + msg.obj);
				Intent mintent1 = new Intent(TaskDetailActivity.this,
						ActivitySelectClaimResource.class);
				mintent1.putExtra("categoryid", "" + categoryid);
				startActivityForResult(mintent1, 9);
				break;
			// Runs the payment-order check with code 97, which mHandler treats as a claim without
			// a chosen resource.
			case 16:
				getDidiNo(97);
				break;

			// Flash-sale countdown: remainingTime is decremented before the test, so starting from
			// 3 the label shows 2 and 1, and on the third tick the claim button is enabled and the
			// started label replaces the status row.
			case 22:
				remainingTime--;
				if (remainingTime > 0) {
					time.setText(Tools.downTime(remainingTime));
					sendEmptyMessageDelayed(22, 1000);
				} else {
					detailBtn.setBackgroundResource(R.drawable.btn_detail_selector);
					detailBtn.setEnabled(true);
					tv_begined.setVisibility(View.VISIBLE);
					tv_taskStatu.setVisibility(View.GONE);
				}
				break;
			case 23:
				ToastUtil.show(TaskDetailActivity.this, (String) msg.obj);
				break;
			// Submission-deadline countdown: hidden for effect-billed tasks, otherwise it shows
			// endTimeLimit and re-posts itself until the value 0 has been shown, so 2 shows 2, 1
			// and 0 and then stops.
			case 24:
				if (taskType == 6 || taskType == 8) {
					tv_Release.setVisibility(View.GONE);
				} else if (endTimeLimit >= 0) {
					tv_Release.setText(Tools.endTimeLimit(endTimeLimit));
					endTimeLimit--;
					sendEmptyMessageDelayed(24, 1000);
				}
				break;
				
			// Start-time countdown: while endTimeSpace is not negative the label counts down and
			// the detail button stays disabled; the first tick after it falls below 0 enables the
			// button and stops re-posting.
			case 25:
				if (endTimeSpace >= 0) {
					tv_Release.setText(Tools.endTimeLimit("任务开始时间剩余：",	endTimeSpace));
					endTimeSpace--;
					sendEmptyMessageDelayed(25, 1000);
					detailBtn.setEnabled(false);
					detailBtn.setBackgroundResource(R.drawable.bg_enablefalse);
				}else {
					detailBtn.setEnabled(true);
					detailBtn.setBackgroundResource(R.drawable.btn_detail_selector);
				}
				break;

			case STADU_SAVE_FINISH:
				savePictrueDialog.dismiss();
				ToastUtil.show(TaskDetailActivity.this, "保存图片完成");
				break;
			case STADU_SAVE_FAILED:
				savePictrueDialog.dismiss();
				ToastUtil.show(TaskDetailActivity.this, "保存图片失败");
				break;

			// Codes 29 and 28 are the success and error codes handed to getCPSDetail; success
			// fills the commission layout after the ad check.
			case GET_CPS_SUCCEED:
				tv_null_hint.setVisibility(View.GONE);
				try {
					ExecutorThread.getExecutorThread().IsAdvertising(handler);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				CPSTaskDetailBean cpsTaskData =(CPSTaskDetailBean) msg.obj;
				setCPSTaskData(cpsTaskData);
				progressBar.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				break;
			case GET_CPS_ERROR:
				progressBar.setVisibility(View.GONE);
				layout.setVisibility(View.GONE);
				tv_null_hint.setVisibility(View.VISIBLE);
				break;
			// A task click succeeded (code -1): the presenter reloads the whole detail.
			case CLICK_TASK_SUCCEED:
				taskDetailPresenter.getData();
				break;
			case CLICK_TASK_ERROR:
				ToastUtil.show(mContext, msg.obj+"");
				break;
			// Commission task shared through the server (code 34 from shareCPSDetail): picture
			// tasks with a bound picture grid save their pictures to the device, the rest open the
			// link share popup.
			case SHARE_CPS_SUCCEED:
				setResult(RESULT_OK);
				if (adapter4 != null) {
					saveDialog = new DialogView(TaskDetailActivity.this);
					saveDialog.show();
					saveDialog.setMessage(R.string.text_loading);
					saveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							if (saveThread != null) {
								ToastUtil.show(mContext, "保存取消！");
								saveThread.isInterrupted();
								isSave = false;
							}
						}
					});
					ViewUits.saveCPSPicture(listImages, isSave, TaskDetailActivity.this, saveHanlder);
				} else {
					sharePop(shareLinkHidden, shareLinkHidden);
				}
				break;
			case SHARE_CPS_ERROR:
				ToastUtil.show(mContext, "" + msg.obj);
				break;
			// Codes 85 and 86 answer the ad check: 85 carries the ad URL shown above the scroll
			// view, 86 hides the ad frame.
			case 85:
				ViewUits.showAdView(mContext, frameLayout, scrollView, "" + msg.obj);
				break;
			case 86:
				LogUtil.d("ViewUits.showAdView   advertisin_false");
				frameLayout.setVisibility(View.GONE);
				break;
			// Upload finished or aborted: clears the replace flag, closes the progress dialog and
			// lets setImage put back the add-image cell.
			case 98:
				startUpload.set(false);
				if (dialogView != null) {
					dialogView.dismiss();
				}
				setImage(adapter);
				break;
			// Upload started: drops the trailing add-image cell, which is present only while the
			// grid is below Constant.maxImgNum, sets the replace flag for the first result and
			// shows a progress dialog whose cancel quits the upload thread.
			case 99:
				if (list.size() < Constant.maxImgNum)
					list.remove(list.size() - 1);
				startUpload.set(true);
				dialogView = new DialogView(TaskDetailActivity.this);
				dialogView
						.setOnCancelListener(new DialogInterface.OnCancelListener() {

							@Override
							public void onCancel(DialogInterface dialog) {
								if (uploadThread != null
										&& uploadThread.isAlive()) {
									uploadThread.quit();
									setImage(adapter);
								}
							}
						});
				dialogView.show();
				dialogView.setMessage("开始上传图片");
				break;
			// Progress: msg.obj is the 0-based position within the picked batch, so 0 is shown as
			// image 1.
			case 100:
				adapter.notifyDataSetChanged();
				dialogView.setMessage("第" + (1 + (int) msg.obj) + "张图片上传完成");
				break;
			case 101:
				tv_null_hint.setVisibility(View.GONE);
				progressBar.setVisibility(View.GONE);
				layout.setVisibility(View.VISIBLE);
				IntroduceObjectInfo intObject=(IntroduceObjectInfo) msg.obj;
				setIntroduceData(intObject);
				break;
			case 102:
				ViewUits.ShowRecommend2(mContext,TaskDetailActivity.this);
				break;
			case 103:
				ToastUtil.show(mContext, "" + msg.obj);
				startActivityForResult(new Intent(TaskDetailActivity.this,RecommendDialogActivity.class), 10098);
				break;
			// Code 104 shares the link in msg.obj to WeChat Moments with the introduction product
			// name as share text and title.
			case 104:
				initOnekeyShare1(ShareType.WEXIN,""+msg .obj, produceName, "", produceName);
				
				break;
			case 105:
				ToastUtil.show(mContext, "" + msg.obj);
				break;
			// Prepares the save-progress dialog; cancelling it only posts STATU_SAVE_CANCEL, which
			// shows a toast.
			case STATU_PREPARE :
				savePictrueDialog = new DialogView(TaskDetailActivity.this);
				savePictrueDialog.show();
				savePictrueDialog.setMessage(R.string.text_loading);
				savePictrueDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					
					@Override
					public void onCancel(DialogInterface dialog) {
						handler.sendEmptyMessage(STATU_SAVE_CANCEL);
					}
				});
				break;
			case STATU_SAVE_CANCEL :
				ToastUtil.show(TaskDetailActivity.this, "取消保存图片");
				break;
			// Like case 8, but msg.obj is a Pair so the "0" answer can bind the account of the
			// category id carried in its second element.
			case 2008 :
				@SuppressWarnings("unchecked")
				Pair<String,Integer> pair = (Pair<String, Integer>) msg.obj;
				String s = pair.first;
				int cId = pair.second;
				if (TextUtils.equals("2", s)) {
					showcommanddialog();
				} else if (TextUtils.equals("1", s)) {
					Intent mintent = new Intent(TaskDetailActivity.this,
							ActivitySelectClaimResource.class);
					mintent.putExtra("categoryid", "" + categoryid);
					startActivityForResult(mintent, 9);
				}  else if (TextUtils.equals("0", s)) {
					bindSouce(cId);
				}
				break;
			}
		}
	};
	
	/**
	 * Receives the QQ profile (what 0) from the listener in updateUserInfo; when the JSON has a
	 * nickname it fills qqlogininfo with the session's open id and profile fields and starts
	 * QQBindTask, and JSON errors are only printed.
	 */
	Handler qqHandler =new  Handler(){
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				JSONObject response = (JSONObject) msg.obj;
				if (response.has("nickname")) {
					response.toString().replace(",","\n");
					qqlogininfo.setOpenid(mTencent.getOpenId());
					try {
						qqlogininfo.setNickname(response.getString("nickname").toString());
						qqlogininfo.setGender(response.getString("gender").toString());
						qqlogininfo.setProvince(response.getString("province").toString());
						qqlogininfo.setCity(response.getString("city").toString());
						qqlogininfo.setFigureurl(response.getString("figureurl_qq_1").toString());
						qqlogininfo.setAppType("2");
						qqlogininfo.setAccountId(sharedDB.getString("accountId", ""));
						new QQBindTask(TaskDetailActivity.this, qqlogininfo.getOpenid(),qqlogininfo.getNickname(), qqlogininfo.getGender(), 
								qqlogininfo.getProvince(), qqlogininfo.getCity(), qqlogininfo.getFigureurl(), "2", 
								qqlogininfo.getAccountId(), mHandler).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
				}
			}
		}
	};
    /**
     * QQ login listener: once BaseUiListener has rejected null or empty answers, it stores the
     * token and open id and then requests the user profile.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            initOpenidAndToken(values);
            updateUserInfo();
            updateLoginButton();
        }
    };
	InputPassDialogListener passDialogListener=new InputPassDialogListener();
	
	private final int SHARE_CPS_SUCCEED = 34;
	private final int SHARE_CPS_ERROR = 35;
	
	private boolean isSave = true;
	
	SaveHanlder saveHanlder =new SaveHanlder();
	EditText[] et_intention_name_tel = new EditText[2];
	/**
	 * Fling thresholds: a rightward horizontal move of more than 200 px closes the screen, and
	 * minVelocity 0 accepts any speed.
	 */
	private int verticalMinDistance = 200;
	private int minVelocity = 0;

    
    /**
     * Base for Tencent SDK listeners: a null or empty JSON answer shows a login-failure dialog,
     * anything else goes to doComplete, which subclasses override; errors and cancels are ignored.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
        	if (null ==response) {
        		showResultDialog(TaskDetailActivity.this, "返回为空", "登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            LogUtil.e("JSONObject",jsonResponse.toString());
            if (null != jsonResponse && jsonResponse.length() == 0) {
                showResultDialog(TaskDetailActivity.this, "返回为空", "登录失败");
                return;
            }
            doComplete((JSONObject)response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
        }

        @Override
        public void onCancel() {

        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_detail);
		// The root layout forwards touches to the gesture detector so a rightward fling closes the
		// screen.
		findViewById(R.id.rl_root).setOnTouchListener(this);
        mGestureDetector=new GestureDetector(this, this);
		mContext = this;
		executorThread = ExecutorThread.getExecutorThread();
		// The presenter is created and asked for data before initViews binds the views and reads
		// the intent; its view callbacks touch those views and fields, so they must not be
		// delivered before onCreate has finished.
		taskDetailPresenter = new TaskDetailPresenter(this, this);
		taskDetailPresenter.getData();
		sharedDB = SharedPreferencesDB.getInstance(this);
		accountId = sharedDB.getString("accountId", "");
		initViews();
		mHandler = new Myhandler();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// The Weibo SSO and Tencent clients are built here because bindSouce and the login dialog
		// use them, and onActivityResult forwards results to the SSO handler.
		mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.redirect.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		mSsoHandler = new SsoHandler(TaskDetailActivity.this,
				mAuthInfo);
		if (mTencent == null) {
			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
					TaskDetailActivity.this);
		}
		// Global limit for the screenshot grid: with 9, setImage keeps the add-image cell while
		// fewer than 9 items are present, so at most 9 images can be held.
		Constant.maxImgNum = 9;
	}


	/**
	 * 延迟重新发送验证码
	 *
	 * @param task
	 *            重新发送验证码
	 */
	protected void updateSeconds(final TimerTask task) {
		// Called on the Timer thread, so the label change is posted to the UI thread. seconds is
		// decremented before display; on reaching 0 the button is restored and only this TimerTask
		// is cancelled, leaving the Timer for the next countdown.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				btnIdentify.setText((--seconds) + getString(R.string.btn_seconds));
				if (seconds == 0) {
					btnIdentify.setEnabled(true);
					btnIdentify.setText(R.string.btn_get_identify);
					task.cancel();
				}
			}
		});
	}

	private void setClaim(List<String> imags) {

			// Hides the claimant strip together with its more link and divider.
			ll_claim.setVisibility(View.GONE);
			findViewById(R.id.tv_claim_more).setVisibility(View.GONE);
			findViewById(R.id.claim_line).setVisibility(View.GONE);


	}




	private void initViews() {

		// Binds views and listeners and reads the intent extras that every later branch depends on
		// (categoryid, choose, states, id, taskId), so it must run before any data callback.
		findViewById(R.id.btn_my_recommend).setOnClickListener(this);

		qualifications_gv = (MyGridView) findViewById(R.id.qualifications_gv);
		ll_detail_jieshaofei=(LinearLayout)findViewById(R.id.ll_detail_jieshaofei);
		tv_cps_money = (TextView)findViewById(R.id.tv_cps_money);
		tv_indent_num = (TextView)findViewById(R.id.tv_indent_num);
		task_csp_detail_time = (TextView)findViewById(R.id.task_csp_detail_time);
		lv_cps_content = (ListView) findViewById(R.id.lv_cps_content);
		ll_send_or_share=findViewById(R.id.ll_send_or_share);
		ll_fengchuan_jifei=findViewById(R.id.ll_fengchuan_jifei);
		ll_beizhu=findViewById(R.id.ll_beizhu);
		findViewById(R.id.btn_share).setOnClickListener(this);
		ll_claim = (FrameLayout)findViewById(R.id.ll_claim);
		ll_claim.setOnClickListener(this);
		gv_claim = (GridView)findViewById(R.id.gv_claim);
		tv_task_claim = (TextView) findViewById(R.id.tv_task_claim);
		ll_share_type = (LinearLayout)findViewById(R.id.ll_share_type);
		ll_detail_share_num =  (LinearLayout)findViewById(R.id.ll_detail_share_num);
		tv_share_num = (TextView)findViewById(R.id.tv_share_num);
		ll_task =  (LinearLayout)findViewById(R.id.ll_task);
		tv_complaint =  (TextView)findViewById(R.id.tv_complaint);
		tv_recommend_money =  (TextView)findViewById(R.id.tv_recommend_money);
		tv_recommend_num=  (TextView)findViewById(R.id.tv_recommend_num);
		tv_recommend_all=  (TextView)findViewById(R.id.tv_recommend_all);
		tv_recommend_all.setOnClickListener(this);
		tv_complaint.setOnClickListener(this);
		btn_update = (Button)findViewById(R.id.btn_update);
		btn_update.setOnClickListener(this);
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		scrollView = (ScrollView)findViewById(R.id.scrollView);
		tv_null_hint = findViewById(R.id.tv_null_hint);
		lv_appeal = (TestListView)findViewById(R.id.lv_appeal);
		reasonAdapter = new ReasonAdapter(redReplys, mContext);
		lv_appeal.setAdapter(reasonAdapter);
		tv_lingqu = (TextView)findViewById(R.id.tv_lingqu);
		tv_Release = (TextView)findViewById(R.id.tv_Release);
		tv_totalnum = (TextView)findViewById(R.id.tv_totalnum);
		tv_more = (TextView)findViewById(R.id.tv_more);
		tv_more.setOnClickListener(this);
		pulishcity_tv = (TextView)findViewById(R.id.pulishcity_tv);
		list_task_receive = (NoScrollListview)findViewById(R.id.list_task_receive);//领取列表
		llreceive = (LinearLayout) findViewById(R.id.llreceive);//领取容器
		tv_begined = (TextView) findViewById(R.id.tv_begined);
		tv_taskStatu = (RelativeLayout)findViewById(R.id.tv_taskStatu);
		btn_resupplement = (Button)findViewById(R.id.btn_resupplement);
		tv_shili = (TextView)findViewById(R.id.tv_shili);
		tv_shili_fen = (TextView)findViewById(R.id.tv_shili_fen);
		btn_resupplement.setOnClickListener(this);
		pulishcity_ll = (LinearLayout) findViewById(R.id.pulishcity_ll);
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		Intent intent = getIntent();
		// Missing extras fall back to -1 for fromType and taskId and to 0 for id, rewenState,
		// categoryid and choose.
		fromType = intent.getIntExtra("fromType", -1);
		taskId = intent.getIntExtra("taskId", -1);
		id = intent.getIntExtra("id", 0);
		// Reads through getExtras(), so the launching intent must carry an extras bundle; the
		// isInvalid read below has the same requirement.
		states = intent.getExtras().getInt("State");
		rewenState = intent.getIntExtra("rewenState", 0);
		if (rewenState==1){
			states = rewenState;
		}
		categoryid = getIntent().getIntExtra("categoryid", 0);
		choose = getIntent().getIntExtra("choose", 0);
		// isInvalid marks a task that handler case 1 then renders as finished.
		task_state = getIntent().getExtras().getBoolean("isInvalid",false);
		userType =getIntent().getIntExtra("userType", userType);
		listImageUpload = new ArrayList<String>();
		// 文本加下划线

		task_cancel_tv = (TextView) findViewById(R.id.task_cancel_tv);
		task_cancel_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		task_cancel_tv.getPaint().setAntiAlias(true);//抗锯齿

		back = (ImageView) findViewById(R.id.btn_back);
		taskImgs = (MyGridView) findViewById(R.id.task_img_grid);
		btn_commitAgain = (Button) findViewById(R.id.btn_commitAgain);
		btn_commitAgain.setOnClickListener(this);
		task_uploaded_one = (TextView) findViewById(R.id.task_uploaded_one);
		task_uploaded_two = (TextView) findViewById(R.id.task_uploaded_two);
		uploadedImgs = (MyGridView) findViewById(R.id.task_img_grid_uploaded);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		layout = (LinearLayout) findViewById(R.id.layout_task_content);
		layoutLink = (LinearLayout) findViewById(R.id.layout_task_detail_link);// 链接
		layoutRepresentation = (LinearLayout) findViewById(R.id.layout_task_representation);
		layoutUpload = (LinearLayout) findViewById(R.id.layout_task_upload);
		layoutUploaded = (LinearLayout) findViewById(R.id.layout_task_uploaded);
		layoutUploadLink = (LinearLayout) findViewById(R.id.layout_task_upload_link);
		lq_ll = (LinearLayout) findViewById(R.id.lq_ll);
		lltbz = (LinearLayout) findViewById(R.id.lltbz);
		lltReason = (LinearLayout) findViewById(R.id.lltReason);
    	uploadLink = (EditText) findViewById(R.id.task_upload_link);
		tv_completeTasknum = (TextView)findViewById(R.id.tv_completeTasknum);
		tv_taskNum = (TextView)findViewById(R.id.tv_taskNum);
		platform = (TextView) findViewById(R.id.task_detail_platform);
		midle1 = (TextView) findViewById(R.id.midle1);
		type = (TextView) findViewById(R.id.task_detail_type);
		Encryption = (TextView) findViewById(R.id.task_detail_Encryption);
		passReason = (TextView) findViewById(R.id.passReason);
		link = (TextView) findViewById(R.id.task_detail_link);
		tv_link_text = (TextView) findViewById(R.id.tv_link_text);
		tv_image_text_one = (TextView) findViewById(R.id.tv_image_text_one);
		tv_image_text_two = (TextView) findViewById(R.id.tv_image_text_two);
		tv_link = (TextView) findViewById(R.id.tv_link);
		title = (TextView) findViewById(R.id.task_detail_title);
		time = (TextView) findViewById(R.id.task_detail_time);
		pay = (TextView) findViewById(R.id.task_detail_pay);
		tv_yuan_unit = (TextView) findViewById(R.id.tv_yuan_unit);
		state = (TextView) findViewById(R.id.task_detail_state);
		shareText_one = (TextView) findViewById(R.id.send_or_share_text_one);
		share_text_two = (TextView) findViewById(R.id.send_or_share_text_two);
		shareContent = (TextView) findViewById(R.id.send_or_share_content);
		copyContent = (TextView) findViewById(R.id.copy_content);
		remarkContent = (TextView) findViewById(R.id.remark_content);
		noClaim = (TextView) findViewById(R.id.task_detail_no_claim);
		stateText = (TextView) findViewById(R.id.task_state_text);
		Audit_text = (TextView) findViewById(R.id.Audit_text);
		representation = (TextView) findViewById(R.id.task_representation);
		star = (TextView) findViewById(R.id.task_detail_star);
		tv_preview = (TextView) findViewById(R.id.tv_preview);
		tv_copy = (TextView) findViewById(R.id.tv_copy);
		detailBtn = (Button) findViewById(R.id.task_detail_btn);
		isRandom_tv = (TextView) findViewById(R.id.isRandom_tv);
		isRandom1_tv = (TextView) findViewById(R.id.isRandom1_tv);
		representationBtn = (TextView) findViewById(R.id.task_representation_btn);
		representationBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		representationBtn.getPaint().setAntiAlias(true);//抗锯齿
		btn_end = (Button) findViewById(R.id.btn_end);
		btn_AgainAudit = (Button) findViewById(R.id.btn_AgainAudit);

		ll_order_type = findViewById(R.id.ll_order_type);
		tv_oder_type = (TextView)findViewById(R.id.tv_oder_type);
		noClaim.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


		tv_preview.setOnClickListener(this);
		tv_copy.setOnClickListener(this);
		back.setOnClickListener(this);
		detailBtn.setOnClickListener(this);
		copyContent.setOnClickListener(this);
		noClaim.setOnClickListener(this);
		representationBtn.setOnClickListener(this);
		btn_end.setOnClickListener(this);
		task_cancel_tv.setOnClickListener(this);
		btn_AgainAudit.setOnClickListener(this);
		tv_shili.setOnClickListener(this);
		tv_shili_fen.setOnClickListener(this);
		setPlatfrom();
		link.setOnClickListener(this);
		findViewById(R.id.tv_tsall).setOnClickListener(this);
		layout.setVisibility(View.GONE);
		// Starts the grid with only the add-image sentinel, which setImage and the upload code
		// look for as the last entry.
		list.add("R.drawable.img_add");
		adapter = new TaskImageGridUploadedAdapter(this, list, this, this);

		// Weibo tasks use a different grid view for screenshots; the same upload adapter is bound
		// to whichever is chosen.
		if ( categoryid == 68) {
			doTashImgs = (MyGridView) findViewById(R.id.wbtask_img_grid_upload);
		} else {
			doTashImgs = (MyGridView) findViewById(R.id.task_img_grid_upload);
		}
        findViewById(R.id.rl_jsf_ntf).setVisibility(View.GONE);
        // Introduction-fee tasks show an explanation overlay once: the flag sp.otify.jsf.tx in the
        // "notify" preferences is written only when the user confirms, and the explanation link
        // reopens the overlay without touching the flag.
        if (categoryid == 89){
			// 首次进入时显示说明遮罩，点击确定后记住已提示
			SharedPreferences sp = getSharedPreferences("notify",Context.MODE_PRIVATE);
			boolean isNotyfy = sp.getBoolean("sp.otify.jsf.tx",false);
			if (!isNotyfy){
				final View mask = findViewById(R.id.rl_jsf_ntf);
				mask.setVisibility(View.VISIBLE);
				findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mask.setVisibility(View.GONE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putBoolean("sp.otify.jsf.tx",true);
						editor.commit();
					}
				});
			}
			View tv_shuoming = findViewById(R.id.tv_shuoming);
			tv_shuoming.setVisibility(View.VISIBLE);
			tv_shuoming.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final View mask = findViewById(R.id.rl_jsf_ntf);
					mask.setVisibility(View.VISIBLE);
					findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mask.setVisibility(View.GONE);
						}
					});
				}
			});
        }
        doTashImgs.setAdapter(adapter);
	}

	/**
	 * Sets the platform label from categoryid, leaving it empty for other categories. The tv_shili
	 * and tv_shili_fen click handlers search this text to pick an example image, so the labels and
	 * those checks must change together.
	 */
	private void setPlatfrom() {
		StringBuilder builder = new StringBuilder();
		switch (categoryid) {
			case 69:
				builder.append("微信朋友圈");
				break;
			case 88:
				builder.append("QQ空间");
				break;
			case 68:
				builder.append("新浪微博");
				break;
		}
		platform.setText(builder.toString());
	}

	/**
	 * Fetches detail data per category with the spinner shown: commission tasks report with codes
	 * 29 and 28, introduction tasks through getFindIntroduce, and the three social categories
	 * through their own requests, all reporting to the main handler.
	 */
	private void getData() {
		progressBar.setVisibility(View.VISIBLE);
		layout.setVisibility(View.GONE);
		LogUtil.d("categoryid" + categoryid);
		LogUtil.d("fromType" + fromType);
		if (categoryid == 90) {
			Map<String,String> parms = new HashMap<String,String>();
			parms.put("accountId", accountId);
			parms.put("taskId",""+taskId);
			parms.put("type",""+fromType);
			executorThread.getCPSDetail(parms, 29, 28, handler);
		} else if (categoryid == 89) {
			Map<String,String> parms = new HashMap<String,String>();
			parms.put("accountId", accountId);
			parms.put("taskId",""+taskId);
			parms.put("type",""+fromType);
			executorThread.getFindIntroduce(parms, handler);
		}
		else {
			try {
				if (categoryid==69) {
					Map<String,String> parms = new HashMap<String,String>();
					parms.put("accid", String.valueOf(accountId));
					parms.put("id", String.valueOf(id));
					parms.put("choose", String.valueOf(choose));
					parms.put("categoryid", String.valueOf(categoryid));
					parms.put("state", String.valueOf(states));
					parms.put("applalType", String.valueOf(0));
					executorThread.getWeiXinDetail(parms, handler);
				} else if (categoryid==88) {
					// QQ parameters are positional: account id, order id, choose, category, state
					// and a fixed 0, the same values the WeChat request sends as named map
					// entries.
					String[] params = new String[] { String.valueOf(accountId), String.valueOf(id),
							String.valueOf(choose), String.valueOf(categoryid),
							String.valueOf(states),String.valueOf(0)};
					taskDetailQQTask = new TaskDetailWeiXinTask(handler, mContext);
					taskDetailQQTask.executeOnExecutor(
							Executors.newCachedThreadPool(), params);
				} else if (categoryid==68) {
					taskDetailWeiBoTask = new TaskDetailWeiBoTask(
							this, id + "", choose, categoryid + "", states,
							0, handler);
					taskDetailWeiBoTask.executeOnExecutor(
							Executors.newCachedThreadPool(), new Void[0]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	/**
	 * 显示CPS任务详情
	 * @param cpsTaskData
     */
	@Override
	public void setCPSTaskData(CPSTaskDetailBean cpsTaskData) {
		/*******************************************************
		 **************cps任务/分享图隐藏************
		 *********************************************************/
		taskImgs.setVisibility(View.GONE);
		// shareType 0 is a picture-sharing task: the picture grid appears only if listImages was
		// filled before this call, and the link, copy and preview controls are hidden; any other
		// type shows the product link with its copy button.
		if(cpsTaskData.getShareType() == 0){
			tv_link.setText("分享图片");
			if(listImages!=null&&listImages.size()!=0){
				taskImgs.setVisibility(View.VISIBLE);
				adapter4 = new TaskImageGridAdapter(this, listImages);
				urls = listImages.toArray(new String[0]);
				taskImgs.setAdapter(adapter4);
				taskImgs.setOnItemClickListener(this);
			}
			link.setVisibility(View.GONE);
			findViewById(R.id.tv_copy).setVisibility(View.GONE);//复制隐藏
			findViewById(R.id.tv_preview).setVisibility(View.GONE);//预览隐藏
		}else{
			tv_link.setText("商品链接：");
			link.setText(cpsTaskData.getTaskLink());
			findViewById(R.id.tv_copy).setVisibility(View.VISIBLE);
		}
		tv_indent_num.setText(cpsTaskData.getBatchOrderNum()+"人次");
		Button tv_cps_task_detail_btn = (Button) findViewById(R.id.tv_cps_task_detail_btn);
		tv_cps_task_detail_btn.setOnClickListener(this);
        if(fromType==1){
            tv_cps_task_detail_btn.setText("推荐给好友");
        }else {
            tv_cps_task_detail_btn.setText("推荐给好友");
        }
		/***********************************************
		 * ***************商家资质*******************************
		 * **********************************************/
		findViewById(R.id.rl_jsf_sjzz).setVisibility(View.GONE);//隐藏布局
		final TextView tv_jsf_sjzz = (TextView) findViewById(R.id.tv_jsf_sjzz);

		if (cpsTaskData.getBusinessQualificationsState()==1) {
			tv_jsf_sjzz.setText("商家资质: 已审核");
		}else{
			tv_jsf_sjzz.setText("商家资质: 未上传");
		}

		findViewById(R.id.tv_cps_platform).setVisibility(View.VISIBLE);
		findViewById(R.id.fl_cps).setVisibility(View.VISIBLE);
		findViewById(R.id.ll_task).setVisibility(View.GONE);
		findViewById(R.id.ll_share_type).setVisibility(View.GONE);
		time.setVisibility(View.GONE);
		task_csp_detail_time.setVisibility(View.GONE);
		title.setText(cpsTaskData.getTaskTitle());
		state.setText("[按销量计费]");
		task_csp_detail_time.setText(cpsTaskData.getRemainingTime());

		setBatchUserName(cpsTaskData.getBatchUserName());

		// Text and colour arrays are parallel, one colour per segment, so the amount in the middle
		// is drawn in red 0xFFDF2321 between grey 0xFF333333 labels.
		String[] str1 = { "收益合计：", cpsTaskData.getIncordPrice()+"", "元" };
		int[] color1 = { 0xFF333333, 0xFFDF2321, 0xFF333333 };
		StringUtil.setSpannableString(str1, color1, tv_cps_money);

		String[] str = { cpsTaskData.getYjTaskPrice()+"", "/笔" };
		int[] color = { 0xFFDF2321, 0xFF333333 };
		StringUtil.setSpannableString(str, color, pay);
		tv_yuan_unit.setVisibility(View.GONE);
		tv_lingqu.setText("订单消耗：");
		lq_ll.setVisibility(View.GONE);
		tv_taskNum.setText(cpsTaskData.getOrderPrice()+"元");

		tv_completeTasknum.setText(cpsTaskData.getOrderXhMoney()+"元");

		ll_send_or_share.setVisibility(View.VISIBLE);

		shareText_one.setVisibility(View.VISIBLE);
		shareText_one.setText("分享语 :");
		tv_shili.setVisibility(View.INVISIBLE);
		shareContent.setVisibility(View.VISIBLE);
		shareContent.setText(cpsTaskData.getTaskTitle());
		findViewById(R.id.tv_copy2).setVisibility(View.VISIBLE);
		findViewById(R.id.tv_copy2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(shareContent.getText())) {
					String copyS = shareContent.getText()
							.toString().replace("[广告]", "");
					clipboardManager.setText(copyS);
					ToastUtil.show(TaskDetailActivity.this, "分享语已复制");
				}
			}
		});

		tv_shili_fen.setVisibility(View.GONE);

		tv_task_claim.setText("任务说明：");
		remarkContent.setText(cpsTaskData.getTaskDetail());
		// The task link becomes the shared link used by the copy button and the share popup.
		shareLinkHidden = cpsTaskData.getTaskLink();

		// The sales-record list is shown only when at least one record exists.
		List<CPSTaskDetailBean.CommoditRecordBean> commoditRecords = cpsTaskData.getCommoditRecord();
		if(commoditRecords != null && commoditRecords.size() > 0){
			findViewById(R.id.ll_cps).setVisibility(View.VISIBLE);
			CommoditRecordAdapter commoditRecordAdapter = new CommoditRecordAdapter(commoditRecords, mContext);
			lv_cps_content.setAdapter(commoditRecordAdapter);
		}

	}
	/**
	 * 显示超级扫光任务
	 * @param superrImageTask
     */
	@Override
	public void setSuperrImageTask(SuperrImageTaskInfo superrImageTask) {
		// Super-image task: its state drives the whole layout. The server task id is parsed into
		// id and must be numeric, and the order id is kept for the complaint and claim-list
		// screens.
		superrImageTaskInfo = superrImageTask;
		stateInt = superrImageTask.getState();
		tv_indent_num.setText(superrImageTask.getBatchOrderNum()+"人次");
		reportMerchantsNum = superrImageTask.getReportMerchantsNum();
		id = Integer.parseInt(superrImageTask.getTaskId());
		orderId = ""+superrImageTask.getOrderId();
		Button task_super_image_detail_btn = (Button) findViewById(R.id.task_super_image_detail_btn);
		task_super_image_detail_btn.setOnClickListener(this);
		Button btn_task_super_image_detail = (Button) findViewById(R.id.btn_task_super_image_detail);
		btn_task_super_image_detail.setOnClickListener(this);
		final TextView tv_cps_platform = (TextView) findViewById(R.id.tv_cps_platform);
		final TextView tv_super_task_money = (TextView) findViewById(R.id.tv_super_task_money);
		findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
		tv_super_task_money.setVisibility(View.VISIBLE);
		superImageState = superrImageTask.getState();
		String task_state = "";
		tv_cps_platform.setVisibility(View.VISIBLE);
		btn_end.setVisibility(View.VISIBLE);
		int reportNum = superrImageTask.getReportNum();
		if(reportNum>0) tv_complaint.setText("（被投诉"+reportNum+"次)");
		String appealStatus=superrImageTask.getAppealStatus();
		eachSpray(appealStatus,superrImageTask.getRedReplies());
		findViewById(R.id.ll_task).setVisibility(View.GONE);
		findViewById(R.id.tv_line_center).setVisibility(View.GONE);
		findViewById(R.id.ll_share_type).setVisibility(View.GONE);
		// The task block stays visible up to state 4 and for state 10, and is hidden for states 5
		// to 9.
		if(superImageState>4&&superImageState!=10) {
            findViewById(R.id.ll_super_image_task).setVisibility(View.GONE);
        }else{
            findViewById(R.id.ll_super_image_task).setVisibility(View.VISIBLE);
        }
		TextView tv_super_hint_money = (TextView) findViewById(R.id.tv_super_hint_money);
		tv_super_hint_money.setVisibility(View.VISIBLE);
		btn_task_super_image_detail.setVisibility(View.VISIBLE);
		/****按钮状态********/
		if (superImageState == 0 || superImageState == 10) {
			task_super_image_detail_btn.setText("立即认领");
			btn_task_super_image_detail.setVisibility(View.GONE);
		}
		// Tracing both chains: 0 and 10 end with the claim label and the secondary button hidden,
		// and the final else re-shows the primary button; 1 shows the share label with the
		// secondary hidden; 2 shows the submit label with the secondary still visible; 3 shows
		// resubmit with it hidden; other states keep the layout's label.
		if (superImageState == 1) {
			task_super_image_detail_btn.setVisibility(View.VISIBLE);
			task_super_image_detail_btn.setText("立即分享");
			btn_task_super_image_detail.setVisibility(View.GONE);
		} else if (superImageState == 2) {
			task_super_image_detail_btn.setText("提交审核");
		}else {
			if (superImageState == 3){
				task_super_image_detail_btn.setText("再次提交");
				btn_task_super_image_detail.setVisibility(View.GONE);}
			task_super_image_detail_btn.setVisibility(View.VISIBLE);
		}
		isRandom1_tv.setVisibility(View.GONE);

		// Rejection text goes to the representation block for state 4 and to the reason block for
		// states 8 and 9.
		if (superImageState == 4 || superImageState == 8 || superImageState == 9 ) {
			if (superImageState == 4) {
				representation.setText(superrImageTask.getRek());
			} else {
				passReason.setText(superrImageTask.getRek());
			}
		}
		switch (superImageState) {
			case -1:
				task_state = "已取消的任务";
				stateText.setVisibility(View.VISIBLE);
				stateText.setText("已取消的任务");
				break;
			case 0:
				task_state = "未认领";
				break;
			case 1:
				task_state = "已认领";
				break;
			case 2:
				task_state = "进行中";
				break;
			case 3:
				task_state = "待审核";
				stateText.setVisibility(View.VISIBLE);
				stateText.setText("任务审核中");
				break;
			case 4:
				task_state = "审核不通过";
				break;
			case 5:
				task_state = "未提交";
				btn_resupplement.setVisibility(View.GONE);
				stateText.setVisibility(View.VISIBLE);
				stateText.setText("未提交");
				break;
			case 6:
				task_state = "已完成";
				stateText.setVisibility(View.VISIBLE);
				stateText.setText("已完成");
				break;
			case 7:
				task_state = "取消认领的任务";
				stateText.setVisibility(View.VISIBLE);
				stateText.setText("已取消的任务");
				break;
			case 8:
				layoutUpload.setVisibility(View.GONE);
				btn_end.setVisibility(View.GONE);
				detailBtn.setVisibility(View.GONE);
				btn_update.setVisibility(View.GONE);
				btn_AgainAudit.setVisibility(View.GONE);
				stateText.setVisibility(View.VISIBLE);
				stateText.setText("申诉中");
				task_state = "申诉中";
				lltReason.setVisibility(View.VISIBLE);
				break;
			case 9:
				task_state = "申诉未通过";
				layoutUpload.setVisibility(View.GONE);
				layoutUploaded.setVisibility(View.VISIBLE);
				btn_end.setVisibility(View.GONE);
				detailBtn.setVisibility(View.GONE);
				btn_update.setVisibility(View.GONE);
				stateText.setVisibility(View.VISIBLE);
				stateText.setText("申诉未通过");
				lltReason.setVisibility(View.VISIBLE);
				break;
			case 10:
				task_state = "已扫图";
				break;
		}
		isRandom_tv.setText(task_state);
		title.setText(superrImageTask.getTaskTitle());
		tv_cps_platform.setText("微信朋友圈 / 分享");
		state.setText("扫易得任务");
		time.setText(superrImageTask.getRemainingTime());
		setBatchUserName(superrImageTask.getBatchUserName());

		// Before a screenshot is possible (states 0 and 10) the upload grid is hidden; otherwise
		// previously submitted images are loaded into the editable grid.
		if (superImageState == 10 || superImageState == 0) {
			doTashImgs.setVisibility(View.GONE);//已上传截图
			findViewById(R.id.rl_jietu).setVisibility(View.GONE);
		} else {
			doTashImgs.setVisibility(View.VISIBLE);//已上传截图
			findViewById(R.id.rl_jietu).setVisibility(View.VISIBLE);
			if (superrImageTask.getSubImages() != null && superrImageTask.getSubImages().size() > 0) {
				list.removeAll(list);
				list.addAll(superrImageTask.getSubImages());
				listImageUpload.addAll(superrImageTask.getSubImages());
				mSelectedImage.addAll(superrImageTask.getSubImages());
				setImage(adapter);
			}

		}
		shareLinkHidden = superrImageTask.getSharLink();//分享链接

		// A finished task (state 6) shows click and share money added together, e.g. 0.3 and 0.5
		// give 0.8; other states show only the click money.
		double clickMoney =0;
		if (superImageState==6){
			clickMoney= superrImageTask.getClickMoney()+superrImageTask.getSharMoney();
		}else {
			clickMoney = superrImageTask.getClickMoney();
		}
		String[] str1 = { "已领：", clickMoney+"", "元" };
		int[] color1 = { 0xFF333333, 0xFFDF2321, 0xFF333333 };
		StringUtil.setSpannableString(str1, color1, tv_cps_money);


		String[] str = { "分享成功后提交截图审核通过，可再得", superrImageTask.getSharMoney()+"", "元" };
		StringUtil.setSpannableString(str, color1, tv_super_hint_money);
		// The extra-reward hint is shown only before submission: states below 3, plus state 10.
		if (superImageState >= 3 && superImageState!=10) {
			tv_super_hint_money.setVisibility(View.GONE);
		} else {
			tv_super_hint_money.setVisibility(View.VISIBLE);
		}
		//扫光红包 ,分享收益
		if (superImageState==6){
			int[] color_money = { 0xFF333333, 0xFFDF2321, 0xFF333333 ,0xFFDF2321,0XFF333333};
			String[] string_money = { "扫图红包：", superrImageTask.getClickMoney()+"", "元   分享收益：" ,superrImageTask.getSharMoney()+"","元"};
			StringUtil.setSpannableString(string_money, color_money, tv_super_task_money);
		}else {
			int[] color_money = { 0xFF333333, 0xFFDF2321, 0xFF333333 };
			String[] string_money = { "扫图红包：", superrImageTask.getClickMoney()+"", "元"};
			StringUtil.setSpannableString(string_money, color_money, tv_super_task_money);
		}
		tv_yuan_unit.setVisibility(View.GONE);
		tv_lingqu.setText("广告区域：");
		tv_taskNum.setText(superrImageTask.getTaskAddr());
		ll_send_or_share.setVisibility(View.GONE);
		layoutUpload.setVisibility(View.VISIBLE);
		tv_task_claim.setText("任务要求：");
		remarkContent.setText(superrImageTask.getRemark());
		shareLinkHidden = superrImageTask.getSharLink();
		link.setText(superrImageTask.getSharLink());
		// The location type, when present, is appended in brackets to the link label.
		if(TextUtils.isEmpty(superrImageTask.getLocationType())) {
			tv_link.setText("分享链接：");
		}
		else {
			tv_link.setText("分享链接：[" + superrImageTask.getLocationType() + "]");
		}
	}

	/**
	 * 显示红包问卷任务
	 * @param redQuestion
     */
	@Override
	public void setRedQuestion(RedQuestion redQuestion) {
		// Questionnaire task: hides the task, publisher and remark areas, shows the expected
		// income in red and the questionnaire URL as the link, and takes the status text from
		// getState.
		title.setText(redQuestion.getQuestionName());
		state.setText("[问卷调查]");
		findViewById(R.id.ll_share_type).setVisibility(View.GONE);
		findViewById(R.id.ll_task).setVisibility(View.GONE);
		findViewById(R.id.ll_faburen).setVisibility(View.GONE);
		findViewById(R.id.tv_line_center).setVisibility(View.GONE);
		findViewById(R.id.ll_beizhu).setVisibility(View.GONE);
		findViewById(R.id.isRandom1_tv).setVisibility(View.GONE);
		findViewById(R.id.tv_preview).setVisibility(View.GONE);
		findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
		findViewById(R.id.tv_red_question_hint).setVisibility(View.VISIBLE);
		time.setVisibility(View.GONE);
		tv_yuan_unit.setVisibility(View.GONE);
		tv_lingqu.setText("预计收益：");
		tv_completeTasknum.setText(redQuestion.getCompletePrice().floatValue()+"元");
		tv_completeTasknum.setTextColor(mContext.getResources().getColor(R.color.mred));
		ll_send_or_share.setVisibility(View.GONE);

		tv_shili_fen.setVisibility(View.GONE);

		tv_task_claim.setText("任务说明：");

		shareLinkHidden = redQuestion.getQuestionUrl();
		link.setText(redQuestion.getQuestionUrl());
		tv_link.setText("问卷地址：");
		int completetype = redQuestion.getCompletetype();
		tv_copy.setVisibility(View.GONE);
		isRandom_tv.setText(getState(completetype));
	}

	/**
	 * Maps state codes -1 to 10 to their labels, e.g. 0 unclaimed, 3 awaiting review, 6 finished,
	 * 8 under appeal; any other code yields an empty string.
	 */
	private String getState(int state){
		StringBuffer sb = new StringBuffer();
		switch (state) {
			case -1:
				sb.append("已取消的任务");
				break;
			case 0:
				sb.append("未认领");
				break;
			case 1:
				sb.append("已认领");
				break;
			case 2:
				sb.append("进行中");
				break;
			case 3:
				sb.append("待审核");
				break;
			case 4:
				sb.append("审核不通过");
				break;
			case 5:
				sb.append("未提交");
				break;
			case 6:
				sb.append("已完成");
				break;
			case 7:
				sb.append("取消认领的任务");
				break;
			case 8:
				sb.append("申诉中");
				break;
			case 9:
				sb.append("申诉未通过");
				break;
			case 10:
				sb.append("已扫图");
				break;
		}

		return sb.toString();
	}

    /**
     * ShareSDK分享
     */
    private void initOnekeyShare1(ShareType shareType, final String ShareLink, final String ShareWord, String img,
                                  final String title) {
        // WeChat Moments goes through ShareUtils and only toasts on success; every other type
        // builds ShareParams here with the [广告] marker removed from title and text and the image
        // URL decoded.
        if (shareType == ShareType.WEXIN) {
            ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, ShareLink, ShareWord, img, title,
                    new PlatformActionListener() {
                        @Override
                        public void onError(Platform arg0, int arg1, Throwable arg2) {
                        }

                        @Override
                        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                            Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onCancel(Platform arg0, int arg1) {
                        }
                    });
        } else {
            ShareSDK.initSDK(this);

            LogUtil.d("shareType :" + shareType + "ShareLink:" + ShareLink + "ShareWord  : " + ShareWord + "  img : " + img
                    + "  title:" + title);

            final String adFreeTitle = title.replace("[广告]", "");
            final String adFreeShareWord = ShareWord.replace("[广告]", "");
            try {
                img = URLDecoder.decode(img, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The share type is set twice and the later value 4 is the one in effect; the link
            // serves as title URL, URL and site URL and is appended to the text on its own line.
            Platform.ShareParams sp = new WechatMoments.ShareParams();
            sp.setTitle(adFreeTitle);
            sp.setShareType(1);

            sp.setShareType(4);
            sp.setTitleUrl(ShareLink); // 标题的超链接
            // text是分享文本，所有平台都需要这个字段
            sp.setText(adFreeShareWord + "\n" + ShareLink);
            sp.setUrl(ShareLink);
            sp.setSite(getString(R.string.app_name));
            sp.setSiteUrl(ShareLink);
            sp.setImageUrl(img);
            // shareType must be WEIBO or QQZONE in this branch, which is what the shown callers
            // pass, because the default leaves platform null for the listener call below.
            Platform platform = null;
            switch (shareType) {
                case WEXIN:
                    platform = ShareSDK.getPlatform(TaskDetailActivity.this, WechatMoments.NAME);
                    break;
                case WEIBO:
                    platform = ShareSDK.getPlatform(TaskDetailActivity.this, SinaWeibo.NAME);
                    break;
                case QQZONE:
                    platform = ShareSDK.getPlatform(TaskDetailActivity.this, QZone.NAME);
                    break;
                default:
                    break;
            }

            // 监听
            platform.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onError(Platform platform, int arg1, Throwable arg2) {
                    // 失败的回调，arg:平台对象，arg1:表示当前的动作，arg2:异常信息
                    btn_end.setVisibility(View.VISIBLE);
                    Bundle bundle = new Bundle();
                    bundle.putString("platform", platform.getName());
                    // The message is obtained from mHandler but sent with handler.sendMessage,
                    // which re-targets it, so case 23 of the main handler shows the text as a
                    // toast.
                    Message msg = mHandler.obtainMessage(23);
                    msg.setData(bundle);
                    msg.obj = "分享失败";
                    handler.sendMessage(msg);

                }

                @Override
                public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {
                    // 成功的回调
                    String platformName = platform.getName();

                    Bundle bundle = new Bundle();
                    bundle.putString("platform", platformName);
                    Message msg = mHandler.obtainMessage(23);
                    msg.setData(bundle);
                    // The success text is picked by platform name; a name not listed leaves
                    // msg.obj null.
                    if (platformName.equals("SinaWeibo")) {
                        msg.obj = "新浪微博分享成功";
                    } else if (platformName.equals("Wechat")) {
                        msg.obj = "微信分享成功";
                    } else if (platformName.equals("WechatMoments")) {
                        msg.obj = "微信朋友圈分享成功";
                    } else if (platformName.equals("WechatFavorite")) {
                        msg.obj = "微信收藏成功";
                    } else if (platformName.equals("QZone")) {
                        msg.obj = "QQ空间分享成功";
                    } else if (platformName.equals("QQ")) {
                        msg.obj = "QQ分享成功";
                    }
                    handler.sendMessage(msg);

                }

                @Override
                public void onCancel(Platform platform, int arg1) {
                    // 取消分享
                    if (taskType != 8) {
                        // After a cancel the end button reappears, except for article tasks
                        // (taskType 8).
                        btn_end.setVisibility(View.VISIBLE);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("platform", platform.getName());
                    Message msg = mHandler.obtainMessage(23);
                    msg.setData(bundle);
                    msg.obj = "取消分享";
                    handler.sendMessage(msg);
                }
            });
            // 执行图文分享
            platform.share(sp);

        }
    }

    /**
     * 是否显示
     */
    private void showRelease(int editNumber, int state, int isSubmit, String endTimeLimitS, int timeSpace, int taskType) {
        // Uses the intent state: above 5 the deadline label and both upload areas are hidden.
        // Otherwise a deadline countdown starts for non-effect-billed tasks that are in progress
        // (stateInt 2) or rejected but still editable (submitted, fewer than 3 edits, state 4),
        // provided a deadline string exists.
        if (states > 5) {
            tv_Release.setVisibility(View.GONE);
            layoutUpload.setVisibility(View.GONE);
            layoutUploaded.setVisibility(View.GONE);
        } else {
            // 活动时间结束开始计算
            if (!(taskType == 6 || taskType == 8)
                    && (stateInt == 2 || (isSubmit == 1 && editNumber < 3 && state == 4))
                    && !(TextUtils.isEmpty(endTimeLimitS))) {
                // Negative deadlines are clamped to 0, so "-5" shows the label once at 0; the
                // string must be numeric for parseLong.
                endTimeLimit = (Long.parseLong(endTimeLimitS)) >= 0 ? (Long.parseLong(endTimeLimitS)) : 0;
                handler.sendEmptyMessage(24);
            }

            // 有时间限制的任务
            if (!(taskType == 6 || taskType == 8)
                    && choose == 1 && stateInt == 0 && timeSpace > 0 && !TextUtils.isEmpty(endTimeLimitS)) {
                // Directed tasks (choose 1) that are still unclaimed and have a start delay get
                // the start countdown of handler case 25.
                endTimeSpace = timeSpace;
                handler.sendEmptyMessage(25);
            }
        }
    }

    /**
     * 活动倒计时
     */
    private void showTime(FriendsOrder quickDetailentity, WeiboOrder weiboDetailentity) {
        // Exactly one of the two orders must be non-null; that one supplies the type, the counts
        // and the remaining time, where an empty remaining-time string counts as 0.
        int taskType = quickDetailentity == null ? weiboDetailentity.getTaskType() : quickDetailentity.getTaskType();

        if (weiboDetailentity != null) {
            // 总共任务数
            if (weiboDetailentity.getTaskNum() != null)
                taskNum = weiboDetailentity.getTaskNum();
            // 完成任务数
            if (weiboDetailentity.getCompleteTasknum() != null)
                completeTaskNum = weiboDetailentity.getCompleteTasknum();
        } else {
            // 总共任务数
            if (quickDetailentity.getTaskNum() != null)
                taskNum = quickDetailentity.getTaskNum();
            // 完成任务数
            if (quickDetailentity.getCompleteTasknum() != null)
                completeTaskNum = quickDetailentity.getCompleteTasknum();
        }

        // 剩余时间
        remainingTime = Long.parseLong(
                quickDetailentity == null ? (TextUtils.isEmpty(weiboDetailentity.getRemainingTime()) ? "0" : weiboDetailentity
                        .getRemainingTime()) : (TextUtils.isEmpty(quickDetailentity.getRemainingTime()) ? "0" : quickDetailentity
                        .getRemainingTime()));

        /**
         * 5 抢购任务
         */
        if (taskType == 5 && remainingTime > 0 && completeTaskNum < taskNum) {
            // Flash sale (type 5) with time left and stock remaining: the claim button stays
            // disabled and handler case 22 counts remainingTime down to its enabling.
            detailBtn.setEnabled(false);
            detailBtn.setBackgroundResource(R.drawable.bg_enablefalse);
            handler.sendEmptyMessage(22);
        } else {
            // Otherwise days, hours and minutes are formatted into timeStr, which handler case 10
            // shows after a claim; the time view itself is hidden.
            if (quickDetailentity == null) {
                timeStr = "剩余：" + weiboDetailentity.getDay() + "天" + weiboDetailentity.getHour() + "小时" + weiboDetailentity.getMin()
                        + "分";
            } else {
                timeStr = "剩余：" + quickDetailentity.getDay() + "天" + quickDetailentity.getHour() + "小时" + quickDetailentity.getMin()
                        + "分";
            }
            time.setText(timeStr);
            time.setVisibility(View.GONE);
        }
    }

    /**
     * 任务是否显示取消按钮
     */
    private void isShowCancel(int isShow, int tasktype, int choose) {
        // Directed timed tasks (tasktype 0, choose 1) offer the cancel link only while unclaimed
        // (states 0); other tasks offer it while claimed or in progress (states 1 or 2) and not
        // for effect-billed types 6 and 8; in both cases isShow must be 0.
        if (tasktype == 0 && choose == 1) {
            // 有时间限制类型的任务
            if (isShow == 0 && states == 0) {
                task_cancel_tv.setVisibility(View.VISIBLE);
            } else {
                task_cancel_tv.setVisibility(View.GONE);
            }
        } else {
            if (isShow == 0 && (states == 2 || states == 1)
                    && tasktype != 6 && tasktype != 8) {
                task_cancel_tv.setVisibility(View.VISIBLE);
            } else {
                task_cancel_tv.setVisibility(View.GONE);
            }
        }
    }

    private void initData(int reportNum, int choose, int activityType) {
        // The complaint count is shown only when positive; directed tasks hide the claim-status
        // row and non-direct tasks hide the task pictures.
        if (reportNum > 0) {
            tv_complaint.setText("（被投诉" + reportNum + "次)");
        }
        // 是否显示备注信息
        if (choose == 1) {
            lq_ll.setVisibility(View.GONE);
        }
        if (activityType != 0) {
            taskImgs.setVisibility(View.GONE);
        }
    }

    @Override
    public void setQQData(FriendsOrder qqOrderEntiModel) {
        // QQ orders are stored in both qqOrder and weixinEntity, so sharing and the handler paths
        // that read weixinEntity also work for category 88.
        qqOrder = qqOrderEntiModel;
        id = qqOrderEntiModel.getId();
        choose = qqOrderEntiModel.getIsChoose();
        this.weixinEntity = qqOrderEntiModel;
        initData(qqOrderEntiModel.getReportNum(), qqOrderEntiModel.getIsChoose(), qqOrderEntiModel.getActivityType());
        setClaim(qqOrder.getHeadImages());

        // 总共投诉次数
        reportMerchantsNum = qqOrder.getReportMerchantsNum();

        // stateInt must be set before taskUploaded, showStatu and setBtnState run because they
        // read the field; taskType is updated only when the state is not negative, otherwise the
        // previous value stays.
        stateInt = qqOrderEntiModel.getState();
        if (stateInt > 2) {
            taskUploaded(qqOrderEntiModel, null);
        }
        showPublicCity(qqOrderEntiModel.getIsArea() == null ? 0 : qqOrderEntiModel.getIsArea(), qqOrderEntiModel.getCitys());
        layoutUploaded.setVisibility(View.VISIBLE);
        // A null appeal status or status "1" checks whether resubmission is allowed; status "0"
        // skips that check.
        if (qqOrderEntiModel.getAppealStatus() != null) {
            if (qqOrderEntiModel.getAppealStatus().equals("1")) {
                showAuditAgain(qqOrderEntiModel, null);
            } else if (qqOrderEntiModel.getAppealStatus().equals("0")) {

            }
        } else {
            showAuditAgain(qqOrderEntiModel, null);
        }

        showTime(qqOrderEntiModel, null);

        // 设置去完成的显示隐藏
        if (stateInt < 0) {
            detailBtn.setVisibility(View.GONE);
            btn_update.setVisibility(View.GONE);
        } else {
            taskType = qqOrderEntiModel.getTaskType();
            setBtnState(stateInt, taskType, qqOrderEntiModel.getOrderId());
        }

        if (taskType == 8) {
            state.setText("[按效果计费]");
            ll_fengchuan_jifei.setVisibility(View.VISIBLE);
            ll_beizhu.setVisibility(View.GONE);
        }
        isShowCancel(qqOrderEntiModel.getIsShow(), qqOrderEntiModel.getTaskType(), qqOrderEntiModel.getIsChoose());
        // 是否显示上传截图和重新提交截图布局
        showRelease(qqOrderEntiModel.getEditNumber(), qqOrderEntiModel.getState(), qqOrderEntiModel.getIsSubmit(),
                qqOrderEntiModel.getEndTimeLimit(), qqOrderEntiModel.getTimeSpace(), qqOrderEntiModel.getTaskType());

        showQianggou(qqOrderEntiModel, null);
        jiedanrenci(qqOrderEntiModel, null);
        if (qqOrderEntiModel.getTaskType() == 7) {
            fugairenci(qqOrderEntiModel, null);
        }

        eachSpray(qqOrderEntiModel, null);
        if (qqOrderEntiModel.getIsChoose() == 2) {
            Encryption.setText(" / 会场任务");
        }
        setActivityType(qqOrderEntiModel.getActivityType(), qqOrderEntiModel.getLanguage(), qqOrderEntiModel.getTaskType(),
                qqOrderEntiModel.getIsRandomEnvelope(), qqOrderEntiModel.getMoney(), qqOrderEntiModel.getShareLinkHidden(), qqOrderEntiModel.getShareWord(),
                qqOrderEntiModel.getTpIsShare(), qqOrderEntiModel.getBatchOrderNum());
        // 判断是否是自由类型
        if (qqOrderEntiModel.getImgList().size() != 0 && qqOrderEntiModel.getActivityType() == 0) {
            // Direct-post tasks (activityType 0) with pictures show them in the task grid;
            // getImgList must not return null.
            taskImgs.setVisibility(View.VISIBLE);
            listImages = qqOrderEntiModel.getImgList();
            if (listImages != null) {
                adapter2 = new TaskImageGridAdapter(TaskDetailActivity.this, listImages);
                taskImgs.setAdapter(adapter2);
            }
        }
        List<String> listUploaded = qqOrderEntiModel.getSumbMitimgList();
        if (listUploaded != null) {
            originImgs.addAll(listUploaded);
        }
        // 判断是否是审核不通过
        if (stateInt == 3
                && !(qqOrderEntiModel.getActivityType() == 1 && qqOrderEntiModel.getTaskType() == 4)) {
            // 显示重新提交布局
            btn_commitAgain.setVisibility(View.VISIBLE);
            // State 3, except link red-packet tasks, reopens resubmission: the link becomes
            // editable and, on the first load only, submitted screenshots are copied into the
            // editable grid.
            uploadLink.setEnabled(true);
            initLoadedAdapter(listUploaded, adapter, uploadedImgs, initLoaded, true);
            initLoaded = true;
        } else if (qqOrderEntiModel.getAppealStatus() != null && qqOrderEntiModel.getAppealStatus().toString().equals("1")
                && qqOrderEntiModel.getIsSubmit() == 1 && stateInt == 4) {
            // An upheld appeal on a submitted, rejected task (state 4) also loads the screenshots
            // as editable.
            initLoadedAdapter(listUploaded, adapter, uploadedImgs, initLoaded, true);
            initLoaded = true;
        } else if (listUploaded != null && listUploaded.size() != 0) {
            // 加载已经上传的图片
            uploadedImgs.setVisibility(View.VISIBLE);
            // Otherwise submitted screenshots are shown read-only, and tapping one opens the pager
            // over their URLs.
            adapter4 = new TaskImageGridAdapter(TaskDetailActivity.this, listUploaded);
            urls = listUploaded.toArray(new String[0]);
            uploadedImgs.setAdapter(adapter4);
            uploadedImgs.setOnItemClickListener(this);
        }
        if (taskType == 8) {
            title.setText(qqOrderEntiModel.getRewenArticleTitle());
        } else {
            title.setText(qqOrderEntiModel.getActivityName());
        }
        pay.setText("" + qqOrderEntiModel.getMoney());

        showStatu();
        // getRemark must not return null; an empty remark is shown as 无 (none).
        if (qqOrderEntiModel.getRemark().equals("")) {
            remarkContent.setText("无");
        } else {
            remarkContent.setText(qqOrderEntiModel.getRemark());
        }
        taskNumber(null, qqOrderEntiModel);
        setBatchUserName(qqOrderEntiModel.getOrderUserName());
        // 显示代表信息
        if (qqOrderEntiModel.getRek() != null) {
            representation.setText(qqOrderEntiModel.getRek().toString());
            passReason.setText(qqOrderEntiModel.getRek().toString());
        }
        // The example-image link is hidden when the share label starts with 分享 (share); the label
        // needs at least two characters for substring.
        if (shareText_one.getText().toString().substring(0, 2).equals("分享")) {
            tv_shili.setVisibility(View.GONE);
        } else {
            tv_shili.setVisibility(View.VISIBLE);
        }
        if (task_state) {
            layoutUploaded.setVisibility(View.GONE);
        }
        isStateProceed();
    }

    // 是否显示复制标题和复制内容
    private void isStateProceed() {
        // States 5 to 8 remove the copy and preview controls.
        if (stateInt >= 5 && stateInt <= 8) {
            copyContent.setVisibility(View.GONE);
            tv_copy.setVisibility(View.GONE);
            tv_preview.setVisibility(View.GONE);
        }
    }

    /**
     * 显示任务状态
     */
    private void showStatu() {
        TextView task_detail_statu = (TextView) findViewById(R.id.task_detail_statu);
        // Negative codes are list-level states: -1 claimed, -2 expired, -3 all taken; other states
        // use Tools.setState.
        if (stateInt == -1) {
            task_detail_statu.setText("已认领");
        } else if (stateInt == -2) {
            task_detail_statu.setText("已过期");
        } else if (stateInt == -3) {
            task_detail_statu.setText("已领完");
        } else {
            task_detail_statu.setText(Tools.setState(stateInt));
        }
    }

    /**
     * 抢购任务领取列表
     */
    private void showQianggou(FriendsOrder qqQuickDetails, WeiboOrder weiOtails) {
        // Reads from whichever order is non-null and stores orderId, which the complaint,
        // claim-list and more-claims screens send; only flash-sale tasks (type 5) change the
        // layout.
        int taskType = qqQuickDetails == null ? weiOtails.getTaskType() : qqQuickDetails.getTaskType();
        // 商家详情
        String busdetail = qqQuickDetails == null ? weiOtails.getBusdetail() : qqQuickDetails.getBusdetail();

        orderId = qqQuickDetails == null ? weiOtails.getOrderId() : qqQuickDetails.getOrderId();

        int isClickTaks = qqQuickDetails == null ? weiOtails.getIsClickTaks() : qqQuickDetails.getIsClickTaks();
        if (taskType == 5) {

            float money = qqQuickDetails == null ? weiOtails.getMoney() : qqQuickDetails.getMoney();

            // 抢购任务
            state.setText("[抢购任务]");
            state.setTextColor(getResources().getColor(R.color.big_red));

            // Unclaimed shows the packet row with 未认领 (unclaimed); once claimed the price row is
            // shown instead.
            if (stateInt == 0) {
                // 待认领
                findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
                midle1.setVisibility(View.GONE);

                isRandom_tv.setText("未认领");
                isRandom1_tv.setVisibility(View.GONE);
            } else {
                findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
                findViewById(R.id.l_price).setVisibility(View.VISIBLE);
                pay.setText("" + money);
            }

            List<OrderSource> list = qqQuickDetails == null ? weiOtails.getOrderSourceList() : qqQuickDetails.getOrderSourceList();
            if (list != null && list.size() > 0) {
                // 总个数
                tv_totalnum.setText("已认领列表(总共" + completeTaskNum + "个)");
                // The more link is hidden when the total is 10 or fewer.
                if (taskNum <= 10) {
                    tv_more.setVisibility(View.GONE);
                }
                llreceive.setVisibility(View.VISIBLE);
                list_task_receive.setAdapter(new QianggouReceiveAdapter(this, list));

            }

            ll_qianggou = (LinearLayout) findViewById(R.id.ll_qianggou);
            ll_qianggou.setVisibility(View.VISIBLE);
            // 商家详情
            if (!(TextUtils.isEmpty(busdetail))) {

                // Html.fromHtml runs on a background thread below, where imgGetter loads each
                // image. The thread policy set here only logs disk and network access. The VM
                // policy kills the process when a leaked SQLite object is detected.
                struct();
                final TextView tv_merchant = (TextView) findViewById(R.id.tv_merchant);

                tv_merchant.setMovementMethod(ScrollingMovementMethod.getInstance());
                tv_merchant.setMovementMethod(LinkMovementMethod.getInstance());
                final String html = busdetail;
                // The merchant HTML is converted on a worker thread because imgGetter opens
                // network streams, and the result is set on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final CharSequence text = Html.fromHtml(html, imgGetter, null);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_merchant.setText(text);
                            }
                        });
                    }
                }).start();
            }

            // The claim button is shown only when the task is not a click task and the intent
            // state is below 4.
            if (isClickTaks != 1 && states < 4) {
                detailBtn.setVisibility(View.VISIBLE);

            } else {
                detailBtn.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Installs process-wide StrictMode policies; each call replaces the previous ones.
     */
    public void struct() {
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
    }

    /**
     * 是否显示重新审核
     */
    private void showAuditAgain(FriendsOrder friendsOrderentity, WeiboOrder weiOtails) {
        // 判断是否是审核不通过（修改次数后再显示）
        int editNumber = friendsOrderentity == null ? weiOtails.getEditNumber() : friendsOrderentity.getEditNumber();
        int state = friendsOrderentity == null ? weiOtails.getState() : friendsOrderentity.getState();
        int isSubmit = friendsOrderentity == null ? weiOtails.getIsSubmit() : friendsOrderentity.getIsSubmit();
        // Resubmission needs a submitted task rejected in review (state 4) with fewer than 3
        // edits, so editNumber 2 qualifies and 3 does not; Weibo orders also reopen the link
        // field. Otherwise the link field gets TYPE_NULL so it no longer opens a keyboard.
        if (isSubmit == 1 && editNumber < 3 && state == 4) {
            btn_AgainAudit.setVisibility(View.VISIBLE);
            if (weiOtails != null) {
                uploadLink.setVisibility(View.VISIBLE);
                uploadLink.setEnabled(true);
            }
        } else {
            uploadLink.setInputType(InputType.TYPE_NULL);
        }
    }

    /**
     * Same rule as the order-based overload, except that the Weibo check reads the weiboOrder
     * field.
     */
    private void showAuditAgain(int editNumber, int state, int isSubmit) {
        // 判断是否是审核不通过（修改次数后再显示）
        if (isSubmit == 1 && editNumber < 3 && state == 4) {
            btn_AgainAudit.setVisibility(View.VISIBLE);
            if (weiboOrder != null) {
                uploadLink.setVisibility(View.VISIBLE);
                uploadLink.setEnabled(true);
            }
        } else {
            uploadLink.setInputType(InputType.TYPE_NULL);
        }
    }

    /**
     * 更新已生成的view数据
     *
     */
    private void updateData(FriendsOrder quickDetailentity, WeiboOrder weiboDetailentity) {

        // Called by setBtnState case 2 with the current order, exactly one argument non-null; it
        // re-applies the type-specific layouts (vote, recruitment, red packet, flash sale, billing
        // labels) for the in-progress state.
        float money = weiboDetailentity == null ? quickDetailentity.getMoney() : weiboDetailentity.getMoney();

        int tpIsShare = weiboDetailentity == null ? quickDetailentity.getTpIsShare() : weiboDetailentity.getTpIsShare();

        int isRandomEnvelope = weiboDetailentity == null ? quickDetailentity.getIsRandomEnvelope() : weiboDetailentity
                .getIsRandomEnvelope();

        showVote(money, tpIsShare);

        zhaopin(money);

        hongbao(isRandomEnvelope, money);
        // 活动详情包括：商家详情、活动要求、备注信息 应用抢购任务逻辑
        showQianggou(quickDetailentity, weiboDetailentity);

        // 接单人次
        jiedanrenci(quickDetailentity, weiboDetailentity);

        // 覆盖人次
        if ((quickDetailentity != null && quickDetailentity.getTaskType() == 7)
                || (weiboDetailentity != null && weiboDetailentity.getTaskType() == 7)) {
            fugairenci(quickDetailentity, weiboDetailentity);
        }

        // 按效果计费
        if (quickDetailentity != null) {
            // The effect-billed layout applies only to WeChat and QQ orders.
            fengChuan(quickDetailentity);
        }

    }

	@Override
	public void showAd(String adUrl) {
		ViewUits.showAdView(mContext, frameLayout, scrollView, adUrl);
	}

	@Override
	public void setReportNum(int reportNum) {
		tv_complaint.setText("（被投诉" + reportNum + "次)");
	}

	@Override
	public void setTaskTitle(String title1) {
		title.setText(title1);
	}

	@Override
	public void setWeixinData(FriendsOrder entity) {
		// WeChat order: claim mode, id, share flag and complaint count are copied and the order
		// stored in weixinOrder and weixinEntity first, because the helpers called below read
		// those fields.
		choose = entity.getIsChoose();
		id = entity.getId();
		weixinOrder = entity;
		weixinEntity = entity;
		isShar = weixinOrder.getIsShar();
		reportMerchantsNum = weixinOrder.getReportMerchantsNum();
		setClaim(entity.getHeadImages());
		if (entity.getIsChoose() == 1) {
			lq_ll.setVisibility(View.GONE);
		}
		if (entity != null) {
			if (entity.getIsChoose() == 1) {
				lq_ll.setVisibility(View.GONE);
			}
			stateInt = entity.getState();
			if (stateInt > 2) {
				taskUploaded(entity, null);
			}
			showPublicCity(entity.getIsArea() == null ? 0 : entity.getIsArea(), entity.getCitys());
			if (entity.getAppealStatus() != null) {
				if (entity.getAppealStatus().equals("1")) {
					showAuditAgain(entity, null);
				}
			} else {
				showAuditAgain(entity, null);
			}
			layoutUploaded.setVisibility(View.VISIBLE);
			showTime(entity, null);
			showStatu();
			if (stateInt < 0) {
				detailBtn.setVisibility(View.GONE);
				btn_update.setVisibility(View.GONE);
			} else {
				// The detail button is made visible before setBtnState so the state mapping can
				// hide it again.
				detailBtn.setVisibility(View.VISIBLE);
				taskType = entity.getTaskType();
				LogUtils.logd("weixin stateInt:" + stateInt);
				setBtnState(stateInt, taskType, entity.getOrderId());
			}
			// Types 6 and 8 are effect-billed; of these only type 8 keeps the share block.
			if (entity.getTaskType() == 8 || entity.getTaskType() == 6) {
				state.setText("[按效果计费]");
				if (entity.getTaskType() == 6) {
					ll_send_or_share.setVisibility(View.GONE);
				} else {
					ll_send_or_share.setVisibility(View.VISIBLE);
				}
				ll_fengchuan_jifei.setVisibility(View.VISIBLE);
				ll_beizhu.setVisibility(View.GONE);
			}
			isShowCancel(entity.getIsShow(), entity.getTaskType(), choose);
			taskNumber(null, entity);
			showRelease(entity.getEditNumber(), entity.getState(), entity.getIsSubmit(), entity.getEndTimeLimit(),
					entity.getTimeSpace(), entity.getTaskType());
			showQianggou(entity, null);
			jiedanrenci(entity, null);
			if (entity.getTaskType() == 7) {
				fugairenci(entity, null);
			}
			eachSpray(entity, null);
			if (entity.getIsChoose() == 2) {
				Encryption.setText(" / 会场任务");
			}
			setActivityType(entity.getActivityType(), entity.getLanguage(), entity.getTaskType(),
					entity.getIsRandomEnvelope(), entity.getMoney(), entity.getShareLinkHidden(), entity.getShareWord(),
					entity.getTpIsShare(), entity.getBatchOrderNum());
			if (entity.getActivityType() != 0) {
				taskImgs.setVisibility(View.GONE);
			}
			if (entity.getImgList().size() != 0 && entity.getActivityType() == 0) {
				taskImgs.setVisibility(View.VISIBLE);
				listImages = entity.getImgList();
				if (listImages != null) {
					adapter2 = new TaskImageGridAdapter(this, listImages);
					taskImgs.setAdapter(adapter2);
				}
			}
			List<String> listUploaded = entity.getSumbMitimgList();
			if (listUploaded != null) {
				originImgs.addAll(listUploaded);
			}
			// Same three-way choice as setQQData: editable resubmission for state 3, editable
			// after an upheld appeal on a rejected task, otherwise a read-only grid.
			if (stateInt == 3 && (entity.getActivityType() != 1 || entity.getTaskType() != 4)) {
				btn_commitAgain.setVisibility(View.VISIBLE);
				uploadLink.setEnabled(true);
				initLoadedAdapter(listUploaded, adapter, uploadedImgs, initLoaded, true);
				initLoaded = true;
			} else if (entity.getAppealStatus() != null && entity.getAppealStatus().toString().equals("1")
					&& entity.getIsSubmit() == 1 && stateInt == 4) {
				initLoadedAdapter(listUploaded, adapter, uploadedImgs, initLoaded, true);
				initLoaded = true;
			} else if (listUploaded != null && listUploaded.size() != 0) {
				uploadedImgs.setVisibility(View.VISIBLE);
				adapter4 = new TaskImageGridAdapter(this, listUploaded);
				urls = listUploaded.toArray(new String[0]);
				uploadedImgs.setAdapter(adapter4);
				uploadedImgs.setOnItemClickListener(this);
			}
			if (taskType == 8) {
				title.setText(entity.getRewenArticleTitle());
			} else {
				title.setText(entity.getActivityName());
			}
			pay.setText("" + entity.getMoney());
			// Unclaimed article (8) and coverage (7) tasks hide the price row.
			if (stateInt == 0 && (taskType == 8 || entity.getTaskType() == 7)) {
				findViewById(R.id.l_price).setVisibility(View.GONE);
			}
			if (entity.getRemark().equals("")) {
				remarkContent.setText("无");
			} else {
				remarkContent.setText(entity.getRemark());
			}
			setBatchUserName(entity.getOrderUserName());
			if (entity.getRek() != null) {
				representation.setText(entity.getRek().toString());
				passReason.setText(entity.getRek().toString());
			}
			if (shareText_one.getText().toString().substring(0, 2).equals("分享")) {
				tv_shili.setVisibility(View.GONE);
			} else {
				tv_shili.setVisibility(View.VISIBLE);
			}
			if (task_state) {
				layoutUploaded.setVisibility(View.GONE);
			}
			isStateProceed();
		}
	}

	private void zhaopin(float money) {// 招聘的特殊处理
		// Recruitment task (type 3): hides the platform and share-text controls, labels the type
		// with the platform name, and shows the price only once claimed.
		if (taskType == 3) {
			platform.setVisibility(View.GONE);
			findViewById(R.id.midle).setVisibility(View.GONE);
			StringBuilder tpye = new StringBuilder("招聘任务/");
			switch (categoryid) {
				case 68:
					tpye.append("新浪微博");
					break;
				case 69:
					tpye.append("微信朋友圈");
					break;
				case 88:
					tpye.append("QQ空间");
					break;
				default:
					break;
			}

			type.setText(tpye.toString());
			tv_link.setText("海报网址：");

			tv_shili_fen.setVisibility(View.GONE);
			shareText_one.setVisibility(View.GONE);
			share_text_two.setVisibility(View.GONE);
			shareContent.setVisibility(View.GONE);
			copyContent.setVisibility(View.GONE);
			state.setText("[招聘任务]");
			state.setTextColor(getResources().getColor(R.color.big_red));
			if (stateInt == 0) {
				findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
				midle1.setVisibility(View.GONE);
				((TextView) findViewById(R.id.isRandom_tv)).setText("未认领");
				findViewById(R.id.isRandom1_tv).setVisibility(View.GONE);
			} else {
				findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
				findViewById(R.id.l_price).setVisibility(View.VISIBLE);
				pay.setText("" + money);
			}
		}

	}

	public void taskUploaded(FriendsOrder friendsOrderEntity,
			WeiboOrder weiboOrderEntity1) {
		// Adds the upload time in brackets to both uploaded-image headers, preferring the
		// WeChat/QQ order's time; with no time the bracket part stays empty.
		StringBuilder buffer = new StringBuilder();
		if (friendsOrderEntity != null
				&& !TextUtils.isEmpty(friendsOrderEntity.getUpdateTime())) {
			buffer.append("(").append(friendsOrderEntity.getUpdateTime())
			.append(")");
		} else {
			if (weiboOrderEntity1 != null
					&& !TextUtils.isEmpty(weiboOrderEntity1.getUpdateTime())) {
				buffer.append("(").append(weiboOrderEntity1.getUpdateTime())
				.append(")");
			}
		}
		task_uploaded_one.setText("已上传图片");
		task_uploaded_two.setText(buffer.toString());

		tv_image_text_one.setText("已上传图片");
		tv_image_text_two.setText(buffer.toString());
	}

	
	private void eachSpray(FriendsOrder friendsOrderentity,
			WeiboOrder weiboOrderentity) {
		// Loads the appeal replies of the non-null order into the adapter's list after emptying
		// it, then adds to supplement each reply whose replyType matches userType (0 or 1).
		String appealStatus;
		if (friendsOrderentity == null) {
			appealStatus = weiboOrderentity.getAppealStatus();
		} else {
			appealStatus = friendsOrderentity.getAppealStatus();
		}
		redReplys.removeAll(redReplys);

		if (friendsOrderentity == null) {
			redReplys.addAll(weiboOrderentity.getRedReplies());
		} else {
			redReplys.addAll(friendsOrderentity.getRedReplies());
		}

		reasonAdapter.notifyDataSetChanged();

		LogUtil.d("redReplys.size(" + redReplys.size());

		for (RedReply redReply : redReplys) {
			if ((redReply.getReplyType() == 0) && userType == 0
					|| (redReply.getReplyType() == 1) && userType == 1) {
				supplement++;
			}
		}

		// Status "1": a rejected task seen by the task taker (userType 0) shows the appeal block.
		// Status "0": the appeal block is hidden and the supplement button shows the remaining
		// count, e.g. supplement 1 gives 最多2次 (at most 2), for states above 3 other than 6 and 9.
		if (appealStatus != null) {
			if (appealStatus.equals("1")) {

				if (stateInt == 4 && userType == 0) {
					showIWantComplaint(layoutRepresentation, representationBtn);
				}

			} else if (appealStatus.equals("0")) {

				layoutRepresentation.setVisibility(View.GONE);
				if (supplement < 3
						&& stateInt != 9
						&& stateInt > 3 && stateInt != 6) {
					btn_resupplement.setVisibility(View.VISIBLE);
					int num = 3 - supplement;
					btn_resupplement.setText("我要补充(最多" + num + "次)");

				} else {
					btn_resupplement.setVisibility(View.GONE);

				}
			}
		}
	}
	/**
	 * Super-image variant with the same counting; with status "0" a rejected task for userType 0
	 * still shows the appeal block, and the supplement button keeps its layout label.
	 */
	private void eachSpray(String appealStatus,List<RedReply> redReplies1){	
		redReplys.removeAll(redReplys);
		redReplys.addAll(redReplies1);
		reasonAdapter.notifyDataSetChanged();
		LogUtil.d("redReplys.size(" + redReplys.size());
		for(RedReply redReply:redReplys){
			if(redReply.getReplyType()==0 &&userType==0 || redReply.getReplyType()==1 &&userType==1){
				supplement++;
			}
		}
		if (appealStatus != null) {
			if (appealStatus.equals("1")) {
				if (stateInt == 4 && userType == 0) {
					showIWantComplaint(layoutRepresentation, representationBtn);
				}

			} else if (appealStatus.equals("0")) {
				if (stateInt == 4 && userType == 0) {
					showIWantComplaint(layoutRepresentation, representationBtn);

				} else {
					layoutRepresentation.setVisibility(View.GONE);

					if (supplement < 3
							&& stateInt != 9
							&& stateInt > 3 &&  stateInt != 6) {//补充
						btn_resupplement.setVisibility(View.VISIBLE);
					} else {
						btn_resupplement.setVisibility(View.GONE);
					}
				} 
			}
		}
	}
	private void showPublicCity(int isArea,List<String> citys) {
		// 发布城市的显示目前处于关闭状态
		if (0 == 1) {
			pulishcity_ll.setVisibility(View.VISIBLE);
			StringBuilder builder = new StringBuilder();
			for(String city:citys ){
				builder.append(city).append(",");
			}
			if(builder.length()>0 ){
				builder.deleteCharAt(builder.length()-1);
				pulishcity_tv.setText(builder.toString());
			}else{
				pulishcity_tv.setText("不限");
			}
		}
	}

	private void initLoadedAdapter(List<String> images , BaseAdapter adapter, MyGridView gv_show_upload , boolean flag , boolean isReUpload) {
		// Runs only on the first load (flag false) with images: urls and mSelectedImage get the
		// remote URLs, list is replaced by them and listImageUpload gets their server paths
		// through addUpLoadedImg.
		if(images!=null && images.size()>0 && !flag){
			mSelectedImage.addAll(images);
			urls = new String[images.size()];
			for(int i=0; i<images.size(); i++){
				urls[i]=images.get(i);
			}

			if (list.size() > 0) {
				list.clear();
			}
			for(String str:images){
				addUpLoadedImg(str);
				list.add(str);
				imageCount++;
			}

			gv_show_upload.setAdapter(adapter);
			BaseAdapter adpater ;
			// The local adapter gets this activity as change and delete listener when the task is
			// in progress or being reuploaded, otherwise none; it is only handed to setImage,
			// while the grid is bound to the adapter passed in.
			if(stateInt == 2 || isReUpload){
				adpater = new TaskImageGridUploadedAdapter(this, list, this, this);
			}else{
				adpater = new TaskImageGridUploadedAdapter(this, list, null, null);
			}
			setImage(adpater);
		}

	}

	private void addUpLoadedImg(String s) {
		// Stores the server path and rebuilds images with a trailing comma, e.g. "/a,/b,";
		// commitTask removes that last comma before sending.
		s = genImgPath(s);
		listImageUpload.add(s);

		images = new StringBuffer();

		for (int i = 0; i < listImageUpload.size(); i++)
			images.append(listImageUpload.get(i)).append(",");
	}

	private String genImgPath(String s) {
		// Converts a stored URL to its server path: the part after source_path=/
		// ("…source_path=/up/1.jpg" gives "up/1.jpg"), else the text after the images host prefix
		// ("/up/1.jpg"), else drops as many leading characters as the files host prefix has. An
		// empty string gives null.
		if (s.isEmpty() || s.length() < 1) {
			return null;
		} else if (s.indexOf("source_path=/") >= 0) {
			return s.substring(
					("source_path=/").length()
							+ s.indexOf("source_path=/"), s.length());
		} else if (s.startsWith("http://images.example")) {
			return s.substring("http://images.example".length());
		} else {
			return s.substring("http://files.example".length());
		}
	}

	@Override
	public void isSucceed() {
		tv_null_hint.setVisibility(View.GONE);
		showDetailBtn();
		progressBar.setVisibility(View.GONE);
		layout.setVisibility(View.VISIBLE);
		sharedDB.setString("number", "");
	}

	@Override
	public void isError() {
		// Presenter failure: the same as handler case 2.
		progressBar.setVisibility(View.GONE);
		layout.setVisibility(View.GONE);
		tv_null_hint.setVisibility(View.VISIBLE);
	}

	/**
	 * 接单人次
	 */
	private void jiedanrenci(FriendsOrder friendsOrderEntity,
			WeiboOrder weiboOrderEntity) {
		// Billing label for types 0 and 1: directed (choose 1), venue (choose 2) or per-taker
		// billing. Unclaimed shows 未认领; claimed shows the price and, in progress (state 2), the
		// share block. Type 8 gets the effect-billed label first.
		int taskType1;
		if (friendsOrderEntity == null) {
			taskType1 = weiboOrderEntity.getTaskType();
		} else {
			taskType1 = friendsOrderEntity.getTaskType();
		}
		int orderType;
		if (friendsOrderEntity == null) {
			orderType = weiboOrderEntity.getOrderType();
		} else {
			orderType = friendsOrderEntity.getOrderType();
		}
		if (taskType1 == 8) {
			state.setText("[按效果计费]");
			ll_send_or_share.setVisibility(View.VISIBLE);
			ll_fengchuan_jifei.setVisibility(View.VISIBLE);
			ll_beizhu.setVisibility(View.GONE);
		}
		if (taskType1 == 0 || taskType1 == 1) {

			float money;
			if (friendsOrderEntity == null) {
				money = weiboOrderEntity.getMoney();
			} else {
				money = friendsOrderEntity.getMoney();
			}
			if (choose == 1) {
				state.setText("[指定红人投放]");
				showOrderType(orderType);
			} else if(choose == 2){
				state.setText("[会场任务]");
			}else {
				state.setText("[按接单人数计费]");
				showOrderType(orderType);
			}

			state.setTextColor(getResources().getColor(R.color.big_red));
			if (stateInt == 0) {
				findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);

				midle1.setVisibility(View.GONE);
				((TextView) findViewById(R.id.isRandom_tv)).setText("未认领");
				findViewById(R.id.isRandom1_tv).setVisibility(View.GONE);
			} else {
				findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
				findViewById(R.id.l_price).setVisibility(View.VISIBLE);
				if (stateInt == 2) {
					findViewById(R.id.ll_send_or_share).setVisibility(
							View.VISIBLE);
				}
				pay.setText("" + money);
			}
			tv_lingqu.setText("领取情况：");

		}
	}

	private void showOrderType(int orderType) {

			// Hides the order-type row for every order type.
			ll_order_type.setVisibility(View.GONE);
	}

	/**
	 * 覆盖人次
	 */
	private void fugairenci(FriendsOrder friendsOrderentity,
			WeiboOrder weiboOrderentity) {
		// Coverage billing (type 7): the taker-count row is shown, and once claimed the price
		// comes from fglprice, which the claim result sets.
		int orderType = 0;
		if (friendsOrderentity != null) {
			orderType = friendsOrderentity.getOrderType();

		} else if (weiboOrderentity != null) {
			orderType = weiboOrderentity.getOrderType();
		}
		showOrderType(orderType);
		state.setText("[按覆盖人数计费]");
		showOrderType(orderType);
		findViewById(R.id.ll_jiedanrenshu).setVisibility(View.VISIBLE);
		state.setTextColor(getResources().getColor(R.color.big_red));
		if (stateInt == 0) {
			findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);

			midle1.setVisibility(View.GONE);
			((TextView) findViewById(R.id.isRandom_tv)).setText("未认领");
			findViewById(R.id.isRandom1_tv).setVisibility(View.GONE);
		} else {
			findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
			findViewById(R.id.l_price).setVisibility(View.VISIBLE);
			if (stateInt == 2) {
				findViewById(R.id.ll_send_or_share)
				.setVisibility(View.VISIBLE);
			}
			pay.setText("" + fglprice);
		}
		tv_lingqu.setText("已覆盖人次：");
	}
	

	


    private void fengChuan(FriendsOrder friendsOrder) {
        // Effect-billed layout for types 6 and 8; the argument must be non-null because its type
        // is read first.
        int tasktype = friendsOrder.getTaskType();
        if (friendsOrder != null
                && (tasktype == 6 || tasktype == 8)) {
            tv_shili_fen.setVisibility(View.GONE);
            String sum = "" + friendsOrder.getOrderPrice().toString();
            String price = "投放金额：" + sum + "元";
            SpannableStringBuilder builder = new SpannableStringBuilder(
                    price);
            int start = price.indexOf(sum);
            builder.setSpan(
                    new ForegroundColorSpan(Color.RED), start, start
                            + sum.length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            state.setText(price);

            findViewById(R.id.ll_beizhu).setVisibility(View.GONE);
            findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_fengchuan_shuoming).setVisibility(
                    View.VISIBLE);
            lltbz.setVisibility(View.GONE);
            findViewById(R.id.ll_beizhu).setVisibility(View.GONE);

            if (tasktype == 6)
                findViewById(R.id.ll_send_or_share).setVisibility(View.GONE);
            else if (tasktype == 8)
                ll_send_or_share.setVisibility(View.VISIBLE);

             layoutUpload.setVisibility(View.GONE);
            tv_copy.setVisibility(View.GONE);

            state.setTextColor(getResources().getColor(R.color.big_red));

            findViewById(R.id.limi).setVisibility(View.INVISIBLE);
            findViewById(R.id.l_price).setVisibility(View.GONE);

            // In progress, or a claimed article task: projected income and the browse and click
            // counts are shown. Unclaimed: the detail button is tagged 1, which mHandler cases 96
            // and 97 require before an article claim, and the swap-article button appears only for
            // unclaimed type 8 with reWenType 1.
            if (friendsOrder.getState() == 2
                    || (tasktype == 8 && friendsOrder.getState() == 1)) {
                ((TextView) findViewById(R.id.isRandom_tv)).setText("预收益");
                ((TextView) findViewById(R.id.isRandom_tv))
                        .setTextColor(Color.BLACK);
                findViewById(R.id.isRandom1_tv).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.isRandom1_tv)).setText(friendsOrder
                        .getIncomeTotalMoney().toString());

                ((TextView) findViewById(R.id.tv_preview_income))
                        .setText("预计收益合计：" + friendsOrder.getIncomeTotalMoney().toString() + "元");


                //浏览
                String tv_prview1 = friendsOrder.getBrowseCount().toString();
                friendsOrder.getBrowsePrice().toString();
                int[] colors = {Color.parseColor("#999999"), Color.RED, Color.parseColor("#999999")};
                TextView tv_pre1 = (TextView) findViewById(R.id.tv_preIncome1);

                StringUtil.setSpannableString(new String[]{"浏览次数：", tv_prview1, "次;"}, colors, tv_pre1);

                String tv_preview2 = friendsOrder.getClickCount().toString();
                friendsOrder.getClickPrice().toString();
                TextView tv_pre2 = (TextView) findViewById(R.id.tv_preIncome2);
                StringUtil.setSpannableString(new String[]{"点击次数：", tv_preview2, "次;"}, colors, tv_pre2);

                String tv_preIncome1 = friendsOrder.getShareCount().toString();
                friendsOrder.getSharePrice().toString();
                String tv_preIncome = "转发次数：" + tv_preIncome1 + "次;";
                SpannableStringBuilder builder_preIncome = new SpannableStringBuilder(
                        tv_preIncome);
                int start2 = tv_preIncome.indexOf(tv_preIncome1 + "次");
                builder_preIncome.setSpan(
                        new ForegroundColorSpan(Color.RED), start2, start2
                                + tv_preIncome1.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            } else if (friendsOrder.getState() == 0) {
                // 如果任务未认领
                detailBtn.setTag(1);

                // 设置中间文字

                midle1.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.isRandom_tv)).setText("未认领");
                findViewById(R.id.isRandom1_tv).setVisibility(View.GONE);
                findViewById(R.id.ll_preview_income).setVisibility(
                        View.GONE);

                if (tasktype == 8 && stateInt == 0
                        && friendsOrder.getReWenType() == 1) {
                    btn_update.setVisibility(View.VISIBLE);
                } else {
                    btn_update.setVisibility(View.GONE);
                }
            }

            // Whatever the state branch did, the billing label, share block and fee line are set
            // last.
            state.setText("[按效果计费]");
            ll_send_or_share.setVisibility(View.VISIBLE);
            ll_fengchuan_jifei.setVisibility(View.VISIBLE);
            ll_beizhu.setVisibility(View.GONE);
            findViewById(R.id.ll_fengchuan_jifei).setVisibility(View.VISIBLE);
            TextView tv_shoufei = (TextView) findViewById(R.id.tv_shoufei);
            tv_shoufei.setText("浏览：" + friendsOrder.getBrowseMoney() + "元/次；点击："
                    + friendsOrder.getClickMoney() + "元/次；");

            // The claim row shows consumed money and the task-count row the order budget;
            // taskNumber later leaves these texts alone because they are no longer empty.
            tv_lingqu.setText("订单消耗：");
            tv_completeTasknum.setText(friendsOrder.getConsumePrice()
                    .toString() + "元");

            // 任务数
            tv_taskNum.setText(friendsOrder.getOrderPrice().toString() + "元");
        }
    }

    // 普通红包， 随机红包；
    private void hongbao(int isRandomEnvelope, float money2) {
        // Red-packet task (type 4) sets isEnvelope for submission. Both blocks below set the same
        // rows and the second wins: state 1 ends with the price row shown and the packet row
        // hidden, state 0 with the packet row showing 未认领.
        if (taskType == 4) {
            isEnvelope = 1;

            if (isRandomEnvelope == 0) {
                type.setText("普通红包");
            } else {
                type.setText("随机红包");
            }

            if (stateInt < 3) {
                findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
                if (isRandomEnvelope == 0)
                    ((TextView) findViewById(R.id.isRandom_tv)).setText("普通");
            } else {
                findViewById(R.id.l_price).setVisibility(View.VISIBLE);
                findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
            }
            state.setText("[红包任务]");
            state.setTextColor(getResources().getColor(R.color.big_red));

            if (stateInt == 0) {
                findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
                // 设置中间文字
                midle1.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.isRandom_tv)).setText("未认领");
                findViewById(R.id.isRandom1_tv).setVisibility(View.GONE);
                findViewById(R.id.l_price).setVisibility(View.GONE);
            } else {
                findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
                findViewById(R.id.l_price).setVisibility(View.VISIBLE);
                pay.setText("" + money2);
            }
        }
    }

    private void showVote(float money2, int tpIsShare) {
        // Vote task (type 2): the type label depends on tpIsShare (0 means vote only) and on the
        // platform; categoryid must be 68, 69 or 88, because the label is read from the builder
        // made in those cases.
        if (taskType == 2) {
            ll_send_or_share.setVisibility(View.VISIBLE);

            platform.setVisibility(View.GONE);
            findViewById(R.id.midle).setVisibility(View.GONE);
            StringBuilder builder = null;
            switch (categoryid) {
                case 68:
                    if (tpIsShare == 0)
                        builder = new StringBuilder(
                                "投票任务/仅需投票");
                    else {
                        builder = new StringBuilder("投票任务/");
                        builder.append("新浪微博/");
                        builder.append("分享链接");
                    }
                    break;
                case 69:
                    if (tpIsShare == 0)
                        builder = new StringBuilder(
                                "投票任务/仅需投票");
                    else {
                        builder = new StringBuilder("投票任务/");
                        builder.append("微信朋友圈/");
                        builder.append("分享链接");
                    }
                    break;
                case 88:
                    if (tpIsShare == 0)
                        builder = new StringBuilder(
                                "投票任务/仅需投票");
                    else {
                        builder = new StringBuilder("投票任务/");
                        builder.append("QQ空间/");
                        builder.append("分享链接");
                    }
                    break;
            }

            type.setText(builder.toString());
            tv_link.setText("投票网址：");
            tv_shili_fen.setVisibility(View.GONE);
            shareText_one.setVisibility(View.VISIBLE);
            share_text_two.setVisibility(View.GONE);
            copyContent.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.systip1_tv))
                    .setText("1、完成任务需上传投票成功的截图；");
            ((TextView) findViewById(R.id.systip2_tv))
                    .setText("2、完成任务需上传分享到朋友圈，并对所有好友可见的截图；");
            state.setText("[投票任务]");
            state.setTextColor(getResources().getColor(R.color.big_red));

            if (stateInt == 0) {
                findViewById(R.id.hongbao_ll).setVisibility(View.VISIBLE);
                // 设置中间文字
                midle1.setVisibility(View.GONE);
                ((TextView) findViewById(R.id.isRandom_tv)).setText("未认领");
                findViewById(R.id.isRandom1_tv).setVisibility(View.GONE);
            } else {
                findViewById(R.id.hongbao_ll).setVisibility(View.GONE);
                findViewById(R.id.l_price).setVisibility(View.VISIBLE);
                pay.setText("" + money2);
            }

        }
    }

    private void showIWantComplaint(LinearLayout layout, TextView tv) {
        layout.setVisibility(View.VISIBLE);
    }


    public void setActivityType(int activityType, String language, int taskType,
                                int isRandomEnvelope, float money, String shareLinkHidden1,
                                String shareWord, int tpIsShare, int batchOrderNum) {
        // activityType 0 is a direct post of text and pictures, 1 a link share; both fill the
        // share text and fall back to 无 when it is empty.
        tv_indent_num.setText(batchOrderNum + "人次");
        if (activityType == 0) {
            layoutLink.setVisibility(View.GONE);
            shareText_one.setText("直发语与任务图片");
            share_text_two.setText("（复制下面内容发送到朋友圈）");
            share_text_two.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(language)) {
                findViewById(R.id.tv_copy2).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_copy2).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(shareContent.getText())) {
                                    String content = shareContent.getText().toString().replace("[广告]", "");
                                    clipboardManager.setText(content);
                                    ToastUtil.show(TaskDetailActivity.this, "直发语已复制");
                                }
                            }
                        });
            }

            // The save button appears only if listImages is already set when this runs; saving
            // reports to saveHanlder.
            if (listImages != null && listImages.size() > 0) {
                findViewById(R.id.tv_save2).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_save2).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        saveDialog = new DialogView(TaskDetailActivity.this);
                        saveDialog.show();
                        saveDialog.setMessage(R.string.text_loading);
                        saveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface arg0) {
                                if (saveThread != null) {
                                    ToastUtil.show(mContext, "保存取消！");
                                    saveThread.isInterrupted();
                                    isSave = false;
                                }
                            }
                        });
                        ViewUits.saveOnlyPicture(listImages, isSave,
                                TaskDetailActivity.this, saveHanlder);
                    }
                });

            }

            shareContent.setText(TextUtils.isEmpty(language) ? "无" : language);
            copyContent.setVisibility(View.GONE);

            if (taskType == 4) {
                hongbao(isRandomEnvelope, money);

            } else {
                type.setText("分享图文任务");
            }

        } else if (activityType == 1) {
            // 链接
            layoutLink.setVisibility(View.VISIBLE);
            // Link tasks store the link as the shared link, and a long press on it is consumed by
            // onLongClick.
            link.setText(shareLinkHidden1);
            shareLinkHidden = shareLinkHidden1;
            copyContent.setVisibility(View.VISIBLE);
            link.setOnLongClickListener(this);
            shareText_one.setText("分享语");
            share_text_two.setText("");
            shareContent.setText(TextUtils.isEmpty(shareWord) ? "无"
                    : shareWord);

            // Vote, recruitment and red-packet tasks set their own labels; plain link tasks get
            // the generic labels.
            if (taskType == 2) {
                showVote(money, tpIsShare);
            } else if (taskType == 3) {
                zhaopin(money);
            } else if (taskType == 4) {
                hongbao(isRandomEnvelope, money);
            } else {
                type.setText("分享链接任务");
                tv_link.setText("分享链接");
            }
        }
    }

    @Override
    public void setWeiboData(WeiboOrder weiboOrder2) {
        // Weibo order: claim mode and id are copied and the order stored in weiboOrder and
        // weiboEntity first, for the helpers called below.
        choose = weiboOrder2.getIsChoose();
        id = weiboOrder2.getId();
        weiboOrder = weiboOrder2;
        weiboEntity = weiboOrder2;
        initData(weiboOrder2.getReportNum(), weiboOrder2.getIsChoose(), weiboOrder2.getActivityType());
        reportMerchantsNum = weiboOrder.getReportMerchantsNum();
        setClaim(weiboOrder2.getHeadImages());
        stateInt = weiboOrder2.getState();

        // After submission the link field shows the submitted link, or 无 when none exists;
        // commitTask treats 无 as no link.
        if (stateInt > 2) {
            uploadLink.setText(TextUtils.isEmpty(weiboOrder2.getTaskImg()) ? "无"
                    : weiboOrder2.getTaskImg());
            taskUploaded(null, weiboOrder2);
        }
        showTime(null, weiboOrder2);

        if (stateInt < 0) {
            detailBtn.setVisibility(View.GONE);
            btn_update.setVisibility(View.GONE);
        } else {
            taskType = weiboOrder2.getTaskType();
            setBtnState(stateInt, taskType, weiboOrder2.getOrderId());
        }

        showPublicCity(weiboOrder2.getIsArea() == null ? 0 : weiboOrder2.getIsArea(), weiboOrder2.getCitys());

        isShowCancel(weiboOrder2.getIsShow(), weiboOrder2.getTaskType(), choose);

        // Passes 0 as taskType, so the effect-billed exclusion in showRelease does not apply to
        // Weibo orders.
        showRelease(weiboOrder.getEditNumber(), weiboOrder.getState(),
                weiboOrder.getIsSubmit(), weiboOrder.getEndTimeLimit(),
                weiboOrder.getTimeSpace(), 0);

        showQianggou(null, weiboOrder2);
        jiedanrenci(null, weiboOrder2);

        if (weiboOrder2.getTaskType() == 7) {
            fugairenci(null, weiboOrder2);
        }

        eachSpray(null, weiboOrder2);

        if (weiboOrder2.getIsChoose() == 2) {
            Encryption.setText(" / 会场任务");
        }
        share_text_two.setText("（复制下面内容发送到微博）");
        copyContent.setVisibility(View.VISIBLE);

        setActivityType(weiboOrder2.getActivityType(), weiboOrder2.getLanguage(),
                weiboOrder2.getTaskType(), weiboOrder2.getIsRandomEnvelope(), weiboOrder2.getMoney(),
                weiboOrder2.getShareLinkHidden(), weiboOrder2.getZflanguage(), weiboOrder2.getTpIsShare(),
                weiboOrder2.getBatchOrderNum());

        if (weiboOrder2.getImgList().size() != 0) {
            if (weiboOrder2.getActivityType() == 0) {
                if (weiboOrder2.getActivityType() == 0) {
                    listImages = weiboOrder2.getImgList();
                    if (listImages != null) {
                        taskImgs.setVisibility(View.VISIBLE);
                        adapter2 = new TaskImageGridAdapter(this, listImages);
                        taskImgs.setAdapter(adapter2);
                    }
                }
            }
        }

        List<String> images = weiboOrder2.getSumbMitimgList();

        if (images != null)
            originImgs.addAll(images);

        // Weibo checks an upheld appeal first, passing isReUpload false, and the state-3
        // resubmission second, passing true.
        if (weiboOrder2.getAppealStatus() != null
                && weiboOrder2.getAppealStatus().toString().equals("1")
                && weiboOrder2.getIsSubmit() == 1 && stateInt == 4) {
            initLoadedAdapter(images, adapter, doTashImgs, initLoaded, false);
            initLoaded = true;
        } else if (stateInt == 3 && (weiboOrder2.getActivityType() != 1
                || weiboOrder2.getTaskType() != 4)) {
            // 重新开放上传与提交
            btn_commitAgain.setVisibility(View.VISIBLE);
            uploadLink.setEnabled(true);
            initLoadedAdapter(images, adapter, doTashImgs, initLoaded, true);
            initLoaded = true;
        } else if (stateInt == 8 && images == null) {
            // An appeal in progress with no submitted images hides the link area.
            layoutUploadLink.setVisibility(View.GONE);
        } else {
            if (images != null && images.size() != 0) {
                doTashImgs.setVisibility(View.VISIBLE);
                adapter4 = new TaskImageGridAdapter(this, images);
                urls = images.toArray(new String[0]);
                doTashImgs.setAdapter(adapter4);
                doTashImgs.setOnItemClickListener(this);
            }

        }

        if (weiboOrder2.getAppealStatus() != null) {
            if (weiboOrder2.getAppealStatus().equals("1")) {
                showAuditAgain(null, weiboOrder2);
            } else if (weiboOrder2.getAppealStatus().equals("0")) {
            }
        } else {
            showAuditAgain(null, weiboOrder2);
        }

        title.setText(weiboOrder2.getActivityName());
        pay.setText("" + weiboOrder2.getMoney());
        showStatu();
        if (weiboOrder2.getRemark().equals("")) {
            remarkContent.setText("无");
        } else {
            remarkContent.setText(weiboOrder2.getRemark());
        }

        taskNumber(weiboOrder2, null);

        setBatchUserName(weiboOrder2.getOrderUserName());

        representation.setText(weiboOrder2.getRek());
        passReason.setText(weiboOrder2.getRek());

        if (shareText_one.getText().toString().substring(0, 2).equals("分享")) {
            tv_shili.setVisibility(View.GONE);
        } else {
            tv_shili.setVisibility(View.VISIBLE);
        }

        if (task_state) {
            layoutUploaded.setVisibility(View.GONE);
        }

        isStateProceed();

    }

    /**
     * Fills the total and completed counts only into empty views, so texts set earlier by the
     * commission, introduction and effect-billed layouts survive. An open non-directed task whose
     * counts are equal, e.g. "10" and "10", gets a disabled claim button.
     */
    private void taskNumber(WeiboOrder weiboOrder, FriendsOrder entity) {

        String taskNum = "";
        String completeTasknum = "";
        if (weiboOrder != null) {
            if (weiboOrder.getTaskNum() != null) {
                taskNum = weiboOrder.getTaskNum().toString();
            }
            if (weiboOrder.getCompleteTasknum() != null) {
                completeTasknum = weiboOrder.getCompleteTasknum().toString();
            }
        } else {
            if (entity.getTaskNum() != null) {
                taskNum = entity.getTaskNum().toString();
            }
            if (entity.getCompleteTasknum() != null) {
                completeTasknum = entity.getCompleteTasknum().toString();
            }
        }
        // 任务数
        if (tv_taskNum.getText().toString().isEmpty()) {
            tv_taskNum.setText(taskNum);
        }
        // 已完成任务数
        if (tv_completeTasknum.getText().toString().isEmpty()) {
            tv_completeTasknum.setText(completeTasknum);
        }

        if (choose != 1 && !TextUtils.isEmpty(taskNum)
                && !TextUtils.isEmpty(completeTasknum) && stateInt == 0) {
            if (taskNum.equals(completeTasknum)) {
                detailBtn.setEnabled(false);
                detailBtn.setBackgroundResource(R.drawable.bg_enablefalse);
            }
        }
    }
    
    /**
     * Maps a task state to buttons and panels; the stateInt parameter shadows the field, while
     * taskNum, completeTaskNum, choose and categoryid are read from fields set by the data
     * setters.
     */
    public void setBtnState(int stateInt,int taskType,String orderId) {
        LogUtils.logd("setBtnState stateInt:" + stateInt);
            switch (stateInt) {
            case -1:// 已取消
                btn_update.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("已取消的任务");
                break;

            // 0, open: the button reads 去完成 (go finish), or 立即分享 (share now) for effect-billed
            // tasks, and upload areas are hidden; for non-directed tasks a full count such as 10
            // of 10 disables the button.
            case 0:// 去完成
                detailBtn.setText("去完成");
                layoutUpload.setVisibility(View.GONE);
            	btn_end.setVisibility(View.GONE);
            	lltbz.setVisibility(View.VISIBLE);
            	layoutUploaded.setVisibility(View.GONE);
            	layoutUploadLink.setVisibility(View.GONE);
            	Log.i("choose", "choose :"+choose);
            	// 任务已领完
            	if (choose!=1&& completeTaskNum >= taskNum) {	
            		tv_begined.setVisibility(View.VISIBLE);
            		tv_begined.setText("已领完");                        
            		tv_taskStatu.setVisibility(View.GONE);
            		detailBtn.setEnabled(false);
            		detailBtn.setBackgroundResource(R.drawable.bg_enablefalse);
            	}
                if (taskType == 5) { // 抢购商品
                    time.setText("抢购中");
                }
                LogUtil.d("categoryid  "+categoryid);
                // Open WeChat tasks re-apply the effect-billed layout from weixinOrder, which must
                // already be set.
                if (categoryid  == 69) {                                    //微信
					fengChuan(weixinOrder);
				}
                 
                if (taskType ==6 || taskType==8) {
                    detailBtn.setText("立即分享");
                }
                break;
            // 1, claimed: effect-billed tasks offer 再次分享 (share again), others show the claimed
            // label; no upload area yet.
            case 1:// 已认领
            	detailBtn.setText("去完成");
                if (taskType ==6 || taskType==8) {
                	detailBtn.setText("再次分享");
                	state.setText("[按效果计费]");
                	if(taskType==6){                              
                		ll_send_or_share.setVisibility(View.GONE);
                	}	
                	ll_fengchuan_jifei.setVisibility(View.VISIBLE);
                	ll_beizhu.setVisibility(View.GONE);
                }else{															  //其他任务
                	state.setText("已认领");
                }
                if(categoryid == 69){
                	 fengChuan(weixinOrder);
                }
                layoutUpload.setVisibility(View.GONE);
            	layoutUploaded.setVisibility(View.GONE);
            	btn_end.setVisibility(View.GONE);
              break;

            // 2, in progress: shows the upload area of the category (screenshot grid for WeChat
            // and QQ, link field for Weibo) and re-runs updateData; effect-billed tasks instead
            // turn btn_end into the primary share-again button and hide the submit button.
            case 2:// 提交审核
                btn_end.setVisibility(View.VISIBLE);
                detailBtn.setText("提交审核");
                layoutUploaded.setVisibility(View.GONE);
                if (categoryid == 69) {           
                    layoutUpload.setVisibility(View.VISIBLE);
                    updateData(weixinOrder, null);
                } else if (categoryid == 88) {
                    layoutUpload.setVisibility(View.VISIBLE);
                    updateData(qqOrder, null);
                } else if (categoryid == 68) {
                    layoutUploadLink.setVisibility(View.VISIBLE);
                    updateData(null, weiboOrder);
                }
                LogUtil.d("if (taskType == 6||taskType ==FC_TASK_TYPE) 提交审核");
                if (taskType == 6 || taskType == 8) {
                    findViewById(R.id.ll_preview_income).setVisibility(View.VISIBLE);
                    btn_end.setVisibility(View.VISIBLE);
                    btn_end.setBackgroundResource(R.drawable.btn_detail_selector);
                    btn_end.setTextColor(Color.WHITE);
                    btn_end.setText("再次分享");
                    detailBtn.setVisibility(View.GONE);
                    btn_update.setVisibility(View.GONE);
                }
                break;
            // 3, submitted: actions are hidden, the waiting message shown and the submitted
            // content displayed read-only.
            case 3:// 已提交，待审核
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                Audit_text.setVisibility(View.VISIBLE);
                layoutUpload.setVisibility(View.GONE);
                stateText.setText("提交成功，客户会尽快审核！");
                Audit_text.setText("如审核不及时，三天后自动通过。");
                if (categoryid == 69) {
                    layoutUploaded.setVisibility(View.VISIBLE);
                }
                if (categoryid == 88) {
                    layoutUploaded.setVisibility(View.VISIBLE);
                }else if (categoryid == 68) {
                    tv_link_text.setText("已上传链接");
                    tv_image_text_one.setText("已上传图片");
                    layoutUploadLink.setVisibility(View.VISIBLE);
                }
                break;
            // 4, rejected: actions are hidden and the submitted content shown; showAuditAgain
            // offers resubmission when allowed.
            case 4:// 审核失败
                if (categoryid == 69) {
                    layoutUploaded.setVisibility(View.VISIBLE);
                }
                if (categoryid == 88) {
                    layoutUploaded.setVisibility(View.VISIBLE);
                }else if (categoryid == 68) {
                    tv_link_text.setText("已上传链接");
                    tv_image_text_one.setText("已上传图片");
                    layoutUploadLink.setVisibility(View.VISIBLE);
                }
                layoutUpload.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.GONE);
                stateText.setText("任务未通过审核");
                break;
            // 5, not submitted in time: everything is hidden except the state message.
            case 5:// 任务未提交
                layoutUpload.setVisibility(View.GONE);
                layoutUploaded.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("任务未提交");
                break;
            // 6, finished: a delete link is added unless the introduction explanation link is
            // visible, and social tasks replace the state text with the finished panel.
            case 6:// 订单结束
                layoutUploaded.setVisibility(View.VISIBLE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("订单已结束");
                if(findViewById(R.id.tv_shuoming).getVisibility() != View.VISIBLE){
                	final View view = findViewById(R.id.tv_del);
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							new CustomDialog(TaskDetailActivity.this).setTitleHide()
							.setDialogContent("确定删除任务?")
							.setLeftButtonText("否")
			                .setRightButtonText("是")
			                .setDialogLeftBtListener(new CustomDialog.DialogLeftBtListener() {
			                    @Override
			                    public void onLeftBtOnClick(CustomDialog dialog, View v) {
			                        dialog.dismiss();
			                    }
			                }).setDialogRightBtListener(new CustomDialog.DialogRightBtListener() {
			                    @Override
			                    public void onRightBtOnClick(CustomDialog dialog, View v) {
			                        dialog.dismiss();
			                        // Deletes by the intent's id, or by its taskId when id is 0,
			                        // rather than by the id field.
			                        int i = getIntent().getIntExtra("id", 0) == 0 ? getIntent().getIntExtra(
			                        		"taskId", -1) : getIntent().getIntExtra("id", 0);
			                        DelTask delTaskTask = new DelTask(TaskDetailActivity.this, i + "", "0", handler,
			                        		9009, 9010);
			                        delTaskTask.execute();
			                        
			                    }
			                }).show();
							
						}
					});
                }
                // The invite button shares the amount and register link of the current category's
                // order.
                if (categoryid == 69 || categoryid == 88|| categoryid == 68) {
                	stateText.setVisibility(View.GONE);
                	findViewById(R.id.ll_ywc).setVisibility(View.VISIBLE);
					findViewById(R.id.bt_jxzq).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(TaskDetailActivity.this,MainActivity.class);
							intent.putExtra("toFirst", true);
							startActivity(intent);
							
						}
					});
					findViewById(R.id.bt_xyyx).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String imgurl = "http://showimg.example/uploadfiles/wechat/xy.jpg";
							String sharString ="" ;
							String url = "";
							if (categoryid==69) {
								sharString="我在红人点点做任务又赚了"+weixinEntity.getMoney()+"元，发家致富就在眼前！" ;
								url = weixinEntity.getRegisterUrl();
							} else if (categoryid==88) {
								sharString="我在红人点点做任务又赚了"+qqOrder.getMoney()+"元，发家致富就在眼前！";
								url = qqOrder.getRegisterUrl();
							} else {
								sharString = "我在红人点点做任务又赚了"+weiboEntity.getMoney()+"元，发家致富就在眼前！";
								url = weiboEntity.getRegisterUrl();
							}
							ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, url, sharString, imgurl, sharString,
									new PlatformActionListener() {// 设置分享监听

										@Override
										public void onComplete(Platform plat,
												int action, HashMap<String, Object> res) {
											Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
										}

										@Override
										public void onError(Platform plat,
												int action, Throwable t) {
										}

										@Override
										public void onCancel(Platform plat,
												int action) {
										}
									});
						}
					});
                }
                break;
                
            // 7, claim cancelled: all actions and the cancel link are hidden.
            case 7:// 取消认领
                task_cancel_tv.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("取消认领的任务");
                break;

            // 8, appeal pending: actions are hidden and the reason block shown; Weibo also shows
            // its link area.
            case 8:// 申诉中
                layoutUpload.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                btn_AgainAudit.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("申诉中");
                lltReason.setVisibility(View.VISIBLE);
                if(categoryid!=69&&categoryid!=88){
                	if (categoryid==68) {
                        layoutUploadLink.setVisibility(View.VISIBLE);
                    }
                }

                break;

            // 9, appeal rejected: the submitted content and reason block stay visible, Weibo with
            // its link area.
            case 9:// 申诉未通过
                layoutUpload.setVisibility(View.GONE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                layoutUploaded.setVisibility(View.VISIBLE);
                stateText.setText("申诉未通过");
                lltReason.setVisibility(View.VISIBLE);
                
                	if (categoryid==68) {
                		layoutUploadLink.setVisibility(View.VISIBLE);
                	}
                break;

            // 999 is a second finished state; Weibo shows its link area instead of the image area.
            case 999:// 订单结束
                layoutUploaded.setVisibility(View.VISIBLE);
                btn_end.setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);
                stateText.setVisibility(View.VISIBLE);
                stateText.setText("订单已结束");
                if (categoryid == 68) {
                    layoutUploaded.setVisibility(View.GONE);
                    layoutUploadLink.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;

        }
            if (choose==0&&states==0) {
			}
        }

    /**
     * Keeps exactly one trailing add-image cell while there is room: an empty list gets it, and a
     * list below Constant.maxImgNum gets it unless it is already last, so ["a"] becomes ["a", add]
     * and nine real images stay unchanged. The size-0 test guards list.get(-1).
     */
    private void setImage(BaseAdapter baseAdapter) {
        if (list.size() == 0 || ((list.size() < Constant.maxImgNum)
                && !list.get(list.size() - 1).equalsIgnoreCase("R.drawable.img_add"))) {
            list.add("R.drawable.img_add");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports to mHandler with codes 12 and 13: 12 redraws the task as state 2 and opens the share
     * popup, 13 toasts the message.
     */
    private void sharSuperImageTask() {
        Map<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("taskId", taskId + "");
        paraMap.put("accountId", accountId);
        executorThread.sharSuperImageTask(mContext, paraMap, 12, 13, mHandler);
    }
    public void showSignWarnningPopup() {
        SignWarnningPopupwindow tview = new SignWarnningPopupwindow(this, R.layout.sign_popup_warning,
                1, "请先绑定资源！");
        tview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tview.setAnimationStyle(R.style.mystyle);
        tview.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    /**
     * Binds the Weibo account whose profile was fetched after SSO.
     */
    private void bindMicrblogPower(String idstr, String screenName, String location, String gender,
            String followersCount, String avatarLarge,String appType ,String accountId) throws Exception {
        // When RedPeopleApp.address is null, an empty string is passed as the city. The result is delivered
        // to mHandler.
        new MicroblogBindTask(TaskDetailActivity.this, idstr, screenName, location, gender, followersCount, avatarLarge,
        		appType,accountId, ((RedPeopleApp) getApplication()).address == null ? "" : ((RedPeopleApp) getApplication()).address.city,
                mHandler).execute();
    }
    // 名字超过三个字时，后三个字用*代替
    private void setBatchUserName(String name) {
        // Keeps all but the last three characters and adds ***, so "abcde" becomes "ab***"; names
        // of three characters or fewer are shown unchanged and null leaves the label as it was.
        if (name != null) {
            if (name.length() > 3) {
                String strname = name;
                strname = strname.substring(0, strname.length() - 3) + "***";
                star.setText(strname);
            } else {
                star.setText(name);
            }
        }
    }

	@Override
	public void setIntroduceData(IntroduceObjectInfo info) {
		produceName = info.getProductName();
		ll_detail_jieshaofei.setVisibility(View.VISIBLE);
		ll_detail_share_num.setVisibility(View.VISIBLE);
		orderId = info.getPayOrderId();
		title.setText(info.getProductName());
		state.setText("[介绍费]");
		tv_indent_num.setText(info.getBatchOrderNum() + "人次");
		int reportNum = info.getReportNum();
		if (reportNum > 0) {
			tv_complaint.setText("（被投诉" + reportNum + "次)");
		}
		tv_lingqu.setText("订单消耗：");
		lq_ll.setVisibility(View.GONE);
		introduceOrderId = info.getPayOrderId();
		shareText_one.setText("任务详情与图片");
		share_text_two.setVisibility(View.GONE);
		star.setText(info.getBatchUserName());
		String name = info.getBatchUserName();
		setBatchUserName(name);
		time.setText(info.getRemainingTime());
		tv_taskNum.setText(info.getOrderMoney() + "元");
		tv_completeTasknum.setText(info.getOrderXhMoney() + "元");
		tv_share_num.setText("累计分享: " + info.getSharNum() + "次");
		String[] str = {"推荐收益:", info.getIntroduceMoney(), "元"};
		int[] color = {-13421773, -2153695, -13421773};
		StringUtil.setSpannableString(str, color, tv_recommend_money);
		tv_recommend_num.setText("推荐列表(共" + info.getIntroduceNuml() + "人):");
		pay.setText(info.getProductTipPrice() + "元/单");
		tv_yuan_unit.setVisibility(View.GONE);
		tv_task_claim.setText("任务说明:");
		shareContent.setText(info.getProductDetail());
		copyContent.setVisibility(View.GONE);
		tv_shili_fen.setVisibility(View.GONE);
		tv_shili.setVisibility(View.GONE);
		ll_task.setVisibility(View.GONE);
		layoutLink.setVisibility(View.GONE);
		ll_share_type.setVisibility(View.GONE);
		// 宣传主页
		final String xczy = info.getPropagandaLink();
		// The promotion-link row, with copy and in-app preview, appears only when a link exists.
		if (!TextUtils.isEmpty(xczy)) {
			findViewById(R.id.rl_jsf_xczy).setVisibility(View.VISIBLE);
			TextView tv_jsf_xczy = (TextView) findViewById(R.id.tv_jsf_xczy);
			tv_jsf_xczy.setText(xczy);
			findViewById(R.id.tv_jsf_copy).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clipboardManager.setText(xczy);
					ToastUtil.show(TaskDetailActivity.this, "链接已复制");
				}
			});
			findViewById(R.id.tv_jsf_preview).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					intentToWeb(TaskDetailActivity.this, "宣传主页", xczy);
				}
			});
		}
		// 商家资质
		findViewById(R.id.rl_jsf_sjzz).setVisibility(View.GONE);
		TextView tv_jsf_sjzz = (TextView) findViewById(R.id.tv_jsf_sjzz);
		if (info.getBusinessQualificationsState() == 1) {
			tv_jsf_sjzz.setText("商家资质: 已审核");
		} else {
			tv_jsf_sjzz.setText("商家资质: 未上传");
		}
		if (info.getTaskImages() != null) {
			adapter2 = new TaskImageGridAdapter(this, info.getTaskImages());
			taskImgs.setAdapter(adapter2);
		}
		remarkContent.setText("您自己推荐或分享到朋友圈后朋友自行报名的信息，都属于推荐的客户信息，商家确定客户信息的真实有效性并邀请客户见面后会给您推荐奖励。");
		taskImgs.setVisibility(View.VISIBLE);
		// 推荐列表
		NoScrollListview lv_task_receive = (NoScrollListview) findViewById(R.id.lv_task_receive);
		if (info.getXproductIntroduces() != null) {
			if (info.getXproductIntroduces().size() > 0) {
				XproductIntroduceAdapter xpAdapter = new XproductIntroduceAdapter(info.getXproductIntroduces(),
						mContext);
				lv_task_receive.setAdapter(xpAdapter);
				findViewById(R.id.ll_recommend_list).setVisibility(View.VISIBLE);
				// The view-all link appears for 4 or more referrals; an empty list hides the whole
				// section.
				if (info.getXproductIntroduces().size() < 4) {
					tv_recommend_all.setVisibility(View.GONE);
				} else {
					tv_recommend_all.setVisibility(View.VISIBLE);
				}
				findViewById(R.id.ll_jsf_tjsy).setVisibility(View.VISIBLE);
				TextView tv_jsf_tjsy_money = (TextView) findViewById(R.id.tv_jsf_tjsy_money);
				tv_jsf_tjsy_money.setText(info.getIntroduceMoney() + "元");
				TextView tv_jsf_tjsy_pnum = (TextView) findViewById(R.id.tv_jsf_tjsy_pnum);
				tv_jsf_tjsy_pnum.setText("(共" + info.getIntroduceNuml() + "人)");
			} else {
				findViewById(R.id.ll_recommend_list).setVisibility(View.GONE);
				tv_recommend_all.setVisibility(View.GONE);
			}
		}
		// 分享语
		findViewById(R.id.ll_send_or_share_intro).setVisibility(View.VISIBLE);
		final TextView shareWorld = (TextView) findViewById(R.id.send_or_share_content_intro);
		shareWorld.setText(info.getProductName());
		findViewById(R.id.tv_copy_intro).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(shareWorld.getText())) {
					String copyS = shareWorld.getText().toString().replace("[广告]", "");
					clipboardManager.setText(copyS);
					ToastUtil.show(TaskDetailActivity.this, "分享语已复制");
				}
			}
		});
	}

	/**
	 * The Weibo profile is requested with the handler passed in; in the SSO flow that is mHandler,
	 * whose case 2 binds a MyMicroblogBean.
	 */
	private void getWeiboData(String token, String uid, Handler handler)
			throws Exception {
		MicroblogPushTask MicPush = new MicroblogPushTask(this, token, uid, handler);
		MicPush.execute();
	}
	/**
	 * Toggles the QQ session: logs in when no valid session exists, otherwise logs out.
	 */
	private void onClickLogin() {
		if (!mTencent.isSessionValid()) {
			mTencent.login(this, "all",loginListener);
			Log.d("SDKQQAgentPref", "FirstLaunch_SDK:"
					+ SystemClock.elapsedRealtime());
		} else {
			mTencent.logout(this);
		}
	}
	/**
	 * Saves and applies the token from the login JSON; the stored expiry is absolute, now plus
	 * expires_in seconds, so expires_in 7776000 adds 7,776,000,000 ms. Missing keys or a
	 * non-numeric expiry are caught and only logged.
	 */
	public void initOpenidAndToken(JSONObject jsonObject) {
	    try {
	        String token = jsonObject.getString("access_token");
	        String expires = jsonObject.getString("expires_in");
	        String openId = jsonObject.getString("openid");
	        String nowTime=(System.currentTimeMillis() + Long.parseLong(expires) * 1000)+"";
	        saveshuju(token,nowTime,openId);
	        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
	                && !TextUtils.isEmpty(openId)) {
	            mTencent.setAccessToken(token, expires);
	            mTencent.setOpenId(openId);
	            
	        }
	    } catch(Exception e) {
	    	LogUtil.d("initOpenidAndToken 异常");
	    }
	}
	/**
	 * Writes token, expiry time and open id to a private preference file; commit writes
	 * synchronously.
	 */
	void saveshuju(String access_token,String expires_time,String openid){
		SharedPreferences sp=this.getSharedPreferences("wuxjay", MODE_PRIVATE);
		
		SharedPreferences.Editor e = sp.edit();
		e.putString("token", access_token);
		e.putString("expires", expires_time);
		e.putString("openid", openid);
		e.commit();
	}
	/**
	 * Blocking download of an image, so it must run off the main thread; returns null when the
	 * request fails.
	 */
	public static Bitmap getbitmap(String imageUri) {
		// 显示网络上的图片
		Bitmap bitmap = null;
		try {
			URL myFileUrl = new URL(imageUri);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl
					.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	/**
	 * Requests the QQ profile when the session is valid: the response goes to qqHandler as what 0,
	 * and when the JSON has figureurl the avatar is downloaded on a worker thread and sent as what
	 * 1.
	 */
	private void updateUserInfo() {
		if (mTencent != null && mTencent.isSessionValid()) {
			class BaseUIListener implements IUiListener {
			    private String mScope="";

			    public BaseUIListener(String scope) {
			        mScope = scope;
			    }
			    @Override
			    public void onComplete(Object response) {
			    	Message msg=new Message();
			    	msg.obj=response;
			    	msg.what=0;
			    	qqHandler.sendMessage(msg);
				    	new Thread(){
				    		public void run() {
				    			JSONObject json =(JSONObject) response;
						    	if(json.has("figureurl")){
						    		Bitmap bitmap = null;
						    		try {
						    			bitmap = getbitmap(json.getString("figureurl_qq_2"));              
						    		}catch (JSONException e) {
						    		}
						    		Message msg=new Message();
							    	msg.obj=bitmap;
							    	msg.what=1;
							    	qqHandler.sendMessage(msg);
							    	}
				    		};
				    	}.start();
			    }
			    @Override
			    public void onError(UiError e) {
			    }
			    @Override
			    public void onCancel() {
			    }
			};
			IUiListener listener = new BaseUIListener("get_simple_userinfo");
			mInfo = new UserInfo(this, mTencent.getQQToken());
			mInfo.getUserInfo(listener);
		}
	}
	
	/**
	 * Commas in the message become line breaks; a null message shows nothing.
	 */
	public static final void showResultDialog(Context context, String msg, String title) {
        if(msg != null){
        	String rmsg=msg.replace(",", "\n");
                Log.d("Util", rmsg);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(title).setMessage(rmsg).setNegativeButton("知道了",null).create().show();
        }
}
	private void updateLoginButton() {
		if (mTencent != null && mTencent.isSessionValid()) {

		}
	}
	/**
	 * Login-method dialog sized to 80 percent of the screen width, e.g. 864 px on a 1080 px
	 * screen; all its buttons share passDialogListener.
	 */
	public void showinputPassdialog(Context context){
	LayoutInflater inflater=LayoutInflater.from(context);
		showinputDialog=new Dialog(context, R.style.sign_in_dialog_style);  
		View view = inflater.inflate(R.layout.my_dialog, null);  
		showinputDialog.setContentView(view);  
		int screenWidthPixels = ScreenUtils.getScreenWidth(context);
		showinputDialog.getWindow().setLayout((int)(screenWidthPixels*0.8), WindowManager.LayoutParams.WRAP_CONTENT);
		view.findViewById(R.id.im_close).setOnClickListener(passDialogListener);
		view.findViewById(R.id.bt_wechat_register).setOnClickListener(passDialogListener);
		view.findViewById(R.id.bt_microblog_register).setOnClickListener(passDialogListener);
		view.findViewById(R.id.bt_qq_register).setOnClickListener(passDialogListener);
		view.findViewById(R.id.bt_live_register).setOnClickListener(passDialogListener);
		showinputDialog.show();
}


	/**
	 * Starts account binding for a category: 68 via Weibo SSO, 88 via QQ login, anything else via
	 * a WeChat auth request; a missing Weibo or WeChat app only shows a toast.
	 */
	public void bindSouce(int type) {
		// 微博登陆
		if (68 == type) {
			if(Tools.isAvilible(this, "com.sina.weibo")){
				mSsoHandler.authorize(new AuthListener());
			}else{
				ToastUtil.show(this, "你未安装微博，请安装");
			}
		// qq登陆
		} else if (88 == type) {
			onClickLogin();
		//微信登陆
		} else {
			if(Tools.isAvilible(this, "com.tencent.mm")){
			// send oauth request
				final SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = "wechat_sdk_demo_test";
				RedPeopleApp.api.sendReq(req);
				// 判断是微信分享还是微信登陆
				Constant.WEIXINFENXIANG = false;
			}else{
				ToastUtil.show(this, "你未安装微信，请安装");
			}
		}
	}
		private String toDES(String content) throws Exception {
			String pwd1 = DES3Util.encrypt(content);
			return pwd1;
	}

	
	/**
	 * 点击查询更多的订单
	 */
	private void goClaimActivity(){
		// Opens the claim list for the current orderId, account and category.
		Intent claim_more_intent=new Intent(mContext, ClaimListActivity.class);
		claim_more_intent.putExtra("orderId", orderId);
		claim_more_intent.putExtra("accountId", accountId);
		claim_more_intent.putExtra("categoryId", categoryid);
		startActivity(claim_more_intent);
	}

    @Override
    public void onClick(View v) {
        // All click branches run inside one try, so exceptions from the submit, claim and share
        // calls are printed and the screen stays open.
        try {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.tv_copy:
                    clipboardManager.setText(shareLinkHidden);
                    ToastUtil.show(this, "链接已复制");
                    break;
                case R.id.tv_preview:
                    // Article tasks preview the order's visible share link, others the hidden
                    // link; intentToWeb ignores empty URLs, but the toast is shown either way.
                    if (taskType == 8) {
                        intentToWeb(this, "分享链接", weixinEntity.getShareLink());
                    } else {
                        intentToWeb(this, "分享链接", shareLinkHidden);
                    }
                    ToastUtil.show(this, "链接已打开");
                    break;
                case R.id.task_representation_btn:
                case R.id.btn_resupplement:
                    // Appeal and supplement both open the representation screen while fewer than 3
                    // replies exist; its return as request 19 resets the count and reloads.
                    if (supplement < 3) {
                        Intent intent = new Intent();
                        intent.setClass(this, RepresentationActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("reportMerchantsNum", reportMerchantsNum);
                        intent.putExtra("supplement", supplement);
                        intent.putExtra("replyType", userType);
                        startActivityForResult(intent, 19);
                    }
                    break;
                case R.id.task_detail_btn:
                    goFinish();
                    break;
                case R.id.copy_content:
                    if (!TextUtils.isEmpty(shareContent.getText())) {
                        String copyS = shareContent.getText().toString().replace("[广告]", "");
                        clipboardManager.setText(copyS);
                        ToastUtil.show(this, "文本已复制");
                    }
                    break;
                case R.id.save_pictures:
                    savepictures();
                    break;
                case R.id.tv_shili:
                    if (platform.getText().toString().contains("微信朋友圈")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_wechat);
                    } else if (platform.getText().toString().contains("QQ空间")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_zoom);
                    } else if (platform.getText().toString().contains("新浪微博")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_sina);
                    }
                    break;
                case R.id.tv_complaint: {
                    Intent intent_complaint = new Intent(mContext, ReportDetailActivity.class);
                    intent_complaint.putExtra("orderId", orderId);
                    startActivity(intent_complaint);
                    break;
                }
                case R.id.ll_claim:
                    goClaimActivity();
                    break;
                case R.id.gv_claim:
                    goClaimActivity();
                    break;
                case R.id.tv_claim_more:
                    goClaimActivity();
                    break;
                case R.id.tv_shili_fen:
                    if (platform.getText().toString().contains("微信朋友圈")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_wechat_fen);
                    } else if (platform.getText().toString().contains("QQ空间")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_zoom_fen);
                    } else if (platform.getText().toString().contains("新浪微博")) {
                        DialogUtil.showExampleDialog(this, R.drawable.image_sina_fen);
                    }
                    break;
                case R.id.task_super_image_detail_btn: {
                    // Super-image button: states other than 1 and 10 submit screenshots; 1 and 10
                    // first ask how many WeChat resources the account has, and mHandler case 104
                    // shares on "1" or "3" or starts WeChat binding otherwise.
                    if (superImageState != 1 && superImageState != 10) {
                        commitTask();
                        break;
                    }
                    Map<String, String> parms = new HashMap<String, String>();
                    parms.put("categoryid", "69");
                    parms.put("accid", sharedDB.getString("accountId", ""));
                    executorThread.getSumReceiveResource(parms, mHandler);
                    break;
                }
                case R.id.btn_task_super_image_detail:
                    sharePop(shareLinkHidden, shareLinkHidden);
                    break;
                case R.id.task_cancel_tv:
                case R.id.task_detail_no_claim:
                    ViewUits.showCancelDialog(mContext, this);
                    break;
                case R.id.btn_my_recommend:
                    startActivityForResult(new Intent(this, RecommendDialogActivity.class), 10098);
                    break;
                case R.id.btn_share: {
                    // Asks for the share link of this order, reported to the main handler.
                    Map<String, String> parms = new HashMap<String, String>();
                    parms.put("orderId", orderId);
                    parms.put("accountId", accountId);
                    executorThread.getShareLink(parms, handler);
                    break;
                }
                case R.id.tv_cps_task_detail_btn:
                    // Commission button: fromType 1 shares through the server first (codes 34 and
                    // 35); picture tasks save their pictures; link tasks open the share popup.
                    if (fromType == 1) {
                        shareCPSTask();
                    } else if (adapter4 != null) {
                        saveDialog = new DialogView(this);
                        saveDialog.show();
                        saveDialog.setMessage(R.string.text_loading);
                        saveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (saveThread != null) {
                                    ToastUtil.show(mContext, "保存取消！");
                                    saveThread.isInterrupted();
                                    isSave = false;
                                }
                            }
                        });
                        ViewUits.saveCPSPicture(listImages, isSave, this, saveHanlder);
                    } else {
                        sharePop(shareLinkHidden, shareLinkHidden);
                    }
                    break;
                case R.id.btn_end:
                    oneKeyShare();
                    break;
                // Swaps the article of an effect-billed task; the new article arrives in
                // SaveHanlder case 3.
                case R.id.btn_update:
                    updateArticle();
                    break;
                case R.id.btn_AgainAudit: {
                    // Resubmission is refused while the current server paths equal the originally
                    // submitted ones converted the same way; List.equals compares by position, so
                    // reordered images count as a change.
                    ArrayList<String> cache = new ArrayList<String>();
                    for (String url : originImgs) {
                        cache.add(genImgPath(url));
                    }
                    if (listImageUpload.equals(cache)) {
                        ToastUtil.show(this, "您的任务图片未做变更，不能重新提交");
                    } else {
                        commitTask();
                    }
                    break;
                }
                case R.id.btn_commitAgain: {
                    ArrayList<String> cache1 = new ArrayList<String>();
                    for (String url : originImgs) {
                        cache1.add(genImgPath(url));
                    }
                    if (listImageUpload.equals(cache1)) {
                        ToastUtil.show(this, "您的任务图片未做变更，不能重新提交");
                    } else {
                        commitTask();
                    }
                    break;
                }
                case R.id.tv_more: {
                    Intent qianggou = new Intent(this, QianggouReceivedActivity.class);
                    qianggou.putExtra("orderId", orderId);
                    startActivity(qianggou);
                    break;
                }
                case R.id.tv_tsall: {
                    Intent recommend_intent2 = new Intent(mContext, ComplainActivity.class);
                    recommend_intent2.putExtra("accountId", accountId);
                    recommend_intent2.putExtra("orderId", orderId);
                    startActivity(recommend_intent2);
                    break;
                }
                case R.id.tv_recommend_all: {
                    LogUtils.logd("tv_recommend_all onClick");
                    Intent recommend_intent = new Intent(mContext, RecommendActivity.class);
                    recommend_intent.putExtra("accountId", accountId);
                    recommend_intent.putExtra("orderId", orderId);
                    startActivity(recommend_intent);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 34 and 35 return to the main handler as SHARE_CPS_SUCCEED and SHARE_CPS_ERROR.
     */
    private void shareCPSTask() {
        HashMap<String, String> parms = new HashMap<String, String>();
        parms.put("accountId", accountId);
        parms.put("taskId", taskId + "");
        executorThread.shareCPSDetail(parms, 34, 35, handler);
    }

    @SuppressWarnings("deprecation")
    private void sharePop(String link, String shareUrl) {
        ViewUits.sharePop(this, link, shareUrl);
    }

    private void updateArticle() {
        // Article and ad ids come from weixinEntity, so this needs a loaded WeChat order.
        String[] params = {accountId, weixinEntity.getAdvId() + "", weixinEntity.getRenwenArticleId() + ""};
        new UpdateArticleTask(mContext, saveHanlder).execute(params);
    }

    private void showDetailBtn() {
        // Except for red-packet tasks, a viewer whose account id equals the order's user id,
        // ignoring case, is the publisher, so the claim, edit and hint controls are hidden.
        if (taskType != 4) {
            String accountId = sharedDB.getString("accountId", "");
            String userId = "";
            if (weixinOrder != null) {
                userId = weixinOrder.getUserId();
            } else if (qqOrder != null) {
                userId = qqOrder.getUserId();
            } else if (weiboOrder != null) {
                userId = weiboOrder.getUserId();
            }
            if (userId.equalsIgnoreCase(accountId)) {
                findViewById(R.id.ll_shuoming).setVisibility(View.GONE);
                detailBtn.setVisibility(View.GONE);
                btn_update.setVisibility(View.GONE);// 修改按钮
                lltbz.setVisibility(View.GONE); // 底部提醒
            }
        }
    }

    private void getDidiNo(int have_data) {
        // Checks for an unpaid order; mHandler case 98 opens payment for a RedDDOrder, and
        // have_data is one of 96, 97 and 99, the codes mHandler treats as claim steps.
        new GetDidiNoPayResult(this, mHandler, 98, have_data).execute(new Void[0]);
    }

    private void goFinish() throws Exception {
        // Main action by state: 0 claims (effect-billed types act at once, others confirm in a
        // dialog with the same choose branching), 1 shares, 2 submits; other states do nothing.
        switch (stateInt) {
            case 0:
                if (taskType == 6 || taskType == 8) {
                    if (choose == 0) {
                        new NewFindSourceNumTask(this, categoryid, "", "", "", handler)
                                .execute(new String[]{"http://api.example/redSkinTaskAction/findSourceNum.do"});
                    } else if (choose == 2) {
                        showcommanddialog();
                    } else if (choose == 1) {
                        getDidiNo(99);
                    }
                } else {
                    showTaskDialog();
                }
                break;
            case 1:
                oneKeyShare();
                break;
            case 2:
                commitTask();
                break;
        }
    }

    private void commitTask() throws Exception {
        // Category 91 and the social categories submit the comma-joined server paths after
        // trimming one trailing comma, so "/a,/b," becomes "/a,/b"; an empty buffer only shows a
        // toast. Red-packet tasks (type 4) use the red-packet submit task.
        if (categoryid == 91) {
            if (images.length() == 0) {
                ToastUtil.show(this, "上传图片为空或未修改！");
            } else {
                if (images.toString().endsWith(",")) {
                    images.deleteCharAt(images.length() - 1);
                }
                new TaskSubmitTask(this, id + "", images.toString(), handler).execute(new Void[0]);
            }
        }
        if (categoryid == 69) {
            if (images.length() == 0) {
                ToastUtil.show(this, "上传图片不能为空");
            } else {
                if (images.toString().endsWith(",")) {
                    images.deleteCharAt(images.length() - 1);
                }
                if (taskType == 4) {
                    new TaskRedPackageSubmitTask(this, id + "", isEnvelope, "", images.toString(), handler)
                            .execute(new Void[0]);
                } else {
                    new TaskSubmitTask(this, id + "", isEnvelope, "", images.toString(), handler)
                            .execute(new Void[0]);
                }
            }
        }
        if (categoryid == 88) {
            if (images.length() == 0) {
                ToastUtil.show(this, "上传图片不能为空");
            } else {
                if (images.toString().endsWith(",")) {
                    images.deleteCharAt(images.length() - 1);
                }
                if (taskType == 4) {
                    new TaskRedPackageSubmitTask(this, id + "", isEnvelope, "", images.toString(), handler)
                            .execute(new Void[0]);
                } else {
                    new TaskSubmitTask(this, id + "", isEnvelope, "", images.toString(), handler)
                            .execute(new Void[0]);
                }
            }
        } else if (categoryid == 68) {
            // Weibo: the 无 placeholder counts as no link. Empty images with no link are refused; a
            // non-empty link must pass isWebsiteChain and is sent DES3-encrypted, so images "/a"
            // with link 无 are submitted with an empty link.
            String uri = uploadLink.getText().toString().trim();
            if (uri.equals("无") || uri == null) {
                uri = "";
            }
            if (images.length() == 0 && uri.equals("")) {
                ToastUtil.show(this, "请填写正确资料");
            } else if (uri.equals("") || CheckMobileAndEmail.isWebsiteChain(uri)) {
                if (images.toString().endsWith(",")) {
                    images.deleteCharAt(images.length() - 1);
                }
                if (taskType == 4) {
                    new TaskRedPackageSubmitTask(this, id + "", isEnvelope, images.toString(), toDES(uri), handler)
                            .execute(new Void[0]);
                } else {
                    new TaskSubmitTask(this, id + "", isEnvelope, images.toString(), toDES(uri), handler)
                            .execute(new Void[0]);
                }
            } else {
                ToastUtil.show(this, "链接格式不正确");
            }
        }
    }

    /**
     * Removes the ad marker and sends the saved picture URIs with the text as one multi-image
     * share.
     */
    private void shareToTimeLine(String title, ArrayList<Uri> uris) {
        LogUtil.d("title : " + title + " uris  " + uris);
        title = title.replace("[广告]", "");
        Intent intent = new Intent();
        // The explicit component makes this intent start only that app's timeline-share screen. If
        // that app or screen is missing, nothing is started.
        ComponentName comp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putExtra("Kdescription", title);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void oneKeyShare() {
        // Per category: direct-post orders go through the picture and direct-share path, link
        // orders through ShareSDK with the first task image, or a fixed fallback, as thumbnail.
        // Article tasks (type 8) share the order's hidden link and article title, others the
        // current shared link and activity name.
        if (categoryid == 69) {
            if (weixinEntity.getActivityType().intValue() == 0) {
                savepictures();
            } else if (weixinEntity.getActivityType().intValue() == 1) {
                String imgurl;
                if (weixinEntity.getImgList().size() == 0) {
                    imgurl = "http://img.example/images/ppp_03.jpg";
                } else {
                    imgurl = weixinEntity.getImgList().get(0);
                }
                if (isShar.intValue() == 1) {
                    if (taskType == 8) {
                        initOnekeyShare1(ShareType.WEXIN, weixinEntity.getShareLinkHidden(), weixinEntity.getShareWord(), imgurl, weixinEntity.getRewenArticleTitle());
                    } else {
                        initOnekeyShare1(ShareType.WEXIN, shareLinkHidden, weixinEntity.getShareWord(), imgurl, weixinEntity.getActivityName());
                    }
                } else if (taskType == 8) {
                    initOnekeyShare1(ShareType.WEXIN, weixinEntity.getShareLinkHidden(), weixinEntity.getShareWord(), imgurl, weixinEntity.getRewenArticleTitle());
                } else {
                    initOnekeyShare1(ShareType.WEXIN, shareLinkHidden, weixinEntity.getShareWord(), imgurl, weixinEntity.getActivityName());
                }
            }
        } else if (categoryid == 88) {
            if (weixinEntity.getActivityType().intValue() == 0) {
                zhifaShare();
            } else if (weixinEntity.getActivityType().intValue() == 1) {
                String imgurl;
                if (weixinEntity.getImgList().size() == 0) {
                    imgurl = "http://img.example/images/ppp_03.jpg";
                } else {
                    imgurl = weixinEntity.getImgList().get(0);
                }
                if (taskType == 8) {
                    initOnekeyShare1(ShareType.QQZONE, weixinEntity.getShareLinkHidden(), weixinEntity.getShareWord(), imgurl, weixinEntity.getRewenArticleTitle());
                } else {
                    initOnekeyShare1(ShareType.QQZONE, shareLinkHidden, weixinEntity.getShareWord(), imgurl, weixinEntity.getActivityName());
                }
            }
        } else if (categoryid == 68) {
            if (weiboEntity.getActivityType().intValue() == 0) {
                zhifaShare();
            } else if (weiboEntity.getActivityType().intValue() == 1) {
                String imgurl;
                if (weiboEntity.getImgList().size() == 0) {
                    imgurl = "http://img.example/images/ppp_03.jpg";
                } else {
                    imgurl = weiboEntity.getImgList().get(0);
                }
                // Weibo shares its forward text as the share text.
                initOnekeyShare1(ShareType.WEIBO, shareLinkHidden, weiboEntity.getZflanguage(), imgurl, weiboEntity.getActivityName());
            }
        }
    }

    private void zhifaShare() {
        straitghtShare();
    }

    /**
     * Saves the task pictures under a cancelable progress dialog and lets saveHanlder continue;
     * with no pictures it goes straight to the direct share. This does not loop, because
     * straitghtShare calls back here only when pictures exist.
     */
    private void savepictures() {
        saveDialog = new DialogView(this);
        saveDialog.show();
        saveDialog.setMessage(R.string.text_loading);
        saveDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (saveThread != null) {
                    ToastUtil.show(mContext, "保存取消！");
                    saveThread.isInterrupted();
                    isSave = false;
                }
            }
        });
        if (listImages != null && listImages.size() > 0) {
            ViewUits.savePicture(listImages, isSave, this, saveHanlder);
        } else {
            saveDialog.dismiss();
            zhifaShare();
        }
    }

    /**
     * 在内置网页界面中打开链接
     */
    public void intentToWeb(Context context, String title, String url) {
        // Opens the URL in the in-app web view; a null context or empty URL does nothing, and
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it.
        if (context != null) {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(TaskDetailActivity.this,
                        WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        }
    }

    public void showcommanddialog() {
        // Claim-password dialog: full screen, closed by a tap on its content view or outside it;
        // confirm requires a non-empty password, and only venue tasks (choose 2) send it to the
        // source-number check.
        View view = this.getLayoutInflater().inflate(R.layout.commandtask, null);
        btn_Confirm = (Button) view.findViewById(R.id.btn_Confirm);
        edit_command = (EditText) view.findViewById(R.id.edit_command);
        dialog = new Dialog(this, R.style.MyDialogStyle2);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(true);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        view.findViewById(R.id.btn_Confirm).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editcommand = edit_command.getText().toString().trim();
                if (TextUtils.isEmpty(editcommand)) {
                    ToastUtil.show(TaskDetailActivity.this, "请输入认领口令");
                } else {
                    try {
                        if (choose == 2) {
                            dialog.dismiss();
                            new findSourceNumTask(TaskDetailActivity.this, categoryid, id + "", choose + "", editcommand, handler)
                                    .execute(new String[]{"http://api.example/redSkinTaskAction/findSourceNum.do"});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        });
    }

	private void imageUpload(Intent data) {
		// Uploads a picked batch one by one: message 96 compresses the current path into imageDir
		// and starts its upload, case 4 merges an uploaded path on the UI thread and requests the
		// next path, and case 97 aborts. The last success posts 98 after 500 ms and quits the
		// thread. Three paths with index 2 fill positions 2, 3 and 4 and report images 1, 2 and 3.
		try {
			selectedImage = (ArrayList<String>)data.getSerializableExtra("mSelectedImage");
			options.inJustDecodeBounds = true;
			if (selectedImage.size() > 0) {
				uploadThread = new HandlerThread("uploadThread");
				uploadThread.start();
				uploadHandler = new Handler(uploadThread.getLooper(),new Handler.Callback() {

					@Override
					public boolean handleMessage(Message msg) {
						switch (msg.what) {
						case 4:
							// 存入上传成功的图片路径
							final String sPath = (String)msg.obj;
							runOnUiThread(new Runnable() {
							@Override
							public void run() {
							// dex is the position of the current path in the batch, used for the
							// progress text and to pick the next path.
							int dex = selectedImage.indexOf(uri);
							// 替换当前位置的图片
							if (startUpload.get()) {
								if(index<=list.size()-1)
									list.remove(index);
								if (listImageUpload.size() > 0 && index <= listImageUpload.size()-1) {
									listImageUpload.remove(index);
								}
								if (mSelectedImage.size() > 0 && index <= mSelectedImage.size()-1) {
									mSelectedImage.remove(index);
								}
								startUpload.set(false);
							}
							try {
								LogUtil.d("imageLoader","Add "+index+f.toString());
								list.add(index, URLDecoder.decode(Uri.fromFile(f).toString(),"UTF-8"));
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
							}
							mSelectedImage.add(index, uri);
							listImageUpload.add(index, sPath);
							// Later images of the batch are inserted after this one.
							index++;
							images.delete(0, images.length());
							for (int i = 0; i < listImageUpload.size(); i++) {
								images.append(listImageUpload.get(i)).append(",");
							}
							images.deleteCharAt(images.length()-1);
							imageCount++;
							handler.sendMessage(handler.obtainMessage(100, dex));
							if (selectedImage.indexOf(uri) == selectedImage.size()-1) {// 图片上传完毕
								handler.sendEmptyMessageDelayed(98, 500);// 通知图片上传成功
								uploadThread.quit();
							}else {
								uri = selectedImage.get(++dex);
								uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
							}
							}
							});
							break;
						case 96:
							String path = (String) msg.obj;
							try {
								// The file name combines account id, today's date string and
								// index, so each grid position gets its own file per day.
								imageName = sharedDB.getString("accountId", "") + "_" + DatetimeUtil.getTodayStr() + index + ".jpg";
								Bitmap loadedImage = ImageUtil.comp(new File(path));
								f = new File(imageDir,imageName);
								LogUtil.d("imageLoader","TOSAVE "+f.toString());
								if (!f.exists()) {
									f.getParentFile().mkdirs();
								}
								if (files.size() > 0) {
									files.clear();
								}
								FiledUtil.saveBitmap(loadedImage, f);
								loadedImage.recycle();
								files.add(f);
								// Each upload runs on a new cached thread pool and reports to
								// uploadHandler.
								new NightImageUploadTask(TaskDetailActivity.this,files,uploadHandler).executeOnExecutor(Executors.newCachedThreadPool());
							} catch (Exception e) {
								e.printStackTrace();
								handler.sendEmptyMessage(98);
								uploadThread.quit();
							}
							break;
						case 97:
							handler.sendEmptyMessage(98);
							uploadThread.quit();
							break;
						default:
							break;
						}
						return false;
					}
				});

				// Processing starts with the first picked path, while handler case 99 removes the
				// add-image cell and shows the progress dialog.
				uri = selectedImage.get(0);
				handler.sendEmptyMessage(99);
				uploadHandler.sendMessage(uploadHandler.obtainMessage(96, uri));
			}
			} catch (Exception e) {
				e.printStackTrace();
				// On an error after the thread was created, it is quit and case 98 restores the
				// grid.
				if(uploadThread!=null){
					uploadThread.quit();
					handler.sendEmptyMessage(98);
				}
			}
	}
	/**
	 * 图片上传及处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 10098 with RESULT_OK carries referral details (industry, phone, name) that are
		// submitted for introduceOrderId. Other results go through the independent checks below,
		// so one result can match more than one.
		if (requestCode == 10098&&resultCode == RESULT_OK) {
			String vocation = data.getStringExtra("intent.jsf.vocation");
			String tel = data.getStringExtra("intent.jsf.tel");
			String nickName = data.getStringExtra("intent.jsf.name");
			Map<String, String> param = new HashMap<String, String>();
			param.put("introduceType","0");
			param.put("accountId", accountId);
			param.put("orderId", introduceOrderId);
			param.put("industry", vocation);
			param.put("userName", nickName);
			param.put("telPhone", tel);
			executorThread.submitIntroduceUserInfo(param,handler);
		}else{
			imageDir = Environment.getExternalStorageDirectory()+"/"+"imageloader" + "/Cache";
			// Result code 81 from the multi-image picker starts the upload whatever the request
			// code.
			if (resultCode == 81) {
				selectedImage = (ArrayList<String>)data.getSerializableExtra("mSelectedImage");
				imageUpload(data);
			}
			// The Weibo SSO handler is given every result.
			if(mSsoHandler!=null){
				mSsoHandler.authorizeCallBack(requestCode,resultCode,data);
			}
			if (requestCode == 11101) {
	            // Only a successful login result is handed to the Tencent
	            // listener.
	            if(resultCode == RESULT_OK) {
	                Tencent.handleResultData(data, loginListener);
	            }
	            super.onActivityResult(requestCode, resultCode, data);
	        }
			// The resource picker returns the chosen source; a non-zero sourceId runs the payment
			// check with claim code 96.
			if(requestCode == 9&&data!=null){
				sourceId = data.getExtras().getInt("sourceId",0);
				sourceName = data.getExtras().getString("sourceName");
				LogUtil.d("sourceId : "+sourceId+" sourceName "+sourceName);
				if(sourceId!=0)
				getDidiNo(96);
			}
			// Back from the representation screen: supplement is reset so eachSpray recounts it
			// during the reload.
			if(requestCode == 19){
				supplement = 0;
				taskDetailPresenter.getData();
			}
			// Camera result: temp.jpg goes to the cropper; the crop result arrives as P_RESULT and
			// is decoded from its data URI or, when that is null, from the data extra.
			if (requestCode == P_CAMERA && resultCode == RESULT_OK) {
				File tempFile = new File(Environment.getExternalStorageDirectory() + "/" + "temp.jpg");
				ViewUits.startPhotoZoom(TaskDetailActivity.this, Uri.fromFile(tempFile));
			}
			if (data != null) {
				if (requestCode == P_ZOOM) {
					ViewUits.startPhotoZoom(TaskDetailActivity.this, data.getData());
				}
				// 处理结果
				if (requestCode == P_RESULT) {
					if (data != null) {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						Uri mImageCaptureUri = data.getData();
						try {
							if (mImageCaptureUri != null) {
								image = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
								captureBitmap(baos);
							} else {
								Bundle extras = data.getExtras();
								if (extras != null) {
									image = extras.getParcelable("data");
									captureBitmap(baos);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}
			}
		}
	}

	private void captureBitmap(ByteArrayOutputStream baos) throws Exception {
		// Uploads one captured bitmap: the add-image cell is dropped when present, the image is
		// saved as accountId_date.jpg in imageDir, so a second capture the same day reuses that
		// name, and the main handler receives the upload result.
		if (image != null) {
			if(list.size()< Constant.maxImgNum){
				list.remove(list.size()-1);
			}
			imageName = sharedDB.getString("accountId", "") + "_" + DatetimeUtil.getTodayStr() + ".jpg";
			f = new File(imageDir,imageName);
			if (!f.exists()) {
				f.getParentFile().mkdirs();
			}
			if (files.size() > 0) {
				files.clear();
			}
			FiledUtil.saveBitmap(image, f);
			files.add(f);
			new TaskDetailImageUploadTask(TaskDetailActivity.this,files,2,handler).execute();
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Opens the pager at the tapped position over urls, the array of whichever grid set it
		// last.
		imageBrower(position, urls);
	}
	private void imageBrower(int position, String[] urls2) {
		Intent intent = new Intent(TaskDetailActivity.this,ImagePagerActivity.class);
		intent.putExtra("image_urls",urls2);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}	
	/**
	 * 弹出选择  拍照或本地图片上传
	 */
	public void changePhotos() {
		// Dialog choosing camera or gallery; the camera requires mounted external storage. Width
		// is set after show to 87 percent of the display, 939 px on a 1080 px screen.
		final android.app.AlertDialog dialog;
		View view =  getLayoutInflater().inflate(R.layout.choicesex_dialog, null);
		Button radio1 = (Button) view.findViewById(R.id.radio1);
	    Button radio2 = (Button) view.findViewById(R.id.radio2);
	    dialog = new AlertDialog.Builder(mContext).create();
		radio1.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					ToastUtil.show(mContext, "SD卡不可用，无法使用拍照功能");	
						dialog.dismiss();//关闭对话框
				}else{
					takephotos();
					dialog.dismiss();//关闭对话框
				}	
				
			}
		});
		radio2.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				choicephotos();
				dialog.dismiss();
			}
		});
		Window w=dialog.getWindow();
		w.setWindowAnimations(R.style.mystyle1);
		// 如果不用WindowManager 来确定Window的大小，Window的大小则是 WRAP_CONTENT
		
	    dialog.show();
	    dialog.getWindow().setContentView(view);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = (int)(display.getWidth() * 0.87); //定义宽度
        //添加属性
        dialog.getWindow().setAttributes(lp);
	}
	/**
	 * 多选图片上传
	 */
	public void choicephotos(){
		// Tells the picker how many images are taken: 8 when replacing an existing position or
		// when index is 8, otherwise the current count, overwriting the first putExtra. The result
		// is recognised by resultCode 81, not by request code 80.
		Intent intent = new Intent(TaskDetailActivity.this,NightImgUploadActivity.class);
		intent.putExtra("selectedAmount", mSelectedImage.size());
		if(mSelectedImage.size()>0&&index<=mSelectedImage.size()-1||index==8)
			intent.putExtra("selectedAmount", 8);
		else
			intent.putExtra("selectedAmount", mSelectedImage.size());
		startActivityForResult(intent, 80);
		
	}
	/**
	 * 拍照功能
	 */
	public void takephotos(){
		 // The camera writes to temp.jpg on external storage, which the P_CAMERA branch reads
		 // back.
		 Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		 intent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"temp.jpg")));
		 startActivityForResult(intent, P_CAMERA);
	}
	@Override
	public boolean onLongClick(View v) {
		// A long press on the link is consumed; other views get default handling.
		boolean handled;
		switch (v.getId()) {
			case R.id.task_detail_link:
				handled = true;
				break;
			default:
				handled = false;
				break;
		}
		return handled;
	}
	public void showJiedanWindow(){		//弹出对话框
		JiedanDialog dialog = new JiedanDialog(this);
		dialog.setPositiveButton(R.id.btn_ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					goFinish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		dialog.setNegativeButton(R.id.btn_no, null);
		dialog.show();
	}
	/**
	 * 弹出对话框，确认后保存图片
	 */
	public void showGoFinishPopupwindow() {
		GoFinishDialog dialog = new GoFinishDialog(this);
		// Confirming saves the task pictures.
		dialog.setPositiveButton(R.id.btn_ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				savepictures();
				
			}
		});
		dialog.setNegativeButton(R.id.btn_no, null);
		dialog.show();
	}
	/**
	 * 去完成任务对话框
	 */
	public void showTaskDialog() {
		GoFinishDialog dialog = new GoFinishDialog(this);
		dialog.setPositiveButton(R.id.btn_ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				LogUtils.logd("去完成 choose:"+choose);
				// Same choose branching as goFinish for effect-billed tasks: 0 checks source
				// numbers, 2 asks for a password, 1 runs the payment check with claim code 99.
				if(choose == 0){
					new NewFindSourceNumTask(TaskDetailActivity.this,categoryid,"","","",handler).execute("http://api.example/redSkinTaskAction/findSourceNum.do");
				}
				else if(choose == 2){
					showcommanddialog();
				}else if(choose == 1){
					getDidiNo(99);
				}
			}
		});
		dialog.setNegativeButton(R.id.btn_no, null);
		dialog.show();
	}
	
	
	private void straitghtShare() {
		// Direct share per platform once the app is installed: direct-post tasks save pictures if
		// none are saved yet, then WeChat opens the multi-image timeline share, while QQ and Weibo
		// copy the share text, or the link when it is empty, and launch the app's main screen;
		// link tasks go to oneKeyShare.
		Intent intent = new Intent();
		if(categoryid == 69){	//微信
			if(Tools.isAvilible(this,"com.tencent.mm")){
				if(weixinEntity.getActivityType() == 0){
					if(uris.size()==0&&listImages!=null&&listImages.size()>0){
						savepictures();
					}
					btn_end.setVisibility(View.GONE);
					LogUtil.e("intnet", "去微信");
					shareToTimeLine(shareContent.getText()+"",uris);
				}else if(weixinEntity.getActivityType() == 1){
					oneKeyShare();
				}
			}else{
				ToastUtil.show(this, "尚未安装微信");
			}
		
		}else if(categoryid == 88){		//QQ
			if(Tools.isAvilible(this,"com.tencent.mobileqq")){
				if(weixinEntity.getActivityType() == 0){
					if(uris.size()==0&&listImages!=null&&listImages.size()>0){
						savepictures();
					}
					if(!shareContent.getText().toString().isEmpty()){
						clipboardManager.setText(shareContent.getText().toString().trim());
					}else{
						clipboardManager.setText(shareLinkHidden);
					}
					LogUtil.e("intnet", "去QQ");
					Intent mIntent = new Intent(Intent.ACTION_MAIN);
					ComponentName cmp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
					mIntent.setAction(Intent.ACTION_MAIN);
					mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mIntent.setComponent(cmp);
					startActivity(mIntent);
					btn_end.setVisibility(View.GONE);
				}else if(weixinEntity.getActivityType() == 1){
					oneKeyShare();
				}
			}else{
				ToastUtil.show(this, "尚未安装QQ");
			}
		}else if(categoryid == 68){	//微博
			if(Tools.isAvilible(this,"com.sina.weibo")){
				if(weiboEntity.getActivityType() == 0){
					if(uris.size()==0&&listImages!=null&&listImages.size()>0){
						savepictures();
					}
					if(!shareContent.getText().toString().isEmpty()){
						clipboardManager.setText(shareContent.getText().toString().trim());
					}else{
						clipboardManager.setText(shareLinkHidden);
					}
					LogUtil.e("intnet", "去微博");
					ComponentName cmp = new ComponentName("com.sina.weibo","com.sina.weibo.MainTabActivity");
					intent.setAction(Intent.ACTION_MAIN);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setComponent(cmp);
					startActivity(intent);
					btn_end.setVisibility(View.GONE);
				}else if(weiboEntity.getActivityType() == 1){
					oneKeyShare();
				}
			}else{
				ToastUtil.show(this, "尚未安装微博");
			}
		}
		
		
	}
	@Override
	public void deleteImage(int position) {
		// Removes the position from the three parallel lists, moves index back, rebuilds images
		// with a guard for the empty case and lets setImage restore the add-image cell.
		list.remove(position);
		listImageUpload.remove(position);
		mSelectedImage.remove(position);
		index = index - 1;
		images.delete(0, images.length());
		for (int j = 0; j < listImageUpload.size(); j++) {
			images.append(listImageUpload.get(j)).append(",");
		}
		if(images.length()>0){
			images.deleteCharAt(images.length()-1);
		}
		imageCount--;
		setImage(adapter);
		
	}

	@Override
	public void changePhotos(int position) {
		changePhotos();
		// index is set after the dialog opens but before the user can pick, so the picked image
		// lands at the tapped position.
		index = position;
	}
	
	@Override
	protected void onDestroy() {
		// Cancels the detail tasks, the countdown timer and all queued main-handler messages, so
		// no countdown tick or queued result updates views after the screen is gone.
		super.onDestroy();
		if(taskDetailWeiXinTask!=null){
			taskDetailWeiXinTask.cancel(true);
		}
		if(taskDetailQQTask!=null){
			taskDetailQQTask.cancel(true);
		}
		if(taskDetailWeiBoTask!=null){
			taskDetailWeiBoTask.cancel(true);
		}
		timer.cancel();
		handler.removeCallbacksAndMessages(null);

	}

    @Override
    public void dialogBackCall(int position, Object obj) {
        // Dialog callbacks: 1 submits referral details with introduction type 0, 2 opens the
        // referral dialog, 3 closes the task on the server, 4 reloads.
        switch (position) {
            case 1:
                Map<String, String> parms = (Map<String, String>) obj;
                parms.put("introduceType", "0");
                parms.put("accountId", accountId);
                parms.put("orderId", introduceOrderId);
                executorThread.submitIntroduceUserInfo(parms, handler);
                break;
            case 2:
                startActivityForResult(new Intent(this,
                        RecommendDialogActivity.class), 10098);
                break;
            case 3:
                try {
                    new TaskDetailBtnTask(this, "" + id, categoryid, choose,
                            handler)
                            .execute("http://app.example/redSkinTaskAction/closeTask.do");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                taskDetailPresenter.getData();
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Only flings are used; the other gesture callbacks do nothing and return false.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Log.d("onFling", "e1.getX():" + e1.getX() +
                "   e2.getX():" + e2.getX()+
                "\ne1.getY():" + e1.getY()+
                "   e2.getY():" + e2.getY()+
                "\n   velocityX:" + velocityX+
                 "   velocityY:" + velocityY);

        // A rightward fling longer than 200 px closes the screen; leftward flings do nothing.
        if(e1.getX() - e2.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity){
            //向左滑动

        }else if(e2.getX() - e1.getX() > verticalMinDistance && Math.abs(velocityX) > minVelocity){
            //向右滑动
            this.finish();
        }


        return false;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtils.logd("onTouch event.getX():"+event.getX());

        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is fed to the gesture detector before normal dispatch, so the fling also
        // works over child views.
        mGestureDetector.onTouchEvent(ev);
            return super.dispatchTouchEvent(ev);

    }

    /**
     * Secondary handler for account binding, payment checks and claim dispatch.
     */
    @SuppressLint("HandlerLeak")
    public class Myhandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 1, 6 and 8 only store their result; 2 binds the fetched Weibo profile.
                case 1:
                    myWechat = (MyWechatBean) msg.obj;
                    break;
                case 2:
                    myMicroblog = (MyMicroblogBean) msg.obj;
                    try {
                        bindMicrblogPower("" + myMicroblog.getId(),
                                myMicroblog.getScreen_name(),
                                myMicroblog.getLocation(),
                                myMicroblog.getGender(),
                                "" + myMicroblog.getFollowers_count(),
                                myMicroblog.getAvatar_large(), "2",
                                sharedDB.getString("accountId", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 6:
                    wMessage = (String) msg.obj;
                    break;
                // 7 and 9: an account was bound, so a data-analysis task runs and the resource
                // fragment reloads that category.
                case 7:
                    wbaccount = (WeiboAccount) msg.obj;
                    new UserDataSourceAnalysisTask(TaskDetailActivity.this,14504).execute();
                    FragementResoures.instance.BackLoad("68");
                    break;
                case 8:
                    message = (String) msg.obj;
                    break;
                case 9:
                    qqAccount = (QqAccount) msg.obj;
                    new UserDataSourceAnalysisTask(TaskDetailActivity.this,14504).execute();
                    FragementResoures.instance.BackLoad("88");
                    break;
                case 13:
                    ToastUtil.show(mContext,msg.obj+"");
                    break;

                // 96: claim after a resource was picked. Article tasks (type 8) claim through
                // ClaimReWenTask only when the detail button carries tag 1, set for unclaimed
                // effect-billed tasks; others call TaskDetailTask with source id, source name and
                // password.
                case 96:
                    if (taskType==8) {
                        if(detailBtn.getTag()!=null && Integer.valueOf(detailBtn.getTag().toString()) == 1){
                            String[] params = new String[]{
                                    String.valueOf(id),
                                    accountId, String.valueOf(69),
                                    String.valueOf(0),String.valueOf(sourceId),sourceName,
                                    weixinEntity.getRenwenArticleId(),
                                    weixinEntity.getRewenArticleTitle()};
                            new ClaimReWenTask(mContext, handler)
                                    .execute(params);
                        }
                    }else {
                        try {
                            new TaskDetailTask(TaskDetailActivity.this, "" + id, categoryid,
                                    choose, handler, "" + sourceId , sourceName, editcommand, taskType).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                // 97: as 96 but without a source id or name.
                case 97:
                    if (taskType==8) {
                        if(detailBtn.getTag()!=null && Integer.valueOf(detailBtn.getTag().toString()) == 1){
                            String[] params = new String[]{
                                    String.valueOf(id),
                                    accountId, String.valueOf(69),
                                    String.valueOf(0),null,null,
                                    weixinEntity.getRenwenArticleId(),
                                    weixinEntity.getRewenArticleTitle()};
                            new ClaimReWenTask(mContext, handler)
                                    .execute(params);
                        }
                    }else {
                        try {
                            new TaskDetailTask(TaskDetailActivity.this, "" + id, categoryid,
                                    choose, handler, editcommand, taskType).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // 98: an unpaid order blocks the claim and opens payment.
                case 98:
                    if ( msg.obj instanceof RedDDOrder){
                        RedDDOrder order = (RedDDOrder) msg.obj;
                        Intent intent = new Intent(mContext, ActivityDidiPay.class);
                        intent.putExtra("intent.key.data",order);
                        startActivity(intent);
                    }
                    break;
                // 99: directed claim; article tasks claim without the tag check, using the current
                // sourceId and sourceName.
                case 99:
                    if (taskType==8) {
                        String[] params = new String[]{
                                String.valueOf(id),
                                accountId, String.valueOf(69),
                                String.valueOf(0),String.valueOf(sourceId),
                                sourceName,
                                String.valueOf(weixinEntity.getRenwenArticleId()),
                                weixinEntity.getRewenArticleTitle()};
                        new ClaimReWenTask(mContext, handler)
                                .execute(params);
                    }else {
                        try {
                            new TaskDetailTask(TaskDetailActivity.this, "" + id, categoryid,
                                    choose, handler, taskType).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 105:
                    if(msg.obj != null)
                        ToastUtil.show(mContext,msg.obj+"");
                    break;
                // 104: resource answer for the super-image button: "1" or "3" shares, anything
                // else starts WeChat binding, and the detail is reloaded either way.
                case 104:
                    taskDetailPresenter.getData();
                    if(msg.obj.equals("3")||msg.obj.equals("1")){
                        sharSuperImageTask();
                    }else {
                        bindSouce(69);
                    }
                    break;
                // 12: super-image share registered, so the task is redrawn as state 2 and the
                // share popup opens.
                case 12:
                    setResult(Activity.RESULT_OK);
                    superrImageTaskInfo.setState(2);
                    setSuperrImageTask(superrImageTaskInfo);
                    sharePop(shareLinkHidden, shareLinkHidden);
                    break;
            }
        }

    }

    /** 登录方式选择对话框的点击处理 */
    class InputPassDialogListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Login-method buttons: WeChat sends an auth request marked as login, Weibo starts
            // SSO, QQ toggles its session and the last opens a profile screen; each closes the
            // dialog.
            switch (v.getId()) {
                case R.id.im_close:
                    if (showinputDialog != null) {
                        showinputDialog.dismiss();
                    }
                    break;
                case R.id.bt_wechat_register: // 微信登录按钮
                    if ((Tools.isAvilible(TaskDetailActivity.this,
                            "com.tencent.mm"))) {
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        RedPeopleApp.api.sendReq(req);
                        Constant.WEIXINFENXIANG = false;
                        showinputDialog.dismiss();
                    } else {
                        ToastUtil.show(TaskDetailActivity.this, "你未安装微信，请安装");
                        showinputDialog.dismiss();
                    }
                    break;
                case R.id.bt_microblog_register: // 微博登录按钮

                    if ((Tools.isAvilible(TaskDetailActivity.this,
                            "com.sina.weibo"))) {
                        mSsoHandler.authorize(new AuthListener());
                        if (showinputDialog != null) {
                            showinputDialog.dismiss();
                        }
                    } else {
                        ToastUtil.show(TaskDetailActivity.this, "你未安装微博，请安装");
                        if (showinputDialog != null) {
                            showinputDialog.dismiss();
                        }
                    }
                    break;
                case R.id.bt_qq_register:  // QQ登录按钮
                    onClickLogin();
                    if (showinputDialog != null) {
                        showinputDialog.dismiss();
                    }
                    break;
                case R.id.bt_live_register:
                    showinputDialog.dismiss();
                    Intent intentLive = new Intent(TaskDetailActivity.this,
                            LivePerfectActivity.class);
                    startActivity(intentLive);
                    break;
            }
        }
    }

    /**
     * Continues after picture saves and article swaps.
     */
    class SaveHanlder extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 0 opens WeChat after a successful save; 1 reports failure.
                case 0:
                    ToastUtil.show(mContext, "保存成功!");
                    Utils.startWechatIntent(mContext);
                    break;
                case 1:
                    ToastUtil.show(mContext, "保存失败!");
                    break;
                // 3 swaps the article: title, id, share word and link of weixinEntity are replaced
                // and the views updated; the id must be numeric for setArticleId.
                case 3:
                    if (msg.obj instanceof ArticleBean) {
                        ArticleBean articleBean = (ArticleBean) msg.obj;
                        String head_title = articleBean.getTitle();
                        String id = articleBean.getId();
                        String shareLink = articleBean.getLink();
                        title.setText(head_title);
                        weixinEntity.setRenwenArticleId(articleBean.getId());
                        weixinEntity.setShareWord(head_title);
                        weixinEntity.setArticleId(Integer.valueOf(id));
                        weixinEntity.setShareLink(shareLink);
                        weixinEntity.setRewenArticleTitle(head_title);
                        link.setText(shareLink);

                    } else {
                        ToastUtil.show(mContext, " 格式不对");
                    }

                    break;
                case 4:
                    saveDialog.setMessage("第" + msg.arg2 + "张图片保存完成");
                    break;
                // 8 stores the saved URIs and continues with the direct share; 891 shares them to
                // the timeline with empty text; 4238 only stores them.
                case 8:
                    if (saveDialog != null) {
                        saveDialog.dismiss();
                    }
                    List<Uri> uri = (List<Uri>) msg.obj;
                    uris.addAll(uri);
                    zhifaShare();
                    break;
                case 891://直接保存至朋友圈
                    if (saveDialog != null) {
                        saveDialog.dismiss();
                    }
                     uri = (List<Uri>) msg.obj;
                    uris.addAll(uri);
                    shareToTimeLine("",uris);
                    break;
                case 4238:
                    if (saveDialog != null) {
                        saveDialog.dismiss();
                    }
                    uri = (List<Uri>) msg.obj;
                    uris.addAll(uri);
                    break;
            }
        }
    }

    /**
     * 微博授权
     */
    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // A valid session with token and uid fetches the Weibo profile for binding; otherwise
            // the toast shows the failure text plus the returned code when present.
            mAccessToken.getPhoneNum();
            if (mAccessToken.isSessionValid()) {
                if (null != mAccessToken.getToken()
                        && null != mAccessToken.getUid()) {
                    try {
                        getWeiboData(mAccessToken.getToken(),
                                mAccessToken.getUid(), mHandler);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(TaskDetailActivity.this, "登录失败");
                }
                LogUtil.d("mAccessToken", mAccessToken.toString());
            } else {
                String code = values.getString("code");
                String message = TaskDetailActivity.this
                        .getString(R.string.weibosdk_demo_toast_auth_failed);
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                ToastUtil.show(TaskDetailActivity.this, message);
            }
        }

        @Override
        public void onCancel() {
            ToastUtil.show(TaskDetailActivity.this, TaskDetailActivity.this
                    .getString(R.string.weibosdk_demo_toast_auth_canceled));
        }

        @Override
        public void onWeiboException(WeiboException e) {
            ToastUtil.show(TaskDetailActivity.this,
                    "Auth exception : " + e.getMessage());

        }

    }}
