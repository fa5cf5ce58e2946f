/*
 * Binds the live-task detail activity's layout to its view fields and click handler. The
 * constructor looks up each view by resource id inside the given source view and stores it in the
 * matching field of the target activity. For ten clickable views it also installs a debounced
 * click listener that forwards to target.onClick, and it keeps its own reference to each of those
 * views. unbind reverses the work: it nulls every target field it set, then detaches and forgets
 * each listener. The binding is built once for an activity, and unbind is meant to run once, after
 * which the target's view fields are all null.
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

/**
 * 直播类详情
 */
public class MyTaskDetailLiveActivity_ViewBinding<T extends  MyTaskDetailLiveActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each required lookup throws if the id is absent from source or the view has a different type,
   * and the quoted description names the field in that error. The layout must therefore hold every
   * id listed here. Lookups run top to bottom, so a failure partway leaves the earlier fields
   * already assigned on the target.
   */
  public MyTaskDetailLiveActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Holder reused for each clickable view, so that one instance is both cast into the target
    // field and saved in this binding's private field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTasktype = Utils.findRequiredViewAsType(source, R.id.tv_tasktype, "field 'tvTasktype'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvTaskinfo = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo, "field 'tvTaskinfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvTypetitle = Utils.findRequiredViewAsType(source, R.id.tv_typetitle, "field 'tvTypetitle'", TextView.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.tvPubisher = Utils.findRequiredViewAsType(source, R.id.tv_pubisher, "field 'tvPubisher'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    target.tvLiveway = Utils.findRequiredViewAsType(source, R.id.tv_liveway, "field 'tvLiveway'", TextView.class);
    target.tvChangci = Utils.findRequiredViewAsType(source, R.id.tv_changci, "field 'tvChangci'", TextView.class);
    target.tvCishu = Utils.findRequiredViewAsType(source, R.id.tv_cishu, "field 'tvCishu'", TextView.class);
    target.tvRenwutitle = Utils.findRequiredViewAsType(source, R.id.tv_renwutitle, "field 'tvRenwutitle'", TextView.class);
    target.flRenwuphoto = Utils.findRequiredViewAsType(source, R.id.fl_renwuphoto, "field 'flRenwuphoto'", TagFlowLayout.class);
    target.editTasklink = Utils.findRequiredViewAsType(source, R.id.edit_tasklink, "field 'editTasklink'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.llTaskinfo = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo, "field 'llTaskinfo'", LinearLayout.class);
    // viewInfo and viewBottom are plain View fields, so they are fetched without a type check.
    target.viewInfo = Utils.findRequiredView(source, R.id.view_info, "field 'viewInfo'");
    target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // The view is fetched untyped first and then cast, because the raw reference is needed twice:
    // once for the field and once for the listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept here because unbind nulls target.tvCancel before it detaches listeners, so it needs a
    // reference that survives that step.
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick only once. Every clickable view below forwards to this same
    // target method, which has to tell them apart by clickedView's id.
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
    // llBottom is bound as a field only and gets no listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // ll_finish is a LinearLayout container that takes clicks in the same way as the text buttons.
    view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Must run at most once, because a second call would call setOnClickListener on cancelView after
   * it has been set to null.
   */
  @Override
  public void unbind() {
    // Target is read into a local before super.unbind(), so the clearing below works on the same
    // activity whatever the superclass does to its own state.
    T target = this.target;
    super.unbind();

    // Clearing the target's fields drops its hold on the views, so the layout can be collected
    // even while the activity object is still reachable.
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTasktype = null;
    target.tvTwo = null;
    target.tvShouyi = null;
    target.tvName = null;
    target.llLink = null;
    target.tvTaskinfo = null;
    target.llRequirement = null;
    target.tvTypetitle = null;
    target.flPhotocontent = null;
    target.tvPubisher = null;
    target.tvPlatname = null;
    target.tvLiveway = null;
    target.tvChangci = null;
    target.tvCishu = null;
    target.tvRenwutitle = null;
    target.flRenwuphoto = null;
    target.editTasklink = null;
    target.editRemark = null;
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

    // Each anonymous listener captured target, so removing it stops the view from keeping the
    // activity reachable. The binding's own reference is then cleared as well.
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

  }

  /**
   * One private reference per clickable view, set in the constructor and cleared in unbind;
   * together they form the set of listeners to detach.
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
}
