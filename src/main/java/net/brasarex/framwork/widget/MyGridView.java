/*
 * Grid that measures itself tall enough for all its rows instead of scrolling. onMeasure logs the
 * height spec it was given and replaces it with a very large AT_MOST limit.
 */
package net.brasarex.framwork.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import net.brasarex.common.LogUtils;

public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is small enough to fit beside the two mode bits of a MeasureSpec,
        // so the size survives packing.
        int expandSpec = MeasureSpec.makeMeasureSpec(
        		Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        LogUtils.logd("mygridView heightMeasureSpec:"+heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
