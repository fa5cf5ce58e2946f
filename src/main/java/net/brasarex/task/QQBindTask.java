package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.QqAccount;

/**
 * 绑定 QQ 账号为资源：成功 9 带 QqAccount，失败 105 带提示（TaskDetailActivity 显示它）
 */
public class QQBindTask extends BaseTask {

	public QQBindTask(Context context, Object openid, Object nickname, Object gender, Object province, Object city, Object figureurl, String p7, Object accountId, Handler handler) {
		super(context, handler, Config.HOST + "qqAccountAction/bindQq.do", 9, 105);
		dataType = QqAccount.class;
		put("openid", openid);
		put("nickname", nickname);
		put("gender", gender);
		put("province", province);
		put("city", city);
		put("figureurl", figureurl);
		put("p7", p7);
		put("accountId", accountId);
	}
}
