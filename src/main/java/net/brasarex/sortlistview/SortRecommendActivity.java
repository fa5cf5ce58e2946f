package net.brasarex.sortlistview;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 从通讯录选推荐人：返回所选联系人的 name、num。
 */
public class SortRecommendActivity extends SortActivity {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("name", contacts.get(position)[0]);
		intent.putExtra("num", contacts.get(position)[1]);
		setResult(RESULT_OK, intent);
		finish();
	}
}
