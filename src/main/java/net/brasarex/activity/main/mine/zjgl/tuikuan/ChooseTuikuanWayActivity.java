/*
 * Lets the user pick a refund channel (Alipay, bank card or WeChat) and marks each channel that is
 * already bound with "已绑定". Binding status comes from the "bind" extra in init, and again from any
 * BIND_STATUS_REFRESH broadcast; both replace accountbean. onClick checks accountbean before
 * starting the matching refund screen, and it forwards the "account" extra untouched. The receiver
 * is registered in init and unregistered in onDestroy, so init must have run before the activity
 * is destroyed.
 */
package net.brasarex.activity.main.mine.zjgl.tuikuan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.utils.G;

public class ChooseTuikuanWayActivity extends BaseActivity {

    TextView tvTitle;
    Toolbar toolBar;
    ImageView ivZfb;
    TextView tvTitle1;
    TextView tvDetails1;
    LinearLayout llZfb;
    ImageView ivYlk;
    TextView tvTitle3;
    TextView tvDetails3;
    LinearLayout llYlk;
    ImageView ivWx;
    TextView tvTitle2;
    TextView tvDetails2;
    LinearLayout llWx;
    /**
     * Null means no binding status is known, and onClick then lets every channel through without
     * checking.
     */
    private AccountSettingDataBean accountbean;
    /**
     * CompanyBankCardTuikuanActivity sends this action after a successful refund. That intent
     * carries no "bind" extra, so onReceive sets accountbean to null.
     */
    public static final String BIND_STATUS_REFRESH = "netbing.refresh.money";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_tuikuan_way;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init() {
        // The fields must be bound before the status labels below are written.
        ButterKnife.bind(context);
        // Registered before the first status read, so a refresh broadcast sent while this screen
        // is open still updates it.
        registerReceiver(bindreceiver, new IntentFilter(BIND_STATUS_REFRESH));//注册广播
        accountbean = (AccountSettingDataBean) getIntent().getSerializableExtra("bind");
        // A label is only ever switched to "已绑定". A false flag leaves the layout's existing text,
        // so a label is never reset to unbound.
        if (accountbean != null) {
            if (accountbean.isBoundAlipay()) {
                tvDetails1.setText("已绑定");
            }
            if (accountbean.isBoundWechatTakeout()) {
                tvDetails2.setText("已绑定");
            }
            if (accountbean.isBoundBankCard()) {
                tvDetails3.setText("已绑定");
            }
        }


    }

    /**
     * For each row, the user is blocked only when the status is known and that channel is unbound.
     * Taps on any other view id are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zfb://支付宝
                if (accountbean != null && !accountbean.isBoundAlipay()) {
                    G.toast("您还没有绑定支付宝");
                } else {
                    Intent intent=new Intent(context, AlipayTuikuanActivity.class);
                    // The "account" extra is passed on without being read here; the refund screen
                    // works from it.
                    intent.putExtra("account",getIntent().getSerializableExtra("account"));
                    startActivity(intent);
                }
                break;
            case R.id.ll_ylk://银联卡
                if (accountbean != null && !accountbean.isBoundBankCard()) {
                    G.toast("您还没有绑定银行卡");
                } else {
                    Intent intent=new Intent(context, BankCardTuikuanActivity.class);
                    intent.putExtra("account",getIntent().getSerializableExtra("account"));
                    startActivity(intent);
                }
                break;
            case R.id.ll_wx://微信
                if (accountbean != null && !accountbean.isBoundWechatTakeout()) {
                    G.toast("您还没有绑定微信");
                } else {
                    Intent intent=new Intent(context, WechatTuikuanActivity.class);
                    intent.putExtra("account",getIntent().getSerializableExtra("account"));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init. Skipping it would leave the receiver registered
        // after the activity is gone.
        unregisterReceiver(bindreceiver);
        super.onDestroy();
    }

    /**
     * Runs the same label update as init, but on the broadcast's own "bind" extra.
     */
    public BroadcastReceiver bindreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Overwrites accountbean even when the extra is absent, which turns the binding checks
            // in onClick off.
            accountbean = (AccountSettingDataBean) intent.getSerializableExtra("bind");
            if (accountbean != null) {
                if (accountbean.isBoundAlipay()) {
                    tvDetails1.setText("已绑定");
                }
                if (accountbean.isBoundWechatTakeout()) {
                    tvDetails2.setText("已绑定");
                }
                if (accountbean.isBoundBankCard()) {
                    tvDetails3.setText("已绑定");
                }
            }
        }
    };
}
