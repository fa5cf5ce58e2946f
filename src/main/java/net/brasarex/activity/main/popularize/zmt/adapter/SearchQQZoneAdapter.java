/*
 * Binds search results to list rows for QQ-zone resources. Each row shows selection and collection
 * state, a recommendation badge, a completion rate, a friend count, one price and a five-star
 * score, and its click areas are wired up. Choose and collect taps call OtherResourceUtils, flip
 * the bean's status immediately and rebind. The receiver exposed by getReceiver reverts a flip for
 * the matching resId when a failure intent arrives, but only if the host registers it. The bottom
 * area opens ResourceQQzoneActivity with the resource id and its current selection.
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
import net.brasarex.collection.ResourceQQzoneActivity;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.choosecollect.OtherResourceUtils;

/**
 * All per-row state is held in the SearchResBean list; the view only mirrors it after a rebind.
 */
public class SearchQQZoneAdapter extends BaseQuickAdapter<SearchResBean, BaseViewHolder> {

    /**
     * Inflates redpeople_qqzone_item for each row and keeps the given list as the data the
     * receiver walks.
     */
    public SearchQQZoneAdapter(List<SearchResBean> data) {
        super(R.layout.redpeople_qqzone_item, data);
    }
    /**
     * Returns the same receiver instance each time, so the host can register it and later
     * unregister that same object.
     */
    public BroadcastReceiver getReceiver() {
        return receiver;
    }
    /**
     * Same action value as in SearchLiveAdapter, so one broadcast filtered on it can reach either
     * adapter's receiver.
     */
    public static final String ACTION_REREASH = "netbing.collect.choose";

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Absent extras fall back to code 0, which no case handles, to success false and to
            // resId 0.
            if (intent != null) {
                int code = intent.getIntExtra("code", 0);
                boolean success = intent.getBooleanExtra("success", false);
                long resId = intent.getLongExtra("resId", 0);
                // Roll back the local state when a collect/choose request failed
                switch (code) {
                    // Cases undo an optimistic click only when success is false: 1 resets collect
                    // to 0, 2 sets it back to 1, 3 resets select to 0 and 4 sets it back to 1.
                    case 1:
                        if (!success) {
                            // All beans sharing the resId are reverted; a null or empty list skips
                            // both the rebind and the toast.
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

    /**
     * Called for each bind, including reused rows, so every view is set explicitly on both sides
     * of each condition.
     */
    @Override
    protected void convert(BaseViewHolder helper, final SearchResBean res) {
        // Selection counts only when the status equals 1; any other value draws the unselected
        // icon.
        ImageView iv_choose = helper.getView(R.id.iv_choose);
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

        // The iv_tj badge is shown only for a recommend value of 2 and is hidden otherwise,
        // clearing any left over from a reused row.
        if (res.getRecommend() == 2) {
            helper.setVisible(R.id.iv_tj, true);
        } else {
            helper.setVisible(R.id.iv_tj, false);
        }
        helper.setText(R.id.tv_zmtname, res.getNickname());

        // Truncated integer percent: 3 finished of 4 taken gives 300 / 4 = 75, shown as "完成率:75%".
        // Zero taken shows 0 and avoids a division by zero.
        helper.setText(R.id.tv_finish, "完成率:" + (res.getTakeOrders() == 0 ? 0 : res.getFinishOrders() * 100 / res.getTakeOrders()) + "%");

        // This row type shows a friend count where the live row shows a fan count.
        helper.setText(R.id.tv_fannums, "好友数:" + res.getFriendsCount());

        TextView tv_price = helper.getView(R.id.tv_price);
        // Colors from the yen sign, at index 4 in this label, through the end of the text, so only
        // the amount is highlighted.
        String price = "广告价:\u00a5" + res.getShowPrice();
        int index = price.indexOf("\u00a5");
        if (index != -1) {
            SpanablestyleUtils.setSpanableStyle(mContext, tv_price, price, index, price.length(), R.color.colorPrimary);
        }
        ImageView iv_1 = helper.getView(R.id.iv_1);
        ImageView iv_2 = helper.getView(R.id.iv_2);
        ImageView iv_3 = helper.getView(R.id.iv_3);
        ImageView iv_4 = helper.getView(R.id.iv_4);
        ImageView iv_5 = helper.getView(R.id.iv_5);
        // All five stars are reset to grey before any are lit, because a reused row may still show
        // stars from an earlier bean.
        iv_1.setBackgroundResource(R.mipmap.grey_star);
        iv_2.setBackgroundResource(R.mipmap.grey_star);
        iv_3.setBackgroundResource(R.mipmap.grey_star);
        iv_4.setBackgroundResource(R.mipmap.grey_star);
        iv_5.setBackgroundResource(R.mipmap.grey_star);
        // The number of yellow stars is the whole part of the score: a score in [3,4) lights the
        // first three, and only exactly 5 lights all five. A negative score, or one above 5,
        // matches no branch and leaves all five grey.
        if (res.getResScore() >= 0 && res.getResScore() < 1) {
            iv_1.setBackgroundResource(R.mipmap.grey_star);
        } else if (res.getResScore() >= 1 && res.getResScore() < 2) {
            iv_1.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() >= 2 && res.getResScore() < 3) {
            iv_1.setBackgroundResource(R.mipmap.yellow_star);
            iv_2.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() >= 3 && res.getResScore() < 4) {
            iv_1.setBackgroundResource(R.mipmap.yellow_star);
            iv_2.setBackgroundResource(R.mipmap.yellow_star);
            iv_3.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() >= 4 && res.getResScore() < 5) {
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
        // The raw score is printed with 分 appended, separately from the star images.
        helper.setText(R.id.tv_fenshu, res.getResScore() + "分");


        LinearLayout ll_choose = helper.getView(R.id.ll_choose);
        LinearLayout ll_collect = helper.getView(R.id.ll_collect);
        // Selection flips locally right after the request call; receiver codes 3 and 4 restore it
        // if the request reports failure.
        ll_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherResourceUtils other = new OtherResourceUtils(res, mContext);
                List<AccountResInfo> list = new ArrayList<AccountResInfo>();
                AccountResInfo info = new AccountResInfo();
                info.setResType(3);//QQ空间
                info.setResId(res.getResId());
                list.add(info);
                // Only a status of 0 selects; any other value cancels and stores 0.
                if (res.getSelectStatus() == 0) {
                    other.selectRes(list);
                    res.setSelectStatus(1);
                } else {
                    other.cancelselectRes(list);
                    res.setSelectStatus(0);
                }
                notifyDataSetChanged();
            }
        });
        // Collect uses the same type number 3 as selection, and receiver codes 1 and 2 roll back a
        // failed change.
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OtherResourceUtils other = new OtherResourceUtils(res, mContext);
                if (res.getCollectStatus() == 0) {
                    other.collectRes(res.getResId(), 3);
                    res.setCollectStatus(1);
                } else {
                    other.cancelCollectRes(res.getResId(), 3);
                    res.setCollectStatus(0);
                }
                // A full rebind is what redraws the icon, since the bean change alone does not.
                notifyDataSetChanged();
            }
        });

        LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity gets the resId and the selection state read at tap time, so a
                // toggle made just before opening is included.
                Intent intent = new Intent(mContext, ResourceQQzoneActivity.class);
                intent.putExtra("resId", res.getResId());
                intent.putExtra("choose", (res.getSelectStatus() == 1));
                mContext.startActivity(intent);
            }
        });
    }
}
