/*
 * Connects TixianBindActivity to its layout. It finds each required view by id, casts it into the
 * activity's matching field, and sends clicks on the three account rows to the activity's onClick
 * through a debouncing listener. The three row views are also kept in this object so that unbind
 * can detach their listeners. unbind runs the base unbind and then nulls every field it set, so
 * the activity must not use those views after unbinding.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class TixianBindActivity_ViewBinding<T extends TixianBindActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the click listeners it set on these rows.
   */
  private View zfbClickView;
  private View ylkClickView;
  private View wxClickView;

  @UiThread
  public TixianBindActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_details1, "field 'tvDetails1'", TextView.class);
    // The row is looked up once and used both for the llZfb field and for its click listener.
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onClick'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    zfbClickView = view;
    // The debouncing listener drops taps that follow too closely, so a quick double tap opens one
    // bind page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivYlk = Utils.findRequiredViewAsType(source, R.id.iv_ylk, "field 'ivYlk'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_details3, "field 'tvDetails3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ylk, "field 'llYlk' and method 'onClick'");
    target.llYlk = Utils.castView(view, R.id.ll_ylk, "field 'llYlk'", LinearLayout.class);
    ylkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_details2, "field 'tvDetails2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the base unbind, and the clearing below goes through
    // that copy.
    T target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.toolBar = null;
    target.ivZfb = null;
    target.tvTitle1 = null;
    target.tvDetails1 = null;
    target.llZfb = null;
    target.ivYlk = null;
    target.tvTitle3 = null;
    target.tvDetails3 = null;
    target.llYlk = null;
    target.ivWx = null;
    target.tvTitle2 = null;
    target.tvDetails2 = null;
    target.llWx = null;

    // Removing the listeners drops their reference to the target activity along with the stored
    // row views.
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    ylkClickView.setOnClickListener(null);
    ylkClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
  }
}
