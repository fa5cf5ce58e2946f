/*
 * Connects OrderDetailShareBuyActivity's view fields to the inflated layout and routes clicks back
 * to the activity. The constructor looks up each view by id in the source view, casts it to the
 * field's type and stores it on the target. For the eight views tied to onClick, it also keeps the
 * view in its own field and installs a listener that forwards the click to target.onClick. unbind
 * reverses both steps, nulling the target's fields and removing each stored listener, so it may
 * only run after the constructor has completed.
 */
package net.brasarex.activity.order.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class OrderDetailShareBuyActivity_ViewBinding<T extends OrderDetailShareBuyActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the listener from each clickable view. The names follow
   * the view ids.
   */
  private View advendClickView;
  private View xgfxClickView;
  private View wtgdelClickView;
  private View delayorderClickView;
  private View buyerinfoClickView;
  private View taskcheckClickView;
  private View enddelClickView;
  private View endbuyerinfoClickView;

  /**
   * super runs first, then the lookups. If a required view is missing from source, binding stops
   * with an exception that quotes the description string.
   */
  public OrderDetailShareBuyActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names both the field and onClick because this one view serves both roles. It
    // appears in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_tv_advend, "field 'tvTvAdvend' and method 'onClick'");
    // castView checks the view already found against TextView. If the layout uses another type, it
    // fails with a described error of the same kind.
    target.tvTvAdvend = Utils.castView(view, R.id.tv_tv_advend, "field 'tvTvAdvend'", TextView.class);
    advendClickView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap does not start two early-end dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The layout must declare tv_sharewords, and edit_detail below, as EditText or a subclass of
    // it, or the typed lookup fails.
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", EditText.class);
    target.tvDetitle = Utils.findRequiredViewAsType(source, R.id.tv_detitle, "field 'tvDetitle'", TextView.class);
    target.editDetail = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'editDetail'", EditText.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_checkInfo, "field 'tvCheckInfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvOrderinfo = Utils.findRequiredViewAsType(source, R.id.tv_orderinfo, "field 'tvOrderinfo'", TextView.class);
    target.llOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'llOrderinfo'", LinearLayout.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    // Fetched without a type because the field is a plain View, so any widget type is accepted for
    // this id. The same holds for view_bottom.
    target.viewRenling = Utils.findRequiredView(source, R.id.view_renling, "field 'viewRenling'");
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.llRenling = Utils.findRequiredViewAsType(source, R.id.ll_renling, "field 'llRenling'", LinearLayout.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.llShopname = Utils.findRequiredViewAsType(source, R.id.ll_shopname, "field 'llShopname'", LinearLayout.class);
    target.tvContactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tvContactphone'", TextView.class);
    target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
    target.tvShopzz = Utils.findRequiredViewAsType(source, R.id.tv_shopzz, "field 'tvShopzz'", TextView.class);
    target.llShopzz = Utils.findRequiredViewAsType(source, R.id.ll_shopzz, "field 'llShopzz'", LinearLayout.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.llOrderno = Utils.findRequiredViewAsType(source, R.id.ll_orderno, "field 'llOrderno'", LinearLayout.class);
    target.tvOrderje = Utils.findRequiredViewAsType(source, R.id.tv_orderje, "field 'tvOrderje'", TextView.class);
    target.llOrderje = Utils.findRequiredViewAsType(source, R.id.ll_orderje, "field 'llOrderje'", LinearLayout.class);
    target.tvReasons = Utils.findRequiredViewAsType(source, R.id.tv_reasons, "field 'tvReasons'", TextView.class);
    target.llWtgreasons = Utils.findRequiredViewAsType(source, R.id.ll_wtgreasons, "field 'llWtgreasons'", LinearLayout.class);
    target.llReasons = Utils.findRequiredViewAsType(source, R.id.ll_reasons, "field 'llReasons'", LinearLayout.class);
    target.llOrderinfonoje = Utils.findRequiredViewAsType(source, R.id.ll_orderinfonoje, "field 'llOrderinfonoje'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // The effect-analysis icon must be an ImageView in the layout.
    view = Utils.findRequiredView(source, R.id.iv_xgfx, "field 'ivXgfx' and method 'onClick'");
    target.ivXgfx = Utils.castView(view, R.id.iv_xgfx, "field 'ivXgfx'", ImageView.class);
    xgfxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the delete button in the not-passed panel; onClick treats it the same as tv_enddel.
    view = Utils.findRequiredView(source, R.id.tv_wtgdel, "field 'tvWtgdel' and method 'onClick'");
    target.tvWtgdel = Utils.castView(view, R.id.tv_wtgdel, "field 'tvWtgdel'", TextView.class);
    wtgdelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Has no listener; the activity only changes its visibility, for audit status 3.
    target.llWtg = Utils.findRequiredViewAsType(source, R.id.ll_wtg, "field 'llWtg'", LinearLayout.class);
    // A tap on this view opens the delay dialog through onClick.
    view = Utils.findRequiredView(source, R.id.tv_delayorder, "field 'tvDelayorder' and method 'onClick'");
    target.tvDelayorder = Utils.castView(view, R.id.tv_delayorder, "field 'tvDelayorder'", TextView.class);
    delayorderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_buyerinfo and tv_endbuyerinfo each get their own listener but reach the same onClick
    // case.
    view = Utils.findRequiredView(source, R.id.tv_buyerinfo, "field 'tvBuyerinfo' and method 'onClick'");
    target.tvBuyerinfo = Utils.castView(view, R.id.tv_buyerinfo, "field 'tvBuyerinfo'", TextView.class);
    buyerinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A tap opens the task-check list for the order, keyed by orderId.
    view = Utils.findRequiredView(source, R.id.tv_taskcheck, "field 'tvTaskcheck' and method 'onClick'");
    target.tvTaskcheck = Utils.castView(view, R.id.tv_taskcheck, "field 'tvTaskcheck'", TextView.class);
    taskcheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Has no listener; the activity shows it only for order status 2.
    target.llIng = Utils.findRequiredViewAsType(source, R.id.ll_ing, "field 'llIng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_enddel, "field 'tvEnddel' and method 'onClick'");
    target.tvEnddel = Utils.castView(view, R.id.tv_enddel, "field 'tvEnddel'", TextView.class);
    enddelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the buyer button in the ended panel, which the activity shows for order statuses 4
    // and 5.
    view = Utils.findRequiredView(source, R.id.tv_endbuyerinfo, "field 'tvEndbuyerinfo' and method 'onClick'");
    target.tvEndbuyerinfo = Utils.castView(view, R.id.tv_endbuyerinfo, "field 'tvEndbuyerinfo'", TextView.class);
    endbuyerinfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHasend = Utils.findRequiredViewAsType(source, R.id.ll_hasend, "field 'llHasend'", LinearLayout.class);
  }

  /**
   * Must be called at most once. A second call finds the click fields already null and fails on
   * setOnClickListener.
   */
  @Override
  public void unbind() {
    // The target is cast and held locally before super.unbind runs, so its fields can still be
    // cleared afterwards.
    OrderDetailShareBuyActivity target = (OrderDetailShareBuyActivity) this.target;
    super.unbind();

    // After this point, initStatus or onClick touching any of these fields would throw
    // NullPointerException.
    target.tvTitle = null;
    target.tvTvAdvend = null;
    target.tvStatus = null;
    target.tvSharewords = null;
    target.tvDetitle = null;
    target.editDetail = null;
    target.llDetail = null;
    target.tvCheckInfo = null;
    target.llRequirement = null;
    target.tvOrderinfo = null;
    target.llOrderinfo = null;
    target.tvStarttime = null;
    target.llStarttime = null;
    target.tvEndtime = null;
    target.llEndtime = null;
    target.viewRenling = null;
    target.tvSales = null;
    target.llRenling = null;
    target.tvShopname = null;
    target.llShopname = null;
    target.tvContactphone = null;
    target.llContactphone = null;
    target.tvShopzz = null;
    target.llShopzz = null;
    target.tvOrderno = null;
    target.llOrderno = null;
    target.tvOrderje = null;
    target.llOrderje = null;
    target.tvReasons = null;
    target.llWtgreasons = null;
    target.llReasons = null;
    target.llOrderinfonoje = null;
    target.viewBottom = null;
    target.ivXgfx = null;
    target.tvWtgdel = null;
    target.llWtg = null;
    target.tvDelayorder = null;
    target.tvBuyerinfo = null;
    target.tvTaskcheck = null;
    target.llIng = null;
    target.tvEnddel = null;
    target.tvEndbuyerinfo = null;
    target.llHasend = null;

    // Each stored view loses its listener, which holds the target, and then the reference to the
    // view is dropped.
    advendClickView.setOnClickListener(null);
    advendClickView = null;
    xgfxClickView.setOnClickListener(null);
    xgfxClickView = null;
    wtgdelClickView.setOnClickListener(null);
    wtgdelClickView = null;
    delayorderClickView.setOnClickListener(null);
    delayorderClickView = null;
    buyerinfoClickView.setOnClickListener(null);
    buyerinfoClickView = null;
    taskcheckClickView.setOnClickListener(null);
    taskcheckClickView = null;
    enddelClickView.setOnClickListener(null);
    enddelClickView = null;
    endbuyerinfoClickView.setOnClickListener(null);
    endbuyerinfoClickView = null;
  }
}
