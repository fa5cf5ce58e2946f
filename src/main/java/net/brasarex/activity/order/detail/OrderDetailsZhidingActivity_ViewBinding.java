/*
 * Connects the views of an order-detail layout to fields of an OrderDetailsZhidingActivity and
 * sends taps on thirteen of those views to the activity's onClick(View). The constructor looks up
 * each view by resource id under the given source view and checks its type. It then stores the
 * view in the matching target field. For each clickable view it also keeps its own reference and
 * attaches a debouncing listener. unbind() undoes this work: it nulls every target field, then
 * detaches and forgets the thirteen listeners, so it belongs after a successful construction and
 * is meant to run once.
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
 * T accepts the activity or any subclass of it, so the same binding code serves both. Java
 * requires the base constructor to run before anything else here, so the base binding gets its
 * chance with target and source before any field below is assigned.
 */
public class OrderDetailsZhidingActivity_ViewBinding<T extends OrderDetailsZhidingActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each of these thirteen fields holds a view that received a click listener in the constructor.
   * They are kept only so unbind() can take those listeners off again. They are non-null between
   * construction and unbind(), and null afterwards.
   */
  private View advendClickView;
  private View xgfxClickView;
  private View delClickView;
  private View editClickView;
  private View payClickView;
  private View checkinglookClickView;
  private View reeditClickView;
  private View wtgdelClickView;
  private View wtglookClickView;
  private View taskcheckClickView;
  private View enddelClickView;
  private View hasendtaskcheckClickView;
  private View repubClickView;

  /**
   * Every id below must exist under source. If one is missing, findRequiredView throws an
   * IllegalStateException whose message uses the quoted description. If a view exists but is not
   * of the requested class, the cast step throws instead. Fields are assigned one after another,
   * so a failure partway leaves the earlier fields already set on target.
   */
  public OrderDetailsZhidingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The local is reused for every clickable view. Each one is found once, cast into its target
    // field, recorded in its click field, and then given its listener, in that order.
    View view;
    // The description mentions both the field and onClick because this single lookup serves both
    // the field assignment and the click wiring.
    view = Utils.findRequiredView(source, R.id.tv_tv_advend, "field 'tvTvAdvend' and method 'onClick'");
    target.tvTvAdvend = Utils.castView(view, R.id.tv_tv_advend, "field 'tvTvAdvend'", TextView.class);
    advendClickView = view;
    // The library's debouncing listener filters out rapid repeat taps before it calls doClick. A
    // quick double tap therefore reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onClick and passes the tapped view itself.
        // Telling one button from another is left to the activity, which can check the view it
        // receives.
        target.onClick(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // llLinkflag, llTxflag and llVideoflag are requested as TextView despite their prefix. The
    // layout elements with these ids must therefore be TextView or a subclass, or the type check
    // throws while binding.
    target.llLinkflag = Utils.findRequiredViewAsType(source, R.id.ll_linkflag, "field 'llLinkflag'", TextView.class);
    target.llTxflag = Utils.findRequiredViewAsType(source, R.id.ll_txflag, "field 'llTxflag'", TextView.class);
    target.llVideoflag = Utils.findRequiredViewAsType(source, R.id.ll_videoflag, "field 'llVideoflag'", TextView.class);
    target.llContenttype = Utils.findRequiredViewAsType(source, R.id.ll_contenttype, "field 'llContenttype'", LinearLayout.class);
    target.tvShowsharewords = Utils.findRequiredViewAsType(source, R.id.tv_showsharewords, "field 'tvShowsharewords'", TextView.class);
    target.llShowsharewords = Utils.findRequiredViewAsType(source, R.id.ll_showsharewords, "field 'llShowsharewords'", LinearLayout.class);
    target.editLink = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'editLink'", EditText.class);
    target.llSharelink = Utils.findRequiredViewAsType(source, R.id.ll_sharelink, "field 'llSharelink'", LinearLayout.class);
    target.editSharewords = Utils.findRequiredViewAsType(source, R.id.edit_sharewords, "field 'editSharewords'", EditText.class);
    target.llEditsharewords = Utils.findRequiredViewAsType(source, R.id.ll_editsharewords, "field 'llEditsharewords'", LinearLayout.class);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    // flLink and flPhotocontent are TagFlowLayout containers from the flow-layout library. Their
    // ids have to point at that widget type for the lookup to succeed.
    target.flLink = Utils.findRequiredViewAsType(source, R.id.fl_link, "field 'flLink'", TagFlowLayout.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.llPhotocontent = Utils.findRequiredViewAsType(source, R.id.ll_photocontent, "field 'llPhotocontent'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llTaskneeds = Utils.findRequiredViewAsType(source, R.id.ll_taskneeds, "field 'llTaskneeds'", LinearLayout.class);
    // The image and row pairs from here through llTime are plain lookups with no listeners. Only
    // the views given a listener further down react to taps through this binding.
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
    target.tvContactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tvContactphone'", TextView.class);
    target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.llEdittaskneeds = Utils.findRequiredViewAsType(source, R.id.ll_edittaskneeds, "field 'llEdittaskneeds'", LinearLayout.class);
    target.tvChecklet = Utils.findRequiredViewAsType(source, R.id.tv_checklet, "field 'tvChecklet'", TextView.class);
    // btnSubmit is typed as TextView, so a Button in the layout also passes the check. It gets no
    // listener here, so any tap handling for it lies outside this binding.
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
    target.llWtgreasons = Utils.findRequiredViewAsType(source, R.id.ll_wtgreasons, "field 'llWtgreasons'", LinearLayout.class);
    target.llReasons = Utils.findRequiredViewAsType(source, R.id.ll_reasons, "field 'llReasons'", LinearLayout.class);
    // viewBottom is bound as a plain View, so no type check applies and any view with this id is
    // accepted.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // ivXgfx is the one clickable view typed as ImageView. All the other click targets are
    // TextViews.
    view = Utils.findRequiredView(source, R.id.iv_xgfx, "field 'ivXgfx' and method 'onClick'");
    target.ivXgfx = Utils.castView(view, R.id.iv_xgfx, "field 'ivXgfx'", ImageView.class);
    xgfxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    delClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container lookups placed between the clickable views (llNotpay, llChecking, llReedit,
    // llWtg, llIng) only fill fields. They take no part in the click wiring.
    target.llNotpay = Utils.findRequiredViewAsType(source, R.id.ll_notpay, "field 'llNotpay'", LinearLayout.class);
    // Both this id and wtglook_people drop the tv_ prefix used by the other clickable views. They
    // are used as they stand, and the field name comes from the description string.
    view = Utils.findRequiredView(source, R.id.checkinglook_people, "field 'checkinglookPeople' and method 'onClick'");
    target.checkinglookPeople = Utils.castView(view, R.id.checkinglook_people, "field 'checkinglookPeople'", TextView.class);
    checkinglookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llChecking = Utils.findRequiredViewAsType(source, R.id.ll_checking, "field 'llChecking'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reedit, "field 'tvReedit' and method 'onClick'");
    target.tvReedit = Utils.castView(view, R.id.tv_reedit, "field 'tvReedit'", TextView.class);
    reeditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReedit = Utils.findRequiredViewAsType(source, R.id.ll_reedit, "field 'llReedit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wtgdel, "field 'tvWtgdel' and method 'onClick'");
    target.tvWtgdel = Utils.castView(view, R.id.tv_wtgdel, "field 'tvWtgdel'", TextView.class);
    wtgdelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wtglook_people, "field 'wtglookPeople' and method 'onClick'");
    target.wtglookPeople = Utils.castView(view, R.id.wtglook_people, "field 'wtglookPeople'", TextView.class);
    wtglookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llWtg = Utils.findRequiredViewAsType(source, R.id.ll_wtg, "field 'llWtg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_taskcheck, "field 'tvTaskcheck' and method 'onClick'");
    target.tvTaskcheck = Utils.castView(view, R.id.tv_taskcheck, "field 'tvTaskcheck'", TextView.class);
    taskcheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llIng = Utils.findRequiredViewAsType(source, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_enddel, "field 'tvEnddel' and method 'onClick'");
    target.tvEnddel = Utils.castView(view, R.id.tv_enddel, "field 'tvEnddel'", TextView.class);
    enddelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hasendtaskcheck, "field 'tvHasendtaskcheck' and method 'onClick'");
    target.tvHasendtaskcheck = Utils.castView(view, R.id.tv_hasendtaskcheck, "field 'tvHasendtaskcheck'", TextView.class);
    hasendtaskcheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repub, "field 'tvRepub' and method 'onClick'");
    target.tvRepub = Utils.castView(view, R.id.tv_repub, "field 'tvRepub'", TextView.class);
    repubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two fields use underscore names. Their description strings match them, so a lookup
    // failure names the right field.
    target.tv_linktitle = Utils.findRequiredViewAsType(source, R.id.tv_linktitle, "field 'tv_linktitle'", TextView.class);
    target.tv_reasons = Utils.findRequiredViewAsType(source, R.id.tv_reasons, "field 'tv_reasons'", TextView.class);
    // Once this line runs, every target field this binding manages is non-null and all thirteen
    // listeners are attached.
    target.llHasend = Utils.findRequiredViewAsType(source, R.id.ll_hasend, "field 'llHasend'", LinearLayout.class);
  }

  /**
   * Clears everything the constructor set up. Afterwards the activity should not touch these view
   * fields, because they are all null.
   */
  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs. The field clearing below then
    // works on that reference and does not depend on this.target after the base class has
    // finished.
    T target = this.target;
    super.unbind();

    // Nulling each view field drops the activity's references to the views in the layout. Any
    // later use of one of them gets null rather than a view that belongs to a finished screen.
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
    target.llEditsharewords = null;
    target.tvWords = null;
    target.flLink = null;
    target.llLink = null;
    target.flPhotocontent = null;
    target.llPhotocontent = null;
    target.ivVideo = null;
    target.llVideo = null;
    target.llTaskneeds = null;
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
    target.tvContactphone = null;
    target.llContactphone = null;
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
    target.tv_linktitle = null;
    target.tv_reasons = null;
    target.llHasend = null;

    // Removing each listener breaks the link from the view back to the activity, since every
    // listener holds target. Each click field is then nulled. A second call to unbind() would fail
    // here with a NullPointerException, because these fields are already null.
    advendClickView.setOnClickListener(null);
    advendClickView = null;
    xgfxClickView.setOnClickListener(null);
    xgfxClickView = null;
    delClickView.setOnClickListener(null);
    delClickView = null;
    editClickView.setOnClickListener(null);
    editClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    checkinglookClickView.setOnClickListener(null);
    checkinglookClickView = null;
    reeditClickView.setOnClickListener(null);
    reeditClickView = null;
    wtgdelClickView.setOnClickListener(null);
    wtgdelClickView = null;
    wtglookClickView.setOnClickListener(null);
    wtglookClickView = null;
    taskcheckClickView.setOnClickListener(null);
    taskcheckClickView = null;
    enddelClickView.setOnClickListener(null);
    enddelClickView = null;
    hasendtaskcheckClickView.setOnClickListener(null);
    hasendtaskcheckClickView = null;
    repubClickView.setOnClickListener(null);
    // This is the last of the thirteen click views. After this line the binding holds no views and
    // no listeners.
    repubClickView = null;
  }
}
