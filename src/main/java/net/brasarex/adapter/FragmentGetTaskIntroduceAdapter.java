/*
 * Adapts a list of RedSkinTask records to list rows, choosing one of two item layouts for each
 * record by its choose value. Row clicks go to a RedOnClickListen callback supplied at
 * construction. getView binds text and colours from the task and stores the task on the row's root
 * view, so the click handler can read it back. addList appends and refreshes the list, while
 * setData swaps the backing list without a refresh.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.graphics.Color;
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

public class FragmentGetTaskIntroduceAdapter extends BaseAdapter {
    /**
     * Backing rows. The constructor copies the given list, but setData keeps the caller's list
     * object itself, so a later addList appends into that caller-owned list.
     */
    private List<RedSkinTask> data;
    private boolean isVote = false;// 是否是投票帖
    private Activity context;
    private LayoutInflater inflater;
    private static String regEx = "\\d*-(\\d*)-(\\d*)";
    private ImageLoader imageLoader;
    DisplayImageOptions options;
    private int index = 0;
    /**
     * Receives the task of a clicked row; may be null, in which case row clicks do nothing.
     */
    RedOnClickListen redOnClickListen;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    /**
     * Does not call notifyDataSetChanged, so the caller must do so for the new rows to appear.
     */
    public void setData(List<RedSkinTask> data) {
        this.data = data;
    }

    public void setVote(boolean isVote) {
        this.isVote = isVote;
    }

    public FragmentGetTaskIntroduceAdapter(Activity context, List<RedSkinTask> list, RedOnClickListen redOnClickListen) {
        this.redOnClickListen = redOnClickListen;
        this.context = context;
        data = new ArrayList<>(list);
        inflater = LayoutInflater.from(this.context);
        imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).cacheInMemory(true)
                .build();
    }

    public int getCount() {
        return data.size();
    }

    public RedSkinTask getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends to whatever list is currently backing the adapter and triggers a redraw of the
     * attached AdapterView.
     */
    public void addList(List<RedSkinTask> list) {
        this.data.addAll(list);
        this.notifyDataSetChanged();

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final RedSkinTask task = data.get(position);
        ViewHolder holder = null;
        // The two item layouts differ, so a fresh view is always inflated
        if (task.getChoose()!=5) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_get_task_introduce, null);
            holder.rl_root = convertView.findViewById(R.id.rl_root);
            holder.task_name = (TextView) convertView.findViewById(R.id.task_name);
            holder.tv_money = (TextView) convertView.findViewById(R.id.tv_money);
            holder.tv_des = (TextView) convertView.findViewById(R.id.tv_des);
            holder.tv_ljtj = (TextView) convertView.findViewById(R.id.tv_ljtj);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            convertView.setTag(holder);
        }else {
            // For choose 5 only rl_root and task_name are looked up; the other holder fields stay
            // null, which is why the binding below touches only task_name for that value.
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_item_yqhy, null);
            holder.rl_root = convertView.findViewById(R.id.rl_root);
            holder.task_name = (TextView) convertView.findViewById(R.id.task_name);
            convertView.setTag(holder);
        }
        holder.rl_root.setTag(task);
        // The handler reads the task from the view tag set just above rather than capturing it, so
        // it fires with whatever task the row was last bound to.
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedSkinTask oTask = (RedSkinTask) v.getTag();
                if (redOnClickListen != null) {
                    redOnClickListen.onClick(oTask);
                }

            }
        });
        if (task.getChoose()==5) {
            holder.task_name.setText(Tools.subStringName(task.getActivityname().toString(), 15));
        }else{
            // choose 4 marks the task invalid on the model object itself and greys the row; any
            // other value clears the flag, so the flag always reflects the most recent render.
            if (task.getChoose() == 4) {
                task.setInvalid(true);
                holder.task_name.setTextColor(Color.parseColor("#aaaaaa"));
                holder.tv_money.setTextColor(Color.parseColor("#aaaaaa"));
                holder.tv_ljtj.setTextColor(Color.parseColor("#aaaaaa"));
                holder.tv_ljtj.setBackgroundResource(R.drawable.home_task_item_bt_gray);
                holder.imageView.setImageResource(R.drawable.ic_yj_off);
            } else {
                task.setInvalid(false);
                holder.task_name.setTextColor(Color.parseColor("#1e1e1e"));
                holder.tv_money.setTextColor(Color.parseColor("#666666"));
                holder.tv_ljtj.setTextColor(Color.parseColor("#DF2321"));
                holder.tv_ljtj.setBackgroundResource(R.drawable.home_task_item_bt);
                holder.imageView.setImageResource(R.drawable.yj);
            }
            // Money and recommendation count are concatenated unformatted from the getters into
            // the fixed label texts.
            holder.tv_money.setText("佣金:" + task.getTaskMoney() + "元/单");
            holder.task_name.setText(Tools.subStringName(task.getActivityname().toString(), 15));
            holder.tv_des.setText("已有" + task.getCompleteTaskNum() + "人推荐");
        }

        return convertView;
    }

    static class ViewHolder {
        public View rl_root;
        public TextView task_name;
        public TextView tv_des;
        public TextView tv_money;
        public TextView tv_ljtj;
        public ImageView imageView;
    }

    public interface RedOnClickListen {
        void onClick(RedSkinTask simplexH5Task);
    }
}
