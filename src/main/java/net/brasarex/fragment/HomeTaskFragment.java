/*
 * Shows a paged list of home tasks with pull-to-refresh and load-more, fetched through
 * HomePresenter ten items per request. onCreateView, swipe refresh, load-more and a broadcast all
 * funnel into getTaskList, which fills the shared request object and, on the callback, either
 * replaces the list (page 1) or appends to it. The public page field tracks the last page
 * requested and is rolled back when a later page fails. Tapping an item's row opens a detail
 * screen chosen by the task's order type and, for order type 1, its resource type.
 */
package net.brasarex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.hometask.HomeRewenActivity;
import net.brasarex.activity.hometask.HomeShareBuyActivity;
import net.brasarex.activity.task.MyTaskDetailLiveActivity;
import net.brasarex.activity.task.MyTaskDetailNewsMediasActivity;
import net.brasarex.activity.task.NewTaskDetailRenciActivity;
import net.brasarex.activity.task.NewTaskDetailWxgzhActivity;
import net.brasarex.activity.task.NewTaskDetailZhidingActivity;
import net.brasarex.bean.HomeTaskInfo;
import net.brasarex.bean.ResHomeTaskInfo;
import net.brasarex.fragment.adapter.HomeTaskAdapter;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;
import net.brasarex.utils.UserInfoSaver;

public class HomeTaskFragment extends MyFragment {
    /**
     * Broadcasts with this action, sent to the receiver below, force a reload from the first page.
     */
    public static final String ACTION_GET_ADDRESS_REFRESH="netbingjun.getdata.byaddress";
    @BindView(R.id.rlv)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRl)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Shared by refresh, load-more and the receiver; getTaskList gets a copy as its argument, so
     * callbacks judge results by the page they asked for.
     */
    public int page = 1;

    private View convertView;
    private Context context;
    private HomePresenter presenter;
    private HomeTaskAdapter taskAdapter;
    private Long disId;
    /**
     * One request object is reused for every call; getTaskList overwrites location, coordinates,
     * page and sort each time before sending.
     */
    ResHomeTaskInfo resHTask = new ResHomeTaskInfo();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context=getActivity();
        // The inflated view is cached, so binding and receiver registration happen once, while the
        // presenter, adapter, listeners and first-page load below are redone on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from((FragmentActivity) context).inflate(R.layout.fragment_home_task, null);
            ButterKnife.bind(this, convertView);
            // Paired with the unregister in onDestroy.
            context.registerReceiver(receiver,new IntentFilter(ACTION_GET_ADDRESS_REFRESH));
        }
        presenter=new HomePresenter();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets to the first page; the success branch for page 1 replaces the adapter
                // data rather than appending.
                swipeRefreshLayout.setRefreshing(true);
                page=1;
                getTaskList(page);
            }
        });

        // A fresh adapter each time; initRecycleView must run after this, since it configures and
        // attaches this instance.
        taskAdapter = new HomeTaskAdapter(new ArrayList<HomeTaskInfo>());
        initRecycleView();
        page = 1;
        getTaskList(page);
        return convertView;
    }


    @Override
    public void onResume() {
        G.look("HOME resume..........");
        super.onResume();
    }

    //初始化列表
    public void initRecycleView() {
        //加载动画
        taskAdapter.openLoadAnimation(1);
        taskAdapter.setAutoLoadMoreSize(2);
        // With the footer view in place, the listener below drives further pages; the threshold
        // above is the adapter's lead before the end.
        taskAdapter.setLoadMoreView(new CustomLoadMoreView());
        taskAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request is sent, and onFail steps it back.
                page++;
                getTaskList(page);
            }
        });

        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // The clicked row's own task is read back from the adapter data by
                        // position.
                        final HomeTaskInfo homeTaskInfo = (HomeTaskInfo) adapter.getData().get(position);

                        // Order types 1, 2, 3 and 6 open screens; any other value does nothing on
                        // click.
                        switch (homeTaskInfo.getOrderType()) {
                            case 1:

                                // Resource types 1 to 3 share the same detail screen; values
                                // outside 1 to 6 open nothing.
                                switch (homeTaskInfo.getResType()) {
                                    case 1:
                                    case 2:
                                    case 3:
                                        Intent zhidingIntent = new Intent(HomeTaskFragment.this.context, NewTaskDetailZhidingActivity.class);
                                        zhidingIntent.putExtra("accountTaskId", homeTaskInfo.getAccountTaskId());
                                        startActivity(zhidingIntent);
                                        break;
                                    case 4://公众号任务
                                        Intent i=new Intent(HomeTaskFragment.this.context,NewTaskDetailWxgzhActivity.class);
                                        i.putExtra("accountTaskId", homeTaskInfo.getAccountTaskId());
                                        startActivity(i);
                                        break;
                                    case 5://现场活动
                                        Intent intent=new Intent(HomeTaskFragment.this.context,MyTaskDetailLiveActivity.class);
                                        intent.putExtra("accountTaskId", homeTaskInfo.getAccountTaskId());
                                        startActivity(intent);
                                        break;
                                    case 6:
                                        Intent newsMediasIntent = new Intent(HomeTaskFragment.this.context, MyTaskDetailNewsMediasActivity.class);
                                        newsMediasIntent.putExtra("accountTaskId", homeTaskInfo.getAccountTaskId());
                                        startActivity(newsMediasIntent);
                                        break;
                                }

                                break;
                            case 2:
                                // This screen also receives the order, define id and profit,
                                // unlike the resource-type screens that get only the account task
                                // id.
                                Intent tempintent = new Intent(HomeTaskFragment.this.context, NewTaskDetailRenciActivity.class);
                                tempintent.putExtra("accountTaskId", homeTaskInfo.getAccountTaskId());
                                tempintent.putExtra("orderId", homeTaskInfo.getOrderId());
                                tempintent.putExtra("defineId", homeTaskInfo.getDefineId());
                                tempintent.putExtra("redManProfit",homeTaskInfo.getRedManProfit());
                                startActivity(tempintent);
                                break;
                            case 3:
                                Intent rewenIntent = new Intent(HomeTaskFragment.this.context, HomeRewenActivity.class);
                                // The article screen takes the order id under the key "acticleId",
                                // so the receiving activity must read that exact key.
                                rewenIntent.putExtra("acticleId", homeTaskInfo.getOrderId());
                                rewenIntent.putExtra("defineId", homeTaskInfo.getDefineId());
                                rewenIntent.putExtra("canClaim", true);
                                startActivity(rewenIntent);
                                break;
                            case 6:
                                Intent i = new Intent(HomeTaskFragment.this.context, HomeShareBuyActivity.class);
                                // Here the order id is passed as the share id.
                                i.putExtra("shareId", homeTaskInfo.getOrderId());
                                i.putExtra("defineId", homeTaskInfo.getDefineId());
                                startActivity(i);
                                break;
                        }

                        break;

                }
            }
        });

        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(taskAdapter);
    }

    private View topView(int type) {
        return LayoutInflater.from(context).inflate(R.layout.hometop_layout, (ViewGroup) recyclerview.getParent(), false);
    }

    private void getTaskList(final int page) {
        // The location set here is replaced a few lines below by the saved district id.
        if (disId != null&&disId!=0L) {
            resHTask.setLocation(disId);
        }
        ReqSortDto reqSortDto = new ReqSortDto();
        reqSortDto.setDirection(2);
        reqSortDto.setMode(0);

        // Position and district come from the saved user data on each call, so a reload after the
        // receiver fires uses the latest stored values.
        resHTask.setLat(UserInfoSaver.getLat());
        resHTask.setLng(UserInfoSaver.getLon());
        resHTask.setLocation(UserInfoSaver.getDisId());

        ReqPageDto reqPageDto = new ReqPageDto();
        reqPageDto.setPageIndex(page);
        // Pages are fixed at ten items; page numbers start at 1.
        reqPageDto.setPageSize(10);

        resHTask.setPage(reqPageDto);
        resHTask.setSort(reqSortDto);

        // Only later pages show the loading dialog; the first page relies on the swipe indicator
        // where one is shown.
        if (page != 1) loading("", 0L);

        presenter.getTaskInfo(resHTask, new ResultCallback<List<HomeTaskInfo>>() {
            @Override
            public void onSuccess(List<HomeTaskInfo> data, RespPageInfo pageInfo) {
                missLoad();
                if (page == 1) {
                    // Reattaching the adapter and replacing its data discards rows from earlier
                    // pages, as a refresh needs.
                    recyclerview.setAdapter(taskAdapter);
                    taskAdapter.setNewData(data);
                    taskAdapter.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);

                    // When the server reports the first page is also the last, for example
                    // pageCount 1, load-more is switched off so the footer stops asking.
                    if (pageInfo != null && pageInfo.getPageCount() == page) {
                        taskAdapter.loadMoreEnd();
                        taskAdapter.setEnableLoadMore(false);
                    } else {
                        //返回数据为0
                        if (G.isListNullOrEmpty(data)) {
                            if (taskAdapter != null && !G.isListNullOrEmpty(taskAdapter.getData())) {
                                taskAdapter.getData().removeAll(taskAdapter.getData());
                                taskAdapter.notifyDataSetChanged();
                            }
                            taskAdapter.setEmptyView(R.layout.emptytask_layout, (ViewGroup) recyclerview.getParent());

                        }

                    }
                } else {
                    // Later pages append; for example with pageCount 3, a successful page 3
                    // appends its rows and then ends load-more.
                    if (!G.isListNullOrEmpty(data)) {
                        taskAdapter.addData(data);
                        if (pageInfo != null && pageInfo.getPageCount() == page) {
                            taskAdapter.loadMoreEnd();
                            taskAdapter.setEnableLoadMore(false);
                        }
                    } else {
                        // An empty later page is treated as the end of the list even without page
                        // info.
                        taskAdapter.loadMoreEnd();
                        taskAdapter.setEnableLoadMore(false);
                    }
                    // Called on both append paths so the footer leaves its loading state.
                    taskAdapter.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(String error, String message) {
                missLoad();
                swipeRefreshLayout.setRefreshing(false);
                // A failed later page steps the field back, for example from 3 to 2, so the next
                // load-more asks for page 3 again; the footer shows the failure state.
                if (page != 1) {
                    HomeTaskFragment.this.page = page - 1;
                    taskAdapter.loadMoreFail();
                }
                // The server message is shown for every failure, first page included.
                G.toast(message);

            }
        });

    }
    /**
     * Any broadcast with the refresh action shows the spinner and reloads from page 1, replacing
     * the current list.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            swipeRefreshLayout.setRefreshing(true);
            G.look("onReceiver");
            page=1;
            getTaskList(page);
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy matches the single registration made when the view was first
        // created.
        context.unregisterReceiver(receiver);
        super.onDestroy();
    }
}
