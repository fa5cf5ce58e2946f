/*
 * Wires the views of the fission task publish screen into its activity's fields and routes clicks
 * to that activity. The constructor looks up each view by resource id, casts it into the matching
 * activity field, and attaches a listener to seven of them (image picker, area, submit, start
 * date, end date and the two frame layouts) that forwards to the activity's single onClick. unbind
 * reverses this: it nulls every activity field, detaches the seven listeners and drops the target.
 * unbind must be called at most once after construction; a second call throws.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

/**
 * Binding object created against one activity instance; as the Unbinder it is what the caller
 * keeps in order to release the views later.
 */
public class FissionTaskPublishActivity_ViewBinding<T extends FissionTaskPublishActivity> implements
    Unbinder {

  /**
   * Set in the constructor and nulled by unbind, so a null value marks an already-released
   * binding.
   */
  protected T target;

  /**
   * Views that received a click listener, kept so unbind can detach those listeners even after the
   * activity's own fields are nulled.
   */
  private View ivAddImageView;
  private View tvAreaView;
  private View tvSubmitView;
  private View llStartDateView;
  private View llEndDateView;
  private View flClickSettingView;
  private View flClickNeibuView;

  /**
   * Every lookup here is a required one, so a layout lacking any of these ids fails at bind time
   * instead of leaving a null field.
   */
  public FissionTaskPublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is missing or the
    // view has the wrong type.
    view = Utils
        .findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'onClick'");
    target.ivAddImage = Utils
        .castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    ivAddImageView = view;
    // The debouncing listener suppresses a second click that arrives before the first one has been
    // handled, so a double tap reaches onClick once; the activity tells the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_date, "field 'llStartDate' and method 'onClick'");
    target.llStartDate = Utils.castView(view, R.id.ll_start_date, "field 'llStartDate'", LinearLayout.class);
    llStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_date, "field 'llEndDate' and method 'onClick'");
    target.llEndDate = Utils.castView(view, R.id.ll_end_date, "field 'llEndDate'", LinearLayout.class);
    llEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The views from here on are bound without listeners; findRequiredViewAsType does the lookup
    // and cast in one step.
    target.tvStartTime = Utils
        .findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils
        .findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etContactPhone = Utils
        .findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'",
            EditText.class);
    target.etInputLink = Utils
        .findRequiredViewAsType(source, R.id.et_input_link, "field 'etInputLink'", EditText.class);
    target.etZhuanfa = Utils
        .findRequiredViewAsType(source, R.id.et_zhuanfa, "field 'etZhuanfa'", EditText.class);
    // The ids do not follow the field names: tv_count2 fills tvReadCount and tv_count3 fills
    // tvBaoguangCount, while tv_count below fills tvCount.
    target.tvReadCount = Utils
        .findRequiredViewAsType(source, R.id.tv_count2, "field 'tvReadCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBaoguangCount = Utils
        .findRequiredViewAsType(source, R.id.tv_count3, "field 'tvBaoguangCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_click_setting, "field 'flClickSetting' and method 'onClick'");
    target.flClickSetting = Utils.castView(view, R.id.fl_click_setting, "field 'flClickSetting'", FrameLayout.class);
    flClickSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivBg = Utils
        .findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLeftBg = Utils
        .findRequiredViewAsType(source, R.id.iv_left_bg, "field 'ivLeftBg'", ImageView.class);
    target.ivRightBg = Utils
        .findRequiredViewAsType(source, R.id.iv_right_bg, "field 'ivRightBg'", ImageView.class);
    target.llStatusbar = Utils
        .findRequiredViewAsType(source, R.id.ll_statusbar, "field 'llStatusbar'", LinearLayout.class);
    target.tvTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils
        .findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvCount = Utils
        .findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivNeibuBg = Utils.findRequiredViewAsType(source, R.id.iv_neibu_bg, "field 'ivNeibuBg'", ImageView.class);
    target.ivNeibuleftBg = Utils.findRequiredViewAsType(source, R.id.iv_neibuleft_bg, "field 'ivNeibuleftBg'", ImageView.class);
    target.ivNeiburightBg = Utils.findRequiredViewAsType(source, R.id.iv_neiburight_bg, "field 'ivNeiburightBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_click_neibu, "field 'flClickNeibu' and method 'onClick'");
    target.flClickNeibu = Utils.castView(view, R.id.fl_click_neibu, "field 'flClickNeibu'", FrameLayout.class);
    flClickNeibuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.ll_tips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
  }

  /**
   * Releases references to the views so the binding does not keep the view tree reachable after
   * the activity is done with it.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran; failing loudly here rather than silently avoids a
    // null dereference on the stored views below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.ivAddImage = null;
    target.tvArea = null;
    target.tvSubmit = null;
    target.llStartDate = null;
    target.llEndDate = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etContactPhone = null;
    target.etInputLink = null;
    target.etZhuanfa = null;
    target.tvReadCount = null;
    target.tvMoney = null;
    target.tvBaoguangCount = null;
    target.flClickSetting = null;
    target.ivBg = null;
    target.ivLeftBg = null;
    target.ivRightBg = null;
    target.llStatusbar = null;
    target.tvTitle = null;
    target.toolBar = null;
    target.tvCount = null;
    target.ivNeibuBg = null;
    target.ivNeibuleftBg = null;
    target.ivNeiburightBg = null;
    target.flClickNeibu = null;
    target.scrollView = null;
    target.ll_tips = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would otherwise stay attached to the view.
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llStartDateView.setOnClickListener(null);
    llStartDateView = null;
    llEndDateView.setOnClickListener(null);
    llEndDateView = null;
    flClickSettingView.setOnClickListener(null);
    flClickSettingView = null;
    flClickNeibuView.setOnClickListener(null);
    flClickNeibuView = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
