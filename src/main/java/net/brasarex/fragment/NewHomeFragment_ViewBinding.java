/*
 * Binds the views of a NewHomeFragment layout to the fragment's fields and sends taps on eight of
 * them to the fragment's onClick, then undoes all of it in unbind. The constructor looks up each
 * view in source by id and casts it to its field's type. It also keeps each clickable view in a
 * private field of its own, so unbind can still detach that view's listener. unbind clears the
 * fields, removes the listeners and drops the target, so it can run once after the constructor,
 * and a second call throws.
 */
package net.brasarex.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.ui.ViewPagerIndicator;

/**
 * T lets one binding write the fields of NewHomeFragment or of any subclass of it.
 */
public class NewHomeFragment_ViewBinding<T extends NewHomeFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields are filled. It becomes null after unbind, and that null is the
   * marker unbind checks to refuse a second call.
   */
  protected T target;

  /**
   * Each of the eight private View fields keeps one clickable view, so unbind can remove its
   * listener without going through the fragment's fields.
   */
  private View view2131296528;

  private View view2131297174;

  private View view2131297151;

  private View view2131296942;

  private View view2131297044;

  private View view2131297105;

  private View view2131296943;

  private View view2131296938;

  /**
   * The findRequired and castView helpers throw if an id is not in source or the view has another
   * type. The quoted text names the field and is used in that error message.
   */
  public NewHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvGotosearch = Utils.findRequiredViewAsType(source, R.id.tv_gotosearch, "field 'tvGotosearch'", TextView.class);
    // A view with a click handler is first fetched untyped and then cast. The same reference fills
    // the typed field and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_gotosearch, "field 'flGotosearch' and method 'onClick'");
    target.flGotosearch = Utils.castView(view, R.id.fl_gotosearch, "field 'flGotosearch'", FrameLayout.class);
    view2131296528 = view;
    // DebouncingOnClickListener ignores further taps on any bound view until it re-enables itself
    // on the next main-thread frame, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners call the same target.onClick and pass the tapped view. onClick has
        // to tell them apart from that view, for example by its id.
        target.onClick(clicked);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPagerIndicator.class);
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zh, "field 'llZh' and method 'onClick'");
    target.llZh = Utils.castView(view, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    view2131297174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yj, "field 'llYj' and method 'onClick'");
    target.llYj = Utils.castView(view, R.id.ll_yj, "field 'llYj'", LinearLayout.class);
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jg, "field 'llJg' and method 'onClick'");
    target.llJg = Utils.castView(view, R.id.ll_jg, "field 'llJg'", LinearLayout.class);
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // llPx and appbar get no listener, so no private view field is kept for them.
    target.llPx = Utils.findRequiredViewAsType(source, R.id.ll_px, "field 'llPx'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onClick'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kszq, "field 'llKszq' and method 'onClick'");
    target.llKszq = Utils.castView(view, R.id.ll_kszq, "field 'llKszq'", LinearLayout.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onClick'");
    target.llInvite = Utils.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    view2131296938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // swipeRl is found under the id mRefreshListView, so the field name does not match the layout
    // id.
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.mRefreshListView, "field 'swipeRl'", SwipeRefreshLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local once, so the null check and the clearing below use the same
    // reference.
    T target = this.target;
    // Calling unbind twice fails loudly here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field leaves the fragment holding no references to views of the layout
    // it was bound to.
    target.tvGotosearch = null;
    target.flGotosearch = null;
    target.toolBar = null;
    target.indicator = null;
    target.tvZh = null;
    target.llZh = null;
    target.tvYj = null;
    target.llYj = null;
    target.tvJg = null;
    target.llJg = null;
    target.tvSales = null;
    target.llSales = null;
    target.llPx = null;
    target.appbar = null;
    target.llTask = null;
    target.llKszq = null;
    target.llInvite = null;
    target.swipeRl = null;
    target.rlv = null;
    target.mainContent = null;

    // Each stored view is non-null at this point, because the constructor either set all eight or
    // threw before returning. Each listener is removed before its reference is dropped.
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131296942.setOnClickListener(null);
    view2131296942 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
    view2131296938.setOnClickListener(null);
    view2131296938 = null;

    // Cleared last so that any later unbind call fails the null check above.
    this.target = null;
  }
}
