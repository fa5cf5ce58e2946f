/*
 * Fills the eight view fields of a TJGoodsImageDialog from the goods_images_qr layout when
 * ShowView binds it, and unbind nulls them all. Every later setter on the dialog reads these
 * fields. A second unbind throws IllegalStateException because target has already been cleared.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.ui.RoundImageView;

public class TJGoodsImageDialog_ViewBinding<T extends TJGoodsImageDialog> implements Unbinder {
  protected T target;

  public TJGoodsImageDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSharegoodsname = Utils.findRequiredViewAsType(source, R.id.tv_sharegoodsname, "field 'tvSharegoodsname'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    // The iv_head view must really be a RoundImageView, or the lookup throws.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvShareprice = Utils.findRequiredViewAsType(source, R.id.tv_shareprice, "field 'tvShareprice'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llShareimage = Utils.findRequiredViewAsType(source, R.id.ll_shareimage, "field 'llShareimage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use for each binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSharegoodsname = null;
    target.iv = null;
    target.ivHead = null;
    target.flHead = null;
    target.tvNickname = null;
    target.tvShareprice = null;
    target.ivQrcode = null;
    target.llShareimage = null;

    this.target = null;
  }
}
