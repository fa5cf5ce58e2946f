/*
 * Connects RebindPhoneActivity's view fields to the views in its layout and routes clicks on the
 * code, next and clear views to its onClick. The constructor looks each view up by id and fails
 * with an exception naming the field when a view is missing or has the wrong type. unbind reverses
 * every field assignment and listener, so the activity no longer holds the views.
 */
package net.brasarex.activity.main.mine.settings.phone;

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

public class RebindPhoneActivity_ViewBinding<T extends RebindPhoneActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null target marks a binding that has
   * already been cleared.
   */
  protected T target;

  /**
   * The three click views are kept only so that unbind can detach their listeners.
   */
  private View ivClearClickTarget;

  private View getcodeClickTarget;

  private View btnNextClickTarget;

  public RebindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // findRequiredView followed by castView, instead of findRequiredViewAsType, keeps the plain
    // View for the listener and for the click-target field.
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    getcodeClickTarget = view;
    // DebouncingOnClickListener drops repeated taps that arrive before the current one has been
    // handled. It forwards to target.onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", ServicePhoneTextView.class);
    target.llZhlogin = Utils.findRequiredViewAsType(source, R.id.ll_zhlogin, "field 'llZhlogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolBar = null;
    target.tvPhone = null;
    target.editCode = null;
    target.tvGetcode = null;
    target.llCode = null;
    target.btnNext = null;
    target.tvNotify = null;
    target.llZhlogin = null;
    target.ivClear = null;

    // Listeners are detached because each one holds the target; clearing only the fields would
    // leave the views still referring to the activity.
    getcodeClickTarget.setOnClickListener(null);
    getcodeClickTarget = null;
    btnNextClickTarget.setOnClickListener(null);
    btnNextClickTarget = null;
    ivClearClickTarget.setOnClickListener(null);
    ivClearClickTarget = null;

    this.target = null;
  }
}
