/*
 * Connects ImageFolderDeatilsActivity's view fields to the views in a root view and routes clicks
 * on cancel, preview, origin and send to target.onClick. Each clickable view is kept in its own
 * field so unbind can detach its listener later. unbind also nulls every bound field on the target
 * and then drops target, so it can run only once.
 */
package net.brasarex.activity.image;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class ImageFolderDeatilsActivity_ViewBinding<T extends ImageFolderDeatilsActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on the cancel view.
   */
  private View cancelClickView;

  private View lookClickView;

  private View originClickView;

  private View sendClickView;

  public ImageFolderDeatilsActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view1;
    // findRequiredView throws an exception naming this field and method when the layout lacks the
    // id, so a renamed id breaks as soon as the binding is built.
    view1 = Utils.findRequiredView(view, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view1, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    cancelClickView = view1;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap does not run onClick twice.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.gv = Utils.findRequiredViewAsType(view, R.id.gv, "field 'gv'", GridView.class);
    View view2;
    view2 = Utils.findRequiredView(view, R.id.btn_look, "field 'btnLook' and method 'onClick'");
    target.btnLook = Utils.castView(view2, R.id.btn_look, "field 'btnLook'", TextView.class);
    lookClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view3;
    view3 = Utils.findRequiredView(view, R.id.tv_origin, "field 'tvOrigin' and method 'onClick'");
    target.tvOrigin = Utils.castView(view3, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    originClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view4;
    view4 = Utils.findRequiredView(view, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view4, R.id.btn_send, "field 'btnSend'", TextView.class);
    sendClickView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvImagenums = Utils.findRequiredViewAsType(view, R.id.tv_imagenums, "field 'tvImagenums'", TextView.class);
    target.flHaschooseimage = Utils.findRequiredViewAsType(view, R.id.fl_haschooseimage, "field 'flHaschooseimage'", FrameLayout.class);
    target.tvDissend = Utils.findRequiredViewAsType(view, R.id.tv_dissend, "field 'tvDissend'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.btnCancel = null;
    target.toolBar = null;
    target.gv = null;
    target.btnLook = null;
    target.tvOrigin = null;
    target.btnSend = null;
    target.tvImagenums = null;
    target.flHaschooseimage = null;
    target.tvDissend = null;

    // Detaching the listeners stops a later click from calling onClick on an activity whose view
    // fields are already null.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    lookClickView.setOnClickListener(null);
    lookClickView = null;
    originClickView.setOnClickListener(null);
    originClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;

    this.target = null;
  }
}
