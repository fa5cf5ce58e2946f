/*
 * Binds search results of type SearchResBean into rows of redpeople_friends_item. Each row shows
 * select and collect toggles, an icon, recommend and certification badges, a completion rate, a
 * friend count, a highlighted price and a five-star score. Taps on the select and collect areas
 * call OtherResourceUtils, flip the bean's flag at once and redraw every row. The receiver
 * returned by getReceiver reverts a flag when a broadcast reports failure for a matching resId.
 * The adapter never registers that receiver itself, so outside code must register it for rollbacks
 * to happen, and both the receiver and the click handlers mutate the same beans in getData().
 */
package net.brasarex.activity.main.popularize.zmt.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zmt.bean.SearchResBean;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.choosecollect.OtherResourceUtils;

public class SearchWechatAdapter extends BaseQuickAdapter<SearchResBean, BaseViewHolder> {

    /**
     * 收藏状态改变广播action
     */
    public static final String ACTION_REREASH = "netbing.collect.choose";

    /**
     * Returns the one receiver instance held by this adapter, so the same object can be passed to
     * both the register and the unregister calls.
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
                    // Example: a tap on collect set collectStatus to 1, and a code 1 intent with
                    // success false and that resId sets it back to 0. Every bean sharing that
                    // resId is reverted, not just the first one.
                    if (!success && !G.isListNullOrEmpty(getData())) {
                        for (SearchResBean resBean : getData()) {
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
                        for (SearchResBean resBean : getData()) {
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
                        for (SearchResBean resBean : getData()) {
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
                        for (SearchResBean resBean : getData()) {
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

    public SearchWechatAdapter(List<SearchResBean> data) {
        super(R.layout.redpeople_friends_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SearchResBean res) {
        ImageView iv_choose = holder.getView(R.id.iv_choose);
        // Holders are recycled, so each visual is set in both branches. Dropping one branch would
        // let a row show the state of the row it previously displayed.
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
        if (!G.isEmpty(res.getNickname())) {
            // Names of 10 or more characters keep their first 10 characters and gain "...", so a
            // 12-character name shows 10 characters plus "...". An empty name clears the text.
            if (res.getNickname().length() >= 10) {
                holder.setText(R.id.tv_zmtname, res.getNickname().substring(0, 10) + "...");
            } else {
                holder.setText(R.id.tv_zmtname, res.getNickname());
            }
        } else {
            holder.setText(R.id.tv_zmtname, "");
        }
        if (res.getAuthStatus() == 1) {//已认证显示认证小图标
            holder.setVisible(R.id.iv_rz, true);
        } else {
            holder.setVisible(R.id.iv_rz, false);
        }
        //芝麻认证
        if (res.isSesameCreditCertiintfied()) {
            holder.setVisible(R.id.iv_zmrz, true);
        } else {
            holder.setVisible(R.id.iv_zmrz, false);
        }
        // Zero orders taken shows 0% and avoids a division by zero. When the counts are integers
        // the quotient is truncated, so 7 finished of 9 taken gives 700 / 9 = 77 and "完成率:77%".
        holder.setText(R.id.tv_finish, "完成率:" + (res.getTakeOrders() == 0 ? 0 : (res.getFinishOrders() * 100)
                / res.getTakeOrders()) + "%");
        holder.setText(R.id.tv_fannums, "好友数:" + res.getFansCount());
        TextView tv_price = holder.getView(R.id.tv_price);
        String showPrice = "广告价:¥" + res.getShowPrice();
        // The prefix always contains ¥ at index 4, so the span covers the currency sign and the
        // whole price and colours them with colorPrimary.
        int indexof = showPrice.indexOf("¥");
        if (indexof != -1) {
            SpanablestyleUtils.setSpanableStyle(mContext, tv_price, showPrice, indexof, showPrice.length(),
                    R.color.colorPrimary);
        }
        ImageView iv_1 = holder.getView(R.id.iv_1);
        ImageView iv_2 = holder.getView(R.id.iv_2);
        ImageView iv_3 = holder.getView(R.id.iv_3);
        ImageView iv_4 = holder.getView(R.id.iv_4);
        ImageView iv_5 = holder.getView(R.id.iv_5);
        // All five stars are reset to grey first because the holder may still carry yellow stars
        // from another row.
        iv_1.setBackgroundResource(R.mipmap.grey_star);
        iv_2.setBackgroundResource(R.mipmap.grey_star);
        iv_3.setBackgroundResource(R.mipmap.grey_star);
        iv_4.setBackgroundResource(R.mipmap.grey_star);
        iv_5.setBackgroundResource(R.mipmap.grey_star);
        // Each branch lights one star per whole point, so 3.5 lights three stars and 0.5 lights
        // none. Only a score exactly equal to 5 lights all five, and a score above 5 matches no
        // branch and leaves all stars grey.
        if (res.getResScore() < 1) {
            iv_1.setBackgroundResource(R.mipmap.grey_star);
        } else if (res.getResScore() < 2) {
            iv_1.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() < 3) {
            iv_1.setBackgroundResource(R.mipmap.yellow_star);
            iv_2.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() < 4) {
            iv_1.setBackgroundResource(R.mipmap.yellow_star);
            iv_2.setBackgroundResource(R.mipmap.yellow_star);
            iv_3.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() < 5) {
            iv_1.setBackgroundResource(R.mipmap.yellow_star);
            iv_2.setBackgroundResource(R.mipmap.yellow_star);
            iv_3.setBackgroundResource(R.mipmap.yellow_star);
            iv_4.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() == 5) {
            iv_1.setBackgroundResource(R.mipmap.yellow_star);
            iv_2.setBackgroundResource(R.mipmap.yellow_star);
            iv_3.setBackgroundResource(R.mipmap.yellow_star);
            iv_4.setBackgroundResource(R.mipmap.yellow_star);
            iv_5.setBackgroundResource(R.mipmap.yellow_star);
        }
        holder.setText(R.id.tv_fenshu, res.getResScore() + "分");
        LinearLayout ll_choose = holder.getView(R.id.ll_choose);
        LinearLayout ll_collect = holder.getView(R.id.ll_collect);
        /**
         * 点击选择资源
         */
        ll_choose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Builds a one-element list with resType 1 and this row's resId, then calls
                // selectRes or cancelselectRes depending on the current flag. The flag is flipped
                // without waiting for the outcome, and a failure broadcast handled by the receiver
                // flips it back. notifyDataSetChanged redraws every row, not only this one.
                OtherResourceUtils utils = new OtherResourceUtils(res, mContext);
                List<AccountResInfo> accountResInfoList = new ArrayList<>();
                AccountResInfo resInfo = new AccountResInfo();
                resInfo.setResType(1);
                resInfo.setResId(res.getResId());
                accountResInfoList.add(resInfo);
                if (res.getSelectStatus() == 0) {// 选择资源
                    utils.selectRes(accountResInfoList);
                    res.setSelectStatus(1);
                } else {// 取消选择资源
                    utils.cancelselectRes(accountResInfoList);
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
                // Same pattern as the select handler, with the resource id and type value 1 passed
                // directly to collectRes or cancelCollectRes. The flag changes before any result
                // arrives.
                OtherResourceUtils utils = new OtherResourceUtils(res, mContext);
                if (res.getCollectStatus() == 0) {// 收藏资源
                    utils.collectRes(res.getResId(), 1);
                    res.setCollectStatus(1);
                } else {// 取消收藏资源
                    utils.cancelCollectRes(res.getResId(), 1);
                    res.setCollectStatus(0);
                }
                notifyDataSetChanged();
            }
        });
        LinearLayout ll_main = holder.getView(R.id.ll_bottom);
        ll_main.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap wraps this row's bean in a new OtherResourceUtils and hands the row's
                // account id to goToSjf.
                OtherResourceUtils utils = new OtherResourceUtils(res, mContext);
                utils.goToSjf(res.getAccountId());
            }
        });
    }
}
