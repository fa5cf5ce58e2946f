/*
 * Fills each invitation row from an AccountInviteInfo with a masked phone number, the formatted
 * registration date, and a status label that is also a click target. The hosting screen receives
 * taps on that label through the adapter's child-click callback, not the row click.
 */
package net.brasarex.activity.main.mine.invation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.AccountInviteInfo;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;

public class InvationAdapter  extends BaseQuickAdapter<AccountInviteInfo, BaseViewHolder> {

    public InvationAdapter(List<AccountInviteInfo> data) {
        super(R.layout.invation_item,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AccountInviteInfo item) {
        // mask the middle four digits of an 11-digit phone number
        if(!G.isEmpty(item.getBindedMobilephone())&&item.getBindedMobilephone().length()==11){
            // Example: 12345678901 becomes 123****8901. Numbers of other lengths clear tv_title.
            helper.setText(R.id.tv_title,item.getBindedMobilephone().substring(0,3)+"****"+item.getBindedMobilephone().substring(7));
        }else{
            helper.setText(R.id.tv_title,"");
        }
        helper.setText(R.id.tv_date, DUtils.getDate(item.getRegistDate()));
        String tvText;
        // Status 1 offers a link to rebate details, 2 marks an unfinished task, and 3 marks an
        // account that is not yet activated; any other value leaves the label blank.
        switch (item.getStatus()) {
            case 1:
                tvText = "返佣详情>";
              break;
            case 2:
                tvText="未完成任务";
                break;
            case 3:
                tvText="未激活（24小时后再登录）";
                break;
            default:
                tvText="";
                break;
        }
        helper.setText(R.id.tv_detail,tvText);
        // Registers tv_detail for child clicks, so a tap reaches the adapter's item-child click
        // listener. This holds even when the label is blank.
        helper.addOnClickListener(R.id.tv_detail);
    }
}
