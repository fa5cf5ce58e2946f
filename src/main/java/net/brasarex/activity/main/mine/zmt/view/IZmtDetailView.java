/*
 * View contract for the detail screen, which receives a single media info bean through addZmt.
 */
package net.brasarex.activity.main.mine.zmt.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ZMediaInfoBean;

public interface IZmtDetailView extends IBaseView {
    void addZmt(ZMediaInfoBean bean);
}
