/*
 * Shows one image full screen, loaded either from a URL through Glide or from a drawable resource
 * id. One of the two newInstance factories puts the source and a load-type flag in the arguments.
 * onCreate reads them back and URL-decodes the address. onCreateView binds the ImageView to a
 * PhotoViewAttacher whose tap closes the host activity. onActivityCreated then calls lazyLoad,
 * which needs the mContext and mImageView that onCreateView set. onDestroy releases the drawable
 * and empties the Universal Image Loader caches.
 */
package net.brasarex.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import net.brasarex.R;
import net.brasarex.utils.ScreenUtils;
import net.brasarex.view.PhotoViewAttacher;

public class JsfImageDetailFragment extends Fragment {
    private String mImageUrl;
    private Context mContext;
    private ImageView mImageView;
    private PhotoViewAttacher mAttacher;
    private ProgressBar progressBar;
    private DisplayImageOptions options;

    /**
     * Argument key for the load type, holding IMAGE_LOAD_TYPE_NET or IMAGE_LOAD_TYPE_NATIVE_RES;
     * onCreate falls back to NET when the key is missing.
     */
    public static final String EXTRA_IMAGE_LOAD_TYPE = "extra.image.load.type";
    public static final int IMAGE_LOAD_TYPE_NET = 1; // 网络
    public static final int IMAGE_LOAD_TYPE_NATIVE_RES = 2; // 本地
    /**
     * Replaced in onCreate from the arguments; lazyLoad and onDestroy both branch on it.
     */
    int loadType = 1;
    /**
     * Drawable id, set only when loadType is not NET.
     */
    int res ;


    /**
     * onCreate passes the stored URL through URLDecoder with UTF-8, so escapes are undone, e.g.
     * "a%20b" and "a+b" both become "a b".
     */
    public static JsfImageDetailFragment newInstance(String imageUrl) {
        final JsfImageDetailFragment f = new JsfImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putInt(EXTRA_IMAGE_LOAD_TYPE, IMAGE_LOAD_TYPE_NET);
        f.setArguments(args);

        return f;
    }

    /**
     * The id is stored under "res" and read back in onCreate.
     */
    public static JsfImageDetailFragment newInstance(int res) {
        final JsfImageDetailFragment f = new JsfImageDetailFragment();
        final Bundle args = new Bundle();
        args.putInt("res", res);
        args.putInt(EXTRA_IMAGE_LOAD_TYPE, IMAGE_LOAD_TYPE_NATIVE_RES);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced here, so the fragment needs arguments, as the newInstance
        // factories supply.
        loadType =  getArguments().getInt(EXTRA_IMAGE_LOAD_TYPE, IMAGE_LOAD_TYPE_NET);

        //图片的缓存和对图片引用的管理  ImageLoaderConfiguration
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getActivity())
                .memoryCacheExtraOptions(480, 800) //内存缓存文件的最大长宽
                .threadPoolSize(3)//线程池内加载的数量
                .threadPriority(4)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .imageDownloader(new BaseImageDownloader(getActivity()))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()
                .build();

        //显示图片的设置
        options = new DisplayImageOptions.Builder()
                .cacheOnDisc(false) //设置SD卡缓存
                .showStubImage(R.drawable.image_loading) //加载中的图片
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .delayBeforeLoading(1000)
                .showImageForEmptyUri(R.drawable.image_error)
                .showImageOnFail(R.drawable.image_error)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheInMemory(false)
                .cacheOnDisc(false)
                .build();

        if(loadType == IMAGE_LOAD_TYPE_NET){
            String s = null;
            try {
                // Every Java platform must support UTF-8, so the catch is not expected to run; if
                // it did, s and then mImageUrl would stay null.
                s = URLDecoder.decode(getArguments().getString("url"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            mImageUrl = getArguments() == null ? null : s;
        }else{
            // No default is given, so a missing "res" key reads as 0.
            res = getArguments().getInt("res");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        // Kept for the Glide request and screen-size lookups in lazyLoad and for the Glide clear
        // in onDestroy.
        mContext = container.getContext();
        mImageView = (ImageView) v.findViewById(R.id.image);
        // The attacher is bound to the image view here; lazyLoad calls its update() once the
        // network image has been set.
        mAttacher = new PhotoViewAttacher(mImageView);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                getActivity().finish();
            }
        });

        progressBar = (ProgressBar) v.findViewById(R.id.loading);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateView has set mContext and mImageView, which lazyLoad reads.
        lazyLoad();
    }

    /**
     * Decodes the file at a filesystem path into a Bitmap and closes the stream in finally,
     * whether or not decoding succeeds. A missing file or an I/O error is logged and yields null,
     * and BitmapFactory can also return null for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        Bitmap bitmap;
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                bitmap = BitmapFactory.decodeStream(fis);  //把流转化为Bitmap图片
            } finally {
                fis.close();
            }
            return bitmap;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImageView.destroyDrawingCache();

        // A Glide-loaded image is handed back to Glide first, then the drawable is removed from
        // the view. Clearing the callback stops the old drawable from invalidating the
        // view.
        if (mImageView.getDrawable() != null) {
            //回收mImageView显示的图片
            Drawable d = mImageView.getDrawable();
            // Only network images came from Glide, so resource-id images skip the clear call.
            if (loadType == IMAGE_LOAD_TYPE_NET) {
                Glide.with(mContext.getApplicationContext()).clear(mImageView);
            }
            mImageView.setImageBitmap(null);
            if( d != null){
                d.setCallback(null);
            }
        }
        // Acts on the ImageLoader singleton, so the memory and disc caches are emptied for every
        // user of that loader, not just this image.
        clear();
    }

    public static void clear() {
        //清除所有缓存数据
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiscCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        ImageLoader.getInstance();
    }
	/*
	 * 延迟加载
	 */
    public void lazyLoad() {
        // Network images are center-cropped and sized to the screen's width and height. They show
        // the loading drawable while pending and the error drawable on failure, then cross-fade
        // in.
        if(loadType == IMAGE_LOAD_TYPE_NET){
            Glide.with(mContext)
                    .load(mImageUrl)
                    .apply(new RequestOptions().centerCrop()
                    .override(ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext))
                    .placeholder(R.drawable.image_loading)
                    .error(R.drawable.image_error))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(new DrawableImageViewTarget(mImageView) {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> animation) {
                            super.onResourceReady(resource, animation);
                            // Runs after the superclass has set the drawable, so the attacher is
                            // refreshed against the loaded image rather than the placeholder.
                            mAttacher.update();
                        }
                    });
        }else{
            // This path is synchronous and, unlike the Glide path, issues no mAttacher.update().
            mImageView.setImageResource(res);
        }

    }
}
