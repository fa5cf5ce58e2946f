package net.brasarex.view;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

/**
 * 价格分类下拉列表
 */
public class ListPopupWindowpricePop extends ListPopupWindowOrder {

	private OnPopupItemClickListenerprice listenerprice;

	public ListPopupWindowpricePop(Activity context) {
		super(context);
	}

	public void setOnPopupItemClickListener(OnPopupItemClickListenerprice listener) {
		this.listenerprice = listener;
	}

	@Override
	protected void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
		if (listenerprice != null) {
			listenerprice.onPopupItemClickprice(parent, view, position, id);
		}
	}

	public static interface OnPopupItemClickListenerprice {
		void onPopupItemClickprice(AdapterView<?> parent, View view, int position, long id);
	}
}
