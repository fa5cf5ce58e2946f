/*
 * Shows a paged list of AccountOutInInfo records, filtered by account type and by business-type
 * category, with one drop-down panel for choosing each. init reads the fromWhere extra to decide
 * which account-type rows are offered and which type is used first. It then asks the presenter for
 * the category dictionaries and loads page 1. Every load goes through loadRes, which writes page
 * and sort onto the shared resZh request and hands it to the presenter; the presenter answers
 * through setData on success and through onErrorMsg or noNetWork on failure. Those callbacks
 * branch on the page field, so it must hold the index of the request in flight while they run.
 */
package net.brasarex.activity.main.mine.zjgl.zh;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.zh.prestener.ZHDetailsPresenter;
import net.brasarex.activity.main.mine.zjgl.zh.view.IZHDetailsView;
import net.brasarex.adapter.AccountOutInAdapter;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountOutInInfo;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.ResZhDetail;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

public class ZhDetailsActivity extends BaseMvpActivity<IZHDetailsView, ZHDetailsPresenter> implements IZHDetailsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_1)
    FrameLayout fl1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.fl_2)
    FrameLayout fl2;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.sc_fenlei)
    ScrollView scFenlei;
    @BindView(R.id.view_zhdetail)
    View viewZhdetail;
    @BindView(R.id.ll_zhtype)
    LinearLayout llZhtype;
    @BindView(R.id.view_zhleixing)
    View viewZhleixing;
    @BindView(R.id.iv_sy)
    ImageView ivSy;
    @BindView(R.id.line_syzh)
    View lineSyzh;
    @BindView(R.id.iv_xf)
    ImageView ivXf;
    @BindView(R.id.line_xf)
    View lineXf;
    @BindView(R.id.iv_xxsy)
    ImageView ivXxsy;
    @BindView(R.id.line_xXsy)
    View lineXXsy;
    @BindView(R.id.iv_hrb)
    ImageView ivHrb;
    @BindView(R.id.iv_fpgl)
    ImageView ivFpgl;
    @BindView(R.id.ll_syzh)
    LinearLayout llSyzh;
    @BindView(R.id.ll_xf)
    LinearLayout llXf;
    @BindView(R.id.ll_hrb)
    LinearLayout llHrb;
    @BindView(R.id.ll_xxsy)
    LinearLayout llXxsy;
    @BindView(R.id.ll_zh)
    LinearLayout llZh;
    @BindView(R.id.swipe_rl)
    SwipeRefreshLayout swipeRl;
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_fenlei)
    LinearLayout llFenlei;
    @BindView(R.id.ll_tmp)
    LinearLayout llTmp;

    /**
     * Single request object reused for every load. The accountType and businessType set from the
     * panels persist across reloads, and loadRes only replaces page and sort.
     */
    private ResZhDetail resZh = new ResZhDetail();

    /**
     * Category lists, one per account type, each rebuilt by setConfig with dicBean at its head. A
     * list is replaced only when G.isListNullOrEmpty returns false for the matching dictionary
     * list; otherwise it keeps its earlier contents, initially empty, and initFenleiView then
     * draws no rows for it.
     */
    private List<DictionaryDataInfoBean> syNoFenlei = new ArrayList<>();
    private List<DictionaryDataInfoBean> xfNoFenlei = new ArrayList<>();
    private List<DictionaryDataInfoBean> xsNoFenlei = new ArrayList<>();
    private List<DictionaryDataInfoBean> hrbNoFenlei = new ArrayList<>();

    /**
     * Track whether the account-type panel (llZh) and the category panel (scFenlei with llFenlei)
     * are open; onClick reads them to choose between opening and closing a panel on a tap.
     */
    private boolean zhOpen = false;
    private boolean fenleiOpen = false;
    /**
     * Value of the fromWhere extra: non-null selects the envelope layout with starting account
     * type 2, null selects account type 3.
     */
    private String from;
    private AccountOutInAdapter adapter;
    /**
     * Index of the page last requested, starting at 1. Load more increments it, and a failed load
     * more steps it back, so a retry asks for the same page again.
     */
    private int page = 1;

    /**
     * Shared "全部" entry with dicId -1; it is placed first in every category list and serves as
     * both the initial and the reset selection.
     */
    private DictionaryDataInfoBean dicBean = new DictionaryDataInfoBean();

    @Override
    public ZHDetailsPresenter initPresenter() {
        return new ZHDetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_zh_details;
    }

    @Override
    protected void init() {
        // Views are bound here, so every view access below must come after this call.
        ButterKnife.bind(context);

        // dicBean is filled before getConfig, so setConfig copies a named entry into the lists.
        dicBean.setName("全部");
        dicBean.setDicId(-1L);

        // from is read before presenter.getConfig because setConfig uses it to choose between
        // syNoFenlei and xfNoFenlei.
        from = getIntent().getStringExtra("fromWhere");
        G.look("from==" + from);

        // With fromWhere set, the sy, xxsy and hrb rows are hidden and the xf row is ticked.
        // Otherwise the xf and xxsy rows are hidden, the hrb row is shown and sy is ticked.
        if (from != null) {//信封账户
            llSyzh.setVisibility(View.GONE);
            llXxsy.setVisibility(View.GONE);
            llHrb.setVisibility(View.GONE);
            ivXf.setVisibility(View.VISIBLE);

            lineSyzh.setVisibility(View.GONE);
            lineXXsy.setVisibility(View.GONE);
        } else {
            llXf.setVisibility(View.GONE);
            llXxsy.setVisibility(View.GONE);
            llHrb.setVisibility(View.VISIBLE);
            ivSy.setVisibility(View.VISIBLE);

            lineXf.setVisibility(View.GONE);
            lineXXsy.setVisibility(View.GONE);
        }

        presenter.getConfig();

        // The starting account type matches the ticked row: 2 when fromWhere is present, 3
        // otherwise.
        resZh.setAccountType(from == null ? 3 : 2);

        initRecycleView();
        initAdapter();
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh restarts at page 1 and keeps the account type and category filter
        // already stored in resZh.
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                page = 1;
                loadRes(page);
                swipeRl.setVisibility(View.VISIBLE);
            }
        });

        page = 1;
        loadRes(page);
    }

    /**
     * 设置获取字典回来
     */
    @Override
    public void setConfig(List<DictionaryDataInfoBean> xsList, List<DictionaryDataInfoBean> xfList, List<DictionaryDataInfoBean> syList,
                          List<DictionaryDataInfoBean> hrbList) {
        // Each list that passes the check becomes a new list with dicBean prepended; for example,
        // syList [A, B] gives syNoFenlei [全部, A, B].
        if (!G.isListNullOrEmpty(syList)) {
            syNoFenlei = new ArrayList<>();
            syNoFenlei.add(dicBean);
            syNoFenlei.addAll(syList);
        }
        if (!G.isListNullOrEmpty(xfList)) {
            xfNoFenlei = new ArrayList<>();
            xfNoFenlei.add(dicBean);
            xfNoFenlei.addAll(xfList);
        }
        if (!G.isListNullOrEmpty(xsList)) {
            xsNoFenlei = new ArrayList<>();
            xsNoFenlei.add(dicBean);
            xsNoFenlei.addAll(xsList);
        }
        if (!G.isListNullOrEmpty(hrbList)) {
            hrbNoFenlei = new ArrayList<>();
            hrbNoFenlei.add(dicBean);
            hrbNoFenlei.addAll(hrbList);
        }

        // Only the category list of the starting account type is drawn here, with 全部 ticked; the
        // other lists are drawn when onClick switches type.
        initFenleiView(from == null ? syNoFenlei : xfNoFenlei, dicBean);
    }

    /**
     * Redraws the category panel from list, one zh_fenlei_item row per entry, and ticks the row
     * whose dicId equals bean's. Clicking a row redraws the panel with that row ticked, closes the
     * panel and passes the row's customData to getBussiness, which sets the filter and reloads.
     */
    private void initFenleiView(List<DictionaryDataInfoBean> list, DictionaryDataInfoBean bean) {
        // Old rows are removed first, so repeated calls replace the panel instead of appending to
        // it.
        llZhtype.removeAllViews();

        if (!G.isListNullOrEmpty(list)) {
            for (DictionaryDataInfoBean dic : list) {
                View viewFenlei = LayoutInflater.from(context).inflate(R.layout.zh_fenlei_item, null);
                TextView tvItem = viewFenlei.findViewById(R.id.tv_item);
                ImageView ivItem = viewFenlei.findViewById(R.id.iv_item);
                tvItem.setText(dic.getName());
                if (bean != null && bean.getDicId() == dic.getDicId()) {
                    ivItem.setVisibility(View.VISIBLE);
                } else {
                    ivItem.setVisibility(View.INVISIBLE);
                }
                viewFenlei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initFenleiView(list, dic);
                        llFenlei.setVisibility(View.GONE);
                        fenleiOpen = false;

                        getBussiness(dic.getCustomData());
                    }
                });
                llZhtype.addView(viewFenlei);
            }
        }
    }

    /**
     * Turns a category's customData into the business-type list on resZh and reloads page 1. A
     * value containing a comma is split, and the pieces G.isEmpty rejects are parsed; for example,
     * "3,7" gives [3, 7]. A value without a comma is used only if G.isNum accepts it; otherwise
     * nothing changes and no reload happens.
     */
    private void getBussiness(String bus) {
        if (!G.isEmpty(bus) && bus.indexOf(",") != -1) {
            String[] business = bus.split(",");
            List<Integer> ls = new ArrayList<>();
            for (String s : business) {
                if (!G.isEmpty(s)) {
                    // Pieces are parsed with Integer.parseInt without the G.isNum test used for a
                    // single value, so a non-numeric piece throws NumberFormatException.
                    ls.add(Integer.parseInt(s));
                }
            }
            G.look("Null List:" + ls.toString());
            resZh.setBusinessType(ls);
            page = 1;
            loadRes(page);
        } else if (!G.isEmpty(bus)) {
            List<Integer> ls = new ArrayList<>();
            if (G.isNum(bus)) {
                ls.add(Integer.parseInt(bus));
                G.look("NotNull1 List:" + ls.toString());
                resZh.setBusinessType(ls);
                page = 1;
                loadRes(page);
            }
        } else {
            // The remaining case sends an empty business-type list, the same value onClick stores
            // when the account type changes.
            List<Integer> ls = new ArrayList<>();
            G.look("没啥东西");
            resZh.setBusinessType(ls);
            page = 1;
            loadRes(page);
        }
    }

    /**
     * The adapter is built on the list field. It asks for the next page once scrolling comes
     * within two rows of the end and shows CustomLoadMoreView while loading.
     */
    public void initAdapter() {
        adapter = new AccountOutInAdapter(list);
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The increment and the request are posted instead of run inside the adapter's
                // callback, so they happen after that callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadRes(page);
                    }
                });
            }
        });
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(adapter);
        rlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Every request asks for 10 rows, and setData and onErrorMsg treat fewer than 10 as the last
     * page, so the page size and that threshold must change together. Sort direction and mode are
     * the same for every request.
     */
    private void loadRes(int pageIndex) {
        ReqSortDto sort = new ReqSortDto();
        sort.setDirection(2);
        sort.setMode(1);

        ReqPageDto pageDto = new ReqPageDto();
        pageDto.setPageIndex(pageIndex);
        pageDto.setPageSize(10);

        resZh.setPage(pageDto);
        resZh.setSort(sort);

        presenter.getZhDetails(resZh);
    }

    public void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rlv.setLayoutManager(manager);
        rlv.setHasFixedSize(true);
        rlv.setAdapter(adapter);
    }

    /**
     * Collection the adapter is first built on. setNewData in setData then hands the adapter the
     * received list instead, so rows that arrive later are not added to this one.
     */
    private List<AccountOutInInfo> list = new ArrayList<>();

    /**
     * On page 1 the rows are replaced, and on later pages they are appended. A short page ends
     * load more: with 23 records, pages 1 and 2 bring 10 rows each, and page 3 brings 3, which
     * calls loadMoreEnd and turns off further requests.
     */
    @Override
    public void setData(List<AccountOutInInfo> accountInfos) {
        if (page == 1) {
            if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }
            adapter.setNewData(accountInfos);
            adapter.loadMoreComplete();
            swipeRl.setRefreshing(false);

            // From 1 to 9 rows means the last page has arrived, 0 rows shows empty_layout, and 10
            // or more leaves load more as it was.
            if (!G.isListNullOrEmpty(accountInfos) && accountInfos.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                if (G.isListNullOrEmpty(accountInfos)) {
                    if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                        adapter.getData().removeAll(adapter.getData());
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
                }
            }
        } else {
            // An empty later page also ends load more; this covers totals that are exact multiples
            // of 10, such as 20 records giving an empty page 3.
            if (!G.isListNullOrEmpty(accountInfos)) {
                adapter.addData(accountInfos);
                if (accountInfos.size() < 10) {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                }
            } else {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }

            adapter.loadMoreComplete();
            swipeRl.setRefreshing(false);
        }
    }

    /**
     * view_zhdetail closes both panels, fl_1 and fl_2 each toggle their own panel and highlight
     * tv1 or tv2, and the four type rows switch the account type.
     */
    @OnClick({R.id.view_zhdetail, R.id.fl_1, R.id.fl_2, R.id.ll_syzh, R.id.ll_xf, R.id.ll_hrb, R.id.ll_xxsy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_zhdetail:
                //隐藏所有布局&设置图标，字体颜色
                zhOpen = false;
                fenleiOpen = false;
                scFenlei.setVisibility(View.GONE);
                llZh.setVisibility(View.GONE);
                llFenlei.setVisibility(View.GONE);

                tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter_red, 0);
                tv1.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tv2.setTextColor(context.getResources().getColor(R.color.color4a));
                tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
                break;
            case R.id.fl_1:
                if (zhOpen) {
                    //隐藏所有布局&设置图标，字体颜色
                    zhOpen = false;
                    scFenlei.setVisibility(View.GONE);
                    llZh.setVisibility(View.GONE);
                    llFenlei.setVisibility(View.GONE);

                    tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter_red, 0);
                    tv1.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    tv2.setTextColor(context.getResources().getColor(R.color.color4a));
                    tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
                } else {
                    zhOpen = true;
                    scFenlei.setVisibility(View.GONE);
                    llZh.setVisibility(View.VISIBLE);
                    llFenlei.setVisibility(View.GONE);

                    tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter_red, 0);
                    tv1.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    tv2.setTextColor(context.getResources().getColor(R.color.color4a));
                    tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
                }
                break;
            case R.id.fl_2:
                if (fenleiOpen) {
                    //隐藏所有布局&设置图标，字体颜色
                    fenleiOpen = false;
                    llZh.setVisibility(View.GONE);
                    llFenlei.setVisibility(View.GONE);
                    scFenlei.setVisibility(View.GONE);

                    tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
                    tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter_red, 0);
                    tv1.setTextColor(context.getResources().getColor(R.color.color4a));
                    tv2.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                } else {
                    scFenlei.setVisibility(View.VISIBLE);
                    llZh.setVisibility(View.GONE);
                    llFenlei.setVisibility(View.VISIBLE);

                    tv1.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
                    tv2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter_red, 0);
                    tv1.setTextColor(context.getResources().getColor(R.color.color4a));
                    tv2.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    fenleiOpen = true;
                }
                break;
            case R.id.ll_syzh://收益账户 3
                // All ticks are cleared first, so only the chosen row is ticked afterwards.
                resumeZhType();

                // The category list is rebuilt with "全部" ticked and the business-type filter is
                // cleared only when the type actually changes; tapping the current type keeps the
                // shown selection.
                if (resZh.getAccountType() != 3) {
                    initFenleiView(syNoFenlei, dicBean);
                    resZh.setBusinessType(new ArrayList<Integer>());
                }
                // The type is stored only after the comparison above, because that comparison
                // needs the previous value.
                resZh.setAccountType(3);

                // Every tap on a type row reloads from page 1, even when the type is unchanged.
                page = 1;
                loadRes(page);

                ivSy.setVisibility(View.VISIBLE);
                llZh.setVisibility(View.GONE);
                break;
            case R.id.ll_xf:
                resumeZhType();

                // Same steps as ll_syzh, using type 2 and xfNoFenlei.
                if (resZh.getAccountType() != 2) {
                    initFenleiView(xfNoFenlei, dicBean);
                    resZh.setBusinessType(new ArrayList<Integer>());
                }
                resZh.setAccountType(2);

                page = 1;
                loadRes(page);

                ivXf.setVisibility(View.VISIBLE);
                llZh.setVisibility(View.GONE);
                break;
            case R.id.ll_xxsy://消息收益 1
                resumeZhType();

                if (resZh.getAccountType() != 1) {
                    initFenleiView(xsNoFenlei, dicBean);
                    resZh.setBusinessType(new ArrayList<Integer>());
                }
                resZh.setAccountType(1);

                page = 1;
                loadRes(page);

                ivXxsy.setVisibility(View.VISIBLE);
                llZh.setVisibility(View.GONE);
                break;
            case R.id.ll_hrb://换热币 4
                resumeZhType();

                if (resZh.getAccountType() != 4) {
                    initFenleiView(hrbNoFenlei, dicBean);
                    resZh.setBusinessType(new ArrayList<Integer>());
                }
                resZh.setAccountType(4);

                page = 1;
                loadRes(page);

                ivHrb.setVisibility(View.VISIBLE);
                llZh.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the tick on all four type rows; each caller then shows the tick for the chosen type.
     */
    private void resumeZhType() {
        ivSy.setVisibility(View.INVISIBLE);
        ivXf.setVisibility(View.INVISIBLE);
        ivXxsy.setVisibility(View.INVISIBLE);
        ivHrb.setVisibility(View.INVISIBLE);
    }

    /**
     * Only a load more that is in progress is rolled back. For example, a failure on page 3 leaves
     * page at 2, and the retry offered by loadMoreFail increments it back to 3.
     */
    @Override
    public void noNetWork() {
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void isEmpty() {
    }

    /**
     * Only a page-1 error touches the rows: it clears them, then ends load-more or shows
     * empty_layout depending on the size of list. Errors on later pages show the toast and
     * step the page back.
     */
    @Override
    public void onErrorMsg(String msg) {
        G.toast(msg);

        if (page == 1) {
            if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }
            adapter.loadMoreComplete();
            swipeRl.setRefreshing(false);

            if (!G.isListNullOrEmpty(list) && list.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else {
                if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                    adapter.getData().removeAll(adapter.getData());
                    adapter.notifyDataSetChanged();
                }
                adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
            }
        } else {
            // Stepping back keeps page equal to the last page actually shown, so the next load
            // more requests the failed page again.
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess() {
    }
}
