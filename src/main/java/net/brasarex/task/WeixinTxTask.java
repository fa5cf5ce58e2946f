package net.brasarex.task;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import net.brasarex.config.Config;

/**
 * 申请微信提现：页面按 Pair(状态, 文字) 读结果，成功 okWhat（状态 "200" 为已到账），失败 failWhat（文字为原因）
 */
public class WeixinTxTask extends BaseTask {

	public WeixinTxTask(Context context, Object money, String userName, Handler handler, int okWhat, int failWhat) {
		super(context, handler, Config.URL_WEIXIN_TX, okWhat, failWhat);
		put("accountId", accountId());
		put("money", money);
		put("userName", userName);
	}

	@Override
	protected void onSuccess(Object data) {
		send(okWhat, Pair.create(String.valueOf(data), ""));
	}

	@Override
	protected void onFail(String message) {
		send(failWhat, Pair.create("", message));
	}
}
