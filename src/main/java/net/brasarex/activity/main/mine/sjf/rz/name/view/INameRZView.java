/*
 * View contract through which the presenter hands the loaded certification record to the screen.
 */
package net.brasarex.activity.main.mine.sjf.rz.name.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountSettingDataBean;

public interface INameRZView extends IBaseView {
	void setNameInfo(AccountSettingDataBean temp);
}
