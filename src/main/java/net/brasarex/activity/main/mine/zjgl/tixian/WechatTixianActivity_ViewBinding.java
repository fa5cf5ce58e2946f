/*
 * Wires the activity's view fields to layout views by id and routes taps on tv_ok to the
 * activity's onClick through a debouncing listener. unbind clears those fields and removes the
 * listener.
 */
package net.brasarex.activity.main.mine.zjgl.tixian;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class WechatTixianActivity_ViewBinding<T extends WechatTixianActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View tvOkView;

  public WechatTixianActivity_ViewBinding(final T target, View source) {
    super(target, source);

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
    // DebouncingOnClickListener drops taps that come too close together before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {

      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });

    target.llXstips = Utils.findRequiredViewAsType(source, R.id.ll_xstips, "field 'llXstips'", LinearLayout.class);
    target.llSytips = Utils.findRequiredViewAsType(source, R.id.ll_sytips, "field 'llSytips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local before the base unbind runs, so the fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.tvAlipayno = null;
    target.tvCantkmoney = null;
    target.tvMoney = null;
    target.tvShouxufei = null;
    target.tvDaozhangjine = null;
    target.tvOk = null;
    target.llXstips = null;
    target.llSytips = null;

    // Detaching the listener stops it from holding a reference to the activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
