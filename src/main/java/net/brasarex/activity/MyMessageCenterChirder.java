/*
 * Loads one notification and renders its title, date and HTML content in a WebView, with a "next"
 * button that navigates according to the notification's type. onCreate binds the views and reads
 * the notification id. initView creates MyHandler before starting a DetailsMessageTake request
 * with it. The handler stores the result in notification and calls showSpecialAttribute. Both
 * showSpecialAttribute and the next-button click read that stored notification, so they depend on
 * a result having arrived first.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.Notification;
import net.brasarex.task.DetailsMessageTake;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.view.ProgressWebView;

/**
 * 消息中心子页面
 */
public class MyMessageCenterChirder extends BaseActivity implements View.OnClickListener {
	private Intent intent;
	public int notificationId;
	private Handler mhandler;
	private Notification notification;
	private LinearLayout ll_messa;
	private TextView message_time,message_title;
	private WebView web;
	private String accountId;
	private Button btn_next;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mymessage_mange_chird);
		// Kept as a field, though only onCreate reads the notification id from it.
		intent =getIntent();
		
		accountId = SharedPreferencesDB.getInstance(MyMessageCenterChirder.this).getString("accountId", "");
		btn_next=(Button) findViewById(R.id.btn_next);
		ll_messa=(LinearLayout) findViewById(R.id.ll_messa);
		message_time=(TextView) findViewById(R.id.message_time);
		message_title=(TextView) findViewById(R.id.message_title);

		btn_next.setOnClickListener(this);
		notificationId =intent.getIntExtra(MyMesDetailActivity.INTENT_KEY_DATA, 0x210);
		try {
			initView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void initView() throws Exception {
		mhandler =new MyHandler();
		// mhandler is assigned on the line above because the request is handed this handler.
		Data(accountId,notificationId);
		View rl_back = findViewById(R.id.btn_back);
		rl_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// showSpecialAttribute reads web, so this lookup must be done before a result is rendered.
		web = (ProgressWebView) findViewById(R.id.webview_attribute);


	}
	@SuppressLint("SetJavaScriptEnabled") public void showSpecialAttribute(){

		// The title view keeps its layout text when the title is null or empty.
		if (!TextUtils.isEmpty(notification.getTitle())) {
			message_title.setText(notification.getTitle());
		}
		if (notification.getCreateDate()!=null) {
			// The timestamp is narrowed to int before formatting.
			message_time.setText(DatetimeUtil.getDateToStringTwo(notification.getCreateDate().intValue()));
		}
		
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		String data = notification.getContent();
		// The content is rendered as an HTML string with no base URL and with JavaScript enabled.
		web.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null); 

	}
	public void Data( String accountId,int notificationId) throws Exception{

		new DetailsMessageTake(MyMessageCenterChirder.this, accountId, notificationId,mhandler,"1").execute();
	}
	private class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg != null){
				// The message container becomes visible only once a result arrives.
				ll_messa.setVisibility(View.VISIBLE);
				notification = (Notification) msg.obj;
				showSpecialAttribute();
			}

		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// Only type flags 1 to 6 do anything. Type 2 switches the main pager to page index 2
			// and type 4 switches it to page index 1, each after closing this screen and the
			// message list.
			if(notification.getTypeFlag()==1){
				Intent accountSecurityIntent = new Intent(MyMessageCenterChirder.this, AccountSecurity.class);
				startActivity(accountSecurityIntent);
			}else if(notification.getTypeFlag()==2){
				finish();
				MYMessageActivity2.instance.finish();
				MainActivity.instance.viewPager.setCurrentItem(2);
			}else if(notification.getTypeFlag()==3){
				Intent taskMenuIntent = new Intent(MyMessageCenterChirder.this, TaskMenuActivity.class);
				startActivity(taskMenuIntent);
			}else if(notification.getTypeFlag()==4){
				finish();
				MYMessageActivity2.instance.finish();
				MainActivity.instance.viewPager.setCurrentItem(1);
			}else if(notification.getTypeFlag()==5){
				Intent myOrderIntent = new Intent(MyMessageCenterChirder.this, MyOrderActivity.class);
				startActivity(myOrderIntent);
			}
			else if (notification.getTypeFlag() == 6) {
				Intent intent = new Intent(MyMessageCenterChirder.this,
						OrderDetailActivity.class);
				intent.putExtra("orderId", notification.getOrderId().toString());
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

}
