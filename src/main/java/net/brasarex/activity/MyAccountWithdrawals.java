/*
 * Runs the withdrawal screen: it loads the user's account data, shows a live tax, fee and
 * net-amount preview as the amount is typed, and submits the withdrawal. onResume starts an
 * advertising task and TxIsNewOldTask, and handler receives their results. Case 153 stores the
 * CardNumber and the running totals and then fills the views, while other message codes show
 * prompts, toggle the ad frame or finish after a successful submit. The watcher reads the totals
 * set by case 153, and confirmWithdrawals needs number before it sends anything. A static group of
 * members saves the invoice example image: a click loads invoiceBitmap, saveImageView writes it on
 * a thread, and mhandler registers the file with the gallery.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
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
import android.view.Window;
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

import net.brasarex.R;
import net.brasarex.entity.CardNumber;
import net.brasarex.task.IsAdvertisingTask;
import net.brasarex.task.TxIsNewOldTask;
import net.brasarex.task.WithdrawalsTask;
import net.brasarex.task.WithdrawalsXsTask;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.ViewUits;
import net.brasarex.view.ClearEditText;

/**
 * 提现界面：根据输入金额计算个税、手续费和到账金额并提交提现
 **/
public class MyAccountWithdrawals extends BaseActivity implements OnClickListener {

	/**
	 * Static reference to the live instance, set in onCreate and cleared in onDestroy only while
	 * it still points at that same instance.
	 */
	public static MyAccountWithdrawals intaces;
    BigDecimal bigallWithdrawMoney = BigDecimal.ZERO;
    BigDecimal bigallRevenueMoney = BigDecimal.ZERO;
    private int BankId;
    private CardNumber number;
    private TextView tv_dzmoney;
    /** * 收款方支付宝账号 */
    private TextView tv_zhifubao;
	/** * 开户银行 */
	private TextView tv_bank;
     /**
     * * 收款方支付宝姓名或银行卡姓名
     */
    private String accountName;
    private String accountId, identityNumber;
    private LinearLayout ll_user_name, ll_user_account,ll_beizhu;
    private ImageView btnWithdrawalsBack;//返回键
    private ClearEditText etName, alipayAccountid, withdrawalsMoney;//美化edittext
    private Button btnComfirmWithdrawals;//提现按钮
    private TextView tvGs,tvSxf;//个税，手续费
    /**
     * tvGsvalue is the raw tax from the band formulas and tvGsvalue1 is that tax rounded to two
     * decimals. The rounded value is shown, subtracted from the net amount, and read by the
     * submitType 1 fee formula on the next pass.
     */
    private double tvGsvalue,tvGsvalue1,tvSxfvalue;
    private TextView tvListWithdrawals;
    private LinearLayout tv_receivable_account_gr;
    private boolean isMoney;
    private int expressId = 1;
    /**
     * The watcher reads invoiceType to pick the tax label: 0 shows the computed tax, 1 shows 0.0.
     */
    private int invoiceType = 0;
    private InputMethodManager imm;
    private Context context;
    private float inputMoney1;
    private Intent intent;
    private float inputMon;
    private TextView tv_sxftx;
    private FrameLayout frameLayout;
    private TextView tv_receivable_account;
    public static final int STATU_GETACCOUNTDAYA_SUCCEED = 2;// 提现界面数据获取成功
    public static final int STATU_WITHDRAWALS_SUCCEED = 3;// 提现成功获取数据成功
    /**
     * Read from the launching intent and 0 when absent. A value of 1 selects the flat 2% fee with
     * WithdrawalsXsTask; any other value selects the tax bands with WithdrawalsTask.
     */
    private int submitType;
    private CardNumber returndata;
    private SharedPreferencesDB sharedDB;
    /**
     * Upper limit for one withdrawal, taken from number.getAllIncome() when confirm is pressed.
     */
    private float withdrawMoney;
    private String bindPrompt;
    private String data;
    private AlertDialog dialogYanzheng;
	/** 设置ClearEditText只读，点击的时候不弹出键盘 **/
	private void setEditTextReadOnly(ClearEditText etPasswd, boolean isFalse) {
		if (etPasswd instanceof EditText) {
			etPasswd.setCursorVisible(isFalse);
			etPasswd.setFocusable(isFalse);
			etPasswd.setFocusableInTouchMode(isFalse);
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);// 提现界面
        // The keyboard stays hidden when the screen opens, even though the amount field is
        // editable.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        intaces = this;
        context = this;
        // The application context is kept in a static field so the static save thread and mhandler
        // can still reach a ContentResolver after this activity is gone.
        saveContext = getApplicationContext();
        // The account id defaults to the empty string when the preference is missing, and it is
        // passed to every task this screen starts.
        this.accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
        // 接受不同的数据参数
        submitType = getIntent().getIntExtra("submitType", 0);
        // initView must run before initListener, because the listeners are attached to the views
        // it looks up.
        initView();
        initListener();
    }
    /**
     * Builds a dialog from first_setting_passwd whose button opens SettingWithdrawlsPasswd and
     * then dismisses the dialog.
     */
    public void showSetingPasswddialog(Context context){
    	 View view = LayoutInflater.from(MyAccountWithdrawals.this).inflate(R.layout.first_setting_passwd, null);
         Button btnSettingPasswd = (Button) view.findViewById(R.id.btn_setting_passwd);
         
         final AlertDialog dialog = new AlertDialog.Builder(MyAccountWithdrawals.this).create();
         dialog.show();
         // The custom layout is set on the window after show(), so it replaces the content the
         // dialog installs when shown.
         dialog.getWindow().setContentView(view);
         btnSettingPasswd.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {
                 intent=new Intent(context, SettingWithdrawlsPasswd.class);
                 startActivity(intent);
                 dialog.dismiss();
             }
         });
    }
    
    /**
     * 初始化组件
     */
    private void initView() {
        btnWithdrawalsBack = (ImageView) findViewById(R.id.btn_withdrawals_back);
        tv_dzmoney = (TextView) findViewById(R.id.tv_dzmoney);
        tv_zhifubao = (TextView) findViewById(R.id.tv_zhifubao);
        tv_bank = (TextView) findViewById(R.id.tv_bank);
        tv_sxftx = (TextView) findViewById(R.id.tv_sxftx);
        tv_receivable_account_gr = (LinearLayout) findViewById(R.id.tv_receivable_account_gr);
        btnComfirmWithdrawals = (Button) findViewById(R.id.btn_comfirm_withdrawals);
        alipayAccountid = (ClearEditText) findViewById(R.id.alipay_accountid);
        withdrawalsMoney = (ClearEditText) findViewById(R.id.withdrawals_money);
        tvGs= (TextView) findViewById(R.id.tv_gs);
        etName= (ClearEditText) findViewById(R.id.et_name);
        tvListWithdrawals = (TextView) findViewById(R.id.tv_list_withdrawals);
        tvSxf = (TextView) findViewById(R.id.tv_sxf);
        frameLayout= (FrameLayout) findViewById(R.id.frameLayout);
        // Only this row gets its click listener here; the back, confirm and list views get theirs
        // in initListener.
        tv_receivable_account_gr.setOnClickListener(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            new IsAdvertisingTask(this,handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Account data is requested on every resume, so returning from the binding or real-name
        // screens reloads number and the totals.
        txgetData();
        //输入金额变化时计算个税、手续费和到账金额
        withdrawalsMoney.addTextChangedListener(watcher);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    /**  * 初始化监听器  */
    private void initListener() {
        btnWithdrawalsBack.setOnClickListener(this);
        btnComfirmWithdrawals.setOnClickListener(this);
        tvListWithdrawals.setOnClickListener(this);
    }

	/**
     * 处理异步任务返回的结果
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The message codes are plain integers shared with the tasks this screen starts: 3 is
            // a completed withdrawal, 99 asks for real-name auth, 153 delivers account data, 71
            // carries a binding prompt, and 85 and 86 show or hide the ad.
            switch (msg.what) {
                case STATU_WITHDRAWALS_SUCCEED:
                    data = (String) msg.obj;
                    tOFragmentAccount();
                    break;
                case 99:
                    // Opens the non-cancellable dialog that leads to RealNameAuth.
                    showinputPassdialogNew();
                    break;

                case 153:
                    // Until this message arrives, number is unset and the two totals are zero.
                    // The fee watcher and confirmWithdrawals both read them.
                    number = (CardNumber) msg.obj;

                    bigallWithdrawMoney = number.getAllWithdrawMoney();
                    bigallRevenueMoney = number.getAllRevenueMoney();
                    // initData is called only after number is assigned, because it reads number
                    // without a null check.
                    initData();
                    break;                case 71:

                    bindPrompt= (String) msg.obj;
                    // The dialog appears only when the task sent a prompt text. Confirm opens
                    // BindingAlipay; cancel has no listener and only closes the dialog.
                    if (bindPrompt!=null){
                        DialogUtil.createDialog(MyAccountWithdrawals.this, -1, "温馨提示", bindPrompt, "确定", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent=new Intent(MyAccountWithdrawals.this,BindingAlipay.class);
                                startActivity(intent);

                            }
                        }, null);
                    }

                    break;
					case 85:
						frameLayout.setVisibility(View.VISIBLE);
						// msg.obj is turned into a string and passed to ViewUits.showAdView, which
						// fills the frame that was just made visible.
						ViewUits.showAdView(MyAccountWithdrawals.this,frameLayout,null,msg.obj + "");
						break;
						case 86:
							if (frameLayout != null){
								frameLayout.setVisibility(View.GONE);						}
					break;
                default:
                    break;
            }

            // Returning false lets the Handler's own handleMessage run after this callback; that
            // method does nothing on a plain Handler.
            return false;
        }
    });

    private TextWatcher watcher=new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is read from the field itself rather than from s; it is the same content,
            // trimmed.
            String inputMoney0 = withdrawalsMoney.getText().toString().trim();
            // Both the hint text and an empty field count as an amount of zero.
            if (inputMoney0.equals("最低10元起")|| inputMoney0.equals("")){
                inputMoney1 = 0;
            }else {
                try {
                    inputMoney1 = Float.parseFloat(inputMoney0);
                } catch (NumberFormatException e) {
                    inputMoney1 = 0;
                    // Clearing the string on a parse failure also makes the net-amount block
                    // further down show 0.0 instead of parsing the bad text again.
                    inputMoney0 = "";
                }
            }
            if (submitType==1){
                // The 2% fee is taken on the amount minus tvGsvalue1 as left by the previous pass,
                // because this branch never sets tvGsvalue. With 500 and no tax the fee is 10;
                // with 50 it is 1, which is raised to the minimum of 2.
                tvSxfvalue = (inputMoney1 - tvGsvalue1)*0.02;
                if (tvSxfvalue<=2){
                    tvSxfvalue = 2;
                }
            }else{
                // Tax is based on the running total: this input plus bigallWithdrawMoney, which
                // is zero until case 153 fills it in. Bands: up to 800 is 0; above 800 is
                // (total-800)*0.2; above 4000 is total*0.8*0.2; above 20000 is total*0.8*0.3-2000;
                // above 50000 is total*0.8*0.4-7000. Each band then subtracts bigallRevenueMoney.
                // Examples: 1000 gives 40, 5000 gives 800, 30000 gives 5200, 60000 gives 12200.
                Float allWithdrawMoney1 = inputMoney1 + bigallWithdrawMoney.floatValue();
                // The band edges belong to the lower band: exactly 800 gives 0, and exactly 4000
                // gives (4000-800)*0.2 = 640, not 4000*0.8*0.2.
                if (allWithdrawMoney1<=800){
                    tvGsvalue = 0;
                }else if (allWithdrawMoney1>800&&allWithdrawMoney1<=4000){
                    tvGsvalue = (allWithdrawMoney1 - 800)*0.2-bigallRevenueMoney.floatValue();
                }else if (allWithdrawMoney1>4000&&allWithdrawMoney1<=20000){
                    tvGsvalue = allWithdrawMoney1*0.8*0.2-bigallRevenueMoney.floatValue();
                }else if (allWithdrawMoney1>20000&&allWithdrawMoney1<=50000){
                    tvGsvalue = allWithdrawMoney1*0.8*0.3-2000-bigallRevenueMoney.floatValue();
                }else if (allWithdrawMoney1>50000){
                    tvGsvalue = allWithdrawMoney1*0.8*0.4-7000-bigallRevenueMoney.floatValue();
                }
                // The fee is 0.5% of the amount after tax, clamped to between 1 and 25. For
                // example, 1000 with tax 40 gives 960*0.005 = 4.8, 100 with no tax gives 0.5 and
                // is raised to 1, and 10000 with tax 1600 gives 42 and is capped at 25.
                tvSxfvalue = (inputMoney1 - tvGsvalue)*0.005;
                if (tvSxfvalue<=1){
                    tvSxfvalue = 1;
                }else if (tvSxfvalue>=1&&tvSxfvalue<=25){
                    tvSxfvalue = (inputMoney1 - tvGsvalue)*0.005;
                }else if (tvSxfvalue>25){
                    tvSxfvalue = 25;
                }
            }
            // new BigDecimal(double) holds the exact binary value of the double, and HALF_UP then
            // rounds it to cents for display and for later subtraction.
            BigDecimal b2 = new BigDecimal(tvGsvalue);
            tvGsvalue1 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (invoiceType == 0) {
                tvGs.setText("个税：" + tvGsvalue1 + "元");
            } else if (invoiceType == 1) {
                tvGs.setText("个税：" + "0.0"  + "元");
            }
            BigDecimal b1 = new BigDecimal(tvSxfvalue);
            // The fee is rounded the same way, and this rounded fee, not tvSxfvalue, is what the
            // net amount subtracts.
            double doubleval = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            tvSxf.setText("手续费：" + doubleval + "元");
            if (!TextUtils.isEmpty(inputMoney0)) {
                if (TextUtils.isEmpty(inputMoney0)) {
                    inputMoney0 = "";
                }
                BigDecimal bd = new BigDecimal(inputMoney0);
                double b = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                // The net amount is the rounded input minus the rounded fee and the rounded tax.
                // For example, 1000 - 4.8 - 40 gives 955.2.
                double money = b - doubleval-tvGsvalue1;
                BigDecimal bmoney = new BigDecimal(money);
                // The difference of two doubles can pick up binary error, so it is rounded again
                // to cents before display.
                tv_dzmoney.setText("到账金额：" + bmoney.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue()  + "元");
            }else{
                tv_dzmoney.setText("到账金额：" + "0.0"  + "元");
            }
        }
    };
    /**
     * 设置组件显示的数据
     */
    private void initData() {
        // accountName is filled from getIndentityName, but only when getAccountName is non-empty.
        if (!TextUtils.isEmpty(number.getAccountName())) {
            accountName = number.getIndentityName();
        }
        if (!TextUtils.isEmpty(number.getIdentityNumber())) {
            identityNumber = number.getIdentityNumber();
        }
        if (!TextUtils.isEmpty(number.getAccountNumberZFB())) {
            // The Alipay line shows the account name and the account number masked by
            // StringToStarUtils.setStar.
            tv_zhifubao.setText(number.getAccountNameZFB() + " / " + StringToStarUtils.setStar(number.getAccountNumberZFB()));
        }
        // getBankType returns a boxed value; the null check keeps auto-unboxing from throwing when
        // the server sends no bank type.
        if(number.getBankType()!=null){
            BankId = number.getBankType();
        }  withdrawalsMoney.getText().toString().trim();
        if (number.getAllIncome()!=null){
            // The hint shows the available income and stays visible until the user types.
            withdrawalsMoney.setHint("最低10元起,您现有"+Float.parseFloat(number.getAllIncome().toString())+"元");
        }else {
            withdrawalsMoney.setHint("最低10元起,您现有"+"0.0"+"元");
        }
        // A value of 1 means identity is not verified. The user then gets a dialog whose only
        // button closes this screen, and the confirm button is hidden.
        if(number.getIsCheckIndentity()==1){
            //没有认证
            showinputPassdialogone();
            btnComfirmWithdrawals.setVisibility(View.GONE);
        }else {
            btnComfirmWithdrawals.setVisibility(View.VISIBLE);
            //认证成功
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_list_withdrawals:
            	 // Opens the dialog that offers the CorporateBanking screen.
            	 showinputPassdialog(this);
                break;
            case R.id.btn_withdrawals_back:
                finish();
                break;
            case R.id.tv_receivable_account_gr:
                Intent intent=new Intent(this,AlipayiDentityBinding.class);
                startActivity(intent);
                break;
            // AvoidPasswordActivity always starts. The switch extra is added when number is loaded
            // and its switch is not -1, and the amount is added only when the switch is non-zero;
            // otherwise a toast is shown and the activity opens with no extras.
            case R.id.tv_zhifubao_close:
                Intent avoidPasswordIntent=new Intent(this,AvoidPasswordActivity.class);
                if (number!=null) {
                    if (number.getFreePasswordSwitch() != -1) {
                        if (number.getFreePasswordSwitch() == 0) {
                            avoidPasswordIntent.putExtra("switch", number.getFreePasswordSwitch());
                        } else {
                            avoidPasswordIntent.putExtra("switch", number.getFreePasswordSwitch());
                            avoidPasswordIntent.putExtra("amount", number.getFreePasswordAmount().toString());
                        }
                    } else {
                        ToastUtil.show(this, "网络加载失败");
                    }
                }else {
                    ToastUtil.show(this,"网络加载失败");
                }
                startActivity(avoidPasswordIntent);
                break;
            case R.id.tv_is_password:
                Intent intentpaw=new Intent(this, SettingWithdrawlsPasswd.class);
                startActivity(intentpaw);
                break;
            case R.id.btn_comfirm_withdrawals:
                confirmWithdrawals();
                break;
            case R.id.tv_invoice_information:

                // The bitmap is decoded before the dialog opens, so the save button in that dialog
                // has an image to write.
                invoiceBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_invoice_datail);
                showExampleDialog3(MyAccountWithdrawals.this,R.drawable.icon_invoice_datail);
                break;
            default:
                break;
        }
    }



    /**
     * Static dialog that shows the invoice example image. Tapping the image or the "know" text
     * closes it, and the save text starts saveImageView before closing.
     */
    public static void showExampleDialog3(Activity context, int resId) {
        View view =  context.getLayoutInflater().inflate(R.layout.imageviews3, null);
        ImageView iv_image = (ImageView) view.findViewById(R.id.iv_image);
        TextView sv_pic = (TextView) view.findViewById(R.id.sv_pic);
        TextView tv_know = (TextView) view.findViewById(R.id.tv_know);
        // The image always comes from icon_invoice_datail, whatever resId is passed.
        iv_image.setImageResource(R.drawable.icon_invoice_datail);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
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
    /**
     * Holds the application context of the most recently created instance. The static handler and the save thread use it to
     * reach a ContentResolver.
     */
    private static Context saveContext;
    /**
     * Message 6 carries the saved file name under brasarex_images on external storage. The file is
     * added to MediaStore, and a scan broadcast is sent so the gallery lists it.
     */
    static Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 6:
                    try {
                        MediaStore.Images.Media.insertImage(saveContext.getContentResolver(),
                                Environment.getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj, (String) msg.obj,
                                null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    saveContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/brasarex_images/" + (String) msg.obj))));
                    break;
            }
        }
    };
    /**
     * Saving runs off the main thread. It uses invoiceBitmap, which the invoice click sets before the
     * dialog opens, and reports back through mhandler.
     */
    public static void saveImageView() {
        new Thread() {
            public void run() {
                try {
                    SaveImagesUtil.saveImageToGallery(saveContext, invoiceBitmap, mhandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    private static Bitmap invoiceBitmap;
    /**
     * Encodes the bitmap as PNG, where the quality value of 100 has no effect, then as Base64 with
     * DEFAULT flags, which wrap the output into lines of 76 characters.
     */
    public String bitmaptoString(Bitmap bitmap) {
        // 将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps an older instance that is destroyed late from clearing the
        // reference to a newer one.
        if (intaces == this) {
            intaces = null;
        }
    }

    /**
     * 校验输入金额，确认提现
     */
    private void confirmWithdrawals() {
        sharedDB = SharedPreferencesDB.getInstance(context);
        sharedDB.getString("payPwd","");
        // number is set only by handler case 153, so a confirm tap before the data arrives, or
        // after a failed load, stops here.
        if (number == null) {
            ToastUtil.show(this, "网络加载失败");
            return;
        }
        // The Alipay account name and number are passed to the task in that order, as its fourth
        // and fifth arguments.
        String Id = number.getAccountNameZFB();
        String name = number.getAccountNumberZFB();
        String inputMoney = withdrawalsMoney.getText().toString().trim();
        if (!inputMoney.equals("")) {
            // If the field is empty, inputMon keeps its previous value, but the empty check that
            // opens the chain below runs first, so that stale value is never used.
            try {
                inputMon = Float.parseFloat(inputMoney);
            } catch (NumberFormatException e) {
                ToastUtil.show(this, "请输入正确的金额");
                return;
            }
        }
        withdrawMoney = Float.parseFloat(number.getAllIncome().toString());
        // Only the first rule that fails shows a toast. For example, "5" fails the 10 minimum, and
        // an amount above getAllIncome fails the limit before the CheckMobileAndEmail.isMoney
        // format check is reached.
        if (inputMoney.equals("")) {
            ToastUtil.show(this, "提现金额不能为空");
        } else if (inputMon < 0) {
            ToastUtil.show(this, "输入的提现金额不能为负值");
        } else if (inputMon == 0) {
            ToastUtil.show(this, "输入的提现金额不能为0");
        } else if (inputMon < 10){
            ToastUtil.show(this, "输入的提现金额最低10元起");
        } else if (inputMon  > withdrawMoney){
            ToastUtil.show(this, "输入的金额超过最大提现额度");
        } else if (!CheckMobileAndEmail.isMoney(inputMoney)) {
            ToastUtil.show(this, "请输入正确的金额");
        } else if (submitType==1) {
            try {
                new WithdrawalsXsTask(MyAccountWithdrawals.this, handler, accountId, Id, name, inputMoney,"","0","","").execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else{
            try {
                new WithdrawalsTask(MyAccountWithdrawals.this, handler, accountId, Id, name, inputMoney,"","0","","").execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void  showinputPassdialog(Context context){
        View view = getLayoutInflater().inflate(R.layout.change, null);
       final  AlertDialog dialog=new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // The dialog width is set to 80% of the screen width, after the content is set and the
        // dialog is shown.
        dialog.getWindow().setLayout((int)(width*0.8),WindowManager.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.btn_chang_provide).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAccountWithdrawals.this, CorporateBanking.class);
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

    private void txgetData() {
        try {
            // submitType is sent as a string, and handler receives whatever the task posts,
            // including case 153.
            new TxIsNewOldTask(MyAccountWithdrawals.this,accountId,""+submitType, handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void tOFragmentAccount() {
        // The caller sees success before this screen is replaced by the
        // withdrawal list.
        setResult(RESULT_OK);
        Intent intent = new Intent(MyAccountWithdrawals.this, MyAccountWithdrawalsList.class);
        // finish() runs after the list starts, so pressing back on the list skips this screen.
        startActivity(intent);
        finish();
    }
    /**
     * Dialog for an unverified identity. It cannot be dismissed by back or by an outside tap, so
     * its button, which closes this activity, is the only way out.
     */
    public void showinputPassdialogone(){
        View view = getLayoutInflater().inflate(R.layout.real_chaoe_two,null);
        Button btn_record =(Button) view.findViewById(R.id.btn_real_provide);
        WindowManager wm = (WindowManager) this.getSystemService(	Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        final  AlertDialog dialog=new AlertDialog.Builder(this).create();
        // The window animation is set before show() so that it applies to the opening of the
        // dialog.
        dialog.getWindow().setWindowAnimations(R.style.mystyle1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout((int)(width*0.8),WindowManager.LayoutParams.WRAP_CONTENT);
        btn_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Same non-cancellable frame, built from real_chaoe. Its button opens RealNameAuth and
     * dismisses the dialog, and this screen stays open underneath.
     */
    public void showinputPassdialogNew() {
        View view = getLayoutInflater().inflate(R.layout.real_chaoe,null);
        Button btn_record =(Button) view.findViewById(R.id.btn_real_provide);
        WindowManager wm = (WindowManager) this.getSystemService(	Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        final AlertDialog dialog=new AlertDialog.Builder(this).create();
        dialog.getWindow().setWindowAnimations(R.style.mystyle1);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout((int)(width*0.8),WindowManager.LayoutParams.WRAP_CONTENT);
        btn_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyAccountWithdrawals.this, RealNameAuth.class));
                dialog.dismiss();
            }
        });
    }
}
