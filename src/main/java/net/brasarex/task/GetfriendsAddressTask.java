package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import net.brasarex.config.Config;
import net.brasarex.entity.Configure;

/**
 * 地区列表：成功 4 带 ArrayList<Configure>
 */
public class GetfriendsAddressTask extends BaseTask {

	public GetfriendsAddressTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "configureAction/friendsAddress.do", 4, 2);
		dataType = new TypeToken<ArrayList<Configure>>() {
		}.getType();
		put("accountId", accountId());
	}
}
