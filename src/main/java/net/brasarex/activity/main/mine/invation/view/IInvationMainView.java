/*
 * Contract the main invitation presenter uses to deliver results to its screen.
 */
package net.brasarex.activity.main.mine.invation.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ResultInvationBean;

public interface IInvationMainView extends IBaseView {

    void setInvationDetail(ResultInvationBean result);
}
