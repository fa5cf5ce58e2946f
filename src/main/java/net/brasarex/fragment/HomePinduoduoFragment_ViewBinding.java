/*
 * Binds views of the Pinduoduo home fragment's layout into that fragment's fields and sends clicks
 * on seven of them to its onClick, then undoes all of this in unbind. The constructor looks up
 * each view by resource id through ButterKnife's Utils, which fails with a message built from the
 * quoted field description when a required view is absent or has the wrong type. Each clickable
 * view is also kept in a private field of this class, so unbind can detach its listener after the
 * fragment's own fields have been cleared. The constructor runs once; unbind may then run once,
 * and a second call throws.
 */
package net.brasarex.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class HomePinduoduoFragment_ViewBinding<T extends HomePinduoduoFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; it stays set until unbind, and null means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * This field and the six below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View viewZh;

  private View viewYj;

  private View viewJg;

  private View viewSales;

  private View viewGotosearch;

  private View viewClear;

  private View viewSearch;

  public HomePinduoduoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused temporary for every view that gets both a field and a click listener.
    View view;
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", LinearLayout.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    // The description names both the field and onClick, so a lookup failure names both of them.
    view = Utils.findRequiredView(source, R.id.ll_zh, "field 'llZh' and method 'onClick'");
    // castView checks that the view already found is a LinearLayout before it is stored in the
    // typed field.
    target.llZh = Utils.castView(view, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    viewZh = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // pending, which stops rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven listeners call the same target.onClick, so the fragment tells them apart by
        // the id of the clicked view.
        target.onClick(clicked);
      }
    });
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yj, "field 'llYj' and method 'onClick'");
    target.llYj = Utils.castView(view, R.id.ll_yj, "field 'llYj'", LinearLayout.class);
    viewYj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jg, "field 'llJg' and method 'onClick'");
    target.llJg = Utils.castView(view, R.id.ll_jg, "field 'llJg'", LinearLayout.class);
    viewJg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    viewSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPx = Utils.findRequiredViewAsType(source, R.id.ll_px, "field 'llPx'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // The field swipeRl is bound to the layout id mRefreshListView; the field name and the id
    // differ.
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.mRefreshListView, "field 'swipeRl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_gotosearch, "field 'tvGotosearch' and method 'onClick'");
    target.tvGotosearch = Utils.castView(view, R.id.tv_gotosearch, "field 'tvGotosearch'", TextView.class);
    viewGotosearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onClick'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.fl_gotosearch = Utils.findRequiredViewAsType(source, R.id.fl_gotosearch, "field 'fl_gotosearch'", FrameLayout.class);
    // Stored as a plain View, so its type is not checked.
    target.linepx1 = Utils.findRequiredView(source, R.id.linepx1, "field 'linepx1'");
  }

  @Override
  public void unbind() {
    // Local copy, so the null check and the clearing below all use one reference.
    T target = this.target;
    // A second unbind, or an unbind after the target was dropped, fails here instead of touching
    // null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field lets the fragment release its views once its view hierarchy is
    // gone.
    target.rgTab = null;
    target.llCategory = null;
    target.viewLine = null;
    target.tvZh = null;
    target.llZh = null;
    target.tvYj = null;
    target.llYj = null;
    target.tvJg = null;
    target.llJg = null;
    target.tvSales = null;
    target.llSales = null;
    target.llPx = null;
    target.llShow = null;
    target.appbar = null;
    target.rlv = null;
    target.mainContent = null;
    target.swipeRl = null;
    target.tvGotosearch = null;
    target.editSearch = null;
    target.ivClear = null;
    target.llClear = null;
    target.tvSearch = null;
    target.llSearch = null;
    target.fl_gotosearch = null;
    target.linepx1 = null;

    // The anonymous listeners capture target, so removing them from the stored views breaks that
    // reference as well.
    viewZh.setOnClickListener(null);
    viewZh = null;
    viewYj.setOnClickListener(null);
    viewYj = null;
    viewJg.setOnClickListener(null);
    viewJg = null;
    viewSales.setOnClickListener(null);
    viewSales = null;
    viewGotosearch.setOnClickListener(null);
    viewGotosearch = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    // After this, any further unbind call hits the check at the top and throws.
    this.target = null;
  }
}
