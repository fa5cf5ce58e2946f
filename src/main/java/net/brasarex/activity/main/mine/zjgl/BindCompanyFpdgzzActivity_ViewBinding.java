/*
 * Binding for BindCompanyFpdgzzActivity. The constructor looks up each view in source by id, casts
 * it to the field's type and assigns it to the matching field on target. Clicks on tv_bankname,
 * tv_getcode and tv_ok are routed through DebouncingOnClickListener to target.onClick. Those three
 * clickable views are kept in fields so unbind can detach their listeners, and unbind nulls every
 * field the constructor set.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class BindCompanyFpdgzzActivity_ViewBinding<T extends BindCompanyFpdgzzActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Clickable views kept only so unbind can remove their listeners; the names stand as they are.
   */
  private View view2131297448;

  private View view2131297588;

  private View view2131297736;

  /**
   * A missing id makes the Utils lookup fail, with the quoted field description in its message.
   */
  public BindCompanyFpdgzzActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname' and method 'onClick'");
    target.tvBankname = Utils.castView(view, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    view2131297448 = view;
    // The debouncing listener filters rapid repeated taps before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", EditText.class);
    target.tvSwdjh = Utils.findRequiredViewAsType(source, R.id.tv_swdjh, "field 'tvSwdjh'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
    target.tvHasbindphone = Utils.findRequiredViewAsType(source, R.id.tv_hasbindphone, "field 'tvHasbindphone'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onClick'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    view2131297588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSytips = Utils.findRequiredViewAsType(source, R.id.ll_sytips, "field 'llSytips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), and that local copy is used for the
    // clearing below.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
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

    // Removing each listener lets go of the anonymous listener, which holds target.
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
    view2131297588.setOnClickListener(null);
    view2131297588 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
  }
}
