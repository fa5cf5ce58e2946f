/*
 * This is the ButterKnife view binding for step 1. The constructor finds each required view by id,
 * stores it in the activity's package-private fields, and attaches debounced click listeners to
 * tv_getcode, tv_next, iv_clear and iv_clear2, all of which forward to the activity's onClick.
 * unbind reverses this by nulling the activity's fields and then detaching each listener, using
 * the views it kept in its own four fields.
 */
package net.brasarex.activity.user.pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class SettingNewPwdStep1Activity_ViewBinding<T extends SettingNewPwdStep1Activity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The clickable views are kept here so unbind can still remove their listeners after it has
   * nulled the activity's fields.
   */
  private View tvGetcodeClickView;

  private View tvNextClickView;

  private View ivClearClickView;

  private View ivClear2ClickView;

  public SettingNewPwdStep1Activity_ViewBinding(final T target, View source) {
    super(target, source);

    // If the id is missing or the view has the wrong type, ButterKnife throws. The quoted text
    // only names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeClickView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled. That matters for tv_next, which starts code validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onClick'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
    ivClear2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llZhlogin is bound as a field only and gets no click listener.
    target.llZhlogin = Utils.findRequiredViewAsType(source, R.id.ll_zhlogin, "field 'llZhlogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so it stays usable whatever the
    // base class clears.
    SettingNewPwdStep1Activity target = (SettingNewPwdStep1Activity) this.target;
    super.unbind();

    target.tvTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvGetcode = null;
    target.llCode = null;
    target.tvNext = null;
    target.ivClear = null;
    target.ivClear2 = null;
    target.llZhlogin = null;

    // Each listener is detached and the stored view is released, so the views no longer hold the
    // anonymous listeners that capture the activity.
    tvGetcodeClickView.setOnClickListener(null);
    tvGetcodeClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
    ivClearClickView.setOnClickListener(null);
    ivClearClickView = null;
    ivClear2ClickView.setOnClickListener(null);
    ivClear2ClickView = null;
  }
}
