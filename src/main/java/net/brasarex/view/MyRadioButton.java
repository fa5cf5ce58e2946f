package net.brasarex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 选项按钮
 */
public class MyRadioButton extends RadioButton {

	public MyRadioButton(Context context) {
		super(context);
	}

	public MyRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
