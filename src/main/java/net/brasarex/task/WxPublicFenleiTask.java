package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Configure;

public class WxPublicFenleiTask extends BaseTask {

	public WxPublicFenleiTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "configureAction/friendsAddress.do", 10, -1);
		dataType = new TypeToken<List<Configure>>() {
		}.getType();
		put("accountId", accountId);
	}
}
