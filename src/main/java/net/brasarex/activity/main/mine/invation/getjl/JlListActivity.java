/*
 * Shows the signed-in account's rebate records as a paged list with pull-to-refresh and load-more.
 * init binds the views, wires the refresh listener, builds the adapter and asks for page 1.
 * getList fills the shared QueryAccountRebateInfo and hands it to RewardPresenter.invationInfo.
 * Results come back through setFyInfo, which replaces the data on page 1 and appends it otherwise,
 * while onErrorMsg undoes the page step of a failed load-more. The page field is the only paging
 * state, so it is bumped before each load-more request and has to be rolled back on failure.
 */
package net.brasarex.activity.main.mine.invation.getjl;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.mine.invation.adapter.FyAdapter;
import net.brasarex.activity.main.mine.invation.getjl.prestener.RewardPresenter;
import net.brasarex.activity.main.mine.invation.getjl.view.IRewardView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountRebateInfo;
import net.brasarex.bean.QueryAccountRebateInfo;
import net.brasarex.bean.ResultAccountRebateInfo;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;
import net.brasarex.utils.UserInfoSaver;

public class JlListActivity extends BaseMvpActivity<IRewardView, RewardPresenter> implements IRewardView{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private FyAdapter adapter;
    @BindView(R.id.rlv)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.vs_empty)
    ViewStub vsEmpty;

    /**
     * Index of the last page requested, starting at 1; setFyInfo reads it to choose between
     * replacing and appending rows.
     */
    private int page = 1;
    /**
     * One query object is reused for every request; getList overwrites its account, page and sort
     * before each call.
     */
    private QueryAccountRebateInfo resInvation = new QueryAccountRebateInfo();

    @Override
    public void onErrorMsg(String msg) {
        // Only a failed load-more moves page back. If page 3 fails, page returns to 2 and the next
        // scroll asks for page 3 again, while a failed refresh leaves page at 1.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
        G.toast(msg);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setFyInfo(ResultAccountRebateInfo resultAccountRebateInfo) {
        // Page 1 comes from init or from pull-to-refresh, so any earlier rows are cleared before
        // the new list is set.
        if (page == 1) {
            if (null != adapter && !G.isListNullOrEmpty(adapter.getData())) {
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }
            adapter.setNewData(resultAccountRebateInfo.getAccountRebateInfos());
            adapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);
            // Each request asks for 10 rows, so a first page of 1 to 9 rows is taken as the whole
            // list and load-more is switched off. A full page of 10 leaves load-more on.
            if (!G.isListNullOrEmpty(resultAccountRebateInfo.getAccountRebateInfos()) && resultAccountRebateInfo.getAccountRebateInfos().size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                // Reached for an empty first page or a full one, and only the empty case passes
                // this check. It clears any rows and shows empty_layout in the RecyclerView's
                // parent.
                if (page == 1 && G.isListNullOrEmpty(resultAccountRebateInfo.getAccountRebateInfos())) {

                    if (null != adapter && !G.isListNullOrEmpty(adapter.getData())) {
                        adapter.getData().removeAll(adapter.getData());
                        adapter.notifyDataSetChanged();
                    }

                    adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());

                }
            }
        } else {
            // Later pages are appended. An empty page, or one shorter than 10 rows, ends load-more
            // so that no further request is made.
            if (!G.isListNullOrEmpty(resultAccountRebateInfo.getAccountRebateInfos())) {
                adapter.addData(resultAccountRebateInfo.getAccountRebateInfos());
                if (resultAccountRebateInfo.getAccountRebateInfos().size() < 10) {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                }
            } else {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
            adapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Assigning inside the call resets the field as well as the argument, so the
                // following setFyInfo takes the replace path.
                getList(page = 1);
            }
        });
        initRecyclerView();
        page = 1;
        getList(page);
    }

    private void initRecyclerView() {
        adapter = new FyAdapter(new ArrayList<AccountRebateInfo>());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is triggered once the list scrolls to within 2 items of its end.
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting defers the request to a later main-thread message instead of issuing it
                // inside the adapter callback, and page is incremented only when the runnable
                // runs.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getList(++page);
                    }
                });
            }
        });
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    /**
     * The parameter shadows the field, so this method only reads the caller's value and never
     * changes page itself.
     */
    private void getList(int page) {
        resInvation.setAccountId(UserInfoSaver.getAccountId());
        ReqSortDto sort = new ReqSortDto();
        sort.setMode(1);
        sort.setDirection(2);
        ReqPageDto p = new ReqPageDto();
        p.setPageIndex(page);
        // Page size 10 is the same threshold setFyInfo uses to decide that no more pages exist.
        p.setPageSize(10);
        resInvation.setPage(p);
        resInvation.setSort(sort);
        presenter.invationInfo(resInvation);

    }

    @Override
    public RewardPresenter initPresenter() {
        return new RewardPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_jl_list;
    }
}
