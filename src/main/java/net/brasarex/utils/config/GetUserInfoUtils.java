/*
 * Loads account data for the signed-in user. getUserInfo fetches the account and stores its id and
 * its full JSON in UserInfoSaver. It then chains to getMineMenuInfo, which caches the menu JSON,
 * and records a login event with the tracker SDK. getAccountSettingData fetches binding data and
 * broadcasts it under the "netbing.refresh.money" action. All three ignore failures through empty
 * onFail handlers.
 */
package net.brasarex.utils.config;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.MineMenuBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.UserInfoSaver;

import okhttp3.RequestBody;

import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.Track;
import org.ixvito.sdk.TrackerKernel;

/**
 * 获取账户信息类
 */
public class GetUserInfoUtils
{


	public static void getUserInfo()
	{

		RedRequestBody request=new RedRequestBody("GetAccountInfo");

		RequestBody body= RequestBody.create(NetAide.JSON, request.toString());
		NetAide.getRequestServes().post(request.getV_name(),request.getInterfacename(),body).
				enqueue(new RespWrapperCallback<User>(new ResultCallback<User>() {
					@Override
					public void onSuccess(User user, RespPageInfo pageInfo) {
						if (user!=null) {
							String userJson= new Gson().toJson(user);
							// The id is saved first so the log and tracking lines below can read
							// it back from UserInfoSaver rather than from user.
							UserInfoSaver.saveAccountId(user.getAccountId());
							UserInfoSaver.saveUserInfo(userJson);
							// The menu request starts only after a non-null account reply; a
							// failed or null reply never loads the menu through this path.
							getMineMenuInfo();
							G.look("Login after accountId:" + UserInfoSaver.getAccountId());

							TrackerKernel Tracker =IxvitoSDK.getTracker();
							// Concatenating with "" turns the stored id into the string that
							// trackLogin takes.
							Track.track().login().trackLogin(UserInfoSaver.getAccountId()+"").submit(Tracker);
						}

					}

					@Override
					public void onFail(String retCode, String errMsg) {

					}
				}));

	}

	public static void getMineMenuInfo(){
		RedRequestBody request=new RedRequestBody("GetUserShowParamData");
		RequestBody body= RequestBody.create(NetAide.JSON, request.toString());
		NetAide.getRequestServes().post(request.getV_name(),request.getInterfacename(),body).
				enqueue(new RespWrapperCallback<MineMenuBean>(new ResultCallback<MineMenuBean>() {
					@Override
					public void onSuccess(MineMenuBean menu, RespPageInfo pageInfo) {
						G.look("getMineMenuInfo onSuccess");
						if (menu!=null) {
							String menuJson= new Gson().toJson(menu);

							UserInfoSaver.saveMenu(menuJson);

						}

					}

					@Override
					public void onFail(String retCode, String errMsg) {

					}
				}));
	}
	//获得用户的基本信息与绑定信息
	public static void getAccountSettingData(final Context ctx){
		RedRequestBody request=new RedRequestBody("GetAccountSettingData");

		RequestBody body= RequestBody.create(NetAide.JSON, request.toString());
		NetAide.getRequestServes().post(request.getV_name(),request.getInterfacename(),body).
		enqueue(new RespWrapperCallback<AccountSettingDataBean>(new ResultCallback<AccountSettingDataBean>() {
			@Override
			public void onSuccess(AccountSettingDataBean bindAccount, RespPageInfo pageInfo) {

				// The callback keeps ctx until the reply arrives. The same intent is sent five
				// times in a row, so every registered receiver gets it five times.
				ctx.sendBroadcast(new Intent("netbing.refresh.money").putExtra("bind",bindAccount));

				ctx.sendBroadcast(new Intent("netbing.refresh.money").putExtra("bind",bindAccount));

				ctx.sendBroadcast(new Intent("netbing.refresh.money").putExtra("bind",bindAccount));

				ctx.sendBroadcast(new Intent("netbing.refresh.money").putExtra("bind",bindAccount));

				ctx.sendBroadcast(new Intent("netbing.refresh.money").putExtra("bind",bindAccount));

			}

			@Override
			public void onFail(String retCode, String errMsg) {

			}
		}));
	}

}
