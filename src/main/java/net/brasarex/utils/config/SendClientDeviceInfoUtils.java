/*
 * Sends the stored device id to SendClientFeatureInfo and asks GetAppVersionInfo for update
 * information. sendInfo parses the reply into an ObjectBean of User but keeps nothing from it,
 * logging only transport failures. getAppInfo hands the parsed AppVersionInfo or the error to the
 * caller's callback.
 */
package net.brasarex.utils.config;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.AppVersionInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.ObjectBean;
import net.brasarex.utils.OperateInfoSaver;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 上传设备信息
 *
 */
public class SendClientDeviceInfoUtils
{

	/**
	 * context is accepted but not read.
	 */
	public static void sendInfo(final Context context)
	{
		RedRequestBody redRequestBody=new RedRequestBody("SendClientFeatureInfo");

		// The value sent is whatever OperateInfoSaver currently holds as the device id.
		redRequestBody.put("clientFeatureInfo", OperateInfoSaver.getDeviceId());

		RequestBody body=RequestBody.create(NetAide.JSON, redRequestBody.toString());

		NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {

				if (response!=null&&response.body()!=null&&response.code()==200) {
					try
					{

						ObjectBean<User> bean=GsonUtils.parseGson(response.body().toString(),new TypeToken<ObjectBean<User>>(){}.getType());
						// The success flag is read but its value is not used, so the reply changes
						// no state.
						if (bean!=null) {
							bean.isSuccess();
						}
					}catch (Exception e)
					{
						e.printStackTrace();
					}


				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				G.look("sendInfo onFailure==" + t);
			}
		});

	}

	/**
	 * 获取版本更新信息
	 * @param rc
	 */
	public static void getAppInfo(Context context,int type,ResultCallback<AppVersionInfo> rc)
	{
		// context is not read here either; type is passed through unchanged as the only request
		// field.
		G.look("getAppInfo==");
		RedRequestBody body = new RedRequestBody("GetAppVersionInfo");
		body.put("type", type);
		RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());
		NetAide.getRequestServes()
				.post(body.getV_name(),body.getInterfacename(), requestBody)
				.enqueue(new RespWrapperCallback<AppVersionInfo>(rc));
	}

}
