/*
 * Connects the views of a PubOrderZhidingActivity layout to that activity's fields and sends
 * clicks on twelve of them to the activity's onClick, using ButterKnife's internal helpers. The
 * constructor looks each view up by resource id under source and casts it to the declared widget
 * type before assigning it to the target. For each clickable view it also keeps the view in a
 * private field, so the listener can be removed later. unbind must follow construction: it lets
 * the superclass unbind, then nulls all the target fields this class set and detaches every
 * listener it attached.
 */
package net.brasarex.activity.order.pub;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity2_ViewBinding;
import net.brasarex.framwork.widget.ServicePhoneTextView;

/**
 * Extending the shared base binding with the same target and source means views declared in the
 * superclass are bound there, not here; the generic bound lets subclasses of the activity reuse
 * this class.
 */
public class PubOrderZhidingActivity_ViewBinding<T extends PubOrderZhidingActivity> extends BaseMvpActivity2_ViewBinding<T> {
  /**
   * Twelve fields follow, one for each view that gets a click listener in the constructor. They
   * exist only so unbind can detach those listeners and release the views.
   */
  private View ylClickView;

  private View linkflagClickView;

  private View txflagClickView;

  private View videoflagClickView;

  private View delimageClickView;

  private View addimageClickView;

  private View addvideoClickView;

  private View starttimeClickView;

  private View endtimeClickView;

  private View checkletClickView;

  private View agreeClickView;

  private View submitClickView;

  /**
   * Each lookup is mandatory: if an id is missing from source, or castView meets a view that is
   * not of the requested class, ButterKnife throws an IllegalStateException that names the quoted
   * field. Any layout change has to keep these ids and types in step.
   */
  public PubOrderZhidingActivity_ViewBinding(final T target, View source) {
    // The base binding runs first, so its fields are already set when the lookups below begin.
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The local view is reused for every clickable widget: found once, cast into the target field,
    // stored for unbinding and given its listener. Field, stored view and listener therefore point
    // at the same instance.
    view = Utils.findRequiredView(source, R.id.tv_yl, "field 'tvYl' and method 'onClick'");
    target.tvYl = Utils.castView(view, R.id.tv_yl, "field 'tvYl'", TextView.class);
    ylClickView = view;
    // The debouncing listener drops clicks until the main thread re-enables it. The enabled flag
    // is shared across all such listeners, so rapid taps on several of these views within one
    // frame reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All twelve listeners pass the clicked view to the single target.onClick, which must tell
        // them apart by id.
        target.onClick(clicked);
      }
    });
    // This view, like the next two flag views, must be a TextView in the layout for castView to
    // succeed, whatever its field name suggests.
    view = Utils.findRequiredView(source, R.id.ll_linkflag, "field 'llLinkflag' and method 'onClick'");
    target.llLinkflag = Utils.castView(view, R.id.ll_linkflag, "field 'llLinkflag'", TextView.class);
    linkflagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txflag, "field 'llTxflag' and method 'onClick'");
    target.llTxflag = Utils.castView(view, R.id.ll_txflag, "field 'llTxflag'", TextView.class);
    txflagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_videoflag, "field 'llVideoflag' and method 'onClick'");
    target.llVideoflag = Utils.castView(view, R.id.ll_videoflag, "field 'llVideoflag'", TextView.class);
    videoflagClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llContenttype = Utils.findRequiredViewAsType(source, R.id.ll_contenttype, "field 'llContenttype'", LinearLayout.class);
    target.editLink = Utils.findRequiredViewAsType(source, R.id.edit_link, "field 'editLink'", EditText.class);
    target.llSharelink = Utils.findRequiredViewAsType(source, R.id.ll_sharelink, "field 'llSharelink'", LinearLayout.class);
    target.editSharewords = Utils.findRequiredViewAsType(source, R.id.edit_sharewords, "field 'editSharewords'", EditText.class);
    target.llEditsharewords = Utils.findRequiredViewAsType(source, R.id.ll_editsharewords, "field 'llEditsharewords'", LinearLayout.class);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_words, "field 'tvWords'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // The delete-image view is both bound to a field and clickable, unlike the delete-video view
    // further down.
    view = Utils.findRequiredView(source, R.id.iv_delimage, "field 'ivDelimage' and method 'onClick'");
    target.ivDelimage = Utils.castView(view, R.id.iv_delimage, "field 'ivDelimage'", ImageView.class);
    delimageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The image frame is bound for the activity to use directly and gets no listener here.
    target.frImage = Utils.findRequiredViewAsType(source, R.id.fr_image, "field 'frImage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_addimage, "field 'ivAddimage' and method 'onClick'");
    target.ivAddimage = Utils.castView(view, R.id.iv_addimage, "field 'ivAddimage'", ImageView.class);
    addimageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    // The photo content view must be a TagFlowLayout from the com.zhy flowlayout library, so the
    // layout has to declare that widget class.
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.llPhotocontent = Utils.findRequiredViewAsType(source, R.id.ll_photocontent, "field 'llPhotocontent'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    // ivDelvideo is only assigned to the field; no listener is set on it here, so any click
    // handling for it has to be set up by the activity itself.
    target.ivDelvideo = Utils.findRequiredViewAsType(source, R.id.iv_delvideo, "field 'ivDelvideo'", ImageView.class);
    target.frVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'frVideo'", FrameLayout.class);
    // Adding a video is one of the twelve clickable views and shares the common onClick.
    view = Utils.findRequiredView(source, R.id.iv_addvideo, "field 'ivAddvideo' and method 'onClick'");
    target.ivAddvideo = Utils.castView(view, R.id.iv_addvideo, "field 'ivAddvideo'", ImageView.class);
    addvideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    // The start-time and end-time text views are clickable, while their enclosing layouts bound
    // right after them are plain fields.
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
    // The contact phone field is required to be an EditText even though its name starts with tv.
    target.tvContactphone = Utils.findRequiredViewAsType(source, R.id.tv_contactphone, "field 'tvContactphone'", EditText.class);
    target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.llEdittaskneeds = Utils.findRequiredViewAsType(source, R.id.ll_edittaskneeds, "field 'llEdittaskneeds'", LinearLayout.class);
    // The checklet, agree and submit views below take the last three of the twelve listeners.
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
    // btnSubmit only has to be a TextView here, so a Button in the layout also satisfies the cast.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    // The three tvYaoqiu views and tvNotify are display fields only; tvNotify must be the
    // project's ServicePhoneTextView.
    target.tvYaoqiu1 = Utils.findRequiredViewAsType(source, R.id.tv_yaoqiu1, "field 'tvYaoqiu1'", TextView.class);
    target.tvYaoqiu2 = Utils.findRequiredViewAsType(source, R.id.tv_yaoqiu2, "field 'tvYaoqiu2'", TextView.class);
    target.tvYaoqiu3 = Utils.findRequiredViewAsType(source, R.id.tv_yaoqiu3, "field 'tvYaoqiu3'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", ServicePhoneTextView.class);
  }

  /**
   * unbind assumes the constructor completed, because every stored click view is dereferenced
   * without a check.
   */
  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the statements below do not rely on
    // the superclass leaving its own reference in place.
    PubOrderZhidingActivity target = this.target;
    super.unbind();

    // Every field set in the constructor is cleared, 39 in all, so the activity no longer holds
    // the view tree after unbinding.
    target.tvTitle = null;
    target.tvYl = null;
    target.llLinkflag = null;
    target.llTxflag = null;
    target.llVideoflag = null;
    target.llContenttype = null;
    target.editLink = null;
    target.llSharelink = null;
    target.editSharewords = null;
    target.llEditsharewords = null;
    target.tvWords = null;
    target.ivImage = null;
    target.ivDelimage = null;
    target.frImage = null;
    target.ivAddimage = null;
    target.llLink = null;
    target.flPhotocontent = null;
    target.llPhotocontent = null;
    target.ivVideo = null;
    target.ivDelvideo = null;
    target.frVideo = null;
    target.ivAddvideo = null;
    target.llVideo = null;
    target.tvStarttime = null;
    target.llStarttime = null;
    target.tvEndtime = null;
    target.llEndtime = null;
    target.tvContactphone = null;
    target.llContactphone = null;
    target.llRequirement = null;
    target.llEdittaskneeds = null;
    target.tvChecklet = null;
    target.tvAgree = null;
    target.btnSubmit = null;
    target.llSubmit = null;
    target.tvYaoqiu1 = null;
    target.tvYaoqiu2 = null;
    target.tvYaoqiu3 = null;
    target.tvNotify = null;

    // Each listener is removed before the stored view is cleared; the anonymous listeners capture
    // target, so one left attached would keep the activity reachable through the view tree.
    ylClickView.setOnClickListener(null);
    ylClickView = null;
    linkflagClickView.setOnClickListener(null);
    linkflagClickView = null;
    txflagClickView.setOnClickListener(null);
    txflagClickView = null;
    videoflagClickView.setOnClickListener(null);
    videoflagClickView = null;
    delimageClickView.setOnClickListener(null);
    delimageClickView = null;
    addimageClickView.setOnClickListener(null);
    addimageClickView = null;
    addvideoClickView.setOnClickListener(null);
    addvideoClickView = null;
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
