/*
 * Assigns and clears the six option TextView fields of a PostShareDialogUtils. ButterKnife.bind in
 * that class finds this class by its name and calls the constructor, and unbind() reverses the
 * assignments.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class PostShareDialogUtils_ViewBinding<T extends PostShareDialogUtils> implements Unbinder {
  protected T target;

  public PostShareDialogUtils_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or is not a TextView, and the message names
    // the field given here.
    target.tvPyq = Utils.findRequiredViewAsType(source, R.id.tv_pyq, "field 'tvPyq'", TextView.class);
    target.tvWxhy = Utils.findRequiredViewAsType(source, R.id.tv_wxhy, "field 'tvWxhy'", TextView.class);
    target.tvQqhy = Utils.findRequiredViewAsType(source, R.id.tv_qqhy, "field 'tvQqhy'", TextView.class);
    target.tvQqzone = Utils.findRequiredViewAsType(source, R.id.tv_qqzone, "field 'tvQqzone'", TextView.class);
    target.tvSina = Utils.findRequiredViewAsType(source, R.id.tv_sina, "field 'tvSina'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPyq = null;
    target.tvWxhy = null;
    target.tvQqhy = null;
    target.tvQqzone = null;
    target.tvSina = null;
    target.tvCancel = null;

    this.target = null;
  }
}
