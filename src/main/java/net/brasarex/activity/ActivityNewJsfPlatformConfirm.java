/*
 * Shows a summary of a flyer product task whose details all arrive as Intent extras, then submits
 * the task and forwards the created order to payment. initview copies the extras into fields and
 * fills the views, including a total of unit price times count. btn_next starts
 * batchXproductOrdertask with those fields and the handler. The handler's 0x110 case takes a JSON
 * string from msg.obj and parses it with toMap into mapjsfresult. It then builds an Order and
 * opens ActivityNewPlatformPayconfirm with mtype "00".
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.adapter.JsfTaskImageGridAdapter;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.batchXproductOrdertask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.framwork.widget.MyGridView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//传单发布平台配置 找代表跳转的页面

public class ActivityNewJsfPlatformConfirm extends BaseActivity implements View.OnClickListener {

	private ImageView iv_back, list_iv;
	private TextView tv_remark, tv_task_stop, tv_task_start, explain, tvBalance,
			tv_task_criterion, tvPrice, tvrwbz, tvzddq, tv_dq, tvTitle, tv_task_money;
	private Button btn_next;//下一步
	private String accountId;

	private Intent intent;
	private LinearLayout lltrwbz;
	private MyGridView taskImgs;

	public FriendsOrder PYQEntity;
	public WeiboOrder mWeiboOrder;
	List<String> tmp;

	private JsfTaskImageGridAdapter adapter2;
	private ArrayList<String> selectedImage;

	private String agreeOrder="";
	private String productName = "";
	private String et_homepage = "";
	private String productType = "";
	private String productDetail = "";
	private String productImageUrls = "";
	private String productTimeType = "";
	private String productStartTime = "";
	private String productEndTime = "";
	private String telphone = "";
	/**
	 * Passed unchanged to the order task; only provincesName is displayed.
	 */
	private String productIsArea = "";
	private String provincesName = "";
	private String province = "";
	private String city = "";
	private String SumPrice = "";
	private String imgsjzz = "";
	/**
	 * Defaults to 0 when the extra is missing, which makes the displayed total 0.00.
	 */
	private int productTipNum;
	private Double productTipPrice;

	BigDecimal pricesum = new BigDecimal("0");
	BigDecimal pricefx = new BigDecimal("0");
	BigDecimal pricezf = new BigDecimal("0");
	private int Fans = 0;
	private int sumqty = 0;
	public String jsonresult = "";

	public JSONArray jsonarray = new JSONArray();
	public JSONObject object = new JSONObject();
	public String sourceIds = "";
	public String resultdata = "";
	private String typeid = "";

	/**
	 * Filled by toMap, which clears it first, so it holds only keys from the latest response.
	 */
	Map mapjsfresult = new HashMap();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activitynewjsfplatformconfirm);
		accountId = SharedPreferencesDB.getInstance(ActivityNewJsfPlatformConfirm.this).getString("accountId", "");

		initview();


	}

	public Order morder;

	/**
	 * Created on the main thread with the activity, so its messages run on the UI thread; only
	 * what 0x110 is handled.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0x110:
					// A fresh Order is made for every 0x110 message, so nothing carries over from
					// an earlier response.
					morder = new Order();
					resultdata = (String) msg.obj;
					toMap(resultdata);// 转换订单
					if (mapjsfresult.get("orderPrice") == null || mapjsfresult.get("orderId") == null) {
						break;
					}
					Intent intent = new Intent(ActivityNewJsfPlatformConfirm.this, ActivityNewPlatformPayconfirm.class);
					// Needs "orderPrice" and "orderId" in the response; without them nothing is
					// opened. Building the BigDecimal from the string
					// keeps the decimal text exact.
					morder.setYfMoney(new BigDecimal(mapjsfresult.get("orderPrice").toString()));
					morder.setpName(productName);// 产品名称
					// The order number is left empty; the order is identified by the orderId from
					// the response, set through setOrderIds.
					morder.setOrderNo("");// 订单号;
					morder.setOrderIds(mapjsfresult.get("orderId").toString());// 赋值订单创建返回的orderId
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("orderEntity", morder);
					intent.putExtras(mBundle);
					intent.putExtra("SumPrice", SumPrice);
					// mtype is always "00" on this screen.
					intent.putExtra("mtype", "00");
					startActivity(intent);

					break;
				default:
					break;
			}
		}
	};

	/**
	 * Multiplies exactly through decimal text: 1.1 × 3 gives 3.3, not the binary
	 * 3.3000000000000003.
	 */
	public static double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * Every string extra may be null. A null SumPrice makes parseDouble throw, so the lines after
	 * the balance stay unset and the exception is only printed.
	 */
	private void initview() {
		try {
			agreeOrder = getIntent().getStringExtra("agreeOrder");
			et_homepage = getIntent().getStringExtra("et_homepage");  // 产品链接
			productName = getIntent().getStringExtra("productName");  //产品名称
			productType = getIntent().getStringExtra("productType");  //产品品类
			productDetail = getIntent().getStringExtra("productDetail");  //任务说明
			productImageUrls = getIntent().getStringExtra("productImageUrls");  //任务图片
			selectedImage = getIntent().getStringArrayListExtra("selectedImage");//任务图片

			productTimeType = getIntent().getStringExtra("productTimeType");  //时间范围类型
			productStartTime = getIntent().getStringExtra("productStartTime");  //活动开始时间
			productEndTime = getIntent().getStringExtra("productEndTime");  //活动结束时间

			telphone = getIntent().getStringExtra("telphone");  //联系电话
			// Missing extras fall back to 0.00 and 0, never null.
			productTipPrice = getIntent().getDoubleExtra("productTipPrice", 0.00);  //任务单价
			productTipNum = getIntent().getIntExtra("productTipNum", 0);  //任务数量
			productIsArea = getIntent().getStringExtra("productIsArea");  //是否地区定向
			provincesName = getIntent().getStringExtra("provincesName"); //地区定向   北京  天津
			province = getIntent().getStringExtra("province"); //省ID
			city = getIntent().getStringExtra("city");  //城市ID
			SumPrice = getIntent().getStringExtra("SumPrice");  //账户余额
			imgsjzz = getIntent().getStringExtra("imgsjzz");  //营业执照图片

			taskImgs = (MyGridView) findViewById(R.id.task_img_grid);
			iv_back = (ImageView) findViewById(R.id.iv_back);
			tv_remark = (TextView) findViewById(R.id.tv_remark);
			tv_task_stop = (TextView) findViewById(R.id.tv_task_stop);
			tv_task_start = (TextView) findViewById(R.id.tv_task_start);
			explain = (TextView) findViewById(R.id.explain);//投放状态
			tvBalance = (TextView) findViewById(R.id.tv_balance);
			tvPrice = (TextView) findViewById(R.id.tv_price);
			tv_task_criterion = (TextView) findViewById(R.id.tv_task_criterion);
			tvrwbz = (TextView) findViewById(R.id.tvrwbz);
			tvzddq = (TextView) findViewById(R.id.tvzddq);
			tv_dq = (TextView) findViewById(R.id.tv_dq);
			tvTitle = (TextView) findViewById(R.id.tv_title);
			btn_next = (Button) findViewById(R.id.btn_next);
			tv_task_money = (TextView) findViewById(R.id.tv_task_money);
			lltrwbz = (LinearLayout) findViewById(R.id.lltrwbz);

			iv_back.setOnClickListener(this);
			btn_next.setOnClickListener(this);

			tvTitle.setText(productName);
			// Pattern "0.00" rounds to two decimals using DecimalFormat's default HALF_EVEN mode,
			// e.g. 1.1 × 3 = 3.3 shows as "3.30".
			DecimalFormat df = new DecimalFormat("0.00");
			tvPrice.setText(df.format(mul(productTipPrice, Double.parseDouble(productTipNum + "")))+"");

			tvBalance.setText(df.format(Double.parseDouble(SumPrice))+"");
			// Shown through Double.toString, so 0.35 appears as "0.35" and 2 as "2.0", unlike the
			// formatted total.
			tv_task_criterion.setText(productTipPrice+"");
			tv_task_money.setText(productTipNum + "");
			tv_task_start.setText(productStartTime);
			tv_task_stop.setText(productEndTime);
			tv_remark.setText(productDetail);

			if (provincesName != null) {
				tv_dq.setText(provincesName);
			} else {

				tv_dq.setText("未指定");
			}
			// Without a selectedImage list the grid gets no adapter and shows no images.
			if (selectedImage != null) {
				adapter2 = new JsfTaskImageGridAdapter(ActivityNewJsfPlatformConfirm.this,selectedImage);
				taskImgs.setAdapter(adapter2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 转换jsonString为Map
	public Map toMap(String jsonString) {
		// Copies every top-level key into mapjsfresult with its value as text. On a parse error,
		// the map holds only what was copied before the error and is still returned.
		mapjsfresult.clear();
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			Iterator<String> iterator = jsonObject.keys();
			String key = null;
			String value = null;
			while (iterator.hasNext()) {
				key = iterator.next();
				// A numeric orderPrice such as 12.5 becomes "12.5", which the handler then parses
				// exactly as a BigDecimal.
				value = jsonObject.getString(key);
				mapjsfresult.put(key, value);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mapjsfresult;
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.iv_back:
					finish();
					break;
				case R.id.btn_next:
                 // Passes every collected field plus the handler. The handler's 0x110 case expects
                 // the result as a JSON string in msg.obj.
                 new batchXproductOrdertask(ActivityNewJsfPlatformConfirm.this, et_homepage,
                 productName, productType, productDetail
                 ,productImageUrls, productTimeType, productStartTime, productEndTime, telphone,
                 productTipPrice, productTipNum, productIsArea, province, city, imgsjzz,agreeOrder,handler)
                 .execute("http://api.example/redSkinOrderNewAction/batchXproductOrder.do");
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
