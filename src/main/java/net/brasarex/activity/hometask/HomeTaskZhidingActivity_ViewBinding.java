/*
 * Binds the views of a HomeTaskZhidingActivity layout to its fields with ButterKnife and sends
 * clicks from ten of them to the activity's one onClick method. The constructor finds each view in
 * source by resource id, casts it to the field's type and assigns it, so every field is set before
 * the activity uses it. For each clickable view it also keeps its own reference, which unbind
 * later uses to detach the listener. unbind nulls the activity's fields and clears those
 * listeners, and is meant to run once.
 */
package net.brasarex.activity.hometask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class HomeTaskZhidingActivity_ViewBinding<T extends HomeTaskZhidingActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Private copies of the clickable views, kept only so unbind can clear their listeners after the
   * activity's own fields have been set to null.
   */
  private View viewTvCancel;

  private View viewTvRefinish;

  private View viewTvGotoss;

  private View viewTvZq;

  private View viewTvShow;

  private View viewTvShare;

  private View viewTvSubmitcheck;

  private View viewTvResubmit;

  private View viewTvLooksspro;

  private View viewLlFinish;

  /**
   * Runs the superclass binding first, then finds every view under source. Utils.findRequiredView
   * and findRequiredViewAsType throw if an id is absent from the layout, so a missing id fails
   * here and not later as a null field. The quoted strings are used only in those error messages.
   */
  public HomeTaskZhidingActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTasktype = Utils.findRequiredViewAsType(source, R.id.tv_tasktype, "field 'tvTasktype'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvTypetitle = Utils.findRequiredViewAsType(source, R.id.tv_typetitle, "field 'tvTypetitle'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.flLink = Utils.findRequiredViewAsType(source, R.id.fl_link, "field 'flLink'", TagFlowLayout.class);
    target.tvTaskinfo = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo, "field 'tvTaskinfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvPubisher = Utils.findRequiredViewAsType(source, R.id.tv_pubisher, "field 'tvPubisher'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    target.tvRenwutitle = Utils.findRequiredViewAsType(source, R.id.tv_renwutitle, "field 'tvRenwutitle'", TextView.class);
    target.flRenwuphoto = Utils.findRequiredViewAsType(source, R.id.fl_renwuphoto, "field 'flRenwuphoto'", TagFlowLayout.class);
    target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
    // viewBottom is bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // One local is reused for each clickable view: it is found once, cast into the activity's
    // field and stored in the matching private field, so both references point at the same
    // instance.
    View view;
    // The description names both the field and the onClick method, so the error for a missing
    // tv_cancel covers both bindings.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap calls onClick once. Every listener here passes on the
    // tapped view, and the activity tells the buttons apart by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refinish, "field 'tvRefinish' and method 'onClick'");
    target.tvRefinish = Utils.castView(view, R.id.tv_refinish, "field 'tvRefinish'", TextView.class);
    viewTvRefinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoss, "field 'tvGotoss' and method 'onClick'");
    target.tvGotoss = Utils.castView(view, R.id.tv_gotoss, "field 'tvGotoss'", TextView.class);
    viewTvGotoss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zq, "field 'tvZq' and method 'onClick'");
    target.tvZq = Utils.castView(view, R.id.tv_zq, "field 'tvZq'", TextView.class);
    viewTvZq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    viewTvShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submitcheck, "field 'tvSubmitcheck' and method 'onClick'");
    target.tvSubmitcheck = Utils.castView(view, R.id.tv_submitcheck, "field 'tvSubmitcheck'", TextView.class);
    viewTvSubmitcheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resubmit, "field 'tvResubmit' and method 'onClick'");
    target.tvResubmit = Utils.castView(view, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    viewTvResubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_looksspro, "field 'tvLooksspro' and method 'onClick'");
    target.tvLooksspro = Utils.castView(view, R.id.tv_looksspro, "field 'tvLooksspro'", TextView.class);
    viewTvLooksspro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llBottom takes no clicks, so it is bound by type only and gets no private reference.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // llFinish is a LinearLayout, not a TextView, yet it shares the same onClick handler, so the
    // activity must handle its id alongside the text buttons.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    viewLlFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTaskinfo = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo, "field 'llTaskinfo'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.viewInfo = Utils.findRequiredView(source, R.id.view_info, "field 'viewInfo'");
  }

  /**
   * Copies target to a local before super.unbind, so the fields below can still be cleared if the
   * superclass drops its own reference.
   */
  @Override
  public void unbind() {
    HomeTaskZhidingActivity target = this.target;
    super.unbind();

    // Nulling every bound field lets go of the layout's views. After this, any activity code that
    // reads these fields gets null.
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTasktype = null;
    target.tvTwo = null;
    target.tvShouyi = null;
    target.tvSharewords = null;
    target.tvLink = null;
    target.llLink = null;
    target.tvTypetitle = null;
    target.ivVideo = null;
    target.flPhotocontent = null;
    target.flLink = null;
    target.tvTaskinfo = null;
    target.llRequirement = null;
    target.tvPubisher = null;
    target.tvPlatname = null;
    target.tvRenwutitle = null;
    target.flRenwuphoto = null;
    target.tvWtgreason = null;
    target.viewBottom = null;
    target.tvCancel = null;
    target.tvRefinish = null;
    target.tvGotoss = null;
    target.tvZq = null;
    target.tvShow = null;
    target.tvShare = null;
    target.tvSubmitcheck = null;
    target.tvResubmit = null;
    target.tvLooksspro = null;
    target.llBottom = null;
    target.llFinish = null;
    target.llTaskinfo = null;
    target.llReason = null;
    target.viewInfo = null;

    // Listeners are cleared through the private references, because the activity fields were
    // nulled above. These references are themselves null after the first call, so unbind must run
    // only once.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvRefinish.setOnClickListener(null);
    viewTvRefinish = null;
    viewTvGotoss.setOnClickListener(null);
    viewTvGotoss = null;
    viewTvZq.setOnClickListener(null);
    viewTvZq = null;
    viewTvShow.setOnClickListener(null);
    viewTvShow = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvSubmitcheck.setOnClickListener(null);
    viewTvSubmitcheck = null;
    viewTvResubmit.setOnClickListener(null);
    viewTvResubmit = null;
    viewTvLooksspro.setOnClickListener(null);
    viewTvLooksspro = null;
    viewLlFinish.setOnClickListener(null);
    viewLlFinish = null;
  }
}
