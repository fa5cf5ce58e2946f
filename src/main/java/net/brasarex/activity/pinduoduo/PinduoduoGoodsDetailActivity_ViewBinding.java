/*
 * Binds the goods detail activity's views. The constructor calls the superclass constructor first.
 * It then finds each required view in source, casts it to the declared type and stores it on the
 * target's fields. Three linear layouts (back, card and share) get debouncing click listeners that
 * all forward to target.onClick. unbind clears the same fields and removes those listeners, and it
 * relies on the constructor having stored the three views.
 */
package net.brasarex.activity.pinduoduo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;

/**
 * Saved references to the three clickable views, so unbind can detach their listeners after the
 * matching target fields are nulled.
 */
public class PinduoduoGoodsDetailActivity_ViewBinding<T extends PinduoduoGoodsDetailActivity> extends BaseMvpActivity_ViewBinding<T> {
  private View llBackView;

  private View llCardView;

  private View llShareView;

  public PinduoduoGoodsDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // ButterKnife's findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view has another type, and the quoted text names the field in that message.
    target.tvGotoss = Utils.findRequiredViewAsType(source, R.id.tv_gotoss, "field 'tvGotoss'", TextView.class);
    target.llXiajia = Utils.findRequiredViewAsType(source, R.id.ll_xiajia, "field 'llXiajia'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvQhprice = Utils.findRequiredViewAsType(source, R.id.tv_qhprice, "field 'tvQhprice'", TextView.class);
    target.tvPddprice = Utils.findRequiredViewAsType(source, R.id.tv_pddprice, "field 'tvPddprice'", TextView.class);
    target.tvZuanfirst = Utils.findRequiredViewAsType(source, R.id.tv_zuanfirst, "field 'tvZuanfirst'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvGoodname = Utils.findRequiredViewAsType(source, R.id.tv_goodname, "field 'tvGoodname'", TextView.class);
    target.tvYjyj = Utils.findRequiredViewAsType(source, R.id.tv_yjyj, "field 'tvYjyj'", TextView.class);
    target.tvLeftcount = Utils.findRequiredViewAsType(source, R.id.tv_leftcount, "field 'tvLeftcount'", TextView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tvTips3'", TextView.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
    View view;
    // Lookup and cast happen in two steps because the raw view is needed both for the field and
    // for the listener and saved reference.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // rapid double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCardtourl = Utils.findRequiredViewAsType(source, R.id.tv_cardtourl, "field 'tvCardtourl'", TextView.class);
    target.tvZuan = Utils.findRequiredViewAsType(source, R.id.tv_zuan, "field 'tvZuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onClick'");
    target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the clearing below does not depend on the
    // inherited field surviving that call.
    PinduoduoGoodsDetailActivity target = this.target;
    super.unbind();
    target.tvGotoss = null;
    target.llXiajia = null;
    target.banner = null;
    target.tvQhprice = null;
    target.tvPddprice = null;
    target.tvZuanfirst = null;
    target.tvSales = null;
    target.tvGoodname = null;
    target.tvYjyj = null;
    target.tvLeftcount = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;
    target.sc = null;
    target.llBack = null;
    target.tvCardtourl = null;
    target.tvZuan = null;
    target.llCard = null;
    target.tv = null;
    target.tvShare = null;
    target.llShare = null;

    // The listeners are removed through the saved views because target.llBack, llCard and llShare
    // were set to null just above.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
