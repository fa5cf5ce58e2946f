/*
 * Displays one image from a URL with pinch zoom and a progress bar. newInstance stores the URL in
 * the arguments, and onCreate URL-decodes it. onCreateView wraps the image view in a
 * PhotoViewAttacher. onActivityCreated starts a disk-cached load whose callbacks show or hide the
 * progress bar, report failures in a toast and refresh the attacher once the bitmap is in place.
 */
package net.brasarex.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import net.brasarex.R;
import net.brasarex.view.PhotoViewAttacher;

public class ImageTFragment extends Fragment {

    private String mImageUrl;

    private ImageView mImageView;
    private PhotoViewAttacher mAttacher;
    private ProgressBar progressBar;
    /**
     * Static and shared by every instance. They are assigned in newInstance, and in
     * onActivityCreated when newInstance has not run in this process.
     */
    private static ImageLoader imageLoader;
    private static DisplayImageOptions options;

    /**
     * Each call also resets the shared static loader and options.
     */
    public static ImageTFragment newInstance(String imageUrl) {
        final ImageTFragment f = new ImageTFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String s = null;
        try {
            // Decodes percent escapes as UTF-8, so "%2F" becomes "/"; if decoding throws, s stays
            // null.
            s = URLDecoder.decode(getArguments().getString("url"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mImageUrl = getArguments() == null ? null : s;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        mImageView = (ImageView) v.findViewById(R.id.image);
        // The attacher must wrap the view before loading starts; the completion callback calls
        // update() on it.
        mAttacher = new PhotoViewAttacher(mImageView);
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (imageLoader == null) {
            imageLoader = ImageLoader.getInstance();
            options = new DisplayImageOptions.Builder().cacheOnDisc(true).build();
        }
        imageLoader.displayImage(mImageUrl, mImageView, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Stays null for any failure type not listed below.
                String message = null;
                switch (failReason.getType()) {
                    case IO_ERROR:
                        message = "下载错误";
                        break;
                    case DECODING_ERROR:
                        message = "图片无法显示";
                        break;
                    case NETWORK_DENIED:
                        message = "网络有问题，无法下载";
                        break;
                    case OUT_OF_MEMORY:
                        message = "图片太大无法显示";
                        break;
                    case UNKNOWN:
                        message = "未知的错误";
                        break;
                }
                // The load can finish after the fragment has left its activity, so the toast is
                // skipped when there is none.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
                // Makes the attacher recompute its zoom state for the newly set bitmap.
                mAttacher.update();
            }
        });
    }
}
