/*
 * Shows a paged 4-column grid of pictures awaiting quick check for one order, with multi-select
 * and pass or reject of the selected tasks. init stores the order id in the shared request object,
 * wires pull-to-refresh and requests page 1. loadPic sends page requests through the presenter,
 * which answers with setBinCheck (page 1 replaces the data, later pages append) or onErrorMsg
 * (failed load-more rolls the page back). Each item's choose flag holds selection, and countNums
 * derives the counter and select-all label from it. Audits go through dealCheck, and checkSuccess
 * clears the grid and reloads page 1.
 */
package net.brasarex.activity.taskcheck;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.taskcheck.adapter.QuickPicCheckAdapter;
import net.brasarex.activity.taskcheck.presenter.QuickCheckPresenter;
import net.brasarex.activity.taskcheck.view.IQuickCheckView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.BinQucikPicInfo;
import net.brasarex.bean.CheckPicInfo;
import net.brasarex.bean.ResCheckPicInfo;
import net.brasarex.bean.ResQuickCheckInfo;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.ui.SwipeItemLayout;
import net.brasarex.utils.CheckNoPassListener;
import net.brasarex.utils.EnterNopassReasonDialog;
import net.brasarex.utils.G;

public class QuickCheckActivity extends BaseMvpActivity<IQuickCheckView, QuickCheckPresenter> implements IQuickCheckView {
    TextView tvAllchoose;
    TextView tvCountnums;
    LinearLayout bottom;
    TextView tvTitle;
    TextView tvReject;
    TextView tvOk;
    RecyclerView recyclerview;
    SwipeRefreshLayout swipeRefreshLayout;
    private QuickPicCheckAdapter adapter;
    /**
     * A single request object is reused. The order id is set once, while page and sort are
     * overwritten by every loadPic call.
     */
    private ResCheckPicInfo checkPicInfo = new ResCheckPicInfo();
    private long orderId;
    /**
     * Index of the last requested page. Load-more increments it before sending, refresh and audit
     * success reset it to 1, and a failed load-more decrements it.
     */
    private int page = 1;
    /**
     * Tracks whether every loaded picture is selected, which picks between selecting all and
     * clearing all in onClick.
     */
    private boolean allChoose = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_quick_check;
    }

    @Override
    protected void init() {
        ButterKnife.bind(context);
        // Defaults to 0 when the launching intent carries no order id.
        orderId = getIntent().getLongExtra("orderId", 0);
        checkPicInfo.setOrderId(orderId);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                page = 1;
                loadPic(page);
            }
        });
        page = 1;
        loadPic(page);
        initRecycleView();
    }

    /**
     * Builds the sort with direction 2 and mode 2 and a page of 20 items, then asks the presenter
     * for that page of pictures.
     */
    private void loadPic(int pageIndex) {
        ReqSortDto sortDto = new ReqSortDto();
        sortDto.setDirection(2);
        sortDto.setMode(2);
        // This local shadows the page field, which is left unchanged here.
        ReqPageDto page = new ReqPageDto();
        page.setPageIndex(pageIndex);
        // The short-page checks in setBinCheck use the same value to detect the last page.
        page.setPageSize(20);
        checkPicInfo.setPage(page);
        checkPicInfo.setSort(sortDto);
        //加载图片
        presenter.getCheckPic(pageIndex, checkPicInfo);
    }

    @Override
    public void setBinCheck(List<BinQucikPicInfo> picList, List<CheckPicInfo> checkPicList) {
        // Any loaded data resets the select-all toggle to its "select all" label.
        allChoose = false;
        tvAllchoose.setText("全选");
        // Page 1 comes from the first load, a refresh or a reload after an audit, so it replaces
        // the grid instead of appending.
        if (page == 1) {
            adapter.setNewData(picList);
            adapter.loadMoreComplete();
            tvCountnums.setVisibility(View.VISIBLE);
            tvCountnums.setText("已选:0");
            tvAllchoose.setVisibility(View.VISIBLE);
            G.look("setBinCheck list=" + picList.size());
            adapter.setNewData(picList);
            adapter.loadMoreComplete();
            bottom.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setRefreshing(false);
            // The last page is detected from checkPicList, not picList. For example, 13 entries
            // (fewer than 20) ends and disables load-more. The empty-grid branch is only reached
            // when checkPicList is null, empty or has at least 20 entries.
            if (!G.isListNullOrEmpty(checkPicList) && checkPicList.size() < 20) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            } else if (G.isListNullOrEmpty(picList)) {
                if (adapter != null) {
                    if (!G.isListNullOrEmpty(adapter.getData())) {
                        // Removes every loaded item so the empty layout shows instead of stale
                        // pictures. The counter, bottom bar and select-all are hidden with it.
                        adapter.getData().removeAll(adapter.getData());
                        adapter.notifyDataSetChanged();
                    }
                }
                tvCountnums.setVisibility(View.GONE);
                adapter.setEmptyView(R.layout.empty_layout, (ViewGroup) recyclerview.getParent());
                bottom.setVisibility(View.GONE);
                tvAllchoose.setVisibility(View.GONE);
            }
        } else {
            // Later pages append only when non-empty, and a short page also turns off further
            // loading.
            if (!G.isListNullOrEmpty(picList)) {
                adapter.addData(picList);
                if (!G.isListNullOrEmpty(checkPicList) && checkPicList.size() < 20) {
                    adapter.loadMoreEnd();
                    adapter.setEnableLoadMore(false);
                }
                bottom.setVisibility(View.VISIBLE);
            }
            // Always completes the load-more state, so the footer leaves its loading view even
            // when the page came back empty.
            adapter.loadMoreComplete();
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The adapter starts with an empty list. Load-more fires once scrolling comes within 2 items
     * of the end and bumps page before calling loadPic.
     */
    private void initRecycleView() {
        List<BinQucikPicInfo> picInfo = new ArrayList<BinQucikPicInfo>();
        adapter = new QuickPicCheckAdapter(picInfo);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadPic(page);
            }
        });

        // The swipe-item touch listener is registered before the adapter and click listener, so it
        // sees touch events first.
        recyclerview.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(context));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter data the listener receives, at the tapped
                // position.
                BinQucikPicInfo picInfo = (BinQucikPicInfo) adapter.getData().get(position);
                G.look("position=" + position);
                switch (view.getId()) {
                    case R.id.iv://大图预览
                        // Passes the whole loaded list and the tapped position so the pager opens
                        // on the same picture.
                        Intent intent = new Intent(context, PreviewCheckActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("list", (ArrayList<BinQucikPicInfo>) adapter.getData());
                        startActivity(intent);
                        break;
                    case R.id.ll_choose://选择图片
                        // Flips the picture's flag, recounts so the counter and select-all label
                        // follow, then redraws the grid.
                        if (picInfo.isChoose()) {
                            picInfo.setChoose(false);
                        } else {
                            picInfo.setChoose(true);
                        }
                        countNums();
                        G.look("picInfo.isChoose()=" + picInfo.isChoose());
                        adapter.notifyDataSetChanged();
                        break;
                }
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * Counts selected pictures. If every loaded one is selected, the label becomes "取消" and
     * allChoose turns true; for example, 20 of 20 selected shows cancel and 19 of 20 shows select
     * all. An empty list leaves the labels unchanged.
     */
    private void countNums() {
        int i = 0;
        if (!G.isListNullOrEmpty(adapter.getData())) {
            for (BinQucikPicInfo picInfo : adapter.getData()
                 ) {
                if (picInfo.isChoose()) {
                    i++;
                }
            }
            if (i == adapter.getData().size()) {
                allChoose = true;
                tvAllchoose.setText("取消");
            } else {
                allChoose = false;
                tvAllchoose.setText("全选");

            }
            tvCountnums.setText("已选:" + i);
        }
    }

    /**
     * 全选和取消全选
     * @param b
     */
    private void dealChoose(boolean b) {
        // Sets the same flag on every loaded picture, then lets countNums recompute the counter,
        // label and allChoose from the result.
        if (adapter != null) {
            if (!G.isListNullOrEmpty(adapter.getData())) {
                for (BinQucikPicInfo picInfo : adapter.getData()
                     ) {
                    picInfo.setChoose(b);
                }
                countNums();
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void checkSuccess() {
        // The dialog only exists after a rejection, so the checks also cover the pass path.
        if (dialog != null && dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
        G.toast("审核成功");
        if (adapter != null) {
            if (!G.isListNullOrEmpty(adapter.getData())) {
                // Clears the grid before the reload so audited pictures vanish even before page 1
                // returns.
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }
        }
        page = 1;
        loadPic(page);
    }

    @Override
    public void checkFail(String s) {
        G.toast(s);
    }

    /**
     * Collects each selected picture's account task id once, so two selected pictures of task 7
     * send a single 7. Sends nothing when the grid has no data.
     */
    private void dealCheck(int status, String content) {
        ResQuickCheckInfo resQuickCheckInfo = new ResQuickCheckInfo();
        if (adapter != null) {
            if (!G.isListNullOrEmpty(adapter.getData())) {
                List<Long> list = new ArrayList<>();
                for (BinQucikPicInfo picInfo : adapter.getData()
                     ) {
                    if (picInfo.isChoose()) {
                        if (!list.contains(picInfo.getAccountTaskId())) {
                            list.add(picInfo.getAccountTaskId());
                        }
                    }
                }
                resQuickCheckInfo.setAuditReason(content);
                resQuickCheckInfo.setAccountTaskIds(list);
                resQuickCheckInfo.setAuditResult(status);
                presenter.checkTask(resQuickCheckInfo);
            }
        }
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {

    }

    @Override
    public void onErrorMsg(String msg) {
        // Only a failed load-more rolls back the page counter, so the next scroll retries the same
        // page; a failed page 1 load leaves it at 1.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess() {

    }

    /**
     * Called by the reason dialog with the entered text; status 2 marks a rejection.
     */
    private CheckNoPassListener listener = new CheckNoPassListener() {
        @Override
        public void checkNoPass(String content) {
            dealCheck(2, content);
        }
    };

    EnterNopassReasonDialog dialog = null;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_allchoose://全选
                // Sets the label and allChoose around dealChoose, though countNums inside
                // dealChoose recomputes both from the flags.
                if (!allChoose) {
                    tvAllchoose.setText("取消");
                    dealChoose(true);
                    allChoose = true;
                } else {
                    tvAllchoose.setText("全选");
                    dealChoose(false);
                    allChoose = false;

                }
                break;
            case R.id.tv_reject://拒绝审核
                // The dialog is created once and reused for later rejections.
                if (dialog == null) {
                    dialog = new EnterNopassReasonDialog(context, listener);
                }
                dialog.show();
                break;
            case R.id.tv_ok://通过审核
                // Status 1 with an empty reason marks the selected tasks as passed.
                dealCheck(1, "");
                break;
        }
    }

    @Override
    public QuickCheckPresenter initPresenter() {
        return new QuickCheckPresenter();
    }
}
