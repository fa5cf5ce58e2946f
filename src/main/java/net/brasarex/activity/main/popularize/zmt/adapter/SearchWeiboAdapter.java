/*
 * Binds a list of SearchResBean rows to a card layout showing avatar, name, completion rate,
 * counts, two prices, a five-star score and select and collect toggles. convert fills every view
 * on each bind and attaches click handlers that capture that row's bean. A tap on select or
 * collect calls OtherResourceUtils, flips the bean's status at once and repaints the list. The
 * exposed BroadcastReceiver later puts the old status back and shows a toast when a broadcast with
 * success=false names the same resId. Other taps open WeiboUrlShowActivity or
 * ResourceSinaActivity, and nothing in this class registers the receiver.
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
import net.brasarex.activity.h5.WeiboUrlShowActivity;
import net.brasarex.activity.main.popularize.zmt.bean.SearchResBean;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.collection.ResourceSinaActivity;
import net.brasarex.ui.RoundCornerImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.choosecollect.OtherResourceUtils;

public class SearchWeiboAdapter extends BaseQuickAdapter<SearchResBean, BaseViewHolder> {
    /**
     * Public action constant; the receiver below never checks the intent action and reacts to the
     * extras alone.
     */
    public static final String ACTION_REREASH = "netbing.collect.choose";

    /**
     * Returns the one receiver instance held by this adapter, so registering and unregistering can
     * use the same object.
     */
    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    /**
     * Rolls back the toggles made in the click handlers; a broadcast with success=true, or with a
     * code outside 1 to 4, leaves the rows untouched.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Absent extras read as code 0, success false and resId 0; code 0 matches no case, so
            // such an intent is ignored.
            int code = intent.getIntExtra("code", 0);
            boolean success = intent.getBooleanExtra("success", false);
            long resId = intent.getLongExtra("resId", 0l);
            // 1: 收藏, 2: 取消收藏, 3: 选择, 4: 取消选择; 失败时还原状态
            switch (code) {
                // A failed cancel-select puts each matching row back to selected (1), the value it
                // had before the tap.
                case 4:
                    if (!success) {
                        // With a null or empty list nothing is repainted and no toast appears.
                        if (!G.isListNullOrEmpty(getData())) {
                            for (SearchResBean info : getData()) {
                                if (info == null) {
                                    continue;
                                }
                                // The loop does not stop at the first hit, so duplicate rows
                                // sharing the resId all revert together.
                                if (resId == info.getResId()) {
                                    info.setSelectStatus(1);
                                }
                            }
                            // One repaint after the whole loop, then the failure toast.
                            notifyDataSetChanged();
                            G.toast("取消选择资源失败");
                        }
                    }
                    break;
                // A failed cancel-collect returns matching rows to collected (1).
                case 2:
                    if (!success) {
                        if (!G.isListNullOrEmpty(getData())) {
                            for (SearchResBean info : getData()) {
                                if (info == null) {
                                    continue;
                                }
                                if (resId == info.getResId()) {
                                    info.setCollectStatus(1);
                                }
                            }
                            notifyDataSetChanged();
                            G.toast("取消收藏资源失败");
                        }
                    }
                    break;
                // A failed select returns matching rows to unselected (0).
                case 3:
                    if (!success) {
                        if (!G.isListNullOrEmpty(getData())) {
                            for (SearchResBean info : getData()) {
                                if (info == null) {
                                    continue;
                                }
                                if (resId == info.getResId()) {
                                    info.setSelectStatus(0);
                                }
                            }
                            notifyDataSetChanged();
                            G.toast("选择资源失败");
                        }
                    }
                    break;
                // A failed collect returns matching rows to not collected (0).
                case 1:
                    if (!success) {
                        if (!G.isListNullOrEmpty(getData())) {
                            for (SearchResBean info : getData()) {
                                if (info == null) {
                                    continue;
                                }
                                if (resId == info.getResId()) {
                                    info.setCollectStatus(0);
                                }
                            }
                            notifyDataSetChanged();
                            G.toast("收藏资源失败");
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Rows use the redpeople_weibo_item layout; the list is handed to BaseQuickAdapter, whose
     * getData() the receiver scans.
     */
    public SearchWeiboAdapter(List<SearchResBean> data) {
        super(R.layout.redpeople_weibo_item, data);
    }

    /**
     * Every view is set on every bind, including both status icons and the grey star reset,
     * because a recycled holder keeps whatever the previous row left. The completion rate is
     * finishOrders * 100 / takeOrders in integer math, with 0 taken giving 0: 3 finished of 7
     * taken gives 300 / 7 = 42, shown as "完成率:42%".
     */
    @Override
    protected void convert(BaseViewHolder helper, final SearchResBean res) {
        ImageView iv_choose = helper.getView(R.id.iv_choose);
        // Status 1 shows the selected icon; any other value, including the default 0, shows the
        // unselected one.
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
        // 头像
        RoundCornerImageView iv_icon = helper.getView(R.id.iv_icon);
        // Each bind starts a new Glide load of the icon URL into the rounded avatar view.
        Glide.with(mContext).load(res.getIcon()).into(iv_icon);
        // 推荐
        if (res.getRecommend() == 2) {
            // Only recommend value 2 shows the badge; 1, 0 or any other value hides it.
            helper.setVisible(R.id.iv_tj, true);
        } else {
            helper.setVisible(R.id.iv_tj, false);
        }
        // 昵称
        helper.setText(R.id.tv_zmtname, res.getNickname());

        // 完成率
        helper.setText(R.id.tv_finish, "完成率:" + (res.getTakeOrders() == 0 ? 0 : res.getFinishOrders() * 100 / res.getTakeOrders()) + "%");
        // 粉丝数
        helper.setText(R.id.tv_fannums, "好友数:" + res.getFansCount());

        TextView tv_linkprice = helper.getView(R.id.tv_linkprice);
        // The float is appended as Java prints floats, so 99.5 becomes "广告价:¥99.5".
        String link = "广告价:¥" + res.getDrShowPrice();
        // The span runs from the ¥ sign to the end of the string, so the symbol and amount get
        // colorPrimary while the label keeps its default colour.
        int index = link.indexOf("¥");
        if (index != -1) {
            SpanablestyleUtils.setSpanableStyle(mContext, tv_linkprice, link, index, link.length(), R.color.colorPrimary);
        }
        TextView tv_otherprice = helper.getView(R.id.tv_otherprice);
        // Same layout for the image/video price, built from srShowPrice.
        String value = "图文/视频:¥" + res.getSrShowPrice();
        int index1 = value.indexOf("¥");
        if (index1 != -1) {
            SpanablestyleUtils.setSpanableStyle(mContext, tv_otherprice, value, index1, value.length(), R.color.colorPrimary);
        }
        ImageView iv1 = helper.getView(R.id.iv_1);
        ImageView iv2 = helper.getView(R.id.iv_2);
        ImageView iv3 = helper.getView(R.id.iv_3);
        ImageView iv4 = helper.getView(R.id.iv_4);
        ImageView iv5 = helper.getView(R.id.iv_5);
        // All five stars start grey so a recycled row never keeps yellow stars from a higher
        // score.
        iv1.setBackgroundResource(R.mipmap.grey_star);
        iv2.setBackgroundResource(R.mipmap.grey_star);
        iv3.setBackgroundResource(R.mipmap.grey_star);
        iv4.setBackgroundResource(R.mipmap.grey_star);
        iv5.setBackgroundResource(R.mipmap.grey_star);
        // Each branch lights stars by whole-number band: 2.7 falls in "< 3" and gets two yellow
        // stars, 0.5 gets none, 4.99 gets four.
        if (res.getResScore() < 1) {
            iv1.setBackgroundResource(R.mipmap.grey_star);

        } else if (res.getResScore() < 2) {
            iv1.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() < 3) {
            iv1.setBackgroundResource(R.mipmap.yellow_star);
            iv2.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() < 4) {
            iv1.setBackgroundResource(R.mipmap.yellow_star);
            iv2.setBackgroundResource(R.mipmap.yellow_star);
            iv3.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() < 5) {
            iv1.setBackgroundResource(R.mipmap.yellow_star);
            iv2.setBackgroundResource(R.mipmap.yellow_star);
            iv3.setBackgroundResource(R.mipmap.yellow_star);
            iv4.setBackgroundResource(R.mipmap.yellow_star);
        } else if (res.getResScore() == 5) {
            iv1.setBackgroundResource(R.mipmap.yellow_star);
            iv2.setBackgroundResource(R.mipmap.yellow_star);
            iv3.setBackgroundResource(R.mipmap.yellow_star);
            iv4.setBackgroundResource(R.mipmap.yellow_star);
            iv5.setBackgroundResource(R.mipmap.yellow_star);
        }
        // The raw float is shown, so a score of 2.7 reads "2.7分" while two stars are yellow.
        helper.setText(R.id.tv_fenshu, "" + res.getResScore() + "分");
        // 选择
        LinearLayout ll_choose = helper.getView(R.id.ll_choose);
        // 收藏
        LinearLayout ll_collect = helper.getView(R.id.ll_collect);
        // Each bind replaces the listener, so the handler acts on the bean currently bound to this
        // row.
        ll_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherResourceUtils collectResUtils = new OtherResourceUtils(res, mContext);
                // selectRes and cancelselectRes both receive a one-element list describing this
                // resource with resType 2.
                List<AccountResInfo> selectList = new ArrayList<>();
                AccountResInfo info = new AccountResInfo();
                info.setResType(2);
                info.setResId(res.getResId());
                selectList.add(info);
                // The call is chosen from the status before the tap, and the status is flipped
                // right after without waiting; the receiver reverts it if a failure broadcast
                // arrives.
                if (res.getSelectStatus() == 0) {
                    collectResUtils.selectRes(selectList);
                    res.setSelectStatus(1);
                } else {
                    collectResUtils.cancelselectRes(selectList);
                    res.setSelectStatus(0);
                }
                // Repaints the whole list so the icon shows the new status.
                notifyDataSetChanged();
            }
        });
        ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherResourceUtils collectResUtils = new OtherResourceUtils(res, mContext);
                if (res.getCollectStatus() == 0) {
                    // Collect uses the same resource type 2 as select, passed as plain arguments
                    // rather than a list.
                    collectResUtils.collectRes(res.getResId(), 2);
                    res.setCollectStatus(1);
                } else {
                    collectResUtils.cancelCollectRes(res.getResId(), 2);
                    res.setCollectStatus(0);
                }
                notifyDataSetChanged();
            }
        });
        // 查看详情 跳转到微博
        TextView tv_look = helper.getView(R.id.tv_look);
        // URL and title are read at bind time, so a bean changed later without a rebind still
        // opens the values read here.
        final String url = res.getMicroblogUrl();
        final String title = res.getNickname();
        tv_look.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // WeiboUrlShowActivity receives the nickname under "title" and the Weibo address
                // under "url".
                Intent intent = new Intent(mContext, WeiboUrlShowActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            }
        });
        // 整体布局
        LinearLayout ll_bottom = helper.getView(R.id.ll_bottom);
        ll_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ResourceSinaActivity.class);
                intent.putExtra("resId", res.getResId());
                // Unlike the Weibo link, the selection flag is read at click time, so it reflects
                // toggles made since the last bind; true when status is 1.
                intent.putExtra("choose", res.getSelectStatus() == 1 ? true : false);
                mContext.startActivity(intent);

            }
        });

    }
}
