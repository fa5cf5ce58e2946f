/*
 * Connects CompanyRzActivity's view fields to the views in the inflated layout and routes two of
 * them to its onClick. The constructor looks up each required view by id and type and assigns it
 * to the activity. It gives fl_noupload and tv_submintrz a debouncing click listener, keeping
 * those two views so unbind can detach the listeners. unbind clears every field and listener, so
 * it must follow a completed constructor.
 */
package net.brasarex.activity.main.mine.sjf.rz.company;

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
 * The type parameter lets subclasses of CompanyRzActivity reuse this binding while the base class
 * holds the shared target reference.
 */
public class CompanyRzActivity_ViewBinding<T extends CompanyRzActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the click listener that was installed on fl_noupload.
   */
  private View noUploadClickView;
  /**
   * Same role as noUploadClickView, for tv_submintrz.
   */
  private View submitClickView;

  /**
   * super runs first so the base binding sets up its own state before this class fills in the
   * subclass fields.
   */
  public CompanyRzActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // If a view is missing or has the wrong type, the lookup throws at once, and the quoted
    // description names the offending field in the error.
    target.ivRz = Utils.findRequiredViewAsType(source, R.id.iv_rz, "field 'ivRz'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editJob = Utils.findRequiredViewAsType(source, R.id.edit_job, "field 'editJob'", EditText.class);
    target.editCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'editCompany'", EditText.class);
    // The plain View is looked up first because it serves twice: it is cast into the field and it
    // receives the click listener.
    View view = Utils.findRequiredView(source, R.id.fl_noupload, "field 'flNoupload' and method 'onClick'");
    target.flNoupload = Utils.castView(view, R.id.fl_noupload, "field 'flNoupload'", FrameLayout.class);
    noUploadClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once. onClick then tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvNouploadtips = Utils.findRequiredViewAsType(source, R.id.tv_nouploadtips, "field 'tvNouploadtips'", TextView.class);
    // The local view variable is reused for the second clickable view, which gets the same
    // handling as fl_noupload.
    view = Utils.findRequiredView(source, R.id.tv_submintrz, "field 'tvSubmintrz' and method 'onClick'");
    target.tvSubmintrz = Utils.castView(view, R.id.tv_submintrz, "field 'tvSubmintrz'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The rest are plain lookups for the four status panels (noupload, rzing, rzsuccess, rzfail),
    // which have no listeners.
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
    target.ivFailimage = Utils.findRequiredViewAsType(source, R.id.iv_failimage, "field 'ivFailimage'", ImageView.class);
    target.ivRzfailfront = Utils.findRequiredViewAsType(source, R.id.iv_rzfailfront, "field 'ivRzfailfront'", ImageView.class);
    target.flRzfail = Utils.findRequiredViewAsType(source, R.id.fl_rzfail, "field 'flRzfail'", FrameLayout.class);
    target.tvRzfailtime = Utils.findRequiredViewAsType(source, R.id.tv_rzfailtime, "field 'tvRzfailtime'", TextView.class);
    target.tvRzfailtips = Utils.findRequiredViewAsType(source, R.id.tv_rzfailtips, "field 'tvRzfailtips'", TextView.class);
    target.tvSubmintrzfail = Utils.findRequiredViewAsType(source, R.id.tv_submintrzfail, "field 'tvSubmintrzfail'", TextView.class);
    target.llRzfail = Utils.findRequiredViewAsType(source, R.id.ll_rzfail, "field 'llRzfail'", LinearLayout.class);
  }

  /**
   * Must run at most once after a full construction, since the second pass would find
   * noUploadClickView already null.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the clearing below does not depend
    // on what the base does with its own reference.
    T target = this.target;
    super.unbind();

    // Nulling the fields lets the activity's views be garbage-collected even if this binding
    // object outlives the screen.
    target.ivRz = null;
    target.tvTitle = null;
    target.editJob = null;
    target.editCompany = null;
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

    // The listeners capture target, so they are detached before the stored views are dropped;
    // otherwise a view could still call onClick on an unbound activity.
    noUploadClickView.setOnClickListener(null);
    noUploadClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
