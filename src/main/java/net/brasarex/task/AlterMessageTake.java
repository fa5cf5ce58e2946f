package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;
import net.brasarex.utils.ToastUtil;

/**
 * 修改个人资料（含兴趣标签 hobby "id,id"、hobbyName），成功 1 带 AccountSystem
 */
public class AlterMessageTake extends BaseTask {

	public AlterMessageTake(Context context, String accountId, String customer, String emial, Object sex, Object name, Object str_Birthday, String isUpdatePicture, String imgUrl, String rsd, String hobby, String hobbyName, Handler handler) {
		super(context, handler, Config.HOST + "notificationAction/alterMessage.do", 1, 0);
		dataType = AccountSystem.class;
		put("accountId", accountId);
		put("customer", customer);
		put("email", emial);
		put("sex", sex);
		put("name", name);
		put("birthday", str_Birthday);
		put("isUpdatePicture", isUpdatePicture);
		put("appPictureurl", imgUrl);
		put("cityName", rsd);
		put("hobby", hobby);
		put("hobbyName", hobbyName);
	}

	@Override
	protected void onFail(String message) {
		ToastUtil.show(context, message);
		super.onFail(message);
	}
}
