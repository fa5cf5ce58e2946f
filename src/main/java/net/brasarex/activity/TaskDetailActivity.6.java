package net.brasarex.activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.ReasonAdapter;
import net.brasarex.adapter.TaskImageGridAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.RedReply;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.MyGridView;

public class TaskDetailActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		View.OnLongClickListener, TaskImageGridUploadedAdapter.ChangePhotos, TaskImageGridUploadedAdapter.DeleteImage,
		DialogListener, TaskDetailView, GestureDetector.OnGestureListener, View.OnTouchListener {
	private int reportMerchantsNum;

	private LinearLayout pulishcity_ll;
	private TextView pulishcity_tv;
	// 中间的任务状态及一些信息
	private TextView title;// 标题
	private TextView platform;// 任务平台
	private TextView state;// 任务状态
	private TextView pay;// 任务价格

	private TextView type;// 任务类型
	private TextView task_uploaded_one;//合作下的已上传图片状态
	private TextView task_uploaded_two;//合作下的已上传图片状态后时间
	private TextView tv_link;// 发布的链接，招聘任务下显示为海报网址
	private TextView share_text_two;
	private TextView shareText_one;// 正常合作下的剩余次数
	private TextView shareContent;// 剩余次数的内容
	private TextView copyContent;// 复制的内容
	private TextView remarkContent;// 备注内容
	private TextView midle1;
	private Integer isShar;

	private TextView tv_shili;
	private TextView tv_shili_fen;
	View ll_order_type;
	private View ll_send_or_share;
	private View ll_fengchuan_jifei;

	// 已提交的材料
	private MyGridView uploadedImgs;
	private EditText uploadLink;

	private TextView tv_complaint;// 被投诉次数

	private Button btn_update;// 广告主的编辑
	private TextView tv_lingqu;
	private View tv_null_hint;
	private LinearLayout lq_ll;
	private Context mContext;
	private TaskImageGridUploadedAdapter adapter;
	private TaskImageGridAdapter adapter2;
	private TaskImageGridAdapter adapter4;
	private LinearLayout layout;
	private View ll_beizhu;
	private MyGridView taskImgs;

	private ArrayList<String> originImgs;

	private int taskType;// 任务类型
	private int stateInt;
	private TextView Encryption;

	private int id;// 任务id
	private int categoryid;

	private TextView representation;
	private TextView passReason;
	private TextView representationBtn;
	private LinearLayout layoutRepresentation;
	private LinearLayout layoutUploaded;

	private Button btn_resupplement;// 补填
	private Button btn_commitAgain;// 再次提交
	private boolean task_state;

	private CircularProgressBar progressBar;
	private ScrollView scrollView;

	private SharedPreferencesDB sharedDB;

	private TextView tv_image_text_one;
	private TextView tv_image_text_two;
	private FrameLayout frameLayout;
	private Button detailBtn;
	private ArrayList<String> mSelectedImage = new ArrayList<String>();

	private float fglprice = 0f;
	private int index;
	private List<String> list = new ArrayList<String>();
	private List<String> listImages;
	private List<String> listImageUpload;
	private StringBuffer images = new StringBuffer();
	private String[] urls;
	private int imageCount = 0;
	private List<RedReply> redReplys = new ArrayList<>();
	private ReasonAdapter reasonAdapter;
	private int choose;
	private FriendsOrder weixinEntity;
	private FriendsOrder weixinOrder;

	private int userType;
	private int supplement;

	@Override
	public void showAd(String adUrl) {
		ViewUits.showAdView(mContext, frameLayout, scrollView, adUrl);
	}

	@Override
	public void setReportNum(int reportNum) {
		// For example, reportNum 2 shows "（被投诉2次)".
		tv_complaint.setText("（被投诉" + reportNum + "次)");
	}

	@Override
	public void setTaskTitle(String title1) {
		title.setText(title1);
	}

	@Override
	public void setWeixinData(FriendsOrder entity) {
		// Fills the whole detail screen from a friends order. Later steps overwrite texts and
		// visibilities set by earlier ones, so the order of calls matters.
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
			// A null area flag counts as 0.
			showPublicCity(entity.getIsArea() == null ? 0 : entity.getIsArea(), entity.getCitys());
			// A null appeal status and status "1" both show the re-audit view.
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
			// A negative state hides the detail and edit buttons, and button state is set only for
			// states 0 and up.
			if (stateInt < 0) {
				detailBtn.setVisibility(View.GONE);
				btn_update.setVisibility(View.GONE);
			} else {
				detailBtn.setVisibility(View.VISIBLE);
				taskType = entity.getTaskType();
				LogUtils.logd("weixin stateInt:" + stateInt);
				setBtnState(stateInt, taskType, entity.getOrderId());
			}
			// Types 6 and 8 are billed by effect. Only type 6 hides the send/share row.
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
			// getImgList must not be null. Task images show only for activity type 0.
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
			// State 3 allows resubmitting unless the activity type is 1 and the task type is 4
			// together.
			if (stateInt == 3 && (entity.getActivityType() != 1 || entity.getTaskType() != 4)) {
				btn_commitAgain.setVisibility(View.VISIBLE);
				uploadLink.setEnabled(true);
				// initLoaded makes later calls skip refilling, so the uploaded images are added
				// only once.
				initLoadedAdapter(listUploaded, adapter, uploadedImgs, initLoaded, true);
				initLoaded = true;
			} else if (entity.getAppealStatus() != null && entity.getAppealStatus().toString().equals("1")
					&& entity.getIsSubmit() == 1 && stateInt == 4) {
				initLoadedAdapter(listUploaded, adapter, uploadedImgs, initLoaded, true);
				initLoaded = true;
			} else if (listUploaded != null && listUploaded.size() != 0) {
				uploadedImgs.setVisibility(View.VISIBLE);
				adapter4 = new TaskImageGridAdapter(this, listUploaded);
				uploadedImgs.setAdapter(adapter4);
				uploadedImgs.setOnItemClickListener(this);
			}
			if (taskType == 8) {
				title.setText(entity.getRewenArticleTitle());
			} else {
				title.setText(entity.getActivityName());
			}
			pay.setText("" + entity.getMoney());
			// An unclaimed (state 0) task of type 7 or 8 hides the price row.
			if (stateInt == 0 && (taskType == 8 || entity.getTaskType() == 7)) {
				findViewById(R.id.l_price).setVisibility(View.GONE);
			}
			// getRemark must not be null. An empty remark shows "无".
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
			// substring(0, 2) needs the label to hold at least two characters by this point.
			if (shareText_one.getText().toString().substring(0, 2).equals("分享")) {
				tv_shili.setVisibility(View.GONE);
			} else {
				tv_shili.setVisibility(View.VISIBLE);
			}
			// Runs after the earlier VISIBLE call, so task_state has the final say on the uploaded
			// section.
			if (task_state) {
				layoutUploaded.setVisibility(View.GONE);
			}
			isStateProceed();
		}
	}

	/**
	 * Applies only to task type 3. Category 68, 69 or 88 picks the platform label, and any other
	 * leaves just "招聘任务/".
	 */
	private void zhaopin(float money) {// 招聘的特殊处理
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
			// State 0 (unclaimed) shows the red-packet block instead of the price.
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

	/**
	 * Shows the update time in parentheses, preferring the friends order. The text is empty when
	 * neither order has one.
	 */
	public void taskUploaded(FriendsOrder friendsOrderEntity,
			WeiboOrder weiboOrderEntity1) {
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

	
	/**
	 * Needs at least one non-null order. The friends order wins when both are given, and a null
	 * friends order requires a non-null weibo order.
	 */
	private void eachSpray(FriendsOrder friendsOrderentity,
			WeiboOrder weiboOrderentity) {
		String appealStatus;
		if (friendsOrderentity == null) {
			appealStatus = weiboOrderentity.getAppealStatus();
		} else {
			appealStatus = friendsOrderentity.getAppealStatus();
		}
		// Empties the list in place, so the same list object is kept and refilled before the
		// adapter is notified.
		redReplys.removeAll(redReplys);

		if (friendsOrderentity == null) {
			redReplys.addAll(weiboOrderentity.getRedReplies());
		} else {
			redReplys.addAll(friendsOrderentity.getRedReplies());
		}

		reasonAdapter.notifyDataSetChanged();

		LogUtil.d("redReplys.size(" + redReplys.size());

		// supplement counts replies from the viewer's own side: reply type 0 when userType is 0,
		// or 1 when userType is 1. It is not reset here, so each call adds to the earlier count.
		for (RedReply redReply : redReplys) {
			if ((redReply.getReplyType() == 0) && userType == 0
					|| (redReply.getReplyType() == 1) && userType == 1) {
				supplement++;
			}
		}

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
					// Remaining supplements out of three, for example supplement 1 gives
					// "我要补充(最多2次)". The button shows only for states above 3, other than 6 and 9.
					int num = 3 - supplement;
					btn_resupplement.setText("我要补充(最多" + num + "次)");

				} else {
					btn_resupplement.setVisibility(View.GONE);

				}
			}
		}
	}
	/**
	 * Unlike the entity overload, status "0" still shows the complaint entry for state 4 when
	 * userType is 0, and the button text is left unchanged.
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

	private boolean initLoaded;

	/**
	 * Does nothing when images is null or empty, or when flag is true. list is cleared, but
	 * mSelectedImage, listImageUpload and imageCount keep growing across calls.
	 */
	private void initLoadedAdapter(List<String> images , BaseAdapter adapter, MyGridView gv_show_upload , boolean flag , boolean isReUpload) {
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
			// Change and delete callbacks are wired only in state 2 or on re-upload. Otherwise the
			// grid is read-only.
			if(stateInt == 2 || isReUpload){
				adpater = new TaskImageGridUploadedAdapter(this, list, this, this);
			}else{
				adpater = new TaskImageGridUploadedAdapter(this, list, null, null);
			}
			setImage(adpater);
		}

	}

	/**
	 * Rebuilds images from the whole list on every call, with a trailing comma, for example
	 * ["a","b"] gives "a,b,".
	 */
	private void addUpLoadedImg(String s) {
		s = genImgPath(s);
		listImageUpload.add(s);

		images = new StringBuffer();

		for (int i = 0; i < listImageUpload.size(); i++)
			images.append(listImageUpload.get(i)).append(",");
	}

	/**
	 * s must be non-null, and empty gives null. "x?source_path=/a/b.jpg" gives "a/b.jpg". A string
	 * that is neither form is cut by the length of the files prefix, without checking that it
	 * starts with it.
	 */
	private String genImgPath(String s) {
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
		// Clears the stored "number" once loading succeeds.
		sharedDB.setString("number", "");
	}

	@Override
	public void isError() {
		// Hides the content and shows the empty hint in its place.
		progressBar.setVisibility(View.GONE);
		layout.setVisibility(View.GONE);
		tv_null_hint.setVisibility(View.VISIBLE);
	}

	/**
	 * 接单人次
	 */
	private void jiedanrenci(FriendsOrder friendsOrderEntity,
			WeiboOrder weiboOrderEntity) {
		// Billing labels: types 0 and 1 are per taker, choose 1 means assigned creators, and
		// choose 2 means a venue task.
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
				// Only state 2 reopens the send/share row.
				if (stateInt == 2) {
					findViewById(R.id.ll_send_or_share).setVisibility(
							View.VISIBLE);
				}
				pay.setText("" + money);
			}
			tv_lingqu.setText("领取情况：");

		}
	}

	/**
	 * orderType is ignored, and the row is always hidden.
	 */
	private void showOrderType(int orderType) {

			ll_order_type.setVisibility(View.GONE);
	}

	/**
	 * 覆盖人次
	 */
	private void fugairenci(FriendsOrder friendsOrderentity,
			WeiboOrder weiboOrderentity) {
		// orderType stays 0 when both orders are null.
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
			// The price here comes from fglprice, which starts at 0, not from the order's money.
			pay.setText("" + fglprice);
		}
		tv_lingqu.setText("已覆盖人次：");
	}
	

	
}
