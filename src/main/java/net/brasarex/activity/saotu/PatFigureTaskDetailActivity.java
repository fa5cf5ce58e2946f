/*
 * Shows a photo task's review page in a WebView and, when the page first finishes loading, sets up
 * the red packet controls from the task's state and choose values. The task info arrives as a
 * Serializable intent extra. Its state is kept both in the state field and on the info object, and
 * the handler sets both to 1 after a successful claim. A claim starts in the red packet dialog and
 * goes to handler message 104, which submits orderId and accountId through ExecutorThread and gets
 * back code 4 or 3 on the same handler; code 4 then opens a moments share. The title bar share
 * view also shares, and a chain of three reward dialogs opens after the first full load.
 */
package net.brasarex.activity.saotu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.utils.ExecutorThread;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.activity.saotu.model.SuperImageTaskLinkInfo;
import net.brasarex.utils.ScreenUtils;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.framwork.common.StatusBarUtil;
import net.brasarex.html.common.UiUtil;
import net.brasarex.framwork.widget.RedMoneyDialog;
import net.brasarex.framwork.widget.RedTimeDialog;
import net.brasarex.framwork.widget.uploadView.RedStateDialog;

/**
 * 拍图任务详情
 */
public class PatFigureTaskDetailActivity extends Activity implements View.OnClickListener {
    private ImageView btnBack;    //返回键
    private TextView textTitle;
    private WebView wv_pat_figure;    //加载网页
    private ProgressBar progress;    //加载进度条
    private FrameLayout frameLayout;
    private View rl_red;
    private View tv_share;
    private Button btn_get_red_packet;   //点击领红包

    private SuperImageTaskLinkInfo superImageTaskLinkInfo;           //传过来的数据
    private String url;              //url
    /**
     * Copy of the task state taken in onCreate; the handler sets it to 1 once a claim succeeds.
     */
    private int state;

    //点击领取时间
    CountDownTimer timer = new CountDownTimer(8000, 100) {

        // Ticks every 100 ms over 8000 ms. Dividing by 1000 and adding one rounds the remaining
        // time up, so 7950 ms shows 8 and 950 ms shows 1.
        @Override
        public void onTick(long millisUntilFinished) {
            btn_get_red_packet.setText((millisUntilFinished / 1000 + 1) + "秒后可领取红包");
        }

        // When the countdown ends the button becomes clickable; onProgressChanged disabled it
        // before the slide-in animation started this timer.
        @Override
        public void onFinish() {
            btn_get_red_packet.setText("立即认领");
            btn_get_red_packet.setEnabled(true);
        }
    };
    /**
     * Red packet icon, shown again after the dialog is closed or a claim is sent; in the claimed
     * state it swaps visibility with the button.
     */
    private ImageView imv_hongbao;
    /**
     * Most recent red packet dialog; the handler dismisses it when a submission starts and when it
     * succeeds.
     */
    private Dialog dialog;
    /**
     * Limits the load-complete setup to one run, since progress can reach 100 again for later
     * pages or reloads in the same WebView.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is cleared first so that the colour set next is drawn as a
        // solid bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(getBaseContext(), R.color.colorPrimary));
        mContext = this;
        // An empty string is used when no account id is stored, and it is sent as is in the claim
        // request.
        accountId = SharedPreferencesDB.getInstance(mContext).getString("accountId", "");
        executorThread = ExecutorThread.getExecutorThread();
        setContentView(R.layout.pat_figure_detail_layout);
        frameLayout = ((FrameLayout) findViewById(R.id.frameLayout));

        // getExtras() is read without a null check, so the launching intent must carry extras
        // holding the task under the key info.
        superImageTaskLinkInfo =((SuperImageTaskLinkInfo)getIntent().getExtras().getSerializable("info"));

        // Without task info there is nothing to show, so the activity closes before initView runs
        // and the WebView stays null.
        if (superImageTaskLinkInfo == null) {
            finish();
            return;
        }
        state = superImageTaskLinkInfo.getState();
        url = superImageTaskLinkInfo.getReviewUrl();
        if((!url.startsWith("http:"))&&(!url.startsWith("https:"))){
            url = "http:"+url;
        }
        initView();
    }

    /**
     * Only forwards to the framework; all setup happens in the single-argument onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * 初始化view
     */
    private void initView() {
        wv_pat_figure = ((WebView) findViewById(R.id.wv_pat_figure));
        tv_share=  findViewById(R.id.tv_share);
        tv_share.setOnClickListener(this);
        WebSettings settings = wv_pat_figure.getSettings();
        settings.setJavaScriptEnabled(true);
        // The load is only requested here; its callbacks arrive later and are handled by the
        // chrome and view clients set further down in this method.
        wv_pat_figure.loadUrl(url);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        imv_hongbao = (ImageView) findViewById(R.id.imv_hongbao);
        textTitle = (TextView) findViewById(R.id.text_title);
        progress = ((ProgressBar) findViewById(R.id.progress));
        // The bar stays visible until the chrome client sees progress 100 for the first time.
        progress.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        btn_get_red_packet = ((Button) findViewById(R.id.btn_get_red_packet));
        rl_red = findViewById(R.id.rl_red);
        // settings1 is the same WebSettings object as settings. Wide viewport with overview mode
        // fits wide pages to the screen width, and DOM storage lets page scripts keep local
        // storage.
        WebSettings settings1 = wv_pat_figure.getSettings();
        settings1.setBuiltInZoomControls(true);
        settings1.setUseWideViewPort(true);
        settings1.setLoadWithOverviewMode(true);
        settings1.setSavePassword(true);//设置保存form密码
        settings1.setSaveFormData(true);//设置form表单数据
        settings1.setJavaScriptEnabled(true);
        settings1.setDomStorageEnabled(true);
        settings1.setSupportMultipleWindows(true);

        wv_pat_figure.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100 && isFirst) {
                    isFirst = false;
                    progress.setVisibility(View.GONE);
                    // State 0 with choose 0 is the unclaimed case: the button slides in disabled
                    // and becomes clickable only when the 8 second timer started by animation()
                    // finishes.
                    if ((superImageTaskLinkInfo.getState()==0)&& (superImageTaskLinkInfo.getChoose() == 0)) {
                        tv_share.setVisibility(View.VISIBLE);
                        rl_red.setVisibility(View.VISIBLE);
                        imv_hongbao.setVisibility(View.GONE);

                        btn_get_red_packet.setEnabled(false);
                        btn_get_red_packet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Hiding the button here leaves the icon as the way back into the
                                // dialog after the close button shows it.
                                btn_get_red_packet.setVisibility(View.GONE);
                                showRedPacketDialog2(superImageTaskLinkInfo);
                            }
                        });
                        imv_hongbao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imv_hongbao.setVisibility(View.GONE);
                                showRedPacketDialog2(superImageTaskLinkInfo);
                            }
                        });
                        animation();
                    }
                    // Runs on the first full load whatever state and choose hold, including when
                    // choose is not 0 and neither branch applies.
                    showDialog();
                    // Any other state with choose 0 shows the server message on the button. Here
                    // the icon and the button only swap visibility and no dialog opens. The share
                    // view stays hidden for state 4.
                    if ((superImageTaskLinkInfo.getState()!=0)&& (superImageTaskLinkInfo.getChoose() == 0)) {
                        if(superImageTaskLinkInfo.getState()!=4) {
                            tv_share.setVisibility(View.VISIBLE);
                        }
                            rl_red.setVisibility(View.VISIBLE);
                        imv_hongbao.setVisibility(View.GONE);
                        btn_get_red_packet.setVisibility(View.VISIBLE);
                        btn_get_red_packet.setText(superImageTaskLinkInfo.getMessage());
                        imv_hongbao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imv_hongbao.setVisibility(View.GONE);
                                btn_get_red_packet.setVisibility(View.VISIBLE);
                            }
                        });
                        btn_get_red_packet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imv_hongbao.setVisibility(View.VISIBLE);
                                btn_get_red_packet.setVisibility(View.GONE);

                            }
                        });
                    }
                }

            }
        });
        wv_pat_figure.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                //非http链接直接拦截，不做处理
                if((!url.startsWith("http:"))&&(!url.startsWith("https:"))){
                    return true;
                }
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();      // Reject pages with invalid SSL certificates
            }
        });
    }

    /**
     * 领取动画
     */
    private void animation() {
        // Both x values are 0, so the button moves only vertically, from one of its own heights
        // below its place to 0.2 of its height above it.
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, -0.2f);

        //平移动画持续时间ms
        anim.setDuration(1000);

        btn_get_red_packet.setVisibility(View.VISIBLE);
        btn_get_red_packet.startAnimation(anim);
        btn_get_red_packet.setVisibility(View.VISIBLE);

        // The countdown starts only when the one second slide ends, so the button stays
        // unclickable for about nine seconds after the first load, 1 s of animation plus 8 s of
        // timer.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                timer.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }



    /**
     * 返回键直接关闭本页面
     *
     * @param keyCode
     * @param event
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page at once rather than stepping back through the WebView history.
        // Other keys return false without calling super, so the default key handling does not run
        // for them.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            finish();
            return true;
        }
        return false;
    }

    /**
     * 显示红包界面
     */
    private void showRedPacketDialog2(final SuperImageTaskLinkInfo superImageTaskLinkInfo) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.red_packet_dialog_layout, null);

        // Each call builds a new Dialog and overwrites the field, and the handler later dismisses
        // whichever dialog the field holds.
        dialog = new Dialog(mContext, R.style.sign_in_dialog_style);
        dialog.setContentView(view);

        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int screenHeight = ScreenUtils.getScreenHeight(mContext);
        // The window is sized to 80% of screen width and 60% of screen height; for example, 1080
        // by 1920 pixels gives 864 by 1152.
        dialog.getWindow().setLayout((int) (screenWidth * 0.8), (int) (screenHeight * 0.6));

        TextView btn_red_packet_money = ((TextView) view.findViewById(R.id.tv_red_packet_money));
        TextView btn_red_packet_share = ((TextView) view.findViewById(R.id.btn_red_packet_share1));
        btn_red_packet_share.setText(superImageTaskLinkInfo.getMessage());
        // The price is shown exactly as the info object returns it, followed by the yuan unit.
        btn_red_packet_money.setText(superImageTaskLinkInfo.getPrice()+"元");
        View iv_red_close = view.findViewById(R.id.iv_red_close);
        iv_red_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                imv_hongbao.setVisibility(View.VISIBLE);
            }
        });
        view.findViewById(R.id.tv_red_packet_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The check reads the info object's state, which the handler sets to 1 after a
                // successful submit. A second tap on this button therefore shares directly instead
                // of submitting again.
                if(superImageTaskLinkInfo.getState()==0) {
   //领取红包
                    mHandler.sendEmptyMessage(104);
                    imv_hongbao.setVisibility(View.VISIBLE);
                }else {
                    String shareUrl = superImageTaskLinkInfo.getAdvLink();
                    // An empty advImg falls back to a fixed default image address.
                    String imageUrl = TextUtils.isEmpty(superImageTaskLinkInfo.getAdvImg()) ? "http://img.example/images/ppp_03.jpg" : superImageTaskLinkInfo.getAdvImg();
                    ShareUtils.onekeyShare(mContext, ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, shareUrl, "", imageUrl, superImageTaskLinkInfo.getShareWord(), new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                        }
                    });
                    imv_hongbao.setVisibility(View.VISIBLE);
                }

            }
        });
        dialog.show();
    }


    private String accountId;
    //发布分析图任务参数
    private final int SHAR_SUPER_IMAGE_TASK_ERROR = 3;
    /**
     * Codes 4 and 3 are passed to ExecutorThread as the success and failure what values it reports
     * back on mHandler.
     */
    private final int SHAR_SUPER_IMAGE_TASK_SUCCEED = 4;
    /**
     * Built without a Looper argument, so it binds to the thread that creates the activity, the
     * main thread, and every case can touch views directly.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CLICK_TASK_SUCCEED:
                    // Marks the task claimed both locally and on the info object, so later dialog
                    // taps take the share path.
                    state = 1;
                    superImageTaskLinkInfo.setState(1);
                    btn_get_red_packet.setText("您已领取了该红包");
                    break;
                case CLICK_TASK_ERROR:
                    // msg.obj + "" turns a null obj into the text null instead of throwing.
                    UiUtil.showToast(mContext, msg.obj + "");
                    break;
//              任务提交成功，分享到朋友圈
                case SHAR_SUPER_IMAGE_TASK_SUCCEED:
                    // After a successful submit the state becomes 1 before sharing, so the
                    // dialog's share button no longer submits.
                    state = 1;
                    superImageTaskLinkInfo.setState(state);
                    // dialog has already been assigned here, because in this class message 104 is
                    // sent only from the red packet dialog, and only that case starts the
                    // submission.
                    dialog.dismiss();
                    String shareUrl = superImageTaskLinkInfo.getAdvLink();
                    String imageUrl = TextUtils.isEmpty(superImageTaskLinkInfo.getAdvImg()) ? "http://img.example/images/ppp_03.jpg" : superImageTaskLinkInfo.getAdvImg();
                    ShareUtils.onekeyShare(mContext, ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, shareUrl, "", imageUrl, superImageTaskLinkInfo.getShareWord(), new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                        }
                    });
                    break;
//              分享失败，提示系统错误信息
                case SHAR_SUPER_IMAGE_TASK_ERROR:
                    UiUtil.showToast(mContext, msg.obj + "");
                    break;
//              提交红包任务
                case 104:
                    // The click that sent 104 has already dismissed the dialog; dismissing a
                    // dialog that is not showing has no effect.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The request carries only the order id and the account id read in onCreate,
                    // which is empty if none was stored.
                    Map<String, String> map = new HashMap<>();
                    map.put("orderId", superImageTaskLinkInfo.getOrderId());
                    map.put("accountId", accountId);
                    executorThread.sharSuperImageTask(mContext, map, SHAR_SUPER_IMAGE_TASK_SUCCEED, SHAR_SUPER_IMAGE_TASK_ERROR, mHandler);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Result codes for a claim: the handler records the claimed state on 1 and shows msg.obj as a
     * toast on 2.
     */
    private final int CLICK_TASK_SUCCEED = 1;
    private final int CLICK_TASK_ERROR = 2;
    private ExecutorThread executorThread;
    private Context mContext;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 点击监听事件
     *
     * @param v 点击的控件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The WebView is removed from its parent before destroy(), because a WebView must
                // leave the view hierarchy before it is destroyed.
                if (wv_pat_figure != null) {
                    frameLayout.removeView(wv_pat_figure);
                    wv_pat_figure.removeAllViews();
                    wv_pat_figure.destroy();
                }
                finish();
                break;
            case R.id.tv_share:
                // The share carries the ad link, an empty title, the ad image or the default one,
                // and the share word. Only a completed share shows a toast; errors and cancels are
                // ignored.
                ShareUtils.init(getApplication());
                String shareUrl = superImageTaskLinkInfo.getAdvLink();
                String imageUrl = TextUtils.isEmpty(superImageTaskLinkInfo.getAdvImg()) ? "http://img.example/images/ppp_03.jpg" : superImageTaskLinkInfo.getAdvImg();
                ShareUtils.onekeyShare(mContext, ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, shareUrl, "", imageUrl, superImageTaskLinkInfo.getShareWord(), new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        Toast.makeText(getApplication(), "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });
                break;
        }
    }

    /**
     * 销毁页面
     */
    @Override
    public void finish() {
        // Only forwards to the framework; WebView teardown happens in the back button handler and
        // in onDestroy.
        super.finish();
    }

    /**
     * 销毁资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is torn down only when initView created it, which does not happen when the
        // task info was missing.
        if (wv_pat_figure != null) {
            if (frameLayout != null) {
                frameLayout.removeView(wv_pat_figure);
                wv_pat_figure.removeAllViews();
                wv_pat_figure.destroy();
            }
        }
        // Cancelling keeps onTick and onFinish from updating the button after the page is gone.
        timer.cancel();
    }



    /**
     * Shows three dialogs one after another: a RedTimeDialog built with 4, then on timeOver a
     * RedMoneyDialog with the text 2.44, then on moneyOk a RedStateDialog with the finished
     * background and close text; confirming that last one only shows a toast. Nothing here reads
     * the task info, so the amount text is fixed.
     */
    public void showDialog() {

        RedTimeDialog.RedTimeDialogOverListener redTimeDialogOverListener = new RedTimeDialog.RedTimeDialogOverListener() {
            @Override
            public void timeOver() {
                RedMoneyDialog.RedMoneyDialogOkListener redMoneyDialogOkListener = new RedMoneyDialog.RedMoneyDialogOkListener() {
                    @Override
                    public void moneyOk() {
                        RedStateDialog.RedStateDialogOkListener redStateDialogOkListener = new RedStateDialog.RedStateDialogOkListener() {
                            @Override
                            public void stateOk() {
                                UiUtil.showToast(getApplication(), "ok");
                            }
                        };
                        RedStateDialog redStateDialog = new RedStateDialog(PatFigureTaskDetailActivity.this, R.drawable.bg_red_over, "红包已领完", "点击关闭", redStateDialogOkListener);
                        redStateDialog.show();
                    }
                };
                RedMoneyDialog redMoneyDialog = new RedMoneyDialog(PatFigureTaskDetailActivity.this, "2.44", redMoneyDialogOkListener);
                redMoneyDialog.show();
            }
        };
        RedTimeDialog redTimeDialog = new RedTimeDialog(PatFigureTaskDetailActivity.this, 4, redTimeDialogOverListener);
        redTimeDialog.show();
    }
}
