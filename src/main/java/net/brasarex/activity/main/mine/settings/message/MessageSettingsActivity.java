/*
 * Settings screen with two on/off toggles, each mirroring a boolean flag held by UserInfoSaver.
 * init binds the views and paints each toggle from its stored flag. onClick flips the tapped
 * toggle's images and writes the inverted flag back. The stored flag, not the images, decides each
 * new state, so screen and storage stay in step across taps. View binding must finish before any
 * flag is painted, because every branch touches the bound image views.
 */
package net.brasarex.activity.main.mine.settings.message;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.brasarex.R;
import net.brasarex.base.BaseActivity;
import net.brasarex.utils.UserInfoSaver;

public class MessageSettingsActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_bsms)
    ImageView ivBsms;
    @BindView(R.id.iv_left_topsms)
    ImageView ivLeftTopsms;
    @BindView(R.id.iv_right_topsms)
    ImageView ivRightTopsms;
    @BindView(R.id.fl_phonesms)
    FrameLayout flPhonesms;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.iv_b_message)
    ImageView ivBMessage;
    @BindView(R.id.iv_left_message)
    ImageView ivLeftMessage;
    @BindView(R.id.iv_right_message)
    ImageView ivRightMessage;
    @BindView(R.id.fl_redmessage)
    FrameLayout flRedmessage;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.view_pwd)
    View viewPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_settings;
    }

    @Override
    protected void init() {
        // Must run before the flag checks below, which dereference the bound image views; without
        // it each of those fields would still be null.
        ButterKnife.bind(context);
        // On shows the btn_on background with the right image visible; off shows btn_off with the
        // left one visible. onClick repeats this same mapping, so the two places must change
        // together.
        if (UserInfoSaver.getSmsFlag()){
            ivBsms.setBackgroundResource(R.mipmap.btn_on);
            ivLeftTopsms.setVisibility(View.GONE);
            ivRightTopsms.setVisibility(View.VISIBLE);
        }else{
            ivBsms.setBackgroundResource(R.mipmap.btn_off);
            ivLeftTopsms.setVisibility(View.VISIBLE);
            ivRightTopsms.setVisibility(View.GONE);
        }

        // Same mapping for the second toggle, driven by the Zn flag instead of the SMS flag.
        if (UserInfoSaver.getZnFlag()){
            ivBMessage.setBackgroundResource(R.mipmap.btn_on);
            ivLeftMessage.setVisibility(View.GONE);
            ivRightMessage.setVisibility(View.VISIBLE);
        }else{
            ivBMessage.setBackgroundResource(R.mipmap.btn_off);
            ivLeftMessage.setVisibility(View.VISIBLE);
            ivRightMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Each tap reads the stored flag, paints the opposite state and saves it. For example, a
     * stored true becomes btn_off with the left image shown, then false is saved, so the next tap
     * turns it back on.
     */
    @OnClick({R.id.fl_phonesms, R.id.fl_redmessage})
    public void onClick(View view) {
        // The binding wires only these two frame layouts to this handler, so no other id reaches
        // the switch.
        switch (view.getId()) {
            case R.id.fl_phonesms:
                if (UserInfoSaver.getSmsFlag()) {
                    ivBsms.setBackgroundResource(R.mipmap.btn_off);
                    ivLeftTopsms.setVisibility(View.VISIBLE);
                    ivRightTopsms.setVisibility(View.GONE);
                    UserInfoSaver.setSmsFlag(false);
                } else {
                    ivBsms.setBackgroundResource(R.mipmap.btn_on);
                    ivLeftTopsms.setVisibility(View.GONE);
                    ivRightTopsms.setVisibility(View.VISIBLE);
                    UserInfoSaver.setSmsFlag(true);
                }
                break;
            case R.id.fl_redmessage:
                if (UserInfoSaver.getZnFlag()) {
                    ivBMessage.setBackgroundResource(R.mipmap.btn_off);
                    ivLeftMessage.setVisibility(View.VISIBLE);
                    ivRightMessage.setVisibility(View.GONE);
                    UserInfoSaver.setZnFlag(false);
                } else {
                    ivBMessage.setBackgroundResource(R.mipmap.btn_on);
                    ivLeftMessage.setVisibility(View.GONE);
                    ivRightMessage.setVisibility(View.VISIBLE);
                    UserInfoSaver.setZnFlag(true);
                }
                break;
        }
    }
}
