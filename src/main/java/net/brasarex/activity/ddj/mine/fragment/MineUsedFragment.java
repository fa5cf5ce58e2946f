/*
 * Shows arrival-ticket records with status value 1 in a pull-to-refresh ListView, ten rows per
 * page. refresh resets to page one and replaces the adapter rows, and scrolling near the end calls
 * loadMore, which appends the next page. Both call MineDdjPresenter.getList and share pageIndex,
 * pageSize, the sort object and pageInfo. loadMore can only fire once the adapter holds rows,
 * which happens only after a refresh success has set pageInfo. updateView patches one row's status
 * from a detail bean, and tapping a row opens MineDdjDetailActivity.
 */
package net.brasarex.activity.ddj.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ddj.mine.MineDdjDetailActivity;
import net.brasarex.activity.ddj.mine.adapter.MyDdjListAdapter;
import net.brasarex.activity.ddj.mine.presenter.MineDdjPresenter;
import net.brasarex.common.LogUtils;
import net.brasarex.framwork.util.Utils;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqQueryAccountArrivalTicket;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespArrivalTicketDetail;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQueryAccountArrivalTicket;
import net.brasarex.network.resp.bean.ResultCallback;

public class MineUsedFragment extends BaseDdjFragment {

    /**
     * lv and swipeRl are assigned by MineUsedFragment_ViewBinding and must be bound before
     * onViewCreated uses them.
     */
    ListView lv;
    SwipeRefreshLayout swipeRl;
    MyDdjListAdapter myDdjListAdapter;
    MineDdjPresenter mineDdjPresenter;
    /**
     * Status filter sent with every list request; onViewCreated fills it with the single value 1.
     */
    List<Integer> status;

    /**
     * 分页请求参数
     */
    ReqPageDto reqPageDto;
    /**
     * Built in each refresh and reused by loadMore, so every page of one session uses the same
     * mode and direction.
     */
    ReqSortDto reqSortDto;
    ReqQueryAccountArrivalTicket reqQueryAccountArrivalTicket;
    /**
     * Paging info from the latest successful response; loadMore compares its record count with the
     * rows already loaded.
     */
    RespPageInfo pageInfo;
    // 每页显示大小
    private int pageSize;
    // 当前页
    private int pageIndex;
    /**
     * One past the last visible position: first visible 5 with 4 visible gives 9.
     */
    int lastItem;
    boolean loadMoreIng;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        status = new ArrayList<>();
        status.add(1);
        mineDdjPresenter = new MineDdjPresenter();
        myDdjListAdapter = new MyDdjListAdapter(getActivity(), new ArrayList<RespQueryAccountArrivalTicket>());
        lv.setAdapter(myDdjListAdapter);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // loadMoreIng blocks a second page request while one is in flight. The
                    // current loadMore's callbacks and refresh clear it.
                    if (!loadMoreIng) {
                        if (myDdjListAdapter.getData().size() > 0) {
                            // With 10 rows loaded, a lastItem of 8 or more triggers loadMore once
                            // scrolling stops.
                            if (lastItem >= myDdjListAdapter.getData().size() - 2) {
                                loadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastItem = firstVisibleItem + visibleItemCount;
            }
        });

        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MineDdjDetailActivity.class);
                RespQueryAccountArrivalTicket item = myDdjListAdapter.getItem(position);
                // The detail screen gets only the purchase id under this key and loads the rest
                // itself.
                intent.putExtra("arrivalTicketPurchaseId", item.getArrivalTicketPurchaseId());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes only when the list is empty, so returning to this screen keeps the pages
        // already loaded.
        if (Utils.arrayIsEmpty(myDdjListAdapter.getData())) {
            refresh();
        }
    }

    public void refresh() {
        swipeRl.setRefreshing(true);
        // Paging restarts at page one with ten rows; clearing loadMoreIng lets scrolling request
        // pages again even if an earlier loadMore never answered.
        pageIndex = 1;
        loadMoreIng = false;
        pageSize = 10;
        reqPageDto = new ReqPageDto();
        reqPageDto.setPageSize(pageSize);
        reqPageDto.setPageIndex(pageIndex);
        reqSortDto = new ReqSortDto();
        reqSortDto.setMode(1);
        reqSortDto.setDirection(2);
        // Replacing this field makes any loadMore still in flight drop its reply, because that
        // callback compares its own request with this field.
        reqQueryAccountArrivalTicket = new ReqQueryAccountArrivalTicket();
        reqQueryAccountArrivalTicket.setPage(reqPageDto);
        reqQueryAccountArrivalTicket.setSort(reqSortDto);
        reqQueryAccountArrivalTicket.setStatus(status);
        mineDdjPresenter.getList(reqQueryAccountArrivalTicket, new ResultCallback<List<RespQueryAccountArrivalTicket>>() {

            @Override
            public void onSuccess(List<RespQueryAccountArrivalTicket> data, RespPageInfo respPageInfo) {
                MineUsedFragment.this.pageInfo = respPageInfo;
                // setData replaces the rows, so the list starts over from page one.
                myDdjListAdapter.setData(data);
                swipeRl.setRefreshing(false);
            }

            @Override
            public void onFail(String error, String message) {
                // On failure only the spinner stops; the rows and pageInfo stay as they were.
                swipeRl.setRefreshing(false);
            }
        });
    }

    public void loadMore() {
        LogUtils.logd("loadMore");
        // With 20 rows shown and a record count of 20 nothing is sent; with 10 of 25, page 2 is
        // requested.
        if (myDdjListAdapter.getData().size() >= pageInfo.getRecordCount()) {
            return;
        }
        loadMoreIng = true;
        reqPageDto = new ReqPageDto();
        reqPageDto.setPageSize(pageSize);
        // Advanced before sending, so pageIndex already names the page in flight.
        reqPageDto.setPageIndex(++pageIndex);
        reqQueryAccountArrivalTicket = new ReqQueryAccountArrivalTicket();
        reqQueryAccountArrivalTicket.setPage(reqPageDto);
        reqQueryAccountArrivalTicket.setSort(reqSortDto);
        reqQueryAccountArrivalTicket.setStatus(status);
        // Kept so the callbacks can tell whether a later refresh or loadMore has replaced this
        // request.
        final ReqQueryAccountArrivalTicket request = reqQueryAccountArrivalTicket;
        mineDdjPresenter.getList(reqQueryAccountArrivalTicket, new ResultCallback<List<RespQueryAccountArrivalTicket>>() {

            @Override
            public void onSuccess(List<RespQueryAccountArrivalTicket> data, RespPageInfo respPageInfo) {
                // A newer request exists, so this reply is ignored and cannot append rows onto a
                // refreshed list.
                if (request != reqQueryAccountArrivalTicket) {
                    return;
                }
                MineUsedFragment.this.pageInfo = respPageInfo;
                myDdjListAdapter.addData(data);
                loadMoreIng = false;
            }

            @Override
            public void onFail(String error, String message) {
                if (request != reqQueryAccountArrivalTicket) {
                    return;
                }
                // Rolls the page number back so the next scroll retries the same page instead of
                // skipping it.
                pageIndex--;
                loadMoreIng = false;
            }
        });
    }

    @Override
    public void updateView(RespArrivalTicketDetail bean) {
        // Nothing to patch before the adapter exists or while it holds no rows.
        if (myDdjListAdapter == null || Utils.arrayIsEmpty(myDdjListAdapter.getData())) {
            return;
        }
        boolean findItem = false;
        for (RespQueryAccountArrivalTicket item : myDdjListAdapter.getData()) {
            // Only the first row with a matching purchase id gets the new status.
            if (bean.getArrivalTicketPurchaseId() == item.getArrivalTicketPurchaseId()) {
                item.setStatus(bean.getStatus());
                findItem = true;
                break;
            }
        }
        // The row's status is changed even while detached; the list is redrawn only when attached
        // and a row was found.
        if (!isAdded() || !findItem) {
            return;
        }
        myDdjListAdapter.notifyDataSetChanged();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_list;
    }
}
