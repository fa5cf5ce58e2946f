/*
 * Backs a list of task rows, turning each RedSkinTask into a recycled row view. The constructor
 * copies the given list and sets up the shared image loader and display options. getView fills a
 * cached ViewHolder in a fixed order: click target, optional image, type label, icon and texts,
 * then a block chosen by task type, then overrides keyed on the choose flag and on category ids 89
 * and 90, so later steps win over earlier ones. While it renders it writes the invalid flag back
 * onto each task, and for task type 5 it drives a countdown TimerTextView.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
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

/**
 * 暂时停用
 */
@Deprecated
public class FragmentTaskReleaseAdapter2 extends BaseAdapter{

    private Activity context;
    private LayoutInflater inflater;
    private List<RedSkinTask> data;
    private boolean isVote = false;
    private ImageLoader imageLoader;
    private static String regEx = "\\d*-(\\d*)-(\\d*)";
    DisplayImageOptions options;
    private int index = 0;
    /**
     * Receives the task of a tapped row; when it is null, taps do nothing.
     */
    RedOnClickListen redOnClickListen;
    

    
    
    /**
     * Callback given the task bound to the tapped row.
     */
    public interface RedOnClickListen {
    	void onClick(RedSkinTask task);
    }
    public FragmentTaskReleaseAdapter2(Activity context, List<RedSkinTask> list,RedOnClickListen click){
        this.redOnClickListen=click;
        this.context=context;
        // The list is copied, so later changes to the caller's list are not seen here; setData
        // instead keeps the caller's list itself, and addList then appends to that list.
        data=new ArrayList<RedSkinTask>(list);
        inflater= LayoutInflater.from(this.context);
        imageLoader = ImageLoader.getInstance();
        // Initialises the process-wide ImageLoader singleton with default settings before getView
        // calls displayImage.
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        // Downloaded images are cached both in memory and on disk.
        options=new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true).build();
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int i) {
        this.index = i;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must refresh
     * the list view.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no view is recycled; otherwise the holder stored as the tag
        // is reused, which is why each view below must be reset on every call rather than set only
        // in some cases.
        if (convertView==null){
            holder =new ViewHolder();
            convertView =inflater.inflate(R.layout.list_item_task_release2,null);
            holder.statu=(TextView)convertView.findViewById(R.id.task_statu);
            holder.imageView=(ImageView)convertView.findViewById(R.id.imageView);
            holder.taskName=(TextView)convertView.findViewById(R.id.task_name);
            holder.taskDescription=(TextView)convertView.findViewById(R.id.task_description);
			holder.tv_task_type=(TextView)convertView.findViewById(R.id.tv_task_type);
			holder.tv_tag=(TextView)convertView.findViewById(R.id.tv_tag);//标签
            holder.imageViewsParent=convertView.findViewById(R.id.hScrollView);
            // Looks up the image views by the ids in ViewHolder.IMAGEVIEWS_ID and fills imageViews
            // in the same order.
            for (int i=0;i<ViewHolder.IMAGEVIEWS_ID.length;i++){
                holder.imageViews[i] = (ImageView)convertView.findViewById(ViewHolder.IMAGEVIEWS_ID[i]);
            }
			holder.tv_timer = (TimerTextView) convertView.findViewById(R.id.tv_timer);
			holder.tv_time =(TextView)convertView.findViewById(R.id.tv_time);
			holder.rl_root=convertView.findViewById(R.id.rl_root);
			holder.rl_mask=convertView.findViewById(R.id.rl_mask);
			holder.iv_ramImg=(ImageView)convertView.findViewById(R.id.iv_ramImg);
            convertView.setTag(holder);
        }else{
            holder =(ViewHolder)convertView.getTag();
        }
        RedSkinTask oTask = data.get(position);
        // The task is stored on the root view, so the listener reads the row's current task from
        // the clicked view instead of from a captured position.
        holder.rl_root.setTag(oTask);
        holder.rl_root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RedSkinTask oTask = (RedSkinTask) v.getTag();
				if(redOnClickListen!=null){
					redOnClickListen.onClick(oTask);
				}
			}
		});
       
		if(!TextUtils.isEmpty(oTask.getRandomImage())){
			imageLoader.displayImage(oTask.getRandomImage(), holder.iv_ramImg,options);
		}else{
			
			// Without this reset, a recycled row would keep the previous task's random image.
			holder.iv_ramImg.setImageResource(R.color.transparent);
		}
        // Default tag text and colour, set before the branches below that may replace them;
        // without it a recycled row would keep an earlier tag.
        holder.tv_tag.setText("立即认领");
        holder.tv_tag.setTextColor(Color.parseColor("#DF2321"));
		int type = Integer.valueOf(data.get(position).getCategoryid());
        // Category ids 69, 68 and 88 each get their own label text, colour and background; any
        // other id clears the text and removes the background.
        if(type==69){
        	holder.tv_task_type.setText("微信朋友圈");
			holder.tv_task_type.setTextColor(Color.parseColor("#45d388"));
			holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_weixin2);
        }else if (type==68){
			holder.tv_task_type.setText("微博");
			holder.tv_task_type.setTextColor(Color.parseColor("#ff7d32"));
			holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_weibo2);
        }else if (type==88){
			holder.tv_task_type.setTextColor(Color.parseColor("#f6cd50"));
			holder.tv_task_type.setText("QQ空间");
			holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_qzone2);
        }else{
			holder.tv_task_type.setText("");
			holder.tv_task_type.setBackgroundResource(0);
        }
        
		// Picks an icon by category id. The task-type icon below overwrites it for types 0 to 8,
		// so it survives only for other types when no later override applies.
		int categoryid = data.get(position).getCategoryid();
		if (categoryid==69){
            holder.imageView.setImageResource(R.drawable.newpyq15);
        }
        if (categoryid==68){
        	holder.imageView.setImageResource(R.drawable.newwb15);
        }else if (categoryid==70){
        	holder.imageView.setImageResource(R.drawable.newxw15);
        }else if (categoryid==67){
            holder.imageView.setImageResource(R.drawable.newwx15);
        }else if (categoryid==88){
            holder.imageView.setImageResource(R.drawable.newqqkj15);
        }
		holder.taskName.setText(Tools.subStringName(oTask.getActivityname().toString(), 15));
		if(oTask.getActivitytype()==1){
			holder.taskDescription.setText("分享链接");
		}else{
            holder.taskDescription.setText("分享图文");
		}
		// Sets the icon by task type; type 8 splits further on getRenwenType, where 2 selects one
		// icon and any other value selects the other.
		if (oTask.getTaskType()==0){//现金红包任务
			holder.imageView.setImageResource(R.drawable.main_pop_ajdr);
		}else if(oTask.getTaskType()==1){//人工代刷
			holder.imageView.setImageResource(R.drawable.main_pop_ajdr);
		}else if(oTask.getTaskType()==2){//头条
			holder.imageView.setImageResource(R.drawable.main_pop_toup_m);
		}else if(oTask.getTaskType()==3){//招聘
			holder.imageView.setImageResource(R.drawable.main_pop_zhaopin_m);
		}else if(oTask.getTaskType()==4){//普通红包
			holder.imageView.setImageResource(R.drawable.main_pop_hongbao_m);
		}else if(oTask.getTaskType()==5){//抢购
			holder.imageView.setImageResource(R.drawable.task_type_qiangg);
		}else if(oTask.getTaskType()==6){//分成
			holder.imageView.setImageResource(R.drawable.fc);
		}else if(oTask.getTaskType()==7){//暗访
			holder.imageView.setImageResource(R.drawable.main_pop_afgr);
		}else if(oTask.getTaskType()==8){//定向任务并且快速转发任务
			if(oTask.getRenwenType()==2){//快速悬赏
				holder.imageView.setImageResource(R.drawable.task_type_8_2);
			}else{//定向悬赏
				holder.imageView.setImageResource(R.drawable.task_type_8_1);
			}
		}
        //抢购的任务是倒计时的
        if(oTask.getTaskType()!=5){
			// Each non-countdown type stops any timer still running on a recycled row and hides
			// the mask.
			holder.tv_timer.stopRun();
			holder.rl_mask.setVisibility(View.GONE);
        	// Types 6 and 7, and type 8 unless its renwen type is 2, show the remaining money.
        	// Other types show completed over total, e.g. 3 of 10 gives 3/10个. In each case choose
        	// 4 marks the task invalid and greys it with an ended tag; any other value marks it
        	// valid.
        	if(oTask.getTaskType()==6){
        		holder.statu.setText("剩余奖金:"+oTask.getOrderAllMoney()+"元");
              	if (oTask.getChoose() == 4) {// 已经结束的
					oTask.setInvalid(true);
					holder.tv_tag.setText("已结束");
					holder.tv_tag.setTextColor(Color.parseColor("#CECECE"));
					holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
				}else{
					oTask.setInvalid(false);
					holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
				}
        	}else if(oTask.getTaskType() == 8){//定向任务
        		// Renwen type 2 shows a fixed settlement text and leaves the invalid flag
        		// unchanged.
        		if(oTask.getRenwenType() == 2){
        			holder.statu.setText("按月进行结算");
                	holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
        		}else{
        			holder.statu.setText("剩余奖金:"+oTask.getOrderAllMoney()+"元");
                  	if (oTask.getChoose() == 4) {// 已经结束的
    					oTask.setInvalid(true);
    					holder.tv_tag.setText("已结束");
    					holder.tv_tag.setTextColor(Color.parseColor("#CECECE"));
    					holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
    				}else{
    					oTask.setInvalid(false);
    					holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
    				}
        		}
        	}else if(oTask.getTaskType() == 7){//暗访
        		holder.statu.setText("剩余奖金:"+oTask.getOrderAllMoney()+"元");
              	if (oTask.getChoose() == 4) {// 已经结束的
					oTask.setInvalid(true);
					holder.tv_tag.setText("已结束");
					holder.tv_tag.setTextColor(Color.parseColor("#CECECE"));
					holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
				}else{
					oTask.setInvalid(false);
					holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
				}
        	}
        	else{
        		holder.statu.setText(oTask.getCompleteTaskNum() + "/" + oTask.getTaskNum() + "个");
              	if (oTask.getChoose() == 4) {// 已经结束的
					oTask.setInvalid(true);
					holder.tv_tag.setText("已结束");
					holder.tv_tag.setTextColor(Color.parseColor("#CECECE"));
					holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
				}else{
					oTask.setInvalid(false);
					holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
				}
        	}
        }else if(oTask.getTaskType()==5){ //抢购的任务是倒计时的。
			// Countdown tasks: choose 4 greys the row as ended and leaves the timer untouched.
			// Otherwise a task with getIsClickTaks of 1 is greyed as already claimed, and the
			// timer runs only while the remaining time is positive.
			holder.taskDescription.setText("抢购任务");
			holder.imageView.setImageResource(R.drawable.icon_snapup);
    		holder.statu.setText(oTask.getCompleteTaskNum() + "/" + oTask.getTaskNum() + "个");
    		 if(oTask.getChoose()==4){//已经结束的
    				oTask.setInvalid(true);
    				holder.tv_tag.setText("已结束");
    				holder.tv_tag.setTextColor(Color.parseColor("#CECECE"));
					holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
    		 }else{
    			 if(oTask.getIsClickTaks()==1){
    				 oTask.setInvalid(true);
    				 holder.tv_tag.setText("已认领");
    				 holder.tv_tag.setTextColor(Color.parseColor("#CECECE"));
    				 holder.taskName.setTextColor(Color.parseColor("#aaaaaa"));
    			 }else{
    			 oTask.setInvalid(false);
    			 holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
    			 }
    			 // A positive remaining time loads the timer, shows the mask and starts the timer
    			 // only if it is not already running, so binding the same row again does not
    			 // restart it.
    			 long time = Long.valueOf(oTask.getRemainingTime());
				 if(time>0){
					holder.tv_timer.setTimes(time);
					holder.tv_timer.setData(oTask);
					holder.rl_mask.setVisibility(View.VISIBLE);
					 if(!holder.tv_timer.isRun()){
	            		 holder.tv_timer.beginRun();
	            	 }
				 //转换时间
						long starTime=0, endTiem=0;
						 try {
							 // Both values are read as seconds and multiplied by 1000 for Date. If
							 // either parse fails, starTime is zeroed, so no range is written even
							 // when the start value parsed.
							 starTime = Long.parseLong(oTask.getActivitystart());
							 endTiem = Long.parseLong(oTask.getActivityend());
						} catch (NumberFormatException e) {
							starTime = 0;
						}						 
						 if(starTime!=0&&endTiem!=0){
							 // Formats each value as month.day and joins the two with a hyphen;
							 // when this is skipped, tv_time keeps whatever text it already had.
							 SimpleDateFormat sf=new SimpleDateFormat("MM.dd");
							 String startTs=sf.format(new Date(starTime*1000));
							 String endTs  = sf.format(new Date(endTiem*1000));
							 holder.tv_time.setText(startTs+"-"+endTs);    
						 }
				 }else{
					holder.tv_timer.stopRun();
					holder.rl_mask.setVisibility(View.GONE);
				 }
    		 }
        }
      
       
       // Type 6 always ends with the fc icon and its status hidden, but the choose check below
       // makes the status visible again unless choose is 1.
       if(oTask.getTaskType()==6){//分成
         holder.statu.setVisibility(View.GONE);
         holder.imageView.setImageResource(R.drawable.fc);
       }
      // Choose 3 overrides the type-based look: the row is valid and gets the new-user icon and
      // status text, the same label as category 69 and the default claim tag.
      if(oTask.getChoose()==3){
    	  
    	  holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
    	  oTask.setInvalid(false);
		  holder.imageView.setImageResource(R.drawable.icon_new_user);
		  holder.statu.setText("[新手任务]");
		  
		  holder.tv_task_type.setText("微信朋友圈");
		  holder.tv_task_type.setTextColor(Color.parseColor("#45d388"));
		  holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_weixin2);
		  
		  holder.tv_tag.setText("立即认领");
		  holder.tv_tag.setTextColor(Color.parseColor("#DF2321"));
      }
       	// Choose 1 hides the status and shows the pinned icon; every other value forces the status
       	// visible.
       	if(oTask.getChoose()==1){
       		holder.statu.setVisibility(View.GONE);
       		holder.imageView.setImageResource(R.drawable.ic_zhidind);
       		
       	}else{
       		holder.statu.setVisibility(View.VISIBLE);
       	}
    	// Category ids 89 and 90 are applied last, so their label, tag, description, status, icon
    	// and valid flag replace whatever earlier branches set; the status reports
    	// getCompleteTaskNum as a count of people.
    	if(oTask.getCategoryid()==89){
	        holder.tv_task_type.setTextColor(Color.parseColor("#ff6600"));
	        holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_jsp);
	        holder.tv_task_type.setText("介绍费");
			
			holder.tv_tag.setText("立即推荐");
			
			holder.taskDescription.setText("推荐成功后返佣");
			holder.statu.setText("已有"+oTask.getCompleteTaskNum()+"人推荐");
			
			holder.imageView.setImageResource(R.drawable.yj);
			
			oTask.setInvalid(false);
			holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
			holder.tv_tag.setTextColor(Color.parseColor("#DF2321"));
        }else if(oTask.getCategoryid()==90){
        	holder.tv_tag.setText("一键分销");
        	holder.tv_task_type.setTextColor(Color.parseColor("#62a7fe"));
        	holder.tv_task_type.setBackgroundResource(R.drawable.bg_task_type_cps);
        	holder.tv_task_type.setText("云销售");
			holder.taskDescription.setText("成交后返现");
			holder.statu.setText("已有"+oTask.getCompleteTaskNum()+"人分销");
			
			holder.imageView.setImageResource(R.drawable.yxs);
			
			oTask.setInvalid(false);
			holder.taskName.setTextColor(Color.parseColor("#2e2e2e"));
			holder.tv_tag.setTextColor(Color.parseColor("#DF2321"));
        }
    return convertView;
    }

    /**
     * Appends to the current list, which after setData is the caller's list, then refreshes the
     * view.
     */
    public void addList(List<RedSkinTask> list) {
        this.data.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Caches a row's child views; imageViews has one slot for each of the eight ids in
     * IMAGEVIEWS_ID.
     */
    static class ViewHolder {
        public static int[] IMAGEVIEWS_ID = {R.id.iv1,R.id.iv2,R.id.iv3,R.id.iv4,R.id.iv5,R.id.iv6,R.id.iv7,R.id.iv8};
        public TextView statu;
        public ImageView iv_ramImg;
        public ImageView imageView;
        public View imageViewsParent;
        public ImageView[] imageViews = new ImageView[8];
        public TextView taskName;
        public TextView taskDescription;
        public TextView tv_time;
        public TimerTextView tv_timer;
        public View rl_root;
        public View rl_mask;
        public TextView tv_task_type;
		public TextView tv_tag;
    }
}
