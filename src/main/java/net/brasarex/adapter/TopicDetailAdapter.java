/*
 * Binds PinduoduoInfoBean goods to nei_topic_goods_item rows. Each row shows the title,
 * recommendation reason, sales count, expected commission, struck-through group price,
 * after-coupon price and up to three images. Taps on the share view, tv_yhq and the content area
 * are only registered here through addOnClickListener; BaseQuickAdapter passes them to the
 * item-child click listener the owner sets.
 */
package net.brasarex.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.utils.G;

public class TopicDetailAdapter extends
		BaseQuickAdapter<PinduoduoInfoBean, BaseViewHolder> {

	public TopicDetailAdapter(List<PinduoduoInfoBean> date) {
		super(R.layout.nei_topic_goods_item, date);
	}

	@Override
	protected void convert(BaseViewHolder helper, PinduoduoInfoBean item) {
		helper.setText(R.id.tv_goodsname, item.getGoodsTitle());
		helper.setText(R.id.wv_tuijianreason, item.getRecReason());
		helper.setText(R.id.tv_sales, "销量：" + item.getPddSoldQty());
		helper.addOnClickListener(R.id.tv_share);
		helper.addOnClickListener(R.id.tv_yhq);
		helper.addOnClickListener(R.id.ll_content);
		// setScale(2, 4) uses rounding mode 4 (BigDecimal.ROUND_HALF_UP), so 3.145 prints as 3.15.
		// A null amount skips its line entirely, and the same holds for the two prices below.
		if (item.getExpectedCommission() != null) {
			helper.setText(
					R.id.tv_yj,
					"预计佣金：" + item.getExpectedCommission().setScale(2, 4)
							+ "元/单");
		}
		if (item.getMinGroupPrice() != null) {
			helper.setText(
					R.id.tv_pricepdd,
					"拼多多价¥：" + item.getMinGroupPrice().setScale(2, 4) + "元");
		}
		// tv_yhq always gets this fixed label ("buy for self"), whatever the item.
		helper.setText(R.id.tv_yhq, "自买");
		if (item.getAfterTicketPrice() != null) {
			helper.setText(
					R.id.tv_qhj,
					"券后价：" + item.getAfterTicketPrice().setScale(2, 4) + "元");
		}
		TextView tv = ((TextView) helper.getView(R.id.tv_pricepdd));
		tv.getPaint().setAntiAlias(true);// 抗锯齿
		// setFlags replaces the whole flag set with strike-through plus anti-aliasing, which
		// crosses out the group price.
		tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		if (!G.isListNullOrEmpty(item.getImageUrls())) {
			helper.setVisible(R.id.ll_image, true);
			ImageView iv0 = null;
			ImageView iv1 = null;
			ImageView iv2 = null;
			// One or two URLs fill that many slots and make the rest INVISIBLE, so the row keeps
			// its three-slot spacing. Three or more URLs show the first three and ignore the
			// others.
			switch (item.getImageUrls().size()) {
				case 1:
					iv0 = (ImageView) helper.getView(R.id.iv0);
					iv1 = (ImageView) helper.getView(R.id.iv1);
					iv2 = (ImageView) helper.getView(R.id.iv2);
					Glide.with(mContext).
							load(item.getImageUrls().get(0))
							.into(iv0);
					iv0.setVisibility(View.VISIBLE);
					iv1.setVisibility(View.INVISIBLE);
					iv2.setVisibility(View.INVISIBLE);
					break;
				case 2:
					iv0 = (ImageView) helper.getView(R.id.iv0);
					iv1 = (ImageView) helper.getView(R.id.iv1);
					iv2 = (ImageView) helper.getView(R.id.iv2);
					Glide.with(mContext).
							load(item.getImageUrls().get(0))
							.into(iv0);
					Glide.with(mContext).
							load(item.getImageUrls().get(1))
							.into(iv1);
					iv0.setVisibility(View.VISIBLE);
					iv1.setVisibility(View.VISIBLE);
					iv2.setVisibility(View.INVISIBLE);
					break;
				default:
					iv0 = (ImageView) helper.getView(R.id.iv0);
					iv1 = (ImageView) helper.getView(R.id.iv1);
					iv2 = (ImageView) helper.getView(R.id.iv2);
					Glide.with(mContext).
							load(item.getImageUrls().get(0))
							.into(iv0);
					Glide.with(mContext)
							.load(item.getImageUrls().get(1))
							.into(iv1);
					Glide.with(mContext)
							.load(item.getImageUrls().get(2))
							.into(iv2);
					iv0.setVisibility(View.VISIBLE);
					iv1.setVisibility(View.VISIBLE);
					iv2.setVisibility(View.VISIBLE);
					break;
			}
		} else {
			// A null or empty URL list hides the whole image strip.
			helper.setVisible(R.id.ll_image, false);
		}
	}

}
