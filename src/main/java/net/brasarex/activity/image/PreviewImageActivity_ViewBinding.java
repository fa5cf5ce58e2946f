/*
 * Connects PreviewImageActivity's pager, title, choose badge, toolbar, send button and bottom bar
 * to views in a root view. Clicks on the badge and the send button go to target.onClick through
 * debouncing listeners. The two clickable views are kept so unbind can detach their listeners
 * after nulling the target's fields.
 */
package net.brasarex.activity.image;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class PreviewImageActivity_ViewBinding<T extends PreviewImageActivity> implements Unbinder {
  protected T target;

  private View tvChooseClickView;

  private View btnSendClickView;

  public PreviewImageActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(view, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view1;
    // Throws an exception naming the field and method if the layout has no tv_choose view.
    view1 = Utils.findRequiredView(view, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    target.tvChoose = Utils.castView(view1, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseClickView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    View view2;
    view2 = Utils.findRequiredView(view, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view2, R.id.btn_send, "field 'btnSend'", TextView.class);
    btnSendClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(view, R.id.bottom, "field 'bottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp = null;
    target.tvTitle = null;
    target.tvChoose = null;
    target.toolBar = null;
    target.btnSend = null;
    target.bottom = null;

    // Detaching the listeners keeps a later tap from reaching onClick after vp is null, where
    // list.get(vp.getCurrentItem()) would fail.
    tvChooseClickView.setOnClickListener(null);
    tvChooseClickView = null;
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;

    this.target = null;
  }
}
