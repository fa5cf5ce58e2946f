/*
 * Binds the order-details activity's layout views into the activity's fields and wires its click
 * listeners, then undoes both on unbind. The constructor looks up each view by resource id under
 * the given source view and stores it in the matching field of target. Thirteen of these controls
 * also get a debounced listener that forwards to target.onClick(View), and each of those thirteen
 * views is kept in a private field here. unbind() clears the target's fields, then detaches the
 * listeners through the kept views and drops them. The constructor must run before unbind, and the
 * binding is meant for one unbind: afterwards the kept views are null.
 */
package net.brasarex.activity.order.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * T is bounded by the activity type so the constructor can assign the activity's view fields
 * directly. The superclass constructor receives the same target and source before any field here
 * is bound.
 */
public class OrderDetailsWXGZHActivity_ViewBinding<T extends OrderDetailsWXGZHActivity> extends BaseMvpActivity_ViewBinding<T> {
    public OrderDetailsWXGZHActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType finds the id under source and casts it to the given class. If the
        // id is absent or the view has another class, it throws IllegalStateException with the
        // quoted description in the message. A layout missing any of these ids therefore fails
        // here, during construction, rather than later when the field is used.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // view is reused for every control that needs both a field and a listener. The raw View is
        // fetched once, cast for the field, kept for unbind, then given the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_tv_advend, "field 'tvTvAdvend' and method 'onClick'");
        target.tvTvAdvend = Utils.castView(view, R.id.tv_tv_advend, "field 'tvTvAdvend'", TextView.class);
        // Kept as the uncast View so unbind can remove the listener without going through the
        // target field, which unbind has already nulled by that point.
        advendView = view;
        // DebouncingOnClickListener calls doClick only while clicks are enabled and re-enables
        // them after the current click, so a fast double tap reaches onClick once. target is final
        // so the anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // Every listener forwards the clicked view itself, so the activity's single
                // onClick must tell the thirteen controls apart by that view, for example by its
                // id.
                target.onClick(p0);
            }
        });
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.editLink = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'editLink'", EditText.class);
        target.llSharelink = Utils.findRequiredViewAsType(source, R.id.ll_sharelink, "field 'llSharelink'", LinearLayout.class);
        target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
        target.llPhotocontent = Utils.findRequiredViewAsType(source, R.id.ll_photocontent, "field 'llPhotocontent'", LinearLayout.class);
        target.editTask = Utils.findRequiredViewAsType(source, R.id.edit_task, "field 'editTask'", EditText.class);
        target.tvTaskwords = Utils.findRequiredViewAsType(source, R.id.tv_taskwords, "field 'tvTaskwords'", TextView.class);
        target.tvOrderinfo = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo, "field 'tvOrderinfo'", TextView.class);
        target.llOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'llOrderinfo'", LinearLayout.class);
        target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
        target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
        target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
        target.tvContactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tvContactphone'", TextView.class);
        target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
        target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
        target.llOrderno = Utils.findRequiredViewAsType(source, R.id.ll_orderno, "field 'llOrderno'", LinearLayout.class);
        target.tvOrderje = Utils.findRequiredViewAsType(source, R.id.tv_orderje, "field 'tvOrderje'", TextView.class);
        target.llOrderje = Utils.findRequiredViewAsType(source, R.id.ll_orderje, "field 'llOrderje'", LinearLayout.class);
        target.tvHaspay = Utils.findRequiredViewAsType(source, R.id.tv_haspay, "field 'tvHaspay'", TextView.class);
        target.llHaspay = Utils.findRequiredViewAsType(source, R.id.ll_haspay, "field 'llHaspay'", LinearLayout.class);
        target.tvHastuikuan = Utils.findRequiredViewAsType(source, R.id.tv_hastuikuan, "field 'tvHastuikuan'", TextView.class);
        target.llHastuikuan = Utils.findRequiredViewAsType(source, R.id.ll_hastuikuan, "field 'llHastuikuan'", LinearLayout.class);
        target.tvHasdongjie = Utils.findRequiredViewAsType(source, R.id.tv_hasdongjie, "field 'tvHasdongjie'", TextView.class);
        target.llHasdongjie = Utils.findRequiredViewAsType(source, R.id.ll_hasdongjie, "field 'llHasdongjie'", LinearLayout.class);
        target.llPayinfo = Utils.findRequiredViewAsType(source, R.id.ll_payinfo, "field 'llPayinfo'", LinearLayout.class);
        target.llOrderinfonoje = Utils.findRequiredViewAsType(source, R.id.ll_orderinfonoje, "field 'llOrderinfonoje'", LinearLayout.class);
        target.tvReasons = Utils.findRequiredViewAsType(source, R.id.tv_reasons, "field 'tvReasons'", TextView.class);
        target.llWtgreasons = Utils.findRequiredViewAsType(source, R.id.ll_wtgreasons, "field 'llWtgreasons'", LinearLayout.class);
        target.llReasons = Utils.findRequiredViewAsType(source, R.id.ll_reasons, "field 'llReasons'", LinearLayout.class);
        // viewBottom is fetched with plain findRequiredView, so no cast is made and any view class
        // is accepted under that id.
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        // Same pattern as the tv_tv_advend block: fetch, cast to ImageView for the field, keep the
        // raw view, attach the forwarding listener.
        view = Utils.findRequiredView(source, R.id.iv_xgfx, "field 'ivXgfx' and method 'onClick'");
        target.ivXgfx = Utils.castView(view, R.id.iv_xgfx, "field 'ivXgfx'", ImageView.class);
        xgfxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Container rows such as llNotpay get no listener and so have no kept view; unbind only
        // nulls their target field.
        target.llNotpay = Utils.findRequiredViewAsType(source, R.id.ll_notpay, "field 'llNotpay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_inglookpeople, "field 'tvInglookpeople' and method 'onClick'");
        target.tvInglookpeople = Utils.castView(view, R.id.tv_inglookpeople, "field 'tvInglookpeople'", TextView.class);
        inglookpeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llChecking = Utils.findRequiredViewAsType(source, R.id.ll_checking, "field 'llChecking'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_wtgdel, "field 'tvWtgdel' and method 'onClick'");
        target.tvWtgdel = Utils.castView(view, R.id.tv_wtgdel, "field 'tvWtgdel'", TextView.class);
        wtgdelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lookpeople, "field 'tvLookpeople' and method 'onClick'");
        target.tvLookpeople = Utils.castView(view, R.id.tv_lookpeople, "field 'tvLookpeople'", TextView.class);
        lookpeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each ll container is bound as LinearLayout. If the layout declares a different class at
        // that id, the cast fails and the constructor throws.
        target.llWtg = Utils.findRequiredViewAsType(source, R.id.ll_wtg, "field 'llWtg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_taskcheck, "field 'tvTaskcheck' and method 'onClick'");
        target.tvTaskcheck = Utils.castView(view, R.id.tv_taskcheck, "field 'tvTaskcheck'", TextView.class);
        taskcheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llIng = Utils.findRequiredViewAsType(source, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_enddel, "field 'tvEnddel' and method 'onClick'");
        target.tvEnddel = Utils.castView(view, R.id.tv_enddel, "field 'tvEnddel'", TextView.class);
        enddelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hasendtaskcheck, "field 'tvHasendtaskcheck' and method 'onClick'");
        target.tvHasendtaskcheck = Utils.castView(view, R.id.tv_hasendtaskcheck, "field 'tvHasendtaskcheck'", TextView.class);
        hasendtaskcheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_repub, "field 'tvRepub' and method 'onClick'");
        target.tvRepub = Utils.castView(view, R.id.tv_repub, "field 'tvRepub'", TextView.class);
        repubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llHasend = Utils.findRequiredViewAsType(source, R.id.ll_hasend, "field 'llHasend'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reedit, "field 'tvReedit' and method 'onClick'");
        target.tvReedit = Utils.castView(view, R.id.tv_reedit, "field 'tvReedit'", TextView.class);
        reeditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llReedit = Utils.findRequiredViewAsType(source, R.id.ll_reedit, "field 'llReedit'", LinearLayout.class);
        // This EditText also gets the forwarding click listener, so a tap on the link address
        // field reaches target.onClick just as the buttons do.
        view = Utils.findRequiredView(source, R.id.edit_linkaddress, "field 'editLinkaddress' and method 'onClick'");
        target.editLinkaddress = Utils.castView(view, R.id.edit_linkaddress, "field 'editLinkaddress'", EditText.class);
        editLinkaddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The first missing or mistyped id stops the constructor, so every field after it in this
        // sequence stays unset.
        target.llLinkaddress = Utils.findRequiredViewAsType(source, R.id.ll_linkaddress, "field 'llLinkaddress'", LinearLayout.class);
    }

    /**
     * Releases the views so the activity does not keep the view tree alive. Target fields are
     * nulled first. Then each kept view has its listener removed, which drops that listener's
     * captured reference to the activity. After one run the kept views are null, so the method is
     * meant for one call per binding.
     */
    public void unbind() {
        // The local copy is taken before super.unbind() runs, so the nulling below works from this
        // reference and not from the inherited field.
        OrderDetailsWXGZHActivity target = (OrderDetailsWXGZHActivity) this.target;
        super.unbind();
        // Nulling these lets the views be collected even if the activity object outlives its
        // layout.
        target.tvTitle = null;
        target.tvTvAdvend = null;
        target.tvStatus = null;
        target.editLink = null;
        target.llSharelink = null;
        target.flPhotocontent = null;
        target.llPhotocontent = null;
        target.editTask = null;
        target.tvTaskwords = null;
        target.tvOrderinfo = null;
        target.llOrderinfo = null;
        target.tvStarttime = null;
        target.llStarttime = null;
        target.tvEndtime = null;
        target.llEndtime = null;
        target.tvContactphone = null;
        target.llContactphone = null;
        target.tvOrderno = null;
        target.llOrderno = null;
        target.tvOrderje = null;
        target.llOrderje = null;
        target.tvHaspay = null;
        target.llHaspay = null;
        target.tvHastuikuan = null;
        target.llHastuikuan = null;
        target.tvHasdongjie = null;
        target.llHasdongjie = null;
        target.llPayinfo = null;
        target.llOrderinfonoje = null;
        target.tvReasons = null;
        target.llWtgreasons = null;
        target.llReasons = null;
        target.viewBottom = null;
        target.ivXgfx = null;
        target.tvDel = null;
        target.tvPay = null;
        target.llNotpay = null;
        target.tvInglookpeople = null;
        target.llChecking = null;
        target.tvWtgdel = null;
        target.tvLookpeople = null;
        target.llWtg = null;
        target.tvTaskcheck = null;
        target.llIng = null;
        target.tvEnddel = null;
        target.tvHasendtaskcheck = null;
        target.tvRepub = null;
        target.llHasend = null;
        target.tvReedit = null;
        target.llReedit = null;
        target.editLinkaddress = null;
        target.llLinkaddress = null;
        // Setting the listener to null removes the anonymous listener that captured target, so the
        // view no longer references the activity. Nulling the field then lets this binding release
        // the view as well.
        advendView.setOnClickListener(null);
        advendView = null;
        xgfxView.setOnClickListener(null);
        xgfxView = null;
        delView.setOnClickListener(null);
        delView = null;
        payView.setOnClickListener(null);
        payView = null;
        inglookpeopleView.setOnClickListener(null);
        inglookpeopleView = null;
        wtgdelView.setOnClickListener(null);
        wtgdelView = null;
        lookpeopleView.setOnClickListener(null);
        lookpeopleView = null;
        taskcheckView.setOnClickListener(null);
        taskcheckView = null;
        enddelView.setOnClickListener(null);
        enddelView = null;
        hasendtaskcheckView.setOnClickListener(null);
        hasendtaskcheckView = null;
        repubView.setOnClickListener(null);
        repubView = null;
        reeditView.setOnClickListener(null);
        reeditView = null;
        // The EditText's listener is removed like the buttons'. The thirteen detach-and-null pairs
        // match, one for one, the thirteen listeners set in the constructor.
        editLinkaddressView.setOnClickListener(null);
        editLinkaddressView = null;
    }

    /**
     * Each of these fields holds one of the thirteen views given a listener in the constructor.
     * They are set there and read only by unbind, which nulls them.
     */
    private View advendView;
    private View xgfxView;
    private View delView;
    private View payView;
    private View inglookpeopleView;
    private View wtgdelView;
    private View lookpeopleView;
    private View taskcheckView;
    private View enddelView;
    private View hasendtaskcheckView;
    private View repubView;
    private View reeditView;
    private View editLinkaddressView;
}
