/*
 * View contract for adding an account: it supplies the account type and receives fetched account
 * statistics or the bound account.
 */
package net.brasarex.activity.main.mine.addzmt.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountStatDataBean;
import net.brasarex.bean.ZMediaInfoBean;

public interface IAddZMediaView extends IBaseView{
	int getZmtType();

	void getAccountStatData(AccountStatDataBean obj);

	void dealBindSuccess(ZMediaInfoBean obj);

}
