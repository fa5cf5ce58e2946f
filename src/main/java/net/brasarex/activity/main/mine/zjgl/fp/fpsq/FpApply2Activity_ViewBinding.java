/*
 * Looks up every form view of the address activity and assigns it to the target's fields. Three of
 * them, tv_choosecity, ll_default and tv_ok, are wired to target.onClick, which switches on the
 * view id. unbind nulls every field and detaches those three listeners.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class FpApply2Activity_ViewBinding<T extends FpApply2Activity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The three clickable views are kept here so their listeners can still be removed after the
   * target's fields are nulled.
   */
  private View tvChoosecityView;

  private View llDefaultView;

  private View tvOkView;

  public FpApply2Activity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGl = Utils.findRequiredViewAsType(source, R.id.tv_gl, "field 'tvGl'", TextView.class);
    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_choosecity, "field 'tvChoosecity' and method 'onClick'");
    target.tvChoosecity = Utils.castView(view, R.id.tv_choosecity, "field 'tvChoosecity'", TextView.class);
    tvChoosecityView = view;
    // Butterknife's debouncing listener suppresses a click that arrives right after another, which
    // helps keep a quick double tap on tv_ok from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editAddr = Utils.findRequiredViewAsType(source, R.id.edit_addr, "field 'editAddr'", EditText.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editDianhua = Utils.findRequiredViewAsType(source, R.id.edit_dianhua, "field 'editDianhua'", EditText.class);
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'editEmail'", EditText.class);
    // The activity swaps this icon's background when ll_default is clicked.
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_default, "field 'llDefault' and method 'onClick'");
    target.llDefault = Utils.castView(view, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
    llDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so the fields below are cleared on
    // that instance.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvGl = null;
    target.tvChoosecity = null;
    target.editAddr = null;
    target.editPeople = null;
    target.editPhone = null;
    target.editDianhua = null;
    target.editEmail = null;
    target.ivFlag = null;
    target.llDefault = null;
    target.tvOk = null;

    // Detaching each listener removes the reference it holds to the captured target.
    tvChoosecityView.setOnClickListener(null);
    tvChoosecityView = null;
    llDefaultView.setOnClickListener(null);
    llDefaultView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
