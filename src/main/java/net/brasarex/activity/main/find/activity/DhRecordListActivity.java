/*
 * Shows the user's exchange records as a paged list of 20 rows per page, with sort direction 2.
 * reqPageDto holds the last page that arrived: getList loads it first, and scrolling near the end
 * requests the following page through a separate object. getRecordListSucess builds the adapter on
 * the first non-empty answer, appends later ones, and advances the page index only when it
 * appends. loadMoreIng blocks overlapping page requests until a response or a failure clears it.
 */
package net.brasarex.activity.main.find.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.find.adapter.DhRecordListAapter;
import net.brasarex.activity.main.find.presenter.DhRecordListPresenter;
import net.brasarex.activity.main.find.view.IDhRecordListView;
import net.brasarex.base.BaseMvpPresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.common.LogUtils;
import net.brasarex.framwork.util.Utils;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQueryAccountChargeRec;

public class DhRecordListActivity extends AbsActivity<IDhRecordListView, DhRecordListPresenter> implements IDhRecordListView {
    ListView lv;
    TextView tv_empty;
    DhRecordListPresenter dhRecordListPresenter;
    ReqSortDto reqSortDto;
    ReqPageDto reqPageDto;
    DhRecordListAapter recordListActivity;
    /**
     * Count of rows from the top through the last visible one, refreshed on every scroll.
     */
    int lastItem;
    boolean loadMoreIng;

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        reqPageDto = new ReqPageDto();
        reqPageDto.setPageSize(20);
        reqPageDto.setPageIndex(1);
        reqSortDto = new ReqSortDto();
        reqSortDto.setDirection(2);
        getList();
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only an idle scroll can trigger paging, and loadMoreIng blocks a second request
                // until a response or a failure clears it.
                if(scrollState == SCROLL_STATE_IDLE && !loadMoreIng){
                    //判断条件，1.滑动到底，有数据，没有在加载跟多
                    int dataSize = recordListActivity.getData().size();
                    // Example: with 20 rows, first visible 12 and 8 visible, lastItem is 20, which
                    // passes 20 >= 18 and loads the next page.
                    if (dataSize > 0 && lastItem >= dataSize-2){
                        loadMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                lastItem = firstVisibleItem + visibleItemCount;
            }
        });
    }

    public void loadMore(){
        LogUtils.logd("loadMore");
        loadMoreIng = true;
        getLoadMoreData();
    }

    public void getLoadMoreData(){
        // A fresh object asks for the next page without touching reqPageDto, which advances only
        // once that page arrives.
        ReqPageDto nextPageDto = new ReqPageDto();
        nextPageDto.setPageSize(20);
        nextPageDto.setPageIndex(reqPageDto.getPageIndex()+1);
        dhRecordListPresenter.getRecordList(nextPageDto, reqSortDto);
    }

    public void getList(){
        dhRecordListPresenter.getRecordList(reqPageDto, reqSortDto);
    }

    @Override
    public void getRecordListSucess(List<RespQueryAccountChargeRec> datas,RespPageInfo pageInfo) {
        // Cleared first so that an empty answer also unblocks paging.
        loadMoreIng = false;
        // An empty first load shows the empty note. An empty later page just returns with the
        // index unchanged, so a further scroll asks for the same page again.
        if (Utils.arrayIsEmpty(datas) && recordListActivity==null){
            tv_empty.setVisibility(View.VISIBLE);
            return ;
        }else {
            tv_empty.setVisibility(View.GONE);
        }
        if (Utils.arrayIsEmpty(datas)){
            return ;
        }
        if (recordListActivity!=null && recordListActivity.getData()!=null){
            reqPageDto.setPageSize(20);
            // Example: page 1 built the adapter and left the index at 1; page 2 arriving moves it
            // to 2, so the next load asks for page 3.
            reqPageDto.setPageIndex(reqPageDto.getPageIndex()+1);
            recordListActivity.addDate(datas);
        }else {
            recordListActivity= new DhRecordListAapter(this, datas);
            lv.setAdapter(recordListActivity);
        }
    }

    @Override
    public void vOnFail(String code, String msg, long time) {
        super.vOnFail(code, msg, time);
        // A failed next page is asked for again on the next scroll to the end.
        loadMoreIng = false;
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_find_dhlist;
    }

    @Override
    public BaseMvpPresenter initPresenter() {
        dhRecordListPresenter = new DhRecordListPresenter();
        return dhRecordListPresenter;
    }
}
