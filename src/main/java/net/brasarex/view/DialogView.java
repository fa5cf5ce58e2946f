package net.brasarex.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框：转圈 + 提示文字。
 */
public class DialogView extends Dialog {

	private TextView tvMessage;

	public DialogView(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(40, 30, 40, 30);
		layout.setBackgroundColor(0xcc000000);
		layout.addView(new ProgressBar(context));
		tvMessage = new TextView(context);
		tvMessage.setTextColor(Color.WHITE);
		layout.addView(tvMessage);
		setContentView(layout);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setCanceledOnTouchOutside(false);
	}

	public void setMessage(String message) {
		tvMessage.setText(message);
	}

	public void setMessage(int resId) {
		tvMessage.setText(resId);
	}

	/** 关闭对话框 */
	public void close() {
		if (isShowing()) {
			dismiss();
		}
	}
}
