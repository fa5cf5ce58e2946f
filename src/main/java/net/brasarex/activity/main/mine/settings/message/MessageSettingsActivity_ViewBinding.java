/*
 * Connects MessageSettingsActivity's annotated fields to the views of an inflated layout and
 * routes clicks on the two frame layouts to its onClick. The constructor looks up each id under
 * source and fails with the quoted field description when a view is missing or has the wrong type.
 * unbind reverses this: it nulls every field, detaches both listeners and clears target. Calling
 * it a second time throws, because target is then null.
 */
package net.brasarex.activity.main.mine.settings.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;

public class MessageSettingsActivity_ViewBinding<T extends MessageSettingsActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Kept so unbind can still remove the listener after the target's own field has been nulled.
   */
  private View flPhonesmsClickView;

  private View flRedmessageClickView;

  /**
   * Each required lookup throws when its id is absent under source, so a layout missing any of
   * these views fails here rather than at first use.
   */
  @UiThread
  public MessageSettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivBsms = Utils.findRequiredViewAsType(source, R.id.iv_bsms, "field 'ivBsms'", ImageView.class);
    target.ivLeftTopsms = Utils.findRequiredViewAsType(source, R.id.iv_left_topsms, "field 'ivLeftTopsms'", ImageView.class);
    target.ivRightTopsms = Utils.findRequiredViewAsType(source, R.id.iv_right_topsms, "field 'ivRightTopsms'", ImageView.class);
    View view;
    // Looked up once as a plain View, so the same instance serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fl_phonesms, "field 'flPhonesms' and method 'onClick'");
    target.flPhonesms = Utils.castView(view, R.id.fl_phonesms, "field 'flPhonesms'", FrameLayout.class);
    flPhonesmsClickView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, then forwards the tapped
    // view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // Bound as a plain View, so any view type at this id is accepted.
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.ivBMessage = Utils.findRequiredViewAsType(source, R.id.iv_b_message, "field 'ivBMessage'", ImageView.class);
    target.ivLeftMessage = Utils.findRequiredViewAsType(source, R.id.iv_left_message, "field 'ivLeftMessage'", ImageView.class);
    target.ivRightMessage = Utils.findRequiredViewAsType(source, R.id.iv_right_message, "field 'ivRightMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_redmessage, "field 'flRedmessage' and method 'onClick'");
    target.flRedmessage = Utils.castView(view, R.id.fl_redmessage, "field 'flRedmessage'", FrameLayout.class);
    flRedmessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.viewPwd = Utils.findRequiredView(source, R.id.view_pwd, "field 'viewPwd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here rather than touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.toolBar = null;
    target.ivBsms = null;
    target.ivLeftTopsms = null;
    target.ivRightTopsms = null;
    target.flPhonesms = null;
    target.llPhone = null;
    target.viewPhone = null;
    target.ivBMessage = null;
    target.ivLeftMessage = null;
    target.ivRightMessage = null;
    target.flRedmessage = null;
    target.llPwd = null;
    target.viewPwd = null;

    // Listeners are detached before the references are dropped, so these views stop calling into a
    // target whose fields are now null.
    flPhonesmsClickView.setOnClickListener(null);
    flPhonesmsClickView = null;
    flRedmessageClickView.setOnClickListener(null);
    flRedmessageClickView = null;

    // Clearing target last arms the guard at the top of this method.
    this.target = null;
  }
}
