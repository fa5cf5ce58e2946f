/*
 * Binds the views of a NameRZActivity layout into the target's fields and sends taps on five of
 * them to the target's onClick, then undoes both in unbind. The constructor lets the base binding
 * run first, then looks up each view by id with required lookups, so a missing id or a view of the
 * wrong type fails at bind time instead of leaving a null field. The five clickable views are also
 * kept in private fields of this class only so that unbind can detach their listeners. The
 * constructor must run before unbind, and unbind must run at most once.
 */
package net.brasarex.activity.main.mine.sjf.rz.name;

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
 * The type parameter lets this binding serve NameRZActivity and any subclass of it, with the
 * fields assigned on the subclass instance.
 */
public class NameRZActivity_ViewBinding<T extends NameRZActivity> extends BaseMvpActivity_ViewBinding<T> {

  /**
   * Holds the clicked view so unbind can remove its listener; the other four ...ClickView fields
   * follow the same rule.
   */
  private View ivAddClickView;
  private View tvSubmintrzClickView;

  private View tvSubmintrzsuccessClickView;

  private View ivFailimageClickView;

  private View tvSubmintrzfailClickView;

  /**
   * The base binding runs before any field here is set, so base fields are already bound when
   * these lookups start.
   */
  public NameRZActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editCard = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'editCard'", EditText.class);
    target.ivRz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'ivRz'", ImageView.class);
    // A plain findRequiredView followed by castView is used instead of findRequiredViewAsType
    // because the same view is needed both as a typed field and as the listener's host; the
    // description names the field and the method, so a lookup failure points at both.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    // A debouncing listener ignores a second tap that arrives while the first is still being
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners forward to the same target.onClick, so that method can tell the
        // sources apart only by the passed view, for example by its id.
        target.onClick(v);
      }
    });
    target.flNoupload = Utils.findRequiredViewAsType(source, R.id.fl_noupload, "field 'flNoupload'", FrameLayout.class);
    target.tvNouploadtips = Utils.findRequiredViewAsType(source, R.id.tv_nouploadtips, "field 'tvNouploadtips'", TextView.class);
    target.tvNouploadtips2 = Utils.findRequiredViewAsType(source, R.id.tv_nouploadtips2, "field 'tvNouploadtips2'", TextView.class);
    // The submit view follows the same field-plus-listener pattern as ivAdd above.
    view = Utils.findRequiredView(source, R.id.tv_submintrz, "field 'tvSubmintrz' and method 'onClick'");
    target.tvSubmintrz = Utils.castView(view, R.id.tv_submintrz, "field 'tvSubmintrz'", TextView.class);
    tvSubmintrzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNoupload = Utils.findRequiredViewAsType(source, R.id.ll_noupload, "field 'llNoupload'", LinearLayout.class);
    target.ivRzings = Utils.findRequiredViewAsType(source, R.id.iv_rzings, "field 'ivRzings'", ImageView.class);
    target.ivRzingimage = Utils.findRequiredViewAsType(source, R.id.iv_rzingimage, "field 'ivRzingimage'", ImageView.class);
    target.ivRzingsfront = Utils.findRequiredViewAsType(source, R.id.iv_rzingsfront, "field 'ivRzingsfront'", ImageView.class);
    target.tvUploadtime = Utils.findRequiredViewAsType(source, R.id.tv_uploadtime, "field 'tvUploadtime'", TextView.class);
    target.flRzing = Utils.findRequiredViewAsType(source, R.id.fl_rzing, "field 'flRzing'", FrameLayout.class);
    target.tvRzingtips = Utils.findRequiredViewAsType(source, R.id.tv_rzingtips, "field 'tvRzingtips'", TextView.class);
    target.tvRzingtips2 = Utils.findRequiredViewAsType(source, R.id.tv_rzingtips2, "field 'tvRzingtips2'", TextView.class);
    target.tvSubmintrzing = Utils.findRequiredViewAsType(source, R.id.tv_submintrzing, "field 'tvSubmintrzing'", TextView.class);
    target.llRzing = Utils.findRequiredViewAsType(source, R.id.ll_rzing, "field 'llRzing'", LinearLayout.class);
    target.ivRzsuccess = Utils.findRequiredViewAsType(source, R.id.iv_rzsuccess, "field 'ivRzsuccess'", ImageView.class);
    target.ivSuccessimage = Utils.findRequiredViewAsType(source, R.id.iv_successimage, "field 'ivSuccessimage'", ImageView.class);
    target.tvRzsuccesstime = Utils.findRequiredViewAsType(source, R.id.tv_rzsuccesstime, "field 'tvRzsuccesstime'", TextView.class);
    target.llRzsuccessfront = Utils.findRequiredViewAsType(source, R.id.ll_rzsuccessfront, "field 'llRzsuccessfront'", LinearLayout.class);
    target.flRzsuccess = Utils.findRequiredViewAsType(source, R.id.fl_rzsuccess, "field 'flRzsuccess'", FrameLayout.class);
    target.tvRzsuccesstips = Utils.findRequiredViewAsType(source, R.id.tv_rzsuccesstips, "field 'tvRzsuccesstips'", TextView.class);
    // The success-state submit view is wired like the others and reaches the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_submintrzsuccess, "field 'tvSubmintrzsuccess' and method 'onClick'");
    target.tvSubmintrzsuccess = Utils.castView(view, R.id.tv_submintrzsuccess, "field 'tvSubmintrzsuccess'", TextView.class);
    tvSubmintrzsuccessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRzsuccess = Utils.findRequiredViewAsType(source, R.id.ll_rzsuccess, "field 'llRzsuccess'", LinearLayout.class);
    target.ivRzfail = Utils.findRequiredViewAsType(source, R.id.iv_rzfail, "field 'ivRzfail'", ImageView.class);
    // This image is clickable as well as bound, unlike the other images, which are only assigned.
    view = Utils.findRequiredView(source, R.id.iv_failimage, "field 'ivFailimage' and method 'onClick'");
    target.ivFailimage = Utils.castView(view, R.id.iv_failimage, "field 'ivFailimage'", ImageView.class);
    ivFailimageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivRzfailfront = Utils.findRequiredViewAsType(source, R.id.iv_rzfailfront, "field 'ivRzfailfront'", ImageView.class);
    target.flRzfail = Utils.findRequiredViewAsType(source, R.id.fl_rzfail, "field 'flRzfail'", FrameLayout.class);
    target.tvRzfailtime = Utils.findRequiredViewAsType(source, R.id.tv_rzfailtime, "field 'tvRzfailtime'", TextView.class);
    target.tvRzfailtips = Utils.findRequiredViewAsType(source, R.id.tv_rzfailtips, "field 'tvRzfailtips'", TextView.class);
    // The failure-state submit view is the last of the five clickable views.
    view = Utils.findRequiredView(source, R.id.tv_submintrzfail, "field 'tvSubmintrzfail' and method 'onClick'");
    target.tvSubmintrzfail = Utils.castView(view, R.id.tv_submintrzfail, "field 'tvSubmintrzfail'", TextView.class);
    tvSubmintrzfailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRzfail = Utils.findRequiredViewAsType(source, R.id.ll_rzfail, "field 'llRzfail'", LinearLayout.class);
    // The lookups follow the order of the fields, and a failure part way through leaves the
    // earlier fields set and the later ones unset.
    target.tvYezh = Utils.findRequiredViewAsType(source, R.id.tv_yezh, "field 'tvYezh'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind so that the nulling below still reaches the target,
    // whatever the base unbind does to its own reference.
    T target = this.target;
    super.unbind();

    // Clearing every bound field drops the activity's references to the views; after unbind each
    // of these fields reads as null.
    target.tvTitle = null;
    target.editName = null;
    target.editCard = null;
    target.ivRz = null;
    target.ivAdd = null;
    target.flNoupload = null;
    target.tvNouploadtips = null;
    target.tvNouploadtips2 = null;
    target.tvSubmintrz = null;
    target.llNoupload = null;
    target.ivRzings = null;
    target.ivRzingimage = null;
    target.ivRzingsfront = null;
    target.tvUploadtime = null;
    target.flRzing = null;
    target.tvRzingtips = null;
    target.tvRzingtips2 = null;
    target.tvSubmintrzing = null;
    target.llRzing = null;
    target.ivRzsuccess = null;
    target.ivSuccessimage = null;
    target.tvRzsuccesstime = null;
    target.llRzsuccessfront = null;
    target.flRzsuccess = null;
    target.tvRzsuccesstips = null;
    target.tvSubmintrzsuccess = null;
    target.llRzsuccess = null;
    target.ivRzfail = null;
    target.ivFailimage = null;
    target.ivRzfailfront = null;
    target.flRzfail = null;
    target.tvRzfailtime = null;
    target.tvRzfailtips = null;
    target.tvSubmintrzfail = null;
    target.llRzfail = null;
    target.tvYezh = null;

    // Each listener is removed before its stored view is cleared; a second unbind would hit a null
    // field here and throw NullPointerException.
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    tvSubmintrzClickView.setOnClickListener(null);
    tvSubmintrzClickView = null;
    tvSubmintrzsuccessClickView.setOnClickListener(null);
    tvSubmintrzsuccessClickView = null;
    ivFailimageClickView.setOnClickListener(null);
    ivFailimageClickView = null;
    tvSubmintrzfailClickView.setOnClickListener(null);
    tvSubmintrzfailClickView = null;
  }
}
