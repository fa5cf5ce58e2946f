/*
 * Requests a new token and user key from GetNewToken and stores both in UserInfoSaver. The stored
 * token flag decides the request type and how the returned key is decoded. With the flag set, type
 * "1" is sent and the key is decoded with the device id. Otherwise type "2" is sent and the decode
 * key is a fixed prefix joined with this request's timestamp. The flag is read again in the
 * callback, so a change between sending and the reply switches which decoding is used.
 */
package net.brasarex.utils.config;

import com.google.gson.reflect.TypeToken;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.ObjectBean;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.ThreeDes;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取新的Token
 */
public class TokenUtils
{
	public static void getToken(){
		// Declared final so the callback can read this request's timestamp when it builds the
		// decode key.
		final RedRequestBody redRequestBody =new RedRequestBody("GetNewToken");
		if (UserInfoSaver.getTokenFlag()) {
			redRequestBody.put("type", "1");
		}else {
			redRequestBody.put("type", "2");
		}


		RequestBody body= RequestBody.create(NetAide.JSON, redRequestBody.toString());
		NetAide.getRequestServes().post(redRequestBody.getV_name(),redRequestBody.getInterfacename(),body).enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response!=null&&response.body()!=null&&response.code()==200) {
					try {
						ObjectBean<User> bean=GsonUtils.parseGson(response.body().toString(),new TypeToken<ObjectBean<User>>(){}.getType());
						if (bean!=null&&bean.isSuccess()) {
							if (bean.getResult()==null) {
								return;
							}
							// The flag is read again here rather than captured when the request
							// was sent.
							if (UserInfoSaver.getTokenFlag()) {
								try {
									// The token is saved only after the key decodes. A decode
									// error skips both saves, so the previous token and key stay
									// in place.
									UserInfoSaver.saveUserKey(ThreeDes.decode(bean.getResult().getUserKey(), OperateInfoSaver.getDeviceId()));
									UserInfoSaver.saveToken(bean.getResult().getToken());
									UserInfoSaver.setTokenFlag(true);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else {
								try {

									// The decode key is the fixed prefix followed by the timestamp
									// this exact request sent, so decoding depends on the same
									// request object.
									String aa="120011002"+redRequestBody.getTimestamp();
									UserInfoSaver.saveUserKey(ThreeDes.decode(bean.getResult().getUserKey(),aa ));

									UserInfoSaver.saveToken(bean.getResult().getToken());
									UserInfoSaver.setTokenFlag(false);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// Logged even when decoding failed, because the inner catch blocks
							// swallow the error.
							G.look("token refreshed");

						}


					}catch (Exception e)
					{
						e.printStackTrace();
					}

				}

			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				G.look("getToken onFailure==" + t);
			}
		});
	}
}
