/*
 * Binds a list of RedSkinTask records to the rows of a list view, one row per record in list
 * order. getView inflates a row once and caches its child views in a ViewHolder stored as the
 * row's tag. On each later call it resets and rebinds those views: platform badge, icon, encrypted
 * marker, name, description, status line and countdown timer. Binding also writes back to the
 * data, because each task may get its invalid flag set, so the items are state shared with whoever
 * else holds them. addList appends and refreshes the view, while setData swaps the list without
 * refreshing it.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.utils.Tools;
import net.brasarex.view.RoundImageView;
import net.brasarex.view.TimerTextView;

public class FragmentTaskReleaseAdapter extends BaseAdapter {
	
	private List<RedSkinTask> data;
	private boolean isVote =false;
	private Activity context;
	private LayoutInflater inflater;
	private static String regEx = "\\d*-(\\d*)-(\\d*)";
	private int index = 0;
	
	public FragmentTaskReleaseAdapter (Activity activity , List<RedSkinTask> list){
		this.context = activity;
		// Copies the given list, so later changes to the caller's list are not seen here; only
		// setData and addList change the rows.
		this.data = new ArrayList<RedSkinTask>(list);
		this.inflater = LayoutInflater.from(context);
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	/**
	 * Keeps the given list itself rather than a copy, and does not call notifyDataSetChanged, so
	 * the caller must do that for the rows to redraw.
	 */
	public void setData(List<RedSkinTask> data) {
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
		// Ids are the positions themselves and are not tied to a particular task.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available. Otherwise the holder saved as the
		// row's tag is reused, so every view below must be set in each case, or values from the
		// previous task stay visible.
		if (convertView ==null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.list_item_task_release, null);
			holder.statu = (TextView) convertView.findViewById(R.id.task_statu);
			holder.lltlq = (LinearLayout) convertView.findViewById(R.id.lltlq);
			holder.imageView = (RoundImageView) convertView.findViewById(R.id.imageView);
			holder.taskName = (TextView) convertView.findViewById(R.id.task_name);
			holder.yuan = (TextView) convertView.findViewById(R.id.yuan);
			holder.taskStateText = (TextView) convertView.findViewById(R.id.task_state_text);
			holder.taskDescription = (TextView) convertView.findViewById(R.id.task_description);
			holder.moneyDate = (TimerTextView) convertView.findViewById(R.id.money_date);
			holder.task_ep = (TextView) convertView.findViewById(R.id.task_ep);
			holder.view =(TextView) convertView.findViewById(R.id.view_bold);
			holder.tv_task_type = (TextView) convertView.findViewById(R.id.tv_task_type);
			holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		RedSkinTask task = data.get(position);
		if (task.getHeadImages() !=null) {
			LogUtils.logd("fragmentTaskAdapter taskHeadimg :" + task.getHeadImages().toString());
		}
		// Reset the views that later branches only ever hide, because a recycled row may still
		// have them hidden from an earlier task.
		holder.tv_tag.setVisibility(View.GONE);
		holder.moneyDate.setVisibility(View.VISIBLE);
		holder.tv_task_type.setVisibility(View.VISIBLE);
		// The category picks a platform badge: 69 is Moments, 68 is Weibo and 88 is QQ Zone; any
		// other value hides the badge.
		int categoryid = Integer.valueOf(data.get(position).getCategoryid());
		if ( categoryid ==69) {
			holder.tv_task_type.setText("朋友圈");
			holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_weixin);
		} else if ( categoryid == 68) {
			holder.tv_task_type.setText("微博");
			
			holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_weibo);
		}else if ( categoryid ==88) {
			holder.tv_task_type.setText("QQ空间");
			holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_qzone);
		}else {
			holder.tv_task_type.setVisibility(View.GONE);
		}
		
		// This first icon, chosen from the category, is overwritten by the task-type checks below
		// for types 0 to 8, so it only survives for other types. Example: category 68 with type 2
		// ends on main_pop_toup_m.
		categoryid = data.get(position).getCategoryid();
		
		if (categoryid == 69) {
			holder.imageView.setImageResource(R.drawable.newpyq15);
		
		}
		if (categoryid == 68) {
			holder.imageView.setImageResource(R.drawable.newwb15);
			
		}else if (categoryid == 70) {
			holder.imageView.setImageResource(R.drawable.newxw15);
			
		}else if (categoryid == 67) {
			holder.imageView.setImageResource(R.drawable.newwx15);
			
		}else if (categoryid == 88) {
			holder.imageView.setImageResource(R.drawable.newqqkj15);
		}
		
		
		// Choose 2 shows the encrypted marker; any other value hides it.
		if (task.getChoose() ==2) {
			holder.task_ep .setVisibility(View.VISIBLE);
			holder.task_ep .setText("[加密]");
		}else {
			holder.task_ep .setVisibility(View.GONE);
		}
		
		
		// The name is cut by Tools.subStringName with a limit of 15. Both the name and the remark
		// are dereferenced, so a null in either throws.
		holder.taskName.setText(Tools.subStringName(task.getActivityname().toString(), 15));
		holder.taskDescription.setText(task.getRek().toString());
		if (task.getTaskType() ==0) {
			holder.imageView.setImageResource(R.drawable.main_pop_ajdr);
		}else if (task.getTaskType() ==1) {
			holder.imageView.setImageResource(R.drawable.main_pop_ajdr);
		}else if (task.getTaskType() ==2) {
			holder.imageView.setImageResource(R.drawable.main_pop_toup_m);
		}else if (task.getTaskType() ==3) {
			holder.imageView.setImageResource(R.drawable.main_pop_zhaopin_m);
		}else if (task.getTaskType() ==4) {
			holder.imageView.setImageResource(R.drawable.main_pop_hongbao_m);
		}else if (task.getTaskType() ==5) {
			holder.imageView.setImageResource(R.drawable.task_type_qiangg);
		}else if (task.getTaskType() ==6) {
			holder.imageView.setImageResource(R.drawable.fc);
		}else if (task.getTaskType() == 7) {						//按发布任务
			holder.imageView.setImageResource(R.drawable.main_pop_afgr);
		}else if (task.getTaskType() == 8) {
			if(task.getRenwenType() == 2){							//监督任务不显示金额
				holder.imageView.setImageResource(R.drawable.task_type_8_2);
			}else{
				holder.imageView.setImageResource(R.drawable.task_type_8_1);
			}
		}
		
		// Non-snap-up rows show the remaining time as static gray text. setTimes(0) and stopRun
		// halt any countdown a recycled snap-up row may still be running.
		if(task.getTaskType() != 5){								//非抢购任务
			holder.moneyDate.setVisibility(View.VISIBLE);
			holder.moneyDate.setText(task.getRemainingTime());
			holder.moneyDate.setTimes(0);
			holder.moneyDate.stopRun();
			holder.moneyDate.setTextColor(context.getResources().getColor(R.color.mygray));
			
			if(task.getTaskType() == 6){							//赞助
				// Sponsorship rows show consumed money against total money. Both are compared
				// after intValue, so fractions do not count: 100.4 against 100.9 compares 100 with
				// 100 and marks the task used up.
				holder.statu.setText("[消耗："+task.getOrderXhMoney()+"/"+task.getOrderAllMoney()+"元]");
				if(task.getOrderXhMoney().intValue() >= task.getOrderAllMoney().intValue()){
					// An exhausted task is flagged invalid on the item itself and shown with the
					// tag, no timer and a gray name. The same pattern repeats in the branches
					// below.
					task.setInvalid(true);
					holder.tv_tag.setVisibility(View.VISIBLE);
					holder.moneyDate.setVisibility(View.GONE);
					holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
				}else{
					// Even with money left, the task ends once the completed count reaches the
					// task count.
					if(task.getCompleteTaskNum() >= task.getTaskNum()){
						task.setInvalid(true);
						holder.tv_tag.setVisibility(View.VISIBLE);
						holder.moneyDate.setVisibility(View.GONE);
						holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
					}else{
						task.setInvalid(false);
						holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
					}
				}
			}else if(task.getTaskType() == 8){						//监督任务
				// Renwen type 2 rows are settled monthly. They get no timer, and their invalid
				// flag is left as it was.
				if(task.getRenwenType() == 2){
					holder.statu.setText("按月进行结算");
					holder.moneyDate.setVisibility(View.GONE);
					holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
				}else{
					holder.statu.setText("[消耗："+task.getOrderXhMoney()+"/"+task.getOrderAllMoney()+"元]");
					if(task.getCompleteTaskNum() >= task.getTaskNum()){
						task.setInvalid(true);
						holder.tv_tag.setVisibility(View.VISIBLE);
						holder.moneyDate.setVisibility(View.GONE);
						holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
					}else{
						task.setInvalid(false);
						holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
					}
				}
			}else if(task.getTaskType() == 7){						//发布任务
				// Publish rows count covered people. For example, 30/30 reaches the limit and the
				// row is greyed out.
				holder.statu.setText("[覆盖："+task.getCompleteTaskNum()+ "/" + task.getTaskNum() + "人]");
				if (task.getCompleteTaskNum() >= task.getTaskNum()) {
					task.setInvalid(true);
					holder.tv_tag.setVisibility(View.VISIBLE);
					holder.moneyDate.setVisibility(View.GONE);
					holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
				}else{
					task.setInvalid(false);
					holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
				}
			}else{
				// All remaining types count claimed items.
				holder.statu.setText("[领取："+task.getCompleteTaskNum()+ "/" + task.getTaskNum() + "个]");
				if (task.getCompleteTaskNum() >= task.getTaskNum()) {
					task.setInvalid(true);
					holder.tv_tag.setVisibility(View.VISIBLE);
					holder.moneyDate.setVisibility(View.GONE);
					holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
				}else{
					task.setInvalid(false);
					holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
				}
			}
		}else{													//抢购任务
			// Snap-up rows use a red timer and the same claimed count.
			holder.imageView.setImageResource(R.drawable.icon_snapup);
			holder.statu.setText("[领取："+task.getCompleteTaskNum()+ "/" + task.getTaskNum() + "个]");
			holder.moneyDate.setTextColor(Color.RED);
			if (task.getCompleteTaskNum() >= task.getTaskNum()) {
				task.setInvalid(true);
				holder.tv_tag.setVisibility(View.VISIBLE);
				holder.moneyDate.setVisibility(View.GONE);
				holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
			}else{
				task.setInvalid(false);
				holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
			}
			// A full snap-up shows the all-claimed text. Otherwise the remaining time is parsed as
			// a long, which throws if it is not numeric. A positive value such as 3600 is loaded
			// into the timer, and beginRun is called only when isRun reports false. Zero or less
			// shows the in-progress text instead.
			if (task.getCompleteTaskNum() >= task.getTaskNum()) {
				holder.moneyDate.setTimes(0);
				holder.moneyDate.stopRun();
				holder.moneyDate.setText("已领完");
			} else {
				long time = Long.valueOf(task.getRemainingTime());
				if (time > 0) {
					holder.moneyDate.setTimes(time);
					if (!holder.moneyDate.isRun())
						holder.moneyDate.beginRun();
				} else {
					holder.moneyDate.setTimes(0);
					holder.moneyDate.stopRun();
					holder.moneyDate.setText("抢购中");
				}
			}
		}
		
		// Sponsorship rows end with the amount fields cleared, the status and encrypted marker
		// hidden and the fc icon, overriding what was set earlier. The final block below skips
		// type 6, so the status stays hidden.
		if (task.getTaskType() == 6) {
			holder.taskStateText.setText("");
			holder.yuan.setText("");
			holder.statu.setVisibility(View.GONE);
			holder.task_ep .setVisibility(View.GONE);
			holder.imageView.setImageResource(R.drawable.fc);
		}
		// Newbie tasks (choose 3) always count as valid and override the tag, badge and status
		// text. The timer becomes INVISIBLE, so it keeps its space in the layout.
		if (task.getChoose() ==3) {
			holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
			task.setInvalid(false);
			holder.imageView.setImageResource(R.drawable.icon_new_user);
			holder.moneyDate.setVisibility(View.INVISIBLE);
			holder.statu.setText("[新手任务]");
			holder.tv_tag.setVisibility(View.GONE);
			holder.tv_task_type.setVisibility(View.GONE);
		}
		// A pinned task (choose 1) replaces the timer text with its start–end dates and hides the
		// status line. Any other choice, except on sponsor rows, makes the status visible again,
		// because recycled rows may have it hidden.
		if (task.getChoose() == 1) {
			holder.statu.setVisibility(View.GONE);
			holder.moneyDate.setText(task.getActivitystart() + "至" + task.getActivityend());
			holder.imageView.setImageResource(R.drawable.ic_zhidind);
		}else if (task.getTaskType() != 6) {
			holder.statu.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	
	/**
	 * Holds the child views found once per inflated row, so rebinding a recycled row skips
	 * findViewById.
	 */
	static class ViewHolder {
		public TextView taskDescription;
		public TimerTextView moneyDate;
		public TextView statu;
		public TextView task_ep;
		public LinearLayout lltlq;
		public ImageView imageView;
		public TextView taskName;
		public TextView yuan;
		public TextView taskStateText;
		public TextView view;
		public TextView tv_task_type;
		public TextView tv_tag;
	}
	
	
	/**
	 * Appends to whichever list is current, including one handed in through setData, and redraws
	 * the rows.
	 */
	public void addList(List<RedSkinTask> list){
		data.addAll(list);
		this.notifyDataSetChanged();
	}


}
