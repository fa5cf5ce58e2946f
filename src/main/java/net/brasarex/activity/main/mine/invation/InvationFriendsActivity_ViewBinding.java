/*
 * Binds InvationFriendsActivity's fields to views found in the source view and routes taps on the
 * three clickable views to the activity's onClick through debouncing listeners. unbind reverses
 * this: it clears every field and removes the listeners. The activity's onClick switch relies on
 * the same three ids wired here.
 */
package net.brasarex.activity.main.mine.invation;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class InvationFriendsActivity_ViewBinding<T extends InvationFriendsActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View btnSaveView;
  private View btnYqView;
  private View tvLookdetailsView;

  @UiThread
  public InvationFriendsActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // A missing view or one of another type makes the lookup throw; the text names the field in
    // that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    btnSaveView = view;
    // A debouncing listener ignores rapid repeat taps, so one quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yq, "field 'btnYq' and method 'onClick'");
    target.btnYq = Utils.castView(view, R.id.btn_yq, "field 'btnYq'", TextView.class);
    btnYqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvHasyqfriends = Utils.findRequiredViewAsType(source, R.id.tv_hasyqfriends, "field 'tvHasyqfriends'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lookdetails, "field 'tvLookdetails' and method 'onClick'");
    target.tvLookdetails = Utils.castView(view, R.id.tv_lookdetails, "field 'tvLookdetails'", TextView.class);
    tvLookdetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRetips = Utils.findRequiredViewAsType(source, R.id.tv_retips, "field 'tvRetips'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind() runs, so its fields can still be cleared
    // afterwards.
    InvationFriendsActivity target = (InvationFriendsActivity) this.target;
    super.unbind();

    target.tvTitle = null;
    target.toolBar = null;
    target.ivQr = null;
    target.tvCode = null;
    target.btnSave = null;
    target.btnYq = null;
    target.tvHasyqfriends = null;
    target.tvLookdetails = null;
    target.tvRetips = null;

    // Removing the listeners drops their references to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnYqView.setOnClickListener(null);
    btnYqView = null;
    tvLookdetailsView.setOnClickListener(null);
    tvLookdetailsView = null;
  }
}
