/*
 * Connects HomeTaskRenciActivity to its layout through ButterKnife utilities. The constructor
 * looks up each required view by id in source and assigns it to the matching activity field. It
 * also routes taps on ll_finish to the activity's onClick through a debouncing listener. unbind
 * reverses this by clearing every field and removing the click listener.
 */
package net.brasarex.activity.hometask;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

public class HomeTaskRenciActivity_ViewBinding<T extends HomeTaskRenciActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View llFinishView;

  /**
   * super binds the base activity's views before this class binds its own.
   */
  public HomeTaskRenciActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails when the id is missing or the view has another class, naming
    // the field from the description string in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTasktype = Utils.findRequiredViewAsType(source, R.id.tv_tasktype, "field 'tvTasktype'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvShouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tvShouyi'", TextView.class);
    target.tvSharewords = Utils.findRequiredViewAsType(source, R.id.tv_sharewords, "field 'tvSharewords'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.llLink = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'llLink'", LinearLayout.class);
    target.tvTypetitle = Utils.findRequiredViewAsType(source, R.id.tv_typetitle, "field 'tvTypetitle'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.flPhotocontent = Utils.findRequiredViewAsType(source, R.id.fl_photocontent, "field 'flPhotocontent'", TagFlowLayout.class);
    target.flLink = Utils.findRequiredViewAsType(source, R.id.fl_link, "field 'flLink'", TagFlowLayout.class);
    target.tvTaskinfo = Utils.findRequiredViewAsType(source, R.id.tv_taskinfo, "field 'tvTaskinfo'", TextView.class);
    target.llRequirement = Utils.findRequiredViewAsType(source, R.id.ll_requirement, "field 'llRequirement'", LinearLayout.class);
    target.tvPubisher = Utils.findRequiredViewAsType(source, R.id.tv_pubisher, "field 'tvPubisher'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    target.tvRenwutitle = Utils.findRequiredViewAsType(source, R.id.tv_renwutitle, "field 'tvRenwutitle'", TextView.class);
    target.flRenwuphoto = Utils.findRequiredViewAsType(source, R.id.fl_renwuphoto, "field 'flRenwuphoto'", TagFlowLayout.class);
    target.llTaskinfo = Utils.findRequiredViewAsType(source, R.id.ll_taskinfo, "field 'llTaskinfo'", LinearLayout.class);
    // Bound as plain View, so no cast is needed.
    target.viewInfo = Utils.findRequiredView(source, R.id.view_info, "field 'viewInfo'");
    target.tvWtgreason = Utils.findRequiredViewAsType(source, R.id.tv_wtgreason, "field 'tvWtgreason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvRefinish = Utils.findRequiredViewAsType(source, R.id.tv_refinish, "field 'tvRefinish'", TextView.class);
    target.tvGotoss = Utils.findRequiredViewAsType(source, R.id.tv_gotoss, "field 'tvGotoss'", TextView.class);
    target.tvZq = Utils.findRequiredViewAsType(source, R.id.tv_zq, "field 'tvZq'", TextView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvSubmitcheck = Utils.findRequiredViewAsType(source, R.id.tv_submitcheck, "field 'tvSubmitcheck'", TextView.class);
    target.tvResubmit = Utils.findRequiredViewAsType(source, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    target.tvLooksspro = Utils.findRequiredViewAsType(source, R.id.tv_looksspro, "field 'tvLooksspro'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // ll_finish is looked up once and used for both the field and the click handler, so the
    // description names both.
    View view = Utils.findRequiredView(source, R.id.ll_finish, "field 'llFinish' and method 'onClick'");
    target.llFinish = Utils.castView(view, R.id.ll_finish, "field 'llFinish'", LinearLayout.class);
    llFinishView = view;
    // The debouncing listener collapses rapid repeat taps into one, so a double tap does not start
    // presenter.toFinishTask twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind, so the clearing below still reaches the
    // same activity.
    HomeTaskRenciActivity target = this.target;

    super.unbind();

    // After this the activity's view fields are null again, so code that writes to them must run
    // while bound.
    target.tvTitle = null;
    target.tvStatus = null;
    target.tvTasktype = null;
    target.tvTwo = null;
    target.tvShouyi = null;
    target.tvSharewords = null;
    target.tvLink = null;
    target.llLink = null;
    target.tvTypetitle = null;
    target.ivVideo = null;
    target.flPhotocontent = null;
    target.flLink = null;
    target.tvTaskinfo = null;
    target.llRequirement = null;
    target.tvPubisher = null;
    target.tvPlatname = null;
    target.tvRenwutitle = null;
    target.flRenwuphoto = null;
    target.llTaskinfo = null;
    target.viewInfo = null;
    target.tvWtgreason = null;
    target.llReason = null;
    target.viewBottom = null;
    target.tvCancel = null;
    target.tvRefinish = null;
    target.tvGotoss = null;
    target.tvZq = null;
    target.tvShow = null;
    target.tvShare = null;
    target.tvSubmitcheck = null;
    target.tvResubmit = null;
    target.tvLooksspro = null;
    target.llBottom = null;
    target.llFinish = null;

    // Detaches the listener so the view no longer calls back into the activity, then drops the
    // reference.
    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
