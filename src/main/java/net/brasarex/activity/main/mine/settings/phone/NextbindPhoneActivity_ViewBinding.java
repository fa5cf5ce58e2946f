/*
 * Fills NextbindPhoneActivity's fields from an inflated layout and sends clicks on the get-code
 * view, the next button and both clear icons to its onClick. Each lookup throws with the quoted
 * field description when the id is missing or the view has the wrong type, so a mismatched layout
 * fails in the constructor. unbind nulls all eleven fields, detaches the four listeners and clears
 * target. Calling it twice throws.
 */
package net.brasarex.activity.main.mine.settings.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.framwork.widget.ServicePhoneTextView;

public class NextbindPhoneActivity_ViewBinding<T extends NextbindPhoneActivity> implements Unbinder {
  /**
   * Set to null by unbind; the guard there reads that null as bindings already cleared.
   */
  protected T target;

  /**
   * This and the next three fields keep the clickable views so unbind can remove their listeners
   * after the target's fields are nulled.
   */
  private View tvGetcodeClickView;

  private View btnNextClickView;

  private View ivClearClickView;

  private View ivClear2ClickView;

  @UiThread
  public NextbindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    View view;
    // One lookup serves both the typed field and the click source, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeClickView = view;
    // The debouncing listener suppresses rapid repeat taps; the view is then forwarded to onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    // Cast as TextView to match the field's declared type; a Button at this id also passes, since
    // Button extends TextView.
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout must hold a ServicePhoneTextView, or a subclass of it, at this id, or the
    // constructor throws.
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", ServicePhoneTextView.class);
    target.llZhlogin = Utils.findRequiredViewAsType(source, R.id.ll_zhlogin, "field 'llZhlogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onClick'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
    ivClear2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolBar = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvGetcode = null;
    target.llCode = null;
    target.btnNext = null;
    target.tvNotify = null;
    target.llZhlogin = null;
    target.ivClear = null;
    target.ivClear2 = null;

    // Listeners are detached before the references are dropped, so no click reaches a target whose
    // fields are null.
    tvGetcodeClickView.setOnClickListener(null);
    tvGetcodeClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    ivClearClickView.setOnClickListener(null);
    ivClearClickView = null;
    ivClear2ClickView.setOnClickListener(null);
    ivClear2ClickView = null;

    // Clearing target last arms the guard at the top of this method.
    this.target = null;
  }
}
