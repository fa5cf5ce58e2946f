package net.brasarex.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * 粉丝量分类下拉列表
 */
public class ListPopupWindowsortPop extends ListPopupWindowOrder {

	private OnPopupItemClickListenersortPop listenersortPop;

	public ListPopupWindowsortPop(Activity context) {
		super(context);
	}

	public void setOnPopupItemClickListener(OnPopupItemClickListenersortPop listener) {
		this.listenersortPop = listener;
	}

	@Override
	protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		if (listenersortPop != null) {
			listenersortPop.onPopupItemClicksortPop(parent, view, position, id);
		}
	}

	public static interface OnPopupItemClickListenersortPop {
		void onPopupItemClicksortPop(AdapterView<?> parent, View view, int position, long id);
	}
}
