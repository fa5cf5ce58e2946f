/*
 * Shows the red packets of one order in a pull-to-refresh list. init puts the order id into a
 * ResLookRedPacket request, sends it to the presenter and then builds the adapter. The presenter
 * replies through ILookRedpacketView: loadRes replaces the rows, and onErrorMsg toasts the message
 * and shows the empty layout. The same request object is sent again on every refresh.
 */
package net.brasarex.activity.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.task.adapter.LookRedPacketAdapter;
import net.brasarex.activity.task.presenter.LookRedPacketPresenter;
import net.brasarex.activity.task.view.ILookRedpacketView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ResLookRedPacket;
import net.brasarex.bean.ScanTakeAccountRedPackage;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

/**
 * LookRedpacketListActivity
 */
public class LookRedpacketListActivity extends BaseMvpActivity<ILookRedpacketView, LookRedPacketPresenter>
        implements ILookRedpacketView {

    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 标题
     */
    TextView tvTitle;
    /**
     * recycleview of 列表
     */
    RecyclerView recyclerview;
    private LookRedPacketAdapter adapter;

    /**
     * Request object reused for the first load and every pull-to-refresh; only its order id is set
     * here.
     */
    private ResLookRedPacket res = new ResLookRedPacket();
    private long orderId;

    @Override
    protected int getlayouts() {
        return R.layout.activity_look_redpacket_list;
    }

    @Override
    public LookRedPacketPresenter initPresenter() {
        return new LookRedPacketPresenter();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
        swipeRefreshLayout.setRefreshing(false);
        // The adapter is null until initRecyclerView has run, so an error that arrives earlier
        // only toasts and stops the spinner.
        if (adapter != null) {
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());
        }
    }

    @Override
    public void loadRes(List<ScanTakeAccountRedPackage> data) {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        adapter.setNewData(data);
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        // Same paging rule as LookRedPeopleActivity: fewer than 10 rows, for example 4, ends
        // load-more; an empty result removes any rows the adapter still holds, redraws, and shows
        // the empty layout.
        if (!G.isListNullOrEmpty(data) && data.size() < 10) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else if (G.isListNullOrEmpty(data)) {
            if (adapter != null && !G.isListNullOrEmpty(adapter.getData())){
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // This screen reads the key orderId, unlike the lowercase orderid in
        // LookRedPeopleActivity; a missing extra sends 0.
        orderId = getIntent().getLongExtra("orderId", 0);
        res.setOrderId(orderId);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                presenter.lookRedPacketList(res);
            }
        });
        // The request goes out before initRecyclerView creates the adapter, so loadRes, which uses
        // the adapter without a null check, relies on the reply coming after init returns.
        presenter.lookRedPacketList(res);
        initRecyclerView();
    }

    public void initRecyclerView() {

        adapter = new LookRedPacketAdapter(new ArrayList<>());
        adapter.openLoadAnimation(1);
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

}
