/*
 * Confirmation screen for a task order: it shows the values passed in by the previous screen and
 * submits the order. The launching Intent supplies the task fields, the tip count and a balance
 * string. initview copies them into fields and fills the views. A click on the next button starts
 * ReWenTask with those fields and the shared handler. When handler receives message 38 with an
 * Order, it opens the payment-confirmation screen with that order and the balance.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.ReWenTask;
import net.brasarex.utils.SharedPreferencesDB;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityNewReWenPlatformConfirm extends BaseActivity implements View.OnClickListener {
	private ImageView list_iv;
	private ImageView iv_back;
	private Button btn_next;// 确认下一步
	private Intent intent;
	public Order morder;
	public WeiboOrder mWeiboOrder;
	public FriendsOrder PYQEntity;
	private TextView tv_task_start, tv_task_stop, tv_ydl, tvBalance, tvPrice;
	private LinearLayout lltrwbz;
	private String accountId;
	private int productTipNum;// 要达到的阅读量
	private String SumPrice = "";

	/**
	 * Shared by every toMap call and never cleared, so keys from earlier parses stay in it.
	 */
	Map mapjsfresult = new HashMap();
	private String agreeOrder = "";

	private String productName = ""; // 宝贝名称
	private String et_homepage = ""; // 主页
	private String productType = ""; // 目的
	private String productDetail = ""; // 概要
	private String productImageUrls = "";
	private String productTimeType = ""; // 任务分布
	private String productStartTime = ""; // 开始时间
	private String productEndTime = ""; // 结束时间
	private String telphone = ""; // 手机号
	private String productIsArea = ""; // 是否全区域投放
	private String et_Remarks = "";

	private String provincesName = "";
	private String province = "";
	private String city = "";

	private String imgsjzz = "";
	/**
	 * Fixed unit price; the cost shown is this times productTipNum.
	 */
	private Double productTipPrice = 0.1;// 单个价格
	BigDecimal pricesum = new BigDecimal("0");
	public String jsonresult = "";
	public JSONArray jsonarray = new JSONArray();
	public JSONObject object = new JSONObject();
	public String sourceIds = "";
	public String resultdata = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitynewrewenplatformconfirm);
		// accountId is read here but not used anywhere else in this class.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		initview();
	}
	// 提供精确的乘法运算。
		public static double mul(double v1, double v2) {
			BigDecimal b1 = new BigDecimal(Double.toString(v1));
			BigDecimal b2 = new BigDecimal(Double.toString(v2));
			return b1.multiply(b2).doubleValue();
		}
	private void initview() {
		try {
		et_homepage = getIntent().getStringExtra("et_homepage");
		productName = getIntent().getStringExtra("productName");
		productType = getIntent().getStringExtra("productType");
		productTimeType = getIntent().getStringExtra("productTimeType");
		productStartTime = getIntent().getStringExtra("productStartTime");
		productEndTime = getIntent().getStringExtra("productEndTime");
		telphone = getIntent().getStringExtra("telphone");//手机号
		// Defaults to 0 when the extra is absent, which makes the displayed cost 0.0.
		productTipNum = getIntent().getIntExtra("productTipNum", 0);
		SumPrice = getIntent().getStringExtra("SumPrice");
	
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_task_stop = (TextView) findViewById(R.id.tv_task_stop);// 任务结束时间
		tv_task_start = (TextView) findViewById(R.id.tv_task_start);// 任务开始时间

		tvBalance = (TextView) findViewById(R.id.tv_balance);// 当前待办积分
		tvPrice = (TextView) findViewById(R.id.tv_price);// 消耗积分
		tv_ydl = (TextView) findViewById(R.id.tv_ydl);
		btn_next = (Button) findViewById(R.id.btn_next);// 下一步按钮

		lltrwbz = (LinearLayout) findViewById(R.id.lltrwbz);
		iv_back.setOnClickListener(this);

		btn_next.setOnClickListener(this);
		
			// Cost is 0.1 × productTipNum, e.g. 500 reads gives "50.0"; the value is not
			// formatted, so it can show one decimal place.
			tvPrice.setText("" +mul(productTipPrice, Double.parseDouble(""+productTipNum)));
		DecimalFormat df=new DecimalFormat("0.00#");
		// "0.00#" shows two to three decimals, e.g. "12.5" becomes "12.50". If SumPrice is
		// missing, parseDouble throws; the catch below then skips the remaining setText calls, but
		// both click listeners are already set.
		tvBalance.setText(df.format(Double.parseDouble(SumPrice)));

		tv_task_start.setText(productStartTime);
		tv_task_stop.setText(productEndTime);

		tv_ydl.setText("" +productTipNum );
		
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}


	 /**
	  * Adds every top-level key of the JSON object to mapjsfresult, with values as strings, and
	  * returns that same map. Invalid JSON is logged and the map comes back unchanged.
	  */
	 public Map toMap(String jsonString)  {
	        try {
				JSONObject jsonObject = new JSONObject(jsonString);
				Iterator keyIter = jsonObject.keys();
				String key;
				String value;
				
				while (keyIter.hasNext()) {
					key = (String) keyIter.next();
					value = jsonObject.getString(key);
					mapjsfresult.put(key, value);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	        return mapjsfresult;
	    }
	 

	 Handler handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				// Expects msg.obj to be an Order; other message codes are ignored.
				case 38:
					morder = (Order) msg.obj;
					// 支付
					Intent intent = new Intent(ActivityNewReWenPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("orderEntity", morder);
					intent.putExtras(mBundle);
					intent.putExtra("SumPrice", SumPrice);
					// The "69" type code is also the first argument given to ReWenTask, so both
					// screens use the same order type.
					intent.putExtra("mtype", "69");
					startActivity(intent);
					break;
				
				}
			}
		};


	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.iv_back: // 返回
				finish();
				break;

			case R.id.btn_next:// 下一步 支付积分
				SharedPreferencesDB addtaskshareDB = SharedPreferencesDB.getInstance(this);
				// handler is passed so that the task can report back; a message 38 carrying an
				// Order leads to the payment screen. The tip count is sent as a string.
				new ReWenTask(this, "69" ,"15",addtaskshareDB.getString("UrlUploadTask_succeed_data",""), et_homepage, productType, productName, telphone, productStartTime, productEndTime, ""+productTipNum, handler).execute();	
				

				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}



}
