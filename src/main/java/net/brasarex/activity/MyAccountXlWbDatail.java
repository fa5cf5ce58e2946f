/*
 * Shows a paged list of earnings records filtered by a reward-time range. A request goes out once
 * on creation and again for each load-more or filter change. Every request passes the current page
 * and time filter to SourceListTask, and its results come back through the shared handler. The
 * handler either replaces the list (page 1) or appends to it, and keeps every row received in
 * lists so that item clicks can look records up. The fields page and time are the state that the
 * request, the handler and the filter popup all share.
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
 *收益记录详情  新浪微博
 */
public class MyAccountXlWbDatail extends BaseActivity implements View.OnClickListener,
        IXListViewRefreshListener, IXListViewLoadMore, AdapterView.OnItemClickListener{

    private TextView title;
    private TextView tv_sy;
    private ImageView imgview;
    private XListView listView;
    private LinearLayout no_data;
    private CircularProgressBar progressBar;
    /**
     * Holds only the batch from the latest response; the handler reassigns it on every successful
     * result.
     */
    private List<EarningsObject> list = new ArrayList<>();
    /**
     * Gathers every row received since the last page-1 load, and is the source onItemClick indexes
     * into.
     */
    private List<EarningsObject> lists = new ArrayList<>();

    private MyAccountDetailAdapter adapter;
    /**
     * Starts at 1, is raised by onLoadMore and is set back to 1 when the time filter changes; the
     * handler reads it to decide between replacing and appending.
     */
    private int page = 1;
    private List<String> listTime;

    private ListPopupWindowOrder popup2;
    private LinearLayout layout_order_state;
    private ImageView img_arrow;
    private TextView order_time;
    private AdvertListOrderAdapter typeAdapter2;
    /**
     * An empty string means no time filter; otherwise it holds the picked popup position as text.
     */
    private String time="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_list);
        initView();
        getTime();
    }

    private void initView() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        title = (TextView) findViewById(R.id.text_title);
        tv_sy = (TextView) findViewById(R.id.tv_sy);
        imgview = (ImageView) findViewById(R.id.imgview);
        title.setText("新浪微博收益");
        order_time = (TextView) findViewById(R.id.order_time);
        order_time.setText("奖励时间");
        img_arrow = (ImageView) findViewById(R.id.img_arrow);
        progressBar = (CircularProgressBar) findViewById(R.id.progress);
        no_data = (LinearLayout) findViewById(R.id.no_data);
        listView = (XListView) findViewById(R.id.task_list);
        layout_order_state = (LinearLayout) findViewById(R.id.layout_order_state);
        listView.setPullRefreshEnable(this);
        listView.setPullLoadEnable(this);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Pull-to-refresh is turned off, so onRefresh is never needed for reloading; only
        // load-more and the filter trigger further requests.
        listView.disablePullRefreash();
        listView.setOnItemClickListener(this);
        layout_order_state.setOnClickListener(this);

        // When a money extra is present, the empty-state view gets a no-earnings image and message
        // in place of its layout defaults.
        if (getIntent().getStringExtra("money")!=null){
            imgview.setBackgroundResource(R.drawable.task_no_find);
            tv_sy.setText("亲，没有收益信息");
        }
        try {
            // The first load uses page 1 with no time filter.
            getData(time,page);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTime() {
        listTime = new ArrayList<String>();
        listTime.add("显示所有");
        listTime.add("最近一个月");
        listTime.add("最近三个月");
        listTime.add("最近半年");
        listTime.add("最近一年");
        listTime.add("最近两年");
        typeAdapter2 = new AdvertListOrderAdapter(MyAccountXlWbDatail.this,listTime);
        popup2 = new ListPopupWindowOrder(this);
        popup2.setAdapter(typeAdapter2);
        popup2.setOnPopupItemClickListener(new OrderTimePopupItemClickListener());
        popup2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_arrow.setImageResource(R.drawable.sanjiao);
            }
        });

    }

    private void getData(String time, int page) {
        // Hides the list behind the spinner until the handler receives a result.
        progressBar.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        try {
            // Results come back asynchronously through handler; the same category value sent here
            // is the one onItemClick checks.
            new SourceListTask(MyAccountXlWbDatail.this,"68",page + "","0",time,handler).execute("http://android.app.example/orderSourceAction/orderSourceList.do");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.layout_order_state:
                // The arrow switches to its active image while the popup is open; the dismiss
                // listener set in getTime switches it back.
                img_arrow.setImageResource(R.drawable.hongsesanjiao);
                popup2.showAsDropDown(layout_order_state);
                break;

        }
    }
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // After a 500 ms delay, asks for the next page with the current filter. The page is
        // incremented before the request, so the handler sees page above 1 and appends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    page++;
                    new SourceListTask(MyAccountXlWbDatail.this,"68",page+"","0",time,handler).execute("http://android.app.example/orderSourceAction/orderSourceList.do");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }
    private void onlod() {
        listView.stopLoadMore();
        listView.stopRefresh();
    }
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // What 1 appears to mean: data arrived. What 2 appears to mean: no data for the
            // requested page.
            switch (msg.what) {
                case 1:
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    no_data.setVisibility(View.GONE);
                    // On a first-page reload, old rows and the adapter are discarded so a fresh
                    // adapter is built below instead of appending to stale rows.
                    if (page == 1 && adapter != null) {
                        list.clear();
                        lists.clear();
                        adapter=null;
                    }
                    list = (List<EarningsObject>) msg.obj;
                    lists.addAll(list);
                    // Ten rows are treated as a full page; for example, 7 rows means this is the
                    // last page, so load-more is switched off.
                    if (list.size()<10){
                        listView.disablePullLoad();
                    }else {
                        listView.setPullLoadEnable(MyAccountXlWbDatail.this);
                    }
                    if (adapter == null) {
                        adapter = new MyAccountDetailAdapter(MyAccountXlWbDatail.this,list);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.addList(list);
                    }
                    break;
                case 2:
                    // An empty first page clears any shown rows and shows the no-data view; an
                    // empty later page just keeps the rows already shown.
                    if (page == 1) {
                        if (adapter != null){
                            list.clear();
                            adapter.notifyDataSetChanged();
                        }
                        progressBar.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    } else {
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

        ;
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are offset by one from lists, so the row at position 1 is lists index 0; only
        // records in the same category as the request open the task detail.
        if (lists.get(position - 1).getCategoryId() == 68) {
            Intent intent = new Intent(MyAccountXlWbDatail.this,TaskDetailActivity.class);
            intent.putExtra("id", lists.get(position - 1).getTaskId());
            intent.putExtra("taskType","");
            intent.putExtra("categoryid", lists.get(position - 1).getCategoryId());
            intent.putExtra("choose",lists.get(position - 1).getChoose());
            intent.putExtra("State",lists.get(position - 1).getState());
            startActivity(intent);
        }
    }

    class OrderTimePopupItemClickListener implements ListPopupWindowOrder.OnPopupItemClickListener {
        @Override
        public void onPopupItemClick(AdapterView<?> parent, View view, int position, long id) {
            //此处返回的position就是menuitems的位置
            if (position == 0) {
                time = "";
                order_time.setText("奖励时间");
                order_time.setTextColor(getResources().getColor(R.color.black));
            } else {
                // The popup position becomes the filter value; picking the third entry (index 2)
                // sends "2". Page is set back to 1 so the handler replaces the list.
                time = position+"";
                order_time.setText(listTime.get(position));
                order_time.setTextColor(getResources().getColor(R.color.mred));
            }
            page = 1;
            progressBar.setVisibility(View.VISIBLE);
            getData(time,page);
            listView.setVisibility(View.GONE);
            // Only the picked popup row gets the grey highlight; every other visible row is made
            // transparent.
            for(int i=0;i<parent.getChildCount();i++){
                View v=parent.getChildAt(i);
                if(position==i){
                    v.setBackgroundColor(getResources().getColor(R.color.pop_gray));
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }

    }
}
