package net.brasarex.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import net.brasarex.R;
import net.brasarex.ui.ScrollViewCustom;
import net.brasarex.ui.VpSwipeRefreshLayout;

/**
 * Binds NewFirstFragment's views from fragment_first; the six click ids go to target.onClick.
 */
public class NewFirstFragment_ViewBinding<T extends NewFirstFragment> implements Unbinder {
  protected T target;

  private View[] clickViews;

  public NewFirstFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_point = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'll_point'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvYuji = Utils.findRequiredViewAsType(source, R.id.tv_yuji, "field 'tvYuji'", TextView.class);
    target.svc = Utils.findRequiredViewAsType(source, R.id.svc, "field 'svc'", ScrollViewCustom.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.tvmessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvmessage'", TextView.class);
    target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mRefreshListView'", VpSwipeRefreshLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    target.ll_outTask = Utils.findRequiredViewAsType(source, R.id.ll_out_task, "field 'll_outTask'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", FrameLayout.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llInvite = Utils.findRequiredViewAsType(source, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    target.llKszq = Utils.findRequiredViewAsType(source, R.id.ll_kszq, "field 'llKszq'", LinearLayout.class);
    target.tv_moretask = Utils.findRequiredViewAsType(source, R.id.tv_moretask, "field 'tv_moretask'", TextView.class);
    target.tv_moregoods = Utils.findRequiredViewAsType(source, R.id.tv_moregoods, "field 'tv_moregoods'", TextView.class);

    clickViews = new View[] { target.llMessage, target.tv_moretask, target.tv_moregoods, target.llTask, target.llInvite, target.llKszq };
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    target.banner = null;
    target.ll_point = null;
    target.llItem = null;
    target.tvHistory = null;
    target.tvYue = null;
    target.tvYuji = null;
    target.svc = null;
    target.llBanner = null;
    target.iv_message = null;
    target.tvmessage = null;
    target.mRefreshListView = null;
    target.llList = null;
    target.ll_outTask = null;
    target.llMessage = null;
    target.llTask = null;
    target.llInvite = null;
    target.llKszq = null;
    target.tv_moretask = null;
    target.tv_moregoods = null;

    this.target = null;
  }
}
