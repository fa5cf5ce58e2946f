package net.brasarex.ui.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 聊天消息列表：在顶部再往下拉时加载更早的消息（onloadMore）。
 */
public class MsgListView extends ListView {

	public interface IXListViewListener {
		void onFlash();

		void onloadMore();
	}

	private IXListViewListener mListener;
	private boolean mEnablePullLoad;
	private boolean mEnableRefresh;
	private float mLastY;

	public MsgListView(Context context) {
		super(context);
	}

	public MsgListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPullLoadEnable(boolean enable) {
		mEnablePullLoad = enable;
	}

	public void setRefreshEnable(boolean enable) {
		mEnableRefresh = enable;
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	/** 没有下拉头，高度为 0 */
	public int getHeaderViewHeight() {
		return 0;
	}

	public void stopRefresh() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
			if (atTop && ev.getY() - mLastY > 0 && mListener != null) {
				if (mEnablePullLoad) {
					mListener.onloadMore();
				} else if (mEnableRefresh) {
					mListener.onFlash();
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
