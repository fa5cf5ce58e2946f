/*
 * Shows one notification's detail and turns its "next" button into a jump to whichever screen the
 * notification's type points at. onCreate reads the notification id from the intent and the
 * account id from shared preferences. initView then starts a DetailsMessageTake request that is
 * given MyHandler. When the handler receives the result it stores the Notification in datas and
 * calls setData. setData fills the views and installs the click listener. That listener dispatches
 * on typeFlag, and for some types on categoryId, to choose the target activity and its extras.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.brasarex.R;
import net.brasarex.entity.Notification;
import net.brasarex.task.DetailsMessageTake;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 消息详情
 */
public class MyMesDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Intent extra key under which callers pass the notification id; MyMessageCenterChirder reads
	 * the same key.
	 */
	public static final String INTENT_KEY_DATA = "wxbNotificId";

	TextView tv_title;
	TextView tv_time;
	TextView tv_content;
	private ImageView btn_back;
	Button btn_next;

	/**
	 * Taken from the intent in onCreate; 0x210 is used when the extra is absent.
	 */
	public int notificationId;
	private Handler mhandler;
	/**
	 * Null until MyHandler receives a result; setData and the next-button listener both
	 * dereference it, so they may run only after that.
	 */
	Notification datas;
	private String accountId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_mes_layout);
		Intent intent = getIntent();
		// getIntExtra returns the 0x210 default when the caller supplied no id.
		notificationId = intent.getIntExtra(INTENT_KEY_DATA, 0x210);
		accountId = SharedPreferencesDB.getInstance(MyMesDetailActivity.this)
				.getString("accountId", "");
		initView();
	}

	public void Data(String accountId, int notificationId) throws Exception {

		// Hands mhandler to the request so the result comes back through MyHandler; mhandler must
		// already be assigned when this runs.
		new DetailsMessageTake(MyMesDetailActivity.this, accountId,
				notificationId, mhandler, "1").execute();
	}

	/**
	 * 获取控件
	 */
	private void initView() {
		// Created before Data is called below, because Data passes mhandler to the request. Built
		// on the UI thread with the no-argument constructor, so it is bound to the main looper and
		// may touch views.
		mhandler = new MyHandler();
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_content = (TextView) findViewById(R.id.tv_content);
		btn_back = (ImageView) findViewById(R.id.btn_back);
		btn_next = (Button) findViewById(R.id.btn_next);

		btn_back.setOnClickListener(this);
		// Any exception from starting the request is swallowed, leaving the title, time and
		// content views unfilled.
		try {
			Data(accountId, notificationId);
		} catch (Exception e) {
		}
	}

	/**
	 * 给页面赋值
	 */
	public void setData() {
		// For type flags 7 and 27 the next button is hidden, so its listener cannot be triggered
		// for them.
		if (datas.getTypeFlag() == 7 || datas.getTypeFlag() == 27) {
			btn_next.setVisibility(View.GONE);
		}
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		// Appending "000" multiplies a seconds value by 1000 through the string form, e.g.
		// createDate 1234 becomes "1234000" ms. The value must print as plain digits for
		// Long.valueOf to parse it.
		tv_time.setText(formatter.format(new Date(Long.valueOf(datas
				.getCreateDate() + "000"))));
		tv_title.setText(datas.getTitle());
		tv_content.setText(datas.getContent());
		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (datas.getTypeFlag() == 1) {
					startActivity(new Intent(MyMesDetailActivity.this,
							AccountSecurity.class));
				} else if (datas.getTypeFlag() == 2) {
					startActivity(new Intent(MyMesDetailActivity.this,
							AccountNewActivity.class));
				} else if (datas.getTypeFlag() == 3) {
					startActivity(new Intent(MyMesDetailActivity.this,
							TaskMenuActivity.class));
				} else if (datas.getTypeFlag() == 4) {
					// Type 4 closes this screen and the message list screen, then switches the
					// main pager to page index 1 when the main activity exists.
					finish();
					MYMessageActivity2.instance.finish();
					if (MainActivity.instance != null) {
						MainActivity.instance.viewPager.setCurrentItem(1);
					}
				} else if (datas.getTypeFlag() == 5) {
					startActivity(new Intent(MyMesDetailActivity.this,
							MyOrderActivity.class));
				} else if (datas.getTypeFlag() == 6) {
					Intent intent = new Intent(MyMesDetailActivity.this,
							OrderDetailActivity.class);
					// toString is called without a null check here, unlike the type 8 branch
					// below.
					intent.putExtra("orderId", datas.getOrderId().toString());
					startActivity(intent);
				}
				
				else if (datas.getTypeFlag() == 0) {
					finish();
					MYMessageActivity2.instance.finish();
					if (MainActivity.instance != null) {
						MainActivity.instance.viewPager.setCurrentItem(1);
					}
				}else if (datas.getTypeFlag() == 7) {
					Intent intent= new Intent(MyMesDetailActivity.this, ActivityJubao.class);
					Bundle bundle = new Bundle();
					// Concatenating with "" turns the source id into a String whatever its type,
					// so a null becomes the text "null".
					bundle.putString("key.sourceid", datas.getSourceId()+"");
					bundle.putInt("key.categoryid",datas.getCategoryId());
					intent.putExtras(bundle);
					startActivity(intent);
				}else if (datas.getTypeFlag() == 8) {
					Intent intent= new Intent(MyMesDetailActivity.this, ReportDetailActivity.class);
					if(datas.getOrderId()!=null)
					{
						intent.putExtra("orderId", datas.getOrderId().toString());
					}
					LogUtil.e("getOrderId", ""+ datas.getOrderId());
					startActivity(intent);
				}
				else if (datas.getTypeFlag() == 9) {
					if(datas.getCategoryId() ==98){
						Intent intent= new Intent(MyMesDetailActivity.this, ActivityLiveTaskDetail.class);
						intent.putExtra("id", datas.getOrderSourceAppId());
						intent.putExtra("categoryid",datas.getCategoryId());
						intent.putExtra("choose",datas.getChoose());
						intent.putExtra("State",datas.getState());
						startActivity(intent);
					}else if(datas.getCategoryId() ==91){
						Intent intent= new Intent(MyMesDetailActivity.this, TaskDetailActivity.class);
						intent.putExtra("taskId", datas.getOrderSourceAppId());
						intent.putExtra("categoryid",datas.getCategoryId());
						intent.putExtra("State",datas.getState());
						startActivity(intent);
					}else if(datas.getCategoryId() ==90){
						Intent intent= new Intent(MyMesDetailActivity.this, TaskDetailActivity.class);
						intent.putExtra("categoryid",90);
						intent.putExtra("accountId", accountId);
						intent.putExtra("taskId", datas.getOrderSourceAppId());
						// For category 90, tasktype 0 maps to fromType 1 and every other value
						// maps to 2.
						if(datas.getTasktype()==0){
							intent.putExtra("fromType", 1);
						}else{
							intent.putExtra("fromType", 2);
						}
						startActivity(intent);
					}else if(datas.getCategoryId() ==89){
						Intent intent= new Intent(MyMesDetailActivity.this, TaskDetailActivity.class);
						intent.putExtra("categoryid",89);
						intent.putExtra("accountId", accountId);
						intent.putExtra("taskId", datas.getOrderSourceAppId());
						// For category 89, only tasktype 0 or 1 set fromType, so any other value
						// leaves the extra out.
						if(datas.getTasktype()==0){
							intent.putExtra("fromType", 1);
						}else if(datas.getTasktype()==1){
							intent.putExtra("fromType", 2);
						}
						startActivity(intent);
					}else{
						Intent intent= new Intent(MyMesDetailActivity.this, TaskDetailActivity.class);
						intent.putExtra("id", datas.getOrderSourceAppId());
						intent.putExtra("categoryid",datas.getCategoryId());
						intent.putExtra("choose",datas.getChoose());
						intent.putExtra("State",datas.getState());
						startActivity(intent);
					}

				}
				else if (datas.getTypeFlag() == 10) {
					Intent intent= new Intent(MyMesDetailActivity.this, TaskDetailActivity.class);
					intent.putExtra("categoryid",89);
					intent.putExtra("accountId", accountId);
					intent.putExtra("taskId", datas.getOrderSourceAppId());
					if(datas.getTasktype()==0){
						intent.putExtra("fromType", 1);
					}else if(datas.getTasktype()==1){
						intent.putExtra("fromType", 2);
					}
					startActivity(intent);
				}
				else if (datas.getTypeFlag() == 11) {
					Intent intent= new Intent(MyMesDetailActivity.this, TaskDetailActivity.class);
					intent.putExtra("categoryid",90);
					intent.putExtra("accountId", accountId);
					intent.putExtra("taskId", datas.getOrderSourceAppId());
					if(datas.getTasktype()==0){
						intent.putExtra("fromType", 1);
					}else if(datas.getTasktype()==1){
						intent.putExtra("fromType", 2);
					}
					startActivity(intent);
				}
				else if (datas.getTypeFlag() == 69||datas.getTypeFlag() == 68||datas.getTypeFlag() == 67||datas.getTypeFlag() == 88) {
					Intent intent = new Intent(MyMesDetailActivity.this,ActivityResourcesDetails.class);
					intent.putExtra("id", datas.getOrderSourceAppId()+"");
					intent.putExtra("categoryId", datas.getTypeFlag());
					startActivity(intent);
				}else if (datas.getTypeFlag() == 12) {
					Intent intent= new Intent(MyMesDetailActivity.this, ActivityResourcesDetails.class);
					intent.putExtra("id", datas.getSourceId() +"");
					intent.putExtra("categoryId", 69);
					startActivity(intent);
				}else if (datas.getTypeFlag() == 13) {
					// Type 13 opens the order list with orderState "4".
					Intent intent = new Intent(MyMesDetailActivity.this,MyOrderActivity.class);
					intent.putExtra("orderState", "4");
					startActivity(intent);
				}
				else if (datas.getTypeFlag() == 14) {
					// Type 14 chooses an add screen by categoryId (67, 68, 69, 70, 88); any other
					// category makes the click do nothing.
					if(datas.getCategoryId() ==67){
						Intent intent= new Intent(MyMesDetailActivity.this, AddWxPublicActivity.class);
						intent.putExtra("id", datas.getSourceId().toString());
						startActivity(intent);
					}else if(datas.getCategoryId() ==68){
						Intent intent= new Intent(MyMesDetailActivity.this, AddWbActivity.class);
						intent.putExtra("id", datas.getSourceId().toString());
						startActivity(intent);
					}else if(datas.getCategoryId() ==69){
						Intent intent= new Intent(MyMesDetailActivity.this, AddWxActivity.class);
						intent.putExtra("id", datas.getSourceId().toString());
						startActivity(intent);
					}else if(datas.getCategoryId() ==70){
						Intent intent= new Intent(MyMesDetailActivity.this, AddNewYorkActivity.class);
						intent.putExtra("id", datas.getSourceId().toString());
						startActivity(intent);
					}
					else if(datas.getCategoryId() ==88){
						Intent intent= new Intent(MyMesDetailActivity.this, AddQQActivity.class);
						intent.putExtra("id", datas.getSourceId().toString());
						startActivity(intent);
					}
				}else if(datas.getTypeFlag() == 15){
					Intent intent = new Intent(MyMesDetailActivity.this, ActivityTxjl.class);
					startActivity(intent);
				}else if(datas.getTypeFlag() == 16){
					Intent intent = new Intent(MyMesDetailActivity.this, ActivityLocationHtml.class);
					startActivity(intent);
				}

			}
		});
	}

	private class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each delivered message is treated as a loaded notification; obj is cast without a
			// type check before setData runs.
			if (msg != null) {
				datas = (Notification) msg.obj;
				setData();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back image is registered with this listener; the next button gets its own
		// listener in setData.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}
	}
}
