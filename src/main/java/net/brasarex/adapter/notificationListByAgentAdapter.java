package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

import net.brasarex.entity.NotificationInfo;

/**
 * 合伙人公告列表
 */
public class notificationListByAgentAdapter extends NoticeAdapter<NotificationInfo> {

	public notificationListByAgentAdapter(Context context, List<NotificationInfo> data) {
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
