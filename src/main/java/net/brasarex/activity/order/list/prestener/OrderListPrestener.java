package net.brasarex.activity.order.list.prestener;

import android.content.Context;

import java.util.List;

import net.brasarex.activity.order.list.view.IOrderListView;
import net.brasarex.bean.OrderInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.DUtils;

import okhttp3.RequestBody;

/**
 * 订单列表：按筛选条件分页查询我的订单
 * 筛选里状态为-1、类型为0、时间为空的不传
 */
public class OrderListPrestener extends MyBasePresenter<IOrderListView> {

	public void getOrderList(final int page, OrderInfo filter, Context context) {
		RedRequestBody body = new RedRequestBody("QueryOrderInfo");
		body.setPageIndex(page);
		if (filter.getOrderType() > 0) {
			body.put("orderType", filter.getOrderType());
		}
		if (filter.getPayStatus() != -1) {
			body.put("payStatus", filter.getPayStatus());
		}
		if (filter.getAuditStatus() != -1) {
			body.put("auditStatus", filter.getAuditStatus());
		}
		if (filter.getOrderStatus() != -1) {
			body.put("orderStatus", filter.getOrderStatus());
		}
		if (filter.getPlaceOrderStartDate() != null && filter.getPlaceOrderEndDate() != null) {
			body.put("placeOrderStartDate", DUtils.getyMdHms(filter.getPlaceOrderStartDate()));
			body.put("placeOrderEndDate", DUtils.getyMdHms(filter.getPlaceOrderEndDate()));
		}
		RequestBody rb = RequestBody.create(NetAide.JSON, body.toString());
		NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), rb)
				.enqueue(new RespWrapperCallback<List<OrderInfo>>(new ResultCallback<List<OrderInfo>>() {
					@Override
					public void onSuccess(List<OrderInfo> data, RespPageInfo pageInfo) {
						if (mvpView == null) {
							return;
						}
						if (page == 1) {
							mvpView.setNewData(data);
						} else {
							mvpView.addData(data);
						}
					}

					@Override
					public void onFail(String code, String msg) {
						if (mvpView != null) {
							mvpView.onErrorMsg(msg);
						}
					}
				}));
	}
}
