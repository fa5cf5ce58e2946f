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
 * 消息、公告列表的公共部分：每行标题、内容、时间，翻页时 addList 追加
 */
public abstract class NoticeAdapter<T> extends BaseAdapter {

	private LayoutInflater inflater;
	protected List<T> data;

	public NoticeAdapter(Context context, List<T> data) {
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	public void addList(List<T> list) {
		data.addAll(list);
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
			convertView = inflater.inflate(R.layout.notice_item, null);
		}
		TextView tv_title = ViewHolder.get(convertView, R.id.tv_title);
		TextView tv_content = ViewHolder.get(convertView, R.id.tv_content);
		TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
		T item = data.get(position);
		tv_title.setText(title(item));
		tv_content.setText(content(item));
		tv_time.setText(time(item));
		return convertView;
	}

	protected abstract String title(T item);

	protected abstract String content(T item);

	protected abstract String time(T item);
}
