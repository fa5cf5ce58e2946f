package net.brasarex.activity;
import android.app.Dialog;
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
import net.brasarex.view.MyGridView;
import net.brasarex.view.NoScrollListview;
import net.brasarex.view.TestListView;

/**
 * Acts as its own listener for clicks, long clicks, list item clicks, touches and gestures. It
 * also takes the photo-change and delete callbacks from TaskImageGridUploadedAdapter and is the
 * view side of TaskDetailPresenter.
 */
public class TaskDetailActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, View.OnLongClickListener,
		TaskImageGridUploadedAdapter.ChangePhotos,
		TaskImageGridUploadedAdapter.DeleteImage, DialogListener,
		TaskDetailView, GestureDetector.OnGestureListener, View.OnTouchListener {

	/**
	 * Message codes. Each must be unique among the codes sent to the same Handler, or one case
	 * will receive another case's message.
	 */
	private static final int HANDER_WHAT_HAVE_DATA = 99;
	private static final int HANDER_WHAT_NO_DATA = 98;
	private static final int HANDER_WHAT_HAVE_DATA1 = 97;
	private static final int HANDER_WHAT_HAVE_DATA2 = 96;
	/**
	 * This code is public, so other classes may send it. Its value has to match what they send.
	 */
	public static final int HANDLER_WHAT_NO_SOUCE = 2008;

	private static final int HANDLER_WHAT_DEL_SUCESS = 9009;
	private static final int HANDLER_WHAT_DEL_ERROR = 9010;
	private QqLoginInfo qqlogininfo;

	private static final int FC_TASK_TYPE = 8;

	// 图片选取的处理阶段
	public static final int P_NONE = 0;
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

	private List<String> list = new ArrayList<>();

	private List<File> files = new ArrayList<>();
	private LinearLayout layoutUploaded;
	private LinearLayout layout;

	private int taskType;
	private int supplement;

	/**
	 * Public save status codes from 160 to 164. Callers may compare against these values, so none
	 * can be renumbered without updating them.
	 */
	public static final int STADU_SAVE_TO = 160;
	public static final int STADU_SAVE_FINISH = 161;
	public static final int STADU_SAVE_FAILED = 162;
	public static final int STATU_PREPARE = 163;
	public static final int STATU_SAVE_CANCEL = 164;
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

	private long endTimeSpace;
	private long endTimeLimit;
	private long remainingTime;

	/**
	 * Intent extra key, which the sender must use as this exact string. fromType stays 0 until it
	 * is assigned.
	 */
	public static final String KEY_INT_INTENT_FROM_TYPE = "key.intent.from.type";
	private int fromType;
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
	private int taskId;
	private int sourceId;
	private String sourceName;
	private int taskNum;
	private int completeTaskNum;

	private RelativeLayout tv_taskStatu;
	private TextView tv_begined;

	private TextView tv_indent_num;
	private TextView tv_completeTasknum;// 任务完成数

	private TextView tv_link_text;

	private View ll_send_or_share;
	private int rewenState;

	private String introduceOrderId;

	private LinearLayout pulishcity_ll;
	private TextView pulishcity_tv;
	/**
	 * Starts null, unlike mSelectedImage, which starts empty, so reads of this field need a null
	 * check.
	 */
	private ArrayList<String> selectedImage;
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

	/**
	 * This is one shared instance for the whole process. It must have been given a configuration
	 * through init() before it displays any image.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One Options object is reused for every decode, so any field set on it stays in force for
	 * later decodes.
	 */
	private BitmapFactory.Options options = new BitmapFactory.Options();
	private Bitmap image;

	/**
	 * Starts as a non-null string.
	 */
	private String shareLinkHidden = "";

	/**
	 * Shared-preferences key. Changing the string leaves values stored under the old key
	 * unreachable.
	 */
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
	private int states;
	private Button btn_register;
	private DialogView savePictrueDialog;
	DialogView saveDialog;
	private EditText uploadLink;
	/**
	 * java.util.Timer starts its own thread as soon as it is built, which here is when the
	 * activity object is created. Scheduled tasks run on that thread, not the UI thread, and it
	 * lives until cancel() is called.
	 */
	private Timer timer = new Timer();
	private ArrayList<Uri> uris;
	private Thread saveThread;
	private SharedPreferencesDB sharedDB;
	private int reportMerchantsNum;
	private String orderId;
	private int seconds = 61;
	private String uri = null;
	private String[] urls;
	private DialogView dialogView;
	private Dialog dialog;
	private int categoryid;
	private ArrayList<String> originImgs;
	private View ll_fengchuan_jifei;
	private LinearLayout ll_detail_jieshaofei;
	private TextView tv_more;
	private LinearLayout ll_detail_share_num;// 我的分享人数
	private TextView tv_share_num;
	private TextView tv_yuan_unit;
	private LinearLayout ll_qianggou;
	private int id;

	private boolean initLoaded;

	public static final String platformXL = "SinaWeibo";
	/**
	 * This field and the other blank finals below (platformWM, platformQQ and the CLICK_, GET_,
	 * SHAR_ and SHARE_ result codes) have no initializer. Every constructor must assign each of
	 * them exactly once, or the class will not compile.
	 */
	private final String platformFR;
	public static final String platformWX = "Wechat";
	public static final String platformQZone = "QZone";
	private final String platformWM;
	public final String platformQQ;
	// 图片用户类型
	private int userType;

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
	 * A Handler can be bound to this thread only after start(), because its Looper exists only
	 * from then on. The thread keeps running until it is quit.
	 */
	private HandlerThread uploadThread;
	private Handler uploadHandler;

	/**
	 * Starts false. Being atomic, a value set on one thread is seen at once by another, and a
	 * check-and-set can be done as one step.
	 */
	private AtomicBoolean startUpload = new AtomicBoolean(false);

	private WeiboAccount wbaccount;
	private String accountId;

	private int isEnvelope;

	private LinearLayout ll_share_type;

	private UserInfo mInfo;

	private static final String APPID = "YOUR_QQ_APP_ID";

	// 输入密码对话框
	private Dialog showinputDialog;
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
	private float fglprice = 0.0F;
	private StringBuffer images = new StringBuffer();
	private int imageCount = 0;
	private List<RedReply> redReplys = new ArrayList<>();
	private int index;
	private int superImageState;
	/**
	 * Once the constructor sets these result codes they cannot change for that instance. If they
	 * go to the same Handler as the static message codes, all the values must stay distinct.
	 */
	private final int CLICK_TASK_SUCCEED;
	private final int CLICK_TASK_ERROR;
	private final int GET_CPS_SUCCEED;
	private final int GET_CPS_ERROR;
	Html.ImageGetter imgGetter;
	private final int SHAR_SUPER_IMAGE_TASK_SUCCEED;
	private final int SHAR_SUPER_IMAGE_TASK_ERROR;
	private Integer isShar;
	Handler handler;
	Handler qqHandler;
	IUiListener loginListener;
	InputPassDialogListener passDialogListener;
	private final int SHARE_CPS_SUCCEED;
	private final int SHARE_CPS_ERROR;
	private boolean isSave;
	SaveHanlder saveHanlder;
	EditText[] et_intention_name_tel;
	private int verticalMinDistance;
	private int minVelocity;
}
