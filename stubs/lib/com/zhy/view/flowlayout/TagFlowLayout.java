// Stand-in for com.zhy:flowlayout-lib TagFlowLayout: a FlowLayout filled from a TagAdapter. Each
// tag sits in a clickable frame; a click toggles its selection (at most setMaxSelectCount tags,
// a max of 1 moves the selection), then the select and tag-click listeners are told. A view the
// adapter gives its own click listener keeps its clicks.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagAdapter adapter) {
        if (this.adapter != null) this.adapter.layout = null;
        this.adapter = adapter;
        adapter.layout = this;
        selected.clear();
        rebuild();
    }

    /** -1 (the default) for no limit. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        removeAllViews();
        TagAdapter a = adapter;
        int count = a.count();
        for (Iterator<Integer> it = selected.iterator(); it.hasNext(); ) {
            if (it.next() >= count) it.remove();
        }
        for (int i = 0; i < count; i++) {
            final int position = i;
            final View tagView = a.getView(this, i, a.data.get(i));
            FrameLayout frame = new FrameLayout(getContext());
            ViewGroup.LayoutParams lp = tagView.getLayoutParams();
            frame.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            frame.addView(tagView, new FrameLayout.LayoutParams(
                    lp != null && lp.width != ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    lp != null && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                    if (onTagClickListener != null) onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
            addView(frame);
            if (selected.contains(i)) mark(i, true);
        }
    }

    private void toggle(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            mark(position, false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            selected.clear();
            mark(old, false);
            selected.add(position);
            mark(position, true);
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        } else {
            selected.add(position);
            mark(position, true);
        }
        if (onSelectListener != null) onSelectListener.onSelected(new LinkedHashSet<>(selected));
    }

    private void mark(int position, boolean on) {
        ViewGroup frame = (ViewGroup) getChildAt(position);
        View tagView = frame.getChildAt(0);
        frame.setSelected(on);
        if (on) adapter.onSelected(position, tagView);
        else adapter.unSelected(position, tagView);
    }
}
