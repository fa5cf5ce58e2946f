package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.ResourceInformation;

public class UserInfoPerfectTask extends BaseTask {

	public UserInfoPerfectTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "accountSystemAction/findUserInfoPerfectNumber.do", 1, -1);
		dataType = new TypeToken<List<ResourceInformation>>() {
		}.getType();
		put("accountId", accountId());
	}
}
