package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Configure;

public class AddressCityTask extends BaseTask {

	public AddressCityTask(Context context, String accountId, String proviceShenId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/addressCity.do", 7, -1);
		dataType = new TypeToken<List<Configure>>() {
		}.getType();
		put("accountId", accountId);
		put("proviceShenId", proviceShenId);
	}
}
