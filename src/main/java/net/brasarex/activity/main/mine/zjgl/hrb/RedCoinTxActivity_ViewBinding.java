/*
 * Binds RedCoinTxActivity's views by id and routes clicks on the three preset buttons and the
 * confirm button to its onClick; unbind reverses all of this. Each required lookup throws if the
 * layout lacks the id, naming the field in the message. The four clickable views are also kept in
 * fields so that unbind can detach their listeners. The other views are only assigned to the
 * activity.
 */
package net.brasarex.activity.main.mine.zjgl.hrb;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class RedCoinTxActivity_ViewBinding<T extends RedCoinTxActivity> extends BaseMvpActivity_ViewBinding<T> {

    private View viewTv500;
    private View viewTv1000;
    private View viewTv2000;
    private View viewTvOk;


    public RedCoinTxActivity_ViewBinding(final T target, View source) {
        super(target, source);
        target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewTv500 = Utils.findRequiredView(source, R.id.tv_500, "field 'tv500' and method 'onClick'");
        target.tv500 = Utils.castView(viewTv500, R.id.tv_500, "field 'tv500'", TextView.class);
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, and that state is shared across all such listeners, so a double tap on any two
        // buttons reaches onClick once.
        viewTv500.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewTv1000 = Utils.findRequiredView(source, R.id.tv_1000, "field 'tv1000' and method 'onClick'");
        target.tv1000 = Utils.castView(viewTv1000, R.id.tv_1000, "field 'tv1000'", TextView.class);
        viewTv1000.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewTv2000 = Utils.findRequiredView(source, R.id.tv_2000, "field 'tv2000' and method 'onClick'");
        target.tv2000 = Utils.castView(viewTv2000, R.id.tv_2000, "field 'tv2000'", TextView.class);
        viewTv2000.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tv5000 is looked up but given no listener, so tapping it triggers nothing here.
        target.tv5000 = Utils.findRequiredViewAsType(source, R.id.tv_5000, "field 'tv5000'", TextView.class);
        viewTvOk = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
        target.tvOk = Utils.castView(viewTvOk, R.id.tv_ok, "field 'tvOk'", TextView.class);
        viewTvOk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvEd = Utils.findRequiredViewAsType(source, R.id.tv_ed, "field 'tvEd'", TextView.class);
        target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
        target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before super.unbind() so the activity's fields can still be cleared
        // afterwards.
        T target = this.target;
        super.unbind();
        // Nulling the view fields drops the activity's references to views from the unbound
        // layout.
        target.tvSy = null;
        target.tvTitle = null;
        target.tv500 = null;
        target.tv1000 = null;
        target.tv2000 = null;
        target.tv5000 = null;
        target.tvOk = null;
        target.tvEd = null;
        target.tvTips1 = null;
        target.tvTips2 = null;

        // Each listener is removed before its stored view is dropped, so a click arriving after
        // unbinding no longer calls into the activity.
        this.viewTv500.setOnClickListener(null);
        this.viewTv500 = null;
        this.viewTv1000.setOnClickListener(null);
        this.viewTv1000 = null;
        this.viewTv2000.setOnClickListener(null);
        this.viewTv2000 = null;
        this.viewTvOk.setOnClickListener(null);
        this.viewTvOk = null;
    }
}
