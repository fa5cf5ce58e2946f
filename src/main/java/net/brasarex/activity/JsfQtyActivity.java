/*
 * Collects a per-order amount and a delivery quantity, shows their product as the payment total,
 * and can limit the task to a chosen region. After validation it passes the product values it
 * received as Intent extras on to a confirmation screen. The two EditTexts drive dt_money through
 * text watchers, and tv_next checks that total before starting DialogAccountAllMoneyTask. That
 * task and GetfriendsAddressTask both receive mHandler. In mHandler, message 33 opens
 * ActivityNewJsfPlatformConfirm and message 4 opens RegionalActivity, whose result
 * onActivityResult stores in provinces, cities and provincesName.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.entity.Configure;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.DialogAccountAllMoneyTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ToastUtil;

public class JsfQtyActivity extends BaseActivity implements
		View.OnClickListener,CompoundButton.OnCheckedChangeListener {
	public WeiboOrder weiboEntity;
	public String taskid = "";
	/**
	 * Minimum per-order amount, read from the "money" extra. It is the refill value for an empty
	 * amount field, the floor for the minus button and the lower bound checked by tv_next.
	 */
	public String jsfdb = "";
	public String agreeOrder = "";
	private EditText et_Task, et_wechat;// 每单返点，投放数量
	private TextView dt_money, statu_regional;
	private ImageView iv_back;// 返回
	private Button tv_next;// 下一步
	private ImageView wechat_imagejian, wechat_imagejia, mdfd_imagejian,
			mdfd_imagejia;// wechat减的按钮，wechat加的按钮
	private String productName = "", productType = "", productDetail = "",
			productImageUrls = "", productTimeType = "", productStartTime = "",
			productEndTime = "", telphone = "",SumPrice="",imgsjzz="";
	private ArrayList<String> selectedImage;
	private Double productTipPrice;// 打赏金额
	private int productTipNum;// 打赏数量
	private TextView text_title;
	/**
	 * wechatMoney holds the quantity text last read by a watcher. province and city are filled
	 * only when tv_next runs with cb_regional checked.
	 */
	private String wechatMoney = "0",province,city;
	private TextView tv_setting,tv_sum;
	/**
	 * provinces and cities are set by onActivityResult and set to null when cb_regional is
	 * unchecked. Both null means no region is chosen.
	 */
	private String provinces,cities,provincesName,productIsArea,et_homepage = "";
	private RelativeLayout rl_sb;
	/**
	 * Cached region options. Once this list is non-empty, tv_setting reopens RegionalActivity with
	 * it instead of fetching it again.
	 */
	private ArrayList<Configure> listaddressId;
	private CheckBox cb_regional;
	
	private Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 33:
				// This local shadows the SumPrice field, so the value forwarded as "SumPrice" is
				// this message's payload, not the extra read in initview.
				Object SumPrice = msg.obj;
				Intent intent = new Intent(JsfQtyActivity.this,
						ActivityNewJsfPlatformConfirm.class);
				intent.putExtra("productName", productName);
				intent.putExtra("et_homepage", et_homepage);
				intent.putExtra("productType", productType);
				intent.putExtra("productDetail", productDetail);
				intent.putExtra("productImageUrls", productImageUrls);
				intent.putStringArrayListExtra("selectedImage", selectedImage);
				intent.putExtra("productTimeType", productTimeType);
				intent.putExtra("productStartTime", productStartTime);
				intent.putExtra("productEndTime", productEndTime);
				intent.putExtra("telphone", telphone);
				intent.putExtra("productTipPrice", productTipPrice);
				intent.putExtra("productTipNum", productTipNum);
				intent.putExtra("productIsArea", productIsArea);
				intent.putExtra("provincesName", provincesName);
				// province and city keep whatever tv_next last copied into them, which is null if
				// the region box was never checked there.
				intent.putExtra("province", province);
				intent.putExtra("city", city);
				intent.putExtra("SumPrice", SumPrice.toString());
				intent.putExtra("imgsjzz", imgsjzz);
				intent.putExtra("agreeOrder", agreeOrder);
				JsfQtyActivity.this.startActivity(intent);
				break;
			case 4:
				// 设置地区
				listaddressId = (ArrayList<Configure>) msg.obj;
				// Puts an entry with id -1, labelled by R.string.notlimit, at index 0 so it lists
				// first. The list stays cached for later tv_setting taps.
				listaddressId.add(0, new Configure(Integer.valueOf(-1), getResources().getString(
						R.string.notlimit)));
				intent = new Intent(JsfQtyActivity.this,
						RegionalActivity.class);
				intent.putExtra("addressId", listaddressId);
				// Request code 0 is not checked on return; onActivityResult looks only at the
				// result code.
				startActivityForResult(intent, 0);
				break;
			default:
				break;
			}
			return false;
		}
	});
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// Any other result code, including a cancelled picker, leaves the stored region fields
		// unchanged.
		if (resultCode == RegionalActivity.CODE_RESULT) {
			String provinces = data.getStringExtra("provinces");
			String provincesName = data.getStringExtra("provincesName");
			String cities = data.getStringExtra("cities");
			int friendsCount = data.getIntExtra("friendsCount", 0);
			this.provincesName=provincesName;
			this.provinces=provinces;
			this.cities=cities;
			
			LogUtil.d("cities", this.cities != null ? this.cities : "");
			LogUtil.d("provinces", this.provinces != null ? this.provinces : "");
			// no_regional is shown only when both values are null; one non-null value is enough
			// for selected_regional.
			statu_regional.setText((cities == null && provinces == null) ? R.string.no_regional
					: R.string.selected_regional);
			// Compares the displayed text with a fixed literal, so the friend count and rl_sb
			// appear only when the selected_regional resource resolves to exactly that text.
			if (statu_regional.getText().toString().equals("已指定地区")) {
				tv_sum.setText(friendsCount + "");
				rl_sb.setVisibility(View.VISIBLE);
			}else{
				rl_sb.setVisibility(View.GONE);
			}
			// Replaces the cached options with the list RegionalActivity returns, so the next
			// tv_setting tap reuses it.
			listaddressId = (ArrayList<Configure>) data.getSerializableExtra("listaddressId");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jsfqtyactivity);
		initview();
		// Runs after initview has read jsfdb and attached the watchers, so this setText fires the
		// et_Task watcher and recomputes dt_money.
		et_Task.setText(jsfdb);
	}

	private void initview() {
		mdfd_imagejian = (ImageView) findViewById(R.id.mdfd_imagejian);
		mdfd_imagejia = (ImageView) findViewById(R.id.mdfd_imagejia);
		mdfd_imagejian.setOnClickListener(this);
		mdfd_imagejia.setOnClickListener(this);
		text_title = (TextView) findViewById(R.id.text_title);
		statu_regional = (TextView) findViewById(R.id.statu_regional);
		tv_setting = (TextView) findViewById(R.id.tv_setting);
		iv_back = (ImageView) findViewById(R.id.iv_back);// 返回
		et_Task = (EditText) findViewById(R.id.et_Task);// 每单返点金额
		tv_next = (Button) findViewById(R.id.tv_next);// 下一步
		et_wechat = (EditText) findViewById(R.id.et_wechat);
		dt_money = (TextView) findViewById(R.id.dt_money);
		wechat_imagejian = (ImageView) findViewById(R.id.wechat_imagejian);
		wechat_imagejia = (ImageView) findViewById(R.id.wechat_imagejia);
		tv_sum = (TextView) findViewById(R.id.tv_sum);
		rl_sb = (RelativeLayout) findViewById(R.id.rl_sb);
		cb_regional=(CheckBox) findViewById(R.id.cb_regional);
		
		iv_back.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		wechat_imagejian.setOnClickListener(this);
		wechat_imagejia.setOnClickListener(this);
		et_homepage = getIntent().getStringExtra("et_homepage");
		productName = getIntent().getStringExtra("productName");
		productType = getIntent().getStringExtra("productType");
		jsfdb = getIntent().getStringExtra("money");
		productDetail = getIntent().getStringExtra("productDetail");
		productImageUrls = getIntent().getStringExtra(
				"productImageUrls");
		selectedImage = getIntent().getStringArrayListExtra("selectedImage");
		productTimeType = getIntent()
				.getStringExtra("productTimeType");
		productStartTime = getIntent().getStringExtra(
				"productStartTime");
		productEndTime = getIntent().getStringExtra("productEndTime");
		telphone = getIntent().getStringExtra("telphone");
		SumPrice = getIntent().getStringExtra("SumPrice");
		imgsjzz = getIntent().getStringExtra("imgsjzz");
		agreeOrder = getIntent().getStringExtra("agreeOrder");
		
		tv_setting.setOnClickListener(this);
		cb_regional.setOnCheckedChangeListener(this);
		
		et_Task.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		
		/**
		 * 选择每单返点赏金监听
		 */
		et_Task.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Example: quantity "5" and amount "200" give "1000.00". An empty quantity makes
				// Double.valueOf throw NumberFormatException, so the total shows "0.00".
				if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
					dt_money.setText("0.00");
				} else {
					wechatMoney = et_wechat.getText().toString();
					DecimalFormat df = new DecimalFormat("0.00");
					try {
						dt_money.setText(df.format(Double.valueOf(wechatMoney)
								* Double.valueOf(et_Task.getText().toString())));
					} catch (NumberFormatException e) {
						dt_money.setText("0.00");
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		/**
		 * 选择投放数量
		 */
		et_wechat.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Runs on both gaining and losing focus. Leaving the field empty refills "5",
				// which also fires the quantity watcher below.
				String wechat = et_wechat.getText().toString().trim();
				if (TextUtils.isEmpty(wechat)) {
					et_wechat.setText("5");
				}
			}
		});
		
		et_wechat.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
					dt_money.setText("0.00");
				} else {
					DecimalFormat df = new DecimalFormat("0.00");
					try {
					// Unlike the amount watcher, an empty quantity here shows the amount alone, so
					// "200" gives "200.00".
					if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
						dt_money.setText(df.format(Double.valueOf(et_Task.getText().toString())));
					} else {
						wechatMoney = et_wechat.getText().toString();
						dt_money.setText(df.format(Double.valueOf(wechatMoney)
								* Double.valueOf(et_Task.getText().toString())));
					}
					} catch (NumberFormatException e) {
						dt_money.setText("0.00");
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		// An exception from any parse in these branches is caught and printed, so a tap on
		// unparsable text changes nothing.
		try {
			switch (v.getId()) {
			case R.id.iv_back:
				this.finish();
				break;

			/**
			 * 每单返点赏金减的按钮，返点金额-10
			 */
			case R.id.mdfd_imagejian:
				if (TextUtils.isEmpty(et_Task.getText())) {
					et_Task.setText(jsfdb);
				} else {
					// 返点金额不高于最低金额时不再减少
					if (Double.valueOf(et_Task.getText().toString().trim()) <= Double
							.valueOf(jsfdb)) {
					} else {
						// Steps down by 10 only while the current value is above jsfdb; parseInt
						// needs integer text. Example with jsfdb "20": "40" becomes "30", then
						// "20", and further taps do nothing; a start of "25" becomes "15".
						et_Task.setText((Integer.parseInt(et_Task.getText()
								.toString().trim()) - 10)
								+ "");
					}
				}
				break;

			/**
			 * 每单返点赏金加的按钮,返点金额+10
			 */
			case R.id.mdfd_imagejia:
				if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
					et_Task.setText(jsfdb);
				} else {
					// No upper bound; an empty field is refilled with jsfdb instead of being
					// incremented.
					et_Task.setText((Integer.parseInt(et_Task.getText()
							.toString().trim()) + 10)
							+ "");
				}
				break;

			case R.id.wechat_imagejian:
				if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
					et_wechat.setText("5");
				} else {
					// 投放数量不大于1时不再减少
					if (Integer.parseInt(et_wechat.getText().toString().trim()) <= Double
							.parseDouble("1")) {
					} else {
						// The minus button never takes the quantity below 1: "2" becomes "1", and
						// further taps do nothing.
						if (Integer.parseInt(et_wechat.getText().toString()
								.trim()) >= 2) {
							et_wechat.setText((Integer.parseInt(et_wechat
									.getText().toString().trim()) - 1) + "");
						}
					}
				}
				break;

			case R.id.wechat_imagejia:
				if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
					et_wechat.setText("5");
				} else {
					et_wechat.setText((Integer.parseInt(et_wechat.getText()
							.toString().trim()) + 1)
							+ "");
				}
				break;
				
				case R.id.tv_setting:
					// The first tap fetches the options through GetfriendsAddressTask, which is
					// handed mHandler, where message 4 opens the picker. Later taps reuse the
					// cache and also send the "taskid" extra.
					if (listaddressId == null || listaddressId.size() == 0) {
						new GetfriendsAddressTask(this, mHandler)
								.execute();
					} else {
						Intent intent = new Intent(this,RegionalActivity.class);
						intent.putExtra("addressId", listaddressId);
						intent.putExtra("taskid", "69");
						startActivityForResult(intent, 0);
					}
					break;

			case R.id.tv_next:
				// Checks run in this order: amount not empty, amount at least jsfdb, quantity not
				// empty, total at least 1000, and a region chosen if the box is checked. The first
				// failing check shows a toast and stops.
				if (TextUtils.isEmpty(et_Task.getText().toString().trim())) {
					ToastUtil.show(JsfQtyActivity.this, "每单返点不能为空!");
				} else {
					if (Double.valueOf(et_Task.getText().toString().trim()) < Double
							.valueOf(jsfdb)) {
						ToastUtil.show(JsfQtyActivity.this, "每单返点不能低于"
								+ jsfdb + "元!");
					} else {
						if (TextUtils.isEmpty(et_wechat.getText().toString().trim())) {
							ToastUtil.show(JsfQtyActivity.this, "投放数量不能为空!");
						} else {
							// Reads the displayed total rather than recomputing it, so it depends
							// on the watchers. Unparsable input leaves "0.00", which fails this
							// check.
							if (Double.parseDouble(dt_money.getText()
									.toString().trim()) < 1000) {
								ToastUtil.show(JsfQtyActivity.this, "支付总额不能小于1000元!");
							} else {
								// 判断是否选择地区
								if (cb_regional.isChecked()
										&& provinces == null && cities == null) {
									ToastUtil.show(this, "请选择指定地区");
									return;
								}
								// 设置数据
								productTipPrice = Double.valueOf(et_Task
										.getText().toString().trim());
								productTipNum = Integer.valueOf(et_wechat
										.getText().toString().trim());
								if (cb_regional.isChecked()) {
									productIsArea = "1";
									province = provinces;
									city = cities;
								} else {
									productIsArea = "0";
								}
								
								// The task is handed mHandler. Message 33 in mHandler is what
								// opens the confirmation screen with the values set above.
								new DialogAccountAllMoneyTask(this, mHandler)
								.execute(new String[] { "http://api.example/accountSystemAction/accountAllMoney.do" });
								
							}
						}
					}
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_regional:
			if (isChecked) {
				// Checking the box shows the region row and refreshes the status from any
				// selection still stored.
				findViewById(R.id.view_diliter).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_regional).setVisibility(View.VISIBLE);
				statu_regional
						.setText((cities == null && provinces == null) ? R.string.no_regional
								: R.string.selected_regional);
			} else {
				// Unchecking discards the selection, so re-checking shows no_regional and tv_next
				// demands a new choice. The cached listaddressId is kept.
				cities = null;
				provinces = null;
				provincesName="";
				findViewById(R.id.view_diliter).setVisibility(View.GONE);
				findViewById(R.id.ll_regional).setVisibility(View.GONE);
				rl_sb.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

}
