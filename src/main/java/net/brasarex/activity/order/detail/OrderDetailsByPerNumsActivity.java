/*
 * Shows one order's details and offers the actions allowed in its current state. init reads an
 * OrderInfo from the launching intent and hands it to the presenter, which later calls
 * setOrderInfo with the loaded order. setOrderInfo fills the text fields, builds the content
 * preview for the order's spread type and then runs initStatus, which shows the panel for the pay,
 * audit and order statuses. The shared order field feeds every button in onClick. A receiver
 * registered in init and unregistered in onDestroy closes the screen when an ACTION_REFRESH
 * broadcast arrives.
 */
package net.brasarex.activity.order.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.popularize.zfrc.ZfrcTaskSendActivity;
import net.brasarex.activity.main.popularize.zfrc.ZfrcTaskUpdateActivity;
import net.brasarex.activity.order.detail.presenter.OrderDetailZDPresenter;
import net.brasarex.activity.order.detail.view.IOrderDetailZDView;
import net.brasarex.activity.taskcheck.TaskCheckListActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.OrderTaskLabelMatchInfo;
import net.brasarex.bean.PicUrlInfo;
import net.brasarex.bean.ShareLinkInfo;
import net.brasarex.bean.ShareTextInfo;
import net.brasarex.bean.ShareVideoInfo;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.task.LoadVideoImgTask;
import net.brasarex.network.resp.bean.RespCreateOrder;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.AdvanceEndDialog;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 指定人次流程订单详情界面
 */
public class OrderDetailsByPerNumsActivity extends BaseMvpActivity<IOrderDetailZDView,OrderDetailZDPresenter>
		implements IOrderDetailZDView {
	public static final String Action_refresh_order = "netbing.refresh.order";
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.ll_notpay)
	LinearLayout llNotpay;
	@BindView(R.id.ll_contactphone)
	LinearLayout llContactphone;
	@BindView(R.id.tv_contactphone)
	TextView tvContactphone;
	@BindView(R.id.tv_del)
	TextView tvDel;
	@BindView(R.id.tv_pay)
	TextView tvPay;
	@BindView(R.id.ll_payinfo)
	LinearLayout llPayinfo;

	@BindView(R.id.tv_reasons)
	TextView tvReasons;
	@BindView(R.id.ll_reasons)
	LinearLayout llReasons;
	@BindView(R.id.tv_edit)
	TextView tvEdit;
	@BindView(R.id.tv_reedit)
	TextView tvReedit;

	@BindView(R.id.iv_xgfx)
	ImageView ivXgfx;

	@BindView(R.id.tv_checklet)
	TextView tvChecklet;
	@BindView(R.id.ll_reedit)
	LinearLayout llReedit;
	@BindView(R.id.tv_taskinfo)
	TextView tvTaskinfo;
	@BindView(R.id.tv_starttime)
	TextView tvStarttime;
	@BindView(R.id.tv_endtime)
	TextView tvEndtime;
	@BindView(R.id.ll_checking)
	LinearLayout llChecking;

	@BindView(R.id.ll_link)
	LinearLayout llLink;

	@BindView(R.id.ll_ing)
	LinearLayout llIng;
	@BindView(R.id.ll_renling)
	LinearLayout llRenling;
	@BindView(R.id.ll_time)
	LinearLayout llTime;
	@BindView(R.id.tv_enddel)
	TextView tvEnddel;
	@BindView(R.id.view_bottom)
	View viewBottom;

	@BindView(R.id.ll_hasend)
	LinearLayout llHasend;


	@BindView(R.id.tv_hasdongjie)
	TextView tvHasdongjie;
	@BindView(R.id.ll_hastuikuan)
	LinearLayout llHastuikuan;
	@BindView(R.id.tv_hastuikuan)
	TextView tvHastuikuan;

	@BindView(R.id.tv_renling)
	TextView tvRenling;
	@BindView(R.id.tv_repub)
	TextView tvRepub;
	@BindView(R.id.ll_wtg)
	LinearLayout llWtg;
	@BindView(R.id.tv_wtgdel)
	TextView tvWtgdel;
	@BindView(R.id.ll_wtgreasons)
	LinearLayout llWtgreasons;

	@BindView(R.id.tv_hasendtaskcheck)
	TextView tvHasendtaskcheck;
	@BindView(R.id.tv_taskcheck)
	TextView tvTaskcheck;
	@BindView(R.id.ll_hasdongjie)
	LinearLayout llHasdongjie;
	@BindView(R.id.ll_haspay)
	LinearLayout llHaspay;
	@BindView(R.id.tv_haspay)
	TextView tvHaspay;
	@BindView(R.id.ll_orderno)
	LinearLayout llOrderno;
	@BindView(R.id.ll_orderje)
	LinearLayout llOrderje;
	@BindView(R.id.ll_orderinfo)
	LinearLayout llOrderinfo;
	@BindView(R.id.tv_orderno)
	TextView tvOrderno;
	@BindView(R.id.tv_orderje)
	TextView tvOrderje;
	@BindView(R.id.tv_orderinfo)
	TextView tvOrderinfo;
	@BindView(R.id.ll_orderinfonoje)
	LinearLayout llOrderinfonoje;
	@BindView(R.id.ll_age)
	LinearLayout llAge;
	@BindView(R.id.edit_age)
	EditText editAge;
	@BindView(R.id.ll_sex)
	LinearLayout llSex;
	@BindView(R.id.tv_sex)
	TextView tvSex;
	@BindView(R.id.ll_area)
	LinearLayout llArea;
	@BindView(R.id.edit_area)
	TextView editArea;
	@BindView(R.id.ll_industry)
	LinearLayout llIndustry;
	@BindView(R.id.edit_industry)
	TextView editIndustry;
	@BindView(R.id.checking_look_people)
	TextView checkinglookPeople;
	@BindView(R.id.wtg_look_people)
	TextView wtglookPeople;
	@BindView(R.id.ll_setime)
	LinearLayout llSetime;
	@BindView(R.id.ll_starttime)
	LinearLayout llStarttime;
	@BindView(R.id.ll_endtime)
	LinearLayout llEndtime;
	@BindView(R.id.tv_tips5)
	TextView tvTips5;
	@BindView(R.id.tv_tips4)
	TextView tvTips4;
	@BindView(R.id.tv_tips3)
	TextView tvTips3;
	@BindView(R.id.tv_tips2)
	TextView tvTips2;
	@BindView(R.id.tv_tips1)
	TextView tvTips1;
	@BindView(R.id.iv_zdytime)
	ImageView ivZdytime;
	@BindView(R.id.ll_zdytime)
	LinearLayout llZdytime;
	@BindView(R.id.edit_sharewords)
	EditText editSharewords;
	@BindView(R.id.ll_sharelink)
	LinearLayout llSharelink;
	@BindView(R.id.edit_link)
	EditText editLink;
	@BindView(R.id.fl_link)
	TagFlowLayout flLink;
	@BindView(R.id.ll_photocontent)
	LinearLayout llPhotocontent;
	@BindView(R.id.fl_photocontent)
	TagFlowLayout flPhotocontent;
	@BindView(R.id.ll_requirement)
	LinearLayout llRequirement;
	@BindView(R.id.tv_showsharewords)
	TextView tvShowsharewords;
	@BindView(R.id.ll_showsharewords)
	LinearLayout llShowsharewords;
	@BindView(R.id.ll_contenttype)
	LinearLayout llContenttype;
	@BindView(R.id.ll_video)
	LinearLayout llVideo;
	@BindView(R.id.iv_video)
	ImageView ivVideo;
	@BindView(R.id.ll_eleven)
	LinearLayout llSeven;
	@BindView(R.id.iv_seven)
	ImageView ivSeven;
	@BindView(R.id.tv_tv_advend)
	TextView tvTvAdvend;
	@BindView(R.id.view_link)
	View view_link;
	/**
	 * These three TextViews form the content-type header for link, image-text and video;
	 * resumeFlag or resumeNewFlag resets them and the spread-type branch then highlights one.
	 */
	@BindView(R.id.ll_linkflag)
	TextView llLinkflag;
	@BindView(R.id.ll_txflag)
	TextView llTxflag;
	@BindView(R.id.ll_videoflag)
	TextView llVideoflag;
	@BindView(R.id.tv_words)
	TextView tvWords;
	@BindView(R.id.btn_submit)
	TextView btnSubmit;

	private boolean edit;


	/**
	 * Unregisters the receiver that init registered; the two calls must stay paired or the
	 * activity leaks or fails on unregister.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}


	//指定人数
	private OrderInfo order;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	/**
	 * Presenter callback: replaces the order taken from the intent with the loaded one, so later
	 * clicks use the fresh data, then rebuilds the whole view from it.
	 */
	@Override
	public void setOrderInfo(OrderInfo info) {
		this.order=info;
		initViewVisable(info);
	}

	@Override
	public void onSuccess() {

	}

	@Override
	public void noNetWork() {

	}

	@Override
	public void isEmpty() {

	}

	@Override
	public void onErrorMsg(String msg) {
		G.toast(msg);
	}

	/**
	 * Runs after the presenter reports a successful delete; it broadcasts the order-status refresh
	 * action so listening screens can reload, then closes this one.
	 */
	@Override
	public void delOrder() {
		G.look("delOrder#######################################");
		G.toast("删除成功");
		sendBroadcast(new Intent("net.brasarex.refresh.order.status"));
		finish();
	}

	private DbManager db = x.getDb(DbUtils.daoConfig);



	/**
	 * Views are bound first, then the order extra is read (it must be a Serializable OrderInfo
	 * under the key "order") before the presenter fetches details for it, and the refresh receiver
	 * is registered last.
	 */
	@Override
	protected void init() {
		ButterKnife.bind(context);
		order= (OrderInfo) getIntent().getSerializableExtra("order");
		presenter.getOrderDetail(order);
		registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
	}


	/**
	 * One handler serves all listed ids; each case reads the order field, which holds the intent's
	 * order until setOrderInfo replaces it.
	 */
	@OnClick({R.id.iv_xgfx,R.id.tv_del,R.id.tv_enddel,
			R.id.tv_edit,R.id.tv_reedit,R.id.tv_taskcheck,R.id.tv_hasendtaskcheck,
			R.id.tv_pay,R.id.tv_repub,R.id.tv_wtgdel,R.id.tv_tv_advend})
	public void onClick(View v) {

		switch (v.getId()) {

			// The analysis URL is built from the constant base plus query parameters, e.g.
			// orderType 2 and orderId 15 give base?orderType=2&orderId=15, opened in the web
			// activity titled 效果分析.
			case R.id.iv_xgfx:
				//效果分析
					Intent effectAnalysisIntent = new Intent(context, H5JSNativeActivity.class);
					String resultURL = RedContant.RESULT_FENXI+"?orderType="+order.getOrderType();
					resultURL += "&orderId=" + order.getOrderId();
					G.look("url="+resultURL);
					effectAnalysisIntent.putExtra("url", resultURL);
					effectAnalysisIntent.putExtra("title", "效果分析");
					context.startActivity(effectAnalysisIntent);
				break;
			// Spread type is mapped to the send screen's task type: 1 becomes 2, 2 becomes 1, and
			// anything else, including a missing task definition, becomes 3.
			case R.id.tv_repub:
				if(order!=null){
					Intent intent=new Intent(context,ZfrcTaskSendActivity.class);
					intent.putExtra("key.intent.orderid", order.getOrderId());

					if(order.getOrderTaskDefines()!=null&&order.getOrderTaskDefines().getSpreadType()==1){
						intent.putExtra("key.intent.task.type", 2);
					}else if(order.getOrderTaskDefines()!=null&&order.getOrderTaskDefines().getSpreadType()==2){
						intent.putExtra("key.intent.task.type", 1);
					}else{
						intent.putExtra("key.intent.task.type", 3);
					}
					startActivity(intent);
				}
				break;
			// The dialog gets the current order; this screen itself only closes when an
			// ACTION_REFRESH broadcast reaches refreshReceiver.
			case R.id.tv_tv_advend:
				AdvanceEndDialog advanceEndDialog=new AdvanceEndDialog(context,order);
				advanceEndDialog.show();
				break;
			// All three delete buttons, from the unpaid, ended and rejected panels, share one
			// presenter call; success comes back through delOrder.
			case R.id.tv_wtgdel:
			case R.id.tv_enddel:
			case R.id.tv_del:
				presenter.delOrder(order);
				break;
			// Both check buttons, one in the running panel and one in the ended panel, open the
			// same list keyed by orderId.
			case R.id.tv_taskcheck:
				if(order!=null){
					Intent taskCheckIntent=new Intent(context,TaskCheckListActivity.class);
					taskCheckIntent.putExtra("orderId",order.getOrderId());
					startActivity(taskCheckIntent);
				}
				break;
			case R.id.tv_hasendtaskcheck:
				if(order!=null){
					Intent taskCheckIntent=new Intent(context,TaskCheckListActivity.class);
					taskCheckIntent.putExtra("orderId",order.getOrderId());
					startActivity(taskCheckIntent);
				}
				break;
			// Uses the same spread-type to task-type mapping as the republish case (1 to 2, 2 to
			// 1, else 3), but opens the update screen instead.
			case R.id.tv_edit://需要重新编辑啊
			case R.id.tv_reedit://需要重新编辑啊
				if(order!=null){
					Intent intent=new Intent(context,ZfrcTaskUpdateActivity.class);
					intent.putExtra("key.intent.orderid", order.getOrderId());
					if(order.getOrderTaskDefines()!=null&&order.getOrderTaskDefines().getSpreadType()==1){
						intent.putExtra("key.intent.task.type", 2);
					}else if(order.getOrderTaskDefines()!=null&&order.getOrderTaskDefines().getSpreadType()==2){
						intent.putExtra("key.intent.task.type", 1);
					}else{
						intent.putExtra("key.intent.task.type", 3);
					}
					startActivity(intent);
				}
				break;
			// Wraps this single order as a RespCreateOrder with one id so the pay screen can treat
			// it like a freshly created order; fromorderlist marks where it came from.
			case R.id.tv_pay:
				//去支付
				if(order!=null) {
					Intent intent = new Intent(this, OrderPayActivity.class);
					RespCreateOrder respCreateOrder=new RespCreateOrder();
					ArrayList<Long> ids=new ArrayList<>();
					ids.add(order.getOrderId());
					respCreateOrder.setOrderIds(ids);
					// The amount goes through its string form, so the BigDecimal holds the digits
					// as printed, e.g. 12.5 stays 12.5.
					respCreateOrder.setTotOrderAmt(new BigDecimal(String.valueOf(order.getOrderAmt())));
					respCreateOrder.setOrderName(order.getOrderName());
					respCreateOrder.setOrderNo(order.getOrderNo());
					respCreateOrder.setOrderDate(order.getOrderDate());
					intent.putExtra("fromorderlist",true);
					intent.putExtra("key.intent.order", respCreateOrder);
					startActivity(intent);
				}
				break;
		}

	}

	/**
	 * Any ACTION_REFRESH broadcast is treated as a successful early end: it shows the toast and
	 * finishes the activity.
	 */
	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			G.toast("提前结束订单成功");
			finish();
		}
	};

	/**
	 * With a null order nothing is filled and only the analysis icon is hidden. Amounts are shown
	 * by prefixing ¥ to the value's string form, and the consumed amount is written to both the
	 * paid and refunded fields.
	 */
	private void initViewVisable(OrderInfo order){
		if(order!=null){
			tvOrderinfo.setText(order.getOrderInfo());
			tvContactphone.setText(order.getContactTel());
			tvOrderno.setText(order.getOrderNo());
			tvOrderje.setText("¥"+order.getOrderAmt());

			tvHaspay.setText("¥"+order.getOrderConsumeAmt());

			tvHastuikuan.setText("¥"+order.getOrderConsumeAmt());
			tvHasdongjie.setText("¥"+order.getFreezeAmt());//冻结金额
			tvReasons.setText(order.getAuditReason());

			if(order.getOrderTaskDefines()!=null) {
				if(!G.isEmpty(order.getOrderTaskDefines().getSpreadDemand())){
					// Trims and then removes every space, e.g. " share a post " becomes
					// "shareapost".
					tvTaskinfo.setText(order.getOrderTaskDefines().getSpreadDemand().trim().replace(" ",""));
				}
				if(order.getOrderTaskDefines().getStartDate()!=null){
					tvStarttime.setText(DUtils.getyMdHms(order.getOrderTaskDefines().getStartDate()));

				}
				if(order.getOrderTaskDefines().getEndDate()!=null){
					tvEndtime.setText(DUtils.getyMdHms(order.getOrderTaskDefines().getEndDate()));

				}
				// The label list is folded into display fields: age, industry and the city,
				// province and district labels are each appended with a trailing space in list
				// order, e.g. province A then city B give "A B ". Sex keeps only the last value,
				// and labels with other names are ignored.
				List<OrderTaskLabelMatchInfo> orderTaskLabelMatchInfos=order.getOrderTaskDefines().getOrderTaskLabelMatchInfos();
				if(!G.isListNullOrEmpty(orderTaskLabelMatchInfos)){

					String address="";
					String age="";
					String industry="";

					for (int i = 0; i <orderTaskLabelMatchInfos.size() ; i++) {
						OrderTaskLabelMatchInfo orderTaskLabelMatchInfo=orderTaskLabelMatchInfos.get(i);
						if("age".equals(orderTaskLabelMatchInfo.getPropertyLabelName())){
							age+=orderTaskLabelMatchInfo.getLabelValue()+" ";
								continue;
							}else if ("sex".equals(orderTaskLabelMatchInfo.getPropertyLabelName())){
									tvSex.setText(""+orderTaskLabelMatchInfo.getLabelValue());
								continue;
						}else if ("industry".equals(orderTaskLabelMatchInfo.getPropertyLabelName())){
							industry+=orderTaskLabelMatchInfo.getLabelValue()+" ";
							continue;
						}else if("city".equals(orderTaskLabelMatchInfo.getPropertyLabelName())||"province".equals(orderTaskLabelMatchInfo.getPropertyLabelName())||"district".equals(orderTaskLabelMatchInfo.getPropertyLabelName())){
							address+=orderTaskLabelMatchInfo.getLabelValue()+" ";
						}
					}

					editAge.setText(""+age);
					editArea.setText(""+address);
					editIndustry.setText(""+industry);

				}
				// Only spread types 1, 2 and 3 change the preview; for any other value these
				// sections keep their layout defaults.
				switch (order.getOrderTaskDefines().getSpreadType()){
					// Link type: all three header tabs are reset to grey, then the link tab is
					// drawn red. The image and video sections are hidden.
					case 2://网页链接
						resumeFlag();
						llPhotocontent.setVisibility(View.GONE);
						llVideo.setVisibility(View.GONE);

						llLinkflag.setBackgroundResource(R.drawable.red_05r_left_bg);
						llLinkflag.setTextColor(context.getResources().getColor(R.color.white));
						ShareLinkInfo linkInfo=order.getOrderTaskDefines().getShareLinkInfo();
						if(linkInfo!=null){
							editLink.setText(linkInfo.getLinkUrl());
							tvShowsharewords.setText(linkInfo.getTitle());
							// If the lock and finish counts are numeric they are summed before the
							// slash is appended, e.g. 3 locked and 5 finished of 20 show "8/20".
							tvRenling.setText(linkInfo.getLockQty()+linkInfo.getFinishQty()+"/"+linkInfo.getQty());
							// The icon list always holds exactly one URL, so the flow layout shows
							// a single image, with its delete button hidden because this screen is
							// read-only.
							if (linkInfo.getIconUrl()!=null){
								llLink.setVisibility(View.VISIBLE);
								final List<String> strs = new ArrayList<>();
								strs.add(linkInfo.getIconUrl());
								if(!G.isListNullOrEmpty(strs)){
									flLink.setAdapter(new TagAdapter<String>(strs) {
										@Override
										public View getView(FlowLayout parent, int position, String s) {
											View view  = LayoutInflater.from(context).inflate(R.layout.image_fl,flLink,false);

											ImageView pic_iv = (ImageView) view.findViewById(R.id.iv);
											Glide.with(context).load(strs.get(position)).into(pic_iv);
											ImageView ivdel= (ImageView) view.findViewById(R.id.iv_del);
											ivdel.setVisibility(View.GONE);
											return view;
										}
									});
								}
							}else{
								llLink.setVisibility(View.GONE);
							}
						}
						break;
					// Image-text type: resumeNewFlag hides the link tab, so the header has two
					// tabs and the text tab takes the left shape and red highlight.
					case 1://图文
						resumeNewFlag();
						view_link.setVisibility(View.GONE);
						llLink.setVisibility(View.GONE);
						llVideo.setVisibility(View.GONE);

						llTxflag.setBackgroundResource(R.drawable.red_05r_left_bg);
						llTxflag.setTextColor(context.getResources().getColor(R.color.white));

						ShareTextInfo textInfo=order.getOrderTaskDefines().getShareTextInfo();
						if(textInfo!=null){
							tvRenling.setText(textInfo.getLockQty()+textInfo.getFinishQty()+"/"+textInfo.getQty());

							tvShowsharewords.setText(textInfo.getContext());
							if(!G.isListNullOrEmpty(textInfo.getPicUrls())){
								// Each tag view loads the picture at its own position from the
								// same list the adapter was built with, so positions and URLs stay
								// aligned.
								flPhotocontent.setAdapter(new TagAdapter<PicUrlInfo>(textInfo.getPicUrls()) {
									@Override
									public View getView(FlowLayout parent, int position, PicUrlInfo o) {
										View view  = LayoutInflater.from(context).inflate(R.layout.image_fl,flPhotocontent,false);

										ImageView pic_iv = (ImageView) view.findViewById(R.id.iv);
										Glide.with(context).load(textInfo.getPicUrls().get(position).getUrl()).into(pic_iv);
										ImageView ivdel= (ImageView) view.findViewById(R.id.iv_del);
										ivdel.setVisibility(View.GONE);

										return view;
									}
								});
							}
						}
						break;
					// Video type: the header keeps two tabs with the video tab highlighted, and
					// the link and image sections are hidden.
					case 3://视频
						resumeNewFlag();
						view_link.setVisibility(View.GONE);
						llLink.setVisibility(View.GONE);

						llVideoflag.setBackgroundResource(R.drawable.red_05r_right_bg);
						llVideoflag.setTextColor(context.getResources().getColor(R.color.white));
						llPhotocontent.setVisibility(View.GONE);

						ShareVideoInfo videoInfo=order.getOrderTaskDefines().getShareVideoInfo();
						if(videoInfo!=null){
							tvShowsharewords.setText(videoInfo.getTitle());
							tvRenling.setText(videoInfo.getLockQty()+videoInfo.getFinishQty()+"/"+videoInfo.getQty());
							// The thumbnail is produced off the video URL at 90 by 60 dp converted
							// to pixels, and the callback places the bitmap into ivVideo.
							new LoadVideoImgTask(context, new LoadVideoImgTask.LoadVideoBitmapSucess() {
								@Override
								public void onSucess(Bitmap bitmap) {
									ivVideo.setImageBitmap(bitmap);
								}
							},videoInfo.getVideoUrl(), UiUtil.dip2px(context,90),UiUtil.dip2px(context,60)).execute();
						}
						break;
				}
			}
			// Runs after the content is filled, so the status panels are decided from the same
			// order.
			initStatus();
		}
		// Executes after initStatus, so the analysis icon ends hidden whichever status branch ran.
		ivXgfx.setVisibility(View.GONE);
	}

	/**
	 * Resets the three-tab header to the unselected grey look, keeping left, center and right
	 * shapes so the tabs join as one bar.
	 */
	private void resumeFlag() {
		llLinkflag.setBackgroundResource(R.drawable.white_05r_left_bg);
		llLinkflag.setTextColor(context.getResources().getColor(R.color.color9b));
		llTxflag.setBackgroundResource(R.drawable.center_white_bg);
		llTxflag.setTextColor(context.getResources().getColor(R.color.color9b));
		llVideoflag.setBackgroundResource(R.drawable.white_05r_right_bg);
		llVideoflag.setTextColor(context.getResources().getColor(R.color.color9b));
	}

	/**
	 * Two-tab variant: the link tab is removed and the text tab switches to the left shape,
	 * pairing with the right-shaped video tab.
	 */
	private void resumeNewFlag(){
		llLinkflag.setVisibility(View.GONE);
		llTxflag.setBackgroundResource(R.drawable.white_05r_left_bg);
		llTxflag.setTextColor(context.getResources().getColor(R.color.color9b));
		llVideoflag.setBackgroundResource(R.drawable.white_05r_right_bg);
		llVideoflag.setTextColor(context.getResources().getColor(R.color.color9b));
	}
	public static final String ACTION_REFRESH="net.brasarex.refresh.bynums.order.status";



	/**
	 * Callers must ensure order and its task definition are non-null. Types 1, 3 and 2 show the
	 * share words plus the image, video or link section respectively, and other values leave
	 * visibility unchanged.
	 */
	private void initContentType(){
		switch (order.getOrderTaskDefines().getSpreadType()){
			case 1:
				llShowsharewords.setVisibility(View.VISIBLE);
				llSharelink.setVisibility(View.GONE);
				llVideo.setVisibility(View.GONE);
				llPhotocontent.setVisibility(View.VISIBLE);
				break;
			case 3:
				llShowsharewords.setVisibility(View.VISIBLE);
				llSharelink.setVisibility(View.GONE);
				llPhotocontent.setVisibility(View.GONE);
				llVideo.setVisibility(View.VISIBLE);
				break;
			case 2:
				llShowsharewords.setVisibility(View.VISIBLE);
				llPhotocontent.setVisibility(View.GONE);
				llSharelink.setVisibility(View.VISIBLE);
				llVideo.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Chooses the status text and action panel in three levels. Pay status 1 means unpaid; 2 and 3
	 * go on to the audit status; audit 1 or 4 goes on to the order status. Unknown values at any
	 * level change nothing further.
	 */
	private void initStatus(){
		if (order.getOrderTaskDefines()!=null){
			initContentType();
		}
		switch (order.getPayStatus()){
			case 1://未付款

				tvStatus.setText("未付款");
				llNotpay.setVisibility(View.VISIBLE);

				llPayinfo.setVisibility(View.GONE);
				break;
			case 2:
			case 3:
				llPayinfo.setVisibility(View.VISIBLE);
				switch (order.getAuditStatus()){
					// While under review the bottom area is hidden, so no actions are offered.
					case 0://审核中
						tvStatus.setText("审核中");
						viewBottom.setVisibility(View.GONE);
						break;
					case 1:
					case 4:
						// Order statuses 1 and 2 both count as running; 3 is paused with no bottom
						// actions; 4 and 5 share the ended panel and differ only in the status
						// text.
						switch (order.getOrderStatus()){
							case 1:
							case 2://进行中
								ivXgfx.setVisibility(View.VISIBLE);
								tvStatus.setText("进行中");
								llIng.setVisibility(View.VISIBLE);
								break;
							case 3://暂缓
								ivXgfx.setVisibility(View.VISIBLE);
								viewBottom.setVisibility(View.GONE);
								tvStatus.setText("暂缓");
								break;
							case 4://提前结束
								ivXgfx.setVisibility(View.VISIBLE);
								llHasend.setVisibility(View.VISIBLE);
								tvStatus.setText("提前结束");
								break;
							case 5://已结束
								ivXgfx.setVisibility(View.VISIBLE);
								llHasend.setVisibility(View.VISIBLE);
								tvStatus.setText("已结束");
								break;
						}
						break;
					// The re-edit reason prefers the free-text audit reason and falls back to the
					// name of the no-pass reason object when the text is empty.
					case 2://重新编辑
						llReedit.setVisibility(View.VISIBLE);
						tvStatus.setText("重新编辑");
						if(!G.isEmpty(order.getAuditReason())){
							tvReasons.setText(order.getAuditReason());
						}else{
							if(order!=null&&order.getAuditNoPassReason()!=null){
							tvReasons.setText(""+order.getAuditNoPassReason().getName());
							}
						}
						llReasons.setVisibility(View.VISIBLE);
						break;
					// Rejected orders use the same reason fallback and also show the rejected
					// panel with its delete button.
					case 3://未通过
						 tvStatus.setText("未通过");
						llReasons.setVisibility(View.VISIBLE);
						if(!G.isEmpty(order.getAuditReason())){
							tvReasons.setText(order.getAuditReason());
						}else{
							if(order!=null&&order.getAuditNoPassReason()!=null){
								tvReasons.setText(""+order.getAuditNoPassReason().getName());
							}
						}
						llReasons.setVisibility(View.VISIBLE);
						llWtg.setVisibility(View.VISIBLE);
						break;
				}
				break;
				default:
					break;
		}
	}

	/**
	 * Gives the base class the presenter that loads and deletes orders for this view.
	 */
	@Override
	public OrderDetailZDPresenter initPresenter() {
		return new OrderDetailZDPresenter();
	}

	/**
	 * Supplies the layout that every bound view id above must belong to.
	 */
	@Override
	protected int getlayouts() {
		return R.layout.activity_order_details_renci;
	}
}
