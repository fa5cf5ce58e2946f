/*
 * A fragment that shows a column indicator over a pull-to-refresh list, holding either reward
 * tasks (when the selected column id is "-1") or news items for the selected column. onCreateView
 * loads the columns from the saved copy or from the server, fills the shared NewsRequest with
 * device details in setRequest, and then loads page 1 if an IP is already saved. getNewsList
 * routes each load by selectId: tasks go through getTaskList, and news goes through the presenter
 * into the per-column map, the cache and setData. The page field is shared by every path.
 * Load-more increments it before a request and failures step it back. Three broadcast receivers
 * trigger reloads from outside.
 */
package net.brasarex.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.activity.hometask.HomeShareBuyActivity;
import net.brasarex.activity.hometask.TaskHotActivity;
import net.brasarex.activity.hometask.TaskSdyActivity;
import net.brasarex.activity.task.MyTaskDetailLiveActivity;
import net.brasarex.activity.task.MyTaskDetailNewsMediasActivity;
import net.brasarex.activity.task.NewTaskDetailLiebianActivity;
import net.brasarex.activity.task.NewTaskDetailRenciActivity;
import net.brasarex.activity.task.NewTaskDetailWxgzhActivity;
import net.brasarex.activity.task.NewTaskDetailZhidingActivity;
import net.brasarex.bean.NewsRequest;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResHomeTaskInfo;
import net.brasarex.bean.ToutiaoBean;
import net.brasarex.bean.ToutiaoSpecies;
import net.brasarex.fragment.adapter.HomeNewsAdapter;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.TDUtils;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.DuoduoResultCallback;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.ui.NewsViewPagerIndicator;
import net.brasarex.ui.TitleSelectListener;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.ToutiaoUtils;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

public class News0720ToutiaoFragment extends MyFragment {
    /**
     * Action handled by receiver, which copies the saved IP into the request and reloads the
     * current column.
     */
    public static final String TOUTIAO_ACTION="net.brasarex.getip";
    /**
     * Action handled by refreshreceiver.
     */
    public static final String ACTION_GET_ADDRESS_REFRESH="netbingjun.getdata.byaddress";
    /**
     * Action handled by stateChangeReceiver, which behaves the same as refreshreceiver.
     */
    public static final String TASK_STATE_CHANGED = "net.brasarex.state.change";

    private Context context;
    private View convertView;
    private HomeNewsAdapter adapter;
    NewsViewPagerIndicator indicator;
    RecyclerView rlv;
    SwipeRefreshLayout swipeRl;

    /**
     * 1-based index of the last requested page. Load-more increments it before the request, and
     * failed later pages decrement it, so the next load-more asks for the same page again.
     */
    public int page=1;
    private String selectId="-1";     //当前栏目id，-1为任务列表
    /**
     * One request object reused for every news load. setRequest fills the device fields once, the
     * receivers and onCreateView set the IP, and getNewsList overwrites catid and page_index on
     * each call.
     */
    private NewsRequest bean=new NewsRequest();
    private HomePresenter presenter;
    /**
     * Reused task request. getTaskList overwrites location, page and sort on every call.
     */
    ResHomeTaskInfo resHTask = new ResHomeTaskInfo();
    /**
     * Maps a column id to the last list fetched for it. Each success replaces that column's entry,
     * and the whole map is handed to OperateInfoSaver; getCache reads a column back by catid.
     */
    private Map<String,List<ToutiaoBean>> map=new HashMap<>();

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        context = this.getActivity();
        // These receivers are unregistered in onDestroy on the same context.
        // The inflated view is kept across onCreateView calls, so inflation and view binding
        // happen only the first time.
        if (convertView == null) {
            // Inflated without a parent, so the root's layout params from the XML are not applied
            // against the container.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_news_toutiao_0720,null);
            ButterKnife.bind(this,convertView);
            context.registerReceiver(receiver,new IntentFilter(TOUTIAO_ACTION));
            context.registerReceiver(refreshreceiver,new IntentFilter(ACTION_GET_ADDRESS_REFRESH));
            context.registerReceiver(stateChangeReceiver,new IntentFilter(TASK_STATE_CHANGED));
        }
        // A new presenter is created on every onCreateView call, even when the view is reused.
        presenter=new HomePresenter();

        // A non-empty saved column list is used directly. Otherwise the columns are requested, and
        // on success they are saved as JSON and the indicator is redrawn. On failure nothing
        // changes, so the indicator keeps whatever specieslist held.
        if (!G.isListNullOrEmpty(OperateInfoSaver.getNewsColumnInfo())) {
            specieslist = OperateInfoSaver.getNewsColumnInfo();
        } else {
            //获取所有资讯栏目
            RedRequestBody learnType = new RedRequestBody("GetNewsColumn");
            RequestBody body = RequestBody.create(NetAide.JSON, learnType.toString());
            NetAide.getRequestServes().post(learnType.getV_name(),learnType.getInterfacename(), body).
                    enqueue(new RespWrapperCallback<List<ToutiaoSpecies>>(new ResultCallback<List<ToutiaoSpecies>>() {
                @Override
                public void onSuccess(List<ToutiaoSpecies> toutiaoSpecieses, RespPageInfo pageInfo) {
                    if (toutiaoSpecieses != null) {
                        specieslist = toutiaoSpecieses;
                        OperateInfoSaver.saveNewsColumnInfo(new Gson().toJson(toutiaoSpecieses));
                        setColumn();
                    }
                }

                @Override
                public void onFail(String errCode, String msg) {

                }
            }));
        }

        // Draws the indicator right away. On the server path specieslist may still be empty here,
        // and onSuccess calls setColumn again when the columns arrive.
        setColumn();
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh restarts the current column from page 1.
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                page=1;
                getNewsList(1);
            }
        });
        initRecycleView();
        bean.setCatid("1");
        // Must run before the first getNewsList so the device fields are in the request. It also
        // creates a WebView, so it has to run on the main thread.
        setRequest();
        // With a saved IP the first page loads at once. Otherwise only getNetIp runs on a
        // background thread and no list request is made here, so the first load comes from
        // receiver, pull-to-refresh or a column selection.
        if(!G.isEmpty(UserInfoSaver.getIp())){
            bean.setIp(UserInfoSaver.getIp());
            page=1;
            getNewsList(1);
        }else {
            TDUtils.execute(new Runnable() {
                @Override
                public void run() {
                    ToutiaoUtils.getNetIp();
                }
            });
        }
        return convertView;
    }

    /******************资讯栏目***********************/
    private List<ToutiaoSpecies> specieslist = new ArrayList<>();
    /**
     * Hands the indicator the current column list together with listener.
     */
    private void setColumn(){
        indicator.setContent(specieslist,listener);
    }

    /**
     * Selecting a position switches selectId to that column's id and reloads page 1. If
     * specieslist is empty, selectId stays as it is and the current column reloads.
     */
    private TitleSelectListener listener = new TitleSelectListener() {
        @Override
        public void getSelect(int position) {
            if (!G.isListNullOrEmpty(specieslist)) {
                selectId = specieslist.get(position).getColumnId();
            }
            page=1;
            getNewsList(1);
        }
    };

    /**
     * device_type is 2 for a tablet and 1 otherwise, and os_type is always 1.
     */
    private void setRequest(){
        if(ToutiaoUtils.isTabletDevice(context)){
            bean.setDevice_type(2);
        }else{
            bean.setDevice_type(1);
        }
        bean.setOs_type(1);
        // imei starts as G.getDeviceId. It is replaced by the telephony device id only on API 23
        // and up when READ_PHONE_STATE is granted, so on older APIs it keeps the G value.
        bean.setImei(G.getDeviceId(context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null)
                    bean.setImei(telephonyManager.getDeviceId());
            }
        }
        bean.setMac(ToutiaoUtils.getLocalMacAddressFromIp());
        bean.setVendor(android.os.Build.BRAND);
        bean.setModel(android.os.Build.MODEL);
        bean.setAndroid_id(G.getDeviceId(context));
        bean.setOperator_type(ToutiaoUtils.getOperators(context));
        bean.setConnection_type(ToutiaoUtils.getAPNType(context));
        WindowManager wm = (WindowManager) context.getSystemService( context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Height and width come from Display.getHeight and getWidth.
        bean.setScreen_height(wm.getDefaultDisplay().getHeight());
        bean.setScreen_width(wm.getDefaultDisplay().getWidth());
        // The SDK level as text, for example "23" on API 23.
        bean.setOs_version(""+ Build.VERSION.SDK_INT);
        String userAgent = new WebView(context).getSettings().getUserAgentString();
        bean.setUseragent(userAgent);
    }

    /**
     * catid is set from selectId on every call, so the map key, the cache lookup and the request
     * all follow the current column. The news path checks the network first: offline it falls back
     * to getCache, which reads the page field rather than this parameter. The loading dialog
     * appears only for page 1.
     */
    private void getNewsList(int page){
        bean.setCatid(""+selectId);
        if("-1".equals(selectId)){
            getTaskList(page);
        }else{
            bean.setPage_index(page);
            if(!NetAide.isNetworkAvailable()){
                getCache();
                return;
            }
            if(page==1){
                loading("",0);
            }
            presenter.getTouTiaoList(bean, new DuoduoResultCallback<List<ToutiaoBean>>() {
                @Override
                public void onSuccess(List<ToutiaoBean> toutiaoBeen) {
                    // The list is stored under the current catid and the whole map is persisted
                    // before being shown through dealWithNews.
                    missLoad();
                    map.put(bean.getCatid(),toutiaoBeen);
                    addCache();
                    setData(ToutiaoUtils.dealWithNews(toutiaoBeen));
                }
                @Override
                public void onFail(String errMsg) {
                    // Failure falls back like offline does: page 1 shows the cached list, and a
                    // later page steps page back and marks load-more failed. A message containing
                    // "ip" also refetches the IP in the background before the toast.
                    getCache();
                    missLoad();
                    if(!G.isEmpty(errMsg)&&errMsg.indexOf("ip")!=-1){
                        TDUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                ToutiaoUtils.getNetIp();
                            }
                        });
                    }
                    G.toast( errMsg);
                }
            });
        }
    }

    /**
     * Builds the task request from the saved latitude, longitude and district id, with 10 items
     * per page and sort direction 2, mode 0. Unlike the news path, the loading dialog is shown
     * only for pages after 1.
     */
    private void getTaskList(int page) {
        ReqSortDto sortDto = new ReqSortDto();
        sortDto.setDirection(2);
        sortDto.setMode(0);
        resHTask.setLat(UserInfoSaver.getLat());
        resHTask.setLng(UserInfoSaver.getLon());
        resHTask.setLocation(UserInfoSaver.getDisId());
        ReqPageDto pageDto = new ReqPageDto();
        pageDto.setPageIndex(page);
        pageDto.setPageSize(10);
        resHTask.setPage(pageDto);
        resHTask.setSort(sortDto);

        if (page != 1) loading("", 0);
        presenter.getRewardTaskInfo(resHTask, new ResultCallback<List<ToutiaoBean>>() {
            @Override
            public void onSuccess(List<ToutiaoBean> result, RespPageInfo pageInfo) {
                missLoad();
                // Tags each task with item type 1, while setData tags news items with 0.
                if (!G.isListNullOrEmpty(result)) {
                    for (ToutiaoBean item : result) {
                        item.setItemType(1);
                    }
                }

                // Page 1 reattaches the adapter and replaces its data. Load-more ends when the
                // server's page count equals this page, for example page count 1 on page 1. An
                // empty first page shows emptytask_layout.
                if (page == 1) {
                    rlv.setAdapter(adapter);
                    adapter.setNewData(result);
                    adapter.loadMoreComplete();
                    swipeRl.setRefreshing(false);
                    if (pageInfo != null && pageInfo.getPageCount() == page) {
                        adapter.loadMoreEnd();
                        adapter.setEnableLoadMore(false);
                    } else if (G.isListNullOrEmpty(result)) {
                        if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                            adapter.getData().removeAll(adapter.getData());
                            adapter.notifyDataSetChanged();
                        }
                        adapter.setEmptyView(R.layout.emptytask_layout, (ViewGroup) rlv.getParent());
                    }

                } else {
                    // A later page is appended. Reaching the page count, or getting an empty page,
                    // ends load-more.
                    if (!G.isListNullOrEmpty(result)) {
                        adapter.addData(result);
                        if (pageInfo != null && pageInfo.getPageCount() == page) {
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

            @Override
            public void onFail(String errCode, String msg) {
                missLoad();
                swipeRl.setRefreshing(false);
                // For a later page the shared page is rolled back, for example a failed page 3
                // sets it to 2, so the next load-more, which pre-increments, asks for page 3
                // again.
                if (page != 1) {
                    News0720ToutiaoFragment.this.page = page - 1;
                    adapter.loadMoreFail();
                }
                G.toast(msg);
            }
        });
    }

    /**
     * Only whole-column lists are cached. Page 1 shows the stored list for the current catid. Any
     * later page cannot be served, so page is decremented, for example from 2 back to 1, and
     * load-more is marked failed.
     */
    private void getCache(){
        if(page==1){
            List<ToutiaoBean> list=OperateInfoSaver.getToutiaolist(bean.getCatid());
            setData(ToutiaoUtils.dealWithNews(list));
        }else{
            page--;
            adapter.loadMoreFail();
        }
    }

    private void addCache(){
        // Persists the entire column map, not just the column that was last fetched.
        OperateInfoSaver.toutiaolistTostr(map);
    }

    /**
     * A news page with fewer than 8 items is treated as the last one. For example, 5 items ends
     * load-more, while 8 or more keeps it enabled. A null or empty first page clears all rows and
     * shows empty_layout; an empty later page ends load-more.
     */
    private void setData(List<ToutiaoBean> list) {
        if (!G.isListNullOrEmpty(list)) {
            if (!G.isListNullOrEmpty(list)) {
                // Tags each news item with item type 0, matching the type-1 tagging of tasks in
                // getTaskList.
                for (ToutiaoBean item : list) {
                    item.setItemType(0);
                }
            }
            if (page == 1) {
                adapter.setNewData(list);
                adapter.loadMoreComplete();
                swipeRl.setRefreshing(false);
                if (!G.isListNullOrEmpty(list) && list.size() < 8){
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                } else if (G.isListNullOrEmpty(list)) {
                    if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                        adapter.getData().removeAll(adapter.getData());
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
                }
            } else {
                if (!G.isListNullOrEmpty(list)) {
                    adapter.addData(list);
                    if (!G.isListNullOrEmpty(list) && list.size() < 8){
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
        } else if (page != 1) {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
        }

    }

    /**
     * The adapter starts empty. Load-more is requested when the list nears its end, and it
     * pre-increments page, so page always holds the page being requested.
     */
    public void initRecycleView() {
        adapter = new HomeNewsAdapter(new ArrayList<ToutiaoBean >());
        adapter.openLoadAnimation(1);      //设置用户默认显示动画
        adapter.setAutoLoadMoreSize(2);        //设置自动加载更多的触发数量
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewsList(++page);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the ll_item child act. The target screen is chosen by orderType,
                // and for orderType 1 also by resType: resTypes 1 to 3 share one screen. Other
                // values do nothing.
                ToutiaoBean item = (ToutiaoBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        switch (item.getOrderType()){
                            case 1:
                                switch (item.getResType()) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    Intent zhidingIntent = new Intent(context, NewTaskDetailZhidingActivity.class);
                                    zhidingIntent.putExtra("accountTaskId", item.getAccountTaskId());
                                    startActivity(zhidingIntent);
                                    break;
                                    case 4:
                                        Intent newsIntent = new Intent(context, NewTaskDetailWxgzhActivity.class);
                                        newsIntent.putExtra("accountTaskId", item.getAccountTaskId());
                                        startActivity(newsIntent);
                                        break;

                                    case 6:
                                        Intent linkIntent = new Intent(context, MyTaskDetailNewsMediasActivity.class);
                                        linkIntent.putExtra("accountTaskId", item.getAccountTaskId());
                                        startActivity(linkIntent);
                                        break;

                                    case 5:   //直播视频
                                        Intent liveIntent = new Intent(context,MyTaskDetailLiveActivity.class);
                                        liveIntent.putExtra("accountTaskId", item.getAccountTaskId());
                                        startActivity(liveIntent);
                                        break;
                                }
                                break;

                            case 6:
                                Intent forwardIntent = new Intent(context, HomeShareBuyActivity.class);
                                forwardIntent.putExtra("shareId", item.getOrderId());
                                forwardIntent.putExtra("defineId", item.getDefineId());
                                startActivity(forwardIntent);
                                break;

                            case 4:
                                Intent intent = new Intent(context, TaskSdyActivity.class);
                                intent.putExtra("acticleId", item.getOrderId());
                                intent.putExtra("defineId", item.getDefineId());
                                intent.putExtra("canClaim",true);
                                intent.putExtra("hasClaim", item.getHasClaim());
                                intent.putExtra("accountTaskId",item.getAccountTaskId());
                                startActivity(intent);
                                break;
                            case 3:
                                Intent hotIntent = new Intent(context, TaskHotActivity.class);
                                hotIntent.putExtra("type", 1);
                                // The whole item is passed as an extra, so ToutiaoBean has to be
                                // Serializable or Parcelable for this putExtra to compile.
                                hotIntent.putExtra("rewen", item);
                                startActivity(hotIntent);
                                break;

                            case 2:
                                Intent renciIntent = new Intent(context, NewTaskDetailRenciActivity.class);
                                renciIntent.putExtra("accountTaskId", item.getAccountTaskId());
                                renciIntent.putExtra("orderId", item.getOrderId());
                                renciIntent.putExtra("defineId", item.getDefineId());
                                renciIntent.putExtra("hasClaim", item.getHasClaim());
                                // redShouyi and redManProfit both carry getRedManProfit.
                                renciIntent.putExtra("redShouyi", item.getRedManProfit());
                                renciIntent.putExtra("redManProfit", item.getRedManProfit());
                                startActivity(renciIntent);
                                break;

                            case 9:
                                Intent liebianIntent = new Intent(context, NewTaskDetailLiebianActivity.class);
                                liebianIntent.putExtra("orderId", item.getOrderId());
                                liebianIntent.putExtra("defineId", item.getDefineId());
                                liebianIntent.putExtra("accountTaskId",item.getAccountTaskId());
                                startActivity(liebianIntent);
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(adapter);
    }

    /**
     * Unlike the other two receivers, this reloads whatever column is selected, news or tasks,
     * after copying the saved IP into the request.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            bean.setIp(UserInfoSaver.getIp());
            page=1;
            getNewsList(1);
        }
    };

    /**
     * The spinner starts and the list reloads only while the task list is selected.
     */
    private BroadcastReceiver refreshreceiver=new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if("-1".equals(selectId)){
                swipeRl.setRefreshing(true);
                page=1;
                getNewsList(1);
            }
        }
    };

    /**
     * Reloads page 1 with the spinner shown only while the task list ("-1") is selected, the same
     * as refreshreceiver.
     */
    private BroadcastReceiver stateChangeReceiver=new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if("-1".equals(selectId)){
                swipeRl.setRefreshing(true);
                page=1;
                getNewsList(1);
            }
        }
    };


    @Override
    public void onDestroy(){
        context.unregisterReceiver(receiver);
        context.unregisterReceiver(refreshreceiver);
        context.unregisterReceiver(stateChangeReceiver);
        super.onDestroy();
    }
}
