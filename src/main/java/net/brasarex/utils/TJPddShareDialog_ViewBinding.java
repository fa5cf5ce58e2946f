/*
 * Looks up the four TextViews of a TJPddShareDialog by id in the inflated view and clears them
 * again in unbind. Each lookup throws if the id is absent or the view is not a TextView, and the
 * error message names the field. After the first unbind, target is null, so a second call throws
 * IllegalStateException.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class TJPddShareDialog_ViewBinding<T extends TJPddShareDialog> implements Unbinder {
  protected T target;

  public TJPddShareDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPyq = Utils.findRequiredViewAsType(source, R.id.tv_pyq, "field 'tvPyq'", TextView.class);
    target.tvWxhy = Utils.findRequiredViewAsType(source, R.id.tv_wxhy, "field 'tvWxhy'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvPyq = null;
    target.tvWxhy = null;
    target.tvCancel = null;

    this.target = null;
  }
}
