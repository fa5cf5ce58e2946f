/*
 * Confirms payment of a publishing order. initview fills the summary views from the order in the
 * launching intent and from the balance and platform extras, then compares the balance with the
 * amount due to allow either payment or a recharge prompt. On every resume an account-safety
 * lookup reports back through the handler. The handler decides whether this amount needs a
 * password and records that in isMoney. Tapping next starts one of three payment tasks, and the
 * handler opens the order-confirmation screen when a message with code 2, 34 or 35 arrives.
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

import java.text.DecimalFormat;

import net.brasarex.R;
import net.brasarex.entity.AccountSafetyInfo;
import net.brasarex.entity.Order;
import net.brasarex.task.NotPayAllOrderTask;
import net.brasarex.task.PayAllOrderTask;
import net.brasarex.task.ReleasePayOrderTask;
import net.brasarex.task.isRealNameIdentify;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

public class ActivityPayconfirm extends BaseActivity implements View.OnClickListener {
    private Button btn_next, btn_prompt;
    private ImageView back, img_wb, img_pyq, img_qq;
    private TextView tv_name, tv_type, tv_money, tv_Surplusmoney, tv_subsidymoney,
            tv_Paymoney, tv_poundage;
    private EditText tv_password;
    /**
     * Order read from the "orderEntity" extra in initview; prices, ids and the tptype that chooses
     * the payment task all come from it.
     */
    public Order orderEntity;
    private String productName;
    private String orderNo;
    /**
     * Amount due as text, copied together with the order name and number so the confirmation
     * screen receives them as str3, str1 and str2.
     */
    private String amountDue;
    /**
     * Platform list from the "mtype" extra; only read for orders whose tptype is 1 or more, where
     * it is searched for the category ids 68, 69 and 88.
     */
    private String mtype;
    private String taskModeText;
    private String platformText;
    private String accountId;
    /**
     * True when the handler decided a payment password must be typed; false while the
     * free-password limit covers the amount, and also before the first account lookup returns.
     */
    private boolean isMoney;
    /**
     * 获取剩余支付金额额
     */
    private String SumPrice = "";
    /**
     * Account safety data from the latest lookup; null until the first message with code 1
     * arrives, so the free-password link does nothing before then.
     */
    private AccountSafetyInfo info;
    private TextView tvAvoidClose;
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payconfirm);
        // Pan mode shifts the window instead of resizing it, which keeps the focused password
        // field visible above the keyboard.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initview reads the intent extras and throws if "orderEntity" or "SumPrice" is missing or
        // the balance text is not a number.
        initview();
        // The account id is cached here after initview, but onResume reads the preferences again
        // for its own lookup.
        accountId = SharedPreferencesDB.getInstance(ActivityPayconfirm.this)
                .getString("accountId", "");
    }

    /**
     * Locks or unlocks an EditText by toggling cursor, focus, click and enabled state together;
     * false makes the field ignore touches and typing, true restores it.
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

    private void initview() {
        back = (ImageView) findViewById(R.id.btn_back);
        btn_next = (Button) findViewById(R.id.btn_next);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_money = (TextView) findViewById(R.id.tv_money);
        btn_prompt = (Button) findViewById(R.id.btn_prompt);
        tv_Surplusmoney = (TextView) findViewById(R.id.tv_Surplusmoney);// 剩余发布点数
        tv_subsidymoney = (TextView) findViewById(R.id.tv_subsidymoney);
        tv_Paymoney = (TextView) findViewById(R.id.tv_Paymoney);
        tv_poundage = (TextView) findViewById(R.id.tv_poundage);
        tv_password = (EditText) findViewById(R.id.tv_password);
        img_wb = (ImageView) findViewById(R.id.img_wb);
        img_pyq = (ImageView) findViewById(R.id.img_pyq);
        img_qq = (ImageView) findViewById(R.id.img_qq);
        tvAvoidClose = (TextView) findViewById(R.id.tv_avoid_close);
        tvAvoidClose.setText(Html.fromHtml("<u>" + "小额免密设置" + "</u>"));
        tvAvoidClose.setOnClickListener(this);
        back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_prompt.setOnClickListener(this);

        orderEntity = (Order) this.getIntent().getExtras()
                .getSerializable("orderEntity");

        // Each copy falls back to an empty string when the order field is null, so the extras
        // later sent to the confirmation screen are never null.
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

        mtype = this.getIntent().getStringExtra("mtype");

        // Remaining balance as text; it is parsed as a float for the comparisons below and as a
        // double where it is formatted for display.
        SumPrice = this.getIntent().getStringExtra("SumPrice");
        tv_Surplusmoney.setText(SumPrice.toString() + "元");

        // Balance below the amount due shows the recharge button, disables next with the inactive
        // background and locks the password field. Example: balance "30" with amount due 45.5
        // takes this branch, while "45.5" does not, since equal amounts count as enough.
        if (Float.valueOf(SumPrice) < Float.valueOf(orderEntity
                .getYfMoney().toString())) {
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
        // Tptype below 1 means a single-platform order: category id 68, 69 or 88 picks the icon
        // and platform label and fills the price views. Each branch then repeats the balance
        // check. Any other id fills only the name and balance.
        if (orderEntity.getTptype() < 1) {
            if (orderEntity.getProductCategoryId() == 68) {
                img_wb.setVisibility(View.VISIBLE);
                img_wb.setImageResource(R.drawable.newwb15);
                platformText = "微博";
                // Task type 0 is labelled direct post and 1 share; any other value leaves
                // taskModeText as it was.
                if (orderEntity.getTaskType() == 0) {
                    taskModeText = "直发";
                } else if (orderEntity.getTaskType() == 1) {
                    taskModeText = "分享";
                }

                tv_type.setText(taskModeText + "/" + platformText);
                tv_money.setText(orderEntity.getOrderPrice()
                        .toString() + "元");
                // DecimalFormat with pattern 0.00 always prints two decimals, e.g. balance "12.5"
                // becomes "12.50元"; only this branch reformats the balance, the other branches
                // show the raw text.
                tv_Surplusmoney.setText(new DecimalFormat("0.00").format(Double.parseDouble(SumPrice)) + "元");
                tv_subsidymoney.setText(new DecimalFormat("0.00").format(Double
                        .parseDouble(orderEntity.getBrasarexSubsidies()
                                .toString())) + "元");
                tv_Paymoney.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity
                        .getYfMoney().toString())) + "元");

                // The handling fee is written only when its text form is not exactly "0";
                // otherwise the fee view keeps its layout text.
                if(!orderEntity
                        .getPlatformPrice().toString().equals("0")) {
                    tv_poundage.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity
                            .getPlatformPrice().toString()))+"元");
                }
                // Same balance test as above; this branch also unlocks the password field when the
                // balance suffices.
                if (Float.valueOf(SumPrice) < Float
                        .valueOf(orderEntity.getYfMoney().toString())) {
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
                    setEditTextReadOnly(tv_password, true);
                }
            } else if (orderEntity.getProductCategoryId() == 69) {
                img_pyq.setVisibility(View.VISIBLE);
                img_pyq.setImageResource(R.drawable.newpyq15);
                platformText = "微信朋友圈";
                if (orderEntity.getTaskType() == 0) {
                    taskModeText = "直发";
                } else if (orderEntity.getTaskType() == 1) {
                    taskModeText = "分享";
                }
                tv_type.setText(taskModeText + "/" + platformText);
                tv_money.setText(orderEntity.getOrderPrice()
                        .toString() + "元");
                tv_Surplusmoney.setText(SumPrice + "元");
                tv_subsidymoney.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity
                        .getBrasarexSubsidies().toString())) + "元");
                tv_Paymoney.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity
                        .getYfMoney().toString())) + "元");

                if(!orderEntity
                        .getPlatformPrice().toString().equals("0")) {
                    tv_poundage.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity
                            .getPlatformPrice().toString()))+"元");
                }

                // Unlike the 68 and 88 branches, a sufficient balance here leaves the password
                // field's read-only state untouched.
                if (Float.valueOf(SumPrice) < Float
                        .valueOf(orderEntity.getYfMoney().toString())) {
                    btn_prompt.setVisibility(View.VISIBLE);
                    btn_next.setBackgroundResource(R.drawable.btn_commit_bg);
                    btn_next.setClickable(false);
                    btn_next.setEnabled(false);
                    setEditTextReadOnly(tv_password, false);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_login_selector);
                    btn_prompt.setVisibility(View.GONE);
                    btn_next.setClickable(true);
                    btn_next.setEnabled(true);
                }

            } else if(orderEntity.getProductCategoryId()==88) {
                img_qq.setVisibility(View.VISIBLE);
                img_qq.setImageResource(R.drawable.newqqkj15);
                platformText = "QQ空间";
                if (orderEntity.getTaskType() == 0) {
                    taskModeText = "直发";
                } else if (orderEntity.getTaskType() == 1) {
                    taskModeText = "分享";
                }
                tv_type.setText(taskModeText + "/" + platformText);
                tv_money.setText(orderEntity.getOrderPrice()
                        .toString() + "元");
                tv_Surplusmoney.setText(SumPrice + "元");
                tv_subsidymoney.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity
                        .getBrasarexSubsidies().toString())) + "元");
                tv_Paymoney.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity
                        .getYfMoney().toString())) + "元");
                // For category 88 the fee is written even when it is zero, e.g. "0" is shown as
                // "0.00元".
                tv_poundage.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity
                        .getPlatformPrice().toString()))+"元");
                if (Float.valueOf(SumPrice) < Float
                        .valueOf(orderEntity.getYfMoney().toString())) {
                    btn_prompt.setVisibility(View.VISIBLE);
                    btn_next.setBackgroundResource(R.drawable.btn_commit_bg);
                    btn_next.setClickable(false);
                    btn_next.setEnabled(false);
                    setEditTextReadOnly(tv_password, false);
                } else {
                    btn_next.setBackgroundResource(R.drawable.btn_login_selector);
                    btn_prompt.setVisibility(View.GONE);
                    btn_next.setClickable(true);
                    btn_next.setEnabled(true);
                    setEditTextReadOnly(tv_password, true);
                }
            }
        } else {
            // Multi-platform order: the mtype text is searched with contains for each category id,
            // and every match shows its icon and appends its label. Example: mtype containing "68"
            // and "88" but not "69", with task type 1, gives the label "分享/微博、QQ空间".
            boolean mtypewb = mtype.contains("68");
            boolean mtypepyq = mtype.contains("69");
            boolean mtypeqq = mtype.contains("88");
            // Both labels are reset because the steps below append to platformText.
            taskModeText = "";
            platformText = "";
            if (orderEntity.getTaskType() == 0) {
                taskModeText = "直发";
            } else if (orderEntity.getTaskType() == 1) {
                taskModeText = "分享";
            }
            if (mtypewb == true) {
                img_wb.setVisibility(View.VISIBLE);
                platformText += "微博";
            }
            if (mtypepyq == true) {
                img_pyq.setVisibility(View.VISIBLE);
                // The separator is added only after an earlier label, so a single platform gets no
                // leading 、.
                platformText += (platformText.isEmpty() ? "" : "、") + "微信朋友圈";
            }
            if(mtypeqq == true) {
                img_qq.setVisibility(View.VISIBLE);
                platformText += (platformText.isEmpty() ? "" : "、") + "QQ空间";
            }
            tv_type.setText(taskModeText + "/" + platformText);
            tv_money.setText(orderEntity.getOrderPrice().toString()
                    + "元");
            tv_Surplusmoney.setText(SumPrice + "元");
            tv_subsidymoney.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity.getBrasarexSubsidies()
                    .toString())) + "元");
            tv_Paymoney.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity.getYfMoney()
                    .toString())) + "元");
            // Same fee rule as the single-platform branches: text exactly "0" leaves the fee view
            // unchanged.
            if(!orderEntity
                    .getPlatformPrice().toString().equals("0")) {
                tv_poundage.setText(new DecimalFormat("0.00").format(Double.parseDouble(orderEntity
                        .getPlatformPrice().toString()))+"元");
            }
            if (Float.valueOf(SumPrice) < Float
                    .valueOf(orderEntity.getYfMoney().toString())) {
                btn_prompt.setVisibility(View.VISIBLE);
                btn_next.setBackgroundResource(R.drawable.btn_commit_bg);
                btn_next.setClickable(false);
                btn_next.setEnabled(false);
                setEditTextReadOnly(tv_password, false);
            } else {
                btn_next.setBackgroundResource(R.drawable.btn_login_selector);
                btn_prompt.setVisibility(View.GONE);
                btn_next.setClickable(true);
                btn_next.setEnabled(true);
            }
        }
    }

    /**
     * Handles results on the thread that created the activity. Code 1 carries the account safety
     * info from the lookup in onResume. Codes 2, 34 and 35 open the order confirmation screen with
     * the order name, number and amount due.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:// 是否实名认证
                    // This runs after initview, so the read-only state set below replaces the one
                    // initview chose from the balance check.
                    info = (AccountSafetyInfo) msg.obj;
                    // Free-password mode applies only when the switch is 1 and compareTo returns
                    // 1, meaning the limit is strictly above the amount due. Example: limit 100
                    // with amount due 50 locks and clears the field, shows the hint with 100 and
                    // sets isMoney false. A limit of exactly 50 falls through to the password
                    // path.
                    if (info.getFreePasswordSwitch() == 1) {
                        if (info.getFreePasswordAmount().compareTo(orderEntity.getYfMoney()) == 1) {
                            setEditTextReadOnly(tv_password, false);
                            // The limit is cut to an integer for the hint, so 99.9 is shown as 99.
                            tv_password.setHint("您已设置" + (int) Float.parseFloat(info.getFreePasswordAmount().toString()) + "以内免密支付");
                            tv_password.setText("");
                            isMoney=false;
                        } else {
                            setEditTextReadOnly(tv_password, true);
                            tv_password.setHint("请输入支付密码");
                            isMoney=true;
                        }
                    } else {
                        setEditTextReadOnly(tv_password, true);
                        tv_password.setHint("请输入支付密码");
                        isMoney=true;
                    }
                    break;
                case 2:
                    Intent canceltaskintent = new Intent(ActivityPayconfirm.this,
                            ActivityConfirmorders.class);
                    canceltaskintent.putExtra("str1", productName);
                    canceltaskintent.putExtra("str2", orderNo);
                    canceltaskintent.putExtra("str3", amountDue);
                    // Codes 2 and 35 send "notall", and only code 34 sends "all"; all three pass
                    // the same name, number and amount.
                    canceltaskintent.putExtra("allplatform", "notall");
                    startActivity(canceltaskintent);
                    break;
                case 34:
                    Intent alltaskintent = new Intent(ActivityPayconfirm.this,
                            ActivityConfirmorders.class);
                    alltaskintent.putExtra("str1", productName);
                    alltaskintent.putExtra("str2", orderNo);
                    alltaskintent.putExtra("str3", amountDue);
                    alltaskintent.putExtra("allplatform", "all");
                    startActivity(alltaskintent);
                    break;
                case 35:
                    Intent intent = new Intent(ActivityPayconfirm.this,
                            ActivityConfirmorders.class);
                    intent.putExtra("str1", productName);
                    intent.putExtra("str2", orderNo);
                    intent.putExtra("str3", amountDue);
                    intent.putExtra("allplatform", "notall");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The lookup runs on every resume, so coming back from the password or free-password
            // settings screens refreshes info and isMoney.
            new isRealNameIdentify(ActivityPayconfirm.this,
                    SharedPreferencesDB.getInstance(ActivityPayconfirm.this)
                            .getString("accountId", ""),
                    "false", handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Any exception raised while handling a click, such as from a null order id, is printed
        // and the click has no further effect.
        try {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_next:
                    // With isMoney true, an empty password only shows a toast; otherwise the same
                    // task choice runs as in the free-password branch below.
                    if (isMoney) {
                        if (TextUtils.isEmpty(tv_password.getText()
                                .toString())) {
                            ToastUtil.show(ActivityPayconfirm.this, "请输入支付密码");
                        } else {
                            // Tptype below 1 pays one order by its order id. Otherwise a non-null
                            // order id list goes to the pay-all task, and a null list falls back
                            // to the single order id. The password text is trimmed before it is
                            // sent.
                            if (orderEntity.getTptype() < 1) {
                                new ReleasePayOrderTask(ActivityPayconfirm.this,
                                        orderEntity.getOrderId().toString(), tv_password.getText()
                                        .toString().trim(), handler).execute();
                            } else {
                                if (orderEntity.getOrderIds() != null) {
                                    new PayAllOrderTask(
                                            ActivityPayconfirm.this,
                                            orderEntity.getOrderIds()
                                                    .toString(), tv_password.getText()
                                            .toString().trim(), handler)
                                            .execute();
                                } else {
                                    new NotPayAllOrderTask(
                                            ActivityPayconfirm.this,
                                            orderEntity.getOrderId()
                                                    .toString(), tv_password.getText()
                                            .toString().trim(), handler)
                                            .execute();
                                }
                            }
                        }
                    } else {
                        // Free-password path: there is no emptiness check, and the field's current
                        // text is sent as the password; the handler clears that text when it
                        // chooses this path.
                        if (orderEntity.getTptype() < 1) {
                            new ReleasePayOrderTask(ActivityPayconfirm.this,
                                    orderEntity.getOrderId().toString(), tv_password.getText()
                                    .toString().trim(), handler).execute();
                        } else {
                            if (orderEntity.getOrderIds() != null) {
                                new PayAllOrderTask(
                                        ActivityPayconfirm.this,
                                        orderEntity.getOrderIds()
                                                .toString(), tv_password.getText()
                                        .toString().trim(), handler)
                                        .execute();
                            } else {
                                new NotPayAllOrderTask(
                                        ActivityPayconfirm.this,
                                        orderEntity.getOrderId()
                                                .toString(), tv_password.getText()
                                        .toString().trim(), handler)
                                        .execute();
                            }
                        }
                    }
                    break;
                case R.id.tv_avoid_close:
                    if(info != null) {
                        // A PayPwd value of "1" sends the user to the payment password screen
                        // first; any other value opens the free-password settings.
                        if (info.getPayPwd().equals("1")) {
                            Intent passwdIntent = new Intent(ActivityPayconfirm.this, SettingWithdrawlsPasswd.class);
                            startActivity(passwdIntent);
                        } else {
                            Intent intent = new Intent(ActivityPayconfirm.this, AvoidPasswordActivity.class);
                            if (info != null) {
                                // A null switch shows a network toast and still opens the settings
                                // screen without extras. Switch 0 passes only the switch, and any
                                // other value also passes the limit as text.
                                if(info.getFreePasswordSwitch() == null || info.getFreePasswordSwitch().equals("")) {
                                    ToastUtil.show(ActivityPayconfirm.this, "网络加载失败");
                                } else if(info.getFreePasswordSwitch()==0) {
                                    intent.putExtra("switch", info.getFreePasswordSwitch());
                                } else {
                                    intent.putExtra("switch", info.getFreePasswordSwitch());
                                    intent.putExtra("amount", info.getFreePasswordAmount().toString());
                                }
                            } else {
                                ToastUtil.show(ActivityPayconfirm.this, "网络加载失败");
                            }
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.btn_prompt:
                    // This button is visible only when initview found the balance below the amount
                    // due; it opens the recharge screen.
                    Intent intent = new Intent();
                    intent = new Intent(ActivityPayconfirm.this,
                            RechargeActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
