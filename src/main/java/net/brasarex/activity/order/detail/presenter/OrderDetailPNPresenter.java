/*
 * Ties IOrderDetailPNView to the base presenter and adds nothing of its own.
 */
package net.brasarex.activity.order.detail.presenter;

import net.brasarex.activity.order.detail.view.IOrderDetailPNView;
import net.brasarex.framwork.MyBasePresenter;

public class OrderDetailPNPresenter extends MyBasePresenter<IOrderDetailPNView> {
}
