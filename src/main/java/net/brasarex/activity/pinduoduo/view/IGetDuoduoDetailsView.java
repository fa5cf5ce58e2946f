/*
 * Declares the view callbacks for a goods-details screen: one delivers the loaded goods
 * information, the other delivers the share data used to finish a task.
 */
package net.brasarex.activity.pinduoduo.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoShareInfoBean;

public interface IGetDuoduoDetailsView extends IBaseView {
    void setGoodInfo(PinduoduoInfoBean bean);
    void toFinishTask(PinduoduoShareInfoBean shareInfoBean);
}
