/*
 * ButterKnife Unbinder for HomeFragment. The constructor looks up each bound view in the inflated
 * layout, assigns it to the fragment's matching field, and attaches a click listener to the seven
 * clickable views, each of which forwards to HomeFragment.onClick. unbind undoes this by clearing
 * those fields and detaching the listeners, and it can succeed only once per instance.
 */
package net.brasarex.fragment;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.framwork.widget.NoScrollViewPager;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are also kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View tvLocateView;

  private View tvSydView;

  private View llPinduoduoView;

  private View llTaskView;

  private View llRewenView;

  private View llToutiaoView;

  private View ivKszqView;

  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, so every bound id must exist in
    // fragment_home; the text names the field and method for that error. The same reference is
    // then cast to the field type and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_locate, "field 'tvLocate' and method 'onClick'");
    target.tvLocate = Utils.castView(view, R.id.tv_locate, "field 'tvLocate'", TextView.class);
    tvLocateView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, then
    // passes the view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler use the one-step lookup-and-cast form and need no private
    // reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_syd, "field 'tvSyd' and method 'onClick'");
    target.tvSyd = Utils.castView(view, R.id.tv_syd, "field 'tvSyd'", TextView.class);
    tvSydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvPinduoduo = Utils.findRequiredViewAsType(source, R.id.tv_pinduoduo, "field 'tvPinduoduo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pinduoduo, "field 'llPinduoduo' and method 'onClick'");
    target.llPinduoduo = Utils.castView(view, R.id.ll_pinduoduo, "field 'llPinduoduo'", LinearLayout.class);
    llPinduoduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'llTask' and method 'onClick'");
    target.llTask = Utils.castView(view, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRewen = Utils.findRequiredViewAsType(source, R.id.tv_rewen, "field 'tvRewen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rewen, "field 'llRewen' and method 'onClick'");
    target.llRewen = Utils.castView(view, R.id.ll_rewen, "field 'llRewen'", LinearLayout.class);
    llRewenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvToutiao = Utils.findRequiredViewAsType(source, R.id.tv_toutiao, "field 'tvToutiao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_toutiao, "field 'llToutiao' and method 'onClick'");
    target.llToutiao = Utils.castView(view, R.id.ll_toutiao, "field 'llToutiao'", LinearLayout.class);
    llToutiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", LinearLayout.class);
    // nv has to be bound here before HomeFragment.onCreateView sets its adapter.
    target.nv = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nv'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_kszq, "field 'ivKszq' and method 'onClick'");
    target.ivKszq = Utils.castView(view, R.id.iv_kszq, "field 'ivKszq'", ImageView.class);
    ivKszqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails at once, because the first one cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the fragment's references to the layout's views; afterwards the nv
    // checks in HomeFragment turn tab switches into no-ops.
    target.tvLocate = null;
    target.tvTitle = null;
    target.tvSyd = null;
    target.toolBar = null;
    target.tvPinduoduo = null;
    target.llPinduoduo = null;
    target.tvTask = null;
    target.llTask = null;
    target.tvRewen = null;
    target.llRewen = null;
    target.tvToutiao = null;
    target.llToutiao = null;
    target.rgTab = null;
    target.nv = null;
    target.ivKszq = null;

    // Listeners are removed through the privately held views because the matching target fields
    // are already null.
    tvLocateView.setOnClickListener(null);
    tvLocateView = null;
    tvSydView.setOnClickListener(null);
    tvSydView = null;
    llPinduoduoView.setOnClickListener(null);
    llPinduoduoView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    llRewenView.setOnClickListener(null);
    llRewenView = null;
    llToutiaoView.setOnClickListener(null);
    llToutiaoView = null;
    ivKszqView.setOnClickListener(null);
    ivKszqView = null;

    this.target = null;
  }
}
