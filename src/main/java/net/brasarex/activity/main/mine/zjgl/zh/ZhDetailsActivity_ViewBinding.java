/*
 * Looks up each required view of the details screen by resource id, stores it in the matching
 * field of the activity, and gives seven of them a debounced click listener that forwards to the
 * activity's single onClick(View). The constructor does all of the binding in one pass, after the
 * base binding has run. unbind() reverses it: it nulls every activity field it set, then removes
 * the listeners through the views it kept in its own fields. unbind() has to follow the
 * constructor, because it calls through those kept views.
 */
package net.brasarex.activity.main.mine.zjgl.zh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * T lets the binding work with ZhDetailsActivity or any subclass of it while still writing to the
 * fields that ZhDetailsActivity declares.
 */
public class ZhDetailsActivity_ViewBinding<T extends ZhDetailsActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The clickable views are kept here, apart from the activity's fields, so that unbind() can
   * still remove their listeners after it has nulled the activity's fields.
   */
  private View fl1View;
  private View fl2View;
  private View llSyzhView;
  private View llXfView;
  private View llXxsyView;
  private View llHrbView;
  private View viewZhdetailView;

  /**
   * Each lookup goes through ButterKnife's Utils, which throws an IllegalStateException naming the
   * quoted field when the id is absent from source. A layout that lacks any of these ids therefore
   * fails at bind time, not later through a null field.
   */
  public ZhDetailsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivFpgl = Utils.findRequiredViewAsType(source, R.id.iv_fpgl, "field 'ivFpgl'", ImageView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // One local is reused for every clickable view: the view is found once, cast into the activity
    // field, kept for unbind(), and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.fl_1, "field 'fl1' and method 'onClick'");
    // castView checks the class on its own, so a view of the wrong type is reported against the
    // field name in the quoted description.
    target.fl1 = Utils.castView(view, R.id.fl_1, "field 'fl1'", FrameLayout.class);
    fl1View = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches onClick
    // only once. Every clickable view here routes to the same target.onClick, which has to tell
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_2, "field 'fl2' and method 'onClick'");
    target.fl2 = Utils.castView(view, R.id.fl_2, "field 'fl2'", FrameLayout.class);
    fl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTmp = Utils.findRequiredViewAsType(source, R.id.ll_tmp, "field 'llTmp'", LinearLayout.class);
    // line, viewZhleixing and the three line_* views are bound as plain View, so no class check is
    // made for them.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivSy = Utils.findRequiredViewAsType(source, R.id.iv_sy, "field 'ivSy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_syzh, "field 'llSyzh' and method 'onClick'");
    target.llSyzh = Utils.castView(view, R.id.ll_syzh, "field 'llSyzh'", LinearLayout.class);
    llSyzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivXf = Utils.findRequiredViewAsType(source, R.id.iv_xf, "field 'ivXf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xf, "field 'llXf' and method 'onClick'");
    target.llXf = Utils.castView(view, R.id.ll_xf, "field 'llXf'", LinearLayout.class);
    llXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivXxsy = Utils.findRequiredViewAsType(source, R.id.iv_xxsy, "field 'ivXxsy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xxsy, "field 'llXxsy' and method 'onClick'");
    target.llXxsy = Utils.castView(view, R.id.ll_xxsy, "field 'llXxsy'", LinearLayout.class);
    llXxsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivHrb = Utils.findRequiredViewAsType(source, R.id.iv_hrb, "field 'ivHrb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hrb, "field 'llHrb' and method 'onClick'");
    target.llHrb = Utils.castView(view, R.id.ll_hrb, "field 'llHrb'", LinearLayout.class);
    llHrbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewZhdetail is also stored as a plain View without a cast, yet it still gets the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.view_zhdetail, "field 'viewZhdetail' and method 'onClick'");
    target.viewZhdetail = view;
    viewZhdetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llZh = Utils.findRequiredViewAsType(source, R.id.ll_zh, "field 'llZh'", LinearLayout.class);
    target.llZhtype = Utils.findRequiredViewAsType(source, R.id.ll_zhtype, "field 'llZhtype'", LinearLayout.class);
    target.viewZhleixing = Utils.findRequiredView(source, R.id.view_zhleixing, "field 'viewZhleixing'");
    target.llFenlei = Utils.findRequiredViewAsType(source, R.id.ll_fenlei, "field 'llFenlei'", LinearLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.scFenlei = Utils.findRequiredViewAsType(source, R.id.sc_fenlei, "field 'scFenlei'", ScrollView.class);
    target.lineSyzh = Utils.findRequiredView(source, R.id.line_syzh, "field 'lineSyzh'");
    target.lineXf = Utils.findRequiredView(source, R.id.line_xf, "field 'lineXf'");
    target.lineXXsy = Utils.findRequiredView(source, R.id.line_xxsy, "field 'lineXXsy'");
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind(), so the fields below can still be cleared
    // even if the base call releases this.target.
    T target = this.target;
    super.unbind();

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind() must not use them.
    target.tvTitle = null;
    target.ivFpgl = null;
    target.rlv = null;
    target.swipeRl = null;
    target.tv1 = null;
    target.fl1 = null;
    target.tv2 = null;
    target.fl2 = null;
    target.llTmp = null;
    target.line = null;
    target.ivSy = null;
    target.llSyzh = null;
    target.ivXf = null;
    target.llXf = null;
    target.ivXxsy = null;
    target.llXxsy = null;
    target.ivHrb = null;
    target.llHrb = null;
    target.viewZhdetail = null;
    target.llZh = null;
    target.llZhtype = null;
    target.viewZhleixing = null;
    target.llFenlei = null;
    target.ivAll = null;
    target.llAll = null;
    target.scFenlei = null;
    target.lineSyzh = null;
    target.lineXf = null;
    target.lineXXsy = null;

    // Each listener is removed before its kept view is dropped, so the view no longer holds an
    // anonymous listener that captures target.
    fl1View.setOnClickListener(null);
    fl1View = null;
    fl2View.setOnClickListener(null);
    fl2View = null;
    llSyzhView.setOnClickListener(null);
    llSyzhView = null;
    llXfView.setOnClickListener(null);
    llXfView = null;
    llXxsyView.setOnClickListener(null);
    llXxsyView = null;
    llHrbView.setOnClickListener(null);
    llHrbView = null;
    viewZhdetailView.setOnClickListener(null);
    viewZhdetailView = null;
  }
}
