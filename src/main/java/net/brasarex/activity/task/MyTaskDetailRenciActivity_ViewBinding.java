/*
 * Wires the task detail screen's layout views into the activity's fields and routes taps on eight
 * action views to the activity's single onClick handler. The constructor runs after the base
 * binding and resolves every view from the given root by resource id. For each clickable view it
 * also keeps the raw view in a private field of this binding. unbind reverses both steps: it nulls
 * the activity's view fields, then detaches and drops the eight click listeners, so it relies on
 * the constructor having completed.
 */
package net.brasarex.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * T is bounded to the activity so the constructor can assign its package-visible view fields and
 * call its onClick directly from the listeners.
 */
public class MyTaskDetailRenciActivity_ViewBinding<T extends MyTaskDetailRenciActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each of these eight fields holds the raw view that received a click listener, so unbind can
   * remove exactly those listeners; all are non-null from the end of the constructor until unbind
   * clears them.
   */
  private View refinishView;
  private View gotossView;
  private View zqView;
  private View showView;
  private View shareView;
  private View submitcheckView;
  private View resubmitView;
  private View lookssproView;

  public MyTaskDetailRenciActivity_ViewBinding(T target, View source) {
    // The base binding runs first, so whatever it binds is in place before this class adds its own
    // views.
    super(target, source);

    View view;
    // Each required lookup throws if the id is absent from the layout or the view is of another
    // type, and the quoted description names the field in that error, so a layout missing any of
    // these ids fails when the screen is bound rather than on first use.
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
    target.llTaskinfo = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo, "field 'llTaskinfo'", LinearLayout.class);
    // viewInfo and viewBottom are bound without a type check, so any view class under those ids is
    // accepted.
    target.viewInfo = Utils.findRequiredView(source, R.id.view_info, "field 'viewInfo'");
    target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // For clickable views, lookup and cast are split: findRequiredView fetches the raw view once,
    // castView then checks it is a TextView for the field, and the same raw view is kept for
    // listener removal; the description names both the field and onClick so a failure points at
    // either.
    view = Utils.findRequiredView(source, R.id.tv_refinish, "field 'tvRefinish' and method 'onClick'");
    target.tvRefinish = Utils.castView(view, R.id.tv_refinish, "field 'tvRefinish'", TextView.class);
    refinishView = view;
    // The debouncing listener drops a repeat tap that arrives while an earlier one is still
    // pending, and passes the tapped view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same lookup, cast, store and listener pattern repeats for each remaining action view;
    // since all of them share one onClick, a new action view also needs a case for its id in the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_gotoss, "field 'tvGotoss' and method 'onClick'");
    target.tvGotoss = Utils.castView(view, R.id.tv_gotoss, "field 'tvGotoss'", TextView.class);
    gotossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zq, "field 'tvZq' and method 'onClick'");
    target.tvZq = Utils.castView(view, R.id.tv_zq, "field 'tvZq'", TextView.class);
    zqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onClick'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submitcheck, "field 'tvSubmitcheck' and method 'onClick'");
    target.tvSubmitcheck = Utils.castView(view, R.id.tv_submitcheck, "field 'tvSubmitcheck'", TextView.class);
    submitcheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resubmit, "field 'tvResubmit' and method 'onClick'");
    target.tvResubmit = Utils.castView(view, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    resubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_looksspro, "field 'tvLooksspro' and method 'onClick'");
    target.tvLooksspro = Utils.castView(view, R.id.tv_looksspro, "field 'tvLooksspro'", TextView.class);
    lookssproView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container and the line view after the action views are bound without listeners.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.view_videoline = Utils.findRequiredView(source, R.id.view_videoline, "field 'view_videoline'");
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below still has the
    // activity even if the base binding drops its own reference.
    MyTaskDetailRenciActivity target = (MyTaskDetailRenciActivity) this.target;
    super.unbind();

    // Nulling every bound field lets the views be collected once the screen is gone; activity code
    // that touches these fields after unbind sees null.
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
    target.view_videoline = null;

    // Listeners are removed before the stored views are dropped; a second unbind would dereference
    // these now-null fields, so it runs once per binding.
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
  }
}
