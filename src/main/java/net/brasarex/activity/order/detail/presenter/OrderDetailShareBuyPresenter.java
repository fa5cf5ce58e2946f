package net.brasarex.activity.order.detail.presenter;

import net.brasarex.activity.order.detail.view.IOrderDetailShareBuyView;
import net.brasarex.framwork.MyBasePresenter;

/**
 * Description: 分享购详情页面Presenter
 */
public class OrderDetailShareBuyPresenter extends MyBasePresenter<IOrderDetailShareBuyView> {
}
