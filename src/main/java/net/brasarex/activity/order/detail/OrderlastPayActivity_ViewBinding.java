/*
 * Binds an order payment screen's layout into fields of its activity and sends taps on four views
 * to the activity's onClick. The constructor runs super first, then looks up each view by id in
 * source and stores it on target. It also keeps the four clickable views in this binding's own
 * fields. unbind is meant to run once after construction: it nulls every field the constructor
 * filled and removes the four click listeners, so nothing here keeps the activity or its views
 * reachable.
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

public class OrderlastPayActivity_ViewBinding<T extends OrderlastPayActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each of these four fields holds one clickable view only so that unbind can later remove that
   * view's click listener.
   */
  private View view2131296555;

  private View view2131297165;

  private View view2131297136;

  private View view2131297736;

  public OrderlastPayActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Reused for each view that needs both a field and a listener, so the one lookup can be cast,
    // stored and wired.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view
    // has another type, so the layout and the field types must match.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTaskname = Utils.findRequiredViewAsType(source, R.id.tv_taskname, "field 'tvTaskname'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPlatform = Utils.findRequiredViewAsType(source, R.id.iv_platform, "field 'ivPlatform'", ImageView.class);
    target.tvYe = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tvYe'", TextView.class);
    target.ivBYe = Utils.findRequiredViewAsType(source, R.id.iv_b_ye, "field 'ivBYe'", ImageView.class);
    target.ivLeftYe = Utils.findRequiredViewAsType(source, R.id.iv_left_ye, "field 'ivLeftYe'", ImageView.class);
    target.ivRightYe = Utils.findRequiredViewAsType(source, R.id.iv_right_ye, "field 'ivRightYe'", ImageView.class);
    // Fetched untyped first because the same view is both cast into a field and given a listener;
    // the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.fl_ye, "field 'flYe' and method 'onClick'");
    target.flYe = Utils.castView(view, R.id.fl_ye, "field 'flYe'", FrameLayout.class);
    view2131296555 = view;
    // ButterKnife's debouncing listener drops further taps, from any debounced view, until a task
    // it posts to the main thread enables clicks again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity must tell the views apart by
        // the id of v.
        target.onClick(v);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.tvHasneed = Utils.findRequiredViewAsType(source, R.id.tv_hasneed, "field 'tvHasneed'", TextView.class);
    target.ivZfbcheck = Utils.findRequiredViewAsType(source, R.id.iv_zfbcheck, "field 'ivZfbcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onClick'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivWxcheck = Utils.findRequiredViewAsType(source, R.id.iv_wxcheck, "field 'ivWxcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    view2131297136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivYbcheck = Utils.findRequiredViewAsType(source, R.id.iv_ybcheck, "field 'ivYbcheck'", ImageView.class);
    // ll_yb gets a field but no listener, unlike ll_zfb and ll_wx.
    target.llYb = Utils.findRequiredViewAsType(source, R.id.ll_yb, "field 'llYb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    target.llZfways = Utils.findRequiredViewAsType(source, R.id.ll_zfways, "field 'llZfways'", LinearLayout.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvYinfu = Utils.findRequiredViewAsType(source, R.id.tv_yinfu, "field 'tvYinfu'", TextView.class);
    target.tvChooseway = Utils.findRequiredViewAsType(source, R.id.tv_chooseway, "field 'tvChooseway'", TextView.class);
    target.llChooseway = Utils.findRequiredViewAsType(source, R.id.ll_chooseway, "field 'llChooseway'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the nulling below works on the target this binding filled,
    // whatever the base class does with its own reference.
    T target = this.target;

    super.unbind();
    // Nulls exactly the fields set in the constructor; any view field added there must also be
    // cleared here.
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

    // Each anonymous listener holds target, so it is detached here. unbind must not run twice,
    // because these fields are null afterwards and the calls would throw.
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
    view2131297136.setOnClickListener(null);
    view2131297136 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
  }
}
