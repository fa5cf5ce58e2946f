/*
 * Collects company bank-account details (holder name, card number, bank, tax number, contact
 * phone, address) plus an SMS code and submits them through TxAddOrUpdateBankCardTask. onCreate
 * reads accountId from SharedPreferencesDB and starts TxIsNewOldTaskTwo, whose what 150 reply
 * prefills the form and the phone number that receives the code. The bank is picked in BankList
 * through startActivityForResult, which returns its name and id. A single handler takes every task
 * reply, and a single Timer drives the code-button countdown until onDestroy cancels it.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.entity.CardNumber;
import net.brasarex.task.FindWithdrawlszfbRequestCodeTask;
import net.brasarex.task.TxAddOrUpdateBankCardTask;
import net.brasarex.task.TxIsNewOldTaskTwo;
import net.brasarex.task.txGetPhoneNumberTake;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;

public class CorporateBanking extends BaseActivity implements View.OnClickListener{
	private ClearEditText alipay_name;
	private Button btn_identify,btn_next;
	private ImageView btn_back;
	private ClearEditText edit_identify;
	private CardNumber cardNumber;
	private String accountId;
	private ClearEditText alipay_account;
	private TextView bank_account_type,tv_number;
	/**
	 * Shared by every countdown; each scheduled task cancels itself at zero, and onDestroy cancels
	 * the timer as a whole.
	 */
	private Timer timer = new Timer();
	/**
	 * Phone that receives the code and is sent on save; only the what 65 and 150 replies set it,
	 * and the user never types it.
	 */
	private String phone;
	public static final int REQUSET = 111;
	/**
	 * Bank id sent on save; it stays 0 until a prefill or a BankList pick sets it.
	 */
	private int BankId = 0;
	private ClearEditText et_gssw,et_gsphone,et_gsdizhi;//公司税务等等
	/**
	 * Result code BankList must return for onActivityResult to accept the pick.
	 */
	public static final int RES_CL = 123;
	/**
	 * Countdown value, reset to 61 so that the first tick shows 60.
	 */
	private int seconds = 61;
	private Intent intent;
	private Context context;
	/**
	 * Static, so the value from the latest launch is the one passed on to
	 * MyAccountWithdrawalsYinLian.
	 */
	public static int submitType;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.corporate_banking);
		submitType = getIntent().getIntExtra("submitType",0);
		// ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.
				LayoutParams.SOFT_INPUT_ADJUST_PAN);
		context=this;
		accountId = SharedPreferencesDB.getInstance(context).getString("accountId","");
		initView();
		txgetData();
	}

	/*初始化界面*/
	private void initView() {
		alipay_name = (ClearEditText) findViewById(R.id.alipay_name);
		et_gssw = (ClearEditText) findViewById(R.id.et_gssw);
		et_gsphone = (ClearEditText) findViewById(R.id.et_gsphone);
		et_gsdizhi = (ClearEditText) findViewById(R.id.et_gsdizhi);
        alipay_account = (ClearEditText) findViewById(R.id.alipay_account);
        btn_identify = (Button) findViewById(R.id.btn_identify);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        btn_next = (Button) findViewById(R.id.btn_next);
        edit_identify = (ClearEditText) findViewById(R.id.edit_identify);
        bank_account_type = (TextView) findViewById(R.id.bank_account_type);
        tv_number = (TextView) findViewById(R.id.tv_number);
        btn_identify.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        bank_account_type.setOnClickListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	private Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 789:/*验证码发送成功*/
				// After onDestroy the timer is cancelled, and scheduling on a cancelled Timer
				// throws IllegalStateException, so scheduling is skipped.
				if (isDestroyed()) {
					break;
				}
				seconds = 61;
				// Delay 0 and period 1000 make the first tick run at once and then once per
				// second; ticks touch views only through runOnUiThread in updateSeconds.
				timer.schedule(new TimerTask() {  
					public void run() {  
						updateSeconds(this);
					}  
				}, 0, 1000);
				break;
			case 879:
				// Re-enables the code button so that another code can be requested.
				btn_identify.setEnabled(true);
				break;
			case 66://更改
				// Opens the withdrawal screen with the same submitType and finishes this one.
				cardNumber=(CardNumber)msg.obj;
				Intent intent=new Intent(CorporateBanking.this, MyAccountWithdrawalsYinLian.class);
				intent.putExtra("submitType",submitType);
				startActivity(intent);
				finish();
				break;
			case 65://获取手机
				phone = (String) msg.obj;
				tv_number.setText(StringToStarUtils.setStar(phone));
				break;
			case 12:
				btn_identify.setEnabled(true);
				break;
			// Unlike 789, this case also disables the code button itself before counting down.
			case 13:
				if (isDestroyed()) {
					break;
				}
				btn_identify.setEnabled(false);
				seconds = 61;
				timer.schedule(new TimerTask() {  
					public void run() {  
						updateSeconds(this);
					}  
				}, 0, 1000);
				break;
			case 150://综合返回
				// Each field is overwritten only when the reply holds a non-empty value, so empty
				// values keep whatever is on screen.
				if(msg.obj!=null){
					cardNumber = (CardNumber) msg.obj;
					if(!TextUtils.isEmpty(cardNumber.getTelphone())){
						phone = cardNumber.getTelphone();//手机号码
						tv_number.setText(StringToStarUtils.setStar(phone));
					}
					if(!TextUtils.isEmpty(cardNumber.getIndentityName())){
						alipay_name.setText(cardNumber.getIndentityName());//姓名
					}
					if(!TextUtils.isEmpty(cardNumber.getTaxNumber())){
						et_gssw.setText(cardNumber.getTaxNumber());//税务
					}
					if(!TextUtils.isEmpty(cardNumber.getTelContact())){
						et_gsphone.setText(cardNumber.getTelContact());//税电话
					}
					if(!TextUtils.isEmpty(cardNumber.getCompanyAddr())){
						et_gsdizhi.setText(cardNumber.getCompanyAddr());//税地址
					}
					if(!TextUtils.isEmpty(cardNumber.getAccountNumber())){
						alipay_account.setText(cardNumber.getAccountNumber());//银行卡号
					}
					if(!TextUtils.isEmpty(cardNumber.getBankAddress())){
						bank_account_type.setText(cardNumber.getBankAddress());//银行类型
					}
					// Adopts the reply's bank type whenever it is present and BankId is not
					// negative.
					if(cardNumber.getBankType() != null && BankId >= 0){
						BankId=cardNumber.getBankType();//银行类型Id
					}
				}
				break;
			default:
				break;
			}
			return false;
		}
	});
	
	/*获取验证信息*/ 
	private void txgetData(){
		try {
			new TxIsNewOldTaskTwo(this,accountId,"0",handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*请求验证码*/
	private void requestCode(String accountId,String phone) throws Exception{
		new FindWithdrawlszfbRequestCodeTask(CorporateBanking.this, phone, "4", handler).execute();
	}

	/**
	 * Runs on the timer thread once per second; starting from 61, the first tick shows 60 and the
	 * 61st shows 0, and the 62nd finds zero, restores the label, cancels its own task and
	 * re-enables the button.
	 */
	protected void updateSeconds(final TimerTask task) {
		this.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				if (seconds == 0) {
					btn_identify.setText(R.string.btn_get_identify);
					task.cancel();
					btn_identify.setEnabled(true);
				} else {
					btn_identify.setText(--seconds + getString(R.string.btn_seconds));
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == REQUSET && resultCode == RES_CL){
			String BankIdSet = data.getStringExtra("BANK_NAME");
			// Falls back to id 1 when BankList omits BANK_ID.
			BankId = data.getIntExtra("BANK_ID",1);
			bank_account_type.setText(BankIdSet);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_identify:
				try {
					// The button is disabled before the request so repeated taps send only one
					// code; replies or the end of the countdown enable it again.
					if(TextUtils.isEmpty(phone)){
						ToastUtil.show(this, "手机号码不能为空!");
					}else if(!CheckMobileAndEmail.isMobileNO(phone)){
						ToastUtil.show(this, "手机号码位数填写错误!");
					}else{
						btn_identify.setEnabled(false);
						requestCode(accountId,phone);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.btn_next:
				String name = alipay_name.getText().toString().trim();             //姓名
				String account = alipay_account.getText().toString().trim();       //银行卡号
				String identify = edit_identify.getText().toString().trim();       //验证码
				String banktype = bank_account_type.getText().toString().trim();   //银行卡类型
				String tax = et_gssw.getText().toString().trim();				    //公司税务
				String telContact = et_gsphone.getText().toString().trim();		    //公司电话
				String addr = et_gsdizhi.getText().toString().trim();				//公司地址
				// Only the first failing check is toasted; the card number must be 16 to 21
				// characters, so 15 digits fail and 19 pass, and the code is only checked for
				// being non-empty, last of all.
				if (TextUtils.isEmpty(name)) {
					ToastUtil.show(context, "请输入银行卡帐号姓名");
				}else if (TextUtils.isEmpty(account)){
					ToastUtil.show(context, "请输入银行卡帐号");
				}else if(account.trim().length()<16 || account.trim().length()>21){
					ToastUtil.show(context, "银行卡号格式不正确");
				}else if(TextUtils.isEmpty(banktype)){
					ToastUtil.show(context, "请选择开户行");
				}else if(TextUtils.isEmpty(tax)){
					ToastUtil.show(context, "请输入税务登记号");
				}else if (TextUtils.isEmpty(telContact)){
					ToastUtil.show(context, "请输入联系电话");
				}else if(!CheckMobileAndEmail.isPhoneNumber(telContact)){
					ToastUtil.show(this, "联系电话格式不对！");
				}else if(TextUtils.isEmpty(addr)){
					ToastUtil.show(context, "请输入公司地址");
				}else if (TextUtils.isEmpty(identify)){
					ToastUtil.show(context, "请输入验证码");
				}else{
					try {
						// The reply comes back to the shared handler, where what 66 moves on to
						// MyAccountWithdrawalsYinLian.
						new TxAddOrUpdateBankCardTask(CorporateBanking.this,accountId,name,account,phone,identify,BankId,1,"",tax,telContact,addr,handler).execute("https://api.service.example/redSkinNewWithdrawals/saveOrUpdateBank.do");
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				break;
			case R.id.bank_account_type:/*银行卡类型*/
				intent=new Intent(this,BankList.class);
				// The pick is handled in onActivityResult under REQUSET.
				startActivityForResult(intent, REQUSET);
				break;
			default:
				break;
		}
	}

	/**
	 * Requests the phone number for accountId, and the reply goes to the shared handler.
	 */
	private void phonenumber(){
		try {
			new txGetPhoneNumberTake(this,accountId,handler).execute("https://api.service.example/accountSafety/getTelphoneByAccountId.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
