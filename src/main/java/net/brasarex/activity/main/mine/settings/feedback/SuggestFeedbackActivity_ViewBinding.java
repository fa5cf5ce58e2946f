/*
 * Binds the feedback screen's views to fields of the target activity and wires four of them to its
 * click handler. The constructor looks up each view by its id in the source view, casts it to the
 * field's declared type and stores it on the target. The views behind btn_image, tv_ablum,
 * tv_origin and tv_send also get a debouncing listener that forwards to target.onClick. unbind
 * reverses this: it clears every bound field, then detaches and drops those four listeners.
 */
package net.brasarex.activity.main.mine.settings.feedback;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class SuggestFeedbackActivity_ViewBinding<T extends SuggestFeedbackActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The four clickable views are also kept here, apart from the target's fields, so unbind can
   * still reach them to remove their listeners after it has nulled the target's references.
   */
  private View btnImageView;

  private View tvAblumView;

  private View tvOriginView;

  private View tvSendView;

  public SuggestFeedbackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup is required: if the id is missing from the source or the view is not of the
    // given type, the library throws, and the quoted field name goes into that error message.
    // rl_main is bound as a TextView, so the layout must supply one under that id.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.topTitleLayout = Utils.findRequiredViewAsType(source, R.id.top_title_layout, "field 'topTitleLayout'", LinearLayout.class);
    View view;
    // Clickable views are found untyped first so the same View object can be cast into the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_image, "field 'btnImage' and method 'onClick'");
    target.btnImage = Utils.castView(view, R.id.btn_image, "field 'btnImage'", ImageButton.class);
    btnImageView = view;
    // The debouncing listener drops further clicks until its re-enable, posted to the main thread,
    // has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onClick and pass it the clicked view, so any
        // difference in handling has to come from that argument.
        target.onClick(p0);
      }
    });
    target.etSendmessage = Utils.findRequiredViewAsType(source, R.id.et_sendmessage, "field 'etSendmessage'", EditText.class);
    target.edittextLayout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'edittextLayout'", RelativeLayout.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ablum, "field 'tvAblum' and method 'onClick'");
    target.tvAblum = Utils.castView(view, R.id.tv_ablum, "field 'tvAblum'", TextView.class);
    tvAblumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_origin, "field 'tvOrigin' and method 'onClick'");
    target.tvOrigin = Utils.castView(view, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    tvOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'rlv'", RecyclerView.class);
    target.tvImagenums = Utils.findRequiredViewAsType(source, R.id.tv_imagenums, "field 'tvImagenums'", TextView.class);
    target.flHaschooseimage = Utils.findRequiredViewAsType(source, R.id.fl_haschooseimage, "field 'flHaschooseimage'", FrameLayout.class);
    target.tvDissend = Utils.findRequiredViewAsType(source, R.id.tv_dissend, "field 'tvDissend'", TextView.class);
    target.hsc = Utils.findRequiredViewAsType(source, R.id.hsc, "field 'hsc'", HorizontalScrollView.class);
    target.tvNoimage = Utils.findRequiredViewAsType(source, R.id.tv_noimage, "field 'tvNoimage'", TextView.class);
    target.swipeRl = Utils.findRequiredViewAsType(source, R.id.swipeRl, "field 'swipeRl'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and all the clearing below goes
    // through that local.
    SuggestFeedbackActivity target = this.target;

    super.unbind();

    target.rlMain = null;
    target.tvTitle = null;
    target.topTitleLayout = null;
    target.btnImage = null;
    target.etSendmessage = null;
    target.edittextLayout = null;
    target.llImage = null;
    target.tvAblum = null;
    target.tvOrigin = null;
    target.tvSend = null;
    target.more = null;
    target.rlBottom = null;
    target.rlv = null;
    target.tvImagenums = null;
    target.flHaschooseimage = null;
    target.tvDissend = null;
    target.hsc = null;
    target.tvNoimage = null;
    target.swipeRl = null;

    // Listeners are removed through the saved views, since the target's matching fields are
    // already null at this point.
    btnImageView.setOnClickListener(null);
    btnImageView = null;
    tvAblumView.setOnClickListener(null);
    tvAblumView = null;
    tvOriginView.setOnClickListener(null);
    tvOriginView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
