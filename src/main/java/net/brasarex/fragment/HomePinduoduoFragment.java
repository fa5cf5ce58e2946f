/*
 * Drives a two-column goods grid with a row of category tabs, four sort columns and a search bar.
 * onCreateView loads categories, a config value and user info, then fills the grid from one of two
 * sources. Category 0 with an empty search box gives a recommended feed: a banner header item
 * followed by recommended goods from getTuijian and getGoodPage. Any other case gives a filtered
 * goods list from getGoodsList, which sends the shared request bean. Refresh, load-more, tab
 * clicks and sort clicks all pick the source with the same test and share the page counter and the
 * adapter that initRecycleView creates.
 */
package net.brasarex.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.pinduoduo.PddCardActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.CateGoryBean;
import net.brasarex.bean.ConfigInfo;
import net.brasarex.bean.JudgeNewUserReward;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoResqBean;
import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.bean.TaskShareInfo;
import net.brasarex.bean.TopicPddInfoBean;
import net.brasarex.bean.TuijjanBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.fragment.adapter.HomePinduoduoAdapter;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.network.MyCallBack;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqGetSystemConfig;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.ui.SwipyAppBarScrollListener;
import net.brasarex.utils.DensityUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.ImageLoadListener;
import net.brasarex.utils.NewUserRewardDialog;
import net.brasarex.utils.OldUserRewardDialog;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.TJGoodsImageDialog;
import net.brasarex.utils.TJPddShareDialog;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.ConfigUtils;

import okhttp3.RequestBody;

/**
 * Survives view re-creation with its fields intact, because onCreateView reuses convertView, so
 * the request bean, page counter and saved list carry over to the next view.
 */
public class HomePinduoduoFragment extends MyFragment {


    @BindView(R.id.tv_gotosearch)
    TextView tvGotosearch;
    @BindView(R.id.fl_gotosearch)
    FrameLayout fl_gotosearch;
    @BindView(R.id.ll_zh)
    LinearLayout llZh;
    @BindView(R.id.tv_zh)
    TextView tvZh;
    @BindView(R.id.tv_jg)
    TextView tvJg;
    @BindView(R.id.ll_jg)
    LinearLayout llJg;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.tv_yj)
    TextView tvYj;
    @BindView(R.id.ll_yj)
    LinearLayout llYj;
    @BindView(R.id.rg_tab)
    LinearLayout rgTab;

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.swipe_rl)
    SwipeRefreshLayout swipeRl;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    private Context context;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_px)
    LinearLayout llPx;

    @BindView(R.id.ll_category)
    LinearLayout llCategory;

    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_show)
    LinearLayout llShow;
    @BindView(R.id.linepx1)
    View linepx1;


    /**
     * Category of the most recent goods-list request. Opening the search bar copies the current
     * category here, and cancelling a search writes it back into bean.
     */
    private long catogory_id = 0;

    /**
     * A single request object reused by every goods-list call. Sort type, keyword and category
     * stay in it between calls, while getGoodsList rewrites the page, page size and coupon flag
     * each time.
     */
    private PinduoduoResqBean bean = new PinduoduoResqBean();
    /**
     * Sort codes for the yj, jg and sales columns, where 0 means inactive. A click on one column
     * sets the other two to 0, so at most one of them is nonzero after any sort click.
     */
    private int yj_status = 0;
    private int jg_status = 0;
    private int sale_status = 0;

    private boolean issearch = false;
    /**
     * Last requested page. Load-more increments it before requesting, and a failed later page
     * rolls it back by one.
     */
    private int page = 1;
    private HomePinduoduoAdapter duoAdapter;
    private View convertView;
    private HomePresenter presenter;


    /**
     * Holds either the recommended feed built by getTuijian (header item first) or a snapshot of
     * the adapter's rows taken when the search bar opens. Cancelling a search shows it again.
     */
    private List<PinduoduoInfoBean> list = new ArrayList<>();
    private List<CateGoryBean> cateList = new ArrayList<>();
    RequestPinduoduoShareInfoBean req;


    private String shareWords;
    TaskShareInfo shareInfo1;
    private TJGoodsImageDialog dialog;
    private String icon;
    private String nickname;
    /**
     * Written by listener on image load and read by toFinishTask to decide whether a share image
     * can be captured.
     */
    private boolean isLoadSuccess;
    PinduoduoInfoBean pdd;

    private boolean share = true;


    /**
     * Image-load outcome callback. A failure also dismisses the goods image dialog, if one exists.
     */
    private ImageLoadListener listener=new ImageLoadListener() {
        @Override
        public void onSuccess() {
            isLoadSuccess=true;
        }

        @Override
        public void onFail() {
            if (dialog!=null){
                dialog.dismiss();
            }
            isLoadSuccess =false;
        }
    };

    /**
     * Each sort click resets page to 1 and requests page 1, so rows fetched under one order are
     * never appended to rows fetched under another.
     */
    @OnClick({R.id.ll_clear, R.id.ll_zh, R.id.ll_jg, R.id.ll_sales, R.id.ll_yj, R.id.tv_gotosearch, R.id.tv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_clear:
                editSearch.setText("");
                break;
            // Composite tab: all three codes go back to 0, the other columns turn grey, and the
            // request is sent with sort type 0.
            case R.id.ll_zh:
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
                getGoodsList(1);
                break;


            case R.id.ll_jg:

                // The jg code cycles 0 → 4 → 3 → 4 → 3. The first click from 0 always sends 4, and
                // later clicks alternate, so three clicks send 4, 3, 4. The icon follows the code.
                if (jg_status == 0) {
                    jg_status = 4;
                    tvJg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_grey_x_red), null);
                } else if (jg_status == 4) {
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
                getGoodsList(1);
                break;


            case R.id.ll_sales:
                // The sales code cycles the same way with 6 and 5: the first click sends 6, and
                // later clicks alternate 5, 6.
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
                getGoodsList(1);
                break;


            case R.id.ll_yj:
                // The yj code cycles with 2 and 1: the first click sends 2, and later clicks
                // alternate 1, 2.
                if (yj_status == 0) {
                    yj_status = 2;
                    tvYj.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.mipmap.s_grey_x_red), null);
                } else if (yj_status == 2) {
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
                getGoodsList(1);
                break;
            // Snapshots the category and the current grid rows before hiding the grid and filter
            // bars, so cancelling can restore both without a new request. The snapshot is skipped
            // if the adapter does not exist yet.
            case R.id.tv_gotosearch:
                if (duoAdapter != null) {
                    catogory_id = bean.getCategory_id();
                    list = duoAdapter.getData();
                }
                tvSearch.setText("取消");
                rlv.setVisibility(View.GONE);
                llPx.setVisibility(View.GONE);
                llCategory.setVisibility(View.GONE);
                fl_gotosearch.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.GONE);
                linepx1.setVisibility(View.GONE);
                break;
            case R.id.tv_search:
                setSearch();
                break;
        }
    }

    // 搜索设置
    private void setSearch() {
        // The button label acts as the mode flag. The text watcher shows 搜索 while the box holds
        // text and 取消 while it is empty, so this branch runs a search and the other branch backs
        // out.
        if ("搜索".equals(tvSearch.getText().toString())) {
            if (G.isEmpty(editSearch)) {
                G.toast("请输入商品名称");
                return;
            }
            // The search goes through getGoodsList with the typed keyword stored in bean, keeping
            // the current category and sort code, starting from page 1.
            rlv.setVisibility(View.VISIBLE);
            llPx.setVisibility(View.VISIBLE);
            llCategory.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            tvSearch.setText("取消");
            bean.setKeyword(editSearch.getText().toString());
            issearch = true;
            page = 1;
            getGoodsList(1);
        } else {
            // Backing out clears the keyword and the box and restores the saved category. The sort
            // bar and divider are shown only for a nonzero category; for example, 0 (the
            // recommended feed) hides them.
            fl_gotosearch.setVisibility(View.VISIBLE);
            issearch = false;
            tvSearch.setText("搜索");
            rlv.setVisibility(View.VISIBLE);
            llCategory.setVisibility(View.VISIBLE);
            if (catogory_id == 0) {
                llPx.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
                llPx.setVisibility(View.VISIBLE);
            }
            llSearch.setVisibility(View.GONE);
            bean.setKeyword("");
            editSearch.setText("");
            bean.setCategory_id(catogory_id);
            // The saved rows go back into the grid without a network request. If the snapshot is
            // empty, the grid keeps showing the search results.
            if (!G.isListNullOrEmpty(list)) {
                rlv.setAdapter(duoAdapter);
                duoAdapter.setNewData(list);
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Context is taken from the activity on every call, because the resource lookups and
        // inflation below use it.
        context = getActivity();
        boolean firstView = convertView == null;
        // The inflated view is kept across view re-creation, so binding and the list's listeners
        // happen once. The rest of this method runs each time, and it requests data again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_pinduoduo, null);
            ButterKnife.bind(this, convertView);
        }
        // On each view creation the presenter is rebuilt and bean's sort type and keyword are
        // reset to 0 and "". The category in bean is kept.
        presenter = new HomePresenter();
        bean.setSort_type(0);
        bean.setKeyword("");
        // Categories come from the local cache when it holds entries. Otherwise they are fetched,
        // and a non-null result is stored as Gson JSON for later calls. Failures are ignored.
        if (!G.isListNullOrEmpty(OperateInfoSaver.getCateGoryInfo())) {
            cateList = OperateInfoSaver.getCateGoryInfo();
        } else {
            RedRequestBody body = new RedRequestBody("GetPDDGoodsCategory");
            RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());

            NetAide.getRequestServes().post(body.getV_name(),
                    body.getInterfacename(), requestBody)
                    .enqueue(new RespWrapperCallback<List<CateGoryBean>>(new ResultCallback<List<CateGoryBean>>() {
                        @Override
                        public void onSuccess(List<CateGoryBean> data, RespPageInfo pageInfo) {
                            if (data != null) {
                                cateList = data;
                                OperateInfoSaver.saveCateGoryInfo(new Gson().toJson(data));
                            }
                        }

                        @Override
                        public void onFail(String errno, String error) {

                        }
                    }));

        }
        setCate();
        // Asks for one system config code. When the reply is non-empty and its first entry is
        // non-null, that entry's value is saved through OperateInfoSaver. Failures are ignored.
        ReqGetSystemConfig reqGetSystemConfig = new ReqGetSystemConfig();
        List<String> codes = new ArrayList<>();
        codes.add("100801");
        reqGetSystemConfig.setCode(codes);
        ConfigUtils.getLevelConfig(reqGetSystemConfig, new ResultCallback<List<ConfigInfo>>() {

            @Override
            public void onSuccess(List<ConfigInfo> data, RespPageInfo pageInfo) {
                if (!G.isListNullOrEmpty(data) && data.get(0) != null) {
                    OperateInfoSaver.saveDuoduoRate(data.get(0).getValue());
                }
            }

            @Override
            public void onFail(String errno, String error) {

            }
        });

        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both sources restart from page 1. The condition matches the one in the load-more
                // listener, so refresh and paging always use the same source.
                swipeRl.setRefreshing(true);


                if (bean.getCategory_id() == 0 && G.isEmpty(editSearch)) {
                    page = 1;
                    getTuijian(page);
                } else {
                    page = 1;
                    getGoodsList(page);
                }


            }
        });

        // A new adapter is created here on every view creation, before the first page is requested
        // for the current category.
        initRecycleView();
        if (bean.getCategory_id() == 0) {
            page = 1;
            getTuijian(page);
            llPx.setVisibility(View.GONE);
        } else {
            llPx.setVisibility(View.VISIBLE);
            page = 1;
            getGoodsList(1);
        }


        // Guarded by firstView so the scroll and text listeners are attached once to the reused
        // views rather than stacked on each re-creation.
        if (firstView) {
        rlv.addOnScrollListener(new SwipyAppBarScrollListener(appbar, swipeRl, rlv));
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear button and the button label in step with the box. An empty box
                // hides the clear button and turns the label into cancel.
                if (null == s || G.isEmpty(s.toString())) {
                    llClear.setVisibility(View.INVISIBLE);
                    tvSearch.setText("取消");
                } else {
                    llClear.setVisibility(View.VISIBLE);
                    tvSearch.setText("搜索");
                }
            }
        });
        }

        // 搜索的软键盘弹出回车后的search事件处理
        G.setEditTextEnterListener(editSearch,
                new Runnable() {
                    @Override
                    public void run() {
                        // Enter runs setSearch only for non-blank text. With text present the
                        // watcher has set the label to 搜索, so setSearch runs a search rather than
                        // backing out.
                        if (!G.isEmpty(editSearch.getText().toString().trim()))
                            setSearch();
                    }
                });

        // Icon and nickname start from the saved user info. getIcon may later replace them with
        // the first account resource it receives.
        User userInfo = UserInfoSaver.getUserInfo();
        if (userInfo != null) {
            icon = userInfo.getIcon();
            nickname = userInfo.getNickname();
        }
        getIcon();

        G.look("UserInfoSaver.showRedBag()=" + UserInfoSaver.showRedBag());
        // Only when showRedBag is true. A non-null reply of type 1 opens the new-user dialog, and
        // any other type opens the old-user dialog. A null reply or a failure shows nothing.
        if (UserInfoSaver.showRedBag()) {
            presenter.judgeNewUserReward(new ResultCallback<JudgeNewUserReward>() {
                @Override
                public void onSuccess(JudgeNewUserReward data, RespPageInfo pageInfo) {
                    if (data != null) {
                        if (data.getType() == 1) {
                            showNewUserDialog();
                        } else {
                            showOldUserDialog();
                        }

                    }
                }

                @Override
                public void onFail(String errno, String error) {

                }
            });
        }
        return convertView;
    }

    private void showNewUserDialog() {
        final NewUserRewardDialog dialog = new NewUserRewardDialog(context);
        dialog.show();
    }

    private void showOldUserDialog() {
        final OldUserRewardDialog dialog = new OldUserRewardDialog(context);
        dialog.show();
    }

    /**
     * Sends bean with a fixed page size of 10 and the coupon flag off. Only page 1 shows the
     * loading indicator. Page 1 replaces the grid rows and later pages append, for example page 3
     * returning 4 rows appends them and then stops paging.
     */
    private void getGoodsList(final int pagee) {
        bean.setPage(pagee);
        bean.setPage_size(10);
        bean.setWith_coupon(false);
        if (pagee == 1) {
            loading("", 0L);
        }
//当前类别赋值

        catogory_id = bean.getCategory_id();

        presenter.getDuoduoList(bean, new MyCallBack<List<PinduoduoInfoBean>>() {
            @Override
            public void onSuccess(List<PinduoduoInfoBean> data) {
                missLoad();
                if (pagee == 1) {
                    // The adapter is set on the list again before new data, because cancelling a
                    // search or the feed path may have reset it.
                    rlv.setAdapter(duoAdapter);
                    duoAdapter.setNewData(data);
                    duoAdapter.loadMoreComplete();
                    swipeRl.setRefreshing(false);


                    // Fewer than 10 rows means the server has no further page, so load-more is
                    // ended and disabled. Exactly 10 rows leave it enabled.
                    if (!G.isListNullOrEmpty(data) && data.size() < 10) {
                        duoAdapter.loadMoreEnd();
                        duoAdapter.setEnableLoadMore(false);
                    } else if (G.isListNullOrEmpty(data)) {
                        if (duoAdapter != null && !G.isListNullOrEmpty(duoAdapter.getData()))

                        {
                            duoAdapter.getData().removeAll(duoAdapter.getData());
                            duoAdapter.notifyDataSetChanged();
                        }
                        duoAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
                    }
                } else {
                    if (!G.isListNullOrEmpty(data)) {
                        duoAdapter.addData(data);
                        if (!G.isListNullOrEmpty(data) && data.size() < 10) {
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
            public void onFail(String msg) {
                G.toast(msg);
                missLoad();
                swipeRl.setRefreshing(false);
                // A failed later page rolls the counter back. For example, page 3 failing sets
                // page to 2, so the next load-more asks for 3 again. A failed first page only
                // stops the spinners.
                if (pagee != 1) {
                    page = pagee - 1;
                    duoAdapter.loadMoreFail();
                }
            }
        });

    }

    /**
     * Marks the tab whose categoryId is 0 as checked and all others as unchecked, then rebuilds
     * the tab row. This does nothing when there are no categories.
     */
    private void setCate() {
        if (!G.isListNullOrEmpty(cateList)) {
            for (CateGoryBean bean : cateList) {

                if (bean != null) {
                    if (bean.getCategoryId() == 0) {
                        bean.setCheck(true);
                    } else {
                        bean.setCheck(false);
                    }
                } else {
                    bean.setCheck(false);
                }

            }
            setCateGoryView();
        }

    }

    /**
     * Rebuilds every tab view from cateList each time, colouring the checked one, and then loads
     * page 1 for the current category. rgTab is null until binding, in which case nothing happens.
     */
    private void setCateGoryView() {
        if (rgTab != null) {
            rgTab.removeAllViews();
            for (final CateGoryBean bb : cateList) {
                View document_type_view = LayoutInflater.from(context).inflate(R.layout.radio_layout, null);

                TextView rb_doc = (TextView) document_type_view.findViewById(R.id.rb_item);
                rb_doc.setText(bb.getCategoryName());
                if (bb.isCheck()) {
                    rb_doc.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                } else {
                    rb_doc.setTextColor(context.getResources().getColor(R.color.color4a));
                }
                document_type_view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        refreshCateGory(bb);
                    }
                });
                rgTab.addView(document_type_view);
            }

            // Category 0 shows the recommended feed with linepx1 and without the sort bar. Any
            // other category shows the divider and sort bar and requests the filtered list.
            if (bean.getCategory_id() == 0) {
                viewLine.setVisibility(View.GONE);
                linepx1.setVisibility(View.VISIBLE);
                page = 1;
                getTuijian(page);
                llPx.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
                linepx1.setVisibility(View.GONE);
                llPx.setVisibility(View.VISIBLE);
                page = 1;
                getGoodsList(1);
            }
        }


    }

    /**
     * Unchecks every tab, checks the one with the clicked tab's id, copies that id into the
     * request bean and loads page 1 from the matching source. It then rebuilds the tab row so the
     * colours follow the checked flags.
     */
    private void refreshCateGory(CateGoryBean cb) {
        if (!G.isListNullOrEmpty(cateList)) {
            for (CateGoryBean bean : cateList) {
                bean.setCheck(false);
                if (bean.getCategoryId() == cb.getCategoryId()) {
                    bean.setCheck(true);
                    this.bean.setCategory_id(bean.getCategoryId());
                    if (this.bean.getCategory_id() == 0) {
                        page = 1;
                        getTuijian(1);
                    } else {
                        page = 1;
                        getGoodsList(1);
                    }


                }
            }
            setCateGoryView();
        }
    }

    /**
     * Tags each recommended item with type 1, which distinguishes it from the banner header item
     * created with type 2 in getTuijian.
     */
    private void setTuijianType(List<PinduoduoInfoBean> datas) {
        for (PinduoduoInfoBean bean : datas) {
            bean.setMitemType(1);

        }
    }

    /**
     * Fetches the banners first. Only a non-empty banner list starts a fresh feed list whose first
     * item is a type-2 header holding the banners, and only then is the goods page requested.
     */
    private void getTuijian(final int pagee) {
        presenter.getTopicBanner(new ResultCallback<List<TopicPddInfoBean>>() {
            @Override
            public void onSuccess(List<TopicPddInfoBean> data, RespPageInfo pageInfo) {
                if (!G.isListNullOrEmpty(data)) {
                    list = new ArrayList<>();
                    PinduoduoInfoBean pdd = new PinduoduoInfoBean();
                    pdd.setMitemType(2);
                    pdd.setTuijianList(data);
                    list.add(pdd);
                    getGoodPage(pagee);
                }
            }

            @Override
            public void onFail(String errno, String error) {
                G.toast(error);
                swipeRl.setRefreshing(false);
            }
        });
    }

    /**
     * Builds its own request with fixed sort values and a page size of 10 instead of using bean,
     * so sort clicks and keywords do not affect the recommended feed.
     */
    private void getGoodPage(final int pagee) {
        TuijjanBean bean = new TuijjanBean();
        ReqSortDto dto = new ReqSortDto();
        dto.setDirection(2);
        dto.setMode(0);
        ReqPageDto pageDto = new ReqPageDto();
        pageDto.setPageIndex(pagee);
        pageDto.setPageSize(10);
        bean.setPage(pageDto);
        bean.setSort(dto);

        if (pagee == 1) {
            loading("", 0L);
        }
        presenter.getTuijianList(bean, new ResultCallback<List<PinduoduoInfoBean>>() {
            @Override
            public void onSuccess(List<PinduoduoInfoBean> data, RespPageInfo pageInfo) {
                missLoad();
                if (!G.isListNullOrEmpty(data)) {
                    setTuijianType(data);
                }
                // Page 1 appends to list, which already holds the header, so the size test counts
                // it. For example, 8 goods plus the header make 9, below 10, so paging ends, while
                // 9 goods make 10 and leave it on.
                if (pagee == 1) {
                    if (data != null) {
                        list.addAll(data);
                    }
                    rlv.setAdapter(duoAdapter);
                    duoAdapter.setNewData(list);
                    duoAdapter.loadMoreComplete();
                    swipeRl.setRefreshing(false);
                    if (!G.isListNullOrEmpty(list) && list.size() < 10) {
                        duoAdapter.loadMoreEnd();
                        duoAdapter.setEnableLoadMore(false);
                    } else if (G.isListNullOrEmpty(list)) {
                        if (duoAdapter != null && !G.isListNullOrEmpty(duoAdapter.getData()))

                        {
                            duoAdapter.getData().removeAll(duoAdapter.getData());
                            duoAdapter.notifyDataSetChanged();
                        }
                        duoAdapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
                    }
                } else {
                    // Later pages go straight into the adapter, and list is not extended with
                    // them.
                    if (!G.isListNullOrEmpty(data)) {
                        duoAdapter.addData(data);
                        if (!G.isListNullOrEmpty(data) && data.size() < 10) {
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
            public void onFail(String errno, String error) {
                G.toast(error);
                missLoad();
                swipeRl.setRefreshing(false);
                // Same rollback as in getGoodsList: a failed page 4 leaves page at 3, so the next
                // load-more retries page 4.
                if (pagee != 1) {
                    page = pagee - 1;
                    duoAdapter.loadMoreFail();
                }
            }
        });


    }

    /**
     * Queries the account resources with fixed paging and sort values. When the reply is
     * non-empty, the first entry's icon and name replace the ones taken from the saved user info.
     */
    private void getIcon() {


        RedRequestBody body = new RedRequestBody("QueryAccountResources");
        body.put("resType", "1");
        body.setPageIndex(1);
        body.setMode(1);
        body.setDirection(1);

        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());

        NetAide.getRequestServes().post(body.getV_name(),
                body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<List<ZMediaInfoBean>>(new ResultCallback<List<ZMediaInfoBean>>() {
                    @Override
                    public void onSuccess(List<ZMediaInfoBean> data, RespPageInfo pageInfo) {
                        if (!G.isListNullOrEmpty(data)) {
                            icon = data.get(0).getIcon();
                            nickname = data.get(0).getName();

                        }
                    }

                    @Override
                    public void onFail(String errno, String error) {

                    }
                }));
    }


    /**
     * Column width passed to the adapter is half of the screen width minus
     * DensityUtil.dip2px(context, 30). For example, a width of 1080 with 90 returned gives (1080 -
     * 90) / 2 = 495.
     */
    public void initRecycleView() {
        // Two columns, each cell half of the screen width minus 30dp.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        duoAdapter = new HomePinduoduoAdapter(new ArrayList<PinduoduoInfoBean>(), (wm.getDefaultDisplay().getWidth() - DensityUtil.dip2px(context, 30)) / 2);
        rlv.setLayoutManager(new GridLayoutManager(context, 2));
        duoAdapter.openLoadAnimation(1);
        // With BaseQuickAdapter this requests more rows while two items are still below the
        // visible end, rather than at the last one.
        duoAdapter.setAutoLoadMoreSize(2);
        duoAdapter.setLoadMoreView(new CustomLoadMoreView());


        //上拉加载更多

        duoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is incremented before the call, so after page 1 the request is for
                // 2. The source test matches the refresh listener.
                if (bean.getCategory_id() == 0 && G.isEmpty(editSearch)) {
                    getGoodPage(++page);
                } else {
                    getGoodsList(++page);
                }

            }
        });


    }

    /**
     * Stops with a network toast when offline. Otherwise it shows the loading indicator and asks
     * the presenter for the goods' spread URL. missLoad runs on success and on failure.
     */
    private void toFinishTask(RequestPinduoduoShareInfoBean req) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }

        loading("", 0L);
        presenter.toFinishTask(req, new ResultCallback<PinduoduoShareInfoBean>() {
            @Override
            public void onSuccess(PinduoduoShareInfoBean data, RespPageInfo pageInfo) {

                if (data != null) {
                    // In share mode the URL goes into the image dialog. A share card is built from
                    // the captured dialog image only when listener reported a successful load;
                    // otherwise an error toast is shown and the dialog is closed.
                    if (share) {
                        if (dialog != null) {
                            dialog.setUrl(data.getSpreadUrl());
                        }
                        shareInfo1 = new TaskShareInfo();
                        shareInfo1.setType(1);
                        if (isLoadSuccess){
                            Bitmap bm = NetAide.getBitmapFromView(dialog.getLlShareimage(), context);
                            shareInfo1.setShareBm(bm);
                            shareInfo1.setTitle(pdd.getShareWords());
                            shareInfo1.setPinduoduo(true);
                            new TJPddShareDialog().showDialog(context, shareInfo1);
                            dialog.dismiss();
                        }else {
                            G.toast("加载图片失败，请稍后重试！");
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } else {
                        // Outside share mode the spread URL and the goods name from the req field
                        // open the card activity instead.
                        Intent intent = new Intent(context, PddCardActivity.class);
                        intent.putExtra("url", data.getSpreadUrl());
                        intent.putExtra("title", HomePinduoduoFragment.this.req.getGoodsName());
                        startActivity(intent);
                    }

                }
                missLoad();
            }

            @Override
            public void onFail(String errno, String error) {
                G.toast(error);
                missLoad();
            }
        });
    }

}
