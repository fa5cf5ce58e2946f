/*
 * Shows one PhotoView page per string in a ViewPager. The strings "1", "2" and "3" are replaced by
 * built-in placeholder images, and any other string is passed to Glide to load. Page views are
 * cached by position behind SoftReferences and reused when that position is created again, unless
 * the garbage collector has cleared them. Tapping a photo finishes the hosting Activity.
 */
package net.brasarex.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.lang.ref.SoftReference;
import java.util.List;

import net.brasarex.R;
import net.brasarex.ui.photoview.PhotoView;
import net.brasarex.ui.photoview.PhotoViewAttacher;

public class MoreImgPagerAdapter extends PagerAdapter {
	/**
	 * The cache is keyed by position; under memory pressure a page can be dropped, and
	 * instantiateItem then inflates a new one.
	 */
	private SparseArray<SoftReference<View>> ivs;
	private Context context;
	private List<String> images;

	public MoreImgPagerAdapter(Context context, List<String> images) {
		this.context = context;
		this.images = images;
		ivs = new SparseArray<>();

	}

	@Override
	public int getCount() {
		return images.size();
	}

	/**
	 * The page is removed only while its reference still holds a view; a cleared reference leaves
	 * nothing to remove.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		SoftReference<View> viewHolderSoftReference = ivs.get(position);
		if (viewHolderSoftReference != null
				&& viewHolderSoftReference.get() != null) {
			((ViewPager) container).removeView(viewHolderSoftReference.get());
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		SoftReference<View> viewReference = ivs.get(position);
		if (viewReference == null || viewReference.get() == null) {
			View view = LayoutInflater.from(context).inflate(
					R.layout.item_show_more_image, null);
			viewReference = new SoftReference<>(view);
			ivs.put(position, viewReference);
		}
		View view = viewReference.get();
		PhotoView iv = (PhotoView) view.findViewById(R.id.image);
		int type = -1;
		String mediaType = images.get(position);
		// Maps the marker string to an index. Any other string keeps -1 and falls to the default
		// branch below, which hands the string itself to Glide.
		switch (mediaType) {
			case "1":
				type = 0;
				break;
			case "2":
				type = 1;
				break;
			case "3":

				type = 2;
				break;
			default:
				break;
		}

		switch (type) {
			case 0:
				Glide.with(context).
						load(R.mipmap.link_img).
						into(iv);
				break;
			case 1:

				Glide.with(context).
						load(R.mipmap.imgtext_img).
						into(iv);
				break;
			case 2:
				Glide.with(context).
						load(R.mipmap.video_img).
						into(iv);
				break;
			default:

				Glide.with(context).
						load(images.get(position)).
						into(iv);
				break;
		}
		((ViewPager) container).addView(view);
		// context is cast to Activity here, so the adapter must be constructed with an Activity.
		iv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

			@Override
			public void onPhotoTap(View view, float x, float y) {
				((Activity) context).finish();
			}
		});
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so a match means the same
		// object.
		return view.equals(object);
	}

	class ViewHolder {
		PhotoView iv;
	}
}
