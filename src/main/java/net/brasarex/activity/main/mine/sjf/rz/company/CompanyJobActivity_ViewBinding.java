/*
 * Generated binder that fills every view field of the upload screen from the inflated layout and
 * sends taps on seven of them to the activity's single onClick. Each clickable view is fetched
 * untyped, cast, stored in a private field and given a debouncing listener. The remaining views
 * need only a typed lookup. unbind nulls every target field, detaches the seven listeners through
 * the saved references and clears target, so a second call throws.
 */
package net.brasarex.activity.main.mine.sjf.rz.company;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class CompanyJobActivity_ViewBinding<T extends CompanyJobActivity> implements Unbinder {
  /**
   * Holds the activity until unbind and also serves as the already-unbound flag.
   */
  protected T target;

  /**
   * Each saved view exists only so that unbind can remove the listener set in the constructor.
   */
  private View viewLlUpmp;

  private View viewLlUpjob;

  private View viewLlQyqq;

  private View viewLlUpgp;

  private View viewTake;

  private View viewGetphoto;

  private View viewBtnCancel;

  public CompanyJobActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A lookup throws when an id is absent or the view has another type, with the field name in
    // the message, so a layout that lacks one of these views fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // The message names both the field and the onClick method, because this view serves as both.
    view = Utils.findRequiredView(source, R.id.ll_upmp, "field 'llUpmp' and method 'onClick'");
    target.llUpmp = Utils.castView(view, R.id.ll_upmp, "field 'llUpmp'", LinearLayout.class);
    viewLlUpmp = view;
    // Every listener forwards to the same onClick, which tells the views apart by id. The
    // debouncing base class ignores a tap that comes too soon after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upjob, "field 'llUpjob' and method 'onClick'");
    target.llUpjob = Utils.castView(view, R.id.ll_upjob, "field 'llUpjob'", LinearLayout.class);
    viewLlUpjob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qyqq, "field 'llQyqq' and method 'onClick'");
    target.llQyqq = Utils.castView(view, R.id.ll_qyqq, "field 'llQyqq'", LinearLayout.class);
    viewLlQyqq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upgp, "field 'llUpgp' and method 'onClick'");
    target.llUpgp = Utils.castView(view, R.id.ll_upgp, "field 'llUpgp'", LinearLayout.class);
    viewLlUpgp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler need only the typed lookup and no saved reference.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvMptips1 = Utils.findRequiredViewAsType(source, R.id.tv_mptips1, "field 'tvMptips1'", TextView.class);
    target.tvMptips2 = Utils.findRequiredViewAsType(source, R.id.tv_mptips2, "field 'tvMptips2'", TextView.class);
    target.llMpfront = Utils.findRequiredViewAsType(source, R.id.ll_mpfront, "field 'llMpfront'", LinearLayout.class);
    target.tvZztips1 = Utils.findRequiredViewAsType(source, R.id.tv_zztips1, "field 'tvZztips1'", TextView.class);
    target.tvZztips2 = Utils.findRequiredViewAsType(source, R.id.tv_zztips2, "field 'tvZztips2'", TextView.class);
    target.llZaizhifront = Utils.findRequiredViewAsType(source, R.id.ll_zaizhifront, "field 'llZaizhifront'", LinearLayout.class);
    target.tvGptips1 = Utils.findRequiredViewAsType(source, R.id.tv_gptips1, "field 'tvGptips1'", TextView.class);
    target.tvGptips2 = Utils.findRequiredViewAsType(source, R.id.tv_gptips2, "field 'tvGptips2'", TextView.class);
    target.llGpfront = Utils.findRequiredViewAsType(source, R.id.ll_gpfront, "field 'llGpfront'", LinearLayout.class);
    target.tvQiqqtips1 = Utils.findRequiredViewAsType(source, R.id.tv_qiqqtips1, "field 'tvQiqqtips1'", TextView.class);
    target.tvQiqqtips2 = Utils.findRequiredViewAsType(source, R.id.tv_qiqqtips2, "field 'tvQiqqtips2'", TextView.class);
    target.llQiqqfront = Utils.findRequiredViewAsType(source, R.id.ll_qiqqfront, "field 'llQiqqfront'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.take, "field 'take' and method 'onClick'");
    target.take = Utils.castView(view, R.id.take, "field 'take'", TextView.class);
    viewTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.getphoto, "field 'getphoto' and method 'onClick'");
    target.getphoto = Utils.castView(view, R.id.getphoto, "field 'getphoto'", TextView.class);
    viewGetphoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFront = Utils.findRequiredViewAsType(source, R.id.ll_front, "field 'llFront'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity holds no view references, so any later access to these fields finds
    // null.
    target.tvTitle = null;
    target.toolBar = null;
    target.llUpmp = null;
    target.llUpjob = null;
    target.llQyqq = null;
    target.llUpgp = null;
    target.tvTips = null;
    target.llBottom = null;
    target.tvMptips1 = null;
    target.tvMptips2 = null;
    target.llMpfront = null;
    target.tvZztips1 = null;
    target.tvZztips2 = null;
    target.llZaizhifront = null;
    target.tvGptips1 = null;
    target.tvGptips2 = null;
    target.llGpfront = null;
    target.tvQiqqtips1 = null;
    target.tvQiqqtips2 = null;
    target.llQiqqfront = null;
    target.take = null;
    target.getphoto = null;
    target.btnCancel = null;
    target.llFront = null;

    // Listeners are removed through the saved views because the target fields were nulled just
    // above.
    viewLlUpmp.setOnClickListener(null);
    viewLlUpmp = null;
    viewLlUpjob.setOnClickListener(null);
    viewLlUpjob = null;
    viewLlQyqq.setOnClickListener(null);
    viewLlQyqq = null;
    viewLlUpgp.setOnClickListener(null);
    viewLlUpgp = null;
    viewTake.setOnClickListener(null);
    viewTake = null;
    viewGetphoto.setOnClickListener(null);
    viewGetphoto = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;

    this.target = null;
  }
}
