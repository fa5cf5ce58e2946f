package net.brasarex.html.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;

import net.brasarex.html.bean.resp.RespContacts;

/**
 * H5 页面用到的手机功能：应用是否安装、QQ 浏览器、微信朋友圈分享、读取通讯录。
 */
public class Utils {

	public interface GetContactsFinish {
		void onFinish(RespContacts contacts);
	}

	public static boolean isAvilible(Context context, String packageName) {
		return net.brasarex.framwork.util.Utils.isAvilible(context, packageName);
	}

	public static boolean haveQQandBrowser(Context context) {
		return net.brasarex.framwork.util.Utils.haveQQandBrowser(context);
	}

	/** 去下载 QQ 浏览器 */
	public static void downloadQQB(Context context) {
		net.brasarex.framwork.util.Utils.downloadQQBrowser(context);
	}

	public static void startWechatIntent(Context context) {
		net.brasarex.framwork.util.Utils.startWechatIntent(context);
	}

	/** 带文字和图片打开微信朋友圈发表页 */
	public static void shareWxToTimeLine(String text, ArrayList<Uri> uris, Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
		intent.setType("image/*");
		intent.putExtra("Kdescription", text);
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** 在子线程读通讯录，读完回调 */
	public static void getPhoneContacts(final Context context, final GetContactsFinish finish) {
		new Thread() {
			@Override
			public void run() {
				RespContacts contacts = new RespContacts();
				Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
								ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
				if (c != null) {
					while (c.moveToNext()) {
						RespContacts.Contact contact = new RespContacts.Contact();
						contact.name = c.getString(0);
						contact.phone = c.getString(1);
						contacts.contacts.add(contact);
					}
					c.close();
				}
				finish.onFinish(contacts);
			}
		}.start();
	}
}
