/*
 * Shows favorited live resources in haschoose_mediatwo_item rows, each with a fixed flag icon, a
 * completion rate, a friend count and up to two priced services. Selection is stored on each item
 * and reported to a SwipeDeleteListener in the same way as the other adapters: the row's toggle
 * and selectAll() both change the item flags, and a tap on the row opens the live resource's
 * detail screen with its resId and current choice.
 */
package net.brasarex.collection.adapter;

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
import net.brasarex.collection.ResourceLiveActivity;
import net.brasarex.network.resp.bean.RespAccountFavoriteResourceDto;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class WhzbAdapter extends BaseQuickAdapter<RespAccountFavoriteResourceDto, BaseViewHolder> {
    private SwipeDeleteListener deleteListener;

    public WhzbAdapter(ArrayList<RespAccountFavoriteResourceDto> respResources,
                       SwipeDeleteListener deleteListener) {
        // The caller's list becomes mData, and the toggles and selectAll() change its items in
        // place.
        super(R.layout.haschoose_mediatwo_item, respResources);
        this.deleteListener = deleteListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RespAccountFavoriteResourceDto itemTemp) {
        RoundCornerImageView iv_icon = (RoundCornerImageView) holder.getView(R.id.iv_icon);
        Glide.with(mContext).load(itemTemp.getIcon()).into(iv_icon);
        ((ImageView) holder.getView(R.id.iv_flag)).setBackgroundResource(R.mipmap.icon_zb_80);
        holder.setText(R.id.tv_typename, itemTemp.getName());
        // Same formula as the other adapters. For example, 1 taken order of 3 tasks gives 100/3 =
        // 33%, and zero tasks shows 0%.
        int finishRate = 0;
        if (itemTemp.getAppointResTasks() != 0) {
            finishRate = itemTemp.getAppointResTakeOrders()*100/itemTemp.getAppointResTasks();
        }
        holder.setText(R.id.tv_finish, "完成率:" + finishRate +"%");
        holder.setText(R.id.tv_fannums, "好友数:" + itemTemp.getFansCount());
        // Both price views are cleared before the loop so that a recycled row never keeps another
        // item's price when a code is absent here.
        holder.setText(R.id.tv_ktprice, "");
        holder.setText(R.id.tv_xxprice, "");
        if (!G.isListNullOrEmpty(itemTemp.getPriceInfos())) {
            for (RespPriceInfo respPriceInfo : itemTemp.getPriceInfos()) {
                // Price code 1302 fills tv_ktprice and 1304 fills tv_xxprice. Other codes are
                // ignored, and a missing code leaves its view empty.
                if (respPriceInfo.getType() == 1302) {
                    TextView tv_price = (TextView) holder.getView(R.id.tv_ktprice);
                    // The span ends at the first "/", so in "口头广告:¥…/场" only the ¥ sign and the
                    // amount are coloured. The "/场" suffix and the label (¥ at index 5) stay
                    // plain.
                    String sourcestr = "口头广告:¥" + MoneyUtils.save2Money(respPriceInfo.getPrice()) + "/场";
                    int index = sourcestr.indexOf("¥");
                    if (index != -1)
                        SpanablestyleUtils.setSpanableStyle(mContext, tv_price, sourcestr, index, sourcestr.indexOf("/"), R.color.colorPrimary);
                }
                // Not an else-if, but an entry can only match one code anyway. A second entry with
                // the same code overwrites the first.
                if (respPriceInfo.getType() == 1304) {
                    TextView tv_price = (TextView) holder.getView(R.id.tv_xxprice);
                    String sourcestr = "线下推广:¥" + MoneyUtils.save2Money(respPriceInfo.getPrice()) + "/场";
                    int index = sourcestr.indexOf("¥");
                    if (index != -1)
                        SpanablestyleUtils.setSpanableStyle(mContext, tv_price, sourcestr, index, sourcestr.indexOf("/"), R.color.colorPrimary);
                }
            }
        }
        // Only reports the tap; the listener decides how the item is removed.
        TextView delete = (TextView) holder.getView(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.delOnClick(itemTemp);
            }
        });
        // Set from the item's flag on each bind so that recycled rows show the right state.
        final ImageView iv_choose = (ImageView) holder.getView(R.id.iv_choose);
        if (itemTemp.isChoose()) {
            iv_choose.setImageResource(R.mipmap.rd_s);
        }else {
            iv_choose.setImageResource(R.mipmap.rd_n);
        }
        // Flips the item's flag and icon in place, then calls the matching choose or cancel
        // callback, followed by chooseChange.
        iv_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView img = (ImageView) v;
                if (itemTemp.isChoose()) {
                    itemTemp.setChoose(false);
                    img.setImageResource(R.mipmap.rd_n);
                    deleteListener.cancelChooseClick(itemTemp);
                }else {
                    itemTemp.setChoose(true);
                    img.setImageResource(R.mipmap.rd_s);
                    deleteListener.chooseClick(itemTemp);
                }
                deleteListener.chooseChange();
            }
        });
        LinearLayout ll_content = (LinearLayout) holder.getView(R.id.ll_content);
        // Opens the live detail screen for this resId and passes the current choice so that screen
        // can start in the same state.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ResourceLiveActivity.class);
                intent.putExtra("resId",itemTemp.getResId());
                intent.putExtra("choose",itemTemp.isChoose());
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * With no data it returns without notifying anyone. Otherwise it sets every flag, calls
     * chooseChange once, and rebinds all rows.
     */
    public void selectAll(boolean isSelected){
        if (mData == null || mData.size() == 0)
        {
            return;
        }
        for (RespAccountFavoriteResourceDto info: mData) {
            info.setChoose(isSelected);
        }
        deleteListener.chooseChange();
        notifyDataSetChanged();
    }
}
