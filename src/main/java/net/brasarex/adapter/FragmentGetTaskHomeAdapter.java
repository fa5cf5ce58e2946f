/*
 * Binds RedSkinTask items to Android list rows for a task list, picking one of two row layouts per
 * item and filling icons, labels, colors and a countdown from the item's choose, categoryid and
 * task type codes. The constructor copies the given list and prepares the shared image loader;
 * setData and addList replace or extend that list, and only addList refreshes the view itself.
 * getView inflates a fresh row on each call, tags the item on the row root and sends taps to the
 * RedOnClickListen callback. Many binding paths also write the item's invalid flag, so that flag
 * reflects the item's latest bind.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.utils.Tools;
import net.brasarex.view.TimerTextView;

public class FragmentGetTaskHomeAdapter extends BaseAdapter {

    /**
     * Holds the child views found in one inflated row. For the choose 5 layout only rl_root,
     * imageView and taskName are filled, so the other fields stay null for those rows.
     */
    static class ViewHolder {
        public ImageView imageView;
        public TextView statu;
        public TextView taskName;
        public TextView taskDescription;
        public TextView tv_task_type;
        public ImageView iv_ramImg;
        public View rl_root;
        public TimerTextView tv_timer;
        public TextView tv_time;
        public View rl_mask;
        /**
         * Filled in getView in the same order as IMAGEVIEWS_ID; the loop runs over this array's
         * length, so IMAGEVIEWS_ID must have at least as many entries as this array.
         */
        public ImageView[] imageViews = new ImageView[8];
        /**
         * Static, so every holder shares one id table instead of each row allocating its own.
         */
        public static int[] IMAGEVIEWS_ID = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7,
                R.id.iv8};
    }

    private boolean isVote = false;
    /**
     * Receives the item of a tapped row; it may be null, and the click handler checks for that
     * before calling it.
     */
    RedOnClickListen redOnClickListen;

    /**
     * Copies data into a new ArrayList, so addList appends to the adapter's own list and not to
     * the caller's.
     */
    public FragmentGetTaskHomeAdapter(Activity context, List<RedSkinTask> data, RedOnClickListen listen) {
        this.redOnClickListen = listen;
        this.context = context;
        this.data = new ArrayList<>(data);
        inflater = LayoutInflater.from(this.context);
        imageLoader = ImageLoader.getInstance();
        // Initializes the ImageLoader singleton with the library's default configuration built
        // from the activity.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // Display options that keep loaded images in both the disk cache and the memory cache.
        options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true)
                .// 设置下载的图片是否缓存在SD卡中
                        build();
    }

    // 填充数据的list
    private List<RedSkinTask> data;
    // 用来导入布局
    private LayoutInflater inflater;

    private ImageLoader imageLoader;
    DisplayImageOptions options;
    private Activity context;

    private int index = 0;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Keeps the given list by reference, unlike the constructor, so a later addList appends into
     * the caller's list. No refresh is triggered here; the caller must call notifyDataSetChanged
     * for the list to redraw.
     */
    public void setData(List<RedSkinTask> list) {
        this.data = list;
    }

    public void setVote(boolean isVote) {
        this.isVote = isVote;
    }

    /**
     * Row count follows the current list; a null list from setData would throw here.
     */
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RedSkinTask getItem(int position) {
        return data.get(position);
    }

    /**
     * Uses the position itself as the id, so ids are not stable once the list is replaced or
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Matches three dash-separated digit runs and captures the last two; for example "12-34-56"
     * yields groups "34" and "56".
     */
    private static String regEx = "\\d*-(\\d*)-(\\d*)";// 匹配的模式


    /**
     * Ignores the passed convertView and inflates a new row every time, so each row starts from
     * its layout defaults and gets a fresh holder. Many of the settings below overwrite one
     * another, and the one applied last decides what shows.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final RedSkinTask red = data.get(position);
        // Items with choose 5 use the list_item_yqhy layout, which only has a root, an image and a
        // name; every other item uses the full task row layout.
        if (red.getChoose() != 5) {
            convertView = inflater.inflate(R.layout.list_item_get_task_home, null);
            viewHolder = new ViewHolder();
            viewHolder.statu = (TextView) convertView.findViewById(R.id.task_statu);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.taskName = (TextView) convertView.findViewById(R.id.task_name);
            viewHolder.taskDescription = (TextView) convertView.findViewById(R.id.task_description);
            viewHolder.tv_task_type = (TextView) convertView.findViewById(R.id.tv_task_type);
            for (int i = 0; i < viewHolder.imageViews.length; i++) {
                viewHolder.imageViews[i] = (ImageView) convertView.findViewById(viewHolder.IMAGEVIEWS_ID[i]);
            }
            viewHolder.tv_timer = (TimerTextView) convertView.findViewById(R.id.tv_timer);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.rl_root = convertView.findViewById(R.id.rl_root);
            viewHolder.rl_mask = convertView.findViewById(R.id.rl_mask);

        } else {
            convertView = inflater.inflate(R.layout.list_item_yqhy, null);
            viewHolder = new ViewHolder();
            viewHolder.rl_root = convertView.findViewById(R.id.rl_root);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            viewHolder.taskName = (TextView) convertView.findViewById(R.id.task_name);
        }
        convertView.setTag(viewHolder);
        // The item goes on the root view's tag, and the click handler reads it back from the
        // clicked view instead of capturing position.
        viewHolder.rl_root.setTag(red);
        viewHolder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedSkinTask oTask = (RedSkinTask) v.getTag();
                if (redOnClickListen != null) {
                    redOnClickListen.onClick(oTask);
                }
            }
        });

        // Only the name is bound for choose 5 rows, since their layout has no type label,
        // description, status or timer views.
        if (red.getChoose() == 5) {
            viewHolder.taskName.setText(Tools.subStringName(red.getActivityname().toString(),15));

        } else {
            int categoryid = Integer.valueOf(data.get(position).getCategoryid());
            // Sets the bracketed platform label for categories 69, 68 and 88; any other category
            // keeps the layout's default text unless a later block sets it.
            if (categoryid == 69) { // 微信朋友圈
                viewHolder.tv_task_type.setText("[微信朋友圈]");
            }
            if (categoryid == 68) {
                viewHolder.tv_task_type.setText("[微博]");
            } else if (categoryid == 88) {
                viewHolder.tv_task_type.setText("[QQ空间]");
            }

            // 设置平台图标
            categoryid = data.get(position).getCategoryid();

            // Picks the platform icon from the category; choose 4 selects the "_off" variant and
            // marks the item invalid. Category 88 first sets its normal icon and then sets it
            // again, so the final icon still follows choose.
            if (categoryid == 69) { // 微信朋友圈
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.task_home_weixin_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.newpyq15);
                }
            }

            if (categoryid == 68) { // 微博
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.task_home_weibo_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.newwb15);
                }
            } else if (categoryid == 70) { // 新闻
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.task_home_xinwen_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.newxw15);
                }

            } else if (categoryid == 67) { // 微信
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.task_home_weixin2_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.newwx15);

                }

            } else if (categoryid == 88) {// qq空间
                viewHolder.imageView.setImageResource(R.drawable.newqqkj15);

                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.task_home_qzone_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.newqqkj15);
                }
            }

            // The activity name goes through Tools.subStringName with 15 before display.
            viewHolder.taskName.setText(Tools.subStringName(red.getActivityname().toString(),15));
            if (red.getActivitytype() == 1) {//分享链接
                viewHolder.taskDescription.setText("分享链接");
            } else {
                viewHolder.taskDescription.setText("分享图文");//分享图文
            }
            //判断图片类型
            if (red.getTaskType() == 0 || red.getTaskType() == 1) {// 按日来计算
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.main_pop_ajdr_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.main_pop_ajdr);
                }
            } else if (red.getTaskType() == 2) { //置顶推广
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.main_pop_toup_m_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.main_pop_toup_m);
                }
            } else if (red.getTaskType() == 3) { //招聘
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.task_main_home_zhaopin_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.task_main_home_zhaopin);
                }
            } else if (red.getTaskType() == 4) { //红包推广
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.main_pop_hongbao_m_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.main_pop_hongbao_m);
                }
            } else if (red.getTaskType() == 5) { //抢购任务
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.task_type_qiangg_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.task_type_qiangg);
                }
            } else if (red.getTaskType() == 6) { //发圈任务
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.fc_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.fc);
                }
            } else if (red.getTaskType() == 7) { //按分干活
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.main_pop_afgr_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.main_pop_afgr);
                }
            } else if (red.getTaskType() == 8) {//人文任务
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.task_type_8_2);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.task_type_8_1);
                }
            }

            // Only task type 5 uses the countdown, so every other type stops the timer and hides
            // the mask overlay before filling the status line.
            if (red.getTaskType() != 5) {//非抢购
                viewHolder.tv_timer.stopRun();
                viewHolder.rl_mask.setVisibility(View.GONE);
                // Type 6 shows remaining prize money with the money icon; choose 4 greys the name,
                // type and description with #aaaaaa and marks the item invalid, and any other
                // choose restores the normal colors and clears the flag.
                if (red.getTaskType() == 6) {
                    viewHolder.statu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_task_moneyy, 0, 0, 0);
                    viewHolder.statu.setText("剩余奖金: " + red.getOrderAllMoney() + " 元");
                    if (red.getChoose() == 4) {
                        red.setInvalid(true);
                        viewHolder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
                        viewHolder.tv_task_type.setTextColor(Color.parseColor("#aaaaaa"));
                        viewHolder.taskDescription.setTextColor(Color.parseColor("#aaaaaa"));
                    } else {
                        red.setInvalid(false);
                        viewHolder.taskName.setTextColor(Color.parseColor("#1e1e1e"));
                        viewHolder.tv_task_type.setTextColor(Color.parseColor("#666666"));
                        viewHolder.taskDescription.setTextColor(Color.parseColor("#666666"));
                    }
                } else if (red.getTaskType() == 8) {//人文化
                    // Renwen type 2 shows only the monthly settlement text and a dark name; it
                    // leaves the invalid flag and the other colors as they were.
                    if (red.getRenwenType() == 2) {
                        viewHolder.statu.setText("按月进行结算");
                        viewHolder.statu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_task_moneyy, 0, 0, 0);
                        viewHolder.taskName.setTextColor(Color.parseColor("#1e1e1e"));
                    } else {
                        viewHolder.statu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_task_moneyy, 0, 0, 0);
                        viewHolder.statu.setText("剩余奖金: " + red.getOrderAllMoney() + " 元");
                        if (red.getChoose() == 4) {
                            red.setInvalid(true);
                            viewHolder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
                            viewHolder.tv_task_type.setTextColor(Color.parseColor("#aaaaaa"));
                            viewHolder.taskDescription.setTextColor(Color.parseColor("#aaaaaa"));
                        } else {
                            red.setInvalid(false);
                            viewHolder.taskName.setTextColor(Color.parseColor("#1e1e1e"));
                            viewHolder.tv_task_type.setTextColor(Color.parseColor("#666666"));
                            viewHolder.taskDescription.setTextColor(Color.parseColor("#666666"));
                        }

                    }
                } else if (red.getTaskType() == 7) {//按分干活
                    //剩余奖金
                    viewHolder.statu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_task_moneyy, 0, 0, 0);
                    viewHolder.statu.setText("剩余奖金: " + red.getOrderAllMoney() + " 元");
                    if (red.getChoose() == 4) {
                        red.setInvalid(true);
                        viewHolder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
                        viewHolder.tv_task_type.setTextColor(Color.parseColor("#aaaaaa"));
                        viewHolder.taskDescription.setTextColor(Color.parseColor("#aaaaaa"));
                    } else {
                        red.setInvalid(false);
                        viewHolder.taskName.setTextColor(Color.parseColor("#1e1e1e"));
                        viewHolder.tv_task_type.setTextColor(Color.parseColor("#666666"));
                        viewHolder.taskDescription.setTextColor(Color.parseColor("#666666"));
                    }
                } else {//除了发圈
                    viewHolder.statu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_task_ppo, 0, 0, 0);
                    viewHolder.statu.setText("剩余名额: " + red.getRemainingNum() + " 个");
                    if (red.getChoose() == 4) {
                        red.setInvalid(true);
                        viewHolder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
                        viewHolder.tv_task_type.setTextColor(Color.parseColor("#aaaaaa"));
                        viewHolder.taskDescription.setTextColor(Color.parseColor("#aaaaaa"));
                    } else {
                        red.setInvalid(false);
                        viewHolder.taskName.setTextColor(Color.parseColor("#1e1e1e"));
                        viewHolder.tv_task_type.setTextColor(Color.parseColor("#666666"));
                        viewHolder.taskDescription.setTextColor(Color.parseColor("#666666"));
                    }
                }
            } else {//抢购任务
                viewHolder.taskDescription.setText("抢购任务");
                viewHolder.statu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_task_ppo, 0, 0, 0);
                viewHolder.statu.setText("剩余名额: " + red.getRemainingNum() + " 个");
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.new_qiang_gary);
                    viewHolder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
                    viewHolder.tv_task_type.setTextColor(Color.parseColor("#aaaaaa"));
                    viewHolder.taskDescription.setTextColor(Color.parseColor("#aaaaaa"));
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.new_qiang);
                    // An item with isClickTaks 1 is greyed and marked invalid even when choose is
                    // not 4, but only its name changes color.
                    if (red.getIsClickTaks() == 1) {//灰色
                        red.setInvalid(true);//是否无效
                        viewHolder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
                    } else {
                        red.setInvalid(false);//是否无效
                        viewHolder.taskName.setTextColor(Color.parseColor("#1e1e1e"));
                    }
                    viewHolder.tv_task_type.setTextColor(Color.parseColor("#666666"));
                    viewHolder.taskDescription.setTextColor(Color.parseColor("#666666"));

                    // Remaining seconds before the task can be grabbed. A positive value loads the
                    // timer with the seconds and the item, shows the mask, and starts the timer
                    // only if it is not already running.
                    long time =Long.valueOf(red.getRemainingTime());//	剩余多少秒可抢
                    if (time > 0) {
                        viewHolder.tv_timer.setTimes(time);
                        viewHolder.tv_timer.setData(red);
                        viewHolder.rl_mask.setVisibility(View.VISIBLE);
                        if (!viewHolder.tv_timer.isRun()) {
                            viewHolder.tv_timer.beginRun();
                        }
                        // Activity start and end are read as numbers of seconds. A parse failure
                        // leaves or resets both to zero, which skips the date range, so the range
                        // shows only when both parse and are non-zero.
                        long starTime = 0, endTiem = 0;
                        try {
                            starTime = Long.parseLong(red.getActivitystart());
                            endTiem = Long.parseLong(red.getActivityend());
                        } catch (NumberFormatException e) {
                            starTime = 0;
                        }

                        if (starTime != 0 && endTiem != 0) {
                            SimpleDateFormat sf = new SimpleDateFormat("MM.dd");
                            // Multiplies by 1000 because Date takes milliseconds, then formats
                            // each end as month.day and joins them with a dash.
                            String startTs = sf.format(new Date(starTime * 1000));
                            String endTs = sf.format(new Date(endTiem * 1000));
                            viewHolder.tv_time.setText(startTs + "-" + endTs);
                        }
                    } else {
                        viewHolder.tv_timer.stopRun();
                        viewHolder.rl_mask.setVisibility(View.GONE);
                    }
                }

            }

            // Runs after all the icon choices above, so a type 6 row always ends this step with
            // the fc icon, even where fc_off was chosen earlier.
            if (red.getTaskType() == 6) {
                viewHolder.statu.setVisibility(View.GONE);
                viewHolder.imageView.setImageResource(R.drawable.fc);

            }
            // Choose 3 overrides the icon, status text and type label and clears the invalid flag,
            // whatever the category and type set before.
            if (red.getChoose() == 3) {
                viewHolder.taskName.setTextColor(Color.parseColor("#1e1e1e"));
                red.setInvalid(false);
                viewHolder.imageView.setImageResource(R.drawable.ic_new_icon);
                viewHolder.statu.setText("[新手任务]");
                viewHolder.tv_task_type.setText("[微信朋友圈]");
            }

            // Choose 1 hides the status line and uses its own icon; every other choose makes the
            // status visible again, undoing any earlier hiding.
            if (red.getChoose() == 1) {
                viewHolder.statu.setVisibility(View.GONE);
                viewHolder.imageView.setImageResource(R.drawable.ic_zhidind);
            } else {
                viewHolder.statu.setVisibility(View.VISIBLE);
            }

            // The category checks below come after all the choose and type handling, so for these
            // categories their label, description, icon and invalid flag win over the earlier
            // settings.
            if (red.getCategoryid() == 91) {
                viewHolder.tv_task_type.setText("[微信朋友圈]");
                if (red.getActivitytype() == 1) {//分享链接
                    viewHolder.taskDescription.setText("分享链接");
                } else {
                    viewHolder.taskDescription.setText("分享图文");//分享图文
                }

                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.sao_tu_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.ic_saotu);
                    red.setInvalid(false);
                }

            }
            // Category 89 always shows the link-sharing description and replaces the status with a
            // per-order commission built from getTaskMoney.
            if (red.getCategoryid() == 89) {
                viewHolder.tv_task_type.setText("[微信朋友圈]");
                viewHolder.taskDescription.setText("分享链接");
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.ic_yj_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.yj);
                    red.setInvalid(false);
                }


                viewHolder.statu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_task_moneyy, 0, 0, 0);
                viewHolder.statu.setText("佣金: " + red.getTaskMoney() + " 元/笔");
            }
            // Categories 97, 95 and 90 share one presentation: link or image-text description from
            // the activity type, their own icon pair, and a per-order rebate amount in the status.
            if (red.getCategoryid() == 97 || red.getCategoryid() == 95 || red.getCategoryid() == 90) {
                viewHolder.tv_task_type.setText("[微信朋友圈]");
                if (red.getActivitytype() == 1) {//分享链接
                    viewHolder.taskDescription.setText("分享链接");
                } else {
                    viewHolder.taskDescription.setText("分享图文");//分享图文
                }
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.task_main_cps_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.task_main_cps);
                    red.setInvalid(false);
                }
                viewHolder.statu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_task_moneyy, 0, 0, 0);
                viewHolder.statu.setText("返佣: " + red.getTaskMoney() + " 元/笔");
            }

            // This applies only when category 69 and task type 15 occur together; the status shows
            // the share count with the person icon.
            if (red.getCategoryid() == 69 && red.getTaskType() == 15) {
                viewHolder.tv_task_type.setText("[微信朋友圈]");
                viewHolder.taskDescription.setText("分享链接");
                if (red.getChoose() == 4) {
                    red.setInvalid(true);
                    viewHolder.imageView.setImageResource(R.drawable.fc_off);
                } else {
                    viewHolder.imageView.setImageResource(R.drawable.fc);
                    red.setInvalid(false);
                }

                viewHolder.statu.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_task_ppo, 0, 0, 0);
                viewHolder.statu.setText(red.getSharNum() + " 已分享");
            }

            // Clears the text labels, the status drawable and the icon image for choose 5 items.
            if (red.getChoose() == 5) {
                viewHolder.tv_task_type.setText("");
                viewHolder.taskDescription.setText("");
                viewHolder.statu.setText("");
                viewHolder.statu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                viewHolder.imageView.setImageResource(R.drawable.ic_yqhy);

            }
        }
        return convertView;
    }

    /**
     * Appends to the adapter's list, which is the caller's list if setData was used, and refreshes
     * the attached view.
     */
    public void addList(List<RedSkinTask> list) {
        this.data.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Callback for row taps; it receives the item stored on the tapped row's root tag.
     */
    public interface RedOnClickListen {
        void onClick(RedSkinTask red);
    }


}
