/*
 * Connects the views of the red-packet form layout to the fields of an AddRedPacketActivity, and
 * routes taps on nine of them to the activity's single onClick(View) handler. The constructor
 * looks up each view by resource id with ButterKnife's Utils and assigns it to the target. For
 * each clickable view it also keeps the view in a field of this class and attaches a debouncing
 * listener. unbind() undoes this: it clears every target field, then removes the listeners from
 * the kept views and drops them. The constructor must run before unbind(), and unbind() only once,
 * because unbind() dereferences the kept views.
 */
package net.brasarex.activity.order.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * Typed on T so the same binding serves AddRedPacketActivity or any subclass of it; the superclass
 * constructor runs first with the same target and source.
 */
public class AddRedPacketActivity_ViewBinding<T extends AddRedPacketActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each of these nine fields holds a view that got a click listener and is kept only so unbind()
   * can detach it; views that take no clicks are stored on the target alone.
   */
  private View llSuijiView;

  private View llPtredView;

  private View flRedmessageView;

  private View tvChooseareaView;

  private View tvStarttimeView;

  private View tvEndtimeView;

  private View tvCheckletView;

  private View tvAgreeView;

  private View btnSubmitView;

  /**
   * Each lookup searches under source and throws if the id is missing or the view is not of the
   * requested class; the description string names the field in that exception message.
   */
  public AddRedPacketActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // One local is reused for every clickable view: it holds the raw lookup until the view is both
    // cast into the target field and saved in this class's matching field.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSuiji = Utils.findRequiredViewAsType(source, R.id.iv_suiji, "field 'ivSuiji'", ImageView.class);
    target.tvSuiji = Utils.findRequiredViewAsType(source, R.id.tv_suiji, "field 'tvSuiji'", TextView.class);
    // The description names both the field and the method because this view feeds both; it appears
    // in the exception message if ll_suiji is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_suiji, "field 'llSuiji' and method 'onClick'");
    target.llSuiji = Utils.castView(view, R.id.ll_suiji, "field 'llSuiji'", LinearLayout.class);
    llSuijiView = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier debounced tap is still
    // being handled, so a fast double tap reaches onClick once; the activity tells the nine views
    // apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivPtred = Utils.findRequiredViewAsType(source, R.id.iv_ptred, "field 'ivPtred'", ImageView.class);
    target.tvPtred = Utils.findRequiredViewAsType(source, R.id.tv_ptred, "field 'tvPtred'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ptred, "field 'llPtred' and method 'onClick'");
    target.llPtred = Utils.castView(view, R.id.ll_ptred, "field 'llPtred'", LinearLayout.class);
    llPtredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The amount and count inputs and their tip lines come in two parallel sets, pt and sj, each
    // wrapped in its own LinearLayout.
    target.editPtje = Utils.findRequiredViewAsType(source, R.id.edit_ptje, "field 'editPtje'", EditText.class);
    target.tvPttips = Utils.findRequiredViewAsType(source, R.id.tv_pttips, "field 'tvPttips'", TextView.class);
    target.editPtnums = Utils.findRequiredViewAsType(source, R.id.edit_ptnums, "field 'editPtnums'", EditText.class);
    target.llPtdetail = Utils.findRequiredViewAsType(source, R.id.ll_ptdetail, "field 'llPtdetail'", LinearLayout.class);
    target.editSjje = Utils.findRequiredViewAsType(source, R.id.edit_sjje, "field 'editSjje'", EditText.class);
    target.tvSjtips = Utils.findRequiredViewAsType(source, R.id.tv_sjtips, "field 'tvSjtips'", TextView.class);
    target.editSjnums = Utils.findRequiredViewAsType(source, R.id.edit_sjnums, "field 'editSjnums'", EditText.class);
    target.llSjdetail = Utils.findRequiredViewAsType(source, R.id.ll_sjdetail, "field 'llSjdetail'", LinearLayout.class);
    target.ivBMessage = Utils.findRequiredViewAsType(source, R.id.iv_b_message, "field 'ivBMessage'", ImageView.class);
    target.ivLeftMessage = Utils.findRequiredViewAsType(source, R.id.iv_left_message, "field 'ivLeftMessage'", ImageView.class);
    target.ivRightMessage = Utils.findRequiredViewAsType(source, R.id.iv_right_message, "field 'ivRightMessage'", ImageView.class);
    // The frame takes the click, not its three inner images, so a tap on any of those images lands
    // on fl_redmessage's listener unless an image handles clicks itself.
    view = Utils.findRequiredView(source, R.id.fl_redmessage, "field 'flRedmessage' and method 'onClick'");
    target.flRedmessage = Utils.castView(view, R.id.fl_redmessage, "field 'flRedmessage'", FrameLayout.class);
    flRedmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_choosearea, "field 'tvChoosearea' and method 'onClick'");
    target.tvChoosearea = Utils.castView(view, R.id.tv_choosearea, "field 'tvChoosearea'", TextView.class);
    tvChooseareaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llZhidingarea = Utils.findRequiredViewAsType(source, R.id.ll_zhidingarea, "field 'llZhidingarea'", LinearLayout.class);
    target.tvZhidingtips = Utils.findRequiredViewAsType(source, R.id.tv_zhidingtips, "field 'tvZhidingtips'", TextView.class);
    target.ivSeven = Utils.findRequiredViewAsType(source, R.id.iv_seven, "field 'ivSeven'", ImageView.class);
    target.llSeven = Utils.findRequiredViewAsType(source, R.id.ll_seven, "field 'llSeven'", LinearLayout.class);
    target.ivZdytime = Utils.findRequiredViewAsType(source, R.id.iv_zdytime, "field 'ivZdytime'", ImageView.class);
    target.llZdytime = Utils.findRequiredViewAsType(source, R.id.ll_zdytime, "field 'llZdytime'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    // Only the start and end time labels are clickable; their wrappers ll_starttime and ll_endtime
    // are bound as plain fields, so a tap on a wrapper outside the text does not reach onClick.
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onClick'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    tvStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llStarttime = Utils.findRequiredViewAsType(source, R.id.ll_starttime, "field 'llStarttime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onClick'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    target.llSetime = Utils.findRequiredViewAsType(source, R.id.ll_setime, "field 'llSetime'", LinearLayout.class);
    target.editContactphone = Utils.findRequiredViewAsType(source, R.id.edit_contactphone, "field 'editContactphone'", EditText.class);
    target.llContactphone = Utils.findRequiredViewAsType(source, R.id.ll_contactphone, "field 'llContactphone'", LinearLayout.class);
    target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_checkInfo, "field 'tvCheckInfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_checklet, "field 'tvChecklet' and method 'onClick'");
    target.tvChecklet = Utils.castView(view, R.id.tv_checklet, "field 'tvChecklet'", TextView.class);
    tvCheckletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // btn_submit is cast to TextView, so the layout may use a Button here: Button extends TextView
    // and passes castView, while a view that is not a TextView would throw.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Target fields are cleared before the listeners; after this the activity's view fields are
   * null, so activity code that touches them afterwards gets a NullPointerException.
   */
  @Override
  public void unbind() {
    // Read into a local before super.unbind() so the fields below can still be cleared even if the
    // superclass drops its own reference to the target.
    AddRedPacketActivity target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.ivSuiji = null;
    target.tvSuiji = null;
    target.llSuiji = null;
    target.ivPtred = null;
    target.tvPtred = null;
    target.llPtred = null;
    target.editPtje = null;
    target.tvPttips = null;
    target.editPtnums = null;
    target.llPtdetail = null;
    target.editSjje = null;
    target.tvSjtips = null;
    target.editSjnums = null;
    target.llSjdetail = null;
    target.ivBMessage = null;
    target.ivLeftMessage = null;
    target.ivRightMessage = null;
    target.flRedmessage = null;
    target.tvArea = null;
    target.tvChoosearea = null;
    target.llZhidingarea = null;
    target.tvZhidingtips = null;
    target.ivSeven = null;
    target.llSeven = null;
    target.ivZdytime = null;
    target.llZdytime = null;
    target.llTime = null;
    target.tvStarttime = null;
    target.llStarttime = null;
    target.tvEndtime = null;
    target.llEndtime = null;
    target.llSetime = null;
    target.editContactphone = null;
    target.llContactphone = null;
    target.tvCheckInfo = null;
    target.llRequirement = null;
    target.tvChecklet = null;
    target.tvAgree = null;
    target.btnSubmit = null;

    // Each listener is set to null before its field is dropped, so the view no longer holds the
    // anonymous listener that captures target; a second unbind() would reach these null fields and
    // throw.
    llSuijiView.setOnClickListener(null);
    llSuijiView = null;
    llPtredView.setOnClickListener(null);
    llPtredView = null;
    flRedmessageView.setOnClickListener(null);
    flRedmessageView = null;
    tvChooseareaView.setOnClickListener(null);
    tvChooseareaView = null;
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvCheckletView.setOnClickListener(null);
    tvCheckletView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
