package net.brasarex.receiver;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.brasarex.activity.RegisterActivity;

/**
 * 监听收件箱，读取最新一条短信里的验证码，以 RegisterActivity.MSG_RECEIVED_CODE 发给 handler
 */
public class SMSObserver extends ContentObserver {

	private Activity activity;
	private Handler handler;

	public SMSObserver(Activity activity, Handler handler) {
		super(handler);
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		Cursor cursor = null;
		try {
			cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
					new String[] { "body" }, null, null, "date desc");
			if (cursor != null && cursor.moveToFirst()) {
				Matcher m = Pattern.compile("\\d{4,6}").matcher(cursor.getString(0));
				if (m.find()) {
					handler.obtainMessage(RegisterActivity.MSG_RECEIVED_CODE, m.group()).sendToTarget();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
