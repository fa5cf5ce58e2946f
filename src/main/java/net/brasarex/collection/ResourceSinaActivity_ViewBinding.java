/*
 * Binds the views of ResourceSinaActivity by id and sends taps on tv_lookweibo and tv_choose to
 * its single onClick. The constructor assigns every view field and keeps both clickable views so
 * that unbind can detach their listeners. unbind clears the fields and listeners. It relies on the
 * constructor having run and can run only once, since the kept views are nulled.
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

public class ResourceSinaActivity_ViewBinding<T extends ResourceSinaActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Both clickable views are held only so that unbind can remove their listeners.
   */
  private View tvLookweiboView;

  private View tvChooseView;

  public ResourceSinaActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each required lookup fails with a message naming the field when the id is absent from the
    // layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundCornerImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFansnum = Utils.findRequiredViewAsType(source, R.id.tv_fansnum, "field 'tvFansnum'", TextView.class);
    // Found as a plain View first so the listener can be attached, then cast to TextView for the
    // field.
    View view = Utils.findRequiredView(source, R.id.tv_lookweibo, "field 'tvLookweibo' and method 'onClick'");
    target.tvLookweibo = Utils.castView(view, R.id.tv_lookweibo, "field 'tvLookweibo'", TextView.class);
    tvLookweiboView = view;
    // The debouncing listener ignores taps that come before it re-enables itself on the main
    // thread, so one fast double tap opens the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAdsprice = Utils.findRequiredViewAsType(source, R.id.tv_adsprice, "field 'tvAdsprice'", TextView.class);
    target.tvBiaoqian = Utils.findRequiredViewAsType(source, R.id.tv_biaoqian, "field 'tvBiaoqian'", TextView.class);
    target.tvPlatname = Utils.findRequiredViewAsType(source, R.id.tv_platname, "field 'tvPlatname'", TextView.class);
    target.tvRezheng = Utils.findRequiredViewAsType(source, R.id.tv_rezheng, "field 'tvRezheng'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvTakeorders = Utils.findRequiredViewAsType(source, R.id.tv_takeorders, "field 'tvTakeorders'", TextView.class);
    target.tvFinishrate = Utils.findRequiredViewAsType(source, R.id.tv_finishrate, "field 'tvFinishrate'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvFenshu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'tvFenshu'", TextView.class);
    target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    // The local view is reused for the second clickable view. Both listeners call the same
    // onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tv_choose' and method 'onClick'");
    target.tv_choose = Utils.castView(view, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Taken before super.unbind(), so the clearing below does not depend on what the base unbind
    // leaves in this.target.
    T target = this.target;
    super.unbind();

    // Nulling the fields releases the activity's references to its views.
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvFansnum = null;
    target.tvLookweibo = null;
    target.tvAdsprice = null;
    target.tvBiaoqian = null;
    target.tvPlatname = null;
    target.tvRezheng = null;
    target.tvRegister = null;
    target.tvTakeorders = null;
    target.tvFinishrate = null;
    target.ratingbar = null;
    target.tvFenshu = null;
    target.tvFenlei = null;
    target.tv_choose = null;

    // Removing both listeners breaks the path from each view back to the target through the
    // anonymous classes.
    tvLookweiboView.setOnClickListener(null);
    tvLookweiboView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
  }
}
