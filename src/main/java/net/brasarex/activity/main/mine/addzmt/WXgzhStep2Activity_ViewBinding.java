/*
 * Binds the step-two price screen's views into WXgzhStep2Activity's fields through ButterKnife and
 * sends clicks on the soft row, the hard row and the submit button to its onClick(View). The
 * constructor resolves each view by id against source. unbind nulls the same fields and detaches
 * the three listeners. The edit fields filled here are the ones the activity's init and price
 * getters read.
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

public class WXgzhStep2Activity_ViewBinding<T extends WXgzhStep2Activity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The three clickable views are held here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View llSoftView;

  private View llHardView;

  private View tvSubmitView;

  /**
   * An id missing from source, or a view of another type, makes the lookup throw
   * IllegalStateException naming the field, so a layout mismatch fails as soon as the activity
   * binds.
   */
  public WXgzhStep2Activity_ViewBinding(final T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSoft = Utils.findRequiredViewAsType(source, R.id.iv_soft, "field 'ivSoft'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_soft, "field 'llSoft' and method 'onClick'");
    target.llSoft = Utils.castView(view, R.id.ll_soft, "field 'llSoft'", LinearLayout.class);
    llSoftView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on submit does not start the uploads twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivHard = Utils.findRequiredViewAsType(source, R.id.iv_hard, "field 'ivHard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hard, "field 'llHard' and method 'onClick'");
    target.llHard = Utils.castView(view, R.id.ll_hard, "field 'llHard'", LinearLayout.class);
    llHardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The eight price fields are bound as plain EditTexts with no listeners. The activity reads
    // their text through its getters.
    target.editS0 = Utils.findRequiredViewAsType(source, R.id.edit_s0, "field 'editS0'", EditText.class);
    target.editS1 = Utils.findRequiredViewAsType(source, R.id.edit_s1, "field 'editS1'", EditText.class);
    target.editS2 = Utils.findRequiredViewAsType(source, R.id.edit_s2, "field 'editS2'", EditText.class);
    target.editS3 = Utils.findRequiredViewAsType(source, R.id.edit_s3, "field 'editS3'", EditText.class);
    target.llSoftDetail = Utils.findRequiredViewAsType(source, R.id.ll_soft_detail, "field 'llSoftDetail'", LinearLayout.class);
    target.editY0 = Utils.findRequiredViewAsType(source, R.id.edit_y0, "field 'editY0'", EditText.class);
    target.editY1 = Utils.findRequiredViewAsType(source, R.id.edit_y1, "field 'editY1'", EditText.class);
    target.editY2 = Utils.findRequiredViewAsType(source, R.id.edit_y2, "field 'editY2'", EditText.class);
    target.editY3 = Utils.findRequiredViewAsType(source, R.id.edit_y3, "field 'editY3'", EditText.class);
    target.llHardDetail = Utils.findRequiredViewAsType(source, R.id.ll_hard_detail, "field 'llHardDetail'", LinearLayout.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so the clearing below goes through it
    // whatever the base class does with its own reference.
    T target = this.target;
    super.unbind();

    // After these nulls, the activity's price getters see null fields and return 0 instead of
    // parsing.
    target.tvTitle = null;
    target.ivSoft = null;
    target.llSoft = null;
    target.ivHard = null;
    target.llHard = null;
    target.editS0 = null;
    target.editS1 = null;
    target.editS2 = null;
    target.editS3 = null;
    target.llSoftDetail = null;
    target.editY0 = null;
    target.editY1 = null;
    target.editY2 = null;
    target.editY3 = null;
    target.llHardDetail = null;
    target.editReason = null;
    target.llReason = null;
    target.tvSubmit = null;
    target.llSubmit = null;

    // Listeners are detached and the handles nulled, so each binding unbinds once.
    llSoftView.setOnClickListener(null);
    llSoftView = null;
    llHardView.setOnClickListener(null);
    llHardView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
