package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;

public class AdupterXWResoureTask extends BaseTask {

	public AdupterXWResoureTask(Context context, String accountId, Object id, String enhunames, Object wangzhis, Object zhifas, Object enhuids, Object newstypeid, Handler handler) {
		super(context, handler, Config.HOST + "resourceAction/adupterXWResoure.do", 1, 0);
		put("accountId", accountId);
		put("id", id);
		put("enhunames", enhunames);
		put("wangzhis", wangzhis);
		put("zhifas", zhifas);
		put("enhuids", enhuids);
		put("newstypeid", newstypeid);
	}
}
