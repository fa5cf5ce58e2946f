/*
 * Shows an array of image addresses as a read-only grid, optionally capped to a maximum count.
 * Tapping any image opens ImagePagerActivity with the whole array, starting at the tapped one. The
 * position travels from getView to onClick through the image view's tag.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import net.brasarex.R;
import net.brasarex.activity.ImagePagerActivity;

@SuppressLint("ResourceAsColor")
public class ReportTaskImageGridAdapter extends BaseAdapter implements View.OnClickListener{
	private Context context;
	private String[] data;
	private DeleteImage deleteImage;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private LayoutInflater inflater;
	private ChangePhotos changePhotos;
	public static final int P_RESULT=3;
	/**
	 * 0 means no cap; the four-argument constructor leaves it at 0.
	 */
	int maxSize;
	
	
	public ReportTaskImageGridAdapter(Context context, String[] list, ChangePhotos changePhotos, DeleteImage deleteImage) {
		this.context = context;
		this.data = list;
		this.inflater = LayoutInflater.from(this.context);
		this.changePhotos = changePhotos;
		this.deleteImage = deleteImage;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_error)
				.showImageOnFail(R.drawable.image_error)
				.cacheOnDisc(true)
				.build();
	}
	
	public ReportTaskImageGridAdapter(Activity context, String[] list, ChangePhotos changePhotos, DeleteImage deleteImage, int maxSize) {
		this.context = context;
		this.data = list;
		this.inflater = LayoutInflater.from(this.context);
		this.changePhotos = changePhotos;
		this.deleteImage = deleteImage;
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_error)
				.showImageOnFail(R.drawable.image_error)
				.cacheOnDisc(true)
				.build();
		this.maxSize = maxSize;
	}
	@Override
	public int getCount() {
		// A null array gives 0 cells. With 5 addresses and maxSize 3 the grid shows 3, and with
		// maxSize 0 it shows all 5.
		return data == null ? 0 : 
			(maxSize==0 || data.length <= maxSize ?data.length: maxSize);
	}
	@Override
	public Object getItem(int position) {
		return data[position];
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.reprot_task_image_item, null);
		}
		ImageView imageView = ViewHolder.get(convertView, R.id.imageView);
		// The position is stored here because one shared listener, this adapter, serves every
		// cell.
		imageView.setTag(position);
		imageLoader.displayImage(data[position], imageView, options);
		imageView.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageView:
			Intent intent = new Intent(context, ImagePagerActivity.class);
			int position = 0;
			// Falls back to the first image when no position was stored.
			if(v.getTag()!=null){
				position = (Integer) v.getTag();
			}
			// The full array is sent even when the grid is capped, so the pager can reach images
			// the grid hides.
			intent.putExtra("image_urls", data);
			intent.putExtra("image_index", position);
			context.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
