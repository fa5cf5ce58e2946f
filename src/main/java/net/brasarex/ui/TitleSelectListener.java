package net.brasarex.ui;

/**
 * 标题栏选项卡被选中
 */
public interface TitleSelectListener {
	void getSelect(int position);
}
