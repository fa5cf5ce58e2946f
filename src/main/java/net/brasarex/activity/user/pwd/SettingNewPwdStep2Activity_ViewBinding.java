/*
 * This is the ButterKnife view binding for step 2. The constructor finds the title, both password
 * fields, both eye icons and the confirm button by id and stores them in the activity's fields. It
 * also attaches debounced click listeners to iv_kj1, iv_kj2 and tv_confirm that forward to
 * onClick. unbind nulls those fields and detaches the three listeners through the views it kept.
 */
package net.brasarex.activity.user.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class SettingNewPwdStep2Activity_ViewBinding<T extends SettingNewPwdStep2Activity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the listeners once the activity's own fields are null.
   */
  private View ivKj1ClickView;

  private View ivKj2ClickView;

  private View tvConfirmClickView;

  public SettingNewPwdStep2Activity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing view or one of the wrong type makes ButterKnife throw, and the quoted field name
    // appears in the message.
    target.editNewpwd = Utils.findRequiredViewAsType(source, R.id.edit_newpwd, "field 'editNewpwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_kj1, "field 'ivKj1' and method 'onClick'");
    target.ivKj1 = Utils.castView(view, R.id.iv_kj1, "field 'ivKj1'", ImageView.class);
    ivKj1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editZhpwd = Utils.findRequiredViewAsType(source, R.id.edit_zhpwd, "field 'editZhpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_kj2, "field 'ivKj2' and method 'onClick'");
    target.ivKj2 = Utils.castView(view, R.id.iv_kj2, "field 'ivKj2'", ImageView.class);
    ivKj2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmClickView = view;
    // Debouncing drops a second confirm tap that arrives before the first is handled, which would
    // otherwise call setPassword twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so it stays usable whatever the base
    // class clears.
    SettingNewPwdStep2Activity target = (SettingNewPwdStep2Activity) this.target;
    super.unbind();

    target.tvTitle = null;
    target.editNewpwd = null;
    target.ivKj1 = null;
    target.editZhpwd = null;
    target.ivKj2 = null;
    target.tvConfirm = null;

    // Removing each listener and the stored view leaves no reference from these views back to the
    // activity through the listeners.
    ivKj1ClickView.setOnClickListener(null);
    ivKj1ClickView = null;
    ivKj2ClickView.setOnClickListener(null);
    ivKj2ClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
