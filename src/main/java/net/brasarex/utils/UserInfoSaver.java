/*
 * A static store for the signed-in user's fields in one private SharedPreferences file, with side
 * effects on some writes. init must run first, because every method uses the sp and ctx it sets.
 * Saving a non-empty token broadcasts, clears cached dictionary rows and starts data services.
 * Saving an account id mirrors it to SharedPreferencesDB, tags the tracker and may bind the push
 * id. clear wipes everything and, if the user is logged in, opens LoginActivity.
 */
package net.brasarex.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import net.brasarex.activity.user.login.LoginActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.BindPushInfo;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.MineMenuBean;
import net.brasarex.service.BaseDataService;
import net.brasarex.service.GlobalService;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.config.SendClientDeviceInfoUtils;
import net.brasarex.utils.config.TokenUtils;

import org.ixvito.sdk.Track;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 用户信息保存类，主要用于保存用户的关键信息，比如用户id、手机号、token等
 * 
 */
public class UserInfoSaver {

	/**
	 * A static Context from init, used for broadcasts, starting services and activities, and
	 * SharedPreferencesDB.
	 */
	private static Context ctx;
	private static final String SP_NAME = "redpeople_userinfo";
	private static SharedPreferences sp;

	public static void init(Context context) {
		ctx = context;
		sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 获取用户Id
	 * 
	 * @return
	 */
	public static long getAccountId() {
		// 0 means no account has been saved.
		return sp.getLong("accountId", 0L);
	}

	/**
	 * 获取用户token
	 * 
	 * @return
	 */
	public static String getToken() {
		return sp.getString("token", "");
	}

	/**
	 * 保存用户token
	 * 
	 * @param token
	 */
	public static void saveToken(String token) {
		// commit writes the token synchronously before SendClientDeviceInfoUtils.sendInfo runs,
		// and device info is sent even for an empty token.
		sp.edit().putString("token", token).commit();
		SendClientDeviceInfoUtils.sendInfo(ctx);

		// 取到token即发送广播
		if (!G.isEmpty(token)) {
			ctx.sendBroadcast(new Intent("com.gettoken.receiver"));
			ctx.sendBroadcast(new Intent("com.gettoken.receiver"));

			DbManager db = x.getDb(DbUtils.daoConfig);
			try {
				// Drops all cached DictionaryDataInfoBean rows; a failure is printed and the rest
				// still runs.
				db.delete(DictionaryDataInfoBean.class);
			} catch (DbException e) {
				e.printStackTrace();
			}
			if (db != null) {
				try {
					// BaseDataService is started for every non-empty token.
					ctx.startService(new Intent(ctx, BaseDataService.class));
					// GlobalService starts only when no GlobalPoiInfo rows are stored and
					// OperateInfoSaver.getHasGetPro() is false.
					if (G.isListNullOrEmpty(db.selector(GlobalPoiInfo.class).findAll())
							&& !OperateInfoSaver.getHasGetPro()) {
						ctx.startService(new Intent(ctx, GlobalService.class));
					}
				} catch (DbException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 获取userkey
	 * 
	 * @return
	 */
	public static String getUserKey() {
		return sp.getString("userKey", "");
	}

	/**
	 * 保存用户userKey
	 * 
	 * @param
	 */
	public static void saveUserKey(String userKey) {
		sp.edit().putString("userKey", userKey).commit();
	}

	/**
	 * 获取用户名
	 * 
	 * @return
	 */
	public static String getUsername() {
		return sp.getString("username", "");
	}

	/**
	 * 保存用户手机
	 * 
	 */
	public static void saveMobileNumber(String mobileNumber) {
		sp.edit().putString("mobileNumber", mobileNumber).commit();
	}

	/**
	 * 获取用户手机号
	 * 
	 * @return
	 */
	public static String getMobileNumber() {
		return sp.getString("mobileNumber", "");
	}

	/**
	 * 保存用户名
	 * 
	 * @param username
	 */
	public static void saveUsername(String username) {
		sp.edit().putString("username", username).commit();
	}

	/**
	 * 保存用户id
	 * 
	 * @param
	 */
	public static void saveAccountId(long accountId) {
		sp.edit().putLong("accountId", accountId).commit();
		// 旧版页面从 SharedPreferencesDB 读账户
		SharedPreferencesDB.getInstance(ctx).setString("accountId", accountId == 0 ? "" : accountId + "");
		// The tracker receives the id as text, even when it is 0.
		Track.track().tracker().setUserId(accountId + "");
		// Push binding runs only for a non-zero id while sendJpFlag is still false; this method
		// never sets that flag itself.
		if (UserInfoSaver.getAccountId() != 0 && !UserInfoSaver.getHasSendJpIdFlag()) {
			JpushPresenter jp = new JpushPresenter();
			BindPushInfo bean = new BindPushInfo();
			bean.setJgPushID(OperateInfoSaver.getJpPushId());
			bean.setJgPushTerminalType(1);
			bean.setAccountId(UserInfoSaver.getAccountId());
			jp.bindJpushInfo(bean);
		}

	}

	/**
	 * 发送完jp是否调用了推送 用于点点推广客户
	 * 
	 * @param isFlag
	 */
	public static void setHasSendJpIdFlag(boolean isFlag) {
		sp.edit().putBoolean("sendJpFlag", isFlag).commit();
	}

	public static boolean getHasSendJpIdFlag() {
		return sp.getBoolean("sendJpFlag", false);
	}

	/**
	 * 登录是否有调用了token用于点点推客
	 * 
	 * @param tokenFlag
	 */
	public static void setTokenFlag(boolean tokenFlag) {
		sp.edit().putBoolean("tokenFlag", tokenFlag).commit();
	}

	public static boolean getTokenFlag() {
		return sp.getBoolean("tokenFlag", false);
	}

	public static void setSmsFlag(boolean smsFlag) {
		sp.edit().putBoolean("smsFlag", smsFlag).commit();
	}

	public static boolean getSmsFlag() {
		return sp.getBoolean("smsFlag", false);
	}

	public static void setZnFlag(boolean znFlag) {
		sp.edit().putBoolean("znFlag", znFlag).commit();
	}

	public static boolean showRedBag() {
		// This flag defaults to true, unlike the others, until setshowRedBag stores a value.
		return sp.getBoolean("showRedBag", true);
	}

	public static void setshowRedBag(boolean znFlag) {
		sp.edit().putBoolean("showRedBag", znFlag).commit();
	}

	public static boolean isLogin() {
		return sp.getBoolean("login", false);
	}

	public static void setLogin(boolean yes) {
		sp.edit().putBoolean("login", yes).commit();
	}

	public static void setLocation(String s) {
		sp.edit().putString("city", s).commit();
	}

	public static void setLon(float lon) {
		// Coordinates are stored as float, which keeps about seven significant digits.
		sp.edit().putFloat("lon", lon).commit();
	}

	public static float getLon() {
		// 0.0 means no value has been saved.
		return sp.getFloat("lon", 0.0f);
	}

	public static float getLat() {
		return sp.getFloat("lat", 0.0f);
	}

	public static void setLat(float lat) {
		sp.edit().putFloat("lat", lat).commit();
	}

	public static String getLocation() {
		return sp.getString("city", "");
	}

	public static boolean getZnFlag() {
		return sp.getBoolean("znFlag", false);
	}

	public static void saveCachetime(String cetime) {
		sp.edit().putString("cacheTime", cetime).commit();
	}

	public static String getCacheTime() {
		return sp.getString("cacheTime", "");
	}

	/**
	 * 保存 ip地址
	 * 
	 * @param ipAddress
	 */
	public static void saveIp(String ipAddress) {
		sp.edit().putString("ipAddress", ipAddress).commit();
		// Listeners for net.brasarex.getip are notified after the new address has been committed.
		ctx.sendBroadcast(new Intent("net.brasarex.getip"));
	}

	/**
	 * 获取ip地址
	 * 
	 * @return
	 */
	public static String getIp() {
		return sp.getString("ipAddress", "");
	}

	/**
	 * 清除登录信息
	 */
	public static void clear() {
		G.look("clear..........");
		// Only a logged-in session triggers the broadcasts and the jump to LoginActivity; the wipe
		// below runs either way.
		if (UserInfoSaver.isLogin()) {
			ctx.sendBroadcast(new Intent("net.brasarex.bcardmanager.gettoken"));
			ctx.sendBroadcast(new Intent("net.brasarex.bcardmanager.gettoken"));
			Intent loginIntent = new Intent(ctx, LoginActivity.class);
			// FLAG_ACTIVITY_NEW_TASK lets ctx start the activity even when it is not an Activity.
			loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(loginIntent);
		}
		// Removes every key in this file, including the token, account id, location and flags;
		// showRedBag therefore reverts to true.
		sp.edit().clear().commit();
		// Keeps the SharedPreferencesDB copy in step with the wiped account id.
		SharedPreferencesDB.getInstance(ctx).setString("accountId", "");
		TokenUtils.getToken();
	}

	public static void saveDisId(Long dis) {
		sp.edit().putLong("disId", dis).commit();
	}

	public static Long getDisId() {
		// A primitive 0 default is boxed to Long, so this never returns null.
		return sp.getLong("disId", 0L);
	}

	/**
	 * 保存用户信息
	 * 
	 * @param userInfoStr
	 */
	public static void saveUserInfo(String userInfoStr) {
		// Stored as raw JSON that getUserInfo parses back with GsonUtils.
		sp.edit().putString("userinfo", userInfoStr).commit();
		// These broadcasts go out only after commit has written the value.
		ctx.sendBroadcast(new Intent("net.brasarex.action.updateuserinfo"));
		ctx.sendBroadcast(new Intent("com.refreshuser.receiver"));
		ctx.sendBroadcast(new Intent("com.refreshuser.receiver"));
	}

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	public static User getUserInfo() {
		String userInfoStr = sp.getString("userinfo", "");
		G.look("userInfoStr=" + userInfoStr);
		// When nothing is saved, an empty string is passed, and the result is whatever
		// GsonUtils.parseGson returns for it.
		return GsonUtils.parseGson(userInfoStr, User.class);
	}

	public static void saveMenu(String menus) {
		// The raw menu JSON is committed before both refresh broadcasts are sent.
		sp.edit().putString("menu", menus).commit();
		ctx.sendBroadcast(new Intent("net.brasarex.action.refreshnums"));
		ctx.sendBroadcast(new Intent("net.brasarex.round.nums"));
	}

	public static MineMenuBean getMenu() {
		String menu = sp.getString("menu", "");
		G.look("menu=" + menu);
		return GsonUtils.parseGson(menu, MineMenuBean.class);
	}

	/**
	 * 提交手机信息
	 */
	public static void sendClientInfo() {
		SendClientDeviceInfoUtils.sendInfo(ctx);
	}

}
