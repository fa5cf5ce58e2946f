/*
 * Binds a WxgzhMoreSearchMediaDialog to its layout, using the same ids, field names and listener
 * wiring as the WhLiveMoreSearchMediaDialog binding above. On construction it fills the dialog's
 * view fields from the given root view. It attaches debounced click listeners to eleven of those
 * views, each calling the dialog's onClick. It also keeps its own references to those eleven
 * views. unbind reverses all of this and may run only once per instance.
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

public class WxgzhMoreSearchMediaDialog_ViewBinding<T extends WxgzhMoreSearchMediaDialog> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and unbind tests it to detect a
   * repeat call.
   */
  protected T target;

  /**
   * These eleven fields are the only record this object keeps of which views have listeners.
   * Dropping one would leave its listener attached after unbind.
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
   * The source view must contain every id used below. A missing id or a view of the wrong class
   * throws an IllegalStateException carrying that id's description text, and anything already
   * assigned before the failure is left as it is.
   */
  public WxgzhMoreSearchMediaDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // viewLeft takes the plain View as found, with no type check.
    view = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onClick'");
    target.viewLeft = view;
    view2131624813 = view;
    // Repeated clicks that land before the debouncer resets are dropped, so onClick sees one call
    // per quick burst. Since every listener here calls the same onClick with the clicked view,
    // that method must branch on which view it received.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.flArea = Utils.findRequiredViewAsType(source, R.id.fl_area, "field 'flArea'", MyGridView.class);
    target.llDiyu = Utils.findRequiredViewAsType(source, R.id.ll_diyu, "field 'llDiyu'", LinearLayout.class);
    // tvAllsex is only bound as a field and gets no listener, so clicking it does nothing through
    // this binding.
    target.tvAllsex = Utils.findRequiredViewAsType(source, R.id.tv_allsex, "field 'tvAllsex'", TextView.class);
    target.flSex = Utils.findRequiredViewAsType(source, R.id.fl_sex, "field 'flSex'", MyGridView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    // A description mentioning both the field and onClick goes with the untyped lookup, and
    // castView then narrows the same view to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_allfenlei, "field 'tvAllfenlei' and method 'onClick'");
    target.tvAllfenlei = Utils.castView(view, R.id.tv_allfenlei, "field 'tvAllfenlei'", TextView.class);
    view2131624742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The grid and its container are plain typed lookups with no listener, so any clicks on grid
    // items must be handled elsewhere.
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
    // Reset and confirm are the last two clickable views, and they close the listener list that
    // unbind walks through.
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
   * Undoes the constructor in three steps: the dialog's view fields are nulled, then the listeners
   * are detached, then the stored dialog is released.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a double unbind fail loudly with an IllegalStateException rather than
    // calling methods on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Thirty-two fields are cleared, one for each view the constructor assigned, including those
    // that never had a listener.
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

    // Each view's listener is set to null before its field is cleared, because the field is the
    // only handle to that view. Without this step, a click after unbind would still call onClick
    // on the dialog.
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

    // Setting this last means a second call to unbind is caught by the null check at the top.
    this.target = null;
  }
}
