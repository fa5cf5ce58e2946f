package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.html.entity.AccountSystem;

public class AlterMessageTake extends BaseTask {

	public AlterMessageTake(Context context, String accountId, String customer, String emial, Object sex, Object name, Object str_Birthday, String isUpdatePicture, String imgUrl, String rsd, String hobby, String hobbyName, Handler handler) {
		super(context, handler, Config.HOST + "notificationAction/alterMessage.do", 1, 2);
		dataType = AccountSystem.class;
		put("accountId", accountId);
		put("customer", customer);
		put("emial", emial);
		put("sex", sex);
		put("name", name);
		put("str_Birthday", str_Birthday);
		put("isUpdatePicture", isUpdatePicture);
		put("imgUrl", imgUrl);
		put("rsd", rsd);
		put("hobby", hobby);
		put("hobbyName", hobbyName);
	}
}
