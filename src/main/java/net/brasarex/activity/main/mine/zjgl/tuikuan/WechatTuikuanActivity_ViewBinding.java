/*
 * Wires the activity's views and click handling. The constructor looks up each required view by id
 * and assigns it to the matching activity field. Taps on tv_ok are routed through a debouncing
 * listener to onClick. unbind reverses all of this. The tv_ok view is also kept in its own field,
 * so its listener can be detached after the activity's field is nulled.
 */
package net.brasarex.activity.main.mine.zjgl.tuikuan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.ServicePhoneTextView;

public class WechatTuikuanActivity_ViewBinding<T extends WechatTuikuanActivity> extends BaseMvpActivity_ViewBinding<T> {
    private View tvOkView;

    public WechatTuikuanActivity_ViewBinding(T target, View source) {
        super(target, source);

        // findRequiredViewAsType fails at bind time if a view is missing or has the wrong type;
        // the quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAlipayno = Utils.findRequiredViewAsType(source, R.id.tv_alipayno, "field 'tvAlipayno'", TextView.class);
        target.tvCantkmoney = Utils.findRequiredViewAsType(source, R.id.tv_cantkmoney, "field 'tvCantkmoney'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
        target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
        target.tvDaozhangjine = Utils.findRequiredViewAsType(source, R.id.tv_daozhangjine, "field 'tvDaozhangjine'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, in addition to the clickable guard in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", ServicePhoneTextView.class);
    }

    @Override
    public void unbind() {
        WechatTuikuanActivity target = (WechatTuikuanActivity) this.target;
        super.unbind();

        // Every field assigned in the constructor is nulled here, so the activity keeps no views
        // after unbinding.
        target.tvTitle = null;
        target.tvAlipayno = null;
        target.tvCantkmoney = null;
        target.tvMoney = null;
        target.tvShouxufei = null;
        target.tvDaozhangjine = null;
        target.tvOk = null;
        target.tvNotify = null;

        // Detaching the listener drops its hold on the activity through target.
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
