/*
 * Binds HomeRewenInfo articles into single-layout rows with an icon loaded by Glide, a title, two
 * subtitle lines, and a share count. The share button's label is chosen from the item's canClaim
 * flag and accountTaskId. Taps on ll_rewencontent go to the adapter's child-click listener.
 */
package net.brasarex.fragment.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.HomeRewenInfo;
import net.brasarex.ui.RoundCornerImageView;

public class HomeRewenAdapter extends BaseQuickAdapter<HomeRewenInfo,BaseViewHolder>{

    public HomeRewenAdapter(List<HomeRewenInfo> data) {
        super(R.layout.home_hotarticle_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRewenInfo item) {
        RoundCornerImageView riv=(RoundCornerImageView)helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getShowIcon())
                .into(riv);
        helper.setText(R.id.tv_title,item.getOrderName());
        helper.setText(R.id.tv_rewards,item.getSubtitle());
        helper.setText(R.id.tv_info,item.getSecondSubtitle());
        // A positive accountTaskId always yields "share again", whatever canClaim says. Only when
        // it is 0 or below does canClaim choose between "share now" and "free share".
        if(item.isCanClaim()){
            if(item.getAccountTaskId()>0){
                helper.setText(R.id.tv_share,"再次分享");
            }else {
                helper.setText(R.id.tv_share,"立即分享");
            }
        }else {
            if(item.getAccountTaskId()>0){
                helper.setText(R.id.tv_share,"再次分享");
            }else{
                helper.setText(R.id.tv_share,"无偿分享");
            }
        }
        // The share count comes straight from getSharedTimes() with a "shares" suffix.
        helper.setText(R.id.tv_hasshare,item.getSharedTimes()+"次分享");
        helper.addOnClickListener(R.id.ll_rewencontent);

    }
}
