/*
 * Shows the user's already-selected media resources in three tabs, each tracked by currentIndex
 * (1, 2 or 3) with its own adapter and its own list of checked rows, and turns the checked rows
 * into an order. loadSelectRes sends a paged query built from the resource-type list and the
 * shared page counter, and loadResSuccess routes the result by currentIndex to setAdapter, which
 * replaces or appends rows and restores checkmarks through initChooseData. Row callbacks
 * (chooseClick, cancelChooseClick, delOnClick), the select-all toggle and a broadcast receiver all
 * change the current tab's adapter and checked list, and countPrice recomputes the displayed total
 * from that list. Filter and tab clicks reset the select-all state, switch currentIndex, replace
 * the type list and reload from page 1.
 */
package net.brasarex.activity.main.popularize.zmt;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.zmt.prestener.SelectPrestener;
import net.brasarex.activity.main.popularize.zmt.utils.SwipeDeleteListener;
import net.brasarex.activity.main.popularize.zmt.view.ISelectListView;
import net.brasarex.activity.order.pub.PubOrderLiveActivity;
import net.brasarex.activity.order.pub.PubOrderWechatPubNoActivity;
import net.brasarex.activity.order.pub.PubOrderZhidingActivity;
import net.brasarex.adapter.MediaOneCarAdapter;
import net.brasarex.adapter.MediaThreeCarAdapter;
import net.brasarex.adapter.MediaTwoCarAdapter;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqQuerySelectedRes;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.ui.MyItemDecoration;
import net.brasarex.ui.SwipeItemLayout;
import net.brasarex.ui.VerticalSwipeRefreshLayout;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.SpanablestyleUtils;

/**
 * 功能描述：我已选择的媒体列表
 */
public class HasChooseMediaListActivity extends BaseMvpActivity<ISelectListView, SelectPrestener> implements ISelectListView, SwipeDeleteListener {

    @BindView(R.id.iv_allchoose)
    ImageView ivAllchoose;
    @BindView(R.id.tv_allchoose)
    TextView tvAllchoose;
    @BindView(R.id.ll_allchoose)
    LinearLayout llAllchoose;
    //金额
    @BindView(R.id.tv_photowenprice)
    TextView tvPhotowenprice;
    @BindView(R.id.tv_lineprice)
    TextView tvLineprice;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    //下单
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    //下单时间
    @BindView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @BindView(R.id.view_ordertime)
    View viewOrdertime;
    @BindView(R.id.ll_ordertime)
    LinearLayout llOrdertime;
    //下单方式
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.view_ordertype)
    View viewOrdertype;
    @BindView(R.id.ll_ordertype)
    LinearLayout llOrdertype;
    @BindView(R.id.tv_orderstaus)
    TextView tvOrderstaus;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.ll_orderstaus)
    LinearLayout llOrderstaus;
    /**
     * The ll_all, ll_friends, ll_sinasmall and ll_qqzone rows sit inside the dropdown; each one
     * switches to tab 1 with its own resource-type list, and its iv_ view marks the picked option.
     */
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;
    @BindView(R.id.iv_friends)
    ImageView ivFriends;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.ll_sinasmall)
    LinearLayout llSinasmall;
    @BindView(R.id.iv_sinasmall)
    ImageView ivSinasmall;
    @BindView(R.id.tv_sinasmall)
    TextView tvSinasmall;
    @BindView(R.id.ll_qqzone)
    LinearLayout llQqzone;
    @BindView(R.id.iv_qqzone)
    ImageView ivQqzone;
    @BindView(R.id.tv_qqzone)
    TextView tvQqzone;
    /**
     * Dropdown panel opened and closed by ll_orderstaus; the alpha_view tap and every filter pick
     * hide it again.
     */
    @BindView(R.id.ll_stausdetail)
    LinearLayout llStatusdetail;

    /**
     * Tapping this view only hides the dropdown and resets typeOpen.
     */
    @BindView(R.id.alpha_view)
    View alpha_view;
    //顶部条目
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_sinamiddle)
    ImageView ivSinamiddle;
    @BindView(R.id.tv_sinamiddle)
    TextView tvSinamiddle;
    @BindView(R.id.ll_sinamiddle)
    LinearLayout llSinamiddle;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.swipe_refresh_layout)
    VerticalSwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Broadcast action registered in init; the sender must put a long "resId" extra, and rows are
     * removed from the visible tab when it arrives.
     */
    public static final String Choose_resource = "net.brasarex.choose.resource";

    //已勾选的资源
    private ArrayList<RespQuerySelectedRes> weibowechatqqZoneList = new ArrayList<>();
    /**
     * Checked rows per tab: weibowechatqqZoneList belongs to tab 1, liveList to tab 2 and
     * wechatPubNoList to tab 3. Each is sent as "reslist" when ordering and is the input to
     * countPrice. They are not cleared on tab or filter switches, so checks come back on reload
     * through initChooseData.
     */
    private ArrayList<RespQuerySelectedRes> liveList = new ArrayList<>();
    private ArrayList<RespQuerySelectedRes> wechatPubNoList = new ArrayList<>();


    /**
     * Set in initPresenter; every query, delete and clear request goes through it.
     */
    SelectPrestener selectPrestener;

    /**
     * Each of the three adapters starts with an empty list and receives this activity. Only one is
     * attached to the RecyclerView at a time, and loadResSuccess picks it by currentIndex when
     * page 1 arrives.
     */
    private MediaOneCarAdapter adapter = new MediaOneCarAdapter(new ArrayList(), HasChooseMediaListActivity.this);
    private MediaTwoCarAdapter twoCarAdapter = new MediaTwoCarAdapter(new ArrayList(), HasChooseMediaListActivity.this);
    private MediaThreeCarAdapter threeCarAdapter = new MediaThreeCarAdapter(new ArrayList(), HasChooseMediaListActivity.this);

    //页码
    private int page = 1;
    //资源类型
    private List<Integer> list = new ArrayList<>();


    //勾选状态广播接收
    private BroadcastReceiver chooseResourceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives 0, which then matches only rows whose resId is 0.
            long resId = intent.getLongExtra("resId", 0);
            boolean flag = intent.getBooleanExtra("choose", false);
            refreshDataChooseStatus(resId, flag);
        }
    };

    /**
     * Looks only in the adapter of the tab in currentIndex. The loop keeps overwriting index, so
     * it ends at indexOf of the last row whose resId matches, and at most one row is removed even
     * if several match. The tab's checked list and the price are left unchanged here. Example:
     * rows with resIds [5, 7, 9] and resid 7 give index 1, so the row with resId 7 is removed.
     */
    private void refreshDataChooseStatus(long resid, boolean flag) {
        int index = -1;
        switch (currentIndex) {
            case 1:
                if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                    for (RespQuerySelectedRes selectedRes : adapter.getData()) {
                        if (null != selectedRes && selectedRes.getResId() == resid) {
                            index = adapter.getData().indexOf(selectedRes);
                        }
                    }
                    // index stays -1 when no row matched, so nothing is removed and the adapter is
                    // still refreshed.
                    if (index != -1 && index < adapter.getData().size()) {
                        adapter.getData().remove(index);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                if (twoCarAdapter != null && !G.isListNullOrEmpty(twoCarAdapter.getData())) {
                    for (RespQuerySelectedRes selectedRes : twoCarAdapter.getData()) {
                        if (null != selectedRes && selectedRes.getResId() == resid) {
                            index = twoCarAdapter.getData().indexOf(selectedRes);
                        }
                    }
                    if (index != -1 && index < twoCarAdapter.getData().size()) {
                        twoCarAdapter.getData().remove(index);
                    }
                    twoCarAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                if (threeCarAdapter != null && !G.isListNullOrEmpty(threeCarAdapter.getData())) {
                    for (RespQuerySelectedRes selectedRes : threeCarAdapter.getData()) {
                        if (null != selectedRes && selectedRes.getResId() == resid) {
                            index = threeCarAdapter.getData().indexOf(selectedRes);
                        }
                    }
                    if (index != -1 && index < threeCarAdapter.getData().size()) {
                        threeCarAdapter.getData().remove(index);
                    }
                    threeCarAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    public HasChooseMediaListActivity() {
    }

    @Override
    public void onSuccess() {


    }


    @Override
    public void onErrorMsg(String msg) {


    }

    @Override
    public void noNetWork() {


    }

    /**
     * Only the tab 1 adapter's loading state is checked. When a load-more request fails there, the
     * page counter that onLoadMoreRequested already advanced is stepped back, so the next
     * load-more asks for the same page again.
     */
    @Override
    public void vOnFail(String code, String errorMsg, long flag) {
        super.vOnFail(code, errorMsg, flag);
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void isEmpty() {


    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_has_choose_media_list;
    }

    /**
     * Called when a row is checked. The row and any rows with the same selectId are flagged, and
     * the row is added to the tab's list without duplicates. If the list then has as many entries
     * as the loaded rows, select-all turns on. Example: 10 rows loaded and 9 checked; checking the
     * tenth makes 10 == 10 and sets allChoose and the rd_s icon. The price is recomputed at the
     * end.
     */
    @Override
    public void chooseClick(RespQuerySelectedRes selectedRes) {
        G.look("chooseClick");
        switch (currentIndex) {
            case 1:
                dealChoose(adapter, selectedRes, true);
                if (!weibowechatqqZoneList.contains(selectedRes)) {
                    weibowechatqqZoneList.add(selectedRes);
                }
                if (weibowechatqqZoneList.size() == adapter.getData().size()) {
                    allChoose = true;
                    ivAllchoose.setBackgroundResource(R.mipmap.rd_s);
                }
                countPrice(weibowechatqqZoneList);

                break;
            case 2:
                dealChoose(twoCarAdapter, selectedRes, true);
                if (!liveList.contains(selectedRes)) {
                    liveList.add(selectedRes);
                }
                if (liveList.size() == twoCarAdapter.getData().size()) {
                    allChoose = true;
                    ivAllchoose.setBackgroundResource(R.mipmap.rd_s);
                }
                countPrice(liveList);

                break;
            case 3:
                dealChoose(threeCarAdapter, selectedRes, true);
                if (!wechatPubNoList.contains(selectedRes)) {
                    wechatPubNoList.add(selectedRes);
                }
                if (wechatPubNoList.size() == threeCarAdapter.getData().size()) {
                    allChoose = true;
                    ivAllchoose.setBackgroundResource(R.mipmap.rd_s);
                }

                countPrice(wechatPubNoList);
                break;

        }


    }


    /**
     * Rows are matched by selectId rather than by object, so a row from a reloaded page that
     * shares the id also gets the flag. One notifyDataSetChanged after the loop redraws all rows.
     */
    private void dealChoose(BaseQuickAdapter adapter, RespQuerySelectedRes selectedRes, boolean flag) {
        if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
            int size = adapter.getData().size();
            for (int i = 0; i < size; i++) {
                if (((RespQuerySelectedRes) adapter.getData().get(i)).getSelectId() == selectedRes.getSelectId()) {
                    ((RespQuerySelectedRes) adapter.getData().get(i)).setChoose(flag);

                }

            }
            adapter.notifyDataSetChanged();
            G.look("dealChoose flag=" + flag);

        }
    }


    /**
     * Unchecks the row, drops it from the tab's list (List.remove uses equals), and clears
     * select-all whenever the list size no longer equals the loaded row count. Example: 10 rows
     * all checked; unchecking one leaves 9 != 10, so the rd_n icon returns. The price is then
     * recomputed.
     */
    @Override
    public void cancelChooseClick(RespQuerySelectedRes selectedRes) {
        G.look("cancelChooseClick");
        switch (currentIndex) {
            case 1:
                dealChoose(adapter, selectedRes, false);
                if (weibowechatqqZoneList.contains(selectedRes)) {
                    weibowechatqqZoneList.remove(selectedRes);
                }
                if (weibowechatqqZoneList.size() != adapter.getData().size()) {
                    allChoose = false;
                    ivAllchoose.setBackgroundResource(R.mipmap.rd_n);
                }
                countPrice(weibowechatqqZoneList);
                break;
            case 2:
                dealChoose(twoCarAdapter, selectedRes, false);
                if (liveList.contains(selectedRes)) {
                    liveList.remove(selectedRes);
                }
                if (liveList.size() != twoCarAdapter.getData().size()) {
                    allChoose = false;
                    ivAllchoose.setBackgroundResource(R.mipmap.rd_n);
                }
                countPrice(liveList);

                break;
            case 3:
                dealChoose(threeCarAdapter, selectedRes, false);
                if (wechatPubNoList.contains(selectedRes)) {
                    wechatPubNoList.remove(selectedRes);
                }
                if (wechatPubNoList.size() != threeCarAdapter.getData().size()) {
                    allChoose = false;
                    ivAllchoose.setBackgroundResource(R.mipmap.rd_n);
                }
                countPrice(wechatPubNoList);
                break;

        }


    }

    /**
     * Both totals are reset and rebuilt on every countPrice call; only photoTextPrice is shown in
     * this screen's code.
     */
    private float linkPrice = 0f;
    private float photoTextPrice = 0f;

    /**
     * Sums the price entries of every resource in the given list. For resType 2, only price types
     * 1102 and 1104 count, going into photoTextPrice and linkPrice respectively. For every other
     * resType, each 1002 or 1202 entry is added to both totals. Example: one resType 2 item with
     * 1102 = 100 and 1104 = 50 gives photoTextPrice 100 and linkPrice 50. Resources without price
     * entries add nothing.
     */
    private void countPrice(List<RespQuerySelectedRes> list) {
        photoTextPrice = 0;
        linkPrice = 0;
        if (!G.isListNullOrEmpty(list)) {
            for (RespQuerySelectedRes selectedRes : list) {

                selectedRes.getResType();
                if (!G.isListNullOrEmpty(selectedRes.getPriceInfos())) {
                    List<RespPriceInfo> priceInfos = selectedRes.getPriceInfos();
                    for (RespPriceInfo respPriceInfo : priceInfos) {
                        if (selectedRes.getResType() == 2) {
                            if (respPriceInfo.getType() == 1102) {
                                //文字+图片
                                photoTextPrice = photoTextPrice + respPriceInfo.getPrice();

                            }
                            if (respPriceInfo.getType() == 1104) {
                                //链接
                                linkPrice = linkPrice + respPriceInfo.getPrice();

                            }

                        } else {
                            if (respPriceInfo.getType() == 1002) {
                                //文字+图片
                                photoTextPrice = photoTextPrice + respPriceInfo.getPrice();
                                //链接
                                linkPrice = linkPrice + respPriceInfo.getPrice();
                            }
                            if (respPriceInfo.getType() == 1202) {
                                //文字+图片
                                photoTextPrice = photoTextPrice + respPriceInfo.getPrice();
                                //链接
                                linkPrice = linkPrice + respPriceInfo.getPrice();
                            }

                        }


                    }


                }

            }

            // Only tab 1 shows a total. On tabs 2 and 3, tvTotalmoney keeps the GONE state set
            // when ll_ordertype or ll_ordertime was clicked.
            if (currentIndex == 1) {
                llMoney.setVisibility(View.GONE);
                // A zero sum, including a list whose items carry no matching price types, hides
                // the label instead of showing a zero amount.
                if (photoTextPrice == 0.0) {
                    tvTotalmoney.setVisibility(View.GONE);
                } else {
                    tvTotalmoney.setVisibility(View.VISIBLE);
                    String s = "广告价:¥" + MoneyUtils.save2Money(photoTextPrice);
                    // The span starts at the ¥ sign, so only the amount part is drawn in
                    // colorPrimary and the "广告价:" prefix keeps the default color.
                    int i = s.indexOf("¥");
                    if (i != -1) {
                        SpanablestyleUtils.setSpanableStyle(context, tvTotalmoney, s, i, s.length(), R.color.colorPrimary);
                    }

                }

            }
        } else {
            // An empty or null list hides the total on every tab.
            tvTotalmoney.setVisibility(View.GONE);

        }

    }

    /**
     * Both receivers registered in init are unregistered here before super, keeping register and
     * unregister paired.
     */
    @Override
    protected void onDestroy() {
        unregisterFinishReceiver();
        unregisterReceiver(chooseResourceReceiver);
        super.onDestroy();
    }

    /**
     * Sets up the screen: binds views, registers the receivers, wires pull-to-refresh, prepares
     * the list with the tab 1 adapter, then loads page 1 with the initial type list [3, 1, 2].
     */
    @Override
    protected void init() {
        // Views must be bound first, because every later step touches a @BindView field.
        ButterKnife.bind(context);
        registerFinishReceiver();
        registerReceiver(chooseResourceReceiver, new IntentFilter(Choose_resource));

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 of the current tab with the current type list;
                // setAdapter turns the spinner off when that page arrives.
                swipeRefreshLayout.setRefreshing(true);
                page = 1;
                loadSelectRes(page);

            }
        });
        initRecycleView(adapter);
        // The type list must be filled before loadSelectRes, because the request carries it by
        // reference.
        list = new ArrayList<>();

        list.add(3);
        list.add(1);
        list.add(2);
        page = 1;
        loadSelectRes(page);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates a fresh spacer view on every call with the list's parent for layout params but
     * without attaching it. Each adapter needs its own instance, because an Android View can have
     * only one parent.
     */
    private View topView(int position) {
        return LayoutInflater.from(context).inflate(R.layout.view_dp10, (ViewGroup) recyclerview.getParent(), false);
    }

    /**
     * The header is added to all three adapters, so row positions are offset the same way
     * whichever adapter is shown. Load-more is wired on all three adapters.
     */
    public void initRecycleView(BaseQuickAdapter adapter) {
        adapter.openLoadAnimation(1);
        adapter.addHeaderView(topView(0));
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The shared page counter is advanced before the request. setAdapter reads it to
                // choose append over replace, and vOnFail steps it back on failure.
                loadSelectRes(++page);
            }
        };
        adapter.setOnLoadMoreListener(loadMoreListener);
        twoCarAdapter.setOnLoadMoreListener(loadMoreListener);
        threeCarAdapter.setOnLoadMoreListener(loadMoreListener);

        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        twoCarAdapter.addHeaderView(topView(0));
        threeCarAdapter.addHeaderView(topView(0));

        // this.adapter names the tab 1 field, not the parameter; in init both are the same object.
        recyclerview.addItemDecoration(new MyItemDecoration(10, R.color.main_bg_color, this.adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The list starts on the adapter passed in; loadResSuccess swaps adapters when page 1 of
        // another tab arrives.
        recyclerview.setAdapter(adapter);
    }

    /**
     * Builds the query: resource types from the current type list, sort direction 2, the given
     * page index and a page size of 10. The presenter sends it, and loadResSuccess consumes the
     * returned page and page info.
     */
    public void loadSelectRes(int page) {
        ReqQuerySelectedRes reqSearchRes = new ReqQuerySelectedRes();
        reqSearchRes.setResType(list);
        ReqSortDto reqSortDto = new ReqSortDto();
        reqSortDto.setDirection(2);
        ReqPageDto reqPageDto = new ReqPageDto();
        reqPageDto.setPageIndex(page);
        reqPageDto.setPageSize(10);
        reqSearchRes.setPage(reqPageDto);
        reqSearchRes.setSort(reqSortDto);
        selectPrestener.getSelectRes(reqSearchRes);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    //总金额
    @BindView(R.id.tv_totalmoney)
    TextView tvTotalmoney;

    //是否已全选
    boolean allChoose = false;

    /**
     * Toggles select-all for the tab in currentIndex. setChoose flags every loaded row and updates
     * the tab's list, then the flag and icon are flipped. On an empty tab setChoose changes
     * nothing, yet the flag and icon still flip.
     */
    private void dealAllchoose() {
        if (allChoose) {
            //取消全选
            switch (currentIndex) {
                case 1:
                    setChoose(adapter, false);
                    break;
                case 2:
                    setChoose(twoCarAdapter, false);

                    break;
                case 3:
                    setChoose(threeCarAdapter, false);
                    break;

            }
            allChoose = false;
            ivAllchoose.setBackgroundResource(R.mipmap.rd_n);

        } else {
            //全选
            switch (currentIndex) {
                case 1:
                    setChoose(adapter, true);
                    break;
                case 2:
                    setChoose(twoCarAdapter, true);

                    break;
                case 3:
                    setChoose(threeCarAdapter, true);
                    break;

            }
            allChoose = true;
            ivAllchoose.setBackgroundResource(R.mipmap.rd_s);
        }

    }

    /**
     * Sets the flag on every loaded row and adds it to, or removes it from, the tab's checked
     * list. countPrice runs once per row, and the last call holds the final total. Deselecting
     * removes only loaded rows, so checked entries for rows not currently loaded stay in the list.
     * Example: 3 loaded rows selected all at once give lists of size 1, 2, 3 and three price
     * updates.
     */
    private void setChoose(BaseQuickAdapter adapter, boolean flag) {
        if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
            List<RespQuerySelectedRes> dataList = adapter.getData();
            for (RespQuerySelectedRes selectedRes : dataList) {
                selectedRes.setChoose(flag);
                if (flag) {
                    switch (currentIndex) {
                        case 1:
                            if (!weibowechatqqZoneList.contains(selectedRes)) {
                                weibowechatqqZoneList.add(selectedRes);
                            }
                            countPrice(weibowechatqqZoneList);

                            break;
                        case 2:
                            if (!liveList.contains(selectedRes)) {
                                liveList.add(selectedRes);
                            }
                            countPrice(liveList);

                            break;
                        case 3:
                            if (!wechatPubNoList.contains(selectedRes)) {
                                wechatPubNoList.add(selectedRes);
                            }
                            countPrice(wechatPubNoList);
                            break;

                    }

                } else {
                    switch (currentIndex) {
                        case 1:
                            if (weibowechatqqZoneList.contains(selectedRes)) {
                                weibowechatqqZoneList.remove(selectedRes);
                            }
                            countPrice(weibowechatqqZoneList);

                            break;
                        case 2:
                            if (liveList.contains(selectedRes)) {
                                liveList.remove(selectedRes);
                            }
                            countPrice(liveList);

                            break;
                        case 3:
                            if (wechatPubNoList.contains(selectedRes)) {
                                wechatPubNoList.remove(selectedRes);
                            }
                            countPrice(wechatPubNoList);
                            break;

                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    //选择条件1,微信，微博，qq空间，2，微信直播
    private int currentIndex = 1;

    /**
     * Tracks whether the filter dropdown is open; ll_orderstaus toggles it, and alpha_view and
     * every filter pick set it back to false.
     */
    private boolean typeOpen = false;

    /**
     * The whole screen's click handling, dispatched by view id.
     */
    @OnClick({R.id.tv_search,R.id.alpha_view, R.id.ll_orderstaus, R.id.ll_allchoose, R.id.ll_all, R.id.ll_friends, R.id.ll_ordertype, R.id.ll_ordertime, R.id.ll_sinasmall, R.id.ll_qqzone, R.id.tv_ok})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_search:
                // Asks the presenter to clear the selection; clearResSuccess then empties the tab
                // 1 adapter.
                selectPrestener.clearSelectRes();
                break;
            case R.id.tv_ok:
                //点击下单
                switch (currentIndex) {
                    case 1:
                        // Orders only from the current tab's checked list, passed as the "reslist"
                        // extra to that tab's order screen. An empty list shows a toast and stays
                        // on this screen.
                        if (!G.isListNullOrEmpty(weibowechatqqZoneList)) {
                            Intent in = new Intent(context, PubOrderZhidingActivity.class);
                            in.putExtra("reslist", weibowechatqqZoneList);
                            startActivity(in);
                        } else {
                            G.toast("您没有选择红人资源，不能派单");
                        }
                        break;
                    case 2:
                        if (!G.isListNullOrEmpty(liveList)) {
                            Intent in = new Intent(context, PubOrderLiveActivity.class);
                            in.putExtra("reslist", liveList);
                            startActivity(in);
                        } else {
                            G.toast("您没有选择直播资源，不能派单");
                        }
                        break;

                    case 3:
                        if (!G.isListNullOrEmpty(wechatPubNoList)) {
                            Intent in = new Intent(context, PubOrderWechatPubNoActivity.class);
                            in.putExtra("reslist", wechatPubNoList);
                            startActivity(in);
                        } else {
                            G.toast("您没有选择微信公众号资源，不能派单");
                        }
                        break;

                }

                break;
            case R.id.ll_orderstaus:
                // This click only opens or closes the dropdown. The tab switches and data is
                // reloaded when a filter inside it is picked.

                if (typeOpen) {
                    typeOpen = false;
                    llStatusdetail.setVisibility(View.GONE);
                } else {
                    typeOpen = true;
                    llStatusdetail.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.ll_allchoose:
                //点击全选
                dealAllchoose();
                break;
            // Tapping outside the dropdown closes it without changing tab or filter.
            case R.id.alpha_view:
                llStatusdetail.setVisibility(View.GONE);
                typeOpen = false;
                break;
            //变色
            case R.id.ll_all:
                // Each filter pick follows the same steps. It clears select-all and resets all
                // highlights through resumeChoose, which also hides the list until data arrives.
                // It then marks the picked option, closes the dropdown, sets a new type list,
                // moves to tab 1 and reloads page 1. The checked list is kept, so previously
                // checked rows are re-marked when they load.
                allChoose = false;
                ivAllchoose.setBackgroundResource(R.mipmap.rd_n);
                resumeChoose();
                ivAll.setVisibility(View.VISIBLE);
                tvAll.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llStatusdetail.setVisibility(View.GONE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewStatus.setVisibility(View.VISIBLE);
                list = new ArrayList<>();
                list.add(3);
                list.add(2);
                list.add(1);


                currentIndex = 1;
                page = 1;
                loadSelectRes(page);



                break;
            case R.id.ll_sinasmall:
                allChoose = false;
                ivAllchoose.setBackgroundResource(R.mipmap.rd_n);
                resumeChoose();
                ivSinasmall.setVisibility(View.VISIBLE);
                tvSinasmall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llStatusdetail.setVisibility(View.GONE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewStatus.setVisibility(View.VISIBLE);
                list = new ArrayList<>();
                list.add(2);
                currentIndex = 1;
                page = 1;
                loadSelectRes(page);


                break;
            case R.id.ll_friends:
                allChoose = false;
                ivAllchoose.setBackgroundResource(R.mipmap.rd_n);
                resumeChoose();
                ivFriends.setVisibility(View.VISIBLE);
                tvFriends.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llStatusdetail.setVisibility(View.GONE);

                list = new ArrayList<>();
                list.add(1);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewStatus.setVisibility(View.VISIBLE);

                currentIndex = 1;
                page = 1;
                loadSelectRes(page);

                break;
            case R.id.ll_qqzone:
                allChoose = false;
                ivAllchoose.setBackgroundResource(R.mipmap.rd_n);
                resumeChoose();
                ivQqzone.setVisibility(View.VISIBLE);
                tvQqzone.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llStatusdetail.setVisibility(View.GONE);
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewStatus.setVisibility(View.VISIBLE);

                list = new ArrayList<>();
                list.add(3);
                currentIndex = 1;
                page = 1;
                loadSelectRes(page);

                break;
            // Switches to tab 3 with type list [4]. Select-all and the money views are reset
            // first, so tapping the already active tab still clears them but then stops before
            // reloading.
            case R.id.ll_ordertime:
                allChoose = false;
                ivAllchoose.setBackgroundResource(R.mipmap.rd_n);

                llMoney.setVisibility(View.GONE);
                tvTotalmoney.setVisibility(View.GONE);
                if (currentIndex == 3) {
                    break;
                }
                resumeChoose();
                tvOrdertime.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewOrdertime.setVisibility(View.VISIBLE);
                currentIndex = 3;
                llStatusdetail.setVisibility(View.GONE);


                list = new ArrayList<>();
                list.add(4);
                page = 1;
                loadSelectRes(page);

                break;
            // Same steps as ll_ordertime, but for tab 2 with type list [5]; it stops early when
            // tab 2 is already active.
            case R.id.ll_ordertype:
                allChoose = false;
                ivAllchoose.setBackgroundResource(R.mipmap.rd_n);

                llMoney.setVisibility(View.GONE);
                tvTotalmoney.setVisibility(View.GONE);
                if (currentIndex == 2) {
                    break;
                }
                resumeChoose();
                tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                viewOrdertype.setVisibility(View.VISIBLE);
                currentIndex = 2;
                llStatusdetail.setVisibility(View.GONE);

                list = new ArrayList<>();
                list.add(5);


                page = 1;
                loadSelectRes(page);
                break;

        }

    }

    /**
     * Resets every tab and filter label to color4a and hides the filter icons. Underline views
     * become INVISIBLE so they keep their space. The list is also hidden until loadResSuccess
     * makes it visible again.
     */
    private void resumeChoose() {
        swipeRefreshLayout.setVisibility(View.GONE);

        tvOrdertime.setTextColor(context.getResources().getColor(R.color.color4a));
        tvOrdertype.setTextColor(context.getResources().getColor(R.color.color4a));
        tvOrderstaus.setTextColor(context.getResources().getColor(R.color.color4a));
        tvFriends.setTextColor(context.getResources().getColor(R.color.color4a));
        tvSinasmall.setTextColor(context.getResources().getColor(R.color.color4a));
        tvQqzone.setTextColor(context.getResources().getColor(R.color.color4a));
        tvAll.setTextColor(context.getResources().getColor(R.color.color4a));

        ivFriends.setVisibility(View.GONE);
        ivSinasmall.setVisibility(View.GONE);
        ivQqzone.setVisibility(View.GONE);
        ivAll.setVisibility(View.GONE);

        viewStatus.setVisibility(View.INVISIBLE);
        viewOrdertime.setVisibility(View.INVISIBLE);
        viewOrdertype.setVisibility(View.INVISIBLE);

    }

    /**
     * Keeps the presenter in selectPrestener so the click and load paths can call it.
     */
    @Override
    public SelectPrestener initPresenter() {
        selectPrestener = new SelectPrestener();
        return selectPrestener;
    }

    @Override
    public void loadResSuccess(List<RespQuerySelectedRes> selectedResList, RespPageInfo respPageInfo) {
        // Reverses the hiding done in resumeChoose once data arrives.
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        switch (currentIndex) {
            case 1:
                // Only the first page attaches the tab's adapter; later pages append to the
                // adapter already shown.
                if (page == 1) {
                    recyclerview.setAdapter(adapter);
                }
                setAdapter(adapter, selectedResList, respPageInfo);

                break;
            case 2:
                if (page == 1) {
                    recyclerview.setAdapter(twoCarAdapter);
                }
                setAdapter(twoCarAdapter, selectedResList, respPageInfo);

                break;
            case 3:
                if (page == 1) {
                    recyclerview.setAdapter(threeCarAdapter);
                }
                setAdapter(threeCarAdapter, selectedResList, respPageInfo);

                break;

        }

    }

    /**
     * The adapter parameter shadows the tab 1 field, and the branch is chosen by the shared page
     * field. On page 1, rows are replaced, loading and refresh indicators stop, and checks are
     * restored; load-more ends if this is the last page, and an empty page clears the rows and
     * shows the empty layout. On later pages, rows are appended and checks are restored for the
     * new rows only; an empty page or the last page ends load-more.
     */
    private void setAdapter(BaseQuickAdapter adapter, List<RespQuerySelectedRes> selectedResList, RespPageInfo respPageInfo) {
        G.look("setAdapter........................");
        if (page == 1) {
            adapter.setNewData(selectedResList);
            adapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);
            switch (currentIndex) {
                case 1:
                    initChooseData(adapter, selectedResList, weibowechatqqZoneList);
                    break;
                case 2:
                    initChooseData(twoCarAdapter, selectedResList, liveList);
                    break;
                case 3:
                    initChooseData(threeCarAdapter, selectedResList, wechatPubNoList);

                    break;

            }


            // The last page is detected with == against pageCount. Example: pageCount 1 with page
            // 1 ends load-more at once, while pageCount 3 with page 1 leaves it enabled.
            if (!G.isListNullOrEmpty(selectedResList) && respPageInfo.getPageCount() == page) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else if (G.isListNullOrEmpty(selectedResList)) {

                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
                if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                    // Removing the list's contents from itself empties it, so no stale rows stay
                    // behind the empty view.
                    adapter.getData().removeAll(adapter.getData());
                    adapter.notifyDataSetChanged();
                }
                // The empty layout is attached under the RecyclerView's parent, matching how the
                // header views are inflated.
                adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());

            }


        } else {
            swipeRefreshLayout.setRefreshing(false);


            if (G.isListNullOrEmpty(selectedResList)) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);


            } else {
                // New rows are appended after the existing ones and the header, keeping earlier
                // pages in place.
                adapter.addData(selectedResList);

                if (respPageInfo.getPageCount() == page) {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                }
                switch (currentIndex) {
                    case 1:
                        initChooseData(adapter, selectedResList, weibowechatqqZoneList);
                        break;
                    case 2:
                        initChooseData(twoCarAdapter, selectedResList, liveList);

                        break;
                    case 3:
                        initChooseData(threeCarAdapter, selectedResList, wechatPubNoList);

                        break;

                }


            }
            // Runs on every later-page result, including after loadMoreEnd.
            adapter.loadMoreComplete();
        }

    }


    /**
     * Marks each newly loaded row whose selectId appears in the tab's checked list, so checks
     * survive reloads and tab switches. Select-all is then recomputed and the icon set to match.
     * Example: 20 rows loaded over two pages with 20 checked entries gives rd_s. If either list is
     * empty, the flag and icon keep the values the last click set.
     */
    private void initChooseData(BaseQuickAdapter baseQuickAdapter, List<RespQuerySelectedRes> selectedResList, List<RespQuerySelectedRes> chooseList) {
        if (!G.isListNullOrEmpty(selectedResList) && !G.isListNullOrEmpty(chooseList)) {
            for (RespQuerySelectedRes selectedRes : selectedResList) {

                for (RespQuerySelectedRes respQuerySelectedRes : chooseList) {
                    if (selectedRes.getSelectId() == respQuerySelectedRes.getSelectId()) {
                        selectedRes.setChoose(true);
                    }

                }

            }
            // Compares the size of all loaded rows with the selection count.
            allChoose = baseQuickAdapter != null && baseQuickAdapter.getData().size() == chooseList.size();
            ivAllchoose.setBackgroundResource(allChoose ? R.mipmap.rd_s : R.mipmap.rd_n);
            if (baseQuickAdapter != null) {
                baseQuickAdapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * Only sends the delete request; the row disappears in delResSuccess.
     */
    @Override
    public void delOnClick(RespQuerySelectedRes selectedRes) {
        selectPrestener.delSelectRes(selectedRes);
    }

    /**
     * Removes the deleted row from the current tab's adapter and checked list (both use equals),
     * then recomputes the price so the total no longer includes it.
     */
    @Override
    public void delResSuccess(RespQuerySelectedRes selectedRes) {
        switch (currentIndex) {
            case 1:
                delSuccessUpdateUI(adapter, selectedRes);
                weibowechatqqZoneList.remove(selectedRes);
                countPrice(weibowechatqqZoneList);
                break;
            case 2:
                delSuccessUpdateUI(twoCarAdapter, selectedRes);
                liveList.remove(selectedRes);
                countPrice(liveList);

                break;
            case 3:
                delSuccessUpdateUI(threeCarAdapter, selectedRes);
                wechatPubNoList.remove(selectedRes);
                countPrice(wechatPubNoList);

                break;

        }
    }

    /**
     * Removes the row using equals on the given object. The tab's selection list and price are
     * updated by the caller.
     */
    private void delSuccessUpdateUI(BaseQuickAdapter adapter, RespQuerySelectedRes selectedRes) {
        if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
            adapter.getData().remove(selectedRes);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Empties only the tab 1 adapter's rows; the checked lists are not touched here.
     */
    @Override
    public void clearResSuccess() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();

    }

}
