package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import net.brasarex.config.Config;
import java.util.ArrayList;
import net.brasarex.entity.NewsAccountType;

public class NewSTYPETask extends BaseTask {

	public NewSTYPETask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.URL_ADDRESS_NEW, 7, 2);
		dataType = new TypeToken<ArrayList<NewsAccountType>>() {
		}.getType();
		put("accountId", accountId);
	}
}
