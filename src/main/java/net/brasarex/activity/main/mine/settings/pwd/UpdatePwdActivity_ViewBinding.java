/*
 * Connects UpdatePwdActivity's view fields to its layout and routes taps on the three eye icons,
 * the confirm button and the forgot-password link to its onClick. It builds on
 * BaseMvpActivity_ViewBinding: the constructor lets the base bind first, then looks each view up
 * by id, failing with an exception that names the field when a view is missing or has the wrong
 * type. unbind runs the base unbind, then nulls every field it set and detaches the five
 * listeners.
 */
package net.brasarex.activity.main.mine.settings.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class UpdatePwdActivity_ViewBinding<T extends UpdatePwdActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * One field per clickable view, kept only so that unbind can remove its listener.
   */
  private View ivKj0ClickTarget;

  private View ivKj1ClickTarget;

  private View ivKj2ClickTarget;

  private View tvConfirmClickTarget;

  private View tvForgetpwdClickTarget;

  public UpdatePwdActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so whatever it sets on the target is in place before these
    // lookups.
    super(target, source);

    View view;
    // tvTitle and the three EditTexts have no click handler, so findRequiredViewAsType does the
    // lookup and the cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editOldpwd = Utils.findRequiredViewAsType(source, R.id.edit_oldpwd, "field 'editOldpwd'", EditText.class);
    // Clickable views are fetched as a plain View first, so the same object can be cast into the
    // field and stored as a click target.
    view = Utils.findRequiredView(source, R.id.iv_kj0, "field 'ivKj0' and method 'onClick'");
    target.ivKj0 = Utils.castView(view, R.id.iv_kj0, "field 'ivKj0'", ImageView.class);
    ivKj0ClickTarget = view;
    // Every listener forwards to the single onClick, which tells the views apart by id; debouncing
    // drops taps that arrive before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editNewpwd = Utils.findRequiredViewAsType(source, R.id.edit_newpwd, "field 'editNewpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_kj1, "field 'ivKj1' and method 'onClick'");
    target.ivKj1 = Utils.castView(view, R.id.iv_kj1, "field 'ivKj1'", ImageView.class);
    ivKj1ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editZhpwd = Utils.findRequiredViewAsType(source, R.id.edit_zhpwd, "field 'editZhpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_kj2, "field 'ivKj2' and method 'onClick'");
    target.ivKj2 = Utils.castView(view, R.id.iv_kj2, "field 'ivKj2'", ImageView.class);
    ivKj2ClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onClick'");
    target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
    tvForgetpwdClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below are cleared
    // through that reference rather than through this.target after the base has run.
    UpdatePwdActivity target = (UpdatePwdActivity) this.target;
    super.unbind();

    target.tvTitle = null;
    target.editOldpwd = null;
    target.ivKj0 = null;
    target.editNewpwd = null;
    target.ivKj1 = null;
    target.editZhpwd = null;
    target.ivKj2 = null;
    target.tvConfirm = null;
    target.tvForgetpwd = null;

    // Removing the listeners matters as much as nulling the fields, since each listener holds the
    // activity as its target.
    ivKj0ClickTarget.setOnClickListener(null);
    ivKj0ClickTarget = null;
    ivKj1ClickTarget.setOnClickListener(null);
    ivKj1ClickTarget = null;
    ivKj2ClickTarget.setOnClickListener(null);
    ivKj2ClickTarget = null;
    tvConfirmClickTarget.setOnClickListener(null);
    tvConfirmClickTarget = null;
    tvForgetpwdClickTarget.setOnClickListener(null);
    tvForgetpwdClickTarget = null;
  }
}
