/*
 * Shows a paged list of TaskInfo rows fetched through TaskListPresenter and lets the user narrow
 * it by order type, by task status and by a hidden flag, chosen from two header dropdown panels. A
 * single TaskInfo field, task, is the query: each filter button rewrites its type list, status
 * list or hide flag, resets page to 1 and passes it to presenter.getTaskList, while swipe refresh,
 * load more and the refresh broadcast resend it unchanged. Results come back through the
 * ITaskListView callbacks: setNewData replaces the rows, addData appends the next page, and
 * noNetWork and onErrorMsg step page back when a next-page load fails. Two broadcast receivers,
 * registered in init and unregistered in onDestroy, either reload page 1 or drop one row by its
 * accountTaskId. hideTask and showTask send a changed hide flag to the presenter, and showHide
 * removes the row with the same accountTaskId.
 */
package net.brasarex.activity.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.task.adapter.TaskListAdapter;
import net.brasarex.activity.task.presenter.TaskListPresenter;
import net.brasarex.activity.task.view.ITaskListView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.TaskInfo;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.ui.MyItemDecoration;
import net.brasarex.ui.SwipeItemLayout;
import net.brasarex.ui.VerticalSwipeRefreshLayout;
import net.brasarex.utils.G;

public class MyTaskListActivity extends BaseMvpActivity<ITaskListView, TaskListPresenter> implements ITaskListView,HideListener {

    /**
     * Each filter option is a group of three bound views from activity_my_task_list: an ll_
     * container whose click reaches onClick, a tv_ label that turns colorPrimary when chosen and
     * color9b otherwise, and an iv_ mark made VISIBLE on the chosen option. The groups from here
     * through ll_hide are the order type options; clicking any of them sets type and hides
     * llTypedetail.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_zhiding)
    TextView tvZhiding;
    @BindView(R.id.iv_zhiding)
    ImageView ivZhiding;
    @BindView(R.id.ll_zhiding)
    LinearLayout llZhiding;
    @BindView(R.id.tv_byzhuanfa)
    TextView tvByzhuanfa;
    @BindView(R.id.iv_byzhuanfa)
    ImageView ivByzhuanfa;
    @BindView(R.id.ll_byzhuanfa)
    LinearLayout llByzhuanfa;
    @BindView(R.id.tv_rewen)
    TextView tvRewen;
    @BindView(R.id.iv_rewen)
    ImageView ivRewen;
    @BindView(R.id.ll_rewen)
    LinearLayout llRewen;
    @BindView(R.id.tv_sharebuy)
    TextView tvSharebuy;
    @BindView(R.id.iv_sharebuy)
    ImageView ivSharebuy;
    @BindView(R.id.ll_sharebuy)
    LinearLayout llSharebuy;
    @BindView(R.id.tv_saoyide)
    TextView tvSaoyide;
    @BindView(R.id.iv_saoyide)
    ImageView ivSaoyide;
    @BindView(R.id.ll_saoyide)
    LinearLayout llSaoyide;
    @BindView(R.id.tv_xianxiatong)
    TextView tvXianxiatong;
    @BindView(R.id.iv_xianxiatong)
    ImageView ivXianxiatong;
    @BindView(R.id.ll_xianxiatong)
    LinearLayout llXianxiatong;
    @BindView(R.id.tv_daodianquan)
    TextView tvDaodianquan;
    @BindView(R.id.iv_daodianqua)
    ImageView ivDaodianqua;
    @BindView(R.id.ll_daodianquan)
    LinearLayout llDaodianquan;
    @BindView(R.id.tv_pinduoduo)
    TextView tvPinduoduo;
    @BindView(R.id.iv_pinduoduo)
    ImageView ivPinduoduo;
    @BindView(R.id.ll_pinduoduo)
    LinearLayout llPinduoduo;
    @BindView(R.id.tv_leibiantong)
    TextView tvLeibiantong;
    @BindView(R.id.iv_leibiantong)
    ImageView ivLeibiantong;
    @BindView(R.id.ll_leibiantong)
    LinearLayout llLeibiantong;
    /**
     * The hide option uses type 0, the same as ll_all, so the status dropdown opens the same panel
     * for both; only its query differs, because it alone sets hideFlag to true.
     */
    @BindView(R.id.tv_hide)
    TextView tvHide;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.ll_hide)
    LinearLayout llHide;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    /**
     * Header tabs: tvOrderstaus and tvOrdertype show the chosen status and type labels with an
     * arrow drawable, and the matching view_ underline is VISIBLE under the active tab and
     * INVISIBLE under the other, so both tabs keep their layout space.
     */
    @BindView(R.id.tv_orderstaus)
    TextView tvOrderstaus;
    @BindView(R.id.view_orderstaus)
    View viewOrderstaus;
    @BindView(R.id.ll_orderstaus)
    LinearLayout llOrderstaus;
    @BindView(R.id.tv_ordertype)
    TextView tvOrdertype;
    @BindView(R.id.view_ordertype)
    View viewOrdertype;
    @BindView(R.id.ll_ordertype)
    LinearLayout llOrdertype;
    /**
     * Status options of llZhidingstatus, the panel opened when type is 0 or 1. It has the most
     * options, all plus seven statuses, and resumeZhiding greys every one of them before onClick
     * highlights the chosen one.
     */
    @BindView(R.id.iv_zhidingall)
    ImageView ivZhidingall;
    @BindView(R.id.tv_zhidingall)
    TextView tvZhidingall;
    @BindView(R.id.ll_zhidingall)
    LinearLayout llZhidingall;
    @BindView(R.id.tv_zhidingdairenling)
    TextView tvZhidingdairenling;
    @BindView(R.id.iv_zhidingdairenling)
    ImageView ivZhidingdairenling;
    @BindView(R.id.ll_zhidingdairenling)
    LinearLayout llZhidingdairenling;
    @BindView(R.id.tv_zhidinging)
    TextView tvZhidinging;
    @BindView(R.id.iv_zhidinging)
    ImageView ivZhidinging;
    @BindView(R.id.ll_zhidinging)
    LinearLayout llZhidinging;
    @BindView(R.id.tv_zhidingdaicheck)
    TextView tvZhidingdaicheck;
    @BindView(R.id.iv_zhidingdaicheck)
    ImageView ivZhidingdaicheck;
    @BindView(R.id.ll_zhidingdaicheck)
    LinearLayout llZhidingdaicheck;
    @BindView(R.id.tv_zhidingwtg)
    TextView tvZhidingwtg;
    @BindView(R.id.iv_zhidingwtg)
    ImageView ivZhidingwtg;
    @BindView(R.id.ll_zhidingwtg)
    LinearLayout llZhidingwtg;
    @BindView(R.id.tv_zhidingsuing)
    TextView tvZhidingsuing;
    @BindView(R.id.iv_zhidingsuing)
    ImageView ivZhidingsuing;
    @BindView(R.id.ll_zhidingsuing)
    LinearLayout llZhidingsuing;
    @BindView(R.id.tv_zhidingfinish)
    TextView tvZhidingfinish;
    @BindView(R.id.iv_zhidingfinish)
    ImageView ivZhidingfinish;
    @BindView(R.id.ll_zhidingfinish)
    LinearLayout llZhidingfinish;
    @BindView(R.id.tv_zhidinguptodate)
    TextView tvZhidinguptodate;
    @BindView(R.id.iv_zhidinguptodate)
    ImageView ivZhidinguptodate;
    @BindView(R.id.ll_zhidinguptodate)
    LinearLayout llZhidinguptodate;
    @BindView(R.id.ll_zhidingstatus)
    LinearLayout llZhidingstatus;
    /**
     * Status options of llZfstatus, opened for type 2; it has every option of the type 1 panel
     * except dairenling.
     */
    @BindView(R.id.tv_zfall)
    TextView tvZfall;
    @BindView(R.id.iv_zfall)
    ImageView ivZfall;
    @BindView(R.id.ll_zfall)
    LinearLayout llZfall;
    @BindView(R.id.tv_zfing)
    TextView tvZfing;
    @BindView(R.id.iv_zfing)
    ImageView ivZfing;
    @BindView(R.id.ll_zfing)
    LinearLayout llZfing;
    @BindView(R.id.tv_zfdaicheck)
    TextView tvZfdaicheck;
    @BindView(R.id.iv_zfdaicheck)
    ImageView ivZfdaicheck;
    @BindView(R.id.ll_zfdaicheck)
    LinearLayout llZfdaicheck;
    @BindView(R.id.tv_zfwtg)
    TextView tvZfwtg;
    @BindView(R.id.iv_zfwtg)
    ImageView ivZfwtg;
    @BindView(R.id.ll_zfwtg)
    LinearLayout llZfwtg;
    @BindView(R.id.tv_zfsuing)
    TextView tvZfsuing;
    @BindView(R.id.iv_zfsuing)
    ImageView ivZfsuing;
    @BindView(R.id.ll_zfsuing)
    LinearLayout llZfsuing;
    @BindView(R.id.tv_zffinish)
    TextView tvZffinish;
    @BindView(R.id.iv_zffinish)
    ImageView ivZffinish;
    @BindView(R.id.ll_zffinish)
    LinearLayout llZffinish;
    @BindView(R.id.tv_zfuptodate)
    TextView tvZfuptodate;
    @BindView(R.id.iv_zfuptodate)
    ImageView ivZfuptodate;
    @BindView(R.id.ll_zfuptodate)
    LinearLayout llZfuptodate;
    @BindView(R.id.ll_zfstatus)
    LinearLayout llZfstatus;
    /**
     * Status options of llRewenstatus, opened for type 3: all, ing, finish and uptodate.
     */
    @BindView(R.id.tv_rewenall)
    TextView tvRewenall;
    @BindView(R.id.iv_rewenall)
    ImageView ivRewenall;
    @BindView(R.id.ll_rewenall)
    LinearLayout llRewenall;
    @BindView(R.id.tv_rewening)
    TextView tvRewening;
    @BindView(R.id.iv_rewening)
    ImageView ivRewening;
    @BindView(R.id.ll_rewening)
    LinearLayout llRewening;
    @BindView(R.id.tv_rewenfinish)
    TextView tvRewenfinish;
    @BindView(R.id.iv_rewenfinish)
    ImageView ivRewenfinish;
    @BindView(R.id.ll_rewenfinish)
    LinearLayout llRewenfinish;
    @BindView(R.id.tv_rewenuptodate)
    TextView tvRewenuptodate;
    @BindView(R.id.iv_rewenuptodate)
    ImageView ivRewenuptodate;
    @BindView(R.id.ll_rewenuptodate)
    LinearLayout llRewenuptodate;
    @BindView(R.id.ll_rewenstatus)
    LinearLayout llRewenstatus;
    /**
     * Status options of llSydstatus, opened for type 4, with the same four options as the type 3
     * panel.
     */
    @BindView(R.id.tv_sydall)
    TextView tvSydall;
    @BindView(R.id.iv_sydall)
    ImageView ivSydall;
    @BindView(R.id.ll_sydall)
    LinearLayout llSydall;
    @BindView(R.id.tv_syding)
    TextView tvSyding;
    @BindView(R.id.iv_syding)
    ImageView ivSyding;
    @BindView(R.id.ll_syding)
    LinearLayout llSyding;
    @BindView(R.id.tv_sydfinish)
    TextView tvSydfinish;
    @BindView(R.id.iv_sydfinish)
    ImageView ivSydfinish;
    @BindView(R.id.ll_sydfinish)
    LinearLayout llSydfinish;
    @BindView(R.id.tv_syduptodate)
    TextView tvSyduptodate;
    @BindView(R.id.iv_syduptodate)
    ImageView ivSyduptodate;
    @BindView(R.id.ll_syduptodate)
    LinearLayout llSyduptodate;
    @BindView(R.id.ll_sydstatus)
    LinearLayout llSydstatus;
    /**
     * Status options of llSharebuystatus, opened for type 6; this panel and those below offer only
     * all, ing and uptodate.
     */
    @BindView(R.id.tv_sharebuyall)
    TextView tvSharebuyall;
    @BindView(R.id.iv_sharebuyall)
    ImageView ivSharebuyall;
    @BindView(R.id.ll_sharebuyall)
    LinearLayout llSharebuyall;
    @BindView(R.id.tv_sharebuying)
    TextView tvSharebuying;
    @BindView(R.id.iv_sharebuying)
    ImageView ivSharebuying;
    @BindView(R.id.ll_sharebuying)
    LinearLayout llSharebuying;
    @BindView(R.id.tv_sharebuyuptodate)
    TextView tvSharebuyuptodate;
    @BindView(R.id.iv_sharebuyuptodate)
    ImageView ivSharebuyuptodate;
    @BindView(R.id.ll_sharebuyuptodate)
    LinearLayout llSharebuyuptodate;
    @BindView(R.id.ll_sharebuystatus)
    LinearLayout llSharebuystatus;
    /**
     * Status options of llDdqstatus, opened for type 5.
     */
    @BindView(R.id.tv_ddqall)
    TextView tvDdqall;
    @BindView(R.id.iv_ddqall)
    ImageView ivDdqall;
    @BindView(R.id.ll_ddqall)
    LinearLayout llDdqall;
    @BindView(R.id.tv_ddqing)
    TextView tvDdqing;
    @BindView(R.id.iv_ddqing)
    ImageView ivDdqing;
    @BindView(R.id.ll_ddqing)
    LinearLayout llDdqing;
    @BindView(R.id.tv_ddquptodate)
    TextView tvDdquptodate;
    @BindView(R.id.iv_ddquptodate)
    ImageView ivDdquptodate;
    @BindView(R.id.ll_ddquptodate)
    LinearLayout llDdquptodate;
    @BindView(R.id.ll_ddqstatus)
    LinearLayout llDdqstatus;
    /**
     * Status options of llPddstatus, opened for type 8.
     */
    @BindView(R.id.tv_pddall)
    TextView tvPddall;
    @BindView(R.id.iv_pddall)
    ImageView ivPddall;
    @BindView(R.id.ll_pddall)
    LinearLayout llPddall;
    @BindView(R.id.tv_pdding)
    TextView tvPdding;
    @BindView(R.id.iv_pdding)
    ImageView ivPdding;
    @BindView(R.id.ll_pdding)
    LinearLayout llPdding;
    @BindView(R.id.tv_pdduptodate)
    TextView tvPdduptodate;
    @BindView(R.id.iv_pdduptodate)
    ImageView ivPdduptodate;
    @BindView(R.id.ll_pdduptodate)
    LinearLayout llPdduptodate;
    @BindView(R.id.ll_pddstatus)
    LinearLayout llPddstatus;
    /**
     * Status options of llLbtstatus, opened for type 9.
     */
    @BindView(R.id.tv_lbtall)
    TextView tvLbtall;
    @BindView(R.id.iv_lbtall)
    ImageView ivLbtall;
    @BindView(R.id.ll_lbtall)
    LinearLayout llLbtall;
    @BindView(R.id.tv_lbting)
    TextView tvLbting;
    @BindView(R.id.iv_lbting)
    ImageView ivLbting;
    @BindView(R.id.ll_lbting)
    LinearLayout llLbting;
    @BindView(R.id.tv_lbtuptodate)
    TextView tvLbtuptodate;
    @BindView(R.id.iv_lbtuptodate)
    ImageView ivLbtuptodate;
    @BindView(R.id.ll_lbtuptodate)
    LinearLayout llLbtuptodate;
    @BindView(R.id.ll_lbtstatus)
    LinearLayout llLbtstatus;
    /**
     * Status options of llXxtstatus, opened for type 10.
     */
    @BindView(R.id.tv_xxtall)
    TextView tvXxtall;
    @BindView(R.id.iv_xxtall)
    ImageView ivXxtall;
    @BindView(R.id.ll_xxtall)
    LinearLayout llXxtall;
    @BindView(R.id.tv_xxting)
    TextView tvXxting;
    @BindView(R.id.iv_xxting)
    ImageView ivXxting;
    @BindView(R.id.ll_xxting)
    LinearLayout llXxting;
    @BindView(R.id.tv_xxtuptodate)
    TextView tvXxtuptodate;
    @BindView(R.id.iv_xxtuptodate)
    ImageView ivXxtuptodate;
    @BindView(R.id.ll_xxtuptodate)
    LinearLayout llXxtuptodate;
    @BindView(R.id.ll_xxtstatus)
    LinearLayout llXxtstatus;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Dropdown panel holding the order type options; ll_ordertype toggles it and resumeTop hides
     * it.
     */
    @BindView(R.id.ll_typedetail)
    LinearLayout llTypedetail;
    /**
     * This view and the view_ fields after it are click targets whose onClick cases only hide one
     * panel and clear its open flag, with no new query.
     */
    @BindView(R.id.view_statusdetail)
    View viewStatusdetail;
    @BindView(R.id.view_zhiding)
    View viewZhiding;
    @BindView(R.id.view_zf)
    View viewZf;
    @BindView(R.id.view_rewen)
    View viewRewen;
    @BindView(R.id.view_syd)
    View viewSyd;
    @BindView(R.id.view_sharebuy)
    View viewSharebuy;
    @BindView(R.id.view_ddq)
    View viewDdq;
    @BindView(R.id.view_lbt)
    View viewLbt;
    @BindView(R.id.view_xxt)
    View viewXxt;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Pull-to-refresh container; its spinner is switched off by every result callback, setNewData,
     * addData, noNetWork and onErrorMsg, so each request must end in one of them.
     */
    @BindView(R.id.swipe_refresh_layout)
    VerticalSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Copied into task before each query and into the adapter through setHide in setNewData, so
     * rows are drawn for the same hidden or visible list that was asked for. Only ll_hide sets it
     * to true; every other order type button sets it back to false.
     */
    private boolean hideFlag = false;// 默认显示
    /**
     * Number of the last requested page, starting at 1. Load more increments it before sending the
     * request, and noNetWork or onErrorMsg decrement it when that request fails, so a retry asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * The one query object shared by every getTaskList call; initOrderType, initTaskStatus and the
     * hide flag setters mutate it in place, so any request sends whatever filters were set last.
     */
    private TaskInfo task = new TaskInfo();
    /**
     * Created in initRecyclerView and null until then; the result callbacks and receivers read it.
     */
    private TaskListAdapter adapter;
    /**
     * Action matched by refreshReceiver; any broadcast with it reloads page 1 with the current
     * filters.
     */
    public static final String ACTION_REFRESH = "net.brasarex.refresh.task";
    /**
     * Action matched by cancelReceiver; the intent is expected to carry a long extra named
     * accountTaskId.
     */
    public static final String CANCEL_TASK = "net.brasarex.canceltask";
    /**
     * Both lists are replaced by new ArrayList instances on each initOrderType or initTaskStatus
     * call, so a list already handed to task is not altered by a later call.
     */
    private List<Integer> orderTypeList = new ArrayList<>();
    private List<Integer> taskStatusList = new ArrayList<>();

    /**
     * Reloads from page 1 with the current task filters whenever an ACTION_REFRESH broadcast
     * arrives.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The presenter check keeps a broadcast from reaching a null presenter.
            if (presenter != null) {
                page = 1;
                presenter.getTaskList(page, task);
            }
        }
    };

    /**
     * Removes the row whose accountTaskId matches the broadcast's extra, without asking the server
     * again.
     */
    private BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getLongExtra returns the default 0 when the extra is missing, so 0 is treated as no
            // id and ignored.
            long id = intent.getLongExtra("accountTaskId", 0);
            if (id != 0) {
                if (!G.isListNullOrEmpty(adapter.getData())) {
                    // The loop only records an index and the removal happens after it, because
                    // removing from the list inside a for-each over that same list would throw
                    // ConcurrentModificationException on the next step. If more than one row
                    // matches, the last match wins. Example: rows with ids 5, 8, 9 and id 8 give
                    // index 1, leaving rows 5 and 9.
                    int index = -1;
                    for (TaskInfo taskInfo : adapter.getData()) {
                        if (id == taskInfo.getAccountTaskId()) {
                            index = adapter.getData().indexOf(taskInfo);
                        }
                    }
                    if (index != -1) {
                        adapter.getData().remove(index);
                        // The list was changed directly through getData(), so the adapter must be
                        // told to redraw.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    };

    /**
     * No-op; the empty state is set by setNewData when page 1 comes back with no rows.
     */
    @Override
    public void isEmpty() {

    }

    /**
     * Replaces the shown rows with a fresh result, resets the load-more footer, stops the spinner
     * and decides from the row count whether more pages can be requested.
     */
    @Override
    public void setNewData(List<TaskInfo> taskInfoList) {
        // Clears the old rows first and redraws, so stale rows from a previous filter never stay
        // on screen while the new list is set.
        if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
            adapter.getData().removeAll(adapter.getData());
            adapter.notifyDataSetChanged();
        }
        // The hide mode is set before the rows are handed over, so rows bound for the new data see
        // the current flag.
        adapter.setHide(hideFlag);
        adapter.setNewData(taskInfoList);
        // Ends any load-more footer state left from before; the spinner is stopped so a swipe
        // refresh does not keep spinning.
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (!G.isListNullOrEmpty(taskInfoList)) {
            // Fewer than 10 rows is taken as the last page: with 7 rows the footer shows its end
            // state and load more is switched off; with exactly 10 rows load more stays on and the
            // next request decides.
            if (taskInfoList.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
        } else {
            // An empty result only shows empty_layout when it is for page 1; the layout is
            // inflated against the RecyclerView's parent.
            if (page == 1) {
                // 当第一页无数据的时候，显示为空
                adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());
            }
        }
    }

    /**
     * Appends a next-page result and ends paging when the page is short or empty.
     */
    @Override
    public void addData(List<TaskInfo> taskInfoList) {
        // Example: 10 rows are appended and load more stays on; 4 rows are appended and paging
        // ends; 0 rows append nothing and also end paging in the else branch.
        if (!G.isListNullOrEmpty(taskInfoList)) {
            adapter.addData(taskInfoList);
            if (taskInfoList.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
        // Runs in every case, so the footer always leaves its loading state after a page arrives.
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Called when a request fails for lack of network; stops the spinner and, for a pending next
     * page, undoes the page increment.
     */
    @Override
    public void noNetWork() {
        swipeRefreshLayout.setRefreshing(false);
        // isLoading is true only while a load-more request is pending, so a failed page-1 refresh
        // leaves page at 1. Example: page 2 was requested and fails, page drops back to 1, and
        // tapping the failed footer retries with ++page, asking for 2 again.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_my_task_list;
    }

    /**
     * Undoes the three registrations made in init before the base class tears down. Android throws
     * IllegalArgumentException when unregistering a receiver that was never registered, so this
     * relies on init having run.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(cancelReceiver);
        unregisterReceiver(refreshReceiver);
        unregisterFinishReceiver();
        super.onDestroy();
    }

    /**
     * As with noNetWork, the spinner is stopped and a failed next page is stepped back. msg is not
     * shown here.
     */
    @Override
    public void onErrorMsg(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    /**
     * No-op; this screen has nothing to update on success.
     */
    @Override
    public void onSuccess() {

    }

    /**
     * Builds the adapter and the list; must run before the first getTaskList so setNewData has an
     * adapter to fill.
     */
    public void initRecyclerView() {
        // Starts with an empty list and passes this activity, which implements HideListener, to
        // the adapter.
        adapter = new TaskListAdapter(new ArrayList<TaskInfo>(), this);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The next page is requested once the user scrolls within 2 rows of the end, before the
        // load-more footer itself comes into view.
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load more sends the current filters with the next page number; task is not changed here,
        // so pages stay consistent with the first one.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pre-increment: with page at 1 this requests page 2 and leaves page at 2, which
                // noNetWork or onErrorMsg undo on failure.
                presenter.getTaskList(++page, task);
            }
        });
        // Spacing of 10 with main_bg_color between rows; the adapter is passed so the decoration
        // can look at it.
        recyclerview.addItemDecoration(new MyItemDecoration(10, R.color.main_bg_color, adapter));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        // The adapter is attached last, after the layout manager, animator, decoration and swipe
        // touch listener are set.
        recyclerview.setAdapter(adapter);
    }

    /**
     * Startup order matters: views are bound first, receivers registered, filters set to all types
     * and statuses, the refresh listener installed, the adapter built, and only then page 1 is
     * requested.
     */
    @Override
    protected void init() {
        // Binding must come first; every @BindView field is null until this call and the later
        // steps use them.
        ButterKnife.bind(context);
        registerFinishReceiver();
        // Both receivers must stay registered until onDestroy, which unregisters them along with
        // the finish receiver.
        registerReceiver(refreshReceiver, new IntentFilter(ACTION_REFRESH));
        context.registerReceiver(cancelReceiver, new IntentFilter(CANCEL_TASK));
        // Type 0 and status 0 fill task with every type and every status, so the first query
        // covers the whole list.
        initOrderType(0);
        initTaskStatus(0);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull resets paging to page 1 and resends the current filters; the result arrives
        // through setNewData, which also stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                page = 1;
                presenter.getTaskList(page, task);
            }
        });
        // hideFlag is still false here, so the first load asks for the visible tasks.
        task.setHideFlag(hideFlag);
        // Must precede the request below, since setNewData calls methods on adapter.
        initRecyclerView();
        page = 1;
        presenter.getTaskList(1, task);
    }

    /**
     * Sets the order type filter on task: 0 selects every type, any other value selects just that
     * one. Example: initOrderType(5) gives [5]; initOrderType(0) gives a ten-entry list.
     */
    private void initOrderType(int orderType) {
        orderTypeList = new ArrayList<>();
        // The "all" list holds 1 to 10.
        if (orderType == 0) {
            orderTypeList.add(1);
            orderTypeList.add(2);
            orderTypeList.add(3);
            orderTypeList.add(4);
            orderTypeList.add(5);
            orderTypeList.add(6);
            orderTypeList.add(7);
            orderTypeList.add(8);
            orderTypeList.add(9);
            orderTypeList.add(10);
        } else {
            orderTypeList.add(orderType);
        }
        // The new list is attached to task right away, so the next getTaskList carries it.
        task.setReorderType(orderTypeList);
    }

    /**
     * Sets the status filter on task: 0 selects status codes 1 through 9, any other value selects
     * only that code. Example: initTaskStatus(6) gives [6]; it is called with 0 by every order
     * type button, so changing type clears the status choice.
     */
    private void initTaskStatus(int status) {
        taskStatusList = new ArrayList<>();
        if (status == 0) {
            taskStatusList.add(1);
            taskStatusList.add(2);
            taskStatusList.add(3);
            taskStatusList.add(4);
            taskStatusList.add(5);
            taskStatusList.add(6);
            taskStatusList.add(7);
            taskStatusList.add(8);
            taskStatusList.add(9);
        } else {
            taskStatusList.add(status);
        }
        task.setRetaskStatus(taskStatusList);
    }

    /**
     * Called by the base activity to create the presenter used as presenter throughout.
     */
    @Override
    public TaskListPresenter initPresenter() {
        return new TaskListPresenter();
    }

    //状态切换

    private boolean typeOpen = false;//type是否展开
    /**
     * typeOpen and statusOpen record which header dropdown is open; each header click clears the
     * other flag, so after a header click at most one of them is true.
     */
    private boolean statusOpen = false;//status是否展开

    /**
     * Greys every label and hides every mark in llZhidingstatus, all plus seven statuses, so the
     * caller can highlight just the chosen one.
     */
    private void resumeZhiding() {
        ivZhidingall.setVisibility(View.GONE);
        tvZhidingall.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZhidingdairenling.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZhidinging.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZhidingdaicheck.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZhidingwtg.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZhidingsuing.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZhidingfinish.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZhidinguptodate.setTextColor(context.getResources().getColor(R.color.color9b));
        ivZhidingdairenling.setVisibility(View.GONE);
        ivZhidinging.setVisibility(View.GONE);
        ivZhidingdaicheck.setVisibility(View.GONE);
        ivZhidingwtg.setVisibility(View.GONE);
        ivZhidingsuing.setVisibility(View.GONE);
        ivZhidingfinish.setVisibility(View.GONE);
        ivZhidinguptodate.setVisibility(View.GONE);
    }


    /**
     * Same reset for the seven options of llZfstatus.
     */
    private void resumeZf() {
        ivZfall.setVisibility(View.GONE);
        tvZfall.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZfing.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZfdaicheck.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZfwtg.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZfsuing.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZffinish.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZfuptodate.setTextColor(context.getResources().getColor(R.color.color9b));
        ivZfing.setVisibility(View.GONE);
        ivZfdaicheck.setVisibility(View.GONE);
        ivZfwtg.setVisibility(View.GONE);
        ivZfsuing.setVisibility(View.GONE);
        ivZffinish.setVisibility(View.GONE);
        ivZfuptodate.setVisibility(View.GONE);
    }

    /**
     * Same reset for the four options of llRewenstatus.
     */
    private void resumeRewen() {
        ivRewenall.setVisibility(View.GONE);
        tvRewenall.setTextColor(context.getResources().getColor(R.color.color9b));
        ivRewening.setVisibility(View.GONE);
        tvRewening.setTextColor(context.getResources().getColor(R.color.color9b));
        ivRewenfinish.setVisibility(View.GONE);
        tvRewenfinish.setTextColor(context.getResources().getColor(R.color.color9b));
        ivRewenuptodate.setVisibility(View.GONE);
        tvRewenuptodate.setTextColor(context.getResources().getColor(R.color.color9b));
    }

    /**
     * Same reset for the four options of llSydstatus.
     */
    private void resumeSaoyide() {
        ivSydall.setVisibility(View.GONE);
        tvSydall.setTextColor(context.getResources().getColor(R.color.color9b));
        ivSyding.setVisibility(View.GONE);
        tvSyding.setTextColor(context.getResources().getColor(R.color.color9b));
        ivSydfinish.setVisibility(View.GONE);
        tvSydfinish.setTextColor(context.getResources().getColor(R.color.color9b));
        ivSyduptodate.setVisibility(View.GONE);
        tvSyduptodate.setTextColor(context.getResources().getColor(R.color.color9b));
    }

    /**
     * Same reset for the three options of llSharebuystatus.
     */
    private void resumeShareBuy() {
        ivSharebuyall.setVisibility(View.GONE);
        tvSharebuyall.setTextColor(context.getResources().getColor(R.color.color9b));
        ivSharebuying.setVisibility(View.GONE);
        tvSharebuying.setTextColor(context.getResources().getColor(R.color.color9b));
        ivSharebuyuptodate.setVisibility(View.GONE);
        tvSharebuyuptodate.setTextColor(context.getResources().getColor(R.color.color9b));
    }

    /**
     * Same reset for the three options of llDdqstatus.
     */
    private void resumeDDQ() {
        ivDdqall.setVisibility(View.GONE);
        tvDdqall.setTextColor(context.getResources().getColor(R.color.color9b));
        ivDdqing.setVisibility(View.GONE);
        tvDdqing.setTextColor(context.getResources().getColor(R.color.color9b));
        ivDdquptodate.setVisibility(View.GONE);
        tvDdquptodate.setTextColor(context.getResources().getColor(R.color.color9b));
    }

    /**
     * Same reset for the three options of llPddstatus.
     */
    private void resumePdd() {
        ivPddall.setVisibility(View.GONE);
        tvPddall.setTextColor(context.getResources().getColor(R.color.color9b));
        ivPdding.setVisibility(View.GONE);
        tvPdding.setTextColor(context.getResources().getColor(R.color.color9b));
        ivPdduptodate.setVisibility(View.GONE);
        tvPdduptodate.setTextColor(context.getResources().getColor(R.color.color9b));
    }

    /**
     * Same reset for the three options of llLbtstatus.
     */
    private void resumeLbt() {
        ivLbtall.setVisibility(View.GONE);
        tvLbtall.setTextColor(context.getResources().getColor(R.color.color9b));
        ivLbting.setVisibility(View.GONE);
        tvLbting.setTextColor(context.getResources().getColor(R.color.color9b));
        ivLbtuptodate.setVisibility(View.GONE);
        tvLbtuptodate.setTextColor(context.getResources().getColor(R.color.color9b));
    }

    /**
     * Same reset for the three options of llXxtstatus.
     */
    private void resumeXxt() {
        ivXxtall.setVisibility(View.GONE);
        tvXxtall.setTextColor(context.getResources().getColor(R.color.color9b));
        ivXxting.setVisibility(View.GONE);
        tvXxting.setTextColor(context.getResources().getColor(R.color.color9b));
        ivXxtuptodate.setVisibility(View.GONE);
        tvXxtuptodate.setTextColor(context.getResources().getColor(R.color.color9b));
    }

    /**
     * Chosen order type, set by the type buttons and read only when the status header opens, to
     * pick which status panel to show.
     */
    private int type; //0,1，2，3，4，5，6，8，9，10

    /**
     * One handler for every option and header click. Type buttons set type, reset status to all
     * and reload; status options change only the status filter and reload; header clicks toggle a
     * dropdown; the view_ targets close one panel. Every reload resets page to 1 and calls
     * getTaskList with the shared task.
     */
    @OnClick({R.id.ll_all, R.id.ll_zhiding, R.id.ll_byzhuanfa, R.id.ll_rewen, R.id.ll_sharebuy, R.id.ll_saoyide, R.id.ll_xianxiatong, R.id.ll_daodianquan, R.id.ll_pinduoduo, R.id.ll_leibiantong, R.id.ll_hide, R.id.ll_orderstaus, R.id.ll_ordertype, R.id.ll_zhidingall, R.id.ll_zhidingdairenling, R.id.ll_zhidinging, R.id.ll_zhidingdaicheck, R.id.ll_zhidingwtg, R.id.ll_zhidingsuing, R.id.ll_zhidingfinish, R.id.ll_zhidinguptodate, R.id.ll_zfall, R.id.ll_zfing, R.id.ll_zfdaicheck, R.id.ll_zfwtg, R.id.ll_zfsuing, R.id.ll_zffinish, R.id.ll_zfuptodate, R.id.ll_rewenall, R.id.ll_rewening, R.id.ll_rewenfinish, R.id.ll_rewenuptodate, R.id.ll_sydall, R.id.ll_syding, R.id.ll_sydfinish, R.id.ll_syduptodate, R.id.ll_sharebuyall, R.id.ll_sharebuying, R.id.ll_sharebuyuptodate, R.id.ll_ddqall, R.id.ll_ddqing, R.id.ll_ddquptodate, R.id.ll_pddall, R.id.ll_pdding, R.id.ll_pdduptodate, R.id.ll_lbtall, R.id.ll_lbting, R.id.ll_lbtuptodate, R.id.ll_xxtall, R.id.ll_xxting, R.id.ll_xxtuptodate, R.id.view_statusdetail, R.id.view_zhiding, R.id.view_zf, R.id.view_rewen, R.id.view_syd, R.id.view_sharebuy, R.id.view_ddq, R.id.view_lbt, R.id.view_xxt})
    public void onClick(View view) {
        switch (view.getId()) {
            // All types: type 0, every order type in the filter, hide flag off.
            case R.id.ll_all:
                type = 0;
                resumeTop();
                resumeType();
                ivAll.setVisibility(View.VISIBLE);
                tvAll.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                initOrderType(0);
                tvOrdertype.setText("全部类型");
                //设置查询类型
                hideFlag = false;
                // Leaving hidden mode: a later ll_hide click is the only way back into it.
                task.setHideFlag(false);
                // page is reset before the request so a result for page 1 is not mixed with a
                // stale page count.
                page = 1;
                presenter.getTaskList(1, task);
                break;
            // Type buttons follow one pattern: close panels, clear and set the highlight, hide the
            // type panel, set one order type, reset status to all, relabel the tab, clear the hide
            // flag and reload. Status resets because each type has its own status panel, so a
            // status chosen under another type would not match this one.
            case R.id.ll_byzhuanfa:
                type = 2;
                resumeTop();
                resumeType();
                ivByzhuanfa.setVisibility(View.VISIBLE);
                tvByzhuanfa.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                initOrderType(2);
                initTaskStatus(0);
                tvOrdertype.setText("按转发人次");
                //设置查询类型
                hideFlag = false;
                task.setHideFlag(false);
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_daodianquan:
                type = 5;
                resumeTop();
                resumeType();
                ivDaodianqua.setVisibility(View.VISIBLE);
                tvDaodianquan.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                initTaskStatus(0);
                initOrderType(5);
                tvOrdertype.setText("到店券");
                //设置查询类型
                hideFlag = false;
                task.setHideFlag(false);
                page = 1;
                presenter.getTaskList(1, task);
                break;
            // Hidden tasks: order type and status go back to all and the hide flag is set in both
            // the field and task, so the query asks for hidden rows and setNewData puts the
            // adapter in hide mode.
            case R.id.ll_hide:
                type = 0;
                resumeTop();
                resumeType();
                ivHide.setVisibility(View.VISIBLE);
                tvHide.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                tvOrdertype.setText("已隐藏");
                initOrderType(0);
                initTaskStatus(0);
                //设置查询类型
                hideFlag = true;
                task.setHideFlag(true);
                page = 1;
                presenter.getTaskList(1, task);
                break;
            // Type 9, whose status dropdown is llLbtstatus.
            case R.id.ll_leibiantong:
                type = 9;
                resumeTop();
                resumeType();
                ivLeibiantong.setVisibility(View.VISIBLE);
                tvLeibiantong.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                initTaskStatus(0);
                initOrderType(9);
                tvOrdertype.setText("裂变通");
                //设置查询类型
                hideFlag = false;
                task.setHideFlag(false);
                page = 1;
                presenter.getTaskList(1, task);
                break;
            // Type 8, whose status dropdown is llPddstatus.
            case R.id.ll_pinduoduo:
                type = 8;
                resumeTop();
                resumeType();
                ivPinduoduo.setVisibility(View.VISIBLE);
                tvPinduoduo.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                initTaskStatus(0);
                initOrderType(8);
                tvOrdertype.setText("拼多多");
                //设置查询类型
                hideFlag = false;
                task.setHideFlag(false);
                page = 1;
                presenter.getTaskList(1, task);
                break;
            // Type 10, whose status dropdown is llXxtstatus.
            case R.id.ll_xianxiatong:
                type = 10;
                resumeTop();
                resumeType();
                ivXianxiatong.setVisibility(View.VISIBLE);
                tvXianxiatong.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                tvOrdertype.setText("线下通");
                initOrderType(10);
                initTaskStatus(0);
                //设置查询类型
                hideFlag = false;
                task.setHideFlag(false);
                page = 1;
                presenter.getTaskList(1, task);
                break;
            // Status header: toggles the status panel for the current type and styles the header
            // as the active status tab.
            case R.id.ll_orderstaus:
                typeOpen = false;
                // Closing hides every status panel, since only the flag is known, not which panel
                // was shown.
                if (statusOpen) {
                    statusOpen = false;
                    llZhidingstatus.setVisibility(View.GONE);
                    llZfstatus.setVisibility(View.GONE);
                    llRewenstatus.setVisibility(View.GONE);
                    llSydstatus.setVisibility(View.GONE);
                    llDdqstatus.setVisibility(View.GONE);
                    llSharebuystatus.setVisibility(View.GONE);
                    llPddstatus.setVisibility(View.GONE);
                    llLbtstatus.setVisibility(View.GONE);
                    llXxtstatus.setVisibility(View.GONE);
                } else {
                    // resumeTop first closes the type panel and any status panel, then the panel
                    // for type is shown. Each type value set by the type buttons, 0, 1, 2, 3, 4,
                    // 5, 6, 8, 9 and 10, has a case; types 0 and 1 share llZhidingstatus. Example:
                    // after the type 5 button, this shows llDdqstatus.
                    statusOpen = true;
                    resumeTop();
                    switch (type) {
                        case 0:
                        case 1:
                            llZhidingstatus.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            llZfstatus.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            llRewenstatus.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            llSydstatus.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            llDdqstatus.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            llSharebuystatus.setVisibility(View.VISIBLE);
                            break;
                        case 8:
                            llPddstatus.setVisibility(View.VISIBLE);
                            break;
                        case 9:
                            llLbtstatus.setVisibility(View.VISIBLE);
                            break;
                        case 10:
                            llXxtstatus.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // Applied on both open and close, so the status tab looks active after any click
                // on it: red arrow and colorPrimary text on status, plain arrow and color4a text
                // on type.
                tvOrdertype.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
                tvOrderstaus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter_red, 0);
                tvOrdertype.setTextColor(context.getResources().getColor(R.color.color4a));
                tvOrderstaus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                // INVISIBLE rather than GONE keeps the hidden underline's space so the header does
                // not shift.
                viewOrdertype.setVisibility(View.INVISIBLE);
                viewOrderstaus.setVisibility(View.VISIBLE);
                break;
            // Type header: toggles llTypedetail and, when opening, styles the type tab as active.
            case R.id.ll_ordertype:
                statusOpen = false;
                // Closing goes through resumeTop, which hides llTypedetail together with every
                // status panel.
                if (typeOpen) {
                    typeOpen = false;
                    resumeTop();
                    llTypedetail.setVisibility(View.GONE);
                } else {
                    // Opening also closes any status panel through resumeTop, then shows the type
                    // list.
                    typeOpen = true;
                    resumeTop();
                    llTypedetail.setVisibility(View.VISIBLE);
                    tvOrdertype.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    tvOrderstaus.setTextColor(context.getResources().getColor(R.color.color4a));
                    viewOrdertype.setVisibility(View.VISIBLE);
                    viewOrderstaus.setVisibility(View.INVISIBLE);
                }
                // The arrow drawables are set on both paths: red on the type tab, plain on the
                // status tab.
                tvOrdertype.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter_red, 0);
                tvOrderstaus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.down_enter, 0);
                break;
            // Type 1; it shares llZhidingstatus with type 0.
            case R.id.ll_zhiding:
                type = 1;
                resumeTop();
                resumeType();
                ivZhiding.setVisibility(View.VISIBLE);
                tvZhiding.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                tvOrdertype.setText("指定自媒体");
                initOrderType(1);
                initTaskStatus(0);
                //设置查询类型
                hideFlag = false;
                task.setHideFlag(false);
                page = 1;
                presenter.getTaskList(1, task);
                break;


            // Type 6, whose status dropdown is llSharebuystatus.
            case R.id.ll_sharebuy:
                type = 6;
                resumeTop();
                resumeType();
                ivSharebuy.setVisibility(View.VISIBLE);
                tvSharebuy.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                initOrderType(6);
                initTaskStatus(0);
                tvOrdertype.setText("分享购");
                //设置查询类型
                hideFlag = false;
                task.setHideFlag(false);
                page = 1;
                presenter.getTaskList(1, task);
                break;


            // Type 4, whose status dropdown is llSydstatus.
            case R.id.ll_saoyide:
                type = 4;
                resumeTop();
                resumeType();
                ivSaoyide.setVisibility(View.VISIBLE);
                tvSaoyide.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                initOrderType(4);
                initTaskStatus(0);
                tvOrdertype.setText("扫易得");
                //设置查询类型
                hideFlag = false;
                task.setHideFlag(false);
                page = 1;
                presenter.getTaskList(1, task);
                break;


            // Type 3, whose status dropdown is llRewenstatus.
            case R.id.ll_rewen:
                type = 3;
                resumeTop();
                resumeType();
                ivRewen.setVisibility(View.VISIBLE);
                tvRewen.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                llTypedetail.setVisibility(View.GONE);
                initOrderType(3);
                initTaskStatus(0);
                tvOrdertype.setText("按阅读量");
                //设置查询类型
                hideFlag = false;
                task.setHideFlag(false);
                page = 1;
                presenter.getTaskList(1, task);
                break;

            // Status options change only the status list; the order type list set by the last type
            // button stays. Example: after ll_zhiding then ll_zhidingdaicheck, task carries type
            // list [1] and status list [3].
            case R.id.ll_zhidingall:
                resumeTop();
                resumeZhiding();
                initTaskStatus(0);
                ivZhidingall.setVisibility(View.VISIBLE);
                tvZhidingall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("全部状态");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            // Status code 1 is offered only in this panel.
            case R.id.ll_zhidingdairenling:
                resumeTop();
                resumeZhiding();
                initTaskStatus(1);//待认领
                ivZhidingdairenling.setVisibility(View.VISIBLE);
                tvZhidingdairenling.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("待认领");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zhidinging:
                resumeTop();
                resumeZhiding();
                initTaskStatus(2);//进行中
                tvOrderstaus.setText("进行中");
                ivZhidinging.setVisibility(View.VISIBLE);
                tvZhidinging.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zhidingdaicheck:
                resumeTop();
                resumeZhiding();
                initTaskStatus(3);//待审核
                tvOrderstaus.setText("待审核");
                ivZhidingdaicheck.setVisibility(View.VISIBLE);
                tvZhidingdaicheck.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zhidingwtg:
                resumeTop();
                resumeZhiding();
                initTaskStatus(5);//审核没通过
                tvOrderstaus.setText("审核不通过");
                ivZhidingwtg.setVisibility(View.VISIBLE);
                tvZhidingwtg.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zhidingsuing:
                resumeTop();
                resumeZhiding();
                initTaskStatus(9);//申诉中
                ivZhidingsuing.setVisibility(View.VISIBLE);
                tvZhidingsuing.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("申诉中");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zhidingfinish:
                resumeTop();
                resumeZhiding();
                initTaskStatus(4);//已完成
                ivZhidingfinish.setVisibility(View.VISIBLE);
                tvZhidingfinish.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已完成");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zhidinguptodate:
                resumeTop();
                resumeZhiding();
                initTaskStatus(6);//已过期
                ivZhidinguptodate.setVisibility(View.VISIBLE);
                tvZhidinguptodate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已过期");
                page = 1;
                presenter.getTaskList(1, task);
                break;

            // Same pattern for the llZfstatus options used with type 2; only the status code and
            // label change between cases.
            case R.id.ll_zfall:
                resumeTop();
                resumeZf();
                initTaskStatus(0);
                ivZfall.setVisibility(View.VISIBLE);
                tvZfall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("全部状态");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zfing:
                resumeTop();
                resumeZf();
                initTaskStatus(2);//进行中
                ivZfing.setVisibility(View.VISIBLE);
                tvZfing.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("进行中");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zfdaicheck:
                resumeTop();
                resumeZf();
                initTaskStatus(3);//待审核
                ivZfdaicheck.setVisibility(View.VISIBLE);
                tvZfdaicheck.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("待审核");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zfwtg:
                resumeTop();
                resumeZf();
                initTaskStatus(5);//审核没通过
                ivZfwtg.setVisibility(View.VISIBLE);
                tvZfwtg.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("审核不通过");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zfsuing:
                resumeTop();
                resumeZf();
                initTaskStatus(9);//申诉中
                ivZfsuing.setVisibility(View.VISIBLE);
                tvZfsuing.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("申诉中");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zffinish:
                resumeTop();
                resumeZf();
                initTaskStatus(4);//已完成
                ivZffinish.setVisibility(View.VISIBLE);
                tvZffinish.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已完成");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_zfuptodate:
                resumeTop();
                resumeZf();
                initTaskStatus(6);//已过期
                ivZfuptodate.setVisibility(View.VISIBLE);
                tvZfuptodate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已过期");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            // Options of llRewenstatus for type 3, using status codes 0, 2, 4 and 6.
            case R.id.ll_rewenall:
                resumeTop();
                resumeRewen();
                initTaskStatus(0);
                ivRewenall.setVisibility(View.VISIBLE);
                tvRewenall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("全部状态");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_rewening:
                resumeTop();
                resumeRewen();
                initTaskStatus(2);//进行中
                ivRewening.setVisibility(View.VISIBLE);
                tvRewening.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("进行中");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_rewenfinish:
                resumeTop();
                resumeRewen();
                initTaskStatus(4);//已完成
                ivRewenfinish.setVisibility(View.VISIBLE);
                tvRewenfinish.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已完成");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_rewenuptodate:
                resumeTop();
                resumeRewen();
                initTaskStatus(6);//已过期
                ivRewenuptodate.setVisibility(View.VISIBLE);
                tvRewenuptodate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已过期");
                page = 1;
                presenter.getTaskList(1, task);
                break;

            // Options of llSydstatus for type 4, with the same codes as the type 3 panel.
            case R.id.ll_sydall:
                resumeTop();
                resumeSaoyide();
                initTaskStatus(0);
                ivSydall.setVisibility(View.VISIBLE);
                tvSydall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("全部状态");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_syding:
                resumeTop();
                resumeSaoyide();
                initTaskStatus(2);//进行中
                ivSyding.setVisibility(View.VISIBLE);
                tvSyding.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("进行中");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_sydfinish:
                resumeTop();
                resumeSaoyide();
                initTaskStatus(4);//已完成
                ivSydfinish.setVisibility(View.VISIBLE);
                tvSydfinish.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已完成");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_syduptodate:
                resumeTop();
                resumeSaoyide();
                initTaskStatus(6);//已过期
                ivSyduptodate.setVisibility(View.VISIBLE);
                tvSyduptodate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已过期");
                page = 1;
                presenter.getTaskList(1, task);
                break;

            // Options of llSharebuystatus for type 6, using status codes 0, 2 and 6.
            case R.id.ll_sharebuyall:
                resumeTop();
                resumeShareBuy();
                initTaskStatus(0);
                ivSharebuyall.setVisibility(View.VISIBLE);
                tvSharebuyall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("全部状态");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_sharebuying:
                resumeTop();
                resumeShareBuy();
                initTaskStatus(2);
                ivSharebuying.setVisibility(View.VISIBLE);
                tvSharebuying.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("进行中");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_sharebuyuptodate:
                resumeTop();
                resumeShareBuy();
                initTaskStatus(6);
                ivSharebuyuptodate.setVisibility(View.VISIBLE);
                tvSharebuyuptodate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已过期");
                page = 1;
                presenter.getTaskList(1, task);
                break;

            // Options of llDdqstatus for type 5, using status codes 0, 2 and 6.
            case R.id.ll_ddqall:
                resumeTop();
                resumeDDQ();
                initTaskStatus(0);
                ivDdqall.setVisibility(View.VISIBLE);
                tvDdqall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("全部状态");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_ddqing:
                resumeTop();
                resumeDDQ();
                initTaskStatus(2);
                ivDdqing.setVisibility(View.VISIBLE);
                tvDdqing.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("进行中");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_ddquptodate:
                resumeTop();
                resumeDDQ();
                initTaskStatus(6);
                ivDdquptodate.setVisibility(View.VISIBLE);
                tvDdquptodate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已过期");
                page = 1;
                presenter.getTaskList(1, task);
                break;

            // Options of llPddstatus for type 8, using status codes 0, 2 and 6.
            case R.id.ll_pddall:
                resumeTop();
                resumePdd();
                initTaskStatus(0);
                ivPddall.setVisibility(View.VISIBLE);
                tvPddall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("全部状态");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_pdding:
                resumeTop();
                resumePdd();
                initTaskStatus(2);
                ivPdding.setVisibility(View.VISIBLE);
                tvPdding.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("进行中");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_pdduptodate:
                resumeTop();
                resumePdd();
                initTaskStatus(6);
                ivPdduptodate.setVisibility(View.VISIBLE);
                tvPdduptodate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已完成");
                page = 1;
                presenter.getTaskList(1, task);
                break;

            // Options of llLbtstatus for type 9, using status codes 0, 2 and 6.
            case R.id.ll_lbtall:
                resumeTop();
                resumeLbt();
                initTaskStatus(0);
                ivLbtall.setVisibility(View.VISIBLE);
                tvLbtall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("全部状态");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_lbting:
                resumeTop();
                resumeLbt();
                initTaskStatus(2);
                ivLbting.setVisibility(View.VISIBLE);
                tvLbting.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("进行中");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_lbtuptodate:
                resumeTop();
                resumeLbt();
                initTaskStatus(6);
                ivLbtuptodate.setVisibility(View.VISIBLE);
                tvLbtuptodate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已完成");
                page = 1;
                presenter.getTaskList(1, task);
                break;

            // Options of llXxtstatus for type 10, using status codes 0, 2 and 6.
            case R.id.ll_xxtall:
                resumeTop();
                resumeXxt();
                initTaskStatus(0);
                ivXxtall.setVisibility(View.VISIBLE);
                tvXxtall.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("全部状态");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_xxting:
                resumeTop();
                resumeXxt();
                initTaskStatus(2);
                ivXxting.setVisibility(View.VISIBLE);
                tvXxting.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("进行中");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            case R.id.ll_xxtuptodate:
                resumeTop();
                resumeXxt();
                initTaskStatus(6);
                ivXxtuptodate.setVisibility(View.VISIBLE);
                tvXxtuptodate.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                tvOrderstaus.setText("已完成");
                page = 1;
                presenter.getTaskList(1, task);
                break;
            // The close-only cases: each hides one panel and clears its open flag, leave the
            // header styling and filters as they are, and send no request.
            case R.id.view_statusdetail:
                llTypedetail.setVisibility(View.GONE);
                typeOpen = false;
                break;
            case R.id.view_zhiding:
                llZhidingstatus.setVisibility(View.GONE);
                statusOpen = false;
                break;
            case R.id.view_zf:
                llZfstatus.setVisibility(View.GONE);
                statusOpen = false;
                break;
            case R.id.view_sharebuy:
                llSharebuystatus.setVisibility(View.GONE);
                statusOpen = false;
                break;
            case R.id.view_syd:
                llSydstatus.setVisibility(View.GONE);
                statusOpen = false;
                break;
            case R.id.view_rewen:
                llRewenstatus.setVisibility(View.GONE);
                statusOpen = false;
                break;
            case R.id.view_ddq:
                llDdqstatus.setVisibility(View.GONE);
                statusOpen = false;
                break;
            case R.id.view_lbt:
                llLbtstatus.setVisibility(View.GONE);
                statusOpen = false;
                break;
            case R.id.view_xxt:
                llXxtstatus.setVisibility(View.GONE);
                statusOpen = false;
                break;
        }
    }

    /**
     * Hides the type panel and every status panel. It leaves typeOpen and statusOpen as they are;
     * the header cases set those themselves.
     */
    private void resumeTop() {
        llTypedetail.setVisibility(View.GONE);
        llZhidingstatus.setVisibility(View.GONE);
        llZfstatus.setVisibility(View.GONE);
        llRewenstatus.setVisibility(View.GONE);
        llSydstatus.setVisibility(View.GONE);
        llSharebuystatus.setVisibility(View.GONE);
        llDdqstatus.setVisibility(View.GONE);
        llPddstatus.setVisibility(View.GONE);
        llXxtstatus.setVisibility(View.GONE);
        llLbtstatus.setVisibility(View.GONE);
    }

    // 恢复类型切换按钮
    private void resumeType() {
        // Hides the mark and greys the label of every order type option, including ll_hide, so the
        // caller can highlight just the chosen one.
        ivAll.setVisibility(View.GONE);
        ivZhiding.setVisibility(View.GONE);
        ivByzhuanfa.setVisibility(View.GONE);
        ivRewen.setVisibility(View.GONE);
        ivSharebuy.setVisibility(View.GONE);
        ivSaoyide.setVisibility(View.GONE);
        ivDaodianqua.setVisibility(View.GONE);
        ivPinduoduo.setVisibility(View.GONE);
        ivLeibiantong.setVisibility(View.GONE);
        ivHide.setVisibility(View.GONE);
        ivXianxiatong.setVisibility(View.GONE);
        tvAll.setTextColor(context.getResources().getColor(R.color.color9b));
        tvZhiding.setTextColor(context.getResources().getColor(R.color.color9b));
        tvByzhuanfa.setTextColor(context.getResources().getColor(R.color.color9b));
        tvRewen.setTextColor(context.getResources().getColor(R.color.color9b));
        tvSharebuy.setTextColor(context.getResources().getColor(R.color.color9b));
        tvSaoyide.setTextColor(context.getResources().getColor(R.color.color9b));
        tvDaodianquan.setTextColor(context.getResources().getColor(R.color.color9b));
        tvPinduoduo.setTextColor(context.getResources().getColor(R.color.color9b));
        tvLeibiantong.setTextColor(context.getResources().getColor(R.color.color9b));
        tvHide.setTextColor(context.getResources().getColor(R.color.color9b));
        tvXianxiatong.setTextColor(context.getResources().getColor(R.color.color9b));
    }

    /**
     * HideListener callback: marks the row's TaskInfo as hidden and sends it to the presenter. The
     * TaskInfo is changed in place before the request, and nothing is done when the presenter is
     * null.
     */
    @Override
    public void hideTask(TaskInfo taskInfo) {
        if (presenter != null) {
            taskInfo.setHideFlag(true);
            presenter.showHide(taskInfo);
        }
    }

    /**
     * HideListener callback: the same flow as hideTask with the flag set to false, used to unhide
     * a task.
     */
    @Override
    public void showTask(TaskInfo taskInfo) {
        if (presenter != null) {
            taskInfo.setHideFlag(false);
            presenter.showHide(taskInfo);
        }
    }


    /**
     * Removes the row whose accountTaskId equals that of the given TaskInfo, so a task whose hide
     * flag was changed drops out of the list it no longer belongs to. Nothing happens when the
     * adapter is missing or holds no rows.
     */
    @Override
    public void showHide(TaskInfo taskInfo) {
        if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
            int index = -1;
            // Null entries and a null argument are skipped rather than compared; if more than one
            // row matches, the last index wins.
            for (int i = 0; i < adapter.getData().size(); i++) {
                TaskInfo info = adapter.getData().get(i);
                if (taskInfo != null && info != null) {
                    if (taskInfo.getAccountTaskId() == info.getAccountTaskId()) {
                        index = i;
                    }
                }
            }
            // Removal happens once, after the scan, and is followed by a full redraw because the
            // list was edited directly.
            if (index != -1) {
                adapter.getData().remove(index);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
