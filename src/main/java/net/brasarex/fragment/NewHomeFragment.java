/*
 * Shows a paged two-column grid of goods with a category strip, three sort columns that each
 * switch between two states, pull-to-refresh, and tiles that open other screens. Every list
 * request reuses one request object, bean. Sort clicks, category taps, refresh and load-more
 * change its sort type, category id and page, then call getGoodsList, which sends it through
 * HomePresenter. On page 1 the reply replaces the grid; on later pages it is appended, and the
 * page counter is stepped back when a later page fails. onCreateView inflates and binds the layout
 * only once, but reruns the list setup and the first-page load on every call.
 */
package net.brasarex.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.SearchGoodsActivity;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.mine.invation.NewInvationFriendsActivity;
import net.brasarex.activity.newtask.DialyTaskActivity;
import net.brasarex.activity.pinduoduo.PinduoduoGoodsDetailActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.CateGoryBean;
import net.brasarex.bean.ConfigInfo;
import net.brasarex.bean.JudgeNewUserReward;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoResqBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.fragment.adapter.HomePinduoduoAdapter;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.network.MyCallBack;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqGetSystemConfig;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.ui.RecyclerViewSpacesItemDecoration;
import net.brasarex.ui.SwipyAppBarScrollListener;
import net.brasarex.ui.TitleSelectListener;
import net.brasarex.ui.ViewPagerIndicator;
import net.brasarex.utils.DensityUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.NewUserRewardDialog;
import net.brasarex.utils.OldUserRewardDialog;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.ConfigUtils;

import okhttp3.RequestBody;

/**
 * 新版拼多多首页
 */
public class NewHomeFragment extends MyFragment {

    @BindView(R.id.swipe_rl)
    SwipeRefreshLayout swipeRl;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.indicator)
    ViewPagerIndicator indicator;
    @BindView(R.id.fl_gotosearch)
    FrameLayout flGotosearch;
    @BindView(R.id.ll_yj)
    LinearLayout llYj;
    @BindView(R.id.ll_zh)
    LinearLayout llZh;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_gotosearch)
    TextView tvGotosearch;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ll_jg)
    LinearLayout llJg;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.ll_kszq)
    LinearLayout llKszq;
    @BindView(R.id.ll_px)
    LinearLayout llPx;
    @BindView(R.id.ll_invite)
    LinearLayout llInvite;
    @BindView(R.id.toolBar)
    RelativeLayout toolBar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Set from the hosting activity in onCreate. It is used for inflation, resources, dialogs and
     * intents, so it is null until onCreate has run.
     */
    private Context context;

    /**
     * Kept across onCreateView calls, so the layout is inflated once and the ButterKnife bindings
     * keep pointing at the same views.
     */
    private View convertView;
    /**
     * Pixel width of one grid cell, handed to the adapter when it is built. It must be computed
     * before initRecycleView runs.
     */
    private int width;
    /**
     * Rebuilt by every initRecycleView call; the click and load-more handlers read whichever
     * instance is current.
     */
    private HomePinduoduoAdapter duoAdapter;
    private HomePresenter presenter;
    private RecyclerView.ItemDecoration spacesDecoration;
    /**
     * Shared by every goods request, so sort type and category persist from one page to the next.
     * Only page, page size and coupon flag are rewritten per request.
     */
    private PinduoduoResqBean bean = new PinduoduoResqBean();
    /**
     * Filled from the saved copy or from the server in getCateList. getCateId indexes it by the
     * tapped tab position.
     */
    private List<CateGoryBean> cateList = new ArrayList<>();
    /**
     * Last page requested. Load-more increments it before asking, a failed later page decrements
     * it, and sort, category and refresh set it back to 1.
     */
    private int page = 1;
    /**
     * 0 means the column is inactive. When active, the commission column alternates 2 and 1, price
     * alternates 4 and 3, and sales alternates 6 and 5; the current value is sent as the sort
     * type.
     */
    private int yj_status = 0;
    private int jg_status = 0;
    private int sale_status = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
    }

    private void showNewUserDialog(){
        NewUserRewardDialog dialog = new NewUserRewardDialog(context);
        dialog.show();
    }

    private void showOldUserDialog(){
        OldUserRewardDialog dialog = new OldUserRewardDialog(context);
        dialog.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 只在第一次创建时加载布局，之后复用已有的convertView
        if (convertView == null) {
            // Inflated with a null parent, so the root element's layout_ parameters are not
            // applied by the inflater.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_new_pinduoduo, null);
            ButterKnife.bind(this, convertView);
            rlv.addOnScrollListener(new SwipyAppBarScrollListener(appbar, swipeRl, rlv));
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Splits the display width minus a 30dp margin into two columns. For example, on a 1080 px
        // display where dip2px(context, 30) returns 90, each cell is (1080 - 90) / 2 = 495 px.
        width = (wm.getDefaultDisplay().getWidth() - DensityUtil.dip2px(context, 30)) / 2;

        presenter = new HomePresenter();
        // Runs after width is set because the adapter takes the cell width at construction.
        // getCateList follows and fills the category indicator with the listener.
        initRecycleView();
        getCateList();
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                // The assignment resets the field and passes 1 in one step, so the next load-more
                // asks for page 2.
                getGoodsList(page = 1);
            }
        });
        // Each onCreateView call resets the request to sort type 0, category 0 and an empty
        // keyword. The sort column highlights are not reset here.
        bean.setSort_type(0);
        bean.setCategory_id(0L);
        bean.setKeyword("");
        page = 1;
        getGoodsList(1);

        // The reward check is requested only when UserInfoSaver.showRedBag() returns true.
        if (UserInfoSaver.showRedBag()) {
            presenter.judgeNewUserReward(new ResultCallback<JudgeNewUserReward>() {
                @Override
                public void onSuccess(JudgeNewUserReward res, RespPageInfo pageInfo) {

                }

                @Override
                public void onFail(String errorMsg, String errorCode) {

                }
            });
        }

        return convertView;
    }


    /**
     * Ignores taps while no categories are loaded. Otherwise it swaps the category id in the
     * shared request, keeps the current sort type, and reloads from page 1.
     */
    private void getCateId(int position){
        if(!G.isListNullOrEmpty(cateList)){
            bean.setCategory_id(cateList.get(position).getCategoryId());
            page = 1;
            getGoodsList(page);
        }
    }

    /**
     * 初始化recycleview
     */
    public void initRecycleView() {
        //默认二列
        duoAdapter = new HomePinduoduoAdapter(new ArrayList<PinduoduoInfoBean>(), width);
        duoAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Sets the adapter's preload threshold to 2 items, so the next page is requested shortly
        // before the user reaches the end of the grid.
        duoAdapter.setAutoLoadMoreSize(2);
        duoAdapter.setLoadMoreView(new CustomLoadMoreView());
        duoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is advanced before the request. If that page fails, getGoodsList's
                // failure branch steps it back so the next attempt asks for the same page.
                page++;
                getGoodsList(page);
            }
        });
        rlv.setItemAnimator(new DefaultItemAnimator());
        // Spacing values are passed by key to the item decoration; how they are applied is up to
        // that class.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 20);
        map.put("bottom_decoration", 20);
        map.put("left_decoration", 16);
        map.put("right_decoration", 16);
        // initRecycleView runs again on each onCreateView against the same RecyclerView. Removing
        // the previous decoration keeps the spacing from being added twice.
        if (spacesDecoration != null) {
            rlv.removeItemDecoration(spacesDecoration);
        }
        spacesDecoration = new RecyclerViewSpacesItemDecoration(map);
        rlv.addItemDecoration(spacesDecoration);
        // Two columns, matching the halved display width computed in onCreateView.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        rlv.setLayoutManager(manager);
        rlv.setAdapter(duoAdapter);
        duoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // The position indexes the adapter's current data. This local bean hides
                        // the shared request field inside this block.
                        PinduoduoInfoBean bean = duoAdapter.getData().get(position);
                        Intent intent = new Intent(context, PinduoduoGoodsDetailActivity.class);
                        intent.putExtra("gid", bean.getGoods_id());
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    /**
     * 从服务器请求拼多多商品
     */
    private void getGoodsList(final int page) {
        // A page size of 10 is also the threshold used below: a reply with fewer than 10 items is
        // treated as the last page.
        bean.setPage(page);
        bean.setPage_size(10);
        bean.setWith_coupon(false);
        // The full-screen loader is shown only for first-page loads; later pages rely on the
        // adapter's load-more footer.
        if (page == 1) {
            loading("", 0);
        }
        presenter.getDuoduoList(bean, new MyCallBack<List<PinduoduoInfoBean>>() {
            @Override
            public void onSuccess(List<PinduoduoInfoBean> data) {
                missLoad();
                // A first page replaces the grid, so a new sort or category never mixes with
                // earlier results.
                if (page == 1) {
                    rlv.setAdapter(duoAdapter);
                    duoAdapter.setNewData(data);
                    duoAdapter.loadMoreComplete();
                    swipeRl.setRefreshing(false);
                    // Example: if page 1 returns 7 items, the end footer is shown and load-more is
                    // switched off. If it returns exactly 10, load-more is not changed here, and
                    // scrolling will ask for page 2.
                    if(!G.isListNullOrEmpty(data)&&data.size()<10){
                        duoAdapter.loadMoreEnd();
                        duoAdapter.setEnableLoadMore(false);
                    }else if(G.isListNullOrEmpty(data)){
                        //清除旧数据
                        if(null!=duoAdapter&&!G.isListNullOrEmpty(duoAdapter.getData())){
                            duoAdapter.getData().removeAll(duoAdapter.getData());
                            duoAdapter.notifyDataSetChanged();
                        }
                        duoAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
                    }
                } else {
                    // A later page with items is appended. A partial page (1 to 9 items) or an
                    // empty page ends paging.
                    if (!G.isListNullOrEmpty(data)) {
                        duoAdapter.addData(data);
                        if(!G.isListNullOrEmpty(data)&&data.size()<10){
                            duoAdapter.loadMoreEnd();
                            duoAdapter.setEnableLoadMore(false);
                        }
                    } else {
                        duoAdapter.loadMoreEnd();
                        duoAdapter.setEnableLoadMore(false);
                    }
                    // Completes the footer's loading state after both the append case and the end
                    // case.
                    duoAdapter.loadMoreComplete();
                    swipeRl.setRefreshing(false);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                G.toast(errorMsg);
                missLoad();
                swipeRl.setRefreshing(false);
                // Here page is the parameter and NewHomeFragment.this.page is the field. Example:
                // load-more set the field to 3 and page 3 fails, so the field goes back to 2 and
                // the next load-more asks for 3 again. A failed page 1 leaves the field at 1.
                if (page != 1) {
                    NewHomeFragment.this.page = page - 1;
                    duoAdapter.loadMoreFail();
                }
            }
        });
    }

    private void getBanner() {

    }

    private void getCateList() {
        // A non-empty saved category list skips the network request entirely.
        if (!G.isListNullOrEmpty(OperateInfoSaver.getCateGoryInfo())) {
            cateList = OperateInfoSaver.getCateGoryInfo();
        } else {
            RedRequestBody redRequestBody = new RedRequestBody("GetPDDGoodsCategory");
            RequestBody body = RequestBody.create(NetAide.JSON, redRequestBody.toString());
            // The request is asynchronous. The indicator is filled again only when a reply arrives
            // with a non-null list.
            NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), body)
                    .enqueue(new RespWrapperCallback<List<CateGoryBean>>(new ResultCallback<List<CateGoryBean>>() {
                @Override
                public void onSuccess(List<CateGoryBean> res, RespPageInfo pageInfo) {
                    if (res != null) {
                        cateList = res;
                        // Saves the reply as JSON so later view creations read it from storage
                        // instead of the server.
                        OperateInfoSaver.saveCateGoryInfo(new Gson().toJson(res));
                        indicator.setContent(cateList, listener);
                    }
                }

                @Override
                public void onFail(String errorMsg, String errorCode) {

                }
            }));
        }
        // Runs right after the request is enqueued, with cateList as it stands at that moment; a
        // reply with categories fills the indicator again.
        indicator.setContent(cateList, listener);
    }

    private TitleSelectListener listener = new TitleSelectListener() {
        @Override
        public void getSelect(int position) {
          getCateId(position);
            // Both branches hide the app bar's first child. Tab 0 gives it scroll and snap flags
            // and reapplies the params; other tabs clear its scroll flags.
            if(position==0){
                    View firstChild = appbar.getChildAt(0); // 获取AppbarLayout的第一个子布局
                    firstChild.setVisibility(View.GONE);
                    AppBarLayout.LayoutParams params = ((AppBarLayout.LayoutParams) firstChild.getLayoutParams());
                    params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
                    firstChild.setLayoutParams(params);
              }else {
                View firstChild = appbar.getChildAt(0); // 获取AppbarLayout的第一个子布局
                firstChild.setVisibility(View.GONE);
                AppBarLayout.LayoutParams params = ((AppBarLayout.LayoutParams) firstChild.getLayoutParams());
                params.setScrollFlags(0); //这样进行设置，AppBarLayout将失去其滚动功能。
            }
        }
    };


    @Override
    public void onResume() {
        // Runs on every resume, so the saved value from the config request is refreshed each time
        // the screen returns to the foreground.
        getpinduoduo();
        super.onResume();
    }


    private void getpinduoduo() {
        ReqGetSystemConfig options = new ReqGetSystemConfig();
        List<String> codes = new ArrayList<>();
        codes.add("100801");
        options.setCode(codes);
        // Asks for one config code; only the first entry of a non-empty reply is saved, and only
        // if that entry is not null.
        ConfigUtils.getLevelConfig(options, new ResultCallback<List<ConfigInfo>>() {
            @Override
            public void onSuccess(List<ConfigInfo> res, RespPageInfo pageInfo) {
                if (!G.isListNullOrEmpty(res)) {
                    if (res.get(0) != null) {
                        OperateInfoSaver.saveDuoduoRate(res.get(0).getValue());
                    }
                }
            }

            @Override
            public void onFail(String errorMsg, String errorCode) {

            }
        });
    }


    /**
     * 点击事件
     */
    @OnClick({R.id.ll_yj, R.id.ll_zh, R.id.fl_gotosearch, R.id.ll_task, R.id.ll_sales, R.id.ll_jg, R.id.ll_kszq, R.id.ll_px, R.id.ll_invite})
    public void onClick(View view) {
        // The three sort columns share one pattern: set this column's state and arrow icon, grey
        // out the other columns, send the state as the sort type, and reload from page 1.
        switch (view.getId()) {
            case R.id.ll_yj:
                // Example: the first tap gives 2, the second gives 1, and the third gives 2 again
                // (the else branch), so after the first tap the value alternates between 1 and 2.
                if(yj_status==0){
                    yj_status = 2;
                    tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.s_grey_x_red),null);
                }else if(yj_status==2){
                    yj_status = 1;
                    tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.s_red_x_grey),null);
                }else {
                    yj_status = 2;
                    tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.s_grey_x_red),null);
                }
                tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.sx_grey),null);
                tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.sx_grey),null);
                tvSales.setTextColor(context.getResources().getColor(R.color.color4a));
                tvJg.setTextColor(context.getResources().getColor(R.color.color4a));
                tvYj.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvZh.setTextColor(context.getResources().getColor(R.color.color4a));
                bean.setSort_type(yj_status);
                // Clearing the other columns' states makes each of them start again from its first
                // value on its next tap.
                jg_status = 0;
                sale_status = 0;
                page = 1;
                getGoodsList(page);
                break;
            case R.id.ll_zh:
                // The combined column clears all three states and sends sort type 0, the same
                // default onCreateView sets.
                yj_status = 0;
                jg_status = 0;
                sale_status = 0;
                tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.sx_grey),null);
                tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.sx_grey),null);
                tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.sx_grey),null);
                tvSales.setTextColor(context.getResources().getColor(R.color.color4a));
                tvJg.setTextColor(context.getResources().getColor(R.color.color4a));
                tvYj.setTextColor(context.getResources().getColor(R.color.color4a));
                tvZh.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                bean.setSort_type(0);
                page = 1;
                getGoodsList(page);
                break;
            case R.id.fl_gotosearch:
                // The tile is disabled for 1000 ms after launching the search screen, so a quick
                // double tap does not open it twice. The task and kszq tiles use the same pattern.
                flGotosearch.setClickable(false);

                G.startActivity(context, SearchGoodsActivity.class);
                flGotosearch.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flGotosearch.setClickable(true);
                    }
                }, 1000);
                break;
            case R.id.ll_task:
                llTask.setClickable(false);
                G.startActivity(context, DialyTaskActivity.class);
                llTask.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llTask.setClickable(true);
                    }
                }, 1000);
                break;
            case R.id.ll_px:
                break;
            case R.id.ll_jg:
                // Same pattern as the commission column, with 4 and 3: the first tap gives 4, then
                // the value alternates between 3 and 4.
                if(jg_status==0){
                    jg_status = 4;
                    tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.s_grey_x_red),null);
                }else if(jg_status==4){
                    jg_status = 3;
                    tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.s_red_x_grey),null);
                }else {
                    jg_status = 4;
                    tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.s_grey_x_red),null);
                }
                tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.sx_grey),null);
                tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.sx_grey),null);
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
                // Same pattern again, with 6 and 5: the first tap gives 6, then the value
                // alternates between 5 and 6.
                if(sale_status==0){
                    sale_status = 6;
                    tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.s_grey_x_red),null);
                }else if(sale_status==6){
                    sale_status = 5;
                    tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.s_red_x_grey),null);
                }else {
                    sale_status = 6;
                    tvSales.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.s_grey_x_red),null);
                }
                tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.sx_grey),null);
                tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.sx_grey),null);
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
            case R.id.ll_kszq:
                llKszq.setClickable(false);
                Intent intent = new Intent(context, H5JSNativeActivity.class);
                String kszq_url =  RedContant.kszq_url;
                // With no saved user, the page opens at the base URL without a code parameter.
                User user = UserInfoSaver.getUserInfo();
                if(null!=user){
                    // Account types 2, 3 and 4 pass the company invite code in the URL; any other
                    // type passes the personal invite code.
                    if(user.getAccountType()==2||user.getAccountType()==3||user.getAccountType()==4){
                        kszq_url = kszq_url + "?code=" + user.getCompanyInviteCode();
                    }else {
                        kszq_url = kszq_url + "?code=" + user.getPersonalInviteCode();
                    }
                }
                intent.putExtra("url", kszq_url);
                intent.putExtra("title","红人团长");
                startActivity(intent);
                llKszq.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llKszq.setClickable(true);
                    }
                }, 1000);
                break;
            case R.id.ll_invite:
                // Unlike the other launching tiles, this one is not disabled after a tap.
                G.startActivity(context, NewInvationFriendsActivity.class);
                break;
        }
    }

    private void setUpPoint(int pos, int scrollState) {

    }

}
