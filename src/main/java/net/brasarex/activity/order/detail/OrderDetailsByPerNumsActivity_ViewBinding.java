/*
 * Looks up the views of the order-details layout by resource id and stores each one in a field of
 * the target activity, then releases them again on unbind. The constructor does all the work: it
 * receives the activity and its root view, passes both to the base binding, and fills every field
 * in turn. Thirteen of the views also get a click listener that forwards to the activity's single
 * onClick method, and the binding keeps its own reference to each of those thirteen so it can
 * detach the listener later. The constructor must run before unbind, and unbind then clears the
 * activity's fields and detaches the listeners.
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
 * The type parameter lets the base binding and this class share one typed target, so the field
 * assignments below compile against OrderDetailsByPerNumsActivity without casts.
 */
public class OrderDetailsByPerNumsActivity_ViewBinding<T extends OrderDetailsByPerNumsActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each of the thirteen View fields below keeps a view that has a click listener, so unbind can
   * remove the listener from exactly those views; views without listeners need no such field.
   */
  private View tvTvAdvendView;

  private View ivXgfxView;

  private View tvDelView;

  private View tvEditView;

  private View tvPayView;

  private View checkinglookPeopleView;

  private View tvReeditView;

  private View tvWtgdelView;

  private View wtglookPeopleView;

  private View tvTaskcheckView;

  private View tvEnddelView;

  private View tvHasendtaskcheckView;

  private View tvRepubView;

  /**
   * Binds every field in one pass over source, so source must be the inflated root holding all the
   * ids used here. Any missing id or wrong view type makes the Butterknife lookup throw at once,
   * before the activity can use a half-filled set of fields.
   */
  public OrderDetailsByPerNumsActivity_ViewBinding(final T target, View source) {
    // The base binding is handed the same target and source first, so any binding it does is in
    // place before this class fills its own fields.
    super(target, source);

    // findRequiredViewAsType both finds and casts; the quoted description is only used to build
    // the error message when the id is absent or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One local is reused for every view that needs both a typed field and a listener, because
    // such a view must be kept untyped for setOnClickListener and for the listener fields.
    View view;
    // The description names both the field and the onClick method, so an error for a missing id
    // points at both places that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_tv_advend, "field 'tvTvAdvend' and method 'onClick'");
    // castView checks the already found view against TextView here instead of searching the tree a
    // second time.
    target.tvTvAdvend = Utils.castView(view, R.id.tv_tv_advend, "field 'tvTvAdvend'", TextView.class);
    // Kept in the binding's own field because unbind needs this view after the activity's
    // tvTvAdvend has already been nulled.
    tvTvAdvendView = view;
    // The debouncing listener drops a further click that arrives before it re-enables itself on
    // the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every one of the thirteen listeners calls this same target.onClick with the clicked
        // view, so that single method receives every button press bound here.
        target.onClick(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Bound as a TextView, so the element with this id in the layout must be a TextView or a
    // subclass, otherwise the cast check throws.
    target.llLinkflag = Utils.findRequiredViewAsType(source, R.id.ll_linkflag, "field 'llLinkflag'", TextView.class);
    target.llTxflag = Utils.findRequiredViewAsType(source, R.id.ll_txflag, "field 'llTxflag'", TextView.class);
    target.llVideoflag = Utils.findRequiredViewAsType(source, R.id.ll_videoflag, "field 'llVideoflag'", TextView.class);
    target.llContenttype = Utils.findRequiredViewAsType(source, R.id.ll_contenttype, "field 'llContenttype'", LinearLayout.class);
    target.tvShowsharewords = Utils.findRequiredViewAsType(source, R.id.tv_showsharewords, "field 'tvShowsharewords'", TextView.class);
    target.llShowsharewords = Utils.findRequiredViewAsType(source, R.id.ll_showsharewords, "field 'llShowsharewords'", LinearLayout.class);
    // Bound as EditText; since EditText extends TextView, the layout must supply an EditText
    // itself or a subclass of it, not a plain TextView.
    target.editLink = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'editLink'", EditText.class);
    target.llSharelink = Utils.findRequiredViewAsType(source, R.id.ll_sharelink, "field 'llSharelink'", LinearLayout.class);
    target.editSharewords = Utils.findRequiredViewAsType(source, R.id.edit_sharewords, "field 'editSharewords'", EditText.class);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    // TagFlowLayout comes from the flowlayout library; the lookup checks the view against that
    // class, so the layout must use that widget for this id.
    target.flLink = Utils.findRequiredViewAsType(source, R.id.fl_link, "field 'flLink'", TagFlowLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.llPhotocontent = Utils.findRequiredViewAsType(source, R.id.ll_photocontent, "field 'llPhotocontent'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.tvTaskinfo = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo, "field 'tvTaskinfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.editAge = Utils.findRequiredViewAsType(source, R.id.edit_age, "field 'editAge'", EditText.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    // Bound as a plain TextView, so the layout element for this id may be a TextView or any
    // subclass such as an EditText.
    target.editIndustry = Utils.findRequiredViewAsType(source, R.id.edit_industry, "field 'editIndustry'", TextView.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    target.editArea = Utils.findRequiredViewAsType(source, R.id.edit_area, "field 'editArea'", TextView.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.ivSeven = Utils.findRequiredViewAsType(source, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
    target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
    target.ivZdytime = Utils.findRequiredViewAsType(source, R.id.iv_zdytime, "field 'ivZdytime'", ImageView.class);
    target.llZdytime = Utils.findRequiredViewAsType(source, R.id.ll_zdytime, "field 'llZdytime'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvOrderinfo = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo, "field 'tvOrderinfo'", TextView.class);
    target.llOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'llOrderinfo'", LinearLayout.class);
    target.tvRenling = Utils.findRequiredViewAsType(source, R.id.tv_renling, "field 'tvRenling'", TextView.class);
    target.llRenling = Utils.findRequiredViewAsType(source, R.id.ll_renling, "field 'llRenling'", LinearLayout.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    target.llSetime = Utils.findRequiredViewAsType(source, R.id.ll_setime, "field 'llSetime'", LinearLayout.class);
    target.tvContactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tvContactphone'", TextView.class);
    target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
    target.tvChecklet = Utils.findRequiredViewAsType(source, R.id.tv_checklet, "field 'tvChecklet'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tvTips3'", TextView.class);
    target.tvTips4 = Utils.findRequiredViewAsType(source, R.id.tv_tips4, "field 'tvTips4'", TextView.class);
    target.tvTips5 = Utils.findRequiredViewAsType(source, R.id.tv_tips5, "field 'tvTips5'", TextView.class);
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
    // Stored as a plain View with no type check, so any widget with this id satisfies the binding.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // Same pattern as the first clickable view: find once, cast for the activity's field, keep the
    // untyped view for unbind, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.iv_xgfx, "field 'ivXgfx' and method 'onClick'");
    target.ivXgfx = Utils.castView(view, R.id.iv_xgfx, "field 'ivXgfx'", ImageView.class);
    ivXgfxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Plain containers between the clickable views are bound without listeners and get no field of
    // their own in the binding.
    target.llNotpay = Utils.findRequiredViewAsType(source, R.id.ll_notpay, "field 'llNotpay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkinglook_people, "field 'checkinglookPeople' and method 'onClick'");
    target.checkinglookPeople = Utils.castView(view, R.id.checkinglook_people, "field 'checkinglookPeople'", TextView.class);
    checkinglookPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llChecking = Utils.findRequiredViewAsType(source, R.id.ll_checking, "field 'llChecking'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reedit, "field 'tvReedit' and method 'onClick'");
    target.tvReedit = Utils.castView(view, R.id.tv_reedit, "field 'tvReedit'", TextView.class);
    tvReeditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReedit = Utils.findRequiredViewAsType(source, R.id.ll_reedit, "field 'llReedit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wtgdel, "field 'tvWtgdel' and method 'onClick'");
    target.tvWtgdel = Utils.castView(view, R.id.tv_wtgdel, "field 'tvWtgdel'", TextView.class);
    tvWtgdelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wtglook_people, "field 'wtglookPeople' and method 'onClick'");
    target.wtglookPeople = Utils.castView(view, R.id.wtglook_people, "field 'wtglookPeople'", TextView.class);
    wtglookPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llWtg = Utils.findRequiredViewAsType(source, R.id.ll_wtg, "field 'llWtg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_taskcheck, "field 'tvTaskcheck' and method 'onClick'");
    target.tvTaskcheck = Utils.castView(view, R.id.tv_taskcheck, "field 'tvTaskcheck'", TextView.class);
    tvTaskcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llIng = Utils.findRequiredViewAsType(source, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_enddel, "field 'tvEnddel' and method 'onClick'");
    target.tvEnddel = Utils.castView(view, R.id.tv_enddel, "field 'tvEnddel'", TextView.class);
    tvEnddelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hasendtaskcheck, "field 'tvHasendtaskcheck' and method 'onClick'");
    target.tvHasendtaskcheck = Utils.castView(view, R.id.tv_hasendtaskcheck, "field 'tvHasendtaskcheck'", TextView.class);
    tvHasendtaskcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repub, "field 'tvRepub' and method 'onClick'");
    target.tvRepub = Utils.castView(view, R.id.tv_repub, "field 'tvRepub'", TextView.class);
    tvRepubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHasend = Utils.findRequiredViewAsType(source, R.id.ll_hasend, "field 'llHasend'", LinearLayout.class);
    // Like viewBottom, bound as a plain View without a type check.
    target.view_link = Utils.findRequiredView(source, R.id.view_link, "field 'view_link'");
  }

  /**
   * Reverses the constructor: after it runs, every view field of the activity that this class set
   * is null and none of the thirteen clickable views calls back into the activity.
   */
  @Override
  public void unbind() {
    // Target is copied to a local before super.unbind runs, so the clearing below still reaches
    // the activity even if the base class releases its own reference.
    T target = this.target;
    // The base binding is unbound first, so its own views are released before this class clears
    // the fields it added.
    super.unbind();

    // Nulling the fields drops the activity's hold on the view tree, so any later read of these
    // fields gives null rather than a view from the old layout.
    target.tvTitle = null;
    target.tvTvAdvend = null;
    target.tvStatus = null;
    target.llLinkflag = null;
    target.llTxflag = null;
    target.llVideoflag = null;
    target.llContenttype = null;
    target.tvShowsharewords = null;
    target.llShowsharewords = null;
    target.editLink = null;
    target.llSharelink = null;
    target.editSharewords = null;
    target.tvWords = null;
    target.flLink = null;
    target.llLink = null;
    target.flPhotocontent = null;
    target.llPhotocontent = null;
    target.ivVideo = null;
    target.llVideo = null;
    target.tvTaskinfo = null;
    target.llRequirement = null;
    target.editAge = null;
    target.llAge = null;
    target.tvSex = null;
    target.llSex = null;
    target.editIndustry = null;
    target.llIndustry = null;
    target.editArea = null;
    target.llArea = null;
    target.ivSeven = null;
    target.llSeven = null;
    target.ivZdytime = null;
    target.llZdytime = null;
    target.llTime = null;
    target.tvOrderinfo = null;
    target.llOrderinfo = null;
    target.tvRenling = null;
    target.llRenling = null;
    target.tvStarttime = null;
    target.llStarttime = null;
    target.tvEndtime = null;
    target.llEndtime = null;
    target.llSetime = null;
    target.tvContactphone = null;
    target.llContactphone = null;
    target.tvChecklet = null;
    target.btnSubmit = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.tvTips4 = null;
    target.tvTips5 = null;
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
    target.tvEdit = null;
    target.tvPay = null;
    target.llNotpay = null;
    target.checkinglookPeople = null;
    target.llChecking = null;
    target.tvReedit = null;
    target.llReedit = null;
    target.tvWtgdel = null;
    target.wtglookPeople = null;
    target.llWtg = null;
    target.tvTaskcheck = null;
    target.llIng = null;
    target.tvEnddel = null;
    target.tvHasendtaskcheck = null;
    target.tvRepub = null;
    target.llHasend = null;
    target.view_link = null;

    // Each listener is removed before its field is nulled, because the listener captures the
    // target and would otherwise keep the activity reachable through the view.
    tvTvAdvendView.setOnClickListener(null);
    // Setting the binding's own reference to null drops its last hold on this view as well.
    tvTvAdvendView = null;
    ivXgfxView.setOnClickListener(null);
    ivXgfxView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    checkinglookPeopleView.setOnClickListener(null);
    checkinglookPeopleView = null;
    tvReeditView.setOnClickListener(null);
    tvReeditView = null;
    tvWtgdelView.setOnClickListener(null);
    tvWtgdelView = null;
    wtglookPeopleView.setOnClickListener(null);
    wtglookPeopleView = null;
    tvTaskcheckView.setOnClickListener(null);
    tvTaskcheckView = null;
    tvEnddelView.setOnClickListener(null);
    tvEnddelView = null;
    tvHasendtaskcheckView.setOnClickListener(null);
    tvHasendtaskcheckView = null;
    tvRepubView.setOnClickListener(null);
    tvRepubView = null;
  }
}
