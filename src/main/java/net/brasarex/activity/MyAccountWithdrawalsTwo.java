/*
 * Runs a screen that withdraws account income to a bank card and previews the fee, tax and net
 * amount as the user types. On each resume it starts tasks that report back through the instance
 * handler. A CardNumber message fills the account fields, locks or unlocks the region and branch
 * inputs, and can block the screen behind an identity dialog. The amount watcher recomputes fee,
 * tax and arrival amount from the typed amount and the account totals. confirmWithdrawals checks
 * branch, region and amount, then starts one of two withdrawal tasks chosen by submitType; a
 * success message closes the screen and opens the withdrawal list.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.entity.CardNumber;
import net.brasarex.entity.Configure;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.task.IsAdvertisingTask;
import net.brasarex.task.TxIsNewOldTask;
import net.brasarex.task.WithdrawalsBankTask;
import net.brasarex.task.WithdrawalsBankXsTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.ClearEditText;

public class MyAccountWithdrawalsTwo extends BaseActivity implements
		OnClickListener {
	/**
	 * Points at the most recently created instance; onDestroy clears it only while it still points
	 * at the instance being destroyed.
	 */
	public static MyAccountWithdrawalsTwo intaces;
	private Context context;
	/**
	 * Application context kept static so the static save thread and mhandler can reach a
	 * ContentResolver and send broadcasts without holding an Activity.
	 */
	private static Context saveContext;
	private TextView tv_zhifubao, tv_bank, tv_receivable_account, tv_dzmoney,
			tvGs, tvSxf, tv_sxftx,tv_dq;
	private ImageView btnWithdrawalsBack;
	private LinearLayout ll_user_account, ll_user_name, ll_beizhu,lltdq,
			tv_receivable_account_gr,lltkhh;
	private Intent intent;
	private Button btnComfirmWithdrawals;
	private String data;
	private String accountId, accountName;
	private String identityNumber;
	private ClearEditText etName, alipayAccountid, withdrawalsMoney;
	private AlertDialog dialogYanzheng;
	/**
	 * Bank type copied from the account data and sent with the withdrawal; it stays 0 when the
	 * account has no bank type.
	 */
	private int BankId;
	private int expressId = 1;
	private int invoiceType = 0;
	private EditText et_khzh;
	/**
	 * Amount parsed by the watcher; it is 0 for empty, hint or unparsable text.
	 */
	private float inputMoney1;
	private TextView tvListWithdrawals;
	private SharedPreferencesDB sharedDB;
	private CardNumber number;
	private InputMethodManager imm;
	/**
	 * Read from the launching intent and 0 when absent; 1 selects the 2% fee and
	 * WithdrawalsBankXsTask, while any other value selects the 0.2% fee with tax and
	 * WithdrawalsBankTask.
	 */
	private int submitType;
	private double tvSxfvalue;
	private double tvGsvalue;
	/**
	 * Tax rounded to two places. The watcher subtracts this value from the amount before it
	 * computes the fee, so each fee uses the tax from the previous text change.
	 */
	private double tvGsvalue1;

	/**
	 * Region list cached after the first fetch, so later taps on tv_dq open the picker without
	 * starting the network task.
	 */
	private ArrayList<Configure> listaddressId;
	private FrameLayout frameLayout;
	/**获取账户成功 */
	public final static int STATU_GETACCOUNTDAYA_SUCCEED = 2;
	/**发送提现成功 */
	public final static int STATU_WITHDRAWALS_SUCCEED = 3;
	/**设置省份*/
	private String provincesTemp;
	/**
	 * provincesTemp, provincesNameTemp and citiesTemp come from the region picker result; the
	 * province and city values are sent only when the account itself has no province and city.
	 */
	private String provincesNameTemp;
	/**设置市*/
	private String citiesTemp;
	/** 发票示例图片 */
	private static Bitmap invoiceBitmap;
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			// 提现成功
			case STATU_WITHDRAWALS_SUCCEED:
				data = (String) msg.obj;
				tOFragmentAccount();
				break;
			case 99:
				showinputPassdialogNew();
				break;
			case 4:
				listaddressId = (ArrayList<Configure>) msg.obj;
				// The list travels as a serializable extra, and the picker answers through
				// onActivityResult with request code 0.
				Intent intent = new Intent(MyAccountWithdrawalsTwo.this, RegionalBandkActivity.class);
				intent.putExtra("addressId",listaddressId);
				startActivityForResult(intent, 0);
				break;
			case 71:
				// A null prompt shows nothing; otherwise confirming the dialog opens card binding,
				// and cancel only closes it.
				bindPrompt = (String) msg.obj;

				if (bindPrompt != null) {
					DialogUtil.createDialog(MyAccountWithdrawalsTwo.this, -1,
							"温馨提示", bindPrompt, "确定", "取消",
							new DialogInterface.OnClickListener() {// 确定按钮监听
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(MyAccountWithdrawalsTwo.this,
											BindingBankCard.class);
									startActivity(intent);
								}
							}, null);
				}
				break;
				// 获取账户信息
				case 153:
					// number must be set before initData or confirmWithdrawals run, because both
					// read it without a null check.
					number = (CardNumber) msg.obj;
					// Both totals feed the watcher's tax step; until this message arrives they are
					// null and the tax step is skipped.
					bigallWithdrawMoney =number.getAllWithdrawMoney();
					bigallRevenueMoney = number.getAllRevenueMoney();
					// A region already stored on the account is shown and locked; otherwise tv_dq
					// stays enabled so the user can pick one.
					if(!TextUtils.isEmpty(number.getProvinceName())&&!TextUtils.isEmpty(number.getCityName())){
						tv_dq.setText(number.getProvinceName()+number.getCityName());
						tv_dq.setEnabled(false);
					}else{
						tv_dq.setEnabled(true);
					}
					// Same rule for the branch: an empty stored branch leaves et_khzh editable for
					// manual entry.
					if(TextUtils.isEmpty(number.getKhbank())){
						et_khzh.setEnabled(true);
					}else{
						et_khzh.setText(number.getKhbank());
						et_khzh.setEnabled(false);
					}
					initData();
					break;
			case 85:
				frameLayout.setVisibility(View.VISIBLE);
				// The + "" turns msg.obj into text, so a null object arrives as the text "null".
				ViewUits.showAdView(MyAccountWithdrawalsTwo.this, frameLayout,
						null, msg.obj + "");
				break;
			case 86:
				if(frameLayout != null){
					frameLayout.setVisibility(View.GONE);
				}
				break;
			default:
				break;
			}
			return false;
		}

	});
	private String bindPrompt;
	private float inputMon;
	private float withdrawMoney;
	BigDecimal bigallWithdrawMoney;
	BigDecimal bigallRevenueMoney;

	/** 设置EditText是否可获取焦点 */
	private void setEditTextReadOnly(ClearEditText etPasswd, boolean isFalse) {
		// With true the field takes focus and shows a cursor; with false it can no longer be
		// focused, which makes it read-only.
		EditText editText = etPasswd;
		if (editText instanceof EditText) {
			editText.setCursorVisible(isFalse);// 设置光标可见
			editText.setFocusable(isFalse);// 是否获取焦点
			editText.setFocusableInTouchMode(isFalse);// 是否可编辑
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdrawals_two);
		 // Keeps the soft keyboard from opening on its own when the screen appears.
		 this.getWindow().setSoftInputMode(
		 WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		intaces = this;
		context = this;
		saveContext = getApplicationContext();
		// Yields an empty string when no account id is stored, and that empty id is still passed
		// to the tasks.
		accountId = SharedPreferencesDB.getInstance(this).getString(
				"accountId", "");
		Intent intent = this.getIntent();
		submitType = intent.getIntExtra("submitType", 0);
		initView();
		initListener();
	}

	/**
	 * 设置提现密码的dialog
	 * 
	 * @param context
	 */
	public void showSetingPasswddialog(Context context) {
		// The button opens SettingWithdrawlsPasswd and then closes this dialog.
		View view = LayoutInflater.from(this).inflate(
				R.layout.first_setting_passwd, null);
		Button btnSettingPasswd = (Button) view
				.findViewById(R.id.btn_setting_passwd);
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(view);
		btnSettingPasswd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				intent = new Intent(context, SettingWithdrawlsPasswd.class);
				startActivity(intent);
				dialog.dismiss();
			}
		});

	}

	private void initView() {
		tv_dq = (TextView) findViewById(R.id.tv_dq);
		lltdq = (LinearLayout) findViewById(R.id.lltdq);
		lltkhh = (LinearLayout) findViewById(R.id.lltkhh);
		btnWithdrawalsBack = (ImageView) findViewById(R.id.btn_withdrawals_back);
		tv_dzmoney = (TextView) findViewById(R.id.tv_dzmoney);
		tv_zhifubao = (TextView) findViewById(R.id.tv_zhifubao);
		tv_bank = (TextView) findViewById(R.id.tv_bank);
		tv_sxftx = (TextView) findViewById(R.id.tv_sxftx);
		tv_receivable_account_gr = (LinearLayout) findViewById(R.id.tv_receivable_account_gr);
		btnComfirmWithdrawals = (Button) findViewById(R.id.btn_comfirm_withdrawals);
		alipayAccountid = (ClearEditText) findViewById(R.id.alipay_accountid);
		withdrawalsMoney = (ClearEditText) findViewById(R.id.withdrawals_money);
		tvGs = (TextView) findViewById(R.id.tv_gs);
		etName = (ClearEditText) findViewById(R.id.et_name);
		et_khzh = (EditText) findViewById(R.id.et_khzh);
		tvListWithdrawals = (TextView) findViewById(R.id.tv_list_withdrawals);
		tvSxf = (TextView) findViewById(R.id.tv_sxf);
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		
		tv_receivable_account_gr.setOnClickListener(this);
        
		tv_dq.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// With a null or empty cache, GetfriendsAddressTask gets the handler, and a
				// message 4 carrying the list later opens RegionalBandkActivity. With a cached
				// list, ThreeRegionalBankActivity opens directly. Both use request code 0.
				if (listaddressId == null || listaddressId.size() == 0) {
					new GetfriendsAddressTask(MyAccountWithdrawalsTwo.this,
							handler).execute();
				} else {
					Intent intent = new Intent(MyAccountWithdrawalsTwo.this,
							ThreeRegionalBankActivity.class);
					intent.putExtra("addressId", listaddressId);
					startActivityForResult(intent, 0);
				}
			}
		});
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A failure to start the ad task is only logged, so the account data below still loads.
		try {
			new IsAdvertisingTask(this, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
		/** 获取提现跳转金额信息 */
		txgetData();
		// The watcher reads only fields, so it can fire before account data arrives; totals that
		// are still null skip the tax step.
		withdrawalsMoney.addTextChangedListener(watcher);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private void initListener() {
		btnWithdrawalsBack.setOnClickListener(this);
		btnComfirmWithdrawals.setOnClickListener(this);
		tvListWithdrawals.setOnClickListener(this);
	}

	/** 提现金额监听事件 */
	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			String inputMoney0 = withdrawalsMoney.getText().toString().trim();

			// Empty text and the hint text both count as zero. Any other text goes to
			// BigDecimal; text that is no number counts as zero too.
			if (inputMoney0.equals("最低10元起") || inputMoney0.equals("")) {
				inputMoney1 = 0;
			} else {
				try {
					inputMoney1 = new BigDecimal(inputMoney0).floatValue();
				} catch (NumberFormatException e) {
					inputMoney1 = 0;
					inputMoney0 = "";
				}
			}

			/** 提现手续费公式算法 */
			if (submitType == 1)
			{
					// Type 1 fee is 2% of the amount less the previous tax, with a floor of 2.
					// Example: 200 with tax 0 gives 4.0, while 50 gives 1.0 and is raised to 2.
					tvSxfvalue = (inputMoney1-tvGsvalue1) * 0.02;
					if (tvSxfvalue <= 2) {
						tvSxfvalue = 2;
					}
			} else {
				// Other types pay 0.2%, clamped to the range 1 to 25. Example: 100 gives 0.2 and
				// becomes 1, 1000 gives 2.0, and 20000 gives 40 and becomes 25.
				tvSxfvalue = (inputMoney1-tvGsvalue1) * 0.002;
				if (tvSxfvalue <= 1) {
					tvSxfvalue = 1;
				} else if (tvSxfvalue >= 1
						&& tvSxfvalue <= 25) {
					tvSxfvalue = (inputMoney1-tvGsvalue1) * 0.002;
				} else if (tvSxfvalue > 25) {
					tvSxfvalue = 25;
				}

				/** 按累计提现金额计算个税 */
				if (bigallWithdrawMoney != null && bigallRevenueMoney != null) {
				// Tax is based on the running total of past withdrawals plus this amount, minus
				// the tax already paid. Example: 500 withdrawn before, 1000 typed and 0 paid gives
				// a total of 1500 and a tax of (1500-800)*0.2 = 140; a total of 5000 gives
				// 5000*0.8*0.2 = 800 minus the amount paid.
				Float allWithdrawMoney1 = inputMoney1
						+ bigallWithdrawMoney.floatValue();
				if (allWithdrawMoney1 <= 800) {
					tvGsvalue = 0;
				} else if (allWithdrawMoney1 > 800
						&& allWithdrawMoney1 <= 4000) {
					tvGsvalue = (allWithdrawMoney1 - 800) * 0.2 - bigallRevenueMoney.floatValue();
				} else if (allWithdrawMoney1 > 4000
						&& allWithdrawMoney1 <= 20000) {
					tvGsvalue = allWithdrawMoney1 * 0.8 * 0.2 - bigallRevenueMoney.floatValue();
				} else if (allWithdrawMoney1 > 20000
						&& allWithdrawMoney1 <= 50000) {
					tvGsvalue = allWithdrawMoney1 * 0.8 * 0.3 - 2000 - bigallRevenueMoney.floatValue();
				} else if (allWithdrawMoney1 > 50000) {
					tvGsvalue = allWithdrawMoney1 * 0.8 * 0.4 - 7000 - bigallRevenueMoney.floatValue();
				}
				}
			}
			// Rounds half up to cents. Type 1 never enters the tax block, so there this rounds
			// whatever tvGsvalue already holds, which starts at 0.
			BigDecimal b2 = new BigDecimal(tvGsvalue);
			tvGsvalue1 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			// The display depends on invoiceType: 0 shows the computed tax, and 1 shows 0.0.
			if(invoiceType == 0){
				tvGs.setText("个税：" + tvGsvalue1 + "元");
			}else if(invoiceType == 1){
				tvGs.setText("个税：" + 0.0 + "元");
			}
			
			BigDecimal b1 = new BigDecimal(tvSxfvalue);
			double tvSxfvalue1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP)
					.doubleValue();
			tvSxf.setText("手续费：" + tvSxfvalue1 + "元");

			// inputMoney0 was blanked when parsing failed, so bad text takes the 0.0 branch
			// instead of reaching the BigDecimal below. Example: 1000 with a fee of 2.00 and tax 0
			// shows 998.0.
			if (!TextUtils.isEmpty(inputMoney0)) {
				BigDecimal b = new BigDecimal(inputMoney0);
				double tvSxfvalue2 = b.setScale(2, BigDecimal.ROUND_HALF_UP)
						.doubleValue();
				double money =  tvSxfvalue2 -tvSxfvalue1-tvGsvalue1;
				BigDecimal bmoney = new BigDecimal(money);
				tv_dzmoney.setText("到账金额：" + bmoney.setScale(2, BigDecimal.ROUND_HALF_UP)
						.floatValue() + "元");
			} else {
				tv_dzmoney.setText("到账金额：" + 0.0 + "元");
			}
		}
	};

	/**
	 * Copies account data into the screen after message 153 and relies on number already being
	 * set.
	 */
	private void initData() {

		if (!TextUtils.isEmpty(number.getAccountName())) {
			accountName = number.getIndentityName();
		}
		if (!TextUtils.isEmpty(number.getIdentityNumber())) {
			identityNumber = number.getIdentityNumber();
		}

		if (!TextUtils.isEmpty(number.getAccountNumber())) {
			tv_bank.setText(number.getAccountName() + " / "
					+ StringToStarUtils.setStar(number.getAccountNumber()));
		}
		// Hides the account-binding entry only when neither label reads "暂无".
		if (!tv_zhifubao.getText().toString().trim().equals("暂无")
				&& !tv_bank.getText().toString().trim().equals("暂无")) {
			tv_receivable_account_gr.setVisibility(View.GONE);
		}
		if (number.getBankType() != null) {
			BankId = number.getBankType();
		}
		withdrawalsMoney.getText().toString().trim();
		// The hint with the current balance from getAllIncome is set only while the field is
		// empty, so typed text is never overwritten.
		if (withdrawalsMoney.getText().toString().equals("")) {
			if (number.getAllIncome() != null) {
				withdrawalsMoney.setHint("最低50元起,您现有" + Float.parseFloat(number.getAllIncome().toString()) + "元");
			} else {
				withdrawalsMoney.setHint("最低50元起,您现有0.0元");
			}
		}

		// A value of 1 shows the non-cancelable dialog whose button closes the screen, and it
		// hides the confirm button so no withdrawal can be sent.
		if (number.getIsCheckIndentity() == 1) {
			showinputPassdialogone();
			btnComfirmWithdrawals.setVisibility(View.GONE);
		} else {
			btnComfirmWithdrawals.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_list_withdrawals:
			showinputPassdialog(this);
			break;
		case R.id.btn_withdrawals_back:
			finish();
			break;
		case R.id.tv_receivable_account_gr:// 验证账号收款
			Intent intent = new Intent(this, AlipayiDentityBinding.class);
			startActivity(intent);
			break;
		case R.id.tv_zhifubao_close:
			Intent avoidPasswordIntent = new Intent(this, AvoidPasswordActivity.class);
			// A missing account or a switch of -1 shows a load-failure toast, yet
			// AvoidPasswordActivity still opens, without extras. Switch 0 sends only the switch;
			// any other value also sends the amount as text.
			if (number != null) {
				if (number.getFreePasswordSwitch() != -1) {
					if (number.getFreePasswordSwitch() == 0) {
						avoidPasswordIntent.putExtra("switch",
								number.getFreePasswordSwitch());
					} else {
						avoidPasswordIntent.putExtra("switch",
								number.getFreePasswordSwitch());
						avoidPasswordIntent.putExtra("amount",
								number.getFreePasswordAmount().toString());
					}
				} else {
					ToastUtil.show(this, "网络加载失败");
				}
			} else {
				ToastUtil.show(this, "网络加载失败");
			}
			startActivity(avoidPasswordIntent);
			break;
		case R.id.tv_is_password:
			Intent intentpaw = new Intent(this,SettingWithdrawlsPasswd.class);
			startActivity(intentpaw);
			break;
		case R.id.btn_comfirm_withdrawals:
			confirmWithdrawals();
			break;
		// invoiceBitmap must be set before the dialog opens, because its save button uses this static
		// field.
		case R.id.tv_invoice_information :
			invoiceBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_invoice_datail);
			MyAccountWithdrawalsTwo.showExampleDialog3(MyAccountWithdrawalsTwo.this,
					R.drawable.icon_invoice_datail);
			break;
		default:
			break;
		}
	}

	/**
	 * 发票示例图片的dialog
	 * 
	 * @param context
	 */
	public static void showExampleDialog3(final Activity context, int resId) {
		View view = context.getLayoutInflater()
				.inflate(R.layout.imageviews3, null);
		final ImageView iv_image = (ImageView) view
				.findViewById(R.id.iv_image);
		TextView sv_pic = (TextView) view.findViewById(R.id.sv_pic);
		TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
		iv_image.setImageResource(R.drawable.icon_invoice_datail);

		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		dialog.getWindow().setContentView(view);
		iv_image.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		sv_pic.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes at once while saving continues on its own thread.
				saveImageView();
				dialog.dismiss();
			}
		});
		tv_know.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	
	
	
	/**
	 * Runs off the main thread using the static saveContext and invoiceBitmap. The result returns through
	 * mhandler.
	 */
	public static void saveImageView() {
		// An exception thrown during the save is only logged, and nothing reports it to the user.
		new Thread() {

			public void run() {
				try {
					SaveImagesUtil.saveImageToGallery(saveContext, invoiceBitmap,
							mhandler);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * The no-argument Handler constructor binds this handler to the looper of the thread that
	 * first initialises the class.
	 */
	static Handler mhandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			// msg.obj is the saved file name under brasarex_images on external storage. It is used
			// both as the gallery title and as the path.
			case 6:

				// A failed gallery insert is only logged, and the scan broadcast below still runs
				// for the same path.
				try {
					// 把保存的图片插入系统图库
					MediaStore.Images.Media.insertImage(
							saveContext.getContentResolver(),
							Environment.getExternalStorageDirectory()
									+ "/brasarex_images/"
									+ (String) msg.obj, (String) msg.obj, null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				// 在给媒体库发个广播
				saveContext.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.fromFile(new File(Environment
										.getExternalStorageDirectory()
										+ "/brasarex_images/"
										+ (String) msg.obj))));
				break;
			default:
				break;
			}
		};
	};
	
	/**
	 * PNG is lossless, so the quality value 100 is ignored; Base64 DEFAULT flags wrap the output
	 * into lines.
	 */
	public String bitmaptoString(Bitmap bitmap) {
		// 将Bitmap转换成字符串
		String string = null;
		ByteArrayOutputStream bStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
		byte[] bytes = bStream.toByteArray();
		string = Base64.encodeToString(bytes, Base64.DEFAULT);
		return string;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (intaces == this) {
			intaces = null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 161 from the region pickers is handled, so any other result leaves the
		// stored region unchanged. The name is shown in tv_dq, while the province and city values
		// are what confirmWithdrawals sends.
		if (resultCode == 161) {
			provincesTemp = data.getStringExtra("provinces");
			provincesNameTemp = data.getStringExtra("provincesName");
			citiesTemp = data.getStringExtra("cities");
			tv_dq.setText(provincesNameTemp);
			listaddressId = (ArrayList<Configure>) data.getSerializableExtra("listaddressId");
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private boolean isMoney;
	/**
	 * Reads number without a null check, so it may run only after account data has arrived.
	 */
	private void confirmWithdrawals() {

		sharedDB = SharedPreferencesDB.getInstance(context);
		// 支付密码
		String payPwd = sharedDB.getString("payPwd", "");
		// 姓名
		String name = number.getAccountName();
		// 收款账号
		String alipayAccount = number.getAccountNumber();
		// 提现金额
		String inputMoney = withdrawalsMoney.getText().toString().trim();

		// An empty field leaves inputMon at its previous value, but the empty-text check below
		// runs before inputMon is used.
		if (!inputMoney.equals("")) {
			try {
				inputMon = Float.parseFloat(inputMoney);
			} catch (NumberFormatException e) {
				ToastUtil.show(this, "请输入正确的金额");
				return;
			}
		}
		
		// The upper limit is getAllIncome, or 0 when that is null, in which case every positive
		// amount fails the maximum check.
		withdrawMoney = number.getAllIncome() == null ? 0 : Float.parseFloat(number.getAllIncome().toString());
		// Checks run in order: branch, then region, then amount. The first failing check shows its
		// toast and nothing is sent. Example: 30 with branch and region set shows the 50 minimum.
		if (TextUtils.isEmpty(number.getKhbank())&&TextUtils.isEmpty(et_khzh.getText().toString())) {
			ToastUtil.show(this, "请输入开户支行");
		} else if ((!TextUtils.isEmpty(number.getProvinceName()) && !TextUtils.isEmpty(number.getCityName()))
				|| (!TextUtils.isEmpty(provincesTemp) && !TextUtils.isEmpty(citiesTemp))) {
					if (inputMoney.equals("")) {
					ToastUtil.show(this, "提现金额不能为空");
					} else if (inputMon < 0) {
						ToastUtil.show(this, "输入的提现金额不能为负值");
					} else if (inputMon == 0) {
						ToastUtil.show(this, "输入的提现金额不能为0");
					} else if (inputMon < 50) {
						ToastUtil.show(this, "输入的提现金额最低50元起");
					} else if (inputMon > withdrawMoney) {
						ToastUtil.show(this, "输入的金额超过最大提现额度");
					} else if (!CheckMobileAndEmail.isMoney(inputMoney)) {//输入金额不符合要求
						ToastUtil.show(this, "请输入正确的金额");
					} else{
						
						// Both tasks get the same arguments and differ only in class. A stored
						// branch and region take precedence over the typed branch and the picker
						// values.
						if(submitType==1){
							try {
								String bankBranch;
								if (!TextUtils.isEmpty(number.getKhbank())) {
									bankBranch = number.getKhbank().toString();
								}else{
									bankBranch = et_khzh.getText().toString();
								}
								String province;
								String city;
								if (!TextUtils.isEmpty(number.getProvinceName())&&!TextUtils.isEmpty(number.getCityName())) {
									province = number.getProvinceName().toString();
									city = number.getCityName().toString();
								}else{
									province = provincesTemp;
									city = citiesTemp;
								}
								new WithdrawalsBankXsTask(this, handler, accountId,name,BankId, alipayAccount, inputMoney,
										"", ""+invoiceType, ""+expressId, "", province,
										city, bankBranch).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						}else{
							try {
								String bankBranch;
								if (!TextUtils.isEmpty(number.getKhbank())) {
									bankBranch = number.getKhbank().toString();
								}else{
									bankBranch = et_khzh.getText().toString();
								}
								String province;
								String city;
								if (!TextUtils.isEmpty(number.getProvinceName())&&!TextUtils.isEmpty(number.getCityName())) {
									province = number.getProvinceName().toString();
									city = number.getCityName().toString();
								}else{
									province = provincesTemp;
									city = citiesTemp;
								}
								new WithdrawalsBankTask(this, handler, accountId,name,BankId, alipayAccount, inputMoney,
										"", ""+invoiceType, ""+expressId, "", province,
										city, bankBranch).execute();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
					} 
		} else {
			ToastUtil.show(this, "请选择开户地区");
		}

	}

public void showinputPassdialog(Context context) {
		
		View view = getLayoutInflater().inflate(R.layout.change, null);
		// Sizes the dialog to 80% of the display width; its buttons open CorporateBanking or just
		// close the dialog.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.getWindow().setContentView(view);
		dialog.getWindow().setLayout((int) (width * 0.8),
				WindowManager.LayoutParams.WRAP_CONTENT);
		view.findViewById(R.id.btn_chang_provide).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MyAccountWithdrawalsTwo.this, CorporateBanking.class);
				startActivity(intent);
				dialog.dismiss();
			}
		});
		view.findViewById(R.id.btn_chang_dismiss).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/** 获取提现跳转金额信息 */
	private void txgetData() {
		try {
			// submitType is sent as text along with the account id; a failure to start the task is
			// only logged.
			new TxIsNewOldTask(this, accountId,
					"" + submitType, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This screen then closes and opens the withdrawal list.
	 */
	private void tOFragmentAccount() {
		// Sets the result before finish so the calling screen receives RESULT_OK.
		setResult(RESULT_OK);
		Intent intent = new Intent(this, MyAccountWithdrawalsList.class);
		startActivity(intent);
		finish();
	}

    /** 提示框，确认后关闭当前页面 */
    public void showinputPassdialogone() {
        View view = getLayoutInflater().inflate(R.layout.real_chaoe_two, null);
        Button btn_record = (Button) view.findViewById(R.id.btn_real_provide);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setWindowAnimations(R.style.mystyle1);
        // Neither back nor outside taps close it, so the button is the only way out, and pressing
        // it also finishes this screen.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        btn_record.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                finish();
            }
        });
    }
    
    
    /** 实名认证的dialog */
    public void showinputPassdialogNew() {
        View view = getLayoutInflater().inflate(R.layout.real_chaoe, null);
        Button btn_record = (Button) view.findViewById(R.id.btn_real_provide);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.getWindow().setWindowAnimations(R.style.mystyle1);
        // Cannot be dismissed by back or outside taps; the button opens RealNameAuth and closes
        // the dialog while this screen stays open.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        btn_record.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(MyAccountWithdrawalsTwo.this, RealNameAuth.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }
}
