package net.brasarex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.brasarex.R;

/**
 * 申诉、回复里的图片网格：按地址显示图片
 */
public class TaskAppealImageGridAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<String> data;

	public TaskAppealImageGridAdapter(Context context, List<String> data) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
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
			convertView = inflater.inflate(R.layout.image_grid_pick_item, null);
		}
		ImageView imageView = ViewHolder.get(convertView, R.id.imageView);
		Glide.with(context).load(data.get(position)).into(imageView);
		return convertView;
	}
}
