/*
 * Connects PreviewFriendsActivity's view fields to views under a given root and later releases
 * them. The constructor looks up each id in source and assigns it to the matching field;
 * findRequiredViewAsType fails if a view is missing or of another type. unbind clears every field
 * and the stored target, so it can run only once.
 */
package net.brasarex.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.framwork.widget.MyGridView;

public class PreviewFriendsActivity_ViewBinding<T extends PreviewFriendsActivity> implements Unbinder {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public PreviewFriendsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
    target.frVideo = Utils.findRequiredViewAsType(source, R.id.fr_video, "field 'frVideo'", FrameLayout.class);
    target.ivIamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'ivIamge'", ImageView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", MyGridView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.toolBar = null;
    target.tvSharewords = null;
    target.frVideo = null;
    target.ivIamge = null;
    target.tvLink = null;
    target.ivVideo = null;
    target.llLink = null;
    target.flPhotocontent = null;

    this.target = null;
  }
}
