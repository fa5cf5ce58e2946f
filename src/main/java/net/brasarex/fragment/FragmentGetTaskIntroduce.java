/*
 * Shows tasks of type "2" in a pull-to-refresh list that loads one page at a time through
 * TaskReleaseListTask, which reports back to the fragment's handler with message codes. lazyLoad
 * starts the first refresh, onRefresh goes back to page 1 and cancels any running request, and
 * onLoadMore asks for the next page. The handler either replaces the list and adapter or appends
 * to it, depending on the page number, and turns off load-more when a short page arrives. Tapping
 * an item opens a different activity depending on the task's type, choose value and category. When
 * a detail screen returns RESULT_OK, the list reloads from the first page.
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
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.NewHandsTaskActivity;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.adapter.FragmentGetTaskIntroduceAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.RedSkinTask;
import net.brasarex.task.TaskReleaseListTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class FragmentGetTaskIntroduce extends LazyFragment implements IXListViewRefreshListener,
        IXListViewLoadMore, FragmentGetTaskIntroduceAdapter.RedOnClickListen {
    /**
     * Sent as the task-type argument of every TaskReleaseListTask request made here.
     */
    public static final String TASK_TYPE_INTRODUCE = "2";
    XListView xlistView;
    LinearLayout noData;
    TextView tv_msg;
    String accountId;

    FragmentGetTaskIntroduceAdapter adapter;
    /**
     * Backing list for the adapter; a successful page-1 reply replaces this reference with the
     * returned list, so the adapter is rebuilt to match.
     */
    List<RedSkinTask> list_introduce = new ArrayList<RedSkinTask>();
    CircularProgressBar progressBar;
    /**
     * One-based number of the page last requested; the handler compares it with 1 to decide
     * between replacing and appending.
     */
    int page = 1;
    /**
     * Price and Sort are passed unchanged as filter arguments on every request; nothing in this
     * class changes them.
     */
    String Price = "-1";
    String Sort = "1";
    /**
     * Request code for detail screens; onActivityResult refreshes the list only for this code.
     */
    public static final int REQUEST_TASK_DETAILK = 110;

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        xlistView = (XListView) view.findViewById(R.id.xlistView);
        progressBar = (CircularProgressBar) view.findViewById(R.id.progress);
        accountId = SharedPreferencesDB.getInstance(getActivity()).getString("accountId", "");
        // Binds an adapter over the still-empty list so the view has one before any reply arrives.
        adapter = new FragmentGetTaskIntroduceAdapter(getActivity(), list_introduce, this);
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
        // Fetches only while nothing is listed, so showing the fragment again after data has
        // loaded does not reload it.
        if (list_introduce == null || list_introduce.size() <= 0)
            onRefresh();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the request; if that page fails, handler case 2 steps it
        // back. For example, page 2 failing returns page to 1, so the next pull asks for 2 again.
        page++;
        currentTask = new TaskReleaseListTask(getActivity(), page + "", TASK_TYPE_INTRODUCE, Price, Sort, handler);
        currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    @Override
    public void onRefresh() {
        getData();
    }

    AsyncTask currentTask;

    private void getData() {
        // Going back to page 1 makes the handler replace the list instead of appending to it.
        page = 1;
        loaddata(page);
    }

    private void loaddata(int Page) {
        // Cancels the previous request before starting a new one, so a refresh supersedes an
        // in-flight load.
        if(currentTask != null){
            currentTask.cancel(true);
        }
        // Hides both the list and the empty view behind the spinner until the handler shows one of
        // them.
        progressBar.setVisibility(View.VISIBLE);
        xlistView.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        page = Page;
        currentTask = new TaskReleaseListTask(getActivity(), page + "", TASK_TYPE_INTRODUCE, Price, Sort, handler);
        currentTask.executeOnExecutor(RedPeopleApp.FULL_TASK_EXECUTOR);
    }

    Handler handler = new Handler() {
        @SuppressLint("NewApi")
        @Override
        public void handleMessage(Message msg) {
            // Replies can arrive after the fragment is detached, when getActivity() would be null;
            // such messages are dropped.
            if (!isAdded())
                return;

            // Codes 1 and 2 carry a Pair whose second element holds the result; codes 22 and 24
            // carry a String shown as a toast.
            switch (msg.what) {
                case 1: // task list loaded
                    ArrayList<RedSkinTask> list = null;
                    {
                        @SuppressWarnings("unchecked")
                        Pair<String, Object> reply = (Pair<String, Object>) msg.obj;
                        progressBar.setVisibility(View.GONE);
                        xlistView.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        list = (ArrayList<RedSkinTask>) reply.second;
                        onlod();
                        // A page-1 result becomes the whole list with a fresh adapter; later pages
                        // are appended through addList.
                        if (page == 1) {
                            list_introduce = list;
                            adapter = new FragmentGetTaskIntroduceAdapter(getActivity(), list_introduce, FragmentGetTaskIntroduce.this);
                            xlistView.setAdapter(adapter);
                        } else {
                            adapter.addList(list);
                        }

                        // A page with fewer than 10 items counts as the last one. For example, 7
                        // items turns off load-more, while exactly 10 leaves it on, so the next
                        // pull may return nothing.
                        if (list.size() < 10)
                            xlistView.disablePullLoad();
                        else
                            xlistView.setPullLoadEnable(FragmentGetTaskIntroduce.this);
                    }
                    // Returns here to skip the trailing onlod, because the indicators were already
                    // stopped above.
                    return;
                case 22:
                    ToastUtil.show(getActivity(), (String) msg.obj);
                    break;
                case 24:
                    ToastUtil.show(getActivity(), (String) msg.obj);
                    break;
                case 2: // task list load failed
                {
                    Pair<String, Object> reply = (Pair<String, Object>) msg.obj;
                    // On a first-page failure, the empty-state message appears only if nothing is
                    // listed yet; otherwise the current items stay visible.
                    if (page == 1) {
                        if (list_introduce == null || list_introduce.size() <= 0) {
                            xlistView.setAdapter(new FragmentGetTaskIntroduceAdapter(getActivity(), new ArrayList<RedSkinTask>(), FragmentGetTaskIntroduce.this));
                            tv_msg.setText("亲，没有找到任务");
                            progressBar.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            xlistView.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            xlistView.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        }

                    } else {
                        // Undoes onLoadMore's increment so that a retry requests the same page.
                        page--;
                    }
                    onlod();
                }
                break;
            }
            // Reached for codes 2, 22, 24 and any other code, stopping whichever refresh or
            // load-more indicator is running.
            onlod();
        }
    };

    @Override
    public void onClick(RedSkinTask red) {
        RedSkinOnClick(red);
    }

    public void RedSkinOnClick(RedSkinTask red) {
        // An "isExist" value of "0" shows the password dialog through MainActivity.instance
        // instead of opening the task, which requires that instance to be set.
        if (SharedPreferencesDB.getInstance(getActivity()).getString("isExist", "").equals("0")) {
            MainActivity.instance.showinputPassdialog(getActivity());
        } else {
            if (red.getTaskType() == 4) {//红包任务
                Intent intent = new Intent(getActivity(), ActivityRedTask.class);
                intent.putExtra("taskId", red.getId());
                intent.putExtra("categoryid", red.getCategoryid());
                intent.putExtra("choose", red.getChoose());
                intent.putExtra("State", red.getState());
                intent.putExtra("isInvalid", red.isInvalid());
                startActivity(intent);
            } else {
                // Choose 3 passes the whole task to NewHandsTaskActivity for a result; choose 5
                // opens the invite screen with no extras and no result.
                if (red.getChoose() == 3) {
                    Intent intent = new Intent(getActivity(), NewHandsTaskActivity.class);
                    intent.putExtra("info", red);
                    startActivityForResult(intent, REQUEST_TASK_DETAILK);
                } else if (red.getChoose() == 5) {
                    Intent intent = new Intent(getActivity(), ActivityInviteFriends.class);
                    startActivity(intent);
                } else {
                    // Categories 89 and 90 send fromType 1 and the id under "taskId"; other tasks
                    // send it under "id" along with type, choose and state.
                    if (red.getCategoryid() == 89 || red.getCategoryid() == 90) {
                        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
                        intent.putExtra("fromType", 1);
                        intent.putExtra("taskId", red.getId());
                        intent.putExtra("categoryid", red.getCategoryid());
                        startActivityForResult(intent, REQUEST_TASK_DETAILK);
                    } else {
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
            }

        }
    }

    /**
     * Stops both indicators, since the same handler serves both refresh and load-more replies.
     */
    private void onlod() {
        xlistView.stopLoadMore();
        xlistView.stopRefresh();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only detail screens started with REQUEST_TASK_DETAILK that return RESULT_OK cause a
        // reload; ActivityRedTask and ActivityInviteFriends are not started for a result.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TASK_DETAILK) {
                onRefresh();
            }
        }
    }
}
