package net.brasarex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可折叠文字：超过 3 行时折叠，点一下展开/收起。
 */
public class CollapsibleTextView extends TextView implements View.OnClickListener {

	private static final int MAX_LINES = 3;
	private boolean expanded;

	public CollapsibleTextView(Context context) {
		this(context, null);
	}

	public CollapsibleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnClickListener(this);
	}

	public void setDesc(CharSequence desc, BufferType bufferType) {
		expanded = false;
		setMaxLines(MAX_LINES);
		setText(desc, bufferType);
	}

	@Override
	public void onClick(View v) {
		expanded = !expanded;
		setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
	}
}
