/*
 * Concrete row for the undefined-message path. It reports the VOIP_LEFT ordinal, 14, as its row
 * type, and its getView hands back convertView unchanged, inflating nothing.
 */
package net.brasarex.html.adapter.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class UndefinedLeftMessageRow extends UndefinedMessageRow
{

    public UndefinedLeftMessageRow(Context mContext)
    {
        super(mContext);
    }

    @Override
    public int getRowType()
    {
        return MessageEnum.VOIP_LEFT_MESSAGE_ENUM.ordinal();
    }

    @Override
    public View getView(View convertView, ViewGroup parent)
    {
        return convertView;

    }
}
