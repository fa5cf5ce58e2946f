/*
 * Shows the caller-supplied invite count and reward totals above a paged list of invited friends.
 * It opens the reward details for a friend whose row offers them. initView fills the header from
 * intent extras, and getData starts InviteFriendTask for page 1. Replies reach handler, which
 * pages the list: what 1 carries a page of TheInvitation, what 2 means no data, and page holds the
 * next page to ask for. onItemClick reads the tapped row's view and the adapter data to launch
 * InvitationLookActivity.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.InvitedListAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.TheInvitation;
import net.brasarex.task.InviteFriendTask;
import net.brasarex.utils.LogUtil;
import net.brasarex.utils.MoneyUtils;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 邀请好友-邀请列表
 */
public class InvitedListActivity extends BaseActivity implements View.OnClickListener, IXListViewRefreshListener,
        IXListViewLoadMore, AdapterView.OnItemClickListener {
    private CircularProgressBar progressBar;
    private LinearLayout noData;
    private InvitedListAdapter adapter;
    private List<TheInvitation> list;
    private List<TheInvitation> listAll;
    private XListView listView;
    private int page = 1;
    private TextView tvCount, tv_hrb;
    private TextView tv_reward, tvyuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited_list);
        initView();
    }

    private void initView() {

        // Missing extras give a count of 0 and null strings for both amounts.
        int count = getIntent().getIntExtra("count", 0);
        String money = getIntent().getStringExtra("money");
        String hrbmoney = getIntent().getStringExtra("hrbmoney");

        listAll = new ArrayList<>();
        findViewById(R.id.btn_back).setOnClickListener(this);
        progressBar = (CircularProgressBar) findViewById(R.id.progress);
        noData = (LinearLayout) findViewById(R.id.no_data);
        listView = (XListView) findViewById(R.id.task_list);
        tvCount = (TextView) findViewById(R.id.count);
        tv_reward = (TextView) findViewById(R.id.tv_reward_money);
        tvyuan = (TextView) findViewById(R.id.tvyuan);
        tv_hrb = (TextView) findViewById(R.id.tv_hrb);

        // Double.valueOf throws on a null or non-numeric string. The empty catch then skips the
        // rest of the block, so later texts keep their layout values and the reward views stay
        // visible.
        try {
            tvCount.setText(count + "");
            tv_reward.setText(MoneyUtils.toMoneyTwo(Double.valueOf(money)) + "");

            BigDecimal zero = BigDecimal.valueOf(0);
            BigDecimal datamoney = new BigDecimal(Double.valueOf(money));
            BigDecimal datahrbmoney = new BigDecimal(Double.valueOf(hrbmoney));
            tv_hrb.setText(MoneyUtils.toMoneyTwo(Double.valueOf(hrbmoney)) + "");

            // compareTo ignores scale, so "0" and "0.00" both count as zero. The reward text and
            // its unit are hidden only when both amounts are zero.
            if (datamoney.compareTo(zero) == 0 && datahrbmoney.compareTo(zero) == 0) {
                tv_reward.setVisibility(View.GONE);
                tvyuan.setVisibility(View.GONE);
            }

        } catch (Exception e) {
        }
        listView.setPullRefreshEnable(this);
        listView.setPullLoadEnable(this);
        listView.disablePullRefreash();
        listView.setOnItemClickListener(this);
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
        page = 1;

        // The literal "1" matches page, which was just reset so that the handler rebuilds the
        // adapter.
        new InviteFriendTask(this, "1", handler).execute();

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
            // The handler advanced page after the last successful page, so this asks for the next
            // one.
            new InviteFriendTask(this, page + "", handler).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onlod() {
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

                // The if without braces governs only the nested block, so list is still replaced
                // below on every successful reply.
                if (page == 1) //第一次加载，或刷新时候数据更新
                    if (adapter != null) {
                        list.clear();
                        listAll.clear();
                        adapter = null;
                    }

                list = (List<TheInvitation>) msg.obj;

                listAll.addAll(list);

                page++;

                // Fewer than 10 rows marks the last page. For example, a page of 4 turns off
                // loading more, while a page of 10 leaves it on with page advanced.
                if (list.size() < 10) listView.disablePullLoad();
                else listView.setPullLoadEnable(InvitedListActivity.this);

                if (adapter == null) {
                    adapter = new InvitedListAdapter(InvitedListActivity.this, list);
                    listView.setAdapter(adapter);

                } else adapter.addList(list);
                break;
            case 2:
                if (page == 1) {
                    if (adapter != null) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    progressBar.setVisibility(View.GONE);
                    noData.setVisibility(View.VISIBLE);
                } else {
                    // A no-data reply after a full page of 10 means that page was the last, so
                    // loading more is turned off.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getChildAt counts only the rows on screen, so the first visible position is subtracted.
        // For example, position 12 with position 9 first visible reads child 3.
        TextView tv_isreward = (TextView) listView.getChildAt(position - listView.getFirstVisiblePosition())
                .findViewById(R.id.tv_isreward);
        LogUtil.e("position", position + "-------------------");
        // The row's own label decides whether details exist, and rows without "查看奖励" do nothing.
        if (tv_isreward.getText().toString().trim().contains("查看奖励")) {
            Intent intent = new Intent();
            intent.setClass(this, InvitationLookActivity.class);
            // The data index is position - 1, so list row 0 is treated as not data. For example,
            // tapping position 3 opens the item at index 2.
            intent.putExtra("invitationByAccountId", adapter.getData().get(position - 1).getAccountId());
            intent.putExtra("customer", adapter.getData().get(position - 1).getTelphone());
            startActivity(intent);
        }
    }
}
