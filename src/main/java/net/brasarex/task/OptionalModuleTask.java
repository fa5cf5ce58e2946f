package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class OptionalModuleTask extends BaseTask {

	public OptionalModuleTask(Context context, String accountId, Object saveId, String productTitle, String myImgUrl, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/optionalModule.do", 1, 2);
		put("accountId", accountId);
		put("saveId", saveId);
		put("productTitle", productTitle);
		put("myImgUrl", myImgUrl);
	}
}
