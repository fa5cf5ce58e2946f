/*
 * Shows a vertical list of goods-share trade records filled with ten default-constructed beans.
 * init binds the views, creates the backing list and fills it, and only then builds the adapter
 * around that same list, so the rows exist when the RecyclerView is first laid out. Item and child
 * taps are received but do nothing.
 */
package net.brasarex.activity.fansteam;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.fansteam.adapter.GoodsShareTradeAdapter;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.GoodsShareTradeBean;

/*  商品分成成交记录页面
*/
public class GoodsShareTradeActivity extends BaseActivity {

    RecyclerView mRecyclerView;
    private List<GoodsShareTradeBean> list;
    private GoodsShareTradeAdapter adapter;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // The list must exist before initData adds to it and before the adapter is created with
        // this reference.
        list = new ArrayList<>();
        initData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        adapter = new GoodsShareTradeAdapter(list);
        // ALPHAIN fades rows in as they first appear.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initData() {
        // Each of the ten beans is created with no values set, so every row shows what the adapter
        // draws for an empty bean.
        for (int i = 0; i < 10; i++) {
            GoodsShareTradeBean bean = new GoodsShareTradeBean();
            list.add(bean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_share_trade;
    }
}
