package net.brasarex.task;

import android.content.Context;
import android.os.Handler;

import com.google.gson.reflect.TypeToken;
import java.util.List;
import net.brasarex.config.Config;
import net.brasarex.entity.ResourceInformation;

public class GetResourceListTask extends BaseTask {

	public GetResourceListTask(Context context, Handler handler, String accountId, Object page, String addressId, String priceId, String fansCountId, String hyId, String ss, String productCategoryId, String orderBytype, String istop, String xingbie, String xingqu) {
		super(context, handler, Config.URL_getResourceList, 1, 2);
		dataType = new TypeToken<List<ResourceInformation>>() {
		}.getType();
		put("accountId", accountId);
		put("page", page);
		put("addressId", addressId);
		put("priceId", priceId);
		put("fansCountId", fansCountId);
		put("hyId", hyId);
		put("ss", ss);
		put("productCategoryId", productCategoryId);
		put("orderBytype", orderBytype);
		put("istop", istop);
		put("xingbie", xingbie);
		put("xingqu", xingqu);
	}
}
