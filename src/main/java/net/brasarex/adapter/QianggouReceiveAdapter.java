package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.OrderSource;

/**
 * 抢购任务的已认领列表：头像、昵称、认领时间
 */
public class QianggouReceiveAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	public List<OrderSource> data;

	public QianggouReceiveAdapter(Context context, List<OrderSource> data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.qianggou_receive_item, null);
		}
		ImageView iv_head = ViewHolder.get(convertView, R.id.iv_head);
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
		OrderSource source = data.get(position);
		Glide.with(context).load(source.getHeadImg()).into(iv_head);
		tv_name.setText(source.getCustomer());
		tv_time.setText(source.getSubmitTime());
		return convertView;
	}
}
