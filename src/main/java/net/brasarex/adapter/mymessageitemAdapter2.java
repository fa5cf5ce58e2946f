package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

import net.brasarex.entity.NotificationInfo;

/**
 * 我的消息列表（公告）
 */
public class mymessageitemAdapter2 extends NoticeAdapter<NotificationInfo> {

	public mymessageitemAdapter2(Context context, List<NotificationInfo> data) {
		super(context, data);
	}

	@Override
	protected String title(NotificationInfo item) {
		return item.getTitle();
	}

	@Override
	protected String content(NotificationInfo item) {
		return item.getContent();
	}

	@Override
	protected String time(NotificationInfo item) {
		return item.getCreateDate();
	}
}
