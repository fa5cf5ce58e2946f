package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.task.TaskDetailWeiXinTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 SilverTaskActivity.class 打开它），按调用处补写：
 * 我的任务里 renwenType 2（“待点击广告”）的文章任务，带任务 "id" 和 "type"（1）；取任务详情（TaskDetailWeiXinTask），
 * 以网页打开我分享出去的那篇文章（shareLink），在里面点广告。
 */
@SuppressLint("SetJavaScriptEnabled")
public class SilverTaskActivity extends BaseActivity {

	private TextView title;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_include_webview);
		title = (TextView) findViewById(R.id.title);
		findViewById(R.id.btn_approve_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		webView = (WebView) findViewById(R.id.gg_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		String accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		new TaskDetailWeiXinTask(handler, this).execute(accountId, getIntent().getStringExtra("id"), "0", "", "", "0");
	}

	/** 1 任务详情，2 失败的提示 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 1) {
				FriendsOrder order = (FriendsOrder) msg.obj;
				title.setText(order.getActivityName());
				if (!TextUtils.isEmpty(order.getShareLink())) {
					webView.loadUrl(order.getShareLink());
				}
			} else {
				ToastUtil.show(SilverTaskActivity.this, msg.obj + "");
			}
			return false;
		}
	});
}
