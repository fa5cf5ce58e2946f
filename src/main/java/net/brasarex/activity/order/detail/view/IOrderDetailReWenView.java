package net.brasarex.activity.order.detail.view;

import net.brasarex.base.IBaseView;

/**
 * Description: 热文详情页面view
 */
public interface IOrderDetailReWenView extends IBaseView{
}
