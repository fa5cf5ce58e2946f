/*
 * Loads tasks of type TASK_TYPE_CPS a page at a time through TaskReleaseListTask and shows them in
 * an XListView with pull-to-refresh and load-more. Each request carries page, Price and Sort, and
 * every answer comes back to handler. The handler fills or appends to list_cps and toggles the
 * spinner, list and empty views. Tapping a row opens a task screen chosen from the task's fields,
 * and a RESULT_OK from screens started with REQUEST_TASK_DETAILK reloads from page 1.
 */
package net.brasarex.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.RedPeopleApp;
import net.brasarex.R;
import net.brasarex.activity.ActivityInviteFriends;
import net.brasarex.activity.ActivityRedTask;
import net.brasarex.activity.ActivityYxsJds;
import net.brasarex.activity.ActivityYxsPt;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.NewHandsTaskActivity;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.adapter.FragmentGetTaskCpsAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.task.TaskReleaseListTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * Paged list of CPS-type tasks with pull-to-refresh and load-more. page holds the page of the
 * newest request, or the last loaded page after a load-more that failed or came back empty (both
 * answer 2), and the handler uses it to decide whether to replace the list or append to it.
 */
public class FragmentGetTaskCps extends LazyFragment implements
        IXListViewRefreshListener, IXListViewLoadMore, FragmentGetTaskCpsAdapter.RedOnClickListen {
    LinearLayout noData;
    TextView tv_msg;
    FragmentGetTaskCpsAdapter adapter;
    CircularProgressBar progressBar;
    public static final String TASK_TYPE_CPS = "3";
    String accountId;
    List<RedSkinTask> list_cps = new ArrayList<RedSkinTask>();
    int page = 1;
    /**
     * Price and Sort are sent unchanged with every request.
     */
    String Price = "-1";
    String Sort = "1";
    /**
     * Request code for the detail screens; only results carrying it trigger a refresh.
     */
    public static final int REQUEST_TASK_DETAILK = 110;
    XListView xlistView;
    /**
     * Holds the most recent request; loaddata cancels it before starting another, while onLoadMore
     * replaces it without cancelling.
     */
    AsyncTask currentTask;

    public FragmentGetTaskCps() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        xlistView = (XListView) view.findViewById(R.id.xlistView);
        progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
        accountId = SharedPreferencesDB.getInstance(getActivity()).getString("accountId", "");
        // The adapter wraps list_cps; a page-1 answer later swaps in a new list and adapter.
        adapter = new FragmentGetTaskCpsAdapter(getActivity(), list_cps, this);
        xlistView.setAdapter(adapter);
        noData = (LinearLayout) view.findViewById(R.id.no_data);
        xlistView.setPullRefreshEnable(this);
        xlistView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        xlistView.setPullLoadEnable(this);
        xlistView.NotRefreshAtBegin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_get_task_introduce, container, false);
    }

    @Override
    public void lazyLoad() {
        // The first request comes from here, and only while no tasks are loaded.
        if (list_cps == null || list_cps.size() <= 0) {
            onRefresh();

        }
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request, e.g. 1 to 2 so "2" is sent; if the answer is empty
        // the handler lowers it back to 1. No spinner is shown, so the loaded rows stay visible.
        page++;
        currentTask = new TaskReleaseListTask(getActivity(), page + "", TASK_TYPE_CPS, Price, Sort, handler);
        currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    private void getData() {
        // A refresh always restarts from page 1, which makes the handler replace the list.
        page = 1;
        loaddata(page);
    }

    private void loaddata(int page) {
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        // Hides the list and the empty view behind the spinner until handler answers.
        progressBar.setVisibility(View.VISIBLE);
        xlistView.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        this.page = page;
        currentTask = new TaskReleaseListTask(getActivity(), page + "", TASK_TYPE_CPS, Price, Sort, handler);
        currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    @SuppressLint("NewApi")
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Messages that arrive after the fragment is detached are dropped, because its views
            // and getActivity are no longer usable.
            if (!isAdded()) {
                return;
            }
            switch (msg.what) {
                // What 1 carries a Pair whose second element is the page's task list.
                case 1:
                    @SuppressWarnings("unchecked")
                    Pair<String, Object> pair = (Pair<String, Object>) msg.obj;
                    progressBar.setVisibility(View.GONE);
                    xlistView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);
                    @SuppressWarnings("unchecked")
                    ArrayList<RedSkinTask> list = (ArrayList<RedSkinTask>) pair.second;
                    onlod();
                    // Page 1 replaces the data with a new list and adapter, discarding rows from
                    // before a refresh; later pages are appended through addList.
                    if (page == 1) {
                        list_cps = list;
                        adapter = new FragmentGetTaskCpsAdapter(getActivity(), list_cps, FragmentGetTaskCps.this);
                        xlistView.setAdapter(adapter);

                    } else {
                        adapter.addList(list);
                    }
                    // A page with fewer than 10 rows is taken as the last one: e.g. 7 rows
                    // disables load-more, while exactly 10 keeps it on.
                    if (list.size() < 10) {
                        xlistView.disablePullLoad();
                    } else {
                        xlistView.setPullLoadEnable(FragmentGetTaskCps.this);
                    }
                    // Returns instead of breaking, so the trailing onlod below is skipped; onlod
                    // was already called above.
                    return;
                //无数据加载
                case 2:
                    Pair<?, ?> obj = (Pair<?, ?>) msg.obj;
                    // On a refresh, rows already shown stay visible; only when nothing is loaded
                    // does it install an empty adapter and show the no-data message.
                    if (page == 1) {
                        if (list_cps != null && list_cps.size() > 0) {
                            progressBar.setVisibility(View.GONE);
                            xlistView.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        } else {
                            xlistView.setAdapter(new FragmentGetTaskCpsAdapter(getActivity(), new ArrayList<RedSkinTask>(), FragmentGetTaskCps.this));
                            progressBar.setVisibility(View.GONE);
                            xlistView.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            tv_msg.setText("亲，没有找到任务");
                        }
                    } else {
                        // A load-more that brings no rows undoes the increment from onLoadMore, so
                        // the next load-more asks for the same page again.
                        page--;
                    }
                    onlod();
                    break;

                case 22:
                    ToastUtil.show(getActivity(), (String) msg.obj);
                    break;
                case 24:
                    ToastUtil.show(getActivity(), (String) msg.obj);
                    break;
            }
            // Runs for every code except 1, including 22, 24 and unknown codes, so the pull
            // indicators do not stay spinning.
            onlod();
        }
    };

    @Override
    public void onClick(RedSkinTask red) {
        RedSkinOnClick(red);
    }

    public void RedSkinOnClick(RedSkinTask red) {
        // Checks run in order and the first match wins: an isExist value of "0" shows the password
        // dialog for every task. After that come taskType 4, choose 3 and 5, categoryid 95, 89 and
        // 90, then the fallback. For example, a task with taskType 4 and choose 3 opens
        // ActivityRedTask.
        if (SharedPreferencesDB.getInstance(getActivity()).getString("isExist", "").equals("0")) {
            MainActivity.instance.showinputPassdialog(getActivity());
        } else if (red.getTaskType() == 4) {
            // ActivityRedTask, ActivityInviteFriends and ActivityYxsJds are started without a
            // request code, so returning from them never refreshes the list.
            Intent intent = new Intent(getActivity(), ActivityRedTask.class);
            intent.putExtra("taskId", red.getId());
            intent.putExtra("categoryid", red.getCategoryid());
            intent.putExtra("choose", red.getChoose());
            intent.putExtra("State", red.getState());
            intent.putExtra("isInvalid", red.isInvalid());
            startActivity(intent);
        } else if (red.getChoose() == 3) {
            Intent intent = new Intent(getActivity(), NewHandsTaskActivity.class);
            intent.putExtra("info", red);
            // Results for REQUEST_TASK_DETAILK come back to onActivityResult.
            startActivityForResult(intent, REQUEST_TASK_DETAILK);
        } else if (red.getChoose() == 5) {// 一键分享
            Intent intent = new Intent(getActivity(), ActivityInviteFriends.class);
            startActivity(intent);
        } else if (red.getCategoryid() == 95) {
            Intent intent = new Intent(getActivity(), ActivityYxsJds.class);
            intent.putExtra("intent.from.type", "1");
            intent.putExtra("intent.task.id", "" + red.getId());
            intent.putExtra("intent.key.task.type", red.getTaskType());
            startActivity(intent);
        } else if (red.getCategoryid() == 89) {
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            intent.putExtra("fromType", 1);
            intent.putExtra("taskId", red.getId());
            intent.putExtra("categoryid", red.getCategoryid());
            startActivityForResult(intent, REQUEST_TASK_DETAILK);
        } else if (red.getCategoryid() == 90) {
            Intent intent = new Intent(getActivity(), ActivityYxsPt.class);
            intent.putExtra("fromType", 1);
            intent.putExtra("taskId", red.getId());
            intent.putExtra("categoryid", red.getCategoryid());
            startActivityForResult(intent, REQUEST_TASK_DETAILK);
        } else {
            // Fallback screen for any task not matched above; it also returns through
            // REQUEST_TASK_DETAILK.
            Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
            int choose = red.getChoose();
            if (choose == 3) {
                choose = 0;
            }
            intent.putExtra("isInvalid", red.isInvalid());
            intent.putExtra("id", red.getId());
            intent.putExtra("taskType", red.getTaskType());
            intent.putExtra("categoryid", red.getCategoryid());
            intent.putExtra("choose", choose);
            intent.putExtra("State", red.getState());
            startActivityForResult(intent, REQUEST_TASK_DETAILK);
        }
    }

    private void onlod() {
        // Stops both indicators, since the handler does not track whether a refresh or a load-more
        // is running.
        xlistView.stopLoadMore();
        xlistView.stopRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen returning RESULT_OK reloads from page 1, dropping any later pages
        // already loaded.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == REQUEST_TASK_DETAILK)) {
            onRefresh();
        }
    }


}
