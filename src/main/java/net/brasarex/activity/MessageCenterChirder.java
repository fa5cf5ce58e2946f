/*
 * Activity that shows one notification's title, creation time and HTML content. onCreate reads the
 * stored accountId and the wxbNotificId extra, then initView creates MyHandler and requests the
 * detail through DetailsMessageTake. When the reply arrives, MyHandler makes ll_mes visible,
 * stores the Notification and calls showSpecialAttribute, which fills the text views and loads the
 * content into the WebView.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.Notification;
import net.brasarex.task.DetailsMessageTake;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.view.ProgressWebView;

//子消息中心
public class MessageCenterChirder extends BaseActivity   {
	private WebView web;
	private TextView message_time;
	private Handler mhandler;
	private Intent intent;
	private String accountId;
	private int notificationId;
	private Notification notification;
	private TextView message_title;
	private LinearLayout ll_mes;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_mange_chird);
		intent=getIntent();
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		message_time=(TextView)findViewById(R.id.message_time);
		ll_mes = (LinearLayout) findViewById(R.id.ll_mes);
		message_title=(TextView)findViewById(R.id.message_title);
		// When the extra is missing, id 528 is requested.
		notificationId=intent.getIntExtra("wxbNotificId", 528);
		try {
			initView();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void initView() throws Exception {
		// mhandler is created before Data passes it to DetailsMessageTake, which reports back
		// through it.
		mhandler=new MyHandler();
		Data(accountId,notificationId);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v)
			{
				finish();
			}
		});
		web=(ProgressWebView)findViewById(R.id.webview_attribute);
	}
	@SuppressLint("SetJavaScriptEnabled")
	public void showSpecialAttribute() {
		// Title and time are set only when present; otherwise the layout's existing text stays.
		if (!TextUtils.isEmpty(notification.getTitle())) {
			message_title.setText(notification.getTitle());
		}
		if (notification.getCreateDate() != null) {
			// createDate is narrowed to an int before DatetimeUtil formats it.
			String time = DatetimeUtil.getDateToStringTwo(notification.getCreateDate().intValue());
			message_time.setText(time);
		}
		web.getSettings().setJavaScriptEnabled(true);// 可用JS
		// Renders the content as UTF-8 HTML with no base URL, with JavaScript enabled by the line
		// above.
		web.loadDataWithBaseURL(null, notification.getContent(),"text/html", "UTF-8", null);
	}
	
	
	public void Data(String accountId, int notificationId) throws Exception {
		new DetailsMessageTake(this, accountId, notificationId, mhandler,"0").execute();
	}
	
	private class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Any delivered message reveals the content area and is treated as carrying the
			// Notification.
			if(msg!=null){
				ll_mes.setVisibility(View.VISIBLE);
				notification=(Notification) msg.obj;
				showSpecialAttribute();
			}
		}
	}
}
