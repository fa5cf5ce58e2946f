/*
 * Shows the user's self-media resources page by page, with pull-to-refresh and load-more, and
 * opens a screen chosen by resource type when a row's bottom area is tapped. init binds the views,
 * registers a refresh broadcast, builds the adapter and asks the presenter for page 1. Results
 * come back through setNewData, which clears and replaces the rows, and addData, which appends
 * them. The shared page field holds the page last requested. A broadcast with ACTION_REFRESH
 * reloads page 1 and fetches user info again, and onDestroy unregisters that receiver.
 */
package net.brasarex.activity.main.mine.zmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.mine.addzmt.AddZmtActivity;
import net.brasarex.activity.main.mine.addzmt.QQZoneActivity;
import net.brasarex.activity.main.mine.addzmt.WXFriendsActivity;
import net.brasarex.activity.main.mine.addzmt.WXgzhStep1Activity;
import net.brasarex.activity.main.mine.addzmt.WhLiveActivity;
import net.brasarex.activity.main.mine.addzmt.ZmtSinaActivity;
import net.brasarex.activity.main.mine.zmt.adapter.MediaAdapter;
import net.brasarex.activity.main.mine.zmt.presenter.ZMediaPrestener;
import net.brasarex.activity.main.mine.zmt.view.IZMediaView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;
import net.brasarex.utils.config.GetUserInfoUtils;

/**
 * 我的自媒体资源列表
 */
public class MyZmtActivity extends BaseMvpActivity<IZMediaView, ZMediaPrestener> implements IZMediaView {
    /**
     * Filled by MyZmtActivity_ViewBinding from the layout, so these stay null until
     * ButterKnife.bind runs in init.
     */
    TextView tvTitle;
    RecyclerView rlv;
    SwipeRefreshLayout swipeRl;
    TextView tvAdd;
    private MediaAdapter adapter;
    private List<ZMediaInfoBean> list = new ArrayList<>();
    /**
     * Last page number requested. It is reset to 1 on every refresh and pre-incremented on each
     * load-more, so the first load-more after page 1 asks for page 2.
     */
    private int page = 1;
    /**
     * Other screens can send a broadcast with this action to make this list reload from page 1.
     */
    public static final String ACTION_REFRESH = "net.brasarex.action.refreshzmt";
    /**
     * Registered in init and unregistered in onDestroy. It shows the spinner, restarts at page 1
     * and reloads user info as well.
     */
    private BroadcastReceiver receiverRefresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            swipeRl.setRefreshing(true);
            // The assignment inside the argument resets page before it is passed, so later
            // load-more requests continue from 2.
            presenter.getMediaList((page = 1), context);
            GetUserInfoUtils.getUserInfo();
        }
    };

    @Override
    public void onSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onErrorMsg(String msg) {

    }

    /**
     * Only stops the refresh spinner; the rows already shown are left as they are.
     */
    @Override
    public void noNetWork() {
        swipeRl.setRefreshing(false);
    }

    @Override
    public void isEmpty() {
        if (adapter == null) {
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
        } else {
            // With an adapter present, an empty answer marks the pending load-more as failed.
            adapter.loadMoreFail();
        }

        swipeRl.setRefreshing(false);
    }

    /**
     * Order matters: views must be bound before swipeRl is used, and the adapter must exist before
     * the first request so that results have an adapter to go into.
     */
    @Override
    protected void init() {
        // Binding builds the generated binding for this activity, which fills tvTitle, rlv,
        // swipeRl and tvAdd and wires tv_add to onClick.
        ButterKnife.bind(context);
        registerReceiver(receiverRefresh, new IntentFilter(ACTION_REFRESH));
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        initAdapter();
        initRecycleView();
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                // Pull-to-refresh restarts paging at page 1.
                presenter.getMediaList((page = 1), context);
            }
        });
        presenter.getMediaList((page = 1), context);
    }


    public void initRecycleView() {
        // Starts empty; rows arrive later through setNewData and addData.
        adapter = new MediaAdapter(new ArrayList<ZMediaInfoBean>());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Requests the next page before the very last row is reached, with a look-ahead of two
        // rows.
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting runs the request on a later turn of the main thread's message queue
                // instead of inside the adapter's callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Pre-increment: after page 1 this requests page 2, and page keeps the new
                        // number for the next call.
                        presenter.getMediaList(++page, context);

                    }
                });
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(layoutManager);
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setAdapter(adapter);
        // Child clicks come from views the adapter registers with addOnClickListener, here each
        // row's ll_bottom.
        rlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {  //自定义点击事件
                ZMediaInfoBean bean = (ZMediaInfoBean) adapter.getItem(position);
                G.look("bean==" + bean.getResType());
                // Types 1 to 5 each open their own screen with the bean under the "zmt" extra; any
                // other type does nothing.
                switch (bean.getResType()) {
                    case 1://微信好友
                        Intent wxFriendsIntent = new Intent(context, WXFriendsActivity.class);
                        wxFriendsIntent.putExtra("zmt", bean);
                        startActivity(wxFriendsIntent);
                        break;
                    case 2://新浪微博
                        Intent sinaIntent = new Intent(context, ZmtSinaActivity.class);
                        sinaIntent.putExtra("zmt", bean);
                        startActivity(sinaIntent);
                        break;
                    case 3://qq空间
                        Intent qqZoneIntent = new Intent(context, QQZoneActivity.class);
                        qqZoneIntent.putExtra("zmt", bean);
                        startActivity(qqZoneIntent);
                        break;
                    case 4://微信公众号
                        Intent wxgzhIntent = new Intent(context, WXgzhStep1Activity.class);
                        wxgzhIntent.putExtra("zmt", bean);
                        startActivity(wxgzhIntent);
                        break;
                    case 5://直播
                        Intent whLiveIntent = new Intent(context, WhLiveActivity.class);
                        whLiveIntent.putExtra("zmt", bean);
                        startActivity(whLiveIntent);
                        break;
                }
            }

        });
    }


    /**
     * Called by the binding's debounced listener when tv_add is tapped; it starts AddZmtActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                G.startActivity(context, AddZmtActivity.class);
                break;

        }
    }

    @Override
    public ZMediaPrestener initPresenter() {
        return new ZMediaPrestener();
    }

    @Override
    public void setNewData(List<ZMediaInfoBean> newlist) {
        // Existing rows are removed and redrawn before the new list is set.
        if (null != adapter
                && !G.isListNullOrEmpty(adapter.getData())) {
            adapter.getData().removeAll(adapter.getData());
            adapter.notifyDataSetChanged();
        }
        G.look("setNewData");
        adapter.setNewData(newlist);
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);
        // Pages hold up to 10 rows. A non-empty page of, say, 7 rows means nothing follows, so
        // load-more ends and is switched off. A page of exactly 10 leaves it on.
        if (!G.isListNullOrEmpty(newlist) && newlist.size() < 10) {
            G.look("newlist.size()=" + newlist.size());
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else if (page == 1 && G.isListNullOrEmpty(newlist)) {
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiverRefresh);
        super.onDestroy();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_my_zmt;
    }

    /**
     * Appends a later page. A short page of fewer than 10 rows ends paging, and an empty one only
     * completes the pending load-more.
     */
    @Override
    public void addData(List<ZMediaInfoBean> newlist) {
        if (!G.isListNullOrEmpty(newlist)) {
            adapter.addData(newlist);
            if (newlist.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
        }
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);
    }

    public void initAdapter() {

    }
}
