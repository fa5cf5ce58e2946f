/*
 * Lists account sources for binding. Each row shows an icon and name picked by the source's
 * category id, plus one of two labels depending on whether its source id is above zero. setList
 * replaces the list and triggers a redraw. Rows are recycled through a ViewHolder kept as each
 * row's tag.
 */
package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.AllSource;

public class BindCenterAdapter extends BaseAdapter{
	Context context;
	private List<AllSource> list;
	LayoutInflater inflater;
	
	public BindCenterAdapter(Context context, List<AllSource> list){
		this.context=context;
		this.list = list;
		this.inflater=LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// Always equals list.size(), and the list must be non-null.
		return list.size()>0?list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Only new rows inflate the layout and look up the four views; recycled rows take them
		// from the tag.
		if(convertView==null){
			convertView=inflater.inflate(R.layout.activity_bind_res_item, null);
			viewHolder=new ViewHolder();
			viewHolder.iv_resour_type=(ImageView) convertView.findViewById(R.id.iv_resour_type);
			viewHolder.tv_ybd=(TextView) convertView.findViewById(R.id.tv_ybd);
			viewHolder.tv_resour_type=(TextView) convertView.findViewById(R.id.tv_resour_type);
			viewHolder.tv_qbd=(TextView) convertView.findViewById(R.id.tv_qbd);
			convertView.setTag(viewHolder);
		}else{
			viewHolder=(ViewHolder) convertView.getTag();
		}
		// Category ids 69, 68, 88, 98 and 99 each set their own icon and name. Any other id clears
		// both.
		if(list.get(position).getCategory_id()==69){
			//微信朋友圈
			viewHolder.iv_resour_type.setImageResource(R.drawable.center_circle_passed_icon);
			viewHolder.tv_resour_type.setText("微信朋友圈");
		}else if(list.get(position).getCategory_id()==68){
			//微博
			viewHolder.iv_resour_type.setImageResource(R.drawable.center_sina_passed_icon);
			viewHolder.tv_resour_type.setText("微博");
		}else if(list.get(position).getCategory_id()==88){
			viewHolder.tv_resour_type.setText("QQ空间");
			viewHolder.iv_resour_type.setImageResource(R.drawable.center_qzone_passed_icon);
		}else if(list.get(position).getCategory_id()==98){
			viewHolder.tv_resour_type.setText("直播");
			viewHolder.iv_resour_type.setImageResource(R.drawable.center_live_passed_icon);
		}else if(list.get(position).getCategory_id()==99){
			viewHolder.tv_resour_type.setText("芝麻信用");
			viewHolder.iv_resour_type.setImageResource(R.drawable.center_zm_icon_check);
		}else{
			// Clearing both is needed because a recycled row would otherwise keep the previous
			// source's icon and name.
			viewHolder.tv_resour_type.setText("");
			viewHolder.iv_resour_type.setImageDrawable(null);
		}
		
		// A source id above zero shows tv_ybd and hides tv_qbd, and zero or below does the
		// reverse. Both visibilities are set every time because the row may be recycled.
		if(list.get(position).getSource_id()>0){
			//已绑定
			viewHolder.tv_ybd.setVisibility(View.VISIBLE);
			viewHolder.tv_qbd.setVisibility(View.GONE);
		}else{
			//未绑定
			viewHolder.tv_ybd.setVisibility(View.GONE);
			viewHolder.tv_qbd.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	class ViewHolder{
		ImageView iv_resour_type;
		TextView tv_ybd,tv_resour_type,tv_qbd;
	}

	public void setList(List<AllSource> list) {
		this.list = list;
		// Keeps the passed list by reference and redraws all visible rows.
		notifyDataSetChanged();
	}


	public List<AllSource> getList() {
		return list;
	}

}
