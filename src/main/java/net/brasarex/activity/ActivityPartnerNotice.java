/*
 * Shows a paged list of NotificationInfo entries fetched by notificationListByAgentTask, and opens
 * notificationByIdActivity for the tapped entry. Each onResume reloads from page 1, so the list is
 * refreshed whenever the screen returns to the front. Pull-to-refresh is disabled and onRefresh
 * does nothing, which leaves load-more as the only request the user can trigger. The handler
 * receives what==1 with a page of items or what==2 when none came back; it advances page after
 * each page and toggles load-more.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.notificationListByAgentAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.NotificationInfo;
import net.brasarex.task.notificationListByAgentTask;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class ActivityPartnerNotice extends BaseActivity implements View.OnClickListener, IXListViewRefreshListener,IXListViewLoadMore,AdapterView.OnItemClickListener{
	private int page = 1;
	/**
	 * listAll gathers every loaded page, while list is the latest page and is the list a new
	 * adapter is created with.
	 */
	private List<NotificationInfo> listAll;
	private List<NotificationInfo> list;
	/**
	 * Assigned in onCreate and cleared in onDestroy.
	 */
	public static ActivityPartnerNotice instance;
	private notificationListByAgentAdapter adapter;
	private XListView listView;
	private CircularProgressBar progressBar;
	private LinearLayout noData;
	private ImageView back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partner_notice);
		listAll = new ArrayList<NotificationInfo>();
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		noData = (LinearLayout) findViewById(R.id.no_data);
		listView = (XListView) findViewById(R.id.task_list);
		back = (ImageView) findViewById(R.id.btn_back);
		back.setOnClickListener(this);
		// Both pull listeners are registered first, and pull-refresh is then disabled, leaving
		// only load-more active.
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.disablePullRefreash();
		listView.setOnItemClickListener(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		instance = this;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		try {
			// Loading here rather than in onCreate means it runs on first display and again each
			// time the activity resumes, for example after returning from a notification detail
			// screen.
			getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void getData() throws Exception{
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		page = 1;
		// Passes a literal 1, matching the page reset just above.
		new notificationListByAgentTask(this, 1, handler).execute();
	}

	@Override
	public void onDestroy() {
		// Cleared only if it still refers to this activity, so a newer instance set by a later
		// onCreate is not wiped when an older one is destroyed.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		try {
			// page holds the next page number, which the handler increments after each loaded
			// page.
			new notificationListByAgentTask(this, page, handler).execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            onlod();
            switch (msg.what) {
            case 1:
                progressBar.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                // A first-page reply with an adapter present is a reload after onResume. Both
                // lists are cleared and the adapter dropped, so the new page replaces the old rows
                // instead of being appended to them.
                if (page == 1 && adapter!=null) {
                     list.clear();
                     listAll.clear();
                     adapter = null;
                }
                list = (List<NotificationInfo>)msg.obj;
                listAll.addAll(list);
                page ++;
                // Fewer than 10 items ends paging. For example, 4 items disable load-more, while
                // 10 keep it enabled.
                if (list.size() < 10) {
                    listView.disablePullLoad();
                }else{
                    listView.setPullLoadEnable(ActivityPartnerNotice.this);
                }
                if (adapter == null) {
                    adapter = new notificationListByAgentAdapter(ActivityPartnerNotice.this, list);
                    listView.setAdapter(adapter);
                }else{
                    adapter.addList(list);
                }
                break;
            case 2:
                // On page 1 there is nothing to show, so any old rows are cleared and the no-data
                // view appears. On a later page the loaded rows stay, and load-more is turned off
                // when the previous page was full.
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
                    }
                    progressBar.setVisibility(View.GONE);
                    noData.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
            }
        }
    };
    
    private void onlod() {
        // Delays stopping both indicators by 500 ms, posted to the same handler that delivers the
        // results.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.stopLoadMore();
                listView.stopRefresh();
            }
        }, 500);
    }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads the item from the parent AdapterView at the clicked position and passes only its
		// int id to the detail screen under the "notificationId" extra.
		NotificationInfo currentNotification = (NotificationInfo) parent.getItemAtPosition(position);
		int notification = currentNotification.getId();
		Intent intent = new Intent(this,notificationByIdActivity.class);
		intent.putExtra("notificationId", notification);
		startActivity(intent);
	}

}
