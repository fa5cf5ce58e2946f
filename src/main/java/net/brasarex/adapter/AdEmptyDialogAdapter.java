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
 * 选标签对话框里已选的标签，点一项交给 DeleteImage 删除
 */
public class AdEmptyDialogAdapter extends BaseAdapter {
	private List<?> data;
	private LayoutInflater inflater;
	private DeleteImage deleteImage;

	public AdEmptyDialogAdapter(Context mContext,
			List<?> data, DeleteImage deleteImage) {
		inflater = LayoutInflater.from(mContext);
		this.data = data;
		this.deleteImage=deleteImage;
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
		// Only inflation depends on recycling. The title and click listener are set again on every
		// bind, so the listener always carries the current position.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.ad_list_empty_item, null);
			TextView rb_ad_type = ViewHolder.get(
					convertView, R.id.rb_ad_type);
			
			rb_ad_type.setText(text(position));
			final View delete_iv = ViewHolder.get(
					convertView, R.id.delete_iv);
			final int loaction=position;
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						//实现删除图片
					deleteImage.deleteImage(delete_iv,loaction);
					
				}
			});
			
		return convertView;
	}

	/** The row's title: the label itself. */
	protected String text(int position) {
		return String.valueOf(data.get(position));
	}
}
