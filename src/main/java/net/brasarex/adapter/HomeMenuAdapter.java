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
import net.brasarex.entity.MenuItem;

/**
 * 首页菜单宫格：图标、名称，有新消息时显示红点
 */
public class HomeMenuAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<MenuItem> data;

	public HomeMenuAdapter(Context context, List<MenuItem> data) {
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
		return data.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_menu_item, null);
		}
		ImageView iv_icon = ViewHolder.get(convertView, R.id.iv_icon);
		TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
		View iv_news = ViewHolder.get(convertView, R.id.iv_news);
		MenuItem item = data.get(position);
		iv_icon.setImageResource(item.getIconResId());
		tv_name.setText(item.getName());
		iv_news.setVisibility(item.isHasNews() ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
