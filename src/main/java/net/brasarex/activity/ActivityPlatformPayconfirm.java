/*
 * Shows a confirmation screen for paying an order from the account balance, and submits the
 * payment. onCreate calls initview, which fills the views from the Order, SumPrice and mtype
 * extras of the starting Intent and locks payment when the balance is below the amount due. Each
 * onResume starts an isRealNameIdentify task whose reply reaches handler as message 1 and sets
 * isMoney, which decides whether a password must be typed. The pay button starts PayAllOrderTask
 * with the same handler, and handler turns messages 34, 35 and 2 into a move to
 * ActivityConfirmorders carrying the order's name, number and amount due.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import net.brasarex.R;
import net.brasarex.entity.AccountSafetyInfo;
import net.brasarex.entity.Order;
import net.brasarex.task.PayAllOrderTask;
import net.brasarex.task.isRealNameIdentify;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

public class ActivityPlatformPayconfirm extends BaseActivity implements
        View.OnClickListener {
    private ImageView back, img_wb, img_pyq, img_qq;
    private TextView tv_name, tv_type, tv_money, tv_Surplusmoney, tv_subsidymoney, tv_Paymoney, tv_poundage;
    /**
     * Payment-password input; setEditTextReadOnly switches it between editable and locked
     * depending on the balance check and the handler's free-password decision.
     */
    private EditText tv_password;
    private Button btn_next, btn_prompt;
    private TextView tvAvoidClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityplatformpayconfirm);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initview();
        // Falls back to an empty string when no account id is stored; initview has already run, so
        // it cannot read this field.
        accountId = SharedPreferencesDB.getInstance(this)
                .getString("accountId", "");

    }

    private String accountId;

    /**
     * Deserialized from the orderEntity extra in initview; null until onCreate has called
     * initview.
     */
    public Order orderEntity;

    /**
     * Passing false hides the cursor and makes the field non-focusable, non-clickable and
     * disabled; passing true restores all five flags, so the flag means editable.
     */
    public static void setEditTextReadOnly(EditText view, boolean isFalse) {
        if (view instanceof EditText) {
            view.setCursorVisible(isFalse);
            view.setFocusable(isFalse);
            view.setClickable(isFalse);
            view.setEnabled(isFalse);
            view.setFocusableInTouchMode(isFalse);
        }
    }

    private Order order;
    /**
     * Null until handler receives message 1; onClick checks it before opening the free-password
     * settings.
     */
    private AccountSafetyInfo info;
    private String taskModeText;
    private String platformText;
    private String productName;
    private String orderNo;
    private String amountDue;
    private String mtype;
    /**
     * True means a typed password is required; it starts true, so payment asks for a password
     * until the account reply says otherwise.
     */
    private boolean isMoney = true;

    // 根据配置信息显示界面上的内容
    private void initview() {
        // Requires the starting Intent to carry a Serializable orderEntity extra and SumPrice and
        // mtype strings, because all three are dereferenced without checks.
        back = (ImageView) findViewById(R.id.btn_back);
        btn_next = (Button) findViewById(R.id.btn_next);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_money = (TextView) findViewById(R.id.tv_money);
        btn_prompt = (Button) findViewById(R.id.btn_prompt);

        tv_Surplusmoney = (TextView) findViewById(R.id.tv_Surplusmoney);
        tv_subsidymoney = (TextView) findViewById(R.id.tv_subsidymoney);
        tv_Paymoney = (TextView) findViewById(R.id.tv_Paymoney);
        tv_poundage = (TextView) findViewById(R.id.tv_poundage);
        tv_password = (EditText) findViewById(R.id.tv_password);
        img_wb = (ImageView) findViewById(R.id.img_wb);
        img_pyq = (ImageView) findViewById(R.id.img_pyq);
        img_qq = (ImageView) findViewById(R.id.img_qq);
        tvAvoidClose = (TextView) findViewById(R.id.tv_avoid_close);
        // Underlined by parsing the text as HTML; tapping it opens the free-password settings in
        // onClick.
        tvAvoidClose.setText(Html.fromHtml("<u>小额免密设置</u>"));
        tvAvoidClose.setOnClickListener(this);

        back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_prompt.setOnClickListener(this);
        orderEntity = (Order) getIntent().getExtras().getSerializable(
                "orderEntity");

        if (orderEntity.getTptype() == 6) {

        }

        // Null order fields become empty strings, so the extras handler puts on the
        // ActivityConfirmorders intent are never null.
        if (orderEntity.getpName() != null) {
            productName = orderEntity.getpName().toString().trim();
        } else {
            productName = "";
        }
        if (orderEntity.getOrderNo() != null) {
            orderNo = orderEntity.getOrderNo().toString().trim();
        } else {
            orderNo = "";
        }
        if (orderEntity.getYfMoney() != null) {
            amountDue = orderEntity.getYfMoney().toString().trim();
        } else {
            amountDue = "";
        }
        // 传过来用于判断类型
        mtype = getIntent().getStringExtra("mtype");
        // SumPrice is the balance as text and must parse with Float.valueOf, otherwise a
        // NumberFormatException escapes onCreate.
        SumPrice = getIntent().getStringExtra("SumPrice");
        tv_Surplusmoney.setText(SumPrice.toString() + "元");

        // 余额小于应付金额则显示充值
        if (Float.valueOf(SumPrice) < Float.valueOf(orderEntity.getYfMoney()
                .toString())) {
            // Example: SumPrice "50" and amount due "80.5" give 50 < 80.5, so the recharge button
            // shows, the pay button is disabled and the password field is locked.
            btn_prompt.setVisibility(View.VISIBLE);
            btn_next.setClickable(false);
            btn_next.setBackgroundResource(R.drawable.btn_commit_bg);
            btn_next.setEnabled(false);
            setEditTextReadOnly(tv_password, false);
        } else {
            btn_prompt.setVisibility(View.GONE);
            btn_next.setClickable(true);
            btn_next.setBackgroundResource(R.drawable.btn_login_selector);
            btn_next.setEnabled(true);
        }

        tv_name.setText(orderEntity.getpName());
        // Substring tests, so each icon is chosen independently: "68,88" shows img_wb and img_qq,
        // and "688" would match both "68" and "88".
        boolean mtypewb = mtype.contains("68");
        boolean mtypepyq = mtype.contains("69");
        boolean mtypeqq = mtype.contains("88");
        if (mtypewb) {
            img_wb.setVisibility(View.VISIBLE);
        }
        if (mtypepyq) {
            img_pyq.setVisibility(View.VISIBLE);
        }
        if (mtypeqq) {
            img_qq.setVisibility(View.VISIBLE);
        }
        tv_type.setText(taskModeText + "/" + platformText);
        tv_money.setText(orderEntity.getOrderPrice().toString() + "元");
        tv_Surplusmoney.setText(SumPrice + "元");
        // The "0.00" pattern always prints two decimals, e.g. "12.5" shows as "12.50".
        tv_subsidymoney.setText(new DecimalFormat("0.00").format(Double
                .parseDouble(orderEntity.getBrasarexSubsidies().toString()))
                + "元");
        tv_Paymoney.setText(new DecimalFormat("0.00").format(Double
                .parseDouble(orderEntity.getYfMoney().toString()))
                + "元");
        // Only the exact string "0" skips the fee line; "0.00" still gets formatted and shown.
        if (!orderEntity.getPlatformPrice().toString().equals("0")) {
            tv_poundage.setText(new DecimalFormat("0.00").format(Double
                    .parseDouble(orderEntity.getPlatformPrice().toString()))
                    + "元");
        }

        // 余额小于应付金额则显示充值
        if (Float.valueOf(SumPrice) < Float.valueOf(orderEntity.getYfMoney()
                .toString())) {
            btn_prompt.setVisibility(View.VISIBLE);
            btn_next.setBackgroundResource(R.drawable.btn_commit_bg);
            btn_next.setClickable(false);
            btn_next.setEnabled(false);
            setEditTextReadOnly(tv_password, false);
        } else {
            // This branch leaves the password field's editability to the handler's message 1
            // reply.
            btn_next.setBackgroundResource(R.drawable.btn_login_selector);
            btn_prompt.setVisibility(View.GONE);
            btn_next.setClickable(true);
            btn_next.setEnabled(true);
        }

    }

    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages run there and may touch views; the tasks given this handler report through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 34:
                    Intent intent34 = new Intent(
                            ActivityPlatformPayconfirm.this,
                            ActivityConfirmorders.class);
                    // Cases 34, 35 and 2 send the same three extras and differ only in the
                    // allplatform value, "all" for 34 and "notall" for the other two.
                    intent34.putExtra("str1", productName);
                    intent34.putExtra("str2", orderNo);
                    intent34.putExtra("str3", amountDue);
                    intent34.putExtra("allplatform", "all");
                    startActivity(intent34);
                    break;
                case 35:
                    Intent intent35 = new Intent(
                            ActivityPlatformPayconfirm.this,
                            ActivityConfirmorders.class);
                    intent35.putExtra("str1", productName);
                    intent35.putExtra("str2", orderNo);
                    intent35.putExtra("str3", amountDue);
                    intent35.putExtra("allplatform", "notall");
                    startActivity(intent35);
                    break;
                case 2:
                    Intent intent2 = new Intent(
                            ActivityPlatformPayconfirm.this,
                            ActivityConfirmorders.class);
                    intent2.putExtra("str1", productName);
                    intent2.putExtra("str2", orderNo);
                    intent2.putExtra("str3", amountDue);
                    intent2.putExtra("allplatform", "notall");
                    startActivity(intent2);
                    break;
                case 1:
                    // 获取账户安全信息，判断是否可免密支付
                    info = (AccountSafetyInfo) msg.obj;
                    if (info.getFreePasswordSwitch().intValue() == 1) {
                        // The amounts are read as BigDecimal from their strings but compared as
                        // doubles. Example: limit 100 and amount due 80.5 lock the field and clear
                        // isMoney; limit 50 unlocks it and sets isMoney.
                        BigDecimal bd1 = new BigDecimal(
                                info.getFreePasswordAmount().toString());
                        BigDecimal bd2 = new BigDecimal(orderEntity.getYfMoney().toString());
                        // 浮点小数转换
                        if (bd1.doubleValue() >= bd2.doubleValue()) {
                            setEditTextReadOnly(tv_password, false);
                            // The int cast drops the fraction of the limit, so a limit of 99.9 is
                            // shown as 99.
                            tv_password.setHint("您已设置"
                                    + (int) Float.parseFloat(info.getFreePasswordAmount()
                                    .toString()) + "以内免密支付");
                            // Clears any typed text so no password is sent with a password-free
                            // payment.
                            tv_password.setText("");
                            isMoney = false;
                        } else {
                            setEditTextReadOnly(tv_password, true);
                            tv_password.setHint("请输入支付密码");
                            isMoney = true;
                        }
                    } else {
                        setEditTextReadOnly(tv_password, true);
                        tv_password.setHint("请输入支付密码");
                        isMoney = true;
                    }
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    protected void onResume() {
        // Runs on every return to this screen, so coming back from the free-password settings
        // fetches the current switch and limit again; failures to start the task are only printed.
        super.onResume();
        try {
            new isRealNameIdentify(this, SharedPreferencesDB.getInstance(this)
                    .getString("accountId", ""), "false", handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty until initview overwrites it from the SumPrice extra.
     */
    private String SumPrice = "";

    @Override
    public void onClick(View v) {
        // Any exception in a click branch is printed instead of ending the activity.
        try {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_next:
                    // 判断是否免密支付
                    if (isMoney) {
                        // 判断是否输入密码

                        if (TextUtils.isEmpty(tv_password.getText().toString())) {
                            ToastUtil.show(ActivityPlatformPayconfirm.this,
                                    "请输入支付密码");
                        } else {
                            // orderIds is used when it is non-null and non-empty; otherwise the
                            // single getOrderId value is paid. The password-free branch below
                            // applies the same rule.
                            if (orderEntity.getOrderIds() != null) {
                                if (!TextUtils.isEmpty(orderEntity.getOrderIds())) {
                                    new PayAllOrderTask(
                                            ActivityPlatformPayconfirm.this,
                                            orderEntity.getOrderIds()
                                                    .toString(), tv_password
                                            .getText().toString().trim(), handler)
                                            .execute();
                                } else {
                                    new PayAllOrderTask(
                                            ActivityPlatformPayconfirm.this,
                                            orderEntity.getOrderId().toString(),
                                            tv_password.getText().toString()
                                                    .trim(), handler).execute();
                                }
                            } else {
                                new PayAllOrderTask(
                                        ActivityPlatformPayconfirm.this,
                                        orderEntity.getOrderId().toString(),
                                        tv_password.getText().toString()
                                                .trim(), handler).execute();
                            }
                        }
                    } else {
                        // 免密支付
                        if (orderEntity.getOrderIds() != null) {
                            if (!TextUtils.isEmpty(orderEntity.getOrderIds())) {
                                // An empty string stands in for the password when the amount is
                                // within the free-password limit.
                                new PayAllOrderTask(
                                        ActivityPlatformPayconfirm.this,
                                        orderEntity.getOrderIds().toString(), "",
                                        handler).execute();
                            } else {
                                new PayAllOrderTask(
                                        ActivityPlatformPayconfirm.this,
                                        orderEntity.getOrderId().toString(), "",
                                        handler).execute();
                            }
                        } else {
                            new PayAllOrderTask(
                                    ActivityPlatformPayconfirm.this,
                                    orderEntity.getOrderId().toString(), "",
                                    handler).execute();
                        }
                    }
                    break;
                case R.id.tv_avoid_close:
                    // Before message 1 arrives info is null and the tap does nothing.
                    if (info != null) {
                        // A getPayPwd value of "1" opens SettingWithdrawlsPasswd; any other value
                        // opens AvoidPasswordActivity.
                        if (info.getPayPwd().equals("1")) {
                            Intent intent = new Intent(this, SettingWithdrawlsPasswd.class);
                            startActivity(intent);
                        } else {
                            Intent intentSwitch = new Intent(this, AvoidPasswordActivity.class);
                            if (info != null) {
                                if (info.getFreePasswordSwitch() == null || info.getFreePasswordSwitch().equals("")) {
                                    ToastUtil.show(this, "网络加载失败");
                                } else {
                                    // Switch 0 sends only the switch value; any other value also
                                    // sends the limit as a string.
                                    if (info.getFreePasswordSwitch() == 0) {
                                        intentSwitch.putExtra("switch", info.getFreePasswordSwitch());
                                    } else {
                                        intentSwitch.putExtra("switch", info.getFreePasswordSwitch());
                                        intentSwitch.putExtra("amount", info.getFreePasswordAmount().toString());
                                    }
                                }
                            } else {
                                ToastUtil.show(this, "网络加载失败");
                            }
                            // Reached even after a load-failure toast, in which case the activity
                            // opens without the switch extras.
                            startActivity(intentSwitch);
                        }
                    }
                    break;
                case R.id.btn_prompt:
                    Intent oper = new Intent();
                    oper = new Intent(ActivityPlatformPayconfirm.this,
                            RechargeActivity.class);
                    // 调到充值界面
                    startActivity(oper);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
