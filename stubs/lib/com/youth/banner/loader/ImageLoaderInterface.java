// Stand-in for youth5201314 banner 1.4.x loader.ImageLoaderInterface: makes a page view and loads
// one image path into it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
