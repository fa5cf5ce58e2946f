/*
 * Connects SearchGoodsActivity to its layout: the constructor finds each view by id in source,
 * assigns it to the activity field of the same name, and gives the six clickable containers
 * listeners that forward to the activity's onClick. It also keeps the clickable views in its own
 * fields, so unbind can detach their listeners after clearing the activity's fields. The
 * constructor must run before the activity touches any bound field, and unbind can succeed only
 * once per instance.
 */
package net.brasarex.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class SearchGoodsActivity_ViewBinding<T extends SearchGoodsActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the other five view fields below serve the
   * same purpose for their containers.
   */
  private View viewLlReturn;

  private View viewLlMessage;

  private View viewLlZh;

  private View viewLlYj;

  private View viewLlJg;

  private View viewLlSales;

  /**
   * source is the view tree searched for every id, and target receives the views found there.
   */
  public SearchGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and findRequiredView puts it in the
    // exception it throws when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'llReturn' and method 'onClick'");
    target.llReturn = Utils.castView(view, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    viewLlReturn = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.tvGotosearch = Utils.findRequiredViewAsType(source, R.id.tv_gotosearch, "field 'tvGotosearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onClick'");
    target.llMessage = Utils.castView(view, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    viewLlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvZh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tvZh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zh, "field 'llZh' and method 'onClick'");
    target.llZh = Utils.castView(view, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    viewLlZh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yj, "field 'llYj' and method 'onClick'");
    target.llYj = Utils.castView(view, R.id.ll_yj, "field 'llYj'", LinearLayout.class);
    viewLlYj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tvJg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jg, "field 'llJg' and method 'onClick'");
    target.llJg = Utils.castView(view, R.id.ll_jg, "field 'llJg'", LinearLayout.class);
    viewLlJg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onClick'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    viewLlSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llPx is bound like the others but gets no listener here.
    target.llPx = Utils.findRequiredViewAsType(source, R.id.ll_px, "field 'llPx'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llReturn = null;
    target.tvGotosearch = null;
    target.tvSearch = null;
    target.llMessage = null;
    target.tvZh = null;
    target.llZh = null;
    target.tvYj = null;
    target.llYj = null;
    target.tvJg = null;
    target.llJg = null;
    target.tvSales = null;
    target.llSales = null;
    target.llPx = null;
    target.rlv = null;
    target.swipeRl = null;
    target.llContent = null;
    target.llHistory = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // forwarding listeners, each of which captures target.
    viewLlReturn.setOnClickListener(null);
    viewLlReturn = null;
    viewLlMessage.setOnClickListener(null);
    viewLlMessage = null;
    viewLlZh.setOnClickListener(null);
    viewLlZh = null;
    viewLlYj.setOnClickListener(null);
    viewLlYj = null;
    viewLlJg.setOnClickListener(null);
    viewLlJg = null;
    viewLlSales.setOnClickListener(null);
    viewLlSales = null;

    this.target = null;
  }
}
