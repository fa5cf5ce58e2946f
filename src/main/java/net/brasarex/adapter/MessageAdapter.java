package net.brasarex.adapter;

import android.content.Context;

import java.util.List;

import net.brasarex.entity.Notification;
import net.brasarex.utils.DatetimeUtil;

/**
 * 消息中心列表
 */
public class MessageAdapter extends NoticeAdapter<Notification> {

	public MessageAdapter(Context context, List<Notification> data) {
		super(context, data);
	}

	@Override
	protected String title(Notification item) {
		return item.getTitle();
	}

	@Override
	protected String content(Notification item) {
		return item.getContent();
	}

	@Override
	protected String time(Notification item) {
		return item.getCreateDate() == null ? "" : DatetimeUtil.getDateToStringTwo(item.getCreateDate().intValue());
	}
}
