/*
 * Shows a paged list of notices, 20 per page. The first page is requested on create, and each
 * further page is requested when scrolling stops near the end. setList receives every page: the
 * first one creates the adapter and the item click handling, and later pages are appended.
 * loadMoreIng and pageIndex together prevent overlapping requests, and vOnFail rolls them back
 * when a request fails. Tapping an unread notice reports it as read, updates its flag and icon
 * locally, and then opens the detail screen with the notice object.
 */
package net.brasarex.activity.ddj.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.ddj.mine.adapter.MyHbggListAdapter;
import net.brasarex.activity.ddj.mine.presenter.HbggPresenter;
import net.brasarex.activity.ddj.mine.view.IHbggView;
import net.brasarex.base.BaseMvpPresenter;
import net.brasarex.framwork.activity.AbsActivity;
import net.brasarex.common.LogUtils;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqQueryPartnerNotice;
import net.brasarex.network.req.bean.ReqReadPartnerNotice;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQueryPartnerNotice;
import net.brasarex.utils.G;

public class HbggActivity extends AbsActivity<IHbggView, HbggPresenter>
		implements IHbggView {

	ListView lv;
	TextView tv_empty;
	HbggPresenter hbggPresenter;
	MyHbggListAdapter myHbggListAdapter;
	RespPageInfo pageInfo;
	private int pageIndex;
	private int pageSize;
	/**
	 * Set in onScroll to firstVisibleItem + visibleItemCount, which is the position just past the
	 * last visible row.
	 */
	int lastItem;
	boolean loadMoreIng;

	@Override
	protected void onViewCreate(Bundle savedInstanceState) {
		lv.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// load the next page once scrolling stops near the end of the list
				if (scrollState == SCROLL_STATE_IDLE) {
					if (loadMoreIng) {
						return;
					}
					if (myHbggListAdapter.getData().size() <= 0) {
						return;
					}
					// Triggers once lastItem reaches the loaded count minus 2. With 20 rows
					// loaded, the first visible row at 12 and 8 rows visible, lastItem is 20,
					// which is at least 18, so the next page loads. With the first visible row at
					// 5, lastItem is 13 and nothing happens.
					if (lastItem < myHbggListAdapter.getData().size() - 1 - 1) {
						return;
					}
					loadMore();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				lastItem = firstVisibleItem + visibleItemCount;
			}
		});
		// Paging starts at page 1. loadMore pre-increments this index for each following page.
		pageIndex = 1;
		pageSize = 20;
		ReqQueryPartnerNotice reqQueryPartnerNotice = new ReqQueryPartnerNotice();
		ReqSortDto reqSortDto = new ReqSortDto();
		// Uses the same sort settings as loadMore, so every page comes back in the same order.
		reqSortDto.setMode(1);
		reqSortDto.setDirection(2);
		ReqPageDto reqPageDto = new ReqPageDto();
		reqPageDto.setPageIndex(pageIndex);
		reqPageDto.setPageSize(pageSize);
		reqQueryPartnerNotice.setPage(reqPageDto);
		reqQueryPartnerNotice.setSort(reqSortDto);
		hbggPresenter.getData(reqQueryPartnerNotice);

	}

	public void loadMore() {
		LogUtils.logd("loadMore");
		// Stops once the loaded rows reach the server's record count. For example, 40 of 40 loaded
		// means no further request is made.
		if (myHbggListAdapter.getData().size() >= pageInfo.getRecordCount()) {
			return;
		}
		// Set before the request and cleared when setList appends the returned page or vOnFail
		// reports the request failed.
		loadMoreIng = true;
		ReqQueryPartnerNotice reqQueryPartnerNotice = new ReqQueryPartnerNotice();
		ReqSortDto reqSortDto = new ReqSortDto();
		reqSortDto.setMode(1);
		reqSortDto.setDirection(2);
		ReqPageDto reqPageDto = new ReqPageDto();
		// Pre-increment, so the first call after the initial load asks for page 2.
		reqPageDto.setPageIndex(++pageIndex);
		reqPageDto.setPageSize(pageSize);
		reqQueryPartnerNotice.setPage(reqPageDto);
		reqQueryPartnerNotice.setSort(reqSortDto);
		hbggPresenter.getData(reqQueryPartnerNotice);
	}

	@Override
	public void vOnFail(String code, String msg, long time) {
		super.vOnFail(code, msg, time);
		// A failed next page is asked for again on the next scroll to the end.
		if (loadMoreIng) {
			// Undoes the increment from loadMore. For example, a failed page 3 resets pageIndex to
			// 2, so the next call asks for page 3 again. A failed first page does not change
			// pageIndex.
			pageIndex--;
			loadMoreIng = false;
		}
	}

	@Override
	protected int getlayouts() {
		return R.layout.activity_hbgg_list;
	}

	@Override
	public BaseMvpPresenter initPresenter() {
		return hbggPresenter = new HbggPresenter();
	}

	@Override
	public void setList(List<RespQueryPartnerNotice> respQueryPartnerNotice,
			RespPageInfo pageInfo) {
		// Stores the latest page info so the record-count check in loadMore uses the newest total.
		this.pageInfo = pageInfo;
		// A null adapter means this is the first page. Every later page goes to the else branch
		// and is appended.
		if (myHbggListAdapter == null) {
			myHbggListAdapter = new MyHbggListAdapter(HbggActivity.this,
					respQueryPartnerNotice);
			lv.setAdapter(myHbggListAdapter);
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view,
						int i, long l) {
					RespQueryPartnerNotice notice = myHbggListAdapter
							.getData().get(i);
					// Sends the read request only for an unread notice. The flag is set locally
					// right away, so tapping again does not send a second request even before the
					// server answers.
					if (!notice.isReadFlag()) {
						ReqReadPartnerNotice reqReadPartnerNotice = new ReqReadPartnerNotice();
						reqReadPartnerNotice.setPartnerNoticeId(notice.getPartnerNoticeId());
						hbggPresenter.sendRead(reqReadPartnerNotice);
						notice.setReadFlag(true);
						((ImageView) view.findViewById(R.id.iv)).setImageResource(R.drawable.icon_hbgg_off);
					}
					G.look("title="+notice.getTitle());
					Intent intent = new Intent(HbggActivity.this,
							HbggDetailActivity.class);
					intent.putExtra(HbggDetailActivity.INTENT_KEY_OBJ,
							notice);
					startActivity(intent);
				}

			});
		} else {
			// Clears the in-flight flag set by loadMore, since only appended pages reach this
			// branch.
			loadMoreIng = false;
			myHbggListAdapter.addData(respQueryPartnerNotice);
		}
	}
}
