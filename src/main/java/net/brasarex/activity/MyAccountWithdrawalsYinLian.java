/*
 * Runs a withdrawal form that sends the user's income to a bank card, asking for an amount, a
 * courier and a tracking number. onCreate reads accountId and submitType, and onResume starts an
 * ad task and TxIsNewOldTask, which report back through handler. When message 153 delivers a
 * CardNumber, initData fills in the account line, the bank id and the amount hint. While the user
 * types, the TextWatcher recomputes tax, fee and arrival labels. The confirm button validates the
 * input against the card and starts one of two withdrawal tasks, chosen by submitType. The static
 * fields intance and saveContext let the static dialog and image-save code reach the live
 * activity.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.CardNumber;
import net.brasarex.task.IsAdvertisingTask;
import net.brasarex.task.TxIsNewOldTask;
import net.brasarex.task.WithdrawalsBankTask;
import net.brasarex.task.WithdrawalsBankXsTask;
import net.brasarex.task.WithdrawalsReturnTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;

/**
 * 银联提现
 */
public class MyAccountWithdrawalsYinLian extends BaseActivity implements OnClickListener {

	private ImageView btnWithdrawalsBack;
	private Button btnComfirmWithdrawals;
	private TextView qy_name_acc;
	private EditText etName;
	private EditText etCard;
	/**
	 * Read from SharedPreferences in onCreate and again in txgetData; passed to every task that
	 * talks to the server.
	 */
	private String accountId;
	/**
	 * Card and income data; stays null until handler message 153 assigns it, and initData and
	 * confirmWithdrawals both read it.
	 */
	private CardNumber number;
	private Intent intent;
	/**
	 * Bank id sent with the withdrawal; comes from the card's bank type or from the BankList
	 * result in onActivityResult.
	 */
	private int BankId;
	private EditText et_beizhu;
	private String et_beizhu1;
	private EditText withdrawalsBankMoney;
	/**
	 * Card's total income parsed in confirmWithdrawals; an amount above it is refused.
	 */
	private float withdrawMoney;
	private String data;
	/**
	 * Parsed amount; only reassigned when the field is non-empty, but the empty check runs first,
	 * so a stale value is never judged.
	 */
	private float inputMon;
	private boolean isMoney;
	private SharedPreferencesDB sharedDB;
	private Context context;
	/**
	 * Intent extra, default 0. Value 1 selects WithdrawalsBankXsTask, a 2% fee with ll_sumtype
	 * shown, and no tax; any other value computes tax, uses a 0.5% fee and hides ll_sumtype.
	 */
	private int submitType;

	public static final int STATU_WITHDRAWALS_SUCCEED = 3;//提现到银行卡成功，支付宝提现成功
	/**
	 * Confirmed courier, 1 to 8; 0 means none was chosen, and confirmWithdrawals refuses it.
	 */
	private int expressId;
	/**
	 * Amount as parsed by the watcher; 0 for empty or unparsable input.
	 */
	private float inputMoney1;
	private TextView tvSxf;
	/**
	 * Fee from the watcher, after its floor or clamp is applied.
	 */
	private double tvSxfvalue;
	private TextView tvGs;
	/**
	 * Raw tax from the bracket formula; it is only assigned when submitType is not 1, so for type
	 * 1 it stays 0.
	 */
	private double tvGsvalue;
	private TextView tvListWithdrawals;
	private FrameLayout frameLayout;
	private LinearLayout tv_invoice_information;
	private TextView kuaidi_types;
	private String kuaidi;
	/**
	 * Pending choice inside the courier dialog; copied to expressId only on confirm and reset to 0
	 * on dismiss.
	 */
	private int exId;
	private TextView tv_modify;
	private TextView tv_dzmone;
	private TextView tv_sxfts;
	/**
	 * tvGsvalue rounded to two places; the fee is computed from this rounded value.
	 */
	private double tvGsvalue1;
	/**
	 * Current activity, used by the static showExampleDialog3 for dip2px; onDestroy clears it only
	 * while it still points to this instance.
	 */
	public static MyAccountWithdrawalsYinLian intance = null;
	/**
	 * Set in onClick before the example dialog opens, then read by saveImageView's worker thread.
	 */
	private static Bitmap invoiceBitmap;
	private Boolean isBankWithdrawls = false;
	/**
	 * Request code for BankList; onActivityResult reacts only to it.
	 */
	public static final int REQUSET = 111;
	/**
	 * Only this result code from BankList updates BankId.
	 */
	public static final int RES_CL = 0x7B;
	/**
	 * Added to the typed amount before the tax bracket is chosen; starts at 0.
	 */
	private Float allWithdrawMoney = 0.0f;//所有金额
	/**
	 * Subtracted from the bracket tax; starts at 0.
	 */
	private Float allRevenueMoney = 0.0f;//所有金额
	/**
	 * Context for the static save code and mhandler; null once the activity is destroyed.
	 */
	private static Context saveContext;
	private String bindPrompt;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because findViewById resolves against it.
		setContentView(R.layout.activity_withdrawals_yinlian);
		// Set before any dialog can open, since showExampleDialog3 measures with it.
		intance = this;
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		expressId = 0;
		exId = 0;
		accountId = SharedPreferencesDB.getInstance(this).getString(
				"accountId", "");
		// saveContext is the context used by the static save method and mhandler.
		saveContext=this;
		// Read here, before onResume attaches the watcher, so the fee and tax logic always sees
		// the final value.
		submitType = getIntent().getIntExtra("submitType", 0);
		// initView must run first because initListener uses the views it finds.
		initView();
		initListener();

	}

	/**
	 * @category 获取提现列表信息
	 */
	private void txgetData() {
		try {
			// Re-read on each call so the current stored account is sent; the task reports through
			// handler.
			accountId = SharedPreferencesDB.getInstance(context).getString(
					"accountId", "");
			// submitType is sent as text, so 1 becomes "1".
			new TxIsNewOldTask(this, accountId, submitType + "", handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * @category 获取提现金额配置信息
	 */
	private void getData() {
		int configeType = 124;
		try {
			// Results come back on handler; exceptions from creating or starting the task are only
			// printed.
			new WithdrawalsReturnTask(this, handler, accountId, configeType).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	    // 使EditText不可编辑
		public static void setEditTextReadOnly(TextView view, boolean isFalse) {
			// Only EditText is affected; other TextViews are left as they are. Passing false makes
			// the field read-only, and true makes it editable again.
			if (view instanceof EditText) {
				view.setCursorVisible(isFalse);
				view.setFocusable(isFalse);
				view.setFocusableInTouchMode(isFalse);
		}
	}
	private void initView() {
		btnWithdrawalsBack = (ImageView) findViewById(R.id.btn_withdrawals_back);
		frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
		tvListWithdrawals = (TextView) findViewById(R.id.tv_list_withdrawals);
		etName = (EditText) findViewById(R.id.et_name);
		qy_name_acc = (TextView) findViewById(R.id.qy_name_acc);
		et_beizhu = (EditText) findViewById(R.id.et_beizhu);
		tv_dzmone = (TextView) findViewById(R.id.tv_dzmone);
		withdrawalsBankMoney = (EditText) findViewById(R.id.withdrawals_bank_money);
		btnComfirmWithdrawals = (Button) findViewById(R.id.btn_comfirm_withdrawals);
		tvSxf = (TextView) findViewById(R.id.tv_sxf);
		tvGs = (TextView) findViewById(R.id.tv_gs);
		kuaidi_types = (TextView) findViewById(R.id.kuaidi_types);
		tv_invoice_information = (LinearLayout) findViewById(R.id.tv_invoice_information);
		// Only these two views get listeners here; the other buttons are wired in initListener.
		kuaidi_types.setOnClickListener(this);
		tv_invoice_information.setOnClickListener(this);

	}

	public void showinputPassdialog(final Context context) {
		// Inflated with no parent, so the size comes from setLayout below.
		View view = getLayoutInflater().inflate(R.layout.change,
				null);
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.create();
		// show() comes first, because the content view and layout are applied to the window it
		// creates.
		dialog.show();
		dialog.getWindow().setContentView(view);
		// The dialog is 80% of the screen width, so 1080 px gives 864 px.
		int width = this.getWindowManager().getDefaultDisplay().getWidth();
		dialog.getWindow().setLayout((int) (0.8 * width),
				LayoutParams.WRAP_CONTENT);
		// The confirm button opens AlipayiDentityBindingtwo and closes the dialog; the other
		// button only closes it.
		view.findViewById(R.id.btn_chang_provide).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MyAccountWithdrawalsYinLian.this,
								AlipayiDentityBindingtwo.class);
						startActivity(intent);
						dialog.dismiss();
					}
				});
		view.findViewById(R.id.btn_chang_dismiss).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// A fresh ad check runs on every resume; a failure to start it is printed and the data
			// fetch still goes ahead.
			new IsAdvertisingTask(this,handler).execute();
		}catch (Exception e){
			e.printStackTrace();
		}
		txgetData();
		// The watcher is attached only after onCreate has read submitType.
		withdrawalsBankMoney.addTextChangedListener(watcher);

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

	private void initData() {
		// Shows the account name, then the account number as returned by
		// StringToStarUtils.setStar.
		qy_name_acc.setText(number.getAccountName() + " / "
				+ StringToStarUtils.setStar(number.getAccountNumber()));
		// When the bank type is null, BankId keeps its earlier value.
		if (number.getBankType() != null) {
			BankId = number.getBankType();
		}
		withdrawalsBankMoney.getText().toString().trim();
		// The hint is replaced only while the field is empty, so typed text is kept. The total
		// income is parsed as a float, so an income of "1234.50" shows as 1234.5.
		if(withdrawalsBankMoney.getText().toString().equals("")){
			withdrawalsBankMoney.setHint("最低50元起,您现有" + Float.parseFloat(
					number.getAllIncome().toString())+ "元");
		}

	}

	@Override
	public void onClick(final View v) {
			// Dispatches on view id; ids with no listener set in this class never reach here
			// through the wiring shown.
			switch (v.getId()) {
			case R.id.tv_list_withdrawals: {
				showinputPassdialog(this);
			}
				break;
			case R.id.btn_withdrawals_back: {
				finish();
			}
				break;

			case R.id.btn_comfirm_withdrawals: {
				// A NumberFormatException from parsing the amount or income shows the bad-amount
				// toast; any other exception shows the generic failure toast.
				try {
					confirmWithdrawals();
				} catch (NumberFormatException e) {
					e.printStackTrace();
					ToastUtil.show(this, "请输入正确的金额");
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtil.show(this, "网络加载失败");
				}
			}
				break;

			case R.id.et_bank: {
				// The chosen bank returns through onActivityResult with REQUSET.
				intent = new Intent(this, BankList.class);
				startActivityForResult(intent, REQUSET);
			}
				break;
			case R.id.tv_invoice_information: {//查看实例
				// Decoded before the dialog opens so the save action has a bitmap to write.
				invoiceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_invoice_datail);
				showExampleDialog3(this, R.drawable.icon_invoice_datail);

			}
				break;
			case R.id.kuaidi_types: {//快递
				showExampleDialog4(this);
			}
			break;
			case R.id.tv_yinlin_close: {
				Intent avoidPasswordIntent = new Intent(this, AvoidPasswordActivity.class);
				// When number is null or the switch is -1, a toast is shown but the activity still
				// starts, with no extras.
				if(number!=null){
					if (number.getFreePasswordSwitch() != -1) {
						// Switch 0 sends only the switch; any other value also sends the amount as
						// a string.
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
				}else {
					ToastUtil.show(this, "网络加载失败");
				}

				startActivity(avoidPasswordIntent);
			}
			break;
			case R.id.tv_isyinlin_password: {//设置提现密码

				Intent intentpaw = new Intent(this, SettingWithdrawlsPasswd.class);
				startActivity(intentpaw);
			}
				break;
				default:
					break;
			}

	}

	//快递
	private void showExampleDialog4(final Activity context) {
		// Single-choice courier picker with eight rows. A row tap records its name in kuaidi and
		// its index, 1 to 8, in exId, and marks only its own image as checked. Confirm copies the
		// pending choice into expressId and the label, and dismissal clears the pending choice.
		LayoutInflater inflater = context.getLayoutInflater();
		View view = inflater.inflate(R.layout.kuaidi_popwin, null);
		final LinearLayout btn1 = (LinearLayout) view.findViewById(R.id.btn1);
		final LinearLayout btn2 = (LinearLayout) view.findViewById(R.id.btn2);
		final LinearLayout btn3 = (LinearLayout) view.findViewById(R.id.btn3);
		final LinearLayout btn4 = (LinearLayout) view.findViewById(R.id.btn4);
		final LinearLayout btn5 = (LinearLayout) view.findViewById(R.id.btn5);
		final LinearLayout btn6 = (LinearLayout) view.findViewById(R.id.btn6);
		final LinearLayout btn7 = (LinearLayout) view.findViewById(R.id.btn7);
		final LinearLayout btn8 = (LinearLayout) view.findViewById(R.id.btn8);

		final ImageView imv_se8 = (ImageView) view.findViewById(R.id.imv_se8);
		final ImageView imv_se7 = (ImageView) view.findViewById(R.id.imv_se7);
		final ImageView imv_se6 = (ImageView) view.findViewById(R.id.imv_se6);
		final ImageView imv_se5 = (ImageView) view.findViewById(R.id.imv_se5);
		final ImageView imv_se4 = (ImageView) view.findViewById(R.id.imv_se4);
		final ImageView imv_se3 = (ImageView) view.findViewById(R.id.imv_se3);
		final ImageView imv_se2 = (ImageView) view.findViewById(R.id.imv_se2);
		final ImageView imv_se1 = (ImageView) view.findViewById(R.id.imv_se1);

		Button btn_sumbit = (Button) view.findViewById(R.id.btn_sumbit);
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		// 注意：要在dialog.show()的后面
		dialog.getWindow().setContentView(view);

		// Every row listener follows this pattern: the first row gives exId 1, and so on up to 8
		// for the last.
		btn1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				kuaidi = "顺丰";
				imv_se1.setBackgroundResource(R.drawable.rec_checked1);
				imv_se2.setBackgroundResource(R.drawable.rec_normal1);
				imv_se3.setBackgroundResource(R.drawable.rec_normal1);
				imv_se4.setBackgroundResource(R.drawable.rec_normal1);
				imv_se5.setBackgroundResource(R.drawable.rec_normal1);
				imv_se6.setBackgroundResource(R.drawable.rec_normal1);
				imv_se7.setBackgroundResource(R.drawable.rec_normal1);
				imv_se8.setBackgroundResource(R.drawable.rec_normal1);
				exId = 1;
			}
		});
		btn2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				kuaidi = "申通";
				imv_se1.setBackgroundResource(R.drawable.rec_normal1);
				imv_se2.setBackgroundResource(R.drawable.rec_checked1);
				imv_se3.setBackgroundResource(R.drawable.rec_normal1);
				imv_se4.setBackgroundResource(R.drawable.rec_normal1);
				imv_se5.setBackgroundResource(R.drawable.rec_normal1);
				imv_se6.setBackgroundResource(R.drawable.rec_normal1);
				imv_se7.setBackgroundResource(R.drawable.rec_normal1);
				imv_se8.setBackgroundResource(R.drawable.rec_normal1);
				exId = 2;
			}
		});
		btn3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				kuaidi = "圆通";
				imv_se1.setBackgroundResource(R.drawable.rec_normal1);
				imv_se2.setBackgroundResource(R.drawable.rec_normal1);
				imv_se3.setBackgroundResource(R.drawable.rec_checked1);
				imv_se4.setBackgroundResource(R.drawable.rec_normal1);
				imv_se5.setBackgroundResource(R.drawable.rec_normal1);
				imv_se6.setBackgroundResource(R.drawable.rec_normal1);
				imv_se7.setBackgroundResource(R.drawable.rec_normal1);
				imv_se8.setBackgroundResource(R.drawable.rec_normal1);
				exId = 3;
			}
		});
		btn4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				kuaidi = "EMS";
				imv_se1.setBackgroundResource(R.drawable.rec_normal1);
				imv_se2.setBackgroundResource(R.drawable.rec_normal1);
				imv_se3.setBackgroundResource(R.drawable.rec_normal1);
				imv_se4.setBackgroundResource(R.drawable.rec_checked1);
				imv_se5.setBackgroundResource(R.drawable.rec_normal1);
				imv_se6.setBackgroundResource(R.drawable.rec_normal1);
				imv_se7.setBackgroundResource(R.drawable.rec_normal1);
				imv_se8.setBackgroundResource(R.drawable.rec_normal1);
				exId = 4;
			}
		});

		btn5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				kuaidi = "天天";
				imv_se1.setBackgroundResource(R.drawable.rec_normal1);
				imv_se2.setBackgroundResource(R.drawable.rec_normal1);
				imv_se3.setBackgroundResource(R.drawable.rec_normal1);
				imv_se4.setBackgroundResource(R.drawable.rec_normal1);
				imv_se5.setBackgroundResource(R.drawable.rec_checked1);
				imv_se6.setBackgroundResource(R.drawable.rec_normal1);
				imv_se7.setBackgroundResource(R.drawable.rec_normal1);
				imv_se8.setBackgroundResource(R.drawable.rec_normal1);
				exId = 5;
			}
		});
		btn6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				kuaidi = "中通";
				imv_se1.setBackgroundResource(R.drawable.rec_normal1);
				imv_se2.setBackgroundResource(R.drawable.rec_normal1);
				imv_se3.setBackgroundResource(R.drawable.rec_normal1);
				imv_se4.setBackgroundResource(R.drawable.rec_normal1);
				imv_se5.setBackgroundResource(R.drawable.rec_normal1);
				imv_se6.setBackgroundResource(R.drawable.rec_checked1);
				imv_se7.setBackgroundResource(R.drawable.rec_normal1);
				imv_se8.setBackgroundResource(R.drawable.rec_normal1);
				exId = 6;
			}
		});
		btn7.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				kuaidi = "国通";
				imv_se1.setBackgroundResource(R.drawable.rec_normal1);
				imv_se2.setBackgroundResource(R.drawable.rec_normal1);
				imv_se3.setBackgroundResource(R.drawable.rec_normal1);
				imv_se4.setBackgroundResource(R.drawable.rec_normal1);
				imv_se5.setBackgroundResource(R.drawable.rec_normal1);
				imv_se6.setBackgroundResource(R.drawable.rec_normal1);
				imv_se7.setBackgroundResource(R.drawable.rec_checked1);
				imv_se8.setBackgroundResource(R.drawable.rec_normal1);
				exId = 7;
			}
		});

		btn8.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				kuaidi = "其他";
				imv_se1.setBackgroundResource(R.drawable.rec_normal1);
				imv_se2.setBackgroundResource(R.drawable.rec_normal1);
				imv_se3.setBackgroundResource(R.drawable.rec_normal1);
				imv_se4.setBackgroundResource(R.drawable.rec_normal1);
				imv_se5.setBackgroundResource(R.drawable.rec_normal1);
				imv_se6.setBackgroundResource(R.drawable.rec_normal1);
				imv_se7.setBackgroundResource(R.drawable.rec_normal1);
				imv_se8.setBackgroundResource(R.drawable.rec_checked1);
				exId = 8;
			}
		});

		// 点 击 确 定 按 钮
		btn_sumbit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Confirming with nothing tapped falls back to the first courier, id 1.
				if (TextUtils.isEmpty(kuaidi)) {
					kuaidi_types.setText("顺丰");
					expressId = 1;
				} else {
					kuaidi_types.setText(kuaidi);
					expressId = exId;
				}

				// Dismissing fires the listener below after expressId has been copied, so the
				// confirmed choice survives the reset.
				dialog.dismiss();
			}
		});

		// 监听dialog消失的 时间
		dialog.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface arg0) {
				// Reopening the picker starts with no pending choice, while the label and
				// expressId keep the last confirmed courier.
				kuaidi = "";
				exId = 0;
			}
		});
	}



	public static void showExampleDialog3(Activity context, int resId) {
		// Shows the fixed example invoice image in a near full-screen dialog. Tapping the image or
		// the acknowledge text closes it, and the save text starts saveImageView, then closes it.
		LayoutInflater inflater = context.getLayoutInflater();
		View view = inflater.inflate(R.layout.imageviews3, null);
		ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
		TextView sv_pic = (TextView) view.findViewById(R.id.sv_pic);
		TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
		iv_image.setImageResource(
				R.drawable.icon_invoice_datail);
		final AlertDialog dialog = new AlertDialog.Builder(context)
				.create();
		DisplayMetrics metric = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels;
		int height = metric.heightPixels;
		float density = metric.density;
		int densityDpi = metric.densityDpi;
		dialog.show();
		dialog.getWindow().setContentView(view);

		// The dialog is the screen width less 20 dp and the height less 100 dp, converted through
		// intance, so intance must still be set.
		dialog.getWindow().setLayout((width - UiUtil.dip2px(intance, 20)),
				(height - UiUtil.dip2px(intance, 100)));
		iv_image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		sv_pic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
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
	public static void saveImageView() {
		// The save runs on a worker thread, and mhandler is passed so the result can return to the
		// main thread.
		new Thread(){
			@Override
			public void run() {
				try {
					SaveImagesUtil.saveImageToGallery(saveContext,invoiceBitmap,mhandler);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
	/**
	 * Case 6 expects msg.obj to be the saved file name under brasarex_images in external storage.
	 */
	static Handler mhandler = new Handler() {

		@Override
		@SuppressLint("NewApi")
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
				case 6:
					// A destroyed activity has cleared saveContext, so nothing is inserted or
					// shown.
					if (saveContext == null) {
						break;
					}
					// 其次把文件插入到系统图库
					try {
						// The file is read from brasarex_images under external storage, and the
						// name from msg.obj is also used as the gallery title.
						MediaStore.Images.Media.insertImage(saveContext.getContentResolver(), Environment.getExternalStorageDirectory()+"/brasarex_images/"+(String) msg.obj,
								(String) msg.obj, null);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
					// 最后通知图库更新
					saveContext.sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.fromFile(new File(Environment.getExternalStorageDirectory()+"/brasarex_images/"+ (String) msg.obj))));
					// isDestroyed needs API 17, which is why NewApi is suppressed. The cast holds
					// because saveContext is always set to this activity in onCreate.
					if (!((Activity) saveContext).isDestroyed()) {
						ToastUtil.show(saveContext, "保存成功");
					}
					break;

			}
		}
	};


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
			// The field is read directly; its text is the same as s.
			String inputMoney0 = withdrawalsBankMoney.getText().toString().trim();
			// Matching the hint text as well as empty text treats either as an amount of 0.
			if(inputMoney0.equals("最低50元起")||inputMoney0.equals("")){
				inputMoney1 = 0;
			}else {
				try {
					// BigDecimal parses exact text, so "100.5" gives 100.5; bad text gives 0 and
					// clears inputMoney0, so the arrival label shows 0.0.
					inputMoney1 = new BigDecimal(inputMoney0).floatValue();
				} catch (NumberFormatException e) {
					inputMoney1 = 0;
					inputMoney0 = "";
				}
			}

			//取个税
			if (submitType != 1) {
				// Brackets use the typed amount plus allWithdrawMoney. At 1000 the tax is
				// (1000-800)*0.2 = 40; at 5000 it is 5000*0.8*0.2 = 800; at 30000 it is
				// 24000*0.3-2000 = 5200; at 60000 it is 48000*0.4-7000 = 12200. allRevenueMoney is
				// subtracted in each bracket above 800.
				Float   allWithdrawMoney1 = inputMoney1 + allWithdrawMoney;
				if (allWithdrawMoney1 <= 800) {
					tvGsvalue = 0;
				} else if (allWithdrawMoney1 > 800 && allWithdrawMoney1 <= 4000) {
					tvGsvalue = (allWithdrawMoney1 - 800) * 0.2 - allRevenueMoney;
				} else if (allWithdrawMoney1 > 4000 && allWithdrawMoney1 <= 20000) {
					tvGsvalue = (allWithdrawMoney1*0.8) * 0.2 - allRevenueMoney;
				} else if (allWithdrawMoney1 > 20000 && allWithdrawMoney1 <= 50000) {
					tvGsvalue = (allWithdrawMoney1*0.8) * 0.3 - 2000 - allRevenueMoney;
				} else if (allWithdrawMoney1 > 50000) {
					tvGsvalue = (allWithdrawMoney1*0.8) * 0.4 - 7000 - allRevenueMoney;
				}
			}
			BigDecimal b2 = new BigDecimal(tvGsvalue);
			// Rounded half-up to two places, so 40.005 becomes 40.01.
			tvGsvalue1 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			//取手续费
			if (submitType == 1) {
				// 2% of amount less tax, with a floor of 2: 500 gives 10, and 50 gives 1, which is
				// raised to 2.
				tvSxfvalue = (inputMoney1-tvGsvalue1) * 0.02;//手续费
				if(tvSxfvalue<=2){
					tvSxfvalue = 2;
				}
				findViewById(R.id.ll_sumtype).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.ll_sumtype).setVisibility(View.GONE);
				// 0.5% of amount less tax, clamped to 1 through 25. 100 gives 0.5, raised to 1;
				// 1000 with tax 40 gives 4.8; 10000 with tax 1600 gives 42, capped at 25.
				tvSxfvalue = (inputMoney1-tvGsvalue1) * 0.005;
				if (tvSxfvalue <= 1) {
					tvSxfvalue = 1.0;
				} else if (tvSxfvalue >= 1 && tvSxfvalue <= 25) {
					tvSxfvalue = (inputMoney1-tvGsvalue1) * 0.005;
				} else if (tvSxfvalue > 25) {
					tvSxfvalue = 25.0;
				}
			}

			// The tax label shows the tax when it is positive, and 0.0 otherwise.
			if (tvGsvalue > 0) {
				tvGs.setText("个税：" + tvGsvalue + "" + "元");
			} else {
				tvGs.setText("个税：0.0元");
			}
			//手续费保留两位小数
			BigDecimal b1 = new BigDecimal(tvSxfvalue);
			double b11 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			tvSxf.setText("手续费：" + b11 + "" + "元");

			// The arrival label shows the typed amount itself, rounded half-up to two places, so
			// "100.456" shows 100.46.
			if (!TextUtils.isEmpty(inputMoney0)) {
				BigDecimal b3 = new BigDecimal(inputMoney0);
				double b33 = b3.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				tv_dzmone.setText("到账金额：" + b33 + "元");
			} else {
				tv_dzmone.setText("到账金额：" + "0.0元");
			}

		}

	};


	/**
	 * 提交提现申请
	 *
	 * @throws Exception
	 */

	private void confirmWithdrawals()throws Exception{

		// 获取支付密码
		sharedDB = SharedPreferencesDB.getInstance(context);
		sharedDB.getString("payPwd", "");
		// Name and account number come from the card loaded by message 153.
		final String name = number.getAccountName();
		final String alipayAccount = number.getAccountNumber();
		// The raw, untrimmed text is what gets parsed, validated and sent.
		final String inputMoney = withdrawalsBankMoney.getText().toString();

		et_beizhu1 = et_beizhu.getText().toString().trim();
		if (!inputMoney.equals("")) {
			// Float.parseFloat throws NumberFormatException on text such as "abc", and onClick
			// turns that into a toast.
			inputMon = Float.parseFloat(inputMoney);
		}
		withdrawMoney = Float.parseFloat(number.getAllIncome().toString());
		// Rules run in order and only the first failure is shown: empty, negative, zero, below 50,
		// above income, isMoney format, no courier, no tracking number. For example, "30" with
		// income 100 stops at the below-50 rule.
		if (TextUtils.isEmpty(inputMoney)) {
			ToastUtil.show(this, "提现金额不能为空");
		} else if (inputMon < 0) {
			ToastUtil.show(this, "输入的提现金额不能为负值");
		} else if (inputMon == 0) {
			ToastUtil.show(this, "输入的提现金额不能为0");
		} else if (inputMon < 50) {
			ToastUtil.show(this, "输入的提现金额最低50元起");
		} else if ((inputMon > withdrawMoney)) {
			ToastUtil.show(this, "输入的金额超过最大提现额度");
		} else if (!CheckMobileAndEmail.isMoney(inputMoney)) {
			ToastUtil.show(this, "请输入正确的金额");
		}
		else if (expressId == 0) {
			ToastUtil.show(this, "请选择快递");
		} else if (et_beizhu1.equals("")) {
			ToastUtil.show(this, "请输入快递单号");
		}else{

			// Both tasks get the same arguments: the amount as typed, expressId as text and the
			// tracking number from et_beizhu.
			if (submitType == 1) {
				new WithdrawalsBankXsTask(this, handler, accountId,
						name, BankId, alipayAccount, inputMoney, "",
						"1", expressId + "", et_beizhu1,"","","").execute();
			} else {
				new WithdrawalsBankTask(this, handler, accountId,
						name, BankId, alipayAccount, inputMoney, "",
						"1", expressId + "", et_beizhu1,"","","").execute();
			}
		}
	}

	/**
	 * 在消息处理方法中根据消息的内容进行相关的操作
	 */
	@SuppressWarnings("ResultOfMethodCallIgnored")
	private  Handler  handler  =  new  Handler(new Handler.Callback() {
		// Returning false lets Handler's own handleMessage run after this callback.
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {

				case 71:
					// A null prompt shows nothing; otherwise confirming the dialog opens
					// BindingBankCard.
					bindPrompt = (String) msg.obj;
					if (bindPrompt!= null) {
						DialogUtil.createDialog(MyAccountWithdrawalsYinLian.this, -1, "温馨提示", bindPrompt, "确定", "取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent intent = new Intent(MyAccountWithdrawalsYinLian.this, BindingBankCard.class);
										startActivity(intent);
									}
								}, null);
					}
					break;
				case  86:
					// Hides the ad area, guarded against a null frame.
					if(frameLayout!=null){
						frameLayout.setVisibility(View.GONE);
					}
					break;

				case 85://是否有广告条
					frameLayout.setVisibility(View.VISIBLE);
					// msg.obj+"" turns a null object into the text "null".
					ViewUits.showAdView(MyAccountWithdrawalsYinLian.this,frameLayout,null,msg.obj+"");
					break;

				case  STATU_WITHDRAWALS_SUCCEED:{
					data =   (String) msg.obj;

					// A successful withdrawal leaves the form for the withdrawal list.
					tOFragmentAccount();
				}

				break;

				case 153: {
					number = (CardNumber) msg.obj;
					// The card must be stored before initData runs, since initData reads it.
					initData();
				}
				break;

				default:
					break;
			}
			return false;
		}
	});

	private void tOFragmentAccount() {
		Intent intent = new Intent(MyAccountWithdrawalsYinLian.this,MyAccountWithdrawalsList.class);
		startActivity(intent);
		// The form is finished, so Back from the list does not return to it.
		finish();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The statics are cleared only when they still point to this instance, so a newer instance
		// keeps its references.
		if (intance == this) {
			intance = null;
		}
		if (saveContext == this) {
			saveContext = null;
		}
	}

	@SuppressWarnings("ResultOfMethodCallIgnored")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case REQUSET:
				if (resultCode == RES_CL) {
					data.getStringExtra("BANK_NAME");
					// If BANK_ID is absent, BankId becomes 1.
					BankId = data.getIntExtra("BANK_ID",1);//获取银行卡id
				}

				break;

		}
	}

}
