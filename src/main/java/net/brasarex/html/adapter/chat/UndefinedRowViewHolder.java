/*
 * View holder that adds no views beyond what BaseRowViewHolder sets up.
 */
package net.brasarex.html.adapter.chat;

import android.view.View;

public class UndefinedRowViewHolder extends BaseRowViewHolder
{

    public UndefinedRowViewHolder(View convertView)
    {
        super(convertView);
    }

}
