/*
 * Binds each account in/out record to a zh_item row of a BaseQuickAdapter list. convert picks an
 * icon from the account type, then fills the title, the amount and the date, so each visible row
 * is rebuilt from its own record alone.
 */
package net.brasarex.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.AccountOutInInfo;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.MoneyUtils;

public class AccountOutInAdapter extends BaseQuickAdapter<AccountOutInInfo, BaseViewHolder> {

    public AccountOutInAdapter(List<AccountOutInInfo> data) {
        super(R.layout.zh_item, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, AccountOutInInfo accountOutInInfo) {
        ImageView ivIcon = (ImageView) baseViewHolder.getView(R.id.iv_icon);
        int accountType = accountOutInInfo.getAccountType();
        // Only account types 1 to 4 set an icon. Any other value clears the background here.
        switch (accountType){
            case 1:
                ivIcon.setBackgroundResource(R.mipmap.zh_icon_xs);
                break;
            case 2:
                ivIcon.setBackgroundResource(R.mipmap.zh_icon_xf);
                break;
            case 3:
                ivIcon.setBackgroundResource(R.mipmap.zh_icon_sy);
                break;
            case 4:
                ivIcon.setBackgroundResource(R.mipmap.zh_icon_hrb);
                break;
            default:
                ivIcon.setBackgroundResource(0);
                break;
        }
        baseViewHolder.setText(R.id.tv_title,accountOutInInfo.getBusinessTypeDesc());
        // Only account type 4 formats the amount through MoneyUtils.save0Money. Every other type
        // shows the raw getOccurAmt value, turned into text by string concatenation.
        if(accountOutInInfo.getAccountType()==4){
            baseViewHolder.setText(R.id.tv_detail,""+MoneyUtils.save0Money(accountOutInInfo.getOccurAmt()));
        }else {
            baseViewHolder.setText(R.id.tv_detail,""+accountOutInInfo.getOccurAmt());
        }
        // When the occur time is null, the date text is cleared.
        if(accountOutInInfo.getOccurTime()!=null){
            baseViewHolder.setText(R.id.tv_date,DUtils.getDate(accountOutInInfo.getOccurTime()));
        }else {
            // An empty string is set rather than the step being skipped because row views are
            // recycled. A row reused from a dated record would otherwise keep its old date.
            baseViewHolder.setText(R.id.tv_date,"");
        }
    }
}
