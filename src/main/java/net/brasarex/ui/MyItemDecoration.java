package net.brasarex.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Draws a gap of `height` px above list rows, filled with a color resource. Header rows and the
 * first data row get no gap.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private float height;
    private Paint paint;
    private BaseQuickAdapter adapter;
    private int color;

    /**
     * `color` is a color resource id, not an ARGB value; it is resolved in onDraw. `height` is in
     * dp.
     */
    public MyItemDecoration(float height, int color, BaseQuickAdapter adapter) {
        super();
        this.height = dip2px(height);
        this.adapter = adapter;

        paint = new Paint();
        paint.setAntiAlias(true);
        this.color = color;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        /**
         * 当添加了头布局后，getChildAdapterPosition(view)方法获取的图文offset也会被算上
         * 如添加了3个headerview，那么getChildAdapterPosition(view)方法获取的图文offset结果依次为3，4，5，6，7。
         * 所以在判断中必须减去headerview的数量后才可以。
         *
         * 当headerview的数量==0时 :  getHeaderViewsCount+0
         */
        if (adapter.getHeaderLayoutCount() != 0){
            // With headers, positions 0..n-1 are headers and n is the first data row, so only
            // positions above n get a gap. For example, with 3 headers the gaps start at position
            // 4.
            if (parent.getChildAdapterPosition(view) > 0 + adapter.getHeaderLayoutCount()) {
                outRect.top = (int) height;
            }
        }else {
            // Without headers, every row except adapter position 0 gets the gap.
            if (parent.getChildAdapterPosition(view)!= 0) {
                outRect.top = (int) height;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        paint.setColor(parent.getContext().getResources().getColor(color));
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            // 上次数据尾与此次数据头间隔绘制
            if (parent.getChildAdapterPosition(view) != 0) {
                float top = view.getTop() - height;
                float right = parent.getWidth() - parent.getPaddingRight();
                c.drawRect(parent.getPaddingLeft(), top, right, view.getTop(), paint);
            }

        }
    }

    // xml定义高度均为DP，系统处理为PX，此处为DP转PX
    public static float dip2px(float dpValue) {
        // The +0.5f rounds on the later (int) cast. For example, density 3.0 and 1dp gives 3.5,
        // which becomes 3 px; density 1.5 and 1dp gives 2.0, which becomes 2 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return dpValue * scale + 0.5f;
    }
}
