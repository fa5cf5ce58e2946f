// Stand-in for BRVAH 2.x listener.OnItemClickListener: a RecyclerView.OnItemTouchListener that
// turns a single tap on a data row into onSimpleItemClick, or into onItemChildClick when the tap
// lands on a child registered with BaseViewHolder.addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null || recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return dispatchTap(event);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean dispatchTap(MotionEvent e) {
        if (!(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return false;
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (itemView == null) return false;
        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(itemView);
        if (!(vh instanceof BaseViewHolder) || vh.getAdapterPosition() == RecyclerView.NO_POSITION) return false;
        int position = vh.getAdapterPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size()) return false;
        BaseViewHolder holder = (BaseViewHolder) vh;
        int x = Math.round(e.getX());
        int y = Math.round(e.getY());
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child != null && child.isShown() && contains(child, x, y)) {
                onItemChildClick(adapter, child, position);
                return true;
            }
        }
        onSimpleItemClick(adapter, itemView, position);
        return true;
    }

    /** Whether (x, y), in the RecyclerView's coordinates, falls on {@code view}. */
    private boolean contains(View view, int x, int y) {
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        recyclerView.offsetDescendantRectToMyCoords(view, rect);
        return rect.contains(x, y);
    }
}
