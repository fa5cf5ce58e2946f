/*
 * Connects a WhLiveMoreSearchMediaDialog to the views of an already inflated layout and later
 * releases them. The constructor looks up each required view under the root it is given, writes it
 * into the dialog's fields, and attaches debounced click listeners to eleven of them. All eleven
 * listeners forward to the dialog's one onClick method. The views that carry listeners are also
 * kept in this object's own fields, because unbind needs them to detach those listeners. The
 * expected order is to construct once and then call unbind once; a second unbind throws.
 */
package net.brasarex.utils.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.framwork.widget.MyGridView;

public class WhLiveMoreSearchMediaDialog_ViewBinding<T extends WhLiveMoreSearchMediaDialog> implements Unbinder {
  /**
   * Holds the dialog from construction until unbind; a null value is what marks the binding as
   * already cleared. The click listeners capture the constructor parameter, not this field.
   */
  protected T target;

  /**
   * Each of the eleven private View fields from here on keeps one view that received a click
   * listener, so unbind can remove that listener later. Views bound without a listener need no
   * handle here.
   */
  private View view2131624813;

  private View view2131624742;

  private View view2131624749;

  private View view2131624756;

  private View view2131624760;

  private View view2131624837;

  private View view2131624839;

  private View view2131624846;

  private View view2131624848;

  private View view2131624849;

  private View view2131624850;

  /**
   * Every id looked up below must exist under source, or Utils throws an IllegalStateException
   * whose message includes the description string passed with that id. Lookups run top to bottom,
   * so if one fails, the fields and listeners set before it stay in place and no binding object is
   * returned.
   */
  public WhLiveMoreSearchMediaDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is assigned without a cast, so whatever view type sits at this id is accepted.
    view = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onClick'");
    target.viewLeft = view;
    view2131624813 = view;
    // The debouncing listener ignores a click that arrives before it re-enables itself after the
    // previous one, so a fast double tap reaches onClick once. The clicked view is passed on, and
    // because every listener calls the same onClick, the dialog has to tell the buttons apart by
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, and it throws if the view
    // at the id is not a MyGridView.
    target.flArea = Utils.findRequiredViewAsType(source, R.id.fl_area, "field 'flArea'", MyGridView.class);
    target.llDiyu = Utils.findRequiredViewAsType(source, R.id.ll_diyu, "field 'llDiyu'", LinearLayout.class);
    // Unlike the other "all" text views, this one gets no click listener, so a tap on it never
    // reaches onClick.
    target.tvAllsex = Utils.findRequiredViewAsType(source, R.id.tv_allsex, "field 'tvAllsex'", TextView.class);
    target.flSex = Utils.findRequiredViewAsType(source, R.id.fl_sex, "field 'flSex'", MyGridView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    // For views that need both a typed field and a listener, the view is first found untyped, then
    // cast for the field, and the same untyped reference is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_allfenlei, "field 'tvAllfenlei' and method 'onClick'");
    target.tvAllfenlei = Utils.castView(view, R.id.tv_allfenlei, "field 'tvAllfenlei'", TextView.class);
    view2131624742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Each filter section after this is bound the same way: a clickable text view, then its grid,
    // then the LinearLayout that holds them.
    target.flSsfl = Utils.findRequiredViewAsType(source, R.id.fl_ssfl, "field 'flSsfl'", MyGridView.class);
    target.llSsfl = Utils.findRequiredViewAsType(source, R.id.ll_ssfl, "field 'llSsfl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allzmxy, "field 'tvAllzmxy' and method 'onClick'");
    target.tvAllzmxy = Utils.castView(view, R.id.tv_allzmxy, "field 'tvAllzmxy'", TextView.class);
    view2131624749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flZmxy = Utils.findRequiredViewAsType(source, R.id.fl_zmxy, "field 'flZmxy'", MyGridView.class);
    target.llZmxy = Utils.findRequiredViewAsType(source, R.id.ll_zmxy, "field 'llZmxy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_alljds, "field 'tvAlljds' and method 'onClick'");
    target.tvAlljds = Utils.castView(view, R.id.tv_alljds, "field 'tvAlljds'", TextView.class);
    view2131624756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flJds = Utils.findRequiredViewAsType(source, R.id.fl_jds, "field 'flJds'", MyGridView.class);
    target.llJds = Utils.findRequiredViewAsType(source, R.id.ll_jds, "field 'llJds'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allprice, "field 'tvAllprice' and method 'onClick'");
    target.tvAllprice = Utils.castView(view, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    view2131624760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'flPrice'", MyGridView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allfans, "field 'tvAllfans' and method 'onClick'");
    target.tvAllfans = Utils.castView(view, R.id.tv_allfans, "field 'tvAllfans'", TextView.class);
    view2131624837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flFansnum = Utils.findRequiredViewAsType(source, R.id.fl_fansnum, "field 'flFansnum'", MyGridView.class);
    target.llFansnum = Utils.findRequiredViewAsType(source, R.id.ll_fansnum, "field 'llFansnum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allindustry, "field 'tvAllindustry' and method 'onClick'");
    target.tvAllindustry = Utils.castView(view, R.id.tv_allindustry, "field 'tvAllindustry'", TextView.class);
    view2131624839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flIndustry = Utils.findRequiredViewAsType(source, R.id.fl_industry, "field 'flIndustry'", MyGridView.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allage, "field 'tvAllage' and method 'onClick'");
    target.tvAllage = Utils.castView(view, R.id.tv_allage, "field 'tvAllage'", TextView.class);
    view2131624846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flAge = Utils.findRequiredViewAsType(source, R.id.fl_age, "field 'flAge'", MyGridView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allliveplat, "field 'tvAllliveplat' and method 'onClick'");
    target.tvAllliveplat = Utils.castView(view, R.id.tv_allliveplat, "field 'tvAllliveplat'", TextView.class);
    view2131624848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flLiveplat = Utils.findRequiredViewAsType(source, R.id.fl_liveplat, "field 'flLiveplat'", MyGridView.class);
    target.llLiveplat = Utils.findRequiredViewAsType(source, R.id.ll_liveplat, "field 'llLiveplat'", LinearLayout.class);
    // The reset and confirm text views also route to the shared onClick, but neither has its own
    // grid or container.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131624849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131624850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears everything the constructor set, in three steps: the dialog's view fields, then the
   * listeners, then the dialog reference itself.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of calling methods on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All thirty-two view fields the constructor filled are set back to null, so the dialog no
    // longer holds on to the layout's views.
    target.viewLeft = null;
    target.flArea = null;
    target.llDiyu = null;
    target.tvAllsex = null;
    target.flSex = null;
    target.llSex = null;
    target.tvAllfenlei = null;
    target.flSsfl = null;
    target.llSsfl = null;
    target.tvAllzmxy = null;
    target.flZmxy = null;
    target.llZmxy = null;
    target.tvAlljds = null;
    target.flJds = null;
    target.llJds = null;
    target.tvAllprice = null;
    target.flPrice = null;
    target.llPrice = null;
    target.tvAllfans = null;
    target.flFansnum = null;
    target.llFansnum = null;
    target.tvAllindustry = null;
    target.flIndustry = null;
    target.llIndustry = null;
    target.tvAllage = null;
    target.flAge = null;
    target.llAge = null;
    target.tvAllliveplat = null;
    target.flLiveplat = null;
    target.llLiveplat = null;
    target.tvReset = null;
    target.tvOk = null;

    // Each listener captured the dialog, so removing it stops the views from keeping the dialog
    // reachable or calling onClick after unbind.
    view2131624813.setOnClickListener(null);
    view2131624813 = null;
    view2131624742.setOnClickListener(null);
    view2131624742 = null;
    view2131624749.setOnClickListener(null);
    view2131624749 = null;
    view2131624756.setOnClickListener(null);
    view2131624756 = null;
    view2131624760.setOnClickListener(null);
    view2131624760 = null;
    view2131624837.setOnClickListener(null);
    view2131624837 = null;
    view2131624839.setOnClickListener(null);
    view2131624839 = null;
    view2131624846.setOnClickListener(null);
    view2131624846 = null;
    view2131624848.setOnClickListener(null);
    view2131624848 = null;
    view2131624849.setOnClickListener(null);
    view2131624849 = null;
    view2131624850.setOnClickListener(null);
    view2131624850 = null;

    // This is cleared last because it is the flag the guard at the top of unbind checks.
    this.target = null;
  }
}
