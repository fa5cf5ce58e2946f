package net.brasarex.ui.emoji.view;

/**
 * 表情面板事件：选中一个表情 / 删除键
 */
public interface EventListener {
	void onEmojiSelected(String text);

	void onBackspace();
}
