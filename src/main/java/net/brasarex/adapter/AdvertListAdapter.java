package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.Price;

/**
 * 资源筛选条件（价格、行业、性别等）：点一项选中，再点取消；selected 为选中的位置，-1 为未选
 */
public class AdvertListAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	public List<Price> data;
	public int selected = -1;

	public AdvertListAdapter(Context context, List<Price> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.advert_list_item, null);
		}
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		tv_name.setText(data.get(position).getConfigureName());
		tv_name.setTextColor(context.getResources().getColor(position == selected ? R.color.mred : R.color.lt_color));
		tv_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selected = selected == position ? -1 : position;
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
