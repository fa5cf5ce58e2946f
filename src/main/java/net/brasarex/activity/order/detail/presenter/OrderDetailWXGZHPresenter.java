package net.brasarex.activity.order.detail.presenter;

import net.brasarex.activity.order.detail.view.IOrderDetailWXGZHView;
import net.brasarex.framwork.MyBasePresenter;

/**
 * Description: 微信公众号详情页面Presenter
 */
public class OrderDetailWXGZHPresenter extends MyBasePresenter<IOrderDetailWXGZHView> {
}
