/*
 * Lets a user create or edit a pay-per-share task of one of three kinds: link, image-text or
 * video. onViewCreate wires the shared form. Tab switching through tabCheckViewChange and
 * initImageText reconfigures the same text field, image uploader and video area and clears what
 * was typed. In edit mode, getOrderInfo fills the form, together with the quantity, price and
 * match labels that submit reuses. Submit validates the fields for the current taskType and packs
 * them into a request object. It then waits for ZfrcTaskSendSelectActivity; on RESULT_OK it opens
 * OrderPayActivity with the created order and finishes.
 */
package net.brasarex.activity.main.popularize.zfrc;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import net.brasarex.R;
import net.brasarex.activity.main.popularize.zfrc.presenter.ZfrcTaskSendPresenter;
import net.brasarex.activity.main.popularize.zfrc.view.IZfrcTaskSendView;
import net.brasarex.activity.order.PreviewFriendsActivity;
import net.brasarex.activity.order.detail.OrderPayActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.util.Utils;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.framwork.task.VideoUploadTask;
import net.brasarex.framwork.widget.TaskSendAuthView;
import net.brasarex.framwork.widget.Video;
import net.brasarex.framwork.widget.uploadView.UploadImgView;
import net.brasarex.network.common.GetOrderInfoUtil;
import net.brasarex.network.req.bean.ReqCPayPerTransmitShareLinkOrderRequestType;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareTextOrderRequestTypeReq;
import net.brasarex.network.req.bean.ReqCreatePayPerTransmitShareVedioOrderReq;
import net.brasarex.network.req.bean.ReqOrderId;
import net.brasarex.network.req.bean.ReqTaskMatchLabel;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.network.resp.bean.RespOrderDetailInfo;
import net.brasarex.network.resp.bean.RespOrderTaskLabelMatchInfo;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespPicUrlInfo;
import net.brasarex.network.resp.bean.RespShareLinkInfo;
import net.brasarex.network.resp.bean.RespShareTextInfo;
import net.brasarex.network.resp.bean.RespShareVideoInfo;
import net.brasarex.network.resp.bean.RespUploadVideo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.MyTimePickerViewBuilder;
import net.brasarex.utils.G;
import net.brasarex.utils.SoftHideKeyBoardUtil;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.UserInfoSaver;

/**
 * 创建任务
 */
public class ZfrcTaskSendActivity extends AbsActivity<IZfrcTaskSendView, ZfrcTaskSendPresenter>
		implements IZfrcTaskSendView, View.OnClickListener {
	/**
	 * Read as a long with default 0, so a missing extra or any value of 0 or less puts the screen
	 * on the new-task path.
	 */
	public final static String KEY_INTENT_ORDERID = "key.intent.orderid";// 如果有这个id，那么就需要获取任务信息
	/**
	 * Carries one of the TASK_TYPE_* codes. On the edit path it picks the starting tab and which
	 * part of the loaded order fills the form.
	 */
	public final static String KEY_INTENT_TASK_TYPE = "key.intent.task.type";//链接、文本、视频
	/**
	 * Request code for the select screen. onActivityResult only acts on it when the result is
	 * RESULT_OK.
	 */
	public final static int REQUEST_ACTIVITY_SELECT_ACTIVITY = 270;

	/**
	 * These type codes choose the request class built on submit. The new-task preview maps them to
	 * different "type" extras: text sends 1, link sends 2, video sends 3.
	 */
	public static final int TASK_TYPE_LINK = 1;
	public static final int TASK_TYPE_TEXT = 2;
	public static final int TASK_TYPE_VIDEO = 3;
	@BindView(R.id.tv_tab_fxlj)
	TextView tv_tab_fxlj;
	@BindView(R.id.tv_tab_fxtw)
	TextView tv_tab_fxtw;
	@BindView(R.id.tv_tab_fxsp)
	TextView tv_tab_fxsp;
	@BindView(R.id.tv_share_tag)
	TextView tv_share_tag;
	@BindView(R.id.tv_upload_tag)
	TextView tv_upload_tag;
	@BindView(R.id.tv_word_tag)
	TextView tv_word_tag;
	@BindView(R.id.ll_sharelink)
	View ll_sharelink;
	@BindView(R.id.edit_link)
	EditText edit_link;
	@BindView(R.id.edit_share_content)
	EditText edit_share_content;

	@BindView(R.id.v_upload_img)
	UploadImgView v_upload_img;
	@BindView(R.id.video_v)
	ImageView video_v;
	@BindView(R.id.iv_upload_vedio)
	ImageView iv_upload_vedio;
	@BindView(R.id.fl_video)
	View fl_video;
	@BindView(R.id.delete_video)
	View delete_video;

	@BindView(R.id.tv_starttime)
	TextView tv_starttime;
	@BindView(R.id.tv_endtime)
	TextView tv_endtime;

	@BindView(R.id.edit_phone)
	EditText edit_phone;
	@BindView(R.id.tv_word_num)
	TextView tv_word_num;


	@BindView(R.id.auth_view)
	TaskSendAuthView auth_view;

	@BindView(R.id.btn_submit)
	TextView btn_submit;

	@BindView(R.id.tv_shsm)
	TextView tv_shsm;


	/**
	 * Built by one of the initTimeView overloads and shown when the start or end time label is
	 * tapped.
	 */
	TimePickerView start_time_view;
	TimePickerView end_time_view;
	/**
	 * The dates sent in every request. Either initTimeView overload sets them first, and the
	 * picker callbacks then overwrite them.
	 */
	Date startTime;
	Date endTime;

	@Override
	protected void onViewCreate(Bundle savedInstanceState) {
		// Keyboard handling is set up before any view is touched, and the soft keyboard starts
		// hidden.
		SoftHideKeyBoardUtil.assistActivity(this);
		context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// Locates the 《 and 》 marks in the agreement text. Both indexes go to SpanablestyleUtils
		// only when both marks exist; if either is missing, indexOf returns -1 and no span is
		// applied.
		String str = context.getResources().getString(R.string.tuiguangaggrement);
		int start = str.indexOf("《");
		G.look("start="+start);
		int end = str.indexOf("》");
		G.look("end="+end);
		if(start!=-1&&end!=-1){
			SpanablestyleUtils.setTuiguangClickSpan(context,auth_view.getTv_auth2(),str,start,end);
		}

		//orderId编辑时候传入
		mOrderId = getIntent().getLongExtra(KEY_INTENT_ORDERID, 0l);
		// Without the extra the type falls back to link, but for a new task initImageText() at the
		// end of this method sets taskType to 2.
		taskType = getIntent().getIntExtra(KEY_INTENT_TASK_TYPE, ZfrcTaskSendActivity.TASK_TYPE_LINK);

		// All three tabs, both time labels, the phone field, the video buttons and submit share
		// one onClick dispatcher, which switches on the view id.
		tv_tab_fxlj.setOnClickListener(this);//分享链接
		tv_tab_fxtw.setOnClickListener(this);//分享图文
		tv_tab_fxsp.setOnClickListener(this);//分享视频

		tv_starttime.setOnClickListener(this);  //选择开始时间
		tv_endtime.setOnClickListener(this);   //选择结束时间

		edit_phone.setOnClickListener(this);
		iv_upload_vedio.setOnClickListener(this);
		delete_video.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		//显示自己的号码  可编辑
        User user = UserInfoSaver.getUserInfo();
        // Prefills the phone only when the stored user has a bound mobile number. Otherwise the
        // field stays empty, and submit rejects it through Utils.checkPhone.
        if(user!=null&&!G.isEmpty(user.getBindedMobilephone())){
            edit_phone.setText(user.getBindedMobilephone());
        }
        auth_view.setEnbleChange(true);
		// Hooks the live character counter to the share text before any tab logic changes the
		// field.
		setlistener();
		// Passes savedInstanceState so the uploader can restore what onSaveInstanceState stored
		// through v_upload_img.
		v_upload_img.initData(this, savedInstanceState);
		// Later overridden by initImageText(), or by tabCheckViewChange() on the link and image-text
		// tabs; the video tab hides the image view instead.
		v_upload_img.setMaxNum(1);
		//预览
		if (0 >= mOrderId) {
			// New-task path: the preview button reads the form as it is at click time, so it
			// always reflects the current tab.
			getRightTv().setVisibility(View.VISIBLE);
			getRightTv().setText("预览");
			getRightTv().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				    //预览
                    Intent intent = new Intent(context, PreviewFriendsActivity.class);
				    intent.putExtra("shareWords",edit_share_content.getText().toString());
				    // Image-text preview. The uploader returns a comma-joined string of URLs,
				    // which is split into a list. For example, "a.jpg,b.jpg" becomes
				    // ["a.jpg","b.jpg"] and a single URL becomes a one-item list. The picimgList
				    // extra is only added when the string is not empty.
				    if(taskType==TASK_TYPE_TEXT){//图文
						intent.putExtra("type", 1);
						String oidStrBuilder = v_upload_img.getUploadData().toString();
						if(!G.isEmpty(oidStrBuilder)){
							List<String> picimgList = new ArrayList<>();
							if(oidStrBuilder.indexOf(",")!=-1){
								String[] urls = oidStrBuilder.split(",");
								if(urls!=null){
									for(String s:urls){
										picimgList.add(s);
									}
								}
							}else{
								picimgList.add(oidStrBuilder);
							}
							intent.putExtra("picimgList",(Serializable)picimgList);
						}
						G.look("url==="+oidStrBuilder);
					}else if(taskType==TASK_TYPE_LINK){//链接
						intent.putExtra("type", 2);
						intent.putExtra("iconimg", v_upload_img.getUploadData().toString());
						intent.putExtra("linkUrl",edit_link.getText().toString());
					}else{   //视频
						intent.putExtra("type", 3);
						// A video preview needs an uploaded video. Without videoUrl, the click
						// shows a toast and returns without starting the preview.
						if(videoUrl==null){
							G.toast("请选择视频");
							return;
						}
						intent.putExtra("videoimg",videoUrl);
					}
					startActivity(intent);
				}
			});
			// Default time range, used only for new tasks. The edit path builds its pickers from
			// the stored dates inside the getOrderInfo callback.
			initTimeView();
		} else {
			// The tab is switched before the order is fetched, because tabCheckViewChange clears
			// the text, link and images; the callback then refills them. The text tab also runs
			// initImageText through tabCheckViewChange.
			if (taskType == TASK_TYPE_LINK) {
				tabCheckViewChange(R.id.tv_tab_fxlj);
			} else if (taskType == TASK_TYPE_TEXT) {
				tabCheckViewChange(R.id.tv_tab_fxtw);
			} else if (taskType == TASK_TYPE_VIDEO) {
				tabCheckViewChange(R.id.tv_tab_fxsp);
			}
			getOrderInfo();
		}
        // Runs last on the new-task path only, so a new form starts on the image-text tab with a
        // 9-image limit and an empty share text. An edit keeps the requested type, which the
        // getOrderInfo() callback switches on.
        if (0 >= mOrderId) {
            initImageText();
        }
	}

	/**
	 * Puts the form into image-text mode: it sets a 140 limit, up to 9 images, hides the link row
	 * and clears share text, link and images. Unlike the text branch of tabCheckViewChange, it
	 * sets no hint on the share text.
	 */
	private void initImageText(){
        tv_word_num.setTextColor(getResources().getColor(R.color.color9b));
        maxWordNum=140;
        v_upload_img.clear();
        v_upload_img.setMaxNum(9);
        // 2 is the value of TASK_TYPE_TEXT, so the submit and preview switches treat the form as
        // image-text.
        taskType=2;
        ll_sharelink.setVisibility(View.GONE);
        tv_share_tag.setText("分享语:");
        edit_share_content.setText("");
        edit_share_content.setMaxLines(SHARE_WORD_TW_MAX_NUM);
        tv_word_tag.setText("/140");
        tv_upload_tag.setText("请上传分享图片（最多上传9张）：");

        edit_link.setText("");
        edit_link.setHint("请输入分享链接");

        tv_tab_fxlj.setBackgroundResource(R.drawable.white_05r_right_bg);
        tv_tab_fxlj.setTextColor(getResources().getColor(R.color.color9b));
        tv_tab_fxtw.setBackgroundResource(R.drawable.red_05r_left_bg);
        tv_tab_fxtw.setTextColor(getResources().getColor(R.color.white));
        tv_tab_fxsp.setBackgroundResource(R.drawable.white_05r_right_bg);
        tv_tab_fxsp.setTextColor(getResources().getColor(R.color.color9b));
        fl_video.setVisibility(View.GONE);
        iv_upload_vedio.setVisibility(View.GONE);
        video_v.setVisibility(View.GONE);
        delete_video.setVisibility(View.GONE);
        v_upload_img.setVisibility(View.VISIBLE);
    }

	/**
	 * Greater than 0 means edit mode. It is sent as the order id to GetOrderInfoUtil.getOrderInfo.
	 */
	long mOrderId;

	/**
	 * Quantity and unit price taken from a loaded order. For a new task they stay 0 and null, so
	 * submit falls back to a quantity of 1000 and a price of 2.
	 */
	int num_conut;
	BigDecimal money_sigle;
	/**
	 * Null unless the loaded order has match labels. Submit passes it to the request unchanged.
	 */
	List<ReqTaskMatchLabel> reqTaskMatchLabels;
	//初始化任务数据
	private void getOrderInfo() {
		// A loading indicator is shown here. Both callbacks dismiss it with missLoad, except when
		// the activity is already destroyed.
		loading("", 0l);
		ReqOrderId reqOrderId = new ReqOrderId();
		reqOrderId.setOrderId(mOrderId);
		GetOrderInfoUtil.getOrderInfo(reqOrderId,new ResultCallback<RespOrderDetailInfo>() {
			@Override
			public void onSuccess(RespOrderDetailInfo data, RespPageInfo pager) {
				// Stops the callback from touching views once the activity is gone.
				if (isDestory()) {
					return;
				}

				// Copies each response label field by field into a request label, so a resubmitted
				// order keeps the same targeting.
				List<RespOrderTaskLabelMatchInfo> orderTaskLabelMatchInfos = data.getOrderTaskDefines()
						.getOrderTaskLabelMatchInfos();
				if(!Utils.arrayIsEmpty(orderTaskLabelMatchInfos)) {
					reqTaskMatchLabels = new ArrayList<>();
					for(RespOrderTaskLabelMatchInfo lableInfo:orderTaskLabelMatchInfos) {
						ReqTaskMatchLabel reqTaskMatchLabel=new ReqTaskMatchLabel();
						reqTaskMatchLabel.setAutoLabelId(lableInfo.getAutoLabelId());
						reqTaskMatchLabel.setLabelType(lableInfo.getLabelType());
						reqTaskMatchLabel.setPropertyLabelName(lableInfo.getPropertyLabelName());
						reqTaskMatchLabel.setLabelValueId(lableInfo.getLabelValueId());
						reqTaskMatchLabels.add(reqTaskMatchLabel);
					}
				}

				// Shows the stored start and end dates and rebuilds both pickers around them.
				initTimeView(data.getOrderTaskDefines().getStartDate(),data.getOrderTaskDefines().getEndDate());
				auth_view.setAuth1Select(data.getOrderTaskDefines().isCanPlatformModifyCopy());
				edit_phone.setText(data.getContactTel());
				ArrayList<String> lileUrl = null;
				// Switches on the taskType from the intent, not on anything in the response, so
				// the form is filled from the part of the order that matches the requested tab.
				switch (taskType) {
					case ZfrcTaskSendActivity.TASK_TYPE_LINK:
						RespShareLinkInfo shareLinkInfo = data.getOrderTaskDefines().getShareLinkInfo();
						if(!TextUtils.isEmpty(shareLinkInfo.getIconUrl())) {
							lileUrl=new ArrayList<>();
							lileUrl.add(shareLinkInfo.getIconUrl());
						}
						if(!TextUtils.isEmpty(shareLinkInfo.getLinkUrl())) {
							edit_link.setText(shareLinkInfo.getLinkUrl());
						}
						// Moves the cursor to the end of the link text.
						edit_link.setSelection(shareLinkInfo.getLinkUrl().length());
						if(!TextUtils.isEmpty(shareLinkInfo.getTitle())){
							edit_share_content.setText(shareLinkInfo.getTitle());
						}
						num_conut = shareLinkInfo.getQty();
						money_sigle = shareLinkInfo.getPrice();
						// Restores the link icon into the uploader with a maximum of 1. lileUrl
						// stays null when the order has no icon.
						v_upload_img.initData(ZfrcTaskSendActivity.this, null,1,0,lileUrl, true);
						break;
					case ZfrcTaskSendActivity.TASK_TYPE_TEXT:
						RespShareTextInfo shareTextInfo = data.getOrderTaskDefines().getShareTextInfo();
						List<RespPicUrlInfo> picUrls = shareTextInfo.getPicUrls();
						ArrayList<String> picUrlList = new ArrayList<>();
						if(!Utils.arrayIsEmpty(picUrls)) {
							for(RespPicUrlInfo picUrlInfo:picUrls) {
								picUrlList.add(picUrlInfo.getUrl());
							}
						}
						if(!TextUtils.isEmpty(shareTextInfo.getContext())){
							edit_share_content.setText(shareTextInfo.getContext());
						}
						edit_share_content.setSelection(shareTextInfo.getContext().length());
						num_conut = shareTextInfo.getQty();
						money_sigle = shareTextInfo.getPrice();
						// Restores the image-text pictures with a maximum of 9. An order without
						// pictures passes an empty list.
						v_upload_img.initData(ZfrcTaskSendActivity.this, null,9,0,picUrlList, true);
						break;
					case ZfrcTaskSendActivity.TASK_TYPE_VIDEO:
						final RespShareVideoInfo shareVideoInfo = data.getOrderTaskDefines().getShareVideoInfo();
						if(!TextUtils.isEmpty(shareVideoInfo.getTitle())){
							edit_share_content.setText(shareVideoInfo.getTitle());
							edit_share_content.setSelection(shareVideoInfo.getTitle().length());
						}
						videoUrl = shareVideoInfo.getVideoUrl();
						num_conut = shareVideoInfo.getQty();
						money_sigle = shareVideoInfo.getPrice();
						// The stored video URL is kept in videoUrl, so submit accepts it without a
						// new upload. Its thumbnail is loaded asynchronously at 90x60 dp, and the
						// delete button appears once the bitmap arrives.
						iv_upload_vedio.setVisibility(View.GONE);
						LoadVideoImgTask loadVideoImgTask = new LoadVideoImgTask(
								ZfrcTaskSendActivity.this, new LoadVideoImgTask.LoadVideoBitmapSucess() {
									@Override
									public void onSucess(Bitmap bpt) {
										video_v.setImageBitmap(bpt);
										delete_video.setVisibility(View.VISIBLE);
									}
								},videoUrl, UiUtil.dip2px(ZfrcTaskSendActivity.this, 90),
								UiUtil.dip2px(ZfrcTaskSendActivity.this,60));
						loadVideoImgTask.execute();
						break;
					}
				// On the edit path the preview button only shows a toast; it does not open the
				// preview screen.
				getRightTv().setVisibility(View.VISIBLE);
				getRightTv().setText("预览");
				getRightTv().setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						UiUtil.showToast(getApplication(), "预览");
					}
				});

				missLoad();
			}

			@Override
			public void onFail(String resultCode, String msg) {
				if (isDestory()) {
					return;
				}
				missLoad();
				vOnFail(resultCode, msg, 0l);

			}

		});
	}

	/**
	 * Checked against the share text length on submit. All three SHARE_WORD_* limits are 140, so
	 * every tab allows 140 characters.
	 */
	public int maxWordNum = SHARE_WORD_LJ_MAX_NUM;
	/**
	 * The initial value is replaced in onViewCreate by the intent extra, and on the new-task path
	 * by initImageText.
	 */
	int taskType = TASK_TYPE_TEXT ; //分享类型链接1，图文2，视频3
	String videoUrl;
	private static final int SHARE_WORD_LJ_MAX_NUM = 140;
	private static final int SHARE_WORD_TW_MAX_NUM = 140;
	private static final int SHARE_WORD_SP_MAX_NUM = 140;
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 字数设置
	private void setlistener() {
		// The counter is bound once with the 140 limit and is not rebound when tabs change.
		G.setEtWordCount(context, edit_share_content, tv_word_num, SHARE_WORD_LJ_MAX_NUM);

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves uploader state so that v_upload_img.initData(this, savedInstanceState) can restore
		// it after recreation.
		v_upload_img.onSaveInstanceState(outState);
	}

	/**
	 * Request code passed to the video picker and matched in onActivityResult.
	 */
	public static final int REQUEST_CODE_VIDEO = 101;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_submit: //提交
				// Judging by use, first becomes canPlatformModifyCopy in the request, and second
				// must be true before anything else is checked.
				final Pair<Boolean,Boolean> result = auth_view.isAuth();
				final boolean select = result.first;
				final boolean checked = result.second;
				final String url = edit_link.getText().toString();
				// All three share-text variables read the same field; each case below uses its
				// own.
				final String share_words_lj= edit_share_content.getText().toString();
				final String iconimg = v_upload_img.getUploadData().toString();
			 	final String share_words_tw= edit_share_content.getText().toString();
                final String share_words_sp= edit_share_content.getText().toString();
                String phoneNum = edit_phone.getText().toString();
				// Checks run in a fixed order: agreement first, then phone format, then the fields
				// specific to the type. The first failure shows a toast and stops.
				if(!checked){
					UiUtil.showToast(getApplication(), "请同意示例平台推广规则");
					return ;
				}
				if(!Utils.checkPhone(phoneNum)){
					UiUtil.showToast(getApplication(), "联系电话格式错误");
					return;
				}
				switch (taskType) {
					case TASK_TYPE_LINK://链接
						if (TextUtils.isEmpty(url)) {
							UiUtil.showToast(getApplication(), "请填写链接地址");
							return;
						}
						if (G.isLinkRight(url)) {
							UiUtil.showToast(getApplication(), "请填写正确的链接地址");
							return;
						}
						if (!TextUtils.isEmpty(share_words_lj)) {
							if (share_words_lj.length() > maxWordNum) {
								UiUtil.showToast(getApplication(), "分享语超过了字数");
								return;
							}
						}
						// A link task needs an icon. Without one, a toast is shown and the else
						// branch is skipped, so nothing is submitted.
						if(G.isEmpty(iconimg)){
							G.toast("请添加图片");
						}else{
							//提交分享链接订单
							ReqCPayPerTransmitShareLinkOrderRequestType reqCPayPerTransmitShareLinkOrderRequestType=new ReqCPayPerTransmitShareLinkOrderRequestType();
							reqCPayPerTransmitShareLinkOrderRequestType.setStartDate(startTime);
							reqCPayPerTransmitShareLinkOrderRequestType.setEndDate(endTime);
							reqCPayPerTransmitShareLinkOrderRequestType.setCanPlatformModifyCopy(select);
							reqCPayPerTransmitShareLinkOrderRequestType.setLinkUrl(url);
							reqCPayPerTransmitShareLinkOrderRequestType.setTitle(share_words_lj);
							reqCPayPerTransmitShareLinkOrderRequestType.setTaskMatchLabel(reqTaskMatchLabels);
							reqCPayPerTransmitShareLinkOrderRequestType.setIconUrl(iconimg);
							reqCPayPerTransmitShareLinkOrderRequestType.setContactTel(phoneNum);
							// The loaded quantity is used when positive; otherwise 1000.
							reqCPayPerTransmitShareLinkOrderRequestType.setQty(num_conut > 0 ? num_conut : 1000l);
							// intValue truncates, so a price of 1.99 becomes 1 and is raised to 2,
							// while 2.50 becomes 2 and is kept as 2.50. A null price also becomes
							// 2.
							if (money_sigle == null || money_sigle.intValue() < 2) {
								reqCPayPerTransmitShareLinkOrderRequestType.setPrice(new BigDecimal(2));
							} else {
								reqCPayPerTransmitShareLinkOrderRequestType.setPrice(money_sigle);
							}
							reqCPayPerTransmitShareLinkOrderRequestType.setSpreadDemand(tv_shsm.getText().toString());
							// The request is passed to ZfrcTaskSendSelectActivity under
							// ZfrcTaskSendConfimActivity's key, and the result comes back as
							// REQUEST_ACTIVITY_SELECT_ACTIVITY.
							Intent intent=new Intent(this,ZfrcTaskSendSelectActivity.class);
							intent.putExtra(ZfrcTaskSendConfimActivity.KEY_INTENT_EXTRAS_OBJ,reqCPayPerTransmitShareLinkOrderRequestType);
							startActivityForResult(intent,REQUEST_ACTIVITY_SELECT_ACTIVITY);
						}
						break;
					case TASK_TYPE_TEXT://图文
						// Image-text needs share words within maxWordNum. Pictures are optional,
						// and picUrls is only set when the uploader returns a non-empty string.
						if (TextUtils.isEmpty(share_words_tw)) {
							UiUtil.showToast(getApplication(), "请填写分享语");
							return;
						}
						if (share_words_tw.length() > maxWordNum) {
							UiUtil.showToast(getApplication(), "分享语超过了字数");
							return;
						}
						//提交分享图文订单
						ReqCreatePayPerTransmitShareTextOrderRequestTypeReq reqCreatePayPerTransmitShareTextOrderRequestType=new ReqCreatePayPerTransmitShareTextOrderRequestTypeReq();

						reqCreatePayPerTransmitShareTextOrderRequestType.setStartDate(startTime);
						reqCreatePayPerTransmitShareTextOrderRequestType.setEndDate(endTime);
						reqCreatePayPerTransmitShareTextOrderRequestType.setCanPlatformModifyCopy(select);
						reqCreatePayPerTransmitShareTextOrderRequestType.setContext(share_words_tw);
						if(!TextUtils.isEmpty(iconimg)){
							// Splits the comma-joined uploader string into separate URLs. For
							// example, "a,b" gives two picUrls.
							String split[] = iconimg.split(",");
							List<String> picUrls = new ArrayList<>();
							for(String url2:split) {
								LogUtils.logd("url:"+url2);
								picUrls.add(url2);
							}
							reqCreatePayPerTransmitShareTextOrderRequestType.setPicUrls(picUrls );
						}
						reqCreatePayPerTransmitShareTextOrderRequestType.setContactTel(phoneNum);
						reqCreatePayPerTransmitShareTextOrderRequestType.setQty(num_conut > 0 ? num_conut : 1000l);
						if (money_sigle == null || money_sigle.intValue() < 2) {
							reqCreatePayPerTransmitShareTextOrderRequestType.setPrice(new BigDecimal(2));
						} else {
							reqCreatePayPerTransmitShareTextOrderRequestType.setPrice(money_sigle);
						}
						reqCreatePayPerTransmitShareTextOrderRequestType.setSpreadDemand(tv_shsm.getText().toString());
						reqCreatePayPerTransmitShareTextOrderRequestType.setTaskMatchLabel(reqTaskMatchLabels );
						Intent intent=new Intent(this,ZfrcTaskSendSelectActivity.class);
						intent.putExtra(ZfrcTaskSendConfimActivity.KEY_INTENT_EXTRAS_OBJ,reqCreatePayPerTransmitShareTextOrderRequestType);
						startActivityForResult(intent,REQUEST_ACTIVITY_SELECT_ACTIVITY);

						break;
					case TASK_TYPE_VIDEO://视频
						// A video task checks share words, then the uploaded video, then the
						// length.
						if (TextUtils.isEmpty(share_words_sp)) {
							UiUtil.showToast(getApplication(), "请填写分享语");
							return;
						}
						if (TextUtils.isEmpty(videoUrl)) {
							UiUtil.showToast(getApplication(), "请上传视频");
							return;
						}
						if (share_words_sp.length() > maxWordNum) {
							UiUtil.showToast(getApplication(), "分享语超过了字数");
							return;
						}
						//提交分享视频接单
						ReqCreatePayPerTransmitShareVedioOrderReq reqCreatePayPerTransmitShareVedioOrderReq=new  ReqCreatePayPerTransmitShareVedioOrderReq();

						reqCreatePayPerTransmitShareVedioOrderReq.setStartDate(startTime);
						reqCreatePayPerTransmitShareVedioOrderReq.setEndDate(endTime);
						reqCreatePayPerTransmitShareVedioOrderReq.setCanPlatformModifyCopy(select);
						reqCreatePayPerTransmitShareVedioOrderReq.setTitle(share_words_sp);
						reqCreatePayPerTransmitShareVedioOrderReq.setVideoUrl(videoUrl);
						reqCreatePayPerTransmitShareVedioOrderReq.setContactTel(phoneNum);
						reqCreatePayPerTransmitShareVedioOrderReq.setSpreadDemand(tv_shsm.getText().toString());
						reqCreatePayPerTransmitShareVedioOrderReq.setQty(num_conut > 0 ? num_conut : 1000l);
						reqCreatePayPerTransmitShareVedioOrderReq.setTaskMatchLabel(reqTaskMatchLabels	);
						if (money_sigle == null || money_sigle.intValue() < 2) {
							reqCreatePayPerTransmitShareVedioOrderReq.setPrice(new BigDecimal(2));
						} else {
							reqCreatePayPerTransmitShareVedioOrderReq.setPrice(money_sigle);
						}
						Intent intentv=new Intent(this,ZfrcTaskSendSelectActivity.class);
						intentv.putExtra(ZfrcTaskSendConfimActivity.KEY_INTENT_EXTRAS_OBJ,reqCreatePayPerTransmitShareVedioOrderReq);
						startActivityForResult(intentv,REQUEST_ACTIVITY_SELECT_ACTIVITY);
						break;
				}

				break;
			case R.id.tv_tab_fxtw:
			case R.id.tv_tab_fxsp:
			// All three tabs are handled by tabCheckViewChange().
			case R.id.tv_tab_fxlj:
				tabCheckViewChange(v.getId());
				break;
			case R.id.tv_starttime:
				// Shows the picker anchored to its label. The picker's callback updates both the
				// label and the Date field.
				start_time_view.show(tv_starttime, true);
				break;
			case R.id.tv_endtime: //结束时间
				end_time_view.show(tv_endtime, true);
				break;
			case R.id.iv_upload_vedio: //上传视频
				Video video = new Video(this);
				// Opens the video chooser with a count of 1, the listed extensions and
				// REQUEST_CODE_VIDEO. The chosen path comes back in onActivityResult.
				video.choicephotos(1, "MP4,flv,rmvb,avi,mkv", "11", REQUEST_CODE_VIDEO);
				break;
			case R.id.delete_video: //删除视频
				// Clearing videoUrl means submit and the new-task preview both require a new
				// upload.
				videoUrl = null;
				video_v.setVisibility(View.GONE);
				delete_video.setVisibility(View.GONE);
				iv_upload_vedio.setVisibility(View.VISIBLE);
				break;
		}
	}

	/**
	 * Sets up a new task's default dates. Each DateUtils Pair gives the label text (first) and the
	 * Date (second), which go to the label and the field.
	 */
	public void initTimeView() {
		Pair<String,Date> currentTimeharfhourfor = DateUtils.getCurentTimeforStringHHMMSS();
		Pair<String,Date> weekTimeforStringHHMMSS = DateUtils.getWekkTimeforStringHHMMSS();
		startTime = currentTimeharfhourfor.second;
		endTime = weekTimeforStringHHMMSS.second;
		tv_starttime.setText(currentTimeharfhourfor.first);
		tv_endtime.setText(weekTimeforStringHHMMSS.first);
		//时间选择器
		Calendar startDate = Calendar.getInstance();
		startDate.setTime(new Date());
		startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
				startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY),
				startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));

		Calendar endDate = Calendar.getInstance();
		endDate.set(startDate.get(Calendar.YEAR) + 10, startDate.get(Calendar.MONTH),
				startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY),
				startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));

		start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				startTime = date;
				tv_starttime.setText(DateUtils.dateForString(date, true));
			}
		}, true)
				.setRangDate(startDate, endDate)//起始终止年月日设定
				.build();

		// startDate is moved two days later and then used as the end picker's lower bound. For
		// example, today the 10th gives the 12th. Calendar is lenient, so the 30th of a 30-day
		// month rolls to the 2nd of the next month.
		startDate.set(Calendar.DATE, startDate.get(Calendar.DATE) + 2);
 		// The end picker opens on the Calendar from DateUtils.getWekkTimeCalendar. Its range is
 		// the shifted startDate up to ten years ahead.
 		Calendar weektime = DateUtils.getWekkTimeCalendar();
 		end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				endTime = date;
				tv_endtime.setText(DateUtils.dateForString(date, true));
			}
		}, true)
				.setDate(weektime)
				.setRangDate(startDate, endDate)//起始终止年月日设定
				.build();
	}

	/**
	 * Edit-mode variant: the stored dates are shown in "yyyy-MM-dd HH:mm:ss" format. The pickers
	 * get the same ranges as the no-argument overload, but the builder is called without the third
	 * true argument.
	 */
	public void initTimeView(Date stime, Date etime) {
		startTime = stime;
		endTime = etime;
		tv_starttime.setText(DateUtils.dateForString(stime, "yyyy-MM-dd HH:mm:ss"));
		tv_endtime.setText(DateUtils.dateForString(etime, "yyyy-MM-dd HH:mm:ss"));

		Calendar startDate = Calendar.getInstance();
		startDate.setTime(new Date());
		startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
				startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY),
				startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));

		Calendar endDate = Calendar.getInstance();
		endDate.set(startDate.get(Calendar.YEAR) + 10, startDate.get(Calendar.MONTH),
				startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY),
				startDate.get(Calendar.MINUTE), startDate.get(Calendar.SECOND));

		start_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				startTime = date;
				tv_starttime.setText(DateUtils.dateForString(date, true));
			}
		})
				.setRangDate(startDate, endDate)//起始终止年月日设定
				.build();
		startDate.set(Calendar.DATE, startDate.get(Calendar.DATE) + 2);
		Calendar weektime = DateUtils.getWekkTimeCalendar();
		end_time_view = new MyTimePickerViewBuilder(context, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				endTime = date;
				tv_endtime.setText(DateUtils.dateForString(date, true));
			}
		})
				.setDate(weektime)
				.setRangDate(startDate, endDate)//起始终止年月日设定
				.build();
	}


	//Tab切换
	public void tabCheckViewChange(int viewId) {
		// Each tab sets taskType and maxWordNum, clears the images, share text and link, restyles
		// the three tab buttons and shows or hides the image and video areas. Anything typed
		// before the switch is lost.
		switch (viewId) {
			case R.id.tv_tab_fxlj://选择分享链接
				tv_word_num.setTextColor(getResources().getColor(R.color.color9b));
				maxWordNum = SHARE_WORD_LJ_MAX_NUM;
				v_upload_img.clear();
				// A link task accepts a single icon image.
				v_upload_img.setMaxNum(1);
				taskType = TASK_TYPE_LINK;
				ll_sharelink.setVisibility(View.VISIBLE);
				tv_share_tag.setText("分享语:");
				edit_share_content.setText("");
				edit_share_content.setHint("红人分享链接时，要说点什么呢～");
				edit_share_content.setMaxLines(SHARE_WORD_LJ_MAX_NUM);
				tv_word_tag.setText("/140");
				tv_upload_tag.setText("请上传分享图片（最多上传1张）：");

				edit_link.setText("");
				edit_link.setHint("请输入分享链接");

				tv_tab_fxlj.setBackgroundResource(R.drawable.red_05r_right_bg);
				tv_tab_fxlj.setTextColor(getResources().getColor(R.color.white));
				tv_tab_fxtw.setBackgroundResource(R.drawable.center_white_bg);
				tv_tab_fxtw.setTextColor(getResources().getColor(R.color.color9b));
				tv_tab_fxsp.setBackgroundResource(R.drawable.white_05r_right_bg);
				tv_tab_fxsp.setTextColor(getResources().getColor(R.color.color9b));
				fl_video.setVisibility(View.GONE);
				iv_upload_vedio.setVisibility(View.GONE);
				video_v.setVisibility(View.GONE);
				delete_video.setVisibility(View.GONE);
				v_upload_img.setVisibility(View.VISIBLE);
				break;
			case R.id.tv_tab_fxtw://选择分享图文
				tv_word_num.setTextColor(getResources().getColor(R.color.color9b));
				maxWordNum = SHARE_WORD_TW_MAX_NUM;
				v_upload_img.clear();
				v_upload_img.setMaxNum(9);
				taskType = TASK_TYPE_TEXT;
				ll_sharelink.setVisibility(View.GONE);
				tv_share_tag.setText("分享语:");
				edit_share_content.setText("");
				edit_share_content.setHint("红人分享图文时，要说点什么呢～");
				edit_share_content.setMaxLines(SHARE_WORD_TW_MAX_NUM);
				tv_word_tag.setText("/140");
				tv_upload_tag.setText("请上传分享图片（最多上传9张）：");

				edit_link.setText("");
				edit_link.setHint("请输入分享链接");

				tv_tab_fxlj.setBackgroundResource(R.drawable.white_05r_right_bg);
				tv_tab_fxlj.setTextColor(getResources().getColor(R.color.color9b));
				tv_tab_fxtw.setBackgroundResource(R.drawable.red_05r_left_bg);
				tv_tab_fxtw.setTextColor(getResources().getColor(R.color.white));
				tv_tab_fxsp.setBackgroundResource(R.drawable.white_05r_right_bg);
				tv_tab_fxsp.setTextColor(getResources().getColor(R.color.color9b));
				fl_video.setVisibility(View.GONE);
				iv_upload_vedio.setVisibility(View.GONE);
				video_v.setVisibility(View.GONE);
				delete_video.setVisibility(View.GONE);
				v_upload_img.setVisibility(View.VISIBLE);
				// initImageText repeats most of these settings, and it resets the limit to 9
				// images.
				initImageText();
				break;
			case R.id.tv_tab_fxsp://选择分享视频
				tv_word_num.setTextColor(getResources().getColor(R.color.color9b));
				// The video tab sets no image limit, hides the image uploader and shows the video
				// frame and upload button.
				maxWordNum = SHARE_WORD_SP_MAX_NUM;
				v_upload_img.clear();
				taskType = TASK_TYPE_VIDEO;
				ll_sharelink.setVisibility(View.GONE);
				tv_share_tag.setText("分享语:");
				edit_share_content.setText("");
				edit_share_content.setHint("红人分享视频时，要说点什么呢～");
				edit_share_content.setMaxLines(SHARE_WORD_SP_MAX_NUM);
				tv_word_tag.setText("/140");
				tv_upload_tag.setText("请上传分享视频（不超过10秒）：");

				edit_link.setText("");
				edit_link.setHint("请输入分享链接");

				tv_tab_fxlj.setBackgroundResource(R.drawable.white_05r_right_bg);
				tv_tab_fxlj.setTextColor(getResources().getColor(R.color.color9b));
				tv_tab_fxtw.setBackgroundResource(R.drawable.center_white_bg);
				tv_tab_fxtw.setTextColor(getResources().getColor(R.color.color9b));
				tv_tab_fxsp.setBackgroundResource(R.drawable.red_05r_right_bg);
				tv_tab_fxsp.setTextColor(getResources().getColor(R.color.white));
				fl_video.setVisibility(View.VISIBLE);
				iv_upload_vedio.setVisibility(View.VISIBLE);
				v_upload_img.setVisibility(View.GONE);
				break;
			// Ids other than the three tabs leave the form unchanged.
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Handles the video chooser result. Only the first selected path is uploaded. On success,
		// the first returned URL becomes videoUrl and the returned bitmap is shown. onError does
		// nothing, so the upload button stays visible.
		if (requestCode == REQUEST_CODE_VIDEO) {
			if (data != null) {
				ArrayList<String> videoPath =
						(ArrayList<String>) data.getSerializableExtra("mSelectedVideo");
				if (videoPath != null && videoPath.size() > 0) {
					VideoUploadTask videoUploadTask =
							new VideoUploadTask(this, videoPath.get(0), new VideoUploadTask.UploadVideoListener() {
								@Override
								public void onSucess(RespUploadVideo respUploadVideo) {
									LogUtils.logd("url:"+respUploadVideo.getVideoUrls().get(0));
									videoUrl = respUploadVideo.getVideoUrls().get(0);
									video_v.setVisibility(View.VISIBLE);
									delete_video.setVisibility(View.VISIBLE);
									iv_upload_vedio.setVisibility(View.GONE);
									video_v.setImageBitmap(respUploadVideo.getvBitmap());
								}

								@Override
								public void onError(String str) {

								}
							});
					videoUploadTask.execute();
				}
			}
			// Returns so the image uploader never receives the video chooser's result.
			return;
		}else if(requestCode==REQUEST_ACTIVITY_SELECT_ACTIVITY&&resultCode==RESULT_OK){
			RespCreateOrder respCreateOrder= (RespCreateOrder) data.getSerializableExtra(ZfrcTaskSendConfimActivity.KEY_RESPONSE_ORDER);
			Intent intent=new Intent(this,OrderPayActivity.class);
			intent.putExtra("key.intent.order", respCreateOrder);
			startActivity(intent);
			finish();
		}
		// Every other result, including the uploader's own picker, is forwarded to v_upload_img.
		v_upload_img.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public MyBasePresenter initPresenter() {
		// Presenter created for the AbsActivity base.
		return new ZfrcTaskSendPresenter();
	}

	@Override
	protected int getlayouts() {
		// Layout containing every view bound above.
		return R.layout.activity_zfrc_task_send;
	}
}
