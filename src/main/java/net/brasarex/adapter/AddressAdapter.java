package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.Configure;

/**
 * 地区（省、市）列表：名称，选中的一项标红；页面直接改 data 里的选中状态后刷新
 */
public class AddressAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	public List<Configure> data;

	public AddressAdapter(Context context, List<Configure> data) {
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
			convertView = inflater.inflate(R.layout.advert_list_item, null);
		}
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		Configure item = data.get(position);
		tv_name.setText(item.getConfigureName());
		tv_name.setTextColor(context.getResources().getColor(item.isSelected() ? R.color.mred : R.color.lt_color));
		return convertView;
	}
}
