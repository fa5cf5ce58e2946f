/*
 * Shows a list of WanPuOrder entries, each with the app name, summary and an icon loaded through
 * the shared ImageLoader. The count follows the list size. getItem returns null and every id is 0,
 * so callers can only reach the orders through the list they passed in. Icon paths that contain
 * "http" are used as they are, and any other path is appended to a fixed image-host prefix.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.WanPuOrder;

public class AppDownloadedAdapter extends  BaseAdapter{
	 Activity context;
	 List<WanPuOrder> list;
	 private  ImageLoader imageLoader;
	 DisplayImageOptions options;
	public AppDownloadedAdapter(Activity context,List<WanPuOrder> list ) {
		this.context = context;
		this.list = list;
		imageLoader = ImageLoader.getInstance();
		// Each construction initialises the shared ImageLoader with default settings.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		// Caches icons in memory and on disc and draws them with corners rounded by radius 10. No
		// placeholder or error image is set.
		options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true)
				.displayer(new RoundedBitmapDisplayer(10))
				.build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The order is read before the row is inflated or recycled; position must be within the
		// list.
		WanPuOrder wanPuOrder = list.get(position);
		AppDownloadedAdapterHolder appDownloadedAdapterHolder ;
		if (convertView == null){
			appDownloadedAdapterHolder=new AppDownloadedAdapterHolder();
			convertView = View.inflate(context, R.layout.app_downloaded_item, null);
			appDownloadedAdapterHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			appDownloadedAdapterHolder.tv_des = (TextView) convertView.findViewById(R.id.tv_des);
			appDownloadedAdapterHolder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			convertView.setTag(appDownloadedAdapterHolder);
		}else{
			appDownloadedAdapterHolder = (AppDownloadedAdapterHolder) convertView.getTag();
		}

		appDownloadedAdapterHolder.tv_name.setText(wanPuOrder.getAppName());
		appDownloadedAdapterHolder.tv_des.setText(wanPuOrder.getAppSummary());
		// relative icon paths are served from the image host
		String iconurl ;
		if (wanPuOrder.getIconPath().contains("http"))
			iconurl=wanPuOrder.getIconPath();
		else
			iconurl="http://showimg.example/"+wanPuOrder.getIconPath();
		imageLoader.displayImage(iconurl,appDownloadedAdapterHolder.imageView, options);
		return convertView;
	}

	/**
	 * Caches the name, summary and icon views in the row's tag so a recycled row skips the
	 * lookups.
	 */
	static class AppDownloadedAdapterHolder{
		TextView tv_name;
		TextView tv_des;
		ImageView imageView;
	
	}
}
