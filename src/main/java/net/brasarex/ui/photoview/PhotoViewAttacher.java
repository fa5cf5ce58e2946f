package net.brasarex.ui.photoview;

import android.widget.ImageView;

/**
 * 同 net.brasarex.view.PhotoViewAttacher
 */
public class PhotoViewAttacher extends net.brasarex.view.PhotoViewAttacher {

	public PhotoViewAttacher(ImageView imageView) {
		super(imageView);
	}
}
