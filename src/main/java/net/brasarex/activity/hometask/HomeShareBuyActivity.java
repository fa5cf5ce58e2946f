package net.brasarex.activity.hometask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.framwork.EmptyPresenter;
import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.RewenShuomingDialog;
import net.brasarex.utils.TaskShareDialog;
import net.brasarex.utils.webview.BinAndroidH5BridgeUtils;

/**
 * 分享购任务详情：H5 页面（taskDetail）显示商品与佣金，tv 分享链接，tvShuoming 显示说明。
 * 入参 shareId（订单 id）、defineId、accountTaskId（已领取时）。
 */
public class HomeShareBuyActivity extends BaseMvpActivity<MyBaseView, EmptyPresenter<MyBaseView>> {

    public static final String REFRESH_ACTION_RECEIVER = "com.gettoken.receiver";

    TextView tvTitle;
    BridgeWebView wv;
    TextView tv;
    TextView tvShuoming;

    private String url;
    //H5交互工具类
    private BinAndroidH5BridgeUtils bh5Utils;

    private BroadcastReceiver refreshTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (bh5Utils != null) {
                bh5Utils.sentRequestInfo();
            }
        }
    };

    @Override
    protected void init() {
        ButterKnife.bind(this);
        registerReceiver(refreshTokenReceiver, new IntentFilter(REFRESH_ACTION_RECEIVER));
        tvTitle.setText("分享购");
        long shareId = getIntent().getLongExtra("shareId", 0);
        long defineId = getIntent().getLongExtra("defineId", 0);
        long accountTaskId = getIntent().getLongExtra("accountTaskId", 0);
        url = RedContant.toHomeShareBuyDetail + "?shareId=" + shareId + "&defineId=" + defineId
                + "&accountTaskId=" + accountTaskId;
        NetAide.setUpWebView(wv);
        wv.loadUrl(url);
        bh5Utils = new BinAndroidH5BridgeUtils(wv, context);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv:
                TaskShareInfo taskinfo = new TaskShareInfo();
                taskinfo.setType(2);
                taskinfo.setLinkUrl(url);
                taskinfo.setIconUrl(RedContant.appicon);
                taskinfo.setShareWords("分享购");
                new TaskShareDialog().showDialog(context, taskinfo);
                break;
            case R.id.tv_shuoming:
                new RewenShuomingDialog(context).show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(refreshTokenReceiver);
        super.onDestroy();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_home_share_buy;
    }

    @Override
    public EmptyPresenter<MyBaseView> initPresenter() {
        return new EmptyPresenter<>();
    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void noNetWork() {
    }

    @Override
    public void isEmpty() {
    }
}
