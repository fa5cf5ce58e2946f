package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.UserBean;

public class IntendedUserTask extends BaseTask {

	public IntendedUserTask(Context context, String accountId, String orderId, String pAGE, String keyWord, String state, Handler handler) {
		super(context, handler, Config.URL_FIND_INTRODUCE_LIST, 685, 686);
		dataType = new TypeToken<List<UserBean>>() {
		}.getType();
		put("accountId", accountId);
		put("orderId", orderId);
		put("pAGE", pAGE);
		put("keyWord", keyWord);
		put("state", state);
	}
}
