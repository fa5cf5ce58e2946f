/*
 * Builds the home tab: on view creation it sizes the banner, registers two broadcast receivers and
 * calls getData(), which starts four separate requests for banner topics, wallet figures, the
 * first tasks and a goods list. Each request's callbacks clear the swipe-refresh spinner, call
 * missLoad() and fill their own section, so the sections can arrive in any order. The same
 * getData() path runs again on pull-to-refresh, when the fragment is unhidden and on a
 * REFRESH_DATA broadcast, while ACTION_REFRESH_NUMS only redraws the unread-message badge.
 * onCreate() must store the host activity in context before onCreateView() uses it, and
 * onDestroyView() undoes the receiver registrations made in onCreateView().
 */
package net.brasarex.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.h5.WeiboUrlShowActivity;
import net.brasarex.activity.hometask.HomeShareBuyActivity;
import net.brasarex.activity.hometask.TaskHotActivity;
import net.brasarex.activity.hometask.TaskSdyActivity;
import net.brasarex.activity.main.mine.invation.NewInvationFriendsActivity;
import net.brasarex.activity.main.mine.message.MessageCenterActivity;
import net.brasarex.activity.main.mine.zjgl.MineMoneyActivity;
import net.brasarex.activity.newtask.DialyTaskActivity;
import net.brasarex.activity.pinduoduo.PinduoduoGoodsDetailActivity;
import net.brasarex.activity.pinduoduo.TopicGoodsActivity;
import net.brasarex.activity.task.MyTaskDetailLiveActivity;
import net.brasarex.activity.task.MyTaskDetailNewsMediasActivity;
import net.brasarex.activity.task.NewTaskDetailLiebianActivity;
import net.brasarex.activity.task.NewTaskDetailRenciActivity;
import net.brasarex.activity.task.NewTaskDetailWxgzhActivity;
import net.brasarex.activity.task.NewTaskDetailZhidingActivity;
import net.brasarex.bean.MineMenuBean;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoResqBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResHomeTaskInfo;
import net.brasarex.bean.TopicPddInfoBean;
import net.brasarex.bean.ToutiaoBean;
import net.brasarex.bean.UserAccountFund;
import net.brasarex.fragment.presenter.HomePresenter;
import net.brasarex.network.MyCallBack;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.ui.ScrollViewCustom;
import net.brasarex.ui.VpSwipeRefreshLayout;
import net.brasarex.utils.DensityUtil;
import net.brasarex.utils.G;
import net.brasarex.utils.GlideImageLoader;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.SpanablestyleUtils;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

public class NewFirstFragment extends MyFragment {

    /**
     * Broadcast action handled by receivernums, which only redraws the unread badge through
     * setMessage().
     */
    public static final String ACTION_REFRESH_NUMS = "net.brasarex.action.refreshnums";
    /**
     * Broadcast action handled by receiver, which reloads every section through getData().
     */
    public static final String REFRESH_DATA = "netbingjun.refresh.firstdata";

    Banner banner;

    LinearLayout ll_point;
    LinearLayout llItem;

    TextView tv_moregoods;
    TextView tvHistory;
    TextView tvYue;
    TextView tvYuji;

    /**
     * Root view, inflated once and kept across onCreateView() calls, so later calls skip inflation
     * and ButterKnife binding and return the same view.
     */
    private View convertView;

    /**
     * Host activity, captured in onCreate(). Every inflation, intent, broadcast and receiver
     * registration in this fragment goes through it.
     */
    private Context context;

    ScrollViewCustom svc;
    LinearLayout llBanner;
    private HomePresenter presenter;

    /**
     * Goods query reused by getShop(). onCreateView() sets its sort, category and keyword, and
     * getShop() resets the page, page size and coupon flag before each request.
     */
    private PinduoduoResqBean bean = new PinduoduoResqBean();

    /**
     * Receivers are registered on the host activity in onCreateView() and unregistered in
     * onDestroyView().
     */
    private BroadcastReceiver receivernums = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the badge is redrawn from UserInfoSaver.getMenu(); none of the four sections is
            // reloaded.
            setMessage();
        }
    };

    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads every section, the same path that pull-to-refresh takes.
            getData();
        }
    };
    
    /**
     * Reloads all sections each time the fragment becomes visible again. Hiding the fragment only
     * passes through to super.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
    	G.look("hidden="+hidden);
    	if(!hidden){
    		getData();
    	}
    	super.onHiddenChanged(hidden);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    /**
     * Sums unread push messages and system notices. A total of zero hides the badge, totals up to
     * 99 are shown as they are, and 100 or more are capped to "99+". For example, 60 + 45 = 105
     * shows "99+", while 3 + 2 shows "5".
     */
    private void setMessage() {
        MineMenuBean bean = UserInfoSaver.getMenu();
        if (bean.getUnReadPushMsgCount() + bean.getUnReadSystemNoticeCount() > 0) {
            tvmessage.setVisibility(View.VISIBLE);
            if ((bean.getUnReadPushMsgCount() + bean.getUnReadSystemNoticeCount()) >= 100) {
                tvmessage.setText("99+");
            } else {
                tvmessage.setText("" + (bean.getUnReadPushMsgCount() + bean.getUnReadSystemNoticeCount()));
            }
        } else {
            tvmessage.setVisibility(View.GONE);
        }
    }

    /**
     * Page type from the last task response's page info. It is only read when an orderType 3 task
     * is opened, and it stays 0 until a response carries page info.
     */
    int type;
    ImageView iv_message;
    TextView tvmessage;
    VpSwipeRefreshLayout mRefreshListView;
    LinearLayout llList;
    FrameLayout llMessage;
    LinearLayout llTask;
    LinearLayout llInvite;
    LinearLayout llKszq;

    LinearLayout ll_outTask;
    TextView tv_moretask;//查看更多
    /**
     * Display width in pixels, measured in onCreateView(). setShop() sizes the goods images from
     * it, and it is set before getData() starts any request.
     */
    int bannerwidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_first, null);
            ButterKnife.bind(this, convertView);
        }
        //计算banner
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        bannerwidth = wm.getDefaultDisplay().getWidth();
        // Keeps a 25:14 width-to-height ratio using integer division. For example, a 1080 px width
        // gives 1080 * 14 / 25 = 15120 / 25 = 604 px, because 604.8 is truncated.
        int bannerheight = bannerwidth * 14 / 25;
        // The cast requires the banner's parent in fragment_first to be a FrameLayout; any other
        // parent type throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = bannerwidth;
        layoutParams.height = bannerheight;
        banner.setLayoutParams(layoutParams);

        // Each registration here is paired with an unregister in onDestroyView().
        context.registerReceiver(receivernums, new IntentFilter(ACTION_REFRESH_NUMS));
        context.registerReceiver(receiver, new IntentFilter(REFRESH_DATA));

        // A new presenter is created on every onCreateView(). getBanner(), getTask() and getShop()
        // all use it, so getData() must not run before this line.
        presenter = new HomePresenter();

        bean.setSort_type(0);
        bean.setCategory_id(0L);
        bean.setKeyword("");

        mRefreshListView.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh triggers the same full reload as the initial load.
        mRefreshListView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Runs on every view creation, including when the cached convertView is returned.
        getData();

        return convertView;
    }

    /**
     * Shows the spinner, then starts four requests that do not wait for each other. The first
     * callback to return clears the spinner, so it can disappear before every section is filled.
     */
    private void getData() {
        mRefreshListView.setRefreshing(true);
        getBanner();
        getMoney();
        getTask();
        getShop();
    }

    private void getBanner() {
        //获取广告条
        presenter.getTopicBanner(new ResultCallback<List<TopicPddInfoBean>>() {
            @Override
            public void onSuccess(final List<TopicPddInfoBean> topiclist, RespPageInfo respPageInfo) {
                missLoad();
                if (mRefreshListView != null) {
                    mRefreshListView.setRefreshing(false);
                }
                // A null or empty topic list leaves the previous banner images and indicator dots
                // untouched.
                if (!G.isListNullOrEmpty(topiclist)) {
                    banner.setImageLoader(new GlideImageLoader());
                    // URLs are collected in list order, so a banner position maps back to the same
                    // index in topiclist for clicks and indicator dots.
                    List<String> resIds = new ArrayList<>();
                    for (TopicPddInfoBean bean : topiclist) {
                        resIds.add(bean.getBannerUrl());
                    }
                    banner.setImages(resIds);
                    banner.setBannerStyle(0);
                    // Auto-advances every 3000 ms once started below.
                    banner.setDelayTime(3000);
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // siteType 0 opens the topic goods screen keyed by siteId. Any other
                            // value opens WeiboUrlShowActivity with the site's URL and name.
                            TopicPddInfoBean bean = topiclist.get(position);
                            if (bean.getSiteType() == 0) {
                                //专题
                                Intent intent = new Intent(context, TopicGoodsActivity.class);
                                intent.putExtra("topicId", bean.getSiteId());
                                context.startActivity(intent);
                            } else {
                                //网址
                                Intent intent = new Intent(context, WeiboUrlShowActivity.class);
                                intent.putExtra("url", bean.getSiteUrl());
                                intent.putExtra("title", bean.getSiteName());
                                context.startActivity(intent);
                            }
                        }
                    });
                    banner.isAutoPlay(true);
                    banner.start();
                    // The dots and the page listener are only set up for two or more images. With
                    // a single image, ll_point is not cleared on this path.
                    if (topiclist.size() > 1) {
                        setUpPoint(topiclist.size(), 0);
                        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Redraws the whole dot row for the newly selected page. For
                                // example, 3 topics at position 2 highlight the third dot.
                                setUpPoint(topiclist.size(), position);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFail(String errCode, String failMsg) {
                if (mRefreshListView != null) {
                    mRefreshListView.setRefreshing(false);
                }
                missLoad();
            }
        });
    }

    /**
     * Rebuilds the dot row from scratch. It first clears the row; for a size of 2 or more it adds
     * one 15 dp wide image per page, using select_indicator at index select and normal_indictor
     * elsewhere. A size of 0 or 1 leaves the row empty.
     */
    private void setUpPoint(int size, int select) {
        ll_point.removeAllViews();
        if (size <= 1) return;
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 15),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (i == select) {
                iv.setImageResource(R.mipmap.select_indicator);
            } else {
                iv.setImageResource(R.mipmap.normal_indictor);
            }
            ll_point.addView(iv);
        }
    }

    /**
     * convertView survives this call, so the next onCreateView() registers both receivers again on
     * the same context.
     */
    @Override
    public void onDestroyView() {
        context.unregisterReceiver(receivernums);
        context.unregisterReceiver(receiver);

        super.onDestroyView();
    }

    /**
     * 获取钱包信息
     */
    public void getMoney() {
        // Builds a GetUserAccountFund request with type 0, serialises it as JSON and posts it
        // through NetAide. The ResultCallback below is wrapped in RespWrapperCallback, which is
        // the callback that enqueue receives.
        RedRequestBody body = new RedRequestBody("GetUserAccountFund");
        body.put("type", 0);
        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
        NetAide.getRequestServes()
                .post(body.getV_name(), body.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<>(
                        new ResultCallback<UserAccountFund>() {
                            @Override
                            public void onSuccess(UserAccountFund userAccountFund, RespPageInfo respPageInfo) {
                                // A null fund leaves all three figures unchanged, but the spinner
                                // and loader are still cleared below.
                                if (userAccountFund != null) {
                                    BigDecimal total = userAccountFund.getTotalProfitAmount();
                                    BigDecimal expect = userAccountFund.getExpectProfit();
                                    BigDecimal current = userAccountFund.getCurrentBalance();
                                    // Each amount is rounded half-up to two decimal places, and a
                                    // null amount shows "0.00". For example, 12.345 becomes
                                    // "12.35" and 7 becomes "7.00".
                                    String totals = total == null ? "0.00" : "" + total.setScale(2, BigDecimal.ROUND_HALF_UP);
                                    tvHistory.setText("" + totals);

                                    String exps = expect == null ? "0.00" : "" + expect.setScale(2, BigDecimal.ROUND_HALF_UP);
                                    tvYuji.setText("" + exps);

                                    String currents = current == null ? "0.00" : "" + current.setScale(2, BigDecimal.ROUND_HALF_UP);
                                    tvYue.setText("" + currents);

                                }
                                if (mRefreshListView != null) {
                                    mRefreshListView.setRefreshing(false);
                                }
                                missLoad();
                            }

                            @Override
                            public void onFail(String errCode, String failMsg) {

                                G.look("errCode:" + errCode + ",failMsg:" + failMsg);
                                if (mRefreshListView != null) {
                                    mRefreshListView.setRefreshing(false);
                                }
                                missLoad();
                            }
                        }
                )
        );

    }

    /**
     * ButterKnife binds this handler to the six listed ids. Each id leads to its own screen or
     * broadcast.
     */
    @OnClick({R.id.ll_message, R.id.tv_moretask, R.id.tv_moregoods, R.id.ll_task, R.id.ll_invite, R.id.ll_kszq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_kszq:
                // Disables the tile for 1000 ms after launching, so a fast second tap cannot open
                // the screen twice. ll_message and ll_task use the same guard, but ll_invite does
                // not.
                llKszq.setClickable(false);
                G.startActivity(context, MineMoneyActivity.class);
                llKszq.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llKszq.setClickable(true);
                    }
                }, 1000);
                break;
            case R.id.ll_message:
                llMessage.setClickable(false);
                G.startActivity(context, MessageCenterActivity.class);
                llMessage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llMessage.setClickable(true);
                    }
                }, 1000);
                break;
            case R.id.tv_moretask:
                //查看更多
                context.sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 6));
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
            case R.id.tv_moregoods:
                //查看更多
                context.sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 7));
                break;
            case R.id.ll_invite:
                G.startActivity(context, NewInvationFriendsActivity.class);
                break;
        }
    }


    /**
     * Task request object kept across getTask() calls. Each call overwrites its location, paging
     * and sort before sending it.
     */
    ResHomeTaskInfo resHTask = new ResHomeTaskInfo();

    public void getTask() {
        ReqSortDto sort = new ReqSortDto();
        // Sort direction 2 and mode 0, with page 1 of size 2, so only two tasks are requested.
        sort.setDirection(2);
        sort.setMode(0);
        // Location fields come from UserInfoSaver on every call, so a changed location is used on
        // the next refresh.
        resHTask.setLat(UserInfoSaver.getLat());
        resHTask.setLng(UserInfoSaver.getLon());
        resHTask.setLocation(UserInfoSaver.getDisId());
        ReqPageDto reqPageDto = new ReqPageDto();
        reqPageDto.setPageIndex(1);
        reqPageDto.setPageSize(2);
        reqPageDto.setType(1);
        resHTask.setPage(reqPageDto);
        resHTask.setSort(sort);

        //获取任务信息
        presenter.getNewRewardTaskInfo(resHTask, new ResultCallback<List<ToutiaoBean>>() {
            @Override
            public void onSuccess(List<ToutiaoBean> list, RespPageInfo respPageInfo) {
                if (mRefreshListView != null) {
                    mRefreshListView.setRefreshing(false);
                }
                if (respPageInfo != null) {
                    // Stored for the orderType 3 click handler in setTask(). A null page info
                    // keeps the previous value.
                    type = respPageInfo.getType();
                }
                setTask(list);
                missLoad();
            }

            @Override
            public void onFail(String errCode, String failMsg) {
                if (mRefreshListView != null) {
                    mRefreshListView.setRefreshing(false);
                }
                G.toast(failMsg);
                missLoad();
            }
        });
    }

    /**
     * Renders at most the first two tasks, because the loop stops after index 1 even when more are
     * returned. A null or empty list returns before removeAllViews(), so the earlier rows stay on
     * screen.
     */
    private void setTask(List<ToutiaoBean> list) {
        if (G.isListNullOrEmpty(list)) return;
        llList.removeAllViews();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            final ToutiaoBean vo = list.get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.aatask_item, null);
            final View view_line = view.findViewById(R.id.view_line);
            // The divider is hidden on the second row and when there is only one row, so it only
            // appears between two rows.
            if (i == 1 || list.size() == 1) {
                view_line.setVisibility(View.GONE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }
            TextView tv_status = ((TextView) view.findViewById(R.id.tv_status));
            TextView tv_name = ((TextView) view.findViewById(R.id.tv_name));
            TextView tv_price = ((TextView) view.findViewById(R.id.tv_price));
            TextView tv_renminbi = ((TextView) view.findViewById(R.id.tv_renminbi));

            tv_name.setText("" + vo.getOrderName());
            String price = "" + MoneyUtils.save1Money(vo.getRedManProfit());
            // Unclaimed tasks of orderType 4 show "随机" instead of an amount.
            if (vo.getHasClaim() == 0 && vo.getOrderType() == 4) {
                price = "随机";
            }
            // Status 4 or 5 uses the g_status background and color4a text. Every other status uses
            // t_stataus with color_ff2e25 text.
            if (vo.getOrderStatus() == 5 || vo.getOrderStatus() == 4) {
                tv_status.setBackgroundResource(R.mipmap.g_status);
                SpanablestyleUtils.setSpanableColorBigSizeStyle(context, tv_price, price,
                        1, price.length(), 1.5f, R.color.color4a);
                tv_price.setText("" + price);
                tv_price.setTextColor(context.getResources().getColor(R.color.color4a));
                tv_renminbi.setTextColor(context.getResources().getColor(R.color.color4a));
            } else {
                tv_status.setBackgroundResource(R.mipmap.t_stataus);
                tv_price.setTextColor(context.getResources().getColor(R.color.color_ff2e25));
                tv_price.setText("" + price);
                tv_renminbi.setTextColor(context.getResources().getColor(R.color.color_ff2e25));
            }
            // Label text is only set for status 5 and status 2. For status 2 the text depends on
            // hasClaim; any other status keeps the layout's default text.
            if (vo.getOrderStatus() == 5) {
                tv_status.setText("已结束");
            } else if (vo.getOrderStatus() == 2) {
                if (vo.getHasClaim() == 0) {
                    //待认领
                    tv_status.setText("待认领");
                } else {
                    //进行中
                    tv_status.setText("进行中");
                }
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes by orderType, and for type 1 also by resType: resTypes 1 to 3 share
                    // NewTaskDetailZhidingActivity, 4 opens the Wxgzh screen, 5 the live screen
                    // and 6 the news-media screen. Any orderType or resType not listed does
                    // nothing on tap.
                    int orderType = vo.getOrderType();
                    switch (orderType) {
                        case 1:
                            switch (vo.getResType()) {
                                case 1:
                                case 2:
                                case 3:
                                    Intent intent = new Intent(context, NewTaskDetailZhidingActivity.class);
                                    intent.putExtra("accountTaskId", vo.getAccountTaskId());
                                    startActivity(intent);
                                    break;
                                case 4:
                                    Intent wxgzhIntent = new Intent(context, NewTaskDetailWxgzhActivity.class);
                                    wxgzhIntent.putExtra("accountTaskId", vo.getAccountTaskId());
                                    startActivity(wxgzhIntent);
                                    break;
                                case 5:
                                    Intent liveIntent = new Intent(context, MyTaskDetailLiveActivity.class);
                                    liveIntent.putExtra("accountTaskId", vo.getAccountTaskId());
                                    startActivity(liveIntent);
                                    break;
                                case 6:
                                    Intent newsMediasIntent = new Intent(context, MyTaskDetailNewsMediasActivity.class);
                                    newsMediasIntent.putExtra("accountTaskId", vo.getAccountTaskId());
                                    startActivity(newsMediasIntent);
                                    break;
                            }
                            break;
                        case 4:
                            Intent sdyIntent = new Intent(context, TaskSdyActivity.class);
                            // Type 4 passes the orderId under the key "acticleId" and always sets
                            // canClaim to true.
                            sdyIntent.putExtra("acticleId", vo.getOrderId());
                            sdyIntent.putExtra("defineId", vo.getDefineId());
                            sdyIntent.putExtra("canClaim", true);
                            sdyIntent.putExtra("hasClaim", vo.getHasClaim());
                            sdyIntent.putExtra("accountTaskId", vo.getAccountTaskId());
                            startActivity(sdyIntent);
                            break;
                        case 6:
                            Intent shareBuyIntent = new Intent(context, HomeShareBuyActivity.class);
                            shareBuyIntent.putExtra("shareId", vo.getOrderId());
                            shareBuyIntent.putExtra("defineId", vo.getDefineId());
                            startActivity(shareBuyIntent);
                            break;
                        case 2:
                            Intent renciIntent = new Intent(context, NewTaskDetailRenciActivity.class);
                            renciIntent.putExtra("accountTaskId", vo.getAccountTaskId());
                            renciIntent.putExtra("orderId", vo.getOrderId());
                            renciIntent.putExtra("defineId", vo.getDefineId());
                            renciIntent.putExtra("hasClaim", vo.getHasClaim());
                            // The same profit value is sent under two keys, redShouyi and
                            // redManProfit.
                            renciIntent.putExtra("redShouyi", vo.getRedManProfit());
                            renciIntent.putExtra("redManProfit", vo.getRedManProfit());
                            startActivity(renciIntent);
                            break;
                        case 3:
                            Intent hotIntent = new Intent(context, TaskHotActivity.class);
                            // Passes the page type stored by getTask() and the whole task object.
                            // The object extra only compiles if ToutiaoBean is Serializable or
                            // Parcelable.
                            hotIntent.putExtra("type", type);
                            hotIntent.putExtra("rewen", vo);
                            startActivity(hotIntent);
                            break;
                        case 9:
                            Intent liebianIntent = new Intent(context, NewTaskDetailLiebianActivity.class);
                            liebianIntent.putExtra("orderId", vo.getOrderId());
                            liebianIntent.putExtra("defineId", vo.getDefineId());
                            liebianIntent.putExtra("accountTaskId", vo.getAccountTaskId());
                            startActivity(liebianIntent);
                            break;
                    }
                }
            });
            llList.addView(view);
            if (i == 1) {
                break;
            }
        }
    }


    /**
     * Requests page 1 with 10 goods and with_coupon false, using the sort, category and keyword
     * set in onCreateView(). loading() starts here, and both callbacks call missLoad().
     */
    public void getShop() {
        bean.setPage(1);
        bean.setPage_size(10);
        bean.setWith_coupon(false);
        loading("", 0);
        //获取信息列表
        presenter.getDuoduoList(bean, new MyCallBack<List<PinduoduoInfoBean>>() {
            @Override
            public void onSuccess(List<PinduoduoInfoBean> response) {
                if (mRefreshListView != null) {
                    mRefreshListView.setRefreshing(false);
                }
                missLoad();
                setShop(response);
            }

            @Override
            public void onFail(String msg) {
                if (mRefreshListView != null) {
                    mRefreshListView.setRefreshing(false);
                }
                G.toast(msg);
                missLoad();
            }
        });

    }

    /**
     * As in setTask(), a null or empty list returns before clearing, so the earlier goods stay
     * visible. Otherwise every returned item gets its own row.
     */
    private void setShop(List<PinduoduoInfoBean> list) {
        if (G.isListNullOrEmpty(list)) return;
        llItem.removeAllViews();
        for (final PinduoduoInfoBean pddbean : list) {
            View view = LayoutInflater.from(context).inflate(R.layout.aamain_goods_new, null);
            // The square image side is two fifths of the screen width after a 50 dp margin. For
            // example, a 1080 px width with 50 dp at 150 px gives (1080 - 150) * 2 / 5 = 372 px;
            // the title is capped to the same width.
            int w = (bannerwidth - DensityUtil.dip2px(context, 50)) * 2 / 5;
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = w;
            iv.setLayoutParams(layoutParams);
            Glide.with(context).load(pddbean.getGoods_thumbnail_url()).into(iv);

            ((TextView) view.findViewById(R.id.tv_title)).setWidth(w);
            ((TextView) view.findViewById(R.id.tv_title)).setText("" + pddbean.getGoods_name());

            ((TextView) view.findViewById(R.id.tv_sales)).setText("销量" + pddbean.getSold_quantity() + "件");

            ((TextView) view.findViewById(R.id.tv_yhq)).setText("券¥" + new BigDecimal(String.valueOf(pddbean.getCoupon_discount() / 100f)).setScale(0, BigDecimal.ROUND_HALF_UP));
            // The coupon text is coupon_discount / 100 rounded half-up to a whole number, so 300
            // gives "券¥3". The estimated earning is (min_group_price − coupon_discount) / 100 ×
            // promotion_rate / 1000 × OperateInfoSaver.getDuoduoRate(). For example, a price of
            // 2990, a coupon of 300, a promotion_rate of 200 and a rate of 0.5 give 26.9 × 0.2 ×
            // 0.5, which rounds to 2.69.
            double profit = (double) ((pddbean.getMin_group_price() - pddbean.getCoupon_discount()) / (float) 100) * pddbean.getPromotion_rate() / 1000.0 * OperateInfoSaver.getDuoduoRate();
            // Going through String.valueOf builds the BigDecimal from the double's short decimal
            // form rather than its full binary expansion.
            String profits = String.valueOf(profit);
            BigDecimal realmoney = new BigDecimal(profits).setScale(2, BigDecimal.ROUND_HALF_UP);
            TextView tv_rate = ((TextView) view.findViewById(R.id.tv_rate));
            // Earnings of 10000 or more are shown in units of 万 (ten thousand). For example,
            // 12345.67 becomes 1.234567 and is shown as "赚¥1.23万". Dividing by 10000 always ends
            // in a finite decimal, so the divide() without a scale cannot throw.
            if (realmoney.subtract(new BigDecimal(String.valueOf(10000))).compareTo(BigDecimal.ZERO) >= 0) {
                tv_rate.setText("赚¥" + realmoney.divide(new BigDecimal(String.valueOf(10000))).setScale(2, BigDecimal.ROUND_HALF_UP) + "万");
            } else {
                tv_rate.setText("赚¥" + realmoney.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
            }

            // The price after the coupon is a float printed with Float's default formatting. For
            // example, (2990 − 300) / 100 prints "¥26.9".
            float v = (pddbean.getMin_group_price() - pddbean.getCoupon_discount()) / (float) 100;
            ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + v);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PinduoduoGoodsDetailActivity.class);
                    // The tap passes only the goods id, under the extra "gid".
                    intent.putExtra("gid", pddbean.getGoods_id());
                    startActivity(intent);
                }
            });

            llItem.addView(view);

        }
    }

}
