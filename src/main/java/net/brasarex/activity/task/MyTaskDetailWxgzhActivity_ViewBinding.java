/*
 * Looks up the views of a task-detail screen in an inflated layout by resource id, stores them in
 * the fields of the target activity, and wires eleven of them to the target's single onClick
 * method. The constructor does all the binding at once, after the base binding has run. unbind
 * later reverses it by clearing every target field it set and detaching the listeners it
 * installed. If the layout lacks any listed id, or uses the wrong widget type for one,
 * construction fails instead of leaving a null field.
 */
package net.brasarex.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class MyTaskDetailWxgzhActivity_ViewBinding<T extends MyTaskDetailWxgzhActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Holds the view that got the tv_link click listener, kept apart from target.tvLink so unbind
   * can still detach the listener after the target field has been cleared. The other ten
   * ...ClickView fields below play the same role for their own ids.
   */
  private View tvLinkClickView;
  
  private View tvRefinishClickView;
  
  private View tvGotossClickView;
  
  private View tvZqClickView;
  
  private View tvShowClickView;
  
  private View tvShareClickView;
  
  private View tvSubmitcheckClickView;
  
  private View tvResubmitClickView;
  
  private View tvLookssproClickView;
  
  private View llFinishClickView;
  
  private View tvCancelClickView;
  
  /**
   * super(target, source) runs first so the base binding's fields are set before this subclass's;
   * source is the root the ids are searched under. Each required lookup throws
   * IllegalStateException when its id is absent, and the quoted field string is used only in that
   * message.
   */
  public MyTaskDetailWxgzhActivity_ViewBinding(final T target, View source) {
    super(target, source);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTasktype = Utils.findRequiredViewAsType(source, R.id.tv_tasktype, "field 'tvTasktype'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    // A clickable view is found untyped first and then cast, so one lookup serves both the field
    // and the listener; the description names the method too, so an error for a missing id reports
    // both uses.
    View view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
    // castView checks that the found view really is a TextView; a different widget type fails here
    // rather than at some later use.
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkClickView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been dispatched, so
    // a fast double tap reaches onClick once. Every listener in this constructor forwards the
    // clicked view to the same target.onClick, which must tell the buttons apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
    target.tvTypetitle = Utils.findRequiredViewAsType(source, R.id.tv_typetitle, "field 'tvTypetitle'", TextView.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.tvTaskinfo = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo, "field 'tvTaskinfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvPubisher = Utils.findRequiredViewAsType(source, R.id.tv_pubisher, "field 'tvPubisher'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    target.tvRenwutitle = Utils.findRequiredViewAsType(source, R.id.tv_renwutitle, "field 'tvRenwutitle'", TextView.class);
    target.flRenwuphoto = Utils.findRequiredViewAsType(source, R.id.fl_renwuphoto, "field 'flRenwuphoto'", TagFlowLayout.class);
    target.editTasklink = Utils.findRequiredViewAsType(source, R.id.edit_tasklink, "field 'editTasklink'", EditText.class);
    target.llTaskinfo = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo, "field 'llTaskinfo'", LinearLayout.class);
    // Bound as a plain View with no type check, so any widget carrying this id is accepted.
    target.viewInfo = Utils.findRequiredView(source, R.id.view_info, "field 'viewInfo'");
    target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // The local view variable is reused for each clickable id; its previous value is already
    // stored in the matching click field, so overwriting it loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_refinish, "field 'tvRefinish' and method 'onClick'");
    target.tvRefinish = Utils.castView(view, R.id.tv_refinish, "field 'tvRefinish'", TextView.class);
    tvRefinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoss, "field 'tvGotoss' and method 'onClick'");
    target.tvGotoss = Utils.castView(view, R.id.tv_gotoss, "field 'tvGotoss'", TextView.class);
    tvGotossClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zq, "field 'tvZq' and method 'onClick'");
    target.tvZq = Utils.castView(view, R.id.tv_zq, "field 'tvZq'", TextView.class);
    tvZqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    tvShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submitcheck, "field 'tvSubmitcheck' and method 'onClick'");
    target.tvSubmitcheck = Utils.castView(view, R.id.tv_submitcheck, "field 'tvSubmitcheck'", TextView.class);
    tvSubmitcheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resubmit, "field 'tvResubmit' and method 'onClick'");
    target.tvResubmit = Utils.castView(view, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    tvResubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_looksspro, "field 'tvLooksspro' and method 'onClick'");
    target.tvLooksspro = Utils.castView(view, R.id.tv_looksspro, "field 'tvLooksspro'", TextView.class);
    tvLookssproClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // llFinish is a LinearLayout rather than a TextView, so the whole row is the click target and
    // the cast checks for LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, after all listeners are set; it gets no click handler and is only cleared again
    // in unbind.
    target.llTasklink = Utils.findRequiredViewAsType(source, R.id.ll_tasklink, "field 'llTasklink'", LinearLayout.class);
  }

  /**
   * Expects a single call per binding: after the first call the click fields are null, so a second
   * call would reach setOnClickListener on a null view.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below does not depend
    // on this.target after the base class has run its own unbind.
    MyTaskDetailWxgzhActivity target = this.target;

    super.unbind();

    // Every field the constructor assigned on the target is nulled here, 34 in all, so the
    // activity stops holding views of a released layout. Any field added to the constructor needs
    // a matching line here.
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTasktype = null;
    target.tvTwo = null;
    target.tvShouyi = null;
    target.tvLink = null;
    target.llLink = null;
    target.tvSharewords = null;
    target.tvTypetitle = null;
    target.flPhotocontent = null;
    target.tvTaskinfo = null;
    target.llRequirement = null;
    target.tvPubisher = null;
    target.tvPlatname = null;
    target.tvRenwutitle = null;
    target.flRenwuphoto = null;
    target.editTasklink = null;
    target.llTaskinfo = null;
    target.viewInfo = null;
    target.tvWtgreason = null;
    target.llReason = null;
    target.viewBottom = null;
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
    target.tvCancel = null;
    target.llTasklink = null;

    // Listeners are removed through the saved views, not through the target fields, which are
    // already null at this point. Clearing each listener also drops the anonymous listener's
    // reference to the target.
    tvLinkClickView.setOnClickListener(null);
    tvLinkClickView = null;
    tvRefinishClickView.setOnClickListener(null);
    tvRefinishClickView = null;
    tvGotossClickView.setOnClickListener(null);
    tvGotossClickView = null;
    tvZqClickView.setOnClickListener(null);
    tvZqClickView = null;
    tvShowClickView.setOnClickListener(null);
    tvShowClickView = null;
    tvShareClickView.setOnClickListener(null);
    tvShareClickView = null;
    tvSubmitcheckClickView.setOnClickListener(null);
    tvSubmitcheckClickView = null;
    tvResubmitClickView.setOnClickListener(null);
    tvResubmitClickView = null;
    tvLookssproClickView.setOnClickListener(null);
    tvLookssproClickView = null;
    llFinishClickView.setOnClickListener(null);
    llFinishClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
  }
}
