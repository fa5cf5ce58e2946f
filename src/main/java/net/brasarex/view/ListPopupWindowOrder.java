package net.brasarex.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 下拉列表弹出框：点选一行后关闭并回调 OnPopupItemClickListener。
 */
public class ListPopupWindowOrder extends PopupWindow {

	protected ListView listView;

	public ListPopupWindowOrder(Activity context) {
		super(context);
		listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		setContentView(listView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismiss();
				onItemClicked(parent, view, position, id);
			}
		});
	}

	/** 行点击转给监听 */
	protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		if (onPopupItemClickListener != null) {
			onPopupItemClickListener.onPopupItemClick(parent, view, position, id);
		}
	}

	public void setAdapter(BaseAdapter adapter) {
		listView.setAdapter(adapter);
	}

	private OnPopupItemClickListener onPopupItemClickListener;

	public void setOnPopupItemClickListener(OnPopupItemClickListener onPopupItemClickListener) {
		this.onPopupItemClickListener = onPopupItemClickListener;
	}

	public static interface OnPopupItemClickListener {
		void onPopupItemClick(AdapterView<?> parent, View view, int position, long id);
	}
}
