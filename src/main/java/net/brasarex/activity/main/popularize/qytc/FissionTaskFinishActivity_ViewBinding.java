/*
 * Connects the activity's view fields to the layout. The constructor looks up each id in source
 * and assigns the result into the target's package-visible fields, failing when a view is missing
 * or has the wrong type. Three of the views, iv_see_effect, tv_see_effect and btn_download, also
 * get debounced click listeners that forward to onViewClicked, and they are kept in fields so
 * unbind can detach those listeners. unbind clears every reference and can succeed only once.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

/**
 * Bounded by FissionTaskFinishActivity so that subclasses of the activity can reuse these
 * bindings.
 */
public class FissionTaskFinishActivity_ViewBinding<T extends FissionTaskFinishActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * This and the next two fields hold the views that carry listeners, so unbind can remove the
   * listeners after the target's own fields are cleared.
   */
  private View viewIvSeeEffect;

  private View viewBtnDownload;

  private View viewTvSeeEffect;

  /**
   * Must be constructed on the main thread, since it touches views and sets listeners.
   */
  @UiThread
  public FissionTaskFinishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view is not of the requested class.
    // The quoted field name is used in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.tvPreCount = Utils.findRequiredViewAsType(source, R.id.tv_pre_count, "field 'tvPreCount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPreReadCount = Utils.findRequiredViewAsType(source, R.id.tv_pre_read_count, "field 'tvPreReadCount'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderAmt = Utils.findRequiredViewAsType(source, R.id.tv_order_amt, "field 'tvOrderAmt'", TextView.class);
    target.tvPayAlready = Utils.findRequiredViewAsType(source, R.id.tv_pay_already, "field 'tvPayAlready'", TextView.class);
    target.tvPayBack = Utils.findRequiredViewAsType(source, R.id.tv_pay_back, "field 'tvPayBack'", TextView.class);
    target.tvSystemFrozen = Utils.findRequiredViewAsType(source, R.id.tv_system_frozen, "field 'tvSystemFrozen'", TextView.class);
    target.tvReleaseAgain = Utils.findRequiredViewAsType(source, R.id.tv_release_again, "field 'tvReleaseAgain'", TextView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    // Lookup and cast are split so the raw view can be kept for unbind as well as cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.iv_see_effect, "field 'ivSeeEffect' and method 'onViewClicked'");
    target.ivSeeEffect = Utils.castView(view, R.id.iv_see_effect, "field 'ivSeeEffect'", ImageView.class);
    viewIvSeeEffect = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llStateOpr = Utils.findRequiredViewAsType(source, R.id.ll_state_opr, "field 'llStateOpr'", LinearLayout.class);
    target.tvFinishBefore = Utils.findRequiredViewAsType(source, R.id.tv_finish_before, "field 'tvFinishBefore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_effect, "field 'tvSeeEffect' and method 'onViewClicked'");
    target.tvSeeEffect = Utils.castView(view, R.id.tv_see_effect, "field 'tvSeeEffect'", TextView.class);
    viewTvSeeEffect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaoguangCount = Utils.findRequiredViewAsType(source, R.id.tv_baoguang_count, "field 'tvBaoguangCount'", TextView.class);
    target.tvFinishBaoguang = Utils.findRequiredViewAsType(source, R.id.tv_finish_baoguang, "field 'tvFinishBaoguang'", TextView.class);
    target.tvClickState = Utils.findRequiredViewAsType(source, R.id.tv_click_state, "field 'tvClickState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", TextView.class);
    viewBtnDownload = view;
    // The download button passes through the same onViewClicked as the two effect views; the
    // switch there tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNeibuState = Utils.findRequiredViewAsType(source, R.id.tv_neibu_state, "field 'tvNeibuState'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.toolBar = null;
    target.tvStatus = null;
    target.tvLink = null;
    target.tvOrderInfo = null;
    target.tvPreCount = null;
    target.tvCount = null;
    target.tvPreReadCount = null;
    target.tvReadCount = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvContactPhone = null;
    target.tvOrderNo = null;
    target.tvOrderAmt = null;
    target.tvPayAlready = null;
    target.tvPayBack = null;
    target.tvSystemFrozen = null;
    target.tvReleaseAgain = null;
    target.llMain = null;
    target.ivSeeEffect = null;
    target.llStateOpr = null;
    target.tvFinishBefore = null;
    target.tvSeeEffect = null;
    target.tvBaoguangCount = null;
    target.tvFinishBaoguang = null;
    target.tvClickState = null;
    target.btnDownload = null;
    target.tvNeibuState = null;

    // Clearing the listeners drops the anonymous classes' references to target, so the views no
    // longer hold on to the activity.
    viewIvSeeEffect.setOnClickListener(null);
    viewIvSeeEffect = null;
    viewTvSeeEffect.setOnClickListener(null);
    viewTvSeeEffect = null;
    viewBtnDownload.setOnClickListener(null);
    viewBtnDownload = null;
  }
}
