/*
 * Finds the image, URL text, QR view and bottom bar of a LiebianTongImageDialog by id in the
 * inflated view and assigns them to its package-private fields; unbind nulls them again.
 * findRequiredViewAsType throws if a view is absent or not of the expected type, so the layout
 * must contain all four ids.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class LiebianTongImageDialog_ViewBinding<T extends LiebianTongImageDialog> implements Unbinder {
  protected T target;

  public LiebianTongImageDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tvUrl'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.tvUrl = null;
    target.ivQrcode = null;
    target.flBottom = null;

    this.target = null;
  }
}
