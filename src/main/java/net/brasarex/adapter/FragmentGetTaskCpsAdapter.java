/*
 * Binds a list of RedSkinTask entries to rows of an Android list view, picking one of two row
 * layouts for each task. getView inflates the invite-friends row when getChoose() is 5 and the
 * ordinary task row otherwise, then fills it. It stores the task on the row root so that a click
 * hands it to the RedOnClickListen given to the constructor. Task images load through the shared
 * Universal Image Loader instance with memory and disk caching. The backing list can be replaced
 * with setData or extended with addList.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.utils.Tools;

public class FragmentGetTaskCpsAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    DisplayImageOptions options;

    private boolean isVote = false;
    private static String regEx; // 表达式

    static {
        regEx = "\\d*-(\\d*)-(\\d*)";
    }

    private List<RedSkinTask> data;
    private Activity context;
    private int index = 0;

    public FragmentGetTaskCpsAdapter(Activity context, List<RedSkinTask> list, RedOnClickListen redOnClickListen) {
        super();
        this.redOnClickListen = redOnClickListen;
        this.context = context;
        // The caller's list is copied here, so later changes to it do not reach the adapter.
        this.data = new ArrayList<RedSkinTask>(list);
        inflater = LayoutInflater.from(this.context);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true).build();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setData(List<RedSkinTask> data) {
        // Unlike the constructor, this keeps the caller's own list, so a later addList appends
        // into that same list.
        this.data = data;
    }

    public void setVote(boolean isVote) {
        this.isVote = isVote;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RedSkinTask getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        ViewHolder holdView = null;
        // Every call inflates a new row, so holder fields are always filled from the layout chosen
        // for this task.
        RedSkinTask oTask = data.get(position);

        if (oTask.getChoose() != 5) {// 普通任务
            holdView = new ViewHolder();
            v = inflater.inflate(R.layout.list_item_get_task_cps, null);
            holdView.task_name = (TextView) v.findViewById(R.id.task_name);
            holdView.tv_des = (TextView) v.findViewById(R.id.tv_des);
            holdView.tv_task_type = (TextView) v.findViewById(R.id.tv_task_type);
            holdView.tv_money = (TextView) v.findViewById(R.id.tv_money);
            holdView.rl_root = v.findViewById(R.id.rl_root);
            holdView.iv = (ImageView) v.findViewById(R.id.iv);
            v.setTag(holdView);

        } else { // 邀请好友
            holdView = new ViewHolder();
            // The invite row only binds rl_root and task_name, so the other holder fields stay
            // null for it.
            v = inflater.inflate(R.layout.list_item_yqhy, null);
            holdView.rl_root = v.findViewById(R.id.rl_root);
            holdView.task_name = (TextView) v.findViewById(R.id.task_name);
            v.setTag(holdView);
        }
        // The task is stored on the root view so the shared click logic below can read it back
        // from the clicked view.
        holdView.rl_root.setTag(oTask);
        holdView.rl_root.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                RedSkinTask oTask = (RedSkinTask) v.getTag();
                // A null listener makes clicks do nothing.
                if (redOnClickListen != null) {
                    redOnClickListen.onClick(oTask);
                }
            }
        });

        // This test must match the one above: only non-5 rows have tv_money, tv_des, tv_task_type
        // and iv, so mixing the branches would hit null views.
        if (oTask.getChoose() == 5) {
            // The activity name is passed to Tools.subStringName with a limit of 15 before
            // display.
            holdView.task_name.setText(Tools.subStringName(oTask
                    .getActivityname().toString(), 15));
        } else {
            // For a task money of 2.5 the text reads "[2.5元/笔]".
            holdView.tv_money.setText("[" + oTask.getTaskMoney() + "元/笔]");
            // Only category 95 gets a left icon on the type label: task type 1 shows ic_jd, any
            // other type shows icon_lvmama, and all other categories show none.
            if (oTask.getCategoryid() == 95) {
                if (oTask.getTaskType() == 1) {
                    holdView.tv_task_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_jd, 0, 0, 0);
                } else {
                    holdView.tv_task_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_lvmama, 0, 0, 0);
                }
            } else {
                holdView.tv_task_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            imageLoader.displayImage(oTask.getSharImg(), holdView.iv, options);
            holdView.tv_des.setText("已有" + oTask.getCompleteTaskNum() + "人分销");
            holdView.task_name.setText(oTask.getActivityname().toString());
            // Each ordinary task shown is marked not invalid as a side effect of binding it.
            oTask.setInvalid(false);
        }
        return v;
    }

    public void addList(List<RedSkinTask> tasks) {
        // Appends to the current backing list and refreshes the list view.
        data.addAll(tasks);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        public TextView task_name;
        public TextView tv_task_type;
        public TextView tv_money;
        public TextView tv_des;
        public View rl_root;
        public ImageView iv;
    }

    // 回掉实现触发事件
    RedOnClickListen redOnClickListen;
    // 继承这个接口
    public interface RedOnClickListen {
        /**
         * Receives the task stored on the clicked row's root view.
         */
        void onClick(RedSkinTask oTask);
    }
}
