/*
 * Drives the message list screen, loading system notices and personal push messages page by page
 * and marking either kind as read. Each public method checks connectivity, shows the loading
 * indicator, and calls the matching model method. Its callback then hides the indicator and either
 * forwards the result to the view or shows a toast and reports the failure. The view is held by
 * the base presenter as mvpView and is checked for null inside callbacks, since it may detach
 * before a response arrives.
 */
package net.brasarex.activity.main.mine.message.presenter;

import android.content.Context;

import net.brasarex.activity.main.mine.message.model.IGetMessageModel;
import net.brasarex.activity.main.mine.message.model.MessageListModel;
import net.brasarex.activity.main.mine.message.view.IMessageListview;
import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.bean.AccountSystemNoticeInfo;
import net.brasarex.bean.QueryAccountPushMsgResult;
import net.brasarex.bean.QueryAccountSystemNoticeResult;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class MessageListPresenter extends MyBasePresenter<IMessageListview> {
	/**
	 * One field-free model instance serves all four requests.
	 */
	private IGetMessageModel model = new MessageListModel();

	public void getSystemList(final int index,AccountSystemNoticeInfo info, Context context) {
		if (NetAide.isNetworkAvailable()) {
			vLoading("", 0L);
			model.getSystemList(index,info, new ResultCallback<QueryAccountSystemNoticeResult>() {
				@Override
				public void onSuccess(QueryAccountSystemNoticeResult result, RespPageInfo pageInfo) {
					// Page 1 means a fresh load, so the view replaces its list. For example, index
					// 3 makes the view append the third page's notices to those already shown.
					if(index == 1){
						if(mvpView!=null)mvpView.setNewSystemMsgList(result.getAccountSystemNoticeInfos());
					}else{
						if(mvpView!=null)mvpView.addSystemMsgList(result.getAccountSystemNoticeInfos());
					}
					vMissLoad();
				}
				@Override
				public void onFail(String errorCode, String message) {
					vMissLoad();
					G.toast(message);
					if(mvpView!=null)mvpView.receiveMsgFail();
				}
			});
		} else {
			// Offline calls skip vLoading, so there is no indicator to dismiss.
			mvpView.noNetWork();
		}
	}

	public void getMineList(final int index,AccountPushMsgInfo info, Context context) {
		if (NetAide.isNetworkAvailable()) {
			vLoading("", 0L);
			model.getMineList(index,info, new ResultCallback<QueryAccountPushMsgResult>() {
				@Override
				public void onSuccess(QueryAccountPushMsgResult result, RespPageInfo pageInfo) {
					// The same rule applies as for the system list: index 1 replaces the list and
					// any other value appends.
					if(index == 1){
						if(mvpView!=null)mvpView.setNewMineList(result.getAccountPushMsgInfos());
					}else{
						if(mvpView!=null)mvpView.addNewMineList(result.getAccountPushMsgInfos());
					}
					vMissLoad();
				}
				@Override
				public void onFail(String errorCode, String message) {
					vMissLoad();
					G.toast(message);
					if(mvpView!=null)mvpView.receiveMsgFail();
				}
			});
		} else {
			mvpView.noNetWork();
		}
	}

	public void setSystemNoticeRead(long systemNoticeId, Object value, Context context) {
		if (NetAide.isNetworkAvailable()) {
			vLoading("", 0L);
			// On success the view is only told that the mark worked; no list is reloaded here.
			model.setSystemNoticeRead(systemNoticeId,new ResultCallback<Object>() {
				@Override
				public void onSuccess(Object result, RespPageInfo pageInfo) {
					if(mvpView!=null)mvpView.messageHasReadSucc();
					vMissLoad();
				}
				@Override
				public void onFail(String errorCode, String message) {
					vMissLoad();
					G.toast(message);
					if(mvpView!=null)mvpView.messageHasReadFail();
				}
			});
		} else {
			mvpView.noNetWork();
		}
	}

	public void setPushMessageRead(long pushTaskId, Object value, Context context) {
		if (NetAide.isNetworkAvailable()) {
			vLoading("", 0L);
			model.setPushMessageRead(pushTaskId,new ResultCallback<Object>() {
				@Override
				public void onSuccess(Object result, RespPageInfo pageInfo) {
					// Here the indicator is hidden before the view is told, the reverse of the
					// order in setSystemNoticeRead.
					vMissLoad();
					if(mvpView!=null)mvpView.messageHasReadSucc();
				}
				@Override
				public void onFail(String errorCode, String message) {
					vMissLoad();
					G.toast(message);
					if(mvpView!=null)mvpView.messageHasReadFail();
				}
			});
		} else {
			mvpView.noNetWork();
		}
	}
}
