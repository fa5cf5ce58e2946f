/*
 * Wires all ten annotated views of NewPinduoduoImageDialog from the inflated poster layout when
 * ButterKnife.bind runs. On unbind it nulls them, so the dialog object stops holding the views.
 * Binding happens inside ShowView, which is why the dialog's setters work only after showDialog.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.ui.RoundImageView;

public class NewPinduoduoImageDialog_ViewBinding<T extends NewPinduoduoImageDialog> implements Unbinder {
  protected T target;

  public NewPinduoduoImageDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or its view has a
    // different type, so the layout and the fields must stay in step.
    target.tvSharegoodsname = Utils.findRequiredViewAsType(source, R.id.tv_sharegoodsname, "field 'tvSharegoodsname'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvShareprice = Utils.findRequiredViewAsType(source, R.id.tv_shareprice, "field 'tvShareprice'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // llShareimage is bound last, but the order has no effect because each field is set
    // independently.
    target.llShareimage = Utils.findRequiredViewAsType(source, R.id.ll_shareimage, "field 'llShareimage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSharegoodsname = null;
    target.llTop = null;
    target.iv = null;
    target.ivHead = null;
    target.flHead = null;
    target.tvNickname = null;
    target.tvShareprice = null;
    target.ivQrcode = null;
    target.rl = null;
    target.llShareimage = null;

    // Dropping the target makes any later unbind call fail the check above.
    this.target = null;
  }
}
