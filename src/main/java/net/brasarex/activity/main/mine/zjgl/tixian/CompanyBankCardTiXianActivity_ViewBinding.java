/*
 * Binds the withdrawal screen's labels, amount input, confirm button and service-phone view onto
 * CompanyBankCardTiXianActivity, after the base binding has done its own work, and sends confirm
 * taps to onClick. unbind lets the base clear first, then nulls these fields and removes the
 * confirm listener.
 */
package net.brasarex.activity.main.mine.zjgl.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.ServicePhoneTextView;

public class CompanyBankCardTiXianActivity_ViewBinding<T extends CompanyBankCardTiXianActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener.
   */
  private View viewTvOk;

  public CompanyBankCardTiXianActivity_ViewBinding(final T target, View source) {
    // The base constructor runs first, so its bindings are in place before these.
    super(target, source);

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    target.tvCardno = Utils.findRequiredViewAsType(source, R.id.tv_cardno, "field 'tvCardno'", TextView.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvCantkmoney = Utils.findRequiredViewAsType(source, R.id.tv_cantkmoney, "field 'tvCantkmoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.tvDaozhangjine = Utils.findRequiredViewAsType(source, R.id.tv_daozhangjine, "field 'tvDaozhangjine'", TextView.class);
    // Only tv_ok gets a listener. Taps are debounced before reaching onClick, which acts only on
    // tv_ok.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", ServicePhoneTextView.class);
  }

  @Override
  public void unbind() {
    // target is saved locally before super.unbind runs, so the fields below can still be nulled
    // whatever the base does with its own reference.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvBankcard = null;
    target.tvCardno = null;
    target.tvBankname = null;
    target.tvCantkmoney = null;
    target.tvMoney = null;
    target.tvShouxufei = null;
    target.tvDaozhangjine = null;
    target.tvOk = null;
    target.tvNotify = null;

    // Removing the listener stops the button from holding the anonymous class that references the
    // activity.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
