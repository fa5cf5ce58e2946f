/*
 * Wires the views of the QiyeNameRzActivity layout into the activity's fields and routes taps to
 * its single onClick method, then undoes that wiring in unbind. The constructor finds each
 * required view in the source view, casts it to the declared widget type and stores it on the
 * target. Five of those views also get a debouncing click listener that forwards to
 * target.onClick(v), so the activity must tell them apart by view id. The same five views are kept
 * in this object's own fields, because unbind needs them to detach the listeners after it has
 * cleared the target's fields.
 */
package net.brasarex.activity.main.mine.sjf.rz.qiye;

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
 * Generic over T so the binding also accepts subclasses of QiyeNameRzActivity. Every field it sets
 * is assigned directly, so those fields must be accessible from this package.
 */
public class QiyeNameRzActivity_ViewBinding<T extends QiyeNameRzActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each of these five fields holds one view that gets a click listener in the constructor. unbind
   * removes the listener through it and then drops the reference.
   */
  private View view2131296606;
  private View view2131297940;
  private View view2131296640;
  private View view2131297941;
  private View view2131296848;

  public QiyeNameRzActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Scratch variable: each clickable view is first found untyped, so the same reference can be
    // cast into the target field and also receive a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view has another type. A layout change that drops or retypes any
    // of these views therefore fails here at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editCard = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'editCard'", EditText.class);
    target.ivRz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'ivRz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view2131296606 = view;
    // DebouncingOnClickListener drops further taps until the main thread has run its pending
    // re-enable. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flNoupload = Utils.findRequiredViewAsType(source, R.id.fl_noupload, "field 'flNoupload'", FrameLayout.class);
    target.tvNouploadtips = Utils.findRequiredViewAsType(source, R.id.tv_nouploadtips, "field 'tvNouploadtips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submintrz, "field 'tvSubmintrz' and method 'onClick'");
    target.tvSubmintrz = Utils.castView(view, R.id.tv_submintrz, "field 'tvSubmintrz'", TextView.class);
    view2131297940 = view;
    // The submit button shares the activity's onClick with the other four clickable views, so that
    // method must switch on v.getId() to handle each one.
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
    target.tvSubmintrzing = Utils.findRequiredViewAsType(source, R.id.tv_submintrzing, "field 'tvSubmintrzing'", TextView.class);
    target.llRzing = Utils.findRequiredViewAsType(source, R.id.ll_rzing, "field 'llRzing'", LinearLayout.class);
    target.ivRzsuccess = Utils.findRequiredViewAsType(source, R.id.iv_rzsuccess, "field 'ivRzsuccess'", ImageView.class);
    target.ivSuccessimage = Utils.findRequiredViewAsType(source, R.id.iv_successimage, "field 'ivSuccessimage'", ImageView.class);
    target.tvRzsuccesstime = Utils.findRequiredViewAsType(source, R.id.tv_rzsuccesstime, "field 'tvRzsuccesstime'", TextView.class);
    target.llRzsuccessfront = Utils.findRequiredViewAsType(source, R.id.ll_rzsuccessfront, "field 'llRzsuccessfront'", LinearLayout.class);
    target.flRzsuccess = Utils.findRequiredViewAsType(source, R.id.fl_rzsuccess, "field 'flRzsuccess'", FrameLayout.class);
    target.tvRzsuccesstips = Utils.findRequiredViewAsType(source, R.id.tv_rzsuccesstips, "field 'tvRzsuccesstips'", TextView.class);
    target.tvSubmintrzsuccess = Utils.findRequiredViewAsType(source, R.id.tv_submintrzsuccess, "field 'tvSubmintrzsuccess'", TextView.class);
    target.llRzsuccess = Utils.findRequiredViewAsType(source, R.id.ll_rzsuccess, "field 'llRzsuccess'", LinearLayout.class);
    target.ivRzfail = Utils.findRequiredViewAsType(source, R.id.iv_rzfail, "field 'ivRzfail'", ImageView.class);
    // In the failure state the image is clickable. The images of the in-progress and success
    // states are bound without listeners.
    view = Utils.findRequiredView(source, R.id.iv_failimage, "field 'ivFailimage' and method 'onClick'");
    target.ivFailimage = Utils.castView(view, R.id.iv_failimage, "field 'ivFailimage'", ImageView.class);
    view2131296640 = view;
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
    view = Utils.findRequiredView(source, R.id.tv_submintrzfail, "field 'tvSubmintrzfail' and method 'onClick'");
    target.tvSubmintrzfail = Utils.castView(view, R.id.tv_submintrzfail, "field 'tvSubmintrzfail'", TextView.class);
    view2131297941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRzfail = Utils.findRequiredViewAsType(source, R.id.ll_rzfail, "field 'llRzfail'", LinearLayout.class);
    target.tvYezh = Utils.findRequiredViewAsType(source, R.id.tv_yezh, "field 'tvYezh'", TextView.class);
    // ll_addfront is cast to ImageView, so the layout element with this id must be an ImageView or
    // a subclass of it. Otherwise castView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.ll_addfront, "field 'll_addfront' and method 'onClick'");
    target.ll_addfront = Utils.castView(view, R.id.ll_addfront, "field 'll_addfront'", ImageView.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call this at most once. Afterwards the five stored views are null, so a second call would
   * throw NullPointerException at the first setOnClickListener.
   */
  @Override
  public void unbind() {
    // Copied to a local before super.unbind() runs, so the nulling below uses this reference
    // whatever the superclass does with its own field.
    T target = this.target;

    super.unbind();
    // Nulling every field stops the activity object from holding its view hierarchy after
    // unbinding.
    target.tvTitle = null;
    target.editName = null;
    target.editAddress = null;
    target.editCard = null;
    target.ivRz = null;
    target.ivAdd = null;
    target.flNoupload = null;
    target.tvNouploadtips = null;
    target.tvSubmintrz = null;
    target.llNoupload = null;
    target.ivRzings = null;
    target.ivRzingimage = null;
    target.ivRzingsfront = null;
    target.tvUploadtime = null;
    target.flRzing = null;
    target.tvRzingtips = null;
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
    target.ll_addfront = null;

    // Each anonymous listener captured target, so removing the listener breaks the
    // view-to-listener-to-activity chain.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131297941.setOnClickListener(null);
    view2131297941 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
  }
}
