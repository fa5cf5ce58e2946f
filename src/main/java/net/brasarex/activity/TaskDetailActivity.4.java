package net.brasarex.activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import net.brasarex.Listener.DialogListener;
import net.brasarex.R;
import net.brasarex.activity.view.TaskDetailView;
import net.brasarex.adapter.CommoditRecordAdapter;
import net.brasarex.adapter.TaskImageGridAdapter;
import net.brasarex.adapter.TaskImageGridUploadedAdapter;
import net.brasarex.entity.CPSTaskDetailBean;
import net.brasarex.entity.RedQuestion;
import net.brasarex.entity.SuperrImageTaskInfo;
import net.brasarex.utils.StringUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.MyGridView;

/**
 * Task detail screen. Each TaskDetailView setter fills and shows or hides shared views for one
 * task kind: CPS sales, super image, or red packet questionnaire.
 */
public class TaskDetailActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, View.OnLongClickListener, TaskImageGridUploadedAdapter.ChangePhotos,
		TaskImageGridUploadedAdapter.DeleteImage, DialogListener, TaskDetailView,
		GestureDetector.OnGestureListener ,View.OnTouchListener{

	private MyGridView doTashImgs;
	private Button btn_end, btn_resupplement,detailBtn,btn_AgainAudit,btn_update;
	private LinearLayout layoutUploaded, layoutUpload, lltReason,lq_ll;
	private MyGridView taskImgs;
	// gridView适配器
	private TaskImageGridAdapter adapter4;
	private TaskImageGridUploadedAdapter adapter;
	private Context mContext;
	private ClipboardManager clipboardManager;
	private LinearLayout ll_task, ll_share_type;
	private TextView time, state, title, shareText_one, link,
			pay, task_csp_detail_time;
	private TextView tv_taskNum, tv_completeTasknum, tv_cps_money, tv_shili,
			tv_indent_num,tv_lingqu,tv_yuan_unit;
	// 分享说/分享链接/分享软件
	private TextView shareContent, tv_copy, tv_preview, remarkContent, tv_link;
	private View ll_send_or_share;
	private ArrayList<String> mSelectedImage = new ArrayList<String>();
	private List<String> listImages, listImageUpload;
	// 实力标分 示例分值
	private TextView tv_shili_fen;
	private ListView lv_cps_content;

	private String shareLinkHidden = "";

	private List<String> list = new ArrayList<String>();//已提交任务截图

	private TextView isRandom_tv, isRandom1_tv,
					tv_task_claim;
	private int stateInt,superImageState;
	private String orderId;
	private TextView representation, passReason ,stateText ,tv_complaint;

	private int id;
	private int reportMerchantsNum;
	private int fromType;
	SuperrImageTaskInfo superrImageTaskInfo;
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
		// Share type 0 is an image share: the grid shows only when listImages has entries, and the
		// link, copy and preview views are hidden. Any other type shows the product link with
		// copy.
		if(cpsTaskData.getShareType() == 0){
			tv_link.setText("分享图片");
			if(listImages!=null&&listImages.size()!=0){
				taskImgs.setVisibility(View.VISIBLE);
				adapter4 = new TaskImageGridAdapter(this, listImages);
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

		// Only state 1 reads as reviewed; every other value reads as not uploaded.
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

		// Each text piece has a color at the same index, so the two arrays are kept the same
		// length. The amount uses opaque red 0xFFDF2321 between dark-gray 0xFF333333 labels.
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
				// Empty text copies nothing and shows no toast. The "[广告]" marker is stripped so
				// only the share text goes to the clipboard.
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
		shareLinkHidden = cpsTaskData.getTaskLink();

		List<CPSTaskDetailBean.CommoditRecordBean> commoditRecords = cpsTaskData.getCommoditRecord();
		// The sales record list is shown only when records exist. Otherwise ll_cps keeps its
		// current visibility.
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
		// The task object and state are kept in fields for use after this method returns.
		superrImageTaskInfo = superrImageTask;
		// stateInt and superImageState are both set from getState.
		stateInt = superrImageTask.getState();
		tv_indent_num.setText(superrImageTask.getBatchOrderNum()+"人次");
		reportMerchantsNum = superrImageTask.getReportMerchantsNum();
		// parseInt throws NumberFormatException unless the task id is a decimal integer within int
		// range, so a non-numeric or null id stops the rest of this method.
		id = Integer.parseInt(superrImageTask.getTaskId());
		// Concatenation with an empty string always yields a String. A null reference would become
		// the text "null".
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
		// The complaint count is written only when positive; with zero, tv_complaint keeps its
		// current text.
		if(reportNum>0) tv_complaint.setText("（被投诉"+reportNum+"次)");
		String appealStatus=superrImageTask.getAppealStatus();
		eachSpray(appealStatus,superrImageTask.getRedReplies());
		findViewById(R.id.ll_task).setVisibility(View.GONE);
		findViewById(R.id.tv_line_center).setVisibility(View.GONE);
		findViewById(R.id.ll_share_type).setVisibility(View.GONE);
		// ll_super_image_task is hidden only for states 5 to 9. It shows for -1 to 4 and for 10.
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

		// The same rek text goes to representation for a failed review (4) and to passReason for
		// appeal states (8, 9).
		if (superImageState == 4 || superImageState == 8 || superImageState == 9 ) {
			if (superImageState == 4) {
				representation.setText(superrImageTask.getRek());
			} else {
				passReason.setText(superrImageTask.getRek());
			}
		}
		// Covers states -1 to 10 with the same labels as getState. Any other value leaves
		// task_state empty, so isRandom_tv shows blank text.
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

		if (superImageState == 10 || superImageState == 0) {
			doTashImgs.setVisibility(View.GONE);//已上传截图
			findViewById(R.id.rl_jietu).setVisibility(View.GONE);
		} else {
			doTashImgs.setVisibility(View.VISIBLE);//已上传截图
			findViewById(R.id.rl_jietu).setVisibility(View.VISIBLE);
			// list is emptied before the refill, but listImageUpload and mSelectedImage are
			// appended to, so they grow with each call.
			if (superrImageTask.getSubImages() != null && superrImageTask.getSubImages().size() > 0) {
				list.removeAll(list);
				list.addAll(superrImageTask.getSubImages());
				listImageUpload.addAll(superrImageTask.getSubImages());
				mSelectedImage.addAll(superrImageTask.getSubImages());
				setImage(adapter);
			}

		}
		shareLinkHidden = superrImageTask.getSharLink();//分享链接

		// A finished task (6) counts the share reward as received. For example, click 0.5 and
		// share 1.2 show 1.7 as received; other states show only the click money.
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
		// The "earn more by sharing" hint shows only for states below 3 and for 10.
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
		// A non-empty location type is appended in brackets, for example "分享链接：[本地]".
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
		// getCompletePrice must be non-null, because floatValue is called on it directly.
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
	 * Maps a task state code to its label. Unlisted codes give an empty string rather than an
	 * error.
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
}
