/*
 * Shows favorited public-account resources in haschoose_mediathree_item rows: name, fan count,
 * industries, and a grid of eight price slots filled by price code. The selection toggle, the
 * delete tap and selectAll() report through SwipeDeleteListener, and the flag lives on each item,
 * as in the other adapters. A tap on the row opens ResourceWechatPubNoActivity with the item's
 * resId and current choice. That activity binds views with the same tv_ysingle1…tv_smult3 names.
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
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.collection.ResourceWechatPubNoActivity;
import net.brasarex.network.resp.bean.RespAccountFavoriteResourceDto;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;

public class WxgzhAdapter extends BaseQuickAdapter<RespAccountFavoriteResourceDto, BaseViewHolder> {
    private SwipeDeleteListener deleteListener;

    public WxgzhAdapter(ArrayList<RespAccountFavoriteResourceDto> respResources,
                        SwipeDeleteListener deleteListener) {
        // The caller's list becomes mData. Selection flags are changed on these item objects
        // directly.
        super(R.layout.haschoose_mediathree_item, respResources);
        this.deleteListener = deleteListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final RespAccountFavoriteResourceDto itemTemp) {
        RoundCornerImageView iv_icon = (RoundCornerImageView) holder.getView(R.id.iv_icon);
        Glide.with(mContext).load(itemTemp.getIcon()).into(iv_icon);
        ((ImageView) holder.getView(R.id.iv_flag)).setBackgroundResource(R.mipmap.icon_gzh_80);
        // The name goes to tv_zmtname here, not to tv_typename as in the other two adapters,
        // because this row uses its own layout.
        holder.setText(R.id.tv_zmtname, itemTemp.getName());
        holder.setText(R.id.tv_fannums, "粉丝数:" + itemTemp.getFansCount());
        // Names are joined with no separator after "行业:", and null entries are skipped. With no
        // industries, tv_industry is cleared.
        if (!G.isListNullOrEmpty(itemTemp.getIndustry())) {
            String industryName = "行业:";
            for (DictionaryDataInfoBean infoBean : itemTemp.getIndustry()) {
                if (infoBean!=null) {
                    industryName += infoBean.getName();
                }
            }
            holder.setText(R.id.tv_industry, industryName);
        } else {
            holder.setText(R.id.tv_industry, "");
        }
        // All eight slots are blanked before the loop so that a recycled row shows no stale
        // prices. A slot whose code is absent stays empty.
        holder.setText(R.id.tv_ysingle1, "");
        holder.setText(R.id.tv_ssingle1, "");
        holder.setText(R.id.tv_ymult1, "");
        holder.setText(R.id.tv_ymult2, "");
        holder.setText(R.id.tv_ymult3, "");
        holder.setText(R.id.tv_smult1, "");
        holder.setText(R.id.tv_smult2, "");
        holder.setText(R.id.tv_smult3, "");
        if (!G.isListNullOrEmpty(itemTemp.getPriceInfos())) {
            for (RespPriceInfo priceInfo : itemTemp.getPriceInfos()) {
                // Each code fills one slot with "¥" plus the amount, with no span styling. The
                // y-row takes 1504, 1508, 1512 and 1516; the s-row takes 1502, 1506, 1510 and
                // 1514. For example, 1512 goes to tv_ymult2. Other codes are ignored, and a
                // repeated code keeps the last entry.
                switch (priceInfo.getType()) {
                    case 1504:
                        holder.setText(R.id.tv_ysingle1, "¥" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1502:
                        holder.setText(R.id.tv_ssingle1, "¥" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1508:
                        holder.setText(R.id.tv_ymult1, "¥" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1512:
                        holder.setText(R.id.tv_ymult2, "¥" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1516:
                        holder.setText(R.id.tv_ymult3, "¥" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1506:
                        holder.setText(R.id.tv_smult1, "¥" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1510:
                        holder.setText(R.id.tv_smult2, "¥" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1514:
                        holder.setText(R.id.tv_smult3, "¥" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                }
            }
        }
        // Only forwards the tap with its item; the listener handles removal.
        TextView delete = (TextView) holder.getView(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.delOnClick(itemTemp);
            }
        });
        final ImageView iv_choose = (ImageView) holder.getView(R.id.iv_choose);

        // The icon follows the item's own flag on every bind, which keeps recycled rows in sync.
        if (itemTemp.isChoose()) {
            iv_choose.setImageResource(R.mipmap.rd_s);
        }else {
            iv_choose.setImageResource(R.mipmap.rd_n);
        }
        // Flips the flag and icon without rebinding. It then calls chooseClick or
        // cancelChooseClick, and always calls chooseChange after either one.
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
        // Passes resId and the current choice to the detail screen, which reads them as the
        // "resId" and "choose" extras.
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ResourceWechatPubNoActivity.class);
                intent.putExtra("resId",itemTemp.getResId());
                intent.putExtra("choose",itemTemp.isChoose());
                mContext.startActivity(intent);
            }
        });
    }
    /**
     * Returns early without a callback on a null or empty list. Otherwise it sets every flag,
     * calls chooseChange once, and redraws all rows.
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
