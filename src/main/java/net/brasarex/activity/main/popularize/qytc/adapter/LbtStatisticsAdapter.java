/*
 * Renders each ShareInfo as one forwarding record row: record id, share time, read count on a
 * rounded red background, and location. The divider under the final row of the list is hidden.
 */
package net.brasarex.activity.main.popularize.qytc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.ShareInfo;
import net.brasarex.framwork.common.DateUtils;
import net.brasarex.utils.DrawableGetUtil;

public class LbtStatisticsAdapter extends BaseQuickAdapter<ShareInfo,BaseViewHolder> {

    private Context context;
    /**
     * Same list handed to the base adapter; its size is used to tell which row is last.
     */
    private List<ShareInfo> datas;

    public LbtStatisticsAdapter(Context context, List<ShareInfo> data) {
        super(R.layout.item_lbt_zhuanfa_data, data);
        datas=data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareInfo item) {

        FrameLayout frameDivideLine = helper.getView(R.id.frame_divide_line);
        TextView tvWaterId = helper.getView(R.id.tv_water_id);
        TextView tvZhuanfaTime = helper.getView(R.id.tv_zhuanfa_time);
        TextView tvIntentionRead = helper.getView(R.id.tv_intention_read);
        TextView tvLocation = helper.getView(R.id.tv_location);
        ImageView iv_see = helper.getView(R.id.iv_see);

        long recordId = item.getRecordId();
        String sharerOpenId = item.getSharerOpenId();
        long shareTime = item.getShareTime();
        int readTimes = item.getReadTimes();
        String shareLocation = item.getShareLocation();

        // Adapter positions count from zero, so with 5 records only the row at position 4 hides
        // its divider; every other row shows it again, which matters because views are recycled.
        if (helper.getAdapterPosition() == (datas.size() - 1)) {
            frameDivideLine.setVisibility(View.GONE);
        } else {
            frameDivideLine.setVisibility(View.VISIBLE);
        }
        //设置背景
        GradientDrawable roundBtnRight = DrawableGetUtil.getNeedDrawable(30, Color.rgb(251, 67, 83));
        // A new drawable is built on every bind, so rows do not share one background instance.
        DrawableGetUtil.setBackground(roundBtnRight, tvIntentionRead);

        // Concatenating with an empty string turns the long id into text for setText.
        tvWaterId.setText(recordId+"");
        // The count gets a unit suffix, so 3 reads shows as "3次".
        tvIntentionRead.setText(readTimes + "次");
        // shareTime is wrapped in a Date, so it is read as epoch milliseconds.
        tvZhuanfaTime.setText(DateUtils.dateForString(new Date(shareTime), true));
        tvLocation.setText(shareLocation);
    }
}
