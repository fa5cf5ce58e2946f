package net.brasarex.activity.order.list.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.OrderInfo;

/**
 * 订单列表：第一页用setNewData，后面的页用addData
 */
public interface IOrderListView extends IBaseView {
	void setNewData(List<OrderInfo> newlist);

	void addData(List<OrderInfo> newlist);
}
