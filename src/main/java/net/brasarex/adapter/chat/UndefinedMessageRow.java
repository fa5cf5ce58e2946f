/*
 * Base for rows that show nothing: binding leaves the view untouched and ignores the message.
 */
package net.brasarex.adapter.chat;

import android.content.Context;
import android.view.View;

import com.galnovex.sns.im.entity.YYMessage;

public abstract class UndefinedMessageRow extends BaseMessageRow {
	public UndefinedMessageRow(final Context context) {
		super(context);
	}

	@Override
	public View bindView(View convertView, YYMessage msg) {
		return convertView;
	}

}
