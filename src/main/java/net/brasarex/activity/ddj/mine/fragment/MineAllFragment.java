/*
 * Lists the account's arrival tickets, with no status filter, in a pull-to-refresh list of ten
 * rows per page. onStart fetches page one only while the list is empty. refresh resets paging and
 * replaces the rows; loadMore fetches the next page and appends it. Both go through
 * MineDdjPresenter.getList. They share the paging fields, so refresh must have run before
 * loadMore. Row taps open MineDdjDetailActivity through the base startActivity, and updateView
 * patches a row's status.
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

import butterknife.BindView;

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

public class MineAllFragment extends BaseDdjFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.swipeRl)
    SwipeRefreshLayout swipeRl;

    MineDdjPresenter mineDdjPresenter;
    MyDdjListAdapter myDdjListAdapter;
    /**
     * Paging info from the last successful reply; loadMore stops once the rows held reach its
     * record count.
     */
    RespPageInfo pageInfo;

    //请求
    private int pageIndex;
    /**
     * pageIndex is the 1-based page last asked for. pageSize is set to 10 by refresh and reused by
     * loadMore.
     */
    private int pageSize;
    ReqPageDto reqPageDto;
    ReqSortDto reqSortDto;
    ReqQueryAccountArrivalTicket reqQueryAccountArrivalTicket;

    /**
     * One past the last visible row position: first visible 3 with 5 visible gives 8.
     */
    int lastItem;
    /**
     * Set while a next-page request is pending, so scrolling cannot start a second one.
     */
    boolean loadMoreIng;

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine_list;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        mineDdjPresenter = new MineDdjPresenter();

        myDdjListAdapter = new MyDdjListAdapter(getActivity(), new ArrayList<RespQueryAccountArrivalTicket>());
        lv.setAdapter(myDdjListAdapter);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // With 10 rows, settling at lastItem 8 or more triggers loadMore. The size check
                // stops an empty list, whose bound is -2, from calling it before any reply has set
                // pageInfo.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loadMoreIng
                        && myDdjListAdapter.getData().size() > 0 && (lastItem >= myDdjListAdapter.getData().size() - 2)) {
                    //下拉到空闲时，且后两条后，  展示加载更多
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastItem = firstVisibleItem + visibleItemCount;
            }
        });

        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MineDdjDetailActivity.class);
                intent.putExtra("arrivalTicketPurchaseId", myDdjListAdapter.getItem(position).getArrivalTicketPurchaseId());
                // Goes through the base override, so the detail result returns to the host
                // activity under code 1002.
                startActivity(intent);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped when rows exist, so returning from the detail screen keeps the loaded pages.
        if (Utils.arrayIsEmpty(myDdjListAdapter.getData())) {
            refresh();
        }
    }

    public void refresh() {
        // Shows the spinner itself, because onStart calls refresh too and not only a pull.
        swipeRl.setRefreshing(true);
        // Clears the flag so paging works again even if an older next-page reply is still out;
        // that reply's page check drops it later.
        loadMoreIng = false;

        pageIndex = 1;
        pageSize = 10;
        reqPageDto = new ReqPageDto();
        reqPageDto.setPageSize(pageSize);
        reqPageDto.setPageIndex(pageIndex);

        reqSortDto = new ReqSortDto();
        // This sort object is reused by every loadMore until the next refresh.
        reqSortDto.setMode(1);
        reqSortDto.setDirection(2);

        reqQueryAccountArrivalTicket = new ReqQueryAccountArrivalTicket();
        reqQueryAccountArrivalTicket.setPage(reqPageDto);
        reqQueryAccountArrivalTicket.setSort(reqSortDto);

        mineDdjPresenter.getList(reqQueryAccountArrivalTicket, new ResultCallback<List<RespQueryAccountArrivalTicket>>() {
            @Override
            public void onSuccess(List<RespQueryAccountArrivalTicket> data, RespPageInfo pageInfo) {
                MineAllFragment.this.pageInfo = pageInfo;
                // Replaces all rows, dropping any pages appended before.
                myDdjListAdapter.setData(data);
                swipeRl.setRefreshing(false);
            }

            @Override
            public void onFail(String statusCode, String errMsg) {
                swipeRl.setRefreshing(false);
            }
        });
    }

    public void loadMore() {
        LogUtils.logd("loadMore");
        // For example, 20 rows against 20 records: no request is sent and loadMoreIng stays false.
        if (myDdjListAdapter.getData().size() >= pageInfo.getRecordCount()){
            return;
        }
        loadMoreIng = true;

        reqPageDto = new ReqPageDto();
        reqPageDto.setPageSize(pageSize);
        final int requestedPage = ++pageIndex;
        reqPageDto.setPageIndex(requestedPage);
        reqQueryAccountArrivalTicket = new ReqQueryAccountArrivalTicket();
        reqQueryAccountArrivalTicket.setPage(reqPageDto);
        reqQueryAccountArrivalTicket.setSort(reqSortDto);
        mineDdjPresenter.getList(reqQueryAccountArrivalTicket, new ResultCallback<List<RespQueryAccountArrivalTicket>>() {
            @Override
            public void onSuccess(List<RespQueryAccountArrivalTicket> data, RespPageInfo pageInfo) {
                // Drops stale replies. If page 2 was asked and refresh then reset pageIndex to 1,
                // appending it would mix old rows into the new list.
                if (pageIndex != requestedPage) {
                    return;
                }
                MineAllFragment.this.pageInfo = pageInfo;
                myDdjListAdapter.addData(data);
                loadMoreIng = false;
            }

            @Override
            public void onFail(String statusCode, String errMsg) {
                // Rolls back only if nothing moved the index, so the next attempt asks for the
                // same page: page 3 fails, pageIndex returns to 2, and the retry asks for 3.
                if (pageIndex == requestedPage) {
                    pageIndex--;
                }
                loadMoreIng = false;
            }
        });
    }

    @Override
    public void updateView(RespArrivalTicketDetail respArrivalTicketDetail) {
        // The null check covers a call before onViewCreated has built the adapter.
        if (myDdjListAdapter!=null && !Utils.arrayIsEmpty(myDdjListAdapter.getData())){
            boolean modifyStatus = false;
            for (RespQueryAccountArrivalTicket resp :myDdjListAdapter.getData()){
                // Only the first row with the same purchase id changes, and it changes in place.
                if (respArrivalTicketDetail.getArrivalTicketPurchaseId() == resp.getArrivalTicketPurchaseId()) {
                    resp.setStatus(respArrivalTicketDetail.getStatus());
                    modifyStatus = true;
                    break;
                }
            }

            // Redraws only when attached and when a row really changed.
            if (isAdded() && modifyStatus)
                myDdjListAdapter.notifyDataSetChanged();
        }
    }
}
