/*
 * Binds one fan record to each row of the fansteam_item layout: avatar, role badge, nickname,
 * masked phone number, registration date and a contribution summary. The list calls convert for
 * each row it shows and reuses rows, so each if/else here sets its view in both branches and no
 * value from an earlier record stays behind.
 */
package net.brasarex.activity.fansteam.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.FansTeamListBean;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

public class FansAdapter extends BaseQuickAdapter<FansTeamListBean, BaseViewHolder> {

    public FansAdapter(List<FansTeamListBean> data) {
        super(R.layout.fansteam_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansTeamListBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // An empty icon URL loads the bundled app icon instead, so the ImageView never keeps a
        // reused row's avatar.
        if (!G.isEmpty(item.getIcon())) {
            Glide.with(mContext).load(item.getIcon()).into(iv_icon);
        } else {
            Glide.with(mContext).load(RedContant.appicon).into(iv_icon);
        }
        ImageView hui_zhang_type = helper.getView(R.id.iv_huizhang);
        // Role 1 shows the tuan badge; any other role value, including 0, shows pu.
        if (item.getPddTeamRole() == 1) {
            hui_zhang_type.setBackgroundResource(R.mipmap.tuan);
        }else {
            hui_zhang_type.setBackgroundResource(R.mipmap.pu);
        }
        //昵称
        if (G.isEmpty(item.getNickname())){
            helper.setText(R.id.tv_name,"暂无昵称");
        }else {
            helper.setText(R.id.tv_name,""+item.getNickname() );
        }
        //手机号 中间四位打码
        if (G.isEmpty(item.getBindedMobilephone())|| item.getBindedMobilephone().length()!=11){
            // Only an exact 11-character number is shown; null, empty or any other length hides
            // the view.
            helper.setVisible(R.id.tv_phone,false);
        }else {
            // Keeps the first three and last four characters, e.g. 12345678901 becomes
            // 123****8901.
            helper.setText(R.id.tv_phone, item.getBindedMobilephone().substring(0,3)+"****"+item.getBindedMobilephone().substring(7));
            helper.setVisible(R.id.tv_phone,true);
        }
        //注册时间
        helper.setText(R.id.tv_time, "" + DUtils.getDate((item.getRegistDate())));
        //累计贡献
        BigDecimal decimal = item.getCumulativeContribution();
        // Stays empty when the total is null; this string only feeds the log line below.
        String totalContribution ="";
        if(decimal == null ){

        }else{
            totalContribution =decimal.toString();
        }
        Log.e("Brasarex", "推荐人数:"+item.getRecPerTransmit()+"累计贡献:"+totalContribution);
        int fansType = item.getFansType();
        int recPerTransmit= item.getRecPerTransmit();
        BigDecimal cumulativeContribution = item.getCumulativeContribution();
        String sg= "";
        // Type 1 puts the recommended count, when not zero, before the total, separated by two
        // spaces; other types show only the total, and with neither part the label is set to an
        // empty string.
        if(fansType == 1){
            String desc = "";
            if(recPerTransmit!=0){
                desc = "已推荐" + recPerTransmit + "人" + "  ";
            }

            if(cumulativeContribution!=null){
                // ROUND_HALF_UP to two places turns 12.345 into 12.35 and 7 into 7.00.
                desc = desc+"累计贡献"+cumulativeContribution.setScale(2,BigDecimal.ROUND_HALF_UP) +"元";
            }
            sg=desc;

        }else {
            String desc = "";
            if(cumulativeContribution!=null){
                desc = "累计贡献"+cumulativeContribution.setScale(2,BigDecimal.ROUND_HALF_UP) +"元";
            }
            sg=desc;
        }

        helper.setText(R.id.tv_contribute,sg);

    }


}
