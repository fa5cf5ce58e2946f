/*
 * Shows the user's favourited resources in paged lists, lets them choose some, and opens an order
 * screen with the chosen ones. The field type picks one of three adapters in every step: fetching,
 * filling the results, selection, delete and ordering. A tab click goes to optionUI, which sets
 * type, resets pageIndex and calls getData; getData builds the request for the presenter, and the
 * presenter's result comes back through setCollectionData into the adapter for that type.
 * Selection can change in three ways: adapter callbacks to chooseChange, the select-all button,
 * and broadcasts caught by chooseResourceReceiver. The tv_ok click reads the current selection and
 * opens the order screen.
 */
package net.brasarex.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.order.pub.PubOrderLiveActivity;
import net.brasarex.activity.order.pub.PubOrderWechatPubNoActivity;
import net.brasarex.activity.order.pub.PubOrderZhidingActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.collection.adapter.HongRenAdapter;
import net.brasarex.collection.adapter.SwipeDeleteListener;
import net.brasarex.collection.adapter.WhzbAdapter;
import net.brasarex.collection.adapter.WxgzhAdapter;
import net.brasarex.collection.presenter.CollectionPresenter;
import net.brasarex.collection.view.ICollectionView;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.resp.bean.ReqQueryAccountFavoriteResourceRequestType;
import net.brasarex.network.resp.bean.RespAccountFavoriteResourceDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespPriceInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.ui.MyItemDecoration;
import net.brasarex.ui.SwipeItemLayout;
import net.brasarex.ui.VerticalSwipeRefreshLayout;
import net.brasarex.utils.G;
import net.brasarex.utils.MoneyUtils;

/**
 * Serves as the presenter's view and also as the SwipeDeleteListener that each adapter is built
 * with, so delete and selection events from any list come back to this activity.
 */
public class CollectionActivity extends BaseMvpActivity<ICollectionView, CollectionPresenter> implements ICollectionView, SwipeDeleteListener {
    /**
     * Assigned only in initPresenter; getData and delOnClick call it directly.
     */
    CollectionPresenter collectionPresenter;
    /**
     * Shared by types ALL, WXPYQ, WB and QQKJ, so switching among those four reloads this one list
     * from page 1 rather than keeping a list per type.
     */
    HongRenAdapter hongRenAdapter = new HongRenAdapter(new ArrayList<>(), this);

    /**
     * Holds the list for type ZB only.
     */
    WhzbAdapter whzbAdapter = new WhzbAdapter(new ArrayList<>(), this);

    /**
     * Holds the list for type WXGZH only.
     */
    WxgzhAdapter wxgzhAdapter = new WxgzhAdapter(new ArrayList<>(), this);
    /**
     * ll_hr_mask is the sub-type panel opened and closed through ll_hr; the iv_ views mark the
     * active sub-type and are shown or hidden by optionUI.
     */
    View ll_hr_mask, iv_all, iv_friends, iv_sinasmall,
            iv_qqzone;
    /**
     * tv_orderstaus, tv_ordertype and tv_ordertime are the three header tabs; tv_orderstaus also
     * shows the name of the chosen sub-type.
     */
    TextView tv_all, tv_friends, tv_sinasmall, tv_qqzone, tv_ordertype,
            tv_orderstaus, tv_ordertime;
    VerticalSwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerview;
    /**
     * ALL is never sent to the server as it is; getData expands it to types 1, 2 and 3.
     */
    public static final int RESOUCE_TYPE_ALL = 0;//全部
    // 资源类型:1-微信朋友圈  2-微博  3-QQ空间   4-微信公众号
    public static final int RESOUCE_TYPE_WXPYQ = 1;//微信朋友圈
    public static final int RESOUCE_TYPE_WB = 2;//微博
    public static final int RESOUCE_TYPE_QQKJ = 3;//QQ空间
    public static final int RESOUCE_TYPE_WXGZH = 4;//微信公众号
    /**
     * delSucess compares vType with the literals 5 and 4, which equal ZB and WXGZH.
     */
    public static final int RESOUCE_TYPE_ZB = 5;//直播
    /**
     * Action string of the selection broadcast; senders put a long resId and a boolean choose in
     * the intent.
     */
    public static final String Choose_resource = "net.brasarex.choose.resource";
    /**
     * Type now on screen. optionUI is the only place that changes it, and it always sets the
     * matching adapter on recyclerview too; the two must stay paired, because setCollectionData
     * and chooseChange choose their adapter by this value alone.
     */
    int type = RESOUCE_TYPE_ALL;
    /**
     * One-based page of the current type. A refresh or a tab switch sets it back to 1, load-more
     * raises it, and vOnFail lowers it again when a load-more fails.
     */
    int pageIndex = 1;
    /**
     * A returned page shorter than this tells setCollectionData that the last page has been
     * reached.
     */
    int pageSize = 10;
    /**
     * ll_money holds the price total; the view_ fields underline the active header tab.
     */
    View ll_money, view_ordertype, view_status, view_ordertime;
    TextView tv_money;
    ImageView iv_allchoose;
    /**
     * Rebuilt by chooseChange from the chosen items that have price info.
     */
    private ArrayList<RespAccountFavoriteResourceDto> chooseList = new ArrayList<>();
    /**
     * Rebuilt by setChooseList from every chosen item, with or without price info; the tv_ok click
     * sends this list on.
     */
    private ArrayList<RespAccountFavoriteResourceDto> binchooseList = new ArrayList<>();

    @Override
    protected int getlayouts() {
        return R.layout.activity_collection;
    }

    @Override
    protected void init() {

        // The receiver is registered here and unregistered in onDestroy, so broadcasts are
        // received for as long as the activity lives.
        ButterKnife.bind(context);
        IntentFilter filter = new IntentFilter(Choose_resource);//注册广播
        registerReceiver(chooseResourceReceiver, filter);
        pageIndex = 1;
        pageSize = 10;

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh asks for page 1 of the current type, and setCollectionData
                // then replaces the adapter's data instead of adding to it.
                swipeRefreshLayout.setRefreshing(true);
                pageIndex = 1;
                getData(pageIndex);
            }
        });
        // The first fetch starts before the list is set up; its result goes to hongRenAdapter
        // because type starts as ALL.
        getData(pageIndex);
        // hongRenAdapter is passed in, so it becomes the first adapter on screen and the one given
        // to the item decoration.
        initRecycleView(hongRenAdapter);
    }

    /**
     * Lets other screens change the choose state of an item in this list while this activity stays
     * alive beneath them.
     */
    private BroadcastReceiver chooseResourceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing resId reads as 0 and a missing choose flag as true: the resource screens
            // send only the id of the resource just chosen.
            long resId = intent.getLongExtra("resId", 0L);
            boolean choose = intent.getBooleanExtra("choose", true);
            refreshDataChooseStatus(resId,choose);

        }
    };

    /**
     * Applies a selection change sent by broadcast to the list now on screen: choose=true sets the
     * matching item's choose state, and choose=false clears it.
     * Only the adapter for the current type is searched, so an id held only by another tab is left
     * alone.
     */
    private void refreshDataChooseStatus(long resId,boolean choose){
        switch (type) {
            case RESOUCE_TYPE_ALL:
            case RESOUCE_TYPE_WXPYQ:
            case RESOUCE_TYPE_WB:
            case RESOUCE_TYPE_QQKJ:
                if (hongRenAdapter != null && !G.isListNullOrEmpty(hongRenAdapter.getData())) {
                    for (RespAccountFavoriteResourceDto dto : hongRenAdapter.getData()) {
                        // Every entry with a matching id is updated, so if the same resource
                        // appears on two loaded pages, both copies follow the broadcast.
                        if (dto != null && dto.getResId() == resId) {
                            if(!choose){
                                dto.setChoose(false);
                            }else{
                                dto.setChoose(true);
                            }
                        }
                    }
                    // The list is redrawn once after the loop, not once per match.
                    hongRenAdapter.notifyDataSetChanged();
                }
                break;
            case RESOUCE_TYPE_WXGZH:
                if (wxgzhAdapter != null && !G.isListNullOrEmpty(wxgzhAdapter.getData())) {
                    for (RespAccountFavoriteResourceDto dto : wxgzhAdapter.getData()) {
                        if (dto != null && dto.getResId() == resId) {
                            if(!choose){
                                dto.setChoose(false);
                            }else{
                                dto.setChoose(true);
                            }
                        }
                    }
                    wxgzhAdapter.notifyDataSetChanged();
                }
                break;
            case RESOUCE_TYPE_ZB:
                if (whzbAdapter != null && !G.isListNullOrEmpty(whzbAdapter.getData())) {
                    for (RespAccountFavoriteResourceDto dto : whzbAdapter.getData()) {
                        if (dto != null && dto.getResId() == resId) {
                            if(!choose){
                                dto.setChoose(false);
                            }else{
                                dto.setChoose(true);
                            }
                        }
                    }
                    whzbAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Routes the removal by the vType that delOnClick stamped on the item before the request, not
     * by the current type. Values 0 to 3, and any other value besides 4 and 5, go to
     * hongRenAdapter.
     */
    @Override
    public void delSucess(RespAccountFavoriteResourceDto dto) {
        int vType = dto.getvType();
        if (vType == 5) {
            whzbAdapter.getData().remove(dto);
            whzbAdapter.notifyDataSetChanged();
        } else if (vType == 4) {
            wxgzhAdapter.getData().remove(dto);
            wxgzhAdapter.notifyDataSetChanged();
        } else {
            hongRenAdapter.getData().remove(dto);
            hongRenAdapter.notifyDataSetChanged();
        }
        // The removed item may have been chosen, so the total is worked out again from the
        // remaining list.
        chooseChange();
    }

    /**
     * Stamps the current type on the item so delSucess can find its adapter later. For example, a
     * delete made on the ZB tab sets vType to 5, and the item is then removed from whzbAdapter.
     */
    @Override
    public void delOnClick(RespAccountFavoriteResourceDto dto) {
        dto.setvType(type);
        collectionPresenter.delCollection(dto);
    }

    @Override
    public void chooseClick(RespAccountFavoriteResourceDto dto) {
    }

    @Override
    public void cancelChooseClick(RespAccountFavoriteResourceDto dto) {
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in init.
        unregisterReceiver(chooseResourceReceiver);
        super.onDestroy();
    }

    /**
     * Works out the total price of the chosen items in the current type's adapter and rebuilds
     * chooseList. An item counts only if it is chosen and its price list is non-empty. Of its
     * prices, only those whose type code pairs with the item's resType are added: 1002 with WXPYQ,
     * 1102 with WB, 1202 with QQKJ. For example, a chosen WB item with prices of type 1102 at 20
     * and type 1002 at 30 adds 20.
     */
    @Override
    public void chooseChange() {

        List<RespAccountFavoriteResourceDto> list = new ArrayList<>();
        chooseList = new ArrayList<>();
        float money = 0.0f;
        if (type == RESOUCE_TYPE_WXGZH) {
            list = wxgzhAdapter.getData();
        } else if (type == RESOUCE_TYPE_ZB) {
            list = whzbAdapter.getData();
        } else {
            list = hongRenAdapter.getData();
        }
        for (RespAccountFavoriteResourceDto dto : list) {
            if (!G.isListNullOrEmpty(dto.getPriceInfos()) && dto.isChoose()) {
                chooseList.add(dto);
                for (RespPriceInfo price : dto.getPriceInfos()) {
                    if (dto.getResType() == RESOUCE_TYPE_WB && price.getType() == 1102) {
                        money += price.getPrice();
                    }
                    if (dto.getResType() == RESOUCE_TYPE_WXPYQ && price.getType() == 1002) {
                        money += price.getPrice();
                    }
                    if (dto.getResType() == RESOUCE_TYPE_QQKJ && price.getType() == 1202) {
                        money += price.getPrice();
                    }
                }
            }
        }
        // A total of zero hides ll_money. A non-zero total always updates the text, but the panel
        // is made visible only when the type is neither ZB nor WXGZH.
        if (money != 0.0f) {
            if (type != RESOUCE_TYPE_ZB && type != RESOUCE_TYPE_WXGZH) {
                ll_money.setVisibility(View.VISIBLE);
            }
            tv_money.setText("¥" + MoneyUtils.save2Money(money));
        } else {
            ll_money.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the request for one page of the current type and hands it to the presenter; the
     * answer arrives through setCollectionData or vOnFail. The list stays hidden until
     * setCollectionData shows it again.
     */
    public void getData(int pageIndex) {
        swipeRefreshLayout.setVisibility(View.GONE);
        ReqQueryAccountFavoriteResourceRequestType reqQueryAccountFavoriteResourceRequestType = new ReqQueryAccountFavoriteResourceRequestType();
        List<Integer> list = new ArrayList<Integer>();
        // For example, type ALL sends resType [1, 2, 3], while type ZB sends [5].
        if (type == RESOUCE_TYPE_ALL) {
            list.add(RESOUCE_TYPE_WXPYQ);
            list.add(RESOUCE_TYPE_WB);
            list.add(RESOUCE_TYPE_QQKJ);
        } else {
            list.add(type);
        }
        // This checks the field, not the parameter; every caller in this class passes the field,
        // so both hold the same value. On page 1 the list is about to be replaced, so the total
        // panel and the select-all icon are reset.
        if (this.pageIndex == 1) {
            ll_money.setVisibility(View.GONE);
            iv_allchoose.setSelected(false);
            iv_allchoose.setImageResource(R.mipmap.rd_n);
        }
        ReqPageDto page = new ReqPageDto();
        page.setPageIndex(pageIndex);
        page.setPageSize(pageSize);
        reqQueryAccountFavoriteResourceRequestType.setResType(list);
        reqQueryAccountFavoriteResourceRequestType.setPage(page);
        collectionPresenter.getCollectionData(reqQueryAccountFavoriteResourceRequestType);
    }

    @Override
    public void isEmpty() {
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
     * If a load-more was running, pageIndex steps back so the next load-more asks for the same
     * page again. For example, a failed request for page 3 leaves pageIndex at 2, and the next
     * scroll to the end asks for page 3 once more.
     */
    @Override
    public void vOnFail(String code, String errorMsg, long flag) {
        super.vOnFail(code, errorMsg, flag);
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerview.getAdapter();
        if (adapter.isLoading()) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    /**
     * Reads the choose state from the current type's adapter at the moment it is called, so
     * choices made through broadcasts and through select-all are included.
     */
    private void setChooseList(){
        binchooseList = new ArrayList<>();
        if (type == RESOUCE_TYPE_WXGZH) {
            if (wxgzhAdapter != null && !G.isListNullOrEmpty(wxgzhAdapter.getData())) {
                for (RespAccountFavoriteResourceDto dto : wxgzhAdapter.getData()) {
                    if (dto.isChoose()) {
                        binchooseList.add(dto);
                    }
                }
            }
        } else if (type == RESOUCE_TYPE_ZB) {
            if (whzbAdapter != null && !G.isListNullOrEmpty(whzbAdapter.getData())) {
                for (RespAccountFavoriteResourceDto dto : whzbAdapter.getData()) {
                    if (dto.isChoose()) {
                        binchooseList.add(dto);
                    }
                }
            }
        } else {
            if (hongRenAdapter != null && !G.isListNullOrEmpty(hongRenAdapter.getData())) {
                for (RespAccountFavoriteResourceDto dto : hongRenAdapter.getData()) {
                    if (dto.isChoose()) {
                        binchooseList.add(dto);
                    }
                }
            }
        }
    }

    /**
     * optionUI runs first for every id, so the tab clicks are handled there, and only tv_ok and
     * ll_allchoose need more work in the switch below.
     */
    @OnClick({R.id.ll_all, R.id.ll_friends, R.id.ll_hr, R.id.ll_sinasmall,
            R.id.ll_qqzone, R.id.ll_hr_mask, R.id.ll_wxgzh, R.id.ll_whzb,
            R.id.ll_allchoose,R.id.tv_ok})
    public void onClick(View v) {
        optionUI(v.getId());
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_ok:
                // The selection is collected only when tv_ok is pressed; if nothing is chosen, a
                // toast is shown and no screen opens.
                setChooseList();
                if(!G.isListNullOrEmpty(binchooseList)){
                    intent=null;
                    // type only ever holds one of the six constants, so one of the named cases
                    // sets the target screen: a separate order screen for the shared list, for
                    // WXGZH and for ZB.
                    switch (type) {
                        case RESOUCE_TYPE_ALL:
                        case RESOUCE_TYPE_WXPYQ:
                        case RESOUCE_TYPE_WB:
                        case RESOUCE_TYPE_QQKJ:
                            intent =new Intent(context, PubOrderZhidingActivity.class);
                            break;
                        case RESOUCE_TYPE_WXGZH:
                            intent = new  Intent(context, PubOrderWechatPubNoActivity.class);
                            break;
                        case RESOUCE_TYPE_ZB:
                            intent = new  Intent(context, PubOrderLiveActivity.class);
                            break;
                        default:
                            break;
                    }
                    // Each chosen item is copied field by field into a RespQuerySelectedRes. The
                    // ArrayList goes into the intent as a Serializable extra named reslist, so the
                    // element type must be serializable for the intent to carry it.
                    ArrayList<RespQuerySelectedRes> reslist = new ArrayList<RespQuerySelectedRes>();
                    for(RespAccountFavoriteResourceDto res:binchooseList){
                        RespQuerySelectedRes def=new RespQuerySelectedRes();
                        def.setAccountId(res.getAccountId());
                        def.setResType(res.getResType());
                        def.setResId(res.getResId());
                        def.setResStatus(res.getResStatus());
                        def.setIcon(res.getIcon());
                        def.setName(res.getName());
                        def.setFansCount(res.getFansCount());
                        def.setResScore(res.getResScore());
                        def.setPriceInfos(res.getPriceInfos());
                        def.setIndustry(res.getIndustry());
                        def.setDistrict(res.getDistrict());
                        def.setAppointResTakeOrders(res.getAppointResTakeOrders());
                        def.setAppointResTasks(res.getAppointResTasks());
                        reslist.add(def);

                    }
                    intent.putExtra("reslist",reslist);
                    startActivity(intent);
                }else{
                    G.toast("您没有选择红人资源，不能派单");
                }
                break;
            case R.id.ll_allchoose:
                // The icon's selected flag holds the select-all state; each press flips it, swaps
                // the icon and applies the new state to the adapters.
                if (iv_allchoose.isSelected()) {
                    iv_allchoose.setSelected(false);
                    iv_allchoose.setImageResource(R.mipmap.rd_n);
                    hongRenAdapter.selectAll(false);
                    if (type == RESOUCE_TYPE_ZB) {
                        whzbAdapter.selectAll(false);
                    } else if (type == RESOUCE_TYPE_WXGZH) {
                        wxgzhAdapter.selectAll(false);
                    } else {
                        hongRenAdapter.selectAll(false);
                    }

                } else {
                    iv_allchoose.setSelected(true);
                    iv_allchoose.setImageResource(R.mipmap.rd_s);
                    hongRenAdapter.selectAll(true);
                    if (type == RESOUCE_TYPE_ZB) {
                        whzbAdapter.selectAll(true);
                    } else if (type == RESOUCE_TYPE_WXGZH) {
                        wxgzhAdapter.selectAll(true);
                    } else {
                        hongRenAdapter.selectAll(true);
                    }
                }

                break;
        }
    }

    /**
     * Handles every click from onClick. Each type tab sets type, restyles the header, closes the
     * sub-type panel, resets paging, fetches page 1 and then swaps the adapter on recyclerview.
     * ll_hr and ll_hr_mask only open or close the panel. Any other id leaves the state as it was.
     */
    public void optionUI(int id) {
        switch (id) {
            case R.id.ll_all:
                type = RESOUCE_TYPE_ALL;
                tv_orderstaus.setText("红人");
                tv_orderstaus.setTextColor(Color.parseColor("#E84C4C"));
                tv_orderstaus.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.down_enter_red, 0);
                view_status.setVisibility(View.VISIBLE);

                tv_ordertype.setTextColor(Color.parseColor("#4A4A4A"));
                view_ordertype.setVisibility(View.INVISIBLE);

                tv_ordertime.setTextColor(Color.parseColor("#4A4A4A"));
                view_ordertime.setVisibility(View.INVISIBLE);

                tv_all.setTextColor(Color.parseColor("#E84C4C"));
                iv_all.setVisibility(View.VISIBLE);

                tv_friends.setTextColor(Color.parseColor("#4A4A4A"));
                iv_friends.setVisibility(View.INVISIBLE);

                tv_sinasmall.setTextColor(Color.parseColor("#4A4A4A"));
                iv_sinasmall.setVisibility(View.INVISIBLE);

                tv_qqzone.setTextColor(Color.parseColor("#4A4A4A"));
                iv_qqzone.setVisibility(View.INVISIBLE);

                ll_hr_mask.setVisibility(View.GONE);
                pageIndex = 1;
                // The fetch starts before setAdapter, yet the result still reaches the right list,
                // because setCollectionData picks its adapter by type, which is already set.
                getData(pageIndex);
                recyclerview.setAdapter(hongRenAdapter);
                break;
            case R.id.ll_friends:
                type = RESOUCE_TYPE_WXPYQ;
                tv_orderstaus.setText("朋友圈");
                tv_orderstaus.setTextColor(Color.parseColor("#E84C4C"));
                tv_orderstaus.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.down_enter_red, 0);
                view_status.setVisibility(View.VISIBLE);

                tv_ordertype.setTextColor(Color.parseColor("#4A4A4A"));
                view_ordertype.setVisibility(View.INVISIBLE);

                tv_ordertime.setTextColor(Color.parseColor("#4A4A4A"));
                view_ordertime.setVisibility(View.INVISIBLE);

                tv_all.setTextColor(Color.parseColor("#4A4A4A"));
                iv_all.setVisibility(View.INVISIBLE);

                tv_friends.setTextColor(Color.parseColor("#E84C4C"));
                iv_friends.setVisibility(View.VISIBLE);

                tv_sinasmall.setTextColor(Color.parseColor("#4A4A4A"));
                iv_sinasmall.setVisibility(View.INVISIBLE);

                tv_qqzone.setTextColor(Color.parseColor("#4A4A4A"));
                iv_qqzone.setVisibility(View.INVISIBLE);

                ll_hr_mask.setVisibility(View.GONE);
                pageIndex = 1;
                getData(pageIndex);
                recyclerview.setAdapter(hongRenAdapter);
                break;
            case R.id.ll_hr:
                // Opens or closes the sub-type panel without changing type or reloading data.
                if (ll_hr_mask.getVisibility() == View.GONE) {
                    ll_hr_mask.setVisibility(View.VISIBLE);
                } else {
                    ll_hr_mask.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_hr_mask:
                ll_hr_mask.setVisibility(View.GONE);
                break;
            case R.id.ll_sinasmall:
                type = RESOUCE_TYPE_WB;
                tv_orderstaus.setText("微博");
                tv_orderstaus.setTextColor(Color.parseColor("#E84C4C"));
                tv_orderstaus.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.down_enter_red, 0);
                view_status.setVisibility(View.VISIBLE);

                tv_ordertype.setTextColor(Color.parseColor("#4A4A4A"));
                view_ordertype.setVisibility(View.INVISIBLE);

                tv_ordertime.setTextColor(Color.parseColor("#4A4A4A"));
                view_ordertime.setVisibility(View.INVISIBLE);

                tv_all.setTextColor(Color.parseColor("#4A4A4A"));
                iv_all.setVisibility(View.INVISIBLE);

                tv_friends.setTextColor(Color.parseColor("#4A4A4A"));
                iv_friends.setVisibility(View.INVISIBLE);

                tv_sinasmall.setTextColor(Color.parseColor("#E84C4C"));
                iv_sinasmall.setVisibility(View.VISIBLE);

                tv_qqzone.setTextColor(Color.parseColor("#4A4A4A"));
                iv_qqzone.setVisibility(View.INVISIBLE);

                ll_hr_mask.setVisibility(View.GONE);
                pageIndex = 1;
                getData(pageIndex);
                recyclerview.setAdapter(hongRenAdapter);
                break;

            case R.id.ll_qqzone:
                type = RESOUCE_TYPE_QQKJ;
                tv_orderstaus.setText("QQ空间");
                tv_orderstaus.setTextColor(Color.parseColor("#E84C4C"));
                tv_orderstaus.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.down_enter_red, 0);
                view_status.setVisibility(View.VISIBLE);

                tv_ordertype.setTextColor(Color.parseColor("#4A4A4A"));
                view_ordertype.setVisibility(View.INVISIBLE);

                tv_ordertime.setTextColor(Color.parseColor("#4A4A4A"));
                view_ordertime.setVisibility(View.INVISIBLE);

                tv_all.setTextColor(Color.parseColor("#4A4A4A"));
                iv_all.setVisibility(View.INVISIBLE);

                tv_friends.setTextColor(Color.parseColor("#4A4A4A"));
                iv_friends.setVisibility(View.INVISIBLE);

                tv_sinasmall.setTextColor(Color.parseColor("#4A4A4A"));
                iv_sinasmall.setVisibility(View.INVISIBLE);

                tv_qqzone.setTextColor(Color.parseColor("#E84C4C"));
                iv_qqzone.setVisibility(View.VISIBLE);

                ll_hr_mask.setVisibility(View.GONE);
                pageIndex = 1;
                getData(pageIndex);
                recyclerview.setAdapter(hongRenAdapter);
                break;
            case R.id.ll_whzb:
                type = RESOUCE_TYPE_ZB;
                // The ZB and WXGZH tabs restyle only the three header labels; the sub-type labels
                // keep whatever colour they had last.
                tv_orderstaus.setTextColor(Color.parseColor("#4A4A4A"));
                tv_orderstaus.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.down_enter, 0);
                view_status.setVisibility(View.INVISIBLE);

                tv_ordertype.setTextColor(Color.parseColor("#E84C4C"));
                view_ordertype.setVisibility(View.VISIBLE);

                tv_ordertime.setTextColor(Color.parseColor("#4A4A4A"));
                view_ordertime.setVisibility(View.INVISIBLE);

                ll_hr_mask.setVisibility(View.GONE);
                pageIndex = 1;
                getData(pageIndex);
                recyclerview.setAdapter(whzbAdapter);
                break;
            case R.id.ll_wxgzh:
                type = RESOUCE_TYPE_WXGZH;

                tv_orderstaus.setTextColor(Color.parseColor("#4A4A4A"));
                tv_orderstaus.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.down_enter, 0);
                view_status.setVisibility(View.INVISIBLE);

                tv_ordertype.setTextColor(Color.parseColor("#4A4A4A"));
                view_ordertype.setVisibility(View.INVISIBLE);

                tv_ordertime.setTextColor(Color.parseColor("#E84C4C"));
                view_ordertime.setVisibility(View.VISIBLE);

                ll_hr_mask.setVisibility(View.GONE);
                pageIndex = 1;
                getData(pageIndex);
                recyclerview.setAdapter(wxgzhAdapter);
                break;
        }

    }

    /**
     * Sets up the header, animation and load-more for all three adapters once, because a tab
     * switch only swaps the adapter and never runs this again. The adapter passed in, here
     * hongRenAdapter, is also the one given to the item decoration and the one shown first.
     */
    public void initRecycleView(BaseQuickAdapter adapter) {
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.addHeaderView(topView(0));
        // Load-more starts when the user scrolls to within two items of the end of the list.
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // All three load-more listeners raise the same pageIndex; this works because every
                // tab switch sets it back to 1 first.
                pageIndex++;
                getData(pageIndex);
            }
        });
        whzbAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        whzbAdapter.addHeaderView(topView(0));
        whzbAdapter.setAutoLoadMoreSize(2);
        whzbAdapter.setLoadMoreView(new CustomLoadMoreView());
        whzbAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                getData(pageIndex);
            }
        });
        wxgzhAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        wxgzhAdapter.addHeaderView(topView(0));
        wxgzhAdapter.setAutoLoadMoreSize(2);
        wxgzhAdapter.setLoadMoreView(new CustomLoadMoreView());
        wxgzhAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                getData(pageIndex);
            }
        });

        // Lets rows built with SwipeItemLayout be swiped open by touch.
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.addItemDecoration(new MyItemDecoration(10f, R.color.main_bg_color, adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
    }

    /**
     * Each call inflates a new spacer header, because a View can have only one parent and each of
     * the three adapters needs a header of its own.
     */
    private View topView(int type) {
        View header = LayoutInflater.from(context).inflate(R.layout.view_dp10, (ViewGroup) recyclerview.getParent(), false);
        return header;
    }

    @Override
    public CollectionPresenter initPresenter() {
        // Keeps a reference to the presenter it returns, so the activity can call it directly.
        collectionPresenter = new CollectionPresenter();
        return this.collectionPresenter;
    }

    /**
     * On page 1 the current type's adapter data is replaced; on later pages it is added to. A null
     * list, or one shorter than pageSize, ends load-more. For example, with pageSize 10, a page of
     * 7 items calls loadMoreEnd and turns loading off. This method also shows the list that
     * getData hid and stops the refresh spinner.
     */
    @Override
    public void setCollectionData(List<RespAccountFavoriteResourceDto> lists, RespPageInfo pageInfo) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        if (type == RESOUCE_TYPE_ZB) {
            if (pageIndex == 1) {
                whzbAdapter.setNewData(lists);
            } else {
                whzbAdapter.addData(lists);
            }
            if (lists == null || lists.size() < pageSize) {
                whzbAdapter.loadMoreEnd();
                whzbAdapter.setEnableLoadMore(false);
            }
            whzbAdapter.loadMoreComplete();
        } else if (type == RESOUCE_TYPE_WXGZH) {
            if (pageIndex == 1) {
                wxgzhAdapter.setNewData(lists);
            } else {
                wxgzhAdapter.addData(lists);
            }
            if (lists == null || lists.size() < pageSize) {
                wxgzhAdapter.loadMoreEnd();
                wxgzhAdapter.setEnableLoadMore(false);
            }
            wxgzhAdapter.loadMoreComplete();
        } else {
            if (pageIndex == 1) {
                hongRenAdapter.setNewData(lists);
            } else {
                hongRenAdapter.addData(lists);
            }
            if (lists == null || lists.size() < pageSize) {
                hongRenAdapter.loadMoreEnd();
                hongRenAdapter.setEnableLoadMore(false);
            }
            hongRenAdapter.loadMoreComplete();
        }
    }
}
