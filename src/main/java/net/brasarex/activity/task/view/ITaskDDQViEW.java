/*
 * Accepts one HomeStoreInfo through setDDQInfo, beyond the IBaseView callbacks.
 */
package net.brasarex.activity.task.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.HomeStoreInfo;

public interface ITaskDDQViEW extends IBaseView{
	public void setDDQInfo(HomeStoreInfo homeStoreInfo);

}
