/*
 * Shows a paged list of the user's invited accounts with pull-to-refresh and load-more, plus a
 * header of invite totals from the Intent's "bean" extra. init builds the list, then requests page
 * 1; getList fills a shared request bean and hands it to the presenter, whose reply arrives in
 * setInvationDetail or onErrorMsg. The page field ties these together: refresh resets it to 1,
 * load-more pre-increments it, and a failed load-more steps it back. Pages hold 10 rows, and a
 * shorter reply ends loading.
 */
package net.brasarex.activity.main.mine.invation.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.activity.main.mine.invation.adapter.InvationAdapter;
import net.brasarex.activity.main.mine.invation.getjl.JlListActivity;
import net.brasarex.activity.main.mine.invation.list.prestener.InvationPresenter;
import net.brasarex.activity.main.mine.invation.list.view.IInvationView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountInviteInfo;
import net.brasarex.bean.ResInvationBean;
import net.brasarex.bean.ResultInvationBean;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.ui.MyItemDecoration;
import net.brasarex.utils.G;
import net.brasarex.utils.UserInfoSaver;

public class InvationListActivity extends BaseMvpActivity<IInvationView,InvationPresenter>implements IInvationView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRl)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.vs_empty)
    ViewStub vsEmpty;
    @BindView(R.id.tv_yq)
    TextView tvYq;
    @BindView(R.id.tv_hrb)
    TextView tvHrb;
    private InvationAdapter adapter;
    /**
     * Reused for every request; getList overwrites its account id, page and sort each time.
     */
    private ResInvationBean resInvation=new ResInvationBean();
    /**
     * 1-based index of the page last requested.
     */
    private int page=1;
    /**
     * Header data passed in by the launching screen; may be null, in which case the header text
     * stays as laid out.
     */
    private ResultInvationBean okBean;

    @Override
    public void onErrorMsg(String message) {
        // Only a failed load-more rolls page back, so the next load-more asks for the same page
        // again: a failure on page 3 leaves page at 2, and getList(++page) retries 3.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
        G.toast(message);
        // Also stops the refresh spinner, since a failed refresh never reaches setInvationDetail.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Expects a ResultInvationBean under the "bean" extra; an absent extra gives null.
        okBean= (ResultInvationBean) getIntent().getSerializableExtra("bean");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                page=1;
                getList(page);
            }
        });
        // The adapter must exist before the first request, because setInvationDetail uses it when
        // the reply arrives.
        initRecyclerView();
        page=1;
        getList(page);
        if (okBean!=null&&okBean.getStatisticsInfo()!=null){
            // Both totals come from the statistics info; the text is set once here, not on
            // refresh.
            tvYq.setText("已邀请了" + okBean.getStatisticsInfo().getInviteFriendCount() + "个好友");
            tvHrb.setText(okBean.getStatisticsInfo().getInviteBonusRedCoinCount() + "红人币");
        }

    }

    @Override
    public void setInvationDetail(ResultInvationBean invationDetail) {
        // A page-1 reply, from start or refresh, replaces the list instead of appending.
        if (page==1){
            if (adapter!=null&&!G.isListNullOrEmpty(adapter.getData())){
                // Existing rows are cleared and redrawn before the new page is set.
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }
            adapter.setNewData(invationDetail.getAccountInviteInfos());
            adapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);
            // Page size is 10, so fewer rows means the last page: 7 rows end loading, while
            // exactly 10 leave load-more on for page 2.
            if (!G.isListNullOrEmpty(invationDetail.getAccountInviteInfos())&&invationDetail.getAccountInviteInfos().size()<10){
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }else if (page==1&&G.isListNullOrEmpty(invationDetail.getAccountInviteInfos())){
                adapter.setEmptyView(R.layout.empty_layout, (ViewGroup)recyclerview.getParent());
            }
        }else {
            // Only a non-empty later page is appended; a short or empty one stops further loading.
            if (!G.isListNullOrEmpty(invationDetail.getAccountInviteInfos())){
                adapter.addData(invationDetail.getAccountInviteInfos());
                if(invationDetail.getAccountInviteInfos().size()<10){
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                }
            }else {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
            adapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);

        }

    }

    private void initRecyclerView() {
        adapter=new InvationAdapter(new ArrayList<AccountInviteInfo>());
        adapter.openLoadAnimation(1);
        // Asks the adapter to request more when 2 items from the end.
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting defers the request until the adapter's current callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getList(++page);

                    }
                });
            }
        });
        recyclerview.addItemDecoration(new MyItemDecoration(0.5f,R.color.linecolor,adapter));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AccountInviteInfo accountInviteInfo= (AccountInviteInfo) adapter.getData().get(position);

                switch (view.getId()){
                    case R.id.tv_detail:
                        // Only a row with status 1 opens JlListActivity from its detail button;
                        // other statuses do nothing, and no row data is passed along.
                        if(accountInviteInfo.getStatus()==1){
                            Intent intent=new Intent(context,JlListActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
                super.onItemChildClick(adapter, view, position);
            }
        });
    }

    private void getList(int page){
        // The account id is read fresh for each request.
        resInvation.setAccountId(UserInfoSaver.getAccountId());
        ReqSortDto reqSortDto=new ReqSortDto();
        reqSortDto.setMode(1);
        reqSortDto.setDirection(2);
        ReqPageDto reqPageDto=new ReqPageDto();
        reqPageDto.setPageIndex(page);
        // Must stay 10, matching the size checks in setInvationDetail.
        reqPageDto.setPageSize(10);
        resInvation.setPage(reqPageDto);
        resInvation.setSort(reqSortDto);
        // The reply comes back through setInvationDetail or onErrorMsg.
        presenter.invationInfo(resInvation);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_invation_list;
    }

    @Override
    public InvationPresenter initPresenter() {
        return new InvationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
