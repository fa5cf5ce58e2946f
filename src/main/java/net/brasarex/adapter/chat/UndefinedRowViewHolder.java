/*
 * Holder for rows that show nothing, with no extra views.
 */
package net.brasarex.adapter.chat;

import android.view.View;

public class UndefinedRowViewHolder extends BaseRowViewHolder {

	public UndefinedRowViewHolder(View convertView) {
		super(convertView);
	}
}
