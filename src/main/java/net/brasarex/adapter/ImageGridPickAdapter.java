package net.brasarex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import net.brasarex.R;

/**
 * 选取/上传图片的网格：按顺序显示图片（不满时最后一张是“添加”图）
 */
public class ImageGridPickAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Bitmap> list;

	public ImageGridPickAdapter(Context context, List<Bitmap> list, int imageCount, int type) {
		inflater = LayoutInflater.from(context);
		this.list = list;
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
			convertView = inflater.inflate(R.layout.image_grid_pick_item, null);
		}
		ImageView imageView = ViewHolder.get(convertView, R.id.imageView);
		imageView.setImageBitmap(list.get(position));
		return convertView;
	}
}
