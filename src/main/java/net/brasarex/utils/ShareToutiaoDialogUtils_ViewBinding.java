/*
 * Binds six TextView fields of a ShareToutiaoDialogUtils target when ShowView calls
 * ButterKnife.bind. unbind nulls them and the stored target. Because target is then null, a second
 * unbind throws IllegalStateException.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class ShareToutiaoDialogUtils_ViewBinding<T extends ShareToutiaoDialogUtils> implements Unbinder {
  protected T target;

  public ShareToutiaoDialogUtils_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if inviation_friend_dialog lacks the id or the view is not a TextView, so
    // showDialog fails before any listener is set.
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
