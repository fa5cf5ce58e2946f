package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;

/**
 * 下拉筛选（时间、状态等）的文字列表
 */
public class AdvertListOrderAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<String> data;

	public AdvertListOrderAdapter(Context context, List<String> data) {
		inflater = LayoutInflater.from(context);
		this.data = data;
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
		tv_name.setText(data.get(position));
		return convertView;
	}
}
