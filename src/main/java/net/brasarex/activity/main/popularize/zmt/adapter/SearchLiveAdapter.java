/*
 * Binds search results to list rows for live-stream resources. Each row shows selection and
 * collection icons, a recommendation badge, a completion rate, a fan count and two prices, and its
 * click areas are wired up. Tapping the choose or collect area calls OtherResourceUtils and flips
 * the bean's status at once, then rebinds. The receiver returned by getReceiver undoes that flip
 * for the matching resId when an intent reports failure. Nothing here registers that receiver, so
 * the host must register it for rollback to happen. Tapping the bottom area opens
 * ResourceLiveActivity for that resource.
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
import net.brasarex.collection.ResourceLiveActivity;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.choosecollect.OtherResourceUtils;

/**
 * Row state lives only in the SearchResBean objects, so any status change must be written to the
 * bean and followed by a rebind before it shows.
 */
public class SearchLiveAdapter extends BaseQuickAdapter<SearchResBean, BaseViewHolder> {


    /**
     * Rows are inflated from redpeople_live_item, and the given list becomes the adapter's data,
     * which the receiver later searches by resId.
     */
    public SearchLiveAdapter(List<SearchResBean> data) {
        super(R.layout.redpeople_live_item, data);
    }

    /**
     * Runs on every bind, including recycled rows, so every view is set in both branches of each
     * condition rather than only when a flag is on.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final SearchResBean res) {
        ImageView iv_choose = helper.getView(R.id.iv_choose);
        // Only 1 counts as selected; any other value shows the unselected icon.
        if (res.getSelectStatus() == 1) {
            iv_choose.setBackgroundResource(R.mipmap.rd_s);
        } else {
            iv_choose.setBackgroundResource(R.mipmap.rd_n);
        }
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        if (res.getCollectStatus() == 1) {
            iv_collect.setBackgroundResource(R.mipmap.sc_s);
        } else {
            iv_collect.setBackgroundResource(R.mipmap.sc_n);
        }

        RoundCornerImageView iv_icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(res.getIcon()).into(iv_icon);

        // Only a recommend value of 2 shows the iv_tj badge; the else hides it so a recycled row
        // does not keep a stale badge.
        if (res.getRecommend() == 2) {
            helper.setVisible(R.id.iv_tj, true);
        } else {
            helper.setVisible(R.id.iv_tj, false);
        }


        helper.setText(R.id.tv_zmtname, res.getNickname());

        // Completion is the integer percent of finished over taken orders, truncated: 7 finished
        // of 9 taken gives 700 / 9 = 77, shown as "完成率:77%". Zero taken orders shows 0 instead of
        // dividing by zero.
        helper.setText(R.id.tv_finish, "完成率:" + (res.getTakeOrders() == 0 ? 0 : res.getFinishOrders() * 100 / res.getTakeOrders()) + "%");

        helper.setText(R.id.tv_fannums, "粉丝数:" + res.getFansCount());

        TextView tv_ktprice = helper.getView(R.id.tv_ktprice);
        // The span runs from the yen sign to the end of the text, so only the sign and the price
        // take colorPrimary; here the sign sits at index 5.
        String price1 = "口头广告:\u00a5" + res.getWordBroadcastShowPrice();
        int index1 = price1.indexOf("\u00a5");
        if (index1 != -1) {
            SpanablestyleUtils.setSpanableStyle(mContext, tv_ktprice, price1, index1, price1.length(), R.color.colorPrimary);
        }

        TextView tv_xxprice = helper.getView(R.id.tv_xxprice);
        String price2 = "线下推广:\u00a5" + res.getOfflinePromotionShowPrice();
        int index2 = price2.indexOf("\u00a5");
        if (index2 != -1) {
            SpanablestyleUtils.setSpanableStyle(mContext, tv_xxprice, price2, index2, price2.length(), R.color.colorPrimary);
        }

        LinearLayout ll_choose = helper.getView(R.id.ll_choose);
        LinearLayout ll_collect = helper.getView(R.id.ll_collect);
        // The status is flipped locally right after the request call, without waiting for a
        // result; if the request fails, receiver codes 3 and 4 put it back.
        ll_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherResourceUtils other = new OtherResourceUtils(res, mContext);
                List<AccountResInfo> list = new ArrayList<AccountResInfo>();
                AccountResInfo info = new AccountResInfo();
                info.setResType(5);//直播
                info.setResId(res.getResId());
                list.add(info);
                // A status of exactly 0 selects; any other value takes the cancel path and resets
                // to 0.
                if (res.getSelectStatus() == 0) {
                    other.selectRes(list);
                    res.setSelectStatus(1);
                } else {
                    other.cancelselectRes(list);
                    res.setSelectStatus(0);
                }
                // Rebinds every row so the changed icon appears; updating the bean alone does not
                // redraw it.
                notifyDataSetChanged();
            }
        });
        // Uses the same type number 5 as selection; receiver codes 1 and 2 undo a failed collect
        // or uncollect.
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OtherResourceUtils other = new OtherResourceUtils(res, mContext);
                if (res.getCollectStatus() == 0) {
                    other.collectRes(res.getResId(), 5);
                    res.setCollectStatus(1);
                } else {
                    other.cancelCollectRes(res.getResId(), 5);
                    res.setCollectStatus(0);
                }
                notifyDataSetChanged();
            }
        });

        LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets the resId and whether the row is selected, read at click
                // time so a toggle made just before opening is carried over.
                Intent intent = new Intent(mContext, ResourceLiveActivity.class);
                intent.putExtra("resId", res.getResId());
                intent.putExtra("choose", (res.getSelectStatus() == 1));
                mContext.startActivity(intent);
            }
        });
    }
    public BroadcastReceiver getReceiver() {
        return receiver;
    }
    /**
     * Intent action string the host can filter on when registering the receiver;
     * SearchQQZoneAdapter uses the same value.
     */
    public static final String ACTION_REREASH = "netbing.collect.choose";

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to code 0, which matches no case, to success false and to
            // resId 0.
            if (intent != null) {
                int code = intent.getIntExtra("code", 0);
                boolean success = intent.getBooleanExtra("success", false);
                long resId = intent.getLongExtra("resId", 0);
                // Roll back the local state when a collect/choose request failed
                switch (code) {
                    // Each case acts only on failure and reverses the flip a click made: 1 clears
                    // collect, 2 restores collect, 3 clears select and 4 restores select. A
                    // success, or any other code, changes nothing.
                    case 1:
                        if (!success) {
                            // Every entry with the matching resId is reverted, not just the first.
                            // With null or empty data nothing changes and no toast appears.
                            if (!G.isListNullOrEmpty(getData())) {
                                for (SearchResBean res : getData()) {
                                    if (res != null && resId == res.getResId()) {
                                        res.setCollectStatus(0);
                                    }
                                }
                                notifyDataSetChanged();
                                G.toast("收藏资源失败");
                            }
                        }
                        break;
                    case 2:
                        if (!success) {
                            if (!G.isListNullOrEmpty(getData())) {
                                for (SearchResBean res : getData()) {
                                    if (res != null && resId == res.getResId()) {
                                        res.setCollectStatus(1);
                                    }
                                }
                                notifyDataSetChanged();
                                G.toast("取消收藏资源失败");
                            }
                        }
                        break;
                    case 3:
                        if (!success) {
                            if (!G.isListNullOrEmpty(getData())) {
                                for (SearchResBean res : getData()) {
                                    if (res != null && resId == res.getResId()) {
                                        res.setSelectStatus(0);
                                    }
                                }
                                notifyDataSetChanged();
                                G.toast("选择资源失败");
                            }
                        }
                        break;
                    case 4:
                        if (!success) {
                            if (!G.isListNullOrEmpty(getData())) {
                                for (SearchResBean res : getData()) {
                                    if (res != null && resId == res.getResId()) {
                                        res.setSelectStatus(1);
                                    }
                                }
                                notifyDataSetChanged();
                                G.toast("取消选择资源失败");
                            }
                        }
                        break;
                }
            }
        }
    };
}
