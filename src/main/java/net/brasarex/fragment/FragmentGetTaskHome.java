/*
 * Shows the first tab of the task hall: a pull-to-refresh XListView of RedSkinTask rows, loaded
 * page by page through TaskReleaseListTask, with every background job reporting back to one
 * Handler that branches on the message code. A task of type 4 found at index 1 of a response is
 * taken out of the list and shown as a bobbing ivnewtask image. Tapping that image fetches the
 * task's order, and the handler then either opens TaskDetailActivity or shows a share popup. After
 * a share succeeds, a confirm popup lets the user pick, crop and upload a picture, and comitTask
 * submits the uploaded URL. The fields redSkinTask, weixinEntity, weiboOrder, imgUrl and
 * isRestartShare carry state between these steps, so the order fetch must run before a share, and
 * a share before a submit.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.activity.ActivityHotTextGetDetail;
import net.brasarex.activity.ActivityInviteFriends;
import net.brasarex.activity.ActivityJh;
import net.brasarex.activity.ActivityRedTask;
import net.brasarex.activity.ActivitySaotuDetail;
import net.brasarex.activity.ActivityYxsJds;
import net.brasarex.activity.ActivityYxsPt;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.MessageCenterPager;
import net.brasarex.activity.NewHandsTaskActivity;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.html.activity.WebViewActivity;
import net.brasarex.adapter.FragmentGetTaskHomeAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.common.LogUtils;
import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.html.common.UiUtil;
import net.brasarex.entity.FriendsOrder;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.entity.WeiboOrder;
import net.brasarex.task.TaskDetailImageUploadTask;
import net.brasarex.task.TaskNewDetailWeiBoTask;
import net.brasarex.task.TaskNewWeiXinTask;
import net.brasarex.task.TaskRedPackageSubmitTask;
import net.brasarex.task.TaskReleaseListTask;
import net.brasarex.utils.DatetimeUtil;
import net.brasarex.utils.FiledUtil;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.SaveImagesUtil;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.html.widget.DetailTaskSharePop;
import net.brasarex.view.widget.TaskHomeGoTaskPop;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 任务大厅首页
 */
public class FragmentGetTaskHome extends LazyFragment implements
        FragmentGetTaskHomeAdapter.RedOnClickListen, AdapterView.OnItemClickListener, IXListViewRefreshListener, IXListViewLoadMore {
    /**
     * Sent as the type argument of every TaskReleaseListTask this fragment starts, from both the
     * reload path and the load-more path.
     */
    public static final String TASK_TYPE_MAIN_HOME = "1";
    /**
     * 需要领任务标记， true：请求到的任务中没有任务，false：请求到的任务中至少有一个任务可以领取。
     */
    public static final String IS_GO_TO_TASK = "is.go.to.task";
    /**
     * Unread-message badge and its count text. Both stay hidden until setMsgNoRead is called.
     */
    View fl_msg_noread;
    TextView tv_msg_noread;
    View titlebar;
    /**
     * Task taken out of the list for the floating ivnewtask image. Message 41, message 23,
     * comitTask and the share buttons all read its category id, so it must be set before any of
     * them runs. RedSkinOnClick's parameter shadows it, so a row tap leaves this field unchanged.
     */
    RedSkinTask redSkinTask;
    LinearLayout noData;
    CircularProgressBar progressBar;
    TextView tv_msg;
    /**
     * Most recent list request. loaddata cancels it before starting a new one, so a reload
     * supersedes a page request that is still in flight.
     */
    AsyncTask currentTask;
    /**
     * Used by every copy row and by the share popups to put share text on the clipboard.
     */
    ClipboardManager clipboardManager;
    /**
     * Parent fragment, set from outside through setFragmentGetTask. showGoTask uses it to switch
     * the parent's pages.
     */
    FragmentGetTask fragmentGetTask;
    XListView xlistView;
    /**
     * One-based. getData resets it to 1, onLoadMore raises it before requesting, and a failed
     * request for a later page lowers it back, so the next load-more asks for the same page again.
     */
    int page = 1;// 当前页
    /**
     * Price and Sort are sent unchanged with every list request. Nothing in this class reassigns
     * them.
     */
    String Price = "-1";// 价格
    String Sort = "1";// 排序规则
    /**
     * Holds only the page-1 list. It stays null until the first success. lazyLoad and the failure
     * branch check it to decide whether anything has been loaded yet.
     */
    ArrayList<RedSkinTask> home_list = null;
    FragmentGetTaskHomeAdapter adapter;
    /**
     * Request codes for the task detail screens. An OK result for either one reloads page 1 in
     * onActivityResult.
     */
    public static final int REQUEST_ZF_TASK = 109;
    public static final int REQUEST_TASK_DETAILK = 110;
    /**
     * True only from onRefresh until the next onlod call. It limits the go-to-task prompt check to
     * pull-refreshes, so the first load and load-more never run it.
     */
    boolean onRefreash;
    /**
     * Holds the cropped picture file waiting for upload. It is cleared before each new crop is
     * added.
     */
    ArrayList files;
    /**
     * Read once in onViewCreated, with "" when absent. It forms part of the cropped picture's file
     * name.
     */
    String accountId;
    /**
     * These popup references are kept so that a second request while a popup is still showing is
     * ignored rather than stacking a new one.
     */
    ShareWeiboPop shareWeiboPop;
    ShareWeixinEntity tview;
    /**
     * Passed to every ShareUtils.onekeyShare call. It turns share results into handler messages:
     * 23 on success, 22 on failure or cancel.
     */
    PlatformActionListener mPlatformActionListener = new MyPlatListener();
    /**
     * iv_addpic is bound by the confirm popup each time one is built. Message 4 draws the cropped
     * bitmap into it.
     */
    ImageView iv_addpic, ivnewtask;
    /**
     * Orders fetched for the lifted task, stored by message 41. Message 23, the share buttons and
     * the reshare link read them later, so they reflect the last fetch.
     */
    FriendsOrder weixinEntity;
    WeiboOrder weiboOrder;
    /**
     * Request codes for the three photo steps: capture, pick, and crop.
     */
    public static final int P_CAMERA = 1;
    public static final int P_ZOOM = 2;
    public static final int P_RESULT = 3;
    /**
     * URL of the uploaded picture, stored by message 4. comitTask sends it, and the confirm button
     * refuses to submit while it is empty.
     */
    private String imgUrl;
    /**
     * Set by the confirm popup's reshare link. The next message 23 then only shows its toast and
     * flips this flag back, instead of opening another confirm popup.
     */
    private boolean isRestartShare;
    /**
     * Bitmap returned by the crop step. It is saved to a file for upload and later shown in
     * iv_addpic by message 4.
     */
    private Bitmap photo;

    /**
     * Stops both the refresh and the load-more indicators and clears the refresh flag. The handler
     * calls it after each message, and directly before the early return in the lifted-task branch,
     * because that return skips the final call.
     */
    private void onlod() {
        onRefreash = false;
        xlistView.stopLoadMore();
        xlistView.stopRefresh();
    }

    @SuppressLint("NewApi")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Drops results that arrive after the fragment is detached, because the views and
            // getActivity() used below would no longer be usable.
            if (!isAdded())
                return;
            switch (msg.what) {
                // 任务大厅请求成功回调
                case 1:
                    // A success message carries a Pair whose second element is the page's task
                    // list. The first element is not read here.
                    Pair<String, Object> pair = (Pair<String, Object>) msg.obj;
                    progressBar.setVisibility(View.GONE);
                    xlistView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    ArrayList<RedSkinTask> list = (ArrayList<RedSkinTask>) pair.second;
                    // 首次刷新时请求任务接口判断是否需要领询任务
                    if (onRefreash && getActivity() != null) {
                        SharedPreferences sp = getActivity().getSharedPreferences("notify",
                                Context.MODE_PRIVATE);
                        // Once this flag is saved as true, the prompt below is never shown again
                        // for this install's preferences.
                        boolean isgotoTask = sp.getBoolean(IS_GO_TO_TASK, false);
                        LogUtils.logd("onRefreash:" + onRefreash + " isgotoTask:" +
                                isgotoTask);
                        if (!isgotoTask) {
                            // 请求到的任务中没有任务
                            boolean haveTask = false;
                            // Any task whose choose is not 4 counts as takeable. For example,
                            // choose values [4, 4, 4] leave haveTask false, so the prompt shows;
                            // [4, 1] sets it to true, so it does not.
                            for (RedSkinTask redSkinTask : list) {
                                LogUtils.logd("redSkinTask name:" + redSkinTask.getActivityname() + " getChoose:" +
                                        redSkinTask.getChoose());
                                if (redSkinTask.getChoose() != 4) {
                                    haveTask = true;
                                }
                            }
                            if (!haveTask) {
                                // 没有任务，首页领任务
                                sp.edit().putBoolean(IS_GO_TO_TASK, true).commit();
                                showGoTask();
                            }
                        }

                    }
                    // Only a page-1 response replaces home_list. Later pages go into the adapter
                    // only.
                    if (page == 1) {
                        home_list = list;
                    }
                    LogUtils.logd("list.size():" + list.size());
                    // A page shorter than 10 rows is treated as the last page. For example, 7 rows
                    // disables load-more and 10 rows enables it. The size is checked before any
                    // row is removed below.
                    if (list.size() < 10) {
                        xlistView.disablePullLoad();
                    } else {
                        xlistView.setPullLoadEnable(FragmentGetTaskHome.this);
                    }

                    int t = 0;// 红包任务的类型
                    // Looks only at the second row (index 1). For example, with 5 rows where row 1
                    // has taskType 4 and choose 0, that row is removed, 4 rows are shown, and the
                    // floating image starts bobbing. With choose 3, this branch is skipped and the
                    // loop below handles the list instead.
                    if (list.size() > 1 && list.get(1).getTaskType() == 4 &&
                            list.get(1).getChoose() != 3) {// 返回的头部任务的类型为领取红包的时候，在底部显示动画
                        redSkinTask =
                                list.remove(1);
                        // Moves the image 0 to 20 pixels down over 1000 ms. A repeat count of -1
                        // with REVERSE makes it bob up and down until clearAnimation is called.
                        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 20);
                        animation.setDuration(1000);
                        animation.setRepeatCount(-1);
                        animation.setRepeatMode(Animation.REVERSE);
                        ivnewtask.setImageResource(R.drawable.ic_redpackage);
                        ivnewtask.setAnimation(animation);
                        animation.start();
                        ivnewtask.setVisibility(View.VISIBLE);
                        // The listener reads the redSkinTask field at click time, not a captured
                        // copy. Categories 88 and 69 fetch a FriendsOrder task, 68 fetches a Weibo
                        // task, and any other category does nothing. Both fetch tasks report back
                        // to this same handler.
                        ivnewtask.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                try {
                                    if (redSkinTask.getCategoryid() == 88 || redSkinTask.getCategoryid() == 69) {// QQ空间、微信
                                        TaskNewWeiXinTask mTask = new TaskNewWeiXinTask(
                                                getActivity(), redSkinTask
                                                .getId() + "",
                                                redSkinTask.getChoose(),
                                                redSkinTask.getCategoryid() + "",
                                                redSkinTask.getState(), 0, handler);
                                        mTask.execute();
                                    } else if (redSkinTask.getCategoryid() == 68) {
                                        // 微博
                                        TaskNewDetailWeiBoTask mTask = new TaskNewDetailWeiBoTask(
                                                getActivity(), redSkinTask
                                                .getId() + "",
                                                redSkinTask.getChoose(),
                                                redSkinTask.getCategoryid() + "",
                                                redSkinTask.getState(), 0, handler);
                                        mTask.execute();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // 首页的adapter
                        if (page == 1) {
                            adapter = new FragmentGetTaskHomeAdapter(getActivity(),
                                    list, FragmentGetTaskHome.this);
                            xlistView.setAdapter(adapter);
                        } else {
                            adapter.addList(list);
                        }
                        // This return skips the loop and the hide step below, so the image stays
                        // visible. onlod is called here because the return also skips the call at
                        // the end of handleMessage.
                        onlod();
                        return;
                    }
                    // Iterates over a copy so the list can shrink during the loop. Each pass
                    // re-checks index 1. For example, taskTypes [1, 4, 4, 2] lose both 4s over two
                    // passes, and redSkinTask ends as the last task removed.
                    int i = -1;
                    for (RedSkinTask task : new ArrayList<>(list)) {// 遍历
                        i++;
                        if (list.size() > 1 && list.get(1).getTaskType() == 4) {// 返回的头部任务的类型为领取红包的时候，在底部显示动画
                            // t records that at least one row was lifted, which keeps the floating
                            // image visible after the loop.
                            t = list.get(1).getTaskType();
                            redSkinTask =
                                    list.remove(1);
                            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 20);
                            animation.setDuration(1000);
                            animation.setRepeatCount(-1);
                            animation.setRepeatMode(Animation.REVERSE);
                            ivnewtask.setImageResource(R.drawable.ic_redpackage);
                            ivnewtask.setAnimation(animation);
                            animation.start();
                            ivnewtask.setVisibility(View.VISIBLE);
                            ivnewtask.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    try {
                                        if (redSkinTask.getCategoryid() == 88 || redSkinTask.getCategoryid() == 69) {// QQ空间、微信
                                            TaskNewWeiXinTask mTask = new TaskNewWeiXinTask(
                                                    getActivity(), redSkinTask
                                                    .getId() + "",
                                                    redSkinTask.getChoose(),
                                                    redSkinTask.getCategoryid() + "",
                                                    redSkinTask.getState(), 0, handler);
                                            mTask.execute();
                                        } else if (redSkinTask.getCategoryid() == 68) {
                                            // 微博
                                            TaskNewDetailWeiBoTask mTask = new TaskNewDetailWeiBoTask(
                                                    getActivity(), redSkinTask
                                                    .getId() + "",
                                                    redSkinTask.getChoose(),
                                                    redSkinTask.getCategoryid() + "",
                                                    redSkinTask.getState(), 0, handler);
                                            mTask.execute();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                    }
                    // No row was lifted in this response, so any leftover animation and image from
                    // an earlier response are removed.
                    if (t != 4) {
                        // 清除动画
                        ivnewtask.clearAnimation();
                        ivnewtask.setVisibility(View.GONE);
                    }
                    // 首页的adapter
                    if (page == 1) {
                        adapter = new FragmentGetTaskHomeAdapter(getActivity(),
                                list, FragmentGetTaskHome.this);
                        xlistView.setAdapter(adapter);
                    } else {
                        adapter.addList(list);
                    }
                    break;
                // 任务大厅请求失败回调
                case 2:
                    // The failure Pair is cast but not read further. Only page and home_list
                    // decide what is shown.
                    Pair<String, String> msg_code = (Pair<String, String>) msg
                            .obj;
                    onlod();
                    // A failed page-1 load keeps an earlier list visible if there is one.
                    // Otherwise it shows an empty adapter and the no-data message.
                    if (page == 1) {
                        if (home_list != null && home_list.size() > 0) {
                            progressBar.setVisibility(View.GONE);
                            xlistView.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        } else {
                            xlistView.setAdapter(new FragmentGetTaskHomeAdapter(getActivity(), new ArrayList<>(), FragmentGetTaskHome.this));
                            tv_msg.setText("亲，没有找到任务");
                            progressBar.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            xlistView.setVisibility(View.GONE);
                        }
                    } else {
                        // Example: a failed request for page 3 sets page back to 2, so the next
                        // onLoadMore asks for page 3 again.
                        page = page - 1;
                    }
                    break;
                // Handles the order fetched for the lifted task. The cast of msg.obj follows the
                // task's category: 68 expects a WeiboOrder, and every other category expects a
                // FriendsOrder. An activityType of 0 opens TaskDetailActivity under
                // REQUEST_ZF_TASK; any other value opens the matching share popup.
                case 41:
                    switch (redSkinTask.getCategoryid()) {
                        case 69:// 微信扫码
                            weixinEntity = (FriendsOrder) msg.obj;
                            if (weixinEntity.getActivityType() == 0) {
                                Intent zftasks = new Intent(getActivity(),
                                        TaskDetailActivity.class);

                                zftasks.putExtra("id", redSkinTask.getId());
                                zftasks.putExtra("categoryid",
                                        redSkinTask.getCategoryid());
                                zftasks.putExtra("choose",
                                        redSkinTask.getChoose());
                                zftasks.putExtra("State", redSkinTask.getState());
                                startActivityForResult(zftasks,
                                        REQUEST_ZF_TASK);
                            } else {
                                shareWeixinEntity(weixinEntity);
                            }
                            break;
                        case 88:// QQ空间
                            weixinEntity = (FriendsOrder) msg.obj;
                            if (weixinEntity.getActivityType() == 0) {
                                Intent zftasks = new Intent(getActivity(),
                                        TaskDetailActivity.class);
                                zftasks.putExtra("id", redSkinTask.getId());
                                zftasks.putExtra("categoryid",
                                        redSkinTask.getCategoryid());
                                zftasks.putExtra("choose",
                                        redSkinTask.getChoose());
                                zftasks.putExtra("State", redSkinTask.getState());
                                startActivityForResult(zftasks,
                                        REQUEST_ZF_TASK);
                            } else {
                                shareWeixinEntity(weixinEntity);
                            }
                            break;
                        case 68://微博
                            weiboOrder = (WeiboOrder) msg.obj;
                            if (weiboOrder.getActivityType() == 0) {
                                Intent zftasks = new Intent(getActivity(),
                                        TaskDetailActivity.class);
                                zftasks.putExtra("id", redSkinTask.getId());
                                zftasks.putExtra("categoryid",
                                        redSkinTask.getCategoryid());
                                zftasks.putExtra("choose",
                                        redSkinTask.getChoose());
                                zftasks.putExtra("State", redSkinTask.getState());
                                startActivityForResult(zftasks,
                                        REQUEST_ZF_TASK);
                            } else {
                                shareWeiboPop(weiboOrder);
                            }
                            break;
                        default:
                            weixinEntity = (FriendsOrder) msg.obj;
                            if (weixinEntity.getActivityType() == 0) {
                                Intent zftasks = new Intent(getActivity(),
                                        TaskDetailActivity.class);

                                zftasks.putExtra("id", redSkinTask.getId());
                                zftasks.putExtra("categoryid",
                                        redSkinTask.getCategoryid());
                                zftasks.putExtra("choose",
                                        redSkinTask.getChoose());
                                zftasks.putExtra("State", redSkinTask.getState());
                                startActivityForResult(zftasks,
                                        REQUEST_ZF_TASK);
                            } else {
                                shareWeixinEntity(weixinEntity);
                            }
                            break;
                    }

                    break;
                // The upload result carries the picture URL. The cropped bitmap is shown in the
                // confirm popup only if a crop produced one.
                case 4:
                    imgUrl = (String) msg.obj;
                    if (photo != null) {
                        iv_addpic.setImageBitmap(photo);
                    }

                    break;
                // Reloads page 1 from the top.
                case 2011:
                    getData();
                    break;
                // Reloads page 1 and shows msg.obj as the amount in a result popup centred on the
                // title bar.
                case 5:
                    getData();
                    RedPackageResultPopupwindow tview = new RedPackageResultPopupwindow(getActivity(), (String) msg.obj);
                    tview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    tview.setAnimationStyle(R.style.mystyle);
                    tview.showAtLocation(titlebar, Gravity.CENTER, 0, 0);
                    break;
                // Toast for share failure or cancel. The text comes from MyPlatListener.
                case 22:
                    ToastUtil.show(getActivity(), (String) msg.obj);
                    break;
                // Share success. A null obj, which DetailTaskSharePop sends, skips the toast.
                // Unless a reshare is pending, the share text, title and link are taken from the
                // cached order for the lifted task's category, and the confirm popup is opened.
                // Other categories open it with empty strings.
                case 23:
                    if (msg.obj != null) {
                        ToastUtil.show(getActivity(), (String) msg.obj);
                    }
                    if (isRestartShare) {
                        isRestartShare = !isRestartShare;
                        return;
                    }

                    String des = "";
                    String title = "";
                    String url = "";

                    switch (redSkinTask.getCategoryid()) {
                        case 88:
                        case 69:
                            des = weixinEntity.getShareWord();
                            title = weixinEntity.getActivityName();
                            url = weixinEntity.getShareLinkHidden();
                            break;
                        case 68:
                            des = weiboOrder.getZflanguage();
                            title = weiboOrder.getActivityName();
                            url = weiboOrder.getShareLinkHidden();
                            break;
                    }
                    affirmbindingfriendPopup(des, title, url);
                    break;

                case 24:
                    ToastUtil.show(getActivity(), (String) msg.obj);
                    break;
            }
            // Runs after every message that did not return early, including codes not listed, so
            // the pull indicators never stay stuck.
            onlod();
        }
    };


    /**
     * Loads only when no page-1 list is held yet, so returning to the tab keeps the current list
     * instead of reloading it.
     */
    @Override
    public void lazyLoad() {
        if (home_list == null || home_list.size() <= 0) {
            getData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here (false); the fragment manager attaches it.
        return inflater.inflate(R.layout.fragment_get_task_main, container,
                false);
    }

    /**
     * Binds the views and wires the list before lazyLoad runs, because loaddata toggles
     * progressBar, xlistView and noData and would fail on unbound fields. ShareSDK is initialised
     * here before any share can start.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        xlistView = (XListView) view.findViewById(R.id.xlistView);
        progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
        // This click listener opens the photo chooser. The handler replaces it with the
        // order-fetch listener whenever it lifts a task.
        view.findViewById(R.id.ivnewtask).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changePhotos();
            }
        });
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        titlebar = view.findViewById(R.id.titlebar);
        clipboardManager = (ClipboardManager) getActivity().getSystemService(
                getActivity().CLIPBOARD_SERVICE);
        accountId = SharedPreferencesDB.getInstance(getActivity()).getString(
                "accountId", "");
        files = new ArrayList<File>();
        ShareSDK.initSDK(getActivity());
        ivnewtask = (ImageView) view.findViewById(R.id.ivnewtask);
        // 首页的adapter
        adapter = new FragmentGetTaskHomeAdapter(getActivity(),
                new ArrayList<RedSkinTask>(), FragmentGetTaskHome.this);
        xlistView.setAdapter(adapter);
        noData = (LinearLayout) view.findViewById(R.id.no_data);

        xlistView.setOnItemClickListener(this);
        xlistView.setPullRefreshEnable(this);
        xlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        xlistView.setPullLoadEnable(this);
        xlistView.NotRefreshAtBegin();
        fl_msg_noread = view.findViewById(R.id.fl_msg_noread);
        tv_msg_noread = (TextView) view.findViewById(R.id.tv_msg_noread);
        lazyLoad();
    }

    @Override
    public void onClick(RedSkinTask redSkinTask) {
        RedSkinOnClick(redSkinTask);
    }

    /**
     * If "isExist" is "0", a password dialog is shown instead of navigating. Otherwise the first
     * matching rule wins, in this order: taskType 4, choose 3, choose 5, categories 90, 95, 97, 89
     * and 91, category 69 with taskType 15, and then the general detail screen. For example,
     * category 69 with taskType 15 and choose 3 opens NewHandsTaskActivity, because choose 3 is
     * checked first.
     */
    public void RedSkinOnClick(RedSkinTask redSkinTask) {
        if (SharedPreferencesDB.getInstance(getActivity()).getString("isExist",
                "").equals("0")) {
            MainActivity.instance.showinputPassdialog(getActivity());
        } else {

            if (redSkinTask.getTaskType() == 4) {
                Intent intent = new Intent(getActivity(),
                        ActivityRedTask.class);
                intent.putExtra("taskId", redSkinTask.getId());
                intent.putExtra("categoryid", redSkinTask.getCategoryid());
                intent.putExtra("choose", redSkinTask.getChoose());
                intent.putExtra("State", redSkinTask.getState());
                intent.putExtra("isInvalid", redSkinTask.isInvalid());
                startActivity(intent);

            } else if (redSkinTask.getChoose() == 3) {// 新手任务
                Intent intent = new Intent(getActivity(), NewHandsTaskActivity.class);
                intent.putExtra("info", redSkinTask);
                // Only some destinations are started for a result. Their OK result reloads page 1
                // through REQUEST_TASK_DETAILK.
                startActivityForResult(intent, REQUEST_TASK_DETAILK);
            } else if (redSkinTask.getChoose() == 5) {
                // 邀请好友赚钱
                startActivity(new Intent(getActivity(), ActivityInviteFriends.class));
            } else if (redSkinTask.getCategoryid() == 90) {
                Intent intent = new Intent(getActivity(), ActivityYxsPt.class);
                intent.putExtra("fromType", 1);
                intent.putExtra("taskId", redSkinTask.getId());
                intent.putExtra("categoryid", redSkinTask.getCategoryid());
                startActivityForResult(intent, REQUEST_TASK_DETAILK);

            } else if (redSkinTask.getCategoryid() == 95) {
                Intent intent = new Intent(getActivity(), ActivityYxsJds.class);
                intent.putExtra("intent.from.type", "1");
                intent.putExtra("intent.task.id", redSkinTask.getId() + "");
                intent.putExtra("intent.key.task.type", redSkinTask.getTaskType());
                startActivity(intent);
            } else if (redSkinTask.getCategoryid() == 97) {
                Intent intent = new Intent(getActivity(), ActivityJh.class);
                intent.putExtra("intent.task.id", redSkinTask.getId() + "");
                startActivity(intent);
            } else if (redSkinTask.getCategoryid() == 89) {
                Intent intent = new Intent(getActivity(),
                        TaskDetailActivity.class);
                intent.putExtra("fromType", 1);
                intent.putExtra("taskId", redSkinTask.getId());
                intent.putExtra("categoryid", redSkinTask.getCategoryid());
                startActivityForResult(intent, REQUEST_TASK_DETAILK);
            } else if (redSkinTask.getCategoryid() == 91) {
                // 扫图项目
                Intent intent = new Intent(getActivity(),
                        ActivitySaotuDetail.class);
                intent.putExtra("key.intent.from.type", 1);
                intent.putExtra("key.intent.id", redSkinTask.getId());
                startActivity(intent);
            } else if (redSkinTask.getCategoryid() == 69 && redSkinTask.getTaskType() == 15) {
                // 热文评论
                Intent intent = new Intent(getActivity(), ActivityHotTextGetDetail.class);
                intent.putExtra("key.intent.data", redSkinTask);
                startActivityForResult(intent, REQUEST_TASK_DETAILK);

            } else {
                Intent intent = new Intent(getActivity(),
                        TaskDetailActivity.class);
                int choose = redSkinTask.getChoose();
                if (choose == 3) {
                    choose = 0;
                }
                // The detail screen receives the task id under both "id" and "taskId".
                intent.putExtra("isInvalid", redSkinTask.isInvalid());
                intent.putExtra("id", redSkinTask.getId());
                intent.putExtra("taskId", redSkinTask.getId());
                intent.putExtra("taskType", redSkinTask.getTaskType());
                intent.putExtra("categoryid", redSkinTask.getCategoryid());
                intent.putExtra("choose", choose);
                intent.putExtra("State", redSkinTask.getState());
                startActivityForResult(intent, REQUEST_TASK_DETAILK);
            }
        }
    }

    /**
     * Row taps reach RedSkinOnClick through the adapter's RedOnClickListen callback; this list
     * listener does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

    /**
     * Marks the reload as a pull-refresh, so the success branch runs the go-to-task check once.
     */
    @Override
    public void onRefresh() {
        onRefreash = true;
        getData();
    }

    /**
     * Every full reload starts again from page 1.
     */
    private void getData() {
        page = 1;
        loaddata(page);
    }

    /**
     * Cancels the previous request and hides the list behind the progress bar until the handler
     * restores visibility. The page is stored before the request starts, so the success and
     * failure branches can read it.
     */
    private void loaddata(int page) {
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        progressBar.setVisibility(View.VISIBLE);
        xlistView.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        this.page = page;
        currentTask = new TaskReleaseListTask(getActivity(), page + "",
                TASK_TYPE_MAIN_HOME, Price, Sort, handler);
        currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    /**
     * Unlike loaddata, this neither cancels currentTask nor hides the list, so the rows stay
     * visible while the next page loads.
     */
    @Override
    public void onLoadMore() {
        page = page + 1;
        LogUtils.logd("onLoadMore     page = page + 1;" + page);
        currentTask = new TaskReleaseListTask(getActivity(), page + "",
                TASK_TYPE_MAIN_HOME, Price, Sort, handler);
        currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    /**
     * 换照片
     */
    private void changePhotos() {
        // Choice index 0 takes a photo and index 1 picks one from the gallery. The negative button
        // only closes the dialog.
        final String[] pai = {"拍照", "相册"};

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity(), R.style.Mydialog);
        dialog.setTitle("请选择：").setItems(pai,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // The camera writes its output to external storage, so capture is
                            // offered only when that storage is mounted.
                            if (!Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                ToastUtil.show(getActivity(), "SD卡不可用，无法使用拍照功能");
                                dialog.dismiss();
                            } else {
                                takephotos();
                            }
                        } else if (which == 1) {
                            choicephotos();
                        }
                    }
                });
        dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    /**
     * 跳转去拍照界面
     */
    public void takephotos() {
        // The full-size capture goes to temp.jpg in the external storage root. onActivityResult
        // reads the same path for P_CAMERA, so the two paths must stay identical.
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(new File(Environment
                        .getExternalStorageDirectory(), "temp.jpg")));
        startActivityForResult(intent, P_CAMERA);
    }

    /**
     * 跳转去选择界面
     */
    public void choicephotos() {
        // The picked image's Uri comes back in the result data and goes on to cropping under
        // P_ZOOM.
        Intent i = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(i, P_ZOOM);
    }

    /**
     * 裁剪图片，结果以 P_RESULT 返回
     */
    public void startPhotoZoom(Uri uri) {
        // Requests a square 250 by 250 crop with return-data set to true, so the bitmap comes back
        // in the "data" extra that the P_RESULT branch reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 250);
        intent.putExtra("outputY", 250);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, P_RESULT);
    }

    /**
     * 提交任务
     */
    public void comitTask() {
        // The two calls differ only in which string argument carries imgUrl: category 68 passes it
        // in the first string slot and every other category in the second. Any exception is
        // swallowed, and then nothing is submitted.
        try {
            if (redSkinTask.getCategoryid() != 68) {
                TaskRedPackageSubmitTask mTask = new TaskRedPackageSubmitTask(getActivity(), redSkinTask
                        .getId()
                        + "", 1, "", imgUrl, handler);
                mTask.execute();
            } else {
                TaskRedPackageSubmitTask mTask = new TaskRedPackageSubmitTask(getActivity(), redSkinTask
                        .getId()
                        + "", 1, imgUrl, "", handler);
                mTask.execute();

            }
        } catch (Exception e) {

        }
    }

    /**
     * 分享绑定邀请好友微信
     */
    public void shareWeixinEntity(FriendsOrder entity) {
        // A new popup is built only when none is showing. It is centred over titlebar.
        if (tview == null || !tview.isShowing()) {
            tview = new ShareWeixinEntity(getActivity(),
                    R.layout.sharebindingfriend, entity);
            tview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            tview.setAnimationStyle(R.style.mystyle);
            tview.showAtLocation(titlebar, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Downloads the image on a new thread, writes it as a quality-100 JPEG into brasarex_images on
     * external storage, then registers it with MediaStore. Toasts go through handler.post so they
     * run on the handler's thread rather than the worker thread.
     */
    private void savePicture(final String url) {
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                try {
                    bmp = SaveImagesUtil.getBitMap(url);
                    File appDir = new File(Environment.getExternalStorageDirectory(),
                            "brasarex_images");
                    if (!appDir.exists()) {
                        appDir.mkdirs();
                    }
                    // The current time in milliseconds names each file, so each save lands in its
                    // own file under brasarex_images.
                    String fileName = System.currentTimeMillis() + ".jpg";
                    final File file = new File(appDir, fileName);
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                    } catch (Exception e) {
                        // If compression fails, the stream is closed and the partial file deleted
                        // before the error is rethrown to the outer catch, which shows the failure
                        // toast.
                        fos.close();
                        file.delete();
                        throw e;
                    }
                    fos.close();
                    // Adds a copy of the saved file to the device's image collection, using the
                    // file name as the title.
                    MediaStore.Images.Media.insertImage(getActivity().getContentResolver(),
                            Environment.getExternalStorageDirectory() + "/brasarex_images/" + fileName,
                            fileName, null);
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            UiUtil.Toast(getActivity(), "保存图片失败,请检查sd卡");
                        }
                    });

                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        UiUtil.Toast(getActivity(), "保存图片成功");
                    }
                });
            }
        });
        thread.start();
    }


    /**
     * 分享微博推广
     */
    public void shareWeiboPop(WeiboOrder entity) {
        // Same guard as shareWeixinEntity: a popup that is already showing is left as it is.
        if (shareWeiboPop == null || !shareWeiboPop.isShowing()) {
            shareWeiboPop = new ShareWeiboPop(getActivity(),
                    R.layout.sharebindingfriend, entity);
            shareWeiboPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            shareWeiboPop.setAnimationStyle(R.style.mystyle);
            shareWeiboPop.showAtLocation(titlebar, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 确认绑定粉丝之后弹出提交任务拿奖励
     */
    public void affirmbindingfriendPopup(String shareWord, String title, String shareLinkHidden) {
        // Each call builds a new confirm popup. That popup also rebinds iv_addpic, so message 4
        // draws into the newest one.
        affirmbindingfriendPopupwindow tview = new affirmbindingfriendPopupwindow(
                getActivity(), R.layout.affirmbindingfriend, shareWord, title, shareLinkHidden);
        tview.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tview.setAnimationStyle(R.style.mystyle);
        tview.showAtLocation(titlebar, Gravity.CENTER, 0, 0);
    }

    /**
     * Full-screen dimmed share popup for a FriendsOrder. It shows the activity name as an
     * underlined link, the share word with a copy row, and a share button.
     */
    class ShareWeixinEntity extends PopupWindow {
        private Activity context;

        public View defaultView;

        private LayoutInflater inflater;
        private int resId;

        public TextView tv_fxy, tvnewtitile;

        private LinearLayout ll_copy;

        private FriendsOrder myData;

        private Button btn_sharebangding;

        public ShareWeixinEntity(Activity context, int resId, FriendsOrder entity) {
            super(context);
            this.context = context;
            this.resId = resId;
            this.myData = entity;
            initPopupWindow(context, entity);
        }

        private void initPopupWindow(final Activity context, final FriendsOrder entity) {
            this.inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.defaultView = this.inflater.inflate(this.resId, null);

            this.setContentView(this.defaultView);
            btn_sharebangding = (Button) defaultView
                    .findViewById(R.id.btn_sharebangding);
            tvnewtitile = (TextView) defaultView.findViewById(R.id.tvnewtitile);
            tvnewtitile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvnewtitile.getPaint().setAntiAlias(true);
            tv_fxy = (TextView) defaultView.findViewById(R.id.tv_fxy);
            ll_copy = (LinearLayout) defaultView.findViewById(R.id.ll_copy);

            tvnewtitile.setText(entity.getActivityName().toString());

            defaultView.findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // With no share word, the copy row is hidden and tv_fxy keeps its layout text.
            if (TextUtils.isEmpty(entity.getShareWord())) {
                ll_copy.setVisibility(View.GONE);
            } else {
                tv_fxy.setText(entity.getShareWord());
            }
            // Opens the hidden share link in WebViewActivity. intentToWeb does nothing if the link
            // is empty, but the toast still shows.
            tvnewtitile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentToWeb(context, "分享链接", entity.getShareLinkHidden());
                    ToastUtil.show(getActivity(), "链接已打开");
                }
            });

            btn_sharebangding.setOnClickListener(new BtnClickListener());
            ll_copy.setOnClickListener(new BtnClickListener());
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Translucent black background that dims the screen behind the full-screen popup. The
            // popup is focusable and dismisses on outside touch.
            this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            this.setFocusable(true);
            this.setOutsideTouchable(true); // 设置popupwindow外部可点击

            this.update();
        }

        /**
         * One listener class serves both the copy row and the share button, branching on the view
         * id.
         */
        private class BtnClickListener implements OnClickListener {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_copy:
                        clipboardManager.setText(tv_fxy.getText().toString().trim());
                        ToastUtil.show(getActivity(), "分享语已复制");
                        break;
                    case R.id.btn_sharebangding:
                        String imgurl;
                        // Uses the first entry of the order's image list, or a fixed fallback
                        // image URL when the list is null or empty.
                        if (myData.getImgList() == null || myData.getImgList().size() == 0) {
                            imgurl = "http://app.brasarex.cn/images/ppp_03.jpg";
                        } else {
                            imgurl = weixinEntity.getImgList().get(0);
                        }

                        // Category 88 shares with the QZONE type. Category 69 either opens
                        // DetailTaskSharePop, when getIsShar() is 1, or shares with the moments
                        // type. Any other category shares nothing, and the popup is simply
                        // dismissed.
                        switch (redSkinTask.getCategoryid()) {
                            case 88://QQ空间
                                ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_QZONE, myData.getShareLinkHidden(), myData.getShareWord(),
                                        imgurl,
                                        myData.getActivityName(), mPlatformActionListener);
                                break;
                            case 69://朋友圈
                                if (weixinEntity.getIsShar() == 1) {//是否自己分享
                                    DetailTaskSharePop detailTaskSharePop = new DetailTaskSharePop(getActivity(), weixinEntity.getShareLink(), weixinEntity.getQrCodeUrl());
                                    detailTaskSharePop.showAtLocation(getActivity().getWindow().getDecorView(),
                                            Gravity.CENTER, 0, 0);
                                    detailTaskSharePop.setDetailTaskShareOkListener(new DetailTaskSharePop.DetailTaskShareListener() {
                                        @Override
                                        public void LinkOnClick(TextView tv) {
                                        }

                                        @Override
                                        public void onClick(int state, TextView tv, DetailTaskSharePop popupWindow, Bitmap qrCodeImg) {
                                            // State 101 saves the QR image, and state 102 opens
                                            // the share link in a browser. Any other state copies
                                            // the text and launches the app with that package name
                                            // if it is installed.
                                            if (state == 101) {
                                                savePicture(weixinEntity.getQrCodeUrl());
                                            } else if (state == 102) {
                                                // 用浏览器打开分享链接
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                Uri content_url = Uri.parse(weixinEntity.getShareLink());
                                                intent.setData(content_url);
                                                startActivity(intent);
                                            } else {
                                                clipboardManager.setText(tv.getText().toString());
                                                ToastUtil.show(getActivity(), "保存成功!");
                                                Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                                if (intent != null) {
                                                    startActivity(intent);
                                                }
                                            }
                                            popupWindow.dismiss();
                                            // An empty message 23 has a null obj, so there is no
                                            // toast. It opens the confirm popup, as a successful
                                            // share would.
                                            handler.sendEmptyMessage(23);
                                        }
                                    });
                                    detailTaskSharePop.setOutsideTouchable(true);
                                } else {
                                    ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS, myData.getShareLinkHidden(), myData.getShareWord(),
                                            imgurl,
                                            myData.getActivityName(), mPlatformActionListener);
                                }

                                break;
                        }

                        // The popup closes after any share-button press, whatever the category.
                        dismiss();
                        break;
                }

            }
        }

    }

    /**
     * Same structure as ShareWeixinEntity, but built from a WeiboOrder: it uses getZflanguage() as
     * the share word and always shares with SHARE_TYPE_SINA_WEIBO.
     */
    class ShareWeiboPop extends PopupWindow {
        private Activity context;

        public View defaultView;

        private LayoutInflater inflater;
        private int resId;

        public TextView tv_fxy, tvnewtitile;

        private LinearLayout ll_copy;

        private WeiboOrder myData;

        private Button btn_sharebangding;

        public ShareWeiboPop(Activity context, int resId, WeiboOrder entity) {
            super(context);
            this.context = context;
            this.resId = resId;
            this.myData = entity;
            initPopupWindow(context, entity);
        }

        private void initPopupWindow(final Activity context, final WeiboOrder entity) {
            this.inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.defaultView = this.inflater.inflate(this.resId, null);

            this.setContentView(this.defaultView);
            btn_sharebangding = (Button) defaultView
                    .findViewById(R.id.btn_sharebangding);
            tvnewtitile = (TextView) defaultView.findViewById(R.id.tvnewtitile);
            tvnewtitile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvnewtitile.getPaint().setAntiAlias(true);
            tv_fxy = (TextView) defaultView.findViewById(R.id.tv_fxy);
            ll_copy = (LinearLayout) defaultView.findViewById(R.id.ll_copy);

            tvnewtitile.setText(entity.getActivityName().toString());
            defaultView.findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            if (TextUtils.isEmpty(entity.getZflanguage())) {
                ll_copy.setVisibility(View.GONE);
            } else {
                tv_fxy.setText(entity.getZflanguage());
            }
            tvnewtitile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentToWeb(context, "分享链接", entity.getShareLinkHidden());
                    ToastUtil.show(getActivity(), "链接已打开");
                }
            });
            btn_sharebangding.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String imgurl;
                    // Same fallback rule as the other popup: the first image in the list, or the
                    // fixed URL when there is none.
                    if (myData.getImgList() == null || myData.getImgList().size() == 0) {
                        imgurl = "http://app.brasarex.cn/images/ppp_03.jpg";
                    } else {
                        imgurl = myData.getImgList().get(0);
                    }
                    ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_SINA_WEIBO, myData.getShareLinkHidden(), myData.getZflanguage(),
                            imgurl,
                            myData.getActivityName(), mPlatformActionListener);

                    dismiss();
                }
            });
            ll_copy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clipboardManager.setText(tv_fxy.getText().toString().trim());
                    ToastUtil.show(getActivity(), "分享语已复制");

                }
            });
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            this.setFocusable(true);
            this.setOutsideTouchable(true); // 设置popupwindow外部可点击

            this.update();
        }
    }


    /**
     * Turns share outcomes into handler messages, so all UI work happens in handleMessage. Error
     * and cancel both send 22 with different texts; completion sends 23.
     */
    class MyPlatListener implements PlatformActionListener {

        public void onError(Platform arg0, int arg1, final Throwable arg2) {
            LogUtil.d("shareWeixin", "onError" + "arg1:" + arg1 + "   arg2:" + arg2.toString());
            Message msg = handler.obtainMessage(22);
            msg.obj = "分享失败";
            handler.sendMessage(msg);
        }

        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            LogUtil.d("shareWeixin", "onComplete");
            Message msg = handler.obtainMessage(23);
            arg0.getName();
            msg.obj = "分享成功";
            handler.sendMessage(msg);
        }

        public void onCancel(Platform arg0, int arg1) {
            LogUtil.d("shareWeixin", "onCancel");
            Message msg = handler.obtainMessage(22);
            msg.obj = "取消分享";
            handler.sendMessage(msg);
        }
    }

    /**
     * Confirm step after a share: shows the share text again, takes a picture through iv_addpic,
     * submits once a picture has been uploaded, and offers a link to share again.
     */
    class affirmbindingfriendPopupwindow extends PopupWindow {
        private Activity context;

        public View defaultView;

        private LayoutInflater inflater;
        private int resId;

        public TextView task_cancel_tv;

        public TextView tv_fxy, tvnewtitile;

        private LinearLayout ll_copy;

        private String title;
        private String shareWord;
        private String shareLinkHidden;
        private Button btn_affirmbangding;

        public affirmbindingfriendPopupwindow(Activity context, int resId, String shareWord, String title, String shareLinkHidden) {
            super(context);
            this.context = context;
            this.resId = resId;
            this.title = title;
            this.shareWord = shareWord;
            this.shareLinkHidden = shareLinkHidden;
            initPopupWindow();
        }

        private void initPopupWindow() {
            this.inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.defaultView = this.inflater.inflate(this.resId, null);

            this.setContentView(this.defaultView);

            // Rebinds the fragment's iv_addpic field to this popup's image view each time a
            // confirm popup is built.
            iv_addpic = (ImageView) defaultView.findViewById(R.id.iv_addpics);
            btn_affirmbangding = (Button) defaultView
                    .findViewById(R.id.btn_affirmbangding);
            tvnewtitile = (TextView) defaultView.findViewById(R.id.tvnewtitile);
            tvnewtitile.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvnewtitile.getPaint().setAntiAlias(true);
            tv_fxy = (TextView) defaultView.findViewById(R.id.tv_fxy);
            task_cancel_tv = (TextView) defaultView
                    .findViewById(R.id.task_cancel_tv);
            ll_copy = (LinearLayout) defaultView.findViewById(R.id.ll_copy);
            defaultView.findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            tvnewtitile.setText(title);
            tvnewtitile.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentToWeb(context, "分享链接", shareLinkHidden);
                    ToastUtil.show(getActivity(), "链接已打开");
                }
            });

            if (TextUtils.isEmpty(shareWord)) {
                ll_copy.setVisibility(View.GONE);
            } else {
                tv_fxy.setText(shareWord);
            }

            // Each listener receives this popup, so the reshare path can dismiss it before showing
            // DetailTaskSharePop.
            btn_affirmbangding.setOnClickListener(new BtnClickListener(this));
            ll_copy.setOnClickListener(new BtnClickListener(this));
            task_cancel_tv.setOnClickListener(new BtnClickListener(this));
            iv_addpic.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    changePhotos();
                }
            });
            task_cancel_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            task_cancel_tv.getPaint().setAntiAlias(true);
            task_cancel_tv.setOnClickListener(new BtnClickListener(this));
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            this.setFocusable(true);
            this.setOutsideTouchable(true); // 设置popupwindow外部可点击

            this.update();
        }

        public View getDefaultView() {
            return defaultView;
        }

        private class BtnClickListener implements OnClickListener {
            PopupWindow popupWindow;

            public BtnClickListener(PopupWindow pop) {
                popupWindow = pop;
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_copy:
                        clipboardManager.setText(tv_fxy.getText().toString().trim());
                        ToastUtil.show(getActivity(), "分享语已复制");

                        break;
                    // Submission requires an uploaded picture URL. Otherwise a toast asks for one
                    // and the popup stays open.
                    case R.id.btn_affirmbangding:
                        if (TextUtils.isEmpty(imgUrl)) {
                            ToastUtil.show(getActivity(), "上传图片不能为空");

                        } else {
                            comitTask();
                            dismiss();
                        }
                        break;
                    case R.id.task_cancel_tv:
                        // Set before sharing again, so the success message that follows shows only
                        // its toast and does not open a second confirm popup.
                        isRestartShare = true;
                        String imgurl;
                        //分享
                        switch (redSkinTask.getCategoryid()) {
                            case 69:
                            case 88:
                                // Only category 69 with getIsShar() equal to 1 uses
                                // DetailTaskSharePop. Category 88, and category 69 otherwise,
                                // share directly with the type chosen below.
                                if (redSkinTask.getCategoryid() == 69 && weixinEntity.getIsShar() == 1) {//是否自己分享
                                    if (popupWindow != null)
                                        popupWindow.dismiss();
                                    DetailTaskSharePop detailTaskSharePop = new DetailTaskSharePop(getActivity(), weixinEntity.getShareLink(), weixinEntity.getQrCodeUrl());
                                    detailTaskSharePop.showAtLocation(getActivity().getWindow().getDecorView(),
                                            Gravity.CENTER, 0, 0);
                                    detailTaskSharePop.setDetailTaskShareOkListener(new DetailTaskSharePop.DetailTaskShareListener() {
                                        @Override
                                        public void LinkOnClick(TextView tv) {
                                        }

                                        @Override
                                        public void onClick(int state, TextView tv, DetailTaskSharePop popupWindow, Bitmap qrCodeImg) {
                                            // Unlike the first share popup, state 101 saves the QR
                                            // image, every other state copies the text, and both
                                            // cases then launch the app with that package name if
                                            // it is installed.
                                            if (state == 101) {
                                                savePicture(weixinEntity.getQrCodeUrl());
                                            } else {
                                                clipboardManager.setText(tv.getText().toString());
                                                ToastUtil.show(getActivity(), "保存成功!");
                                            }
                                            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                            if (intent != null) {
                                                startActivity(intent);
                                            }
                                            popupWindow.dismiss();
                                            handler.sendEmptyMessage(23);
                                        }
                                    });
                                    detailTaskSharePop.setOutsideTouchable(true);
                                } else {
                                    if (weixinEntity.getImgList() == null || weixinEntity.getImgList().size() == 0) {
                                        imgurl = "http://app.brasarex.cn/images/ppp_03.jpg";
                                    } else {
                                        imgurl = weixinEntity.getImgList().get(0);
                                    }
                                    int type;
                                    // Maps the category to a share type: 88 gives QZONE, and 69 or
                                    // anything else gives moments.
                                    switch (redSkinTask.getCategoryid()) {
                                        case 88:
                                            type = ShareUtils.SHARE_TYPE_QZONE;
                                            break;
                                        case 69:
                                        default:
                                            type = ShareUtils.SHARE_TYPE_WEINXIN_MOMENTS;
                                    }
                                    ShareUtils.onekeyShare(type, weixinEntity.getShareLinkHidden(), weixinEntity.getShareWord(),
                                            imgurl,
                                            weixinEntity.getActivityName(), mPlatformActionListener);
                                }
                                break;
                            // Weibo orders use getZflanguage() as the share text and the same
                            // image fallback rule.
                            case 68:
                                if (weiboOrder.getImgList() == null || weiboOrder.getImgList().size() == 0) {
                                    imgurl = "http://app.brasarex.cn/images/ppp_03.jpg";
                                } else {
                                    imgurl = weiboOrder.getImgList().get(0);
                                }
                                ShareUtils.onekeyShare(ShareUtils.SHARE_TYPE_SINA_WEIBO, weiboOrder.getShareLinkHidden(), weiboOrder.getZflanguage(),
                                        imgurl,
                                        weiboOrder.getActivityName(), mPlatformActionListener);
                                break;
                        }
                        break;
                }

            }
        }
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param url
     */
    public void intentToWeb(Context context, String title, String url) {
        // Does nothing when the context is null or the URL is empty. FLAG_ACTIVITY_NEW_TASK lets
        // the start work from any Context, not only an Activity.
        if (context != null && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the detail screens reloads page 1. A photo taken or picked from
        // the confirm popup goes to cropping, and the crop is uploaded (its URL comes back as
        // message 4). Cancelled results and other request codes change nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ZF_TASK:
                case REQUEST_TASK_DETAILK:
                    getData();

                    break;
                case P_CAMERA:
                    // Same temp.jpg path that takephotos passed to the camera.
                    startPhotoZoom(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                    break;
                case P_ZOOM:
                    startPhotoZoom(data.getData());
                    break;
                case P_RESULT:
                    // The bitmap that the crop step returned under return-data.
                    photo = data.getParcelableExtra("data");
                    // The file name combines accountId and today's date string, so every crop on
                    // the same day for one account goes to the same path.
                    File f = new File(Environment.getExternalStorageDirectory() + "/imageloader/Cache/",
                            accountId + "_" + DatetimeUtil.getTodayStr() + ".jpg");
                    // files holds only the latest crop, so the upload sends that one image.
                    files.clear();
                    FiledUtil.saveBitmap(photo, f);
                    files.add(f);
                    // Upload type 2 is passed to the upload task, which reports back through this
                    // handler.
                    new TaskDetailImageUploadTask(getActivity(), files, 2, handler).execute();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Accessor pair for the parent fragment that showGoTask switches pages on.
     */
    public FragmentGetTask getFragmentGetTask() {
        return fragmentGetTask;
    }

    public void setFragmentGetTask(FragmentGetTask fragmentGetTask) {
        this.fragmentGetTask = fragmentGetTask;
    }

    /**
     * 提示需要领取任务
     */
    public void showGoTask() {
        // Dismisses the prompt first, then maps the chosen option to a parent page: option 1 goes
        // to page 1, option 2 to page 3, and option 3 to page 2. Any other value only closes the
        // prompt.
        new TaskHomeGoTaskPop(getActivity(), new TaskHomeGoTaskPop.GoTaskListener() {
            @Override
            public void onClick(PopupWindow popupWindow, int position) {
                popupWindow.dismiss();
                switch (position) {
                    case 1:
                        fragmentGetTask.gotoPage(1);
                        break;
                    case 2:
                        if (fragmentGetTask != null) fragmentGetTask.gotoPage(3);
                        break;
                    case 3:
                        fragmentGetTask.gotoPage(2);
                        break;
                }
            }
        }).showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 设置未读消息
     *
     * @param num
     */
    public void setMsgNoRead(String num) {
        // Shows the badge with the given text. A tap hides it again and opens MessageCenterPager;
        // the badge stays hidden until this method is called again.
        fl_msg_noread.setVisibility(View.VISIBLE);
        tv_msg_noread.setText(num);
        fl_msg_noread.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fl_msg_noread.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), MessageCenterPager.class));
            }
        });
    }


    /**
     * Full-screen dimmed popup that shows a reward amount, with a close button and a button that
     * switches MainActivity to its account tab.
     */
    public class RedPackageResultPopupwindow extends PopupWindow {
        private Activity context;
        private LayoutInflater inflater;
        private String money;

        public RedPackageResultPopupwindow(Activity context, String money) {
            super(context);
            this.context = context;
            this.money = money;
            this.initPopupWindow(context);
        }

        private void initPopupWindow(final Activity context) {
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rootView = inflater.inflate(R.layout.red_package_result_pop, null);
            this.setContentView(rootView);
            //设置关闭按钮的点击事件
            rootView.findViewById(R.id.iv_cancel).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RedPackageResultPopupwindow.this.dismiss();
                }
            });
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
            this.setFocusable(true);
            this.setOutsideTouchable(true); // 设置popupwindow外部可点击

            //设置显示金额
            TextView textView = (TextView) rootView.findViewById(R.id.tv_red_sesult);
            // The money string fills the placeholder in the red_package_sesult string resource.
            textView.setText(context.getString(R.string.red_package_sesult, this.money));

            //提现按钮设置
            rootView.findViewById(R.id.bt_go_cash).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed first. The cast below requires the context to be a
                    // MainActivity; any other host would throw a ClassCastException.
                    RedPackageResultPopupwindow.this.dismiss();
                    ((MainActivity) context).goToradio_account();
                }
            });

            this.update();
        }


    }


}
