/*
 * Binds the fifteen view fields of a TKDialogUtils by id and nulls them all in unbind. Every
 * lookup uses findRequiredViewAsType, which throws when an id is absent from the inflated layout
 * or the view cannot be cast to the stated class.
 */
package net.brasarex.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

public class TKDialogUtils_ViewBinding<T extends TKDialogUtils> implements Unbinder {
  protected T target;

  /**
   * Lookups run in field order, so if one id is missing, the fields before it stay assigned and
   * the ones after it stay null.
   */
  public TKDialogUtils_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_details1, "field 'tvDetails1'", TextView.class);
    target.ivYlk = Utils.findRequiredViewAsType(source, R.id.iv_ylk, "field 'ivYlk'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_details2, "field 'tvDetails2'", TextView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_details3, "field 'tvDetails3'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    // The three option rows are looked up as RelativeLayout and the close row as LinearLayout; if
    // the layout uses another view type for any of them, the lookup throws here.
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", RelativeLayout.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", RelativeLayout.class);
    target.llYlk = Utils.findRequiredViewAsType(source, R.id.ll_ylk, "field 'llYlk'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDetail = null;
    target.ivZfb = null;
    target.tvTitle1 = null;
    target.tvDetails1 = null;
    target.ivYlk = null;
    target.tvTitle2 = null;
    target.tvDetails2 = null;
    target.ivWx = null;
    target.tvTitle3 = null;
    target.tvDetails3 = null;
    target.ivClose = null;
    target.llClose = null;
    target.llZfb = null;
    target.llWx = null;
    target.llYlk = null;

    // Dropping the target reference lets the dialog owner be collected and marks the binding as
    // used up.
    this.target = null;
  }
}
