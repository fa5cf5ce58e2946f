/*
 * Binds HomeTaskInfo tasks into single-layout rows with a type tag, a title, a subtitle and a
 * price. The tag's one-character label follows orderType. Its background follows orderType too,
 * except for ended tasks (orderStatus 5), which all share the order_end background. In the price,
 * the part before the decimal point is drawn larger.
 */
package net.brasarex.fragment.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.HomeTaskInfo;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

public class HomeTaskAdapter extends BaseQuickAdapter<HomeTaskInfo,BaseViewHolder>{
    public HomeTaskAdapter(List<HomeTaskInfo> data) {
        super(R.layout.home_task_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTaskInfo item) {
        setTypeFlag(helper,item);
        helper.setText(R.id.tv_title,item.getOrderName());
        helper.setText(R.id.tv_info,item.getSubtitle());
        // With a "¥" prefix, start is 0 and end is the index of the first "."; for "¥12.50", the
        // span covers "¥12" and scales it by 1.65.
        String str= "¥"+ MoneyUtils.save2Money(item.getRedManProfit());
        int start=str.indexOf("¥");
        int end=str.indexOf(".");
        TextView tv=(TextView)helper.getView(R.id.tv_price);

        // When the formatted amount has no ".", the span call is skipped, and this method sets no
        // other text on tv_price.
        if(end!=-1&&start!=-1)
            SpanablestyleUtils.setSpanableBigSizeStyle(mContext,tv,str,start,end,(float)1.65);

        helper.addOnClickListener(R.id.ll_item);

    }

    private void setTypeFlag(BaseViewHolder helper, HomeTaskInfo item) {
        TextView t=(TextView)helper.getView(R.id.tv_type);

        // Ended tasks (status 5) share the order_end background, and only the label changes with
        // orderType.
        if(item.getOrderStatus()==5){
            //已结束
            t.setTextColor(mContext.getResources().getColor(R.color.white));
            t.setBackgroundResource(R.mipmap.order_end);
            switch (item.getOrderType()) {
                case 1:
                    t.setText("指定");
                    break;
                case 2:
                    t.setText("人");
                    break;
                case 3:
                    t.setText("文");
                    break;
                case 4:
                    t.setText("扫");
                    break;
                case 5:
                    t.setText("券");
                    break;
                case 6:
                    t.setText("购");
                    break;
                // An unknown orderType leaves the recycled view's previous label in place.
                default:
                    break;
            }
        }else {
            // For tasks that have not ended, each known orderType sets both the label and its own
            // background; an unknown type changes neither.
            t.setTextColor(mContext.getResources().getColor(R.color.white));

            switch (item.getOrderType()) {
                case 1:
                    t.setText("指定");
                    t.setBackgroundResource(R.mipmap.tab_zdhr);
                    break;
                case 2:
                    t.setText("人");
                    t.setBackgroundResource(R.mipmap.tab_arc);
                    break;
                case 3:
                    t.setText("文");
                    t.setBackgroundResource(R.mipmap.tab_rw);
                    break;
                case 4:
                    t.setText("扫");
                    t.setBackgroundResource(R.mipmap.tab_syd);
                    break;
                case 5:
                    t.setText("券");
                    t.setBackgroundResource(R.mipmap.tab_ddq);
                    break;
                case 6:
                    t.setText("购");
                    t.setBackgroundResource(R.mipmap.tab_fxg);
                    break;
                default:
                    break;
            }


        }
    }
}
