/*
 * Shows a list of RedQuestion surveys, each row giving the survey name, its reward and how many
 * users finished it, under a fixed 立即填写 label. getView inflates list_item_task_wenjuan only for
 * new rows and caches its views in a Hodler through the view tag. addList appends more surveys and
 * redraws.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.RedQuestion;
import net.brasarex.view.TimerTextView;

public class WenjuanAdapter extends BaseAdapter{
	List<RedQuestion> data = new ArrayList<RedQuestion>();
	Context mContext;
	
	/**
	 * The given list is kept, not copied, so addList also grows the caller's list, and the field's
	 * initial empty list is discarded.
	 */
	public WenjuanAdapter(Context context, List<RedQuestion> data) {
		super();
		mContext = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public RedQuestion getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RedQuestion introduceTask = getItem(position);
		Hodler holder = null;
		// A row is inflated and its views looked up only when no recycled view is offered; later
		// calls take the lookups back from the tag.
		if(convertView == null){
			holder =  new Hodler();
			convertView = View.inflate(mContext, R.layout.list_item_task_wenjuan, null);
			holder.statu = (TextView)convertView.findViewById(R.id.task_statu);
			holder.imageView = (ImageView)convertView.findViewById(R.id.imageView);
			holder.taskName = (TextView)convertView.findViewById(R.id.task_name);
			holder.taskDescription = (TextView)convertView.findViewById(R.id.task_description);
			holder.tv_task_type = (TextView)convertView.findViewById(R.id.tv_task_type);
			holder.tv_tag = (TextView)convertView.findViewById(R.id.tv_tag);
			holder.imageViewsParent = convertView.findViewById(R.id.hScrollView);
			holder.tv_timer = (TimerTextView)convertView.findViewById(R.id.tv_timer);
			holder.tv_time = (TextView)convertView.findViewById(R.id.tv_time);
			holder.rl_root = convertView.findViewById(R.id.rl_root);
			holder.rl_mask = convertView.findViewById(R.id.rl_mask);
			holder.iv_ramImg = (ImageView)convertView.findViewById(R.id.iv_ramImg);
			convertView.setTag(holder);
		}else{
			holder = (Hodler)convertView.getTag();
		}
		holder.taskName.setText(introduceTask.getQuestionName());
		// Values are concatenated as returned, e.g. a price of 5 shows 完成后得5元 and a count of 12
		// shows 已有12人完成.
		holder.taskDescription.setText("完成后得"+introduceTask.getCompletePrice()+"元");
		holder.statu.setText("已有"+introduceTask.getCompleteNum()+"人完成");
		holder.tv_tag.setText("立即填写");
		return convertView;
	}
	
	static class Hodler{
		
		TextView task_name;
		TextView tv_money;
		
		public TextView statu;
		public ImageView imageView;
		public TextView taskName;
		public TextView taskDescription;
		public TextView tv_tag;
		public TextView tv_task_type;
		public ImageView[] imageViews = new ImageView[8];
		public View imageViewsParent;
		public TimerTextView tv_timer;
		public TextView tv_time;
		public static int[] IMAGEVIEWS_ID = new int[]{R.id.iv1,R.id.iv2,R.id.iv3,R.id.iv4,R.id.iv5,R.id.iv6,R.id.iv7,R.id.iv8};
		public View rl_root;
		public View rl_mask;
		public ImageView iv_ramImg;
	}
	
	public void addList(List<RedQuestion> list){
		data.addAll(list);
		notifyDataSetChanged();
	}

}
