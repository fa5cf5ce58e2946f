package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.entity.NewsAccountType;
import net.brasarex.task.NewSTYPETask;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 旧版页面：新闻门户频道列表（AddNewYorkActivity 以 NewList.class 打开它，requestCode 8）。
 * 选中一项后以 resultCode 8 返回 "provice"（频道名）和 "proviceId"（频道 id），与 FenList 相同。
 */
public class NewList extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public static final int RESULT_CL = 8;
	private ListView cityLv;
	private List<NewsAccountType> data;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 7：频道列表（NewSTYPETask）
			if (msg.what == 7) {
				data = (List<NewsAccountType>) msg.obj;
				List<String> titles = new ArrayList<String>();
				for (NewsAccountType t : data) {
					titles.add(t.getTitle());
				}
				cityLv.setAdapter(new ArrayAdapter<String>(NewList.this, android.R.layout.simple_list_item_1, titles));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fen_list);
		cityLv = (ListView) findViewById(R.id.lv_city);
		findViewById(R.id.tv_return).setOnClickListener(this);
		cityLv.setOnItemClickListener(this);
		String accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		new NewSTYPETask(this, accountId, handler).execute();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent i = new Intent();
		i.putExtra("provice", data.get(position).getTitle());
		i.putExtra("proviceId", data.get(position).getId());
		setResult(RESULT_CL, i);
		finish();
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
