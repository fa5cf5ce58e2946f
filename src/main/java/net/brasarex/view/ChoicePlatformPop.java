/*
 * Shows a full-width popup with task tiles that animate in, and routes each tap to an Activity
 * launch, a Handler message or a dismiss. On construction it fills two totals, resources and
 * members. If the stored date is today, they come from a SharedPreferences cache. Otherwise
 * ReleaseCountTask runs, and its message 1 stores the result with today's date and then fills the
 * totals. After any click the popup closes if it is still showing.
 */
package net.brasarex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;

import net.brasarex.R;
import net.brasarex.activity.ActivityRedenvelopeTask;
import net.brasarex.activity.ActivityReleasePlatform;
import net.brasarex.activity.ActivityReleaseRecruitment;
import net.brasarex.activity.ActivityReleaseTask;
import net.brasarex.activity.ConferenceTaskActivity;
import net.brasarex.activity.ShareTaskActivity;
import net.brasarex.activity.StraightTaskActivity;
import net.brasarex.entity.ResouceStatistics;
import net.brasarex.task.ReleaseCountTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.Tools;

/***
 * 选择发布平台的弹出窗口
 * 
 * ******/
public class ChoicePlatformPop extends PopupWindow {

	private RelativeLayout fl_cancle;
	public View defaultView;
	private LayoutInflater inflater;
	private Activity context;
	/**
	 * Layout inflated as the content; it must contain every id looked up in initPopupWindow, since
	 * each found view is used directly.
	 */
	private int resId;
	private TextView tv_weibo, tv_QQspace, tv_friendcircle, tv_weibo1,
	tv_friendcircle1, tv_QQspace1;

	private RadioButton radio_publish;
	private ImageView cancle;// 取消
	private LinearLayout ll_appoint;// 预约
	private TextView tv_appoint,tip,total_resource,total_member;// 预约
	/**
	 * Receives message 100 when the appointment area is tapped; the caller's handler decides what
	 * that means.
	 */
	private Handler hand;// 点击预约时通知
	private RelativeLayout rl_straight,rl_share,rl_meetinghouse,rl_hongbao,rl_toupiao,rl_zhaopin;

	public ChoicePlatformPop(Activity context, int resId, Handler hand) {
		super(context);
		this.context = context;
		this.resId = resId;
		this.hand = hand;
		initPopupWindow(context);
	}

	private void initPopupWindow(Activity context) {
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent because the popup itself hosts the view.
		defaultView = inflater.inflate(resId, null);
		this.setContentView(defaultView);

		cancle = (ImageView) defaultView.findViewById(R.id.cancle);

		// 预约
		ll_appoint = (LinearLayout) defaultView.findViewById(R.id.ll_appoint);
		tv_appoint = (TextView) defaultView.findViewById(R.id.tv_appoint);

		fl_cancle = (RelativeLayout) defaultView.findViewById(R.id.fl_cancle);
		radio_publish = (RadioButton) defaultView
				.findViewById(R.id.radio_publish);
		total_resource = (TextView) defaultView
				.findViewById(R.id.tip2);
		total_member = (TextView) defaultView
				.findViewById(R.id.tip4);
		
		
		rl_straight = (RelativeLayout) defaultView
				.findViewById(R.id.rl_straight);
		rl_share = (RelativeLayout) defaultView
				.findViewById(R.id.rl_share);
		rl_meetinghouse = (RelativeLayout) defaultView
				.findViewById(R.id.rl_meetinghouse);
		rl_hongbao = (RelativeLayout) defaultView
				.findViewById(R.id.rl_hongbao);
		rl_toupiao = (RelativeLayout) defaultView
				.findViewById(R.id.rl_toupiao);
		rl_zhaopin = (RelativeLayout) defaultView
				.findViewById(R.id.rl_zhaopin);

		
		// Each tile gets its own enter animation resource, and the appointment area gets a scale
		// animation.
		Animation animation1 = AnimationUtils.loadAnimation(context,
				R.anim.dialog_enter1);
		
		Animation animation2 = AnimationUtils.loadAnimation(context,
				R.anim.dialog_enter2);
		Animation animation3 = AnimationUtils.loadAnimation(context,
				R.anim.dialog_enter3);
		Animation animation4 = AnimationUtils.loadAnimation(context,
				R.anim.dialog_enter4);
		Animation animation5 = AnimationUtils.loadAnimation(context,
				R.anim.dialog_enter5);
		Animation animation6 = AnimationUtils.loadAnimation(context,
				R.anim.dialog_enter6);

		Animation animation8 = AnimationUtils.loadAnimation(context,
				R.anim.dialog_enter_scale);
		ll_appoint.setAnimation(animation8);
		
		rl_straight.setAnimation(animation1);
		rl_share.setAnimation(animation2);
		rl_hongbao.setAnimation(animation3);
		rl_toupiao.setAnimation(animation4);
		rl_zhaopin.setAnimation(animation5);
		rl_meetinghouse.setAnimation(animation6);

		// Every clickable view gets its own listener instance, but all of them share the same
		// id-based dispatch in BtnClickListener.
		cancle.setOnClickListener(new BtnClickListener());
		radio_publish.setOnClickListener(new BtnClickListener());
		fl_cancle.setOnClickListener(new BtnClickListener());
		rl_straight.setOnClickListener(new BtnClickListener());
		rl_share.setOnClickListener(new BtnClickListener());
		rl_meetinghouse.setOnClickListener(new BtnClickListener());
		rl_toupiao.setOnClickListener(new BtnClickListener());
		rl_zhaopin.setOnClickListener(new BtnClickListener());
		rl_hongbao.setOnClickListener(new BtnClickListener());
		ll_appoint.setOnClickListener(new BtnClickListener());

		// 设置宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 0xb0000000 is black with alpha 0xb0 (176 of 255), giving a dim translucent backdrop.
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// 设置点击外边隐藏
		this.setFocusable(true);
		// Together with focusable, this lets a touch outside the content close the popup.
		this.setOutsideTouchable(true);
		// init must come after the views are bound, because loaddata writes into total_resource
		// and total_member.
		init();
		// Applies the size and focus settings changed above.
		update();
	}
	// 设置按钮监听
	private class BtnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Branches on the clicked view's id; ids with no case fall to default and only reach
			// the dismiss check below.
			switch (v.getId()) {
			// 发布平台
			case R.id.radio_publish:
				dismiss();
				break;
				// 取消
			case R.id.fl_cancle:
				dismiss();
				break;
			case R.id.rl_hongbao:
				/*经验红包*/
				Intent redEnvelopeIntent = new Intent(context,ActivityRedenvelopeTask.class);
				context.startActivity(redEnvelopeIntent);
				break;
				// 朋友圈
			case R.id.rl_friendcircle:
				Intent friendCircleIntent = new Intent(context,
						ActivityReleasePlatform.class);
				// The platform cases all start the same release Activity and differ only in the
				// "type" string extra.
				friendCircleIntent.putExtra("type", "69");
				context.startActivity(friendCircleIntent);
				break;
				// 微博
			case R.id.rl_weibo:
				Intent intent = new Intent(context,
						ActivityReleasePlatform.class);
				intent.putExtra("type", "68");
				context.startActivity(intent);
				break;
				// QQ空间
			case R.id.rl_QQspace:
				Intent qzoneIntent = new Intent(context,
						ActivityReleasePlatform.class);
				qzoneIntent.putExtra("type", "88");
				context.startActivity(qzoneIntent);
				break;
			case R.id.rl_toupiao:
				Intent releaseTaskIntent = new Intent(context,
						ActivityReleaseTask.class);
				context.startActivity(releaseTaskIntent);
				break;
			case R.id.rl_zhaopin:
				Intent recruitmentIntent = new Intent(context,
						ActivityReleaseRecruitment.class);
				context.startActivity(recruitmentIntent);
				break;
			case R.id.cancle:
				dismiss();
				break;
			case R.id.ll_appoint:
				// Sends only the what code, 100, with no payload.
				hand.sendMessage(hand.obtainMessage(100));
				break;
			case R.id.rl_straight:
				Intent straightTaskIntent = new Intent(context,
						StraightTaskActivity.class);
				context.startActivity(straightTaskIntent);
				break;
			case R.id.rl_share:
				Intent shareTaskIntent = new Intent(context,
						ShareTaskActivity.class);
				context.startActivity(shareTaskIntent);
				break;
			case R.id.rl_meetinghouse:
				Intent conferenceIntent = new Intent(context,
						ConferenceTaskActivity.class);
				context.startActivity(conferenceIntent);
				break;
			default:
				break;
			}
			// Runs after every branch, including Activity launches. In the explicit dismiss cases
			// the popup is already closed, so this check skips a second dismiss.
			if (isShowing()) {
				dismiss();
			}
		}
	}

	/**
	 * Handles the reply from ReleaseCountTask, which receives this handler in init.
	 */
	Handler handler =new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// On message 1, msg.obj is taken to be a ResouceStatistics.
			case 1://表示结果处理成功
				ResouceStatistics resourceCount = (ResouceStatistics) msg.obj;
				SharedPreferencesDB sharedDB = SharedPreferencesDB
						.getInstance(context);
				// Saving today's date with the object makes init reuse this cache until the
				// calendar day changes.
				String date= Tools.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
				sharedDB.setString("date",date);
				sharedDB.savaObject("resourceCount", resourceCount);
				loaddata(resourceCount);
				break;
			default:
				break;
			}
		}
	};
	public void loaddata(ResouceStatistics resourceCount){
		// A null result, such as an empty cache, leaves both totals at their layout defaults.
		if (resourceCount!=null) {
			// Adds the three per-platform counts, e.g. 10 + 5 + 3 = 18.
			long resource = resourceCount.getFriendsCount()+resourceCount.getWeiboCount()+resourceCount.getQqCount();
			// Adds the three cover values as longs, e.g. 100 + 50 + 20 = 170.
			long member = Long.valueOf(resourceCount.getFriendsCover())+Long.valueOf(resourceCount.getWeiboCover())+Long.valueOf(resourceCount.getQqCover());
			total_resource.setText(""+resource);
			total_member.setText(""+member);
		}
	}

	private void init() {
		SharedPreferencesDB sharedDB = SharedPreferencesDB.getInstance(context);
		String date = sharedDB.getString("date", "");
		String today = Tools.formatDate(new Date(System.currentTimeMillis()),
				"yyyy-MM-dd");
		// Comparing yyyy-MM-dd strings keeps the cache valid only for the day it was written; a
		// missing date on first run also triggers a fetch.
		if (TextUtils.isEmpty(date) || !date.equals(today)) { // 缓存的数据不是今天-即过期
			try {
				// Totals arrive later through handler message 1, not from this call.
				ReleaseCountTask rent = new ReleaseCountTask(context,handler);
				rent.execute();
			} catch (Exception e) {
				// If starting the task fails, the trace is printed and the totals stay unset.
				e.printStackTrace();
			}
		} else {
			// Uses the object saved by handleMessage on the same day.
			ResouceStatistics resourceCount = (ResouceStatistics) sharedDB
					.getObject("resourceCount");
			loaddata(resourceCount);
		}
		
	}

	public View getDefaultView() {
		return defaultView;
	}
}
