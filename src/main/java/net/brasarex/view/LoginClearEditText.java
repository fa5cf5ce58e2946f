package net.brasarex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 登录页用的带清除按钮输入框，行为同 ClearEditText。
 */
public class LoginClearEditText extends ClearEditText {

	public LoginClearEditText(Context context) {
		super(context);
	}

	public LoginClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
