/*
 * Connects AlipayTuikuanActivity's view fields to its layout for ButterKnife. The constructor
 * looks up each view by id, casts it to the field's type, and routes tv_ok clicks through a
 * DebouncingOnClickListener to the activity's onClick. unbind nulls the same fields and detaches
 * that listener.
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

public class AlipayTuikuanActivity_ViewBinding<T extends AlipayTuikuanActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept so unbind can remove the click listener after the target's fields are cleared.
   */
  private View tvOkView;

  public AlipayTuikuanActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain each of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAlipayno = Utils.findRequiredViewAsType(source, R.id.tv_alipayno, "field 'tvAlipayno'", TextView.class);
    target.tvCantkmoney = Utils.findRequiredViewAsType(source, R.id.tv_cantkmoney, "field 'tvCantkmoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.tvDaozhangjine = Utils.findRequiredViewAsType(source, R.id.tv_daozhangjine, "field 'tvDaozhangjine'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // DebouncingOnClickListener ignores further clicks until the current click's posted reset
    // runs, which limits double taps reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", ServicePhoneTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();
    target.tvTitle = null;
    target.tvAlipayno = null;
    target.tvCantkmoney = null;
    target.tvMoney = null;
    target.tvShouxufei = null;
    target.tvDaozhangjine = null;
    target.tvOk = null;
    target.tvNotify = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
