package net.brasarex.framwork.widget;

import android.view.View;

import java.util.List;

import net.brasarex.framwork.common.VideoImageFolder;

/**
 * 图片/视频文件夹选择弹出框（同 ListVideoImageDirPopupWindow）
 */
public class ListImageDirPopupWindow extends ListVideoImageDirPopupWindow {

	public ListImageDirPopupWindow(int width, int height, List<VideoImageFolder> datas, View convertView) {
		super(width, height, datas, convertView);
	}
}
