/*
 * Shows one paged list of fans for the filter type given by setCondition, with pull-to-refresh and
 * load-more. onCreateView builds the screen and loads page 1. Refresh reloads page 1, and the
 * adapter's load-more listener asks for the next page. getFansList requests 10 rows sorted with
 * direction 1 and mode 0. Its callback replaces the list for page 1 or appends rows for later
 * pages, and it ends load-more once the server's page count is reached or a later page comes back
 * empty. Each non-null reply also broadcasts the fan counts to FansTeamActivity. The page field is
 * shared state: load-more increments it before the request, and a failure rolls it back.
 */
package net.brasarex.activity.fansteam;

import android.content.Context;
import android.content.Intent;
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

import net.brasarex.R;
import net.brasarex.activity.fansteam.adapter.FansAdapter;
import net.brasarex.activity.fansteam.presenter.FansPresenter;
import net.brasarex.bean.FansTeamInfoBean;
import net.brasarex.bean.ResqFans;
import net.brasarex.fragment.MyFragment;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

public class FansFragment extends MyFragment {

    private View convertView;
    private Context context;
    private FansPresenter presenter;
    private FansAdapter adapter;
    /**
     * Last page requested. It is 1 after create or refresh, goes up with each load-more and goes
     * back down when a later page fails.
     */
    private int page = 1;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rlv;

    /**
     * Stores the filter type in the fragment arguments so it is kept when the framework recreates
     * the fragment; returns this for chaining.
     */
    public FansFragment setCondition(int condition) {
        Bundle bundle = new Bundle();
        bundle.putInt("condition", condition);
        setArguments(bundle);
        return this;
    }
    /**
     * Falls back to 0 when no arguments were set; FansTeamActivity passes 0, 1 and 2 for its three
     * tabs.
     */
    private int getCondition(){
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getInt("condition", 0) : 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getActivity();
        // A second onCreateView reuses the kept view without inflating or binding again. The
        // presenter, refresh listener and adapter are still rebuilt each time.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_fans, null);
            ButterKnife.bind(this, convertView);
        }
        presenter = new FansPresenter();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Resets the shared counter to 1 and reloads the first page.
                getFansList(page = 1);
            }
        });
        adapter = new FansAdapter(new ArrayList<>());
        initRecycleView();
        // The first load shows its loading indicator here, because getFansList only shows one
        // itself for pages after 1.
        loading("",0);
        page = 1;
        getFansList(page);
        return convertView;
    }

    /**
     * The parameter shadows the field, so the callbacks use the page this request was made for,
     * even if the field changes meanwhile.
     */
    private void getFansList(final int page) {
        ResqFans resqFans = new ResqFans();
        resqFans.setType(getCondition());
        ReqPageDto pageDto = new ReqPageDto();
        pageDto.setPageIndex(page);
        pageDto.setPageSize(10);

        ReqSortDto sortDto = new ReqSortDto();
        sortDto.setDirection(1);
        sortDto.setMode(0);
        resqFans.setSort(sortDto);
        resqFans.setPage(pageDto);
        if (page != 1) {
            loading("", 0);
        }
        presenter.getFansList(resqFans, new ResultCallback<FansTeamInfoBean>() {
            @Override
            public void onSuccess(final FansTeamInfoBean data, final RespPageInfo pageInfo) {
                missLoad();
                if (data != null) {
                    // Broadcasts the three counts under the keys all, zhishu and tuijian, which
                    // FansTeamActivity's receiver reads to update its header.
                    context.sendBroadcast(new Intent(FansTeamActivity.ACTION_GET_COUNT).putExtra("all",data.getTotalCount())
                    .putExtra("zhishu",data.getDirectFansCount()).putExtra("tuijian",data.getRecFansCount()));
                    if (page == 1) {
                        // Page 1 replaces the whole list and attaches the adapter to the
                        // RecyclerView again.
                        rlv.setAdapter(adapter);
                        adapter.setNewData(data.getFansTeamInfo());
                        adapter.loadMoreComplete();
                        swipeRefreshLayout.setRefreshing(false);
                        //如果pageinfo返回后再修改
                        if (pageInfo != null && pageInfo.getPageCount() == page) {
                            // Reached when the server reports exactly one page, for example
                            // pageCount 1; further load-more is then blocked. With a null
                            // pageInfo, load-more stays enabled.
                            adapter.loadMoreEnd();
                            adapter.setEnableLoadMore(false);
                        } else {
                            // An empty first page clears any rows left from an earlier load and
                            // shows the empty layout in the list's parent.
                            if (G.isListNullOrEmpty(data.getFansTeamInfo())) {
                                //处理空视图
                                if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                                    adapter.getData().removeAll(adapter.getData());
                                    adapter.notifyDataSetChanged();
                                }
                                adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
                            }
                        }
                    } else {
                        // Later pages append. Load-more ends when the last counted page arrives or
                        // a page is empty; with pageCount 3, page 3 appends its rows and then ends
                        // it.
                        if (!G.isListNullOrEmpty(data.getFansTeamInfo())) {
                            adapter.addData(data.getFansTeamInfo());
                            if (pageInfo != null && pageInfo.getPageCount() == page) {
                                adapter.loadMoreEnd();
                                adapter.setEnableLoadMore(false);
                            }
                        } else {
                            adapter.loadMoreEnd();
                            adapter.setEnableLoadMore(false);

                        }
                        // Load-more and the refresh spinner are completed whether or not rows were
                        // added.
                        adapter.loadMoreComplete();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    // A null body still clears the loading states but leaves the list and counts
                    // unchanged.
                    adapter.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFail(final String code, final String message) {
                missLoad();
                swipeRefreshLayout.setRefreshing(false);
                // A failed later page steps the counter back, so the retry asks for the same page:
                // failing on page 3 leaves page at 2, and the next load-more requests 3 again.
                if (page != 1) {
                    FansFragment.this.page = page - 1;
                    adapter.loadMoreFail();
                }
                G.toast(message);
            }
        });
    }
    /**
     * 初始化RecycleView
     */
    public void initRecycleView() {
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Sets the adapter's preload count to 2 items, so the next page is requested near the end
        // of the list.
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter advances before the request is sent. onFail steps it back.
                getFansList(++page);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {

            }
        });
        // The adapter is attached here and again on every first-page reply.
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(adapter);

    }
}
