package net.brasarex.ui.emoji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

/**
 * 表情面板：一格一个表情，最后一格为删除。
 */
public class EmojiLinearLayout extends LinearLayout {

	private static final String[] EMOJIS = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18",
			"\uD83D\uDE1C", "\uD83D\uDE0E", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDC4D", "\uD83D\uDC4F",
			"\uD83D\uDE4F", "\uD83C\uDF39", "\u2764", "\u232B"};

	private EventListener eventListener;

	public EmojiLinearLayout(Context context) {
		this(context, null);
	}

	public EmojiLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		GridView grid = new GridView(context);
		grid.setNumColumns(8);
		grid.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, EMOJIS));
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (eventListener == null) {
					return;
				}
				if (position == EMOJIS.length - 1) {
					eventListener.onBackspace();
				} else {
					eventListener.onEmojiSelected(EMOJIS[position]);
				}
			}
		});
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setEventListener(EventListener eventListener) {
		this.eventListener = eventListener;
	}
}
