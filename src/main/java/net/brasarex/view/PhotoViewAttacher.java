package net.brasarex.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 挂到 ImageView 上：单击图片回调 OnPhotoTapListener（x、y 为点击处相对图片宽高的比例）。
 */
public class PhotoViewAttacher implements View.OnTouchListener {

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView mImageView;
	private OnPhotoTapListener mPhotoTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		mPhotoTapListener = listener;
	}

	/** 图片换了之后重新适配 */
	public void update() {
		mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		mImageView.invalidate();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && mPhotoTapListener != null) {
			float w = v.getWidth() == 0 ? 1 : v.getWidth();
			float h = v.getHeight() == 0 ? 1 : v.getHeight();
			mPhotoTapListener.onPhotoTap(v, event.getX() / w, event.getY() / h);
		}
		return true;
	}
}
