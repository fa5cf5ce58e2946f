package net.brasarex.html.adapter.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 不支持的消息类型（发出的），与 UndefinedLeftMessageRow 相同
 */
public class UndefinedRightMessageRow extends UndefinedMessageRow {

	public UndefinedRightMessageRow(Context mContext) {
		super(mContext);
	}

	@Override
	public int getRowType() {
		return MessageEnum.VOIP_RIGHT_MESSAGE_ENUM.ordinal();
	}

	@Override
	public View getView(View convertView, ViewGroup parent) {
		return convertView;
	}
}
