package net.brasarex.framwork.widget;

import android.content.Context;

/**
 * 加载中对话框（同 net.brasarex.view.DialogView）。
 */
public class DialogView extends net.brasarex.view.DialogView {

	public DialogView(Context context) {
		super(context);
	}
}
