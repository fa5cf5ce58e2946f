/*
 * Binds selected public-account resources to rows with an icon, a fixed flag, a fan count,
 * industries and up to eight prices, each price code written into its own TextView. Delete and
 * choose taps go to a SwipeDeleteListener along with the row's item. A content tap always opens
 * ResourceWechatPubNoActivity, unlike the type-based branching in MediaOneCarAdapter.
 */
package net.brasarex.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zmt.utils.SwipeDeleteListener;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.collection.ResourceWechatPubNoActivity;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;

public class MediaThreeCarAdapter extends BaseQuickAdapter<RespQuerySelectedRes, BaseViewHolder> {
    /**
     * Receives delete, choose and cancel-choose events for each row's item. It is passed in at
     * construction.
     */
    private SwipeDeleteListener deleteListener;
    public MediaThreeCarAdapter(ArrayList<RespQuerySelectedRes> list, SwipeDeleteListener deleteListener) {

        super(R.layout.haschoose_mediathree_item, list);
        this.deleteListener=deleteListener;

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final RespQuerySelectedRes itemTemp) {
        RoundCornerImageView ivIcon = (RoundCornerImageView) baseViewHolder.getView(R.id.iv_icon);
        Glide.with(mContext).load(itemTemp.getIcon()).into(ivIcon);

        ImageView ivFlag = (ImageView) baseViewHolder.getView(R.id.iv_flag);
        // Every row gets the same flag icon, and no resource type is read anywhere in this
        // binding.
        ivFlag.setBackgroundResource(R.mipmap.icon_gzh_80);
        baseViewHolder.setText(R.id.tv_zmtname,itemTemp.getName());

        baseViewHolder.setText(R.id.tv_fannums,"粉丝数:"+itemTemp.getFansCount());

        // Industry names are appended with no separator, and null entries are skipped: "A" and "B"
        // give "行业:AB". A null or empty list clears tv_industry.
        if(!G.isListNullOrEmpty(itemTemp.getIndustry())){
            // The label is written only for a non-empty list. If every entry is null, the text is
            // just "行业:".
            String name="行业:";
            for (DictionaryDataInfoBean bean:itemTemp.getIndustry()){
                if(bean!=null){
                    name+=bean.getName();
                }
            }
            baseViewHolder.setText(R.id.tv_industry,name);
        }else {
            baseViewHolder.setText(R.id.tv_industry,"");
        }
        // All eight price texts are cleared before the loop because rows are recycled. Without
        // this, a reused row would show the previous item's prices.
        baseViewHolder.setText(R.id.tv_ssingle1,"");
        baseViewHolder.setText(R.id.tv_ysingle1,"");
        baseViewHolder.setText(R.id.tv_smult1,"");
        baseViewHolder.setText(R.id.tv_ymult1,"");
        baseViewHolder.setText(R.id.tv_smult2,"");
        baseViewHolder.setText(R.id.tv_ymult2,"");
        baseViewHolder.setText(R.id.tv_smult3,"");
        baseViewHolder.setText(R.id.tv_ymult3,"");
        if(!G.isListNullOrEmpty(itemTemp.getPriceInfos())) {
            for (RespPriceInfo priceInfo : itemTemp.getPriceInfos()) {
                // Each of eight price codes feeds one fixed TextView. In code order, 1502 to 1516
                // in steps of 2 fill ssingle1, ysingle1, smult1, ymult1, smult2, ymult2, smult3
                // and ymult3. Unknown codes are ignored, and a code absent from the list leaves
                // its view empty.
                switch (priceInfo.getType()) {
                    // If the list holds the same code twice, the later entry overwrites the
                    // earlier one in its view.
                    case 1508:
                        baseViewHolder.setText(R.id.tv_ymult1, "\u00A5" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1510:
                        baseViewHolder.setText(R.id.tv_smult2, "\u00A5" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1516:
                        baseViewHolder.setText(R.id.tv_ymult3,  "\u00A5" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1514:
                        baseViewHolder.setText(R.id.tv_smult3,  "\u00A5" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1512:
                        baseViewHolder.setText(R.id.tv_ymult2,  "\u00A5" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1504:
                        baseViewHolder.setText(R.id.tv_ysingle1,  "\u00A5" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1502:
                        baseViewHolder.setText(R.id.tv_ssingle1,  "\u00A5" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                    case 1506:
                        baseViewHolder.setText(R.id.tv_smult1,  "\u00A5" + MoneyUtils.save2Money(priceInfo.getPrice()));
                        break;
                }
            }
        }
        TextView tvDel= ((TextView) baseViewHolder.getView(R.id.delete));
        // Handlers are rebuilt on every bind and capture this item, so a recycled row reports the
        // item it shows now.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.delOnClick(itemTemp);
            }
        });


        final ImageView ivChoose= ((ImageView) baseViewHolder.getView(R.id.iv_choose));
        // The icon reflects isChoose at bind time only. A tap asks the listener to choose or
        // cancel, and leaves the icon and the flag to it.
        if(itemTemp.isChoose()){
            ivChoose.setBackgroundResource(R.mipmap.rd_s);
        }else {
            ivChoose.setBackgroundResource(R.mipmap.rd_n);
        }
        ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemTemp.isChoose()){
                    deleteListener.cancelChooseClick(itemTemp);
                }else {
                    deleteListener.chooseClick(itemTemp);
                }

            }
        });
        LinearLayout llContent = (LinearLayout) baseViewHolder.getView(R.id.ll_content);
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The detail screen gets the resource id with choose set to true, whatever the
                // item's type.
                Intent intent=new Intent(mContext,ResourceWechatPubNoActivity.class);
                intent.putExtra("resId",itemTemp.getResId());
                intent.putExtra("choose",true);
                mContext.startActivity(intent);

            }
        });

    }
}
