package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;

public class neweditshareSuperimageOrder extends BaseTask {

	public neweditshareSuperimageOrder(Context context, String setIsArea, Object provinces, Object cities, Object str_next_Home, Object str_nextimage, String yongjin, String toufang, String productName, String telphone, String remarks, Object productStartTime, String productEndTime, Object str_wenan, String orderId, String strDdlx, String cb_hrdd, Handler handler) {
		super(context, handler, Config.HOST + "redSkinOrderAction/neweditshareSuperimageOrder.do", 290, 324);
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
}
