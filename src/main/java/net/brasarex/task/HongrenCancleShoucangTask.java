package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.ResourceInformation;

public class HongrenCancleShoucangTask extends BaseTask {

	public HongrenCancleShoucangTask(Context context, String resourceId, String productCategoryId, Handler handler) {
		super(context, handler, Config.URL_HONGREN_CANCEL_SHOUCANG, 1, 2);
		dataType = new TypeToken<List<ResourceInformation>>() {
		}.getType();
		put("accountId", accountId());
		put("resourceId", resourceId);
		put("productCategoryId", productCategoryId);
	}
}
