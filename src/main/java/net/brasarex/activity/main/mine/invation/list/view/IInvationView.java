/*
 * Contract the list-level invitation presenter uses to deliver results to its screen.
 */
package net.brasarex.activity.main.mine.invation.list.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.ResultInvationBean;

public interface IInvationView extends IBaseView {
    void setInvationDetail(ResultInvationBean result);
}
