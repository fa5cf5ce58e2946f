/*
 * Lets the user enter a read quantity for an order, shows its price live and forwards everything
 * to ActivityNewReWenPlatformConfirm. The extras read in initview are only carried forward
 * unchanged. The price shown is the quantity times the number in tv_jfbz. The minus and plus
 * buttons step by 100, and next requires at least 1000 before starting DialogAccountAllMoneyTask.
 * That task answers on mHandler, whose what 33 branch builds the confirm intent from the returned
 * price and the quantity.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.task.DialogAccountAllMoneyTask;
import net.brasarex.utils.ToastUtil;

public class RewenQtyActivity extends BaseActivity implements View.OnClickListener {
	private TextView tv_jfbz;
	public String SumPrice="";
	public String bool = "";
	public String orderType = "";
	public String agreeOrder = "";
	private EditText et_qty;
	private TextView dt_money;
	private ImageView iv_back, iv_imagejian, iv_imagejia;
	private Button tv_next;
	private String productName = "";
	private String productType = "";
	private String productTimeType = "";
	private String productStartTime = "";
	private String productEndTime = "";
	private String telphone = "";
	private String et_homepage = "";
	private String et_Remarks = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rewenqtyactivity);
		initview();
	}

	private void initview() {
		tv_jfbz = (TextView) findViewById(R.id.tv_jfbz);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_imagejian = (ImageView) findViewById(R.id.iv_imagejian);
		iv_imagejia = (ImageView) findViewById(R.id.iv_imagejia);
		tv_next = (Button) findViewById(R.id.tv_next);
		et_qty = (EditText) findViewById(R.id.et_qty);
		dt_money = (TextView) findViewById(R.id.dt_money);
		iv_back.setOnClickListener(this);
		iv_imagejian.setOnClickListener(this);
		iv_imagejia.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		
		// getStringExtra yields null for any missing extra, and a null is forwarded as null.
		et_homepage = getIntent().getStringExtra("et_homepage");
		productName = getIntent().getStringExtra("productName");
		productType = getIntent().getStringExtra("productType");
		productTimeType = getIntent().getStringExtra("productTimeType");
		productStartTime = getIntent().getStringExtra("productStartTime");
		productEndTime = getIntent().getStringExtra("productEndTime");
		telphone = getIntent().getStringExtra("telphone");
		et_Remarks = getIntent().getStringExtra("et_Remarks");
		
		et_qty.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Empty text shows "0.00", and so does text that fails to parse, in either field.
				// Otherwise the product is shown as a double string, so 1200 times 0.05 shows
				// "60.0".
				if(et_qty.getText().toString().trim().equals("")){
					dt_money.setText("0.00");
					return;
				}
				try {
					dt_money.setText(""+mul(Double.parseDouble(et_qty.getText().toString().trim()), Double.parseDouble(tv_jfbz.getText().toString())));
				} catch (NumberFormatException e) {
					dt_money.setText("0.00");
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
	/**
     * 提供（相对）精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1,double v2){
        // Going through Double.toString gives BigDecimal the short decimal form, such as 0.05,
        // instead of its binary expansion. So 1000 times 0.05 multiplies exactly to 50 before
        // converting back to double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
    /**
	 * 完成键待确认
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 33:
				// obj is forwarded as SumPrice through toString, so it arrives at the next screen
				// as text.
				String sumPrice = msg.obj.toString();
				Intent platformConfirmIntent = new Intent(RewenQtyActivity.this,ActivityNewReWenPlatformConfirm.class);
				platformConfirmIntent.putExtra("productName", productName);
				platformConfirmIntent.putExtra("et_homepage", et_homepage);
				platformConfirmIntent.putExtra("productType", productType);
				platformConfirmIntent.putExtra("productTimeType", productTimeType);
				platformConfirmIntent.putExtra("productStartTime", productStartTime);
				platformConfirmIntent.putExtra("productEndTime", productEndTime);
				platformConfirmIntent.putExtra("telphone", telphone);
				platformConfirmIntent.putExtra("et_Remarks", et_Remarks);
				platformConfirmIntent.putExtra("SumPrice", sumPrice);
				// The quantity is parsed as a decimal and truncated to a whole number, so "1000.5"
				// is forwarded as 1000.
				platformConfirmIntent.putExtra("productTipNum", Double.valueOf(et_qty.getText().toString().trim()).intValue()); 
				startActivity(platformConfirmIntent);
				break;
			}
			return false;
		}
	});
	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_next:
				// The checks run in order: empty text, then below 1000. A non-numeric entry throws
				// from parseDouble and is printed by the catch below without any toast.
				if(et_qty.getText().toString().trim().equals("")){
					ToastUtil.show(RewenQtyActivity.this, "文章阅读量不能为空!");
					return;
				}
				if(Double.parseDouble(et_qty.getText().toString().trim()) < Double.parseDouble("1000")){
					ToastUtil.show(RewenQtyActivity.this, "文章阅读量最少1000起!");
					return;
				}
				new DialogAccountAllMoneyTask(RewenQtyActivity.this, mHandler).execute(new String[] { "http://android.app.example/accountSystemAction/accountAllMoney.do" });
				break;
			case R.id.iv_imagejian:
				// Empty text starts the field at 1000. Otherwise it drops by 100 only when above
				// 1000, so 1200 becomes 1100 and 1000 stays. Integer.parseInt rejects decimals
				// such as "1000.5", so the catch leaves the field unchanged.
				if (TextUtils.isEmpty(et_qty.getText().toString())) {
					et_qty.setText("1000");
				} else {
					if (!(Double.parseDouble(et_qty.getText().toString().trim()) <= Double.parseDouble("1000"))) {
						et_qty.setText("" + (Integer.parseInt(et_qty.getText().toString().trim()) - Integer
								.parseInt("100")));
					}
				}
				break;
			case R.id.iv_imagejia:
				if (TextUtils.isEmpty(et_qty.getText().toString())) {
					et_qty.setText("1000");
				} else {
					// Adds 100, so 1000 becomes 1100. The text watcher then recomputes dt_money.
					et_qty.setText("" + (Integer.parseInt(et_qty.getText().toString().trim()) + Integer.parseInt("100")));
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
