/*
 * Connects MchtActivity's view fields and clicks to the inflated layout. The constructor looks up
 * each required id in source, casts it into the matching field of target, and routes clicks on
 * ll_prom, ll_mcht and tv_checkout_iden to target.onClick. It keeps its own references to those
 * three clickable views so unbind can detach their listeners. unbind then clears every field and
 * may be called only once.
 */
package net.brasarex.activity.mcht;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class MchtActivity_ViewBinding<T extends MchtActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    private View llPromView;
    private View llMchtView;
    private View tvCheckoutIdenView;

    public MchtActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so a missing view fails at
        // bind time rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.ll_prom, "field 'll_prom' and method 'onClick'");
        target.ll_prom = Utils.castView(view, R.id.ll_prom, "field 'll_prom'", LinearLayout.class);
        llPromView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_prom has no click handler, so it is looked up and cast in one step.
        target.tvProm = Utils.findRequiredViewAsType(source, R.id.tv_prom, "field 'tvProm'", CheckedTextView.class);
        view = Utils.findRequiredView(source, R.id.ll_mcht, "field 'llMcht' and method 'onClick'");
        target.llMcht = Utils.castView(view, R.id.ll_mcht, "field 'llMcht'", LinearLayout.class);
        llMchtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMcht = Utils.findRequiredViewAsType(source, R.id.tv_mcht, "field 'tvMcht'", CheckedTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_checkout_iden, "field 'tvCheckoutIden' and method 'onClick'");
        target.tvCheckoutIden = Utils.castView(view, R.id.tv_checkout_iden, "field 'tvCheckoutIden'", TextView.class);
        tvCheckoutIdenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the check and the field clears use one reference.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.ll_prom = null;
        target.tvProm = null;
        target.llMcht = null;
        target.tvMcht = null;
        target.tvCheckoutIden = null;

        // Detaching the listeners drops the anonymous classes' hold on target, so the activity can
        // be collected even if the views outlive it.
        llPromView.setOnClickListener(null);
        llPromView = null;
        llMchtView.setOnClickListener(null);
        llMchtView = null;
        tvCheckoutIdenView.setOnClickListener(null);
        tvCheckoutIdenView = null;

        this.target = null;
    }
}
