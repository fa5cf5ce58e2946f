/*
 * Assigns an InvationImageDialog's package-private iv, ivCode and fl fields from views looked up
 * by id in the inflated layout, and nulls them on unbind. findRequiredViewAsType throws if a view
 * is missing or of the wrong type, and a second unbind throws IllegalStateException.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class InvationImageDialog_ViewBinding<T extends InvationImageDialog> implements Unbinder {
  protected T target;

  public InvationImageDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.ivCode = null;
    target.fl = null;

    this.target = null;
  }
}
