/*
 * Shows one questionnaire task read from the intent: its remark, number completed, remaining time
 * split into days, hours and minutes, reward, link and name. A button opens the questionnaire URL
 * in an external viewer. An advertising check is started through ExecutorThread; when mHandler
 * receives what 85, the URL in the message is shown as a banner through ViewUits.showAdView. The
 * static showAdView here builds such a banner: a WebView pinned to the bottom of a FrameLayout
 * with an Ad_line strip above it.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.RedQuestion;
import net.brasarex.utils.DisplayUtil;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.Ad_line;

//问卷详情
public class QuestionDetailActivity extends BaseActivity {
	/**
	 * Extra key under which callers must put a serializable RedQuestion; without it the screen
	 * closes at once.
	 */
	public static final String INTENT_KEY_DATA = "intent.key.data";
	RedQuestion redQuestion;
	FrameLayout frameLayout;
	ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		redQuestion = (RedQuestion) getIntent().getSerializableExtra(
				INTENT_KEY_DATA);
		// Returning before any view is bound keeps the rest of onCreate from running with no data.
		if (redQuestion == null) {
			finish();
			return;
		}
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}
		});
		TextView tv_remark = (TextView) findViewById(R.id.tv_remark);
		TextView tv_process = (TextView) findViewById(R.id.tv_process);
		TextView tv_time = (TextView) findViewById(R.id.tv_time);
		TextView tv_money = (TextView) findViewById(R.id.tv_money);
		TextView tv_link = (TextView) findViewById(R.id.tv_link);
		TextView tv_title = (TextView) findViewById(R.id.tv_title);

		tv_remark.setText(redQuestion.getQuestionRemark());
		tv_process.setText("完成问卷: " + redQuestion.getCompleteNum() + "份");
		int endTime = redQuestion.getEndTime();
		// A non-positive time only hides the row; the text below is still computed and set.
		if (endTime <= 0) {
			tv_time.setVisibility(View.GONE);
		}
		// endTime is treated as seconds. For example, 90061 gives d = 1 (86400), then 3661 left
		// gives M = 1, then 61 left gives m = 1, and the last second is dropped.
		int d = endTime / (24 * 3600);
		int M = (endTime - d * 24 * 3600) / 3600;
		int m = (endTime - d * 24 * 3600 - M * 3600) / 60;
		tv_time.setText("剩余" + d + "天" + M + "小时" + m + "分");
		tv_money.setText(redQuestion.getCompletePrice() + "元");
		tv_link.setText(redQuestion.getQuestionUrl());
		tv_title.setText(redQuestion.getQuestionName());
		// The reply to this check is handled by mHandler's case 85 below.
		ExecutorThread.getExecutorThread().IsAdvertising(mHandler);

		findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				String url = redQuestion.getQuestionUrl();
				// Only a non-empty URL containing "http" is opened, by an ACTION_VIEW intent for
				// whichever app the system picks.
				if (!TextUtils.isEmpty(url) && url.contains("http")) {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					Uri content_url = Uri.parse(url);
					intent.setData(content_url);
					startActivity(intent);
				}
			}
		});
	}

	public static void showAdView(Context mContext, FrameLayout frameLayout,
			ScrollView scrollView, String urls) {
		LogUtil.d("showAdView" + urls);
		if (frameLayout != null) {
			frameLayout.setVisibility(View.VISIBLE);
			if (scrollView != null) {
				scrollView.scrollTo(0, 0);
			}
			WebView webView = new WebView(mContext);

			webView.getSettings().setJavaScriptEnabled(true);
			if (!urls.startsWith("http://") && !urls.startsWith("https://")) {
				webView.loadUrl("http://" + urls);
			} else {
				webView.loadUrl(urls);
			}
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(mContext, 65));
			layoutParams.gravity = Gravity.BOTTOM;
			webView.setLayoutParams(layoutParams);
			frameLayout.addView(webView);

			Ad_line adLine = new Ad_line(frameLayout.getContext());
			layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					DisplayUtil.dp2px(mContext, 30));
			layoutParams.gravity = Gravity.BOTTOM;
			layoutParams.bottomMargin = DisplayUtil.dp2px(mContext, 65);

			adLine.setLayoutParams(layoutParams);
			frameLayout.addView(adLine);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 85:
				// msg.obj + "" turns a null payload into the text "null" rather than throwing.
				ViewUits.showAdView(QuestionDetailActivity.this, frameLayout,
						scrollView, msg.obj + "");
				break;
			}

		};
	};
}
