/*
 * Gives the left-side row that displays nothing, with a fixed row type.
 */
package net.brasarex.adapter.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UndefinedLeftMessageRow extends UndefinedMessageRow {

	public UndefinedLeftMessageRow(final Context context) {
		super(context);
	}

	@Override
	public View getView(View convertView, ViewGroup parent) {
		// The view passed in comes back unchanged, with no inflation.
		return convertView;
	}

	@Override
	public int getRowType() {
		// The type is the enum constant's ordinal, so reordering that enum changes this value.
		return MessageEnum.VOIP_LEFT_MESSAGE_ENUM.ordinal();
	}

}
