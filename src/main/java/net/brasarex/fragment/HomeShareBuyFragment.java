/*
 * Shows a paged, pull-to-refresh list of share-buy entries loaded through HomePresenter, and opens
 * HomeShareBuyActivity when an entry is tapped. onCreateView builds the adapter and asks for page
 * 1. A swipe refresh or a broadcast carrying refresh_Action also starts over at page 1, while the
 * adapter's load-more callback moves the shared page counter forward. getTaskList fills the reused
 * request object, and its callback either replaces the list (page 1) or appends to it, turning
 * load-more off once the last page arrives. A failed load-more moves the counter back.
 */
package net.brasarex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import net.brasarex.activity.hometask.HomeShareBuyActivity;
import net.brasarex.bean.HomeShareBuyInfo;
import net.brasarex.bean.ResHomeTaskInfo;
import net.brasarex.fragment.adapter.HomeShareBuyAdapter;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

public class HomeShareBuyFragment extends MyFragment {
    private Context context;
    /**
     * Any broadcast with this action sent to the registered context resets paging and reloads page
     * 1.
     */
    public static final String refresh_Action = "netbingjun.getdata.refreash";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One request object is reused for every call, and each call overwrites its page and sort
     * before sending it.
     */
    ResHomeTaskInfo resHTask = new ResHomeTaskInfo();

    private HomePresenter presenter;
    private HomeShareBuyAdapter sharebuyAdapter;
    /**
     * Holds the page most recently asked for. Refresh and the broadcast set it to 1, load-more
     * raises it, and a failed load-more lowers it again.
     */
    public int page = 1;
    private View convertView;
    /**
     * When it is non-null and non-zero, getTaskList copies it into the request's location.
     */
    private Long disId;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getTaskList(page);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        IntentFilter filter = new IntentFilter(refresh_Action);
        // The inflated view is cached, so binding and receiver registration happen only on the
        // first call. That keeps registration to once per instance, which matches the single
        // unregister in onDestroy.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_task, null);
            ButterKnife.bind(this, convertView);
            context.registerReceiver(receiver, filter);
        }
        // The presenter and adapter are rebuilt on every call, so a reused view still gets a fresh
        // empty adapter that is filled by the page 1 request below.
        presenter = new HomePresenter();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                page = 1;
                getTaskList(page);
            }
        });
        sharebuyAdapter = new HomeShareBuyAdapter(new ArrayList<HomeShareBuyInfo>());
        initRecycleView();
        page = 1;
        getTaskList(page);

        return convertView;
    }

    @Override
    public void onDestroy() {
        // context was set in onCreateView, which also registered the receiver being removed here.
        context.unregisterReceiver(receiver);
        super.onDestroy();
    }

    public void initRecycleView() {
        sharebuyAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more fires when the list is scrolled to within two items of its end.
        sharebuyAdapter.setAutoLoadMoreSize(2);
        sharebuyAdapter.setLoadMoreView(new CustomLoadMoreView());
        sharebuyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request. onFail undoes this if the request
                // fails.
                page++;
                getTaskList(page);
            }
        });
        sharebuyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.ll_homesharebuy) {
                    HomeShareBuyInfo info = (HomeShareBuyInfo) adapter.getData().get(position);
                    if (info != null) {
                        Intent locationIntent = new Intent(context, HomeShareBuyActivity.class);
                        // A positive accountTaskId adds that id and the mytask flag. Otherwise
                        // only shareId and defineId are passed.
                        if (info.getAccountTaskId() > 0) {
                            locationIntent.putExtra("accountTaskId", info.getAccountTaskId());
                            locationIntent.putExtra("shareId", info.getOrderId());
                            locationIntent.putExtra("defineId", info.getDefineId());
                            locationIntent.putExtra("mytask", true);
                        } else {
                            locationIntent.putExtra("shareId", info.getOrderId());
                            locationIntent.putExtra("defineId", info.getDefineId());
                        }
                        startActivity(locationIntent);
                    }
                }
            }
        });
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(sharebuyAdapter);
    }

    /**
     * The parameter hides the page field. The callbacks use this value to tell first loads from
     * appends, and to compare it against the field on failure.
     */
    private void getTaskList(final int page) {
        if (disId != null && disId != 0l) {
            resHTask.setLocation(disId);
        }
        ReqSortDto sort = new ReqSortDto();
        sort.setDirection(2);
        sort.setMode(0);
        ReqPageDto reqPage = new ReqPageDto();
        reqPage.setPageIndex(page);
        reqPage.setPageSize(10);
        resHTask.setPage(reqPage);
        resHTask.setSort(sort);
        //如果不是默认第一页的条目数，加载进度条
        if (page != 1) {
            // Page 1 loads show no progress dialog. For them, the swipe spinner is stopped in both
            // callbacks instead.
            loading("", 0);
        }
        presenter.getShareBuyList(resHTask,
                new ResultCallback<List<HomeShareBuyInfo>>() {
                    @Override
                    public void onSuccess(List<HomeShareBuyInfo> result, RespPageInfo pageInfo) {
                        missLoad();
                        G.look("list=" + result.size());
                        if (page == 1) {
                            //初始化布局
                            recyclerview.setAdapter(sharebuyAdapter);
                            sharebuyAdapter.setNewData(result);
                            sharebuyAdapter.loadMoreComplete();
                            swipeRefreshLayout.setRefreshing(false);
                            // If the server reports exactly one page, load-more is ended at once.
                            // Otherwise an empty result clears any old rows and shows the empty
                            // layout, attached under the RecyclerView's parent.
                            if (pageInfo != null && pageInfo.getPageCount() == page) {
                                sharebuyAdapter.loadMoreEnd();
                                sharebuyAdapter.setEnableLoadMore(false);
                            } else {
                                if (G.isListNullOrEmpty(result)) {
                                    if (sharebuyAdapter != null && !G.isListNullOrEmpty(sharebuyAdapter.getData())) {
                                        sharebuyAdapter.getData().removeAll(sharebuyAdapter.getData());
                                        sharebuyAdapter.notifyDataSetChanged();
                                    }
                                    sharebuyAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());
                                }
                            }
                        } else {
                            // Non-empty pages are appended. Load-more stops when this page equals
                            // pageCount (for example, page 3 of 3) or when a page comes back
                            // empty.
                            if (!G.isListNullOrEmpty(result)) {
                                sharebuyAdapter.addData(result);
                                //判断是否是最后一页
                                if (pageInfo != null && pageInfo.getPageCount() == page) {
                                    sharebuyAdapter.loadMoreEnd();
                                    sharebuyAdapter.setEnableLoadMore(false);
                                }
                            } else {
                                sharebuyAdapter.loadMoreEnd();
                                sharebuyAdapter.setEnableLoadMore(false);
                            }
                            sharebuyAdapter.loadMoreComplete();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorDesc) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (page != 1) {
                            // The counter is rolled back only if it still equals this request's
                            // page, so a refresh that reset it to 1 in the meantime is left alone.
                            // For example, a failed load of page 3 sets it back to 2, so the next
                            // scroll asks for page 3 again.
                            if (HomeShareBuyFragment.this.page == page) {
                                HomeShareBuyFragment.this.page--;
                            }
                            sharebuyAdapter.loadMoreFail();
                        }
                        G.toast(errorDesc);
                        missLoad();
                    }
                });
    }

}
