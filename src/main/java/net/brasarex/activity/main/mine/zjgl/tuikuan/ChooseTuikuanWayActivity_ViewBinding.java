/*
 * Binds the channel-choice screen's fields to its layout views and routes taps on the three
 * channel rows to the activity's onClick. It implements Unbinder directly, so it keeps its own
 * target reference instead of relying on a base binding. The constructor looks up each required
 * view by id and casts it. unbind nulls every field, detaches the three row listeners and finally
 * drops the target. A second call to unbind fails fast, because target is already null.
 */
package net.brasarex.activity.main.mine.zjgl.tuikuan;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class ChooseTuikuanWayActivity_ViewBinding<T extends ChooseTuikuanWayActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. The null check in unbind relies on
   * this to detect a repeated call.
   */
  protected T target;

  /**
   * The row views are kept apart from the target's fields so their listeners can still be removed
   * after those fields are nulled.
   */
  private View llZfbView;

  private View llYlkView;

  private View llWxView;

  /**
   * Each row is fetched with findRequiredView and then cast, because the same view gets both a
   * field and a click listener. The local view variable is reused for all three rows.
   */
  public ChooseTuikuanWayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivZfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'ivZfb'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvDetails1 = Utils.findRequiredViewAsType(source, R.id.tv_details1, "field 'tvDetails1'", TextView.class);
    // The description names both the field and the method, and appears in the error raised when
    // the id is missing.
    View view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onClick'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    // Debounced so that a rapid double tap does not start the same refund screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivYlk = Utils.findRequiredViewAsType(source, R.id.iv_ylk, "field 'ivYlk'", ImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvDetails3 = Utils.findRequiredViewAsType(source, R.id.tv_details3, "field 'tvDetails3'", TextView.class);
    // The local is reused from the Alipay row; the Alipay view stays reachable through llZfbView.
    view = Utils.findRequiredView(source, R.id.ll_ylk, "field 'llYlk' and method 'onClick'");
    target.llYlk = Utils.castView(view, R.id.ll_ylk, "field 'llYlk'", LinearLayout.class);
    llYlkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvDetails2 = Utils.findRequiredViewAsType(source, R.id.tv_details2, "field 'tvDetails2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, which would otherwise fail later on the already-nulled row
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Each anonymous listener captures target, so removing them lets the activity be released.
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llYlkView.setOnClickListener(null);
    llYlkView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;

    // Cleared last, so the next unbind call hits the guard above.
    this.target = null;
  }
}
