/*
 * Connects AddZmtActivity's view fields to the layout and routes taps on the six resource rows to
 * its onClick. The constructor looks up each view by id and assigns it to the activity. For each
 * row it keeps the view, attaches a debounced listener and stores the view in a private field.
 * unbind clears the activity's fields and uses those stored views to remove the listeners.
 */
package net.brasarex.activity.main.mine.addzmt;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundImageView;

public class AddZmtActivity_ViewBinding<T extends AddZmtActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The row views are kept here, not only in the activity, so unbind can still detach their
   * listeners after the activity fields are nulled.
   */
  private View pyqView;
  private View wbView;
  private View qqzoneView;
  private View whzbView;
  private View wxgzhView;
  private View xmtView;

  public AddZmtActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A missing id or a view of another type makes this fail with an exception naming the field,
    // so a layout mismatch appears at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivPyq = Utils.findRequiredViewAsType(source, R.id.iv_pyq, "field 'ivPyq'", RoundImageView.class);
    target.tvPyqstatus = Utils.findRequiredViewAsType(source, R.id.tv_pyqstatus, "field 'tvPyqstatus'", TextView.class);
    target.ivPyqenter = Utils.findRequiredViewAsType(source, R.id.iv_pyqenter, "field 'ivPyqenter'", ImageView.class);
    target.ivWb = Utils.findRequiredViewAsType(source, R.id.iv_wb, "field 'ivWb'", RoundImageView.class);
    target.tvWbstatus = Utils.findRequiredViewAsType(source, R.id.tv_wbstatus, "field 'tvWbstatus'", TextView.class);
    target.ivWbenter = Utils.findRequiredViewAsType(source, R.id.iv_wbenter, "field 'ivWbenter'", ImageView.class);
    target.ivQqzone = Utils.findRequiredViewAsType(source, R.id.iv_qqzone, "field 'ivQqzone'", RoundImageView.class);
    target.tvQqzonestatus = Utils.findRequiredViewAsType(source, R.id.tv_qqzonestatus, "field 'tvQqzonestatus'", TextView.class);
    target.ivQqzoneenter = Utils.findRequiredViewAsType(source, R.id.iv_qqzoneenter, "field 'ivQqzoneenter'", ImageView.class);
    target.ivWhzb = Utils.findRequiredViewAsType(source, R.id.iv_whzb, "field 'ivWhzb'", RoundImageView.class);
    target.tvWhzbstatus = Utils.findRequiredViewAsType(source, R.id.tv_whzbstatus, "field 'tvWhzbstatus'", TextView.class);
    target.ivWhzbenter = Utils.findRequiredViewAsType(source, R.id.iv_whzbenter, "field 'ivWhzbenter'", ImageView.class);
    target.ivWxgzh = Utils.findRequiredViewAsType(source, R.id.iv_wxgzh, "field 'ivWxgzh'", RoundImageView.class);
    target.tvWxgzhstatus = Utils.findRequiredViewAsType(source, R.id.tv_wxgzhstatus, "field 'tvWxgzhstatus'", TextView.class);
    target.ivWxgzhenter = Utils.findRequiredViewAsType(source, R.id.iv_wxgzhenter, "field 'ivWxgzhenter'", ImageView.class);
    target.ivXmt = Utils.findRequiredViewAsType(source, R.id.iv_xmt, "field 'ivXmt'", RoundImageView.class);
    target.tvXmtstatus = Utils.findRequiredViewAsType(source, R.id.tv_xmtstatus, "field 'tvXmtstatus'", TextView.class);
    target.ivXmtenter = Utils.findRequiredViewAsType(source, R.id.iv_xmtenter, "field 'ivXmtenter'", ImageView.class);
    View view;
    // Looked up and cast in two steps because the raw view is also needed for the click listener
    // and the stored reference.
    view = Utils.findRequiredView(source, R.id.ll_pyq, "field 'llPyq' and method 'onClick'");
    target.llPyq = Utils.castView(view, R.id.ll_pyq, "field 'llPyq'", LinearLayout.class);
    pyqView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row goes to the same onClick, which tells rows apart by view id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wb, "field 'llWb' and method 'onClick'");
    target.llWb = Utils.castView(view, R.id.ll_wb, "field 'llWb'", LinearLayout.class);
    wbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qqzone, "field 'llQqzone' and method 'onClick'");
    target.llQqzone = Utils.castView(view, R.id.ll_qqzone, "field 'llQqzone'", LinearLayout.class);
    qqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_whzb, "field 'llWhzb' and method 'onClick'");
    target.llWhzb = Utils.castView(view, R.id.ll_whzb, "field 'llWhzb'", LinearLayout.class);
    whzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wxgzh, "field 'llWxgzh' and method 'onClick'");
    target.llWxgzh = Utils.castView(view, R.id.ll_wxgzh, "field 'llWxgzh'", LinearLayout.class);
    wxgzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xmt, "field 'llXmt' and method 'onClick'");
    target.llXmt = Utils.castView(view, R.id.ll_xmt, "field 'llXmt'", LinearLayout.class);
    xmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, so its fields can still be cleared if the parent
    // releases its own reference.
    T target = this.target;
    super.unbind();

    // Nulling the fields keeps the activity from holding views after unbinding; any later access
    // to them throws.
    target.tvTitle = null;
    target.toolBar = null;
    target.ivPyq = null;
    target.tvPyqstatus = null;
    target.ivPyqenter = null;
    target.ivWb = null;
    target.tvWbstatus = null;
    target.ivWbenter = null;
    target.ivQqzone = null;
    target.tvQqzonestatus = null;
    target.ivQqzoneenter = null;
    target.ivWhzb = null;
    target.tvWhzbstatus = null;
    target.ivWhzbenter = null;
    target.ivWxgzh = null;
    target.tvWxgzhstatus = null;
    target.ivWxgzhenter = null;
    target.ivXmt = null;
    target.tvXmtstatus = null;
    target.ivXmtenter = null;
    target.llPyq = null;
    target.llWb = null;
    target.llQqzone = null;
    target.llWhzb = null;
    target.llWxgzh = null;
    target.llXmt = null;

    // Removing the listeners means the row views no longer hold callbacks that reference the
    // activity.
    pyqView.setOnClickListener(null);
    pyqView = null;
    wbView.setOnClickListener(null);
    wbView = null;
    qqzoneView.setOnClickListener(null);
    qqzoneView = null;
    whzbView.setOnClickListener(null);
    whzbView = null;
    wxgzhView.setOnClickListener(null);
    wxgzhView = null;
    xmtView.setOnClickListener(null);
    xmtView = null;
  }
}
