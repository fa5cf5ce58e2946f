/*
 * Glide RequestManager whose builders are GlideRequest instances. as() creates them directly,
 * while the typed as*, load and download methods reach as() through the library and are narrowed
 * by a cast. setRequestOptions converts any options it receives into GlideOptions before storing
 * them. asGIF also passes the new request to CustomGlideExtension.asGIF.
 */
package net.brasarex.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * {@link RequestManager} that hands out {@link GlideRequest} builders and keeps its
 * request options as {@link GlideOptions}.
 */

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Every cast below relies on this: the library's asBitmap, asGif, asDrawable, asFile and
        // download helpers all build their request through as(), which yields a GlideRequest.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGIF() {
        // Any value CustomGlideExtension.asGIF returns is discarded, so it has to act by changing
        // Request itself.
        GlideRequest<GifDrawable> Request = as(GifDrawable.class);
        CustomGlideExtension.asGIF(Request);
        return Request;
    }
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
    @Override
    protected void setRequestOptions(@NonNull RequestOptions toSet) {
        // Wrapping with apply copies the settings of toSet into a GlideOptions, so options already
        // of that type are stored as given and all others are converted first.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
