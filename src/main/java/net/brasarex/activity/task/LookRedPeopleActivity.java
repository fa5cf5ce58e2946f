/*
 * Lists the people attached to a red packet order and shows, below the list, how many there are
 * and the total of their prices. init reads the order id, asks the presenter for the list, and
 * sets up pull-to-refresh and the RecyclerView adapter. The presenter answers through the
 * IlookRedPeopleView callbacks: setData replaces the list, recomputes the totals and sets
 * load-more and empty-view state, while noNetWork and onErrorMsg only stop the refresh spinner.
 */
package net.brasarex.activity.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.task.presenter.LookpeopelPresenter;
import net.brasarex.activity.task.view.IlookRedPeopleView;
import net.brasarex.adapter.LookPeopleAdapter;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.ResInfoBean;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

/**
 * LookRedPeopleActivity
 */
public class LookRedPeopleActivity extends BaseMvpActivity<IlookRedPeopleView, LookpeopelPresenter> implements IlookRedPeopleView {

    /**
     * swipeRl
     */
    SwipeRefreshLayout swipeRl;
    /**
     * rlv
     */
    RecyclerView rlv;
    /**
     * 已选中红包的人数
     */
    TextView tv_nums;
    /**
     * 已选中红包的人数的总价格
     */
    TextView tv_price;

    private LookPeopleAdapter adapter;
    private List<ResInfoBean> mList = new ArrayList<>();
    /**
     * Read from the lowercase Intent key orderid; a missing extra gives 0, which is still sent to
     * the presenter.
     */
    private long orderId;

    @Override
    protected int getlayouts() {
        return R.layout.activity_look_red_people;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        orderId = getIntent().getLongExtra("orderid", 0);
        // The first request is issued before the adapter is created further down, so setData
        // relies on the response arriving after init returns.
        presenter.getLookPeopleList(orderId);
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                presenter.getLookPeopleList(orderId);
            }
        });

        adapter = new LookPeopleAdapter(new ArrayList<>());
        adapter.openLoadAnimation(1);
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(layoutManager);
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setAdapter(adapter);
    }

    @Override
    public LookpeopelPresenter initPresenter() {
        return new LookpeopelPresenter();
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {
        swipeRl.setRefreshing(false);
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {
        swipeRl.setRefreshing(false);
    }

    @Override
    public void setData(List<ResInfoBean> results) {
        mList = results;
        setBottomInfo();
        adapter.setNewData(results);
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);
        // Results are treated as pages of 10. Fewer than 10 rows, for example 7, ends and disables
        // load-more; a null or empty result shows the empty layout in the list's parent; 10 or
        // more rows leave load-more as it was.
        if (!G.isListNullOrEmpty(results) && results.size() < 10) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else if (G.isListNullOrEmpty(results)) {
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
        }
    }

    /**
     * For a null or empty list, both labels show zero.
     */
    private void setBottomInfo() {
        // Prices are summed as floats, then passed through String.valueOf into BigDecimal and
        // rounded half up to two places; prices 2.5 and 0.125 sum to 2.625, which is shown as
        // ¥2.63.
        float allPrice = 0;
        if (!G.isListNullOrEmpty(mList)) {
            tv_nums.setText("已选择：" + mList.size() + "人");
            for (ResInfoBean bean : mList) {
                allPrice += bean.getPrice();
            }
            BigDecimal b = new BigDecimal(String.valueOf(allPrice));
            tv_price.setText("总推广价格：¥" + b.setScale(2, BigDecimal.ROUND_HALF_UP));

        } else {
            tv_nums.setText("已选择：0人");
            tv_price.setText("总推广价格：¥0.00");
        }
    }
}
