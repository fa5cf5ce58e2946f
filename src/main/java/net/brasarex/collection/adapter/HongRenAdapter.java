/*
 * Shows favorited resources of three kinds in collection_hongren_item rows and reports user
 * actions to a SwipeDeleteListener. For each bind, convert() uses the item's resType to choose the
 * flag icon, which of the two price views is shown, which price code fills it, and which screen a
 * tap on the row opens. Selection state is stored on each item through isChoose/setChoose rather
 * than in the adapter, so the choice survives when rows are recycled. selectAll() changes that
 * flag on every item at once and redraws the list.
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
import net.brasarex.activity.html.SJFNativeActivity;
import net.brasarex.collection.ResourceQQzoneActivity;
import net.brasarex.collection.ResourceSinaActivity;
import net.brasarex.network.resp.bean.RespAccountFavoriteResourceDto;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.SpanablestyleUtils;

public class HongRenAdapter extends BaseQuickAdapter<RespAccountFavoriteResourceDto, BaseViewHolder> {
    /**
     * Receives the delete, choose, cancel-choose and choose-changed callbacks. It is called
     * without null checks, so it must be non-null.
     */
    private SwipeDeleteListener deleteListener;

    public HongRenAdapter(ArrayList<RespAccountFavoriteResourceDto> respHongRens,
                          SwipeDeleteListener deleteListener) {
        // The caller's list becomes the adapter's data (mData). selectAll() and the selection
        // toggles change the flags on those same item objects.
        super(R.layout.collection_hongren_item, respHongRens);
        this.deleteListener = deleteListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RespAccountFavoriteResourceDto itemTemp) {
        RoundCornerImageView iv_icon = holder.getView(R.id.iv_icon);
        Glide.with(mContext).load(itemTemp.getIcon()).into(iv_icon);
        ImageView iv_flag =  holder.getView(R.id.iv_flag);
        holder.setText(R.id.tv_typename, itemTemp.getName());
        // A resType outside 1–3 matches no case, so the flag icon and the price views keep
        // whatever the recycled holder last showed.
        switch (itemTemp.getResType()) {
            case 1://朋友圈
                iv_flag.setBackgroundResource(R.mipmap.icon_pyq_80);
                holder.setVisible(R.id.tv_price2, false);
                holder.setVisible(R.id.tv_price1, true);
                // Cleared before the search so that a recycled row never shows the previous item's
                // price when this item has no matching entry.
                holder.setText(R.id.tv_price1, "");
                // Each type reads its own price code: 1002 here, 1102 for type 2 and 1202 for type
                // 3. If no entry matches, no price is shown.
                if (!G.isListNullOrEmpty(itemTemp.getPriceInfos())) {
                    for (RespPriceInfo respPriceInfo : itemTemp.getPriceInfos()) {
                        if (respPriceInfo.getType() == 1002) {
                            TextView tv_price1 = (TextView) holder.getView(R.id.tv_price1);
                            // The label literal puts ¥ at index 4, so the coloured span runs from
                            // ¥ to the end of the string. Only the amount is coloured and the
                            // label stays plain. If several entries carry 1002, the last one wins.
                            String sourcestr1 = "广告价:¥" + MoneyUtils.save2Money(respPriceInfo.getPrice());
                            int index1 = sourcestr1.indexOf("¥");
                            if (index1 != -1)
                                SpanablestyleUtils.setSpanableStyle(mContext, tv_price1, sourcestr1, index1, sourcestr1.length(), R.color.colorPrimary);
                        }
                    }
                }
                break;
            // For this type the layout swaps views: tv_price2 is shown and tv_price1 is hidden.
            // Types 1 and 3 do the reverse.
            case 2://微博
                iv_flag.setBackgroundResource(R.mipmap.icon_wb_80);
                holder.setVisible(R.id.tv_price2, true);
                holder.setVisible(R.id.tv_price1, false);
                holder.setText(R.id.tv_price2, "");
                if (!G.isListNullOrEmpty(itemTemp.getPriceInfos())) {
                    for (RespPriceInfo respPriceInfo : itemTemp.getPriceInfos()) {
                        if (respPriceInfo.getType() == 1102) {
                            TextView tv_price2 = (TextView) holder.getView(R.id.tv_price2);
                            String sourcestr2 = "广告价:¥" + MoneyUtils.save2Money(respPriceInfo.getPrice());
                            int index2 = sourcestr2.indexOf("¥");
                            if (index2 != -1)
                                SpanablestyleUtils.setSpanableStyle(mContext, tv_price2, sourcestr2, index2, sourcestr2.length(), R.color.colorPrimary);
                        }
                    }
                }
                break;
            // Same steps as type 1, but matching price code 1202 and using a different flag icon.
            case 3://qq空间
                iv_flag.setBackgroundResource(R.mipmap.icon_kj_80);
                holder.setVisible(R.id.tv_price2, false);
                holder.setVisible(R.id.tv_price1, true);
                holder.setText(R.id.tv_price1, "");
                if (!G.isListNullOrEmpty(itemTemp.getPriceInfos())) {
                    for (RespPriceInfo respPriceInfo : itemTemp.getPriceInfos()) {
                        if (respPriceInfo.getType() == 1202) {
                            TextView tv_price1 = (TextView) holder.getView(R.id.tv_price1);
                            String sourcestr1 = "广告价:¥" + MoneyUtils.save2Money(respPriceInfo.getPrice());
                            int index1 = sourcestr1.indexOf("¥");
                            if (index1 != -1)
                                SpanablestyleUtils.setSpanableStyle(mContext, tv_price1, sourcestr1, index1, sourcestr1.length(), R.color.colorPrimary);
                        }
                    }
                }
                break;
        }
        // Completion rate is taken orders ×100 divided by tasks, truncated by integer division.
        // For example, 3 of 4 gives 75 and 2 of 3 gives 66. With zero tasks the division is
        // skipped and 0% is shown.
        int rate = 0;
        if (itemTemp.getAppointResTasks() != 0) {
            rate = itemTemp.getAppointResTakeOrders()*100/itemTemp.getAppointResTasks();
        }
        holder.setText(R.id.tv_finishrate, "完成率:" + rate + "%");
        holder.setText(R.id.tv_fannums, "好友数:" + itemTemp.getFansCount());
        // The row only reports the delete tap. Removing the item from the list is left to the
        // listener.
        TextView delete = (TextView) holder.getView(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.delOnClick(itemTemp);
            }
        });
        // The icon is set from the item's own flag on every bind, so a recycled row shows this
        // item's state and not the previous one's.
        final ImageView iv_choose = (ImageView) holder.getView(R.id.iv_choose);
        if (itemTemp.isChoose()) {
            iv_choose.setImageResource(R.mipmap.rd_s);
        }else {
            iv_choose.setImageResource(R.mipmap.rd_n);
        }
        // A tap flips the item's flag and swaps the icon in place without rebinding. It then calls
        // chooseClick or cancelChooseClick, and always calls chooseChange last.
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
        // A row tap opens a different screen per resType. Type 1 opens a web page keyed by
        // accountId, while types 2 and 3 open detail screens keyed by resId that also receive the
        // current "choose" flag. Other types do nothing.
        LinearLayout ll_content = (LinearLayout) holder.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemTemp.getResType() == 1) {
                    Intent intent = new Intent(mContext,SJFNativeActivity.class);
                    intent.putExtra("title","社交分");
                    // The query string is appended to the base address as-is, so accountId is
                    // inserted without encoding.
                    intent.putExtra("url", RedContant.REDPEOPLE_SJF+"?accountId="+itemTemp.getAccountId());
                    mContext.startActivity(intent);
                }
                if (itemTemp.getResType() == 2) {
                    Intent intent = new Intent(mContext,ResourceSinaActivity.class);
                    intent.putExtra("choose",itemTemp.isChoose());
                    intent.putExtra("resId",itemTemp.getResId());
                    mContext.startActivity(intent);
                }else if(itemTemp.getResType() == 3){
                    Intent intent = new Intent(mContext, ResourceQQzoneActivity.class);
                    intent.putExtra("resId",itemTemp.getResId());
                    intent.putExtra("choose",itemTemp.isChoose());
                    mContext.startActivity(intent);
                }
            }
        });
    }
    /**
     * A null or empty list returns early, without calling chooseChange. Otherwise every item's
     * flag is set and chooseChange fires once. The per-item chooseClick/cancelChooseClick
     * callbacks are not called. notifyDataSetChanged then rebinds all rows so that the icons
     * match.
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
