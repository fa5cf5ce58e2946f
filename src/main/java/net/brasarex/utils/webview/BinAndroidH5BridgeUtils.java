/*
 * Connects a BridgeWebView page with native code in both directions: the send methods push the
 * saved token, app id and key, the stored user, a label list or a bind request to the page as Gson
 * JSON, and one registered handler, "jsCallNative", receives JSON from the page and acts on it.
 * The constructor pushes request info and user info, then registers the incoming handler, so the
 * page gets both as soon as the helper is built. Each incoming message becomes an H5BaseInfoBean
 * whose numeric call field picks a token refresh, a clear of saved user data, a user reload, or a
 * string action. Actions start screens, send broadcasts, post a resource selection or copy an
 * invite code. getDataMap is a separate static parser for key=value pairs joined by "&".
 */
package net.brasarex.utils.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.brasarex.activity.main.mine.invation.NewInvationFriendsActivity;
import net.brasarex.activity.main.mine.personinfo.UpdatePersonInfoActivity;
import net.brasarex.activity.main.mine.sjf.gxbq.PerLabelActivity;
import net.brasarex.activity.main.mine.sjf.rz.company.CompanyRzActivity;
import net.brasarex.activity.main.mine.sjf.rz.name.NameRZActivity;
import net.brasarex.activity.main.mine.zjgl.cz.RechargeActivity;
import net.brasarex.activity.order.pub.PubOrderLiveActivity;
import net.brasarex.activity.order.pub.PubOrderWechatPubNoActivity;
import net.brasarex.activity.order.pub.PubOrderZhidingActivity;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.bean.H5BaseInfoBean;
import net.brasarex.bean.LabelInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.RedShareContent;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.ShareDialogUtils;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.GetUserInfoUtils;
import net.brasarex.utils.config.TokenUtils;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BinAndroidH5BridgeUtils {
	/**
	 * Every callHandler and registerHandler call in this class goes through this view.
	 */
	private BridgeWebView wv;
	/**
	 * Used as a plain Context, but the goBackM, choose and goInvitations actions cast it to
	 * Activity, so it must be one for them.
	 */
	private Context context;

	public BinAndroidH5BridgeUtils(BridgeWebView wv, Context context) {
		this.wv = wv;
		this.context = context;
		// The pushes happen once, at construction; the page only gets newer token or user data if
		// these public methods are called again.
		this.sentRequestInfo();
		this.sentUserInfo();
		this.jsCallNative();
	}

	// 发送微信信息
	public void sentWxInfo() {
		H5BaseInfoBean h5BaseInfoBean = new H5BaseInfoBean();
		h5BaseInfoBean.setAction("getBindWeChat");
		// The page's reply is ignored here and in each push below.
		wv.callHandler("getBindWeChat", new Gson().toJson(h5BaseInfoBean), new CallBackFunction() {
			@Override
			public void onCallBack(String data) {

			}
		});
	}

	/**
	 * javascripts发送请求头和token
	 */
	public void sentRequestInfo() {
		H5BaseInfoBean h5BaseInfoBean = new H5BaseInfoBean();
		String token = UserInfoSaver.getToken();
		G.look("requestInfo token sent");
		h5BaseInfoBean.setToken(token);
		// The app id is a fixed string sent with every requestInfo push, next to the saved token
		// and key.
		h5BaseInfoBean.setAppId("12001");
		h5BaseInfoBean.setPrivateKey(UserInfoSaver.getUserKey());
		wv.callHandler("requestInfo", new Gson().toJson(h5BaseInfoBean), new CallBackFunction() {
			@Override
			public void onCallBack(String data) {

			}
		});
	}

	/**
	 * 发送用户信息
	 */
	public void sentUserInfo() {
		User user = UserInfoSaver.getUserInfo();
		// If no user is saved, Gson serialises null as the text "null", which is what the page
		// receives.
		wv.callHandler("userInfo", new Gson().toJson(user), new CallBackFunction() {
			@Override
			public void onCallBack(String data) {

			}
		});
	}

	/**
	 * 发送标签信息
	 */
	public void sentLabel(ArrayList<LabelInfo> labelsList) {
		wv.callHandler("labelInfo", new Gson().toJson(labelsList), new CallBackFunction() {
			@Override
			public void onCallBack(String data) {

			}
		});
	}

	/**
	 * js调用本地方法
	 */
	public void jsCallNative() {
		wv.registerHandler("jsCallNative", new BridgeHandler() {
			@Override
			public void handler(final String data, final CallBackFunction function) {
				// If parsing yields null, none of the branches run and the page gets no reply,
				// since the callback sits inside the null check.
				H5BaseInfoBean bean = GsonUtils.parseGson(data.toString(), H5BaseInfoBean.class);
				G.look("返回的数据是:" + data.toString());
				if (bean != null) {
					// Call values other than 1 to 4 match no case but still get the empty reply
					// below.
					switch (bean.getCall()) {
					// token过期，重新获取token
					case 1:
						G.look("token过期。。。。。。。。。。");
						// The saved token is blanked only while the token flag is false; otherwise
						// the old token stays in place during the refresh.
						if (!UserInfoSaver.getTokenFlag()) {
							// 进行清空操作
							UserInfoSaver.saveToken("");
						}
						TokenUtils.getToken();
						break;
					// token无效，清空用户信息
					case 2:
						G.look("token失效。。。。。。。。");
						UserInfoSaver.clear();
						break;
					// 请重新查询用户信息
					case 3:
						GetUserInfoUtils.getUserInfo();
						GetUserInfoUtils.getAccountSettingData(context);
						break;
					// 1.姓名认证
					// 2.芝麻认证
					// 3.企业认证
					// 4.返回上一页
					// 5.修改数据
					// 6.更新标签
					// 7.分享
					// 8.确定分享
					// 9.打开并启动微信
					// 10.买它并提交订单
					// 11.提交订单
					// 12.发送选择资源通知
					// 13.立即去邀请
					// 14.去复制
					// 15.去看看
					// 16.订单整理提交
					case 4:
						// Each comparison puts the literal first, so a null action matches no
						// branch instead of throwing.
						if ("nameVertify".equals(bean.getAction())) {
							G.startActivity(context, NameRZActivity.class);
						} else if ("zmVertify".equals(bean.getAction())) {
							Intent intent = new Intent("netbingjun.open.zmrz");
							context.sendBroadcast(intent);
						} else if ("companyJobVertify".equals(bean.getAction())) {
							G.startActivity(context, CompanyRzActivity.class);
						} else if ("goBackM".equals(bean.getAction())) {
							((Activity) context).finish();
						} else if ("modifiedData".equals(bean.getAction())) {
							G.startActivity(context, UpdatePersonInfoActivity.class);
						} else if ("add".equals(bean.getAction())) {
							G.look("obj.gettag=" + bean.getTags());
							Intent intent = new Intent(context, PerLabelActivity.class);
							intent.putExtra("tags", bean.getTags());
							context.startActivity(intent);
						} else if ("share".equals(bean.getAction())) {
							// Sharing needs a saved user. The static share fields are filled
							// before show, and the three link fields get the same URL, e.g.
							// SHARE_REDPEOPLE_SJF + "?accountId=42" for account 42.
							User user = UserInfoSaver.getUserInfo();
							if (user != null) {
								Dialog dialog = new ShareDialogUtils().showDialog(context);
								RedShareContent.title = "红人社交分";
								RedShareContent.siteurl = RedContant.SHARE_REDPEOPLE_SJF + "?accountId=" + user.getAccountId();
								RedShareContent.text = "红人用户社交分";
								RedShareContent.titleUrl = RedContant.SHARE_REDPEOPLE_SJF + "?accountId=" + user.getAccountId();
								RedShareContent.url = RedContant.SHARE_REDPEOPLE_SJF + "?accountId=" + user.getAccountId();
								RedShareContent.imageurl = RedContant.appicon;
								dialog.show();
							}
						} else if ("sureBtn".equals(bean.getAction())) {
							// The share fields are not set here, so the dialog shows whatever
							// values were last stored in RedShareContent.
							new ShareDialogUtils().showDialog(context).show();
						} else if ("weChat".equals(bean.getAction())) {
							// The launch and the broadcast happen only when G.checkAppExist
							// returns true.
							if (G.checkAppExist(context, "com.tencent.mm", true)) {
								Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
								context.startActivity(launchIntent);
								Intent intent = new Intent("com.start.wechat");
								context.sendBroadcast(intent);
							}
						} else if ("buyItNow".equals(bean.getAction())) {
							G.look("obj==" + JSON.toJSONString(bean));
							Intent intent = new Intent("com.homesharebuy.receiver");
							// The whole parsed bean goes to the broadcast receivers as the "obj"
							// extra.
							intent.putExtra("obj", bean);
							context.sendBroadcast(intent);
						} else if ("toOrder".equals(bean.getAction())) {
							G.look("obj.res=" + bean.getRes());
							try {
								// res holds a JSON array string. Type 1, 2 or 3 picks the order
								// screen that gets the list; any other type opens nothing, and a
								// parse error is caught and logged.
								ArrayList<RespQuerySelectedRes> reslist = GsonUtils.jsonToList(bean.getRes(),
										RespQuerySelectedRes.class);
								switch (bean.getType()) {
								case 1:
									Intent zhidingOrderIntent = new Intent(context, PubOrderZhidingActivity.class);
									zhidingOrderIntent.putExtra("reslist", reslist);
									context.startActivity(zhidingOrderIntent);
									break;
								case 2:
									Intent liveOrderIntent = new Intent(context, PubOrderLiveActivity.class);
									liveOrderIntent.putExtra("reslist", reslist);
									context.startActivity(liveOrderIntent);
									break;
								case 3:
									Intent pubNoOrderIntent = new Intent(context, PubOrderWechatPubNoActivity.class);
									pubNoOrderIntent.putExtra("reslist", reslist);
									context.startActivity(pubNoOrderIntent);
									break;
								default:
									break;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if ("choose".equals(bean.getAction())) {
							// Kept final so the network callback can put the same id into its
							// broadcast.
							final long resId = bean.getResId();
							G.look("resId=" + resId);
							// The list holds one entry built from resId with resType 1, so the
							// body carries accountResInfos [{"resId":id,"resType":1}] plus
							// operType 1.
							List<AccountResInfo> resInfoList = new ArrayList<>();
							AccountResInfo info = new AccountResInfo();
							info.setResId(resId);
							info.setResType(1);
							resInfoList.add(info);
							RedRequestBody body = new RedRequestBody("SelectAccountRes");
							if (!G.isListNullOrEmpty(resInfoList)) {
								JSONArray array = new JSONArray();
								for (AccountResInfo resInfo : resInfoList) {
									JSONObject job = new JSONObject();
									try {
										job.put("resId", resInfo.getResId());
										job.put("resType", resInfo.getResType());
										array.put(job);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
								body.put("accountResInfos", array);
							}
							body.put("operType", 1);
							RequestBody requsetbody = RequestBody.create(NetAide.JSON, body.toString());
							// The post is asynchronous and the empty reply to the page is sent
							// before it completes. On success the selection is broadcast and the
							// Activity closes; a failure does nothing and the page stays open.
							NetAide.getRequestServes()
									.post(body.getV_name(), body.getInterfacename(), requsetbody)
									.enqueue(new RespWrapperCallback<>(new ResultCallback<List<AccountResInfo>>() {
										@Override
										public void onSuccess(List<AccountResInfo> accountResInfoList,
												RespPageInfo respPageInfo) {
											context.sendBroadcast(new Intent("net.brasarex.choose.resource").putExtra("resId", resId)
													.putExtra("choose", true));
											((Activity) context).finish();
										}

										@Override
										public void onFail(String errCode, String error) {
										}
									}));
						} else if ("goInvitations".equals(bean.getAction())) {
							Intent inviteIntent = new Intent(context, NewInvationFriendsActivity.class);
							context.startActivity(inviteIntent);
							((Activity) context).finish();
						} else if ("promptTo".equals(bean.getAction())) {
							ClipboardManager cmb = (ClipboardManager) context
									.getSystemService(Context.CLIPBOARD_SERVICE);
							User user = UserInfoSaver.getUserInfo();
							// Account types 2, 3 and 4 copy the company invite code and all other
							// types the personal one; with no saved user the clipboard is set to
							// null.
							String inviteCode = null;
							if (user != null) {
								if (user.getAccountType() == 2 || user.getAccountType() == 3
										|| user.getAccountType() == 4) {
									inviteCode = user.getCompanyInviteCode();
								} else {
									inviteCode = user.getPersonalInviteCode();
								}
							}
							cmb.setText(inviteCode);
						} else if ("goSee".equals(bean.getAction())) {

						} else if (RedContant.SAVE_SUBMIT.equals(bean.getAction())) {
							// The price is sent as the float extra "amt", together with setType,
							// buy_num and the fixed source "orderList".
							float redces = bean.getPrice();
							Intent intent = new Intent(context, RechargeActivity.class);
							intent.putExtra("from", "orderList");
							intent.putExtra("amt", redces);
							intent.putExtra("setType", bean.getSetType());
							intent.putExtra("buy_num", bean.getBuy_num());
							context.startActivity(intent);
						}
						break;
					}
					// Every parsed message gets this empty reply once its branch returns,
					// including the ones whose branch has just finished the Activity.
					function.onCallBack("");
				}
			}
		});
	}

	/**
	 * Parses text like "a=1&b=&c=x=y" into {a="1", c="x=y"}: pairs without "=" or with an empty
	 * value are skipped, a later duplicate key overwrites an earlier one, and empty input returns
	 * an empty map. Values are stored as Strings.
	 */
	public static HashMap<String, Object> getDataMap(String outString) {
		HashMap<String, Object> dataMap = new HashMap<>();
		if (G.isEmpty(outString)) {
			return dataMap;
		}
		String dataStr = "";
		String valuestr = "";
		// Without "&" the whole input is treated as one pair by the branch further down.
		if (outString.indexOf("&") != -1) {
			String[] sourceStrArray = outString.split("&");
			if (sourceStrArray != null) {
				for (int i = 0; i < sourceStrArray.length; i++) {
					dataStr = sourceStrArray[i];
					if (G.isEmpty(dataStr)) {
						continue;
					}
					if (dataStr.indexOf("=") != -1) {
						valuestr = dataStr;
						// The limit of 2 splits at the first "=" only, so values may contain "=";
						// "=5" gives an empty key with value "5".
						String[] temp = valuestr.split("=", 2);
						if (temp != null) {
							if (temp.length != 2 || temp[1].isEmpty()) {
								continue;
							}
							dataMap.put(temp[0], temp[1]);
						}
					}
				}
			}
		} else if (outString.indexOf("=") != -1) {
			// The same rules as the loop apply to this single pair: it is kept only when its value
			// is not empty.
			valuestr = outString;
			String[] temp = valuestr.split("=", 2);
			if (temp != null) {
				if (temp.length != 2 || temp[1].isEmpty()) {
				} else {
					dataMap.put(temp[0], temp[1]);
				}
			}
		}
		return dataMap;
	}
}
