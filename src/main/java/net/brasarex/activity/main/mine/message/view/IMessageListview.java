/*
 * Callbacks the message list screen receives: replace or append a page of system notices or push
 * messages, and report the outcome of a list load or a mark-as-read call.
 */
package net.brasarex.activity.main.mine.message.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.bean.AccountSystemNoticeInfo;

public interface IMessageListview extends IBaseView {
	void setNewSystemMsgList(List<AccountSystemNoticeInfo> accountSystemNoticeInfos);
	void addSystemMsgList(List<AccountSystemNoticeInfo> accountSystemNoticeInfos);
	void receiveMsgFail();
	void setNewMineList(List<AccountPushMsgInfo> accountPushMsgInfos);
	void addNewMineList(List<AccountPushMsgInfo> accountPushMsgInfos);
	void messageHasReadSucc();
	void messageHasReadFail();
}
