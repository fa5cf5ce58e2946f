/*
 * Receives WeChat callbacks for this app. Intents from onCreate and onNewIntent go to the WeChat
 * API object, which calls back onReq or onResp. onResp copies the response into a Bundle and reads
 * its auth response URL and transaction fields. It then closes the activity.
 */
package net.brasarex.wxapi;

import android.content.Intent;
import android.os.Bundle;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.brasarex.utils.G;

public class WXEntryActivity extends WechatHandlerActivity implements IWXAPIEventHandler {
	private IWXAPI api;
	private WXEntryActivity context;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		api.registerApp("YOUR_WECHAT_APP_ID");
		context = this;
		// The launching intent is dispatched here, after registration; later intents arrive
		// through onNewIntent, which reuses this api.
		api.handleIntent(getIntent(), this);
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		api.handleIntent(intent, this);
	}

	public void onReq(BaseReq baseReq) {

	}

	public void onResp(BaseResp baseResp) {
		G.look("onresp!!");
		String code = "";
		G.look("TB------------->");
		Bundle bundle = new Bundle();
		// Copies the response fields into bundle keys, so they can be read by name below.
		baseResp.toBundle(bundle);
		G.lookBundleInfo(bundle);

		String responsUrl = bundle.getString("_wxapi_sendauth_resp_url");
		if (!G.isEmpty(responsUrl)) {
			code = G.getStrFromMiddle(responsUrl, "code=", "&state");
		}
		if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
			if (G.isEmpty(code)) {
				String unionIDNeedName = bundle
						.getString("_wxapi_baseresp_transaction");
				G.isEmpty(unionIDNeedName);
			}
		}
		// Runs for every response, successful or not, so the activity never stays open after a
		// callback.
		finish();
	}

}
