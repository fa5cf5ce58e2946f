/*
 * Shows a pull-to-refresh list of tasks and acts on the one whose row the user taps. Loading goes
 * through presenter.getTask, whose rows land in setNewData. A child click stores the row in bean
 * and calls presenter.updateTask. When the updateTask() view callback later runs, it reads that
 * stored task's type and status and either reloads the list or sends a page-switch broadcast,
 * notifies others to finish and closes this screen. bean is the only state shared between the
 * click handler and that callback, so the callback always acts on the most recently tapped row.
 */
package net.brasarex.activity.newtask;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.newtask.adapter.NewDialyTaskAdapter;
import net.brasarex.activity.newtask.presenter.NewtaskPresenter;
import net.brasarex.activity.newtask.view.INewTaskView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.TaskBean;
import net.brasarex.utils.G;
import net.brasarex.utils.SpanablestyleUtils;

/**
 * 描述：每日任务
 */

public class DialyTaskActivity extends BaseMvpActivity<INewTaskView, NewtaskPresenter> implements INewTaskView {
    /**
     * These three views are filled in by DialyTaskActivity_ViewBinding when init() binds the
     * layout, and they stay null before that and after unbind.
     */
    TextView tvTitle;
    RecyclerView rlv;
    SwipeRefreshLayout swipeRl;
    private NewDialyTaskAdapter adapter;
    /**
     * Set on each child click and read later by updateTask(); it stays null until the first click,
     * and a null value makes updateTask() do nothing.
     */
    TaskBean bean;//要执行的任务

    /**
     * Type 1 always reloads the list. Types 2 to 5 reload when the status is 2; for any other
     * status they broadcast turntopage and finish. Types 2 to 4 send code 7 with home 1, while
     * type 5 sends code 6 with home 2. Any other type changes nothing.
     */
    @Override
    public void updateTask() {
        if (bean != null) {
            switch (bean.getDailyTaskType()) {
                case 1:
                    if (presenter != null) presenter.getTask(2);
                    break;
                case 2:
                    if (bean.getDailyTaskStatus() == 2) {//更新列表
                        presenter.getTask(2);
                    } else {
                        sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 7).putExtra("home", 1));
                        sendFinishBroadcastReceiver();
                        finish();
                    }
                    break;
                case 3:
                    if (bean.getDailyTaskStatus() == 2) {//更新列表
                        presenter.getTask(2);
                    } else {
                        sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 7).putExtra("home", 1));
                        sendFinishBroadcastReceiver();
                        finish();
                    }
                    break;
                case 4:
                    if (bean.getDailyTaskStatus() == 2) {//更新列表
                        presenter.getTask(2);
                    } else {
                        sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 7).putExtra("home", 1));
                        sendFinishBroadcastReceiver();
                        finish();
                    }
                    break;
                case 5:
                    if (bean.getDailyTaskStatus() == 2) {//更新列表
                        presenter.getTask(2);
                    } else {
                        sendBroadcast(new Intent("net.brasarex.turntopage").putExtra("code", 6).putExtra("home", 2));
                        sendFinishBroadcastReceiver();
                        finish();
                    }
                    break;
            }
        }


    }

    /**
     * Replaces the adapter's rows, ends any load-more state and stops the spinner started in
     * onRefresh. For a null or empty list it installs empty_layout inside the RecyclerView's
     * parent.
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
     * noNetWork, isEmpty and onSuccess have empty bodies, so these presenter signals leave the
     * screen as it is.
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
     * ButterKnife.bind must run first, because rlv and swipeRl are null until the binding assigns
     * them. The closing getTask(2) loads the list once without waiting for a pull.
     */
    @Override
    protected void init() {
        ButterKnife.bind(context);
        initRecyclerView();
        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                presenter.getTask(2);
            }
        });
        presenter.getTask(2);

    }


    private void initRecyclerView() {
        // Every presenter and adapter call in this class passes 2, while NewTaskActivity passes 1
        // throughout. Keep the list load, the adapter and the task update on the same value.
        adapter = new NewDialyTaskAdapter(new ArrayList<TaskBean>(), 2);
        adapter.openLoadAnimation(1);
        // The footer built by addFooterView sits below all rows and holds the exchange-rate note.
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
                // A row with either status equal to 3 is refused with a toast saying the task was
                // already claimed. In that case bean still points at the refused row.
                if (bean.getNewTaskStatus() == 3 || bean.getDailyTaskStatus() == 3) {
                    G.toast("您已经领取过该任务了！");
                    return;
                }
                presenter.updateTask(2, bean);
            }
        });
    }

    private View addFooterView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.taskfooter_view, null);
        TextView tv = (TextView) inflate.findViewById(R.id.tv);
        // The text states that 1000 of the coin equal 1 yuan. The values 10 and 20 and the colour
        // resource are passed to SpanablestyleUtils to style part of it.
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
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_daily_task;
    }



}
