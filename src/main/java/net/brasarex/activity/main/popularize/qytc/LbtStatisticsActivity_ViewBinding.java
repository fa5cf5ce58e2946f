/*
 * Binds the views of this screen's layout into the matching fields of an LbtStatisticsActivity and
 * routes clicks on the back icon, the right title text and tv_all_zhuanfa to the activity's single
 * onClick(View). The constructor runs the base binding first and then looks up each view by id.
 * unbind() clears the target's fields and detaches the three click listeners, so the views stop
 * holding the listeners that capture the activity.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class LbtStatisticsActivity_ViewBinding<T extends LbtStatisticsActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept only so unbind() can remove the click listener; the target's own ivBack field is cleared
   * separately.
   */
  private View ivBackView;

  private View tvRightView;

  private View tvAllZhuanfaView;

  public LbtStatisticsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView checks the view's
    // type; the quoted text names the field and method in that error message.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps call target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'"), R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvFinishShare = Utils.findRequiredViewAsType(source, R.id.tv_finish_share, "field 'tvFinishShare'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvFinishRead = Utils.findRequiredViewAsType(source, R.id.tv_finish_read, "field 'tvFinishRead'", TextView.class);
    target.tvAllZhuanfa = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_all_zhuanfa, "field 'tvAllZhuanfa' and method 'onClick'"), R.id.tv_all_zhuanfa, "field 'tvAllZhuanfa'", TextView.class);
    tvAllZhuanfaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields below can still be cleared whatever
    // the base does with its own reference.
    T target = this.target;
    super.unbind();

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mRecyclerView = null;
    target.tvShare = null;
    target.tvFinishShare = null;
    target.tvRead = null;
    target.tvFinishRead = null;
    target.tvAllZhuanfa = null;

    // Removing each listener breaks the view-to-listener-to-activity reference chain; the view
    // fields are nulled after their listeners are cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAllZhuanfaView.setOnClickListener(null);
    tvAllZhuanfaView = null;
  }
}
