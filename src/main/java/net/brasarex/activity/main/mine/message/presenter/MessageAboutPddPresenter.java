/*
 * Loads one push message's details for the detail view. It checks connectivity, shows a loading
 * indicator, asks the model, and on either outcome hides the indicator before telling the view of
 * success or failure.
 */
package net.brasarex.activity.main.mine.message.presenter;

import net.brasarex.activity.main.mine.message.model.IMessageAboutPddModel;
import net.brasarex.activity.main.mine.message.model.MessageAboutPddModel;
import net.brasarex.activity.main.mine.message.view.IMessageAboutPdd;
import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class MessageAboutPddPresenter extends MyBasePresenter<IMessageAboutPdd> {

	private IMessageAboutPddModel model = new MessageAboutPddModel();

	/**
	 * 获取消息详情接口
	 * 
	 * @param code
	 * @param msgPushTaskId
	 */
	public void getMessageDetail(String code, long msgPushTaskId) {
		if (NetAide.isNetworkAvailable()) {
			vLoading("", 0L);
			model.getMessageDetail(code, msgPushTaskId, new ResultCallback<AccountPushMsgInfo>() {
				@Override
				public void onSuccess(AccountPushMsgInfo info, RespPageInfo pageInfo) {
					vMissLoad();
					// The view may have detached while the request was in flight, so it is checked
					// before use.
					if (mvpView != null) {
						mvpView.onMessageReadSucc(info);
					}
				}

				@Override
				public void onFail(String errorCode, String message) {
					vMissLoad();
					G.toast(message);
					if (mvpView != null) {
						mvpView.onMessageReadFail();
					}
				}
			});
		} else {
			// Without a network no request is sent and no loading indicator is shown.
			mvpView.noNetWork();
		}
	}
}
