/*
 * Shows a paged, filterable list of stores, with a city panel, an industry panel and a keyword box
 * as filters. Every filter change, pull-to-refresh, search and either of two broadcasts resets the
 * page to 1 and calls getStoreList. getStoreList fills the shared resStore request with the
 * current filters, the page index and the saved user location, then hands it to HomePresenter. A
 * first page replaces the adapter data and a later page appends to it. The two filter panels share
 * one overlay and one measured height.
 */
package net.brasarex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.hometask.HomeTaskDDQActivity;
import net.brasarex.activity.task.MyTaskDetailDDQActivity;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.ResHomeStoreCardInfo;
import net.brasarex.fragment.adapter.HomeStoreAdapter;
import net.brasarex.fragment.adapter.StoreCityListAdapter;
import net.brasarex.fragment.adapter.StoreHyListAdapter;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.DensityUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.BaseDataUtils;

import org.xutils.ex.DbException;
import org.xutils.x;

public class HomeStoreFragment extends MyFragment implements View.OnClickListener{
    /**
     * Set to the hosting activity in onCreateView; receivers, toasts, layout sizes and activity
     * intents all use it.
     */
    private Context context;
    @Bind(R.id.ll_hangyelist)
    LinearLayout llHangyelist;
    @Bind(R.id.ll_citylist)
    LinearLayout llCitylist;
    @Bind(R.id.fl_choose)
    FrameLayout flChoose;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_choosecity)
    TextView tvChoosecity;
    @Bind(R.id.tv_hangye)
    TextView tvHangye;
    @Bind(R.id.edit_search)
    EditText editSearch;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.ll_city)
    LinearLayout llCity;
    @Bind(R.id.ll_ddq)
    LinearLayout llDdq;
    @Bind(R.id.ll_bottomddq)
    LinearLayout llBottomddq;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.rl_city)
    RecyclerView rlCity;
    @Bind(R.id.rl_hangye)
    RecyclerView rlHangye;
    @Bind(R.id.view_citylist)
    View viewCitylist;
    @Bind(R.id.view_hangyelist)
    View viewHangyelist;

    private View convertView;
    /**
     * Records the poi id of the last city tapped in the city panel; requests take their districts
     * from disList instead.
     */
    private long disId = 0;
    /**
     * One request object reused by every getStoreList call; each call overwrites its keyword,
     * filters, page, sort and location before sending it.
     */
    ResHomeStoreCardInfo resStore = new ResHomeStoreCardInfo();
    /**
     * Page of the store list most recently requested. Load-more increments it before the request,
     * a failed later page rolls it back by one, and every other trigger resets it to 1.
     */
    public int page = 1;
    /**
     * Stays 1 here, and getCity only fills the city list when it is 1.
     */
    private int citypage = 1;
    /**
     * After a successful load, entry 0 is a synthetic "all areas" item with poi id 0, followed by
     * the fetched cities.
     */
    private List<GlobalPoiInfo> cityList = new ArrayList<>();
    private List<DictionaryDataInfoBean> hyList = new ArrayList<>();
    /**
     * Industry ids sent with each request; empty until an industry is tapped.
     */
    private List<Long> hyIdList = new ArrayList<>();
    /**
     * District ids sent with each request; picking a city makes it a one-element list with that
     * poi id, so "all areas" sends [0].
     */
    private List<Long> disList = new ArrayList<>();

    private StoreCityListAdapter storeCityAdapter;
    private StoreHyListAdapter storeHyAdapter;
    private HomePresenter presenter;
    /**
     * Broadcast actions for the two receivers below; either one triggers the same reload from page
     * 1.
     */
    public static final String ACTION_GET_ADDRESS_REFRESH = "netbingjun.getdata.byaddress";
    public static final String refresh_Action = "netbingjun.getdata.refreash";

    private HomeStoreAdapter storeAdapter;

    /**
     * Reloads page 1 with whatever filters and keyword are currently set.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getStoreList(page);
        }
    };

    private BroadcastReceiver refreshreceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            getStoreList(page);
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = this.getActivity();
        // Both receivers registered here are unregistered in onDestroy.
        // The inflated view is kept in convertView, so inflation and view binding happen only the
        // first time.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_home_store, null);
            ButterKnife.bind(this, convertView);
            context.registerReceiver(refreshreceiver,new IntentFilter(refresh_Action));
            context.registerReceiver(receiver, new IntentFilter(ACTION_GET_ADDRESS_REFRESH));
        }

        // A new presenter is created on every onCreateView, even when convertView is reused.
        presenter = new HomePresenter();
        getCity();
        getHyList();
        initCityView();
        initHyView();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull resets paging so the success callback replaces the list instead of appending to
        // it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                page = 1;
                getStoreList(page);
            }
        });

        // A fresh empty adapter is made on each onCreateView; initRecycleView wires its listeners
        // and attaches it to the list.
        storeAdapter =new HomeStoreAdapter(new ArrayList<HomeStoreInfo>());
        initRecycleView();


        // Initial load with no city or industry filter and the keyword box as it stands.
        page = 1;
        getStoreList(page);
        tvHangye.setOnClickListener(this);
        tvChoosecity.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        // Pressing enter in the search box behaves like tapping tv_search: a blank or
        // whitespace-only keyword only shows a toast asking for a keyword.
        G.setEditTextEnterListener(editSearch, new Runnable() {
            @Override
            public void run() {
                if (!G.isEmpty(editSearch.getText().toString().trim())) {
                    page = 1;
                    getStoreList(page);
                } else {
                    G.toast(context, "请输入关键词");
                }
            }
        });
        return convertView;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choosecity://选城市
                // The tap toggles the panel: a second tap on the city label hides the overlay and
                // both lists.
                if (cityOpen) {
                    cityOpen = false;
                    flChoose.setVisibility(View.GONE);
                    llCitylist.setVisibility(View.GONE);
                    llHangyelist.setVisibility(View.GONE);
                } else {
                    cityOpen = true;
                    flChoose.setVisibility(View.VISIBLE);
                    llCitylist.setVisibility(View.VISIBLE);
                    llHangyelist.setVisibility(View.GONE);
                    // rlvHeight is shared with the industry panel. Whichever panel opens first
                    // does the measuring, and the other panel then uses that height.
                    if (rlvHeight == 0) {
                        // Heights are only known after layout, so the measurement is deferred to
                        // the first global layout pass.
                        vto = llDdq.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // rlvHeight is the space left for the list: the height of ll_city
                                // minus the height of ll_ddq.
                                allHeight = llCity.getHeight();
                                topHeight = llDdq.getHeight();
                                rlvHeight = allHeight - topHeight;
                                if (!G.isListNullOrEmpty(cityList)) {
                                    G.look("newlist.size()* DensityUtil.dip2px(context,48)=" + cityList.size() * DensityUtil.dip2px(context, 48));
                                    // Rows are taken as 48dp each. Example: with rlvHeight 1000px
                                    // and 48dp equal to 144px, 8 cities need 1152px, so
                                    // view_citylist is hidden; with 6 cities (864px) it is shown.
                                    if (rlvHeight != 0 && rlvHeight < cityList.size() * DensityUtil.dip2px(context, 48)) {
                                        viewCitylist.setVisibility(View.GONE);
                                        G.look("view不可见");
                                    } else {
                                        G.look("view可见");
                                        viewCitylist.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Removing the listener makes the measurement run once, whether or
                                // not cityList had entries.
                                llDdq.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        });
                    } else if (!G.isListNullOrEmpty(cityList)) {
                        // Height already measured: the same 48dp-per-row rule is applied directly
                        // without waiting for layout.
                        viewCitylist.setVisibility(rlvHeight < cityList.size() * DensityUtil.dip2px(context, 48) ? View.GONE : View.VISIBLE);
                    }
                }
                break;
            case R.id.tv_hangye://选行业
                // Same toggle as the city panel, but for the industry list and its
                // view_hangyelist.
                if (industryOpen) {
                    flChoose.setVisibility(View.GONE);
                    llCitylist.setVisibility(View.GONE);
                    llHangyelist.setVisibility(View.GONE);
                    industryOpen = false;
                } else {
                    industryOpen = true;
                    flChoose.setVisibility(View.VISIBLE);
                    llCitylist.setVisibility(View.GONE);
                    llHangyelist.setVisibility(View.VISIBLE);

                    if (rlvHeight == 0) {
                        vto = llDdq.getViewTreeObserver();
                        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                allHeight = llCity.getHeight();
                                topHeight = llDdq.getHeight();
                                rlvHeight = allHeight - topHeight;
                                if (!G.isListNullOrEmpty(hyList)) {
                                    if (rlvHeight != 0 && rlvHeight < hyList.size() * DensityUtil.dip2px(context, 48)) {
                                        viewHangyelist.setVisibility(View.GONE);
                                        G.look("view不可见");
                                    } else {
                                        G.look("view可见");
                                        viewHangyelist.setVisibility(View.VISIBLE);
                                    }
                                    // This listener removes itself only when hyList has entries,
                                    // so with an empty list it keeps measuring on later layout
                                    // passes.
                                    llDdq.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                }
                            }
                        });
                    } else if (!G.isListNullOrEmpty(hyList)) {
                        viewHangyelist.setVisibility(rlvHeight < hyList.size() * DensityUtil.dip2px(context, 48) ? View.GONE : View.VISIBLE);
                    }
                }
                break;
            // Search requires a non-blank keyword, but getStoreList sends the untrimmed text of
            // the box.
            case R.id.tv_search:
                if (!G.isEmpty(editSearch.getText().toString().trim())) {
                    page = 1;
                    getStoreList(page);
                } else {
                    G.toast(context, "请输入关键词");
                }
                break;
        }
    }

    /**
     * Track which panel was last opened; getStoreList clears both, so any reload closes the
     * panels.
     */
    private boolean cityOpen = false;
    private boolean industryOpen = false;

    /**
     * Loads the city list through the presenter. A failure, or an empty result, leaves the current
     * list and label unchanged.
     */
    private void getCity() {
        presenter.getDdqCard(citypage, new ResultCallback<List<GlobalPoiInfo>>() {
            @Override
            public void onSuccess(List<GlobalPoiInfo> result, RespPageInfo respPageInfo) {
                if (citypage == 1) {
                    if (!G.isListNullOrEmpty(result)) {
                        // A new list is built with a synthetic "all areas" entry (poi id 0) at
                        // index 0, selected, and its name is shown on the city label.
                        cityList = new ArrayList<>();
                        GlobalPoiInfo allCity = new GlobalPoiInfo();
                        allCity.setPoiId(0);
                        allCity.setPoiName("全部地区");
                        cityList.add(allCity);
                        cityList.addAll(result);
                        cityList.get(0).setSelect(true);
                        tvChoosecity.setText(cityList.get(0).getPoiName());
                        storeCityAdapter.setNewData(cityList);
                        storeCityAdapter.loadMoreComplete();
                    }
                }
            }
            // Failures are ignored; the city panel keeps whatever it already shows.
            @Override
            public void onFail(String errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Loads the industry list: first from the local xUtils database, then from the network when no
     * local rows are found.
     */
    private void getHyList() {
        try {
            // Industry entries are dictionary rows with type 29.
            List<DictionaryDataInfoBean> dicList = x.getDb(DbUtils.daoConfig).selector(DictionaryDataInfoBean.class).where("type", "=", 29).findAll();
            if (!G.isListNullOrEmpty(dicList)) {
                hyList = new ArrayList<>();
                // A synthetic "all industries" entry with dicId 0 is put first and pre-selected,
                // and its name is shown on the industry label.
                DictionaryDataInfoBean dic = new DictionaryDataInfoBean();
                dic.setDicId(0);
                dic.setName("全部行业");
                dic.setSelect(true);
                hyList.add(dic);
                hyList.addAll(dicList);
                tvHangye.setText(hyList.get(0).getName());
                storeHyAdapter.setNewData(hyList);
                storeHyAdapter.loadMoreComplete();
            } else {
                // No local rows, so the list is fetched through the presenter; a failure leaves
                // the panel as it was.
                presenter.getStoreHy(new ResultCallback<List<DictionaryDataInfoBean>>() {
                    @Override
                    public void onSuccess(List<DictionaryDataInfoBean> result, RespPageInfo respPageInfo) {
                        if (!G.isListNullOrEmpty(result)) {
                            // The fetched rows are passed to BaseDataUtils.saveGlobal before the
                            // list is built the same way as in the database branch.
                            BaseDataUtils.saveGlobal(result);
                            hyList = new ArrayList<>();
                            DictionaryDataInfoBean dic =new DictionaryDataInfoBean();
                            dic.setDicId(0);
                            dic.setName("全部行业");
                            dic.setSelect(true);
                            hyList.add(dic);
                            hyList.addAll(result);
                            tvHangye.setText(hyList.get(0).getName());
                            storeHyAdapter.setNewData(hyList);
                            storeHyAdapter.loadMoreComplete();

                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMessage) {

                    }
                });
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void initCityView(){
        rlCity.setItemAnimator(new DefaultItemAnimator());
        rlCity.setLayoutManager(new LinearLayoutManager(context));
        storeCityAdapter = new StoreCityListAdapter(new ArrayList<GlobalPoiInfo>());
        rlCity.setAdapter(storeCityAdapter);
        storeCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public  void  onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GlobalPoiInfo bean = (GlobalPoiInfo) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Tapping the city that is already selected does nothing, so no duplicate
                        // request is sent.
                        if (!bean.isSelect()) {
                        if (!G.isListNullOrEmpty(cityList)) {
                            // Single selection: every flag is cleared before the tapped entry is
                            // marked.
                            for (GlobalPoiInfo global : cityList) {
                                global.setSelect(false);
                            }
                        }
                        tvChoosecity.setText(bean.getPoiName() + "");
                        disId = bean.getPoiId();
                            // A new list holds only the tapped id, so the city filter always has
                            // exactly one district after a pick.
                            disList = new ArrayList<>();
                        disList.add(bean.getPoiId());
                        bean.setSelect(true);
                        adapter.notifyDataSetChanged();
                        page = 1;
                        getStoreList(page);
                      }
                        break;
                }

            }
        });
    }

    private void initHyView(){
        rlHangye.setItemAnimator(new DefaultItemAnimator());
        rlHangye.setLayoutManager(new LinearLayoutManager(context));
        storeHyAdapter = new  StoreHyListAdapter(new ArrayList<DictionaryDataInfoBean>());
        rlHangye.setAdapter(storeHyAdapter);
        storeHyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public  void  onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DictionaryDataInfoBean bean = (DictionaryDataInfoBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        if (!bean.isSelect()) {
                            if (!G.isListNullOrEmpty(hyList)) {
                                for (DictionaryDataInfoBean global : hyList) {
                                    global.setSelect(false);
                                }
                            }
                            bean.setSelect(true);
                            // "All industries" (dicId 0) sends the id of every entry in hyList,
                            // including 0 itself. Example: entries with ids 0, 5 and 7 give
                            // hyIdList [0, 5, 7].
                            if (bean.getDicId() == 0) {
                                if (!G.isListNullOrEmpty(hyList)) {
                                    hyIdList = new ArrayList<>();

                                    for (DictionaryDataInfoBean industry : hyList) {
                                        hyIdList.add(industry.getDicId());
                                    }
                                }
                                tvHangye.setText("全部行业" + "");
                            } else {
                                // Any other industry replaces the filter with just its own id.
                                hyIdList = new ArrayList<>();
                                hyIdList.add(bean.getDicId());
                                tvHangye.setText(bean.getName());
                            }
                            // getStoreList also hides the panels, so the list refresh and the
                            // panel closing happen together.
                            page = 1;
                            getStoreList(page);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }

            }
        });
    }



    public void initRecycleView() {
        storeAdapter.openLoadAnimation(1);
        storeAdapter.setAutoLoadMoreSize(2);
        storeAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more increments the page field before requesting; onFail in getStoreList decrements
        // it again if that page fails.
        storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getStoreList(++page);
            }
        });
        storeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_storecontent:
                        HomeStoreInfo bean = (HomeStoreInfo) adapter.getData().get(position);
                        if (bean != null) {
                            // Stores with a positive account task id open the task detail with
                            // storeId and taskId; otherwise the store's task page opens with
                            // storeId only.
                            if (bean.getAccountTaskId() > 0) {
                                Intent intent = new Intent(context, MyTaskDetailDDQActivity.class);
                                intent.putExtra("storeId", bean.getStoreId());
                                intent.putExtra("taskId", bean.getAccountTaskId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, HomeTaskDDQActivity.class);
                                intent.putExtra("storeId", bean.getStoreId());
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        recyclerview.setAdapter(storeAdapter);
    }

    /**
     * Panel measurement state shared by both panels; rlvHeight stays 0 until the first measurement
     * and is then reused.
     */
    ViewTreeObserver vto;
    private int allHeight;
    private int topHeight;
    private int rlvHeight;

    /**
     * The parameter page shadows the field, and the callbacks use this parameter, so each response
     * is handled for the page it asked for even if the field has changed since.
     */
    private void getStoreList(final int page) {
        flChoose.setVisibility(View.GONE);
        cityOpen = false;
        industryOpen = false;
        llCitylist.setVisibility(View.GONE);
        llHangyelist.setVisibility(View.GONE);
        // The keyword is sent as typed, without trimming; an empty box sends an empty name.
        resStore.setStoreName(editSearch.getText().toString());
        resStore.setDistricts(disList);
        resStore.setIndustrys(hyIdList);
        // Each request asks for 10 items per page with a fixed sort direction and mode.
        ReqSortDto sort = new ReqSortDto();
        sort.setDirection(1);
        sort.setMode(0);
        ReqPageDto page1 = new ReqPageDto();
        page1.setPageIndex(page);
        page1.setPageSize(10);
        resStore.setPage(page1);
        resStore.setSort(sort);
        // Latitude, longitude and location id come from UserInfoSaver each time, so a location
        // change is picked up on the next request.
        resStore.setLat((double)UserInfoSaver.getLat());
        resStore.setLng((double)UserInfoSaver.getLon());
        resStore.setLocation(UserInfoSaver.getDisId());
        // The loading indicator is shown only for later pages; page 1 relies on the swipe spinner
        // or none. missLoad runs in both callbacks.
        if (page !=1){
            loading("",0);
        }
        presenter.getStoreList(resStore, new ResultCallback<List<HomeStoreInfo>>() {
            @Override
            public void onSuccess(List<HomeStoreInfo> result, RespPageInfo respPageInfo) {
                missLoad();
                // First page: the adapter is re-attached and its data replaced, which drops
                // results from any earlier filter.
                if (page == 1) {
                    recyclerview.setAdapter(storeAdapter);
                    storeAdapter.setNewData(result);
                    storeAdapter.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                    // When the server reports a single page (pageCount equals 1), load-more is
                    // ended and disabled right away.
                    if (respPageInfo != null && respPageInfo.getPageCount() == page) {
                        storeAdapter.loadMoreEnd();
                        storeAdapter.setEnableLoadMore(false);
                    } else if (G.isListNullOrEmpty(result)) {
                        if (storeAdapter != null && !G.isListNullOrEmpty(storeAdapter.getData())){
                            storeAdapter.getData().removeAll(storeAdapter.getData());
                            storeAdapter.notifyDataSetChanged();
                        }
                        storeAdapter.setEmptyView(R.layout.empty_layout,(ViewGroup)recyclerview.getParent());
                    }
                } else {
                    // Later pages are appended. Example: with pageCount 3, receiving page 3 ends
                    // and disables load-more; an empty later page ends it as well.
                    if (!G.isListNullOrEmpty(result)) {
                        storeAdapter.addData(result);
                        if (respPageInfo != null && respPageInfo.getPageCount() == page) {
                            storeAdapter.loadMoreEnd();
                            storeAdapter.setEnableLoadMore(false);
                        }
                    } else {
                        storeAdapter.loadMoreEnd();
                        storeAdapter.setEnableLoadMore(false);
                    }
                    storeAdapter.loadMoreComplete();
                    swipeRefreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                missLoad();
                swipeRefreshLayout.setRefreshing(false);
                // Rolls the field back so the next load-more retries the same page. Example: page
                // 3 fails, the field becomes 2, and the next ++page requests 3 again.
                if (page != 1) {
                    HomeStoreFragment.this.page = page - 1;
                    storeAdapter.loadMoreFail();
                }
                G.toast(errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both receivers are unregistered on the same context they were registered on.
        context.unregisterReceiver(receiver);
        context.unregisterReceiver(refreshreceiver);
        super.onDestroy();
    }
}
