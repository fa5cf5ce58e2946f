/*
 * Holds the emoji-capable text view of a chat text row, looked up once from R.id.chat_item_message
 * when the holder is created.
 */
package net.brasarex.html.adapter.chat;

import android.view.View;

import net.brasarex.R;
import net.brasarex.ui.emoji.view.EmojiTextView;

public class TextRowViewHolder extends BaseRowViewHolder {

	EmojiTextView textMessage;

	public TextRowViewHolder(View convertView) {
		super(convertView);

		textMessage = (EmojiTextView) convertView
				.findViewById(R.id.chat_item_message);

	}
}
