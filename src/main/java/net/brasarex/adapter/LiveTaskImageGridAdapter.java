/*
 * Shows an array of image URLs as a grid of thumbnails loaded through Universal Image Loader,
 * optionally capped at maxSize items. Tapping one opens ImagePagerActivity at that index with the
 * whole array. The adapter is itself the click listener for every image view and finds the index
 * from the tag that getView sets.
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
public class LiveTaskImageGridAdapter extends BaseAdapter implements View.OnClickListener{
	public final static int P_RESULT = 3;
	private Context context;
	private LayoutInflater inflater;
	private String [] data;
	private ChangePhotos changePhotos;
	private DeleteImage deleteImage;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Stays 0 with the first constructor, and 0 means no cap.
	 */
	int maxSize;

	public LiveTaskImageGridAdapter(Context context, String[] list,
									ChangePhotos changePhotos, DeleteImage deleteImage) {
		this.context = context;
		data = list;
		inflater = LayoutInflater.from(this.context);
		this.changePhotos = changePhotos;
		this.deleteImage = deleteImage;

		// Re-initializes the shared loader on each construction with a default configuration; the
		// options show a loading stub, show an error image for an empty URI or a failed load, and
		// cache to disk.
		imageLoader=ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_error)
				.showImageOnFail(R.drawable.image_error)
				.cacheOnDisc(true)
				.build();
	}

	public LiveTaskImageGridAdapter(Activity context, String [] list,
									ChangePhotos changePhotos, DeleteImage deleteImage, int maxSize) {
		this.context = context;
		data = list;
		inflater = LayoutInflater.from(this.context);
		this.changePhotos = changePhotos;
		this.deleteImage = deleteImage;

		imageLoader=ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_error)
				.showImageOnFail(R.drawable.image_error)
				.cacheOnDisc(true)
				.build();
		this.maxSize = maxSize;
	}

	@Override
	public int getCount() {
		// A null array gives 0 items; e.g. 9 URLs with maxSize 6 give 6, and with maxSize 0 they
		// give 9.
		return data == null ? 0 : (maxSize != 0 && data.length > maxSize ? maxSize : data.length);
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
			convertView = inflater.inflate(R.layout.live_task_image_item, null);
		}
		ImageView imageView = ViewHolder.get(convertView, R.id.imageView);
		// The tag carries the index that onClick reads back.
		imageView.setTag(position);
		imageLoader.displayImage(data[position], imageView, options);//设置图片
		imageView.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Only clicks on views with the imageView id open the pager.
		switch(v.getId()){
			case R.id.imageView:
				Intent intent = new Intent(context, ImagePagerActivity.class);
				int position = 0;
				// A missing tag falls back to index 0.
				if(v.getTag() != null){
					position = (Integer)v.getTag();
				}
				// The full array is passed, not the capped one, so the pager can show images
				// beyond maxSize.
				intent.putExtra("image_urls", data);
				intent.putExtra("image_index", position);
				context.startActivity(intent);
				break;
			default:break;
		}
	}
}
