/*
 * Fills and clears ClearCacheActivity's eight view fields. The constructor looks up each id in the
 * source view, casts the view to the field's type and assigns it. unbind nulls the same fields and
 * drops the target, so the binding can be released only once.
 */
package net.brasarex.activity.main.mine.settings.cache;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.ui.FreshDownloadView;

public class ClearCacheActivity_ViewBinding<T extends ClearCacheActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClearCacheActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If a view is missing or has another type, the lookup throws, and the quoted field name goes
    // into the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivFresh = Utils.findRequiredViewAsType(source, R.id.iv_fresh, "field 'ivFresh'", FreshDownloadView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'btnClear'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.ivSB = Utils.findRequiredViewAsType(source, R.id.iv_sb, "field 'ivSB'", ImageView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null, because the last line below
    // clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolBar = null;
    target.ivFresh = null;
    target.tvTips = null;
    target.btnClear = null;
    target.ivFlag = null;
    target.ivSB = null;
    target.tvFlag = null;

    this.target = null;
  }
}
