/*
 * Ties IOrderDetailSYDView to the base presenter with no further members or logic.
 */
package net.brasarex.activity.order.detail.presenter;

import net.brasarex.activity.order.detail.view.IOrderDetailSYDView;
import net.brasarex.framwork.MyBasePresenter;

public class OrderDetailSYDPresenter extends MyBasePresenter<IOrderDetailSYDView> {
}
