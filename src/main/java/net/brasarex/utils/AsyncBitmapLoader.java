/*
 * Displays network images in ImageViews through the Universal Image Loader library, with a
 * rounded-corner option set built by getHeadImg. showOnlineHeadImageView shows a bundled default
 * icon for an empty URL. Otherwise it fetches and initialises the library's shared loader on first
 * use, keeps it in a static field, and hands it the URL and options.
 */
package net.brasarex.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import net.brasarex.R;

/**
 * 此工具类是用从网络获得的图片加载到设置好的控件上
 */
public class AsyncBitmapLoader {
	
	private static ImageLoader imageLoader;

	/**
	 * 头像图片的显示配置
	 * @param ra 圆角
	 * @return
	 */
	public static DisplayImageOptions getHeadImg(int ra) {
		// Both an empty URI and a failed load fall back to the same default icon, and RGB_565
		// drops alpha to use two bytes per pixel.
		DisplayImageOptions mOption = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.resdefault_icon)
				.showImageOnFail(R.drawable.resdefault_icon)
				.cacheInMemory(true).
				cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED).
				displayer(new RoundedBitmapDisplayer(ra)).
				bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		return mOption;
	}
	
	
	
	/**
	 * 从网络加载图片
	 * @param activity
	 * @param mOption
	 * @param imageview 要显示的imagebview
	 * @param onlineUrl 需要加载的照片的url
	 */
	public static void showOnlineHeadImageView(final Activity activity, DisplayImageOptions mOption, ImageView imageview , String onlineUrl) {
		if(TextUtils.isEmpty(onlineUrl)) {
			imageview.setImageResource(R.drawable.resdefault_icon);
		} else {
			if(imageLoader == null){
				imageLoader = ImageLoader.getInstance();
			}
			// init runs only while the loader is uninitialised, so the first caller's activity
			// supplies the default configuration and later calls skip it.
			if (!imageLoader.isInited()) {
				imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
			}
			imageLoader.displayImage(onlineUrl, imageview,mOption ,new SimpleImageLoadingListener());
		}
	}
}
