/*
 * Lets the user set up a vote-pulling order by entering or stepping a per-vote price and a vote
 * count, and can limit the order to a region chosen in RegionalActivity. Text watchers on both
 * fields keep dt_money equal to price × count with two decimals. The FriendsOrder from the
 * launching intent sets the default and minimum price through its share flag, "0" or "1". On Next
 * the inputs are checked and written into that entity, then DialogAccountAllMoneyTask runs; its
 * reply reaches mHandler as what 33 and opens ActivityPlatformConfirm. The region list is fetched
 * by GetfriendsAddressTask (what 4) and reused while listaddressId is non-empty.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.entity.Configure;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.Order;
import net.brasarex.task.DialogAccountAllMoneyTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

public class Activityorders extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {
	private ImageView back, wechat_imagejian, wechat_imagejia,
			microblog_imagejian, microblog_imagejia;
	/**
	 * Read from the launching intent in initview and passed unchanged to the confirm screen.
	 */
	private String agreeOrder = "";
	public Order morder;
	private EditText et_Taskqty, et_money;
	public String SumPrice = "";
	private Button btn_next;
	/**
	 * Order entity from the launching intent; every click path reads getTpIsShare, so initview
	 * must set it before any button can be handled.
	 */
	private FriendsOrder PYQEntity;
	public String bool = "";
	private TextView dt_money, statu_regional, tv_setting, tv_sum;
	/**
	 * Region selection returned by RegionalActivity; provinces and cities both null means no
	 * region, which the label, the checkbox and the Next check all test.
	 */
	private String provinces;
	private ArrayList<Configure> listaddressId;
	private CheckBox cb_regional;
	private String cities;
	private String accountId;
	/**
	 * Count returned by the region screen, shown in tv_sum only while a region is selected.
	 */
	private int friendsCount = 0;
	private RelativeLayout rl_sb;
	private String provincesName;
	/**
	 * Built with the main looper of the activity's thread, so the task replies run on the UI
	 * thread and may start activities.
	 */
	private Handler mHandler = new Handler(new Handler.Callback() {

		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// The amount in msg.obj is sent on as the SumPrice string, together with the entity
			// and the fixed extras.
			case 33:
				Object sumPrice = msg.obj;
				Intent intent = new Intent(Activityorders.this,
						ActivityPlatformConfirm.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("PYQEntity", PYQEntity);
				intent.putExtras(mBundle);
				intent.putExtra("btnrelease", "Reward");
				intent.putExtra("bool", bool);
				intent.putExtra("SumPrice", sumPrice.toString());
				intent.putExtra("selecttype", "toupiao");
				intent.putExtra("agreeOrder", agreeOrder);
				startActivity(intent);
				break;
			case 4:
				// A "not limit" entry with id -1 is put at index 0 before the list is cached, so
				// the later tv_setting path reuses it without inserting it again.
				listaddressId = (ArrayList<Configure>) msg.obj;
				listaddressId.add(0, new Configure(-1, getResources()
						.getString(R.string.notlimit)));
				Intent regionalIntent = new Intent(Activityorders.this,
						RegionalActivity.class);
				regionalIntent.putExtra("addressId", listaddressId);
				startActivityForResult(regionalIntent, 0);
				break;
			default:
				break;
			}
			return false;
		}

	});

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 161 is handled; any other result, including a cancel, keeps the
		// previous selection.
		if (resultCode == 161) {
			String provincesTemp = data.getStringExtra("provinces");
			String provincesNameTemp = data.getStringExtra("provincesName");
			String citiesTemp = data.getStringExtra("cities");
			friendsCount = 0;
			friendsCount = data.getIntExtra("friendsCount", 0);
			provincesName = provincesNameTemp;
			provinces = provincesTemp;
			cities = citiesTemp;
			LogUtil.d("cities", cities != null ? cities : "");
			LogUtil.d("provinces", provinces != null ? provinces : "");
			// no_regional is shown only when both provinces and cities are null.
			statu_regional.setText(cities == null && provinces == null ? R.string.no_regional
					: R.string.selected_regional);

			// Compares the displayed text with a fixed literal rather than the resource id, so the
			// count panel appears only when the two strings match exactly.
			if (statu_regional.getText().toString().equals("已指定地区")) {
				rl_sb.setVisibility(View.VISIBLE);
				tv_sum.setText(friendsCount + "");
			} else {
				rl_sb.setVisibility(View.GONE);
			}
			// Replaces the cached list with the one sent back, so the next tv_setting click
			// reopens the screen with it.
			listaddressId = (ArrayList<Configure>) data
					.getSerializableExtra("listaddressId");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityorders);
		// Resizes the window when the soft keyboard shows, so the input fields stay reachable.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId",
				"");
		initview();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.cb_regional:
			// Checking rebuilds the label from the current selection; unchecking clears provinces
			// and cities, so a later check starts with no region and Next cannot send an old one.
			if (isChecked) {
				findViewById(R.id.view_diliter).setVisibility(View.VISIBLE);
				findViewById(R.id.ll_regional).setVisibility(View.VISIBLE);
				statu_regional
						.setText(cities == null && provinces == null ? R.string.no_regional
								: R.string.selected_regional);
			} else {
				cities = null;
				provinces = null;
				findViewById(R.id.view_diliter).setVisibility(View.GONE);
				findViewById(R.id.ll_regional).setVisibility(View.GONE);
				rl_sb.setVisibility(View.GONE);
			}
			break;

		default:
			break;
		}
	}

	private void initview() {
		agreeOrder = getIntent().getStringExtra("agreeOrder");
		wechat_imagejian = (ImageView) findViewById(R.id.wechat_imagejian);
		wechat_imagejia = (ImageView) findViewById(R.id.wechat_imagejia);
		microblog_imagejian = (ImageView) findViewById(R.id.microblog_imagejian);
		microblog_imagejia = (ImageView) findViewById(R.id.microblog_imagejia);
		wechat_imagejian.setOnClickListener(this);
		wechat_imagejia.setOnClickListener(this);
		microblog_imagejian.setOnClickListener(this);
		microblog_imagejia.setOnClickListener(this);
		back = (ImageView) findViewById(R.id.btn_back);
		btn_next = (Button) findViewById(R.id.btn_next);
		et_Taskqty = (EditText) findViewById(R.id.et_Taskqty);
		et_money = (EditText) findViewById(R.id.et_money);
		dt_money = (TextView) findViewById(R.id.dt_money);
		cb_regional = (CheckBox) findViewById(R.id.cb_regional);
		statu_regional = (TextView) findViewById(R.id.statu_regional);
		tv_sum = (TextView) findViewById(R.id.tv_sum);
		cb_regional.setOnCheckedChangeListener(this);
		rl_sb = (RelativeLayout) findViewById(R.id.rl_sb);
		tv_setting = (TextView) findViewById(R.id.tv_setting);

		back.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		tv_setting.setOnClickListener(this);

		// The launching intent must carry PYQEntity, because its share flag is read right below.
		PYQEntity = (FriendsOrder) getIntent().getExtras().getSerializable(
				"PYQEntity");
		bool = getIntent().getStringExtra("bool");
		DecimalFormat df = new DecimalFormat("0.00");

		// The watchers are added later, so these setText calls trigger no recalculation and the
		// total is worked out here directly: flag "0" gives 0.5 × 200 = 100.00.
		if (PYQEntity.getTpIsShare().toString().equals("0")) {
			et_money.setText(0.5 + "");
			et_Taskqty.setText(200 + "");
			BigDecimal b1 = new BigDecimal(et_money.getText().toString());
			BigDecimal b2 = new BigDecimal(et_Taskqty.getText().toString()
					.trim());
			dt_money.setText(df.format(b1.multiply(b2).doubleValue()));

		} else if (PYQEntity.getTpIsShare().toString().equals("1")) {
			// Flag "1" sets only the price to 1; the count keeps what the layout holds, and that
			// text is parsed below.
			et_money.setText(1 + "");
			BigDecimal b1 = new BigDecimal(et_money.getText().toString());
			BigDecimal b2 = new BigDecimal(et_Taskqty.getText().toString()
					.trim());
			dt_money.setText(df.format(b1.multiply(b2).doubleValue()));
		}

		// Both watchers show 0.00 when either field is empty or does not parse; for example a
		// price of "1.5" with a count of "300" shows 450.00.
		et_Taskqty.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				String str_MicroBlog = et_money.getText().toString().trim();
				if (str_MicroBlog.equals("")) {
					dt_money.setText("0.00");
				} else if (et_Taskqty.getText().toString().trim().equals("")) {
					dt_money.setText("0.00");
				} else {
					try {
						BigDecimal b1 = new BigDecimal(str_MicroBlog);
						BigDecimal b2 = new BigDecimal(et_Taskqty.getText()
								.toString().trim());
						DecimalFormat df = new DecimalFormat("0.00");
						dt_money.setText(df
								.format(b1.multiply(b2).doubleValue()));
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

		et_money.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				DecimalFormat df = new DecimalFormat("0.00");
				String str_number = et_Taskqty.getText().toString().trim();
				if (str_number.equals("")) {
					dt_money.setText("0.00");
				} else if (et_money.getText().toString().trim().equals("")) {
					dt_money.setText("0.00");
				} else {
					try {
						// This multiplies count × price, the reverse order of the other watcher,
						// but the product is the same.
						BigDecimal b1 = new BigDecimal(str_number);
						BigDecimal b2 = new BigDecimal(et_money.getText()
								.toString().trim());
						dt_money.setText(df
								.format(b1.multiply(b2).doubleValue()));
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
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_next:
			// The checks run in order, and the first failure shows a toast and breaks, so the
			// later checks and the submit are skipped.
			if (TextUtils.isEmpty(et_Taskqty.getText().toString())) {
				ToastUtil.show(this, "请输入拉票数量");
				break;
			}
			// Format check through CheckMobileAndEmail.isMoney1, done before the count is parsed
			// as a number.
			if (!CheckMobileAndEmail.isMoney1(et_Taskqty.getText()
					.toString())) {
				ToastUtil.show(this, "请输入正确的拉票数量");
				break;
			}
			if (Double.valueOf(et_Taskqty.getText().toString()) < Double
					.valueOf("1")) {
				ToastUtil.show(this, "拉票数量不能低于1个");
				break;
			}
			if (TextUtils.isEmpty(et_money.getText().toString())) {
				ToastUtil.show(this, "请输入每票单价");
				break;
			}
			// The minimum price depends on the flag, 0.5 for "0" and 1 for "1"; any other flag
			// value skips this check.
			if (PYQEntity.getTpIsShare().toString().equals("0")) {
				if (Double.valueOf(et_money.getText().toString()) < Double
						.valueOf("0.5")) {
					ToastUtil.show(this, "每票单价不能低于0.5元");
					break;
				}
			} else if (PYQEntity.getTpIsShare().toString().equals("1")) {
				if (Double.valueOf(et_money.getText().toString()) < Double
						.valueOf("1")) {
					ToastUtil.show(this, "每票单价不能低于1元");
					break;
				}
			}
			// A checked region with nothing selected blocks submit. After that the total must
			// reach 100: 150 × 0.5 = 75 is refused, while 200 × 0.5 = 100 passes.
			if (cb_regional.isChecked()
					&& (provinces == null && cities == null)) {
				ToastUtil.show(this, "请选择指定地区");
			} else if ((Double.valueOf(et_Taskqty.getText().toString()) * Double
					.valueOf(et_money.getText().toString())) < 100.0) {
				ToastUtil.show(this, "投票总金额不能低于100元");
			} else {
				// The entity is changed only after every check has passed.
				PYQEntity.setTaskPrice(Double.valueOf(et_money.getText()
						.toString()));
				PYQEntity.setTaskNum(Integer.parseInt(et_Taskqty.getText()
						.toString()));// 拉票数量
				PYQEntity.setIsChoose(0);
				PYQEntity.setTaskType(2);
				// 指定地区与不限地区
				if (cb_regional.isChecked()) {
					// With no region the entity's province and city are not touched; only IsArea
					// is set to 0.
					PYQEntity.setIsArea(1);
					PYQEntity.setProvince(provinces);
					PYQEntity.setCity(cities);
				} else {
					PYQEntity.setIsArea(0);
				}

				try {
					// The task receives mHandler; its reply comes back as what 33 and opens the
					// confirm screen.
					new DialogAccountAllMoneyTask(this, mHandler)
							.execute("http://api.example/accountSystemAction/accountAllMoney.do");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.wechat_imagejian:
			// Minus on the price: an empty field is filled with the minimum, and a value at or
			// below the minimum is left as it is.
			if (PYQEntity.getTpIsShare().toString().equals("0")) {
				if (TextUtils.isEmpty(et_money.getText())) {
					et_money.setText("0.5");
				} else if (Double.valueOf(et_money.getText().toString().trim()) <= Double
						.valueOf("0.5")) {
					// 已是最低单价，不再减少
				} else if (Double.valueOf(et_money.getText().toString().trim()) > Double
						.valueOf("0.5")) {
					// The step is subtracted exactly and clamped at the floor, so "1.5" minus one
					// step becomes "1.0". Each setText also fires the total watcher.
					et_money.setText(new BigDecimal(et_money.getText().toString()
							.trim()).subtract(new BigDecimal("0.5"))
							.max(new BigDecimal("0.5")).toPlainString());
				}
			} else if (PYQEntity.getTpIsShare().toString().equals("1")) {
				if (TextUtils.isEmpty(et_money.getText())) {
					et_money.setText("1");
				} else if (Double.valueOf(et_money.getText().toString().trim()) <= Double
						.parseDouble("1")) {
					// 已是最低单价，不再减少
				} else if (Double.valueOf(et_money.getText().toString().trim()) > Double
						.valueOf("1")) {
					// Same exact stepping for flag "1": "2.5" becomes "1.5", and "1.5" becomes
					// max(0.5, 1) = "1".
					et_money.setText(new BigDecimal(et_money.getText().toString()
							.trim()).subtract(new BigDecimal("1"))
							.max(new BigDecimal("1")).toPlainString());
				}
			}

			break;
		case R.id.wechat_imagejia:
			// Plus on the price adds the step as a double and writes it as text, so "0.5" becomes
			// "1.0" and "1" becomes "1.5".
			if (PYQEntity.getTpIsShare().toString().equals("0")) {
				if (TextUtils.isEmpty(et_money.getText())) {
					et_money.setText("0.5");
				} else {
					et_money.setText(""
							+ (Double.valueOf(et_money.getText().toString()
									.trim()).doubleValue() + Double.valueOf(
									"0.5").doubleValue()));
				}
			} else if (PYQEntity.getTpIsShare().toString().equals("1")) {
				if (TextUtils.isEmpty(et_money.getText())) {
					et_money.setText("1");
				} else {
					et_money.setText(""
							+ (Double.valueOf(et_money.getText().toString()
									.trim()).doubleValue() + Double.valueOf("1")
									.doubleValue()));
				}
			}

			break;
		case R.id.tv_setting:
			// Reuses the cached region list when it is non-empty; otherwise it fetches the list,
			// and case 4 of mHandler opens the screen.
			if (listaddressId != null && listaddressId.size() != 0) {
				Intent regionalIntent = new Intent(Activityorders.this,
						RegionalActivity.class);
				regionalIntent.putExtra("addressId", listaddressId);
				startActivityForResult(regionalIntent, 0);
			} else {
				new GetfriendsAddressTask(Activityorders.this, mHandler)
						.execute();
			}
			break;
		case R.id.microblog_imagejian:
			// Minus on the count: an empty field becomes 100, 100 or less is left as it is, and a
			// larger value drops by 100, so "250" becomes "150".
			if (TextUtils.isEmpty(et_Taskqty.getText())) {
				et_Taskqty.setText(100 + "");
			} else if (Integer.parseInt(et_Taskqty.getText().toString().trim()) <= 100) {
				// 已是最低数量，不再减少
			} else if (Integer.parseInt(et_Taskqty.getText().toString().trim()) > 100) {
				et_Taskqty
						.setText(""
								+ (Integer.parseInt(et_Taskqty.getText()
										.toString().trim()) - 100));
			}
			break;

		case R.id.microblog_imagejia:
			if (TextUtils.isEmpty(et_Taskqty.getText())) {
				et_Taskqty.setText(100 + "");
			} else {
				// Plus adds 100 to the count parsed as an integer; each setText also refreshes the
				// total through the watcher.
				et_Taskqty.setText(""
						+ (Integer.parseInt(et_Taskqty.getText().toString()
								.trim()) + 100));
			}
			break;

		default:
			break;
		}

	}
}
