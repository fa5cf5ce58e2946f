package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

import net.brasarex.entity.AppNotification;

/**
 * 我的消息列表
 */
public class mymessageitemAdapter extends NoticeAdapter<AppNotification> {

	public mymessageitemAdapter(Context context, List<AppNotification> data) {
		super(context, data);
	}

	@Override
	protected String title(AppNotification item) {
		return item.getTitle();
	}

	@Override
	protected String content(AppNotification item) {
		return item.getContent();
	}

	@Override
	protected String time(AppNotification item) {
		return item.getCreateDate();
	}
}
