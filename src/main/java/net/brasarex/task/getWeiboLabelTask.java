package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.Price;

public class getWeiboLabelTask extends BaseTask {

	public getWeiboLabelTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getWeiboLabel.do", 50, -1);
		dataType = new TypeToken<List<Price>>() {
		}.getType();
		put("accountId", accountId());
	}
}
