/*
 * Shows a paged news feed with category tabs and interleaved ad items in a RecyclerView, and keeps
 * a cache of results for each category. onCreateView takes the column list from saved info or
 * requests it, builds the tab row, creates the adapter and fills the shared NewsRequest with
 * device details. It then loads page 1 if an IP is saved; otherwise it starts an IP lookup, and a
 * TOUTIAO_ACTION broadcast later reloads page 1. Tab clicks, pull-to-refresh, load-more and the
 * receiver all call getNewsList, which shares the page field and the request bean with getCache
 * and setData.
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
import android.support.annotation.Nullable;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.brasarex.R;
import net.brasarex.activity.NewsDetailActivity;
import net.brasarex.bean.NewsRequest;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ToutiaoBean;
import net.brasarex.bean.ToutiaoSpecies;
import net.brasarex.fragment.adapter.HomeNewsAdapter;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.TDUtils;
import net.brasarex.network.resp.bean.DuoduoResultCallback;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.ToutiaoUtils;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class NewsToutiaoFragment extends MyFragment
{
    /**
     * These three views are package-visible because NewsToutiaoFragment_ViewBinding assigns and
     * clears them directly; ButterKnife.bind in onCreateView must run before any of them is used.
     */
    LinearLayout rgTab;
    RecyclerView rlv;
    SwipeRefreshLayout swipeRl;
    private Context context;
    private View convertView;
    private HomeNewsAdapter adapter;
    /**
     * Current page, read by getCache and setData to choose between replacing and appending rows;
     * getNewsList's parameter shadows it, so every caller updates this field before calling.
     */
    public int page = 1;
    private HomePresenter presenter;
    /**
     * One request object reused for every call: setRequest fills the device fields once, while
     * catid, page_index and ip are overwritten per request.
     */
    private NewsRequest bean = new NewsRequest();
    /**
     * Category id to the last list fetched for it; put replaces the earlier list, so only the most
     * recent page of each category is kept and serialized by addCache.
     */
    private Map<String, List<ToutiaoBean>> map = new HashMap<>();
    /**
     * Broadcast action the receiver is registered for; any sender of it makes the fragment reload
     * page 1 with the saved IP.
     */
    public static final String TOUTIAO_ACTION = "net.brasarex.getip";
    /**
     * Columns shown as tabs; the entry whose isCheck is true supplies catid in getNewsList.
     */
    private List<ToutiaoSpecies> specieslist = new ArrayList<>();
    /**
     * Reloads from page 1 using the IP saved at the moment of the broadcast, regardless of the
     * page currently shown.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            bean.setIp(UserInfoSaver.getIp());
            page = 1;
            getNewsList(1);
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The activity context is used for inflation, system services and the receiver, and
        // onDestroy unregisters the receiver from this same context.
        context = getActivity();
        // Registered the first time the view is created; onDestroy unregisters it.
        // The view is inflated and bound once and reused on later onCreateView calls.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_news_toutiao, null);
            ButterKnife.bind(this, convertView);
            context.registerReceiver(receiver, new IntentFilter(TOUTIAO_ACTION));
        }
        // A new presenter is made on every onCreateView, even when the cached view is reused.
        presenter = new HomePresenter();
        // Saved columns are preferred; otherwise the "GetNewsColumn" request runs asynchronously.
        if (!G.isListNullOrEmpty(OperateInfoSaver.getNewsColumnInfo()))
        {
            specieslist = OperateInfoSaver.getNewsColumnInfo();
        } else
        {
            RedRequestBody info = new RedRequestBody("GetNewsColumn");
            RequestBody body = RequestBody.create(NetAide.JSON, info.toString());
            NetAide.getRequestServes().post(info.getV_name(), info.getInterfacename(), body).enqueue(new RespWrapperCallback<List<ToutiaoSpecies>>(new ResultCallback<List<ToutiaoSpecies>>()
            {
                @Override
                public void onSuccess(List<ToutiaoSpecies> data, RespPageInfo pageInfo)
                {
                    // On success the list is only stored and saved as JSON, so later creations
                    // read it from saved info; the tab row is not rebuilt here. A null result or a
                    // failure leaves specieslist unchanged.
                    if (data != null)
                    {
                        specieslist = data;
                        String mInfo = new Gson().toJson(data);
                        OperateInfoSaver.saveNewsColumnInfo(mInfo);
                    }
                }

                @Override
                public void onFail(String code, String errMsg)
                {
                }
            }));
        }
        // Selects column "1" and draws the tabs, which only happens when specieslist already has
        // entries at this point.
        setCate();

        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        // A pull resets to page 1 of whichever category is checked.
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                swipeRl.setRefreshing(true);
                page = 1;
                getNewsList(1);
            }
        });
        // The adapter has to exist before any getNewsList call, because setData and getCache use
        // it without a null check.
        initRecycleView();
        // Default category "1", the same id setCate checks; getNewsList overwrites it with the
        // checked column's id if one is checked.
        bean.setCatid("1");
        // Device fields are filled before the first request so the initial page already carries
        // them.
        setRequest();
        // When no IP is saved, no feed request is made on this path; page 1 is loaded later by the
        // receiver, a refresh or a tab click.
        if (!G.isEmpty(UserInfoSaver.getIp()))
        {
            bean.setIp(UserInfoSaver.getIp());
            page = 1;
            getNewsList(1);
        } else
        {
            TDUtils.execute(new Runnable()
            {
                @Override
                public void run()
                {
                    ToutiaoUtils.getNetIp();
                }
            });
        }
        return convertView;
    }

    /**
     * For each item from position to end inclusive, an ad whose error code is 0 triggers one GET
     * for each non-empty notice URL, and the responses are not read. Both indices must fall within
     * the adapter data or nothing happens; for example position 2 and end 4 visits items 2, 3 and
     * 4, while position 4 and end 2 visits none.
     */
    private synchronized void dealBgAds(final int position, final int end)
    {
        if (adapter != null && !G.isListNullOrEmpty(adapter.getData()) && position >= 0 && end >= 0 && end < adapter.getData().size() && position < adapter.getData().size())
        {
            int i = position;
            while (i <= end)
            {
                final ToutiaoBean bb = adapter.getData().get(i);
                if (bb.getAd() != null && bb.getAd().getError_code() == 0)
                {
                    final List<String> noticeList = bb.getAd().getWxad().getOther_notice_url();
                    if (!G.isListNullOrEmpty(noticeList))
                    {
                        TDUtils.execute(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                for (String str : noticeList)
                                {
                                    G.look("str=" + str);
                                    if (!G.isEmpty(str))
                                    {
                                        // A fresh client per URL; the finally block shuts down its
                                        // connection manager even when execute throws, and an
                                        // IOException only prints and moves on to the next URL.
                                        HttpClient requestClient = new DefaultHttpClient();
                                        G.look("str=" + str);
                                        HttpGet get = new HttpGet(str);
                                        HttpResponse hr = null;
                                        try
                                        {
                                            hr = requestClient.execute(get);
                                            G.look("hr=" + hr);
                                        } catch (IOException e)
                                        {
                                            e.printStackTrace();
                                        } finally
                                        {
                                            requestClient.getConnectionManager().shutdown();
                                        }
                                    }
                                }
                            }
                        });

                    }
                }
                i++;
            }
        }
    }

    /**
     * 参数构造
     */
    private void setRequest()
    {
        // Device type 2 marks a tablet and 1 anything else; os_type is always 1.
        if (ToutiaoUtils.isTabletDevice(context))
        {
            bean.setDevice_type(2);
        } else
        {
            bean.setDevice_type(1);
        }
        bean.setOs_type(1);
        // imei starts as the same value as android_id and is replaced by the telephony device id
        // only on API 23 or later with READ_PHONE_STATE granted; below API 23 it stays as set
        // here.
        bean.setImei(G.getDeviceId(context));
        //Android6.0需要动态获取权限
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
            {
                TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (TelephonyMgr != null)
                {
                    bean.setImei(TelephonyMgr.getDeviceId());
                }
            }
        }
        G.look("ToutiaoUtils.getLocalMacAddressFromIp()=" + ToutiaoUtils.getLocalMacAddressFromIp());
        bean.setMac(ToutiaoUtils.getLocalMacAddressFromIp());
        bean.setVendor(Build.BRAND);
        bean.setModel(Build.MODEL);
        bean.setAndroid_id(G.getDeviceId(context));
        bean.setOperator_type(ToutiaoUtils.getOperators(context));
        bean.setConnection_type(ToutiaoUtils.getAPNType(context));
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Height and width come from the default display's deprecated getters.
        bean.setScreen_height(wm.getDefaultDisplay().getHeight());
        bean.setScreen_width(wm.getDefaultDisplay().getWidth());
        bean.setOs_version(Build.VERSION.SDK_INT + "");
        // The user agent is read from a freshly built WebView, which needs the main thread, as
        // onCreateView provides.
        WebView webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        String ua = webSettings.getUserAgentString();
        bean.setUseragent(ua);


    }

    /**
     * 初始化类别数据
     */
    private void setCate()
    {

        // Checks the column with id "1" and unchecks every other, matching the default catid, then
        // redraws the tabs.
        if (!G.isListNullOrEmpty(specieslist))
        {
            for (ToutiaoSpecies bb : specieslist)
            {
                if (bb != null && "1".equals(bb.getColumnId()))
                {
                    bb.setCheck(true);
                } else
                {
                    bb.setCheck(false);
                }
            }
            setCateGoryView();
        }
    }

    /**
     * 创建item
     */
    private void setCateGoryView()
    {
        if (rgTab != null)
        {
            // All tabs are rebuilt from scratch on each call. The checked column gets the primary
            // colour, and each click listener captures its own column.
            rgTab.removeAllViews();
            for (final ToutiaoSpecies cb : specieslist)
            {
                View childView = LayoutInflater.from(context).inflate(R.layout.radio_layout, null);
                final TextView textView = (TextView) childView.findViewById(R.id.rb_item);
                textView.setText(cb.getColumnName());
                if (cb.isCheck())
                {
                    textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                } else
                {
                    textView.setTextColor(context.getResources().getColor(R.color.color4a));
                }
                childView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        refreshCateGory(cb);
                    }
                });
                rgTab.addView(childView);
            }
        }
    }

    /**
     * 切换类别
     *
     * @param cb
     */
    private void refreshCateGory(ToutiaoSpecies cb)
    {
        // Unchecks every column, then checks each one whose non-empty id equals the clicked one,
        // setting catid and loading page 1 for it. A duplicated id would send one request per
        // match; the tabs are redrawn afterwards.
        if (!G.isListNullOrEmpty(specieslist))
        {
            for (ToutiaoSpecies bb : specieslist)
            {
                bb.setCheck(false);
                if (!G.isEmpty(bb.getColumnId()) && bb.getColumnId().equals(cb.getColumnId()))
                {
                    bb.setCheck(true);
                    bean.setCatid(bb.getColumnId());
                    page = 1;
                    getNewsList(1);
                }
            }
            setCateGoryView();
        }

    }

    /**
     * 数据请求
     *
     * @param page 第几页
     */
    private void getNewsList(int page)
    {
        // The loop does not stop at the first match, so if several columns were checked, the last
        // one's id would win.
        if (!G.isListNullOrEmpty(specieslist))
        {
            for (ToutiaoSpecies bb : specieslist)
            {
                if (bb.isCheck())
                {
                    bean.setCatid(bb.getColumnId());
                }
            }
        }
        bean.setPage_index(page);
        // Offline requests skip the loading indicator and fall back to the cache or the page
        // rollback in getCache.
        if (!NetAide.isNetworkAvailable())
        {
            getCache();
            return;
        }
        if (page == 1)
        {
            // The loading indicator is only shown for first pages; later pages rely on the
            // load-more footer.
            loading("", 0L);
        }
        presenter.getTouTiaoList(bean, new DuoduoResultCallback<List<ToutiaoBean>>()
        {
            @Override
            public void onSuccess(List<ToutiaoBean> data)
            {
                missLoad();
                // The list is stored under the catid current when the response arrives, then the
                // whole map is saved before the processed list is shown.
                map.put(bean.getCatid(), data);
                addCache();
                setData(ToutiaoUtils.dealWithNews(data));
            }

            @Override
            public void onFail(String errMsg)
            {
                // Failure shows cached data for a first page or rolls back a later one. A message
                // containing "ip" also restarts the IP lookup, and the message is always toasted.
                getCache();
                missLoad();
                if (!G.isEmpty(errMsg) && errMsg.indexOf("ip") != -1)
                {
                    TDUtils.execute(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ToutiaoUtils.getNetIp();
                        }
                    });
                }
                G.toast(errMsg);
            }
        });
    }

    /**
     * 获取缓存数据
     */
    private void getCache()
    {
        // On a later page the counter is stepped back so the next load-more asks again: a failure
        // on page 3 sets page to 2, and the next ++page requests 3.
        if (page == 1)
        {
            setData(ToutiaoUtils.dealWithNews(OperateInfoSaver.getToutiaolist(bean.getCatid())));
        } else
        {
            page--;
            adapter.loadMoreFail();
        }

    }

    /**
     * 保存缓存数据
     */
    private void addCache()
    {
        // The whole map is written each time, so every category fetched during this fragment's
        // life is saved together.
        OperateInfoSaver.toutiaolistTostr(map);
    }

    /**
     * 设置数据显示到界面
     *
     * @param list
     */
    private void setData(List<ToutiaoBean> list)
    {
        // An empty or null list on the first page clears the adapter and shows the empty view; on
        // a later page it ends load-more.
        // Fewer than 8 items is treated as the last page, and load-more is turned off.
        if (!G.isListNullOrEmpty(list))
        {
            if (page == 1)
            {
                // A first page replaces the adapter data and stops the refresh spinner. For
                // example 5 items end load-more at once, while 10 items leave it enabled.
                adapter.setNewData(list);
                adapter.loadMoreComplete();
                swipeRl.setRefreshing(false);
                if (!G.isListNullOrEmpty(list) && list.size() < 8)
                {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                } else if (G.isListNullOrEmpty(list))
                {
                    if (adapter != null && !G.isListNullOrEmpty(adapter.getData()))
                    {
                        adapter.getData().removeAll(adapter.getData());
                        adapter.notifyDataSetChanged();
                    }
                    adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());

                }

            } else
            {
                if (!G.isListNullOrEmpty(list))
                {
                    // A later page is appended, and a short page of fewer than 8 items ends
                    // load-more in the same way.
                    adapter.addData(list);
                    if (!G.isListNullOrEmpty(list) && list.size() < 8)
                    {
                        adapter.loadMoreEnd();
                        adapter.setEnableLoadMore(false);
                    }
                } else
                {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                }
                adapter.loadMoreComplete();
                swipeRl.setRefreshing(false);
            }
        } else if (page > 1)
        {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else
        {
            if (adapter != null && !G.isListNullOrEmpty(adapter.getData()))
            {
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
        }
    }


    public void initRecycleView()
    {
        // A new adapter with an empty list is created on each call, replacing any previous one,
        // and the listeners below are attached to it.
        adapter = new HomeNewsAdapter(new ArrayList<ToutiaoBean>());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                // The pre-increment updates the field before the request, so getCache and setData
                // see the page being loaded.
                getNewsList(++page);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // This local bean shadows the request field and is the tapped item.
                ToutiaoBean bean = (ToutiaoBean) adapter.getData().get(position);
                // Only taps on ll_item react. A news item with a detail_url opens the detail
                // screen with its url, title, images and source; an item without one is handled as
                // an ad.
                if (view.getId() == R.id.ll_item)
                {
                    Intent intent = new Intent(context, NewsDetailActivity.class);
                    if (!G.isEmpty(bean.getDetail_url()))
                    {
                        intent.putExtra("url", bean.getDetail_url());
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("images", bean.getImages());
                        intent.putExtra("source", bean.getSource());
                        startActivity(intent);
                    } else
                    {
                        //广告：按交互类型打开链接
                        if (bean.getAd() != null && bean.getAd().getWxad() != null)
                        {
                            List<String> noticeList = bean.getAd().getWxad().getOther_notice_url();
                            int type = bean.getAd().getWxad().getInteraction_type();
                            // Interaction types 0 and 1 always open the link. Type 2 opens it only
                            // when the link is non-empty and also passes type 2; any other type
                            // does nothing.
                            switch (type)
                            {
                                case 0:
                                case 1:
                                    intent.putExtra("url", bean.getAd().getWxad().getStrLinkUrl());
                                    intent.putExtra("title", bean.getAd().getWxad().getAd_title());
                                    intent.putExtra("list", (ArrayList) noticeList);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    if (!G.isEmpty(bean.getAd().getWxad().getStrLinkUrl()))
                                    {
                                        intent.putExtra("url", bean.getAd().getWxad().getStrLinkUrl());
                                        intent.putExtra("title", bean.getAd().getWxad().getAd_title());
                                        intent.putExtra("type", 2);
                                        intent.putExtra("list", (ArrayList) noticeList);
                                        startActivity(intent);
                                    }
                                    break;
                            }
                        }
                    }
                }


            }
        });

        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setLayoutManager(new LinearLayoutManager(context));
        rlv.setAdapter(adapter);

    }

    @Override
    public void onDestroy()
    {
        // Matches the single registration made when the view was first created.
        context.unregisterReceiver(receiver);
        super.onDestroy();
    }
}
