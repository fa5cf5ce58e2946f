/*
 * Shows a task-publishing menu in which each row either opens another screen, runs a lookup task,
 * or closes this screen with RESULT_OK. It also shows per-channel reach statistics, fetched at
 * most about once per calendar day: init reads a cached ResouceStatistics stamped with its save
 * date and shows it if the date is today, otherwise it starts ReleaseCountTask. The anonymous
 * handler stamps and caches fresh results (what 1) and turns FengKCreatTask results (8801, 8802)
 * into navigation, so every network reply ends up on the main thread through it.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import net.brasarex.R;
import net.brasarex.entity.FengChuang;
import net.brasarex.entity.ResouceStatistics;
import net.brasarex.task.FengKCreatTask;
import net.brasarex.task.ReleaseCountTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.Tools;

//发布任务
public class PostTaskActivity extends BaseActivity {

	public static final int REQUEST_COED_POST_TASK = 9001;
	/**
	 * Preference key for the cached statistics object; the object carries its own yyyy-MM-dd stamp
	 * in nativeTime, so a single key serves every day.
	 */
	private static final String SAVE_INFO_KEY = "post.svae.key";

	/**
	 * The %1$s slot takes the influencer count and %2$s the coverage count, both already converted
	 * to strings in loaddata; Html.fromHtml turns the font tags into grey and red spans.
	 */
	private static final String INFO_WEIXIN_MOMENT = "  <font color=\"#999999\">朋友圈 : </font><font color=\"#DF2321\">%1$s</font><font color=\"#999999\">个红人,覆盖</font></font><font color=\"#DF2321\">%2$s</font><font color=\"#999999\">人次</font>";
	private static final String INFO_WEIBO = "  <font color=\"#999999\">微　博 : </font><font color=\"#DF2321\">%1$s</font><font color=\"#999999\">个红人,覆盖</font></font><font color=\"#DF2321\">%2$s</font><font color=\"#999999\">人次</font>";
	private static final String INFO_QZONE = "  <font color=\"#999999\">QQ空间 : </font><font color=\"#DF2321\">%1$s</font><font color=\"#999999\">个红人,覆盖</font></font><font color=\"#DF2321\">%2$s</font><font color=\"#999999\">人次</font>";
	private static final String INFO = "  <font color=\"#999999\">发布微信公众号、新闻媒体等任务请登录</font><font color=\"#DF2321\">www.promo-portal.example</font>";
	Activity mActivity;

	TextView tv_content1;
	TextView tv_content2;
	TextView tv_content3;
	TextView tv_content4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		setContentView(R.layout.activity_post_task);
		// Only one of the two bottom images is made visible: screens taller than 1000 pixels get
		// the framed one, all others the plain one.
		if (getWindowManager().getDefaultDisplay().getHeight() > 1000) {
			findViewById(R.id.iv_bottom_frame).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.iv_bottom).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.btn_approve_back).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						finish();
					}
				});
		tv_content1 = (TextView) findViewById(R.id.tv_content1);
		tv_content2 = (TextView) findViewById(R.id.tv_content2);
		tv_content3 = (TextView) findViewById(R.id.tv_content3);
		tv_content4 = (TextView) findViewById(R.id.tv_content4);
		tv_content4.setText(Html.fromHtml(INFO));
		findViewById(R.id.rl_task_ajdr).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(mActivity,
								ActivityOrderReceiving.class);
						startActivity(intent);
					}
				});
		findViewById(R.id.rl_task_afgr).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(mActivity,
								ActivityCoverLaunchTask.class);
						startActivity(intent);
					}
				});
		findViewById(R.id.rl_task_azs).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						// A new task runs on every tap; handler is passed so its results reach the
						// 8801 and 8802 cases below.
						new FengKCreatTask(mActivity, handler).execute();
					}
				});
		findViewById(R.id.rl_task_alx).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Instead of opening a screen, this row hands control back to whoever
						// started this activity, with RESULT_OK as the signal.
						PostTaskActivity.this.setResult(Activity.RESULT_OK);
						PostTaskActivity.this.finish();
					}
				});

		findViewById(R.id.rl_huic).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(mActivity,
						ConferenceTaskActivity.class);
				mActivity.startActivity(intent);
			}
		});
		findViewById(R.id.rl_zhaop).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(mActivity,
						ActivityReleaseRecruitment.class);
				mActivity.startActivity(intent);
			}
		});
		findViewById(R.id.rl_toup).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent releaseTaskIntent = new Intent(mActivity,
						ActivityReleaseTask.class);
				mActivity.startActivity(releaseTaskIntent);
			}
		});
		findViewById(R.id.rl_hongbao).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent redenvelopeTaskIntent = new Intent(mActivity,
						ActivityRedenvelopeTask.class);
				mActivity.startActivity(redenvelopeTaskIntent);
				
			}
		});

		init();
	}

	/**
	 * The cache is used only when its stamp equals today's date formatted the same way, so a value
	 * saved late yesterday is refetched on the first visit today.
	 */
	private void init() {
		SharedPreferencesDB mDB = SharedPreferencesDB.getInstance(mActivity);
		String savetime = Tools.formatDate(
				new Date(System.currentTimeMillis()), "yyyy-MM-dd");
		Object obj = mDB.getObject(SAVE_INFO_KEY);
		// A missing or differently typed stored object falls through to the network fetch below.
		if (obj != null && (obj instanceof ResouceStatistics)) {
			ResouceStatistics resourceCount = (ResouceStatistics) obj;
			if (!TextUtils.isEmpty(resourceCount.getNativeTime())
					&& resourceCount.getNativeTime().equals(savetime)) {
				loaddata(resourceCount);
				return;
			}
		}
		try {
			// On success the task's what 1 message caches and displays the counts. If it throws
			// here, the exception is only printed and the labels keep their layout text.
			new ReleaseCountTask(mActivity, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			Intent intent = null;
			switch (msg.what) {
			case 1:
				ResouceStatistics resourceCount = (ResouceStatistics) msg.obj;
				SharedPreferencesDB mDB = SharedPreferencesDB
						.getInstance(mActivity);
				String savetime = Tools.formatDate(new Date(
						System.currentTimeMillis()), "yyyy-MM-dd");
				// Stamping before saving is what lets init reuse this object for the rest of the
				// day without refetching.
				resourceCount.setNativeTime(savetime);
				mDB.savaObject(SAVE_INFO_KEY, resourceCount);
				loaddata(resourceCount);
				break;
			case 8801:
				// Several matches open the list screen, and a single match (8802) opens its task
				// screen directly; each target reads the data under its own extra key.
				ArrayList<FengChuang> list = (ArrayList<FengChuang>) msg.obj;
				intent = new Intent(mActivity, ActivityFengclist.class);
				intent.putExtra("intent,key.data", list);
				mActivity.startActivity(intent);
				break;
			case 8802:
				FengChuang data = (FengChuang) msg.obj;
				intent = new Intent(mActivity, ActivityFengCTask.class);
				intent.putExtra("key.intent.key", data);
				mActivity.startActivity(intent);
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Fills the three channel labels from one statistics object, used both for the cached path in
	 * init and for fresh results; the empty-string concatenation converts each value to text for
	 * String.format.
	 */
	public void loaddata(ResouceStatistics resourceCount) {
		tv_content1.setText(Html.fromHtml(String.format(INFO_WEIXIN_MOMENT, ""
				+ resourceCount.getFriendsCount(), ""
				+ resourceCount.getFriendsCover())));
		tv_content2.setText(Html.fromHtml(String.format(INFO_WEIBO, ""
				+ resourceCount.getWeiboCount(), ""
				+ resourceCount.getWeiboCover())));
		tv_content3.setText(Html.fromHtml(String.format(INFO_QZONE, ""
				+ resourceCount.getQqCount(), ""
				+ resourceCount.getQqCover())));
	}
}
