package net.brasarex.view;

import android.content.Context;
import android.widget.Toast;

import net.brasarex.entity.RedSignNew;

/**
 * 自定义提示：居中显示一段文字。
 */
public class ToastView {

	private Toast toast;

	public ToastView() {
	}

	public ToastView(Context context, String text) {
		toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
	}

	/** 签到成功提示 */
	public void showToast(Context context, RedSignNew redSignNew) {
		toast = Toast.makeText(context, "签到成功", Toast.LENGTH_SHORT);
		toast.show();
	}

	public void setGravity(int gravity, int xOffset, int yOffset) {
		toast.setGravity(gravity, xOffset, yOffset);
	}

	public void setDuration(int duration) {
		toast.setDuration(duration);
	}

	public void show() {
		toast.show();
	}
}
