package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Price;

public class getFriendsLabelTask extends BaseTask {

	public getFriendsLabelTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getFriendsLabel.do", 48, -1);
		dataType = new TypeToken<List<Price>>() {
		}.getType();
		put("accountId", accountId());
	}
}
