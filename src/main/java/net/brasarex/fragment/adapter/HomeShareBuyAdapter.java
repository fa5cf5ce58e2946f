/*
 * Binds HomeShareBuyInfo items into single-layout rows with a Glide-loaded icon, a title and a
 * share count. Each row also shows a per-order commission line whose amount part is coloured. The
 * share button reads "share again" when the item already has an account task, and "share now"
 * otherwise.
 */
package net.brasarex.fragment.adapter;

import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.HomeShareBuyInfo;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class HomeShareBuyAdapter extends BaseQuickAdapter<HomeShareBuyInfo,BaseViewHolder>{
    public HomeShareBuyAdapter(List<HomeShareBuyInfo> data) {
        super(R.layout.home_sharebuy_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShareBuyInfo item) {
        RoundCornerImageView riv=(RoundCornerImageView)helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getShowIcon())
                .into(riv);
        helper.setText(R.id.tv_title,item.getOrderName());
        // The commission is formatted by MoneyUtils.save2Money and wrapped as "返佣:¥<amount>/单".
        String str="返佣:¥"+ MoneyUtils.save2Money(item.getBrokerage())+"/单";
        TextView tv=(TextView)helper.getView(R.id.tv_rewards);
        // The colour span starts at the "¥" and runs to the end. In "返佣:¥3.50/单", the part
        // "¥3.50/单" takes colorPrimary while the label prefix keeps the default colour.
        SpanablestyleUtils.setSpanableStyle(mContext,tv,str,str.indexOf("¥"),str.length(),R.color.colorPrimary);
        helper.setText(R.id.tv_info,item.getSharedTimes()+"次分享");
        // A positive accountTaskId means a task already exists, so the button offers a repeat
        // share.
        if(item.getAccountTaskId()>0){
            helper.setText(R.id.tv_share,"再次分享");
        }else{
            helper.setText(R.id.tv_share,"立即分享");
        }
        helper.addOnClickListener(R.id.ll_homesharebuy);
    }
}
