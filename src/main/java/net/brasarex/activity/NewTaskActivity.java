/*
 * Lists reward steps fetched by SysRewardLoadTask and sends a tapped step to a matching screen.
 * getData hides the list and empty view behind a progress bar and starts the load; it runs on
 * every resume and on pull to refresh. mHandler receives either the step list or an error text,
 * stops the pull indicators, and toggles the views. Load more does nothing.
 */
package net.brasarex.activity;

import net.brasarex.activity.main.MainActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.SystemRewardAdapter;
import net.brasarex.circularprogressbar.CircularProgressBar;
import net.brasarex.entity.SysRewardItem;
import net.brasarex.task.SysRewardLoadTask;
import net.brasarex.utils.ToastUtil;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.IXListViewRefreshListener;
import net.brasarex.xlistview.XListView;

public class NewTaskActivity extends BaseActivity implements  View.OnClickListener ,
        AdapterView.OnItemClickListener , IXListViewRefreshListener , IXListViewLoadMore {
    private LinearLayout no_data;
    private TextView tv_msg;
    private CircularProgressBar progressBar;
    private XListView listView;
    private SystemRewardAdapter rewardAdapter;
    /**
     * Shared with the adapter and replaced wholesale on each successful load.
     */
    private ArrayList<SysRewardItem> steps = new ArrayList<SysRewardItem>();
    public static final int STATU_RewardTask_SUCCEED = 0x0;
    public static final int STATU_RewardTask_ERROR = 0x1;
    private int  page ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_reward_task);

        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows updated step statuses after returning from a step's
        // screen.
        getData();
    }
    /**
     * 初始化控件
     */
    private void initView() {
        no_data = (LinearLayout) findViewById(R.id.no_data);
        tv_msg = (TextView) findViewById(R.id.tv_msg);
        listView = (XListView) findViewById(R.id.lv_list);
        rewardAdapter = new SystemRewardAdapter(this,steps);
        listView.setAdapter(rewardAdapter);
        progressBar = (CircularProgressBar) findViewById(R.id.progress);
        listView.setOnItemClickListener(this);
        listView.setPullRefreshEnable(this);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.NotRefreshAtBegin();
        findViewById(R.id.btn_back).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void onload() {
        listView.stopLoadMore();
        listView.stopRefresh();
    }

    private void getData() {
        page = 1;
        progressBar.setVisibility(View.VISIBLE);
        no_data.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        loadUrlData(mHandler);
    }

    private void loadUrlData(Handler h) {
        try {
            new SysRewardLoadTask(h, NewTaskActivity.this).execute("http://api.example/redSkinTaskAction/newTask.do");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs for every message, so the refresh and load-more indicators stop on both success
            // and error.
            onload();
            switch (msg.what) {
                case STATU_RewardTask_SUCCEED:
                    no_data.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    steps.clear();
                    // obj must be a List of SysRewardItem for the success code; the cast is
                    // unchecked.
                    steps.addAll((List<SysRewardItem>) msg.obj);
                    rewardAdapter.notifyDataSetChanged();

                    break;
                case STATU_RewardTask_ERROR:
                    no_data.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    listView.setVisibility(View.GONE);
                    tv_msg.setText(R.string.task_new_error);
                    // For the error code, obj must be a String message.
                    ToastUtil.show(NewTaskActivity.this,(String) msg.obj);
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions are shifted down by one, so position 1 reads steps.get(0). A status of 0
        // counts as completed and only shows a toast; otherwise names are matched in order:
        // containing "首次完成", exactly "注册", containing "获得奖励". Any other name does nothing.
        if (steps.get(i - 1).getConfigureStatus()==0) {
            ToastUtil.show(this,getString(R.string.task_completed));
        } else if (steps.get(i - 1).getConfigureName().contains("首次完成")){
            Intent intent=new Intent(this, MainActivity.class);
            // The GORESOURCES extra is passed to MainActivity; plain registration opens
            // MainActivity without it.
            intent.putExtra("GORESOURCES", "GORESOURCES");
            startActivity(intent);
            finish();
        }else if (steps.get(i - 1).getConfigureName().equals("注册")){
            Intent intent=new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }else if (steps.get(i - 1).getConfigureName().contains("获得奖励")){
            startActivity(new Intent(this, ActivityInviteFriends.class));
            finish();
        }
    }
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onLoadMore() {

    }
}
