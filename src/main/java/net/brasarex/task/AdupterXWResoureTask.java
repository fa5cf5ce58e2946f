package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.NewsAccount;

public class AdupterXWResoureTask extends BaseTask {

	public AdupterXWResoureTask(Context context, String accountId, Object id, String menhunames, Object wangzhis, Object zhifas, Object menhuids, Object newstypeid, Handler handler) {
		super(context, handler, Config.URL_ADAPTER_XINWEN, 5, 2);
		dataType = NewsAccount.class;
		put("accountId", accountId);
		put("id", id);
		put("menhunames", menhunames);
		put("wangzhis", wangzhis);
		put("zhifas", zhifas);
		put("menhuids", menhuids);
		put("newstypeid", newstypeid);
	}
}
