/*
 * Attaches the views of the activity's layout to the target's fields and sends clicks on ten of
 * them to the target's onClick; unbind undoes all of it. The constructor first lets the base
 * binding do its own work. It then looks up each view by id with Butter Knife's Utils, which
 * throws if a required view is missing or has the wrong type. For each clickable view, the raw
 * View is also kept in a private field of this class, because unbind needs it to detach the
 * listener after the target's fields are nulled. unbind has to run after the constructor, and only
 * once.
 */
package net.brasarex.activity.task;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class NewTaskDetailWxgzhActivity_ViewBinding<T extends NewTaskDetailWxgzhActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * These ten fields are the only state this binding holds itself. Each one keeps a clickable view
   * so unbind can clear its listener, since the matching target field has already been set to null
   * by then.
   */
  private View tvCopyView;

  private View tvLinkView;

  private View tvCopytitleView;

  private View llDairenlingView;

  private View tvCancelView;

  private View tvSubmitcheckView;

  private View llResubmitView;

  private View llGotossView;

  private View llLooksspromView;

  private View llFinishView;

  /**
   * The target parameter is final because each anonymous listener below captures it and calls back
   * into it on every click.
   */
  public NewTaskDetailWxgzhActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType both looks up and casts. A layout without tv_title, or with a
    // non-TextView under that id, stops binding with an exception that names field 'tvTitle'.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.flRenwuphoto = Utils.findRequiredViewAsType(source, R.id.fl_renwuphoto, "field 'flRenwuphoto'", TagFlowLayout.class);
    target.llTaskjt = Utils.findRequiredViewAsType(source, R.id.ll_taskjt, "field 'llTaskjt'", LinearLayout.class);
    target.editTasklink = Utils.findRequiredViewAsType(source, R.id.edit_tasklink, "field 'editTasklink'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // One local is reused for every clickable view: it is found as a plain View, cast to the
    // field's type, and kept in the matching private field before its listener is set.
    View view;
    // The description names both the field and the onClick method, so an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same target.onClick, which has to tell the views apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llShowlink = Utils.findRequiredViewAsType(source, R.id.ll_showlink, "field 'llShowlink'", LinearLayout.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copytitle, "field 'tvCopytitle' and method 'onClick'");
    target.tvCopytitle = Utils.castView(view, R.id.tv_copytitle, "field 'tvCopytitle'", TextView.class);
    tvCopytitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.llImgtext = Utils.findRequiredViewAsType(source, R.id.ll_imgtext, "field 'llImgtext'", LinearLayout.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.tvDaojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tvDaojishi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dairenling, "field 'llDairenling' and method 'onClick'");
    target.llDairenling = Utils.castView(view, R.id.ll_dairenling, "field 'llDairenling'", LinearLayout.class);
    llDairenlingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvRefinish is bound as a field only and gets no click handler, unlike tvCancel before it and
    // tvSubmitcheck after it.
    target.tvRefinish = Utils.findRequiredViewAsType(source, R.id.tv_refinish, "field 'tvRefinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submitcheck, "field 'tvSubmitcheck' and method 'onClick'");
    target.tvSubmitcheck = Utils.castView(view, R.id.tv_submitcheck, "field 'tvSubmitcheck'", TextView.class);
    tvSubmitcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llProceeding = Utils.findRequiredViewAsType(source, R.id.ll_proceeding, "field 'llProceeding'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_resubmit, "field 'llResubmit' and method 'onClick'");
    target.llResubmit = Utils.castView(view, R.id.ll_resubmit, "field 'llResubmit'", LinearLayout.class);
    llResubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gotoss, "field 'llGotoss' and method 'onClick'");
    target.llGotoss = Utils.castView(view, R.id.ll_gotoss, "field 'llGotoss'", LinearLayout.class);
    llGotossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_looksspro, "field 'llLooksspro' and method 'onClick'");
    target.llLooksspro = Utils.castView(view, R.id.ll_looksspro, "field 'llLooksspro'", LinearLayout.class);
    llLooksspromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last binding. Any view added to the constructor also needs a matching null
    // assignment in unbind.
    target.tvShouyititle = Utils.findRequiredViewAsType(source, R.id.tv_shouyititle, "field 'tvShouyititle'", TextView.class);
  }

  /**
   * Reverses the constructor: the fields on the target are nulled, then each kept view loses its
   * listener and is dropped.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the clearing below acts on that
    // instance whatever the base does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulling these fields lets the layout's views be collected even while the activity instance
    // itself is still referenced.
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvShouyi = null;
    target.tvPlatname = null;
    target.appbar = null;
    target.flRenwuphoto = null;
    target.llTaskjt = null;
    target.editTasklink = null;
    target.tv1 = null;
    target.tvCopy = null;
    target.tvLink = null;
    target.llShowlink = null;
    target.tv3 = null;
    target.tvCopytitle = null;
    target.tvSharewords = null;
    target.tvDownload = null;
    target.flPhotocontent = null;
    target.llImgtext = null;
    target.tv4 = null;
    target.tvWtgreason = null;
    target.llReason = null;
    target.mainContent = null;
    target.tvDaojishi = null;
    target.llDairenling = null;
    target.tvCancel = null;
    target.tvRefinish = null;
    target.tvSubmitcheck = null;
    target.llProceeding = null;
    target.llResubmit = null;
    target.llGotoss = null;
    target.llLooksspro = null;
    target.llFinish = null;
    target.tvShouyititle = null;

    // Removing the listener also drops the anonymous listener's captured reference to the target.
    // A second unbind call would fail here, because the field is already null.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    tvCopytitleView.setOnClickListener(null);
    tvCopytitleView = null;
    llDairenlingView.setOnClickListener(null);
    llDairenlingView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSubmitcheckView.setOnClickListener(null);
    tvSubmitcheckView = null;
    llResubmitView.setOnClickListener(null);
    llResubmitView = null;
    llGotossView.setOnClickListener(null);
    llGotossView = null;
    llLooksspromView.setOnClickListener(null);
    llLooksspromView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
