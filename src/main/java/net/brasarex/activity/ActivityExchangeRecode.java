/*
 * Shows the user's exchange records as a paged list that grows as the user pulls to load more.
 * onCreate requests page 1, and each onLoadMore increments page and requests the next. The handler
 * replaces the adapter contents for page 1 and appends them for later pages, using the size of
 * each batch to decide whether more pages may follow. page is the shared state that tells the
 * handler which case it is in.
 */
package net.brasarex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.adapter.ExchangeRecodeAdapter;
import net.brasarex.common.LogUtils;
import net.brasarex.entity.RedVideoRecode;
import net.brasarex.task.GetExchangeRecode;
import net.brasarex.xlistview.IXListViewLoadMore;
import net.brasarex.xlistview.XListView;

public class ActivityExchangeRecode extends BaseActivity implements IXListViewLoadMore {

    private static final int HANDLER_GET_DATA_SUCESS = 100;
    private static final int HANDLER_GET_DATA_ERROR = 1001;

    View rl_show;
    View progress;
    View no_data;
    XListView xlv;
    ExchangeRecodeAdapter exchangeRecodeAdapter;

    /**
     * Starts at 1; onLoadMore increments it before each request, so it always holds the page last
     * requested.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_recode);
        rl_show = findViewById(R.id.rl_show);
        progress = findViewById(R.id.progress);
        no_data = findViewById(R.id.no_data);
        // Starts with an empty list so the list view has an adapter before any data arrives.
        exchangeRecodeAdapter = new ExchangeRecodeAdapter(this, new ArrayList<RedVideoRecode>());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        xlv = (XListView) findViewById(R.id.xlv);
        xlv.setOverScrollMode(XListView.OVER_SCROLL_NEVER);
        // Registers this activity as the load-more listener; the handler calls it again to
        // re-enable loading after a full page.
        xlv.setPullLoadEnable(this);
        xlv.NotRefreshAtBegin();
        xlv.setAdapter(exchangeRecodeAdapter);
        showLoading();
        // The page number is passed as a String.
        new GetExchangeRecode(this, page + "", handler, HANDLER_GET_DATA_SUCESS, HANDLER_GET_DATA_ERROR).execute();
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_GET_DATA_SUCESS:
                    LogUtils.logd("GetExchangeRecode HANDLER_GET_DATA_SUCESS  page:" + page);
                    List<RedVideoRecode> ls = (List<RedVideoRecode>)msg.obj;
                    // fewer than 10 items means there is no further page
                    if (page == 1) {
                        showData();
                        // A null first page is treated as an empty list, so the overlay still
                        // hides and the list is cleared.
                        if (ls == null) {
                            ls = new ArrayList<RedVideoRecode>();
                        }
                        exchangeRecodeAdapter.setData(ls);
                        // For example, a first page of 7 records disables pull-load at once, while
                        // a first page of exactly 10 leaves it enabled.
                        if (ls.size() < 10){
                            xlv.disablePullLoad();
                        }
                    } else {
                        // A null result for a later page leaves both the list and the pull-load
                        // state unchanged.
                        if (ls != null) {
                            exchangeRecodeAdapter.addData(ls);
                            if (ls.size() < 10){
                                xlv.disablePullLoad();
                            }else{
                                xlv.setPullLoadEnable(ActivityExchangeRecode.this);
                            }
                        }
                    }
                    break;
                // Any failure, on the first page or a later one, shows the no-data overlay over
                // the list.
                case HANDLER_GET_DATA_ERROR:
                    showNodata();
                    break;
            }
        }
    };

    @Override
    public void onLoadMore() {
        ++page;
        new GetExchangeRecode(ActivityExchangeRecode.this, page + "", handler, HANDLER_GET_DATA_SUCESS, HANDLER_GET_DATA_ERROR).execute();
    }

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
}
