/*
 * Binds RedSkinTask items to rows in two layouts, picked per item by getChoose(): 5 gives a
 * title-only invite row, any other value a share row with image, title, status text, share count
 * and share button. Each clickable view carries its task as a tag, and its listener reads the task
 * back and passes it to the caller's RedOnClickListen, so the adapter keeps no selection state.
 * Images load through the Universal Image Loader singleton with memory and disc caching.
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
import net.brasarex.common.LogUtils;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.utils.Tools;

public class HotTextListAdapter extends BaseAdapter
{

    DisplayImageOptions options;

    private static String regEx = "\\d*-(\\d*)-(\\d*)";
    private LayoutInflater inflater;
    RedOnClickListen redOnClickListen;
    private List<RedSkinTask> data;
    private boolean isVote = false;
    private ImageLoader imageLoader;
    private Activity context;


    public HotTextListAdapter(Activity context, List<RedSkinTask> list, RedOnClickListen redOnClickListen)
    {
        this.redOnClickListen = redOnClickListen;
        this.context = context;
        // The constructor copies the incoming list, so later changes to the caller's list are not
        // seen here; addList appends to this copy.
        data = new ArrayList<>(list);
        inflater = LayoutInflater.from(this.context);
        imageLoader = ImageLoader.getInstance();
        // Configures the library-wide ImageLoader singleton with default settings before getView
        // calls displayImage.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .cacheInMemory(true)
                .build();
    }

    public void setData(List<RedSkinTask> data)
    {
        // Unlike the constructor, this keeps the caller's list itself and does not call
        // notifyDataSetChanged, so the caller must; a later addList then appends into that same
        // list.
        this.data = data;
    }

    @Override
    public int getCount()
    {
        return data.size();
    }

    @Override
    public Object getItem(int position)
    {
        return data.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder rewenHolder;
        // Each call inflates a new row and ViewHolder for the item's layout without using
        // convertView, so the layout always matches getChoose() even when both row types are
        // mixed.
        RedSkinTask task = data.get(position);
        View view;
        if (task.getChoose() != 5) {
            rewenHolder = new ViewHolder();
            view = inflater.inflate(R.layout.hot_text_list_item_rewen, null);
            rewenHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            rewenHolder.iv = (ImageView) view.findViewById(R.id.iv);
            rewenHolder.rl_root = view.findViewById(R.id.rl_root);
            rewenHolder.tv_share_num = (TextView) view.findViewById(R.id.tv_share_num);
            rewenHolder.tv_bt_stata = (TextView) view.findViewById(R.id.tv_bt_stata);
            rewenHolder.tv_share_num1 = (TextView) view.findViewById(R.id.tv_share_num1);
            view.setTag(rewenHolder);
        } else {
            // invite-friend item: only the title is present in this layout
            rewenHolder = new ViewHolder();
            view = inflater.inflate(R.layout.list_item_yqhy, null);
            rewenHolder.rl_root = view.findViewById(R.id.rl_root);
            rewenHolder.tv_title = (TextView) view.findViewById(R.id.task_name);
            view.setTag(rewenHolder);
        }


        // The task is stored as the tag on each clickable view so the listener bodies can recover
        // it from the clicked View; the invite row tags only its title, as it has no image, count
        // or button views.
        rewenHolder.tv_title.setTag(task);
        if (task.getChoose() != 5) {
            rewenHolder.tv_share_num1.setTag(task);
            rewenHolder.tv_bt_stata.setTag(task);
            rewenHolder.iv.setTag(task);

            // Only the share button routes to onClickShare; the title, share count and image all
            // route to onClick.
            rewenHolder.tv_bt_stata.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (redOnClickListen != null) {
                        RedSkinTask task = (RedSkinTask)v.getTag();
                        redOnClickListen.onClickShare(task);
                    }
                }
            });
        }


        rewenHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redOnClickListen != null) {
                    RedSkinTask  skinTask = (RedSkinTask)v.getTag();
                   redOnClickListen.onClick(skinTask);
                }
            }
        });

        if (task.getChoose() != 5) {
            rewenHolder.tv_share_num1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (redOnClickListen != null) {
                        RedSkinTask  skinTask = (RedSkinTask)v.getTag();
                        redOnClickListen.onClick(skinTask);
                    }
                }
            });

            rewenHolder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (redOnClickListen != null) {
                        RedSkinTask  skinTask = (RedSkinTask)v.getTag();
                        redOnClickListen.onClick(skinTask);
                    }
                }
            });
        }


        // Invite rows show the activity name shortened by Tools.subStringName with a limit of 15;
        // share rows show it in full.
        if (task.getChoose() == 5) {
            rewenHolder.tv_title.setText(Tools.subStringName(task.getActivityname().toString(), 15));
        }else{
            LogUtils.logd("HeaderNewListAdapter : task" + ".getSharImg():" + task.getSharImg() + "    task" +
                    ".getActivityname():" + task.getActivityname());

            imageLoader.displayImage(task.getSharImg(),rewenHolder.iv ,options) ;
            rewenHolder.tv_title.setText(task.getActivityname());
            // State 2 marks the button as a free share and says the bonus is gone; state 1 offers
            // to share again; any other value, including 0, offers to share now.
            if (task.getButtonState() == 2) {
                rewenHolder.tv_bt_stata.setText("无偿分享");
                rewenHolder.tv_share_num.setText("来晚了，奖金已抢完");
            } else if (task.getButtonState() == 1) {
                rewenHolder.tv_bt_stata.setText("再次分享");
                rewenHolder.tv_share_num.setText("每增加一次阅读得0.05元，最高得2元");
            } else {
                rewenHolder.tv_bt_stata.setText("立即分享");
                rewenHolder.tv_share_num.setText("每增加一次阅读得0.05元，最高得2元");
            }

            rewenHolder.tv_share_num1.setText(task.getSharNum() + "人已分享");

        }

        return view;
    }

    /**
     * For invite rows only rl_root and tv_title are filled and the other fields stay null, which
     * is why later steps check getChoose() before using them.
     */
    static class ViewHolder
    {
        public View rl_root;
        public TextView tv_bt_stata;
        public TextView tv_title;
        public TextView tv_share_num;
        public TextView tv_share_num1;
        public ImageView iv;

    }

    /**
     * Each method receives the task tagged on the tapped view; a null listener makes every tap do
     * nothing.
     */
    public interface RedOnClickListen
    {
        public void onClick(RedSkinTask task);

        public void onClickShare(RedSkinTask task);
    }

    public void addList(List<RedSkinTask> list)
    {
        data.addAll(list);
        notifyDataSetChanged();
    }


}
