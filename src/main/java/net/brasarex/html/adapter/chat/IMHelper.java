package net.brasarex.html.adapter.chat;

import android.os.Environment;
import android.text.TextUtils;

import com.galnovex.sns.im.core.YYIMSessionManager;

import java.io.File;

/**
 * 聊天界面的小工具：判断消息的发送方，文字转全角，头像等文件的本地路径。
 */
public class IMHelper {

	/** 系统消息的发送方 id */
	public static final String SYSTEM_ID = "system";

	/** 是否本人 */
	public static boolean isOwn(String id) {
		return id != null && id.equals(YYIMSessionManager.getInstance().getUserId());
	}

	/** 是否系统消息 */
	public static boolean isSystemChat(String id) {
		return SYSTEM_ID.equals(id);
	}

	/** 半角转全角，使中英文混排时换行整齐 */
	public static String ToDBC(String input) {
		if (input == null) {
			return "";
		}
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
			} else if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}

	/** 文件在本地缓存中的完整路径 */
	public static String getFullFilePath(String path) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		return new File(Environment.getExternalStorageDirectory(), "brasarex_im/" + path.hashCode()).getPath();
	}
}
