/*
 * Shows the reward records for one invited account in a paged list. onCreate reads the account id
 * and the customer's phone text, masks the phone when it is long enough, and getData starts
 * InviteLookTask for page 1. Each reply arrives at handler: what 1 carries a page of
 * InvitationMoney, and what 2 means no data. The field page holds the next page to request and is
 * shared by getData, onLoadMore and the handler. Pull-to-refresh is disabled, so loading more is
 * the only user action.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.InvitedLookAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.InvitationMoney;
import net.brasarex.task.InviteLookTask;
import net.brasarex.utils.StringToStarUtils;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 邀请列表-查看奖励
 */
public class InvitationLookActivity extends BaseActivity implements View.OnClickListener, IXListViewRefreshListener,
        IXListViewLoadMore {
    private CircularProgressBar progressBar;
    private LinearLayout noData;
    private InvitedLookAdapter adapter;
    private List<InvitationMoney> list;
    private List<InvitationMoney> listAll;
    private XListView listView;
    private int page = 1;
    /**
     * Defaults to 0 when the extra is absent, and is sent as a string with each request.
     */
    private int invitationByAccountId;
    private TextView tvCount;
    String customer = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_look);
        invitationByAccountId = getIntent().getIntExtra("invitationByAccountId", 0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("customer"))) customer = getIntent().getStringExtra("customer");
        initView();
    }

    private void initView() {
        listAll = new ArrayList<>();
        findViewById(R.id.btn_back).setOnClickListener(this);
        progressBar = (CircularProgressBar) findViewById(R.id.progress);
        noData = (LinearLayout) findViewById(R.id.no_data);
        listView = (XListView) findViewById(R.id.b_listview);
        tvCount = (TextView) findViewById(R.id.tv_bphon);

        // Text of 11 or more characters after trimming goes through StringToStarUtils.setStar.
        // Shorter text is shown as it is.
        if (customer.trim().length() >= 11) tvCount.setText(StringToStarUtils.setStar(customer));
        else tvCount.setText(customer);

        listView.setPullRefreshEnable(this);
        listView.setPullLoadEnable(this);
        // The refresh listener is registered but refresh is then disabled, which matches the empty
        // onRefresh.
        listView.disablePullRefreash();
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        try {
            getData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData() throws Exception {
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        noData.setVisibility(View.GONE);
        // Resetting page to 1 makes the handler treat the reply as a first load and rebuild the
        // adapter.
        page = 1;

        new InviteLookTask(this, page + "", invitationByAccountId + "", handler).execute();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: //返回
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        try {
            // Asks for the current value of page, which the handler already advanced after the
            // last successful page.
            new InviteLookTask(this, page + "", invitationByAccountId + "", handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onlod() {
        // The 500 ms delay closes the list's loading footer and header after the handler returns,
        // whatever the outcome.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.stopLoadMore();
                listView.stopRefresh();
            }
        }, 500);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onlod();
            switch (msg.what) {
                case 1:
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    noData.setVisibility(View.GONE);

                    // A first-page reply that finds an adapter clears both lists and drops the
                    // adapter, so the block below builds a new one instead of appending.
                    if (page == 1) { //第一次加载，或刷新时候数据更新
                        if (adapter != null) {
                            list.clear();
                            listAll.clear();
                            adapter = null;
                        }
                    }

                    list = (List<InvitationMoney>) msg.obj;

                    // listAll keeps every record received so far, while the adapter is fed only
                    // the latest page.
                    listAll.addAll(list);

                    page++;
                    // A full page is 10 rows. With 10 rows, page goes from 1 to 2 and loading more
                    // stays on; with 7 rows it is turned off, since no further page is expected.
                    if (list.size() < 10) listView.disablePullLoad();
                    else listView.setPullLoadEnable(InvitationLookActivity.this);

                    if (adapter == null) {
                        adapter = new InvitedLookAdapter(InvitationLookActivity.this, list);
                        listView.setAdapter(adapter);

                    } else {
                        adapter.addList(list);
                    }
                    break;
                case 2:
                    // No data on page 1 shows the empty view. On a later page it means the
                    // previous full page was the last, so loading more is turned off and the list
                    // stays visible.
                    if (page == 1) {
                        if (adapter != null) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        progressBar.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    } else {
                        if (list.size() == 10) listView.disablePullLoad();
                        progressBar.setVisibility(View.GONE);
                        noData.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }

                    break;
                default:
                    break;
            }
        }
    };

}
