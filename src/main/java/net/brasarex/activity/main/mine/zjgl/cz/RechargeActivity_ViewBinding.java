/*
 * Connects RechargeActivity's layout to its view fields and clicks. The constructor looks up each
 * view by id and stores it in the matching field. Each of the ten clickable views also gets a
 * DebouncingOnClickListener that forwards to target.onClick and is kept in a private field. unbind
 * runs the base unbind, nulls every target field, then detaches and drops each kept view. After
 * that the kept views are null, so unbind cannot be repeated.
 */
package net.brasarex.activity.main.mine.zjgl.cz;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each clickable view is kept so unbind can remove its listener; the nine fields below serve the
   * same purpose.
   */
  private View ivFpglView;

  private View tv500View;

  private View tv1000View;

  private View tv2000View;

  private View tv5000View;

  private View llZfbView;

  private View llWxView;

  private View llYbView;

  private View llCjView;

  private View tvOkView;

  public RechargeActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.llJe = Utils.findRequiredViewAsType(source, R.id.ll_je, "field 'llJe'", LinearLayout.class);
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tvTips3'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A clickable view is found untyped first, so the same View can be cast into the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_fpgl, "field 'ivFpgl' and method 'onClick'");
    target.ivFpgl = Utils.castView(view, R.id.iv_fpgl, "field 'ivFpgl'", ImageView.class);
    ivFpglView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // on confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_500, "field 'tv500' and method 'onClick'");
    target.tv500 = Utils.castView(view, R.id.tv_500, "field 'tv500'", TextView.class);
    tv500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1000, "field 'tv1000' and method 'onClick'");
    target.tv1000 = Utils.castView(view, R.id.tv_1000, "field 'tv1000'", TextView.class);
    tv1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2000, "field 'tv2000' and method 'onClick'");
    target.tv2000 = Utils.castView(view, R.id.tv_2000, "field 'tv2000'", TextView.class);
    tv2000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5000, "field 'tv5000' and method 'onClick'");
    target.tv5000 = Utils.castView(view, R.id.tv_5000, "field 'tv5000'", TextView.class);
    tv5000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without click handlers are looked up and cast in one step and need no kept reference.
    target.editJe = Utils.findRequiredViewAsType(source, R.id.edit_je, "field 'editJe'", EditText.class);
    target.ivZfbcheck = Utils.findRequiredViewAsType(source, R.id.iv_zfbcheck, "field 'ivZfbcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'onClick'");
    target.llZfb = Utils.castView(view, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    llZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivWxcheck = Utils.findRequiredViewAsType(source, R.id.iv_wxcheck, "field 'ivWxcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWx' and method 'onClick'");
    target.llWx = Utils.castView(view, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivYbcheck = Utils.findRequiredViewAsType(source, R.id.iv_ybcheck, "field 'ivYbcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yb, "field 'llYb' and method 'onClick'");
    target.llYb = Utils.castView(view, R.id.ll_yb, "field 'llYb'", LinearLayout.class);
    llYbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivCjcheck = Utils.findRequiredViewAsType(source, R.id.iv_cjcheck, "field 'ivCjcheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cj, "field 'llCj' and method 'onClick'");
    target.llCj = Utils.castView(view, R.id.ll_cj, "field 'llCj'", LinearLayout.class);
    llCjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is taken into a local before the base unbind, so the clearing below does not
    // depend on the inherited field afterward.
    RechargeActivity target = this.target;
    super.unbind();

    // Clears all twenty view fields set in the constructor.
    target.llJe = null;
    target.tvTips3 = null;
    target.tvTitle = null;
    target.ivFpgl = null;
    target.tv500 = null;
    target.tv1000 = null;
    target.tv2000 = null;
    target.tv5000 = null;
    target.editJe = null;
    target.ivZfbcheck = null;
    target.llZfb = null;
    target.ivWxcheck = null;
    target.llWx = null;
    target.ivYbcheck = null;
    target.llYb = null;
    target.ivCjcheck = null;
    target.llCj = null;
    target.tvOk = null;
    target.tvTips1 = null;
    target.tvTips2 = null;

    // Detaching each listener removes the views' references to the anonymous listeners, which in
    // turn hold the target.
    ivFpglView.setOnClickListener(null);
    ivFpglView = null;
    tv500View.setOnClickListener(null);
    tv500View = null;
    tv1000View.setOnClickListener(null);
    tv1000View = null;
    tv2000View.setOnClickListener(null);
    tv2000View = null;
    tv5000View.setOnClickListener(null);
    tv5000View = null;
    llZfbView.setOnClickListener(null);
    llZfbView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llYbView.setOnClickListener(null);
    llYbView = null;
    llCjView.setOnClickListener(null);
    llCjView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
