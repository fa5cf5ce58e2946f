package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.LassifyBean;

/**
 * 热文分类宫格：分类名称，选中的一格标红
 */
public class TopListGridViewAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<LassifyBean> list;
	private int selectItem = -1;

	public TopListGridViewAdapter(List<LassifyBean> list, Context context) {
		this.list = list;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.advert_list_item, null);
		}
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		tv_name.setText(list.get(position).getCatalogName());
		tv_name.setTextColor(context.getResources().getColor(position == selectItem ? R.color.mred : R.color.lt_color));
		return convertView;
	}

	/** 只记下选中的位置，下次刷新时显示 */
	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
	}
}
