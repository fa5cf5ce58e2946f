/*
 * Connects the bank-card refund screen's view fields to the views in its layout, and routes taps
 * on the confirm button to the activity's onClick. The constructor first lets the superclass bind
 * its own views. It then looks up each required view by id and casts it to the field's type.
 * unbind undoes this in reverse: the superclass clears its part, then every field here is nulled
 * and the button's listener is removed.
 */
package net.brasarex.activity.main.mine.zjgl.tuikuan;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.framwork.widget.ServicePhoneTextView;

public class BankCardTuikuanActivity_ViewBinding<T extends BankCardTuikuanActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener after the target's tvOk field has already
   * been nulled.
   */
  private View tvOkView;

  public BankCardTuikuanActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBankcard = Utils.findRequiredViewAsType(source, R.id.tv_bankcard, "field 'tvBankcard'", TextView.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvBankbranch = Utils.findRequiredViewAsType(source, R.id.tv_bankbranch, "field 'tvBankbranch'", TextView.class);
    target.tvBankaddress = Utils.findRequiredViewAsType(source, R.id.tv_bankaddress, "field 'tvBankaddress'", TextView.class);
    target.tvCantkmoney = Utils.findRequiredViewAsType(source, R.id.tv_cantkmoney, "field 'tvCantkmoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.tvDaozhangjine = Utils.findRequiredViewAsType(source, R.id.tv_daozhangjine, "field 'tvDaozhangjine'", TextView.class);
    // Looked up and cast in two steps because the same view is both stored in tvOk and given the
    // listener. The description string only appears in the error raised when the id is missing
    // from the layout.
    View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener ignores a tap that arrives while the previous tap is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", ServicePhoneTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so the fields can still be cleared
    // afterwards whatever the superclass does with its own reference.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvBankcard = null;
    target.tvBankname = null;
    target.tvBankbranch = null;
    target.tvBankaddress = null;
    target.tvCantkmoney = null;
    target.tvMoney = null;
    target.tvShouxufei = null;
    target.tvDaozhangjine = null;
    target.tvOk = null;
    target.tvNotify = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
