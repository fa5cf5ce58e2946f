package net.brasarex.html;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示：长或短时间显示一行文字
 */
public class ToastView {

	private Toast toast;

	public ToastView(Context context, String text, boolean isLong) {
		toast = Toast.makeText(context, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
	}

	public void setGravity(int gravity, int xOffset, int yOffset) {
		toast.setGravity(gravity, xOffset, yOffset);
	}

	public void show() {
		toast.show();
	}
}
