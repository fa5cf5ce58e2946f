/*
 * Connects MoneyMangeFragment's view fields to the views in its layout by id, and sends clicks on
 * the withdraw icon, account-detail text and red-exchange text to the fragment's onViewClicked.
 * The constructor does all lookups at once and throws if a required id is missing or has the wrong
 * type. unbind reverses it: it nulls the fragment's fields and detaches the click listeners, and
 * it can only run once per instance.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.ui.RedPeopleLineView;

public class MoneyMangeFragment_ViewBinding<T extends MoneyMangeFragment> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View withdrawView;

  private View accountDetailView;

  private View redExchangeView;

  public MoneyMangeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field description when the id is absent from
    // the layout or the view has a different type.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", RedPeopleLineView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_withdraw, "field 'ivWithdraw' and method 'onViewClicked'");
    target.ivWithdraw = Utils.castView(view, R.id.iv_withdraw, "field 'ivWithdraw'", ImageView.class);
    withdrawView = view;
    // A debouncing listener drops a repeated click that comes too soon after the last one, so a
    // double tap cannot start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_detail, "field 'tvAccountDetail' and method 'onViewClicked'");
    target.tvAccountDetail = Utils.castView(view, R.id.tv_account_detail, "field 'tvAccountDetail'", TextView.class);
    accountDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_red_exchange, "field 'tvRedExchange' and method 'onViewClicked'");
    target.tvRedExchange = Utils.castView(view, R.id.tv_red_exchange, "field 'tvRedExchange'", TextView.class);
    redExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.divideLineTop = Utils.findRequiredView(source, R.id.divide_line_top, "field 'divideLineTop'");
    target.divideLineMiddle = Utils.findRequiredView(source, R.id.divide_line_middle, "field 'divideLineMiddle'");
    target.divideLineBottom = Utils.findRequiredView(source, R.id.divide_line_bottom, "field 'divideLineBottom'");
    target.tvPreIncome = Utils.findRequiredViewAsType(source, R.id.tv_pre_income, "field 'tvPreIncome'", TextView.class);
    target.tvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'tvRedCount'", TextView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment's response callbacks test tvTotalIncome for null, so clearing these fields
    // stops late network results from writing to views that have been torn down.
    target.lineView = null;
    target.tvTotalIncome = null;
    target.ivWithdraw = null;
    target.tvAccountDetail = null;
    target.tvRedExchange = null;
    target.tvAccountType = null;
    target.llAccount = null;
    target.divideLineTop = null;
    target.divideLineMiddle = null;
    target.divideLineBottom = null;
    target.tvPreIncome = null;
    target.tvRedCount = null;
    target.tvCurrentBalance = null;
    target.ivType = null;

    // Removing the listeners stops the released views from keeping a reference to the fragment.
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    accountDetailView.setOnClickListener(null);
    accountDetailView = null;
    redExchangeView.setOnClickListener(null);
    redExchangeView = null;

    this.target = null;
  }
}
