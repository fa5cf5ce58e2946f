/*
 * Binds the views of a task-detail screen from an inflated layout into the target activity's
 * fields and routes ten of them to the target's onClick. The constructor looks up and type-checks
 * each id once and keeps the clickable views in private fields. unbind then clears the 37 target
 * fields and removes the ten listeners through those saved views. tv_link is bound here only as a
 * field and gets no listener; tv_cancel is the first clickable view wired.
 */
package net.brasarex.activity.task;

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

public class MyTaskDetailZhidingActivity_ViewBinding<T extends MyTaskDetailZhidingActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Keeps the view that received the tv_cancel listener, so unbind can reach it after
   * target.tvCancel is nulled. The nine fields below do the same for their own ids.
   */
  private View tvCancelClickView;
  
  private View tvRefinishClickView;
  
  private View tvGotossClickView;
  
  private View tvZqClickView;
  
  private View tvShowClickView;
  
  private View tvShareClickView;
  
  private View tvSubmitcheckClickView;
  
  private View tvResubmitClickView;
  
  private View tvLookssproClickView;
  
  private View llFinishClickView;
  
  /**
   * Runs the base binding first, then binds the fields in the order written. Any absent id throws
   * IllegalStateException naming the quoted field, so construction either binds everything or
   * fails.
   */
  public MyTaskDetailZhidingActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTasktype = Utils.findRequiredViewAsType(source, R.id.tv_tasktype, "field 'tvTasktype'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
    // tv_link is looked up with a type check only, and this binding sets no listener on it, so its
    // clicks are not forwarded to target.onClick from here.
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvTypetitle = Utils.findRequiredViewAsType(source, R.id.tv_typetitle, "field 'tvTypetitle'", TextView.class);
    // findRequiredViewAsType checks that the view is an ImageView and throws if the layout uses
    // another widget for this id.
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
    // viewBottom, like viewInfo and viewWb further down, is bound as a plain View, so no widget
    // type is enforced.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // The shared local is declared here. It carries each clickable view from lookup to cast to
    // listener, then is reassigned to the next id once the matching click field holds it.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClickView = view;
    // The debouncing listener ignores a repeat click until the current one is handled, so a fast
    // double tap is delivered once. All ten listeners pass the clicked view to target.onClick,
    // which picks the action by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The finish row is cast to LinearLayout, so its listener covers the whole row rather than a
    // single label.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six plain fields are bound after the listeners. Their place in the order matters only
    // for which missing id is reported first when several are absent, since the first failed
    // lookup stops construction.
    target.llTaskinfo = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo, "field 'llTaskinfo'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.viewInfo = Utils.findRequiredView(source, R.id.view_info, "field 'viewInfo'");
    target.viewWb = Utils.findRequiredView(source, R.id.view_wb, "field 'viewWb'");
    target.editTasklink = Utils.findRequiredViewAsType(source, R.id.edit_tasklink, "field 'editTasklink'", EditText.class);
    target.llTasklink = Utils.findRequiredViewAsType(source, R.id.ll_tasklink, "field 'llTasklink'", LinearLayout.class);
  }

  /**
   * Intended to run once. The click fields are nulled on the way out, so a repeat call would hit a
   * null view.
   */
  @Override
  public void unbind() {
    // Captured before super.unbind(), so the clearing below works from this local rather than from
    // this.target after the base class's unbind has run.
    MyTaskDetailZhidingActivity target = this.target;

    super.unbind();

    // Nulls all 37 target fields the constructor set, including ivVideo, flLink and viewWb, so the
    // activity keeps no view references after unbinding. Each new binding in the constructor needs
    // its line here.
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
    target.viewWb = null;
    target.editTasklink = null;
    target.llTasklink = null;

    // Detaches each listener through the saved view and then drops that view, so neither this
    // binding nor the view keeps the target reachable through a listener. The order among the ten
    // pairs does not matter.
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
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
  }
}
