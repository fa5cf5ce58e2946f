/*
 * Wraps the GetSystemConfig and AddUserLoginRecord interfaces. The list overload of getConfig
 * parses the raw reply itself and stores the value of the first returned VideoConfigBean with
 * OperateInfoSaver.saveVideoUrl. The other getConfig and getLevelConfig send a ReqBean carrying
 * the caller's ReqGetSystemConfig and hand the parsed result to the caller's ResultCallback
 * through RespWrapperCallback; they differ only in the result type. addUserLoginRecord reports
 * location, app version and device details and ignores the reply. Every call is asynchronous and
 * returns before its request completes.
 */
package net.brasarex.utils.config;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.ConfigInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.VideoConfigBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetSystemConfig;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespSystemConfigInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.ObjectBean;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.UpdateService;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigUtils {

	/**
	 * A config code constant; nothing in this class reads it.
	 */
	public static final String READ_COUNT_MONEY = "110002";

	public static void getConfig(List<String> codes) {
		RedRequestBody body = new RedRequestBody("GetSystemConfig");
		// The codes are sent as a list under "code", but the handling below reads only the first
		// result, so with several codes the other entries are dropped.
		body.putList("code", codes);

		RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
		NetAide.getRequestServes().post(body.getV_name(), body.getInterfacename(), requestBody).enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {

				if (response != null && response.body() != null && response.code() == 200) {
					try {
						Log.e("binurl", "re=" + response.body().toString());

						ObjectBean<List<VideoConfigBean>> bean = GsonUtils.parseGson(response.body().toString(),
								new TypeToken<ObjectBean<List<VideoConfigBean>>>() {
								}.getType());

						// A failed bean, a null or empty result list, or a null first item leaves
						// the stored video URL unchanged.
						if (bean != null && bean.isSuccess()) {
							if (!G.isListNullOrEmpty(bean.getResult())) {
								Log.e("binurl", bean.getResult().toString());
								VideoConfigBean info = bean.getResult().get(0);

								if (info != null) {
									OperateInfoSaver.saveVideoUrl(info.getValue());
								}
							}

						}
					} catch (Exception e) {
						// A parse error is logged and swallowed, so the stored video URL keeps its
						// previous value.
						Log.e("binurl", "config parse failed", e);
					}

				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {

			}
		});
	}
	
	/**
	 * 获取系统配置信息
	 * @param reqGetSystemConfig
	 * @param rc
	 */
	public static void getConfig(ReqGetSystemConfig reqGetSystemConfig,
			ResultCallback<List<RespSystemConfigInfo>> rc) {
		// Unlike the list overload, the interface name is set on a ReqBean and the typed request
		// object becomes its param; the result or error goes to rc.
		ReqBean<ReqGetSystemConfig> reqBean = new ReqBean<ReqGetSystemConfig>();
		reqBean.setInterfacename("GetSystemConfig");
		reqBean.setParam(reqGetSystemConfig);
		RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
		NetAide.getRequestServes()
				.post(reqBean.getV_name(),reqBean.getInterfacename(), body)
				.enqueue(new RespWrapperCallback< List<RespSystemConfigInfo>>(rc));
	}
	/**
	 * 获取系统配置信息
	 * @param reqGetSystemConfig
	 * @param rc
	 */
	public static void getLevelConfig(ReqGetSystemConfig reqGetSystemConfig, ResultCallback<List<ConfigInfo>> rc) {
		// Builds the same request as getConfig(ReqGetSystemConfig, ...). Only the list element
		// type differs, ConfigInfo instead of RespSystemConfigInfo, so the same reply is read into
		// a different bean.
		ReqBean<ReqGetSystemConfig> reqBean = new ReqBean<ReqGetSystemConfig>();
		reqBean.setInterfacename("GetSystemConfig");
		reqBean.setParam(reqGetSystemConfig);
		RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
		NetAide.getRequestServes()
				.post(reqBean.getV_name(),reqBean.getInterfacename(), body)
				.enqueue(new RespWrapperCallback< List<ConfigInfo>>(rc));
	}

	/**
	 * 记录用户登录信息
	 */
	public static void addUserLoginRecord(Context context) {
		RedRequestBody redRequestBody = new RedRequestBody("AddUserLoginRecord");
		// Longitude and latitude are whatever UserInfoSaver last stored, not a fresh position.
		redRequestBody.put("lng", UserInfoSaver.getLon());
		redRequestBody.put("lat", UserInfoSaver.getLat());
		// 获取App版本名
		redRequestBody.put("appVersion", UpdateService.getCurrentVersionName(context));
		//设备
		redRequestBody.put("deviceType", Build.MODEL);
		// osType is the fixed value 2. osVersion is the numeric API level, such as 28, not a
		// release name.
		redRequestBody.put("osType", 2);
		redRequestBody.put("osVersion", Build.VERSION.SDK_INT);

		RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());

		NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),
				requestBody).enqueue(new RespWrapperCallback<>(new ResultCallback<User>() {
			@Override
			public void onSuccess(User user, RespPageInfo pageInfo) {

			}

			@Override
			public void onFail(String retCode, String errMsg) {

			}
		}));
	}


}
