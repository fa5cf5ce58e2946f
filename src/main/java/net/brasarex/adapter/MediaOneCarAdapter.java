/*
 * Binds selected social-media resources to rows with an icon, a type flag, one advertising price,
 * a completion rate and a friend count. The resource type picks the flag, which of the two price
 * views is visible and which price code is read. Delete and choose taps are handed to a
 * SwipeDeleteListener along with the row's item. A tap on the content opens a detail screen chosen
 * by the same type, and the adapter never changes the choose state itself.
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
import net.brasarex.activity.html.SJFNativeActivity;
import net.brasarex.activity.main.popularize.zmt.utils.SwipeDeleteListener;
import net.brasarex.collection.ResourceQQzoneActivity;
import net.brasarex.collection.ResourceSinaActivity;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.SpanablestyleUtils;

public class MediaOneCarAdapter extends BaseQuickAdapter<RespQuerySelectedRes, BaseViewHolder> {
    /**
     * Receives delete, choose and cancel-choose events. It is passed in at construction and used
     * by every row's click handlers.
     */
    private SwipeDeleteListener deleteListener;
    public MediaOneCarAdapter(ArrayList<RespQuerySelectedRes> list, SwipeDeleteListener deleteListener) {

        super(R.layout.haschoose_mediaone_item, list);
        this.deleteListener=deleteListener;

    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final RespQuerySelectedRes itemTemp) {

        RoundCornerImageView ivIcon = (RoundCornerImageView) baseViewHolder.getView(R.id.iv_icon);
        Glide.with(mContext).load(itemTemp.getIcon()).into(ivIcon);
        ImageView ivFlag = (ImageView) baseViewHolder.getView(R.id.iv_flag);
        int resType = itemTemp.getResType();
        baseViewHolder.setText(R.id.tv_typename,itemTemp.getName());

        // Both price texts are cleared first because rows are recycled. A type with no matching
        // price code would otherwise keep the previous item's price.
        baseViewHolder.setText(R.id.tv_price1, "");
        baseViewHolder.setText(R.id.tv_price2, "");
        // Type 1 reads code 1002 into tv_price1, type 2 reads 1102 into tv_price2, and type 3
        // reads 1202 into tv_price1. Any other type sets no flag and leaves visibility as the
        // previous binding had it.
        switch (resType) {
            case 1:
                ivFlag.setBackgroundResource(R.mipmap.icon_pyq_80);
                baseViewHolder.setVisible(R.id.tv_price2,false);
                baseViewHolder.setVisible(R.id.tv_price1,true);
                // With no price infos, or no entry carrying the matching code, the price text
                // stays empty. If several entries share the code, the last one wins.
                if (!G.isListNullOrEmpty(itemTemp.getPriceInfos())) {
                    for (RespPriceInfo item : itemTemp.getPriceInfos()) {
                        switch (item.getType()) {
                            case 1002:
                                TextView tvP1 = (TextView) baseViewHolder.getView(R.id.tv_price1);
                                String string = "广告价:\u00A5" + MoneyUtils.save2Money(item.getPrice());
                                // "广告价:" is four characters long, so the ¥ sits at index 4. The
                                // colorPrimary span covers the ¥ and the amount, while the label
                                // keeps its default color.
                                int indexOf = string.indexOf("\u00A5");
                                if (indexOf != -1) {
                                    SpanablestyleUtils.setSpanableStyle(mContext, tvP1, string, indexOf, string.length(), R.color.colorPrimary);
                                }
                                break;
                        }
                    }
                }
                break;
            case 2:
                ivFlag.setBackgroundResource(R.mipmap.icon_wb_80);
                baseViewHolder.setVisible(R.id.tv_price2,true);
                baseViewHolder.setVisible(R.id.tv_price1,false);
                if (!G.isListNullOrEmpty(itemTemp.getPriceInfos())) {
                    for (RespPriceInfo item : itemTemp.getPriceInfos()) {
                        switch (item.getType()) {
                            case 1102:
                                // This works the same as type 1, but on tv_price2, which is the
                                // view made visible for this type.
                                TextView tvP1 = (TextView) baseViewHolder.getView(R.id.tv_price2);
                                String string = "广告价:\u00A5" + MoneyUtils.save2Money(item.getPrice());
                                int indexOf = string.indexOf("\u00A5");
                                if (indexOf != -1) {
                                    SpanablestyleUtils.setSpanableStyle(mContext, tvP1, string, indexOf, string.length(), R.color.colorPrimary);
                                }
                                break;
                        }
                    }
                }

                break;
            case 3:
                ivFlag.setBackgroundResource(R.mipmap.icon_kj_80);
                baseViewHolder.setVisible(R.id.tv_price2,false);
                baseViewHolder.setVisible(R.id.tv_price1,true);

                if (!G.isListNullOrEmpty(itemTemp.getPriceInfos())) {
                    for (RespPriceInfo item : itemTemp.getPriceInfos()) {
                        switch (item.getType()) {
                            case 1202:
                                TextView tvP1 = (TextView) baseViewHolder.getView(R.id.tv_price1);
                                String string = "广告价:\u00A5" + MoneyUtils.save2Money(item.getPrice());
                                int indexOf = string.indexOf("\u00A5");
                                if (indexOf != -1) {
                                    SpanablestyleUtils.setSpanableStyle(mContext, tvP1, string, indexOf, string.length(), R.color.colorPrimary);
                                }
                                break;
                        }
                    }
                }

                break;
        }

        // The percent is an integer and truncated: 7 orders taken out of 9 tasks gives 700 / 9 =
        // 77. Zero tasks gives 0 instead of dividing by zero.
        int wcTaskRate = itemTemp.getAppointResTasks() == 0 ? 0 : itemTemp.getAppointResTakeOrders() * 100 /itemTemp. getAppointResTasks();
        baseViewHolder.setText(R.id.tv_finishrate, "完成率:" + wcTaskRate + "%");
        baseViewHolder.setText(R.id.tv_fannums, "好友数:" + itemTemp.getFansCount());
        TextView tvDel= ((TextView) baseViewHolder.getView(R.id.delete));
        // Listeners are set again on every bind and capture this item, so a recycled row always
        // reports the item it currently shows.
        tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.delOnClick(itemTemp);
            }
        });
        final ImageView ivChoose= ((ImageView) baseViewHolder.getView(R.id.iv_choose));
        // The icon only mirrors isChoose at bind time. The tap handler below asks the listener to
        // choose or cancel, and does not change the icon or the flag itself.
        if(itemTemp.isChoose()){
            ivChoose.setBackgroundResource(R.mipmap.rd_s);
        }else {
            ivChoose.setBackgroundResource(R.mipmap.rd_n);
        }
        ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemTemp.isChoose()){
                    G.look("取消选中");
                    deleteListener.cancelChooseClick(itemTemp);
                }else {
                    G.look("选中.........");
                    deleteListener.chooseClick(itemTemp);
                }

            }
        });
        LinearLayout llContent = (LinearLayout) baseViewHolder.getView(R.id.ll_content);
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 1 opens SJFNativeActivity with a fixed title and a URL built from
                // RedContant.REDPEOPLE_SJF plus an accountId query. Types 2 and 3 open their
                // resource activities with resId and with choose set to true. Any other type
                // ignores the tap.
                if(itemTemp.getResType()==1){ //社交分
                    Intent intent=new Intent(mContext,SJFNativeActivity.class);
                    intent.putExtra("title","社交分");
                    intent.putExtra("url", RedContant.REDPEOPLE_SJF +"?accountId="+itemTemp.getAccountId());
                    mContext.startActivity(intent);
                }else if(itemTemp.getResType()==2){//微博
                    Intent intent=new Intent(mContext,ResourceSinaActivity.class);
                    intent.putExtra("resId",itemTemp.getResId());
                    intent.putExtra("choose",true);
                    mContext.startActivity(intent);
                }else if(itemTemp.getResType()==3){//QQ空间
                    Intent intent=new Intent(mContext,ResourceQQzoneActivity.class);
                    intent.putExtra("resId",itemTemp.getResId());
                    intent.putExtra("choose",true);
                    mContext.startActivity(intent);
                }
            }
        });

    }
}
