/*
 * Screen for binding social media accounts as resources. On start it asks the presenter for the
 * current bind status, which comes back through getAccountStatData and marks bound rows. A tap on
 * a row sets resType and then either starts a ShareSDK authorization (WeChat, Sina Weibo or QZone)
 * or opens another activity. After authorization, dealBind parses the exported platform data and,
 * choosing by resType, calls the matching presenter bind method. The outcome returns as a
 * bindFinish broadcast, which the receiver turns into a toast and, on success, finishes the
 * screen.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

import net.brasarex.R;
import net.brasarex.activity.main.mine.addzmt.presenter.AddZMediaPrestener;
import net.brasarex.activity.main.mine.addzmt.view.IAddZMediaView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountStatDataBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.ui.RoundImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.ZYUtils;

/**
 * 添加自媒体
 */
public class AddZmtActivity extends BaseMvpActivity<IAddZMediaView,AddZMediaPrestener> implements IAddZMediaView {
    /**
     * Intent action the receiver listens for; it is registered in init and unregistered in
     * onDestroy.
     */
    public static final String bindFinish = "netbing.bind.resources";

    TextView tvTitle;
    Toolbar toolBar;
    RoundImageView ivPyq;
    TextView tvPyqstatus;
    ImageView ivPyqenter;
    RoundImageView ivWb;
    TextView tvWbstatus;
    ImageView ivWbenter;
    RoundImageView ivQqzone;
    TextView tvQqzonestatus;
    ImageView ivQqzoneenter;
    RoundImageView ivWhzb;
    TextView tvWhzbstatus;
    ImageView ivWhzbenter;
    RoundImageView ivWxgzh;
    TextView tvWxgzhstatus;
    ImageView ivWxgzhenter;
    RoundImageView ivXmt;
    TextView tvXmtstatus;
    ImageView ivXmtenter;
    LinearLayout llPyq;
    LinearLayout llWb;
    LinearLayout llQqzone;
    LinearLayout llWhzb;
    LinearLayout llWxgzh;
    LinearLayout llXmt;

    //绑定成功的回调
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The success extra defaults to false, so a broadcast without it is treated as a
            // failure and shows errormsg.
            if (intent.getBooleanExtra("success", false)) {
                //刷新总的数据
                sendBroadcast(new Intent("net.brasarex.action.refreshzmt"));
                G.toast("添加资源成功");
                finish();
            } else {
                G.toast(intent.getStringExtra("errormsg"));
            }
        }
    };
    /**
     * Null until the presenter answers getResourceBind; onClick's WeChat and QZone branches read
     * it.
     */
    private AccountStatDataBean data;
    /**
     * Shared between onClick, dealBind and getZmtType; codes 1 to 6 follow the same numbering as
     * the ZYUtils.setImageByZyType calls in init.
     */
    private int resType = 1;


    @Override
    public void getAccountStatData(AccountStatDataBean data) {
        this.data = data;
        // Only a value of exactly 1 counts as bound. Only the Moments, QQ Zone and Weibo labels
        // are updated, and the others keep their layout text.
        if (data != null) {
            //更新绑定信息
            if (this.data.getBoundWeChatFriendsRes() == 1) {
                tvPyqstatus.setText("已绑定");
            }
            if (this.data.getBoundQQZoneRes() == 1) {
                tvQqzonestatus.setText("已绑定");
            }
            if (this.data.getBoundMicroblogRes() == 1) {
                tvWbstatus.setText("已绑定");
            }
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void dealBindSuccess(ZMediaInfoBean bean) {

    }

    @Override
    public int getZmtType() {
        // Reports the row most recently tapped, because onClick sets resType before starting
        // authorization or the next activity.
        return resType;
    }
    @Override
    public AddZMediaPrestener initPresenter() {
        return new AddZMediaPrestener();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_add_zmt;
    }

    @Override
    protected void init() {
        // Must run first: it fills the view fields and click listeners used by the image calls
        // below.
        ButterKnife.bind(context);
        presenter.getResourceBind();
        // Registered after requesting the bind status and paired with unregisterReceiver in
        // onDestroy, so the receiver lives exactly as long as the screen.
        registerReceiver(receiver, new IntentFilter(bindFinish));
        ZYUtils.setImageByZyType(1, ivPyq);
        ZYUtils.setImageByZyType(2, ivWb);
        ZYUtils.setImageByZyType(3, ivQqzone);
        ZYUtils.setImageByZyType(4, ivWxgzh);
        ZYUtils.setImageByZyType(5, ivWhzb);
        ZYUtils.setImageByZyType(6, ivXmt);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pyq://朋友圈
                // While the bind status has not arrived, a tap on this row does nothing. If the
                // account is already bound, it toasts and returns before resType changes.
                if(data != null){
                    if (data.getBoundWeChatFriendsRes() == 1) {
                        G.toast("您已经绑定了微信资源");
                        return;
                    }
                    resType = 1;
                    login(Wechat.NAME);
                }
                break;
            case R.id.ll_wb://新浪微博
                // This row checks neither data nor bind status and always proceeds to
                // authorization.
                resType = 2;
                login(SinaWeibo.NAME);
                break;
            case R.id.ll_qqzone://qq空间
                if(data != null){
                    if (data.getBoundQQZoneRes() == 1) {
                        G.toast("您已经绑定了QQ空间资源");
                        return;
                    }
                    resType = 3;
                    login(QZone.NAME);
                }
                break;
            case R.id.ll_wxgzh://微信公众号
                resType = 4;
                // The official account and live rows hand off to their own activities instead of
                // ShareSDK. resType is still updated so getZmtType reflects the choice.
                G.startActivity(context,WXgzhStep1Activity.class);
                break;
            case R.id.ll_whzb:
                resType = 5;
                G.startActivity(context, WhLiveActivity.class);
                break;
            case R.id.ll_xmt://线下媒体
                resType = 6;
                break;
        }
    }
    /**
     * 授权登录
     */
    private void login(String platformName) {
        // 获取平台
        Platform platform = ShareSDK.getPlatform(platformName);
        // An unavailable platform ends the attempt silently, with no toast.
        if (null == platform) {
            return;
        } else {
            // Any cached authorization is removed so showUser runs a fresh login and the exported
            // data holds the current account.
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            }
        }
        // 设置功能监听
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> map) {
                Log.d("ShareSDK", "onComplete ---->  登录成功");
                // The exported account and token data is JSON, which dealBind parses into
                // ZMediaInfoBean. The callback may come on another thread, so dealBind runs on the main one.
                final String json = platform.getDb().exportData();
                // Binding is started only here, on completion; errors and cancellation just log
                // and leave the screen as it was.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dealBind(json);
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Failures are only logged; the user sees no message and can tap the row again.
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ---->  登录取消");
            }
        });

        // 授权的过程
        platform.SSOSetting(false);
        //  获取用户信息
        platform.showUser(null);
    }

    /**
     * 处理绑定事件
     */
    private void dealBind(String json) {
        // Codes other than 1 to 3 fall through without binding.
        switch (resType) {
            case 1: //微信
                // A null parse result skips binding without any message. The activity context is
                // passed so the presenter can use it during the bind call.
                ZMediaInfoBean weixinBean = GsonUtils.parseGson(json, ZMediaInfoBean.class);
                if (weixinBean != null) {
                    G.look("openid==" + weixinBean.getOpenid());
                    presenter.bindWeixinInfo(weixinBean,context);
                }
                break;
            case 2://新浪微博
                ZMediaInfoBean weiboBean = GsonUtils.parseGson(json, ZMediaInfoBean.class);
                if (weiboBean != null) {
                    presenter.bindSinaInfo(weiboBean,context);
                }
                break;
            case 3: //QQ空间
                ZMediaInfoBean qqBean = GsonUtils.parseGson(json, ZMediaInfoBean.class);
                if (qqBean != null) {
                    // QZone binding logs the user ID where the WeChat branch logs openid; both
                    // then hand the whole bean to the presenter.
                    G.look("qqBean=" + qqBean.getUserID());
                    presenter.bindQQzoneInfo(qqBean,context);
                }
                break;
            default:
                break;
        }
    }
}
