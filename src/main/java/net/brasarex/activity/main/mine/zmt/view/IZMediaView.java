/*
 * View contract for the paged media list; the presenter calls setNewData for page 1 and addData
 * for every later page.
 */
package net.brasarex.activity.main.mine.zmt.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ZMediaInfoBean;

public interface IZMediaView extends IBaseView {
    void setNewData(List<ZMediaInfoBean> zMediaInfoBeans);
    void addData(List<ZMediaInfoBean> zMediaInfoBeen);
}
