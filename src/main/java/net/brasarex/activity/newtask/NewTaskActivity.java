/*
 * Shows a list of tasks and carries out the one the user taps. presenter.getTask(1) delivers rows
 * to setNewData. A child click stores the row in bean and calls presenter.updateTask(1, bean). The
 * updateTask() view callback then acts on that stored task by its type: it reloads the list, opens
 * the invitation-code dialog, starts a WeChat authorization, broadcasts a page switch and closes,
 * or opens the invite-friends screen. Two broadcast receivers are registered in init() and
 * unregistered in onDestroy(); they reload the list when a bind result or a code-entry event
 * arrives.
 */
package net.brasarex.activity.newtask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.mine.invation.NewInvationFriendsActivity;
import net.brasarex.activity.newtask.adapter.NewDialyTaskAdapter;
import net.brasarex.activity.newtask.presenter.NewtaskPresenter;
import net.brasarex.activity.newtask.view.INewTaskView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.TaskBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.utils.EnterYqmDialog;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.SpanablestyleUtils;

/**
 * 描述：新手任务
 */

public class NewTaskActivity extends BaseMvpActivity<INewTaskView, NewtaskPresenter> implements INewTaskView {
    TextView tvTitle;
    RecyclerView rlv;
    SwipeRefreshLayout swipeRl;
    /**
     * Action string of the broadcast handled by receiver. Its extras carry a success flag and, on
     * failure, an errormsg text.
     */
    public static final String bindFinish = "net.brasarex.bind.wechat";
    /**
     * Action string of the broadcast that makes entercodeReceiver reload the list. Its extras are
     * not read.
     */
    public static final String enterYqmSuccess = "net.brasarex.enter.yqm";
    private NewDialyTaskAdapter adapter;
    /**
     * Set on each child click and read by updateTask(). It is null until the first click, and a
     * null value makes updateTask() a no-op.
     */
    TaskBean bean = null;//要执行的任务

    /**
     * Registered in init() for enterYqmSuccess. Every such broadcast reloads the list, unless the
     * presenter is null.
     */
    private BroadcastReceiver entercodeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (presenter != null) presenter.getTask(1);
        }
    };

    /**
     * Type 1 always reloads, and types 2 to 6 reload when the status is 2. For other statuses:
     * type 2 shows EnterYqmDialog, type 3 runs login(Wechat.NAME), types 4 and 5 broadcast
     * turntopage with code 7 and home 1 and close, and type 6 opens NewInvationFriendsActivity.
     * Unknown types do nothing.
     */
    @Override
    public void updateTask() {
        if (bean != null) {
            switch (bean.getNewTaskType()) {
                case 1:
                    if (presenter != null) presenter.getTask(1);
                    break;
                case 2://输入邀请码
                    if (bean.getNewTaskStatus() == 2) {
                        presenter.getTask(1);
                    } else {
                        new EnterYqmDialog(context).show();
                    }
                    break;
                case 3://绑定朋友圈
                    if (bean.getNewTaskStatus() == 2) {//更新列表
                        presenter.getTask(1);
                    } else {//登录&绑定
                        // Binding does not complete here. The list reloads only when receiver
                        // later gets a bindFinish broadcast with success set.
                        login(Wechat.NAME);
                    }
                    break;
                case 4:
                    if (bean.getNewTaskStatus() == 2) {
                        presenter.getTask(1);
                    } else {//跳转
                        sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 7).putExtra("home", 1));
                        sendFinishBroadcastReceiver();
                        finish();
                    }
                    break;

                case 5:
                    if (bean.getNewTaskStatus() == 2) {//更新列表
                        presenter.getTask(1);
                    } else {//跳转
                        sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 7).putExtra("home", 1));
                        sendFinishBroadcastReceiver();
                        finish();
                    }
                    break;
                case 6://邀请好友
                    if (bean.getNewTaskStatus() == 2) {//更新列表
                        presenter.getTask(1);
                    } else {
                        G.startActivity(context, NewInvationFriendsActivity.class);
                    }
                    break;
            }
        }

    }

    /**
     * Handled the same way as in DialyTaskActivity: rows are replaced, load-more is ended, the
     * spinner is stopped, and empty_layout is placed in rlv's parent when the list is null or
     * empty.
     */
    @Override
    public void setNewData(List<TaskBean> beanList) {
        adapter.setNewData(beanList);
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);
        if (G.isListNullOrEmpty(beanList))
            adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) rlv.getParent());
    }

    /**
     * noNetWork, isEmpty and onSuccess are left empty, so these signals change nothing here.
     */
    @Override
    public void noNetWork() {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String s) {
        G.toast(s);
    }

    /**
     * bind must come before swipeRl and rlv are used. receiver is already set when it is
     * registered here: field initializers run when the activity is constructed, even though
     * receiver is declared further down.
     */
    @Override
    protected void init() {
        ButterKnife.bind(context);
        registerReceiver(receiver, new IntentFilter(bindFinish));
        registerReceiver(entercodeReceiver, new IntentFilter(enterYqmSuccess));
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                presenter.getTask(1);
            }
        });
        initRecyclerView();
        presenter.getTask(1);

    }

    /**
     * Unregisters the two receivers that init() registered, then lets the base class finish its
     * teardown.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        unregisterReceiver(entercodeReceiver);
        super.onDestroy();
    }

    private void initRecyclerView() {
        // This 1 matches every getTask and updateTask call in this class.
        adapter = new NewDialyTaskAdapter(new ArrayList<TaskBean>(), 1);
        adapter.openLoadAnimation(1);
        adapter.addFooterView(addFooterView());
        rlv.setItemAnimator(new DefaultItemAnimator());
        rlv.setLayoutManager(new LinearLayoutManager(this));
        rlv.setAdapter(adapter);
        rlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, final View view, int position) {
            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                bean = (TaskBean) adapter.getData().get(position);
                // Either status equal to 3 stops the click with an already-claimed toast, before
                // the presenter is called.
                if (bean.getNewTaskStatus() == 3 || bean.getDailyTaskStatus() == 3) {
                    G.toast("您已经领取过该任务了！");
                    return;
                }
                presenter.updateTask(1, bean);
            }
        });
    }

    /**
     * On a bindFinish broadcast with success set, it shows a confirmation toast and reloads the
     * list. Otherwise it toasts the errormsg extra, which is null if the sender did not include
     * it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("success", false)) {//绑定成功
                G.toast("绑定朋友圈成功");
                if (presenter != null) presenter.getTask(1);
            } else {
                G.toast(intent.getStringExtra("errormsg"));
            }
        }
    };

    /**
     * Asks the named ShareSDK platform for the user's profile and, on completion, hands it to
     * presenter.bindWeixinInfo. An unknown platform name gives a null platform, and the method
     * then returns without any message.
     */
    private void login(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            return;
        }
        //如果授权就先删除再授权一次
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("ShareSDK", "onComplete ---->  登录成功");
                // The platform's stored account data is exported and parsed into ZMediaInfoBean.
                // This local bean shadows the task field of the same name, so the selected task is
                // not touched. A null parse result skips the bind call.
                ZMediaInfoBean bean = GsonUtils.parseGson(platform.getDb().exportData(), ZMediaInfoBean.class);
                if (bean != null) {
                    G.look("openid==" + bean.getOpenid());
                    presenter.bindWeixinInfo(bean, context);
                }
            }

            // Failure and cancel only write log lines, so the user sees no message and the list
            // stays as it was.
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getStackTrace().toString());
                Log.d("ShareSDK", "onError ---->  登录失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("ShareSDK", "onCancel ---->  登录取消");
            }
        }); // 设置登录回调
        platform.SSOSetting(false);
        // showUser(null) starts the authorization and profile request, and its outcome reaches the
        // listener set above.
        platform.showUser(null);
    }

    private View addFooterView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.taskfooter_view, null);
        TextView tv = (TextView) inflate.findViewById(R.id.tv);
        // Same footer note as DialyTaskActivity: part of the exchange-rate text is styled through
        // SpanablestyleUtils.
        SpanablestyleUtils.setSpanableStyle(context, tv, "红人币兑换零钱汇率：1000红人币=1元", 10, 20, R.color.sharedp);
        return inflate;
    }

    @Override
    public NewtaskPresenter initPresenter() {
        return new NewtaskPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied after the base onCreate: the keyboard neither resizes nor pans the layout, and
        // its current visibility is left unchanged.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_new_task;
    }



}
