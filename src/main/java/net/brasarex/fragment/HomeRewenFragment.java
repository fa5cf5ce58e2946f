/*
 * Shows a paged list of HomeRewenInfo items with pull-to-refresh, load-more and a reload started
 * by a broadcast, and opens one of two activities when an item's content is tapped. onCreateView
 * inflates and binds the layout and registers the receiver the first time it runs, then builds the
 * adapter and requests page 1. getrewenList fills the shared resRewen request and passes it to
 * HomePresenter; its callback replaces the list for page 1 and appends for later pages. The field
 * refreshSeq counts page-1 requests, so a load-more result that arrives after a newer refresh is
 * ignored. The receiver is unregistered in onDestroy.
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

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.hometask.HomeRewenActivity;
import net.brasarex.activity.task.MyTaskDetailRewenActivity;
import net.brasarex.bean.HomeRewenInfo;
import net.brasarex.bean.ResHomeTaskInfo;
import net.brasarex.fragment.adapter.HomeRewenAdapter;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

public class HomeRewenFragment extends MyFragment {


    /**
     * Action the receiver listens for; broadcasting an Intent with it reloads the list from page
     * 1.
     */
    public static final String refresh_Action = "netbingjun.getdata.refreash";
    /**
     * Page of the most recent request: refresh and broadcasts reset it to 1, load-more raises it,
     * and a failed load-more lowers it again.
     */
    public int page = 1;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    private Context context;
    private HomeRewenAdapter rewenAdapter;
    /**
     * One request object reused for every call; page, sort and location are overwritten on it
     * before each request.
     */
    ResHomeTaskInfo resRewen = new ResHomeTaskInfo();
    private HomePresenter presenter;
    /**
     * Copied into the request location only when it is non-null and non-zero.
     */
    private Long disId;
    private View convertView;
    /**
     * Increased for each page-1 request and compared with the value captured when a later page was
     * requested.
     */
    private int refreshSeq;

    //接收广播
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getrewenList(page);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity, used for inflation, the receiver and the intents that open
        // activities.
        context = getActivity();
        IntentFilter intentFilter = new IntentFilter(refresh_Action);
        // convertView survives repeated onCreateView calls, so inflation, binding and receiver
        // registration happen once per fragment instance, which matches the single unregister in
        // onDestroy.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_task, null);
            ButterKnife.bind(this, convertView);
            context.registerReceiver(receiver, intentFilter);
        }
        // Presenter and adapter are recreated on every onCreateView, so rows shown before stay
        // empty until page 1 loads again.
        presenter = new HomePresenter();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Keeps the spinner showing until the callback turns it off on success or on
                // failure.
                swipeRefreshLayout.setRefreshing(true);
                page = 1;
                getrewenList(page);
            }
        });
        rewenAdapter = new HomeRewenAdapter(new ArrayList<HomeRewenInfo>());
        initRecycleView();
        page = 1;
        getrewenList(page);

        return convertView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the one registration made when convertView was first created.
        context.unregisterReceiver(receiver);
        super.onDestroy();
    }

    //--------------------------------recycleview-------------------------------------------------
    public void initRecycleView() {
        rewenAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // In BaseQuickAdapter this starts loading the next page when the list is scrolled to
        // within 2 items of its end.
        rewenAdapter.setAutoLoadMoreSize(2);
        rewenAdapter.setLoadMoreView(new CustomLoadMoreView());
        rewenAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request; onFail lowers it again if this load-more fails.
                page += 1;
                getrewenList(page);
            }
        });
        rewenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the item's content area are handled; other child ids are ignored.
                switch (view.getId()) {
                    case R.id.ll_rewencontent:
                        HomeRewenInfo homerewen = (HomeRewenInfo) adapter.getData().get(position);
                        if (homerewen != null) {
                            // Routing example: an item with accountTaskId 12 opens
                            // MyTaskDetailRewenActivity whether or not it can be claimed, while an
                            // item with accountTaskId 0 opens HomeRewenActivity with canClaim set
                            // from isCanClaim.
                            if (homerewen.isCanClaim()) {//可领取
                                if (homerewen.getAccountTaskId() <= 0) {//文章不存在账户中
                                    Intent intent = new Intent(context, HomeRewenActivity.class);
                                    // The extra keys are read by the started activity, so their
                                    // spelling, "acticleId" included, must match there.
                                    intent.putExtra("acticleId", homerewen.getOrderId());
                                    intent.putExtra("defineId", homerewen.getDefineId());
                                    intent.putExtra("canClaim", true);
                                    startActivity(intent);
                                } else {//文章已存在我的任务中
                                    Intent intent = new Intent(context, MyTaskDetailRewenActivity.class);
                                    intent.putExtra("accountTaskId", homerewen.getAccountTaskId());
                                    startActivity(intent);
                                }
                            } else {//不可领取
                                if (homerewen.getAccountTaskId() > 0) {//文章存在账户中,进入任务详情
                                    Intent intent = new Intent(context, MyTaskDetailRewenActivity.class);
                                    intent.putExtra("accountTaskId", homerewen.getAccountTaskId());
                                    startActivity(intent);
                                } else {//进入文章
                                    Intent intent = new Intent(context, HomeRewenActivity.class);
                                    intent.putExtra("acticleId", homerewen.getOrderId());
                                    intent.putExtra("defineId", homerewen.getDefineId());
                                    intent.putExtra("canClaim", false);
                                    startActivity(intent);
                                }
                            }
                        }


                        break;
                    default:
                        break;
                }
            }
        });
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(rewenAdapter);
    }

    //--------------------------------数据获取-------------------------------------------------

    private void getrewenList(final int page) {
        if (disId != null && disId != 0) {
            resRewen.setLocation(disId);
        }
        ReqSortDto sortDto = new ReqSortDto();
        sortDto.setDirection(2);
        sortDto.setMode(0);
        ReqPageDto pageDto = new ReqPageDto();
        pageDto.setPageIndex(page);
        // Each request asks for 30 items.
        pageDto.setPageSize(30);
        resRewen.setPage(pageDto);
        resRewen.setSort(sortDto);

        // Later pages show the loading indicator; page 1 instead starts a new refresh generation.
        if (page != 1) {
            loading("", 0L);
        } else {
            refreshSeq++;
        }
        // Generation of this request, for example 4; if the user refreshes before the page-3 reply
        // arrives, refreshSeq becomes 5 and that reply is dropped.
        final int seq = refreshSeq;
        presenter.getRewenList(resRewen, new ResultCallback<List<HomeRewenInfo>>() {
            @Override
            public void onSuccess(List<HomeRewenInfo> homerewenes, RespPageInfo pageInfo) {
                // Runs before the stale check, so the loading indicator is dismissed even when the
                // result is ignored.
                missLoad();
                // Page-1 results are never dropped, because the newest refresh always matches.
                if (page != 1 && seq != refreshSeq) {
                    return;
                }
                if (page == 1) {
                    recyclerview.setAdapter(rewenAdapter);
                    rewenAdapter.setNewData(homerewenes);
                    rewenAdapter.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                    // The reported page count equals the page just loaded, for example 1 of 1, so
                    // there is nothing further to load.
                    if (pageInfo != null && pageInfo.getPageCount() == page) {
                        rewenAdapter.loadMoreEnd();
                        rewenAdapter.setEnableLoadMore(false);
                    } else {
                        // An empty first page removes any rows still in the adapter and shows
                        // empty_layout inside the RecyclerView's parent.
                        if (G.isListNullOrEmpty(homerewenes)) {
                            if (rewenAdapter != null && !G.isListNullOrEmpty(rewenAdapter.getData())) {
                                rewenAdapter.getData().removeAll(rewenAdapter.getData());
                                rewenAdapter.notifyDataSetChanged();
                            }
                            rewenAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());
                        }
                    }
                } else {
                    // A non-empty later page is appended, and load-more stops once this page
                    // equals the page count; an empty page stops load-more at once.
                    if (!G.isListNullOrEmpty(homerewenes)) {
                        rewenAdapter.addData(homerewenes);
                        if (pageInfo != null && pageInfo.getPageCount() == page) {
                            rewenAdapter.loadMoreEnd();
                            rewenAdapter.setEnableLoadMore(false);
                        }
                    } else {
                        rewenAdapter.loadMoreEnd();
                        rewenAdapter.setEnableLoadMore(false);
                    }
                    // Resets the load-more footer so the next scroll to the end can trigger
                    // another request.
                    rewenAdapter.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                G.toast(msg);
                missLoad();
                // A failed refresh only stops the spinner, and the rows already shown stay.
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                } else if (seq == refreshSeq) {
                    // The parameter page shadows the field, so the field is named explicitly: with
                    // the field at 3 after a failed page 3, it returns to 2, and the next
                    // load-more asks for page 3 again.
                    HomeRewenFragment.this.page = page - 1;
                    rewenAdapter.loadMoreFail();
                }
            }
        });
    }
}
