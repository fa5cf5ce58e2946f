/*
 * Links the views of activity_alipay_tixian to the activity's fields when constructed, looking
 * each up in the source view by id and type. The OK view also gets a DebouncingOnClickListener
 * that forwards taps to the activity's onClick. unbind clears every field it set and detaches that
 * listener, so both steps must stay in step when a view is added or removed.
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

public class AlipayTixianActivity_ViewBinding<T extends AlipayTixianActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View viewTvOk;

  public AlipayTixianActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAlipayno = Utils.findRequiredViewAsType(source, R.id.tv_alipayno, "field 'tvAlipayno'", TextView.class);
    target.tvCantkmoney = Utils.findRequiredViewAsType(source, R.id.tv_cantkmoney, "field 'tvCantkmoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.tvShouxufei = Utils.findRequiredViewAsType(source, R.id.tv_shouxufei, "field 'tvShouxufei'", TextView.class);
    target.tvGeshui = Utils.findRequiredViewAsType(source, R.id.tv_geshui, "field 'tvGeshui'", TextView.class);
    target.tvDaozhangjine = Utils.findRequiredViewAsType(source, R.id.tv_daozhangjine, "field 'tvDaozhangjine'", TextView.class);
    // One lookup serves both the tvOk field and the click listener.
    View view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSytips = Utils.findRequiredViewAsType(source, R.id.ll_sytips, "field 'llSytips'", LinearLayout.class);
    target.llXstips = Utils.findRequiredViewAsType(source, R.id.ll_xstips, "field 'llXstips'", LinearLayout.class);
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
    target.tvGeshui = null;
    target.tvDaozhangjine = null;
    target.tvOk = null;
    target.llSytips = null;
    target.llXstips = null;

    // Removing the listener drops the view's reference to the activity held by the anonymous
    // class.
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
