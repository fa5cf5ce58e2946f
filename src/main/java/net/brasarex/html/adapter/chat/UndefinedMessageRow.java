/*
 * Abstract row base whose bindView ignores the message and returns the given view as is, so these
 * rows show no message content.
 */
package net.brasarex.html.adapter.chat;

import android.content.Context;
import android.view.View;

import com.galnovex.sns.im.entity.YYMessage;

public abstract class UndefinedMessageRow extends BaseMessageRow {

	public UndefinedMessageRow(Context mContext) {
		super(mContext);
	}

	@Override
	public View bindView(View convertView, YYMessage msg) {

		return convertView;

	}

}
