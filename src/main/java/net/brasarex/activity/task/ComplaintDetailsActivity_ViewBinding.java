/*
 * Generated ButterKnife binding that fills ComplaintDetailsActivity's view fields from a source
 * view and connects ll_finish to the activity's onClick. The constructor looks up each id as a
 * required view of the stated type, so a missing id or wrong type fails at bind time with the
 * quoted field name in the message. unbind reverses it: it nulls every field, detaches the click
 * listener and drops the target, and a second call throws IllegalStateException.
 */
package net.brasarex.activity.task;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;

public class ComplaintDetailsActivity_ViewBinding<T extends ComplaintDetailsActivity> implements Unbinder {
    protected T target;

    private View viewLlFinish;

    public ComplaintDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvLookredpacket = Utils.findRequiredViewAsType(source, R.id.tv_lookredpacket, "field 'tvLookredpacket'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
        target.tvTasktype = Utils.findRequiredViewAsType(source, R.id.tv_tasktype, "field 'tvTasktype'", TextView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.flRenwuphoto = Utils.findRequiredViewAsType(source, R.id.fl_renwuphoto, "field 'flRenwuphoto'", TagFlowLayout.class);
        target.llTaskjt = Utils.findRequiredViewAsType(source, R.id.ll_taskjt, "field 'llTaskjt'", LinearLayout.class);
        target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        target.llShensulist = Utils.findRequiredViewAsType(source, R.id.ll_shensulist, "field 'llShensulist'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        // ll_finish is found as a plain View first and then cast, so the raw reference stays in
        // viewLlFinish for removing the listener in unbind.
        viewLlFinish = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
        target.llFinish = Utils.castView(viewLlFinish, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap opens PubComplaintActivity only once.
        viewLlFinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }

        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvTitle = null;
        target.tvLookredpacket = null;
        target.toolBar = null;
        target.tvShouyi = null;
        target.tvTasktype = null;
        target.appbar = null;
        target.flRenwuphoto = null;
        target.llTaskjt = null;
        target.tvWtgreason = null;
        target.tvType = null;
        target.llReason = null;
        target.llShensulist = null;
        target.mainContent = null;
        target.llFinish = null;

        // The listener is removed before the reference is dropped, so the view no longer reaches
        // the activity through the anonymous listener class.
        viewLlFinish.setOnClickListener(null);
        viewLlFinish = null;

        this.target = null;
    }
}
