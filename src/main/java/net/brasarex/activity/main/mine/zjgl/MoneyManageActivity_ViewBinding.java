/*
 * Binds MoneyManageActivity's views and routes clicks on eight of them to its onClick, on top of
 * the base MVP binding. The constructor runs the base binding first, then looks up each field by
 * id. Clickable views are also kept in private fields so unbind can remove their listeners. unbind
 * lets the base class clear first, then nulls the activity's fields and detaches each listener.
 */
package net.brasarex.activity.main.mine.zjgl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * Extends the base binding, so base-class bindings are made and cleared along with these.
 */
public class MoneyManageActivity_ViewBinding<T extends MoneyManageActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * These references come from the same lookups as the activity fields but are held here, so
   * unbind can still reach the views after it nulls those fields.
   */
  private View tvCzClick;
  private View tvSytxClick;
  private View tvXsdhClick;
  private View tvHrbdhClick;
  private View tvSqtkClick;
  private View tvZhmxClick;
  private View tvFpsqClick;
  private View tvTxbdClick;

  public MoneyManageActivity_ViewBinding(final T target, View source) {
    // Runs first, so the base class is bound before the subclass fields are assigned.
    super(target, source);

    target.tvXf = Utils.findRequiredViewAsType(source, R.id.tv_xf, "field 'tvXf'", TextView.class);
    target.tvSy = Utils.findRequiredViewAsType(source, R.id.tv_sy, "field 'tvSy'", TextView.class);
    target.tvXx = Utils.findRequiredViewAsType(source, R.id.tv_xx, "field 'tvXx'", TextView.class);
    target.tvHrb = Utils.findRequiredViewAsType(source, R.id.tv_hrb, "field 'tvHrb'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing, and
    // castView then checks the type. The untyped view is kept so the listener can be set on it and
    // stored below.
    view = Utils.findRequiredView(source, R.id.tv_cz, "field 'tvCz' and method 'onClick'");
    target.tvCz = Utils.castView(view, R.id.tv_cz, "field 'tvCz'", TextView.class);
    tvCzClick = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a double tap opens one screen. Every listener forwards to the same
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sytx, "field 'tvSytx' and method 'onClick'");
    target.tvSytx = Utils.castView(view, R.id.tv_sytx, "field 'tvSytx'", TextView.class);
    tvSytxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xsdh, "field 'tvXsdh' and method 'onClick'");
    target.tvXsdh = Utils.castView(view, R.id.tv_xsdh, "field 'tvXsdh'", TextView.class);
    tvXsdhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hrbdh, "field 'tvHrbdh' and method 'onClick'");
    target.tvHrbdh = Utils.castView(view, R.id.tv_hrbdh, "field 'tvHrbdh'", TextView.class);
    tvHrbdhClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sqtk, "field 'tvSqtk' and method 'onClick'");
    target.tvSqtk = Utils.castView(view, R.id.tv_sqtk, "field 'tvSqtk'", TextView.class);
    tvSqtkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhmx, "field 'tvZhmx' and method 'onClick'");
    target.tvZhmx = Utils.castView(view, R.id.tv_zhmx, "field 'tvZhmx'", TextView.class);
    tvZhmxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fpsq, "field 'tvFpsq' and method 'onClick'");
    target.tvFpsq = Utils.castView(view, R.id.tv_fpsq, "field 'tvFpsq'", TextView.class);
    tvFpsqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are bound by type only and get no stored reference.
    target.tv_yqmdetail = Utils.findRequiredViewAsType(source, R.id.tv_yqmdetail, "field 'tv_yqmdetail'", TextView.class);
    target.ll_yqm = Utils.findRequiredViewAsType(source, R.id.ll_yqm, "field 'll_yqm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_txbd, "field 'tvTxbd' and method 'onClick'");
    target.tvTxbd = Utils.castView(view, R.id.tv_txbd, "field 'tvTxbd'", TextView.class);
    tvTxbdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYqmdetail0 = Utils.findRequiredViewAsType(source, R.id.tv_yqmdetail0, "field 'tvYqmdetail0'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied before super.unbind, so the fields below are cleared through this local rather than
    // through the inherited field after the base class has run.
    T target = this.target;
    super.unbind();

    target.tvXf = null;
    target.tvSy = null;
    target.tvXx = null;
    target.tvHrb = null;
    target.tvTitle = null;
    target.tvCz = null;
    target.tvSytx = null;
    target.tvXsdh = null;
    target.tvHrbdh = null;
    target.tvSqtk = null;
    target.tvZhmx = null;
    target.tvFpsq = null;
    target.tv_yqmdetail = null;
    target.ll_yqm = null;
    target.tvTxbd = null;
    target.tvYqmdetail0 = null;

    // Listeners are detached through the stored views, because the target's fields were nulled
    // just above.
    tvCzClick.setOnClickListener(null);
    tvCzClick = null;
    tvSytxClick.setOnClickListener(null);
    tvSytxClick = null;
    tvXsdhClick.setOnClickListener(null);
    tvXsdhClick = null;
    tvHrbdhClick.setOnClickListener(null);
    tvHrbdhClick = null;
    tvSqtkClick.setOnClickListener(null);
    tvSqtkClick = null;
    tvZhmxClick.setOnClickListener(null);
    tvZhmxClick = null;
    tvFpsqClick.setOnClickListener(null);
    tvFpsqClick = null;
    tvTxbdClick.setOnClickListener(null);
    tvTxbdClick = null;
  }
}
