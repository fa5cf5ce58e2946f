/*
 * Lists the current account's feedback entries page by page in a pull-to-refresh XListView, and
 * lets the user open TicklActivity to submit new feedback. getData resets page to 1 and starts an
 * OpinionListTask, while onLoadMore starts one for the current page. The handler receives the
 * replies: what==1 carries a page of Suggest items, what==2 means nothing came back, and what==3
 * closes the screen. page is shared between the request methods and the handler, which advances it
 * after each loaded page. Returning from TicklActivity reloads from the first page.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.OpinionAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.Suggest;
import net.brasarex.task.OpinionListTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class ActivityOpinion extends BaseActivity implements View.OnClickListener,IXListViewRefreshListener,IXListViewLoadMore{
	public ImageView iv_back;
	public Button btn_opinion;
	private XListView listView;
	private CircularProgressBar progressBar;
	private LinearLayout noData;
	private int page = 1;
	private OpinionAdapter adapter;
	private List<Suggest> list;
	private String accountId;
	private List<Suggest> listAll = new ArrayList<Suggest>();
	public TextView tv_tv3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion);
		// Read once from shared preferences, defaulting to an empty string when nothing is stored,
		// and passed unchanged to every request.
		accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
		initview();
		getData();
		UiUtil.setServicePhone(tv_tv3, "客服热线：", "");
	}
	
	private void initview() {
		tv_tv3=(TextView)findViewById(R.id.tv_tv3);
		listView = (XListView) findViewById(R.id.list_task_mine);
		progressBar = (CircularProgressBar)findViewById(R.id.progress);
		noData = (LinearLayout) findViewById(R.id.no_data);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		btn_opinion=(Button) findViewById(R.id.btn_opinion);
		
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.NotRefreshAtBegin();
		
		iv_back.setOnClickListener(this);
		btn_opinion.setOnClickListener(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	public void getData(){
		// Reset before the request so the handler treats the reply as a fresh first page. The
		// spinner stays visible and the list hidden until a reply arrives.
		page = 1;
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		try {
			new OpinionListTask(this, accountId, page, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onRefresh() {
		try {
			getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onLoadMore() {
		try {
			// No reset here: page already holds the next page number, because the handler
			// increments it after each loaded page. For example, after pages 1 and 2 have loaded
			// it is 3.
			new OpinionListTask(this, accountId, page, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops both the load-more and refresh indicators after a 500 ms delay, posted to the same
	 * handler that delivers the results.
	 */
	private void onlod() {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				listView.stopLoadMore();
				listView.stopRefresh();
			}
		}, 500);
	}
	
	Handler handler = new Handler(){

		@Override
		@SuppressLint("NewApi")
		public void handleMessage(Message msg) {
			// Called for every message, so the pull indicators stop whatever the outcome.
			onlod();
			switch (msg.what) {
			case 1:
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);
				// A what==1 reply while page is 1 and an adapter exists is a reload. The old page
				// list is cleared and the adapter dropped, so a new adapter replaces the shown
				// rows instead of having the page appended to them.
				if (page == 1 && adapter!=null) {
					 list.clear();
					 adapter = null;
				}
				list = (List<Suggest>)msg.obj;
				listAll.addAll(list);
				page ++;
				// Fewer than 10 items marks the last page and turns load-more off; a full page of
				// 10 keeps it on.
				if (list.size() < 10) {
					listView.disablePullLoad();
				}else{
					listView.setPullLoadEnable(ActivityOpinion.this);
				}
				if (adapter == null) {
					adapter = new OpinionAdapter(ActivityOpinion.this, list);
					listView.setAdapter(adapter);
				}else{
					adapter.addList(list);
				}
				break;
			case 2:
				// On the first page any shown rows are emptied and the no-data view appears. On a
				// later page the list stays visible, and if the previous page was full (10 items),
				// load-more is turned off with a no-more-data toast.
				if (page == 1) {
					if (adapter!=null) {
						list.clear();
						adapter.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				}else{
					if (list.size() == 10) {
						listView.disablePullLoad();
						ToastUtil.show(getApplicationContext(), "没有更多数据");
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				break;
			case 3:
				finish();
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onClick(View v){
		try {
			switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.btn_opinion:
				Intent intent = new Intent(this,TicklActivity.class);
				// Request code 1001 is the value onActivityResult checks to trigger a reload.
				startActivityForResult(intent, 1001);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {	
            super.onActivityResult(requestCode, resultCode, data);
            // Any result for 1001, whatever its resultCode, reloads the list from page 1, so a
            // newly submitted entry shows up.
            if(requestCode == 1001)
            {
            	getData();
            }
	}
	
}
