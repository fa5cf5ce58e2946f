/*
 * Shows a paged list of TaskRecordBean order records for one source. The source is identified by
 * the sourceId and sourceAccountId intent extras plus the stored accountId. onCreate, onRefresh
 * and onLoadMore each start a SumOrderTask for the current page, passed as a string, and mhandler
 * consumes the replies: 775 carries a page of records and 776 means none could be shown. The
 * adapter is built once over listAll, and later pages are appended to that same list, so
 * notifyDataSetChanged is enough to redraw. page advances on every 775 reply, so the next
 * load-more asks for the following page.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import net.brasarex.R;
import net.brasarex.adapter.chat.OrderSumAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.TaskRecordBean;
import net.brasarex.task.SumOrderTask;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class ActivityOrderSumDetail extends BaseActivity implements IXListViewRefreshListener, IXListViewLoadMore,View.OnClickListener {

    /**
     * Request parameters read once in onCreate and reused by every request: the two source values
     * come from the starting intent, and accountId comes from shared preferences, empty if not
     * stored.
     */
    String sourceId, sourceAccountId, accountId;
    XListView lv_sum_order;
    OrderSumAdapter adapter;
    ImageView back;
    LinearLayout no_data;
    CircularProgressBar progress;
    /**
     * list holds only the most recent page, while listAll accumulates every page and is the list
     * the adapter displays.
     */
    ArrayList<TaskRecordBean> list = new ArrayList<>();
    ArrayList<TaskRecordBean> listAll = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sum);
        sourceId = getIntent().getStringExtra("sourceId");
        progress = (CircularProgressBar) findViewById(R.id.progress_two);
        accountId = SharedPreferencesDB.getInstance(this).getString("accountId", "");
        sourceAccountId = getIntent().getStringExtra("sourceAccountId");
        lv_sum_order = (XListView) findViewById(R.id.lv_sum_order);
        back = (ImageView) findViewById(R.id.btn_back);
        no_data = (LinearLayout) findViewById(R.id.no_data);
        back.setOnClickListener(this);
        lv_sum_order.setPullRefreshEnable(this);
        lv_sum_order.setOverScrollMode(View.OVER_SCROLL_NEVER);
        lv_sum_order.setPullLoadEnable(this);
        lv_sum_order.NotRefreshAtBegin();
        try {
            // The first request uses page 1, the field's initial value.
            new SumOrderTask(this, accountId, sourceId, page + "", sourceAccountId, mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLoadMore() {
        try {
            // page already points at the next unloaded page, because mhandler increments it after
            // each 775 reply.
            new SumOrderTask(this, accountId, sourceId, page + "", sourceAccountId, mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting page to 1 makes mhandler treat the reply as a reload and clear the loaded
        // records before adding the new ones.
        page = 1;
        try {
            new SumOrderTask(this, accountId, sourceId, page + "", sourceAccountId, mhandler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    /**
     * A Handler built with a Callback and created on the main thread during construction, so it
     * can update views. Returning false lets the Handler's own handleMessage run afterwards; it is
     * not overridden here.
     */
    private Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                // order records loaded
                case 775:
                    progress.setVisibility(View.GONE);
                    no_data.setVisibility(View.GONE);
                    lv_sum_order.setVisibility(View.VISIBLE);
                    // On page 1, an existing adapter means a refresh, so both lists are emptied
                    // before the new page is added. Without an adapter this is the first load, and
                    // the adapter is attached to listAll, which stays the same object from then
                    // on.
                    if (page == 1) {
                        if (adapter != null) {
                            if (list != null && list.size() != 0) {
                                list.clear();
                            }
                            if (listAll != null && listAll.size() != 0) {
                                listAll.clear();
                            }
                        } else {
                            adapter = new OrderSumAdapter(listAll, ActivityOrderSumDetail.this);
                            lv_sum_order.setAdapter(adapter);
                            lv_sum_order.setVisibility(View.VISIBLE);
                        }
                    }
                    // When obj is null nothing is added, but page is still incremented below.
                    if (message.obj != null) {
                        list = (ArrayList<TaskRecordBean>) message.obj;
                        if (list != null) {
                            listAll.addAll(list);
                            // A page shorter than 10 is taken as the last one. For example, 7
                            // records turn load-more off, while exactly 10 keep it on.
                            if (list.size() < 10) {
                                lv_sum_order.disablePullLoad();
                            } else {
                                lv_sum_order.setPullLoadEnable(ActivityOrderSumDetail.this);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                    page++;
                    onlod();
                    break;
                // loading failed or no records
                case 776:
                    progress.setVisibility(View.GONE);
                    // The no-data view replaces the list only when nothing has been loaded yet.
                    // After earlier pages the records stay visible and only load-more is turned
                    // off.
                    if (listAll.isEmpty()) {
                        no_data.setVisibility(View.VISIBLE);
                        lv_sum_order.setVisibility(View.GONE);
                    }
                    lv_sum_order.disablePullLoad();
                    onlod();
                    break;
            }
            return false;
        }
    });
    /**
     * Stops both the load-more and refresh indicators immediately. Both reply cases call it, so
     * neither indicator keeps spinning.
     */
    private void onlod() {
        lv_sum_order.stopLoadMore();
        lv_sum_order.stopRefresh();
    }
}
