/*
 * Connects MyTaskDetailSYDActivity's package-visible view fields to views in the inflated layout
 * and routes the three clickable ones to its onClick. The constructor runs after the base binding
 * and looks up each id in source. unbind later nulls the same fields and detaches the listeners,
 * so both lists must stay in step with each other and with the activity's fields. Adding a view to
 * the activity means adding its lookup here and its clear in unbind.
 */
package net.brasarex.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class MyTaskDetailSYDActivity_ViewBinding<T extends MyTaskDetailSYDActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View lookRedpacketView;
  private View zqView;
  private View shareView;

  public MyTaskDetailSYDActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views are found untyped first so the same View can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_lookredpacket, "field 'tvLookredpacket' and method 'onClick'");
    target.tvLookredpacket = Utils.castView(view, R.id.tv_lookredpacket, "field 'tvLookredpacket'", TextView.class);
    lookRedpacketView = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the previous one
    // has been dispatched, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTasktype = Utils.findRequiredViewAsType(source, R.id.tv_tasktype, "field 'tvTasktype'", TextView.class);
    target.tvWenzhangbt = Utils.findRequiredViewAsType(source, R.id.tv_wenzhangbt, "field 'tvWenzhangbt'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvTaskinfo = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo, "field 'tvTaskinfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvTypetitle = Utils.findRequiredViewAsType(source, R.id.tv_typetitle, "field 'tvTypetitle'", TextView.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.tvPubisher = Utils.findRequiredViewAsType(source, R.id.tv_pubisher, "field 'tvPubisher'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    // viewBottom, like viewSy below, is a plain View field, so it is stored without a cast.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    view = Utils.findRequiredView(source, R.id.tv_zq, "field 'tvZq' and method 'onClick'");
    target.tvZq = Utils.castView(view, R.id.tv_zq, "field 'tvZq'", TextView.class);
    zqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.llFinish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    target.tvSytitle = Utils.findRequiredViewAsType(source, R.id.tv_sytitle, "field 'tvSytitle'", TextView.class);
    target.viewSy = Utils.findRequiredView(source, R.id.view_sy, "field 'viewSy'");
    target.llSy = Utils.findRequiredViewAsType(source, R.id.ll_sy, "field 'llSy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before super.unbind(), and the clears below use that local.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvLookredpacket = null;
    target.tvStatus = null;
    target.tvTasktype = null;
    target.tvWenzhangbt = null;
    target.tvShouyi = null;
    target.tvSharewords = null;
    target.tvLink = null;
    target.llLink = null;
    target.tvTaskinfo = null;
    target.llRequirement = null;
    target.tvTypetitle = null;
    target.flPhotocontent = null;
    target.tvPubisher = null;
    target.tvPlatname = null;
    target.viewBottom = null;
    target.tvZq = null;
    target.tvShow = null;
    target.tvShare = null;
    target.llFinish = null;
    target.tvSytitle = null;
    target.viewSy = null;
    target.llSy = null;

    // Removes each listener before dropping the reference, so the views stop holding the anonymous
    // listeners that capture the target activity.
    lookRedpacketView.setOnClickListener(null);
    lookRedpacketView = null;
    zqView.setOnClickListener(null);
    zqView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
