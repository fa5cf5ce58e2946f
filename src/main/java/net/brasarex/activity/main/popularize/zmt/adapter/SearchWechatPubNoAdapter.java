/*
 * Binds SearchWXGZHBean search results into rows of redpeople_wxgzh_item. Each row shows select
 * and collect toggles, an icon, a recommend badge, a name, a fan count, industry names and eight
 * prices rounded to two decimals. Select and collect taps go through WxgzhUtils with type value 4,
 * flip the bean's flag immediately and redraw all rows. The receiver from getReceiver reverts a
 * flag when a broadcast reports failure for a matching resId, but it only acts once registered by
 * outside code. Tapping the content area opens ResourceWechatPubNoActivity for the row.
 */
package net.brasarex.activity.main.popularize.zmt.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zmt.bean.SearchWXGZHBean;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.collection.ResourceWechatPubNoActivity;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.choosecollect.WxgzhUtils;

public class SearchWechatPubNoAdapter extends BaseQuickAdapter<SearchWXGZHBean, BaseViewHolder> {

    /**
     * 收藏状态改变广播action
     */
    public static final String ACTION_REREASH = "netbing.collect.choose";

    /**
     * Returns the one receiver instance, so the same object can be registered and later
     * unregistered.
     */
    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    /**
     * 选择、收藏广播
     */

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {// 广播没有传递参数，不做处理
                return;
            }
            int code = intent.getIntExtra("code", 0);
            boolean success = intent.getBooleanExtra("success", false);
            long resId = intent.getLongExtra("resId", 0);
            switch (code) {
                case 1:// 收藏
                    if (!success && !G.isListNullOrEmpty(getData())) {
                        for (SearchWXGZHBean resBean : getData()) {
                            if (resBean != null && resId == resBean.getResId()) {
                                resBean.setCollectStatus(0);
                            }
                        }
                        notifyDataSetChanged();
                        G.toast("收藏资源失败");
                    }
                    break;
                case 2:// 取消收藏
                    if (!success && !G.isListNullOrEmpty(getData())) {
                        for (SearchWXGZHBean resBean : getData()) {
                            if (resBean != null && resId == resBean.getResId()) {
                                resBean.setCollectStatus(1);
                            }
                        }
                        notifyDataSetChanged();
                        G.toast("取消收藏资源失败");
                    }
                    break;
                case 3:// 选择资源
                    if (!success && !G.isListNullOrEmpty(getData())) {
                        for (SearchWXGZHBean resBean : getData()) {
                            if (resBean != null && resId == resBean.getResId()) {
                                resBean.setSelectStatus(0);
                            }
                        }
                        notifyDataSetChanged();
                        G.toast("选择资源失败");
                    }
                    break;
                case 4:// 取消选择
                    if (!success && !G.isListNullOrEmpty(getData())) {
                        for (SearchWXGZHBean resBean : getData()) {
                            if (resBean != null && resId == resBean.getResId()) {
                                resBean.setSelectStatus(1);
                            }
                        }
                        notifyDataSetChanged();
                        G.toast("取消选择资源失败");
                    }
                    break;
            }
        }
    };

    public SearchWechatPubNoAdapter(List<SearchWXGZHBean> data) {
        super(R.layout.redpeople_wxgzh_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SearchWXGZHBean res) {
        ImageView iv_choose = holder.getView(R.id.iv_choose);
        // Both branches set the image because recycled holders would otherwise keep another row's
        // toggle state.
        if (res.getSelectStatus() == 1) {
            iv_choose.setBackgroundResource(R.mipmap.rd_s);
        } else {
            iv_choose.setBackgroundResource(R.mipmap.rd_n);
        }
        ImageView iv_collect = holder.getView(R.id.iv_collect);
        if (res.getCollectStatus() == 1) {
            iv_collect.setBackgroundResource(R.mipmap.sc_s);
        } else {
            iv_collect.setBackgroundResource(R.mipmap.sc_n);
        }
        RoundCornerImageView iv_icon = holder.getView(R.id.iv_icon);
        Glide.with(mContext).load(res.getIcon()).into(iv_icon);
        if (res.getRecommend() == 2) {//推荐资源 显示推荐标签
            holder.setVisible(R.id.iv_tj, true);
        } else {
            holder.setVisible(R.id.iv_tj, false);
        }
        // Unlike the nickname in SearchWechatAdapter, this name is shown in full without
        // truncation.
        holder.setText(R.id.tv_zmtname, res.getWeChatPubNumName());
        holder.setText(R.id.tv_fannums, "粉丝数:" + res.getFansCount());

        // Names are joined with no separator, so "A" and "B" give "行业:AB". Null entries are
        // skipped. The text is cleared when the list has no entries.
        if (!G.isListNullOrEmpty(res.getIndustry())) {
            String industry = "行业:";
            for (DictionaryDataInfoBean dictionaryDataInfoBean : res.getIndustry()) {
                if (dictionaryDataInfoBean != null) {
                    industry = industry + dictionaryDataInfoBean.getName();
                }
            }
            holder.setText(R.id.tv_industry, industry);
        } else {
            holder.setText(R.id.tv_industry, "");
        }
        // The value goes through String.valueOf before BigDecimal so that the decimal text is
        // rounded rather than the exact binary double. For example, 2.675 becomes "¥2.68" with
        // HALF_UP, whereas new BigDecimal(2.675) would give 2.67, and 8 becomes "¥8.00". The same
        // rule applies to all eight price fields.
        holder.setText(R.id.tv_ysingle1, "¥" + new BigDecimal(String.valueOf(res.getDtWYGShowPrice())).setScale(2,
                BigDecimal.ROUND_HALF_UP));
        holder.setText(R.id.tv_ymult1, "¥" + new BigDecimal(String.valueOf(res.getDtWDYTYGShowPrice())).setScale(2,
                BigDecimal.ROUND_HALF_UP));
        holder.setText(R.id.tv_ymult2, "¥" + new BigDecimal(String.valueOf(res.getDtWDRTYGShowPrice())).setScale(2,
                BigDecimal.ROUND_HALF_UP));
        holder.setText(R.id.tv_ymult3, "¥" + new BigDecimal(String.valueOf(res.getDtWDNTYGShowPrice())).setScale(2,
                BigDecimal.ROUND_HALF_UP));
        holder.setText(R.id.tv_ssingle1, "¥" + new BigDecimal(String.valueOf(res.getDtWRGShowPrice())).setScale(2,
                BigDecimal.ROUND_HALF_UP));
        holder.setText(R.id.tv_smult1, "¥" + new BigDecimal(String.valueOf(res.getDtWDYTRGShowPrice())).setScale(2,
                BigDecimal.ROUND_HALF_UP));
        holder.setText(R.id.tv_smult2, "¥" + new BigDecimal(String.valueOf(res.getDtWDRTRGShowPrice())).setScale(2,
                BigDecimal.ROUND_HALF_UP));
        holder.setText(R.id.tv_smult3, "¥" + new BigDecimal(String.valueOf(res.getDtWDNTRGShowPrice())).setScale(2,
                BigDecimal.ROUND_HALF_UP));

        LinearLayout ll_choose = holder.getView(R.id.ll_choose);
        LinearLayout ll_collect = holder.getView(R.id.ll_collect);
        /**
         * 点击选择资源
         */
        ll_choose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds a one-element list with resType 4 and this row's resId, then calls
                // selectRes or cancelselectRes based on the current flag. The flag flips before
                // any outcome is known, and the receiver flips it back on a failure broadcast.
                // notifyDataSetChanged redraws every row.
                WxgzhUtils utils = new WxgzhUtils(res, mContext);
                List<AccountResInfo> accountResIds = new ArrayList<>();
                AccountResInfo resInfo = new AccountResInfo();
                resInfo.setResType(4);
                resInfo.setResId(res.getResId());
                accountResIds.add(resInfo);
                if (res.getSelectStatus() == 0) {// 选择资源
                    utils.selectRes(accountResIds);
                    res.setSelectStatus(1);
                } else {// 取消选择资源
                    utils.cancelselectRes(accountResIds);
                    res.setSelectStatus(0);
                }
                notifyDataSetChanged();
            }
        });
        /**
         * 点击收藏资源
         */
        ll_collect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the resource id with type value 4 to collectRes or cancelCollectRes, then
                // flips collectStatus at once and redraws every row.
                WxgzhUtils utils = new WxgzhUtils(res, mContext);
                if (res.getCollectStatus() == 0) {// 收藏资源
                    utils.collectRes(res.getResId(), 4);
                    res.setCollectStatus(1);
                } else {// 取消收藏资源
                    utils.cancelCollectRes(res.getResId(), 4);
                    res.setCollectStatus(0);
                }
                notifyDataSetChanged();
            }
        });
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        ll_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The choose extra is true only when selectStatus is 1, so the opened screen gets
                // the selection state as it stands at tap time. That state includes an optimistic
                // change the receiver may still revert.
                Intent intent = new Intent(mContext, ResourceWechatPubNoActivity.class);
                intent.putExtra("resId", res.getResId());
                intent.putExtra("choose", res.getSelectStatus() == 1);
                mContext.startActivity(intent);
            }
        });
    }

}
