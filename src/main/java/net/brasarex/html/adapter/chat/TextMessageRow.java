/*
 * Abstract chat row that binds a text message into a recycled view through the TextRowViewHolder
 * stored as the view's tag; it stays abstract, so concrete rows extend it.
 */
package net.brasarex.html.adapter.chat;

import android.content.Context;
import android.view.View;

import com.galnovex.sns.im.entity.YYMessage;

public abstract class TextMessageRow extends BaseMessageRow
{

    public TextMessageRow(Context mContext)
    {
        super(mContext);
    }

    public View bindView(View convertView, YYMessage msg)
    {
        Object holder = convertView.getTag();

        // A view whose tag is not a TextRowViewHolder, a null tag included, is returned untouched.
        if (holder instanceof TextRowViewHolder)
        {
            TextRowViewHolder h = (TextRowViewHolder) holder;
            h.textMessage.setText(IMHelper.ToDBC(msg.getChatContent().getMessage()));
            // Visibility is set on every bind, so the text shows even if this view was hidden
            // before.
            h.textMessage.setVisibility(View.VISIBLE);

            // Returning true consumes the long press, so no other long-click handling runs; each
            // bind replaces the previous listener.
            h.textMessage.setOnLongClickListener(new View.OnLongClickListener()
            {

                @Override
                public boolean onLongClick(View v)
                {

                    return true;
                }
            });
        }
        return convertView;
    }

}
