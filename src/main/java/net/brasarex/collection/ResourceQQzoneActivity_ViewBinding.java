/*
 * Binds the views of ResourceQQzoneActivity by id and routes taps on tv_choose to its onClick. The
 * constructor assigns every view field from source and keeps the tv_choose view in tvChooseView.
 * unbind clears the same fields and detaches that listener. It must therefore follow the
 * constructor and run at most once, since a second call would reach the nulled tvChooseView.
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

public class ResourceQQzoneActivity_ViewBinding<T extends ResourceQQzoneActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View tvChooseView;

  public ResourceQQzoneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup fails with a message naming the field when the id is missing from the
    // layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundCornerImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tvFansnum'", TextView.class);
    target.tvAdsprice = Utils.findRequiredViewAsType(source, R.id.tv_adsprice, "field 'tvAdsprice'", TextView.class);
    target.tvBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvTakeorders = Utils.findRequiredViewAsType(source, R.id.tv_takeorders, "field 'tvTakeorders'", TextView.class);
    target.tvFinishrate = Utils.findRequiredViewAsType(source, R.id.tv_finishrate, "field 'tvFinishrate'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    // tv_choose is found once as a plain View so the listener can be attached, and then cast for
    // the field.
    View view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onClick'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    tvChooseView = view;
    // The debouncing listener drops taps that come before it re-enables itself on the main thread,
    // so a fast double tap sends one selection request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target before super.unbind(), so the clearing below does not depend on what the
    // base unbind leaves in this.target.
    T target = this.target;
    super.unbind();

    // Nulling the fields lets the activity drop its references to the views.
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvFansnum = null;
    target.tvAdsprice = null;
    target.tvBiaoqian = null;
    target.tvPlatname = null;
    target.tvRegister = null;
    target.tvTakeorders = null;
    target.tvFinishrate = null;
    target.ratingbar = null;
    target.tvFenshu = null;
    target.tvFenlei = null;
    target.tv_choose = null;

    // Removing the listener breaks the path from the view back to the target through the anonymous
    // class.
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
  }
}
