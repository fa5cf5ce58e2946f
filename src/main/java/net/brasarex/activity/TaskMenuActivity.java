/*
 * Shows a paged list of the user's RedSkinTask items, filtered by a numeric state: 0 for all, 1–6
 * for the pending sub-filters and 7–10 for the ended sub-filters. getData starts a TaskListTask
 * that reports back through handler. A message with what 1 carries a page of tasks, which is
 * appended to listAll and the adapter. A message with what 2 shows the empty view on a first page,
 * or stops paging on a later one. The tabs and the two popup menus change state and reload from
 * page 1, and onLoadMore requests the page counter's current value. Item taps pick a detail
 * activity from the task's choose, categoryid, renwenType and taskType fields.
 */
package net.brasarex.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.brasarex.R;
import net.brasarex.adapter.AdvertListOrderAdapter;
import net.brasarex.adapter.FragmentTaskMineAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.task.TaskListTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.ToastUtil;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * The activity itself handles button clicks, list item clicks, and the XListView refresh and
 * load-more callbacks.
 */
public class TaskMenuActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener, IXListViewRefreshListener, IXListViewLoadMore{

	private XListView listView;
	
	/**
	 * Holds every row loaded since the last page-1 load, in display order; onItemClick indexes
	 * into it, so it must stay in step with the adapter's rows.
	 */
	private List<RedSkinTask> listAll;//作为是唯一的list 下面的list来装载不同的
	/**
	 * Holds only the most recent page; the handler replaces it with each message's list.
	 */
	private List<RedSkinTask> list;//网络q请求的数据
	
	private FragmentTaskMineAdapter adapter;
	/**
	 * Sent to the server as the filter; onCreate takes it from the intent, and the tab and popup
	 * handlers overwrite it.
	 */
	private int state = 0;
	/**
	 * The next page to request. For example, getData asks for page 1, the handler then sets page
	 * to 2, and onLoadMore sends "2".
	 */
	private int page = 1;
	private int choose = 0;
	
	
	
	private RadioButton rbAll,rb_dcl,rb_yjs;

	private LinearLayout noData;
	private CircularProgressBar progressBar;
	
	/**
	 * Set true just before the first load in initView, so the onResume that follows onCreate does
	 * not start a second request. The handler clears it on what 1 or 2, so every later onResume
	 * reloads page 1.
	 */
	private AtomicBoolean isLoaded = new AtomicBoolean(false);
	
	int dcl_mask=1;//待处理列表，mask 加上 position 即为状态值（1-6）
	int yjs_mask=7;//已结束列表，mask 加上 position 即为状态值（7-10）
	
	@SuppressLint("HandlerLeak")
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			// Runs for every message, so the pull indicators are stopped whatever the result.
			onlod();
			switch (msg.what) {
			case 1:
				isLoaded.set(false);
				progressBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				noData.setVisibility(View.GONE);


				// A page-1 result replaces the old data: both lists are cleared and the adapter is
				// dropped, so a new adapter is built below.
				if(page==1 && adapter!=null){
					list.clear();
					listAll.clear();
					adapter = null;
				}
				list = (List<RedSkinTask>)msg.obj;
				listAll.addAll(list);

				page++;
				// Treats a short page as the last one. For example, 7 rows disables pull-to-load,
				// while 10 rows keeps it enabled for the next page.
				if(list.size() < 10){
					listView.disablePullLoad();
				}else{
					listView.setPullLoadEnable(TaskMenuActivity.this);
				}
				// The first page creates the adapter over list; later pages go through addList.
				if(adapter==null){
					adapter = new FragmentTaskMineAdapter(TaskMenuActivity.this, list);
					listView.setAdapter(adapter);
				}else{
					adapter.addList(list);
				}
				
				rbAll.setEnabled(true);
				break;
			case 2:
				isLoaded.set(false);
				// page is only advanced in case 1, so page 1 here means the first request of a
				// load returned nothing for this filter.
				if(page==1){
					if(adapter != null){
						list.clear();
						adapter.notifyDataSetChanged();
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				}else{
					// On a later page, a previous page of exactly 10 rows had left pull-to-load
					// enabled, so it is turned off here with a "no more data" toast.
					if(list.size() == 10){
						listView.disablePullLoad();
						ToastUtil.show(TaskMenuActivity.this, "没有更多数据");
					}
					progressBar.setVisibility(View.GONE);
					noData.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
				}
				break;
				
			default:
				break;
			}
		};
	};
	private ImageView im_all, im_dcl,  im_yjs;
	
	
	/**
	 * Highlights one tab by giving it the top_bar1 color and showing its indicator image. State
	 * values outside 0–10 leave every view unchanged.
	 */
	private void setRadioBtnTextColor(int state){
		//0 全部；1-6 待处理；7-10 已结束
		switch (state) {
		
		case 0:
			rbAll.setTextColor(getResources().getColor(R.color.top_bar1));
			rb_dcl.setTextColor(getResources().getColor(R.color.black));
			rb_yjs.setTextColor(getResources().getColor(R.color.black));
			
			im_all.setVisibility(View.VISIBLE);
			im_dcl.setVisibility(View.GONE);
			im_yjs.setVisibility(View.GONE);
			break;
			
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			rbAll.setTextColor(getResources().getColor(R.color.black));
			rb_dcl.setTextColor(getResources().getColor(R.color.top_bar1));
			rb_yjs.setTextColor(getResources().getColor(R.color.black));
			
			im_all.setVisibility(View.GONE);
			im_dcl.setVisibility(View.VISIBLE);
			im_yjs.setVisibility(View.GONE);
			
			break;
			
		case 7:
		case 8:
		case 9:
		case 10:	
			rbAll.setTextColor(getResources().getColor(R.color.black));
			rb_dcl.setTextColor(getResources().getColor(R.color.black));
			rb_yjs.setTextColor(getResources().getColor(R.color.top_bar1));
			
			im_all.setVisibility(View.GONE);
			im_dcl.setVisibility(View.GONE);
			im_yjs.setVisibility(View.VISIBLE);
			
			break;

		default:
			
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_task_menu);
		
		// Defaults to 1 when the extra is missing, which selects the pending tab.
		state=getIntent().getIntExtra("state", 1);
		
		initView();
		// Must follow initView, because the buttons and images are looked up there.
		setRadioBtnTextColor(state);
		
	}
	
	@SuppressLint("ResourceAsColor")
	private void initView(){
		
		im_all=(ImageView)findViewById(R.id.im_all);
		im_dcl=(ImageView)findViewById(R.id.im_dcl);
		im_yjs=(ImageView)findViewById(R.id.im_yjs);
		findViewById(R.id.btn_back).setOnClickListener(this);
		listAll= new ArrayList<RedSkinTask>();
		rbAll = (RadioButton) this.findViewById(R.id.rb_all);
		rb_dcl = (RadioButton) this.findViewById(R.id.rb_dcl);
		rb_yjs = (RadioButton) this.findViewById(R.id.rb_yjs);
		
		listView = (XListView)findViewById(R.id.xlv_my_task);
		progressBar = (CircularProgressBar) findViewById(R.id.progress);
		noData = (LinearLayout)findViewById(R.id.no_data);
		
		listView.setOnItemClickListener(this);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		// The refresh listener is registered and then disabled, so only pull-to-load-more is
		// active.
		listView.disablePullRefreash();
		
		rbAll.setOnClickListener(this);
		rb_dcl.setOnClickListener(this);
		rb_yjs.setOnClickListener(this);
		
		// Both popups are built before any tab can be tapped, because onClick shows them directly.
		initDcl();
		initYjs();
		
		if(!isLoaded.get()){
			isLoaded.set(true);
			getData();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any child activity that returns RESULT_OK triggers a reload from page 1.
		if(resultCode == RESULT_OK){
			getData();
		}
	}

	
	/**
	 * Always restarts at page 1 with the current state and shows the spinner until the handler
	 * answers. Exceptions thrown while creating or starting the task are printed and not rethrown.
	 */
	private void getData(){
		progressBar.setVisibility(View.VISIBLE);
		listView.setVisibility(View.GONE);
		noData.setVisibility(View.GONE);
		page = 1;

		try {
			new TaskListTask(this,"1",""+state,1,handler)
					.execute("http://android.tasks.example/redSkinTaskAction/getRedSkinList.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private AdvertListOrderAdapter dcl_adapter,yjs_adapter;
	private List<String> dcl_list,yjs_list;
	private ListPopupWindowOrder pop_dcl, pop_yjs;
	 
	/**
	 * The six entries at positions 0–5 map through dcl_mask to states 1–6.
	 */
	private void initDcl(){
		dcl_list=new ArrayList<String>();
		dcl_list.add("全部");
		dcl_list.add("未认领");
		dcl_list.add("已认领");
		dcl_list.add("进行中");
		dcl_list.add("待审核");
		dcl_list.add("申诉中");
		
		dcl_adapter=new AdvertListOrderAdapter(TaskMenuActivity.this, dcl_list);
		pop_dcl=new ListPopupWindowOrder(this);
		pop_dcl.setAdapter(dcl_adapter);
		pop_dcl.setOnPopupItemClickListener(new DclPopupItemClickListener());
	}
	
	/**
	 * The four entries at positions 0–3 map through yjs_mask to states 7–10.
	 */
	private void initYjs(){
		yjs_list=new ArrayList<String>();
		yjs_list.add("全部");
		yjs_list.add("未通过");
		yjs_list.add("已完成");
		yjs_list.add("未提交");
		
		yjs_adapter=new AdvertListOrderAdapter(TaskMenuActivity.this, yjs_list);
		pop_yjs=new ListPopupWindowOrder(this);
		pop_yjs.setAdapter(yjs_adapter);
		pop_yjs.setOnPopupItemClickListener(new YjsPopupItemClickListener());
	}
	
	/**
	 * For example, tapping position 2 sets state to 7 + 2 = 9, reloads, and moves the highlight to
	 * the ended tab.
	 */
	class YjsPopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener{

		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			//设置相对应的状态
			state=yjs_mask+position;
			page=1;
			progressBar.setVisibility(View.VISIBLE);
			getData();
			noData.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			setRadioBtnTextColor(state);
			
			// Paints the tapped row pop_gray and clears the background of every other row.
			for (int i = 0; i < parent.getCount(); i++) {
				View v = parent.getChildAt(i);
				if (position == i) {
					v.setBackgroundColor(getResources().getColor(R.color.pop_gray));
				} else {
					v.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		}
	}
	
	/**
	 * For example, position 0 gives state 1 and position 5 gives state 6.
	 */
	class DclPopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener{

		@Override
		public void onPopupItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
			//设置相对应的状态
			state=dcl_mask+position;
			page=1;
			progressBar.setVisibility(View.VISIBLE);
			getData();
			noData.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			setRadioBtnTextColor(state);
			
			for (int i = 0; i < parent.getCount(); i++) {
				View v = parent.getChildAt(i);
				if (position == i) {
					v.setBackgroundColor(getResources().getColor(R.color.pop_gray));
				} else {
					v.setBackgroundColor(Color.TRANSPARENT);
				}
			}
		}
	}


	
	@Override
	protected void onResume() {
		super.onResume();
		if(!isLoaded.get()){
			isLoaded.set(true);
			getData();
		}
	}
	
	
	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		this.finish();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Every lookup subtracts one, so list position 0 is treated as a non-task row before the
		// data. Categories not matched below start no activity.
		int categoryid = listAll.get(position - 1).getCategoryid();
		
		// 新手任务
		if(listAll.get(position - 1).getChoose() == 3) {
			Intent intent = new Intent(this, NewHandsTaskActivity.class);
			intent.putExtra("info", listAll.get(position - 1));
			startActivity(intent);
			return;
		}
		// Within these categories, renwenType 2 is checked first, then taskType 15, and any other
		// task falls through to TaskDetailActivity.
		if(categoryid == 68 || categoryid == 69 || categoryid == 88){// 长文
			LogUtil.d("getRenwenType : " + listAll.get(position - 1).getRenwenType());
			//renwenType 为 2 时进入 SilverTaskActivity
			if (listAll.get(position - 1).getRenwenType() == 2) {
				Intent intentTo = new Intent(this, SilverTaskActivity.class);
				intentTo.putExtra("id", "" + listAll.get(position - 1).getId());
				intentTo.putExtra("type", 1);
				startActivity(intentTo);
				return;
			}

			//15为热文
			if (listAll.get(position - 1).getTaskType() == 15) {
				Intent intentTo = new Intent(this, ActivityHotTextDetail.class);
				int categoryId = listAll.get(position - 1).getCategoryid();
				int choose = listAll.get(position - 1).getChoose();
				intentTo.putExtra("key.intent.categoryid", categoryId);
				intentTo.putExtra("key.intent.choose", choose);
				intentTo.putExtra("key.intent.id", listAll.get(position - 1).getId());
				intentTo.putExtra("key.intent.state", listAll.get(position - 1).getState());
				startActivity(intentTo);
				return;
			}
			LogUtils.logd("TaskDetailActivity");
			Intent intentTo = new Intent(this, TaskDetailActivity.class);
			intentTo.putExtra("id", listAll.get(position - 1).getId());
			intentTo.putExtra("categoryid", listAll.get(position - 1).getCategoryid());
			intentTo.putExtra("key.intent.from.type", 2);
			intentTo.putExtra("choose", listAll.get(position - 1).getChoose());
			intentTo.putExtra("State", listAll.get(position - 1).getState());
			startActivity(intentTo);
			return;
		}

		// 我的红包任务---扫图
		if (categoryid == 91) {
			Intent intentTo = new Intent(this, ActivitySaotuDetail.class);
			intentTo.putExtra("key.intent.from.type", 2);
			intentTo.putExtra("key.intent.id", listAll.get(position - 1).getId());
			startActivity(intentTo);
			return;
		}

		// 我的红包任务--随拍赚
		if(categoryid == 92){
			Intent intentTo = new Intent(this, TaskDetailActivity.class);
			intentTo.putExtra("id", listAll.get(position - 1).getId());
			intentTo.putExtra("categoryid", listAll.get(position - 1).getCategoryid());
			intentTo.putExtra("key.intent.from.type", 2);
			intentTo.putExtra("choose", listAll.get(position - 1).getChoose());
			intentTo.putExtra("State", listAll.get(position - 1).getState());
			startActivity(intentTo);
			return;
		}

		//我的微信--软文
		if(categoryid == 67){// 软文
			LogUtils.logd("publicDetailActivity");
			Intent intentTo = new Intent(this, publicDetailActivity.class);
			intentTo.putExtra("id", listAll.get(position - 1).getId());
			intentTo.putExtra("categoryid", listAll.get(position - 1).getCategoryid());
			intentTo.putExtra("choose", 1);
			intentTo.putExtra("State", listAll.get(position - 1).getState());
			startActivity(intentTo);
			return;
		}

		//我的微信--新闻
		if(categoryid == 70){// 新闻
			LogUtils.logd("NewsDetailActivity");
			Intent intentTo = new Intent(this, NewsDetailActivity.class);
			intentTo.putExtra("id", listAll.get(position - 1).getId());
			intentTo.putExtra("categoryid", listAll.get(position - 1).getCategoryid());
			intentTo.putExtra("choose", 1);
			intentTo.putExtra("State", listAll.get(position - 1).getState());
			startActivity(intentTo);
			return;
		}


		//我的线上活动 ，直播
		if(categoryid == 98){
			Intent intentTo = new Intent(this, ActivityLiveTaskDetail.class);
			intentTo.putExtra("id", listAll.get(position - 1).getId());
			intentTo.putExtra("categoryid", listAll.get(position - 1).getCategoryid());
			intentTo.putExtra("choose", 1);
			intentTo.putExtra("State", listAll.get(position - 1).getState());
			startActivity(intentTo);
			return;
		}


		//我的红包任务--托管随拍赚
        if (categoryid == 89){
            Intent intentTo = new Intent(this, TaskDetailActivity.class);
            intentTo.putExtra("key.intent.from.type", 2);
            intentTo.putExtra("taskId", listAll.get(position - 1).getId());
            intentTo.putExtra("id", listAll.get(position - 1).getId());
            intentTo.putExtra("fromType", 2);
            intentTo.putExtra("categoryid",listAll.get(position - 1).getCategoryid());
            startActivity(intentTo);
            return;
        }

		// 我的红包任务---拼团
		if(categoryid == 90){
			Intent intentTo = new Intent(this, ActivityYxsPt.class);
			intentTo.putExtra("key.intent.from.type", 2);
			intentTo.putExtra("taskId", listAll.get(position - 1).getId());
			intentTo.putExtra("id", listAll.get(position - 1).getId());
			intentTo.putExtra("fromType", 2);
			intentTo.putExtra("categoryid",listAll.get(position - 1).getCategoryid());
			startActivity(intentTo);
			return;
		}

		// 我的红包任务--发现--技得神
		if(categoryid == 95){
			Intent intentTo = new Intent(this, ActivityYxsJds.class);
			RedSkinTask redSkinTask = listAll.get(position - 1);
			LogUtils.logd("redSkinTask:"+redSkinTask.toString());
			intentTo.putExtra("intent.from.type", "2");
			intentTo.putExtra("intent.task.id", listAll.get(position - 1).getId()+"");
			intentTo.putExtra("intent.key.task.type", listAll.get(position - 1).getTaskType());
			startActivity(intentTo);
			return;
		}

		//我的红包任务--发现--惊红
		if (categoryid == 97){
			Intent intentTo = new Intent(this, ActivityJh.class);
			RedSkinTask redSkinTask = listAll.get(position - 1);
			intentTo.putExtra("intent.task.id", redSkinTask.getId()+"");
			startActivity(intentTo);
			return;
		}
	}
	
	/**
	 * Left empty because pull-down refresh is disabled in initView.
	 */
	@Override
	public void onRefresh() {
	}
	@Override
	public void onLoadMore() {
		try {
			new TaskListTask(this,""+page,""+state,1,handler)
					.execute("http://android.tasks.example/redSkinTaskAction/getRedSkinList.do");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Posts to the same handler so both pull indicators stop 500 ms after each response.
	 */
	private void onlod(){
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				listView.stopLoadMore();
				listView.stopRefresh();
			}
		}, 500);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			setResult(RESULT_OK);
			this.finish();
			break;
		case R.id.rb_all:
			state = 0;
			setRadioBtnTextColor(state);
			getData();
			
			break;
			
		case R.id.rb_dcl:
			setRadioBtnTextColor(state);
			pop_dcl.showAsDropDown(rb_dcl);
			
			break;
		case R.id.rb_yjs:
			setRadioBtnTextColor(state);
			pop_yjs.showAsDropDown(rb_yjs);
			
			break;

		

		default:
			break;
		}
		
		
	}
}
