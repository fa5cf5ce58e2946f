package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.ResourceInformation;

public class TaskResourceListTask extends BaseTask {

	public TaskResourceListTask(Context context, Handler handler, String accountId, Object page, String iszf, String addressId, String priceId, String fansCountId, String ss, String mtype) {
		super(context, handler, Config.HOST + "resourceAction/taskResourceList.do", 1, 2);
		dataType = new TypeToken<List<ResourceInformation>>() {
		}.getType();
		put("accountId", accountId);
		put("page", page);
		put("iszf", iszf);
		put("addressId", addressId);
		put("priceId", priceId);
		put("fansCountId", fansCountId);
		put("ss", ss);
		put("mtype", mtype);
	}
}
