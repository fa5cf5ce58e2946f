/*
 * Lets the user pick one address from the presenter's list and return it to the calling screen.
 * Its refresh and adapter setup follow AddressListActivity, but a row tap finishes with result
 * code 1002 and the chosen bean under "addr". tv_add opens AddressListActivity, and because
 * onResume fetches again, any changes made there appear when the user comes back.
 */
package net.brasarex.activity.address;

import android.os.Bundle;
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
import net.brasarex.activity.address.adapter.ChooseAddressAdapter;
import net.brasarex.activity.address.presenter.AddressPresenter;
import net.brasarex.activity.address.view.IAddressView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AddressBean;
import net.brasarex.utils.G;

public class ChooseAddressListActivity extends BaseMvpActivity<IAddressView, AddressPresenter> implements IAddressView {
    TextView       tvTitle;
    TextView       tvAdd;
    RecyclerView   rlv;
    SwipeRefreshLayout swipeRl;
    TextView       tvOk;
    /**
     * Empty backing list given to the adapter; setNewData later replaces its contents.
     */
    private List<AddressBean> list = new ArrayList<>();
    private ChooseAddressAdapter adapter;
    AddressBean bean;

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Clears the old rows, installs the batch and stops the spinner and load-more footer. For
     * example, 3 items end load-more, 10 or more leave it enabled, and null or empty shows
     * empty_layout.
     */
    @Override
    public void setNewData(List<AddressBean> beans) {
        if (null!=adapter && !G.isListNullOrEmpty(adapter.getData())) {
            adapter.getData().removeAll(adapter.getData());
            adapter.notifyDataSetChanged();
        }
        adapter.setNewData(beans);
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);
        if (!G.isListNullOrEmpty(beans) && beans.size() < 10) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }else if(G.isListNullOrEmpty(beans)){//为空删除所有数据
            if (null!=adapter && !G.isListNullOrEmpty(adapter.getData())) {
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
        }
    }

    @Override
    public void isEmpty() {
    }

    @Override
    public void noNetWork() {
    }

    @Override
    public AddressPresenter initPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_choose_address_list;
    }
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rlv.setLayoutManager(manager);
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setHasFixedSize(true);
        rlv.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        // Fetching again on resume picks up addresses that were added or changed in
        // AddressListActivity.
        presenter.getAddress();
        super.onResume();
    }

    /**
     * Unlike AddressListActivity, only a tap on ll_address is handled here; the row has no delete
     * or default actions.
     */
    public void initAdapter() {
        adapter = new ChooseAddressAdapter(list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        rlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read by adapter position, so it reflects the current data after any
                // refresh.
                bean=(AddressBean)adapter.getItem(position);


                switch (view.getId()) {
                    case R.id.ll_address:
                        // The calling screen's own intent is reused as the result, so any extras
                        // it arrived with go back along with "addr".
                        setResult(1002,getIntent().putExtra("addr", bean));
                        finish();
                        break;
                }
            }

        });
    }

    /**
     * Nothing is deleted from this screen, so the callback is left empty.
     */
    @Override
    public void setDelAddress() {

    }

    /**
     * Bound to tv_add; the picker stays open underneath so the user returns to it.
     */
    public void onClick(View view) {
        if(view.getId()==R.id.tv_add){
            G.startActivity(context, AddressListActivity.class);
        }
    }

    @Override
    protected void init() {
        // Binding comes first because swipeRl and rlv are used right away, and the adapter must
        // exist before initRecycleView attaches it.
        ButterKnife.bind(context);
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        initAdapter();
        initRecycleView();

        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stays on until setNewData switches it off.
                swipeRl.setRefreshing(true);
                presenter.getAddress();
            }
        });
        presenter.getAddress();
    }
}
