/*
 * Renders task rows for a RecyclerView. Each TaskBean becomes a row with its name, its coin
 * reward, an icon picked by task kind, and a status button whose text, colours and clickability
 * follow the task status. The type given to the constructor decides, for the adapter's whole life,
 * whether each bean's newcomer-task fields or its daily-task fields are read. Button taps are not
 * handled here; they are passed on through BaseQuickAdapter's child-click listener.
 */
package net.brasarex.activity.newtask.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.brasarex.R;
import net.brasarex.bean.TaskBean;
import net.brasarex.utils.G;

public class NewDialyTaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {
    /**
     * Chooses which bean fields convert reads: 1 uses the newcomer-task fields and 2 the
     * daily-task fields. The constructor always sets it, so the 0 default never survives
     * construction.
     */
    private int type = 0; //type 1新手任务   2 每日任务

    public NewDialyTaskAdapter(List<TaskBean> data, int type) {
        super(R.layout.ndtask_item, data);
        this.type = type;
        G.look("NewDialyTaskAdapter type="+type);

    }


    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        G.look("convert......");
        helper.setText(R.id.tv_taskname, item.getTaskName());
        // The reward is the coin count followed by a fixed currency suffix, so a count of 5
        // becomes "5红人币".
        helper.setText(R.id.tv_reward, item.getRedCoinsQty()+"红人币");
        TextView status= helper.getView(R.id.tv_status);
        ImageView iv_icon= helper.getView(R.id.iv_icon);
        // A type other than 1 or 2 skips both branches, leaving the icon and button as the layout
        // or an earlier row left them.
        if (type==1){
            // A task kind with no case here sets no icon, so a recycled row keeps the previous
            // row's icon.
            switch (item.getNewTaskType()){
                case 1:
                    iv_icon.setBackgroundResource(R.mipmap.newregister_icon);
                    break;
                case 2:
                    iv_icon.setBackgroundResource(R.mipmap.shuruyqm_icon);
                    break;
                case 3:
                    iv_icon.setBackgroundResource(R.mipmap.ntask_pyq);
                    break;
                case 4:
                    iv_icon.setBackgroundResource(R.mipmap.nshare_icon);
                    break;
                case 5:
                    iv_icon.setBackgroundResource(R.mipmap.ntaskpin1_icon);
                    break;
                case 6:
                    iv_icon.setBackgroundResource(R.mipmap.nyaoqin_icon);
                    break;

            }
            // Status 1 is open, 2 is ready to claim and 3 is already claimed; only 3 sets the
            // button non-clickable and greys it.
            switch (item.getNewTaskStatus()){
                case 1:
                    status.setClickable(true);
                    // Newcomer kind 2 gets an input label instead of the usual prompt; it is the
                    // only kind-specific label.
                    if (item.getNewTaskType()==2){
                        status.setText("输入");

                    }else {
                        status.setText("去完成");

                    }
                    status.setBackgroundResource(R.drawable.fe_whiteshixing_r50_btn);
                    status.setTextColor(mContext.getResources().getColor(R.color.newcolorPrimary));
                    break;
                case 2:
                    status.setClickable(true);
                    status.setBackgroundResource(R.drawable.fe_redshixing_r50_btn);
                    status.setText("领取");

                    status.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 3:
                    status.setClickable(false);
                    status.setBackgroundResource(R.drawable.c5_r50_btn);
                    status.setText("已领取");
                    status.setTextColor(mContext.getResources().getColor(R.color.color9b));
                    break;
            }

        }else if (type==2){
            // There are five daily icon kinds; any other kind leaves the icon unchanged.
            switch (item.getDailyTaskType()){
                case 1:
                    iv_icon.setBackgroundResource(R.mipmap.day_loction_icon);
                    break;
                case 2:
                    iv_icon.setBackgroundResource(R.mipmap.pin1_icon);
                    break;
                case 3:
                    iv_icon.setBackgroundResource(R.mipmap.pin3_icon);
                    break;
                case 4:
                    iv_icon.setBackgroundResource(R.mipmap.pin10_icon);
                    break;
                case 5:
                    iv_icon.setBackgroundResource(R.mipmap.dshare_news_icon);
                    break;
            }

            // Uses the same three-state styling as the newcomer branch, without the kind-specific
            // label.
            switch (item.getDailyTaskStatus()){
                case 1:
                    status.setClickable(true);
                    status.setText("去完成");
                    status.setBackgroundResource(R.drawable.fe_whiteshixing_r50_btn);
                    status.setTextColor(mContext.getResources().getColor(R.color.newcolorPrimary));
                    break;
                case 2:
                    status.setClickable(true);
                    status.setBackgroundResource(R.drawable.fe_redshixing_r50_btn);
                    status.setText("领取");
                    status.setTextColor(mContext.getResources().getColor(R.color.white));
                    break;
                case 3:
                    status.setClickable(false);
                    status.setBackgroundResource(R.drawable.c5_r50_btn);
                    status.setText("已领取");
                    status.setTextColor(mContext.getResources().getColor(R.color.color9b));
                    break;
            }
        }

        // Registering tv_status as a child-click view sends its taps to whatever item-child click
        // listener is set on this adapter. It is registered on every bind, whatever the status.
        helper.addOnClickListener(R.id.tv_status);
    }
}
