/*
 * Binds each RespQuerySelectedRes to a haschoose_mediatwo_item row. The row shows the icon, name,
 * completion rate, friend count, up to two price lines and a chosen/unchosen marker. Delete,
 * choose and unchoose taps go to the SwipeDeleteListener given at construction, and a tap on the
 * content area opens ResourceLiveActivity for the item's resId. The adapter only reads isChoose(),
 * so the listener has to change the selection and refresh the list.
 */
package net.brasarex.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zmt.utils.SwipeDeleteListener;
import net.brasarex.collection.ResourceLiveActivity;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class MediaTwoCarAdapter extends
		BaseQuickAdapter<RespQuerySelectedRes, BaseViewHolder> {
	/**
	 * Called with no null check by the delete and choose handlers, so it must be non-null.
	 */
	private SwipeDeleteListener deleteListener;

	public MediaTwoCarAdapter(ArrayList<RespQuerySelectedRes> data,
			SwipeDeleteListener deleteListener) {
		super(R.layout.haschoose_mediatwo_item, data);
		this.deleteListener = deleteListener;
	}

	@Override
	protected void convert(BaseViewHolder helper,
			final RespQuerySelectedRes itemTemp) {
		RoundCornerImageView iv_icon = ((RoundCornerImageView) helper
				.getView(R.id.iv_icon));
		Glide.with(mContext).
				load(itemTemp.getIcon())
				.into(iv_icon);

		((ImageView) helper.getView(R.id.iv_flag))
				.setBackgroundResource(R.mipmap.icon_zb_80);

		helper.setText(R.id.tv_typename, itemTemp.getName());
		// The percentage is computed in integers and truncated, e.g. 3 take orders of 8 tasks
		// gives 300 / 8 = 37%. Zero tasks shows 0% instead of dividing by zero.
		helper.setText(
				R.id.tv_finish,
				"完成率:"
						+ (itemTemp.getAppointResTasks() != 0 ? itemTemp
								.getAppointResTakeOrders() * 100
								/ itemTemp.getAppointResTasks() : 0) + "%");
		helper.setText(R.id.tv_fannums, "好友数:" + itemTemp.getFansCount());
		// Rows are recycled, so both price fields are cleared first; otherwise a row with no
		// matching price entry would keep the previous item's price.
		helper.setText(R.id.tv_ktprice, "");
		helper.setText(R.id.tv_xxprice, "");
		if (!G.isListNullOrEmpty(itemTemp.getPriceInfos())) {
			for (RespPriceInfo priceInfoTemp : itemTemp.getPriceInfos()) {
				if (priceInfoTemp.getType() == 1302) {
					TextView tv_ktprice = (TextView) helper
							.getView(R.id.tv_ktprice);
					String contentTemp = "口头广告:¥"
							+ MoneyUtils.save2Money(priceInfoTemp.getPrice())
							+ "/场";
					// The coloured span runs from the yuan sign to the first slash, so only the
					// amount stands out; if the amount text is 12.50, the span covers "¥12.50".
					int startIndex = contentTemp.indexOf("¥");
					if (startIndex != -1) {
						SpanablestyleUtils.setSpanableStyle(mContext,
								tv_ktprice, contentTemp, startIndex,
								contentTemp.indexOf("/"), R.color.colorPrimary);
					}
				}
				// Other types are ignored, and a later entry of the same type overwrites an
				// earlier one.
				if (priceInfoTemp.getType() == 1304) {
					TextView tv_xxprice = (TextView) helper
							.getView(R.id.tv_xxprice);
					String contentTemp = "线下推广:¥"
							+ MoneyUtils.save2Money(priceInfoTemp.getPrice())
							+ "/场";
					int startIndex = contentTemp.indexOf("¥");
					if (startIndex != -1) {
						SpanablestyleUtils.setSpanableStyle(mContext,
								tv_xxprice, contentTemp, startIndex,
								contentTemp.indexOf("/"), R.color.colorPrimary);
					}
				}
			}
		}
		((TextView) helper.getView(R.id.delete))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						deleteListener.delOnClick(itemTemp);
					}
				});
		ImageView iv_choose = (ImageView) helper.getView(R.id.iv_choose);
		if (itemTemp.isChoose()) {
			iv_choose.setBackgroundResource(R.mipmap.rd_s);
		} else {
			iv_choose.setBackgroundResource(R.mipmap.rd_n);
		}
		iv_choose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The current flag decides which callback fires, so a chosen item asks to be
				// unchosen and an unchosen one asks to be chosen.
				if (itemTemp.isChoose()) {
					deleteListener.cancelChooseClick(itemTemp);
				} else {
					deleteListener.chooseClick(itemTemp);
				}
			}
		});

		((LinearLayout) helper.getView(R.id.ll_content))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								ResourceLiveActivity.class);
						intent.putExtra("resId", itemTemp.getResId());
						intent.putExtra("choose", true);
						mContext.startActivity(intent);
					}
				});

	}

}
