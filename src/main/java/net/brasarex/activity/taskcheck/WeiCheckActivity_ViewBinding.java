/*
 * ButterKnife-style binding for the single-task review screen. The constructor looks up each view
 * by id in the source view and stores it in the activity's package-visible fields. The reject and
 * approve views also get click listeners that forward to the activity's onClick. unbind clears
 * every field, detaches both listeners and drops the stored views.
 */
package net.brasarex.activity.taskcheck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

public class WeiCheckActivity_ViewBinding<T extends WeiCheckActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listeners from these two views.
   */
  private View tvRejectView;
  private View tvOkView;

  public WeiCheckActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each required lookup raises an error if the id is missing or the view has a different type,
    // rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundCornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.llFenshu = Utils.findRequiredViewAsType(source, R.id.ll_fenshu, "field 'llFenshu'", LinearLayout.class);
    target.editTasklink = Utils.findRequiredViewAsType(source, R.id.edit_tasklink, "field 'editTasklink'", TextView.class);
    target.llTasklink = Utils.findRequiredViewAsType(source, R.id.ll_tasklink, "field 'llTasklink'", LinearLayout.class);
    // The reject view is looked up once and used both as the field value and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onClick'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    tvRejectView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    // Nulling the fields lets the screen's views be released once binding ends.
    target.tvTitle = null;
    target.tvAdd = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.ratingbar = null;
    target.llFenshu = null;
    target.editTasklink = null;
    target.llTasklink = null;
    target.tvReject = null;
    target.tvOk = null;
    target.llBottom = null;
    target.banner = null;

    // Listeners are removed before the stored views are dropped, because the views are needed to
    // reach them.
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
