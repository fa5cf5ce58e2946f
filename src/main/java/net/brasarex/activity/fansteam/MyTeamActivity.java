/*
 * Shows the user's fan team: direct and indirect fan counts plus a paged list of fans loaded
 * through MyTeamPresenter. init builds the adapter and RecyclerView, then requests page 1. The
 * presenter answers through reachFansList or onErrorMsg, and load-more calls onLoadMoreRequested,
 * which advances page and requests again. The shared page field decides whether a reply replaces
 * the list or appends to it, and whether a failure clears the list or steps page back.
 */
package net.brasarex.activity.fansteam;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.fansteam.adapter.MyTeamAdapter;
import net.brasarex.activity.fansteam.presenter.MyTeamPresenter;
import net.brasarex.activity.fansteam.view.IMyTeamView;
import net.brasarex.activity.main.mine.invation.NewInvationFriendsActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.FansTeamInfoBean;
import net.brasarex.bean.FansTeamListBean;
import net.brasarex.bean.ResqFans;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

/**
 * 我的团队页面
 */

public class MyTeamActivity extends BaseMvpActivity<IMyTeamView, MyTeamPresenter> implements IMyTeamView {

    TextView tvTitle;
    TextView tvDirectFans;
    TextView tvRecommendFans;
    RecyclerView rlv;
    ImageView ivBack;
    TextView tvRight;
    private MyTeamAdapter adapter;
    private int page;//获取粉丝信息的页码
    private SpannableString ss;

    @Override
    protected int getlayouts() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        page = 1;
        // The adapter must exist before initRecycleView wires it and before getFansList, because
        // the reply lands in reachFansList, which uses it.
        adapter = new MyTeamAdapter(new ArrayList<>());
        initRecycleView();
        getFansList(page);
        tvTitle.setText("我的团队");
        // tv_right is made invisible, so a tap cannot reach the trade-record branch of
        // onViewClick; the text is still set for when it is shown.
        tvRight.setVisibility(View.INVISIBLE);
        tvRight.setText("商品成交记录");
    }

    @Override
    public MyTeamPresenter initPresenter() {
        return new MyTeamPresenter();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {
        // A failed first page empties whatever the list held. A failed later page steps page back
        // so the next load-more asks for the same page again: failing at page 3 leaves page at 2,
        // and the retry requests 3.
        if (page == 1) {
            if ((adapter != null) && (!G.isListNullOrEmpty(adapter.getData()))) {
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void reachFansList(FansTeamInfoBean bean) {//列表数据返回
        List<FansTeamListBean> fansTeamListBeans = bean.getFansTeamInfo();
        if (page == 1) {
            tvDirectFans.setText("" + bean.getDirectFansCount()); //直推粉丝
            tvRecommendFans.setText("" + bean.getRecFansCount());//间推粉丝
            if ((adapter != null) && (!G.isListNullOrEmpty(adapter.getData()))) {
                adapter.getData().removeAll(adapter.getData());//移除当前的数据
                adapter.notifyDataSetChanged();
            }
            // A null list from the server is swapped for an empty one, so setNewData gets a list
            // rather than null.
            adapter.setNewData(fansTeamListBeans == null ? new ArrayList<FansTeamListBean>() : fansTeamListBeans);
            adapter.loadMoreComplete();
            // On the first page, load-more stops once a non-empty result has fewer than 10 items,
            // for example 7 fans. An empty result shows the empty_team_member view instead, and 10
            // or more items leave load-more on.
            if (!G.isListNullOrEmpty(fansTeamListBeans) && fansTeamListBeans.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                if (page == 1 && G.isListNullOrEmpty(fansTeamListBeans)) {
                    adapter.setEmptyView(R.layout.empty_team_member, (ViewGroup) rlv.getParent());
                }
            }
        } else {
            G.look("当前的页数是:" + page);
            if (!G.isListNullOrEmpty(fansTeamListBeans)) {
                adapter.addPageData(fansTeamListBeans);
                G.look("当前的数量:" + adapter.getData().size());
                // Later pages end load-more when they bring fewer than 15 items (the requested
                // page size) or nothing at all.
                if (fansTeamListBeans.size() < 15) {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                }
            } else {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
            adapter.loadMoreComplete();
        }
    }

    /**
     * 获取粉丝列表
     */
    private void getFansList(int page) {
        ResqFans bean = new ResqFans();
        // Type 0, sort direction 1 and mode 0 are sent as given; every request asks for 15 items
        // at the given page index.
        bean.setType(0);
        ReqPageDto pageBean = new ReqPageDto();
        pageBean.setPageIndex(page);
        pageBean.setPageSize(15);
        ReqSortDto sort = new ReqSortDto();
        sort.setDirection(1);
        sort.setMode(0);
        bean.setSort(sort);
        bean.setPage(pageBean);
        // The loading indicator is shown only for later pages, not for the initial load.
        if (page != 1)
            loading("", 0L);
        presenter.getFansList(bean);
    }

    public void initRecycleView() {
        adapter.setAutoLoadMoreSize(2);
        BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request so reachFansList sees the new number;
                // onErrorMsg undoes this on failure.
                page++;
                getFansList(page);
            }
        };
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(loadMoreListener);
        rlv.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rlv.setLayoutManager(linearLayoutManager);
        rlv.setAdapter(adapter);
        rlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 邀请粉丝
     */
    public void onInviteFriendClick(View view) {
        // Finishing after starting the invite screen means back navigation skips this page.
        G.startActivity(context, NewInvationFriendsActivity.class);
        finish();
    }

    public void onViewClick(View view) {
        // Called by the debounced listeners that MyTeamActivity_ViewBinding sets on iv_back and
        // tv_right.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right://商品成交记录
                startActivity(new Intent(context, GoodsShareTradeActivity.class));
                break;
        }
    }
}
