package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.brasarex.config.Config;
import net.brasarex.entity.Configuretwo;

/**
 * 个人标签的全部选项（WxMoreMessage，按 configureType 分组）：成功 1 带 ArrayList&lt;Configuretwo&gt;
 */
public class WxMoreTask extends BaseTask {

	public WxMoreTask(Context context, String accountId, Handler handler) {
		super(context, handler, Config.HOST + "redSkinTaskAction/wxMore.do", 1, 2);
		dataType = new TypeToken<ArrayList<Configuretwo>>() {}.getType();
		put("accountId", accountId);
	}
}
