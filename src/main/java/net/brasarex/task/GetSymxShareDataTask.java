package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import net.brasarex.config.Config;
import net.brasarex.entity.SumAllPriceInfo;

/**
 * 收益明细页的分享数据（SumAllPriceInfo）：成功 1111；失败不提示（页面的 2 是列表为空）
 */
public class GetSymxShareDataTask extends BaseTask {

	public GetSymxShareDataTask(Context context, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/getSymxShareData.do", 1111, 0);
		dataType = SumAllPriceInfo.class;
		put("accountId", accountId());
	}
}
