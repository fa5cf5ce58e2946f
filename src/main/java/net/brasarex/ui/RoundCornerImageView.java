/*
 * Clips an `AppCompatImageView` to a rounded rectangle the size of the view. The corner radius
 * comes from `setScale` or from the first attribute of the `my_cornor_iv` styleable, and it
 * defaults to 0, which gives square corners. The path is rebuilt for the current size on every
 * draw, and the image is then drawn inside the clip.
 */
package net.brasarex.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import net.brasarex.R;

/**
 * 圆角ImageView
 */
public class RoundCornerImageView extends AppCompatImageView{

    private Path clipPath;
    private RectF rect;
    /**
     * Corner radius in pixels, used for both the x and y radii of every corner.
     */
    private float scale;

    public RoundCornerImageView(Context context) {
        super(context);
        clipPath = new Path();
        rect = new RectF(0, 0, 0, 0);
    }


    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPath = new Path();
        rect = new RectF(0, 0, 0, 0);
        getAttrs(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        clipPath = new Path();
        rect = new RectF(0, 0, 0, 0);
        getAttrs(context, attrs);
    }

    private void getAttrs(Context context, AttributeSet attrs) {

        // In the layout editor the attributes are not read, so the preview shows a radius of 0.
        if (this.isInEditMode()) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.my_cornor_iv);
        scale = a.getDimension(0,0);
        a.recycle();
    }

    /**
     * The new radius is used only at the next draw, because this setter does not request one.
     */
    public void setScale(int scale) {
        this.scale = scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        rect.left = 0;
        rect.right = w;
        rect.bottom = h;
        rect.top = 0;
        // Resetting is needed because each draw appends a new rectangle. Without it, the shapes
        // from earlier sizes would pile up in the path.
        clipPath.reset();
        clipPath.addRoundRect(rect, scale, scale, Path.Direction.CCW);
        // The clip is applied before `super.onDraw` so the image content is painted only inside
        // the rounded shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

}
