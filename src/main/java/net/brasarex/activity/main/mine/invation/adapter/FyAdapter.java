/*
 * Binds AccountRebateInfo records to rows of the fy_item layout for the reward list in
 * JlListActivity; convert writes nothing, so each row shows only what the layout itself defines.
 */
package net.brasarex.activity.main.mine.invation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.AccountRebateInfo;

public class FyAdapter extends BaseQuickAdapter<AccountRebateInfo, BaseViewHolder> {

    public FyAdapter(List<AccountRebateInfo> data) {
        super(R.layout.fy_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountRebateInfo item) {

    }
}
