/*
 * Binds the views of OrderDetailsReWenActivity's layout to that activity's fields and click
 * handling. The constructor looks up each view by resource id inside the inflated source view and
 * stores it on the activity. Eight of those views also get a click listener, and every one of
 * those listeners forwards to the activity's single onClick method. unbind is the matching
 * teardown: it runs the base class's unbind first, then nulls each activity field, then detaches
 * the eight listeners so the views no longer hold the activity. The constructor must run after the
 * layout exists, and unbind is meant to run once afterwards.
 */
package net.brasarex.activity.order.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * T is generic so that OrderDetailsReWenActivity and its subclasses share these bindings.
 * Extending the base binding lets the base class bind and release its own views in the same
 * lifecycle.
 */
public class OrderDetailsReWenActivity_ViewBinding<T extends OrderDetailsReWenActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * These fields keep the views that received a click listener, separate from the activity's
   * fields, because unbind needs them to remove the listeners. Each listener captures the final
   * target, so until the listener is removed the view keeps the activity reachable.
   */
  private View tvTvAdvendView;
  private View ivXgfxView;
  private View tvReeditView;
  private View tvDelView;
  private View tvEditView;
  private View tvPayView;
  private View tvWtgdelView;
  private View tvRepubView;

  /**
   * source is the root view that every lookup searches. Every lookup here is required, so a
   * missing id or a view of the wrong class makes the constructor throw with the quoted
   * description. For example, a layout without tv_pay fails naming "field 'tvPay' and method
   * 'onClick'", and any fields assigned before that point stay set.
   */
  public OrderDetailsReWenActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so its views are in place before any of the lookups below.
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // view is reused for each view that needs both a field and a listener. It is fetched once
    // untyped, cast for the activity field, and kept as a plain View for the listener and for
    // unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tv_advend, "field 'tvTvAdvend' and method 'onClick'");
    // castView checks the found view against TextView and throws with the given description on a
    // mismatch. Without this check the failure would surface later as a bare ClassCastException.
    target.tvTvAdvend = Utils.castView(view, R.id.tv_tv_advend, "field 'tvTvAdvend'", TextView.class);
    tvTvAdvendView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap reaches onClick once. p0 is the clicked view, passed through
    // so onClick can tell the eight senders apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and cast in one call. They need no saved
    // reference, because unbind has no listener to remove from them.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.editLink = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'editLink'", EditText.class);
    target.llSharelink = Utils.findRequiredViewAsType(source, R.id.ll_sharelink, "field 'llSharelink'", LinearLayout.class);
    target.editRequirement = Utils.findRequiredViewAsType(source, R.id.edit_requirement, "field 'editRequirement'", EditText.class);
    target.llEditrequirement = Utils.findRequiredViewAsType(source, R.id.ll_editrequirement, "field 'llEditrequirement'", LinearLayout.class);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    target.ivSeven = Utils.findRequiredViewAsType(source, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
    target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
    target.ivZdytime = Utils.findRequiredViewAsType(source, R.id.iv_zdytime, "field 'ivZdytime'", ImageView.class);
    target.llZdytime = Utils.findRequiredViewAsType(source, R.id.ll_zdytime, "field 'llZdytime'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvOrderinfo = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo, "field 'tvOrderinfo'", TextView.class);
    target.llOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'llOrderinfo'", LinearLayout.class);
    target.tvYujiread = Utils.findRequiredViewAsType(source, R.id.tv_yujiread, "field 'tvYujiread'", TextView.class);
    target.llYujiyuedu = Utils.findRequiredViewAsType(source, R.id.ll_yujiyuedu, "field 'llYujiyuedu'", LinearLayout.class);
    target.tvRenling = Utils.findRequiredViewAsType(source, R.id.tv_renling, "field 'tvRenling'", TextView.class);
    target.llRenling = Utils.findRequiredViewAsType(source, R.id.ll_renling, "field 'llRenling'", LinearLayout.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    target.llSetime = Utils.findRequiredViewAsType(source, R.id.ll_setime, "field 'llSetime'", LinearLayout.class);
    target.tvContactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tvContactphone'", TextView.class);
    target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
    target.tvTaskneeds = Utils.findRequiredViewAsType(source, R.id.tv_taskneeds, "field 'tvTaskneeds'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.llEdittaskneeds = Utils.findRequiredViewAsType(source, R.id.ll_edittaskneeds, "field 'llEdittaskneeds'", LinearLayout.class);
    target.tvChecklet = Utils.findRequiredViewAsType(source, R.id.tv_checklet, "field 'tvChecklet'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tvTips3'", TextView.class);
    target.tvTips4 = Utils.findRequiredViewAsType(source, R.id.tv_tips4, "field 'tvTips4'", TextView.class);
    target.tvTips5 = Utils.findRequiredViewAsType(source, R.id.tv_tips5, "field 'tvTips5'", TextView.class);
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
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
    // viewBottom is bound as a plain View, so only its presence is checked, not its class.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // This repeats the tv_tv_advend pattern: the view is saved in ivXgfxView and its clicks are
    // routed to onClick. The click-bound views that follow repeat the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_xgfx, "field 'ivXgfx' and method 'onClick'");
    target.ivXgfx = Utils.castView(view, R.id.iv_xgfx, "field 'ivXgfx'", ImageView.class);
    ivXgfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reedit, "field 'tvReedit' and method 'onClick'");
    target.tvReedit = Utils.castView(view, R.id.tv_reedit, "field 'tvReedit'", TextView.class);
    tvReeditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llReedit = Utils.findRequiredViewAsType(source, R.id.ll_reedit, "field 'llReedit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNotpay = Utils.findRequiredViewAsType(source, R.id.ll_notpay, "field 'llNotpay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wtgdel, "field 'tvWtgdel' and method 'onClick'");
    target.tvWtgdel = Utils.castView(view, R.id.tv_wtgdel, "field 'tvWtgdel'", TextView.class);
    tvWtgdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWtg = Utils.findRequiredViewAsType(source, R.id.ll_wtg, "field 'llWtg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_repub, "field 'tvRepub' and method 'onClick'");
    target.tvRepub = Utils.castView(view, R.id.tv_repub, "field 'tvRepub'", TextView.class);
    tvRepubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. The activity is fully bound only after it succeeds.
    target.llHasend = Utils.findRequiredViewAsType(source, R.id.ll_hasend, "field 'llHasend'", LinearLayout.class);
  }

  /**
   * Release happens in three stages: the base binding first, then this class's activity fields,
   * then the saved listener views.
   */
  @Override
  public void unbind() {
    // target is copied to a local before super.unbind(), so the nulling below does not depend on
    // what the base class leaves in its own target field.
    T target = this.target;
    super.unbind();

    // Nulling each field drops the activity's references to its views. Code that runs on the
    // activity after unbind must null-check these fields.
    target.tvTitle = null;
    target.tvTvAdvend = null;
    target.tvStatus = null;
    target.editLink = null;
    target.llSharelink = null;
    target.editRequirement = null;
    target.llEditrequirement = null;
    target.tvWords = null;
    target.ivSeven = null;
    target.llSeven = null;
    target.ivZdytime = null;
    target.llZdytime = null;
    target.llTime = null;
    target.tvOrderinfo = null;
    target.llOrderinfo = null;
    target.tvYujiread = null;
    target.llYujiyuedu = null;
    target.tvRenling = null;
    target.llRenling = null;
    target.tvStarttime = null;
    target.llStarttime = null;
    target.tvEndtime = null;
    target.llEndtime = null;
    target.llSetime = null;
    target.tvContactphone = null;
    target.llContactphone = null;
    target.tvTaskneeds = null;
    target.llRequirement = null;
    target.llEdittaskneeds = null;
    target.tvChecklet = null;
    target.btnSubmit = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.tvTips4 = null;
    target.tvTips5 = null;
    target.llSubmit = null;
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
    target.tvReedit = null;
    target.llReedit = null;
    target.tvDel = null;
    target.tvEdit = null;
    target.tvPay = null;
    target.llNotpay = null;
    target.tvWtgdel = null;
    target.llWtg = null;
    target.tvRepub = null;
    target.llHasend = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target. The saved field is cleared right after, so unbind is a one-time call: a
    // second call would reach setOnClickListener on a null field.
    tvTvAdvendView.setOnClickListener(null);
    tvTvAdvendView = null;
    ivXgfxView.setOnClickListener(null);
    ivXgfxView = null;
    tvReeditView.setOnClickListener(null);
    tvReeditView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvWtgdelView.setOnClickListener(null);
    tvWtgdelView = null;
    tvRepubView.setOnClickListener(null);
    tvRepubView = null;
  }
}
