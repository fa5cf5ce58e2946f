/*
 * Binds a PubOrderWechatPubNoActivity's views to its fields with ButterKnife's internal helpers,
 * and sends clicks on eight of those views to the activity's onClick. The constructor finds each
 * view by resource id under source, casts it to the field's widget type and stores it on the
 * target. Each clickable view is also kept in a private field so unbind can detach its listener.
 * unbind undoes the binding in reverse: the superclass unbinds first, then this class clears its
 * own fields and listeners.
 */
package net.brasarex.activity.order.pub;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity2_ViewBinding;
import net.brasarex.framwork.widget.ServicePhoneTextView;

/**
 * The generic target type lets a subclass of the activity use this binding, and passing the same
 * target and source up lets the superclass bind the views it declares itself.
 */
public class PubOrderWechatPubNoActivity_ViewBinding<T extends PubOrderWechatPubNoActivity> extends BaseMvpActivity2_ViewBinding<T> {
  /**
   * These eight fields keep the views that were given a click listener, held only so unbind can
   * detach that listener and drop the reference.
   */
  private View daoruClickView;

  private View adsClickView;

  private View adstypeClickView;

  private View starttimeClickView;

  private View endtimeClickView;

  private View checkletClickView;

  private View agreeClickView;

  private View submitClickView;

  /**
   * Every lookup here is required: ButterKnife throws an IllegalStateException quoting the field
   * description when an id is missing from source or castView finds another widget type, so the
   * layout and the activity's field types must match.
   */
  public PubOrderWechatPubNoActivity_ViewBinding(final T target, View source) {
    // The superclass binds its views before this class assigns the rest.
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editLink = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'editLink'", EditText.class);
    View view;
    // One local view serves each clickable widget: it is found once, cast into the target field
    // and saved for unbinding, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_daoru, "field 'tvDaoru' and method 'onClick'");
    target.tvDaoru = Utils.castView(view, R.id.tv_daoru, "field 'tvDaoru'", TextView.class);
    daoruClickView = view;
    // DebouncingOnClickListener ignores clicks until the main thread re-enables it after the
    // previous one, and that flag is shared by every instance, so two of these views tapped in one
    // frame produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All eight listeners forward to the same target.onClick with the clicked view, so the
        // activity has to branch on the view's id.
        target.onClick(clicked);
      }
    });
    target.editBt = Utils.findRequiredViewAsType(source, R.id.edit_bt, "field 'editBt'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ads, "field 'tvAds' and method 'onClick'");
    target.tvAds = Utils.castView(view, R.id.tv_ads, "field 'tvAds'", TextView.class);
    adsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_adstype, "field 'tvAdstype' and method 'onClick'");
    target.tvAdstype = Utils.castView(view, R.id.tv_adstype, "field 'tvAdstype'", TextView.class);
    adstypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onClick'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    starttimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    endtimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
    target.editCheck = Utils.findRequiredViewAsType(source, R.id.edit_check, "field 'editCheck'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_checklet, "field 'tvChecklet' and method 'onClick'");
    target.tvChecklet = Utils.castView(view, R.id.tv_checklet, "field 'tvChecklet'", TextView.class);
    checkletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", ServicePhoneTextView.class);
    // Although named as an edit field, this view only has to be a TextView here, which an EditText
    // in the layout also satisfies.
    target.editImageurl = Utils.findRequiredViewAsType(source, R.id.edit_imageurl, "field 'editImageurl'", TextView.class);
    target.editContactphone = Utils.findRequiredViewAsType(source, R.id.edit_contactphone, "field 'editContactphone'", EditText.class);
  }

  /**
   * The target is copied into a local before super.unbind runs, so the nulling below does not
   * depend on what the superclass does with its own reference.
   */
  @Override
  public void unbind() {
    PubOrderWechatPubNoActivity target = this.target;
    super.unbind();

    // Clearing the bound fields lets the view hierarchy be freed even if the activity object is
    // still referenced.
    target.tvTitle = null;
    target.editLink = null;
    target.tvDaoru = null;
    target.editBt = null;
    target.ivImage = null;
    target.llImage = null;
    target.tvAds = null;
    target.tvAdstype = null;
    target.tvStarttime = null;
    target.llStarttime = null;
    target.tvEndtime = null;
    target.llEndtime = null;
    target.llContactphone = null;
    target.editCheck = null;
    target.tvChecklet = null;
    target.tvAgree = null;
    target.btnSubmit = null;
    target.llSubmit = null;
    target.tvNotify = null;
    target.editImageurl = null;
    target.editContactphone = null;

    // Each listener is detached before its reference is dropped; the anonymous listeners capture
    // target, so one left on a view would keep the activity reachable from that view.
    daoruClickView.setOnClickListener(null);
    daoruClickView = null;
    adsClickView.setOnClickListener(null);
    adsClickView = null;
    adstypeClickView.setOnClickListener(null);
    adstypeClickView = null;
    starttimeClickView.setOnClickListener(null);
    starttimeClickView = null;
    endtimeClickView.setOnClickListener(null);
    endtimeClickView = null;
    checkletClickView.setOnClickListener(null);
    checkletClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
