/*
 * Shows a list of red-packet records, one row per ScanTakeAccountRedPackage, with the bound phone
 * number and a reward line whose amount is styled.
 */
package net.brasarex.activity.task.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.ScanTakeAccountRedPackage;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class LookRedPacketAdapter extends BaseQuickAdapter<ScanTakeAccountRedPackage,BaseViewHolder> {
    public LookRedPacketAdapter(List<ScanTakeAccountRedPackage> data) {
        super(R.layout.lookredpacket_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanTakeAccountRedPackage item) {
        helper.setText(R.id.tv_phone,item.getBindedMobilephone());
        String s="获得"+ MoneyUtils.save2Money(item.getRedManProfit())+"元";
        TextView textView=helper.getView(R.id.tv_rewards);
        // The span runs from just after "得" up to "元", so only the amount is styled; if save2Money
        // returns "12.50", s is "获得12.50元", giving start 2 and end 7.
        SpanablestyleUtils.setSpanableStyle(mContext,textView, s, s.indexOf("得")+1, s.indexOf("元"), R.color.colorPrimary);
    }
}
