/*
 * Shows the addresses that AddressPresenter fetches in a pull-to-refresh list, where each row can
 * be selected, deleted or have its default flag toggled. init binds the views, builds the adapter,
 * attaches it to the RecyclerView and requests addresses; onResume and every pull gesture request
 * them again. The presenter answers through the IAddressView callbacks: setNewData replaces the
 * rows, and setDelAddress removes delBean, which the delete tap stores before calling the
 * presenter. Tapping tv_ok opens FpApply2Activity.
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
import net.brasarex.activity.address.adapter.AddressAdapter;
import net.brasarex.activity.address.presenter.AddressPresenter;
import net.brasarex.activity.address.view.IAddressView;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.FpApply2Activity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AddressBean;
import net.brasarex.utils.G;

public class AddressListActivity extends BaseMvpActivity<IAddressView, AddressPresenter> implements IAddressView {
    TextView       tvTitle;
    RecyclerView   rlv;
    SwipeRefreshLayout swipeRl;
    /**
     * Backing list handed to the adapter when it is built; it stays empty until setNewData
     * installs real data.
     */
    private List<AddressBean> list = new ArrayList<>();
    private AddressAdapter    adapter;
    /**
     * Item most recently tapped in the list.
     */
    AddressBean bean;
    /**
     * Item whose delete was last requested; setDelAddress removes this instance.
     */
    private AddressBean delBean;

    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Replaces the rows with the fetched batch and stops both the pull spinner and the load-more
     * footer, so a finished request never leaves an indicator running.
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
        // For example, 4 items end and disable load-more, 10 or more leave load-more unchanged,
        // and null or empty clears the rows and shows empty_layout inside rlv's parent.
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
        return R.layout.activity_address_list;
    }
    /**
     * Relies on initAdapter having run first; otherwise rlv would receive a null adapter.
     */
    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rlv.setLayoutManager(manager);
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setHasFixedSize(true);
        rlv.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        // Fetching on every resume refreshes the list each time the screen returns to the
        // foreground.
        presenter.getAddress();
        super.onResume();
    }

    /**
     * Row taps are routed by the id of the child view that was hit; plain item clicks do nothing.
     */
    public void initAdapter() {
        adapter = new AddressAdapter(list);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        rlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                bean=(AddressBean)adapter.getItem(position);


                switch (view.getId()) {
                    case R.id.ll_address:
                        setSingleChoose(bean);
                        break;
                    case R.id.tv_del:
                           // Keeping the delete target in its own field means a later tap that
                           // reassigns bean cannot change which item setDelAddress removes.
                           delBean=bean;
                           presenter.delAddress(bean);
                        break;

                    case R.id.ll_setdefaultaddr:
                        // The flag is flipped on the local bean before the presenter call, so the
                        // object sent carries the new value and the row already shows it.
                        if(!bean.isDefaultFlag()){
                            bean.setDefaultFlag(true);
                            presenter.setDefaultAddress(bean);
                        }else {
                            bean.setDefaultFlag(false);
                            presenter.setDefaultAddress(bean);
                        }
                        break;

                }
            }

        });
    }
    /**
     * Clears select on every row, then sets it on each row whose addressId matches; for example,
     * with ids 3, 5 and 7, tapping 5 leaves only 5 selected. A null bean clears every row, and
     * empty data does nothing.
     */
    private void setSingleChoose(AddressBean bean){
        if(null!=adapter&&!G.isListNullOrEmpty(adapter.getData())){
            int size=adapter.getData().size();
            for (int i = 0; i <size ; i++) {
                adapter.getData().get(i).setSelect(false);
                if(null!=bean&&adapter.getData().get(i).getAddressId()==bean.getAddressId()){
                    adapter.getData().get(i).setSelect(true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setDelAddress() {
        if(null!=adapter&&!G.isListNullOrEmpty(adapter.getData())){
            adapter.getData().remove(delBean);
            adapter.notifyDataSetChanged();
        }
    }

    public void onClick(View view) {
        if(view.getId()==R.id.tv_ok){
            G.startActivity(context, FpApply2Activity.class);
        }
    }

    @Override
    protected void init() {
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
