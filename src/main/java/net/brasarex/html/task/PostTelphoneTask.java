package net.brasarex.html.task;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.config.Config;
import net.brasarex.html.bean.resp.RespContacts;
import net.brasarex.task.BaseTask;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 上传手机通讯录（accountSafety/saveTelphone.do：accountId、type、telphones 为 [{name, phone}]）
 */
public class PostTelphoneTask extends AsyncTask<Void, Void, Boolean> {

	public interface PostTelphoneTaskListener {
		void onSucess();

		void onError();
	}

	private Context context;
	private String type;
	private PostTelphoneTaskListener listener;

	public PostTelphoneTask(Context context, String type, PostTelphoneTaskListener listener) {
		this.context = context;
		this.type = type;
		this.listener = listener;
	}

	/** 通讯录里的号码 */
	public static List<RespContacts.Contact> getPhoneContacts(Context context) {
		List<RespContacts.Contact> list = new ArrayList<RespContacts.Contact>();
		Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
		if (c != null) {
			while (c.moveToNext()) {
				RespContacts.Contact contact = new RespContacts.Contact();
				contact.name = c.getString(0);
				contact.phone = c.getString(1);
				list.add(contact);
			}
			c.close();
		}
		return list;
	}

	public static int getPhoneContactsSize(Context context) {
		return getPhoneContacts(context).size();
	}

	@Override
	protected Boolean doInBackground(Void... voids) {
		try {
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("accountId", SharedPreferencesDB.getInstance(context).getString("accountId", ""));
			params.put("type", type == null ? "" : type);
			params.put("telphones", new Gson().toJson(getPhoneContacts(context)));
			String text = BaseTask.post(BaseTask.serverUrl(Config.URL_SACE_TELPHONE), params);
			return new JsonParser().parse(text).getAsJsonObject().get("success").getAsBoolean();
		} catch (Exception e) {
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		if (ok) {
			listener.onSucess();
		} else {
			listener.onError();
		}
	}
}
