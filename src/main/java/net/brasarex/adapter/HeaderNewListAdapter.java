/*
 * Shows a list of RedSkinTask entries, binding each to a recycled header_list_item row. The
 * constructor copies the given list; addList appends and refreshes, while setData swaps the list
 * without a refresh. getView picks texts by task type and state, and wires the image, read-more
 * text and button taps to one HeaderShareLitener, tagging each tap with an event constant and the
 * bound task.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.RedSkinTask;

public class HeaderNewListAdapter extends BaseAdapter{
private Activity context;
private LayoutInflater inflater;
private List<RedSkinTask> data;
private ImageLoader imageLoader;
HeaderShareLitener headerShareLitener;
private static String regEx="\\d*-(\\d*)-(\\d*)";
private boolean isVote=false; 
/**
 * Stored only for callers through the getters and setters; getView reads neither index nor isVote.
 */
private int index=0;

public int getIndex() {
	return index;
}

public void setIndex(int index) {
	this.index = index;
}

public void setData(List<RedSkinTask> data) {
	// Replaces the list by reference and does not call notifyDataSetChanged, so the caller must
	// refresh.
	this.data = data;
}

public void setVote(boolean isVote) {
	this.isVote = isVote;
}

public HeaderNewListAdapter(Activity context,List<RedSkinTask> list,HeaderShareLitener headerShareLitener) {
	this.headerShareLitener=headerShareLitener;
	this.context=context;
	// Copies the list, so later changes to the caller's list don't reach the rows.
	data=new ArrayList<RedSkinTask>(list);
	inflater=LayoutInflater.from(this.context);
	imageLoader =ImageLoader.getInstance();
	// Initialises the shared ImageLoader singleton used by displayImage below.
	imageLoader.init(ImageLoaderConfiguration.createDefault(context));
	
}
	@Override
	public int getCount() {
		
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(  int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		 // Views are looked up only when a row is first inflated; recycled rows take the holder
		 // from their tag.
		 if (convertView == null) {

			 holder=new ViewHolder();
			 convertView = inflater.inflate(R.layout.header_list_item, null);
			 holder.tv_all_read=(TextView) convertView.findViewById(R.id.tv_all_read);
			 holder.tv_des=(TextView) convertView.findViewById(R.id.tv_des);
			 holder.tv_title=(TextView) convertView.findViewById(R.id.tv_title);
			 holder.iv=(ImageView) convertView.findViewById(R.id.iv);
			 holder.bt_save=(Button) convertView.findViewById(R.id.bt_save);
			 holder.iv_mark=(ImageView) convertView.findViewById(R.id.iv_mark);
			 convertView.setTag(holder);
		 }else {
			 holder=(ViewHolder) convertView.getTag();
		}
		 // Final so the click listeners below can capture the task bound to this row.
		 final RedSkinTask task=data.get(position);
		 LogUtils.logd("HeaderNewListAdapter : task.getSharImg():"+task.getSharImg()+"    task.getActivityname():"+task.getActivityname());
		 imageLoader.displayImage(task.getSharImg(), holder.iv);
		 holder.tv_title.setText(task.getActivityname());
		 // Type 1 rows show spend against total and a 阅读详情 button; every other type shows a share
		 // button and reward text.
		 if (task.getRenwenType() == 1) {
            holder.bt_save.setText("阅读详情");
            // This sets the task's invalid flag during binding when spent reaches the total: 50 of
            // 50 gives invalid, 30 of 50 gives valid. Only tasks whose rows have been shown get
            // the flag updated.
            if (task.getOrderXhMoney().intValue() >= task.getOrderAllMoney().intValue()) {
            	task.setInvalid(true);
            } else {
            	task.setInvalid(false);
            }
            holder.tv_des.setText( "[消耗：" +  task.getOrderXhMoney() + "/" + task.getOrderAllMoney() + "元]");
            holder.tv_all_read.setText("按浏览和广告点击次数计费");
        } else {
            // State 1 labels the button 再次分享; any other state gives 立即分享.
            if (task.getRewenState() == 1) {
            	 holder.bt_save.setText("再次分享");
            } else {
            	holder.bt_save.setText("立即分享");
            }
            holder.tv_all_read.setText( "阅读全文");
            holder.tv_des.setText("分享到朋友圈后，点击文章底部广告，立得" + task.getTaskMoney() + "元");
        }
		 // The mark shows for state 1 whatever the task type.
		 if (task.getRewenState() == 1) {
			 holder.iv_mark.setVisibility(View.VISIBLE);
		} else {
			holder.iv_mark.setVisibility(View.GONE);
		}
		 // The three listeners differ only in the event constant sent with the task.
		 holder.iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				headerShareLitener.onClickShare(HeaderShareLitener.ONCLICK_EVENT_IMG,v,task);
				
			}
		});
		 holder.tv_all_read.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				headerShareLitener.onClickShare(HeaderShareLitener.ONCLICK_EVENT_TV,v,task);
				
			}
		});
		 holder.bt_save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick( View v) {
				headerShareLitener.onClickShare(HeaderShareLitener.ONCLICK_EVENT_BTN, v, task);
				
			}
		});
		 
		return convertView;
	}
	 public static interface HeaderShareLitener{
	 /**
	  * Event codes that tell the listener which part of the row was tapped.
	  */
	 public final static int ONCLICK_EVENT_BTN=20;	
	 public final static int ONCLICK_EVENT_TV=21;
	 public final static int ONCLICK_EVENT_IMG=22;
	 public  void onClickShare(int feVOnclickFrom,View v,RedSkinTask task);
	 
	 
	}
	 public void addList(List<RedSkinTask> list){
		 // Appends to the adapter's own copy, not to the list given to the constructor.
		 data.addAll(list);
	
	     notifyDataSetChanged();
	 }
static class ViewHolder{
	TextView tv_des;
	TextView tv_title;
	TextView tv_all_read;
	ImageView iv;
	Button bt_save;
	ImageView iv_mark;
}
}
