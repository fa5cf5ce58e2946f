/*
 * Copies the login screen's views into fields of the target activity, after the base binding has
 * bound its own views, and wires six of them to target.onClick. Each lookup goes through
 * ButterKnife's Utils, which throws if the id is missing from the layout or the view has another
 * type, quoting the description string in the message. Views that carry a click handler are also
 * held in private fields so that unbind can detach their listeners. Plain fields are only nulled
 * on the target. unbind dereferences the held views and then clears them, so it can run only once
 * per binding.
 */
package net.brasarex.activity.user.login;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the listener; the same view object is also stored on the target
   * as ivClear.
   */
  private View ivClearView;
  private View ivPwdbkjView;
  private View btnLoginView;
  private View tvForgetpwdView;
  private View tvCodeLoginView;
  private View tvWxLoginView;

  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.editZh = Utils.findRequiredViewAsType(source, R.id.edit_zh, "field 'editZh'", EditText.class);
    // Clickable views take two steps: findRequiredView fetches an untyped View for the listener,
    // then castView checks its type and stores the typed reference on the target.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Every handler forwards to the single
    // target.onClick, which has to tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editZhpwd = Utils.findRequiredViewAsType(source, R.id.edit_zhpwd, "field 'editZhpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwdbkj, "field 'ivPwdbkj' and method 'onClick'");
    target.ivPwdbkj = Utils.castView(view, R.id.iv_pwdbkj, "field 'ivPwdbkj'", ImageView.class);
    ivPwdbkjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llZhlogin = Utils.findRequiredViewAsType(source, R.id.ll_zhlogin, "field 'llZhlogin'", LinearLayout.class);
    // Bound as a ViewStub; once the stub is inflated it leaves the hierarchy, so this field keeps
    // pointing at the stub and not at the inflated layout.
    target.viewstubPhonelogin = Utils.findRequiredViewAsType(source, R.id.viewstub_phonelogin, "field 'viewstubPhonelogin'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onClick'");
    target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
    tvForgetpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'tvCodeLogin' and method 'onClick'");
    target.tvCodeLogin = Utils.castView(view, R.id.tv_code_login, "field 'tvCodeLogin'", TextView.class);
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wxlogin, "field 'tvWxLogin' and method 'onClick'");
    target.tvWxLogin = Utils.castView(view, R.id.tv_wxlogin, "field 'tvWxLogin'", TextView.class);
    tvWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before super.unbind(), so the nulling below does not depend on what the base class
    // does with this.target.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.toolBar = null;
    target.editZh = null;
    target.ivClear = null;
    target.editZhpwd = null;
    target.ivPwdbkj = null;
    target.btnLogin = null;
    target.llZhlogin = null;
    target.viewstubPhonelogin = null;
    target.tvForgetpwd = null;
    target.tvCodeLogin = null;
    target.tvWxLogin = null;

    // Listeners are cleared before the fields are dropped, so the views no longer hold the
    // anonymous listeners, which capture target.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivPwdbkjView.setOnClickListener(null);
    ivPwdbkjView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetpwdView.setOnClickListener(null);
    tvForgetpwdView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    tvWxLoginView.setOnClickListener(null);
    tvWxLoginView = null;
  }
}
