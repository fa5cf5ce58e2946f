/*
 * Shows the result of a submitted order and offers the next steps, with layout and text chosen
 * from the Intent extras. With "syd" set, the order details are hidden and the screen offers
 * ordering again. Otherwise "allplatform" chooses how the product name and amount appear. A
 * non-empty "sdk" renames the buttons and makes them go to MainActivity with a marker extra or
 * send the task to the back. The hardware Back key is swallowed, so the buttons are the way out.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;

/**
 * 提交订单显示状态页面
 */
public class ActivityConfirmorders extends BaseActivity implements View.OnClickListener {

	private Button btn_MyCenter, btn_release;
	private TextView tv_name, tv_money, tv_number, tv1, tv2, tv3, tv4;
	private String productName;
	private String orderNo;
	private String amountDue;
	private String allplatform;
	private LinearLayout lltorderno, lltinfo, llt_spmc;
	private ImageView back;
	private String sdk, syd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirmorders);
		initview();
		// Runs after initview so tv4 exists. In the syd case tv4 is hidden anyway.
		UiUtil.setServicePhone(tv4, "4.如有紧急订单请致电", "。");
	}

	private void initview() {
		back = (ImageView) findViewById(R.id.btn_back);
		btn_release = (Button) findViewById(R.id.btn_release);
		btn_MyCenter = (Button) findViewById(R.id.btn_MyCenter);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv1 = (TextView) findViewById(R.id.tv1);
		tv2 = (TextView) findViewById(R.id.tv2);
		tv3 = (TextView) findViewById(R.id.tv3);
		tv4 = (TextView) findViewById(R.id.tv4);
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_money = (TextView) findViewById(R.id.tv_money);
		lltorderno = (LinearLayout) findViewById(R.id.lltorderno);
		lltinfo = (LinearLayout) findViewById(R.id.lltinfo);
		llt_spmc = (LinearLayout) findViewById(R.id.llt_spmc);

		back.setOnClickListener(this);
		btn_release.setOnClickListener(this);
		btn_MyCenter.setOnClickListener(this);

		// A rewentype of "15" hides the product-name row.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("rewentype"))) {
			if (getIntent().getStringExtra("rewentype").toString().equals("15")) {
				llt_spmc.setVisibility(View.GONE);
			}
		}
		syd = getIntent().getStringExtra("syd");
		// A non-empty syd hides the order info and the extra notes, and relabels the release
		// button to order again.
		if (!TextUtils.isEmpty(syd)) {
			lltinfo.setVisibility(View.GONE);
			btn_release.setText("再次下单");
			tv1.setText("如有疑问，请致电400-0000-000；");
			tv2.setVisibility(View.GONE);
			tv3.setVisibility(View.GONE);
			tv4.setVisibility(View.GONE);
		} else {
			// In this branch allplatform must be present. A missing extra makes the equals calls
			// below throw.
			allplatform = getIntent().getStringExtra("allplatform");
			sdk = getIntent().getStringExtra("sdk");
			productName = getIntent().getStringExtra("str1");
			orderNo = getIntent().getStringExtra("str2");
			amountDue = getIntent().getStringExtra("str3");
			int num = 1;
			if (allplatform.toString().equals("all")) {
				if (!allplatform.toString().equals("")) {
					char[] c = allplatform.toCharArray();
					char flag = ',';
					for (int i = 0; i < c.length; i++) {
						if (flag == c[i]) {
							num++;
						}
					}
					// For "all", the order-number row is hidden and only the name and amount show.
					lltorderno.setVisibility(View.GONE);
					tv_name.setText(productName);
					// amountDue must be numeric. For example, "12.5" shows as "12.50元", and a
					// non-numeric value throws NumberFormatException.
					tv_money.setText(new DecimalFormat("0.00").format(Double.parseDouble(amountDue)) + "元");
				}
			} else if (allplatform.toString().equals("notall")) {
				tv_name.setText(productName);
				tv_money.setText(new DecimalFormat("0.00").format(Double.parseDouble(amountDue)) + "元");
			}
		}
		// A non-empty sdk relabels both buttons. Their clicks then take the sdk paths in onClick.
		if (sdk != null && !sdk.toString().equals("")) {
			btn_MyCenter.setText("留在红人点点");
			btn_release.setText("结束推广");
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed so this screen can't be dismissed with it. Every other key returns
		// false without reaching the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return true;

		return false;
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_MyCenter:
				// A non-empty sdk opens MainActivity with "sdkhongren". An empty sdk does nothing.
				// A null sdk opens MainActivity with "Back".
				if (sdk != null) {
					if (!sdk.toString().equals("")) {
						Intent sdkIntent = new Intent(this, MainActivity.class);
						sdkIntent.putExtra("sdkhongren", "sdkhongren");
						startActivity(sdkIntent);
					}
				} else {
					Intent MyCenterIntent = new Intent(this, MainActivity.class);
					MyCenterIntent.putExtra("Back", "Back");
					startActivity(MyCenterIntent);
				}

				break;
			case R.id.btn_release:
				// A non-empty sdk moves the whole task to the background. A null sdk opens
				// MainActivity with "newReleaseTask" when syd is set, or "ReleaseTask" otherwise.
				// An empty sdk does nothing.
				if (sdk != null) {
					if (!sdk.toString().equals("")) {
						this.moveTaskToBack(true);
					}
				} else {
					if (!TextUtils.isEmpty(syd)) {
						Intent k = new Intent(this, MainActivity.class);
						k.putExtra("newReleaseTask", "newReleaseTask");
						startActivity(k);
					} else {
						Intent k = new Intent(this, MainActivity.class);
						k.putExtra("ReleaseTask", "ReleaseTask");
						startActivity(k);
					}
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
