package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.SaotuRedListAdapter;
import net.brasarex.entity.OrderSource;
import net.brasarex.task.SaotuRedListTask;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.XListView;

/**
 * 旧版页面，本版本中只留下了入口（其它页面以 ActivitySaotuRedList.class 打开它），按调用处补写：
 * ActivitySaotuDetail 的“看看谁抢了红包”：带 "accountId" 和 "orderId"，分页列出领到这个扫图任务红包的人和金额
 * （SaotuRedListTask，superimageAction/showHongbaoDetail）。
 */
public class ActivitySaotuRedList extends BaseActivity implements IXListViewLoadMore {

	private XListView listView;
	private View noData;
	private List<OrderSource> data = new ArrayList<OrderSource>();
	private SaotuRedListAdapter adapter;
	private String accountId, orderId;
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saotu_red_list);
		accountId = getIntent().getStringExtra("accountId");
		orderId = getIntent().getStringExtra("orderId");
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		noData = findViewById(R.id.no_data);
		listView = (XListView) findViewById(R.id.lv);
		adapter = new SaotuRedListAdapter(data, this);
		listView.setAdapter(adapter);
		listView.disablePullRefreash();
		listView.setPullLoadEnable(this);
		new SaotuRedListTask(this, accountId, orderId, "" + page, handler).execute();
	}

	@Override
	public void onLoadMore() {
		new SaotuRedListTask(this, accountId, orderId, "" + (page + 1), handler).execute();
	}

	/** 1 一页记录（不足 10 条即最后一页），2 没有（更多）记录 */
	private Handler handler = new Handler(new Handler.Callback() {
		@SuppressWarnings("unchecked")
		@Override
		public boolean handleMessage(Message msg) {
			listView.stopLoadMore();
			switch (msg.what) {
			case 1:
				List<OrderSource> rows = (List<OrderSource>) msg.obj;
				if (!data.isEmpty()) {
					page++;
				}
				data.addAll(rows);
				adapter.notifyDataSetChanged();
				if (rows.size() < 10) {
					listView.disablePullLoad();
				}
				break;
			case 2:
				listView.disablePullLoad();
				break;
			}
			noData.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
			return false;
		}
	});
}
