package net.brasarex.ui.emoji.view;

import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 表情输入到输入框
 */
public class EmojiKeyboard {

	/** 在光标处插入表情文字 */
	public static void input(EditText editText, String text) {
		if (editText == null || text == null) {
			return;
		}
		int start = Math.max(editText.getSelectionStart(), 0);
		int end = Math.max(editText.getSelectionEnd(), 0);
		editText.getText().replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
	}

	/** 删除光标前一个字符 */
	public static void backspace(EditText editText) {
		KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
		editText.dispatchKeyEvent(event);
	}
}
