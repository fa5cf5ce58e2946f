/*
 * Lets the user ask for a refund from the refundable balance held in the UserCardMoney passed as
 * "userCardMoney", which is shown next to the gifted balance. As the amount is typed, a preview
 * splits it into 80 percent paid out and 20 percent fee. On submit the amount is validated and
 * ConsumptionAmountWithdrawalTask runs with the stored accountId, reporting back through mHandler.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.brasarex.R;
import net.brasarex.entity.UserCardMoney;
import net.brasarex.task.ConsumptionAmountWithdrawalTask;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ClearEditText;

/**
 * 申请退款
 */
public class ActivityRefund extends BaseActivity implements View.OnClickListener {

    private ImageView back;//左上角返回按钮
    private Button btn_transfer;//申请退款按钮
    private TextView tv_refund_balance;//可退款金额
    private TextView tv_refund_giving;
    private TextView tv_actual_money;//实际到账金额（元）
    private TextView tv_poundage;//手续费
    private ClearEditText et_transfer_money;//转账金额
    private SharedPreferencesDB sharedDB;//配置文件
    private UserCardMoney userCardMoney;
    private String accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);//设置加载布局
        // The starting Intent must carry a UserCardMoney extra; it is read before the views are
        // bound and used once initView has run.
        userCardMoney = (UserCardMoney) getIntent().getExtras().getSerializable("userCardMoney");
        sharedDB = SharedPreferencesDB.getInstance(this);//获得对象
        initView();//初始化控件、设置点击事件
        // Falls back to "" when no account id has been stored.
        accountId = sharedDB.getString("accountId", "");
        tv_refund_balance.setText(userCardMoney.getUserCard0() + "\uff08\u5143\uff09");
        tv_refund_giving.setText(userCardMoney.getUserCard10() + "\uff08\u5143\uff09");
        //为转账金额添加文本监听事件
        et_transfer_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 该方法在检测完成后，将改变后的内容的实时显示
             * 在实际到账文本框和手续费文本框上
             */
            @Override
            public void afterTextChanged(Editable s) {
                String rechargeMoney = et_transfer_money.getText().toString().trim();
                // Empty, non-numeric (parseAmount gives 0) or under-10 input shows zero in both
                // preview fields.
                if (TextUtils.isEmpty(rechargeMoney) || parseAmount(rechargeMoney) < 10) {
                    tv_actual_money.setText("0.00\uff08\u5143\uff09");
                    tv_poundage.setText("0.00\uff08\u5143\uff09");
                    return;
                }
                // The paid-out amount is 80 percent and the fee 20 percent of the input; 50 shows
                // 40 and 10, each formatted by MoneyUtils.toMoneyTwo.
                tv_actual_money.setText(MoneyUtils.toMoneyTwo(Double.valueOf(rechargeMoney) * 0.8) + "\uff08\u5143\uff09");
                tv_poundage.setText(MoneyUtils.toMoneyTwo(Double.valueOf(rechargeMoney) * 0.2) + "\uff08\u5143\uff09");
            }
        });
    }//end onCreate

    /**
     * 初始化控件，设置点击事件
     */
    private void initView() {
        tv_refund_balance = (TextView) findViewById(R.id.tv_refund_balance);
        tv_actual_money = (TextView) findViewById(R.id.tv_actual_money);
        et_transfer_money = (ClearEditText) findViewById(R.id.et_transfer_money);
        back = (ImageView) findViewById(R.id.btn_back);
        btn_transfer = (Button) findViewById(R.id.btn_transfer);
        tv_poundage = (TextView) findViewById(R.id.tv_poundage);
        tv_refund_giving = (TextView) findViewById(R.id.tv_refund_giving);
        /* 设置点击事件监听器 */
        btn_transfer.setOnClickListener(this);
        back.setOnClickListener(this);
    }//end initView

    /**
     * Turns text that is not a number into 0, so callers treat it as below the 10 minimum instead
     * of throwing.
     */
    private static double parseAmount(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 申请退款请求
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                // Code 233 closes the screen; any other code leaves it open.
                case 233:
                    String msg = (String) message.obj;
                    finish();
                    break;
            }
            return false;
        }
    });

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                ActivityRefund.this.finish();
                break;

            case R.id.btn_transfer://申请退款
                // Checks run in order: amount entered, at least 10, refundable balance above 0,
                // amount not above that balance; the first failure shows a toast and stops.
                if (TextUtils.isEmpty(et_transfer_money.getText().toString().trim())) {
                    ToastUtil.show(ActivityRefund.this, "\u8bf7\u60a8\u8f93\u5165\u8f6c\u8d26\u91d1\u989d\uff01");
                    break;
                }
                if (parseAmount(et_transfer_money.getText().toString().trim()) < 10) {
                    ToastUtil.show(ActivityRefund.this, "\u9000\u6b3e\u91d1\u989d\u4e0d\u80fd\u4f4e\u4e8e10\u5143\uff01");
                    break;
                }
                if (userCardMoney.getUserCard0() <= 0) {
                    ToastUtil.show(ActivityRefund.this, "\u60a8\u7684\u53ef\u9000\u6b3e\u91d1\u989d\u5c0f\u4e8e0\uff01");
                    break;
                }
                // Text that is not a number already failed the parseAmount check above, so
                // Double.valueOf can parse it here.
                if (Double.valueOf(et_transfer_money.getText().toString().trim())
                        > userCardMoney.getUserCard0()) {
                    ToastUtil.show(ActivityRefund.this, "\u60a8\u8f93\u5165\u7684\u8f6c\u8d26\u91d1\u989d\u4e0d\u80fd\u5927\u4e8e\u53ef\u9000\u6b3e\u91d1\u989d\u3002");
                    break;
                }
                // The amount goes to the task as trimmed text, not as a parsed number.
                try {
                    //这里调用申请退款接口
                    new ConsumptionAmountWithdrawalTask(ActivityRefund.this, accountId, et_transfer_money.getText().
                            toString().trim(), mHandler).execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }//end onClick
}
