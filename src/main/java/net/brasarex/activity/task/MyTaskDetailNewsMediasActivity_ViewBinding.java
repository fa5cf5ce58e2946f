/*
 * Binds the news-media task detail activity's layout to its view fields and click handler. The
 * constructor finds each view by resource id inside source and assigns it to the matching field of
 * the target. Eleven clickable views also receive a debounced listener that forwards to
 * target.onClick, and a reference to each is kept in this binding. unbind first nulls every target
 * field it set, then removes those listeners and drops the saved references. It is built once for
 * an activity and unbind is expected to run once.
 */
package net.brasarex.activity.task;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * Des:新闻媒体稿
 */

public class MyTaskDetailNewsMediasActivity_ViewBinding<T extends MyTaskDetailNewsMediasActivity>
        extends BaseMvpActivity_ViewBinding<T> {

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, with the quoted
   * text naming the field. Lookups run in order, so fields assigned before a failure stay set on
   * the target.
   */
  public MyTaskDetailNewsMediasActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Shared holder for each clickable view, letting the same instance be cast into its field and
    // remembered for unbind.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTasktype = Utils.findRequiredViewAsType(source, R.id.tv_tasktype, "field 'tvTasktype'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
    // tv_content is bound as a WebView, so the target field must be declared with a type that a
    // WebView can be assigned to.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", WebView.class);
    target.tvTaskinfo = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo, "field 'tvTaskinfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvPubisher = Utils.findRequiredViewAsType(source, R.id.tv_pubisher, "field 'tvPubisher'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    target.tvRenwutitle = Utils.findRequiredViewAsType(source, R.id.tv_renwutitle, "field 'tvRenwutitle'", TextView.class);
    target.flRenwuphoto = Utils.findRequiredViewAsType(source, R.id.fl_renwuphoto, "field 'flRenwuphoto'", TagFlowLayout.class);
    target.editTasklink = Utils.findRequiredViewAsType(source, R.id.edit_tasklink, "field 'editTasklink'", EditText.class);
    target.llTaskinfo = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo, "field 'llTaskinfo'", LinearLayout.class);
    // viewInfo and viewBottom are untyped View fields, so no class check is made.
    target.viewInfo = Utils.findRequiredView(source, R.id.view_info, "field 'viewInfo'");
    target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // The untyped lookup comes first so the raw view can be kept for removing its listener later,
    // and the cast then fills the typed field.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Saved apart from target.tvCancel, because unbind clears that field before detaching
    // listeners.
    cancelView = view;
    // The debouncing listener drops clicks that come before it is re-enabled on the main thread,
    // so one tap runs onClick once. All eleven clickable views share target.onClick, which must
    // branch on clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refinish, "field 'tvRefinish' and method 'onClick'");
    target.tvRefinish = Utils.castView(view, R.id.tv_refinish, "field 'tvRefinish'", TextView.class);
    refinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoss, "field 'tvGotoss' and method 'onClick'");
    target.tvGotoss = Utils.castView(view, R.id.tv_gotoss, "field 'tvGotoss'", TextView.class);
    gotossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zq, "field 'tvZq' and method 'onClick'");
    target.tvZq = Utils.castView(view, R.id.tv_zq, "field 'tvZq'", TextView.class);
    zqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submitcheck, "field 'tvSubmitcheck' and method 'onClick'");
    target.tvSubmitcheck = Utils.castView(view, R.id.tv_submitcheck, "field 'tvSubmitcheck'", TextView.class);
    submitcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resubmit, "field 'tvResubmit' and method 'onClick'");
    target.tvResubmit = Utils.castView(view, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    resubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_looksspro, "field 'tvLooksspro' and method 'onClick'");
    target.tvLooksspro = Utils.castView(view, R.id.tv_looksspro, "field 'tvLooksspro'", TextView.class);
    lookssproView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // llBottom gets a field but no click handling.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_link is bound after the finish container and is the one clickable view that has no
    // counterpart in the live-task binding.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // llLink is fetched last. A missing ll_link still throws, after all the listeners above have
    // already been attached.
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
  }

  /**
   * Calling this twice would fail, because cancelView is null after the first call.
   */
  @Override
  public void unbind() {
    // Captured before super.unbind(), so the nulling below targets this binding's activity
    // whatever the superclass changes.
    T target = this.target;
    super.unbind();

    // Nulling the fields releases the activity's references to the views.
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTasktype = null;
    target.tvTwo = null;
    target.tvShouyi = null;
    target.tvSharewords = null;
    target.tvContent = null;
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
    target.tvLink = null;
    target.llLink = null;

    // Removing each listener drops the reference to target that its anonymous class captured, so
    // the views no longer keep the activity alive.
    cancelView.setOnClickListener(null);
    cancelView = null;
    refinishView.setOnClickListener(null);
    refinishView = null;
    gotossView.setOnClickListener(null);
    gotossView = null;
    zqView.setOnClickListener(null);
    zqView = null;
    showView.setOnClickListener(null);
    showView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    submitcheckView.setOnClickListener(null);
    submitcheckView = null;
    resubmitView.setOnClickListener(null);
    resubmitView = null;
    lookssproView.setOnClickListener(null);
    lookssproView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    linkView.setOnClickListener(null);
    linkView = null;
  }

  /**
   * References to the eleven clickable views, filled by the constructor and used only by unbind to
   * detach their listeners.
   */
  private View cancelView;
  private View refinishView;
  private View gotossView;
  private View zqView;
  private View showView;
  private View shareView;
  private View submitcheckView;
  private View resubmitView;
  private View lookssproView;
  private View finishView;
  private View linkView;
}
