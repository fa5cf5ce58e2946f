package net.brasarex.html.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.brasarex.R;

/**
 * 文字消息行（发出的，靠右）
 */
public class TextRightMessageRow extends TextMessageRow {

	public TextRightMessageRow(Context mContext) {
		super(mContext);
	}

	@Override
	public int getRowType() {
		return MessageEnum.TEXT_RIGHT_MESSAGE_ENUM.ordinal();
	}

	@Override
	public View getView(View convertView, ViewGroup parent) {
		if (convertView == null || !(convertView.getTag() instanceof TextRowViewHolder)) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.chat_row_text_right, parent, false);
			TextRowViewHolder holder = new TextRowViewHolder(convertView);
			holder.initRightView(convertView);
			convertView.setTag(holder);
		}
		return convertView;
	}
}
