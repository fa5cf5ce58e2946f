/*
 * Shows the details of one invoice record, all taken from string extras of the starting Intent:
 * title, amount, address, contact and phone, express company and tracking number, invoice number,
 * status and creation date. An optional invoice image URL is loaded into a rounded image view.
 * When that URL is present, the image row and the view_invoice_img view are shown, and tapping the
 * row opens ImagePagerActivity with the URL. Otherwise both views are hidden.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import net.brasarex.R;
import net.brasarex.view.RoundImageView;

/** 
* @Description :   发票详细页面
*/
public class InvoiceParticularsActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView back;

	private Intent intent;
	private TextView tv_head;
    private TextView tv_money;
    private TextView tv_street;
    private TextView tv_contact;
    private TextView tv_express;
    private TextView tv_invoice;
    private TextView tv_status;
    private TextView tv_time;
    private LinearLayout ll_invoice_img;
	private String url;
	private RoundImageView iv_invoice_img;
	private ImageLoader im = ImageLoader.getInstance();
	/**
	 * 初始化数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_particulars);
		intent = getIntent();
		// url becomes an empty string when the extra is missing or empty, so later calls never
		// receive null.
		if (!TextUtils.isEmpty(intent.getStringExtra("invoiceImg"))) {
			url = intent.getStringExtra("invoiceImg");
		}else{
			url = "";
		}
		initView();

	}

	/**
	 * 初始话界面
	 */
	private void initView() {
		back = (ImageView) findViewById(R.id.btn_back);
		tv_head = (TextView) findViewById(R.id.tv_head);
		ll_invoice_img = (LinearLayout) findViewById(R.id.ll_invoice_img);
		tv_money = (TextView) findViewById(R.id.tv_money);
		iv_invoice_img = (RoundImageView) findViewById(R.id.iv_invoice_img);
		tv_street = (TextView) findViewById(R.id.tv_street);
        tv_contact = (TextView) findViewById(R.id.tv_contact);
        tv_express = (TextView) findViewById(R.id.tv_express);
        tv_invoice = (TextView) findViewById(R.id.tv_invoice);
        tv_status = (TextView) findViewById(R.id.tv_status);
		tv_time = (TextView) findViewById(R.id.tv_time);

		tv_time.setText(intent.getStringExtra("createDate"));

		tv_head.setText(intent.getStringExtra("invoiceHead"));
		tv_money.setText("￥" + intent.getStringExtra("money"));
		tv_street.setText(intent.getStringExtra("street"));
		// A missing extra becomes the text null through string concatenation, for example a
		// missing tel gives "name (null)".
		tv_contact.setText(intent.getStringExtra("contact")+" (" + intent.getStringExtra("tel")+")");
		tv_express.setText(intent.getStringExtra("express")+" ("+intent.getStringExtra("invoiceExpressNumber")+")");
		tv_invoice.setText(intent.getStringExtra("invoiceNumber")+"");
		tv_status.setText(intent.getStringExtra("status"));
		// Uses the same emptiness test as onCreate, so the image is loaded and its row shown only
		// when a URL was supplied.
		if(! TextUtils.isEmpty(intent.getStringExtra("invoiceImg"))){
			UndapterHeat(url);
			// The row gets a click listener either way, but while it is GONE it receives no
			// clicks, so the image browser opens only when a URL exists.
			ll_invoice_img.setVisibility(View.VISIBLE);
			findViewById(R.id.view_invoice_img).setVisibility(View.VISIBLE);

		}else{
			ll_invoice_img.setVisibility(View.GONE);
			findViewById(R.id.view_invoice_img).setVisibility(View.GONE);
		}
		back.setOnClickListener(this);
		ll_invoice_img.setOnClickListener(this);
	}
	/**
	 *  设置图片
	 */
	public void UndapterHeat(String url) {
		Log.d("addWx", "onActivityResult UndapterHeat  url: "+ url);
		// Keeps an empty URL from reaching the image loader.
		if (!TextUtils.isEmpty(url)) {
			 DisplayImageOptions.Builder mOptions = new DisplayImageOptions.Builder();
				// Rounds the displayed bitmap's corners with a radius of 20.
				mOptions.displayer(new RoundedBitmapDisplayer(20));
			im.displayImage(url, iv_invoice_img, mOptions.build());
		}
	}

	/**
	 * ImageBrower.
	 *
	 * @param position the position
	 * @param urls     the urls
	 */
	private void imageBrower(int position, String[] urls) {
		// The URL array and start index go under the keys "image_urls" and "image_index".
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

	/**
	 * 点击监听
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.ll_invoice_img:
				imageBrower(1,new String[]{url});
				break;
			default:
				break;
		}

	}

}
