/*
 * Connects CollectionActivity's fields to views of the inflated layout and sends clicks on ten
 * views to the activity's single onClick. The constructor looks up each required view by id and
 * assigns it to the matching target field. For each clickable view it installs a debouncing
 * listener that forwards to target.onClick(View), so onClick must tell the sources apart by id.
 * unbind undoes this by clearing the target's fields and detaching every listener. Views that are
 * only click sources are kept in private fields so that unbind can still reach them.
 */
package net.brasarex.collection;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.VerticalSwipeRefreshLayout;

/**
 * T is bounded by CollectionActivity so the constructor can write the activity's fields and call
 * its onClick. The base binding handles whatever the base activity binds.
 */
public class CollectionActivity_ViewBinding<T extends CollectionActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * These ten fields exist only so unbind can detach the listeners. Of their views, only
   * ll_hr_mask is also stored on the target.
   */
  private View llHrMaskView;

  private View llHrView;

  private View llWhzbView;

  private View llWxgzhView;

  private View llAllView;

  private View llFriendsView;

  private View llSinasmallView;

  private View llQqzoneView;

  private View llAllchooseView;

  private View tvOkView;

  public CollectionActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // If an id is absent from the layout, the lookup fails with an exception that quotes this
    // description string. The layout and this class must therefore change together. ll_hr_mask is
    // both a field and a click source, which is why its description names both.
    view = Utils.findRequiredView(source, R.id.ll_hr_mask, "field 'll_hr_mask' and method 'onClick'");
    target.ll_hr_mask = view;
    llHrMaskView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending. This guards against double taps on any of the bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed lookups also check the view's class, so changing a widget type in the layout breaks
    // binding here.
    target.tv_orderstaus = Utils.findRequiredViewAsType(source, R.id.tv_orderstaus, "field 'tv_orderstaus'", TextView.class);
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.tv_ordertype = Utils.findRequiredViewAsType(source, R.id.tv_ordertype, "field 'tv_ordertype'", TextView.class);
    target.view_ordertype = Utils.findRequiredView(source, R.id.view_ordertype, "field 'view_ordertype'");
    target.tv_ordertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime, "field 'tv_ordertime'", TextView.class);
    target.view_ordertime = Utils.findRequiredView(source, R.id.view_ordertime, "field 'view_ordertime'");
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.iv_all = Utils.findRequiredView(source, R.id.iv_all, "field 'iv_all'");
    target.tv_friends = Utils.findRequiredViewAsType(source, R.id.tv_friends, "field 'tv_friends'", TextView.class);
    target.iv_friends = Utils.findRequiredView(source, R.id.iv_friends, "field 'iv_friends'");
    target.tv_sinasmall = Utils.findRequiredViewAsType(source, R.id.tv_sinasmall, "field 'tv_sinasmall'", TextView.class);
    target.iv_sinasmall = Utils.findRequiredView(source, R.id.iv_sinasmall, "field 'iv_sinasmall'");
    target.tv_qqzone = Utils.findRequiredViewAsType(source, R.id.tv_qqzone, "field 'tv_qqzone'", TextView.class);
    target.iv_qqzone = Utils.findRequiredView(source, R.id.iv_qqzone, "field 'iv_qqzone'");
    // Field names and ids differ here: swipeRefreshLayout is bound to swipeRl, and recyclerview to
    // recyclerView.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.iv_allchoose = Utils.findRequiredViewAsType(source, R.id.iv_allchoose, "field 'iv_allchoose'", ImageView.class);
    target.ll_money = Utils.findRequiredView(source, R.id.ll_money, "field 'll_money'");
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // From here on the views serve only as click sources and are not assigned to the target.
    view = Utils.findRequiredView(source, R.id.ll_hr, "method 'onClick'");
    llHrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whzb, "method 'onClick'");
    llWhzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxgzh, "method 'onClick'");
    llWxgzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friends, "method 'onClick'");
    llFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sinasmall, "method 'onClick'");
    llSinasmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qqzone, "method 'onClick'");
    llQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allchoose, "method 'onClick'");
    llAllchooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_ok is bound for its click only. Its text is never set through a target field.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured into a local before super.unbind, so the clearing below does not
    // depend on the inherited reference once the base class has finished.
    CollectionActivity target = this.target;
    super.unbind();

    // Clearing these fields means the activity holds no references to the layout's views after
    // unbinding.
    target.ll_hr_mask = null;
    target.tv_orderstaus = null;
    target.view_status = null;
    target.tv_ordertype = null;
    target.view_ordertype = null;
    target.tv_ordertime = null;
    target.view_ordertime = null;
    target.tv_all = null;
    target.iv_all = null;
    target.tv_friends = null;
    target.iv_friends = null;
    target.tv_sinasmall = null;
    target.iv_sinasmall = null;
    target.tv_qqzone = null;
    target.iv_qqzone = null;
    target.swipeRefreshLayout = null;
    target.recyclerview = null;
    target.iv_allchoose = null;
    target.ll_money = null;
    target.tv_money = null;

    // Removing the listeners stops the views from calling back into the activity. These fields are
    // set to null as they go, so unbind must run at most once after construction.
    llHrMaskView.setOnClickListener(null);
    llHrMaskView = null;
    llHrView.setOnClickListener(null);
    llHrView = null;
    llWhzbView.setOnClickListener(null);
    llWhzbView = null;
    llWxgzhView.setOnClickListener(null);
    llWxgzhView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llFriendsView.setOnClickListener(null);
    llFriendsView = null;
    llSinasmallView.setOnClickListener(null);
    llSinasmallView = null;
    llQqzoneView.setOnClickListener(null);
    llQqzoneView = null;
    llAllchooseView.setOnClickListener(null);
    llAllchooseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
