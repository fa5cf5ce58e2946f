/*
 * Adapts Glide for the youth banner library: createImageView supplies a BannerRoundCornerImageView
 * for each slide, and displayImage has Glide load that slide's path into it.
 */
package net.brasarex.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoaderInterface;

import net.brasarex.ui.BannerRoundCornerImageView;

public class BannerLoader implements ImageLoaderInterface<BannerRoundCornerImageView> {

    @Override
    public void displayImage(Context context, Object path, BannerRoundCornerImageView imageView) {
        Glide.with(context).load(path).into(imageView);

    }

    @Override
    public BannerRoundCornerImageView createImageView(Context context) {
        return new BannerRoundCornerImageView(context);
    }
}
