/*
 * Shows a selectable list of resources in two modes: three regular category tabs
 * (productCategoryId "69", "68" and "88") and a live tab (type TASK_TYPE_TVER_LIST, category
 * "98"). A tab change, sort change, search or filter-popup dismissal writes the filter fields and
 * starts an async task. The task reports back through handler (regular rows and filter options) or
 * handlerTwo (live rows), and these fill the adapters. Regular selections are kept in data, and
 * live selections in each row's selected flag plus the selectedTver map. Two broadcast receivers
 * and onActivityResult keep these selections in step with the cart, order, favorites and detail
 * screens.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.adapter.AddressAdapter;
import net.brasarex.adapter.AdvertListAdapter;
import net.brasarex.adapter.AdvertListLiveAdapter;
import net.brasarex.adapter.FragmentTaskresourceAdapter;
import net.brasarex.adapter.FragmenthongrenresourceAdapter;
import net.brasarex.adapter.TverAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.common.LogUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.config.Constant;
import net.brasarex.entity.Configure;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.LiveResource;
import net.brasarex.entity.Price;
import net.brasarex.entity.ResourceInformation;
import net.brasarex.entity.TvSearchResult;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.fragment.FragmentTgTask;
import net.brasarex.fragment.LazyFragment;
import net.brasarex.task.GetRangeOfFansTask;
import net.brasarex.task.GetRangeOfFriendsFansTask;
import net.brasarex.task.GetRangeOfPricePYQTask;
import net.brasarex.task.GetRangeOfPriceTask;
import net.brasarex.task.GetResourceListTask;
import net.brasarex.task.GetXqahTask;
import net.brasarex.task.GetfriendsAddressTask;
import net.brasarex.task.HongrenCancleShoucangTask;
import net.brasarex.task.HongrenShoucangTask;
import net.brasarex.task.PlatforNameTask;
import net.brasarex.task.QueryFavoriteTask;
import net.brasarex.task.TaskGetTverListTask;
import net.brasarex.task.UserDataSourceAnalysisTask;
import net.brasarex.task.UserInfoPerfectTask;
import net.brasarex.task.getFriendsLabelTask;
import net.brasarex.task.getQqAccountLabelTask;
import net.brasarex.task.getWeiboLabelTask;
import net.brasarex.utils.DialogUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.utils.Tools;
import net.brasarex.view.ClearEditText;
import net.brasarex.view.HongrenWindowPop;
import net.brasarex.view.LiveWindowPop;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * Implements the list callbacks (item click, pull refresh, load more), the adapters' check and
 * favorite callbacks, and both filter popups' callbacks, so every event source in this screen
 * routes back into this one fragment.
 */
@SuppressLint("ResourceAsColor")
public class FragmentSelectResource extends LazyFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener, IXListViewRefreshListener,
        IXListViewLoadMore, FragmentTaskresourceAdapter.OnResourceChecked, FragmenthongrenresourceAdapter.OnResourceChecked, HongrenWindowPop.HongrenWindowPopClickListener, FragmenthongrenresourceAdapter.ShoucangInterface,
        TverAdapter.SelectListener, LiveWindowPop.HongrenWindowPopClickListenerTwo {
    /**
     * Request code for the live detail screen; onActivityResult reads its "id" and "type" extras
     * to add or remove that live row from the selection.
     */
    public static final int REQUEST_TV_DETAIL = 120;
    /**
     * Records which sort tab was checked when select-all was turned on: 1 recommended, 2 receive
     * orders, 3 good comments, 4 frend, 0 never set. Message 1 in handler uses it to reselect
     * iv_all only if that same tab is still checked after the reload.
     */
    private int isTX = 0;
    public boolean isChangedActivity;
    public RadioGroup lltsch;
    public RadioGroup lltsch_live;
    public RadioButton ll_recommended;
    public RadioButton ll_receiveorders;
    public RadioButton ll_goodcomments;
    public RadioButton ll_frend;
    /**
     * Regular resources currently picked; its size is the count in shoppingcart_tv. The same list
     * object is handed to FragmenthongrenresourceAdapter, so it can show check state. It is
     * replaced by Tools.groupList's result before the cart or order screen opens.
     */
    private ArrayList<ResourceInformation> data = new ArrayList<ResourceInformation>();
    private XListView listView;
    /**
     * list holds only the page from the latest handler message 1, while listAll collects every
     * page since the last page-1 load; item clicks and favorite toggles look rows up in listAll by
     * position.
     */
    private List<ResourceInformation> list = new ArrayList<ResourceInformation>();
    private List<ResourceInformation> listAll = new ArrayList<ResourceInformation>();
    private LinearLayout noData;
    private CircularProgressBar progressBar;
    private ImageView iv_all, iv_all2;
    private TextView tv_all1, tv_all2, sure_tv;
    private TextView sum_tv;
    private TextView zhuanfaSum_tv;
    private TextView shoppingcart_tv;
    /**
     * Read once in onViewCreated. The self-selection checks pass it to Integer.parseInt, so they
     * need it to be a numeric string.
     */
    private String accountId;
    private FragmenthongrenresourceAdapter adapter;
    public boolean isFirstIn = true;
    public boolean isViewCreated = false;
    /**
     * Set in onCreateView, so it points at the most recently created view of this fragment.
     */
    public static FragmentSelectResource instance;
    private ImageView tv_ss, btn_ss;
    private EditText et_ss;
    private RadioGroup rl_pop_expandtab;
    private LinearLayout titlelayout1;
    /**
     * true means titlelayout1 is hidden; each tv_ss tap flips both the flag and the layout's
     * visibility.
     */
    private boolean bl = true;
    /**
     * Set true in onCreate and false at the end of the first lazyLoad, so the initial fetch
     * happens once per fragment instance.
     */
    private boolean IsForFrist;
    /**
     * Current category as a string; "69", "68" and "88" are compared against WECHATNUMBER,
     * MICROBLOGNUMBER and QQBINDDING with "" appended, and "98" marks the live tab. It starts at
     * "69", matching the initial fetch in lazyLoad.
     */
    public String productCategoryId = "69";
    public static final int ResultCODE = 161;
    public static final int REQUESTCODE_TO_SHOPPINGCART = 177;
    public static final int REQUESTCODE_TO_SHOUCANG = 178;
    public FriendsOrder PYQEntity;
    public WeiboOrder mWeiboOrder;
    private AddressAdapter addressAdapter;
    private List<Configure> listaddressId;
    private List<Price> listPrice, listWeibo;
    private List<Price> listfansCount;
    private AdvertListAdapter jiageWBAdapter;
    private AdvertListAdapter jiagePYQdapter;
    private AdvertListAdapter weoboFenceAdapter;
    private AdvertListAdapter qWexinFenceAdapter;
    /**
     * Filter values sent by getData and onLoadMore; "-1" means no filter. addressId otherwise
     * holds the brace string built in hongrenWindowPopDismiss, and priceId and fansCountId hold
     * the chosen option's id.
     */
    private String addressId = "-1";
    private String priceId = "-1";
    private String fansCountId = "-1";
    // 弹出筛选条件
    //行业id
    private String hyId = "-1";
    //性别
    private String xingbie = "-1";
    //兴趣
    private String xingqu = "-1";

    private TextView shoppingcart1_tv, category_tv;
    private View view_pyq_gone;
    /**
     * Live rows picked but not in the current tver_list, keyed by the row id as a decimal string
     * (id 42 is stored under "42"). Created in onViewCreated before any live load can touch it.
     */
    HashMap<String, LiveResource> selectedTver = null;
    // 直播适配器
    AdvertListLiveAdapter hangyeZBAdapter, serZBAdapter, jiageZBAdapter,
            zbFenceAdapter, platformTypeAdapter;
    /**
     * The value type takes while the live tab is active. handlerTwo compares it with the first
     * element of the task's Pair.
     */
    public static final String TASK_TYPE_TVER_LIST = "5";
    TverAdapter tverAdapter;
    /**
     * Live rows now bound to tverAdapter; each row's selected flag holds its check state. It stays
     * null until the first live page arrives.
     */
    ArrayList<LiveResource> tver_list = null;
    /**
     * "0" for the regular tabs and TASK_TYPE_TVER_LIST for the live tab. onRefresh, onLoadMore and
     * onItemClick use it, together with iv_imagezb's checked state, to pick the mode.
     */
    public String type = "0";
    public String live = "";

    private TextView tv_search_keyword, tv_shuaixuan,tv_shuaixuan_live;
    public RelativeLayout rl_bottom, statu_ll, rl_zhibo,rl_zhibo_live;
    public RelativeLayout rl_select_zhibo;
    private ImageView iv_shuaixuan,iv_shuaixuan_live;
    public RadioButton ll_all,ll_all_live_two;
    private RadioButton ll_kepu_live;


    private List<Configure> configures;
    private List<Price> listwbhy, listqqhy, listpyqhy;
    private AdvertListAdapter hangyeQQAdapter;
    private AdvertListAdapter xqahAdapter;
    private AdvertListAdapter xingbieAdapter;
    private List<Price> listXqah;
    private AdvertListAdapter hangyePYQAdapter;
    private AdvertListAdapter hangyeWBAdapter;
    private List<Configure> serConfig;
    public static final String TASK_TYPE_DOWNLOADED_APP = "7";
    private HongrenWindowPop hongrenWindowPop;
    private LiveWindowPop liveWindowPop;
    /**
     * Sort parameter for the live list task: the lltsch_live buttons set "1", "" or "2", and the
     * live search paths set "".
     */
    String isTop = "1";
    private TextView tv_msg;
    public static final int TASK_TYPE_DOWNLOAD_APP_TYPE_DOWNLOAD = 0;

    /**
     * These int constants are compared with the string productCategoryId by string concatenation,
     * e.g. MICROBLOGNUMBER + "" gives "68".
     */
    public final int WECHATNUMBER = 69;

    public final int MICROBLOGNUMBER = 68;

    public final int INVESTGAMES = 67;

    public final int NEWSMEDIA = 70;
    public final int QQBINDDING = 88;
    public RelativeLayout ll_wans;
    private TextView tv_dis;
    private LinearLayout ll_shoucang;
    /**
     * Holds the last regular list task. Nothing here cancels it or reads it back.
     */
    AsyncTask getResourceListTask;
    //筛选条件 直播部分
    private int sexLive = -1; //性别
    private int hangyeLive = -1; //行业
    private int jiageLive = -1;  //价格范围
    private int fanceLive = -1; //粉丝数
    private int typeLive = -1; //直播平台

    /**
     * Only inflates the layout and publishes instance; all view binding and listener wiring
     * happens in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        instance = this;
        LogUtils.logd("testF select  onCreateView FragmentSelectResource:"+hashCode()+"    ");
        return inflater.inflate(R.layout.fragment_selectresource, container, false);
    }

    /**
     * Registers SelectReceiver for the two live-cart actions while an activity is attached, and
     * arms IsForFrist so the first lazyLoad fetches data. onDestroy unregisters myReceiver only if
     * it was created here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            myReceiver = new SelectReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Constant.BROADCAST_HONGREN_ZHIBOGOUWUCHE);
            intentFilter.addAction(Constant.BROADCAST_HONGREN_ZHIBOALLGOUWUCHE);
            getActivity().registerReceiver(myReceiver, intentFilter);
        }
        IsForFrist=true;
        LogUtils.logd("testF select  onCreate:"+hashCode()+"    ");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Binds every view, registers mBroadcastReceiver, wires the tab, sort and list listeners, and
     * ends with lazyLoad. The listeners set up here call getData or loaddata, so they need
     * listView, progressBar and noData to be bound first.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        // Registered with the activity here and unregistered in onDestroy.
        registerBoradcastReceiver();
        // A fresh map on each view creation, so live selections kept from an earlier view are
        // dropped.
        selectedTver = new HashMap<String, LiveResource>();
        ll_shoucang = (LinearLayout) view.findViewById(R.id.ll_shoucang);
        ll_shoucang.setOnClickListener(this);
        iv_all = (ImageView) view.findViewById(R.id.iv_all);
        lltsch = (RadioGroup) view.findViewById(R.id.lltsch);
        view_pyq_gone = view.findViewById(R.id.view_pyq_gone);
        lltsch_live = (RadioGroup) view.findViewById(R.id.lltsch_live);
        ll_wans = (RelativeLayout) view.findViewById(R.id.ll_wans);
        tv_dis = (TextView) view.findViewById(R.id.tv_dis);
        iv_all2 = (ImageView) view.findViewById(R.id.iv_all2);
        ll_all = (RadioButton) view.findViewById(R.id.ll_all);
        ll_all_live_two = (RadioButton) view.findViewById(R.id.ll_all_live_two);
        iv_imagepyq = (RadioButton) view.findViewById(R.id.iv_imagepyq);
        iv_imagewb = (RadioButton) view.findViewById(R.id.iv_imagewb);
        iv_imageqq = (RadioButton) view.findViewById(R.id.iv_imageqq);
        iv_imagezb = (RadioButton) view.findViewById(R.id.iv_imagezb);
        ll_kepu_live = (RadioButton) view.findViewById(R.id.ll_kepu_live);

        iv_all.setOnClickListener(this);
        tv_all1 = (TextView) view.findViewById(R.id.tv_all1);
        tv_all1.setOnClickListener(this);
        sure_tv = (TextView) view.findViewById(R.id.sure_tv1);
        tv_search_keyword = (TextView) view.findViewById(R.id.tv_search_keyword);
        shoppingcart_tv = (TextView) view.findViewById(R.id.shoppingcart1_tv);
        shoppingcart1_tv = (TextView) view.findViewById(R.id.shoppingcart2_tv);
        shoppingcart_tv.setOnClickListener(this);
        category_tv = (TextView) view.findViewById(R.id.category_tv);
        tv_shuaixuan = (TextView) view.findViewById(R.id.tv_shuaixuan);
        tv_shuaixuan_live= (TextView) view.findViewById(R.id.tv_shuaixuan_live);
        rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
        statu_ll = (RelativeLayout) view.findViewById(R.id.statu_ll);
        rl_zhibo = (RelativeLayout) view.findViewById(R.id.rl_zhibo);
        rl_zhibo_live =(RelativeLayout) view.findViewById(R.id.rl_zhibo_live);
        iv_shuaixuan = (ImageView) view.findViewById(R.id.iv_shuaixuan);
        iv_shuaixuan_live = (ImageView) view.findViewById(R.id.iv_shuaixuan_live);
        rl_select_zhibo = (RelativeLayout) view.findViewById(R.id.rl_select_zhibo);
        sum_tv = (TextView) view.findViewById(R.id.Sum_tv);
        zhuanfaSum_tv = (TextView) view.findViewById(R.id.zhuanfaSum_tv);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        accountId = SharedPreferencesDB.getInstance(getActivity()).getString(
                "accountId", "");
        view.findViewById(R.id.ll_saixuan).setOnClickListener(this);
        view.findViewById(R.id.ll_saixuan_live).setOnClickListener(this);
        tv_dis.setOnClickListener(this);
        ll_wans.setOnClickListener(this);
        sure_tv.setOnClickListener(this);
        ll_receiveorders = (RadioButton) view
                .findViewById(R.id.ll_receiveorders);
        ll_receiveorders.setOnClickListener(this);

        ll_goodcomments = (RadioButton) view.findViewById(R.id.ll_goodcomments);
        ll_goodcomments.setOnClickListener(this);
        ll_recommended = (RadioButton) view.findViewById(R.id.ll_recommended);
        ll_recommended.setOnClickListener(this);
        ll_frend = (RadioButton) view.findViewById(R.id.ll_frend);
        ll_frend.setOnClickListener(this);
        listView = (XListView) view.findViewById(R.id.list_task_mine);
        progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
        noData = (LinearLayout) view.findViewById(R.id.no_data);
        tv_ss = (ImageView) view.findViewById(R.id.tv_ss);
        titlelayout1 = (LinearLayout) view.findViewById(R.id.titlelayout1);
        rl_pop_expandtab = (RadioGroup) view
                .findViewById(R.id.rl_pop_expandtab);
        btn_ss = (ImageView) view.findViewById(R.id.btn_ss);
        et_ss = (ClearEditText) view.findViewById(R.id.et_ss);
        et_ss.clearFocus();
        // Only the first tab stays enabled until a response arrives; messages 1 and 2 in both
        // handlers enable all four tab buttons again.
        iv_imageqq.setEnabled(false);
        iv_imagewb.setEnabled(false);
        iv_imagezb.setEnabled(false);
        btn_ss.setOnClickListener(this);
        // Collects the live selection from both tver_list flags and selectedTver through
        // getSeleLiveRes, and opens FragmentAnchorList with it as "checkedRes". An empty selection
        // shows a toast instead.
        shoppingcart1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<LiveResource> seleTedLiveRes = getSeleLiveRes();
                if (seleTedLiveRes.size() > 0) {
                    Intent intent = new Intent(getActivity(),
                            FragmentAnchorList.class);
                    intent.putExtra("checkedRes", seleTedLiveRes);
                    startActivity(intent);
                } else {
                    UiUtil.Toast(getActivity(), "没有选中任何记录");
                }
            }
        });
        // Regular sort tabs: recommended goes through istop (orderBytype 1, Istop -1). The other
        // three go through orderBytype(n), which sends orderBytype -1 and Istop n (0, 2 or 3), and
        // then reload from page 1.
        lltsch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.ll_recommended:
                        istop();
                        break;
                    case R.id.ll_receiveorders:
                        orderBytype(0);
                        break;
                    case R.id.ll_goodcomments:
                        orderBytype(2);
                        break;
                    case R.id.ll_frend:
                        orderBytype(3);
                        break;
                    default:
                        break;
                }
            }
        });

        // Live sort buttons only change isTop and reload from page 1. getDataTwo declares
        // Exception, so each call is wrapped.
        lltsch_live.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.ll_recommended_live:
                        isTop = "1";
                        try {
                            getDataTwo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.ll_all_live:
                        isTop = "";
                        try {
                            getDataTwo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.ll_receiveorders_live:
                        isTop = "2";
                        try {
                            getDataTwo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    default:
                        break;
                }
            }
        });
        // Same selection gathering as shoppingcart1_tv, but it opens ActivityAnchorReceipts with
        // the list under "das".
        view.findViewById(R.id.sure_tv2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<LiveResource> seleTedLiveRes = getSeleLiveRes();
                if (seleTedLiveRes.size() > 0) {
                    Intent intent = new Intent(getActivity(),
                            ActivityAnchorReceipts.class);
                    intent.putExtra("das", seleTedLiveRes);
                    startActivity(intent);
                } else {
                    UiUtil.Toast(getActivity(), "没有选中任何记录");
                }
            }
        });
        tv_all1 = (TextView) view.findViewById(R.id.tv_all1);
        tv_all2 = (TextView) view.findViewById(R.id.tv_all2);
        iv_all.setSelected(false);
        // tv_all2 and iv_all2 share one behaviour: flip iv_all2, apply the new state to every row
        // of tver_list through TvSelected, redraw, and update the count. tverAdapter is only
        // created by handlerTwo after a live page-1 response.
        tv_all2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean currSate = iv_all2.isSelected();
                iv_all2.setSelected(!currSate);
                TvSelected(!currSate);
                tverAdapter.notifyDataSetChanged();
                onChange();
            }
        });
        iv_all2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean currSate = iv_all2.isSelected();
                iv_all2.setSelected(!currSate);
                TvSelected(!currSate);
                tverAdapter.notifyDataSetChanged();
                onChange();
            }
        });
        // The fragment serves as both the refresh and load-more listener. NotRefreshAtBegin is
        // called because loading starts from lazyLoad instead.
        listView.setOnItemClickListener(this);
        listView.setPullRefreshEnable(this);
        listView.setPullLoadEnable(this);
        listView.NotRefreshAtBegin();
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        tv_ss.setOnClickListener(this);
        //radioGroup的监听
        rl_pop_expandtab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each regular tab logs an analytics code, resets every regular filter field to
                // "-1", asks the popup to clear, sets type "0", shows the regular bars, sets its
                // category id and reloads page 1. The live tab sets type, swaps to the live bars
                // and calls loaddata(1) without touching the regular filters.
                switch (i) {
                    case R.id.iv_imagepyq:
                        new UserDataSourceAnalysisTask(getActivity(), 11205).execute();
                        // Only this tab hides the frend sort button and its divider; the "68" and
                        // "88" tabs show them again.
                        view_pyq_gone.setVisibility(View.GONE);
                        ll_frend.setVisibility(View.GONE);
                        iv_imageqq.setEnabled(false);
                        iv_imagewb.setEnabled(false);
                        iv_imagezb.setEnabled(false);
                        // The filter ids are reset because the option lists and adapters for
                        // price, fans and industry belong to a category, and the reload should
                        // start unfiltered.
                        hyId = "-1";
                        xingbie = "-1";
                        xingqu = "-1";
                        addressId = "-1";
                        priceId = "-1";
                        fansCountId = "-1";
                        if (hongrenWindowPop != null) {
                            hongrenWindowPop.clear();
                        }
                        type = "0";
                        rl_bottom.setVisibility(View.GONE);
                        statu_ll.setVisibility(View.VISIBLE);
                        rl_zhibo.setVisibility(View.VISIBLE);
                        rl_zhibo_live.setVisibility(View.GONE);
                        lltsch.setVisibility(View.VISIBLE);
                        productCategoryId = "69";
                        getData();
                        break;
                    case R.id.iv_imagewb:
                        new UserDataSourceAnalysisTask(getActivity(), 11206).execute();
                        iv_imageqq.setEnabled(false);
                        iv_imagepyq.setEnabled(false);
                        iv_imagezb.setEnabled(false);
                        if (hongrenWindowPop != null) {
                            hongrenWindowPop.clear();
                        }
                        hyId = "-1";
                        xingbie = "-1";
                        xingqu = "-1";
                        addressId = "-1";
                        priceId = "-1";
                        fansCountId = "-1";
                        type = "0";
                        view_pyq_gone.setVisibility(View.VISIBLE);
                        ll_frend.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.GONE);
                        statu_ll.setVisibility(View.VISIBLE);
                        rl_zhibo.setVisibility(View.VISIBLE);
                        rl_zhibo_live.setVisibility(View.GONE);
                        lltsch.setVisibility(View.VISIBLE);
                        productCategoryId = "68";
                        getData();
                        break;
                    case R.id.iv_imageqq:
                        new UserDataSourceAnalysisTask(getActivity(), 11207).execute();
                        iv_imagepyq.setEnabled(false);
                        iv_imagewb.setEnabled(false);
                        iv_imagezb.setEnabled(false);
                        if (hongrenWindowPop != null) {
                            hongrenWindowPop.clear();
                        }
                        hyId = "-1";
                        xingbie = "-1";
                        xingqu = "-1";
                        addressId = "-1";
                        priceId = "-1";
                        fansCountId = "-1";
                        type = "0";
                        view_pyq_gone.setVisibility(View.VISIBLE);
                        ll_frend.setVisibility(View.VISIBLE);
                        rl_bottom.setVisibility(View.GONE);
                        statu_ll.setVisibility(View.VISIBLE);
                        rl_zhibo.setVisibility(View.VISIBLE);
                        rl_zhibo_live.setVisibility(View.GONE);
                        lltsch.setVisibility(View.VISIBLE);
                        productCategoryId = "88";
                        getData();
                        break;
                    case R.id.iv_imagezb:
                        // type当前是直播
                        iv_imageqq.setEnabled(false);
                        iv_imagewb.setEnabled(false);
                        iv_imagepyq.setEnabled(false);
                        // Setting type before loaddata matters: loaddata starts the live task only
                        // when type equals TASK_TYPE_TVER_LIST.
                        type = TASK_TYPE_TVER_LIST;
                        rl_bottom.setVisibility(View.VISIBLE);
                        statu_ll.setVisibility(View.GONE);
                        rl_zhibo_live.setVisibility(View.VISIBLE);
                        lltsch.setVisibility(View.GONE);
                        rl_zhibo.setVisibility(View.GONE);
                        productCategoryId = "98";
                        loaddata(1);
                        break;

                    default:
                        break;
                }
            }
        });
        // Runs the first fetch after every view is bound. IsForFrist limits it to the first call.
        lazyLoad();
    }

    /**
     * Registers mBroadcastReceiver for five actions. It calls getActivity without a null check, so
     * it must run while the fragment is attached, as it does from onViewCreated.
     */
    private void registerBoradcastReceiver() {
        LogUtils.logd("testF registerBoradcastReceiver  onCreate  FragmentSelectResource:"+hashCode()+"    ");
        //创建一个意图过滤器
        IntentFilter filter = new IntentFilter(Constant.BROADCAST_HONGREN_SHOPPING);
        filter.addAction(Constant.BROADCAST_HONGREN_SHOUCANG);
        filter.addAction(Constant.BROADCAST_HONGREN_PAIDAN);
        filter.addAction(Constant.BROADCAST_HONGREN_GOUWUCHE);
        filter.addAction(Constant.BROADCAST_HONGREN_XIADAN);
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * The PopWinMenu constructor already shows the popup below iv_imagezb, so building it is
     * enough.
     */
    public void showPop() {
        PopWinMenu popWinMenu = new PopWinMenu(getActivity(), iv_imagezb);

    }

    /**
     * Popup holding R.layout.pop_zhibo_tishi, sized to its content. It is focusable and touchable
     * outside, so a tap outside dismisses it, and it opens below parent as soon as it is built.
     */
    public class PopWinMenu extends PopupWindow {

        public PopWinMenu(Context context, View parent) {
            super(context);
            View view = LayoutInflater.from(context).inflate(
                    R.layout.pop_zhibo_tishi, null);
            setContentView(view);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setAnimationStyle(R.style.AnimTools);
            setBackgroundDrawable(new ColorDrawable(0x0000000));
            setFocusable(true);
            setOutsideTouchable(true);
            this.setContentView(view);
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            showAsDropDown(parent);
            update();

        }
    }

    public RadioButton iv_imageqq, iv_imagewb, iv_imagepyq, iv_imagezb;

    /**
     * The first call fetches the address tree, and handler message 4 builds addressAdapter and
     * shows it. Later calls reuse the cached adapter, so the user's earlier city picks stay in its
     * Configure items.
     */
    public void getfriendsAddress() {
        if (addressAdapter == null) {
            new GetfriendsAddressTask(getActivity(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
        } else {
            hongrenWindowPop.showCities(addressAdapter);
        }

    }


    /**
     * The price options are cached per group: MICROBLOGNUMBER has jiageWBAdapter, while
     * WECHATNUMBER and QQBINDDING share jiagePYQdapter. Handler message 5 decides which cache to
     * fill by checking productCategoryId when the result arrives. For any other category, such as
     * "98", nothing happens.
     */
    public void getRangeOfPrice() {
        if (productCategoryId.equals(MICROBLOGNUMBER + "")) {
            if (jiageWBAdapter == null) {
                new GetRangeOfPriceTask(getActivity(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
            } else {
                hongrenWindowPop.showPrice(jiageWBAdapter);
            }
        } else if (productCategoryId.equals(WECHATNUMBER + "") || productCategoryId.equals(QQBINDDING + "")) {
            if (jiagePYQdapter != null) {
                hongrenWindowPop.showPrice(jiagePYQdapter);
            } else {
                new GetRangeOfPricePYQTask(getActivity(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
            }
        }
    }

    /**
     * Each of the three regular categories has its own cached industry adapter. When the adapter
     * is missing, its label task is started, and one of handler's messages 48, 49 or 50 creates it
     * and shows it.
     */
    private void getHangyes() {
        if (productCategoryId.equals(MICROBLOGNUMBER + "")) {
            if (hangyeWBAdapter == null) {
                getWeiboLabel();
            } else {
                hongrenWindowPop.showHangye(hangyeWBAdapter);
            }
        } else if (productCategoryId.equals(WECHATNUMBER + "")) {
            if (hangyePYQAdapter == null) {
                getFriendsIndustry();
            } else {
                hongrenWindowPop.showHangye(hangyePYQAdapter);
            }
        } else if (productCategoryId.equals(QQBINDDING + "")) {
            if (hangyeQQAdapter == null) {
                getQqAccountLabel();
            } else {
                hongrenWindowPop.showHangye(hangyeQQAdapter);
            }
        }
    }

    /**
     * 性别选项
     */
    private List<Price> listXingBie;

    /**
     * Builds the gender options once with the all-entry at index 0 (id -1), followed by ids 1 and
     * 0. hongrenWindowPopDismiss treats index 0 the same as no choice.
     */
    private void getXingbies() {
        if (xingbieAdapter == null) {
            listXingBie = new ArrayList<Price>();
            listXingBie.add(0, new Price(-1, "全部"));
            listXingBie.add(1, new Price(1, "女"));
            listXingBie.add(2, new Price(0, "男"));
            xingbieAdapter = new AdvertListAdapter(getActivity(), listXingBie);
            hongrenWindowPop.showXingBie(xingbieAdapter);
        } else {
            hongrenWindowPop.showXingBie(xingbieAdapter);
        }
    }

    /**
     * Live version of the gender options. loaddata likewise ignores index 0, so choosing the
     * all-entry sends sexLive -1.
     */
    private void getZBXingbies() {
        if (serZBAdapter == null) {
            serConfig = new ArrayList<Configure>();
            serConfig.add(0, new Configure(-1, "全部"));
            serConfig.add(1, new Configure(1, "女"));
            serConfig.add(2, new Configure(0, "男"));
            serZBAdapter = new AdvertListLiveAdapter(getActivity(), serConfig);
            liveWindowPop.showXingBie(serZBAdapter);
        } else {

            liveWindowPop.showXingBie(serZBAdapter);
        }
    }


    /**
     * The three label fetchers below differ only in the task they start. Their replies land in
     * handler, which builds the matching industry adapter.
     */
    public void getFriendsIndustry() {
        new getFriendsLabelTask(getActivity(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    public void getWeiboLabel() {
        new getWeiboLabelTask(getActivity(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    public void getQqAccountLabel() {
        new getQqAccountLabelTask(getActivity(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    /**
     * Starts PlatforNameTask with one of the live config type codes (31, 33, 34 or 30) from
     * onPopupItemLiveClick. The reply comes back as message 999 on mhandler.
     */
    public void getLive(int type) {
        try {
            new PlatforNameTask(getActivity(), type + "", mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 直播设置行业(筛选项数据来源)
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            // Every message stops both list spinners, whatever its code.
            listView.stopLoadMore();
            listView.stopRefresh();
            switch (message.what) {
                // The prepended all-entry shifts the fetched items by one, so element 1 is the
                // first fetched item, and its configure type selects the adapter. Example:
                // getLive(33) returns items of type 33, which go to jiageZBAdapter and showPrice.
                // This needs at least one fetched item, since element 1 is read. Unlike the
                // regular lists, these adapters are rebuilt on every fetch, so earlier selections
                // are not kept.
                case 999: {
                    configures = (List<Configure>) message.obj;
                    configures
                            .add(0, new Configure(-1, "全部"));
                    if (configures.get(1).getConfigureType() == 31) {
                        hangyeZBAdapter = new AdvertListLiveAdapter(
                                getActivity(), configures);
                        liveWindowPop.showHangye(hangyeZBAdapter);
                    } else if (configures.get(1).getConfigureType() == 33) {
                        jiageZBAdapter = new AdvertListLiveAdapter(
                                getActivity(), configures);
                        liveWindowPop.showPrice(jiageZBAdapter);
                    } else if (configures.get(1).getConfigureType() == 34) {
                        zbFenceAdapter = new AdvertListLiveAdapter(
                                getActivity(), configures);
                        liveWindowPop.showFence(zbFenceAdapter);
                    } else if (configures.get(1).getConfigureType() == 30) {
                        platformTypeAdapter = new AdvertListLiveAdapter(
                                getActivity(), configures);
                        liveWindowPop.showPt(platformTypeAdapter);
                    }

                    break;
                }
            }
            return false;
        }
    });

    /**
     * Cached like getRangeOfPrice: the microblog category has weoboFenceAdapter, and the other two
     * regular categories share qWexinFenceAdapter. Handler message 6 chooses the cache by
     * productCategoryId when the result arrives.
     */
    public void getRangeOfFans() {
        if (productCategoryId.equals(MICROBLOGNUMBER + "")) {
            if (weoboFenceAdapter == null) {
                new GetRangeOfFansTask(getActivity(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
            } else {
                hongrenWindowPop.showFence(weoboFenceAdapter);
            }
        } else if (productCategoryId.equals(WECHATNUMBER + "") || productCategoryId.equals(QQBINDDING + "")) {
            if (qWexinFenceAdapter == null) {
                new GetRangeOfFriendsFansTask(getActivity(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
            } else {
                hongrenWindowPop.showFence(qWexinFenceAdapter);
            }
        }

    }

    /**
     * Not cached: every tap fetches again with the argument "15", and handler message 999 replaces
     * xqahAdapter, which also resets any earlier interest choice.
     */
    public void getXqah() {
        new GetXqahTask(getActivity(), "15", handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    private void onlod() {
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    /**
     * The list reports positions one ahead of the data, so position 1 maps to index 0. In live
     * mode this opens the live detail screen for a result, passing only the id. Otherwise it opens
     * the resource detail screen with the id as a string, the category id and the zero-based
     * position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        int index = position - 1;
        if (iv_imagezb.isChecked() && TextUtils.equals(type, TASK_TYPE_TVER_LIST)) {
            LiveResource liveResource = tver_list.get(index);
            Intent it = new Intent(getActivity(), ActivityLiveDetails.class);
            int lid = liveResource.getId();
            LogUtils.logd("lid:" + lid);
            it.putExtra("id", lid);
            startActivityForResult(it, REQUEST_TV_DETAIL);
            //点击后跳转到直播详情
        } else {
            String mid = Integer.toString(listAll.get(position - 1)
                    .getResourceId());
            String muname = listAll.get(position - 1).getUname();
            Intent intent = new Intent(getActivity(),
                    ActivityResourcesDetails.class);
            intent.putExtra("id", mid);
            intent.putExtra("categoryId", listAll.get(position - 1)
                    .getProductCategoryId());
            intent.putExtra("position", position - 1);
            LogUtils.logd("testF start adapter:"+adapter);
            LogUtils.logd("testF start FragmentSelectResource:"+hashCode()+"    ");
            startActivity(intent);
        }


    }

    /**
     * Shared by both modes. getData, getDataTwo and loaddata reset it to 1, and onLoadMore
     * increments it. Both handlers check page == 1 to decide whether to replace or append.
     */
    private int page = 1;

    /**
     * Starts a page-1 regular load with every filter field, the trimmed search text, and the sort
     * pair orderBytype/Istop as strings. The spinner is shown and the list and empty panel are
     * hidden until handler message 1 or 2 swaps them back.
     */
    public void getData() {
        page = 1;
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        try {
            getResourceListTask = new GetResourceListTask(getActivity(), handler, accountId, page,
                    addressId, priceId, fansCountId, hyId, et_ss.getText()
                    .toString().trim(), productCategoryId, orderBytype + "", Istop + "", xingbie, xingqu).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Live mode requires both the live tab checked and type equal to TASK_TYPE_TVER_LIST; in every
     * other state this does a regular reload.
     */
    @Override
    public void onRefresh() {
        try {
            if (iv_imagezb.isChecked() && TextUtils.equals(type, TASK_TYPE_TVER_LIST)) {
                try {
                    getDataTwo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * page is incremented before the mode check, so the task asks for the next page. In live mode
     * the filter ints from the last loaddata are reused rather than read from the adapters again.
     * The regular branch sends the same arguments as getData, without showing the spinner.
     */
    @Override
    public void onLoadMore() {
        try {
            page = page + 1;
            if (iv_imagezb.isChecked() && TextUtils.equals(type, TASK_TYPE_TVER_LIST)) {
                if (TextUtils.equals(type, TASK_TYPE_TVER_LIST)) {
                    TvSearchResult tvSearchResult = new TvSearchResult(et_ss.getText().toString().trim(), sexLive, hangyeLive, jiageLive, fanceLive, typeLive);
                    currentTask = new TaskGetTverListTask(getActivity(), page
                            + "", type, isTop, handlerTwo, tvSearchResult);
                    currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
                }
            } else {
                getResourceListTask = new GetResourceListTask(getActivity(), handler, accountId, page, addressId, priceId, fansCountId, hyId, et_ss.getText().toString().trim(), productCategoryId, orderBytype + "", Istop + "", xingbie, xingqu).execute();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the popup once, with its height limited to the space below titlelayout1. Each call
     * passes productCategoryId through showMenuItem, so the popup is always opened with the
     * current category.
     */
    public void showHongRenWindow() {
        if (hongrenWindowPop == null) {
            hongrenWindowPop = new HongrenWindowPop(getActivity(), showMenuItem());
            hongrenWindowPop.setHeight(hongrenWindowPop.getMaxAvailableHeight(titlelayout1));
            hongrenWindowPop.setHongrenWindowPopItemClickListener(this);
            hongrenWindowPop.showAsDropDown(titlelayout1, showMenuItem());
        } else {
            hongrenWindowPop.showAsDropDown(titlelayout1, showMenuItem());
            hongrenWindowPop.showMenuItem();
        }
    }

    /**
     * Like showHongRenWindow, but for the live popup; it passes productCategoryId directly.
     */
    public void showLiveWindow() {
        if (liveWindowPop == null) {
            liveWindowPop = new LiveWindowPop(getActivity());
            liveWindowPop.setHeight(liveWindowPop.getMaxAvailableHeight(titlelayout1));
            liveWindowPop.setHongrenWindowPopItemClickListener(this);
            liveWindowPop.showAsDropDown(titlelayout1, productCategoryId);
        } else {
            liveWindowPop.showAsDropDown(titlelayout1, productCategoryId);
        }
    }

    /**
     * Sort pair sent with regular loads. The default is orderBytype 1 with Istop -1, restored by
     * istop(); the other sort tabs set orderBytype -1 and put the tab number in Istop.
     */
    private int orderBytype = 1;

    private int Istop = -1;

    public void orderBytype(int istyyp) {
        changeOrderTypy(istyyp);
        getData();

    }

    /**
     * Maps the tab number to the sort pair. Example: istyyp 2 gives orderBytype -1 and Istop 2. A
     * value outside 0 to 3 leaves both at -1.
     */
    private void changeOrderTypy(int istyyp) {
        orderBytype = -1;
        Istop = -1;
        if (istyyp == 0) {
            Istop = 0;
        } else if (istyyp == 1) {
            Istop = 1;
        } else if (istyyp == 2) {
            Istop = 2;
        } else if (istyyp == 3) {
            Istop = 3;
        }
    }

    /**
     * Restores the default sort and clears the selected (not checked) state of all four sort
     * buttons before reloading.
     */
    public void istop() {
        orderBytype = 1;
        Istop = -1;
        ll_receiveorders.setSelected(false);
        ll_goodcomments.setSelected(false);
        ll_recommended.setSelected(false);
        ll_frend.setSelected(false);
        getData();
    }


    @Override
    public void onClick(View v) {
        // The whole switch sits in try/catch, so a failure in any branch is printed and the click
        // is dropped.
        try {
            switch (v.getId()) {
                case R.id.ll_shoucang:
                    // Logs the click and then asks for the favorites list; handler message 11
                    // opens the favorites screen or shows an empty toast.
                    new UserDataSourceAnalysisTask(getActivity(), 11203).execute();
                    new QueryFavoriteTask(getActivity(), handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
                    break;

                case R.id.btn_ss:
                    new UserDataSourceAnalysisTask(getActivity(), 11202).execute();
                    // Search in live mode resets isTop to "" and checks ll_kepu_live. In regular
                    // mode it sends orderBytype -1 with Istop 0 and checks ll_all. Both then
                    // reload page 1 with et_ss's text.
                    if (productCategoryId.equals("98")) {
                        isTop = "";
                        ll_kepu_live.setChecked(true);
                        try {
                            getDataTwo();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        orderBytype = -1;
                        Istop = 0;
                        ll_all.setChecked(true);
                        getData();
                    }
                    break;
                case R.id.tv_ss:
                    if (bl) {
                        titlelayout1.setVisibility(View.VISIBLE);
                        bl = false;
                    } else {
                        titlelayout1.setVisibility(View.GONE);
                        bl = true;
                    }
                    break;
                // isTX is only set when select-all is about to be turned on (iv_all not yet
                // selected), so it marks the tab under which everything was picked.
                case R.id.iv_all:
                case R.id.tv_all1:
                    if (ll_recommended.isChecked()) {
                        if (!iv_all.isSelected()) {
                            isTX = 1;
                        }
                    } else if (ll_receiveorders.isChecked()) {
                        if (!iv_all.isSelected()) {
                            isTX = 2;
                        }
                    } else if (ll_goodcomments.isChecked()) {
                        if (!iv_all.isSelected()) {
                            isTX = 3;
                        }
                    } else if (ll_frend.isChecked() && !iv_all.isSelected()) {
                        isTX = 4;
                    }
                    selectAll(iv_all.isSelected());
                    break;
                // Needs at least one picked resource. The list is grouped first, and if
                // Tools.checkVip rejects it, a confirm dialog opens the order screen only on
                // "continue". Both paths send the grouped list as "das" and the category from
                // Tools.getProductCategoryId.
                case R.id.sure_tv1:
                    if (data.size() == 0) {
                        ToastUtil.show(getActivity(), "没有选中任何记录");
                        return;
                    }
                    data = Tools.groupList(data);
                    boolean checkVip = Tools.checkVip(getActivity(), data);
                    if (!checkVip) {
                        DialogUtil.createDialog(getActivity(), -1, "提示", "已选清单存在含有未认证的资源\n是否继续？", "继续", "否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Bundle mBundle = new Bundle();
                                mBundle.putSerializable("das", data);
                                Intent intent = new Intent(
                                        getActivity(),
                                        ActivityResourcesTypeTask.class);
                                intent.putExtras(mBundle);
                                intent.putExtra("type",Tools.getProductCategoryId(data));
                                startActivity(intent);
                            }
                        }, null);
                        return;
                    }
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("das", data);
                    Intent intent = new Intent(getActivity(), ActivityResourcesTypeTask.class);
                    intent.putExtras(mBundle);
                    intent.putExtra("type", Tools.getProductCategoryId(data));
                    startActivity(intent);
                    break;
                // Opens the cart for a result; onActivityResult with REQUESTCODE_TO_SHOPPINGCART
                // then replaces data with what the cart returns.
                case R.id.shoppingcart1_tv:
                case R.id.shoppingcart_tv:
                    if (data.size() == 0) {
                        ToastUtil.show(getActivity(), "没有选中任何记录");
                        return;
                    }
                    data = Tools.groupList(data);
                    Intent in = new Intent(getActivity(),
                            FragmentShoppingCard.class);
                    in.putExtra("checkedRes", data);
                    startActivityForResult(in, REQUESTCODE_TO_SHOPPINGCART);
                    break;
                // 筛选
                case R.id.ll_saixuan:
                    showHongRenWindow();
                    break;
                case R.id.ll_saixuan_live:
                    showLiveWindow();
                    break;
                // The ll_wans banner opens the profile screen; tv_dis only hides the banner.
                case R.id.ll_wans:
                    startActivity(new Intent(getActivity(), ActivityCenterChangeInfo.class));
                    break;
                case R.id.tv_dis:
                    ll_wans.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 全选
    private void selectAll(boolean isCheckedAll) {

        // Deselecting clears data and sets every key of the adapter's isSelected map to false.
        // Selecting rebuilds data from adapter.data and skips rows owned by accountId, with a
        // toast for each. Example: 3 rows where row 1 is the user's own give data of size 2 and
        // isSelected {0:true, 1:false, 2:true}.
        iv_all.setSelected(!isCheckedAll);
        // 已全选，则全部取消
        if (isCheckedAll) {
            data.clear();
            for (Integer key : adapter.isSelected.keySet()) {
                adapter.isSelected.put(key, false);
            }
        } else { // 否则选中所有
            data.clear();
            for (int i = 0; i < adapter.data.size(); i++) {
                ResourceInformation resourceInformation = this.adapter.data
                        .get(i);
                if (resourceInformation.getAccountId() == Integer
                        .parseInt(accountId)) {
                    ToastUtil.show(getActivity(), "抱歉，不能选中您自己");
                    adapter.isSelected.put(i, false);
                } else {
                    adapter.isSelected.put(i, true);
                    data.add(resourceInformation);
                }
            }
        }
        adapter.notifyDataSetChanged();
        shoppingcart_tv.setText("派单库：" + data.size());
    }

    /**
     * 城市多选
     *
     * @param addressIdBuilder
     */
    private void genetateAddressIds(StringBuilder addressIdBuilder, boolean isSelectAll) {

        // Builds "id=(child,child);" for each top-level address. With isSelectAll, every entry
        // counts; otherwise only selected ones, and the all-entry is always skipped.
        // notLimitSelect is 1 when the first child (the not-limit option) is selected, 2 when
        // another child is the first selected one, and 0 otherwise, which leaves the parentheses
        // empty.
        for (Configure addressesConfig : listaddressId) {

            if (!addressesConfig.isSelected() && !isSelectAll) {
                continue;
            }

            if (!addressesConfig.getConfigureName().equals(getString(R.string.all))) {

                int notLimitSelect = 0;// 0没有不限，１第一个不限被选中，２其它城市被选中

                if (addressesConfig.getConfigureList().size() > 1) {//长度大于１，存在不限－其它
                    for (int i = 0; i < addressesConfig.getConfigureList().size(); i++) {

                        if (i == 0 && addressesConfig.getConfigureList().get(0).isSelected()) {//选中第一个（不限）
                            notLimitSelect = 1;
                            break;
                        } else if (addressesConfig.getConfigureList().get(i).isSelected()) {
                            notLimitSelect = 2;
                            break;
                        }
                    }
                }

                // Example: top-level 10 with children [not-limit selected, 11, 12] appends
                // "10=(11,12);". With only child 12 selected it appends "10=(12);".
                addressIdBuilder.append(addressesConfig.getId()).append("=(");
                boolean hasSecondCity = false;

                for (Configure secondCityConfig : addressesConfig.getConfigureList()) {

                    if (notLimitSelect == 1) {//一级城市，第二级不限被选中

                        if (!secondCityConfig.getConfigureName().equals(getString(R.string.notlimit))) {
                            hasSecondCity = true;
                            addressIdBuilder.append(secondCityConfig.getId()).append(",");
                        }
                    } else if (notLimitSelect == 2) {//第二级其它城市被选中

                        if (secondCityConfig.isSelected()) {
                            hasSecondCity = true;
                            addressIdBuilder.append(secondCityConfig.getId()).append(",");
                        }
                    }
                }

                // Removes the trailing comma only when a child was written, so an entry with no
                // children stays "()".
                if (hasSecondCity) {
                    addressIdBuilder.deleteCharAt(addressIdBuilder.length() - 1);
                }
                addressIdBuilder.append(");");
            }
        }

        // Removes the final ';'. The caller wraps the result in braces, e.g. "{10=(11,12);20=()}".
        if (addressIdBuilder.length() > 0) {
            addressIdBuilder.deleteCharAt(addressIdBuilder.length() - 1);
        }
    }
    //----------------------------直播列表----------------------------

    /**
     * 从第一页重新加载直播列表
     *
     * @throws Exception
     */
    private void getDataTwo() throws Exception {
        // Live counterpart of getData: resets page to 1 and hands off to loaddata.
        page = 1;
        loaddata(page);

    }

    /**
     * The last live list task; the search result path cancels it before starting a new one.
     */
    AsyncTask currentTask;
    Handler handlerTwo = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Handles live list replies: message 1 carries a Pair whose second element is the row
            // list, and message 2 means no rows. Both spinners are stopped first on every message.
            listView.stopLoadMore();
            listView.stopRefresh();
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    Pair<String, Object> pair = (Pair<String, Object>) msg.obj;

                    //重新设置数据
                    iv_imageqq.setEnabled(true);
                    iv_imagewb.setEnabled(true);
                    iv_imagepyq.setEnabled(true);
                    iv_imagezb.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);

                    // 直播
                    if (page == 1) {

                        // On a fresh page 1 with old rows present, selections carry over. A new
                        // row whose id is in selectedTver is marked and taken out of the map. A
                        // selected old row with the same id passes its flag on and leaves the map;
                        // a selected old row that does not match is put into the map. This keeps
                        // picks that drop off the new list, and getSeleLiveRes removes any id
                        // listed twice.
                        if (tver_list != null && tver_list.size() > 0) {
                            ArrayList<LiveResource> tempList = (ArrayList<LiveResource>) pair.second;
                            for (LiveResource liveResource : tempList) {
                                if (selectedTver.containsKey(liveResource.getId().intValue() + "")) {
                                    liveResource.setSelected(true);
                                    Log.d("liveTest", "for1  id:" + liveResource.getId() + "   name:" + liveResource.getUname());
                                    selectedTver.remove(liveResource.getId().intValue() + "");
                                }
                                for (LiveResource liveResource1 : tver_list) {
                                    if (liveResource1.isSelected()) {
                                        if (liveResource.getId() != null && liveResource1.getId() != null && liveResource.getId().intValue() == liveResource1.getId().intValue()) {
                                            LiveResource remove = selectedTver.remove(liveResource1.getId().intValue() + "");
                                            Log.d("liveTest", "for2 if  id:" + liveResource.getId() + "   name:" + liveResource.getUname());
                                            if (remove == null) {
                                                Log.d("liveTest", "remove == null");
                                            } else {
                                                Log.d("liveTest", "for2 if  remove id:" + remove.getId() + "   remove name:" + remove.getUname());
                                            }
                                            liveResource.setSelected(liveResource1.isSelected());
                                            for (Map.Entry<String, LiveResource> entry : selectedTver.entrySet()) {
                                                Log.d("liveTest", "for2 if  entry  id:" + entry.getKey() + "   entry name:" + entry.getValue().getUname());
                                            }

                                        } else {
                                            selectedTver.put(liveResource1.getId().intValue() + "", liveResource1);
                                        }

                                    }

                                }
                            }
                            // The old list is swapped for the new one only after the merge, since
                            // the loop above still reads the old flags.
                            tver_list = tempList;
                        } else {
                            tver_list = (ArrayList<LiveResource>) pair.second;
                        }
                        // A new adapter is bound on each page 1. The activity check skips binding
                        // when the reply arrives after the fragment is detached.
                        if (getActivity() != null) {
                            tverAdapter = new TverAdapter(getActivity(),
                                    tver_list, FragmentSelectResource.this);
                            listView.setAdapter(tverAdapter);
                        }


                    } else {
                        // Later pages only restore flags from selectedTver, and the rows are
                        // appended to both tver_list and the adapter so their positions stay
                        // aligned for onItemClick.
                        ArrayList<LiveResource> tempList = (ArrayList<LiveResource>) pair.second;
                        for (LiveResource liveResource : tempList) {
                            if (selectedTver.containsKey(liveResource.getId().intValue() + "")) {
                                liveResource.setSelected(true);
                                selectedTver.remove(liveResource.getId().intValue() + "");
                            }
                        }
                        tver_list.addAll(tempList);
                        tverAdapter.addList(tempList);
                    }
                    // Compares the size of the whole accumulated list with 10. Example: a page 1
                    // of 7 rows turns load-more off, while 10 or more rows keep it on.
                    if (tver_list.size() < 10) {
                        listView.disablePullLoadSpace();
                    } else {
                        listView.setPullLoadEnable(FragmentSelectResource.this);
                    }
                    break;

                }

                case 2: {
                    iv_imageqq.setEnabled(true);
                    iv_imagewb.setEnabled(true);
                    iv_imagepyq.setEnabled(true);
                    iv_imagezb.setEnabled(true);
                    @SuppressWarnings("unchecked")
                    Pair<String, List<Object>> pair2 = (Pair<String, List<Object>>) msg.obj;
                    LogUtils.logd("nodata: pair2.first" + ":" + pair2.first + "    type:" + type);
                    // The first element of the Pair names the list type the task was for; when it
                    // differs from the current type, the spinners are stopped again.
                    if (!TextUtils.equals(pair2.first, type)) {
                        onlod();
                    }
                    // An empty page 1 shows the empty panel with a message chosen by list type. An
                    // empty later page only turns load-more off and keeps the rows already shown.
                    if (page == 1) {
                        if (TextUtils.equals(pair2.first, TASK_TYPE_TVER_LIST)) {
                            tv_msg.setText("亲，没有数据");
                        } else {
                            tv_msg.setText("亲，没有找到任务");
                        }

                        progressBar.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        listView.disablePullLoadSpace();
                    }
                    break;
                }
            }
            return false;
        }

    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Copies the favorite flag back from the favorites screen onto every row of adapter.data
        // with the same resource id. A null result (back pressed) changes nothing.
        if (requestCode == REQUESTCODE_TO_SHOUCANG) {
            if (result!= null) {
                ArrayList<ResourceInformation> last = (ArrayList<ResourceInformation>) result.getSerializableExtra("shoucang");
                for (ResourceInformation information : last) {
                    for (ResourceInformation reInformation : adapter.data) {
                        if (reInformation.getResourceId() == information.getResourceId()) {
                            reInformation.setIsCollection(information.getIsCollection());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_TV_DETAIL && Activity.RESULT_OK == resultCode) {
            int id = result.getIntExtra("id", -1);
            int tp = result.getIntExtra("type", -1);
            LogUtils.logd("id:" + id + "  tp:" + tp);
            if (id == -1 || tp == -1) {

            } else {
                if (tp == 1) {
                    TvSelectedAdd(id);
                    if (TextUtils.equals(type, TASK_TYPE_TVER_LIST)) {
                        onChange();
                        tverAdapter.notifyDataSetChanged();

                    }
                } else if (tp == 2) {
                    TvSelectedRemove(id);
                    if (TextUtils.equals(type, TASK_TYPE_TVER_LIST)) {
                        onChange();
                        tverAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (requestCode == 921 && resultCode == Activity.RESULT_OK) {

            // A search result for the live list: resets the sort to all, shows the keyword,
            // cancels any running live task and starts page 1 with the returned TvSearchResult.
            // This path uses the platform THREAD_POOL_EXECUTOR rather than
            // RedPeopleApp.FULL_TASK_EXECUTOR.
            if (TextUtils.equals(type, TASK_TYPE_TVER_LIST)) {
                isTop = "";
                ll_all_live_two.setChecked(true);
                TvSearchResult tvSearchResult = (TvSearchResult) result.getSerializableExtra("response.data.search.result");

                page = 1;
                iv_all.setSelected(false);
                if (!TextUtils.isEmpty(tvSearchResult.keWord)) {
                    tv_search_keyword.setText(tvSearchResult.keWord + "");
                } else {
                    tv_search_keyword.setText("");
                }
                if (currentTask != null) {
                    currentTask.cancel(true);
                }
                progressBar.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                noData.setVisibility(View.GONE);
                currentTask = new TaskGetTverListTask(getActivity(), page + "", type, isTop, handlerTwo, tvSearchResult);
                currentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else if (requestCode == REQUESTCODE_TO_SHOPPINGCART) {
            // Replaces data with the cart's list and pushes it into the adapter. The totals are
            // summed as floats through parsePrice, so a row with "12.5" and an empty price adds
            // 12.5.
            if (result != null) {
                data.clear();
                data.addAll((ArrayList<ResourceInformation>) result.getSerializableExtra("checkedRes"));
                adapter.initDate(data);
                adapter.notifyDataSetChanged();
                float pricesum = 0;
                float zfpricesum = 0;
                for (ResourceInformation resourceInformation : data) {
                    pricesum += parsePrice(resourceInformation
                            .getDirectprice());
                    zfpricesum += parsePrice(resourceInformation
                            .getForwardprice());
                }
                sum_tv.setText("￥" + pricesum + "元");
                zhuanfaSum_tv.setText("￥" + zfpricesum + "元");
                shoppingcart_tv.setText("派单库：" + data.size());
            }
        }
        super.onActivityResult(requestCode, resultCode, result);
    }

    /**
     * Unchecking removes the first entry in data with the same resource id. Checking refuses the
     * user's own account and leaves the box unchecked; otherwise it appends the row. Example:
     * checking a row whose account id equals accountId shows a toast and puts false at that
     * position.
     */
    @Override
    public void onResourceChecked(int position,
                                  HashMap<Integer, Boolean> isSelected, boolean ischecked) {
        BigDecimal zfpricesum = new BigDecimal("0");
        BigDecimal pricesum = new BigDecimal("0");
        ResourceInformation R = adapter.getItementity(position);
        if (!ischecked) {
            for (ResourceInformation resourceInformation : data) {
                if (resourceInformation.getResourceId() == R.getResourceId()) {
                    data.remove(resourceInformation);
                    isSelected.put(position, false);
                    break;
                }
            }
        } else {
            if (R.getAccountId() == Integer.parseInt(accountId)) {
                ToastUtil.show(getActivity(), "抱歉，不能选中您自己");
                isSelected.put(position, false);
            } else {
                data.add(R);
                isSelected.put(position, true);
            }
        }
        adapter.notifyDataSetChanged();
        shoppingcart_tv.setText("派单库：" + data.size());
    }

    @Override
    public void lazyLoad() {
        // Only the first call fetches: live category through getDataTwo, otherwise getData unless
        // FragmentTgTask.intance reports isTx. IsForFrist is cleared in either case, so later
        // calls do nothing.
        if (IsForFrist) {
            if (productCategoryId.equals("98")) {
                try {
                    getDataTwo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if(!FragmentTgTask.intance.isTx){
                    getData();
                }
            }
        }
        IsForFrist = false;
    }

    @Override
    public void onChange() {
        // getSeleLiveRes counts both visible flags and map entries. A count of zero clears the
        // live select-all icon; a full selection does not set it.
        int size = getSeleLiveRes().size();
        if (size == 0) {
            iv_all2.setSelected(false);
        }
        shoppingcart1_tv.setText("已选 : " + size);
    }

    /**
     * tver 是否选中状态改变
     *
     * @param selected
     */
    public void TvSelected(boolean selected) {
        if (tver_list != null) {
            for (LiveResource liveResource : tver_list) {
                // A row whose id equals the stored accountId string keeps its flag. Every shown
                // row's id is also dropped from selectedTver, so the flags of the shown rows
                // become the only record for them.
                if (!TextUtils.equals(SharedPreferencesDB.getInstance(getActivity()).getString("accountId", ""), liveResource.getId() + "")) {
                    liveResource.setSelected(selected);
                }
                selectedTver.remove(liveResource.getId().intValue() + "");
            }
        }
    }

    /**
     * Collects the flagged rows of tver_list, appends the map's values, then drops later
     * duplicates by id while keeping the first one. Example: flagged ids [3, 5] plus map ids {5,
     * 7} give [3, 5, 7], with 5 taken from tver_list.
     */
    public ArrayList<LiveResource> getSeleLiveRes() {
        ArrayList<LiveResource> seleTedLiveRes = new ArrayList<LiveResource>();
        if (tver_list != null) {
            for (LiveResource liveResource : tver_list) {
                if (liveResource.isSelected()) {
                    seleTedLiveRes.add(liveResource);
                }
            }

        }
        ArrayList<LiveResource> lists = getSeledLiveResCopy();
        seleTedLiveRes.addAll(lists);
        for (int i = 0; i < seleTedLiveRes.size() - 1; i++) {
            for (int j = seleTedLiveRes.size() - 1; j > i; j--) {
                if (seleTedLiveRes.get(j).getId().equals(seleTedLiveRes.get(i).getId())) {
                    seleTedLiveRes.remove(j);
                }
            }
        }
        return seleTedLiveRes;
    }

    public ArrayList<LiveResource> getSeledLiveResCopy() {
        ArrayList<LiveResource> seleTedLiveRes = new ArrayList<LiveResource>();
        // Iterates a HashMap, so the order of the returned values is not the order in which they
        // were picked.
        for (Map.Entry<String, LiveResource> entry : selectedTver.entrySet()) {
            Log.d("liveTest", "getSeledLiveResCopy  key:" + entry.getKey() + "   name:" + entry.getValue().getUname());
            seleTedLiveRes.add(entry.getValue());
        }
        return seleTedLiveRes;
    }

    /**
     * Clears the flag on every shown row with this id and removes the id from selectedTver, so it
     * is dropped wherever it was recorded.
     */
    public void TvSelectedRemove(int id) {
        if (tver_list != null) {
            for (LiveResource liveResource : tver_list) {
                if (liveResource.getId() != null && liveResource.getId().intValue() == id) {
                    liveResource.setSelected(false);
                }
            }
        }
        selectedTver.remove(id + "");
    }

    /**
     * Only flags rows in tver_list and refuses the user's own id; an id not in the shown list is
     * not added to selectedTver, so it stays unselected.
     */
    public void TvSelectedAdd(int id) {
        if (tver_list != null) {
            for (LiveResource liveResource : tver_list) {
                if (liveResource.getId() != null && liveResource.getId().intValue() == id) {
                    if (!TextUtils.equals(SharedPreferencesDB.getInstance(getActivity()).getString("accountId", ""), id + "")) {
                        liveResource.setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Turns each live popup adapter's selected index into its item id, or -1 when the adapter is
     * missing or has no selection. Example: jiageZBAdapter.selected 2 sends the id of its third
     * item. For gender, index 0 (the all-entry) also maps to -1.
     */
    public void loaddata(int page) {
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        this.page = page;
        if (jiageZBAdapter != null && jiageZBAdapter.selected != -1) {
            jiageLive = Integer.valueOf(jiageZBAdapter.getData()
                    .get(jiageZBAdapter.selected).getId().toString());
        } else {
            jiageLive = -1;
        }
        if (platformTypeAdapter != null && platformTypeAdapter.selected != -1) {
            typeLive = Integer.valueOf(platformTypeAdapter.getData()
                    .get(platformTypeAdapter.selected).getId().toString());
        } else {
            typeLive = -1;
        }
        if (zbFenceAdapter != null && zbFenceAdapter.selected != -1) {
            fanceLive = Integer.valueOf(zbFenceAdapter.getData()
                    .get(zbFenceAdapter.selected).getId().toString());
        } else {
            fanceLive = -1;
        }
        if (hangyeZBAdapter != null && hangyeZBAdapter.selected != -1) {
            hangyeLive = Integer.valueOf(hangyeZBAdapter.getData()
                    .get(hangyeZBAdapter.selected).getId().toString());
        } else {
            hangyeLive = -1;
        }
        if (serZBAdapter != null && serZBAdapter.selected != -1
                && serZBAdapter.selected != 0) {
            sexLive = Integer.valueOf(serZBAdapter.data
                    .get(serZBAdapter.selected).getId().toString());
        } else {
            sexLive = -1;
        }
        LogUtils.logd("loaddata type:" + type + "  page:" + page);
        // The spinner was already shown above, but the task only starts in live mode; the task
        // reports to handlerTwo.
        if (TextUtils.equals(type, TASK_TYPE_TVER_LIST)) {
            tv_search_keyword.setText("搜索");
            TvSearchResult tvSearchResult = new TvSearchResult(et_ss.getText().toString().trim(), sexLive, hangyeLive, jiageLive, fanceLive, typeLive);
            currentTask = new TaskGetTverListTask(getActivity(), page
                    + "", type, isTop, handlerTwo, tvSearchResult);
            currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
        }
    }

    @Override
    public void shoucang(Context context, int position, boolean isShoucang) {
        // The own-account check reads adapter.data at the position, while the task arguments come
        // from listAll at the same position. Replies arrive as handler message 9 (added) or 10
        // (removed).
        if (isShoucang) {
            if (adapter.data.get(position).getAccountId() == Integer.parseInt(accountId)) {
                ToastUtil.show(getActivity(), "抱歉，不能选中您自己");
            } else {
                new HongrenShoucangTask(context, listAll.get(position).getResourceId() + "", listAll.get(position).getProductCategoryId() + "", handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
            }
        } else {
            new HongrenCancleShoucangTask(context, listAll.get(position).getResourceId() + "", listAll.get(position).getProductCategoryId() + "", handler).executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
        }

    }

    /**
     * Handles regular list replies (1 rows, 2 none), filter option lists (4, 5, 6, 48, 49, 50,
     * 999), favorite replies (9, 10, 11) and the profile check (668). Every message stops both
     * spinners first.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @SuppressWarnings("unchecked")
        @Override
        public boolean handleMessage(Message msg) {
            listView.stopLoadMore();
            listView.stopRefresh();
            switch (msg.what) {
                case 999:
                    // Interest options: the all-entry is prepended at index 0 and a new adapter
                    // replaces the old one.
                    listXqah = (List<Price>) msg.obj;
                    listXqah.add(0, new Price(-1, "全部"));
                    xqahAdapter = new AdvertListAdapter(getActivity(), listXqah);
                    hongrenWindowPop.showXqah(xqahAdapter);
                    break;
                case 1:
                    // Puts select-all back only if the tab recorded in isTX is still checked.
                    // Example: isTX 2 with ll_receiveorders checked selects iv_all; any other
                    // state clears it.
                    if (isTX == 1) {
                        if (ll_recommended.isChecked()) {
                            iv_all.setSelected(true);
                        } else {
                            iv_all.setSelected(false);
                        }
                    } else if (isTX == 2) {
                        if (ll_receiveorders.isChecked()) {
                            iv_all.setSelected(true);
                        } else {
                            iv_all.setSelected(false);
                        }
                    } else if (isTX == 3) {
                        if (ll_goodcomments.isChecked()) {
                            iv_all.setSelected(true);
                        } else {
                            iv_all.setSelected(false);
                        }
                    } else if (isTX == 4) {
                        if (ll_frend.isChecked()) {
                            iv_all.setSelected(true);
                        } else {
                            iv_all.setSelected(false);
                        }
                    } else {
                        iv_all.setSelected(false);
                    }
                    // A reply can arrive after the fragment is detached, and isAdded skips all
                    // view work in that case.
                    if (isAdded()) {

                        //重新设置数据
                        iv_imageqq.setEnabled(true);
                        iv_imagewb.setEnabled(true);
                        iv_imagepyq.setEnabled(true);
                        iv_imagezb.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);

                        // On page 1 the old adapter is dropped so that a new one is built around
                        // the fresh list; listAll is emptied so that positions restart at 0.
                        if (page == 1 && adapter != null) {
                            list.clear();
                            adapter = null;
                            listAll.clear();
                        }
                        list = (List<ResourceInformation>) msg.obj;
                        // Runs at most once per stored flag: when MainActivity's "zhongsheng"
                        // value is "有", taskTimer is scheduled for 3000 ms later and the value is
                        // changed to "终".
                        if (MainActivity.instance != null && MainActivity.instance.sharedDB.getString("zhongsheng", "").equals("有")) {
                            timer = new Timer();
                            timer.schedule(taskTimer, 3000);
                            MainActivity.instance.sharedDB.setString("zhongsheng", "终");
                        }
                        listAll.addAll(list);
                        // Unlike the live list, this checks the size of the page just received.
                        // Example: a page of 9 rows turns load-more off.
                        if (list.size() < 10) {
                            listView.disablePullLoad();
                        } else {
                            listView.setPullLoadEnable(FragmentSelectResource.this);
                        }

                        if (adapter == null) {
                            LogUtils.logd("adapter handler :"+adapter+"    ");
                            // The adapter receives the shared data list, so rows already in the
                            // selection show as checked.
                            adapter = new FragmenthongrenresourceAdapter(getActivity(), list, FragmentSelectResource.this, data, FragmentSelectResource.this);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.addList(list);
                            adapter.notifyDataSetChanged();
                        }

                    }
                    break;
                case 2:
                    // 重新设置数据

                    iv_imageqq.setEnabled(true);
                    iv_imagewb.setEnabled(true);
                    iv_imagepyq.setEnabled(true);
                    iv_imagezb.setEnabled(true);
                    // An empty page 1 empties the current list, if any, and shows the empty panel.
                    // An empty later page only turns load-more off.
                    if (page == 1) {
                        if (adapter != null) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        tv_msg.setText("没有数据");
                        progressBar.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);

                    } else {
                        listView.disablePullLoad();
                    }
                    break;
                case 4:
                    // Each option list below gets an all-entry with id -1 at index 0 and is
                    // wrapped in a new cached adapter that is shown right away.
                    listaddressId = (List<Configure>) msg.obj;
                    listaddressId.add(0, new Configure(-1, "全部"));
                    addressAdapter = new AddressAdapter(getActivity(), listaddressId);
                    hongrenWindowPop.showCities(addressAdapter);
                    break;
                case 48:
                    listpyqhy = (List<Price>) msg.obj;
                    listpyqhy.add(0, new Price(-1, "全部"));
                    hangyePYQAdapter = new AdvertListAdapter(getActivity(), listpyqhy);
                    hongrenWindowPop.showHangye(hangyePYQAdapter);
                    break;
                case 49:
                    listqqhy = (List<Price>) msg.obj;
                    listqqhy.add(0, new Price(-1, "全部"));
                    hangyeQQAdapter = new AdvertListAdapter(getActivity(), listqqhy);
                    hongrenWindowPop.showHangye(hangyeQQAdapter);
                    break;
                case 50:
                    listwbhy = (List<Price>) msg.obj;
                    listwbhy.add(0, new Price(-1, "全部"));
                    hangyeWBAdapter = new AdvertListAdapter(getActivity(), listwbhy);
                    hongrenWindowPop.showHangye(hangyeWBAdapter);
                    break;
                case 5:
                    // Price and fans replies are routed by productCategoryId at arrival time, and
                    // so are stored in the cache for the category then active.
                    if(productCategoryId.equals(MICROBLOGNUMBER + "")){
                        listPrice = (List<Price>) msg.obj;
                        listPrice.add(0, new Price(-1, "全部"));
                        jiageWBAdapter = new AdvertListAdapter(getActivity(), listPrice);
                        hongrenWindowPop.showPrice(jiageWBAdapter);
                    }else {
                        listPrice = (List<Price>) msg.obj;
                        listPrice.add(0, new Price(-1, "全部"));
                        jiagePYQdapter = new AdvertListAdapter(getActivity(), listPrice);
                        hongrenWindowPop.showPrice(jiagePYQdapter);
                    }
                    break;
                case 6:
                    if(productCategoryId.equals(MICROBLOGNUMBER + "")){
                        listWeibo = (List<Price>) msg.obj;
                        listWeibo.add(0, new Price(-1, "全部"));
                        weoboFenceAdapter = new AdvertListAdapter(getActivity(), listWeibo);
                        hongrenWindowPop.showFence(weoboFenceAdapter);
                    }else {
                        listfansCount = (List<Price>) msg.obj;
                        listfansCount.add(0, new Price(-1, "全部"));
                        qWexinFenceAdapter = new AdvertListAdapter(getActivity(), listfansCount);
                        hongrenWindowPop.showFence(qWexinFenceAdapter);
                    }
                    break;
                case 9:
                    ToastUtil.show(getActivity(), "已成功加入收藏夹");
                    // msg.obj is the resource id as a string. The first listAll row with that id
                    // gets its favorite flag changed and the list is redrawn.
                    String resourceId = (String) msg.obj;
                    for (ResourceInformation resourceInformation : listAll) {
                        if (resourceInformation.getResourceId() == Integer.parseInt(resourceId)) {
                            resourceInformation.setIsCollection(1);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 10:
                    ToastUtil.show(getActivity(),
                            "已从收藏夹删除");
                    String resourceId1 = (String) msg.obj;
                    for (ResourceInformation resourceInformation : listAll) {
                        if (resourceInformation.getResourceId() ==
                                Integer.parseInt(resourceId1)) {
                            resourceInformation.setIsCollection(0);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // 查看收藏夹
                case 11:
                    Object object = msg.obj;
                    ArrayList<ResourceInformation> result = (ArrayList<ResourceInformation>) object;
                    // Opens the favorites screen for a result only when the list has rows;
                    // onActivityResult then copies the flags back.
                    if (result != null && result.size() > 0) {
                        Intent in = new Intent(getActivity(),
                                ShouCangActivity.class);
                        in.putExtra("shoucang", result);
                        startActivityForResult(in, REQUESTCODE_TO_SHOUCANG);
                    } else {
                        ToastUtil.show(getActivity(), "收藏记录为空");
                    }
                    break;
                case 668: {
                    // A value of 0 shows the ll_wans banner, and any other value hides it. The
                    // timer is then cancelled.
                    int ins = (int) msg.obj;
                    if (ins == 0) {
                        ll_wans.setVisibility(View.VISIBLE);
                    } else {
                        ll_wans.setVisibility(View.GONE);
                    }
                    timer.cancel();
                }
            }
            return false;
        }
    });

    /**
     * taskTimer runs once on the Timer's own thread, starts UserInfoPerfectTask with
     * MainActivity.instance and this handler, then cancels the timer. Its reply is message 668.
     */
    Timer timer;
    TimerTask taskTimer = new TimerTask() {
        @Override
        public void run() {
            try {
                new UserInfoPerfectTask(MainActivity.instance, handler).execute("http://api.example/accountSystemAction/findUserInfoPerfectNumber.do");
            } catch (Exception e) {
                e.printStackTrace();
            }
            timer.cancel();
        }
    };


    /**
     * Handles five actions from other screens: add to the order pool, remove ordered items,
     * favorite, send straight to the cart, and replace from the cart.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent arg1) {
            String action = arg1.getAction();
            // 更新购物车广播

            if (action.equalsIgnoreCase(Constant.BROADCAST_HONGREN_SHOPPING)) {
                // A missing "position" extra defaults to 0. Own rows are refused. A row already
                // marked in isSelected is reported as a duplicate; otherwise it is added through
                // onResourceChecked and marked.
                int position = arg1.getIntExtra("position", 0);

                if (adapter.data.get(position).getAccountId() == Integer
                        .parseInt(accountId)) {
                    ToastUtil.show(getActivity(), "抱歉，不能选中您自己");
                } else {
                    if (!adapter.isSelected.get(position)) {
                        onResourceChecked(position, adapter.isSelected, true);
                        adapter.isSelected.remove(position);
                        adapter.isSelected.put(position, true);
                        adapter.notifyDataSetChanged();
                        ToastUtil.show(getActivity(), "已加入派单库");
                    } else {
                        ToastUtil.show(getActivity(), "不能重复加入派单库");
                    }
                }
            }
            // 下单广播
            else if (action.equalsIgnoreCase(Constant.BROADCAST_HONGREN_XIADAN)) {

                // Removes each ordered resource from data by resource id, one match per ordered
                // item, then resyncs the adapter and recomputes both float totals with parsePrice.
                if (arg1 != null) {
                    @SuppressWarnings("unchecked")
                    ArrayList<ResourceInformation> list = (ArrayList<ResourceInformation>) arg1.getSerializableExtra("xiadan");
                    if (list != null && list.size() > 0) {
                        for (ResourceInformation reInformation : list) {
                            for (ResourceInformation R : data) {
                                if (reInformation.getResourceId() == R.getResourceId()) {
                                    data.remove(R);
                                    break;
                                }
                            }
                        }
                    }
                    adapter.initDate(data);
                    adapter.notifyDataSetChanged();
                    float pricesum = 0;
                    float zfpricesum = 0;
                    for (ResourceInformation resourceInformation : data) {
                        pricesum += parsePrice(resourceInformation
                                .getDirectprice());
                        zfpricesum += parsePrice(resourceInformation
                                .getForwardprice());
                    }
                    sum_tv.setText("￥" + pricesum + "元");
                    zhuanfaSum_tv.setText("￥" + zfpricesum + "元");
                    shoppingcart_tv.setText("派单库：" + data.size());
                }
            }
            // 收藏广播
            else if (action.equalsIgnoreCase(Constant.BROADCAST_HONGREN_SHOUCANG)) {
                // Favorites only when no "hongren" extra is present, using the "position" extra,
                // which defaults to 0.
                ResourceInformation resourceInformation = (ResourceInformation) arg1.getSerializableExtra("hongren");
                if (resourceInformation == null) {
                    int position = arg1.getIntExtra("position", 0);
                    shoucang(arg0, position, true);
                }
            }
            // 派单广播
            else if (action.equalsIgnoreCase(Constant.BROADCAST_HONGREN_PAIDAN)) {
                // Adds the sent resource unless data already has its id or it belongs to the user.
                // If data is then non-empty, the grouped list opens the cart for a result, just
                // like the cart button.
                ResourceInformation resourceInformation = (ResourceInformation) arg1.getSerializableExtra("hongren");
                boolean isContained = false;
                for (ResourceInformation R : data) {
                    if (R.getResourceId() == resourceInformation.getResourceId()) {
                        isContained = true;
                        break;
                    }
                }
                if (!isContained) {
                    if (resourceInformation.getAccountId() == Integer
                            .parseInt(accountId)) {
                        ToastUtil.show(getActivity(), "抱歉，不能选中您自己");
                    } else {
                        data.add(resourceInformation);
                    }
                }
                if (data.size() == 0) {
                    ToastUtil.show(getActivity(), "没有选中任何记录");
                } else {
                    shoppingcart_tv.setText("派单库：" + data.size());
                    data = Tools.groupList(data);
                    Intent in = new Intent(getActivity(),
                            FragmentShoppingCard.class);
                    in.putExtra("checkedRes", data);
                    startActivityForResult(in, REQUESTCODE_TO_SHOPPINGCART);
                }
            } else if (action.equalsIgnoreCase(Constant.BROADCAST_HONGREN_GOUWUCHE)) {
                // Replaces data with the cart's list. If no adapter exists yet, one is built
                // around the last page list. Select-all is on only when data contains every
                // adapter row.
                if (arg1 != null) {
                    data.clear();
                    data.addAll((ArrayList<ResourceInformation>) arg1.getSerializableExtra("checkedRes"));
                    if (adapter != null) {
                        adapter.initDate(data);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter = new FragmenthongrenresourceAdapter(getActivity(), list, FragmentSelectResource.this, data, FragmentSelectResource.this);
                        listView.setAdapter(adapter);
                        adapter.initDate(data);
                        adapter.notifyDataSetChanged();
                    }
                    if (data.containsAll(adapter.data)) {
                        iv_all.setSelected(true);
                    } else {
                        iv_all.setSelected(false);
                    }
                    // Each price is rounded to 2 places, half up, before it is added, and an empty
                    // price counts as "0.0". Example: "3.005" adds 3.01.
                    float pricesum = 0;
                    float zfpricesum = 0;
                    for (ResourceInformation resourceInformation : data) {
                        String directprice = resourceInformation
                                .getDirectprice();
                        if (TextUtils.isEmpty(directprice)) {
                            directprice = "0.0";
                        }
                        BigDecimal bigDecimal = new BigDecimal(directprice);
                        pricesum += bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                        String forwardprice = resourceInformation
                                .getForwardprice();
                        if (TextUtils.isEmpty(forwardprice)) {
                            forwardprice = "0.0";
                        }
                        BigDecimal zfprice = new BigDecimal(forwardprice);
                        zfpricesum += zfprice.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    }
                    sum_tv.setText("￥" + pricesum + "元");
                    zhuanfaSum_tv.setText("￥" + zfpricesum + "元");
                    shoppingcart_tv.setText("派单库：" + data.size());
                }
            }
        }
    };

    @Override
    public void onSure() {
        getData();
    }

    @Override
    public void onSureLive() {

    }

    @Override
    public void clear() {

    }

    @Override
    public void clearLive() {
    }

    /**
     * The popup is opened with the current category id.
     */
    @Override
    public String showMenuItem() {
        return productCategoryId;
    }

    @Override
    public String showMenuItemLive() {
        return null;
    }

    SelectReceiver myReceiver;

    /**
     * Live cart updates: ZHIBOGOUWUCHE removes one live resource, and ZHIBOALLGOUWUCHE clears the
     * flags of every shown row. selectedTver is emptied and the view refreshed only while the live
     * tab is active.
     */
    class SelectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.logd("select_liveResouce:" + intent.getAction());
            if (TextUtils.equals(Constant.BROADCAST_HONGREN_ZHIBOGOUWUCHE, intent.getAction())) {
                LiveResource liveResource = (LiveResource) intent.getSerializableExtra("checkedRes");
                TvSelectedRemove(liveResource.getId());
                if (TextUtils.equals(type, TASK_TYPE_TVER_LIST)) {
                    onChange();
                    tverAdapter.notifyDataSetChanged();
                }
            } else if (TextUtils.equals(Constant.BROADCAST_HONGREN_ZHIBOALLGOUWUCHE, intent.getAction())) {
                TvSelected(false);
                if (TextUtils.equals(type, TASK_TYPE_TVER_LIST)) {
                    selectedTver.clear();
                    iv_all2.setSelected(false);
                    onChange();
                    tverAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Routes a regular popup row to its option loader; each loader either shows a cached adapter
     * or starts a fetch.
     */
    @Override
    public void onPopupItemClick(int position, int id) {
        switch (id) {
            case R.id.ll_hangye:
                getHangyes();
                break;
            case R.id.ll_diyu:
                getfriendsAddress();
                break;
            case R.id.ll_jiage:
                getRangeOfPrice();
                break;
            case R.id.ll_fensi:
                getRangeOfFans();
                break;
            case R.id.ll_xingbie:
                getXingbies();
                break;
            case R.id.rl_xqah:
                getXqah();
                break;
        }
    }

    /**
     * Each live popup row passes its configure type code to getLive, and mhandler uses the same
     * code to pick the adapter it fills.
     */
    @Override
    public void onPopupItemLiveClick(int position, int id) {
        switch (id) {
            case R.id.ll_xingbie_live:
                getZBXingbies();
                break;
            case R.id.ll_hangye_live:
                getLive(31);
                break;
            case R.id.ll_jiage_live:
                getLive(33);
                break;
            case R.id.ll_fensi_live:
                getLive(34);
                break;
            case R.id.ll_pt_live:
                getLive(30);
                break;
        }
    }

    /**
     * Turns the popup's choices into filter fields, then reloads page 1. For addresses, count is
     * the number of selected non-all entries; when it is 0, addressId ends up "-1", and otherwise
     * it is the brace string. Example: top-level 10 with only child 11 selected gives "{10=(11)}".
     */
    @Override
    public void hongrenWindowPopDismiss() {
        new UserDataSourceAnalysisTask(getActivity(), 11202).execute();
        if (listaddressId != null) {
            StringBuilder addressIdBuilder = new StringBuilder("{");
            int count = 0;
            for (Configure configure : listaddressId) {
                if (configure.isSelected()) {
                    if (!configure.getConfigureName().equals(getString(R.string.all))) {
                        count++;
                    }
                }
            }
            if (count == 0) {//全部
                genetateAddressIds(addressIdBuilder, true);
            } else {
                genetateAddressIds(addressIdBuilder, false);
            }
            addressIdBuilder.append("}");
            addressId = addressIdBuilder.toString();
            if (count == 0) {//全部为-1
                addressId = "-1";
            }
        }
        // Price index goes to option id through the category's cache; missing data or index -1
        // leaves "-1".
        if (productCategoryId.equals(MICROBLOGNUMBER + "")) {
            if (listPrice != null && jiageWBAdapter != null && jiageWBAdapter.selected != -1) {
                priceId = jiageWBAdapter.data.get(jiageWBAdapter.selected).getId()
                        .toString();
            } else {
                priceId = "-1";
            }
        } else {
            if (listPrice != null && jiagePYQdapter != null && jiagePYQdapter.selected != -1) {
                priceId = jiagePYQdapter.data.get(jiagePYQdapter.selected).getId().toString();
            } else {
                priceId = "-1";
            }
        }
        // Fans ids are read from the stored option lists rather than the adapters' data, using the
        // adapter's selected index.
        if (productCategoryId.equals(MICROBLOGNUMBER + "")) {
            if (listWeibo != null && weoboFenceAdapter.selected != -1) {
                fansCountId = listWeibo.get(weoboFenceAdapter.selected).getId()
                        .toString();
            } else {
                fansCountId = "-1";
            }
        } else {
            if (listfansCount != null && qWexinFenceAdapter.selected != -1) {
                fansCountId = listfansCount.get(qWexinFenceAdapter.selected).getId().toString();
            } else {
                fansCountId = "-1";
            }
        }

        // The industry id is taken from the current category's list. Any other category keeps its
        // previous hyId.
        if (productCategoryId.equals(WECHATNUMBER + "")) {
            if (listpyqhy != null && hangyePYQAdapter.selected != -1) {
                hyId = listpyqhy.get(hangyePYQAdapter.selected).getId().toString();
            } else {
                hyId = "-1";
            }
        } else if (productCategoryId.equals(MICROBLOGNUMBER + "")) {
            if (listwbhy != null && hangyeWBAdapter.selected != -1) {
                hyId = listwbhy.get(hangyeWBAdapter.selected).getId().toString();
            } else {
                hyId = "-1";
            }
        } else if (productCategoryId.equals(QQBINDDING + "")) {
            if (listqqhy != null && hangyeQQAdapter.selected != -1) {
                hyId = listqqhy.get(hangyeQQAdapter.selected).getId().toString();
            } else {
                hyId = "-1";
            }
        }
        // Index 0 is the all-entry, so it counts as no gender filter.
        if (xingbieAdapter != null && xingbieAdapter.selected != -1 && xingbieAdapter.selected != 0) {
            xingbie = xingbieAdapter.data.get(xingbieAdapter.selected).getId().toString();
        } else {
            xingbie = "-1";
        }

        if (xqahAdapter != null && xqahAdapter.selected != -1) {
            xingqu = xqahAdapter.data.get(xqahAdapter.selected).getId().toString();
        } else {
            xingqu = "-1";
        }
        getData();
    }

    @Override
    public void hongrenWindowPopDismissLive() {
        new UserDataSourceAnalysisTask(getActivity(), 11202).execute();
        loaddata(1);
    }

    @Override
    public void onDismiss() {
        tv_shuaixuan.setTextColor(getActivity().getResources().getColor(R.color.chat_pubaccount_digst));
        iv_shuaixuan.setImageResource(R.drawable.shuaixan);
    }

    @Override
    public void onDismissLive() {
        tv_shuaixuan_live.setTextColor(getActivity().getResources().getColor(R.color.chat_pubaccount_digst));
        iv_shuaixuan_live.setImageResource(R.drawable.shuaixan);
    }

    @Override
    public void onShow() {
        tv_shuaixuan.setTextColor(getActivity().getResources().getColor(R.color.mred));
        iv_shuaixuan.setImageResource(R.drawable.shuaixuan_ed);
    }

    @Override
    public void onShowLive() {
        tv_shuaixuan_live.setTextColor(getActivity().getResources().getColor(R.color.mred));
        iv_shuaixuan_live.setImageResource(R.drawable.shuaixuan_ed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logd("testF onCreateView FragmentTg:"+hashCode()+"    ");
        getActivity().unregisterReceiver(mBroadcastReceiver);
        if (myReceiver != null) {
            getActivity().unregisterReceiver(myReceiver);
        }
    }

    /**
     * Empty or null prices count as 0; any other text goes through Float.parseFloat and must be
     * numeric.
     */
    private float parsePrice(String price) {
        return TextUtils.isEmpty(price) ? 0f : Float.parseFloat(price);
    }
}
