/*
 * Receives a list of ResInfoBean entries through setData for display.
 */
package net.brasarex.activity.task.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ResInfoBean;

public interface IlookRedPeopleView extends IBaseView{
	public void setData(List<ResInfoBean> resInfos);
}
