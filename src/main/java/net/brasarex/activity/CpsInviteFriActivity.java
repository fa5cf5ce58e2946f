/*
 * Shows the invite-friends reward page and its share sheet. onCreate sets up the ImageLoader
 * singleton and starts InviteFriendNTask, whose message 3 carries an InviteFri that the handler
 * copies into fields and views. The click listeners later read those fields, which are the share
 * URL, income and invite count, so a tap before the reply arrives sees null or 0. The invite
 * button opens a bottom dialog whose rows either pass the share URL and fixed text to
 * ShareUtils.onekeyShare or open SortActivity.
 */
package net.brasarex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import net.brasarex.R;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.entity.InviteFri;
import net.brasarex.sortlistview.SortActivity;
import net.brasarex.task.InviteFriendNTask;

public class CpsInviteFriActivity extends BaseActivity {
    private TextView textView, tv_money;
    private TextView tv_chakan_datail;
    private ImageView imageView1, imageView2;
    private Context mContext;
    private ImageLoader imageLoader;
    private String fengxiangMessage;
    private String fengxiangUrl, images_one, images_two, yqcode;
    private int yqCount;
    private LinearLayout linela1, linela2;
    /**
     * Null until message 3 arrives. The handler reads it for the money label and layout choice,
     * and the details link reads it too.
     */
    private BigDecimal userIncome;
    private InviteFri inviteFri;
    /**
     * Always two decimals, so 3.5 is shown as "3.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cps_task_datail_invite);
        mContext = this;
        imageLoader = ImageLoader.getInstance();
        // Sets up the library singleton with its default configuration; displayImage in the
        // handler relies on this.
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        initView();
        initData();
    }

    private void initData() {
        try {
            new InviteFriendNTask(this, handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 3:
                // Only message 3 is handled, and its obj must be an InviteFri; other message codes
                // are ignored.
                inviteFri = (InviteFri) msg.obj;
                fengxiangUrl = inviteFri.getFengxiangUrl();

                fengxiangMessage = inviteFri.getTask_detail();
                userIncome = inviteFri.getUserIncome();
                images_one = inviteFri.getImages_one();
                images_two = inviteFri.getImages_two();
                yqcode = inviteFri.getYqcode();
                yqCount = inviteFri.getYqCount();
                textView.setText(fengxiangMessage);

                // Built from the text just set, so the span offsets index into the task detail
                // string.
                SpannableStringBuilder style = new SpannableStringBuilder(textView.getText().toString());

                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#DF2321"));
                ForegroundColorSpan redSpans = new ForegroundColorSpan(Color.parseColor("#DF2321"));

                // Colours characters 16–17 and 36–37 red, since the end index is exclusive. The
                // detail must be at least 38 characters long, or setSpan throws
                // IndexOutOfBoundsException. Two span objects are needed because setting the same
                // span again would only move it.
                style.setSpan(redSpans, 16, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(redSpan, 36, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(style);
                tv_money.setText("" + df.format(userIncome));
                imageLoader.displayImage(images_one, imageView1);
                imageLoader.displayImage(images_two, imageView2);
                // intValue drops the fraction, so 0.99 counts as 0 and shows linela1, while 1.20
                // shows linela2.
                if (userIncome.intValue() < 1) {
                    linela1.setVisibility(View.VISIBLE);
                    linela2.setVisibility(View.GONE);
                } else {
                    linela1.setVisibility(View.GONE);
                    linela2.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

    };

    private void initView() {
        linela1 = (LinearLayout) findViewById(R.id.linela1);
        linela2 = (LinearLayout) findViewById(R.id.linela2);
        textView = (TextView) findViewById(R.id.textView);
        tv_money = (TextView) findViewById(R.id.tv_money);
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        tv_chakan_datail = (TextView) findViewById(R.id.tv_chakan_datail);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A later setOnClickListener on btn_invite replaces this listener, so a tap opens the
        // share dialog.
        findViewById(R.id.btn_invite).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(CpsInviteFriActivity.this, SortActivity.class));

            }
        });
        findViewById(R.id.tv_chakan_datail).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The count goes as an int and the money as a string. Before the reply arrives,
                // the count is 0 and String.valueOf turns the null income into "null".
                Intent intent = new Intent(CpsInviteFriActivity.this, InvitedListActivity.class);
                intent.putExtra("count", yqCount);
                intent.putExtra("money", "" + String.valueOf(userIncome));
                startActivity(intent);
            }
        });

        findViewById(R.id.btn_invite).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShowIiviteDialog(mContext);

            }
        });

    }

    /**
     * Calls show first and then adjusts the window. AlertDialog builds its content on show, so
     * setContentView afterwards replaces that content. The dialog is pinned to the bottom, as wide
     * as the display, and uses the mystyle animation.
     */
    public void ShowIiviteDialog(final Context mContext) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.invite_dialog_layout, null);
        final AlertDialog builder = new AlertDialog.Builder(mContext).create();
        builder.show();// 显示对话框
        final Window window = builder.getWindow();// 得到对话框
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.mystyle); // 添加动画
        WindowManager.LayoutParams lp = builder.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth(); // 宽度
        builder.getWindow().setAttributes(lp);
        window.setContentView(view);
        
        // Built once when the dialog opens, so it holds the URL known at that moment, which is
        // "null" if the reply has not arrived.
        final String shareText = "下载红人点点APP，随手分享，传递价值。" + "下载链接：" + fengxiangUrl;
        // 分享到朋友圈
        view.findViewById(R.id.lineear1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The moments share passes shareText as the last argument, while the other targets
                // pass a fixed app title.
                ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg", shareText);
            }
        });
        // 分享到微信朋友
        view.findViewById(R.id.lineear2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEIXIN_FRIEND, fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg", "下载红人点点APP");
            }
        });
        // 分享到qq好友
        view.findViewById(R.id.lineear3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_QQ, fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg", "下载红人点点APP");
            }
        });
        // 分享到qq空间
        view.findViewById(R.id.lineear4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_QZONE, fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg", "下载红人点点APP");
            }
        });
        // 分享到红人点点好友
        view.findViewById(R.id.lineear5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens SortActivity instead of sharing; the cast requires mContext to be an
                // Activity.
                mContext.startActivity(new Intent((Activity) mContext, SortActivity.class));
            }
        });
        // 分享到sina
        view.findViewById(R.id.lineear6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_SINA_WEIBO, fengxiangUrl, shareText, "http://app.example/images/ppp_03.jpg", "下载红人点点APP");
            }
        });
        // Only this button dismisses the dialog; the share rows leave it open.
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
    }
}
