/*
 * Turns message content into short preview text. Text returns its body, converted to emoji spans
 * unless disabled. Other known types return a label from string resources, and public-account
 * types return a title. Null content and unknown types give an empty string.
 */
package net.brasarex.html.adapter.chat;

import android.content.Context;

import com.galnovex.sns.im.entity.YYMessageContent;
import com.galnovex.sns.im.entity.YYMessagePubContent;

import net.brasarex.R;
import net.brasarex.ui.emoji.util.EmojiUtil;

public class IMMessageUtil {	
	
	/**
	 * Same as the three-argument form with emoji conversion turned on.
	 */
	public static CharSequence genChatContent(Context context, YYMessageContent entity) {
		return genChatContent(context, entity, true);
	}
	
	public static CharSequence genChatContent(Context context, YYMessageContent entity, boolean isgenEmotion) {
		if(entity == null) { 
			return "";
		} else {
			switch (entity.getType()) {
				case 2 :	//文字
					if(isgenEmotion) {
						return EmojiUtil.convertNormalStringToSpannableString(context,entity.getMessage());
					} else {
						return entity.getMessage();
					}
				case 8 :	//图片
					return context.getString(R.string.recent_image);
				case 64 :	//语音
					return context.getString(R.string.recent_audio);
				case 128 :	//位置
					return context.getString(R.string.recent_location);
				case 1002 :	//音视频
					return context.getString(R.string.recent_voip);
				case 4 :	//文件
					// Files append a space and the file name; shares append the title with no
					// separator.
					return context.getString(R.string.recent_file) + " " + entity.getFileName();
				case 256 :	//分享
					return context.getString(R.string.recent_share) + entity.getShareTitle();
				case 16 :	//公共账号
					return entity.getMessagePubContent().getTitle();
				case 32 :	//公共账号多图文
					// Returns the title of the first item flagged to show a cover picture. If none
					// is flagged, the switch ends and an empty string is returned.
					for(YYMessagePubContent pubContent : entity.getPubContentMap()) {
						if(pubContent.isShowCoverPic()) {
							return pubContent.getTitle();
						}
					}
				}
			}
		return "";
	}
}
