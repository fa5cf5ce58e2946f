/*
 * Fills each row of a reader list from an OrderStatistiesForReader: avatar, nickname and first
 * access time. It falls back to the app icon and a placeholder label when the avatar URL or the
 * name is empty.
 */
package net.brasarex.activity.main.popularize.qytc.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.OrderStatistiesForReader;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.ui.RoundImageView;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

public class IntentionReaderAdapter extends BaseQuickAdapter<OrderStatistiesForReader, BaseViewHolder>{

    public IntentionReaderAdapter(Context context, List<OrderStatistiesForReader> data) {
        // Rows are inflated from item_intention_user_read, and Glide uses the base adapter's
        // mContext.
        super(R.layout.item_intention_user_read, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStatistiesForReader item) {
        // The first access time is wrapped in a Date below, so it is read as epoch milliseconds.
        long firstTime = item.getFirstAccessTime();
        String name = item.getNickName();
        String headImage = item.getHeadImgUrl();
        RoundImageView ivHead = helper.getView(R.id.iv_head);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);
        TextView tv_first_time = helper.getView(R.id.tv_first_time);
        // Loading an image in both branches makes a recycled row always get a new image rather
        // than keep the previous row's avatar.
        if (!G.isEmpty(headImage)) {
            Glide.with(mContext).load(headImage).into(ivHead);
        } else {
            Glide.with(mContext).load(RedContant.appicon).into(ivHead);
        }
        if (!G.isEmpty(name)) {
            tv_nickname.setText(name);
        } else {
            // The placeholder stops a row from showing an empty name or a stale one from a
            // recycled view.
            tv_nickname.setText("暂无昵称");
        }
        tv_first_time.setText(DateUtils.dateForString(new Date(firstTime), true));
    }
}
