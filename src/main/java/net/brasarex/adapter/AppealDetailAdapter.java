/*
 * Shows local image files in a grid. While there are fewer than three paths, an extra last cell
 * shows an add picture. getView loads cells below the list size from the file at their path and
 * gives the cell at the list size the add drawable. The options show a loading stub while a file
 * loads and an error image for an empty URI or a failed load.
 */
package net.brasarex.adapter;

import android.content.Context;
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
import net.brasarex.utils.LogUtil;

public class AppealDetailAdapter extends BaseAdapter {
	private List<String> imags;

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	public AppealDetailAdapter(Context mContext, List<String> imags) {
		this.imags= imags;
		inflater = LayoutInflater.from(mContext);
		imageLoader = ImageLoader.getInstance();
		// Each construction initialises the shared ImageLoader with default settings.
		imageLoader.init(ImageLoaderConfiguration.createDefault(mContext));
        options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).showStubImage(R.drawable.image_loading)
                .showImageForEmptyUri(R.drawable.image_error)
                .showImageOnFail(R.drawable.image_error).cacheOnDisc(true)
                .build();
	}

	// below three images one extra cell is shown for adding a picture
	@Override
	public int getCount() {
		// For example: 0 paths give 1 cell, 2 give 3, 3 give 3, and 5 give 5 with no add cell.
		return imags.size()>=3?imags.size():imags.size()+1;
	}

	@Override
	public Object getItem(int position) {
		// Indexes the path list directly, so only positions below its size map to a path.
		return imags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.image_grid_apppeal_item,
					null);
		LogUtil.d("position : "+position);
		ImageView imageView = ViewHolder.get(convertView, R.id.imageView);
		if(position < imags.size()){
			String path = imags.get(position);
			imageLoader.displayImage("file://"+path, imageView,options);
		}else{
			imageLoader.displayImage("drawable://" + R.drawable.img_add, imageView);
		}
		return convertView;
	}

}
