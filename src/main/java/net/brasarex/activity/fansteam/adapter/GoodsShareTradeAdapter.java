/*
 * Adapter for GoodsShareTradeBean rows in the item_goods_share_trade layout; convert sets no
 * views, so each row shows only what the layout itself defines.
 */
package net.brasarex.activity.fansteam.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.GoodsShareTradeBean;

public class GoodsShareTradeAdapter extends BaseQuickAdapter<GoodsShareTradeBean, BaseViewHolder> {

    public GoodsShareTradeAdapter(List<GoodsShareTradeBean> data) {
        super(R.layout.item_goods_share_trade, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsShareTradeBean item) {

    }
}
