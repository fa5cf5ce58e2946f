/*
 * Binds the views of TopicGoodsActivity's layout to its fields with ButterKnife's
 * Utils.findRequiredViewAsType, and clears them again on unbind. The constructor runs the base
 * binding first. It then looks up each id in source and casts the view to the declared class.
 * unbind keeps a reference to target, lets the base class release its own state, and then nulls
 * every field bound here. A missing id or a view of the wrong class fails at construction, and the
 * error names the quoted field.
 */
package net.brasarex.activity.pinduoduo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import net.brasarex.R;
import net.brasarex.base.BaseMvpActivity_ViewBinding;
import net.brasarex.ui.RoundImageView;

public class TopicGoodsActivity_ViewBinding<T extends TopicGoodsActivity> extends BaseMvpActivity_ViewBinding<T> {
  /**
   * Each lookup is required. If an id is absent from source, or the view there has another class,
   * Utils throws an IllegalStateException that names the field string. So a layout change that
   * drops or renames one of these ids breaks construction of the whole binding.
   */
  public TopicGoodsActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    // The class given here must match what the layout holds at this id. llShare is bound as a
    // FrameLayout, so changing that layout element means changing this class argument and the
    // activity's field type together.
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", FrameLayout.class);
    target.tvSharegoodsname = Utils.findRequiredViewAsType(source, R.id.tv_sharegoodsname, "field 'tvSharegoodsname'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.goodsiv = Utils.findRequiredViewAsType(source, R.id.goodsiv, "field 'goodsiv'", ImageView.class);
    target.ivGoodshead = Utils.findRequiredViewAsType(source, R.id.iv_goodshead, "field 'ivGoodshead'", RoundImageView.class);
    target.flGoodshead = Utils.findRequiredViewAsType(source, R.id.fl_goodshead, "field 'flGoodshead'", FrameLayout.class);
    target.tvGoodsnickname = Utils.findRequiredViewAsType(source, R.id.tv_goodsnickname, "field 'tvGoodsnickname'", TextView.class);
    target.tvShareprice = Utils.findRequiredViewAsType(source, R.id.tv_shareprice, "field 'tvShareprice'", TextView.class);
    target.ivGoodsqrcode = Utils.findRequiredViewAsType(source, R.id.iv_goodsqrcode, "field 'ivGoodsqrcode'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llShareimage = Utils.findRequiredViewAsType(source, R.id.ll_shareimage, "field 'llShareimage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind() runs. That way the fields below are
    // still cleared on the same object, whatever the base class leaves in this.target.
    T target = this.target;

    super.unbind();

    // Nulling each field drops the activity's references to these views, so they are not kept
    // reachable through the activity after unbinding. Any later use of these fields by the
    // activity sees null.
    target.tvTitle = null;
    target.rlv = null;
    target.ivBg = null;
    target.ivHead = null;
    target.flHead = null;
    target.tvNickname = null;
    target.ivQrcode = null;
    target.llShare = null;
    target.tvSharegoodsname = null;
    target.llTop = null;
    target.goodsiv = null;
    target.ivGoodshead = null;
    target.flGoodshead = null;
    target.tvGoodsnickname = null;
    target.tvShareprice = null;
    target.ivGoodsqrcode = null;
    target.rl = null;
    target.llShareimage = null;
  }
}
