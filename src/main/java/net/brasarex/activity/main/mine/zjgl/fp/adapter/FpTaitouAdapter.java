/*
 * Binds each FpInfoBean to a row with its company name and taxpayer code, and forwards taps on two
 * child views to the adapter's click listener.
 */
package net.brasarex.activity.main.mine.zjgl.fp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.FpInfoBean;

public class FpTaitouAdapter extends BaseQuickAdapter<FpInfoBean, BaseViewHolder> {
    public FpTaitouAdapter(List<FpInfoBean> data)
    {
        super(R.layout.fp_taitou_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FpInfoBean item)
    {
        helper.setText(R.id.tv_comapny,item.getCompanyName());
        helper.setText(R.id.tv_sbm,item.getTaxpayerIDCode());
        // tv_del and ll_fp report through the same child-click callback, so the listener must tell
        // them apart by view id.
        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.ll_fp);
    }
}
