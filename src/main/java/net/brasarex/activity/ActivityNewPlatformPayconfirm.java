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
import net.brasarex.task.NotPayAllOrderTask;
import net.brasarex.task.PayAllOrderTask;
import net.brasarex.task.ReleasePayOrderTask;
import net.brasarex.task.isRealNameIdentify;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 ActivityNewPlatformPayconfirm.class 打开它），按调用处补写：
 * 订单余额支付确认。调用处传 "orderEntity"（Order）、"SumPrice"（余额文本）、"mtype"（平台 68/69/88，
 * 多个以逗号分隔，或 "ZHIBO"、"00"），扫一扫订单另传 "saoyide"。与 ActivityPayconfirm 相同：
 * 余额不足时只能去充值；按免密设置决定是否要支付密码；付款成功进入 ActivityConfirmorders。
 */
public class ActivityNewPlatformPayconfirm extends BaseActivity implements View.OnClickListener {
    private Button btn_next, btn_prompt;
    private ImageView back, img_wb, img_pyq, img_qq;
    private TextView tv_name, tv_type, tv_money, tv_Surplusmoney, tv_subsidymoney, tv_Paymoney, tv_poundage,
            tvAvoidClose;
    private EditText tv_password;
    public Order orderEntity;
    private String productName, orderNo, amountDue, mtype;
    private String SumPrice = "";
    private AccountSafetyInfo info;
    /** 需要输入支付密码（免密额度不够或未开免密） */
    private boolean isMoney = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payconfirm);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initview();
    }

    private static String text(Object o) {
        return o == null ? "" : o.toString().trim();
    }

    private static String yuan(Object o) {
        return new DecimalFormat("0.00").format(o == null ? 0 : Double.parseDouble(o.toString())) + "元";
    }

    private void initview() {
        back = (ImageView) findViewById(R.id.btn_back);
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_prompt = (Button) findViewById(R.id.btn_prompt);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_Surplusmoney = (TextView) findViewById(R.id.tv_Surplusmoney);
        tv_subsidymoney = (TextView) findViewById(R.id.tv_subsidymoney);
        tv_Paymoney = (TextView) findViewById(R.id.tv_Paymoney);
        tv_poundage = (TextView) findViewById(R.id.tv_poundage);
        tv_password = (EditText) findViewById(R.id.tv_password);
        img_wb = (ImageView) findViewById(R.id.img_wb);
        img_pyq = (ImageView) findViewById(R.id.img_pyq);
        img_qq = (ImageView) findViewById(R.id.img_qq);
        tvAvoidClose = (TextView) findViewById(R.id.tv_avoid_close);
        tvAvoidClose.setText(Html.fromHtml("<u>小额免密设置</u>"));
        tvAvoidClose.setOnClickListener(this);
        back.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_prompt.setOnClickListener(this);

        orderEntity = (Order) getIntent().getExtras().getSerializable("orderEntity");
        productName = text(orderEntity.getpName());
        orderNo = text(orderEntity.getOrderNo());
        amountDue = text(orderEntity.getYfMoney());
        mtype = text(getIntent().getStringExtra("mtype"));
        SumPrice = text(getIntent().getStringExtra("SumPrice"));
        if (TextUtils.isEmpty(SumPrice)) {
            SumPrice = "0";
        }

        tv_name.setText(productName);
        // 平台图标：mtype 中出现的平台都显示
        if (mtype.contains("68")) {
            img_wb.setVisibility(View.VISIBLE);
        }
        if (mtype.contains("69")) {
            img_pyq.setVisibility(View.VISIBLE);
        }
        if (mtype.contains("88")) {
            img_qq.setVisibility(View.VISIBLE);
        }
        if (orderEntity.getTaskType() != null && !mtype.contains(",")) {
            tv_type.setText(orderEntity.getTaskType() == 1 ? "分享" : "直发");
        }
        tv_money.setText(yuan(orderEntity.getOrderPrice() != null ? orderEntity.getOrderPrice() : orderEntity.getYfMoney()));
        tv_Surplusmoney.setText(new DecimalFormat("0.00").format(Double.parseDouble(SumPrice)) + "元");
        tv_subsidymoney.setText(yuan(orderEntity.getBrasarexSubsidies()));
        tv_Paymoney.setText(yuan(orderEntity.getYfMoney()));
        if (orderEntity.getPlatformPrice() != null && !orderEntity.getPlatformPrice().toString().equals("0")) {
            tv_poundage.setText(yuan(orderEntity.getPlatformPrice()));
        }

        // 余额小于应付金额：只能充值
        if (new BigDecimal(SumPrice).compareTo(orderEntity.getYfMoney()) < 0) {
            btn_prompt.setVisibility(View.VISIBLE);
            btn_next.setBackgroundResource(R.drawable.btn_commit_bg);
            btn_next.setClickable(false);
            btn_next.setEnabled(false);
            ActivityPayconfirm.setEditTextReadOnly(tv_password, false);
        } else {
            btn_prompt.setVisibility(View.GONE);
            btn_next.setBackgroundResource(R.drawable.btn_login_selector);
            btn_next.setClickable(true);
            btn_next.setEnabled(true);
        }
    }

    private void toConfirmorders(String allplatform) {
        Intent intent = new Intent(this, ActivityConfirmorders.class);
        intent.putExtra("str1", productName);
        intent.putExtra("str2", orderNo);
        intent.putExtra("str3", amountDue);
        intent.putExtra("allplatform", allplatform);
        startActivity(intent);
    }

    /** 1 账户安全信息；2、35 单个订单已付；34 批量订单已付 */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    info = (AccountSafetyInfo) msg.obj;
                    if (info.getFreePasswordSwitch() != null && info.getFreePasswordSwitch() == 1
                            && info.getFreePasswordAmount() != null
                            && info.getFreePasswordAmount().compareTo(orderEntity.getYfMoney()) >= 0) {
                        ActivityPayconfirm.setEditTextReadOnly(tv_password, false);
                        tv_password.setHint("您已设置" + info.getFreePasswordAmount().intValue() + "以内免密支付");
                        tv_password.setText("");
                        isMoney = false;
                    } else {
                        if (btn_next.isEnabled()) {
                            ActivityPayconfirm.setEditTextReadOnly(tv_password, true);
                        }
                        tv_password.setHint("请输入支付密码");
                        isMoney = true;
                    }
                    break;
                case 2:
                case 35:
                    toConfirmorders("notall");
                    break;
                case 34:
                    toConfirmorders("all");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // 从支付密码、免密设置回来时重新读取
        new isRealNameIdentify(this, SharedPreferencesDB.getInstance(this).getString("accountId", ""), "false", handler)
                .execute();
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
                    break;
                case R.id.btn_next:
                    String password = isMoney ? tv_password.getText().toString().trim() : "";
                    if (isMoney && TextUtils.isEmpty(password)) {
                        ToastUtil.show(this, "请输入支付密码");
                    } else if (!TextUtils.isEmpty(orderEntity.getOrderIds())) {
                        new PayAllOrderTask(this, orderEntity.getOrderIds(), password, handler).execute();
                    } else if (orderEntity.getTptype() == null || orderEntity.getTptype() < 1) {
                        new ReleasePayOrderTask(this, orderEntity.getOrderId().toString(), password, handler).execute();
                    } else {
                        new NotPayAllOrderTask(this, orderEntity.getOrderId().toString(), password, handler).execute();
                    }
                    break;
                case R.id.tv_avoid_close:
                    if (info != null) {
                        if ("1".equals(info.getPayPwd())) {
                            startActivity(new Intent(this, SettingWithdrawlsPasswd.class));
                        } else {
                            Intent intent = new Intent(this, AvoidPasswordActivity.class);
                            int on = info.getFreePasswordSwitch() == null ? 0 : info.getFreePasswordSwitch();
                            intent.putExtra("switch", on);
                            if (on != 0) {
                                intent.putExtra("amount", info.getFreePasswordAmount().toString());
                            }
                            startActivity(intent);
                        }
                    }
                    break;
                case R.id.btn_prompt:
                    startActivity(new Intent(this, RechargeActivity.class));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
