/*
 * Binds each FpMoneyInfo to a row showing a selection icon, the order number, the refunded amount
 * and the amount still open. Taps on ll_choose are reported to the adapter's child-click listener
 * rather than handled here.
 */
package net.brasarex.activity.main.mine.zjgl.fp.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.FpMoneyInfo;

/**
 * 选择开票订单
 */
public class ChooseFpMoneyAdapter extends BaseQuickAdapter<FpMoneyInfo, BaseViewHolder> {

    public ChooseFpMoneyAdapter(List<FpMoneyInfo> data)
    {
        super(R.layout.fp_money_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FpMoneyInfo item)
    {

        ImageView ivFlag = helper.getView(R.id.ivflag);
        // The icon depends only on item.isSelect(), so a change in selection shows only after the
        // item is updated and the row is bound again.
        if(item.isSelect()){
            ivFlag.setBackgroundResource(R.mipmap.rd_s);
        }else{
            ivFlag.setBackgroundResource(R.mipmap.rd_n);
        }
        helper.setText(R.id.tv_orderno,"订单号："+item.getOrdertSerialNo());
        helper.setText(R.id.tv_yituikuan,"已退款金额："+item.getRefundAmt());
        // The open amount is the entered amount minus the refunded amount; for example, 100
        // entered and 30 refunded shows 70.
        helper.setText(R.id.tv_yikaipiao,"可开票金额："+(item.getActualEntryAmt()-item.getRefundAmt()));

        helper.addOnClickListener(R.id.ll_choose);
    }
}
