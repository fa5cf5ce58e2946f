/*
 * Pages through the pictures awaiting a quick check, passes them to the view, and submits batch
 * checks. Each page's tasks are flattened into one entry per picture URL. Middle pages hand over
 * only a multiple of four entries and keep the remainder in noLoadPicList for the next page. The
 * last page, or an empty page, flushes everything held. The carried-over state assumes pages are
 * requested in order.
 */
package net.brasarex.activity.taskcheck.presenter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.activity.taskcheck.model.IQuickCheckModel;
import net.brasarex.activity.taskcheck.model.QuickCheckModel;
import net.brasarex.activity.taskcheck.view.IQuickCheckView;
import net.brasarex.bean.BinQucikPicInfo;
import net.brasarex.bean.CheckPicInfo;
import net.brasarex.bean.ResCheckPicInfo;
import net.brasarex.bean.ResQuickCheckInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class QuickCheckPresenter extends MyBasePresenter<IQuickCheckView>{
	
	/**
	 * Holds pictures that were fetched but not yet passed to the view; it lives across getCheckPic
	 * calls.
	 */
	private List<BinQucikPicInfo> noLoadPicList = new ArrayList<>();
	
	private IQuickCheckModel model = new QuickCheckModel();
	
	public void getCheckPic(final int page,ResCheckPicInfo param) {
		model.getCheckList(param, new ResultCallback<List<CheckPicInfo>>() {

			@Override
			public void onSuccess(List<CheckPicInfo> t, RespPageInfo info) {
				// Page 1 starts over, so leftovers from an earlier listing are not mixed into the
				// new one.
				if (page == 1) {
					noLoadPicList.clear();
				}
				//如果是最后一次下拉 并且 集合不为null   集合的size()小于等于20的时候 需要将采集图片的整个for循环一次；
				if (info!= null && page == info.getPageCount() && !G.isListNullOrEmpty(t) && t.size() <= 20) {
					G.look("这是最后一次下拉  以前可能存在未加载的几张图片  一起组成集合再加载");
					noLoadPicList.addAll(dealResult(t));
					if (mvpView != null) {
						// A copy is passed because the held list is cleared right after; without
						// the copy, the view would receive a list that is then emptied.
						mvpView.setBinCheck(new ArrayList<>(noLoadPicList), t);
					}
					noLoadPicList.clear();
				} else if(G.isListNullOrEmpty(t)){
					// An empty page adds nothing but still shows whatever is held over, and the
					// held list is then cleared.
					G.look("服务端返回的是success为true 但是数组为空的  可能以前有图片未加载");
					if (mvpView != null) {
						mvpView.setBinCheck(new ArrayList<>(noLoadPicList), t);
					}
					noLoadPicList.clear();
				} else{
					// A last page with more than 20 entries also lands here, so its leftover
					// pictures stay held.
					G.look("中间数据。。。。。");
					dealMiddleResult(t);
				}
			}

			@Override
			public void onFail(String code, String msg) {
				if (mvpView != null) {
					mvpView.onErrorMsg(msg);
				}
			}
		});
	}
	 
	/**
	 * Each task becomes one entry per finished-picture URL, with the task id, remark, submit time
	 * and submit URL copied onto each entry. A task with no URLs adds nothing, and null or empty
	 * input gives an empty list.
	 */
	private List<BinQucikPicInfo> dealResult(
			List<CheckPicInfo> t) {
		List<BinQucikPicInfo> resultList = new ArrayList<>();
		if (!G.isListNullOrEmpty(t)) {
			for (CheckPicInfo checkPicInfo : t) {
				if (!G.isListNullOrEmpty(checkPicInfo.getFinishTaskPicUrls())) {
					for (String path : checkPicInfo.getFinishTaskPicUrls()) {
						BinQucikPicInfo pic = new BinQucikPicInfo();
						pic.setAccountTaskId(checkPicInfo.getAccountTaskId());
						pic.setRemark(checkPicInfo.getRemark());
						pic.setSubmitTime(checkPicInfo.getSubmitTime());
						pic.setSubmitUrl(checkPicInfo.getSubmitUrl());
						pic.setFinishTaskPicUrls(path);
						resultList.add(pic);
					}
				}				
			}
		}	
		return resultList;
	}
	
	private void dealMiddleResult(List<CheckPicInfo> t) {
		List<BinQucikPicInfo> resultList = dealResult(t);
		noLoadPicList.addAll(resultList);
		List<BinQucikPicInfo> willLoadPicList = new ArrayList<>();
		List<BinQucikPicInfo> remainList = new ArrayList<>();
		if (!G.isListNullOrEmpty(noLoadPicList)) {
			// Example: 2 held plus 9 new gives 11 entries, so surplus is 3. The first 8 go to the
			// view and the last 3 stay held. With 12 entries, surplus is 0 and all are sent.
			int surplus = noLoadPicList.size()%4;
			G.look("余数="+surplus);
			for(int i = 0;i<noLoadPicList.size()-surplus;i++){
				willLoadPicList.add(noLoadPicList.get(i));
			}
			for (int i = noLoadPicList.size()-surplus;i<noLoadPicList.size(); i++) {
				remainList.add(noLoadPicList.get(i));
			}
			// The held list is emptied and then refilled with only the remainder, in its original
			// order.
			noLoadPicList.removeAll(noLoadPicList);
			noLoadPicList.addAll(remainList);
			G.look("willLoadPicList="+willLoadPicList.size());
			G.look("noLoadPicList="+noLoadPicList.size());
		}
		if (mvpView != null) {
			// willLoadPicList is empty when fewer than four pictures are held; the raw page is
			// passed alongside it.
			mvpView.setBinCheck(willLoadPicList, t);
		}
	}

	public void checkTask(ResQuickCheckInfo param) {
		model.quickCheck(param, new ResultCallback<String>() {

			@Override
			public void onSuccess(String t, RespPageInfo info) {
				if (mvpView != null) {
					mvpView.checkSuccess();
				}
			}

			@Override
			public void onFail(String code, String msg) {
				if (mvpView != null) {
					mvpView.checkFail(msg);
				}
			}
		});
		
	}

	
}
