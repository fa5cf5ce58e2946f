/*
 * Binds the step-one screen's views from source into the activity's fields through ButterKnife,
 * and sends clicks on seven of them to the activity's single onClick(View), which tells them apart
 * by view id. The constructor looks up each view by id, casts it to the field's type and keeps the
 * clickable ones in private fields. unbind later nulls the activity's fields and detaches those
 * listeners. The constructor needs the layout already present in source, and unbind follows it
 * once.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

public class WXgzhStep1Activity_ViewBinding<T extends WXgzhStep1Activity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Clickable views are kept here, apart from the activity's typed fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View ivIconView;

  private View tvAddrView;

  private View tvIndustryView;

  private View ivYyaddimageView;

  private View tvAddView;

  private View tvUpdateaddView;

  private View tvDelView;

  /**
   * Each required lookup throws IllegalStateException naming the field when the id is absent from
   * source or the view has another type, so a layout change that drops or retypes a view fails
   * here at bind time.
   */
  public WXgzhStep1Activity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Clickable views are first found as plain View and then cast, so one object serves as both
    // the typed field and the stored listener handle.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    // The view at iv_icon must be a RoundCornerImageView, or the cast throws at bind time.
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", RoundCornerImageView.class);
    ivIconView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so one quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editGzh = Utils.findRequiredViewAsType(source, R.id.edit_gzh, "field 'editGzh'", EditText.class);
    target.editWechatno = Utils.findRequiredViewAsType(source, R.id.edit_wechatno, "field 'editWechatno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_addr, "field 'tvAddr' and method 'onClick'");
    target.tvAddr = Utils.castView(view, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    tvAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'onClick'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    tvIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJubaonums = Utils.findRequiredViewAsType(source, R.id.tv_jubaonums, "field 'tvJubaonums'", TextView.class);
    target.llBjb = Utils.findRequiredViewAsType(source, R.id.ll_bjb, "field 'llBjb'", LinearLayout.class);
    target.editFancount = Utils.findRequiredViewAsType(source, R.id.edit_fancount, "field 'editFancount'", EditText.class);
    target.editReadcount = Utils.findRequiredViewAsType(source, R.id.edit_readcount, "field 'editReadcount'", EditText.class);
    target.editDigcount = Utils.findRequiredViewAsType(source, R.id.edit_digcount, "field 'editDigcount'", EditText.class);
    target.editIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'editIntroduce'", EditText.class);
    target.tvPz = Utils.findRequiredViewAsType(source, R.id.tv_pz, "field 'tvPz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yyaddimage, "field 'ivYyaddimage' and method 'onClick'");
    target.ivYyaddimage = Utils.castView(view, R.id.iv_yyaddimage, "field 'ivYyaddimage'", ImageView.class);
    ivYyaddimageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llAdd and llUpdate get no listener, so clicks reach onClick only through the seven views
    // wired in this constructor.
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_updateadd, "field 'tvUpdateadd' and method 'onClick'");
    target.tvUpdateadd = Utils.castView(view, R.id.tv_updateadd, "field 'tvUpdateadd'", TextView.class);
    tvUpdateaddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the fields below are cleared
    // through it whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulling every bound field lets the activity drop its views. Code that reads these fields
    // after unbind sees null.
    target.tvTitle = null;
    target.ivIcon = null;
    target.editGzh = null;
    target.editWechatno = null;
    target.tvAddr = null;
    target.tvIndustry = null;
    target.tvJubaonums = null;
    target.llBjb = null;
    target.editFancount = null;
    target.editReadcount = null;
    target.editDigcount = null;
    target.editIntroduce = null;
    target.tvPz = null;
    target.ivYyaddimage = null;
    target.tvAdd = null;
    target.llAdd = null;
    target.tvUpdateadd = null;
    target.tvDel = null;
    target.llUpdate = null;

    // Listeners are removed from the stored views and those handles are nulled, so each binding
    // unbinds once and the views no longer hold listeners that point back at the activity.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvAddrView.setOnClickListener(null);
    tvAddrView = null;
    tvIndustryView.setOnClickListener(null);
    tvIndustryView = null;
    ivYyaddimageView.setOnClickListener(null);
    ivYyaddimageView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvUpdateaddView.setOnClickListener(null);
    tvUpdateaddView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
