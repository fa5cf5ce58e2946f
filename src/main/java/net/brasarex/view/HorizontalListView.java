package net.brasarex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 横向排成一行的列表：每项一列。
 */
public class HorizontalListView extends GridView {

	public HorizontalListView(Context context) {
		super(context);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		setNumColumns(adapter == null ? 1 : Math.max(1, adapter.getCount()));
		super.setAdapter(adapter);
	}
}
