package net.brasarex.activity.order.detail.presenter;

import net.brasarex.activity.order.detail.view.IOrderDetailReWenView;
import net.brasarex.framwork.MyBasePresenter;

/**
 * Description: 热文详情页面Presenter
 */
public class OrderDetailReWenPresenter extends MyBasePresenter<IOrderDetailReWenView> {
}
