/*
 * Holds the emoji-capable text view that text message rows fill with the message.
 */
package net.brasarex.adapter.chat;

import android.view.View;

import net.brasarex.R;
import net.brasarex.ui.emoji.view.EmojiTextView;

public class TextRowViewHolder extends BaseRowViewHolder {

	EmojiTextView textMessage;

	public TextRowViewHolder(View convertView) {
		super(convertView);
		textMessage = (EmojiTextView) convertView.findViewById(R.id.chat_item_message);
	}

}
