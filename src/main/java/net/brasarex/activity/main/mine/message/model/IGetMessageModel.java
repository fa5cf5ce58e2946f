/*
 * Declares asynchronous calls for two paged message lists and for marking a system notice or a
 * push message as read; each result comes back through the supplied callback.
 */
package net.brasarex.activity.main.mine.message.model;

import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.bean.AccountSystemNoticeInfo;
import net.brasarex.bean.QueryAccountPushMsgResult;
import net.brasarex.bean.QueryAccountSystemNoticeResult;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IGetMessageModel {
	/**
	 * The index is the page number sent to the server.
	 */
	void getSystemList(int index,AccountSystemNoticeInfo info, ResultCallback<QueryAccountSystemNoticeResult> callback);
	void getMineList(int index,AccountPushMsgInfo info, ResultCallback<QueryAccountPushMsgResult> callback);
	void setSystemNoticeRead(long systemNoticeId, ResultCallback<Object> callback);
	void setPushMessageRead(long pushTaskId, ResultCallback<Object> callback);
}
