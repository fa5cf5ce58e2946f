package net.brasarex.sortlistview;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 手机通讯录（按姓名排序）：点一位联系人，发短信邀请他。
 */
public class SortActivity extends Activity implements AdapterView.OnItemClickListener {

	protected final List<String[]> contacts = new ArrayList<String[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView listView = new ListView(this);
		setContentView(listView);
		loadContacts();
		List<String> rows = new ArrayList<String>();
		for (String[] c : contacts) {
			rows.add(c[0] + "  " + c[1]);
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		listView.setOnItemClickListener(this);
	}

	private void loadContacts() {
		Cursor cursor = null;
		try {
			cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
					new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
							ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
			while (cursor != null && cursor.moveToNext()) {
				String num = cursor.getString(1);
				contacts.add(new String[] { cursor.getString(0), num == null ? "" : num.replace(" ", "") });
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		final Collator collator = Collator.getInstance(Locale.CHINA);
		Collections.sort(contacts, new Comparator<String[]>() {
			@Override
			public int compare(String[] a, String[] b) {
				return collator.compare(a[0] == null ? "" : a[0], b[0] == null ? "" : b[0]);
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contacts.get(position)[1]));
		intent.putExtra("sms_body", "我在用红人点点，让赚钱更简单，快来一起吧！");
		startActivity(intent);
	}
}
