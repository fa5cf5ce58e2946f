/*
 * Shows the invoiceable amount passed in the "account" extra and a paged, pull-to-refresh list of
 * FpInfoBean records from FPMainPresenter. The presenter calls setNewData for page 1 and addData
 * for later pages. A page with fewer than 10 items, or an empty one, ends paging. The amount
 * decides whether the tv_fpstatus button is clickable. That button opens FpApplyActivity, and
 * tv_applyfp opens QualificationApplyActivity.
 */
package net.brasarex.activity.main.mine.zjgl.fp;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.mine.zjgl.fp.adapter.FpAdapter;
import net.brasarex.activity.main.mine.zjgl.fp.fpsq.FpApplyActivity;
import net.brasarex.activity.main.mine.zjgl.fp.prestener.FPMainPresenter;
import net.brasarex.activity.main.mine.zjgl.fp.view.IFPMainView;
import net.brasarex.activity.main.mine.zjgl.fp.zz.QualificationApplyActivity;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountClassInfo;
import net.brasarex.bean.FpInfoBean;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;
import net.brasarex.utils.SpanablestyleUtils;

public class FPMainActivity extends BaseMvpActivity<IFPMainView, FPMainPresenter> implements IFPMainView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_fpstatus)
    TextView tvFpstatus;
    @BindView(R.id.tv_applyfp)
    TextView tvApplyfp;
    @BindView(R.id.tv_kpje)
    TextView tv_kpje;
    private FpAdapter adapter;
    /**
     * Holds the page of the last request: refresh resets it to 1, load-more increments it first,
     * and a failed load-more decrements it again.
     */
    private int page = 1;
    private AccountClassInfo kpAccount;

    @Override
    public void addData(List<FpInfoBean> data) {
        // Appends, stops the load-more spinner and the refresh spinner, then decides from the page
        // size whether paging continues.
        adapter.addData(data);
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        // An empty or null page ends paging the same way a short page does, for example 0 rows or
        // 4 rows out of a page size of 10.
        if (!G.isListNullOrEmpty(data)) {
            if (data.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }

    }

    @Override
    public void setNewData(List<FpInfoBean> data) {
        adapter.setNewData(data);
        adapter.loadMoreComplete();
        swipeRefreshLayout.setRefreshing(false);
        if (!G.isListNullOrEmpty(data)) {
            if (data.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {
        // Only a pending load-more rolls back page, so the retry asks for the same page.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onErrorMsg(String errorMsg) {
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_fpmain;
    }

    @Override
    protected void init() {
        // Views are bound before the checks below, because those checks change the text and
        // clickability of bound views.
        ButterKnife.bind(context);
        kpAccount = (AccountClassInfo) getIntent().getSerializableExtra("account");
        // A missing account or amount takes the else branch, which shows ¥0.00 and disables the
        // button.
        if (kpAccount!=null&& kpAccount.getCanInvoiceAmt() != null){
           // The amount is rounded to two places before the zero test, so 0.004 becomes 0.00 and
           // counts as none, while 0.005 becomes 0.01 and counts as some.
           if ( kpAccount.getCanInvoiceAmt().setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() != 0) {
               String   kpamt  ="可开发票金额(元):¥"+kpAccount.getCanInvoiceAmt()
                       .setScale(2, BigDecimal.ROUND_HALF_UP);

               // The colored span runs from the ¥ sign to the end; for 12.345 the text ends in
               // ¥12.35 and that part is colored.
               SpanablestyleUtils.setSpanableStyle(context, tv_kpje, kpamt, kpamt.indexOf("¥"), kpamt.length()
                       , R.color.colorPrimary);
               tvFpstatus.setText("申请发票");
               // setClickable runs after binding has attached the click listener, so the state set
               // here is what decides whether taps reach onClick.
               tvFpstatus.setClickable(true);
           } else {
               // 10 and 15 are the index of ¥ and the length of this fixed text, so the same ¥0.00
               // part is colored as in the branch above.
               SpanablestyleUtils.setSpanableStyle(context, tv_kpje, "可开发票金额(元):¥0.00", 10, 15, R.color.colorPrimary);
               tvFpstatus.setText("暂无开票金额");
               tvFpstatus.setClickable(false);
           }
       }else {
           tvFpstatus.setText("暂无开票金额");
           tvFpstatus.setClickable(false);
           tv_kpje.setText("可开发票金额(元):¥0.00");
       }





        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Assigning inside the call resets page to 1 and requests page 1 in one step.
                presenter.getFpList(context, page = 1);
            }
        });
        initRecyclerView();
        presenter.getFpList(context,page = 1);
    }

    public void initRecyclerView() {
        adapter = new FpAdapter(new ArrayList<FpInfoBean>());
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Incrementing before the call means page holds the page just requested,
                        // which the error handlers rely on when they decrement it.
                        presenter.getFpList(context,++page);
                    }
                });
            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public FPMainPresenter initPresenter() {
        return new FPMainPresenter();
    }

    @OnClick({R.id.tv_fpstatus, R.id.tv_applyfp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fpstatus:
                // This branch is reached only while tv_fpstatus is clickable, which init allows
                // only for a nonzero rounded amount.
                G.startActivity(context, FpApplyActivity.class);
                break;
            case R.id.tv_applyfp:
                G.startActivity(context, QualificationApplyActivity.class);
                break;
        }
     }
}
