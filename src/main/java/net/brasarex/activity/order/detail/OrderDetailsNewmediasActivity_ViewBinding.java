/*
 * Binds the order-details activity's layout to the activity's view fields and sends thirteen
 * clickable views to one shared onClick handler, using the Butter Knife helpers in Utils. The
 * constructor looks up each view in the source layout by resource id, casts it to the declared
 * type and stores it on the target. Each clickable view is also kept in a private field of this
 * binding, so that unbind can later detach exactly those listeners. unbind undoes the work: it
 * clears every target field and every listener, and it expects to be called once, after the
 * constructor has finished.
 */
package net.brasarex.activity.order.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class OrderDetailsNewmediasActivity_ViewBinding<T extends OrderDetailsNewmediasActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Holds the clickable view for tv_tv_advend, kept only so unbind can remove its listener; the
   * twelve fields below serve the same purpose for their own ids.
   */
  private View tvAdvendClickView;
  private View ivXgfxClickView;
  private View tvDelClickView;
  private View tvPayClickView;
  private View tvInglookpeopleClickView;
  private View tvWtgdelClickView;
  private View tvLookpeopleClickView;
  private View tvTaskcheckClickView;
  private View tvEnddelClickView;
  private View tvHasendtaskcheckClickView;
  private View tvRepubClickView;
  private View tvReeditClickView;
  private View tvLinkClickView;

  /**
   * Runs the base binding first, then binds each id in layout order; if any lookup throws, the
   * views after it are never bound.
   */
  public OrderDetailsNewmediasActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is of
    // another type, and its message includes the quoted description, so a layout mismatch fails at
    // bind time rather than later on use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A clickable view is found once as a plain View and stored in two places: cast onto the
    // target for normal use, and kept uncast in the click field so it can be unhooked later.
    view = Utils.findRequiredView(source, R.id.tv_tv_advend, "field 'tvTvAdvend' and method 'onClick'");
    target.tvTvAdvend = Utils.castView(view, R.id.tv_tv_advend, "field 'tvTvAdvend'", TextView.class);
    tvAdvendClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick and passes in the clicked view; that view
        // is the only thing that tells the thirteen sources apart.
        target.onClick(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvNewstitle = Utils.findRequiredViewAsType(source, R.id.tv_newstitle, "field 'tvNewstitle'", TextView.class);
    target.llNewstitle = Utils.findRequiredViewAsType(source, R.id.ll_newstitle, "field 'llNewstitle'", LinearLayout.class);
    // The field name reads as text, but the id must resolve to a WebView, or the cast check
    // throws.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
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
    // This view is bound without a type check, so any View subclass at view_bottom is accepted.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // Clickable views do not have to be TextViews: this one is cast to ImageView, but it goes
    // through the same listener and unbind steps as the rest.
    view = Utils.findRequiredView(source, R.id.iv_xgfx, "field 'ivXgfx' and method 'onClick'");
    target.ivXgfx = Utils.castView(view, R.id.iv_xgfx, "field 'ivXgfx'", ImageView.class);
    ivXgfxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same find, cast, store and listen steps repeat for tv_del; to add a clickable view, add
    // a click field, this block and the matching pair of lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is a plain container with no listener, so it appears only in the field-clearing list of
    // unbind.
    target.llNotpay = Utils.findRequiredViewAsType(source, R.id.ll_notpay, "field 'llNotpay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_inglookpeople, "field 'tvInglookpeople' and method 'onClick'");
    target.tvInglookpeople = Utils.castView(view, R.id.tv_inglookpeople, "field 'tvInglookpeople'", TextView.class);
    tvInglookpeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llChecking = Utils.findRequiredViewAsType(source, R.id.ll_checking, "field 'llChecking'", LinearLayout.class);
    // Each id bound here is looked up separately, so the same view counted twice would just get
    // its listener replaced by an equal one.
    view = Utils.findRequiredView(source, R.id.tv_wtgdel, "field 'tvWtgdel' and method 'onClick'");
    target.tvWtgdel = Utils.castView(view, R.id.tv_wtgdel, "field 'tvWtgdel'", TextView.class);
    tvWtgdelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lookpeople, "field 'tvLookpeople' and method 'onClick'");
    target.tvLookpeople = Utils.castView(view, R.id.tv_lookpeople, "field 'tvLookpeople'", TextView.class);
    tvLookpeopleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llWtg = Utils.findRequiredViewAsType(source, R.id.ll_wtg, "field 'llWtg'", LinearLayout.class);
    // The description string names both the field and the method, so a missing tv_taskcheck is
    // reported as needed by both.
    view = Utils.findRequiredView(source, R.id.tv_taskcheck, "field 'tvTaskcheck' and method 'onClick'");
    target.tvTaskcheck = Utils.castView(view, R.id.tv_taskcheck, "field 'tvTaskcheck'", TextView.class);
    tvTaskcheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llIng = Utils.findRequiredViewAsType(source, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_enddel, "field 'tvEnddel' and method 'onClick'");
    target.tvEnddel = Utils.castView(view, R.id.tv_enddel, "field 'tvEnddel'", TextView.class);
    tvEnddelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound the same way as tv_taskcheck and routed to the same onClick handler.
    view = Utils.findRequiredView(source, R.id.tv_hasendtaskcheck, "field 'tvHasendtaskcheck' and method 'onClick'");
    target.tvHasendtaskcheck = Utils.castView(view, R.id.tv_hasendtaskcheck, "field 'tvHasendtaskcheck'", TextView.class);
    tvHasendtaskcheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repub, "field 'tvRepub' and method 'onClick'");
    target.tvRepub = Utils.castView(view, R.id.tv_repub, "field 'tvRepub'", TextView.class);
    tvRepubClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHasend = Utils.findRequiredViewAsType(source, R.id.ll_hasend, "field 'llHasend'", LinearLayout.class);
    // This button's container ll_reedit is bound right after it, in the order the ids appear in
    // this constructor.
    view = Utils.findRequiredView(source, R.id.tv_reedit, "field 'tvReedit' and method 'onClick'");
    target.tvReedit = Utils.castView(view, R.id.tv_reedit, "field 'tvReedit'", TextView.class);
    tvReeditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llReedit = Utils.findRequiredViewAsType(source, R.id.ll_reedit, "field 'llReedit'", LinearLayout.class);
    // This is the last binding step; only once it returns are all thirteen click fields non-null,
    // and unbind relies on that.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the view references so the activity no longer holds the layout through its fields, then
   * detaches the listeners that point back at the target.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before super.unbind runs, so the clearing below does not
    // depend on what the base unbind does to this.target.
    T target = this.target;
    super.unbind();

    // Every field the constructor assigned on the target is set to null here, including the
    // container fields that have no listener.
    target.tvTitle = null;
    target.tvTvAdvend = null;
    target.tvStatus = null;
    target.tvNewstitle = null;
    target.llNewstitle = null;
    target.tvContent = null;
    target.llContent = null;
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
    // Setting the field to null only drops the activity's reference; the view itself stays in
    // whatever hierarchy contains it.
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
    target.tvLink = null;

    // Setting the listener to null breaks the view-to-listener-to-target chain; the click field is
    // then cleared so this binding drops the view as well.
    tvAdvendClickView.setOnClickListener(null);
    tvAdvendClickView = null;
    ivXgfxClickView.setOnClickListener(null);
    ivXgfxClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvInglookpeopleClickView.setOnClickListener(null);
    tvInglookpeopleClickView = null;
    tvWtgdelClickView.setOnClickListener(null);
    tvWtgdelClickView = null;
    tvLookpeopleClickView.setOnClickListener(null);
    tvLookpeopleClickView = null;
    // The listener pairs follow the same order as the click fields are declared.
    tvTaskcheckClickView.setOnClickListener(null);
    tvTaskcheckClickView = null;
    tvEnddelClickView.setOnClickListener(null);
    tvEnddelClickView = null;
    tvHasendtaskcheckClickView.setOnClickListener(null);
    tvHasendtaskcheckClickView = null;
    tvRepubClickView.setOnClickListener(null);
    tvRepubClickView = null;
    tvReeditClickView.setOnClickListener(null);
    tvReeditClickView = null;
    // Once this runs, all thirteen click fields are null, so a second call to unbind would fail
    // with a NullPointerException at the first setOnClickListener, if not sooner.
    tvLinkClickView.setOnClickListener(null);
    tvLinkClickView = null;
  }
}
