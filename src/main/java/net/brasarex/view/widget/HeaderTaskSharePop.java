/*
 * A full-screen popup that lets the user share a task by link, by QR code image, or in a browser.
 * A radio group switches between these modes: it updates the hint texts, the button label and
 * which hint areas are visible, and stores the chosen mode in type. The confirm button passes that
 * mode, the current link and, when available, the QR bitmap to a listener set from outside.
 * showAtLocation switches to the browser option, and dismiss detaches the QR drawable and replaces
 * it.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;

public class HeaderTaskSharePop extends PopupWindow implements View.OnClickListener {
    public static final int SHARE_TYPE_LINK = 100;
    public static final int SHARE_TYPE_QRCODE = 101;
    public static final int SHARE_TYPE_BROWSER = 102;
    /**
     * Filled by String.format with the per-thousand amount, then parsed by Html.fromHtml, so the
     * amount shows in red inside the surrounding text.
     */
    public static final String MONEY_FORMAT = "获得<font color=\"#DF2321\">%s</font>元收入";

    RadioGroup rg;
    TextView tv_notify1;
    TextView tv_notify2;
    private View notify_browser;
    Button btn_ok;
    DetailTaskShareListener detailTaskShareListener;

    /**
     * Only the radio listener changes this; it starts as link mode, but showAtLocation moves it to
     * browser mode.
     */
    int type = SHARE_TYPE_LINK;
    private RelativeLayout rl_notity;
    TextView tv_notify_money;
    TextView tv_notify_money1;

    private ImageLoader imageLoader;

    public void setDetailTaskShareOkListener(
            DetailTaskShareListener detailTaskShareOkListener) {
        this.detailTaskShareListener = detailTaskShareOkListener;
    }

    /**
     * mLink is set here and again with the same value when init calls setData.
     */
    public HeaderTaskSharePop(Context context, String mLink, String qrCode, String taskMoneyPer1000) {
        mContext = context;
        this.mLink = mLink;
        init(context, mLink, qrCode, taskMoneyPer1000);
    }

    /**
     * Relies on init having created imageLoader and found tv_notify_money. A null qrCode keeps
     * whatever image is already shown. Only tv_notify_money is refreshed; tv_notify_money1 keeps
     * the amount given to the constructor.
     */
    public void setData(String link, String qrCode, String taskMoneyPer1000) {
        if (qrCode != null) {
            imageLoader.displayImage(qrCode, iv_qrCode);
        }
        mLink = link;
        tv_notify_money.setText(Html.fromHtml(String.format(MONEY_FORMAT, taskMoneyPer1000)));
    }

    private void init(Context context, String mLink, String qrCode, String taskMoneyPer1000) {
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // 绑定布局
        rootView = LayoutInflater.from(context).inflate(R.layout.header_share_dialog_layout, null);
        // This local findViewById searches rootView, so it must follow the inflation above. Taps
        // on rl_parent reach onClick and are ignored, while taps on rootView fall to the default
        // branch and dismiss.
        findViewById(R.id.rl_parent).setOnClickListener(this);
        // 绑定的事件
        rootView.setOnClickListener(this);
        // 设置窗口属性
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置标签
        tv_notify1 = (TextView) findViewById(R.id.tv_notify1);
        tv_notify2 = (TextView) findViewById(R.id.tv_notify2);
        notify_browser = findViewById(R.id.notify_browser);
        rl_notity = (RelativeLayout) findViewById(R.id.rl_notify);
        tv_notify_money = (TextView) findViewById(R.id.tv_notify_money);
        tv_notify_money1 = (TextView) findViewById(R.id.tv_notify_money1);
        tv_notify_money1.setText(Html.fromHtml(String.format(MONEY_FORMAT, taskMoneyPer1000)));
        iv_qrCode = (ImageView) findViewById(R.id.iv_qrcode);
        tv_notify1.setText("复制分享链接,进入微信。");
        tv_notify2.setText("将链接粘贴至微信聊天窗口,再打开链接。");

        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (detailTaskShareListener != null) {
                    // A bitmap is only available from a BitmapDrawable. Before the image has
                    // loaded, or after dismiss has swapped in a ColorDrawable, null is sent, which
                    // the interface defines as link-only sharing.
                    if (iv_qrCode.getDrawable() != null && iv_qrCode.getDrawable()
                            instanceof BitmapDrawable) {
                        BitmapDrawable bd = (BitmapDrawable) iv_qrCode.getDrawable();
                        detailTaskShareListener.onClick(type, mLink, HeaderTaskSharePop.this, bd.getBitmap());
                    } else {
                        detailTaskShareListener.onClick(type, mLink, HeaderTaskSharePop.this, null);
                    }
                }
            }
        });
        rg = (RadioGroup) findViewById(R.id.rg_gg_option);
        // The listener is attached only after this call, so this check runs no switch case. That
        // is why the link hint texts are set directly earlier in init.
        rg.check(R.id.rb_gg_option_link);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_gg_option_link: {
                        type = SHARE_TYPE_LINK;
                        tv_notify1.setText("复制分享链接,进入微信。");
                        tv_notify2.setText("将链接粘贴至微信聊天窗口,再打开链接。");
                        btn_ok.setText(R.string.detail_share_link_btn);
                        UiUtil.shwoViewGone(iv_qrCode, false);
                        UiUtil.shwoViewGone(rl_notity, true);
                        UiUtil.shwoViewGone(notify_browser, false);
                    }
                    break;
                    case R.id.rb_gg_option_pic: {
                        tv_notify1.setText("点击底部按钮,自动保存二维码,进入微信。");
                        tv_notify2.setText("扫一扫二维码,打开文章链接。");
                        btn_ok.setText(R.string.detail_share_qrcode_btn);
                        type = SHARE_TYPE_QRCODE;
                        UiUtil.shwoViewGone(iv_qrCode, true);
                        UiUtil.shwoViewGone(rl_notity, true);
                        UiUtil.shwoViewGone(notify_browser, false);
                    }
                    break;
                    // Unlike the other two cases, this one leaves tv_notify1 and tv_notify2
                    // untouched and hides rl_notity instead.
                    case R.id.rb_browser_share: {
                        btn_ok.setText(R.string.detail_share_browser_btn);
                        type = SHARE_TYPE_BROWSER;
                        UiUtil.shwoViewGone(iv_qrCode, false);
                        UiUtil.shwoViewGone(rl_notity, false);
                        UiUtil.shwoViewGone(notify_browser, true);
                    }
                    break;
                }
            }
        });
        // Must run after imageLoader is initialised and the views are looked up, because setData
        // uses both.
        setData(mLink, qrCode, taskMoneyPer1000);
        setContentView(rootView);
        setAnimationStyle(R.style.mystyle);
        // Alpha 0xb0 is 176 of 255, about 69 percent, which dims the screen behind the popup. A
        // non-null background also lets outside touches and the back key dismiss the popup on
        // older Android versions.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing the callback stops the old drawable from calling back into the view. The
        // transparent ColorDrawable is not a BitmapDrawable, so btn_ok sends a null bitmap until a
        // new image loads.
        if(iv_qrCode.getDrawable()!=null){
            iv_qrCode.getDrawable().setCallback(null);
            iv_qrCode.setImageDrawable(new ColorDrawable(0));
        }
    }

    private View findViewById(int id) {
        return rootView.findViewById(id);
    }

    View rootView;
    Context mContext;
    ImageView iv_qrCode;
    String mLink;

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // RadioGroup.check does nothing when the id is already checked. The first showing moves
        // from link to browser mode; later showings only reset the mode if the user picked another
        // option.
        rg.check(R.id.rb_browser_share);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_parent:
                break;
            default:
                dismiss();
                break;
        }
    }

    public interface DetailTaskShareListener {

        void LinkOnClick(TextView tv);

        /**
         * @param bitmap null表示只是分享链接
         */
        void onClick(int type, String link, HeaderTaskSharePop headerTaskSharePop, Bitmap bitmap);
    }
}
