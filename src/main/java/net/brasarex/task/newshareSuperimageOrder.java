package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.Order;
import net.brasarex.utils.ToastUtil;

/**
 * 红包推广下单（strDdlx 1 总金额 yongjin，0 单个金额 yongjin × 个数 toufang）：成功 290 带待付的 Order，失败提示原因
 */
public class newshareSuperimageOrder extends BaseTask {

	public newshareSuperimageOrder(Context context, String setIsArea, Object provinces, Object cities, Object str_next_Home, Object str_nextimage, String yongjin, String toufang, String productName, String telphone, String remarks, Object productStartTime, String productEndTime, Object str_wenan, String strDdlx, String cb_hrdd, Handler handler) {
		super(context, handler, Config.URL_shareSuperimageOrder, 290, 2);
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
		put("strDdlx", strDdlx);
		put("cb_hrdd", cb_hrdd);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
