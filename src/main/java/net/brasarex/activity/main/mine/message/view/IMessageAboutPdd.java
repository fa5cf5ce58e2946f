/*
 * Callbacks the message detail screen receives from its presenter after a detail load.
 */
package net.brasarex.activity.main.mine.message.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountPushMsgInfo;

public interface IMessageAboutPdd extends IBaseView {
	void onMessageReadSucc(AccountPushMsgInfo info);
	void onMessageReadFail();
}
