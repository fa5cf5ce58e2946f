/*
 * Binds a plain-text chat message into a row that uses a TextRowViewHolder. It sets the message
 * text and makes the text view visible.
 */
package net.brasarex.adapter.chat;

import android.content.Context;
import android.view.View;

import com.galnovex.sns.im.entity.YYMessage;

public abstract class TextMessageRow extends BaseMessageRow {

	public TextMessageRow(Context context) {
		super(context);
	}

	@Override
	public View bindView(final View convertView, YYMessage msg) {
		Object tag = convertView.getTag();
		// A row whose tag is any other holder, or no holder, comes back unchanged.
		if (tag instanceof TextRowViewHolder) {
			TextRowViewHolder holder = (TextRowViewHolder) tag;
			// The raw message passes through IMHelper.ToDBC before it is displayed.
			holder.textMessage.setText(IMHelper.ToDBC(msg.getChatContent().getMessage()));
			holder.textMessage.setVisibility(View.VISIBLE);
			// consume long clicks so no default menu is shown
			holder.textMessage.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					return true;
				}
			});
		}
		return convertView;
	}

}
