/*
 * Collects a follower-count order quantity and an optional region limit, prices it, and passes the
 * FriendsOrder on to a confirmation screen. Editing the quantity field or changing the unit-price
 * label recomputes the displayed total through mul. The region checkbox switches the unit price
 * between 0.02 and 0.03. The region is chosen through tv_setting. That button either fetches the
 * address list with a task that reports to mHandler as what 4 or reuses the cached list, and the
 * chosen region comes back in onActivityResult. Pressing next validates the input, fills the order
 * and starts the balance task; mHandler's what-33 branch then opens the confirmation screen.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.entity.Configure;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.DialogAccountAllMoneyTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ToastUtil;

public class LaunchQtyActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	private ImageView iv_back, iv_imagejian, iv_imagejia;
	private Button tv_next;
	private TextView text_title, statu_regional, tv_setting, dt_money, tv_jfbz, tv_sum;
	private EditText et_qty;
	private RelativeLayout rl_sb;
	private String provinces, cities, provincesName;
	/**
	 * Address options for the region picker. This is null until fetched, after which tv_setting
	 * opens the picker directly instead of fetching again. It is replaced by whatever list the
	 * picker returns.
	 */
	private ArrayList<Configure> listaddressId;
	public WeiboOrder weiboEntity;
	private FriendsOrder PYQEntity;
	private CheckBox cb_regional;
	/**
	 * btnrelease, bool, orderType and agreeOrder are read from the launching intent in initview
	 * and handed on unchanged when the confirmation screen opens.
	 */
	public String SumPrice = "", btnrelease = "", bool = "", orderType = "", agreeOrder = "";

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// 161 is the only result code handled here; any other result leaves the region state as it
		// was. The extras read below replace all three region fields, so a null province and a
		// null city together mean no region.
		if (resultCode == 161) {
			final String provinces_ = data.getStringExtra("provinces");
			final String provincesName_ = data.getStringExtra("provincesName");
			final String cities_ = data.getStringExtra("cities");
			final int friendsCount = data.getIntExtra("friendsCount", 0);
			data.getIntExtra("weiboCount", 0);
			data.getIntExtra("qqCount", 0);
			provincesName = provincesName_;
			provinces = provinces_;
			cities = cities_;
			LogUtil.d("cities", cities == null ? "" : cities);
			LogUtil.d("provinces", provinces == null ? "" : provinces);
			// The status message is chosen by whether any region is set. The count row is shown
			// only when that text equals the fixed literal below, and it displays friendsCount
			// from the picker.
			statu_regional.setText(cities == null && provinces == null ? R.string.no_regional : R.string.selected_regional);
			if (statu_regional.getText().toString().equals("已指定地区")) {
				rl_sb.setVisibility(View.VISIBLE);
				tv_sum.setText("" + friendsCount);
			} else {
				rl_sb.setVisibility(View.GONE);
			}
			// The picker's list replaces the cached one, and the next tap on tv_setting reuses it.
			listaddressId = (ArrayList<Configure>) data.getSerializableExtra("listaddressId");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launchqtyactivity);
		initview();
	}

	private void initview() {
		text_title = (TextView) findViewById(R.id.text_title);
		statu_regional = (TextView) findViewById(R.id.statu_regional);
		tv_setting = (TextView) findViewById(R.id.tv_setting);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_imagejian = (ImageView) findViewById(R.id.iv_imagejian);
		iv_imagejia = (ImageView) findViewById(R.id.iv_imagejia);
		tv_next = (Button) findViewById(R.id.tv_next);
		et_qty = (EditText) findViewById(R.id.et_qty);
		dt_money = (TextView) findViewById(R.id.dt_money);
		tv_jfbz = (TextView) findViewById(R.id.tv_jfbz);
		tv_sum = (TextView) findViewById(R.id.tv_sum);
		rl_sb = (RelativeLayout) findViewById(R.id.rl_sb);
		cb_regional = (CheckBox) findViewById(R.id.cb_regional);
		iv_back.setOnClickListener(this);
		iv_imagejian.setOnClickListener(this);
		iv_imagejia.setOnClickListener(this);
		tv_next.setOnClickListener(this);
		btnrelease = getIntent().getStringExtra("btnrelease");
		bool = getIntent().getStringExtra("bool");
		// The order entity must be present in the extras. Its activity type later decides the
		// selecttype extra (0 or 1) sent to the confirmation screen.
		PYQEntity = (FriendsOrder) getIntent().getExtras().getSerializable("PYQEntity");
		orderType = getIntent().getStringExtra("orderType");
		agreeOrder = getIntent().getStringExtra("agreeOrder");
		if (PYQEntity.getActivityType().intValue() == 0) {
		} else if (PYQEntity.getActivityType().intValue() == 1) {
		}
		tv_setting.setOnClickListener(this);
		cb_regional.setOnCheckedChangeListener(this);
		// Re-prices when the unit-price label changes, which the region checkbox causes. The total
		// is quantity times unit price, or 0.00 when the quantity is blank.
		tv_jfbz.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				if (et_qty.getText().toString().trim().equals("")) {
					dt_money.setText("0.00");
				} else {
					dt_money.setText(mul(Double.parseDouble(et_qty.getText().toString().trim()), Double.parseDouble(tv_jfbz.getText().toString()))
							+ "");
				}
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
			}
		});
		// Applies the same computation on every quantity edit, e.g. 5000 at 0.02 shows 100.0 and
		// at 0.03 shows 150.0. The plus and minus buttons also end up here because they set this
		// text.
		et_qty.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
				if (et_qty.getText().toString().trim().equals("")) {
					dt_money.setText("0.00");
				} else {
					dt_money.setText(mul(Double.parseDouble(et_qty.getText().toString().trim()), Double.parseDouble(tv_jfbz.getText().toString()))
							+ "");
				}
			}

			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
			}

			@Override
			public void afterTextChanged(final Editable s) {
			}
		});
	}

	/**
	 * Multiplies BigDecimals built from each double's shortest decimal string, so 0.03 is
	 * multiplied as written rather than as its binary approximation. The product is converted back
	 * to double, so a total shows as 150.0, not 150.00.
	 */
	public static double mul(final double v1, final double v2) {
		final BigDecimal b1 = new BigDecimal(Double.toString(v1));
		final BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	@Override
	public void onClick(final View v) {
		// Number parsing in every branch can throw; apart from the tv_next quantity, any failure
		// ends the click after printing the stack trace, with no toast.
		try {
			switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_setting:
				// With no cached address list, the task fetches one and mHandler's what-4 branch
				// opens the picker; otherwise the picker opens at once with the cache. Either way
				// the request code is 0 and the answer arrives in onActivityResult.
				if (listaddressId == null || listaddressId.size() == 0) {
					new GetfriendsAddressTask(this, mHandler).execute();
				} else {
					final Intent intent = new Intent(this, RegionalActivity.class);
					intent.putExtra("addressId", listaddressId);
					startActivityForResult(intent, 0);
				}
				break;
			case R.id.tv_next:
				// The checks run in order: blank, below 5000, region required but none chosen,
				// then not an integer. A value such as 5000.5 passes the minimum as a double but
				// fails the integer parse below.
				if (et_qty.getText().toString().trim().equals("")) {
					ToastUtil.show(this, "粉丝量不能为空!");
				} else {
					if (Double.parseDouble(et_qty.getText().toString().trim()) < Double.parseDouble("5000")) {
						ToastUtil.show(this, "粉丝量最少5000起!");
					} else {
						if (cb_regional.isChecked() && provinces == null && cities == null) {
							ToastUtil.show(this, "请选择指定地区");
						} else {
							final int coverCount;
							try {
								coverCount = Integer.parseInt(et_qty.getText().toString().trim());
							} catch (final NumberFormatException e) {
								ToastUtil.show(this, "粉丝量必须为整数!");
								break;
							}
							// The order is filled only after every check passes. Task type 7 and a
							// task count of 0 are fixed here, and province and city are set only
							// while the region box is checked.
							PYQEntity.setTaskType(7);
							PYQEntity.setTaskNum(0);
							PYQEntity.setCoverCount(coverCount);
							if (cb_regional.isChecked()) {
								PYQEntity.setIsArea(1);
								PYQEntity.setProvince(provinces);
								PYQEntity.setCity(cities);
							} else {
								PYQEntity.setIsArea(0);
							}
							PYQEntity.setIsChoose(0);
							// 获取账户余额
							new DialogAccountAllMoneyTask(this, mHandler).execute("http://android.hrdd.example/accountSystemAction/accountAllMoney.do");
						}
					}
				}
				break;
			// Decrements by 1000 only from 6000 up, so this button never takes the quantity below
			// the 5000 minimum: 6000 becomes 5000, while 5999 stays as it is.
			case R.id.iv_imagejian:
				if (Double.parseDouble(et_qty.getText().toString().trim()) < Double.parseDouble("6000")) {
				} else {
					et_qty.setText(Integer.parseInt(et_qty.getText().toString().trim()) - Integer.parseInt("1000") + "");
				}
				break;
			// Increments by 1000 with no upper bound. A blank or non-integer field makes the parse
			// throw, and the catch drops the click.
			case R.id.iv_imagejia:
				et_qty.setText(Integer.parseInt(et_qty.getText().toString().trim()) + Integer.parseInt("1000") + "");
				break;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_regional:
			// Checking shows the region rows and raises the unit price to 0.03, 1.5 times the 0.02
			// base, as the toast says. The price label's watcher then recomputes the total.
			if (isChecked) {
				findViewById(R.id.view_diliter).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_regional).setVisibility(View.VISIBLE);
				statu_regional.setText(cities == null && provinces == null ? R.string.no_regional : R.string.selected_regional);
				tv_jfbz.setText("0.03");
				ToastUtil.show(this, "指定地区，价格增加到1.5倍。");
			} else {
				// Unchecking forgets the chosen region, so next validates without one and the
				// order is sent with isArea 0.
				cities = null;
				provinces = null;
				provincesName = "";
				findViewById(R.id.view_diliter).setVisibility(View.GONE);
				findViewById(R.id.ll_regional).setVisibility(View.GONE);
				rl_sb.setVisibility(View.GONE);
				tv_jfbz.setText("0.02");
			}
			break;
		}
	}

	/**
	 * Both tasks started by this screen receive this handler, and only what 4 and what 33 are
	 * acted on. Returning false lets the Handler's own handleMessage run as well.
	 */
	private final Handler mHandler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(final Message msg) {
			switch (msg.what) {
			case 4:
				listaddressId = (ArrayList<Configure>) msg.obj;
				// Puts a "not limit" entry with id -1 at the front of the fetched list before
				// caching it and opening the picker.
				listaddressId.add(0, new Configure(Integer.valueOf(-1), getResources().getString(R.string.notlimit)));
				final Intent intent = new Intent(LaunchQtyActivity.this, RegionalActivity.class);
				intent.putExtra("addressId", listaddressId);
				startActivityForResult(intent, 0);
				break;
			case 33:
				// msg.obj carries the balance result, which is forwarded through its toString as
				// the SumPrice extra.
				final Object SumPrice = msg.obj;
				final Intent mint = new Intent(LaunchQtyActivity.this, ActivityNewCoverLaunchPlatformConfirm.class);
				// bool is forwarded as exactly "true" or "false"; any value other than "true"
				// becomes "false".
				if (bool.toString().equals("true")) {
					mint.putExtra("bool", "true");
				} else {
					mint.putExtra("bool", "false");
				}
				mint.putExtra("SumPrice", SumPrice.toString());
				//如果是指发或分享
				if (PYQEntity.getActivityType().intValue() == 0) {
					//如果是指发
					mint.putExtra("selecttype", "zhifa");
				} else if (PYQEntity.getActivityType().intValue() == 1) {
					//如果是分享
					mint.putExtra("selecttype", "fenxiang");
				}
				// The confirmation screen gets the filled order together with the launch extras
				// and the chosen province names.
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("PYQEntity", PYQEntity);//直接将序列化之后的FriendsOrder放入bundle中
				mint.putExtras(mBundle);
				mint.putExtra("orderType", orderType);
				mint.putExtra("agreeOrder", agreeOrder);
				mint.putExtra("btnrelease", btnrelease);
				mint.putExtra("provincesName", provincesName);
				LaunchQtyActivity.this.startActivity(mint);
				break;
			}
			return false;
		}
	});
}
