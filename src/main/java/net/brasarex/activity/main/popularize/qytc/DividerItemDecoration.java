/*
 * Draws a 2-pixel grey line under every RecyclerView item except the last. getItemOffsets reserves
 * that space and onDraw paints it from the item's bottom edge, indented 45 pixels from the left
 * padding.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint=new Paint();
    public DividerItemDecoration() {
        mPaint.setColor(Color.rgb(197,197,197));
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only non-last items get 2 pixels of bottom space, which is exactly where onDraw paints.
        if(parent.getChildAdapterPosition(view) != state.getItemCount()-1) {
            outRect.set(0, 0, 0, 2);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();
        int position,top,left,right,bottom;
        View child;
        RecyclerView.LayoutParams params;
        for(int i = 0;i<childCount;i++){
            child=parent.getChildAt(i);

            position = parent.getChildAdapterPosition(child);
            // No line is drawn for the last item in the adapter, matching
            // getItemOffsets.
            if(position == state.getItemCount()-1){
                continue;
            }

            params = (RecyclerView.LayoutParams)child.getLayoutParams();
            left=parent.getPaddingLeft();
            // Adding the translation makes the line follow items while they animate; for example,
            // bottom 300, margin 0 and translation 0 give a rectangle from 300 to 302.
            top = child.getBottom()+params.bottomMargin+ Math.round(ViewCompat.getTranslationY(child));
            right = parent.getWidth()-parent.getPaddingRight();
            bottom = top+2;
            c.drawRect(left+45,top,right,bottom,mPaint);
        }

    }
}
