/*
 * Looks up the views of the order-detail layout and stores each one in a field of the target
 * activity. Thirteen of those views are clickable, and each gets a debouncing listener that
 * forwards to the activity's single onClick method. The constructor does all of this after the
 * base class has done its own binding. unbind reverses it: it clears the activity's view fields,
 * detaches each listener, and drops the saved clickable views. Between those two calls, the
 * activity's fields point at live views from the source hierarchy.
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
 * The type parameter lets the constructor write straight to the activity's view fields and call
 * its onClick without casts, while the base class binds whatever the parent activity declares.
 */
public class OrderDetailsLiveActivity_ViewBinding<T extends OrderDetailsLiveActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each clickable view is kept here as well as in the activity field, so that unbind can still
   * reach it and remove its listener after the target fields have been set to null.
   */
  private View advendClickView;
  private View delClickView;
  private View xgfxClickView;
  private View payClickView;
  private View inglookClickView;
  private View wtgdelClickView;
  private View lookClickView;
  private View taskcheckClickView;
  private View enddelClickView;
  private View hasendClickView;
  private View repubClickView;
  private View reeditClickView;
  private View editClickView;

  /**
   * source is the root view that is searched by id. Every lookup is required, so a layout missing
   * any of these ids stops construction with an error that carries the description string.
   */
  public OrderDetailsLiveActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so any views the parent activity declares are bound before this
    // subclass adds its own.
    super(target, source);

    // findRequiredViewAsType combines the lookup and the type check in one call. It is used for
    // views that need no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // view is reused as scratch for each clickable view. It holds the found view just long enough
    // to cast it, save it and attach a listener.
    View view;
    // The description names both the field and the onClick method, so a missing view reports both
    // uses of the id.
    view = Utils.findRequiredView(source, R.id.tv_tv_advend, "field 'tvTvAdvend' and method 'onClick'");
    // castView checks the type of the already-found view against TextView. Passing the id again
    // only serves the error message if the cast fails.
    target.tvTvAdvend = Utils.castView(view, R.id.tv_tv_advend, "field 'tvTvAdvend'", TextView.class);
    // The view is saved before its listener is attached, so unbind can later clear that same
    // listener.
    advendClickView = view;
    // DebouncingOnClickListener in ButterKnife shares one enabled flag across all its instances. A
    // click on any wired view therefore blocks further clicks on all of them until the flag is
    // reset on the main thread, which prevents double submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards the clicked view itself. The activity's onClick
        // must therefore tell the buttons apart by the view's id, not by which listener fired.
        target.onClick(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.editLink = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'editLink'", EditText.class);
    target.llSharelink = Utils.findRequiredViewAsType(source, R.id.ll_sharelink, "field 'llSharelink'", LinearLayout.class);
    target.editSharewords = Utils.findRequiredViewAsType(source, R.id.edit_sharewords, "field 'editSharewords'", EditText.class);
    target.tvTgmcwords = Utils.findRequiredViewAsType(source, R.id.tv_tgmcwords, "field 'tvTgmcwords'", TextView.class);
    target.editTask = Utils.findRequiredViewAsType(source, R.id.edit_task, "field 'editTask'", EditText.class);
    target.tvTaskwords = Utils.findRequiredViewAsType(source, R.id.tv_taskwords, "field 'tvTaskwords'", TextView.class);
    // This view is a TagFlowLayout from the flowlayout library. The type check fails if the layout
    // declares a plain ViewGroup under this id.
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.llPhotocontent = Utils.findRequiredViewAsType(source, R.id.ll_photocontent, "field 'llPhotocontent'", LinearLayout.class);
    target.tvOrderinfo = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo, "field 'tvOrderinfo'", TextView.class);
    target.llOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'llOrderinfo'", LinearLayout.class);
    target.tvWays = Utils.findRequiredViewAsType(source, R.id.tv_ways, "field 'tvWays'", TextView.class);
    target.llBroadway = Utils.findRequiredViewAsType(source, R.id.ll_broadway, "field 'llBroadway'", LinearLayout.class);
    target.editLivenums = Utils.findRequiredViewAsType(source, R.id.edit_livenums, "field 'editLivenums'", EditText.class);
    target.llLivenums = Utils.findRequiredViewAsType(source, R.id.ll_livenums, "field 'llLivenums'", LinearLayout.class);
    target.tvLivechangnums = Utils.findRequiredViewAsType(source, R.id.tv_livechangnums, "field 'tvLivechangnums'", TextView.class);
    target.llLivechangnums = Utils.findRequiredViewAsType(source, R.id.ll_livechangnums, "field 'llLivechangnums'", LinearLayout.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    target.tvContactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tvContactphone'", TextView.class);
    target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
    target.editCheck = Utils.findRequiredViewAsType(source, R.id.edit_check, "field 'editCheck'", EditText.class);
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
    // This view is bound as a plain View with no cast, so the layout may declare any view type
    // under this id.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // This binding is an ImageView, unlike the other clickable views, which are TextViews. If the
    // layout element changes type, castView reports the mismatch when the binding is created.
    view = Utils.findRequiredView(source, R.id.iv_xgfx, "field 'ivXgfx' and method 'onClick'");
    target.ivXgfx = Utils.castView(view, R.id.iv_xgfx, "field 'ivXgfx'", ImageView.class);
    xgfxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Container views such as this one are bound without listeners. They sit between the clickable
    // buttons in the same order as the lookups, which has no effect on the result.
    target.llNotpay = Utils.findRequiredViewAsType(source, R.id.ll_notpay, "field 'llNotpay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_inglookpeople, "field 'tvInglookpeople' and method 'onClick'");
    target.tvInglookpeople = Utils.castView(view, R.id.tv_inglookpeople, "field 'tvInglookpeople'", TextView.class);
    inglookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llChecking = Utils.findRequiredViewAsType(source, R.id.ll_checking, "field 'llChecking'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wtgdel, "field 'tvWtgdel' and method 'onClick'");
    target.tvWtgdel = Utils.castView(view, R.id.tv_wtgdel, "field 'tvWtgdel'", TextView.class);
    wtgdelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookpeople, "field 'tvLookpeople' and method 'onClick'");
    target.tvLookpeople = Utils.castView(view, R.id.tv_lookpeople, "field 'tvLookpeople'", TextView.class);
    lookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWtg = Utils.findRequiredViewAsType(source, R.id.ll_wtg, "field 'llWtg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_taskcheck, "field 'tvTaskcheck' and method 'onClick'");
    target.tvTaskcheck = Utils.castView(view, R.id.tv_taskcheck, "field 'tvTaskcheck'", TextView.class);
    taskcheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIng = Utils.findRequiredViewAsType(source, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_enddel, "field 'tvEnddel' and method 'onClick'");
    target.tvEnddel = Utils.castView(view, R.id.tv_enddel, "field 'tvEnddel'", TextView.class);
    enddelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hasendtaskcheck, "field 'tvHasendtaskcheck' and method 'onClick'");
    target.tvHasendtaskcheck = Utils.castView(view, R.id.tv_hasendtaskcheck, "field 'tvHasendtaskcheck'", TextView.class);
    hasendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repub, "field 'tvRepub' and method 'onClick'");
    target.tvRepub = Utils.castView(view, R.id.tv_repub, "field 'tvRepub'", TextView.class);
    repubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llHasend = Utils.findRequiredViewAsType(source, R.id.ll_hasend, "field 'llHasend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reedit, "field 'tvReedit' and method 'onClick'");
    target.tvReedit = Utils.castView(view, R.id.tv_reedit, "field 'tvReedit'", TextView.class);
    reeditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description and field use the lowercase spelling tvedit. An error for this id will name
    // that exact field.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvedit' and method 'onClick'");
    target.tvedit = Utils.castView(view, R.id.tv_edit, "field 'tvedit'", TextView.class);
    // editClickView is the last of the thirteen saved views. Each one has a matching
    // clear-and-null pair at the end of unbind.
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the final lookup, so a missing ll_reedit id fails only after all the listeners above
    // have already been attached.
    target.llReedit = Utils.findRequiredViewAsType(source, R.id.ll_reedit, "field 'llReedit'", LinearLayout.class);
  }

  /**
   * unbind releases the activity's references to the layout so the views are no longer reachable
   * through the target after this call.
   */
  @Override
  public void unbind() {
    // The target is captured in a local before the base unbind runs, so the field clearing below
    // uses the reference held at entry.
    T target = this.target;

    // The base class unbinds its own bindings first. This one then clears the subclass fields,
    // which is the reverse of the constructor's order.
    super.unbind();

    // Each field set in the constructor is set to null here, including those bound with listeners.
    // After this call, code that touches these fields gets null rather than a detached view.
    target.tvTitle = null;
    target.tvTvAdvend = null;
    target.tvStatus = null;
    target.editLink = null;
    target.llSharelink = null;
    target.editSharewords = null;
    target.tvTgmcwords = null;
    target.editTask = null;
    target.tvTaskwords = null;
    target.flPhotocontent = null;
    target.llPhotocontent = null;
    target.tvOrderinfo = null;
    target.llOrderinfo = null;
    target.tvWays = null;
    target.llBroadway = null;
    target.editLivenums = null;
    target.llLivenums = null;
    target.tvLivechangnums = null;
    target.llLivechangnums = null;
    target.tvStarttime = null;
    target.llStarttime = null;
    target.tvEndtime = null;
    target.llEndtime = null;
    target.tvContactphone = null;
    target.llContactphone = null;
    target.editCheck = null;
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
    target.tvedit = null;
    target.llReedit = null;

    // Setting the listener to null breaks the link from the view to the anonymous listener, and
    // through it to the activity. A view kept alive elsewhere then no longer holds the activity.
    advendClickView.setOnClickListener(null);
    // The saved view is dropped only after its listener is cleared. A second unbind on the same
    // binding would reach setOnClickListener on this null field, so unbind is meant to run once
    // per binding.
    advendClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
    xgfxClickView.setOnClickListener(null);
    xgfxClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    inglookClickView.setOnClickListener(null);
    inglookClickView = null;
    wtgdelClickView.setOnClickListener(null);
    wtgdelClickView = null;
    lookClickView.setOnClickListener(null);
    lookClickView = null;
    taskcheckClickView.setOnClickListener(null);
    taskcheckClickView = null;
    enddelClickView.setOnClickListener(null);
    enddelClickView = null;
    hasendClickView.setOnClickListener(null);
    hasendClickView = null;
    repubClickView.setOnClickListener(null);
    repubClickView = null;
    reeditClickView.setOnClickListener(null);
    reeditClickView = null;
    // The thirteen clear-and-null pairs follow the same pattern. A clickable view added to the
    // constructor needs both a saved field and a pair here, or its listener keeps referencing the
    // activity.
    editClickView.setOnClickListener(null);
    editClickView = null;
  }
}
