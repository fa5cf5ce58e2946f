package net.brasarex.html.adapter.chat;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import net.brasarex.R;

/**
 * 头像缓存：网络头像经 ImageLoader 载入（可圆角），没有头像时显示默认头像。
 */
public class BitmapCacheManager {

	private Context context;
	private boolean round;
	private int roundPx;
	private DisplayImageOptions options;

	/**
	 * @param round 是否圆角
	 * @param cacheMode 缓存方式（只有磁盘缓存一种）
	 * @param roundPx 圆角半径
	 */
	public BitmapCacheManager(Context context, boolean round, int cacheMode, int roundPx) {
		this.context = context;
		this.round = round;
		this.roundPx = roundPx;
	}

	/** 准备载入器 */
	public void generateBitmapCacheWork() {
		ImageLoader imageLoader = ImageLoader.getInstance();
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		}
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheOnDisc(true)
				.showImageForEmptyUri(R.drawable.ic_cityer_head_default)
				.showImageOnFail(R.drawable.ic_cityer_head_default);
		if (round) {
			builder.displayer(new RoundedBitmapDisplayer(roundPx));
		}
		options = builder.build();
	}

	/** 载入头像；name 为显示名，url 为空时显示默认头像 */
	public void loadFormCache(String name, String url, ImageView imageView) {
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(R.drawable.ic_cityer_head_default);
		} else {
			ImageLoader.getInstance().displayImage(url, imageView, options);
		}
	}

	/** 公共账号头像 */
	public void loadPubAccountIconFormCache(String name, ImageView imageView) {
		imageView.setImageResource(R.drawable.ic_cityer_head_default);
	}

	/** 同步读取本地缓存的图片；没有时为 null */
	public byte[] syncLoadFormCache(String path, String name) {
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		try {
			FileInputStream in = new FileInputStream(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0; ) {
				out.write(b, 0, n);
			}
			in.close();
			return out.toByteArray();
		} catch (Exception e) {
			return null;
		}
	}
}
