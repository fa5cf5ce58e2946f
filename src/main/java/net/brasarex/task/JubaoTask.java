package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.RedReportApp;

public class JubaoTask extends BaseTask {

	public JubaoTask(Context context, String accountId, String sourceId, Object categoryId, String pAGE, Handler handler) {
		super(context, handler, Config.URL_JUBAO_TAG, 200, 404);
		dataType = new TypeToken<List<RedReportApp>>() {
		}.getType();
		put("accountId", accountId);
		put("sourceId", sourceId);
		put("categoryId", categoryId);
		put("pAGE", pAGE);
	}
}
