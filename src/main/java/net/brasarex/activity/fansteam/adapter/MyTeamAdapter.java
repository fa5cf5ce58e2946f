/*
 * Binds team members to red_team_item rows, telling direct members (fans type 1) from recommended
 * ones by a colored side bar and a type label, and showing masked phone, registration date,
 * accumulated and estimated contribution. addPageData appends a further page without rebinding
 * rows already on screen.
 */
package net.brasarex.activity.fansteam.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.FansTeamListBean;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.SpanablestyleUtils;

public class MyTeamAdapter extends BaseQuickAdapter<FansTeamListBean, BaseViewHolder> {

    public MyTeamAdapter(List<FansTeamListBean> data) {
        super(R.layout.red_team_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansTeamListBean item) {
        //我的团队 分为一度亲友 与二度亲友 显示为 直属与推荐
        int fansType = item.getFansType();
        //设置左侧背景色 一度亲友为红色 其余为橙色
        View viewtype = helper.getView(R.id.view_type);
        // Type 1 gets red (255,55,50); every other type value gets orange (255,167,53).
        if (fansType == 1) {
            //一度分佣
            viewtype.setBackgroundColor(Color.rgb(255, 55, 50));
        } else {
            viewtype.setBackgroundColor(Color.rgb(255, 167, 53));
        }
        //手机号 中间四位打码
        if (G.isEmpty(item.getBindedMobilephone())|| item.getBindedMobilephone().length()!=11){
            // Unlike the fans list, a missing or non-11-character number shows the placeholder
            // text rather than hiding the view.
            helper.setText(R.id.tv_phone,"暂无");
        }else {
            helper.setText(R.id.tv_phone, item.getBindedMobilephone().substring(0,3)+"****"+item.getBindedMobilephone().substring(7));
            helper.setVisible(R.id.tv_phone,true);
        }

        //注册时间
        helper.setText(R.id.tv_date, "" + DUtils.getDate((item.getRegistDate())));
        //累计贡献
        BigDecimal currentContribute = item.getCumulativeContribution();
        // Null shows a dash; otherwise two decimals, half up, so 3.5 becomes 3.50.
        helper.setText(R.id.current_contribute,currentContribute==null?"-":""+currentContribute.setScale(2, BigDecimal.ROUND_HALF_UP));

        //预估贡献
        BigDecimal preConContribute = item.getReviewProfit();
        helper.setText(R.id.pre_contribute,preConContribute!=null?""+preConContribute.setScale(2, BigDecimal.ROUND_HALF_UP):"-");
        //设置推荐类型 直属
        if (fansType == 1) {
            //一级顾客 分 是否有下级
            if (item.getRecPerTransmit() != 0) {
                //有下级 显示下级人数
                TextView tv_type = helper.getView(R.id.fan_type);
                // For 3 members the text is 直属, a newline, then 下级:3; indexOf finds 下 at index 3,
                // so the styled range covers 下级:3 up to the string's end with factor 0.85.
                String typeTeam = "直属\n下级:" + item.getRecPerTransmit();
                int startindex = typeTeam.indexOf("下");
                SpanablestyleUtils.setSpanableBigSizeStyle(mContext, tv_type, typeTeam, startindex, typeTeam.length(), 0.85f);
            } else {
                //直属
                helper.setText(R.id.fan_type, "直属");
            }
        } else {
            // Any fans type other than 1 is labelled as recommended.
            helper.setText(R.id.fan_type, "推荐");
        }
    }

    public void addPageData(List<FansTeamListBean> data) {
        mData.addAll(data);
        // The data is added first so size already counts the new items; the first new adapter
        // position is the old size plus the header count, e.g. 20 rows, 10 new and one header give
        // 30 - 10 + 1 = 21.
        notifyItemRangeInserted(mData.size() - data.size() + getHeaderLayoutCount(), data.size());
    }
}
