/*
 * Shows one fission order's statistics: four totals from the FissionFinishInfo passed in the
 * intent, and a paged list of per-sharer rows loaded through the presenter. Paging works as on the
 * reader list: the load-more callback advances pagerIndex before each request, a page of fewer
 * than 10 rows ends loading, and failures step the index back. Tapping a row, or the all-forwards
 * text, opens IntentionUserReadActivity for this order, scoped to that row's sharer or to an empty
 * sharer id. The right-hand title text opens an H5 page with the statistics rules.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.popularize.qytc.adapter.LbtStatisticsAdapter;
import net.brasarex.activity.main.popularize.qytc.presenter.LbtStatisticsPresenter;
import net.brasarex.activity.main.popularize.qytc.view.ILbtStatisticsView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.FissionFinishInfo;
import net.brasarex.bean.FissionOrderInfo;
import net.brasarex.bean.ShareInfo;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;
import net.brasarex.utils.RedContant;

/**
 * @description 裂变数据统计页面
 */
public class LbtStatisticsActivity extends
    BaseMvpActivity<ILbtStatisticsView, LbtStatisticsPresenter> implements ILbtStatisticsView {

  @Override
  public void onErrorMsg(String msg) {

  }

  @Override
  public void onSuccess() {

  }

  /**
   * Rolls back only when a load-more is in progress, matching the rollback done in
   * receiveListFail.
   */
  @Override
  public void noNetWork() {
    if (adapter.isLoading()) {
      pagerIndex--;
      adapter.loadMoreFail();
    }
  }

  @Override
  public void isEmpty() {

  }

  /**
   * Mirror of the adapter's rows; the item click handler looks sharers up by position in this
   * list, so it has to stay in step with the adapter.
   */
  private List<ShareInfo> statisticsBeans;
  private LbtStatisticsAdapter adapter;
  private FissionFinishInfo infos;
  TextView tvRead;
  TextView tvShare;
  TextView tvFinishRead;
  TextView tvFinishShare;
  RecyclerView mRecyclerView;
  TextView tvAllZhuanfa;

  private int pagerIndex = 1;
  private long orderId;
  ImageView ivBack;
  TextView tvTitle;
  TextView tvRight;

  @Override
  public LbtStatisticsPresenter initPresenter() {
    return new LbtStatisticsPresenter();
  }

  @Override
  protected int getlayouts() {
    return R.layout.activity_lbt_statistics;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  /**
   * initRecyclerView runs before orderId is set, which works because the load-more callback reads
   * orderId only when it fires. If no info extra is present, orderId stays 0 and the first request
   * still goes out.
   */
  @Override
  protected void init() {
    ButterKnife.bind(this);
    statisticsBeans = new ArrayList<>();
    tvTitle.setText("数据统计");
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText("统计规则介绍");
    infos = (FissionFinishInfo) getIntent().getSerializableExtra("info");
    initRecyclerView();
    if (infos!=null){
      orderId = infos.getOrderId();

      initTopData(infos);
    }
    presenter.getStatisticsList(pagerIndex, orderId);
  }

  public void onClick(View view) {
    switch (view.getId()){
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_all_zhuanfa:
        Intent userReadIntent = new Intent(context,IntentionUserReadActivity.class);
        // An empty sharerOpenId asks the reader screen for the whole order rather than for one
        // sharer.
        userReadIntent.putExtra("sharerOpenId","");
        userReadIntent.putExtra("orderId",orderId);
        startActivity(userReadIntent);
        break;
      case R.id.tv_right:
        Intent intent = new Intent(context, H5JSNativeActivity.class);
        intent.putExtra("url", RedContant.RulesIsIntroduced);
        intent.putExtra("title","统计规则介绍");
        startActivity(intent);
        break;
    }

  }
  private void initRecyclerView(){
     adapter = new LbtStatisticsAdapter(context, statisticsBeans);
    adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    adapter.setAutoLoadMoreSize(2);
    adapter.setLoadMoreView(new CustomLoadMoreView());
    // The pre-increment sends the next page number, for example 2 after page 1; the failure
    // handlers subtract it back.
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested( ) { presenter.getStatisticsList( ++pagerIndex,orderId); }
    });
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        G.look("点击的是:"+position);
        Intent intent = new Intent(context, IntentionUserReadActivity.class);
        // The position indexes statisticsBeans; receiveLbtStatisticsList clears and refills that
        // list on page 1 and appends to it on later pages, so it matches the adapter's row order.
        intent.putExtra("sharerOpenId",statisticsBeans.get(position).getSharerOpenId());
        intent.putExtra("orderId",orderId);
        startActivity(intent);
      }

      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });
  }

  @Override
  public void vOnFail(String errorCode, String errorMsg, long requestcode) {
    super.vOnFail(errorCode, errorMsg, requestcode);
  }

  /**
   * On page 1, data is copied into statisticsBeans and also passed to setNewData; a null result
   * skips the copy, and a null or empty result shows the empty view. Later pages append to both
   * lists, and any page with fewer than 10 rows turns off further loading.
   */
  @Override
  public void receiveLbtStatisticsList(List<ShareInfo> data) {
    if (pagerIndex == 1) {
      if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
        adapter.getData().removeAll(adapter.getData());
        adapter.notifyDataSetChanged();
        statisticsBeans.clear();
      }
      if (data != null) {
        statisticsBeans.addAll(data);
      }
      adapter.setNewData(data);
      adapter.loadMoreComplete();
      if (!G.isListNullOrEmpty(data) && data.size() < 10) {
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
      } else if (pagerIndex == 1 && G.isListNullOrEmpty(data)) {
        adapter
            .setEmptyView(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent());
      }
    } else {
      if (!G.isListNullOrEmpty(data)) {
        statisticsBeans.addAll(data);
        adapter.addData(data);
        if (data.size() < 10) {
          adapter.loadMoreEnd();
          adapter.setEnableLoadMore(false);
        }
      } else {
        adapter.loadMoreEnd();
        adapter.setEnableLoadMore(false);
      }

      adapter.loadMoreComplete();
    }
  }

  /**
   * Each total is shown as a count followed by the unit 次, for example 12 becomes "12次".
   */
  private void initTopData(FissionFinishInfo info){
    FissionOrderInfo orderInfo = info.getOrderInfo();
    tvRead.setText(orderInfo.getReadQuantity() + "次");
    tvFinishRead.setText(orderInfo.getFinnishReadQuantity() + "次");
    tvShare.setText(orderInfo.getShareQuantity() + "次");
    tvFinishShare.setText(orderInfo.getFinishShareQuantity() + "次");
  }

  /**
   * A failed first page only clears the current rows. A failed later page restores the previous
   * page number, so the next load-more requests the same page again.
   */
  @Override
  public void receiveListFail() {
    if (pagerIndex == 1) {
      if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
        adapter.getData().removeAll(adapter.getData());
        adapter.notifyDataSetChanged();
      }
    } else {
      pagerIndex--;
      adapter.loadMoreFail();
    }
  }
}
