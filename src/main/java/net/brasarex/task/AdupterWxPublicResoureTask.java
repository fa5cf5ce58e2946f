package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.WeixinAccount;

public class AdupterWxPublicResoureTask extends BaseTask {

	public AdupterWxPublicResoureTask(Context context, String accountId, String zid, String accId, String weixinName, String fans, String kan, String tvfem, String fenleiid, String img, Object isUpdatePicture, Handler handler) {
		super(context, handler, Config.URL_ADAPTER_WEIXINPUBLIC, 8, 2);
		dataType = WeixinAccount.class;
		put("accountId", accountId);
		put("zid", zid);
		put("accId", accId);
		put("weixinName", weixinName);
		put("fans", fans);
		put("kan", kan);
		put("tvfem", tvfem);
		put("fenleiid", fenleiid);
		put("img", img);
		put("isUpdatePicture", isUpdatePicture);
	}
}
