/*
 * Shows one page at a time of earnings records for category 69 in an XListView, with a popup that
 * filters them by reward time. onCreate looks up the views and asks for page 1 through getData,
 * then builds the filter popup. Picking a filter resets page to 1 and asks again, while a
 * load-more gesture requests the current page. Each SourceListTask reports to handler, which stops
 * the list's loading indicators, then on what 1 builds or extends the adapter and raises page, and
 * on what 2 shows the empty state. onItemClick reads the collected lists to open
 * TaskDetailActivity.
 */
package net.brasarex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.AdvertListOrderAdapter;
import net.brasarex.adapter.MyAccountDetailAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.EarningsObject;
import net.brasarex.task.SourceListTask;
import net.brasarex.view.ListPopupWindowOrder;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

/**
 * 腾讯微信收益
 */
public class MyAccountTxWxDatail extends BaseActivity implements
        View.OnClickListener,
        IXListViewRefreshListener,
        IXListViewLoadMore, AdapterView.OnItemClickListener {

    private ImageView img_arrow;
    private ImageView imgview;
    private LinearLayout layout_order_state;
    private List<String> listTime;
    private XListView listView;
    private LinearLayout no_data;
    private TextView order_time;
    private ListPopupWindowOrder popup2;
    private CircularProgressBar progressBar;
    private TextView title;
    private TextView tv_sy;
    private MyAccountDetailAdapter adapter;
    private AdvertListOrderAdapter typeAdapter2;
    /**
     * list holds only the page received last, while lists collects every record shown since the
     * last reset and backs onItemClick.
     */
    private List<EarningsObject> list = new ArrayList<EarningsObject>();
    private List<EarningsObject> lists = new ArrayList<EarningsObject>();
    /**
     * Page to request next; it starts at 1 and the handler raises it after each page that arrives,
     * so onLoadMore sends it unchanged.
     */
    private int page = 1;
    /**
     * Time filter sent with each request: empty for all records, otherwise the popup index as
     * text, e.g. "4" for the fifth option.
     */
    private String time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_list);
        // initView already starts the first request, so all views used by getData and the handler
        // are assigned inside it before that call.
        initView();
        getTime();
    }

    private void initView() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        title = (TextView) findViewById(R.id.text_title);
        tv_sy = (TextView) findViewById(R.id.tv_sy);
        imgview = (ImageView) findViewById(R.id.imgview);
        order_time = (TextView) findViewById(R.id.order_time);
        title.setText("腾讯微信收益");
        order_time.setText("奖励时间");
        progressBar = (CircularProgressBar) findViewById(R.id.progress);
        listView = (XListView) findViewById(R.id.task_list);
        no_data = (LinearLayout) findViewById(R.id.no_data);
        layout_order_state = (LinearLayout) findViewById(R.id.layout_order_state);
        img_arrow = (ImageView) findViewById(R.id.img_arrow);

        // The activity is registered for both gestures, and pull refresh is then switched off, so
        // only load-more reaches it.
        listView.setPullRefreshEnable(this);
        listView.setPullLoadEnable(this);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.disablePullRefreash();
        listView.setOnItemClickListener(this);

        layout_order_state.setOnClickListener(this);
        // With a money extra from the caller, the empty-state view shows the not-found image and
        // the no-earnings text if page 1 comes back empty.
        if (getIntent().getStringExtra("money") != null) {
            imgview.setBackgroundResource(R.drawable.task_no_find);
            tv_sy.setText("亲，没有收益信息");
        }
        try {
            getData(time, page);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the reward-time popup; the order of options matters because the chosen index is the
     * time value sent with the request.
     */
    private void getTime() {
        listTime = new ArrayList<String>();
        listTime.add("显示所有");
        listTime.add("最近一个月");
        listTime.add("最近三个月");
        listTime.add("最近半年");
        listTime.add("最近一年");
        listTime.add("最近两年");
        typeAdapter2 = new AdvertListOrderAdapter(this, listTime);
        popup2 = new ListPopupWindowOrder(this);
        popup2.setAdapter(typeAdapter2);
        popup2.setOnPopupItemClickListener(new OrderTimePopupItemClickListener());
        // Closing the popup restores the arrow icon that onClick switched when opening it.
        popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                img_arrow.setImageResource(R.drawable.sanjiao);
            }
        });
    }

    class OrderTimePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {

        @Override
        public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Index 0 clears the filter and puts back the black default label; any other index is
            // sent as the filter and its option text shown in red.
            if (position == 0) {
                time = "";
                order_time.setText("奖励时间");
                order_time.setTextColor(getResources().getColor(R.color.black));
            } else {
                time = position + "";
                order_time.setText(listTime.get(position));
                order_time.setTextColor(getResources().getColor(R.color.mred));
            }
            // Resetting to 1 makes the handler treat the next answer as a fresh load and drop the
            // old records.
            page = 1;
            progressBar.setVisibility(View.VISIBLE);
            getData(time, page);
            listView.setVisibility(View.GONE);
            // Gives the chosen popup row a gray background and clears the others.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View v = parent.getChildAt(i);
                if (position == i) {
                    v.setBackgroundColor(getResources().getColor(R.color.pop_gray));
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    /**
     * Shows the spinner and hides the list until the handler answers; the task gets category 69,
     * the page as text, a fixed "0", the time filter and the handler.
     */
    private void getData(String time, int page) {
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        try {
            SourceListTask listTask = new SourceListTask(this, "69", page
                    + "", "0", time, handler);

            listTask.execute("https://android.api.example/orderSourceAction/orderSourceList.do");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_order_state:
                // The arrow turns red while the popup is open; the dismiss listener from getTime
                // turns it back.
                img_arrow.setImageResource(R.drawable.hongsesanjiao);
                popup2.showAsDropDown(layout_order_state);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // After 500 ms the current page is requested with the current filter; page is not raised
        // here because the handler already raised it after the previous answer.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    SourceListTask listTask = new SourceListTask(
                            MyAccountTxWxDatail.this, "69", page + "", "0", time, handler);

                    listTask.execute("https://android.api.example/orderSourceAction/orderSourceList.do");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    /**
     * Created by a field initializer, so it exists before onCreate calls getData, and it runs on
     * the thread that built the activity.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Every answer first ends any load-more or refresh animation on the list.
            onlod();
            switch (msg.what) {
                case 1:
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                    // Page 1 means a fresh load or a new filter, so an existing adapter and both
                    // lists are dropped and a new adapter is built below.
                    if (MyAccountTxWxDatail.this.page == 1) {
                        if (adapter != null) {
                            list.clear();
                            MyAccountTxWxDatail.this.lists.clear();
                            adapter = null;
                        }
                    }

                    list = (List<EarningsObject>) msg.obj;
                    MyAccountTxWxDatail.this.lists.addAll(MyAccountTxWxDatail.this.list);
                    // Fewer than 10 records is taken as the last page: 7 switch load-more off, 10
                    // keep it on.
                    if (list.size() < 10) {
                        listView.disablePullLoad();
                    } else {
                        listView.setPullLoadEnable(MyAccountTxWxDatail.this);
                    }

                    // The first page creates and attaches the adapter; later pages are appended
                    // through addList.
                    if (adapter == null) {
                        adapter = new MyAccountDetailAdapter(MyAccountTxWxDatail.this,
                                list);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.addList(list);
                    }
                    // Raised only when records arrive, e.g. page 1 loads and page becomes 2; an
                    // empty answer leaves page as it was.
                    MyAccountTxWxDatail.this.page++;
                    break;
                case 2:
                    // An empty answer on page 1 shows the no-data view; the list stays hidden
                    // because getData hid it.
                    if (MyAccountTxWxDatail.this.page == 1) {
                        if (adapter != null) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        progressBar.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else {

                        // On a later page, an empty answer after a full 10-record page means that
                        // page was the last, so load-more is switched off.
                        if (list.size() == 10) {
                            listView.disablePullLoad();
                        }
                        progressBar.setVisibility(View.GONE);
                        no_data.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    };

    /**
     * 上啦加载完成停止加载
     */
    private void onlod() {
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 maps the tapped row onto lists, so the first record is at position 1; only
        // category 69 records open the detail screen, with task id, category, choose and state as
        // extras.
        if (lists.get(position - 1).getCategoryId().intValue() == 69) {/*微信*/
            Intent intent = new Intent(this, TaskDetailActivity.class);
            intent.putExtra("id", lists.get(position - 1).getTaskId());
            intent.putExtra("taskType", "");
            intent.putExtra("categoryid", lists.get(position - 1).getCategoryId());
            intent.putExtra("choose", lists.get(position - 1).getChoose());
            intent.putExtra("State", lists.get(position - 1).getState());
            startActivity(intent);
        }

    }
}
