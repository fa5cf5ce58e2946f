/*
 * Shows a paged list of reader records for one order, optionally narrowed to one sharer, both
 * taken from the launching intent. init requests page 1 through the presenter, and the adapter's
 * load-more callback asks for each following page. Results come back through
 * receiveIntentionReadList, which replaces or appends rows. receiveListFailed and noNetWork undo
 * the page advance so a retry asks for the same page again. A page holding fewer than 10 rows is
 * treated as the last one.
 */
package net.brasarex.activity.main.popularize.qytc;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.popularize.qytc.adapter.IntentionReaderAdapter;
import net.brasarex.activity.main.popularize.qytc.presenter.IntentionReaderPresenter;
import net.brasarex.activity.main.popularize.qytc.view.IIntentionReaderView;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.OrderStatistiesForReader;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

/**
 * @description 意向阅读用户
 */
public class IntentionUserReadActivity extends BaseMvpActivity<IIntentionReaderView,
    IntentionReaderPresenter> implements IIntentionReaderView{
  @Override
  public void onErrorMsg(String msg) {

  }

  @Override
  public void onSuccess() {

  }

  /**
   * Only a pending load-more is rolled back; a failed first load leaves pagerIndex at 1.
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


  @Override
  public IntentionReaderPresenter initPresenter() {
    return new IntentionReaderPresenter();
  }

  @Override
  protected int getlayouts() {
    return R.layout.activity_intention_user_read;
  }

  @Override
  public void vOnFail(String errorCode, String errorMsg, long requestcode) {
    super.vOnFail(errorCode, errorMsg, requestcode);
  }


  private List<OrderStatistiesForReader> readersList;
  private IntentionReaderAdapter adapter;
  RecyclerView mRecyclerView;
  /**
   * Page number of the most recent request, starting at 1; the load-more callback increments it
   * before sending the request.
   */
  private int pagerIndex = 1;
  private long orderId;
  private String sharerOpenId;

  @Override
  protected void init() {
    ButterKnife.bind(this);
    readersList=new ArrayList<>();
    sharerOpenId = getIntent().getStringExtra("sharerOpenId");
    // Defaults to 0 when the extra is missing, and that value is still sent to the presenter.
    orderId= getIntent().getLongExtra("orderId",0);
    initData();
    initRecyclerView();
    presenter.getIntentionReadList(pagerIndex,orderId,sharerOpenId);

  }


  /**
   * Fills the list with 10 blank records before the adapter is built, so the adapter starts with
   * placeholder rows until page 1 arrives and replaces them.
   */
  private void initData() {
    for (int i = 0; i < 10; i++) {
      OrderStatistiesForReader readerInfo = new OrderStatistiesForReader();
      readersList.add(readerInfo);
    }
  }

  private void initRecyclerView(){
    adapter = new IntentionReaderAdapter(context, readersList);
    adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
    // Load-more fires when the list is scrolled to within 2 items of its end.
    adapter.setAutoLoadMoreSize(2);
    adapter.setLoadMoreView(new CustomLoadMoreView());
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested( ) { presenter.getIntentionReadList( ++pagerIndex,orderId,sharerOpenId); }
    });

    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

      }

      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

      }
    });
  }
  /**
   * On page 1 the rows are replaced, and the empty view is shown only for a null or empty result.
   * On later pages a full page of 10 keeps loading enabled, while for example 4 rows are appended
   * and then further loading is switched off.
   */
  @Override
  public void receiveIntentionReadList(List<OrderStatistiesForReader> data) {
    if (pagerIndex == 1) {
      if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
        adapter.getData().removeAll(adapter.getData());
        adapter.notifyDataSetChanged();
        readersList.clear();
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
        readersList.addAll(data);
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
   * Example: a failure while fetching page 3 sets pagerIndex back to 2, so the next load-more
   * increments it to 3 and asks for the same page again.
   */
  @Override
  public void receiveListFailed() {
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
