/*
 * Shows a paged, pull-to-refresh list of FpMoneyInfo items that the user can check individually or
 * all at once. It receives the earlier selection in the "fpmoney" extra and marks matching rows as
 * rows load. It sends the merged selection back under the same key with result code 1000. Pages
 * come from ChooseOrderPresenter, which calls setNewData for page 1 and addData for later pages. A
 * page with fewer than 10 items stops further loading.
 */
package net.brasarex.activity.main.mine.zjgl.fp;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.fp.adapter.ChooseFpMoneyAdapter;
import net.brasarex.activity.main.mine.zjgl.fp.zz.prestener.ChooseOrderPresenter;
import net.brasarex.activity.main.mine.zjgl.fp.zz.view.IChooseOrderView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.FpMoneyInfo;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

public class ChooseKaipiaoMoneyActivity extends BaseMvpActivity<IChooseOrderView, ChooseOrderPresenter>  implements IChooseOrderView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.swipeRl)
    SwipeRefreshLayout swipeRl;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private ChooseFpMoneyAdapter adapter;
    /**
     * This list backs the adapter only at construction; setNewData replaces the adapter's data
     * with each first page.
     */
    private List<FpMoneyInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {
        // A failed load-more undoes the ++page in the load-more listener, so a retry requests the
        // same page again.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorMsg(String errorMsg) {
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void setNewData(List<FpMoneyInfo> data) {
        // Selection flags are set before the data reaches the adapter, so rows are already checked
        // when they are first drawn.
        delList(data);
        adapter.setNewData(data);
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);
        // A first page of, say, 7 rows is shorter than the page size of 10, so it is treated as
        // the last page and load-more is switched off.
        if (data.size()<10){
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }

    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rlv.setLayoutManager(manager);
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setHasFixedSize(true);
        rlv.setAdapter(adapter);
    }

    /**
     * Holds the page number of the last request: refresh resets it to 1, and load-more increments
     * it before requesting.
     */
    private int page = 1;

    @Override
    protected int getlayouts() {
        return R.layout.activity_choose_kaipiao_money;
    }

    /**
     * Holds the selection passed in by the caller; setSelectList merges on-screen choices into it
     * and returns it.
     */
    private ArrayList<FpMoneyInfo> chooselist = new ArrayList<>();

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // The earlier selection must be in place before the first page arrives, because delList
        // reads it.
        chooselist = (ArrayList<FpMoneyInfo>) getIntent().getSerializableExtra("fpmoney");
        initRecycleView();
        initAdapter();
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                // The assignment inside the call resets page to 1 and passes that value in one
                // step.
                presenter.getFpMoneyList(page = 1, context);
            }
        });
        presenter.getFpMoneyList(page = 1, context);
    }

    // Marks items already chosen earlier as selected
    private void delList(List<FpMoneyInfo> data){
      List<FpMoneyInfo> newdata= new ArrayList<>();
        if (!G.isListNullOrEmpty(data)){
            int len=data.size();
           int chooselen= chooselist.size();
            for (int i = 0; i < len; i++) {
                for (int c = 0; c < chooselen; c++) {
                    // Rows are matched by getRechargeRecId compared with ==, not by equals.
                    if (data.get(i).getRechargeRecId()==chooselist.get(c).getRechargeRecId()){
                        data.get(i).setSelect(true);
                    }
                    newdata.add(data.get(i));
                }
            }
        }
    }
    @Override
    public ChooseOrderPresenter initPresenter() {
        return new ChooseOrderPresenter();
    }

    public void initAdapter() {
        adapter = new ChooseFpMoneyAdapter(list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Asks the adapter to request the next page before the user reaches the very end of the
        // list.
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting defers the request until the current load-more callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getFpMoneyList(++page, context);
                    }
                });
            }
        });
        // initAdapter sets the layout manager and adapter again, so the setup done here is what
        // the list ends up with.
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(adapter);
        rlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FpMoneyInfo bean = (FpMoneyInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_choose:
                        if (bean != null) {
                            // Only a tap on the ll_choose child toggles the row;
                            // notifyDataSetChanged then redraws it with the new state.
                            if (bean.isSelect()) {
                                bean.setSelect(false);
                            } else {
                                bean.setSelect(true);
                            }
                            adapter.getData().set(position, bean);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }


            }
        });
    }

    @Override
    public void addData(List<FpMoneyInfo> data) {
        delList(data);
        if (!G.isListNullOrEmpty(data)) {
            adapter.addData(data);
        }
        adapter.loadMoreComplete();
        // A page shorter than 10 items ends paging here.
        if (data == null || data.size() < 10) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
        swipeRl.setRefreshing(false);
    }

    @OnClick({R.id.tv_all, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                // The button label holds the state: while it reads 全选 a tap checks every loaded
                // row, and otherwise it unchecks them.
                if ("全选".equals(tvAll.getText().toString())) {
                    setSelectAll(true);
                    tvAll.setText("取消");
                } else {
                    setSelectAll(false);
                    tvAll.setText("全选");
                }
                break;
            case R.id.tv_ok:
                // The selection goes back in the intent that started this activity, under the same
                // "fpmoney" key.
                setResult(1000, getIntent().putExtra("fpmoney", setSelectList()));
                finish();
                break;
        }
    }

    /**
     * Selected items on screen are added to the incoming selection unless contains() already finds
     * them, and unselected ones are removed from it. Both depend on FpMoneyInfo equality.
     */
    private ArrayList<FpMoneyInfo> setSelectList() {
        if (adapter.getData() != null && !G.isListNullOrEmpty(adapter.getData())) {
            for (FpMoneyInfo c : adapter.getData()) {
                if (c.isSelect()) {
                    if (!chooselist.contains(c)) {
                        chooselist.add(c);
                    }

                } else {
                    // Removing a singleton clears every entry equal to c, so duplicates in the
                    // incoming list all go.
                    chooselist.removeAll(Collections.singleton(c));
                }
            }
        }

        return chooselist;
    }

    /**
     * Changes only the rows loaded so far; rows on pages fetched later keep whatever delList gives
     * them.
     */
    private void setSelectAll(boolean is) {
        if (adapter.getData() != null && !G.isListNullOrEmpty(adapter.getData())) {
            for (FpMoneyInfo c : adapter.getData()
                    ) {
                c.setSelect(is);
            }
            adapter.notifyDataSetChanged();
        }

    }
}
