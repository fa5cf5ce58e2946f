/*
 * Caches the subviews of one chat row, each found by resource id under a given root view. The
 * one-argument constructor fills the date, photo, username, frame and content fields, and
 * initRightView fills the delivered and resend fields.
 */
package net.brasarex.html.adapter.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.brasarex.R;

public class BaseRowViewHolder {
    
    public TextView textDate;
    public TextView textDelivered;
    public TextView textUsername;
    public FrameLayout viewFrame;
    public ImageView imagePhoto;
    public ImageView imageResend;
    public View viewContent;
    public ProgressBar progressLoading;
    
    /**
     * Leaves every field null, so the caller must assign any field it reads.
     */
    public BaseRowViewHolder() {
    }
    
    /**
     * findViewById returns null when the id is absent from this layout, so a field can stay null
     * for a row layout without that child.
     */
    public BaseRowViewHolder(View convertView) {
        textDate = (TextView) convertView.findViewById(R.id.chat_item_date);
        imagePhoto = (ImageView) convertView.findViewById(R.id.chat_item_photo);
        textUsername = (TextView) convertView.findViewById(R.id.chat_item_username);
        viewFrame = (FrameLayout) convertView.findViewById(R.id.chat_item_frame);
        // Kept as a plain View with no cast, so the content child may be any view type.
        viewContent = convertView.findViewById(R.id.chat_item_content);
    }
    
    /**
     * Kept apart from the constructor: textDelivered and imageResend stay null unless this is
     * called on the row's view.
     */
    public void initRightView(View convertView) {
        textDelivered = (TextView) convertView.findViewById(R.id.chat_item_delivered);
        imageResend = (ImageView) convertView.findViewById(R.id.chat_item_resend);
    }
    
    public void initProgressView(View convertView) {
    }

}
