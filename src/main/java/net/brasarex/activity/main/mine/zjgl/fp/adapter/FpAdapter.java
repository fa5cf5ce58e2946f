/*
 * Binds each FpInfoBean to a row showing the apply date, the amount with a yuan sign and a status
 * label chosen from processStatus.
 */
package net.brasarex.activity.main.mine.zjgl.fp.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.FpInfoBean;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.FloatUtils;

public class FpAdapter extends BaseQuickAdapter<FpInfoBean, BaseViewHolder> {

    public FpAdapter(List<FpInfoBean> data)
    {
        super(R.layout.fp_apply_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FpInfoBean item)
    {

        // The date is set when applyTime is present, and cleared otherwise.
        if(item.getApplyTime()!=null){
            helper.setText(R.id.tv_date, DUtils.getDate(item.getApplyTime()));
        }else{
            helper.setText(R.id.tv_date, "");
        }
        // The amount is formatted by FloatUtils.get2Float before the ¥ prefix is added.
        helper.setText(R.id.tv_money,"¥"+ FloatUtils.get2Float(item.getInvoiceAmt()));

        int status = item.getProcessStatus();//1申请中2已拒绝3已取消4已开票5.已寄出
        // A status outside 1–5 matches no case, and tv_status keeps whatever text the view already
        // holds; for a recycled row that is the previous item's label.
        switch(status){
            case 1:
                helper.setText(R.id.tv_status,"申请中");
                break;
            case 2:
                helper.setText(R.id.tv_status,"已拒绝");
                break;
            case 3:
                helper.setText(R.id.tv_status,"已取消");
                break;
            case 4:
                helper.setText(R.id.tv_status,"已开票");
                break;
            case 5:
                helper.setText(R.id.tv_status,"已寄出");
                break;
        }
    }
}
