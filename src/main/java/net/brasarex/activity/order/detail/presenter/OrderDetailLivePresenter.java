package net.brasarex.activity.order.detail.presenter;

import net.brasarex.activity.order.detail.view.IOrderDetailLiveView;
import net.brasarex.framwork.MyBasePresenter;

/**
 * Description: 直播详情页面Presenter
 */
public class OrderDetailLivePresenter extends MyBasePresenter<IOrderDetailLiveView> {
}
