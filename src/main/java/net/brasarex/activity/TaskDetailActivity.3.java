package net.brasarex.activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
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
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.Tencent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.presenter.TaskDetailPresenter;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.ReasonAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.config.Constant;
import net.brasarex.entity.RedReply;
import net.brasarex.task.TaskDetailWeiBoTask;
import net.brasarex.task.TaskDetailWeiXinTask;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.view.MyGridView;
import net.brasarex.view.NoScrollListview;
import net.brasarex.view.TestListView;

/**
 * Task detail screen. What it loads and which widgets it shows depend on the categoryid passed in
 * the launching intent.
 */
public class TaskDetailActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, View.OnLongClickListener,
		TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage,
		DialogListener, TaskDetailView,
		GestureDetector.OnGestureListener, View.OnTouchListener {
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private TextView platform, type, pay, tv_yuan_unit, noClaim,
			copyContent, tv_preview, tv_copy, tv_shili, tv_shili_fen,tv_lingqu,tv_Release;
	private TextView midle1;
	private TextView representationBtn, title, time, star, state, tv_link,
			Encryption, passReason,tv_completeTasknum;
	private TextView stateText;
	private TextView shareText_one, share_text_two, shareContent, Audit_text,
			remarkContent, isRandom_tv, isRandom1_tv;
	private TextView tv_image_text_one, tv_image_text_two, tv_totalnum;
	private LinearLayout layout, layoutLink, layoutRepresentation,
			layoutUpload, layoutUploaded, layoutUploadLink,llreceive;
	private LinearLayout lltbz,lltReason;
	private RelativeLayout tv_taskStatu;
	private MyGridView taskImgs, doTashImgs, uploadedImgs, qualifications_gv;
	private List<String> list = new ArrayList<>();
	private List<String> listImageUpload;
	private List<RedReply> redReplys = new ArrayList<>();
	private TaskImageGridUploadedAdapter adapter;
	private CircularProgressBar progressBar;

	private ImageView back;
	private EditText uploadLink;
	private TextView task_uploaded_one, task_uploaded_two,tv_begined,tv_taskNum;
	private TextView link, tv_link_text,
			representation, task_cancel_tv,task_csp_detail_time;
	private Button detailBtn, btn_end, btn_AgainAudit,btn_commitAgain,btn_resupplement,btn_update;
	private FrameLayout frameLayout;
	private ScrollView scrollView;
	private View tv_null_hint;
	private Button btnIdentify;
	/**
	 * The count starts at 61 because updateSeconds() decrements before displaying. The first tick
	 * shows 60, and on the 61st tick the button is re-enabled and the task is cancelled.
	 */
	private int seconds = 61;// 验证码倒计时秒数
	private ClipboardManager clipboardManager;
	private SharedPreferencesDB sharedDB;

	private NoScrollListview list_task_receive;
	private LinearLayout lq_ll;
	private TestListView lv_appeal;
	private ReasonAdapter reasonAdapter;
	private TextView tv_more,pulishcity_tv;
	private TextView tv_indent_num;//活动编号
	private TextView tv_cps_money;//cps单笔销售额
	View ll_order_type;
	TextView tv_oder_type;
	private GridView gv_claim;
	private FrameLayout ll_claim;
	private LinearLayout ll_detail_jieshaofei,ll_share_type,ll_detail_share_num,ll_task;
	private TextView tv_share_num;
	private View ll_send_or_share,ll_fengchuan_jifei,ll_beizhu;
    private LinearLayout pulishcity_ll;
    private ListView lv_cps_content;
    private TextView tv_task_claim;
	private boolean task_state;
	private Myhandler mHandler;
	private TaskDetailPresenter taskDetailPresenter;
	private Context mContext;
	private ExecutorThread executorThread;
	private TaskDetailWeiBoTask taskDetailWeiBoTask;
	private int categoryid;
	private int id, choose, states;
	private int taskId;
	private int rewenState;
	private String accountId;
	private TaskDetailWeiXinTask taskDetailQQTask;
	private SsoHandler mSsoHandler;
	private AuthInfo mAuthInfo;
	private Tencent mTencent;
	Handler handler;
	GestureDetector mGestureDetector;
	private int fromType;
	private TextView tv_recommend_money,tv_recommend_num,tv_recommend_all,tv_complaint;
	private int userType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_detail);
		findViewById(R.id.rl_root).setOnTouchListener(this);
        // This activity is both the context and the gesture listener for the detector. The root
        // layout forwards its touches through onTouch.
        mGestureDetector=new GestureDetector(this, this);
		mContext = this;
		executorThread = ExecutorThread.getExecutorThread();
		taskDetailPresenter = new TaskDetailPresenter(this, this);
		taskDetailPresenter.getData();
		sharedDB = SharedPreferencesDB.getInstance(this);
		// accountId is "" when nothing has been stored under "accountId".
		accountId = sharedDB.getString("accountId", "");
		initViews();
		mHandler = new Myhandler();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.redirect.example",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		mSsoHandler = new SsoHandler(TaskDetailActivity.this,
				mAuthInfo);
		// Creates the Tencent instance once per activity instance.
		if (mTencent == null) {
			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
					TaskDetailActivity.this);
		}
		// This is a static shared value, so it stays 9 for any other screen that reads
		// Constant.maxImgNum after this one.
		Constant.maxImgNum = 9;
	}


	/**
	 * 延迟重新发送验证码
	 *
	 * @param task
	 *            重新发送验证码
	 */
	protected void updateSeconds(final TimerTask task) {
		// The button text is changed only on the UI thread, whatever thread calls this.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Pre-decrement: seconds goes from 61 to 60 to 59 and so on. The text shows the
				// new value.
				btnIdentify.setText((--seconds) + getString(R.string.btn_seconds));
				// At zero the countdown stops itself by cancelling the given TimerTask. Without
				// that, seconds would go negative.
				if (seconds == 0) {
					btnIdentify.setEnabled(true);
					btnIdentify.setText(R.string.btn_get_identify);
					task.cancel();
				}
			}
		});
	}

	/**
	 * The imags argument is not read. The claim grid, its "more" link and its divider are always
	 * hidden.
	 */
	private void setClaim(List<String> imags) {

			ll_claim.setVisibility(View.GONE);
			findViewById(R.id.tv_claim_more).setVisibility(View.GONE);
			findViewById(R.id.claim_line).setVisibility(View.GONE);


	}




	/**
	 * Reads the launch extras and binds the views. categoryid must be read here before
	 * setPlatfrom() and before choosing doTashImgs, because both branch on it.
	 */
	private void initViews() {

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
		// Without the extras, fromType and taskId are -1, and id, categoryid and choose are 0.
		fromType = intent.getIntExtra("fromType", -1);
		taskId = intent.getIntExtra("taskId", -1);
		id = intent.getIntExtra("id", 0);
		states = intent.getExtras().getInt("State");
		rewenState = intent.getIntExtra("rewenState", 0);
		// A rewenState of 1 overrides the "State" extra, so states becomes 1 for the request
		// below.
		if (rewenState==1){
			states = rewenState;
		}
		categoryid = getIntent().getIntExtra("categoryid", 0);
		choose = getIntent().getIntExtra("choose", 0);
		task_state = getIntent().getExtras().getBoolean("isInvalid",false);
		// The default is the field's current value, which is 0 on first entry.
		userType =getIntent().getIntExtra("userType", userType);
		listImageUpload = new ArrayList<String>();
		// 文本加下划线

		task_cancel_tv = (TextView) findViewById(R.id.task_cancel_tv);
		// Setting the flags replaces any existing paint flags with the underline flag.
		// Anti-aliasing is then turned back on separately.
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
		// Unlike the two underlined views above, anti-aliasing is not re-enabled on noClaim.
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
		// The grid list starts with this one string entry before the adapter is built, so it is
		// never empty at that point.
		list.add("R.drawable.img_add");
		adapter = new TaskImageGridUploadedAdapter(this, list, this, this);

		// Only category 68 uses the wbtask_img_grid_upload grid. Every other category uses
		// task_img_grid_upload. The adapter is attached to whichever grid is chosen here, at the
		// end of this method.
		if ( categoryid == 68) {
			doTashImgs = (MyGridView) findViewById(R.id.wbtask_img_grid_upload);
		} else {
			doTashImgs = (MyGridView) findViewById(R.id.task_img_grid_upload);
		}
        // The mask is hidden for every category by default. Only category 89 can make it visible
        // again.
        findViewById(R.id.rl_jsf_ntf).setVisibility(View.GONE);
        if (categoryid == 89){
			// 首次进入时显示说明遮罩，点击确定后记住已提示
			SharedPreferences sp = getSharedPreferences("notify",Context.MODE_WORLD_WRITEABLE);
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
						// commit() writes synchronously, so the flag is saved before the click
						// handler returns.
						editor.commit();
					}
				});
			}
			View tv_shuoming = findViewById(R.id.tv_shuoming);
			tv_shuoming.setVisibility(View.VISIBLE);
			// Reopening the explanation from tv_shuoming rebinds tv_ok to a handler that only
			// hides the mask and never writes the flag.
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
        // The adapter must be attached after doTashImgs has been chosen above.
        doTashImgs.setAdapter(adapter);
	}

	/**
	 * Maps the category to its platform label: 69, 88 and 68. Any other id leaves the label empty.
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
	 * Picks the detail request by category. 90 and 89 send accountId, taskId and fromType. 69, 88
	 * and 68 send id, choose, categoryid and states instead. Results come back through handler.
	 */
	private void getData() {
		// The content stays hidden and the progress bar visible while the request runs.
		progressBar.setVisibility(View.VISIBLE);
		layout.setVisibility(View.GONE);
		LogUtil.d("categoryid" + categoryid);
		LogUtil.d("fromType" + fromType);
		if (categoryid == 90) {
			Map<String,String> parms = new HashMap<String,String>();
			parms.put("accountId", accountId);
			// When the taskId extra is absent, this sends "-1".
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
					// applalType is always sent as 0 from this screen.
					parms.put("applalType", String.valueOf(0));
					executorThread.getWeiXinDetail(parms, handler);
				} else if (categoryid==88) {
					// This array is positional: account, id, choose, category, state, then 0. The
					// order must match what TaskDetailWeiXinTask reads.
					String[] params = new String[] { String.valueOf(accountId), String.valueOf(id),
							String.valueOf(choose), String.valueOf(categoryid),
							String.valueOf(states),String.valueOf(0)};
					// Category 88 uses TaskDetailWeiXinTask, stored in taskDetailQQTask.
					taskDetailQQTask = new TaskDetailWeiXinTask(handler, mContext);
					// Each request creates a new cached thread pool instead of reusing one.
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
}
