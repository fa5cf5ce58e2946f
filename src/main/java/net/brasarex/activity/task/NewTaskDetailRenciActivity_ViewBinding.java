/*
 * Binds thirty-three views of the activity's layout to the activity's fields and routes clicks on
 * eleven of them to the single target.onClick method. The constructor finds each view by resource
 * id in source, checks its type and stores it on target. For each clickable view it also keeps the
 * view in a numbered private field and attaches a debouncing listener. unbind mirrors this: it
 * nulls every bound field on target, then removes each of the eleven listeners and drops the kept
 * views, so it expects a completed constructor and a single call.
 */
package net.brasarex.activity.task;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * 新任务详情-人次 NewTaskDetailRenciActivity_ViewBinding
 */
public class NewTaskDetailRenciActivity_ViewBinding<T extends NewTaskDetailRenciActivity> extends BaseMvpActivity_ViewBinding<T> {
    /**
     * A missing id or a wrong view type throws IllegalStateException at that lookup. Fields and
     * listeners set before it stay in place, and later ones stay unset.
     */
    public NewTaskDetailRenciActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
        target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
        // appbar and mainContent are cast to the support-library AppBarLayout and
        // CoordinatorLayout, so the layout must use those classes or subclasses for these ids.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // flRenwuphoto and later flPhotocontent are cast to TagFlowLayout; either id resolving to
        // another view type fails the bind.
        target.flRenwuphoto = Utils.findRequiredViewAsType(source, R.id.fl_renwuphoto, "field 'flRenwuphoto'", TagFlowLayout.class);
        target.llTaskjt = Utils.findRequiredViewAsType(source, R.id.ll_taskjt, "field 'llTaskjt'", LinearLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        // For each click target the view is found without a cast, stored in its numbered field and
        // only then cast for target. The description names both the field and onClick, so a
        // failure message covers either use.
        view5000000 = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
        target.tvCopy = Utils.castView(view5000000, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        // Every listener calls the same target.onClick with the clicked view, so the activity must
        // tell the eleven views apart by the view it receives, for example by its id.
        view5000000.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // target is the constructor parameter captured by this anonymous listener, which
                // keeps the activity reachable from the view until unbind clears the listener.
                target.onClick(source);
            }
        });
        target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        view5000001 = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'onClick'");
        target.tvDownload = Utils.castView(view5000001, R.id.tv_download, "field 'tvDownload'", TextView.class);
        view5000001.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
        target.llImgtext = Utils.findRequiredViewAsType(source, R.id.ll_imgtext, "field 'llImgtext'", LinearLayout.class);
        view5000002 = Utils.findRequiredView(source, R.id.tv_downloadvideo, "field 'tvDownloadvideo' and method 'onClick'");
        target.tvDownloadvideo = Utils.castView(view5000002, R.id.tv_downloadvideo, "field 'tvDownloadvideo'", TextView.class);
        view5000002.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
        target.tvSilititle = Utils.findRequiredViewAsType(source, R.id.tv_silititle, "field 'tvSilititle'", TextView.class);
        view5000003 = Utils.findRequiredView(source, R.id.iv_siliimg, "field 'ivSiliimg' and method 'onClick'");
        target.ivSiliimg = Utils.castView(view5000003, R.id.iv_siliimg, "field 'ivSiliimg'", ImageView.class);
        view5000003.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
        target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
        target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
        view5000004 = Utils.findRequiredView(source, R.id.tv_refinish, "field 'tvRefinish' and method 'onClick'");
        target.tvRefinish = Utils.castView(view5000004, R.id.tv_refinish, "field 'tvRefinish'", TextView.class);
        view5000004.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view5000005 = Utils.findRequiredView(source, R.id.tv_submitcheck, "field 'tvSubmitcheck' and method 'onClick'");
        target.tvSubmitcheck = Utils.castView(view5000005, R.id.tv_submitcheck, "field 'tvSubmitcheck'", TextView.class);
        view5000005.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        target.llProceeding = Utils.findRequiredViewAsType(source, R.id.ll_proceeding, "field 'llProceeding'", LinearLayout.class);
        view5000006 = Utils.findRequiredView(source, R.id.ll_resubmit, "field 'llResubmit' and method 'onClick'");
        target.llResubmit = Utils.castView(view5000006, R.id.ll_resubmit, "field 'llResubmit'", LinearLayout.class);
        view5000006.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view5000007 = Utils.findRequiredView(source, R.id.ll_gotoss, "field 'llGotoss' and method 'onClick'");
        target.llGotoss = Utils.castView(view5000007, R.id.ll_gotoss, "field 'llGotoss'", LinearLayout.class);
        view5000007.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view5000008 = Utils.findRequiredView(source, R.id.ll_looksspro, "field 'llLooksspro' and method 'onClick'");
        target.llLooksspro = Utils.castView(view5000008, R.id.ll_looksspro, "field 'llLooksspro'", LinearLayout.class);
        view5000008.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view5000009 = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
        target.llFinish = Utils.castView(view5000009, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
        view5000009.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        // ll_dairenling is the last of the eleven click targets and goes in view5000010; unbind
        // releases the numbered fields in the same 0-to-10 order.
        view5000010 = Utils.findRequiredView(source, R.id.ll_dairenling, "field 'llDairenling' and method 'onClick'");
        target.llDairenling = Utils.castView(view5000010, R.id.ll_dairenling, "field 'llDairenling'", LinearLayout.class);
        view5000010.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        // This is bound last, after every listener is attached, so if this lookup throws, the
        // eleven listeners already point at target while this field stays unset.
        target.tvShouyititle = Utils.findRequiredViewAsType(source, R.id.tv_shouyititle, "field 'tvShouyititle'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy is taken before super.unbind(), so the clearing below uses the target
        // this binding was built with, whatever the parent does with its own reference.
        NewTaskDetailRenciActivity target = this.target;

        super.unbind();
        // Nulling each field drops the activity's references to the layout's views; after unbind,
        // any use of these fields by target sees null.
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvShouyi = null;
        target.tvPlatname = null;
        target.appbar = null;
        target.flRenwuphoto = null;
        target.llTaskjt = null;
        target.tv1 = null;
        target.tvCopy = null;
        target.tvSharewords = null;
        target.tv3 = null;
        target.tvDownload = null;
        target.flPhotocontent = null;
        target.llImgtext = null;
        target.tvDownloadvideo = null;
        target.ivVideo = null;
        target.llVideo = null;
        target.tvSilititle = null;
        target.ivSiliimg = null;
        target.tv4 = null;
        target.tvWtgreason = null;
        target.llReason = null;
        target.mainContent = null;
        target.tvDaojishi = null;
        target.tvRefinish = null;
        target.tvSubmitcheck = null;
        target.llProceeding = null;
        target.llResubmit = null;
        target.llGotoss = null;
        target.llLooksspro = null;
        target.llFinish = null;
        target.llDairenling = null;
        target.tvShouyititle = null;

        // Detaching each listener removes the view's reference to the anonymous listener and
        // through it to target. The numbered field is then nulled, so calling unbind again reaches
        // a null field here.
        view5000000.setOnClickListener(null);
        view5000000 = null;
        view5000001.setOnClickListener(null);
        view5000001 = null;
        view5000002.setOnClickListener(null);
        view5000002 = null;
        view5000003.setOnClickListener(null);
        view5000003 = null;
        view5000004.setOnClickListener(null);
        view5000004 = null;
        view5000005.setOnClickListener(null);
        view5000005 = null;
        view5000006.setOnClickListener(null);
        view5000006 = null;
        view5000007.setOnClickListener(null);
        view5000007 = null;
        view5000008.setOnClickListener(null);
        view5000008 = null;
        view5000009.setOnClickListener(null);
        view5000009 = null;
        view5000010.setOnClickListener(null);
        view5000010 = null;
    }

    /**
     * These hold the views that carry a click listener, so unbind can remove each one. They are
     * numbered in the order the constructor attaches the listeners.
     */
    private View view5000000;
    private View view5000001;
    private View view5000002;
    private View view5000003;
    private View view5000004;
    private View view5000005;
    private View view5000006;
    private View view5000007;
    private View view5000008;
    private View view5000009;
    private View view5000010;
}
