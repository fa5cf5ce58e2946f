/*
 * Binds each row of the task review list: the icon by Glide, the name, a status text chosen from
 * taskStatus, the price, and a score shown as text plus five stars. The star row is hidden when
 * the score is 0. Otherwise the stars are first reset to grey and then filled according to the
 * score range.
 */
package net.brasarex.activity.taskcheck.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.OrderTaskCheckInfo;
import net.brasarex.utils.MoneyUtils;

/**
 * 审核任务列表的适配器
 */
public class TaskCheckAdapter extends BaseQuickAdapter<OrderTaskCheckInfo, BaseViewHolder> {


    public TaskCheckAdapter(List<OrderTaskCheckInfo> data) {
        super(R.layout.task_check_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTaskCheckInfo item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        Glide.with(mContext).load(item.getIcon()).into(icon);

        helper.setText(R.id.tv_title, item.getResName());

        // Codes 1 to 9 each map to a status label. Any other code leaves state null, and the
        // status text is shown empty.
        String state = null;
        int taskStatus = item.getTaskStatus();
        switch (taskStatus) {
            case 1:
                state = "待认领";
                break;
            case 2:
                state = "进行中";
                break;
            case 3:
                state = "待审核";
                break;
            case 4:
                state = "已完成";
                break;
            case 5:
                state = "审核不通过";
                break;
            case 6:
                state = "未认领";
                break;
            case 7:
                state = "未完成";
                break;
            case 8:
                state = "取消认领";
                break;
            case 9:
                state = "申诉中";
                break;
        }

        helper.setText(R.id.tv_status, state);
        helper.setText(R.id.tv_price, "¥" + MoneyUtils.save2Money(item.getRedManProfit()));

        // Visibility is set in both branches because recycled rows keep the previous row's state.
        if (item.getTaskScore() == 0) {
            helper.setVisible(R.id.ll_fenshu, false);
        } else {
            helper.setVisible(R.id.ll_fenshu, true);
            helper.setText(R.id.tv_fenshu, item.getTaskScore() + "分");

            ImageView first = helper.getView(R.id.iv_0);
            ImageView second = helper.getView(R.id.iv_1);
            ImageView third = helper.getView(R.id.iv_2);
            ImageView fourth = helper.getView(R.id.iv_3);
            ImageView fifth = helper.getView(R.id.iv_4);

            if (item != null) {
                // Resetting all five stars to grey comes first, so a recycled row cannot keep
                // yellow stars from an earlier item.
                first.setBackgroundResource(R.mipmap.grey_star);
                second.setBackgroundResource(R.mipmap.grey_star);
                third.setBackgroundResource(R.mipmap.grey_star);
                fourth.setBackgroundResource(R.mipmap.grey_star);
                fifth.setBackgroundResource(R.mipmap.grey_star);
                // Each range [n, n+1) for n from 1 to 4 lights the first n stars, so a score of 3
                // lights three. Only a score of exactly 5 lights all five. Scores outside these
                // ranges leave every star grey while the text still shows the score.
                if (item.getTaskScore() >= 1 && item.getTaskScore() < 2) {
                    first.setBackgroundResource(R.mipmap.yellow_star);
                } else if (item.getTaskScore() >= 2 && item.getTaskScore() < 3) {
                    first.setBackgroundResource(R.mipmap.yellow_star);
                    second.setBackgroundResource(R.mipmap.yellow_star);
                } else if (item.getTaskScore() >= 3 && item.getTaskScore() < 4) {
                    first.setBackgroundResource(R.mipmap.yellow_star);
                    second.setBackgroundResource(R.mipmap.yellow_star);
                    third.setBackgroundResource(R.mipmap.yellow_star);
                } else if (item.getTaskScore() >= 4 && item.getTaskScore() < 5) {
                    first.setBackgroundResource(R.mipmap.yellow_star);
                    second.setBackgroundResource(R.mipmap.yellow_star);
                    third.setBackgroundResource(R.mipmap.yellow_star);
                    fourth.setBackgroundResource(R.mipmap.yellow_star);
                } else if(item.getTaskScore() == 5){
                    first.setBackgroundResource(R.mipmap.yellow_star);
                    second.setBackgroundResource(R.mipmap.yellow_star);
                    third.setBackgroundResource(R.mipmap.yellow_star);
                    fourth.setBackgroundResource(R.mipmap.yellow_star);
                    fifth.setBackgroundResource(R.mipmap.yellow_star);
                }
            } else {
                first.setBackgroundResource(R.mipmap.grey_star);
                second.setBackgroundResource(R.mipmap.grey_star);
                third.setBackgroundResource(R.mipmap.grey_star);
                fourth.setBackgroundResource(R.mipmap.grey_star);
                fifth.setBackgroundResource(R.mipmap.grey_star);
            }
        }

        // Row taps on the detail link are reported through the adapter's child-click callback.
        helper.addOnClickListener(R.id.tv_lookdetail);
    }
}
