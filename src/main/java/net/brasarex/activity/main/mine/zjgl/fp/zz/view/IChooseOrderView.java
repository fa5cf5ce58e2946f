/*
 * View contract for the paged picker: setNewData replaces the displayed list and addData appends a
 * further page.
 */
package net.brasarex.activity.main.mine.zjgl.fp.zz.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.FpMoneyInfo;

public interface IChooseOrderView extends IBaseView {
    void setNewData(List<FpMoneyInfo> list);
    void addData(List<FpMoneyInfo> list);

}
