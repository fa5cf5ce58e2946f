/*
 * Binds the views of an order payment screen to fields of an OrderPayActivity (or a subclass) and
 * sends taps on five of those views to the activity's single onClick method. The constructor runs
 * the base binding first, then looks up each view by id in the source view and casts it to its
 * expected widget type. The five clickable views are also kept in private fields, so unbind can
 * detach their listeners after it has nulled the target's fields. unbind depends on the
 * constructor having filled those five fields.
 */
package net.brasarex.activity.order.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * Generic on T, so one binding serves OrderPayActivity and its subclasses; unbind reads the bound
 * activity back from the base binding's target field.
 */
public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * This field and the four like it hold the clickable views found in the constructor, so unbind
   * can remove their listeners without going through the target's fields, which it has already set
   * to null.
   */
  private View flYeView;

  private View llZfbView;

  private View llWxView;

  private View tvOkView;

  private View tvRechargeView;

  public OrderPayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTaskname = Utils.findRequiredViewAsType(source, R.id.tv_taskname, "field 'tvTaskname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.ivBYe = Utils.findRequiredViewAsType(source, R.id.iv_b_ye, "field 'ivBYe'", ImageView.class);
    target.ivLeftYe = Utils.findRequiredViewAsType(source, R.id.iv_left_ye, "field 'ivLeftYe'", ImageView.class);
    target.ivRightYe = Utils.findRequiredViewAsType(source, R.id.iv_right_ye, "field 'ivRightYe'", ImageView.class);
    // Clickable views are first looked up untyped, so the same View can be cast into the field and
    // also receive the listener; the message names the method because the click binding needs this
    // id too.
    view = Utils.findRequiredView(source, R.id.fl_ye, "field 'flYe' and method 'onClick'");
    target.flYe = Utils.castView(view, R.id.fl_ye, "field 'flYe'", FrameLayout.class);
    flYeView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to the same target.onClick, so the View passed in is the only
        // thing that tells which one was tapped.
        target.onClick(p0);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.tvHasneed = Utils.findRequiredViewAsType(source, R.id.tv_hasneed, "field 'tvHasneed'", TextView.class);
    target.ivZfbcheck = Utils.findRequiredViewAsType(source, R.id.iv_zfbcheck, "field 'ivZfbcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onClick'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWxcheck = Utils.findRequiredViewAsType(source, R.id.iv_wxcheck, "field 'ivWxcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYbcheck = Utils.findRequiredViewAsType(source, R.id.iv_ybcheck, "field 'ivYbcheck'", ImageView.class);
    // llYb gets no listener, unlike llZfb and llWx, so taps on it never reach onClick through this
    // binding.
    target.llYb = Utils.findRequiredViewAsType(source, R.id.ll_yb, "field 'llYb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    target.llZfways = Utils.findRequiredViewAsType(source, R.id.ll_zfways, "field 'llZfways'", LinearLayout.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvYinfu = Utils.findRequiredViewAsType(source, R.id.tv_yinfu, "field 'tvYinfu'", TextView.class);
    target.tvChooseway = Utils.findRequiredViewAsType(source, R.id.tv_chooseway, "field 'tvChooseway'", TextView.class);
    target.llChooseway = Utils.findRequiredViewAsType(source, R.id.ll_chooseway, "field 'llChooseway'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onClick'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRecharege = Utils.findRequiredViewAsType(source, R.id.ll_recharege, "field 'llRecharege'", LinearLayout.class);
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tvTips3'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the fields below can still be
    // cleared even if the base binding drops its own reference.
    T target = this.target;
    super.unbind();

    // Nulling every bound field stops the activity from holding views of a layout it no longer
    // uses, and any later access fails at once with a NullPointerException.
    target.tvTitle = null;
    target.tvTaskname = null;
    target.tvTime = null;
    target.ivPlatform = null;
    target.tvYe = null;
    target.ivBYe = null;
    target.ivLeftYe = null;
    target.ivRightYe = null;
    target.flYe = null;
    target.llPwd = null;
    target.tvHasneed = null;
    target.ivZfbcheck = null;
    target.llZfb = null;
    target.ivWxcheck = null;
    target.llWx = null;
    target.ivYbcheck = null;
    target.llYb = null;
    target.tvOk = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.llZfways = null;
    target.tvOrderno = null;
    target.tvYinfu = null;
    target.tvChooseway = null;
    target.llChooseway = null;
    target.tvRecharge = null;
    target.llRecharege = null;
    target.tvTips3 = null;

    // Each anonymous listener captures target, so the listeners are removed from the stored views;
    // otherwise the view tree would keep the activity reachable.
    flYeView.setOnClickListener(null);
    flYeView = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
  }
}
