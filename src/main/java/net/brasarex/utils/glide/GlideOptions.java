package net.brasarex.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own RequestOptions type (as Glide's generated API names it); GlideRequest and
 * GlideRequests keep their options in this class. The Context-taking transformations are the
 * older Glide 4 forms GlideRequest calls; they hand on to the current ones.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @NonNull
    @Override
    public GlideOptions apply(@NonNull RequestOptions other) {
        return (GlideOptions) super.apply(other);
    }

    public RequestOptions centerCrop(Context context) {
        return centerCrop();
    }

    public RequestOptions optionalCenterInside(Context context) {
        return optionalCenterInside();
    }

    public RequestOptions circleCrop(Context context) {
        return circleCrop();
    }

    public RequestOptions optionalTransform(Context context, @NonNull Transformation<Bitmap> transformation) {
        return optionalTransform(transformation);
    }
}
