/*
 * Pages through ImageInfoBean paths inside a PreviewImageActivity, one FIT_CENTER ImageView per
 * position, loaded by Glide once when the view is first created. Views stay in the map for the
 * adapter's lifetime, so a revisited page is re-added without reloading. A tap on any image calls
 * the activity's showOrHide. calculateInSampleSize is a standalone helper for choosing a
 * BitmapFactory decode sample size.
 */
package net.brasarex.adapter;

import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.activity.image.PreviewImageActivity;
import net.brasarex.bean.ImageInfoBean;

public class PreviewImagePagerAdapter extends PagerAdapter {
	private Map<Integer, ImageView> map = new HashMap<Integer, ImageView>();
	private PreviewImageActivity context;
	private List<ImageInfoBean> list;

	public PreviewImagePagerAdapter(PreviewImageActivity context,
			List<ImageInfoBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view stays in the map after removal so instantiateItem can reuse it.
		View view = map.get(position);
		if (view != null) {
			container.removeView(view);
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = map.get(position);
		if (view == null) {
			view = new ImageView(context);
			view.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.MATCH_PARENT));
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			Glide.with(context).
					load(list.get(position).path)
					.into(view);
			map.put(position, view);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					context.showOrHide();
				}
			});
		}
		container.addView(view);
		return view;
	}

	/**
	 * Starts from the smaller side's ratio, then raises the sample until the decoded pixel count
	 * is at most twice the requested count. For example, 4000x3000 requested at 1000x1000 gives
	 * 3000/1000 = 3, and 12,000,000 / 9 ≈ 1,333,333 ≤ 2,000,000 keeps 3. Images that already fit
	 * return 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (width > reqWidth || height > reqHeight) {
			// integer division, then rounded
			if (width > height) {
				inSampleSize = Math.round(height / reqHeight);
			} else {
				inSampleSize = Math.round(width / reqWidth);
			}
			final float totalPixels = width * height;
			final float totalReqPixelsCap = reqWidth * reqHeight * 2;

			while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
				inSampleSize++;
			}
		}
		return inSampleSize;
	}

}
