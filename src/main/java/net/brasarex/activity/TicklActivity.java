/*
 * Feedback screen that collects text plus images through UploadImgView and submits them with
 * FeedBackTask. Saved state and activity results are forwarded to UploadImgView, so images it
 * picks reach it and survive recreation. The task answers through handler, and message 1 closes
 * the screen with result code 1001.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.task.FeedBackTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.html.widget.UploadImgView;

/**
 * 
 * 页面:意见反馈页面
 * 
 */
public class TicklActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * HTML label for the image area, rendered with Html.fromHtml so the optional part appears
	 * grey.
	 */
	private static final String NOTI = "内容配图<font color=\"#CCCCCC\">（选填）：</font>";
	private EditText feedBackContent;
	private String title, content;   // 意见反馈内容
	UploadImgView uploadImgView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initView(savedInstanceState);
	}

	private void initView(Bundle savedInstanceState) {
		uploadImgView = (UploadImgView)findViewById(R.id.task_img_grid_upload);
		findViewById(R.id.bt_next).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		TextView tv = (TextView) findViewById(R.id.tv_noty);
		tv.setText(Html.fromHtml(NOTI));
		feedBackContent = (EditText) findViewById(R.id.feed_back_content);
		// The saved bundle is passed in so the widget can restore its state after recreation.
		uploadImgView.initData(this, savedInstanceState, 9, 0, null, true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Lets the upload widget store its own state next to the activity's.
		uploadImgView.onSaveInstanceState(outState);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from screens opened by the upload widget only reach it through this forward.
		uploadImgView.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 提交意见反馈
	 */
	private void sendFeedBack() throws Exception {
		content = feedBackContent.getText().toString().trim();
		// Input is trimmed first, so whitespace-only feedback is rejected with a toast and nothing
		// is sent.
		if (content.equals("")) {
			ToastUtil.show(this, "请输入反馈意见");
		} else{
			// The title argument is sent as an empty string, and the upload widget's data is
			// passed as text.
			new FeedBackTask(this, "", content, uploadImgView.getUploadData().toString(), handler).execute();
		}	
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:   //返回
			finish();
			break;

		case R.id.bt_next:    //下一步
			try {
				sendFeedBack();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
				// Only message 1 is handled; the intent names ActivityOpinion and is returned with
				// result code 1001 before closing.
				case 1:
					Intent intent = new Intent();
					intent.setClass(TicklActivity.this, ActivityOpinion.class);
					setResult(1001,intent);
					finish();
					break;
			}

		}
	};
}
