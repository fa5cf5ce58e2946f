/*
 * Callbacks that FpTaitouPresenter uses to deliver a loaded bean or report a completed delete.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.FpInfoBean;

public interface IFpTaiTouView extends IBaseView {
    void setNewData(FpInfoBean bean);

    void setDelFp();
}
