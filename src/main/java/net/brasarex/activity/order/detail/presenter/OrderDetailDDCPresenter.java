/*
 * Binds IOrderDetailDDCView to the shared base presenter and adds no behavior of its own.
 */
package net.brasarex.activity.order.detail.presenter;

import net.brasarex.activity.order.detail.view.IOrderDetailDDCView;
import net.brasarex.framwork.MyBasePresenter;

public class OrderDetailDDCPresenter extends MyBasePresenter<IOrderDetailDDCView> {
}
