/*
 * Shows which of three withdrawal accounts (Alipay, WeChat, bank card) are already bound and opens
 * an in-app web page to bind one that is not. The bind status comes from the launching intent's
 * "bind" extra when present; otherwise init asks the presenter, and setBindInfo is the view
 * callback that applies a result. Later changes arrive as broadcasts on BIND_STATUS_REFRESH. All
 * three paths store the same bean, which onClick checks before launching H5JSNativeActivity.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.mine.zjgl.prestener.BindPresenter;
import net.brasarex.activity.main.mine.zjgl.view.IBindView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

public class TixianBindActivity extends BaseMvpActivity<IBindView, BindPresenter> implements IBindView {
    LinearLayout llWx;
    LinearLayout llYlk;
    LinearLayout llZfb;
    private AccountSettingDataBean bean;
    /**
     * Action the receiver is registered for in init; a sender must put an AccountSettingDataBean
     * under the "bind" extra.
     */
    public static final String BIND_STATUS_REFRESH = "netbing.refresh.money";
    //绑定信息更新
    public BroadcastReceiver bindreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            bean = (AccountSettingDataBean) intent.getSerializableExtra("bind");
            if (bean != null) {
                if (bean.isBoundAlipay())
                    tvDetails1.setText("已绑定");
                if (bean.isBoundWechatTakeout())
                    tvDetails2.setText("已绑定");
                if (bean.isBoundBankCard()) {
                    tvDetails3.setText("已绑定");
                }
            }
        }
    };
    TextView tvTitle;
    Toolbar toolBar;
    ImageView ivZfb;
    TextView tvTitle1;
    /**
     * tvDetails1 shows Alipay, tvDetails2 WeChat and tvDetails3 bank card status, matching the
     * rows checked in onClick.
     */
    TextView tvDetails1;
    ImageView ivYlk;
    TextView tvTitle3;
    TextView tvDetails3;
    ImageView ivWx;
    TextView tvTitle2;
    TextView tvDetails2;

    @Override
    public void setBindInfo(AccountSettingDataBean info) {
        bean = info;
        if (info != null) {
            if (info.isBoundAlipay())
                tvDetails1.setText("已绑定");
            if (info.isBoundWechatTakeout())
                tvDetails2.setText("已绑定");
            if (info.isBoundBankCard())
                tvDetails3.setText("已绑定");
        }
    }

    /**
     * Each of the three rows fills in the "url" and "title" extras for H5JSNativeActivity; if the
     * cached bean already reports that account as bound, it shows a toast and returns without
     * starting anything. For example, tapping ll_zfb with isBoundAlipay true only toasts,
     * otherwise it opens BINDALIPAY_URL.
     */
    public void onClick(View view) {
        String url = null;
        String title = null;
        Intent intent = new Intent(context, H5JSNativeActivity.class);
        switch (view.getId()) {
            case R.id.ll_wx:
                title = "绑定微信";
                if (bean != null && bean.isBoundWechatTakeout()) {
                    G.toast("您已经绑定了微信");
                    return;
                }
                url = RedContant.BIND_WECHAT;
                // Only the WeChat page gets the extra "weixin" flag.
                intent.putExtra("weixin", true);
                break;
            case R.id.ll_zfb:
                title = "绑定支付宝";
                if (bean != null && bean.isBoundAlipay()) {
                    G.toast("您已经绑定了支付宝");
                    return;
                }
                url = RedContant.BINDALIPAY_URL;
                break;
            case R.id.ll_ylk:
                title = "绑定银行卡";
                if (bean != null && bean.isBoundBankCard()) {
                    G.toast("您已经绑定了银行卡");
                    return;
                }
                url = RedContant.BANKCARD_BIND;
                break;

        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }


    @Override
    public BindPresenter initPresenter() {
        return new BindPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init so broadcasts stop reaching this activity once it is
        // destroyed.
        unregisterReceiver(bindreceiver);
        super.onDestroy();
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Registration comes before the bind info is read, so any update broadcast from this point
        // on is handled.
        registerReceiver(bindreceiver, new IntentFilter(BIND_STATUS_REFRESH));
        // Data passed in by the caller saves a network request; the presenter is asked only when
        // the "bind" extra is absent.
        AccountSettingDataBean  info = (AccountSettingDataBean) getIntent().getSerializableExtra("bind");
        bean = info;
        if (info != null) {
            setBindInfo(info);
        } else
            presenter.getAccountBindInfo();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_tixian_bind;
    }

    /**
     * These presenter callbacks are empty, so success, error, no-network and empty results show
     * nothing on this screen.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }
}
