package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;
import net.brasarex.utils.ToastUtil;

/**
 * 重编未支付的红包推广订单 orderId（字段同 newshareSuperimageOrder）：成功 309 带待付的 Order，失败提示原因
 */
public class neweditshareSuperimageOrder extends BaseTask {

	public neweditshareSuperimageOrder(Context context, String setIsArea, Object provinces, Object cities, Object str_next_Home, Object str_nextimage, String yongjin, String toufang, String productName, String telphone, String remarks, Object productStartTime, String productEndTime, Object str_wenan, String orderId, String strDdlx, String cb_hrdd, Handler handler) {
		super(context, handler, Config.URL_editSuperimageOrder, 309, 2);
		dataType = Order.class;
		put("accountId", accountId());
		put("setIsArea", setIsArea);
		put("provinces", provinces);
		put("cities", cities);
		put("str_next_Home", str_next_Home);
		put("str_nextimage", str_nextimage);
		put("yongjin", yongjin);
		put("toufang", toufang);
		put("productName", productName);
		put("telphone", telphone);
		put("remarks", remarks);
		put("productStartTime", productStartTime);
		put("productEndTime", productEndTime);
		put("str_wenan", str_wenan);
		put("orderId", orderId);
		put("strDdlx", strDdlx);
		put("cb_hrdd", cb_hrdd);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
