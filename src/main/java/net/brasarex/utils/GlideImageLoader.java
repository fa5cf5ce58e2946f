/*
 * Plugs Glide into the banner library's ImageLoader, so each banner image loads from path into its
 * ImageView. A call made off the main thread loads nothing and leaves the view unchanged.
 */
package net.brasarex.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader{
	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		// 仅在主线程中加载
		if (Util.isOnMainThread()) {
			//Glide 加载图片简单用法
			Glide.with(context).load(path).into(imageView);//注意需要改成宿主app的context even activity
		}
	}
}
