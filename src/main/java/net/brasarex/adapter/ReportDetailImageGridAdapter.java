/*
 * Shows a list of image paths in a grid, optionally followed by one add slot. The tag flag picks
 * the mode. When true, up to two images are followed by an add slot. When false, only the images
 * appear, and tapping one opens ImagePagerActivity at that index. Remote addresses load as given
 * and other paths load as local files.
 */
package net.brasarex.adapter;

import android.annotation.SuppressLint;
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

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ImagePagerActivity;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.StringUtil;

@SuppressLint("ResourceAsColor")
public class ReportDetailImageGridAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> imags;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	public ReportDetailImageGridAdapter(Context mContext,List<String> imags) {
		this.imags = imags;
		this.mContext = mContext;
		this.inflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
		options = new DisplayImageOptions.Builder()
				.cacheOnDisc(true)
				.showStubImage(R.drawable.image_loading)
				.showImageForEmptyUri(R.drawable.image_error)
				.showImageOnFail(R.drawable.image_error)
				.cacheOnDisc(true)
				.build();
	}
	
	/**
	 * Defaults to true, the mode with the add slot; callers switch it and then must refresh the
	 * grid themselves.
	 */
	private boolean tag = true;
	public void setTag(boolean tag) {
		this.tag = tag;
	}
	
	@Override
	public int getCount() {
		// With tag true, 2 images give 3 slots and 3 or more images give just the images; with tag
		// false, 5 images give 5 slots.
		return !tag ? imags.size() : imags.size() >=3 ? imags.size():imags.size() + 1;
	}
	@Override
	public Object getItem(int position) {
		return imags.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Copies the whole list into an array so the pager can swipe through every image, starting at
	 * the tapped one.
	 */
	private void instart(int position) {
		int size = imags.size();
		String[] data = new String[size];
		data = imags.toArray(data);
		Intent intent = new Intent(mContext, ImagePagerActivity.class);
		intent.putExtra("image_urls", data);
		intent.putExtra("image_index", position);
		mContext.startActivity(intent);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int p = position;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.image_grid_item, null);
		}
		LogUtil.d("position : "+position);
		ImageView imageView = ViewHolder.get(convertView, R.id.imageView);
		// A tap opens the pager only in read-only mode. In add mode taps reach the grid's
		// item-click listener instead.
		if(!tag){
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					instart(p);
				}
			});
		}
		// Positions past the list are the extra slot, which shows the add picture.
		if (position < imags.size()) { 
			String path = imags.get(position);
			// Paths that StringUtil.IspanUrl accepts load directly; any other path is loaded as a
			// local file.
			if(StringUtil.IspanUrl(path)){
				imageLoader.displayImage(path, imageView, options);
			}else{
				imageLoader.displayImage("file://" + path, imageView, options);
				}
			
		} else {
			imageLoader.displayImage("drawable://" + R.drawable.img_add, imageView);
		}
		return convertView;
	}

}
