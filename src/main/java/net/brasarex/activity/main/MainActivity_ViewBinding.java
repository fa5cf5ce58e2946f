/*
 * Connects MainActivity's view fields to layout ids and forwards bottom-tab clicks to its onClick.
 * The constructor looks up each required view in source and assigns it to the target. For the four
 * clickable containers, it also keeps the view so unbind can later detach the listener. unbind
 * reverses all of this by clearing every field, every listener and finally target, so a second
 * call throws.
 */
package net.brasarex.activity.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  private View bll1View;

  private View bll3View;

  private View bll4View;

  private View bll5View;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // missing or has another type, so the layout must contain every id used here.
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.ctv1 = Utils.findRequiredViewAsType(source, R.id.ctv_1, "field 'ctv1'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.bll_1, "field 'bll1' and method 'onClick'");
    target.bll1 = Utils.castView(view, R.id.bll_1, "field 'bll1'", FrameLayout.class);
    bll1View = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ctv2 = Utils.findRequiredViewAsType(source, R.id.ctv_2, "field 'ctv2'", CheckedTextView.class);
    // bll2 is looked up without a listener, so tapping it does not reach onClick.
    target.bll2 = Utils.findRequiredViewAsType(source, R.id.bll_2, "field 'bll2'", LinearLayout.class);
    target.ctv3 = Utils.findRequiredViewAsType(source, R.id.ctv_3, "field 'ctv3'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.bll_3, "field 'bll3' and method 'onClick'");
    target.bll3 = Utils.castView(view, R.id.bll_3, "field 'bll3'", LinearLayout.class);
    bll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ctv4 = Utils.findRequiredViewAsType(source, R.id.ctv_4, "field 'ctv4'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.bll_4, "field 'bll4' and method 'onClick'");
    target.bll4 = Utils.castView(view, R.id.bll_4, "field 'bll4'", LinearLayout.class);
    bll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ctv5 = Utils.findRequiredViewAsType(source, R.id.ctv_5, "field 'ctv5'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.bll_5, "field 'bll5' and method 'onClick'");
    target.bll5 = Utils.castView(view, R.id.bll_5, "field 'bll5'", LinearLayout.class);
    bll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivAllmessage = Utils.findRequiredViewAsType(source, R.id.iv_allmessage, "field 'ivAllmessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llStatus = null;
    target.toolBar = null;
    target.content = null;
    target.ctv1 = null;
    target.bll1 = null;
    target.ctv2 = null;
    target.bll2 = null;
    target.ctv3 = null;
    target.bll3 = null;
    target.ctv4 = null;
    target.bll4 = null;
    target.ctv5 = null;
    target.bll5 = null;
    target.ivAllmessage = null;

    // Detaches the listeners from the saved views so they no longer hold the activity.
    bll1View.setOnClickListener(null);
    bll1View = null;
    bll3View.setOnClickListener(null);
    bll3View = null;
    bll4View.setOnClickListener(null);
    bll4View = null;
    bll5View.setOnClickListener(null);
    bll5View = null;

    this.target = null;
  }
}
