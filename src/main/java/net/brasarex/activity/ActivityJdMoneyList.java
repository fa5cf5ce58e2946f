/*
 * Lists the commission records of one task, one page at a time. onCreate needs a non-empty task id
 * extra and finishes at once without one; otherwise it shows the loading overlay and requests page
 * 1 through JdMoneyListGetTask. Results come back to handler, and onLoadMore, which XListView
 * calls when the user pulls, increments page and requests the next one. The shared page field
 * tells the handler whether to replace the adapter contents or append to them.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.JdMoneyAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.JdCpsMoney;
import net.brasarex.task.JdMoneyListGetTask;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.XListView;

public class ActivityJdMoneyList extends BaseActivity implements IXListViewLoadMore {
    XListView xlv;
    JdMoneyAdapter jdMoneyAdapter;
    String taskId;
    /**
     * One-based page number, sent to the task as a string.
     */
    int page = 1;

    View rl_show, progress, no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jd_money_list);
        taskId = getIntent().getStringExtra(KEY_INTENT_TASKID);
        if (TextUtils.isEmpty(taskId)) {
            Toast.makeText(getApplication(), "数据异常", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            rl_show = findViewById(R.id.rl_show);
            progress = findViewById(R.id.progress);
            no_data = findViewById(R.id.no_data);
            jdMoneyAdapter = new JdMoneyAdapter(this, new ArrayList<JdCpsMoney>());
            findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            xlv = (XListView) findViewById(R.id.xlv);
            // 2 is View.OVER_SCROLL_NEVER.
            xlv.setOverScrollMode(2);
            xlv.setPullLoadEnable(this);
            xlv.NotRefreshAtBegin();
            xlv.setAdapter(jdMoneyAdapter);
            showLoading();
            new JdMoneyListGetTask(ActivityJdMoneyList.this, taskId, "" + page, handler,
                            HANDLER_GET_DATA_SUCESS, HANDLER_GET_DATA_ERROR)
                    .execute();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_GET_DATA_SUCESS:
                    LogUtils.logd("GetExchangeRecode HANDLER_GET_DATA_SUCESS " + " page:" + page);
                    @SuppressWarnings("unchecked")
                    List<JdCpsMoney> ls = (List<JdCpsMoney>) msg.obj;
                    // The first page replaces the adapter contents and hides the loading overlay.
                    // A null first page shows as empty, while later pages skip a null list.
                    if (page == 1) {
                        showData();
                        if (ls == null) {
                            ls = new ArrayList<JdCpsMoney>();
                        }
                        jdMoneyAdapter.setData(ls);
                        // A page with fewer than 10 items counts as the last one: 25 records
                        // arrive as 10, 10 and 5, and the third page turns pull-to-load off.
                        if (ls.size() < 10) {
                            xlv.disablePullLoad();
                        }
                    } else {
                        if (ls != null) {
                            jdMoneyAdapter.addData(ls);
                            if (ls.size() < 10) {
                                xlv.disablePullLoad();
                            } else {
                                // A full later page turns pull-to-load back on.
                                xlv.setPullLoadEnable(ActivityJdMoneyList.this);
                            }
                        }

                    }

                    break;
                case HANDLER_GET_DATA_ERROR:
                    // Stepping page back means the next onLoadMore asks again for the page that
                    // failed: a failure on page 3 leaves page at 2, and the next pull requests 3.
                    // Any error, on any page, shows the no-data overlay.
                    if (page > 1) {
                        page--;
                    }
                    showNodata();
                    break;
            }

        }
    };
    private static final int HANDLER_GET_DATA_SUCESS = 100;

    private static final int HANDLER_GET_DATA_ERROR = 1001;

    @Override
    public void onLoadMore() {
        page++;
        new JdMoneyListGetTask(ActivityJdMoneyList.this, taskId, "" + page, handler,
                HANDLER_GET_DATA_SUCESS, HANDLER_GET_DATA_ERROR)
                .execute();
    }


    /**
     * showData hides the whole overlay, while showLoading and showNodata keep it visible and
     * switch between the progress view and the no-data view.
     */
    public void showData() {
        rl_show.setVisibility(View.GONE);
    }

    public void showLoading() {
        rl_show.setVisibility(View.VISIBLE);
        progress.setVisibility(View.VISIBLE);
        no_data.setVisibility(View.GONE);
    }

    public void showNodata() {
        rl_show.setVisibility(View.VISIBLE);
        progress.setVisibility(View.GONE);
        no_data.setVisibility(View.VISIBLE);
    }


    /**
     * Extra key for the task id; ActivityJdCpsTaskDetail fills it when its ll_all row is clicked.
     */
    public static final String KEY_INTENT_TASKID = "key.intent.task.id";

}
