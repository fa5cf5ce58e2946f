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
 * 接单人条件（年龄）多选宫格：点一项切换选中（Configure.isChecK），setResetRdio 全部取消
 */
public class jdrsMessageAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<Configure> data;

	public jdrsMessageAdapter(Context context, List<Configure> data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	public List<Configure> getData() {
		return data;
	}

	public void setResetRdio() {
		for (Configure configure : data) {
			configure.setChecK(false);
		}
		notifyDataSetChanged();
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
		final Configure item = data.get(position);
		tv_name.setText(item.getConfigureName());
		tv_name.setTextColor(context.getResources().getColor(item.isChecK() ? R.color.mred : R.color.lt_color));
		tv_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				item.setChecK(!item.isChecK());
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
