/*
 * Connects NewInvationFriendsActivity's view fields to the layout and routes clicks to its
 * onClick. The constructor looks up each required view by id, casts it to the field type and
 * stores it in the target. For the four clickable ids it attaches a listener that calls
 * target.onClick. unbind undoes this by clearing the fields and removing those listeners.
 */
package net.brasarex.activity.main.mine.invation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.qytc.view.MyViewPager;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class NewInvationFriendsActivity_ViewBinding<T extends NewInvationFriendsActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View viewSharePost;

  private View viewCodeCopy;

  private View viewSeeIntro;

  private View viewShareLink;

  public NewInvationFriendsActivity_ViewBinding(final T target, View source) {
    // The base binding handles the fields declared in BaseMvpActivity.
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRetips = Utils.findRequiredViewAsType(source, R.id.tv_retips, "field 'tvRetips'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
    View view;
    // The field btnYq is bound to the tv_share_post view, the poster-share button that onClick
    // handles under that id.
    view = Utils.findRequiredView(source, R.id.tv_share_post, "field 'btnYq' and method 'onClick'");
    target.btnYq = Utils.castView(view, R.id.tv_share_post, "field 'btnYq'", TextView.class);
    viewSharePost = view;
    // DebouncingOnClickListener ignores a tap that follows too closely after another, so a double
    // tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_code_copy, "field 'tvCodeCopy' and method 'onClick'");
    target.tvCodeCopy = Utils.castView(view, R.id.tv_code_copy, "field 'tvCodeCopy'", TextView.class);
    viewCodeCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_intro, "field 'tvSeeIntro' and method 'onClick'");
    target.tvSeeIntro = Utils.castView(view, R.id.tv_see_intro, "field 'tvSeeIntro'", TextView.class);
    viewSeeIntro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view gets only a click handler and no field, so the activity never holds a reference to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_share_link, "method 'onClick'");
    viewShareLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reads target before super.unbind, because the base class may clear its stored target.
    super.unbind();

    target.tvTitle = null;
    target.tvRetips = null;
    target.vp = null;
    target.tvNotify = null;
    target.btnSave = null;
    target.btnYq = null;
    target.llHead = null;
    target.iv = null;
    target.ivCode = null;
    target.fl = null;
    target.tvCodeCopy = null;
    target.tvSeeIntro = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbinding.
    viewSharePost.setOnClickListener(null);
    viewSharePost = null;
    viewCodeCopy.setOnClickListener(null);
    viewCodeCopy = null;
    viewSeeIntro.setOnClickListener(null);
    viewSeeIntro = null;
    viewShareLink.setOnClickListener(null);
    viewShareLink = null;
  }
}
