/*
 * Lets the user pick WeChat, Alipay or a bank card as the withdrawal channel. init and
 * bindreceiver both read an AccountSettingDataBean under the "bind" key and mark each bound
 * channel. onClick either opens a NewBindDialog for an unbound channel and sets refresh, or starts
 * the matching withdrawal activity with the incoming extras forwarded. Once refresh is set, each
 * onResume calls GetUserInfoUtils.getAccountSettingData, and both receivers registered in init are
 * removed in onDestroy.
 */
package net.brasarex.activity.main.mine.zjgl.tixian;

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
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.utils.NewBindDialog;
import net.brasarex.utils.config.GetUserInfoUtils;

public class ChooseTixianWayActivity extends BaseActivity {

    /**
     * Action bindreceiver listens for; BankCardTixianActivity also sends it after a successful
     * withdrawal.
     */
    public static final String BIND_STATUS_REFRESH = "netbing.refresh.money";
    ImageView ivWx;
    TextView tvDetails1;
    TextView tvDetails2;
    TextView tvDetails3;
    LinearLayout llZfb;
    LinearLayout llWx;
    LinearLayout llYlk;
    private AccountClassInfo account;
    private AccountSettingDataBean accountbean;
    /**
     * Set when a bind dialog opens and never cleared here, so from then on every resume reloads
     * the account settings.
     */
    private boolean refresh = false;
    private int type;
    TextView tvTitle;
    Toolbar toolBar;
    TextView tvTitle1;
    TextView tvTitle2;
    TextView tvTitle3;
    ImageView ivZfb;
    ImageView ivYlk;

    /**
     * Replaces accountbean with the broadcast's "bind" extra, even when that is null. Labels are
     * only ever set to the bound text and never reverted, so a channel once shown as bound stays
     * that way.
     */
    public BroadcastReceiver bindreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            accountbean = (AccountSettingDataBean) intent.getSerializableExtra("bind");
            if(accountbean!=null){
                if(accountbean.isBoundAlipay()){
                    tvDetails1.setText("已绑定");
                }
                if(accountbean.isBoundWechatTakeout()){
                    tvDetails2.setText("已绑定");
                }
                if(accountbean.isBoundBankCard()){
                    tvDetails3.setText("已绑定");

                }
            }
        }
    };
    private ResTixianBean bean = new ResTixianBean();
    private float tixianmoney = 0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_tixian_way;
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        type = getIntent().getIntExtra("type",0);
        registerFinishReceiver();
        registerReceiver(bindreceiver, new IntentFilter(BIND_STATUS_REFRESH));
        // Without a "bind" extra accountbean stays null, and every option in onClick then skips
        // the bind dialog and opens its withdrawal screen directly.
        accountbean = (AccountSettingDataBean) getIntent().getSerializableExtra("bind");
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

    @Override
    protected void onResume() {
        super.onResume();
        if(refresh){
            GetUserInfoUtils.getAccountSettingData(context);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
            // Each branch passes its own code to NewBindDialog; the bind path sets refresh so the
            // settings are reloaded when the user returns.
            if (accountbean != null && !accountbean.isBoundWechatTakeout()) {
                refresh=true;
                new NewBindDialog(context,3).show();
            } else {
                Intent intent = new Intent(context, WechatTixianActivity.class);
                intent.putExtra("type",type);
                // Only the WeChat screen receives "account9" and "account8"; all three screens get
                // "type" and "account".
                intent.putExtra("account",getIntent().getSerializableExtra("account"));
                intent.putExtra("account9",getIntent().getSerializableExtra("account9"));
                intent.putExtra("account8",getIntent().getSerializableExtra("account8"));
                startActivity(intent);
            }
            break;
                case R.id.ll_zfb:
                if (accountbean != null && !accountbean.isBoundAlipay()) {
                    refresh=true;
                    new NewBindDialog(context,1).show();
            } else {
                    Intent intent = new Intent(context, AlipayTixianActivity.class);
                    intent.putExtra("type",type);
                    intent.putExtra("account",getIntent().getSerializableExtra("account"));
                    startActivity(intent);

            }
            break;
                case R.id.ll_ylk:
                if (accountbean != null && !accountbean.isBoundBankCard()) {
                    refresh=true;
                    new NewBindDialog(context,2).show();
            } else {
                    // 如果已经绑定了银行卡则跳转至提现界面
                    Intent intent = new Intent(context, BankCardTixianActivity.class);
                    intent.putExtra("type",type);
                    intent.putExtra("account",getIntent().getSerializableExtra("account"));
                    startActivity(intent);
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with both registrations in init.
        unregisterFinishReceiver();
        unregisterReceiver(bindreceiver);
        super.onDestroy();

    }
}
