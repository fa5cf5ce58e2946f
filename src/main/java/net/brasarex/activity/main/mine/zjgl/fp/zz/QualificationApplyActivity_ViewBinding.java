/*
 * Connects QualificationApplyActivity's view fields to the views in its layout and routes taps on
 * the three image views and the OK button to the activity's single onClick. The constructor looks
 * up each view by id in source and sets the fields. It keeps the clickable views so unbind can
 * later clear their listeners and null every field. Between the two calls the activity's getters
 * and click handling can use the fields; after unbind they must not.
 */
package net.brasarex.activity.main.mine.zjgl.fp.zz;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class QualificationApplyActivity_ViewBinding<T extends QualificationApplyActivity> extends BaseMvpActivity_ViewBinding<T>
{
  /**
   * These are kept only so unbind can remove the click listeners the constructor sets.
   */
  private View yyzhView;
  private View ybnsrzmView;
  private View sfzView;
  private View okView;

  /**
   * Each required lookup fails when the id is absent from source, and the quoted text names the
   * field and method in that failure, so every bound id must exist in the inflated layout.
   */
  public QualificationApplyActivity_ViewBinding(final T target, View source)
  {
    super(target, source);

    // One local view variable is reused for the four clickable lookups; each result is copied into
    // its own field before the variable is reassigned.
    View view;
    target.editbankcard = Utils.findRequiredViewAsType(source, R.id.editbankcard, "field 'editbankcard'", EditText.class);
    target.editbank = Utils.findRequiredViewAsType(source, R.id.editbank, "field 'editbank'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
    target.editSbm = Utils.findRequiredViewAsType(source, R.id.edit_sbm, "field 'editSbm'", EditText.class);
    target.editAddr = Utils.findRequiredViewAsType(source, R.id.edit_addr, "field 'editAddr'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_yyzhaddimage, "field 'ivYyzhaddimage' and method 'onClick'");
    target.ivYyzhaddimage = Utils.castView(view, R.id.iv_yyzhaddimage, "field 'ivYyzhaddimage'", ImageView.class);
    yyzhView = view;
    // ButterKnife's DebouncingOnClickListener passes a tap to doClick, then ignores further taps
    // until it re-enables itself after the current main-thread pass. A quick double tap therefore
    // does not call onClick twice in the same pass.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.llYyzh = Utils.findRequiredViewAsType(source, R.id.ll_yyzh, "field 'llYyzh'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ybnsrzmaddimage, "field 'ivYbnsrzmaddimage' and method 'onClick'");
    target.ivYbnsrzmaddimage = Utils.castView(view, R.id.iv_ybnsrzmaddimage, "field 'ivYbnsrzmaddimage'", ImageView.class);
    ybnsrzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.llNrr = Utils.findRequiredViewAsType(source, R.id.ll_nrr, "field 'llNrr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sfzaddimage, "field 'ivSfzaddimage' and method 'onClick'");
    target.ivSfzaddimage = Utils.castView(view, R.id.iv_sfzaddimage, "field 'ivSfzaddimage'", ImageView.class);
    sfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.llSfz = Utils.findRequiredViewAsType(source, R.id.ll_sfz, "field 'llSfz'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }

  public void unbind()
  {
    // The cast copy of this.target is taken before super.unbind runs, so the clearing below works
    // on this local reference.
    QualificationApplyActivity target = (QualificationApplyActivity)this.target;

    super.unbind();

    target.editbankcard = null;
    target.editbank = null;
    target.tvTitle = null;
    target.editCompany = null;
    target.editSbm = null;
    target.editAddr = null;
    target.editPhone = null;
    target.ivYyzhaddimage = null;
    target.llYyzh = null;
    target.ivYbnsrzmaddimage = null;
    target.llNrr = null;
    target.ivSfzaddimage = null;
    target.llSfz = null;
    target.tvOk = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds target
    // through its captured parameter. After this the views no longer refer back to the activity.
    yyzhView.setOnClickListener(null);
    yyzhView = null;
    ybnsrzmView.setOnClickListener(null);
    ybnsrzmView = null;
    sfzView.setOnClickListener(null);
    sfzView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
