/*
 * Declares one asynchronous call that fetches a push message's details by code and push-task id.
 */
package net.brasarex.activity.main.mine.message.model;

import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 获取消息详情接口
 * 
 */
public interface IMessageAboutPddModel {
	void getMessageDetail(String code, long msgPushTaskId, ResultCallback<AccountPushMsgInfo> callback);
}
