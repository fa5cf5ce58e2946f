/*
 * Contract for a paged list of FpInfoBean: setNewData replaces the shown items, and addData
 * appends the next page.
 */
package net.brasarex.activity.main.mine.zjgl.fp.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.FpInfoBean;

public interface IFPMainView extends IBaseView{
    void setNewData(List<FpInfoBean> data);

    void addData(List<FpInfoBean> data);
}
