/*
 * Shows a paged, pull-to-refresh list of task-check records for one order, filtered by task status
 * codes. init reads the order id, registers a broadcast receiver and requests page 1 with status
 * 3. A status option picked from the drop-down in OnClick replaces the status list and reloads
 * from page 1. Every request goes through loadTaskCheckList(int), which fills the shared checkInfo
 * and passes it to the presenter. The presenter answers through the ITaskCheckView callbacks,
 * where the page field decides whether data is replaced or appended; load-more raises that field
 * before its request, and a failed load-more lowers it again.
 */
package net.brasarex.activity.taskcheck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.taskcheck.adapter.TaskCheckAdapter;
import net.brasarex.activity.taskcheck.presenter.TaskListCheckPresenter;
import net.brasarex.activity.taskcheck.view.ITaskCheckView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderTaskCheckInfo;
import net.brasarex.bean.ResQueryTaskCheckInfo;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

public class TaskCheckListActivity extends BaseMvpActivity<ITaskCheckView, TaskListCheckPresenter> implements ITaskCheckView {

    TextView tvAdd;
    TextView tvTitle;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView ivWhite;
    TextView tvSuing;
    ImageView ivSuing;
    LinearLayout llSuing;
    TextView tvNofinish;
    ImageView ivNofinish;
    LinearLayout llNofinish;
    TextView tvWaitcheck;
    ImageView ivWaitcheck;
    LinearLayout llWaitcheck;
    TextView tvHasfinish;
    ImageView ivHasfinish;
    LinearLayout llHasfinish;
    TextView tvAll;
    ImageView ivAll;
    LinearLayout llAll;
    LinearLayout llChoose;
    View alphaView;
    TextView tvWtg;
    ImageView ivWtg;
    LinearLayout llWtg;
    TextView tvIng;
    ImageView ivIng;
    LinearLayout llIng;
    EditText editSearch;
    private TaskCheckAdapter adapter;
    private long orderId;
    /**
     * Status codes sent with every request. Each filter change assigns a new list rather than
     * editing this one, and the new list is handed to checkInfo at request time.
     */
    private List<Integer> list = new ArrayList<>();
    /**
     * Page last requested, starting at 1. Callers must set it before calling
     * loadTaskCheckList(int), because the response handler reads this field, not the request, to
     * choose between replace and append.
     */
    private int page = 1;
    /**
     * Any broadcast with this action makes the receiver reset the filter to status 3 and reload
     * page 1.
     */
    public static final String refresh_action = "netbing.refresh";

    /**
     * Pull-to-refresh is turned back on here and in the other callbacks, since a load-more turns
     * it off until a response arrives.
     */
    @Override
    public void isEmpty() {
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void noNetWork() {
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void onErrorMsg(String msg) {
        swipeRefreshLayout.setEnabled(true);
        // Only a failed load-more steps page back, so the next load-more asks for the same page
        // again. Example: page 1 shown, load-more sets page to 2, the request fails, page returns
        // to 1, and the next load-more requests 2 again.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess() {

    }


    // reloads the first page of tasks waiting for review
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            list = new ArrayList<>();
            list.add(3);
            // The assignment inside the argument resets the field and passes 1 in one step.
            loadTaskCheckList(page = 1);
        }
    };

    @Override
    protected void onDestroy() {
        // Pairs with registerReceiver in init.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * A single request object reused for every request. The order id is set once in init, while
     * statuses, page and sort are overwritten by each loadTaskCheckList(int) call.
     */
    private ResQueryTaskCheckInfo checkInfo = new ResQueryTaskCheckInfo();

    @Override
    public void loadTaskCheckList(List<OrderTaskCheckInfo> list, int totalpage) {
        swipeRefreshLayout.setEnabled(true);
        // On page 1 the list replaces the adapter data. Example: totalpage 1 ends load-more at
        // once. With totalpage 3 and ten rows, load-more stays enabled.
        if (page == 1) {
            adapter.setNewData(list);
            adapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);
            if (page == totalpage) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                // A first page that is empty while page differs from totalpage (for example
                // totalpage 0) turns off load-more and clears any rows the adapter still holds. It
                // then shows the empty layout.
                if (G.isListNullOrEmpty(list)) {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                    if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                        // Removing every element of the adapter's own backing list empties it in
                        // place; notifyDataSetChanged then redraws the list.
                        adapter.getData().removeAll(adapter.getData());
                        adapter.notifyDataSetChanged();
                    }
                    // The empty view is attached using the RecyclerView's parent as its container.
                    adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());
                }
            }
        } else {
            // Later pages are appended. Reaching totalpage, or getting an empty page, ends
            // load-more so no further page is requested.
            if (!G.isListNullOrEmpty(list)) {
                adapter.addData(list);
                if (page == totalpage) {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                }

            } else {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
            // Runs on both branches to clear the load-more footer's loading state and stop any
            // refresh spinner.
            adapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // The steps below use the view fields, so binding comes first.
        ButterKnife.bind(context);
        // Registered here and unregistered in onDestroy, so broadcasts are only handled while the
        // activity exists.
        registerReceiver(receiver, new IntentFilter(refresh_action));
        // Falls back to 0 when the starting intent carries no order id.
        orderId = getIntent().getLongExtra("orderId", 0);
        checkInfo.setOrderId(orderId);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page goes back to 1 so the response replaces the list instead of appending to
                // it.
                swipeRefreshLayout.setRefreshing(true);
                loadTaskCheckList(page = 1);
            }
        });
        // The adapter must exist before the first request, since the response callbacks use it
        // without checking for null.
        initRecycleView();
        // The first load uses the same single status 3 filter that the broadcast receiver
        // restores.
        list = new ArrayList<>();
        list.add(3);
        page = 1;
        loadTaskCheckList(1);
    }


    private void initRecycleView() {
        adapter = new TaskCheckAdapter(new ArrayList<>());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is requested once the list is scrolled to within two items of its end, not
        // only at the very last row.
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // This raises the page field before the request, so the response handler treats it
                // as a later page. Pull-to-refresh stays off until the response arrives.
                swipeRefreshLayout.setEnabled(false);
                loadTaskCheckList(++page);
            }
        });
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter hides the activity's field; it is the list the click came
                // from, so the position indexes into its data.
                OrderTaskCheckInfo info = (OrderTaskCheckInfo) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_lookdetail:
                        // The record's status picks the screen: 9 opens the detail view and 3
                        // opens WeiCheckActivity. Every other status opens CheckPassActivity. Each
                        // gets the record as the "otcInfo" extra.
                        if (info.getTaskStatus() == 9) {
                            Intent intent = new Intent(context, TaskCheckLookDetailActivity.class);
                            intent.putExtra("otcInfo", info);
                            startActivity(intent);
                        } else if (info.getTaskStatus() == 3) {
                            Intent intent = new Intent(context, WeiCheckActivity.class);
                            intent.putExtra("otcInfo", info);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, CheckPassActivity.class);
                            intent.putExtra("otcInfo", info);
                            startActivity(intent);
                        }
                        break;
                }
                // The base listener is still called after the switch, including for child views
                // that have no case here.
                super.onItemChildClick(adapter, view, position);
            }
        });
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);


    }

    /**
     * The parameter hides the page field and only fills the request. Example: loadTaskCheckList(2)
     * asks for rows 11 to 20 at ten per page, with sort direction 1 and mode 0. The field keeps
     * whatever value the caller set.
     */
    private void loadTaskCheckList(int page) {
        checkInfo.setTaskStatuses(list);
        ReqSortDto sortDto = new ReqSortDto();
        sortDto.setDirection(1);
        sortDto.setMode(0);
        ReqPageDto pageDto = new ReqPageDto();
        pageDto.setPageIndex(page);
        pageDto.setPageSize(10);
        checkInfo.setPage(pageDto);
        checkInfo.setSort(sortDto);
        presenter.getCheckList(checkInfo);
    }

    /**
     * Resets all seven status options to the unselected colour and hides their markers. Each
     * filter case then highlights only the chosen one.
     */
    private void resume() {
        tvAll.setTextColor(context.getResources().getColor(R.color.color9b));
        ivAll.setVisibility(View.INVISIBLE);
        tvWaitcheck.setTextColor(context.getResources().getColor(R.color.color9b));
        ivWaitcheck.setVisibility(View.INVISIBLE);
        tvHasfinish.setTextColor(context.getResources().getColor(R.color.color9b));
        ivHasfinish.setVisibility(View.INVISIBLE);
        tvIng.setTextColor(context.getResources().getColor(R.color.color9b));
        ivIng.setVisibility(View.INVISIBLE);
        tvSuing.setTextColor(context.getResources().getColor(R.color.color9b));
        ivSuing.setVisibility(View.INVISIBLE);
        tvNofinish.setTextColor(context.getResources().getColor(R.color.color9b));
        ivNofinish.setVisibility(View.INVISIBLE);
        tvWtg.setTextColor(context.getResources().getColor(R.color.color9b));
        ivWtg.setVisibility(View.INVISIBLE);
    }

    /**
     * The add button opens QuickCheckActivity for the same order. The title shows the status
     * drop-down, and the dimmed overlay hides it. Each status option follows the same order: new
     * status list, page back to 1, request, then title, highlight and closing the drop-down.
     */
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                Intent intent = new Intent(context, QuickCheckActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.tv_title:
                llChoose.setVisibility(View.VISIBLE);
                break;
            case R.id.alpha_view:
                llChoose.setVisibility(View.GONE);
                break;
            case R.id.ll_all:
                // The all option sends every status code from 1 to 9 in one request.
                list = new ArrayList<>();
                list.add(1);
                list.add(2);
                list.add(3);
                list.add(4);
                list.add(5);
                list.add(6);
                list.add(7);
                list.add(8);
                list.add(9);
                page = 1;
                loadTaskCheckList(1);
                tvTitle.setText("全部任务");
                resume();
                tvAll.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ivAll.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                break;
            case R.id.ll_waitcheck:
                list = new ArrayList<>();
                list.add(3);
                page = 1;
                loadTaskCheckList(1);
                tvTitle.setText("待审核");
                resume();
                tvWaitcheck.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ivWaitcheck.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                break;
            case R.id.ll_hasfinish:
                list = new ArrayList<>();
                list.add(4);
                page = 1;
                loadTaskCheckList(1);
                tvTitle.setText("已完成");
                resume();
                tvHasfinish.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ivHasfinish.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                break;
            case R.id.ll_wtg:
                list = new ArrayList<>();
                list.add(5);
                page = 1;
                loadTaskCheckList(1);
                tvTitle.setText("审核不通过");
                resume();
                tvWtg.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ivWtg.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                break;
            case R.id.ll_ing:
                list = new ArrayList<>();
                list.add(2);
                page = 1;
                loadTaskCheckList(1);
                tvTitle.setText("进行中");
                resume();
                tvIng.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ivIng.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                break;
            case R.id.ll_suing:
                list = new ArrayList<>();
                list.add(9);
                page = 1;
                loadTaskCheckList(1);
                tvTitle.setText("申诉中");
                resume();
                tvSuing.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ivSuing.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                break;
            case R.id.ll_nofinish:
                list = new ArrayList<>();
                list.add(7);
                page = 1;
                loadTaskCheckList(1);
                tvTitle.setText("未完成");
                resume();
                tvNofinish.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                ivNofinish.setVisibility(View.VISIBLE);
                llChoose.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public TaskListCheckPresenter initPresenter() {
        return new TaskListCheckPresenter();
    }

    /**
     * The base activity inflates this layout.
     */
    @Override
    protected int getlayouts() {
        return R.layout.activity_task_check;
    }
}
