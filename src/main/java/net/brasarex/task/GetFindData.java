package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.FindData;

public class GetFindData extends BaseTask {

	public GetFindData(Context context, Handler handler, int okWhat, int failWhat) {
		super(context, handler, Config.HOST + "accountSystemAction/getFindData.do", okWhat, failWhat);
		dataType = FindData.class;
		put("accountId", accountId());
	}
}
