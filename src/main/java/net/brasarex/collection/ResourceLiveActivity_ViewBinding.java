/*
 * Connects ResourceLiveActivity's fields to views of the inflated layout and forwards clicks on
 * tv_choose to the activity's onClick. Fifteen display fields are found with typed lookups.
 * tv_choose is found once and then serves both as a field and as the click source. unbind clears
 * all sixteen fields and detaches the listener.
 */
package net.brasarex.collection;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundCornerImageView;

public class ResourceLiveActivity_ViewBinding<T extends ResourceLiveActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * The click source is held here so unbind can remove its listener after the target field is
   * cleared.
   */
  private View tvChooseView;

  public ResourceLiveActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundCornerImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tvFansnum'", TextView.class);
    target.tvWordBroadcastprice = Utils.findRequiredViewAsType(source, R.id.tv_wordBroadcastprice, "field 'tvWordBroadcastprice'", TextView.class);
    target.tvLineprice = Utils.findRequiredViewAsType(source, R.id.tv_lineprice, "field 'tvLineprice'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvWeibourl = Utils.findRequiredViewAsType(source, R.id.tv_weibourl, "field 'tvWeibourl'", TextView.class);
    target.tvSignname = Utils.findRequiredViewAsType(source, R.id.tv_signname, "field 'tvSignname'", TextView.class);
    target.tvTakeorders = Utils.findRequiredViewAsType(source, R.id.tv_takeorders, "field 'tvTakeorders'", TextView.class);
    target.tvFinishrate = Utils.findRequiredViewAsType(source, R.id.tv_finishrate, "field 'tvFinishrate'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    // tv_choose is looked up once and cast separately, so the same view instance backs the field
    // and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onClick'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    tvChooseView = view;
    // Debouncing drops a repeat tap while an earlier one is pending, so a double tap triggers only
    // one selection request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind so the clearing below works on the same activity.
    ResourceLiveActivity target = this.target;
    super.unbind();

    target.tvTitle = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvFansnum = null;
    target.tvWordBroadcastprice = null;
    target.tvLineprice = null;
    target.tvPlatname = null;
    target.tvSex = null;
    target.tvWeibourl = null;
    target.tvSignname = null;
    target.tvTakeorders = null;
    target.tvFinishrate = null;
    target.ratingbar = null;
    target.tvFenshu = null;
    target.tvFenlei = null;
    target.tv_choose = null;

    // Because this field is set to null right after, unbind must run at most once.
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
  }
}
