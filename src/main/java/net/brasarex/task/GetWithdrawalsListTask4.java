package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.AccountMoneyRecordInfo;

/**
 * 红人币账户的收支明细：有记录 1，没有记录 4（页面显示红人币的空页提示）
 */
public class GetWithdrawalsListTask4 extends BaseTask {

	public GetWithdrawalsListTask4(Context context, Object type, Handler handler, Object page) {
		super(context, handler, Config.HOST + "redSkinNewWithdrawals/getWithdrawalsListTask4.do", 1, 4);
		dataType = new TypeToken<List<AccountMoneyRecordInfo>>() {
		}.getType();
		put("accountId", accountId());
		put("type", type);
		put("page", page);
	}
}
