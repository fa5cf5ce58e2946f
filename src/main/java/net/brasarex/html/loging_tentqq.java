package net.brasarex.html;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import net.brasarex.html.bean.BaseParam;
import net.brasarex.html.bean.resp.RespThridAuth;

/**
 * QQ 登录：页面请求（"obj"）由 QQ SDK 登录，结果（openid）以 "obj" 返回 MainHtmlActivity。
 */
public class loging_tentqq extends Activity implements IUiListener {

	protected BaseParam req;
	private Tencent mTencent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		req = (BaseParam) getIntent().getSerializableExtra("obj");
		mTencent = Tencent.createInstance("QQ_APP_ID", this);
		mTencent.login(this, "all", this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Tencent.handleResultData(data, this);
	}

	protected void back(boolean sucess, String message, String id) {
		RespThridAuth resp = new RespThridAuth();
		resp._requestCode = req._requestCode;
		resp._extra = req._extra;
		resp.sucess = sucess;
		resp.message = message;
		resp.idstr = id;
		Intent data = new Intent();
		data.putExtra("obj", resp);
		setResult(sucess ? RESULT_OK : RESULT_CANCELED, data);
		finish();
	}

	@Override
	public void onComplete(Object o) {
		back(true, "QQ授权成功", ((JSONObject) o).optString("openid"));
	}

	@Override
	public void onError(UiError uiError) {
		back(false, "QQ授权失败", null);
	}

	@Override
	public void onCancel() {
		back(false, "QQ授权取消", null);
	}
}
