/*
 * Fills the four annotated TextView fields of NewPddShareDialog from the inflated view when
 * ButterKnife.bind runs, and clears them again on unbind.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class NewPddShareDialog_ViewBinding<T extends NewPddShareDialog> implements Unbinder {
  protected T target;

  public NewPddShareDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing or its view is of
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPyq = Utils.findRequiredViewAsType(source, R.id.tv_pyq, "field 'tvPyq'", TextView.class);
    target.tvWxhy = Utils.findRequiredViewAsType(source, R.id.tv_wxhy, "field 'tvWxhy'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvPyq = null;
    target.tvWxhy = null;
    target.tvCancel = null;

    this.target = null;
  }
}
