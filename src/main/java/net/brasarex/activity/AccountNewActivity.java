/*
 * Shows the user's balances and per-channel income, and routes taps to recharge, refund,
 * withdrawal, record and detail screens. onCreate reads accountId and queries real-name status;
 * every onResume refetches account data, and a code 2 reply on handler fills the views and
 * attaches the remaining listeners. A withdrawal tap records in string whether earnings or sales
 * are drawn and checks for a pending payment. The status replies that follow open the payout
 * chooser or a binding, real-name or password dialog. Both handlers share fields such as data,
 * number, dialog, btnIdentify, seconds and timer, which drives the code countdown.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.activity.main.MainActivity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.R;
import net.brasarex.entity.AccountSafetyInfo;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.entity.CardNumber;
import net.brasarex.entity.RedDDOrder;
import net.brasarex.entity.UserCardMoney;
import net.brasarex.fragment.FragementBindBank;
import net.brasarex.fragment.FragementBindTreasure;
import net.brasarex.fragment.FragmentAccountTxWx;
import net.brasarex.fragment.FragmentAccountXlWb;
import net.brasarex.task.BindingMobileTask;
import net.brasarex.task.CheckIsRealNameIdentify;
import net.brasarex.task.ConsumptionAmountTask;
import net.brasarex.task.FindWithdrawlszfbRequestCodeTask;
import net.brasarex.task.GetAccountInfoTask;
import net.brasarex.task.GetDidiNoPayResult;
import net.brasarex.task.GetFundsTelPhoneTask;
import net.brasarex.task.IsSetWithdrawlsPwdTask;
import net.brasarex.task.NameIdentify;
import net.brasarex.task.RequestCodeTask;
import net.brasarex.task.ShowWithdrawMobileTask;
import net.brasarex.task.TxIsNewOldTask;
import net.brasarex.task.isRealNameIdentify;
import net.brasarex.task.txAddOrUpdateAlipayAndBankCardTask;
import net.brasarex.task.txAddOrUpdateAlipayCardTask;
import net.brasarex.task.txFirstSetWithdrawlsPwdTask;
import net.brasarex.task.txGetPhoneNumberTake;
import net.brasarex.task.txSubmitRealNameTask;
import net.brasarex.task.txisRealNameIdentify;
import net.brasarex.utils.CheckMobileAndEmail;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.DrawableCenterRadioButton;
import net.brasarex.view.FragmentAccountViewPager;

/**
 * 我的账户界面
 */
public class AccountNewActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Intent extra key read once in onCreate into fromType. When a caller sets it to
     * FROM_TYPE_NEWER, leaving this screen by the back key, the close button or the two task
     * shortcuts first reopens MainActivity.
     */
    public static final String INTENT_KEY_FROM_TYPE = "intent.key.from.type";
    /**
     * The only fromType value the code compares against. Any other value, including the default 0
     * when the extra is absent, keeps the normal back behaviour.
     */
    public static final int FROM_TYPE_NEWER = 12;
    int fromType;
    /**
     * The earnings withdrawal button and its twin layout get their listeners only in initListener,
     * which runs after the first account reply, so taps before data arrives do nothing.
     */
    private Button btnWithdrawals;
    private LinearLayout btnWithdrawals1;
    private ArrayList<Fragment> fragments;
    private FragmentAccountViewPager pager;
    private DrawableCenterRadioButton tvWxHr;
    private DrawableCenterRadioButton tvXlHr;
    private Button btnWithdrawalsDatail;
    Button bt_withdrawals_earnings;
    private LinearLayout bt_withdrawals_earnings1;
    private View bt_withdrawals_earnings1_line;
    Button bt_recharge;
    private LinearLayout bt_recharge1;
    public boolean isChangedActivity;
    private Button btn_register;
    private Button btn_refund;
    private LinearLayout btn_refund1;
    private LinearLayout btn_hrbdh;
    private FragmentManager fm;
    private LinearLayout rlTxWx;
    private LinearLayout rl_qq;
    private LinearLayout rlXlWb;
    private LinearLayout rlwxpublic;
    private LinearLayout rl_xw;
    private TextView tvHrMoney;
    private TextView tvHrMoney1;
    private TextView tvCanCashMoney;
    private TextView tvCanCashMoney1;
    private TextView tvTxSunNum;
    private TextView tvXlSunNum;
    private TextView tvPublicmoney;
    private TextView tvXWMoney;
    private TextView tvTxEarnMoney;
    private TextView tvXlEarnMoney;
    private TextView tvPublicSunNum;
    private TextView tvXwSunNum;
    private Dialog dialog;
    private LinearLayout rl_jiangli;
    private LinearLayout rl_tx_hot;
    private TextView tv_jiangli_sun_num;
    private TextView tv_qq_sun_num;
    private TextView tv_jiangli_earn_money;
    private TextView tv_pai_sun_num;
    private TextView tv_pai_earn_money;
    private TextView tv_hot_sun_sum;
    private TextView tv_hot_earn_money;
    private TextView tv_wen_earn_money;
    private TextView tv_wen_sun_num;
    private TextView tv_qq_earn_money;
    private TextView tv_live_earn_money;
    private TextView tv_jsf_earn_money;
    private View view01, view03;
    private EditText alipayName;
    private EditText alipayAccount;
    private EditText editIdentify;
    private Button btnIdentify;
    private boolean zhifu_succeed = false;
    private CheckBox ck_no_invoice, ck_provide_invoice;
    /**
     * "0" means an individual (name plus ID card number) and "1" means a company (name plus
     * business licence number). The two checkboxes in smrzshowmobiledialog switch it, it is sent
     * with the real-name submission, and it picks which empty-field toast is shown.
     */
    private String invoiceType = "0";
    private EditText et_name, et_number;
    private EditText et_login_passwd, et_withdrawls_passwd, comfirm_withdrawls_passwd;
    /**
     * A single Timer shared by both countdown paths (handler code 13 and mhandler code 789). Each
     * path schedules a fresh TimerTask on it. onDestroy cancels it, and scheduling on a cancelled
     * Timer throws IllegalStateException, which is why both paths check isDestroyed first.
     */
    private Timer timer = new Timer();
    /**
     * Reset to 61 before each countdown. The first tick runs at once and pre-decrements, so the
     * button reads 60 at 0 s and 0 at 60 s. At 61 s it sees 0, restores its label and is
     * re-enabled.
     */
    private int seconds = 61;
    public TextView tv_msg1;
    public TextView tv_msg2;
    /**
     * RES_CL and REQUSET pair the bank picker opened from yhkshowmobiledialog with
     * onActivityResult. Only when both match are BANK_NAME and BANK_ID read back.
     */
    public static final int RES_CL = 123;
    public static final int REQUSET = 111;
    public TextView tv_xsfr;
    private TextView tv_xsfr1;
    private TextView tv_hrb1;
    private BigDecimal big0 = new BigDecimal("0");
    private TextView tv_live_sun_num;
    private TextView tv_jsf_sun_num;
    /**
     * Together with the three fields below, filled from AccountSafetyInfo by mhandler codes 1 and
     * 70. A status of "0" sends the user to a binding form; any other value goes straight to the
     * withdrawal screen.
     */
    private String bankStatus;
    private String alipyStatus;
    private String alipyName;
    private String bankName;
    private AccountSystem account;
    private TextView editPhone;
    private Intent intent;
    private EditText edit_phone;
    private ClearEditText edit_identify;
    /**
     * Account snapshot from the latest code 2 reply. The withdrawal branches in both handlers read
     * getAllIncome from it, so they depend on account info having arrived first.
     */
    private AccountSystem data;
    private String verificationName;
    /**
     * Bound phone number, set from the code 65 reply to phonenumber(). The Alipay and bank dialogs
     * check it before asking for a code and send it with the save request; the user never types
     * it.
     */
    private String phone;
    private String accountId;
    private AlertDialog dialogzffs;
    // 请求的requestCode
    public static final int REQUEST_CODE_WITHDRAWALS = 0;
    private TextView bankAccountType;
    /**
     * The activity itself, kept so that the anonymous listeners and handlers can start intents and
     * show toasts.
     */
    private AccountNewActivity context;
    /**
     * Bank id chosen in BankList, read with a default of 1 when the extra is missing. It is 0
     * until the picker has returned once, and it is sent with the bank-card save request.
     */
    private int BankId;
    private String allWeiAllCount;
    /**
     * Card info from handler code 153. The payout chooser tests its bank and Alipay ids to decide
     * between withdrawing to a stored account and opening a binding screen.
     */
    private CardNumber number;
    private AccountSafetyInfo card;
    private UserCardMoney userCardMoney;
    /**
     * These values are msg.what codes handled by handler. mhandler uses the plain number 1 for its
     * own, different case, so the same number means different things on the two handlers.
     */
    public static final int STATU_IDENTIFY_SUCCEED = 1; //获取实名认证的状态
    public static final int STATU_GETACCOUNTDATA_SUCCEED = 2;
    public static final int STATU_IDENTIFY_FAILED = 3;
    public static final int STATU_PASSWORD_SETTED = 5;//已经设置了密码
    public static final int STATU_PASSWORD_NO = 6;//还没有设置密码
    public static final int STATU_CHECKTELPHONE = 7;//检查手机号码
    public static final int STATU_WITHDRAWALS_SUCCEED = 8;
    public static final int STATU_BINDMOBILE_SUCCEED = 11;
    /**
     * Passed into GetDidiNoPayResult as the two msg.what values for its outcomes. handler either
     * opens the pending payment or continues the withdrawal flow.
     */
    private final int HANDER_HAVE_PAY_DATA = 100;
    private final int HANDER_NO_PAY_DATA = 101;
    /**
     * Set to true each time showinputPassdialog opens. Codes 64 and 70 test it before
     * yinLianChecked, so when both are true the Alipay branch wins.
     */
    public boolean zhiFuBaoChecked = false;
    public boolean yinLianChecked = false;
    public boolean liuLiangChecked = false;
    /**
     * Set to "收益" (earnings) or "销售" (sales) by the withdrawal buttons. Every payout route maps
     * "收益" to submitType 0 and anything else, including the initial empty string, to 1.
     */
    private String string = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        accountId = SharedPreferencesDB.getInstance(context).getString("accountId", "");
        setContentView(R.layout.account_layoutn);
        // Defaults to 0 when the extra is missing, which leaves the normal back behaviour in
        // place.
        fromType = getIntent().getIntExtra(INTENT_KEY_FROM_TYPE, 0);
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fromType == FROM_TYPE_NEWER) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Binds views and attaches listeners to the views that always work without account data.
     * Listeners for the withdrawal, detail and tab views wait for initListener.
     */
    private void initView() {

        findViewById(R.id.tv_list_withdrawals).setOnClickListener(this);
        findViewById(R.id.tv_list_withdrawals1).setOnClickListener(this);
        findViewById(R.id.ll_account_datail).setOnClickListener(this);
        findViewById(R.id.rl_tx_wen).setOnClickListener(this);
        findViewById(R.id.rl_tx_pai).setOnClickListener(this);
        findViewById(R.id.btn_approve_back).setOnClickListener(this);
        findViewById(R.id.meirqd).setOnClickListener(this);
        findViewById(R.id.yaoqhy).setOnClickListener(this);
        findViewById(R.id.duozrw).setOnClickListener(this);
        findViewById(R.id.wanszl).setOnClickListener(this);
        findViewById(R.id.accxf).setOnClickListener(this);
        findViewById(R.id.accsy).setOnClickListener(this);
        findViewById(R.id.accxs).setOnClickListener(this);
        findViewById(R.id.hrb).setOnClickListener(this);
        btnWithdrawals = (Button) findViewById(R.id.btn_withdrawals);
        btnWithdrawals1 = (LinearLayout) findViewById(R.id.btn_withdrawals1);
        bt_withdrawals_earnings = (Button) findViewById(R.id.bt_withdrawals_earnings);
        bt_withdrawals_earnings1 = (LinearLayout) findViewById(R.id.bt_withdrawals_earnings1);
        bt_withdrawals_earnings1_line = findViewById(R.id.bt_withdrawals_earnings1_line);
        view01 = findViewById(R.id.view01);
        view03 = findViewById(R.id.view03);
        bt_recharge = (Button) findViewById(R.id.bt_recharge);
        bt_recharge1 = (LinearLayout) findViewById(R.id.bt_recharge1);
        btnWithdrawalsDatail = (Button) findViewById(R.id.btn_withdrawals_datail);
        rl_jiangli = (LinearLayout) findViewById(R.id.rl_jiangli);
        rlTxWx = (LinearLayout) findViewById(R.id.rl_tx_wx);
        rl_qq = (LinearLayout) findViewById(R.id.rl_qq);
        btn_refund = (Button) findViewById(R.id.btn_refund);
        btn_refund1 = (LinearLayout) findViewById(R.id.btn_refund1);
        btn_hrbdh = (LinearLayout) findViewById(R.id.btn_hrbdh);
        rlXlWb = (LinearLayout) findViewById(R.id.rl_xl_wb);
        rl_tx_hot = (LinearLayout) findViewById(R.id.rl_tx_hot);
        rlwxpublic = (LinearLayout) findViewById(R.id.rl_wx_public);
        rl_xw = (LinearLayout) findViewById(R.id.rl_xw);
        tvWxHr = (DrawableCenterRadioButton) findViewById(R.id.tv_wx_hr);
        tvXlHr = (DrawableCenterRadioButton) findViewById(R.id.tv_xl_hr);
        tvHrMoney = (TextView) findViewById(R.id.tv_hr_money);
        tvHrMoney1 = (TextView) findViewById(R.id.tv_hr_money1);
        tvCanCashMoney = (TextView) findViewById(R.id.tv_can_cash_money);
        tvCanCashMoney1 = (TextView) findViewById(R.id.tv_can_cash_money1);

        tvTxSunNum = (TextView) findViewById(R.id.tv_tx_sun_num);
        tvTxEarnMoney = (TextView) findViewById(R.id.tv_tx_earn_money);

        tv_live_earn_money = (TextView) findViewById(R.id.tv_live_earn_money);
        tv_jsf_earn_money = (TextView) findViewById(R.id.tv_jsf_earn_money);
        tv_qq_sun_num = (TextView) findViewById(R.id.tv_qq_sun_num);
        tv_qq_earn_money = (TextView) findViewById(R.id.tv_qq_earn_money);
        tv_jiangli_sun_num = (TextView) findViewById(R.id.tv_jiangli_sun_num);
        tv_wen_earn_money = (TextView) findViewById(R.id.tv_wen_earn_money);
        tv_wen_sun_num = (TextView) findViewById(R.id.tv_wen_sun_num);
        tv_pai_sun_num = (TextView) findViewById(R.id.tv_pai_sun_num);
        tv_pai_earn_money = (TextView) findViewById(R.id.tv_pai_earn_money);
        tv_hot_sun_sum = (TextView) findViewById(R.id.tv_hot_sun_sum);
        tv_hot_earn_money = (TextView) findViewById(R.id.tv_hot_earn_money);
        tv_jiangli_earn_money = (TextView) findViewById(R.id.tv_jiangli_earn_money);

        tvXWMoney = (TextView) findViewById(R.id.tv_xw_earn_money);
        tvPublicmoney = (TextView) findViewById(R.id.tv_public_earn_money);
        tvXlSunNum = (TextView) findViewById(R.id.tv_xl_sun_num);
        tvPublicSunNum = (TextView) findViewById(R.id.tv_public_sun_num);
        tv_live_sun_num = (TextView) findViewById(R.id.tv_live_sun_num);
        tv_jsf_sun_num = (TextView) findViewById(R.id.tv_jsf_sun_num);
        tvXwSunNum = (TextView) findViewById(R.id.tv_xw_sun_num);
        tvXlEarnMoney = (TextView) findViewById(R.id.tv_xl_earn_money);
        // The tab pager. onPageSelected keeps the two tab buttons' checked state in line with the
        // shown page.
        pager = (FragmentAccountViewPager) findViewById(R.id.acc_pager);

        tv_xsfr = (TextView) findViewById(R.id.tv_xsfr);
        tv_xsfr1 = (TextView) findViewById(R.id.tv_xsfr1);
        tv_hrb1 = (TextView) findViewById(R.id.tv_hrb1);
        fragments = new ArrayList<Fragment>();
        fragments.add(new FragmentAccountTxWx());
        fragments.add(new FragmentAccountXlWb());

        // Starts on the first page. Page changes come from the tab taps in onClick, which switch
        // pages without animation.
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(this);
        pager.setNoScroll(true);

        findViewById(R.id.rl_tx_live).setOnClickListener(this);
        findViewById(R.id.rl_tx_jsf).setOnClickListener(this);

        findViewById(R.id.ll_dhjl).setOnClickListener(this);
        findViewById(R.id.ll_txjl).setOnClickListener(this);
        findViewById(R.id.ll_czjl).setOnClickListener(this);
        findViewById(R.id.ll_xfjl).setOnClickListener(this);

        bt_recharge.setOnClickListener(this);
        bt_recharge1.setOnClickListener(this);
        rl_tx_hot.setOnClickListener(this);

        bt_withdrawals_earnings.setOnClickListener(this);
        bt_withdrawals_earnings1.setOnClickListener(this);
        btn_refund.setOnClickListener(this);
        btn_refund1.setOnClickListener(this);
        btn_hrbdh.setOnClickListener(this);

        // Set once the views are wired.
        isChangedActivity = true;

        // Sends isRealNameIdentify with "false" to mhandler. Its case 1 stores the bank and Alipay
        // binding status that the withdrawal branches read later.
        getDataStatus();
    }

    /**
     * Called from onResume and from onActivityResult. It refetches the account info and resets the
     * tab styling to the first tab.
     */
    private void initData() {
        GetAccountInfoData(); // 账号资金信息

        initWXHrSelect();
    }

    /**
     * Starts CheckIsRealNameIdentify with handler. Like the other task starters, it prints and
     * swallows any exception thrown while building or starting the task.
     */
    private void isIdentify() {
        try {
            new CheckIsRealNameIdentify(context, accountId, handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts NameIdentify for the current accountId, reporting to handler.
     */
    private void nmIdentify() {
        try {
            new NameIdentify(context, accountId, handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Run on handler code 1. It reloads accountId from preferences before the
     * IsSetWithdrawlsPwdTask. handler codes 5 and 6 then open either the payout chooser or the
     * prompt to set a password.
     */
    private void getData() {
        try {
            accountId = SharedPreferencesDB.getInstance(context).getString("accountId", "");
            new IsSetWithdrawlsPwdTask(context, accountId, handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Run on handler codes 51 and 54. It reloads accountId and starts TxIsNewOldTask with the
     * fixed argument "1".
     */
    private void txgetData() {
        try {
            accountId = SharedPreferencesDB.getInstance(context).getString("accountId", "");
            new TxIsNewOldTask(context, accountId, "1", handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 初始化
    public void initWXHrSelect()
    {
        tvWxHr.setBackgroundResource(R.drawable.icon_account_pressed);
        tvXlHr.setBackgroundResource(R.drawable.icon_account_nor1);
        tvWxHr.setTextColor(getResources().getColor(R.color.white));
        tvXlHr.setTextColor(getResources().getColor(R.color.black));
    }

    public void initXlhrSelect()
    {
        tvWxHr.setBackgroundResource(R.drawable.icon_account_nor);
        tvXlHr.setBackgroundResource(R.drawable.icon_account_pressed1);
        tvWxHr.setTextColor(getResources().getColor(R.color.black));
        tvXlHr.setTextColor(getResources().getColor(R.color.white));
    }

    // 绑定控件的监听
    private void initListener()
    {
        btnWithdrawals.setOnClickListener(this);
        btnWithdrawals1.setOnClickListener(this);
        btnWithdrawalsDatail.setOnClickListener(this);
        rl_jiangli.setOnClickListener(this);
        rlTxWx.setOnClickListener(this);
        rl_qq.setOnClickListener(this);
        rlXlWb.setOnClickListener(this);
        rlwxpublic.setOnClickListener(this);
        rl_xw.setOnClickListener(this);
        tvWxHr.setOnClickListener(this);
        tvXlHr.setOnClickListener(this);
    }

    /**
     * Run on handler code 67. It queries real-name status through txisRealNameIdentify and
     * delivers results to mhandler.
     */
    private void txgetDataStatus() {
        try {
            new txisRealNameIdentify(context, accountId, mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also rerun after an Alipay or bank card is saved (handler codes 66 and 69), so that
     * bankStatus and alipyStatus reflect the new binding.
     */
    private void getDataStatus() {
        try {
            new isRealNameIdentify(context, accountId, "false", mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_approve_back:

                // Same exit rule as the back key: newcomers are sent to MainActivity before this
                // screen finishes.
                if (fromType == FROM_TYPE_NEWER) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();

                break;
            case R.id.tv_list_withdrawals:
                intent = new Intent(this, InvoiceManageActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_refund: //我要退款
                showRefunddialog(this);
                break;
            case R.id.bt_recharge: //充值
                Intent recharge_intent = new Intent();
                recharge_intent.setClass(this, RechargeActivity.class);
                // Request code 1 has no case of its own in onActivityResult. Only a RESULT_OK from
                // recharge matters there, and it refreshes the balances.
                startActivityForResult(recharge_intent, 1);
                break;
            case R.id.btn_withdrawals://提现
                // Marks an earnings withdrawal, then checks for a pending payment.
                // HANDER_HAVE_PAY_DATA opens that payment instead, and HANDER_NO_PAY_DATA
                // continues the withdrawal.
                string = "收益";
                new GetDidiNoPayResult(context, handler, HANDER_HAVE_PAY_DATA, HANDER_NO_PAY_DATA).execute();
                break;

            case R.id.btn_withdrawals_datail://查看提现记录
                intent = new Intent(context, ActivityXsTxjl.class);
                startActivity(intent);
                break;

            case R.id.bt_withdrawals_earnings:
                // Marks a sales withdrawal. This button is visible only when sales income is above
                // zero, as set in showAccountInfo.
                string = "销售";
                new GetDidiNoPayResult(this, handler, HANDER_HAVE_PAY_DATA, HANDER_NO_PAY_DATA).execute();
                break;
            case R.id.ll_dhjl: // 兑换记录
                intent = new Intent(context, ActivityDh.class);
                startActivity(intent);
                break;
            case R.id.ll_txjl:// 提现记录
                intent = new Intent(context, ActivityTxjl.class);
                startActivity(intent);
                break;
            case R.id.ll_czjl:// 充值记录
                intent = new Intent(context, ActivityCzxfjl.class);
                // "key.type" 1 opens the record screen in its recharge-record mode.
                intent.putExtra("key.type", 1);
                startActivity(intent);
                break;
            case R.id.ll_xfjl:
                intent = new Intent(context, ActivityXfjl.class);
                startActivity(intent);
                break;
            case R.id.rl_jiangli://系统奖励明细
                intent = new Intent(context, MyAccountXTJLDatail.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.rl_tx_wx://认识的人明细
                intent = new Intent(context, MyAccountTxWxDatail.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.rl_xl_wb://微博明细
                intent = new Intent(context, MyAccountXlWbDatail.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.rl_qq://Q群明细
                intent = new Intent(context, MyAccountQqDatail.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.rl_tx_live://直播拉新明细
                intent = new Intent(context, MyAccountLiveDatail.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.rl_tx_jsf://极速粉明细
                intent = new Intent(context, MyAccountJsfDatail.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.rl_wx_public://微信公众号明细
                intent = new Intent(context, MyAccountWXPublicDatail.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.rl_xw://新闻明细
                intent = new Intent(context, MyAccountXWDatail.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.rl_tx_wen://提问明细
                intent = new Intent(context, MyAccountQuestionnaire.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.rl_tx_pai://拍单明细
                intent = new Intent(context, MyAccountPaiDatail.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.rl_tx_hot://热文派单
                intent = new Intent(context, MyAccountReWenDatail.class);
                intent.putExtra("money", "money");
                startActivity(intent);

                break;
            case R.id.tv_wx_hr://认识的人
            {
                try {
                    initWXHrSelect();
                    pager.setCurrentItem(0, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.tv_xl_hr://微博 公众号
            {

                initXlhrSelect();
                pager.setCurrentItem(1, false);
            }
            break;

            // ActivitySymx shows a different list per "type" extra: "1" for coin consumption, "0"
            // for coin income, "2" for sales income, "4" for coin detail and "3" for account
            // detail.
            case R.id.accxf://恒容币消费明细
                intent = new Intent(this, ActivitySymx.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.accsy: //恒容币收益
                intent = new Intent(this, ActivitySymx.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.accxs://销售收益明细
                intent = new Intent(this, ActivitySymx.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.hrb: //恒容币明细
                intent = new Intent(this, ActivitySymx.class);
                intent.putExtra("type", "4");
                startActivity(intent);
                break;

            case R.id.bt_recharge1:
                Intent recharge_intent1 = new Intent();
                recharge_intent1.setClass(this, RechargeActivity.class);
                startActivityForResult(recharge_intent1, 1);
                break;
            case R.id.btn_withdrawals1:
                string = "收益";
                new GetDidiNoPayResult(context, handler, HANDER_HAVE_PAY_DATA, HANDER_NO_PAY_DATA).execute();
                break;
            case R.id.bt_withdrawals_earnings1:
                string = "销售";
                new GetDidiNoPayResult(this, handler, HANDER_HAVE_PAY_DATA, HANDER_NO_PAY_DATA).execute();
                break;
            case R.id.btn_hrbdh://恒容币兑换
                Intent hrb_intent = new Intent();
                hrb_intent.setClass(this, ActivityHrb.class);
                startActivity(hrb_intent);
                break;
            case R.id.btn_refund1:
                showRefunddialog(this);
                break;
            case R.id.ll_account_datail:
                intent = new Intent(this, ActivitySymx.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.tv_list_withdrawals1:
                intent = new Intent(this, InvoiceManageActivity.class);
                startActivity(intent);
                break;
            case R.id.wanszl:
                intent = new Intent(context, ActivityCenterChangeInfo.class);
                startActivity(intent);
                break;
            // Finishes this screen, then, if MainActivity.instance is set, switches its pager to
            // the first page without animation, so the user lands on the task list.
            case R.id.duozrw:
                if (fromType == FROM_TYPE_NEWER) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                if (MainActivity.instance != null) {
                    MainActivity.instance.viewPager.setCurrentItem(0, false);
                }
                break;
            case R.id.yaoqhy:
                intent = new Intent(context, ActivityInviteFriends.class);
                startActivity(intent);
                break;
            // Leaves this screen; newcomers are sent to MainActivity first.
            case R.id.meirqd:
                if (fromType == FROM_TYPE_NEWER) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.recharge:
                intent = new Intent(context, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_the_sun:
                // Reads data, so this case assumes an account reply has already arrived. The total
                // amount and count are passed to ShareOrderActivty as strings.
                LogUtil.e("getAllIncome()", data.getAllIncome().toString());
                String moneybn = data.getWeiAllIncome().toString();
                allWeiAllCount = data.getWeiAllCount().toString();
                Bundle shareOrderExtras = new Bundle();
                shareOrderExtras.putString("money", moneybn);
                shareOrderExtras.putString("allWeiAllCount", allWeiAllCount);
                intent = new Intent(context, ShareOrderActivty.class);
                intent.putExtras(shareOrderExtras);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so that no countdown tick touches the
        // views of a destroyed screen. Later countdown messages see isDestroyed and skip
        // scheduling.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 获取账户信息，更新界面
     **/
    public void GetAccountInfoData() {
        try {
            new GetAccountInfoTask(context, handler, accountId).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    /**
     * Checks the tab button for page 0 or 1. Any other position is ignored, since the pager holds
     * two pages.
     */
    private void updateRadio(int currentItem) {
        switch (currentItem) {
            case 0:
                tvWxHr.setChecked(true);

                break;
            case 1:
                tvXlHr.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateRadio(position);
    }

    /**
     * 接收数据回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == REQUEST_CODE_WITHDRAWALS && STATU_WITHDRAWALS_SUCCEED == resultCode) {
            initData();//重新获取数据，刷新界面
        }
        if (requestCode == REQUSET && resultCode == RES_CL) {
            // Bank picker result. The chosen name goes into the bank dialog's selector text, and
            // the id is kept for the save request.
            String BankIdSet = data.getStringExtra("BANK_NAME");
            BankId = data.getIntExtra("BANK_ID", 1);
            bankAccountType.setText(BankIdSet);
        }
        if (resultCode == RESULT_OK) {
            LogUtil.d("RESULT_OK");
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Payout method chooser with four options: bank card, Alipay, WeChat and corporate bank. The
     * AlertDialog is shown before its window content is replaced, because show() installs the
     * default content and would overwrite a view set earlier.
     */
    public void showinputPassdialog(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.withdraws_dialog, null);

        final ImageView iv_cancel = (ImageView) view
                .findViewById(R.id.iv_cancel);
        TextView tvZhifubao = (TextView) view.findViewById(R.id.tv_zhifubao);
        TextView tvyinka = (TextView) view.findViewById(R.id.tv_yinka);
        TextView tvweixin = (TextView) view.findViewById(R.id.tv_weixin);
        TextView tvYinLian = (TextView) view.findViewById(R.id.tv_yinlian);
        dialogzffs = new AlertDialog.Builder(context, R.style.Mydialog)
                .create();
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        // Only the width is used below. The dialog is drawn 80 px narrower than the screen, for
        // example 1000 px on a 1080 px display.
        int width = metric.widthPixels; // 屏幕宽度（像素）
        int height = metric.heightPixels; // 屏幕高度（像素）
        float density = metric.density; // 屏幕密度（0.75 /1.0 / 1.5）
        int densityDpi = metric.densityDpi; // 屏幕密度DPI（120 / 160 / 240）

        dialogzffs.show();
        dialogzffs.getWindow().setContentView(view);
        dialogzffs.getWindow().setLayout(width - 80, LayoutParams.WRAP_CONTENT);

        // Codes 64 and 70 read this flag to pick the Alipay branch.
        zhiFuBaoChecked = true;


        iv_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialogzffs.dismiss();

            }
        });
        tvyinka.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // A non-zero bank card id means a card is on file, so the bank withdrawal screen
                // opens with the CardNumber. Otherwise the bank binding screen opens. Either way
                // the chooser closes.
                if (number != null && number.getCardNumberId() != 0) {
                    Intent intentz = new Intent(context, MyAccountWithdrawalsTwo.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("number", number);
                    intentz.putExtras(bundle);
                    if (!TextUtils.isEmpty(string) && string.equals("收益")) {
                        intentz.putExtra("submitType", 0);
                    } else {
                        intentz.putExtra("submitType", 1);
                    }
                    startActivity(intentz);
                    dialogzffs.dismiss();
                } else {
                    Intent intent = new Intent(context, FragementBindBank.class);
                    if (!TextUtils.isEmpty(string) && string.equals("收益")) {
                        intent.putExtra("submitType", 0);
                    } else {
                        intent.putExtra("submitType", 1);
                    }
                    startActivity(intent);
                    dialogzffs.dismiss();
                }
            }
        });
        tvZhifubao.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same rule as the bank option, using the Alipay id: non-zero opens
                // MyAccountWithdrawals with number, and zero or missing number opens the Alipay
                // binding screen.
                if (number != null && number.getCardNumberIdZFB() != 0) {
                    Intent intenty = new Intent(context, MyAccountWithdrawals.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("number", number);
                    intenty.putExtras(bundle);
                    if (!TextUtils.isEmpty(string) && string.equals("收益")) {
                        intenty.putExtra("submitType", 0);
                    } else {
                        intenty.putExtra("submitType", 1);
                    }
                    startActivity(intenty);
                    dialogzffs.dismiss();
                } else {
                    Intent intent = new Intent(context, FragementBindTreasure.class);
                    if (!TextUtils.isEmpty(string) && string.equals("收益")) {
                        intent.putExtra("submitType", 0);
                    } else {
                        intent.putExtra("submitType", 1);
                    }
                    startActivity(intent);
                    dialogzffs.dismiss();
                }
            }
        });
        // WeChat has no stored-account check; it always opens AccountWeixinActivity with the
        // earnings/sales submitType.
        tvweixin.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AccountWeixinActivity.class);
                if (!TextUtils.isEmpty(string) && string.equals("收益")) {
                    intent.putExtra("submitType", 0);
                } else {
                    intent.putExtra("submitType", 1);
                }
                startActivity(intent);
                dialogzffs.dismiss();
            }
        });

        // The corporate option also skips any check and opens CorporateBanking directly.
        tvYinLian.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CorporateBanking.class);
                if (!TextUtils.isEmpty(string) && string.equals("收益")) {
                    intent.putExtra("submitType", 0);
                } else {
                    intent.putExtra("submitType", 1);
                }
                startActivity(intent);
                dialogzffs.dismiss();
            }
        });
    }


    /**
     * Opened on handler code 6. The intent is built from the activity field rather than mcontext,
     * and the dialog closes after SettingWithdrawlsPasswd starts.
     */
    public void showSetingPasswddialog(Context mcontext) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.first_setting_passwd, null);
        Button btnSettingPasswd = (Button) view.findViewById(R.id.btn_setting_passwd);
        final AlertDialog dialog = new AlertDialog.Builder(mcontext, R.style.Mydialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(view);
        btnSettingPasswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingWithdrawlsPasswd.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
    }

    /**
     * 得到绑定绑定了手机号没绑定了手机号
     */
    private void phonenumber() {
        try {
            new txGetPhoneNumberTake(context, accountId, handler).execute(new String[]{"https://api.example/accountSafety/getTelphoneByAccountId.do"});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    发送验证码
    */
    private void requestCode(String accountId, String phone) throws Exception {
        new FindWithdrawlszfbRequestCodeTask(context, phone, "4", mhandler).execute();

    }

    /**
     * Alipay binding form. Its widgets are stored in shared fields so that the handlers can reach
     * them, and a newer dialog replaces the references of an older one. The name is prefilled when
     * known, and the dialog spans the full width and height.
     */
    public void zfbshowmobiledialog(Activity context, String verificationName) {
        View view = LayoutInflater.from(context).inflate(R.layout.alipayidentitybinding, null);
        alipayName = (EditText) view.findViewById(R.id.alipay_name);
        alipayAccount = (EditText) view.findViewById(R.id.alipay_account);
        editIdentify = (EditText) view.findViewById(R.id.edit_identify);
        editPhone = (TextView) view.findViewById(R.id.edit_phone);

        btnIdentify = (Button) view.findViewById(R.id.btn_identify);
        if (verificationName != null) {
            alipayName.setText(verificationName);
        }

        dialog = new Dialog(context, R.style.Mydialog);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout(width, LayoutParams.MATCH_PARENT);

        // Called after editPhone is bound, so the phone reply has a view to fill.
        phonenumber();
        //关闭
        view.findViewById(R.id.im_close).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //验证码
        btnIdentify.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    // Checks the bound phone from the server, not user input. An empty phone means
                    // the reply has not arrived or no number is bound.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show(context, "手机号码不能为空!");
                    } else if (!CheckMobileAndEmail.isMobileNO(phone)) {
                        ToastUtil.show(context, "手机号码位数填写错误!");
                    } else {
                        // Disabled before the request goes out. mhandler code 879 re-enables it,
                        // or the countdown re-enables it when it reaches zero.
                        btnIdentify.setEnabled(false);
                        requestCode(accountId, phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //提现
        view.findViewById(R.id.btn_next).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String name = alipayName.getText().toString().trim();
                String account = alipayAccount.getText().toString().trim();
                String identify = editIdentify.getText().toString().trim();

                // Checks run in order and stop at the first failure: empty name, empty account,
                // account that is neither an email nor a mobile number, empty code.
                if (name.equals("")) {
                    ToastUtil.show(context, "请输入支付宝帐号姓名");
                } else if (account.equals("")) {
                    ToastUtil.show(context, "请输入支付宝帐号");
                } else if (!CheckMobileAndEmail.checkEmail(account) && !CheckMobileAndEmail.isMobileNO(account)) {
                    ToastUtil.show(context, "请输入正确的支付宝帐号");
                } else if (identify.equals("")) {
                    ToastUtil.show(context, "请输入验证码");
                } else {
                    try {
                        // On handler code 69, this dialog closes, the binding status is refreshed
                        // and the Alipay withdrawal screen opens with the current total income.
                        new txAddOrUpdateAlipayCardTask(context, accountId, name, account, phone, identify, handler).execute(new String[]{"https://api.example/accountSafety/saveOrUpdateAlipy.do"});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Bank card counterpart of the Alipay form. It adds the bank selector, whose value comes back
     * through onActivityResult.
     */
    public void yhkshowmobiledialog(Activity context, String verificationName) {
        View view = LayoutInflater.from(context).inflate(R.layout.unionpayidentitybinding, null);

        alipayName = (EditText) view.findViewById(R.id.alipay_name);
        alipayAccount = (EditText) view.findViewById(R.id.alipay_account);
        editIdentify = (EditText) view.findViewById(R.id.edit_identify);
        editPhone = (TextView) view.findViewById(R.id.edit_phone);
        btnIdentify = (Button) view.findViewById(R.id.btn_identify);
        bankAccountType = (TextView) view.findViewById(R.id.bank_account_type);

        if (verificationName != null) {
            alipayName.setText(verificationName);
        }

        dialog = new Dialog(context, R.style.Mydialog);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout(width, LayoutParams.MATCH_PARENT);

        phonenumber();

        // Opens BankList for REQUSET. The result is written into bankAccountType, which always
        // refers to the most recently built bank dialog.
        bankAccountType.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                intent = new Intent(context, BankList.class);
                startActivityForResult(intent, REQUSET);
            }
        });
        //关闭
        view.findViewById(R.id.im_close).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //验证码
        btnIdentify.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    // Same bound-phone check as the Alipay form before the code request.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show(context, "手机号码不能为空!");
                    } else if (!CheckMobileAndEmail.isMobileNO(phone)) {
                        ToastUtil.show(context, "手机号码位数填写错误!");
                    } else {
                        btnIdentify.setEnabled(false);
                        requestCode(accountId, phone);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //提现
        view.findViewById(R.id.btn_next).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String name = alipayName.getText().toString().trim();
                String account = alipayAccount.getText().toString().trim();
                String identify = editIdentify.getText().toString().trim();
                String banktype = bankAccountType.getText().toString().trim();

                if (name.equals("")) {
                    ToastUtil.show(context, "请输入银行卡帐号姓名");
                } else if (account.equals("")) {
                    ToastUtil.show(context, "请输入银行卡帐号");
                } else if (account.trim().length() >= 16 && account.trim().length() <= 21) {
                    if (banktype.equals("")) {
                        ToastUtil.show(context, "请选择开户行");
                    } else if (identify.equals("")) {
                        ToastUtil.show(context, "请输入验证码");
                    } else {
                        try {
                            // On handler code 66, the dialog closes, the status is refreshed and
                            // the bank withdrawal screen opens with the total income.
                            new txAddOrUpdateAlipayAndBankCardTask(context, accountId, name, account, phone, identify, BankId, handler).execute(new String[]{"https://api.example/accountSafety/saveOrUpdateBank.do"});
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtil.show(context, "银行卡号格式不正确");
                }
            }
        });
    }

    /**
     * Real-name form, opened on handler code 52. Two checkboxes act as a radio pair to switch
     * between the individual and company wording.
     */
    public void smrzshowmobiledialog(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.identitybinding, null);
        ck_no_invoice = (CheckBox) view.findViewById(R.id.ck_no_invoice);
        ck_provide_invoice = (CheckBox) view.findViewById(R.id.ck_provide_invoice);

        // Starts with the individual option checked.
        ck_no_invoice.setChecked(true);
        ck_provide_invoice.setChecked(false);

        et_name = (EditText) view.findViewById(R.id.et_name);
        et_number = (EditText) view.findViewById(R.id.et_number);
        tv_msg1 = (TextView) view.findViewById(R.id.tv_msg1);
        tv_msg2 = (TextView) view.findViewById(R.id.tv_msg2);
        dialog = new Dialog(context, R.style.Mydialog);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout(width - 60, LayoutParams.WRAP_CONTENT);

        // Each checkbox handler sets both boxes explicitly so that exactly one stays checked. It
        // also updates invoiceType, the hints and the two notice lines.
        ck_no_invoice.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ck_no_invoice.setChecked(true);
                ck_provide_invoice.setChecked(false);
                invoiceType = "0";
                et_name.setHint("请输入姓名");
                et_number.setHint("请输入身份证号码");
                tv_msg1.setText("＊必须输入正确的身份证号码和姓名");
                tv_msg2.setText("且收款账户必须与姓名一致，否则无法提现");
            }
        });
        ck_provide_invoice.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ck_no_invoice.setChecked(false);
                ck_provide_invoice.setChecked(true);
                invoiceType = "1";
                et_name.setHint("请输入公司名称");
                et_number.setHint("请输入营业执照号码");
                tv_msg1.setText("＊必须输入正确的公司名称和营业执照号码");
                tv_msg2.setText("且收款账户必须与公司名一致，否则无法提现");
            }
        });


        //关闭
        view.findViewById(R.id.im_close).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        //提现
        view.findViewById(R.id.btn_next).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String stret_name = et_name.getText().toString().trim();
                String stret_number = et_number.getText().toString().trim();

                // The empty-field toast wording follows invoiceType. Its only values are "0" and
                // "1", so both messages are covered.
                if (stret_name.equals("")) {
                    if (invoiceType.equals("0")) {
                        ToastUtil.show(context, "姓名不能为空！");
                    } else if (invoiceType.equals("1")) {
                        ToastUtil.show(context, "公司名称不能为空！");
                    }
                } else if (stret_number.equals("")) {
                    if (invoiceType.equals("0")) {
                        ToastUtil.show(context, "身份证号码不能为空！");
                    } else if (invoiceType.equals("1")) {
                        ToastUtil.show(context, "营业执照号码不能为空！");
                    }
                } else {
                    try {
                        // Sends the trimmed name, number and type with handler as the callback
                        // target.
                        new txSubmitRealNameTask(context, accountId, stret_name, stret_number, invoiceType, handler).execute();
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Form for setting the withdrawal password, using the same full-screen-minus-margin dialog
     * layout as the others.
     */
    public void szzfmmshowmobiledialog(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.szzfmm, null);

        et_login_passwd = (EditText) view.findViewById(R.id.et_login_passwd);
        et_withdrawls_passwd = (EditText) view.findViewById(R.id.et_withdrawls_passwd);
        comfirm_withdrawls_passwd = (EditText) view.findViewById(R.id.comfirm_withdrawls_passwd);

        dialog = new Dialog(context, R.style.Mydialog);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout(width - 60, LayoutParams.WRAP_CONTENT);

        //关闭
        view.findViewById(R.id.im_close).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        //提现
        view.findViewById(R.id.btn_next).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                String loginPasswd = et_login_passwd.getText().toString().trim();
                String withdrawlsPasswd = et_withdrawls_passwd.getText().toString().trim();
                String comfirmPasswd = comfirm_withdrawls_passwd.getText().toString().trim();

                // Checks run in order: empty login password, empty new password, empty
                // confirmation, new password shorter than 6, mismatch. For example "12345" twice
                // fails on length, and "123456" with "123457" fails on mismatch.
                if (loginPasswd.equals("")) {
                    ToastUtil.show(context, "登录密码不能为空！");
                } else if (withdrawlsPasswd.equals("")) {
                    ToastUtil.show(context, "支付密码不能为空！");
                } else if (comfirmPasswd.equals("")) {
                    ToastUtil.show(context, "重复密码不能为空！");
                } else if (withdrawlsPasswd.length() < 6) {
                    ToastUtil.show(context, "密码不能少于6位数");
                } else if (!withdrawlsPasswd.equals(comfirmPasswd)) {
                    ToastUtil.show(context, "两次密码输入不一致!");
                } else {

                    try {
                        new txFirstSetWithdrawlsPwdTask(context, accountId, loginPasswd, withdrawlsPasswd, handler).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Phone binding form for the withdrawal path, opened on handler code 53. Confirm runs
     * ShowWithdrawMobileTask instead of BindingMobileTask.
     */
    public void showmobileWithdrawdialog(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.bindingmobile, null);

        btnIdentify = (Button) view.findViewById(R.id.btn_identify);
        btn_register = (Button) view.findViewById(R.id.btn_register);
        edit_phone = (EditText) view.findViewById(R.id.edit_phone);
        edit_identify = (ClearEditText) view.findViewById(R.id.edit_identify);

        dialog = new Dialog(context, R.style.Mydialog);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setContentView(view);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout(width - 60, LayoutParams.WRAP_CONTENT);

        //关闭
        view.findViewById(R.id.im_close).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        //确定
        view.findViewById(R.id.btn_register).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This local variable shadows the phone field, so the bound-phone field is left
                // untouched.
                String phone = edit_phone.getText().toString().trim();
                String identify = edit_identify.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(context, "请输入手机号");
                } else if (!CheckMobileAndEmail.isMobileNO(phone)) {
                    ToastUtil.show(context, "手机号码格式错误");
                } else if (TextUtils.isEmpty(identify)) {
                    ToastUtil.show(context, "请输入验证码");
                } else {
                    try {
                        new ShowWithdrawMobileTask(context, phone, identify, handler).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //验证码
        view.findViewById(R.id.btn_identify).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


                // Only emptiness and a length of exactly 11 are checked here. The confirm button
                // applies the stricter isMobileNO test.
                String phone = edit_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(context, "手机号码不能为空!");
                } else if (phone.length() != 11) {
                    ToastUtil.show(context, "手机号码位数填写错误!");
                } else {
                    try {
                        btnIdentify.setEnabled(false);
                        // Code request with purpose "3" to handler: code 13 starts the countdown
                        // and code 12 re-enables the button.
                        new RequestCodeTask(context, phone, "3", handler).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Phone binding for the recharge path, opened when handler code 7 reports "-1". A successful
     * bind (code 11) closes it and opens RechargeActivity.
     */
    public void showmobiledialog(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.bindingmobile, null);

        btnIdentify = (Button) view.findViewById(R.id.btn_identify);
        btn_register = (Button) view.findViewById(R.id.btn_register);
        edit_phone = (EditText) view.findViewById(R.id.edit_phone);
        edit_identify = (ClearEditText) view.findViewById(R.id.edit_identify);

        dialog = new Dialog(context, R.style.Mydialog);
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setContentView(view);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setLayout(width - 60, LayoutParams.WRAP_CONTENT);

        //关闭
        view.findViewById(R.id.im_close).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        //确定
        view.findViewById(R.id.btn_register).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String phone = edit_phone.getText().toString().trim();
                String identify = edit_identify.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(context, "请输入手机号");
                } else if (!CheckMobileAndEmail.isMobileNO(phone)) {
                    ToastUtil.show(context, "手机号码格式错误");
                } else if (TextUtils.isEmpty(identify)) {
                    ToastUtil.show(context, "请输入验证码");
                } else {
                    try {
                        new BindingMobileTask(context, phone, identify, handler).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        //验证码
        view.findViewById(R.id.btn_identify).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


                String phone = edit_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(context, "手机号码不能为空!");
                } else if (phone.length() != 11) {
                    ToastUtil.show(context, "手机号码位数填写错误!");
                } else {
                    try {
                        btnIdentify.setEnabled(false);
                        new RequestCodeTask(context, phone, "3", handler).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 退款确认对话框
     */
    public void showRefunddialog(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.refund_dialog, null);
        Button btn_not = (Button) view.findViewById(R.id.btn_not);
        Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
        final Dialog dialogT = new Dialog(context, R.style.Mydialog);
        dialogT.show();
        dialogT.getWindow().setGravity(Gravity.CENTER);
        dialogT.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialogT.getWindow().setContentView(view);
        double width = (getWindowManager().getDefaultDisplay().getWidth());
        // 85% of the screen width, truncated to int: 1080 px gives 918 px.
        dialogT.getWindow().setLayout((int) ((int) width * 0.85), LayoutParams.WRAP_CONTENT);

        btn_not.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogT.dismiss();
            }
        });

        btn_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //退款
                try {
                    // The dialog is dismissed whether or not the task started.
                    new ConsumptionAmountTask(AccountNewActivity.this, accountId, handler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogT.dismiss();
            }
        });
    }

    /**
     * Called from the Timer's background thread, so every view change is posted to the UI thread.
     * Cancelling only the passed task leaves the shared Timer usable for the next countdown.
     */
    protected void updateSeconds(final TimerTask task) {
        // 更新 btnIdentify 和 seconds文本
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seconds == 0) {
                    btnIdentify.setText(
                            R.string.btn_get_identify);
                    task.cancel();
                    btnIdentify.setEnabled(true);
                } else {
                    btnIdentify.setText(
                            --seconds + getString(R.string.btn_seconds));
                }
            }
        });
    }

    /**
     * Built in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, the main thread. The callback returns false, so Handler's own empty handleMessage
     * also runs.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        @SuppressLint("NewApi")
        public boolean handleMessage(Message msg) {
            switch (msg.what) {

                // Real-name check passed: next ask whether a withdrawal password is set (getData).
                case STATU_IDENTIFY_SUCCEED:
                    getData();
                    break;
                case STATU_GETACCOUNTDATA_SUCCEED:
                    // The only place data is assigned. Views are filled before the remaining
                    // listeners are attached, so taps always see a populated snapshot.
                    data = (AccountSystem) msg.obj;
                    showAccountInfo();
                    initListener(); //绑定监听
                    break;
                case STATU_PASSWORD_SETTED:
                    // Activity.isDestroyed exists from API 17 on, so older devices skip the check
                    // and always show the dialog. The check is made on this screen.
                    if (Build.VERSION.SDK_INT >= 17) {
                        if (!AccountNewActivity.this.isDestroyed()) {
                            //密码已经设置
                            showinputPassdialog(context);
                        }
                    } else {
                        showinputPassdialog(context);
                    }
                    break;
                case STATU_CHECKTELPHONE:

                    // "-1" opens the phone binding dialog and returns early, "1" opens recharge,
                    // and any other value does nothing.
                    String states = (String) msg.obj;
                    if (states.equals("-1")) {
                        //验证手机号码
                        showmobiledialog(context);
                        return false;
                    }
                    if (states.equals("1")) {

                        intent = new Intent(context, RechargeActivity.class);
                        startActivity(intent);
                    }

                    break;

                case STATU_IDENTIFY_FAILED:

                    // A null obj is treated as a network failure. "1" means under review, "0"
                    // opens the real-name screen, and "3" reports failure and opens it again.
                    // Other strings are ignored.
                    if (msg.obj != null) {
                        String state = (String) msg.obj;
                        if (state.equals("1")) {
                            ToastUtil.show(context, "实名认证审核中……");
                        } else if (state.equals("0")) {
                            startActivity(new Intent(context, RealNameAuth.class));
                        } else if (state.equals("3")) {
                            ToastUtil.show(context, "实名认证失败");
                            startActivity(new Intent(context, RealNameAuth.class));
                        }
                    } else {
                        ToastUtil.show(context, "网络加载失败");
                    }
                    break;
                case STATU_PASSWORD_NO:
                    // Same API-level guard as code 5, for the set-password prompt.
                    if (Build.VERSION.SDK_INT >= 17) {
                        if (!AccountNewActivity.this.isDestroyed()) {
                            //密码没有设置
                            showSetingPasswddialog(context);
                        }
                    } else {
                        showSetingPasswddialog(context);
                    }
                    break;
                case STATU_BINDMOBILE_SUCCEED:
                    // Closes the phone binding dialog, keeps the returned account and continues to
                    // recharge.
                    dialog.dismiss();
                    account = (AccountSystem) msg.obj;
                    intent = new Intent(context, RechargeActivity.class);
                    startActivity(intent);
                    break;

                case 12:
                    // Re-enables the code button that was disabled when the request went out.
                    btnIdentify.setEnabled(true);
                    break;

                case 13:
                    // If onDestroy has run, the Timer is cancelled and schedule would throw, so
                    // the countdown is skipped.
                    if (isDestroyed()) break; // onDestroy cancelled the timer
                    btnIdentify.setEnabled(false);
                    // Resets the shared counter, then ticks every 1000 ms from now. See
                    // updateSeconds for the 60-to-0 sequence.
                    seconds = 61;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            updateSeconds(this);
                        }
                    }, 0, 1000);
                    break;
                case 51:
                    txgetData();
                    break;
                case 52:
                    // Opens the real-name form, then closes the payout chooser. This case assumes
                    // the chooser was opened earlier.
                    smrzshowmobiledialog(context);
                    dialogzffs.dismiss();
                    break;
                case 53:
                    showmobileWithdrawdialog(context);
                    break;
                case 54:
                    // Closes the current dialog, stores the account and reruns TxIsNewOldTask.
                    dialog.dismiss();
                    account = (AccountSystem) msg.obj;
                    txgetData();
                    break;
                case 64://微信支付宝申请提现绑定了直接跳转提现界面
                    verificationName = (String) msg.obj;
                    dialog.dismiss();
                    Float allIncome = Float.parseFloat(data.getAllIncome().toString());
                    // The Alipay flag is checked before the bank flag. For the chosen method,
                    // status "0" opens its binding form prefilled with verificationName. Otherwise
                    // the withdrawal screen opens with the total income and request code 0, so a
                    // success refreshes the data.
                    if (zhiFuBaoChecked) {
                        if (alipyStatus.equals("0")) {
                            //获取昵称弹出绑定支付宝密码
                            zfbshowmobiledialog(context, verificationName);
                        } else {
                            //跳转支付宝提现
                            String moneybn = data.getAllIncome().toString();
                            Bundle bundle = new Bundle();
                            bundle.putString("money", moneybn);
                            intent = new Intent(context, MyAccountWithdrawals.class);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
                        }
                    } else if (yinLianChecked) {
                        if (bankStatus.equals("0")) {
                            yhkshowmobiledialog(context, verificationName);
                        } else {
                            //跳转银行卡提现
                            String moneybn = data.getAllIncome().toString();
                            Bundle bundle = new Bundle();
                            bundle.putString("money", moneybn);
                            intent = new Intent(context, MyAccountWithdrawalsYinLian.class);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
                        }

                    }
                    break;
                case 65://得到绑定绑定手机号没绑定了手机号
                    phone = (String) msg.obj;
                    // The number is shown through StringToStarUtils.setStar and the field is
                    // locked. The unmasked value stays in phone for the code and save requests.
                    editPhone.setText("您当前绑定的手机号为:" + StringToStarUtils.setStar(phone));
                    editPhone.setFocusable(false);
                    editPhone.setEnabled(false);
                    break;
                case 66://银行卡提现
                    // Closes the bank binding dialog and refreshes the binding status, then goes
                    // straight to the bank withdrawal screen for the total income.
                    dialog.dismiss();
                    getDataStatus();
                    String moneeyBn = data.getAllIncome().toString();
                    Bundle bankWithdrawalExtras = new Bundle();
                    bankWithdrawalExtras.putString("money", moneeyBn);
                    intent = new Intent(context, MyAccountWithdrawalsYinLian.class);
                    intent.putExtras(bankWithdrawalExtras);
                    startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
                    break;
                case 67://是否绑定实名
                    // Starts the second real-name status query, whose reply arrives on mhandler.
                    txgetDataStatus();
                    break;
                case 69://支付宝提现
                    // Alipay counterpart of code 66: close, refresh status, open
                    // MyAccountWithdrawals with the total income and request code 0.
                    dialog.dismiss();
                    getDataStatus();
                    String moneeyBn1 = data.getAllIncome().toString();
                    Bundle alipayWithdrawalExtras = new Bundle();
                    alipayWithdrawalExtras.putString("money", moneeyBn1);
                    intent = new Intent(context, MyAccountWithdrawals.class);
                    intent.putExtras(alipayWithdrawalExtras);
                    startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
                    break;
                // 以下是滴滴支付用
                case HANDER_HAVE_PAY_DATA:
                    // A pending order exists. It is handed to ActivityDidiPay, and the withdrawal
                    // flow stops here.
                    RedDDOrder order = (RedDDOrder) msg.obj;
                    Intent intentRed = new Intent(getApplication(), ActivityDidiPay.class);
                    intentRed.putExtra("intent.key.data", order);
                    AccountNewActivity.this.startActivity(intentRed);
                    break;
                case HANDER_NO_PAY_DATA:
                    try {

                        // No pending order, so the withdrawal continues with GetFundsTelPhoneTask
                        // for the current account.
                        new GetFundsTelPhoneTask(AccountNewActivity.this, handler, accountId).execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 152:
                    // Same behaviour as code 5: open the payout chooser unless the activity is
                    // already destroyed.
                    if (Build.VERSION.SDK_INT >= 17) {
                        if (!AccountNewActivity.this.isDestroyed()) {
                            //密码已经设置
                            showinputPassdialog(context);
                        }
                    } else {
                        showinputPassdialog(context);
                    }
                    break;
                case 153:
                    // Four outcomes from two tests. With no card and no real-name status, or with
                    // a card but no real-name status, the chooser opens. With no card but
                    // verified, CorporateBanking opens. With a card and verified, the bank
                    // withdrawal screen opens with number.
                    number = (CardNumber) msg.obj;
                    if (number.getIsCardNumber() == 0) {
                        if (number.getIdentityType() == 0) { //未实名认证
                            showinputPassdialog(context);
                        } else {
                            Intent intent = new Intent(context, CorporateBanking.class);
                            if (!TextUtils.isEmpty(string) && string.equals("收益")) {
                                intent.putExtra("submitType", 0);
                            } else {
                                intent.putExtra("submitType", 1);
                            }
                            startActivity(intent);
                        }
                    } else {
                        if (number.getIdentityType() == 0) {
                            //未实名认证
                            showinputPassdialog(context);
                        } else { //实名认证
                            //已经有卡号
                            Intent intent = new Intent(context, MyAccountWithdrawalsYinLian.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("number", number);
                            intent.putExtras(bundle);
                            if (!TextUtils.isEmpty(string) && string.equals("收益")) {
                                intent.putExtra("submitType", 0);
                            } else {
                                intent.putExtra("submitType", 1);
                            }
                            startActivity(intent);
                        }
                    }
                    break;
                case 222: //我要退款
                    // The refund screen is started for request 221. Only its RESULT_OK is acted
                    // on, by the last check in onActivityResult.
                    userCardMoney = (UserCardMoney) msg.obj;
                    Intent intentRefund = new Intent(AccountNewActivity.this, ActivityRefund.class);
                    Bundle refundExtras = new Bundle();
                    refundExtras.putSerializable("userCardMoney", userCardMoney);
                    intentRefund.putExtras(refundExtras);
                    startActivityForResult(intentRefund, 221);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * A second handler, also bound to the main thread's looper, for the real-name status queries
     * and the purpose "4" code requests.
     */
    public Handler mhandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // Only stores the binding status and names; it opens nothing.
                    card = (AccountSafetyInfo) msg.obj;
                    bankStatus = card.getBankStatus();
                    alipyStatus = card.getAlipyStatus();
                    alipyName = card.getAlipyName();
                    bankName = card.getBankName();
                    break;
                case 70: //提现账户信息查询 提现二级菜单
                    // Stores the status, then branches like handler code 64. The unbound Alipay
                    // and bank forms are prefilled with the stored account names. The chooser is
                    // closed at the end, so this case expects showinputPassdialog to have run.
                    card = (AccountSafetyInfo) msg.obj;
                    bankStatus = card.getBankStatus();
                    alipyStatus = card.getAlipyStatus();
                    alipyName = card.getAlipyName();
                    bankName = card.getBankName();
                    if (zhiFuBaoChecked) {
                        if (alipyStatus.equals("0")) {
                            //支付宝未绑定
                            zfbshowmobiledialog(context, alipyName);
                        } else {
                            //跳转支付宝提现
                            String moneybn = data.getAllIncome().toString();
                            Bundle bundle = new Bundle();
                            bundle.putString("money", moneybn);
                            intent = new Intent(context, MyAccountWithdrawals.class);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
                        }
                    } else if (yinLianChecked) {
                        if (bankStatus.equals("0")) {
                            //获取银行卡是否有绑定
                            yhkshowmobiledialog(context, bankName);
                        } else {
                            //跳转银行卡提现
                            String moneybn = data.getAllIncome().toString();
                            Bundle bundle = new Bundle();
                            bundle.putString("money", moneybn);
                            intent = new Intent(context, MyAccountWithdrawalsYinLian.class);
                            intent.putExtras(bundle);
                            startActivityForResult(intent, REQUEST_CODE_WITHDRAWALS);
                        }

                    }
                    dialogzffs.dismiss();
                    break;
                case 789:
                    // Same destroyed-timer guard as handler code 13. The button is not disabled
                    // here because the code button's own click already did that.
                    if (isDestroyed()) break; // onDestroy cancelled the timer
                    seconds = 61;
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            updateSeconds(this);
                        }
                    }, 0, 1000);
                    break;
                case 879:
                    // Re-enables the code button after the code request started from the Alipay or
                    // bank form.
                    btnIdentify.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };


    /*
       *布局控件
       * */
    private void showAccountInfo() {
        DecimalFormat df = new DecimalFormat("0.00");
        String strMoney = df.format(data.getMoney());
        tvHrMoney1.setText(strMoney + "");
        // A flag value of 0 shows the coin consumption row and its separator; any other value
        // hides both. The is_show_xs flag below works the same way for the sales row.
        if (data.getIs_show_xf() == 0) {
            findViewById(R.id.accxf).setVisibility(View.VISIBLE);
            view01.setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.accxf).setVisibility(View.GONE);
            view01.setVisibility(View.GONE);
        }
        // The coin balance is printed with toString, not through the "0.00" format.
        tv_hrb1.setText(data.getRedCoinMoney().toString());
        String xsfr = df.format(data.getCpsIncome());
        tv_xsfr.setText(xsfr);
        tv_xsfr1.setText(xsfr);
        if (data.getIs_show_xs() == 0) {
            findViewById(R.id.accxs).setVisibility(View.VISIBLE);
            view03.setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.accxs).setVisibility(View.GONE);
            view03.setVisibility(View.GONE);
        }

        String strXitongIncome = df.format(data.getSystemReward());
        String strWeixinIncome = df.format(data.getFriendsIncome());
        String strLiveIncome = df.format(data.getZbIncome());
        String strjsfIncome = df.format(data.getJsfIncome());

        String strWeiboIncome = df.format(data.getWeiboIncome());
        String strWeixinPublicIncome = df.format(data.getWeixinIncome());
        String strXWIncome = df.format(data.getNewsIncome());
        String strQqIncome = df.format(data.getQqIncome());

        String paiCount = "" + data.getPaiCount();
        String paiCountIncome = df.format(data.getPaiIncome());

        String questionCount = "" + data.getQuestionCount();
        String questionIncome = df.format(data.getQuestionIncome());

        tv_wen_sun_num.setText(questionCount + "单");
        tv_wen_earn_money.setText(questionIncome + "元");

        tv_pai_sun_num.setText(paiCount + "单");
        tv_pai_earn_money.setText(paiCountIncome + "元");

        tv_hot_sun_sum.setText(paiCount + "单");
        tv_hot_earn_money.setText(paiCountIncome + "元");

        // The sales withdrawal buttons and their separator appear only when CPS income is above
        // zero. An income of 0.00 hides them.
        if (data.getCpsIncome().doubleValue() > 0) {
            bt_withdrawals_earnings.setVisibility(View.VISIBLE);
            bt_withdrawals_earnings1.setVisibility(View.VISIBLE);
            bt_withdrawals_earnings1_line.setVisibility(View.VISIBLE);
        } else {
            bt_withdrawals_earnings.setVisibility(View.GONE);
            bt_withdrawals_earnings1.setVisibility(View.GONE);
            bt_withdrawals_earnings1_line.setVisibility(View.GONE);
        }
        // The sales withdrawal record button appears once there is at least one record.
        if (data.getCpsRecodeCount().intValue() >= 1) {
            btnWithdrawalsDatail.setVisibility(View.VISIBLE);
        } else {
            btnWithdrawalsDatail.setVisibility(View.GONE);
        }

        df.format(data.getRedCoinMoney());
        tvHrMoney.setText(strMoney + "");
        // Both copies of the withdrawable amount show the total income in "0.00" format.
        tvCanCashMoney.setText(df.format(data.getAllIncome()));
        tvCanCashMoney1.setText(df.format(data.getAllIncome()));
        tv_jiangli_sun_num.setText(data.getSystemRewardCount().toString() + "单");
        tvTxSunNum.setText(data.getFriendsCount().toString() + "单");
        tvXlSunNum.setText(data.getWeiboCount().toString() + "单");
        tvPublicSunNum.setText(data.getWeixinCount().toString() + "单");

        tv_live_sun_num.setText(data.getZbCount().toString() + "单");
        tv_jsf_sun_num.setText(data.getJsfCount().toString() + "单");
        tvXwSunNum.setText(data.getNewsCount().toString() + "单");
        tv_qq_sun_num.setText(data.getQqCount().toString() + "单");
        tv_jiangli_earn_money.setText(strXitongIncome + "元");
        tvTxEarnMoney.setText(strWeixinIncome + "元");
        tv_live_earn_money.setText(strLiveIncome + "元");
        tv_jsf_earn_money.setText(strjsfIncome + "元");
        tvXlEarnMoney.setText(strWeiboIncome + "元");
        tvPublicmoney.setText(strWeixinPublicIncome + "元");
        tv_qq_earn_money.setText(strQqIncome + "元");


        tvXWMoney.setText(strXWIncome + "元");
    }

}
