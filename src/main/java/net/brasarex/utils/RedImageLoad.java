/*
 * Thin static wrappers over Glide that load a URL or a resource id into an ImageView, tying each
 * request to that view's own Context.
 */
package net.brasarex.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class RedImageLoad {

    public static void loadImage(ImageView imageView,String url){
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static void loadImage(ImageView imageView,int id){
        Glide.with(imageView.getContext()).load(id).into(imageView);
    }

    /**
     * thumbnailSize is Glide's size multiplier; for example, 0.1 shows a copy at 10% size until
     * the full image arrives.
     */
    public static void loadThumbnailImage(ImageView imageView,String url,float thumbnailSize){
        Glide.with(imageView.getContext()).load(url).thumbnail(thumbnailSize).into(imageView);
    }
}
