/*
 * Binds resource entries to rows with an icon loaded by Glide, a name and a price.
 */
package net.brasarex.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.bean.ResInfoBean;
import net.brasarex.ui.RoundCornerImageView;

public class LookPeopleAdapter extends BaseQuickAdapter<ResInfoBean, BaseViewHolder> {

    public LookPeopleAdapter(ArrayList<ResInfoBean> data) {
        super(R.layout.lookpeople_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ResInfoBean item) {
        RoundCornerImageView ivIcon = (RoundCornerImageView) holder.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getIcon()).into(ivIcon);
        holder.setText(R.id.tv_name, item.getName());
        if (item != null) {
            // The price goes through String.valueOf before BigDecimal, so the decimal text is kept
            // rather than the binary double. It is then rounded half up to two places: 12.345
            // shows as ¥12.35.
            holder.setText(R.id.tv_detail, "" + "\u00A5" + new BigDecimal(String.valueOf(item.getPrice())).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
    }
}
