/*
 * Binds HomeStoreInfo stores with a cover, a five-star rating, a distance, an industry name, and a
 * list of arrival-ticket rows inflated into ll_sharecard. Whether the ticket list is expanded is
 * stored on the item itself through isOpen and setOpen. convert always draws from that flag:
 * collapsed shows the first two tickets with a down arrow, expanded shows all of them with an up
 * arrow. Tapping tv_nums calls initCard, which flips the flag and calls notifyDataSetChanged, so
 * convert redraws the row in its new state.
 */
package net.brasarex.fragment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.HomeArrivalTicketInfo;
import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;

public class HomeStoreAdapter extends BaseQuickAdapter<HomeStoreInfo,BaseViewHolder>{
    public HomeStoreAdapter(List<HomeStoreInfo> data) {
        super(R.layout.home_sharecard_item,data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final HomeStoreInfo item) {
        RoundCornerImageView riv=(RoundCornerImageView)helper.getView(R.id.iv);
        Glide.with(mContext)
                .load(item.getCoverUrl())
                .into(riv);
        helper.setText(R.id.tv_title,item.getStoreName());
        if(item.getAccountTaskId()>0){
            helper.setText(R.id.tv_nowshare,"再次分享");
        }else{
            helper.setText(R.id.tv_nowshare,"立即分享");
        }

        ImageView iv0=(ImageView)helper.getView(R.id.iv0);
        ImageView iv1=(ImageView)helper.getView(R.id.iv1);
        ImageView iv2=(ImageView)helper.getView(R.id.iv2);
        ImageView iv3=(ImageView)helper.getView(R.id.iv3);
        ImageView iv4=(ImageView)helper.getView(R.id.iv4);

        // All five stars are reset to grey first because the holder is recycled and may still show
        // the previous store's rating.
        iv0.setBackgroundResource(R.mipmap.grey_star);
        iv1.setBackgroundResource(R.mipmap.grey_star);
        iv2.setBackgroundResource(R.mipmap.grey_star);
        iv3.setBackgroundResource(R.mipmap.grey_star);
        iv4.setBackgroundResource(R.mipmap.grey_star);
        // Each branch lights the stars below the score's threshold; a score of 3 lands in the "<
        // 4" branch and lights iv0 to iv2. A score above 5 matches no branch and leaves all five
        // stars grey.
        if(item.getScore()<1){
            iv0.setBackgroundResource(R.mipmap.grey_star);
        }else if(item.getScore()<2){
            iv0.setBackgroundResource(R.mipmap.yellow_star);
        }else if(item.getScore()<3){
            iv0.setBackgroundResource(R.mipmap.yellow_star);
            iv1.setBackgroundResource(R.mipmap.yellow_star);
        }else if(item.getScore()<4){
            iv0.setBackgroundResource(R.mipmap.yellow_star);
            iv1.setBackgroundResource(R.mipmap.yellow_star);
            iv2.setBackgroundResource(R.mipmap.yellow_star);
        }else if(item.getScore()<5){
            iv0.setBackgroundResource(R.mipmap.yellow_star);
            iv1.setBackgroundResource(R.mipmap.yellow_star);
            iv2.setBackgroundResource(R.mipmap.yellow_star);
            iv3.setBackgroundResource(R.mipmap.yellow_star);
        }else if(item.getScore()==5){
            iv0.setBackgroundResource(R.mipmap.yellow_star);
            iv1.setBackgroundResource(R.mipmap.yellow_star);
            iv2.setBackgroundResource(R.mipmap.yellow_star);
            iv3.setBackgroundResource(R.mipmap.yellow_star);
            iv4.setBackgroundResource(R.mipmap.yellow_star);
        }
        helper.setText(R.id.tv_fenshu,item.getScore()+"分");
        // The distance is formatted by MoneyUtils.save2Money and suffixed with "km".
        helper.setText(R.id.tv_hasshare,MoneyUtils.save2Money(item.getDistance())+"km");
        DictionaryDataInfoBean dictionaryDataInfoBean=item.getIndustry();
        // With a null industry, tv_info is not set and keeps the text of whatever row last used
        // this holder.
        if(dictionaryDataInfoBean!=null){
            helper.setText(R.id.tv_info,dictionaryDataInfoBean.getName());
        }
        final TextView tv_nums=(TextView)helper.getView(R.id.tv_nums);
        // The arrow reflects the stored flag: down while collapsed, up while expanded.
        if(!item.isOpen()) {
            tv_nums.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.mipmap.down_enter), null);
        }else {
            tv_nums.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mContext.getResources().getDrawable(R.mipmap.up_grey), null);
        }

        if(!G.isListNullOrEmpty(item.getArrivalTicketInfos())){
            // The count label and ll_nums appear only when there is more than one ticket.
            if(item.getArrivalTicketInfos().size()>1){
                helper.setVisible(R.id.tv_nums,true);
                helper.setVisible(R.id.ll_nums,true);
                //多少张优惠券
                helper.setText(R.id.tv_nums,"共"+item.getArrivalTicketInfos().size()+"张");
            }else {
                helper.setVisible(R.id.tv_nums,false);
                helper.setVisible(R.id.ll_nums,false);
            }

            // Clearing the container first stops inflated rows from piling up across rebinds and
            // recycled holders.
            LinearLayout ll=(LinearLayout)helper.getView(R.id.ll_sharecard);
            //动态添加的所有view删除
            ll.removeAllViews();
            for (HomeArrivalTicketInfo homeArrivalTicketInfo:item.getArrivalTicketInfos()) {
                //当前项
                int index=item.getArrivalTicketInfos().indexOf(homeArrivalTicketInfo);
                //未展开时只显示前两项
                if(!item.isOpen()&&index>1){
                    // Stopping once the index passes 1 limits a collapsed card to tickets 0 and 1.
                    break;
                }
                // With a null parent, the inflated row's root layout_* attributes are not applied;
                // addView gives it default LinearLayout params.
                View view= LayoutInflater.from(mContext).inflate(R.layout.home_sharecard_nei_item,null);
                TextView tv_rewards=(TextView)view.findViewById(R.id.tv_rewards);
                // The commission is salePrice × rate; for example, 50 × 0.1 is formatted by
                // save2Money as the row's rebate.
                tv_rewards.setText("返佣¥"+ MoneyUtils.save2Money(homeArrivalTicketInfo.getSalePrice()*homeArrivalTicketInfo.getRate())+"元");
                TextView tv_sellprice=(TextView)view.findViewById(R.id.tv_sellprice);
                tv_sellprice.setText("售价¥"+MoneyUtils.save2Money(homeArrivalTicketInfo.getSalePrice())+"元");
                TextView tv_name=(TextView)view.findViewById(R.id.tv_name);
                tv_name.setText(homeArrivalTicketInfo.getArrivalTicketName());
                //分享次数
                TextView tv_numsshare=(TextView)view.findViewById(R.id.tv_numsshare);
                // The share count is the store's, so every ticket row in the card shows the same
                // number.
                tv_numsshare.setText(item.getSharedTimes()+"次分享");

                ll.addView(view);
            }
        }else {
            // With no tickets, the count, the arrow row and any earlier ticket views are all
            // cleared so a recycled holder shows nothing stale.
            helper.setVisible(R.id.tv_nums,false);
            helper.setVisible(R.id.ll_nums,false);
            ((LinearLayout)helper.getView(R.id.ll_sharecard)).removeAllViews();
        }


        //点击展开收起
        tv_nums.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is replaced on every bind, so it always holds the current holder
                // and item.
                initCard(helper, item);
            }
        });


        helper.addOnClickListener(R.id.ll_storecontent);

    }
    /**
     * Flips the item's isOpen flag while redrawing the ticket rows, then notifies the adapter so
     * convert redraws from the new flag.
     */
    private void initCard(BaseViewHolder helper,final HomeStoreInfo item){
        //动态添加的所有view删除
        final LinearLayout ll=(LinearLayout)helper.getView(R.id.ll_sharecard);
        ll.removeAllViews();
        for (HomeArrivalTicketInfo homeArrivalTicketInfo:item.getArrivalTicketInfos()) {
            //当前项
            int index=item.getArrivalTicketInfos().indexOf(homeArrivalTicketInfo);

            final TextView tv_nums=(TextView)helper.getView(R.id.tv_nums);
            // When collapsed, reaching index 2 sets isOpen to true and stops. With two or fewer
            // tickets that index is never reached, so the flag stays false.
            if(!item.isOpen()){
                //未展开时只显示前两项
                if(index>1){
                    tv_nums.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            mContext.getResources().getDrawable(R.mipmap.down_enter), null);

                    item.setOpen(!item.isOpen());
                    break;
                }
            }else {
                // When expanded, the flag is cleared once the last ticket has been reached, so the
                // next convert collapses the card.
                if(index==item.getArrivalTicketInfos().size()-1)
                    item.setOpen(!item.isOpen());
                tv_nums.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        mContext.getResources().getDrawable(R.mipmap.up_grey), null);
            }
            View view= LayoutInflater.from(mContext).inflate(R.layout.home_sharecard_nei_item,null);
            TextView tv_rewards=(TextView)view.findViewById(R.id.tv_rewards);
            tv_rewards.setText("返佣¥"+MoneyUtils.save2Money(homeArrivalTicketInfo.getSalePrice()*homeArrivalTicketInfo.getRate())+"元");
            TextView tv_sellprice=(TextView)view.findViewById(R.id.tv_sellprice);
            tv_sellprice.setText("售价¥"+ MoneyUtils.save2Money(homeArrivalTicketInfo.getSalePrice())+"元");
            TextView tv_name=(TextView)view.findViewById(R.id.tv_name);
            tv_name.setText(homeArrivalTicketInfo.getArrivalTicketName());
            //分享次数
            TextView tv_numsshare=(TextView)view.findViewById(R.id.tv_numsshare);
            tv_numsshare.setText(item.getSharedTimes()+"次分享");

            ll.addView(view);
        }
        // Rebinding every visible row is what applies the flipped flag, since convert redraws the
        // card from isOpen.
        notifyDataSetChanged();

    }
}
