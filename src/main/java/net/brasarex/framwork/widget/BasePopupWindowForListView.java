package net.brasarex.framwork.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

/**
 * 列表型弹出框基类：子类在 initViews/initEvents 里找控件、挂监听，数据在 mDatas。
 */
public abstract class BasePopupWindowForListView<T> extends PopupWindow {

	protected View mContentView;
	protected Context context;
	protected List<T> mDatas;

	public BasePopupWindowForListView(View contentView, int width, int height, boolean focusable, List<T> mDatas,
			Object... params) {
		super(contentView, width, height, focusable);
		this.mContentView = contentView;
		context = contentView.getContext();
		if (mDatas != null)
			this.mDatas = mDatas;
		if (params != null && params.length > 0) {
			beforeInitWeNeedSomeParams(params);
		}
		setBackgroundDrawable(new BitmapDrawable());
		setTouchable(true);
		setOutsideTouchable(true);
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
					return true;
				}
				return false;
			}
		});
		initViews();
		initEvents();
		init();
	}

	protected abstract void beforeInitWeNeedSomeParams(Object... params);

	public abstract void initViews();

	public abstract void initEvents();

	public abstract void init();

	public View findViewById(int id) {
		return mContentView.findViewById(id);
	}
}
