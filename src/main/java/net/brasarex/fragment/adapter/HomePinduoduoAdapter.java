/*
 * Binds PinduoduoInfoBean products into a fixed single layout. Each row gets a square thumbnail
 * sized by the width passed to the constructor, plus a title and sales count. It also shows the
 * price after the coupon, the coupon rounded to whole units, and an estimated earning. The earning
 * scales the discounted price by the item's promotion rate and by the global rate from
 * OperateInfoSaver.getDuoduoRate().
 */
package net.brasarex.fragment.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.utils.OperateInfoSaver;

public class HomePinduoduoAdapter extends BaseQuickAdapter<PinduoduoInfoBean,BaseViewHolder>{

    /**
     * 拼多多的宽度
     */
    private int width;

    /**
     * The same width is used for both sides of the thumbnail, so every image is square.
     */
    public HomePinduoduoAdapter(List<PinduoduoInfoBean> data,int width) {
        super(R.layout.home_pinduoduo_item_new,data);
        this.width=width;

    }

    @Override
    protected void convert(BaseViewHolder helper, PinduoduoInfoBean item) {
        ImageView iv=(ImageView)helper.getView(R.id.iv);
        // The layout params are rewritten on every bind, so a recycled view can never keep another
        // size.
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width=width;
        lp.height=width;
        iv.setLayoutParams(lp);

        Glide.with(mContext)
                .load(item.getGoods_thumbnail_url())
                .into(iv);
        helper.setText(R.id.tv_title,item.getGoods_name());

        // Both values are divided by 100.0f, so they are in hundredths; for example, 2990 and 500
        // display as "¥24.9".
        helper.setText(R.id.tv_qhprice,"¥"+((item.getMin_group_price()-item.getCoupon_discount())/100.0f));
        // Going through String.valueOf gives BigDecimal the short decimal text rather than the
        // float's exact binary value. Rounding to scale 0 half-up then turns 250 ("2.5") into
        // "¥3".
        String yhq=String.valueOf(item.getCoupon_discount()/100.0f);
        BigDecimal b1=new BigDecimal(yhq);
        b1=b1.setScale(0, BigDecimal.ROUND_HALF_UP);

        helper.setText(R.id.tv_yhq,"¥"+b1);

        helper.setText(R.id.tv_sales,"销量"+item.getSold_quantity()+"件");
        // Earning = discounted price × promotion_rate / 1000 × duoduo rate. For example, 24.9 ×
        // 200 / 1000 × 0.5 ≈ 2.49.
        double rate=((double)((item.getMin_group_price() - item.getCoupon_discount())/100.0f)) * item.getPromotion_rate() / 1000D * OperateInfoSaver.getDuoduoRate();
        // The string round-trip keeps the BigDecimal close to the printed double before it is
        // rounded to two decimals.
        String rateStr=String.valueOf(rate);
        BigDecimal bd=new BigDecimal(rateStr);

        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        String str="10000";
        BigDecimal bd2=new BigDecimal(str);
        // Earnings of 10000 or more are shown in units of 10000 ("万"), e.g. 15000.00 → "1.50万".
        if(bd.subtract(bd2).compareTo(BigDecimal.ZERO)>=0){
            String str2="10000";
            BigDecimal bd3=new BigDecimal(str2);
            // Dividing by 10000 always terminates, so divide without a MathContext cannot throw
            // here.
            bd3=bd.divide(bd3);
            bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_UP);
            helper.setText(R.id.tv_rate,"赚"+bd3+"万");
        }else {
            // Below 10000, the amount is shown to two decimals in "元".
            bd= bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            helper.setText(R.id.tv_rate,"赚"+bd+"元");
        }

        // ll_item is registered for the adapter's child-click callback.
        helper.addOnClickListener(R.id.ll_item);

    }
}
