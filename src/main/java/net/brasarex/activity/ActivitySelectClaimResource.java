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
import net.brasarex.entity.SourceInformation;
import net.brasarex.task.RedBigTask;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 ActivitySelectClaimResource.class 打开它），按调用处补写：
 * TaskDetailActivity 认领任务时（findSourceNum 答 "1"）以请求码 9 打开，带任务的 "categoryid"；列出自己这一类的账号
 * （RedBigTask，resourceAction/getResourceList），点一个即以 "sourceId"（int）和 "sourceName" 返回，详情页用它认领。
 */
public class ActivitySelectClaimResource extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private View noData;
	private List<SourceInformation> data = new ArrayList<SourceInformation>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_claim_resource);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		noData = findViewById(R.id.no_data);
		listView = (ListView) findViewById(R.id.lv);
		listView.setOnItemClickListener(this);
		String accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		new RedBigTask(this, accountId, "1", handler, getIntent().getStringExtra("categoryid"), "", "").execute();
	}

	/** 1 自己这一类的账号，2 没有 */
	private Handler handler = new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == 1) {
				data = (List<SourceInformation>) msg.obj;
				List<String> names = new ArrayList<String>();
				for (SourceInformation s : data) {
					names.add(s.getUname());
				}
				listView.setAdapter(new ArrayAdapter<String>(ActivitySelectClaimResource.this,
						android.R.layout.simple_list_item_1, names));
			}
			noData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
			return false;
		}
	});

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("sourceId", data.get(position).getId());
		intent.putExtra("sourceName", data.get(position).getUname());
		setResult(RESULT_OK, intent);
		finish();
	}
}
