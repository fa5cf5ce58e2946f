/*
 * View contract for the DDQ screen: it receives loaded store info and, after a claim, the account
 * task id as a String.
 */
package net.brasarex.activity.hometask.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.HomeStoreInfo;

public interface IHomeDDQView extends IBaseView {
    void setDDQInfo(HomeStoreInfo homeStoreInfo);

    void toFinishTask(String result);
}
