/*
 * Measures a FrameLayout so that its height is exactly its resolved width times scale, with scale
 * taken from the auto_size attribute or from setScale.
 */
package net.brasarex.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.brasarex.R;
import net.brasarex.common.LogUtils;

public class AutoSizeView extends FrameLayout {
	private float scale=1;

	public AutoSizeView(Context context) {
		super(context);
	}

	public AutoSizeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.auto_size);
		// Index 0 of auto_size is read with getDimension; when it is unset, scale stays 1, which
		// gives a square.
		scale=a.getDimension(0, 1);
		a.recycle();
		LogUtils.logd("scale:" + scale);
	}

	public AutoSizeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.auto_size);
		scale=a.getDimension(0, 1);
		a.recycle();
		LogUtils.logd("scale:" + scale);
	}
	public void setScale(float s){
		// Does not request a new layout; the new ratio applies at the next measure pass.
		scale = s;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mResolveSize = resolveSize(MeasureSpec.getSize(widthMeasureSpec), widthMeasureSpec);
		// A width of 720 with scale 0.5 gives an exact height of 360, whatever height the parent
		// offered.
		heightMeasureSpec=MeasureSpec.makeMeasureSpec((int)(mResolveSize*scale), MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
