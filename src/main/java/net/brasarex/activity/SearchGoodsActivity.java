/*
 * Runs a goods search screen: the keyword from the text box and a sort choice from four header
 * tabs go into one shared PinduoduoResqBean, which getGoodsList hands to
 * HomePresenter.getDuoduoList ten items per page. Results fill a two-column grid through
 * HomePinduoduoAdapter, and both pull-to-refresh and scroll-triggered load-more lead back to
 * getGoodsList. The page field and queryId are the shared state: every first-page request restarts
 * paging and raises queryId, so answers to older requests are dropped. init binds the views before
 * anything touches them, and clicks reach onClick through SearchGoodsActivity_ViewBinding.
 */
package net.brasarex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.pinduoduo.PinduoduoGoodsDetailActivity;
import net.brasarex.base.BaseActivity;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoResqBean;
import net.brasarex.fragment.adapter.HomePinduoduoAdapter;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.framwork.widget.DialogView;
import net.brasarex.network.MyCallBack;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.ui.RecyclerViewSpacesItemDecoration;
import net.brasarex.utils.DensityUtil;
import net.brasarex.utils.G;

public class SearchGoodsActivity extends BaseActivity {
    LinearLayout llReturn;
    EditText tvGotosearch;
    TextView tvSearch;
    LinearLayout llMessage;
    TextView tvZh;
    LinearLayout llZh;
    TextView tvYj;
    LinearLayout llYj;
    TextView tvJg;
    LinearLayout llJg;
    TextView tvSales;
    LinearLayout llSales;
    LinearLayout llPx;
    RecyclerView rlv;
    SwipeRefreshLayout swipeRl;
    LinearLayout llContent;
    LinearLayout llHistory;
    /**
     * Item width in pixels handed to the adapter: half of the display width after a 30dp allowance
     * is taken off, so that two items fit the two-column grid.
     */
    private int width;
    private HomePresenter presenter;
    private HomePinduoduoAdapter duoAdapter;
    /**
     * Single request object reused by every query; each call overwrites only the fields it sets,
     * so keyword and sort type carry over between searches, refreshes and page loads.
     */
    private PinduoduoResqBean bean = new PinduoduoResqBean();
    /**
     * Last page requested, counted from 1.
     */
    private int page = 1;
    /**
     * Sort type chosen through the ll_yj tab, or 0 when another tab is active; jg_status and
     * sale_status follow the same rule, and each tab's branch in onClick zeroes the other two, so
     * at most one of the three is non-zero.
     */
    private int yj_status = 0;
    private int jg_status = 0;
    private int sale_status = 0;
    /**
     * Generation counter for result lists: each page-1 request raises it and its callbacks capture
     * the value, so they ignore any answer once a newer page-1 request has started.
     */
    private int queryId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected void init() {
        // Binds the view fields first; swipeRl and rlv are used a few lines below and would still
        // be null without this.
        ButterKnife.bind(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Example: on a 1080-pixel-wide display where dip2px returns 90 for 30dp, width is (1080 -
        // 90) / 2 = 495.
        width = (wm.getDefaultDisplay().getWidth() - DensityUtil.dip2px(context, 30.0F)) / 2;
        presenter = new HomePresenter();
        initRecycleView();
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                // A refresh always starts over at page 1, which also raises queryId and discards
                // any load-more still in flight.
                page = 1;
                getGoodsList(page);
            }
        });
        // Default query before the first search: sort type 0, the same value the ll_zh tab
        // restores, and category 0.
        bean.setSort_type(0);
        bean.setCategory_id(0L);
        G.setEditTextEnterListener(tvGotosearch, new Runnable() {
            @Override
            public void run() {
                // Enter on the keyboard searches only when the trimmed text is non-empty;
                // otherwise nothing happens, and the toast that setSearch would show is skipped.
                if (!G.isEmpty(tvGotosearch.getText().toString().trim())) {
                    setSearch();
                }

            }
        });
    }

    private void setSearch() {
        // With text present, this makes the grid visible and restarts at page 1 with the box text
        // as keyword; an empty box only shows a toast and leaves the current results in place.
        if (!G.isEmpty(tvGotosearch)) {
            rlv.setVisibility(View.VISIBLE);
            bean.setKeyword(tvGotosearch.getText().toString());
            page = 1;
            getGoodsList(page);
        } else {
            G.toast("请输入商品名称");
        }
    }

    public void initRecycleView() {
        List<PinduoduoInfoBean> data = new ArrayList<>();
        // The adapter starts empty and keeps this list as its data until setNewData replaces it on
        // the first successful page.
        duoAdapter = new HomePinduoduoAdapter(data, width);
        duoAdapter.openLoadAnimation(2);
        // Sets how close to the end of the list the user must scroll before the load-more listener
        // below fires.
        duoAdapter.setAutoLoadMoreSize(2);
        duoAdapter.setLoadMoreView(new CustomLoadMoreView());
        duoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page counter moves forward before the request is sent. A page-1 request
                // resets it, and a failed later page steps it back.
                getGoodsList(++page);
            }
        });
        rlv.setItemAnimator(new DefaultItemAnimator());
        HashMap<String, Integer> decorations = new HashMap<>();
        decorations.put("top_decoration", 20);
        decorations.put("bottom_decoration", 20);
        decorations.put("left_decoration", 16);
        decorations.put("right_decoration", 16);
        // RecyclerViewSpacesItemDecoration reads the spacing values under these four keys.
        rlv.addItemDecoration(new RecyclerViewSpacesItemDecoration(decorations));
        // Two columns, matching the half-width computed in init.
        GridLayoutManager layout = new GridLayoutManager(context, 2);
        rlv.setLayoutManager(layout);
        rlv.setAdapter(duoAdapter);

        duoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Looks up the tapped item by adapter position; this local bean shadows
                        // the request field. Only taps on the ll_item child open the detail
                        // screen, which gets the goods id under the key gid.
                        PinduoduoInfoBean bean = duoAdapter.getData().get(position);
                        Intent intent = new Intent(context, PinduoduoGoodsDetailActivity.class);
                        intent.putExtra("gid", bean.getGoods_id());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the activity leaves the foreground.
        G.closeKeyboard(context);
        super.onPause();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Receives clicks from the six containers wired in SearchGoodsActivity_ViewBinding. Every sort
     * branch repaints the tabs, stores the chosen sort type in bean and reloads from page 1, so a
     * sort change replaces the list instead of appending to it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_message:
                setSearch();
                break;
            case R.id.ll_zh:
                //综合
                yj_status = 0;
                jg_status = 0;
                sale_status = 0;
                tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.sx_grey), null);
                tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.sx_grey), null);
                tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.sx_grey), null);
                tvSales.setTextColor(context.getResources().getColor(R.color.color4a));
                tvJg.setTextColor(context.getResources().getColor(R.color.color4a));
                tvYj.setTextColor(context.getResources().getColor(R.color.color4a));
                tvZh.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                bean.setSort_type(0);
                page = 1;
                getGoodsList(page);
                break;
            case R.id.ll_yj:
                //佣金
                if (yj_status == 0) {
                    //降序（由高到低）
                    yj_status = 2;
                    tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_grey_x_red), null);
                } else if (yj_status == 2) {
                    //升序（由低到高）
                    yj_status = 1;
                    tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_red_x_grey), null);
                } else {
                    yj_status = 2;
                    tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_grey_x_red), null);
                }
                tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.sx_grey), null);
                tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.sx_grey), null);
                tvSales.setTextColor(context.getResources().getColor(R.color.color4a));
                tvJg.setTextColor(context.getResources().getColor(R.color.color4a));
                tvYj.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvZh.setTextColor(context.getResources().getColor(R.color.color4a));
                bean.setSort_type(yj_status);
                jg_status = 0;
                sale_status = 0;
                page = 1;
                getGoodsList(page);
                break;
            case R.id.ll_jg:
                //价格
                if (jg_status == 0) {
                    //降序（由高到低）
                    jg_status = 4;
                    tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_grey_x_red), null);
                } else if (jg_status == 4) {
                    //升序（由低到高）
                    jg_status = 3;
                    tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_red_x_grey), null);
                } else {
                    jg_status = 4;
                    tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_grey_x_red), null);
                }
                tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.sx_grey), null);
                tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.sx_grey), null);
                tvSales.setTextColor(context.getResources().getColor(R.color.color4a));
                tvJg.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvYj.setTextColor(context.getResources().getColor(R.color.color4a));
                tvZh.setTextColor(context.getResources().getColor(R.color.color4a));
                bean.setSort_type(jg_status);
                yj_status = 0;
                sale_status = 0;
                page = 1;
                getGoodsList(page);
                break;
            case R.id.ll_sales:
                //销量
                if (sale_status == 0) {
                    sale_status = 6;
                    tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_grey_x_red), null);
                } else if (sale_status == 6) {
                    sale_status = 5;
                    tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_red_x_grey), null);
                } else {
                    sale_status = 6;
                    tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_grey_x_red), null);
                }
                tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.sx_grey), null);
                tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.sx_grey), null);
                tvSales.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvJg.setTextColor(context.getResources().getColor(R.color.color4a));
                tvYj.setTextColor(context.getResources().getColor(R.color.color4a));
                tvZh.setTextColor(context.getResources().getColor(R.color.color4a));
                bean.setSort_type(sale_status);
                jg_status = 0;
                yj_status = 0;
                page = 1;
                getGoodsList(page);
                break;

        }
    }

    /**
     * Sends one page request built from the current bean, where i is the page number. Page 1 also
     * opens the loading dialog and starts a new query generation, while later pages reuse the
     * current one.
     */
    private void getGoodsList(final int i) {
        bean.setPage(i);
        // Page size 10 is also the threshold used below: a page with fewer than 10 items is
        // treated as the last one.
        bean.setPage_size(10);
        bean.setWith_coupon(false);
        if (i == 1) {
            queryId++;
            loading("", 0L);
        }
        final int q = queryId;
        presenter.getDuoduoList(bean, new MyCallBack<List<PinduoduoInfoBean>>() {
            @Override
            public void onSuccess(List<PinduoduoInfoBean> list) {
                // Stale answer from an older query generation; dropping it keeps a slow earlier
                // search from overwriting newer results.
                if (q != queryId) {
                    return;
                }
                missLoad();
                llContent.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.GONE);
                if (i == 1) {
                    // On page 1 the adapter is attached again and its data replaced outright.
                    // Example: 25 matches load as 10, then 10 with load-more still on, then 5,
                    // which calls loadMoreEnd and turns loading off.
                    rlv.setAdapter(duoAdapter);
                    duoAdapter.setNewData(list);
                    duoAdapter.loadMoreComplete();
                    swipeRl.setRefreshing(false);
                    // A full page of exactly 10 keeps load-more on, so exactly 10 results in total
                    // cost one extra request; it comes back empty and ends paging in the
                    // later-page branch.
                    if (!G.isListNullOrEmpty(list) && list.size() < 10) {
                        duoAdapter.loadMoreEnd();
                        duoAdapter.setEnableLoadMore(false);
                    } else if (G.isListNullOrEmpty(list)) {
                        //新数据为Null或者为Empty的时候清空旧数据
                        if (duoAdapter != null) {
                            if (!G.isListNullOrEmpty(duoAdapter.getData())) {
                                duoAdapter.getData().removeAll(duoAdapter.getData());
                                duoAdapter.notifyDataSetChanged();
                            }
                        }
                        duoAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());

                    }
                } else {
                    // A later page is appended to what is already shown; an empty or null page
                    // ends paging the same way a short one does.
                    if (!G.isListNullOrEmpty(list)) {
                        duoAdapter.addData(list);
                        if (!G.isListNullOrEmpty(list) && list.size() < 10) {
                            duoAdapter.loadMoreEnd();
                            duoAdapter.setEnableLoadMore(false);
                        }

                    } else {
                        duoAdapter.loadMoreEnd();
                        duoAdapter.setEnableLoadMore(false);
                    }
                    duoAdapter.loadMoreComplete();
                    swipeRl.setRefreshing(false);
                }
            }

            @Override
            public void onFail(String message) {
                // Same generation check as onSuccess, so an outdated failure neither shows a toast
                // nor closes the dialog that belongs to the newer request.
                if (q != queryId) {
                    return;
                }
                G.toast(message);
                missLoad();
                // Only a page-1 failure swaps the content for the history panel. A failed later
                // page shows the message, keeps the items already loaded and marks the footer
                // failed so the same page can be requested again.
                if (i == 1) {
                    llContent.setVisibility(View.GONE);
                    llHistory.setVisibility(View.VISIBLE);
                    swipeRl.setRefreshing(false);
                } else {
                    page--;
                    duoAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Created on first use and reused for every later page-1 request.
     */
    private DialogView dialogView;
   public void loading(String msg, long isSuccess) {
        if (dialogView == null) {
            dialogView = new DialogView(context);
        }
        dialogView.show();
        dialogView.setMessage(msg);
    }

   /**
    * Does nothing if loading has never run, because the dialog is only created there.
    */
   public void missLoad() {
        if (dialogView != null) {
            dialogView.close();
        }
    }
}
