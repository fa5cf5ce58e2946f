/*
 * Extends Glide's RequestBuilder so that chained option calls keep returning GlideRequest and hold
 * their options as GlideOptions. Each option method takes the builder's mutable options and sets
 * the option on them when they are already GlideOptions. Otherwise it first copies the current
 * requestOptions into a new GlideOptions. Either way it stores the result in requestOptions and
 * returns this, so calls change the builder in place and a builder shared between loads shares its
 * options unless clone() is used. The overridden library methods (apply, transition, listener,
 * thumbnail, load, clone) call the super version and only narrow the returned type. In the shown
 * code, instances are created by GlideRequests.as and by getDownloadOnlyRequest.
 */
package net.brasarex.utils.glide;

import android.content.Context;
import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose option methods store their result as {@link GlideOptions}
 * and return this typed builder.
 * @param <TranscodeType> type of the loaded resource
 */

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Builds a request for transcodeClass that starts from the state of other;
     * getDownloadOnlyRequest uses it to turn this builder into a File request.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Fresh builder tied to one Glide instance and one RequestManager; GlideRequests.as passes
     * itself as requestManager.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
    /**
     * The library calls this to derive the File-typed request for download-only loads; applying
     * the inherited DOWNLOAD_ONLY_OPTIONS through the overridden apply keeps the result a
     * GlideRequest.
     */
    @Override
    @NonNull
    @CheckResult
    protected GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }
    /**
     * Glide scales the target size by this factor and accepts only 0 to 1, so 0.5 on a 400x300
     * target decodes at 200x150. An out-of-range value makes the library call throw before
     * requestOptions is reassigned.
     */
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {

        // The instanceof test picks the branch used by every option method here: mutable options
        // of the GlideOptions type are changed directly, otherwise the else branch wraps
        // requestOptions in a new GlideOptions so earlier settings carry over.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).sizeMultiplier(sizeMultiplier);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).sizeMultiplier(sizeMultiplier);
        }

        return this;
    }

    /**
     * When true, Glide runs source fetches on an unbounded executor pool rather than its default
     * bounded pool.
     */
    @NonNull
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean useUnlimitedSourceGeneratorsPool) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions())
                    .useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
        }

        return this;
    }

    /**
     * With true, the load can succeed only from the memory or disk cache; it fails rather than
     * fetching the model's source.
     */
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions())
                    .onlyRetrieveFromCache(onlyRetrieveFromCache);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .onlyRetrieveFromCache(onlyRetrieveFromCache);
        }

        return this;
    }

    /**
     * Chooses which forms of the resource (original data, transformed result, both or neither)
     * Glide writes to and reads from its disk cache.
     */
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).diskCacheStrategy(strategy);
        }

        return this;
    }

    /**
     * Orders this load against others waiting in Glide's queue; it changes scheduling only, not
     * the loaded result.
     */
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).priority(priority);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).priority(priority);
        }

        return this;
    }

    /**
     * Drawable shown in the target while the load runs; null shows nothing.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(drawable);
        }

        return this;
    }

    /**
     * Resource-id form of placeholder; the id is turned into a drawable only when the placeholder
     * is shown.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).placeholder(resourceId);
        }

        return this;
    }

    /**
     * Shown when the model passed to load is null, in which case no load is attempted at all.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fallback(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fallback(drawable);
        }

        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fallback(resourceId);
        }

        return this;
    }

    /**
     * Shown when the load fails; with a null model and no fallback set, this drawable is shown
     * instead.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).error(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(drawable);
        }

        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).error(resourceId);
        }

        return this;
    }

    /**
     * Theme applied when resource ids in this request are turned into drawables.
     */
    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).theme(theme);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).theme(theme);
        }

        return this;
    }

    /**
     * True makes this load neither read nor write the memory cache; disk caching is governed
     * separately by diskCacheStrategy.
     */
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).skipMemoryCache(skipMemoryCache);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).skipMemoryCache(skipMemoryCache);
        }

        return this;
    }

    /**
     * Fixes the decoded size in pixels instead of using the target's measured size;
     * Target.SIZE_ORIGINAL for both keeps the source dimensions.
     */
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).override(width, height);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).override(width, height);
        }

        return this;
    }

    /**
     * Square shorthand: override(200) has the same effect as override(200, 200).
     */
    @NonNull
    public GlideRequest<TranscodeType> override(int size) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).override(size);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).override(size);
        }

        return this;
    }

    /**
     * Extra key mixed into the cache keys, so changing it, for example to a new version number for
     * the same URL, makes Glide treat cached entries for that model as a miss.
     */
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).signature(signature);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).signature(signature);
        }

        return this;
    }

    /**
     * The type parameter ties value to option at compile time; setting the same option twice keeps
     * the later value.
     */
    @NonNull
    public <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).set(option, value);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).set(option, value);
        }

        return this;
    }

    /**
     * Sets the resource class Glide decodes into before transcoding to TranscodeType.
     */
    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).decode(resourceClass);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).decode(resourceClass);
        }

        return this;
    }

    /**
     * Format Glide uses when it writes transformed bitmaps to its disk cache; encodeQuality sets
     * the matching quality.
     */
    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).encodeFormat(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeFormat(format);
        }

        return this;
    }

    /**
     * Quality for that cache encoding, which the library checks against the range 0 to 100.
     */
    @NonNull
    public GlideRequest<TranscodeType> encodeQuality(int quality) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).encodeQuality(quality);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).encodeQuality(quality);
        }

        return this;
    }

    /**
     * Preferred bitmap config for decoding; an RGB_565 bitmap takes 2 bytes per pixel against 4
     * for ARGB_8888, so a 1000x1000 image drops from about 4 MB to 2 MB.
     */
    @NonNull
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).format(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).format(format);
        }

        return this;
    }

    @NonNull
    public GlideRequest<TranscodeType> frame(@IntRange(from = 0) long frameTimeMicros) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).frame(frameTimeMicros);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).frame(frameTimeMicros);
        }

        return this;
    }

    /**
     * Rule for how far Glide may subsample the source image to fit the requested size.
     */
    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).downsample(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).downsample(strategy);
        }

        return this;
    }

    /**
     * The optional variants leave resource types with no matching transformation untouched, while
     * the plain ones, such as centerCrop, make the load fail for such types.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterCrop();
        }

        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop(@NonNull android.content.Context context) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).centerCrop(context);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).centerCrop(context);
        }

        return this;
    }

    /**
     * Scales so the image fills both target dimensions, then crops the overflow; a 400x200 image
     * into 100x100 becomes 200x100 with 50 px trimmed from each side.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).centerCrop();
        }

        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalFitCenter();
        }

        return this;
    }

    /**
     * Scales up or down, keeping the aspect ratio, until the whole image fits inside the target;
     * 400x200 into 100x100 becomes 100x50.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).fitCenter();
        }

        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside(
            @NonNull android.content.Context context) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterInside(context);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterInside(context);
        }

        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCenterInside();
        }

        return this;
    }

    /**
     * Like fitCenter but never scales up: an image already smaller than the target keeps its size.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).centerInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).centerInside();
        }

        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCircleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalCircleCrop();
        }

        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop(@NonNull android.content.Context context) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).circleCrop(context);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).circleCrop(context);
        }

        return this;
    }

    /**
     * Center-crops to a square and masks it to a circle; the area outside the circle is
     * transparent.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).circleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).circleCrop();
        }

        return this;
    }

    /**
     * Replaces earlier transformations for bitmaps and bitmap-backed drawables with this one, so
     * calling it after centerCrop drops the crop.
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).transform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transform(transformation);
        }

        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(@NonNull android.content.Context context,
            @NonNull Transformation<Bitmap> transformation) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(context, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(context, transformation);
        }

        return this;
    }

    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).optionalTransform(transformation);
        }

        return this;
    }

    /**
     * Class-keyed form: the transformation applies only to resources of resourceClass, and a
     * second call for the same class replaces the first.
     */
    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<T> resourceClass,
            @NonNull Transformation<T> transformation) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions())
                    .optionalTransform(resourceClass, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .optionalTransform(resourceClass, transformation);
        }

        return this;
    }

    /**
     * Required class-keyed form: a load whose decoded resource class has no registered
     * transformation then fails instead of passing through.
     */
    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> transform(@NonNull Class<T> resourceClass,
            @NonNull Transformation<T> transformation) {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).transform(resourceClass, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).transform(resourceClass, transformation);
        }

        return this;
    }

    /**
     * Clears every transformation set so far, including centerCrop and transform calls, and stops
     * requiring one.
     */
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).dontTransform();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontTransform();
        }

        return this;
    }

    /**
     * Turns off the transition animation when the resource reaches the target.
     */
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {

        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions).dontAnimate();
        }

        return this;
    }

    /**
     * super.apply merges the given options into this builder and returns this same object, so the
     * cast only narrows the static type and keeps the chained calls typed as GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequest<TranscodeType>
    transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Sets a single listener that replaces any earlier one; null removes it.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.listener(requestListener);
    }

    /**
     * Runs the given request alongside the main one and shows its result until the full load
     * completes.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequest<TranscodeType>
    thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    /**
     * Loads a first copy at this fraction of the full size; 0.25 on a 400x400 target gives a
     * 100x100 preview.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * Each load overload records the model; the typed ones let Glide choose model loaders for
     * strings, Uri, File, resource ids, URL and byte arrays.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    @CheckResult
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    /**
     * super.clone returns a new object of the same runtime class with copied options, so option
     * calls on the copy leave this builder unchanged.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @SuppressLint("CheckResult")
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
