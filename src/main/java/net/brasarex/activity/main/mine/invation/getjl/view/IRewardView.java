/*
 * View contract that receives rebate info on top of the IBaseView callbacks.
 */
package net.brasarex.activity.main.mine.invation.getjl.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ResultAccountRebateInfo;

public interface IRewardView extends IBaseView {
    void setFyInfo(ResultAccountRebateInfo info);
}
