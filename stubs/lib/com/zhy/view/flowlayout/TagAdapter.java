// Stand-in for com.zhy:flowlayout-lib TagAdapter: supplies one view per data item to a
// TagFlowLayout; onSelected / unSelected are told when the layout changes a tag's selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags of the TagFlowLayout showing this adapter. */
    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }

    int count() {
        return data == null ? 0 : data.size();
    }
}
