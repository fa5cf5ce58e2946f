/*
 * Binds each RedSkinTask in the list to a list_item_task_mine row, reusing recycled rows through a
 * ViewHolder kept in the view tag. getView works in passes where later assignments win: a category
 * and task-type chain picks the icon, the task type picks the money or label text, and the state
 * code picks the status icon and description. The state code may also redraw icon and text for
 * task types 6 and 8. A final group of checks on renwenType, choose, task type 5 and categories 95
 * and 97 overrides earlier choices. The backing list is the caller's own list, and addList appends
 * to it and refreshes.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.utils.LogUtil;

public class FragmentTaskMineAdapter extends BaseAdapter {

    /**
     * Same list object the caller passed in, not a copy; rows added through addList are visible to
     * the caller.
     */
    private List<RedSkinTask> data;
    private Activity context;
    private LayoutInflater inflater;

    public FragmentTaskMineAdapter(Activity context, List<RedSkinTask> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.data = list;
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Because rows are recycled, any field a branch below does not set keeps the value from the
     * row it last showed. For example, states 8 to 10 leave taskStateImg unchanged, and a category
     * matching no branch leaves the icon unchanged.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_task_mine, null);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.taskStateImg = (ImageView) convertView.findViewById(R.id.task_state_img);

            holder.taskName = (TextView) convertView.findViewById(R.id.task_name);
            holder.taskStateText = (TextView) convertView.findViewById(R.id.task_state_text);
            holder.taskDescription = (TextView) convertView.findViewById(R.id.task_description);
            holder.moneyDate = (TextView) convertView.findViewById(R.id.money_date);
            holder.view = (TextView) convertView.findViewById(R.id.view_bold);
            convertView.setTag(holder);
        } else {
            // On reuse the holder comes from the tag set when the row was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        RedSkinTask redSkinTask = data.get(position);
        // The id, task type, random-envelope flag and task type again are read once. TaskType and
        // tasktype hold the same getTaskType value and are used interchangeably below.
        final int categoryid = Integer.valueOf(data.get(position).getCategoryid());
        final int TaskType = Integer.valueOf(data.get(position).getTaskType());
        final int isRandomEnvelope = data.get(position).getIsRandomEnvelope();
        final int tasktype = data.get(position).getTaskType();

        // 扫图
        if (categoryid == 91) {
            holder.imageView.setImageResource(R.drawable.ic_saotu);
        }
        // 问卷调查
        if (categoryid == 92) {
            holder.imageView.setImageResource(R.drawable.wen_icon);
        }

        // 朋友圈
        if (categoryid == 69 && tasktype != 6 && tasktype != 8) {
            // Logs task type and choose each time a category 69 row is bound.
            LogUtil.e("TaskType", data.get(position).getTaskType() + "ss" + data.get(position).getChoose());
            if (data.get(position).getTaskType() == 2) {
                holder.imageView.setImageResource(R.drawable.newtp15);
            } else if (data.get(position).getTaskType() == 3) {
                holder.imageView.setImageResource(R.drawable.task_main_home_zhaopin);
                // 红包
            } else if (data.get(position).getTaskType() == 4) {
                holder.imageView.setImageResource(R.drawable.newhb15);
            } else if (data.get(position).getTaskType() == 7) {
                holder.imageView.setImageResource(R.drawable.main_pop_afgr);
                // 精准任务
            } else if (data.get(position).getTaskType() == 0 && data.get(position).getChoose() == 1) {
                holder.imageView.setImageResource(R.drawable.jingzhun);
            } else if ((data.get(position).getTaskType() == 0 || data.get(position).getTaskType() == 1) && data.get(position).getChoose() == 0) {
                holder.imageView.setImageResource(R.drawable.main_pop_ajdr);

            } else if (data.get(position).getChoose() == 2) {
                holder.imageView.setImageResource(R.drawable.main_pop_huic);
            } else {
                holder.imageView.setImageResource(R.drawable.newpyq15);
            }
        } else if ((categoryid == 69 || categoryid == 68 || categoryid == 88) && (tasktype == 6 || tasktype == 8)) {
            if (data.get(position).getRenwenType() != 0) {
                if (data.get(position).getRenwenType() == 1) {
                    holder.imageView.setImageResource(R.drawable.task_type_8_1);
                } else if (data.get(position).getRenwenType() == 2) {
                    holder.imageView.setImageResource(R.drawable.ic_task_home_hot_text_off);
                } else {
                    holder.imageView.setImageResource(R.drawable.fc);
                }
            } else {
                holder.imageView.setImageResource(R.drawable.fc);
            }
        } else if (categoryid == 68 && tasktype != 6 && tasktype != 8) {
            if (data.get(position).getTaskType() == 2) {
                holder.imageView.setImageResource(R.drawable.newtp15);
            } else if (data.get(position).getTaskType() == 3) {
                holder.imageView.setImageResource(R.drawable.newzp15);
                // 红包
            } else if (data.get(position).getTaskType() == 4) {
                holder.imageView.setImageResource(R.drawable.newhb15);
            } else if (data.get(position).getTaskType() == 7) {
                holder.imageView.setImageResource(R.drawable.main_pop_afgr);
                // 精准任务
            } else if (data.get(position).getTaskType() == 0 && data.get(position).getChoose() == 1) {
                holder.imageView.setImageResource(R.drawable.jingzhun);
            } else if ((data.get(position).getTaskType() == 0 || data.get(position).getTaskType() == 1) && data.get(position).getChoose() == 0) {
                holder.imageView.setImageResource(R.drawable.main_pop_ajdr);

            } else if (data.get(position).getChoose() == 2) {
                holder.imageView.setImageResource(R.drawable.main_pop_huic);
            } else {
                holder.imageView.setImageResource(R.drawable.newwb15);
            }
        } else if (categoryid == 67) {
            // 微信
            holder.imageView.setImageResource(R.drawable.newwx15);
        } else if (categoryid == 70) {
            // 新闻
            holder.imageView.setImageResource(R.drawable.newxw15);
        } else if (categoryid == 98) {

            // 直播
            holder.imageView.setImageResource(R.drawable.zhibo);
        } else if (categoryid == 89) {
            holder.imageView.setImageResource(R.drawable.yj);
        } else if (categoryid == 90) {
            holder.imageView.setImageResource(R.drawable.task_main_cps);
        } else if (categoryid == 88 && tasktype != 6 && tasktype != 8) {
            if (data.get(position).getTaskType() == 2) {
                holder.imageView.setImageResource(R.drawable.newtp15);
            } else if (data.get(position).getTaskType() == 3) {
                holder.imageView.setImageResource(R.drawable.newzp15);
                // 红包
            } else if (data.get(position).getTaskType() == 4) {
                holder.imageView.setImageResource(R.drawable.newhb15);
            } else if (data.get(position).getTaskType() == 7) {
                holder.imageView.setImageResource(R.drawable.main_pop_afgr);
                // 精准任务
            } else if (data.get(position).getTaskType() == 0 && data.get(position).getChoose() == 1) {
                holder.imageView.setImageResource(R.drawable.jingzhun);
            } else if ((data.get(position).getTaskType() == 0 || data.get(position).getTaskType() == 1) && data.get(position).getChoose() == 0) {
                holder.imageView.setImageResource(R.drawable.main_pop_ajdr);
            } else if (data.get(position).getChoose() == 2) {
                holder.imageView.setImageResource(R.drawable.main_pop_huic);
            } else {
                holder.imageView.setImageResource(R.drawable.newqqkj15);
            }
        }


        // Task type 15 overrides whatever icon the category chain chose.
        if (tasktype == 15) {
            holder.imageView.setImageResource(R.drawable.fc);
        }

        // Default right-hand text: a fixed label for task types 6 and 8, and for type 4 a
        // red-packet label that depends on whether isRandomEnvelope is 0. Otherwise it shows the
        // money amount with 元, and the state switch below may replace it.
        if (TaskType == 6 || TaskType == 8) {
            holder.taskStateText.setText("效果计费");
        } else if (TaskType == 4) {
            if (isRandomEnvelope == 0) {
                holder.taskStateText.setText("普通红包");
            } else {
                holder.taskStateText.setText("随机红包");
            }

        } else {
            holder.taskStateText.setText(data.get(position).getTaskMoney() + "元");
        }
        // State is parsed with Integer.valueOf and chooses the status icon and description; codes
        // outside -1 to 10 change neither.
        int state = Integer.valueOf(data.get(position).getState());
        switch (state) {
            // 已取消
            case -1:
                holder.taskStateImg.setImageResource(R.drawable.task_state_claim_no);
                holder.taskDescription.setText("已取消");
                break;
            // 未认领
            case 0:
                holder.taskStateImg.setImageResource(R.drawable.task_state_claim_no);
                holder.taskDescription.setText("未认领");
                break;
            // 已认领
            case 1:
                holder.taskStateImg.setImageResource(R.drawable.task_state_claim);
                // Claimed tasks of type 6 or 8 are shown as in progress and redo the icon by
                // renwenType. They also set the money text, except for renwenType 2, which shows a
                // waiting label; renwenType 0 sets only the icon.
                if (TaskType == 6 || TaskType == 8) {
                    if (data.get(position).getRenwenType() != 0) {
                        if (data.get(position).getRenwenType() == 1) {
                            holder.taskStateText.setText(data.get(position).getTaskMoney() + "元");
                            holder.imageView.setImageResource(R.drawable.task_type_8_1);
                        } else if (data.get(position).getRenwenType() == 2) {
                            holder.taskStateText.setText("待点击广告");
                            holder.imageView.setImageResource(R.drawable.ic_task_home_hot_text_off);
                        } else {
                            holder.taskStateText.setText(data.get(position).getTaskMoney() + "元");
                            holder.imageView.setImageResource(R.drawable.fc);
                        }
                    } else {
                        holder.imageView.setImageResource(R.drawable.fc);
                    }
                    holder.taskDescription.setText("进行中");
                } else {
                    holder.taskDescription.setText("已认领");
                }
                break;
            // 进行中
            case 2:
                holder.taskStateImg.setImageResource(R.drawable.task_state_going);
                holder.taskDescription.setText("进行中");
                // In-progress tasks of type 6 or 8 replace the fixed label set earlier with the
                // money amount.
                if (TaskType == 6 || TaskType == 8) {
                    holder.taskStateText.setText(data.get(position).getTaskMoney() + "元");
                }
                break;
            // 审核中
            case 3:
                holder.taskStateImg.setImageResource(R.drawable.task_state_checking);
                holder.taskDescription.setText("审核中");
                break;
            // 未通过
            case 4:
                holder.taskStateImg.setImageResource(R.drawable.task_state_x);
                holder.taskDescription.setText("未通过");
                break;
            // 未提交
            case 5:
                holder.taskStateImg.setImageResource(R.drawable.task_state_claim_no);
                holder.taskDescription.setText("未提交");
                break;
            // 已完成
            case 6:
                holder.taskStateImg.setImageResource(R.drawable.task_state_completed);
                holder.taskDescription.setText("已完成");
                // Completed type 6 or 8 tasks repeat the renwenType handling from state 1, and
                // completed red-packet tasks of type 4 show the money instead of the packet label.
                if (TaskType == 6 || TaskType == 8) {
                    if (data.get(position).getRenwenType() != 0) {
                        if (data.get(position).getRenwenType() == 1) {
                            holder.taskStateText.setText(data.get(position).getTaskMoney() + "元");
                            holder.imageView.setImageResource(R.drawable.task_type_8_1);
                        } else if (data.get(position).getRenwenType() == 2) {
                            holder.taskStateText.setText("待点击广告");
                            holder.imageView.setImageResource(R.drawable.ic_task_home_hot_text_off);
                        } else {
                            holder.taskStateText.setText(data.get(position).getTaskMoney() + "元");
                            holder.imageView.setImageResource(R.drawable.fc);
                        }
                    } else {
                        holder.imageView.setImageResource(R.drawable.fc);
                    }
                }
                if (TaskType == 4) {
                    holder.taskStateText.setText(data.get(position).getTaskMoney() + "元");
                }
                break;
            // 取消认领
            case 7:
                holder.taskStateImg.setImageResource(R.drawable.task_state_claim_no);
                holder.taskDescription.setText("取消认领");
                break;
            // 申诉中
            case 8:
                holder.taskDescription.setText("申诉中");
                break;
            case 9:
                holder.taskDescription.setText("申诉未通过");
                break;
            case 10:
                holder.taskDescription.setText("已扫图");
                break;
        }
        // renwenType 2 hides the date and overrides the description set in the switch. State 1
        // keeps the claimed or in-progress wording by task type, and any other state shows 已完成; so
        // state 3 with renwenType 2 reads 已完成 rather than 审核中.
        if (data.get(position).getRenwenType() == 2) {
            holder.moneyDate.setVisibility(View.GONE);
            if (state == 1) {
                if (TaskType == 6 || TaskType == 8) {
                    holder.taskDescription.setText("进行中");
                } else {
                    holder.taskDescription.setText("已认领");
                }
            } else {
                holder.taskDescription.setText("已完成");
            }
        } else {
            holder.moneyDate.setVisibility(View.VISIBLE);
            holder.moneyDate.setText("(" + data.get(position).getActivitystart() + "至" + data.get(position).getActivityend() + ")");
            // The date range is shown except when choose is 3; category 97 hides it again further
            // down.
            if (data.get(position).getChoose() == 3) {
                holder.moneyDate.setVisibility(View.GONE);
            } else {
                holder.moneyDate.setVisibility(View.VISIBLE);
            }
        }
        holder.taskName.setText(data.get(position).getActivityname());

        // The last row gets a full-width 0.3dp divider in the devider colour, and other rows a
        // screen-width 0.5dp divider in ll_gray. Both branches set size and colour because the row
        // may be recycled from the other position.
        if (position == getCount() - 1) {
            holder.view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtil.dip2px(context, 0.3f)));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.devider));
        } else {

            int width = context.getWindowManager().getDefaultDisplay().getWidth();
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, UiUtil.dip2px(context, 0.5f));
            holder.view.setLayoutParams(lp);
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.ll_gray));

        }
        // Final overrides run after everything above, so they win, in the order task type 5,
        // choose 3, then categories 95 and 97. For example, categoryid 97 with choose 3 ends with
        // the task_main_cps icon, keeps the 100红人币 text and has its date hidden.
        if (redSkinTask.getTaskType() == 5) {
            holder.imageView.setImageResource(R.drawable.task_type_qiangg);
        }
        if (data.get(position).getChoose() == 3) {
            holder.imageView.setImageResource(R.drawable.ic_new_icon);
            holder.taskStateText.setText("100红人币");
        }
        if (redSkinTask.getCategoryid() == 95 || redSkinTask.getCategoryid() == 97) {
            holder.imageView.setImageResource(R.drawable.task_main_cps);
        }
        if (redSkinTask.getCategoryid() == 97) {
            holder.moneyDate.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Appends into the caller's list and redraws the attached AdapterView.
     */
    public void addList(List<RedSkinTask> list) {
        this.data.addAll(list);
        this.notifyDataSetChanged();

    }

    /**
     * Cached child views of one row, stored as the row's tag so recycled rows skip the
     * findViewById lookups.
     */
    static class ViewHolder {

        public ImageView imageView;
        /**
         * 任务名称
         */
        public TextView taskName;
        /**
         * 任务状态文字
         */
        public TextView taskStateText;
        /**
         * 任务描述
         */
        public TextView taskDescription;
        /**
         * 任务状态图标
         */
        public ImageView taskStateImg;

        /**
         * 日期
         */
        public TextView moneyDate;
        /**
         * Divider view looked up from view_bold and cast to TextView; getView sets only its size
         * and background colour.
         */
        public TextView view;
    }

}
