/*
 * Binds the fourteen views of the company account information screen onto an activity's fields and
 * clears them again. The constructor looks each view up by id in the given root view and assigns
 * it. unbind nulls the same fields and then drops the target, so it must follow construction and
 * can run only once.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;

/**
 * Generic over the activity type, so the same binding serves CompanyFpdgzzInfoActivity or any
 * subclass of it.
 */
public class CompanyFpdgzzInfoActivity_ViewBinding<T extends CompanyFpdgzzInfoActivity> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public CompanyFpdgzzInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so the layout and these declared types must change together; for
    // example tvCompanyname must be an EditText, while tvBankname may be any TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", EditText.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", EditText.class);
    target.tvSwdjh = Utils.findRequiredViewAsType(source, R.id.tv_swdjh, "field 'tvSwdjh'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvHasbindphone = Utils.findRequiredViewAsType(source, R.id.tv_hasbindphone, "field 'tvHasbindphone'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.llSytips = Utils.findRequiredViewAsType(source, R.id.ll_sytips, "field 'llSytips'", LinearLayout.class);
    target.tvShcode = Utils.findRequiredViewAsType(source, R.id.tv_shcode, "field 'tvShcode'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolBar = null;
    target.tvCompanyname = null;
    target.tvBankname = null;
    target.tvCard = null;
    target.tvSwdjh = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvHasbindphone = null;
    target.editCode = null;
    target.tvGetcode = null;
    target.tvOk = null;
    target.llSytips = null;
    target.tvShcode = null;

    // Cleared last, so the guard above rejects every later call.
    this.target = null;
  }
}
