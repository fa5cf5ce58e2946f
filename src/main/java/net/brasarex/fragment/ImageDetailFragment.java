package net.brasarex.fragment;

import android.os.Bundle;

/**
 * 看大图的单页：网络图片（url）或本地资源（res），点图片关闭页面。行为同 JsfImageDetailFragment。
 */
public class ImageDetailFragment extends JsfImageDetailFragment {

    public static ImageDetailFragment newInstance(String imageUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putInt(EXTRA_IMAGE_LOAD_TYPE, IMAGE_LOAD_TYPE_NET);
        f.setArguments(args);
        return f;
    }

    public static ImageDetailFragment newInstance(int res) {
        final ImageDetailFragment f = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putInt("res", res);
        args.putInt(EXTRA_IMAGE_LOAD_TYPE, IMAGE_LOAD_TYPE_NATIVE_RES);
        f.setArguments(args);
        return f;
    }
}
