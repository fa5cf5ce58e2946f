/*
 * Binds the views of a PyqMoreSearchMediaDialog to its fields and routes clicks on eleven of them
 * to the dialog's single onClick(View). The constructor looks up each view by id in source and
 * writes it into the target's field. For each clickable view it also keeps a private reference, so
 * that unbind can later detach the listener. unbind clears every field it bound on the target,
 * removes those listeners and drops the target, so only the first call succeeds.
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

public class PyqMoreSearchMediaDialog_ViewBinding<T extends PyqMoreSearchMediaDialog> implements Unbinder {
  /**
   * The dialog being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Clickable views are also held here because unbind nulls the target's fields first and still
   * needs these references to remove the listeners.
   */
  private View viewLeftClickView;

  private View tvAllfenleiClickView;

  private View tvAllzmxyClickView;

  private View tvAlljdsClickView;

  private View tvAllpriceClickView;

  private View tvAllfansClickView;

  private View tvAllindustryClickView;

  private View tvAllageClickView;

  private View tvAllliveplatClickView;

  private View tvResetClickView;

  private View tvOkClickView;

  public PyqMoreSearchMediaDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, which must go both into the target field
    // and into its click-view field.
    View view;
    // findRequiredView throws, naming the quoted field and method, if the id is missing from the
    // layout, so a broken layout fails at bind time and not later as a null field.
    view = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft' and method 'onClick'");
    target.viewLeft = view;
    viewLeftClickView = view;
    // The debouncing listener drops further clicks on any debounced view until a reset it posts to
    // the main thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onClick, so the dialog must tell the views apart by
        // the id of v.
        target.onClick(v);
      }
    });
    // Finds and casts in one step; a view of another class under this id throws with the quoted
    // field name.
    target.flArea = Utils.findRequiredViewAsType(source, R.id.fl_area, "field 'flArea'", MyGridView.class);
    target.llDiyu = Utils.findRequiredViewAsType(source, R.id.ll_diyu, "field 'llDiyu'", LinearLayout.class);
    // tvAllsex is bound without a listener, unlike the other "all" text views, so a tap on it
    // calls nothing set up here.
    target.tvAllsex = Utils.findRequiredViewAsType(source, R.id.tv_allsex, "field 'tvAllsex'", TextView.class);
    target.flSex = Utils.findRequiredViewAsType(source, R.id.fl_sex, "field 'flSex'", MyGridView.class);
    target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allfenlei, "field 'tvAllfenlei' and method 'onClick'");
    // castView reuses the view found above, so the same instance goes into the field and gets the
    // listener; the cast checks that it is a TextView.
    target.tvAllfenlei = Utils.castView(view, R.id.tv_allfenlei, "field 'tvAllfenlei'", TextView.class);
    tvAllfenleiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flSsfl = Utils.findRequiredViewAsType(source, R.id.fl_ssfl, "field 'flSsfl'", MyGridView.class);
    target.llSsfl = Utils.findRequiredViewAsType(source, R.id.ll_ssfl, "field 'llSsfl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allzmxy, "field 'tvAllzmxy' and method 'onClick'");
    target.tvAllzmxy = Utils.castView(view, R.id.tv_allzmxy, "field 'tvAllzmxy'", TextView.class);
    tvAllzmxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flZmxy = Utils.findRequiredViewAsType(source, R.id.fl_zmxy, "field 'flZmxy'", MyGridView.class);
    target.llZmxy = Utils.findRequiredViewAsType(source, R.id.ll_zmxy, "field 'llZmxy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_alljds, "field 'tvAlljds' and method 'onClick'");
    target.tvAlljds = Utils.castView(view, R.id.tv_alljds, "field 'tvAlljds'", TextView.class);
    tvAlljdsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flJds = Utils.findRequiredViewAsType(source, R.id.fl_jds, "field 'flJds'", MyGridView.class);
    target.llJds = Utils.findRequiredViewAsType(source, R.id.ll_jds, "field 'llJds'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allprice, "field 'tvAllprice' and method 'onClick'");
    target.tvAllprice = Utils.castView(view, R.id.tv_allprice, "field 'tvAllprice'", TextView.class);
    tvAllpriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'flPrice'", MyGridView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allfans, "field 'tvAllfans' and method 'onClick'");
    target.tvAllfans = Utils.castView(view, R.id.tv_allfans, "field 'tvAllfans'", TextView.class);
    tvAllfansClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flFansnum = Utils.findRequiredViewAsType(source, R.id.fl_fansnum, "field 'flFansnum'", MyGridView.class);
    target.llFansnum = Utils.findRequiredViewAsType(source, R.id.ll_fansnum, "field 'llFansnum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allindustry, "field 'tvAllindustry' and method 'onClick'");
    target.tvAllindustry = Utils.castView(view, R.id.tv_allindustry, "field 'tvAllindustry'", TextView.class);
    tvAllindustryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flIndustry = Utils.findRequiredViewAsType(source, R.id.fl_industry, "field 'flIndustry'", MyGridView.class);
    target.llIndustry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allage, "field 'tvAllage' and method 'onClick'");
    target.tvAllage = Utils.castView(view, R.id.tv_allage, "field 'tvAllage'", TextView.class);
    tvAllageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flAge = Utils.findRequiredViewAsType(source, R.id.fl_age, "field 'flAge'", MyGridView.class);
    target.llAge = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'llAge'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_allliveplat, "field 'tvAllliveplat' and method 'onClick'");
    target.tvAllliveplat = Utils.castView(view, R.id.tv_allliveplat, "field 'tvAllliveplat'", TextView.class);
    tvAllliveplatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flLiveplat = Utils.findRequiredViewAsType(source, R.id.fl_liveplat, "field 'flLiveplat'", MyGridView.class);
    target.llLiveplat = Utils.findRequiredViewAsType(source, R.id.ll_liveplat, "field 'llLiveplat'", LinearLayout.class);
    // Reset and OK are wired like the filter headers, so their actions also have to be chosen
    // inside the dialog's onClick.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound last and, like tvAllsex, given no listener.
    target.tv_fanstitle = Utils.findRequiredViewAsType(source, R.id.tv_fanstitle, "field 'tv_fanstitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and checking it for null makes a second unbind throw,
    // instead of calling setOnClickListener on click-view fields that were already nulled.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the dialog's references to the views, so the view tree can be
    // released even if the dialog object lives on.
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
    target.tv_fanstitle = null;

    // Each anonymous listener captures target, so leaving it on a view would keep the dialog
    // reachable through that view; removing it before nulling the field breaks that link.
    viewLeftClickView.setOnClickListener(null);
    viewLeftClickView = null;
    tvAllfenleiClickView.setOnClickListener(null);
    tvAllfenleiClickView = null;
    tvAllzmxyClickView.setOnClickListener(null);
    tvAllzmxyClickView = null;
    tvAlljdsClickView.setOnClickListener(null);
    tvAlljdsClickView = null;
    tvAllpriceClickView.setOnClickListener(null);
    tvAllpriceClickView = null;
    tvAllfansClickView.setOnClickListener(null);
    tvAllfansClickView = null;
    tvAllindustryClickView.setOnClickListener(null);
    tvAllindustryClickView = null;
    tvAllageClickView.setOnClickListener(null);
    tvAllageClickView = null;
    tvAllliveplatClickView.setOnClickListener(null);
    tvAllliveplatClickView = null;
    tvResetClickView.setOnClickListener(null);
    tvResetClickView = null;
    tvOkClickView.setOnClickListener(null);
    tvOkClickView = null;

    // Clearing target marks the binding as spent, so any later unbind hits the null check above.
    this.target = null;
  }
}
