/*
 * Handles JPush broadcasts, and only a tapped notification leads to any work; the registration,
 * custom-message and notification-received actions are matched and ignored. The tapped
 * notification's extras JSON is flattened into the string map hm, and its jsonType value picks one
 * branch of a long else-if chain. All branches but type 23 take one of two routes, chosen by
 * isApplicationBroughtToBackground. One route relaunches MainActivity with a new-task intent that
 * carries the type and ids as string extras. The other, used when the app is in front, drives the
 * static MainActivity.instance: it switches its viewPager page and starts the target screen from
 * it, often with payload values parsed to int. Other state read or changed here is also static:
 * MainActivity.text_task, FragmentCenter.isSign, and the FragmentTg pager and buttons.
 */
package net.brasarex.receiver;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.AccountNewActivity;
import net.brasarex.activity.ActivityLiveTaskDetail;
import net.brasarex.activity.ActivityLocationHtml;
import net.brasarex.activity.ActivityResourcesDetails;
import net.brasarex.activity.ActivitySymx;
import net.brasarex.activity.ActivityTxjl;
import net.brasarex.activity.AddNewYorkActivity;
import net.brasarex.activity.AddQQActivity;
import net.brasarex.activity.AddWbActivity;
import net.brasarex.activity.AddWxActivity;
import net.brasarex.activity.AddWxPublicActivity;
import net.brasarex.activity.MYMessageActivity2;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.MyOrderActivity;
import net.brasarex.activity.OrderDetailActivity;
import net.brasarex.activity.RealNameAuth;
import net.brasarex.activity.TaskDetailActivity;
import net.brasarex.activity.TaskMenuActivity;
import net.brasarex.fragment.FragmentCenter;
import net.brasarex.fragment.FragmentTg;
import net.brasarex.task.redSkinNewTask;
import net.brasarex.task.xinnewrewenTask;
import net.brasarex.utils.SharedPreferencesDB;

import org.json.JSONException;
import org.json.JSONObject;

// 自定义 JPush 接收器：用户点击通知后，按照附加字段 jsonType 跳转到对应界面
public class JPushReceiver extends BroadcastReceiver {
	
	/**
	 * Each constant's decimal string, for example RED_JSON_TYPE_3.toString() giving "3", is
	 * compared with the pushed jsonType string. Every constant declared here has a branch in
	 * onReceive, and 21 is not declared, so a pushed "21" matches nothing.
	 */
	public static final Integer RED_JSON_TYPE_1 = 1;
	public static final Integer RED_JSON_TYPE_2 = 2;//我的
	public static final Integer RED_JSON_TYPE_3 = 3;//我的接单任务
	public static final Integer RED_JSON_TYPE_4 = 4;//我的任务
	public static final Integer RED_JSON_TYPE_5 = 5;//我的资源
	public static final Integer RED_JSON_TYPE_6 = 6;//接单大厅
	public static final Integer RED_JSON_TYPE_7 = 7;//我的订单
	public static final Integer RED_JSON_TYPE_8 = 8;//已确认订单详情
	public static final Integer RED_JSON_TYPE_9 = 9;//已支付订单详情
	public static final Integer RED_JSON_TYPE_10 = 10;//已结单订单详情
	public static final Integer RED_JSON_TYPE_11 = 11;//正在执行订单详情
	public static final Integer RED_JSON_TYPE_12 = 12;//站内信
	public static final Integer RED_JSON_TYPE_13 = 13;//审核拒绝任务详情
	
	public static final Integer RED_JSON_TYPE_14 = 14;//审核通过任务详情
	public static final Integer RED_JSON_TYPE_15 = 15;//锁定任务详情
	
	public static final Integer RED_JSON_TYPE_16 = 16;//我的淘宝
	public static final Integer RED_JSON_TYPE_17 = 17;//我的淘宝--我的接单任务
	public static final Integer RED_JSON_TYPE_18 = 18;//锁定的接单任务详情
	public static final Integer RED_JSON_TYPE_19 = 19;//锁定的发布任务详情
	public static final Integer RED_JSON_TYPE_20 = 20;//置顶帖或刷热帖
	public static final Integer RED_JSON_TYPE_22 = 22;//待确认的订单
	public static final Integer RED_JSON_TYPE_23 = 23;//资源效果详情
	public static final Integer RED_JSON_TYPE_24 = 24;//我的提现记录
	public static final Integer RED_JSON_TYPE_25 = 25;//代理充值界面
	public static final Integer RED_JSON_TYPE_26 = 26; //红包
	/**
	 * Type 27 is handled near the type 26 branch. When the app is in front it opens ActivitySymx.
	 */
	public static final Integer RED_JSON_TYPE_27 = 27;
  
	public String myKey;
	public String number;
	StringBuilder sb = new StringBuilder();
	/**
	 * Maps each extras key to its JSON value as text. It is filled in onReceive and read by every
	 * branch. Entries are only ever added, so a key keeps its value on this receiver object until
	 * the same key arrives again.
	 */
	HashMap hm = new HashMap();
   
    /**
     * Returns true when there is no live MainActivity.instance, or when the top activity of the
     * first running task belongs to another package. Otherwise an empty task list counts as
     * foreground. The result picks between relaunching
     * MainActivity with extras and driving the live MainActivity.instance directly.
     */
    public static boolean isApplicationBroughtToBackground(final Context context) { 
        // A null instance means there is no main screen to drive, so the caller takes the relaunch
        // route.
        if (MainActivity.instance == null) {
            return true;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
        // Asking for one task returns at most one entry, the task most recently brought to the
        // front.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);  
        if (!tasks.isEmpty()) {  
            ComponentName topActivity = tasks.get(0).topActivity;  
            // Only package names are compared, so any activity of this app on top counts as
            // foreground, not just MainActivity.
            if (!topActivity.getPackageName().equals(context.getPackageName())) {  
                return true;  
            }  
        }  
        // Reached with a live instance when either this package is on top or the task list came
        // back empty.
        return false;  
    }
	/**
	 * Any action other than the four JPush actions tested below falls through the whole chain and
	 * does nothing.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

			// 注册 ID 广播，不做处理
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent
				.getAction())) {
			// 收到自定义消息的时候；

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent
				.getAction())) {

			// 接受到推送下来的通知

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent
				.getAction())) {
			// 用户点击了某个通知

			Bundle bundle = intent.getExtras();
			// Used only by the type 3 foreground branch, to record the taskState flag.
			SharedPreferencesDB sharedDB = SharedPreferencesDB.getInstance(context);
			try {
				bundle.getString(JPushInterface.EXTRA_TITLE);

				// EXTRA_EXTRA holds the notification's custom key/value JSON. A malformed string
				// throws in this constructor before any key is stored, and the empty catch below
				// lets the method carry on with hm as it was.
				JSONObject json = new JSONObject(
						bundle.getString(JPushInterface.EXTRA_EXTRA));

				// optString turns every value into text, so a number such as 98 arrives as "98".
				// Branches that need an int parse it back with Integer.parseInt.
				for (Iterator it = json.keys(); it.hasNext();) {
					String myKey = it.next().toString();// 获取key
					hm.put(myKey, json.optString(myKey));

				}

			} catch (JSONException e) {

			}

			// jsonType must be present and non-empty; otherwise none of the branches below runs.
			if (hm.get("jsonType") != null && !TextUtils.isEmpty(hm.get("jsonType").toString())) {
				// Types are tested in this fixed order by exact string comparison, so a value such
				// as "01" or " 1" matches no branch.
				if (RED_JSON_TYPE_1.toString().equals(hm.get("jsonType"))) {
					// Background route: MainActivity receives only the type extra for type 1.
					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("type", RED_JSON_TYPE_1.toString());
							// NEW_TASK is required when starting an activity from a receiver's
							// non-activity context. SINGLE_TOP hands the intent to a MainActivity
							// already on top of its task through onNewIntent instead of creating a
							// second copy.
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {

							// Foreground route: the main pager moves to page 3 first, then
							// RealNameAuth opens over it, so Back from that screen shows page 3.
							MainActivity.instance.viewPager.setCurrentItem(3);
						MainActivity.instance.startActivity(new Intent(
								MainActivity.instance,
								RealNameAuth.class));
						}
					}
					/******
					 * 推送个人中心
					 * ***********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_2.toString().equals(hm.get("jsonType"))) {
					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("type", RED_JSON_TYPE_2.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {
							if (MainActivity.instance == null) {
								return;
							}
							// 旧主页面标题栏上的控件在当前主页面没有（标签切换已设好标题栏）
							MainActivity.instance.showCenter();
							// isSign is a static flag read at tap time, so the thread with code 77
							// starts only if FragmentCenter last left it set.
							if (FragmentCenter.isSign) {
								MainActivity.instance.startThread(77);
							}
							MainActivity.instance.startActivity(new Intent(MainActivity.instance,
									AccountNewActivity.class));
						}
					}

					/********
					 * 我的任务
					 * *********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_3.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							// For category 98, choose is fixed as the int 1; other categories
							// forward the pushed choose as a string, so MainActivity can receive
							// choose with either type. Example:
							// {"jsonType":"3","categoryid":"98","id":"12","state":"0"} takes the
							// first arm and needs no choose key. With categoryid "5", choose is
							// also required, or toString throws and the catch drops the whole
							// relaunch.
							if (Integer.parseInt(hm.get("categoryid").toString())==98) {
								mainIntent.putExtra("id", hm.get("id").toString());
								mainIntent.putExtra("categoryid", hm.get("categoryid").toString());
								mainIntent.putExtra("choose", 1);
								mainIntent.putExtra("State",hm.get("state").toString());
								mainIntent.putExtra("type", hm.get("jsonType").toString());
							}else {
								mainIntent.putExtra("categoryid", hm.get("categoryid").toString());
								mainIntent.putExtra("choose", hm.get("choose").toString());
								mainIntent.putExtra("id", hm.get("id").toString());
								mainIntent.putExtra("State",hm.get("state").toString());
								// taskType goes out as an empty string, the same value the
								// foreground TaskDetailActivity intent gets below.
								mainIntent.putExtra("taskType", "");
								mainIntent.putExtra("type", hm.get("jsonType").toString());
							}
		                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		                    context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {

							MainActivity.instance.viewPager.setCurrentItem(3);
							// text_task is a static view on MainActivity. It is shown only if
							// hidden, and the "有" flag is saved at the same moment, so the
							// preference records that the marker was turned on.
							if (MainActivity.text_task.getVisibility() != View.VISIBLE) {
								MainActivity.text_task.setVisibility(View.VISIBLE);
								sharedDB.setString("taskState", "有");	
							}
							// On this route the payload must hold numeric categoryid, id and
							// state, plus choose outside category 98. No try surrounds these
							// parses, so a bad value throws out of onReceive.
							if (Integer.parseInt(hm.get("categoryid").toString())==98) {
								// Category 98 goes to ActivityLiveTaskDetail with choose fixed at
								// 1; every other category goes to TaskDetailActivity with the
								// pushed choose, all as ints.
								Intent liveDetailIntent=new Intent(MainActivity.instance, ActivityLiveTaskDetail.class);
								liveDetailIntent.putExtra("id", Integer.parseInt(hm.get("id").toString()));
								liveDetailIntent.putExtra("categoryid", Integer.parseInt(hm.get("categoryid").toString()));
								liveDetailIntent.putExtra("choose", 1);
								liveDetailIntent.putExtra("State",Integer.parseInt(hm.get("state").toString()));
								MainActivity.instance.startActivity(liveDetailIntent);
							} else {
							
							Intent taskDetailIntent=new Intent(MainActivity.instance,
									TaskDetailActivity.class);
							
							taskDetailIntent.putExtra("categoryid", Integer.parseInt(hm.get("categoryid").toString()));
							taskDetailIntent.putExtra("choose", Integer.parseInt(hm.get("choose").toString()));
							taskDetailIntent.putExtra("id", Integer.parseInt(hm.get("id").toString()));
							taskDetailIntent.putExtra("State",Integer.parseInt(hm.get("state").toString()));
							taskDetailIntent.putExtra("taskType", "");
							MainActivity.instance.startActivity(taskDetailIntent);
							}
						}
					}

					/********
					 * 我的任务
					 * *********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_17.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							// Type 17 forwards only its type on the background route, like most
							// list-style types.
							mainIntent.putExtra("type", RED_JSON_TYPE_17.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		                    context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {

							// Types 17 and 6 are handled the same way in the foreground: page 3,
							// then TaskMenuActivity.
							MainActivity.instance.viewPager.setCurrentItem(3);
							MainActivity.instance.startActivity(new Intent(MainActivity.instance,
									TaskMenuActivity.class));
						}
					}

				} else if (RED_JSON_TYPE_4.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("type", RED_JSON_TYPE_4.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {
							// Type 4 repeats the type 2 handling, switching to the centre page and
							// opening the account screen.
							// 旧主页面标题栏上的控件在当前主页面没有（标签切换已设好标题栏）
							MainActivity.instance.showCenter();
							if (FragmentCenter.isSign) {
								MainActivity.instance.startThread(77);
							}
							MainActivity.instance.startActivity(new Intent(MainActivity.instance,
									AccountNewActivity.class));
						}
					}

					/********
					 * 我的资源
					 * *********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_5.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("type", RED_JSON_TYPE_5.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		                    context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {

							// Passing false jumps straight to page 4 without smooth scrolling. The
							// old header fields for that page are not on the current screen.
							MainActivity.instance.viewPager.setCurrentItem(4, false);
							// 旧主页面标题栏上的控件在当前主页面没有（标签切换已设好标题栏）
						}
					}

					/********
					 * 我的资源
					 * *********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_16.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("type", RED_JSON_TYPE_16.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		                    context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {

							// Type 16 ends the same way as type 5: page 4 without animation and no
							// screen opened on top.
							MainActivity.instance.viewPager.setCurrentItem(4, false);
							// 旧主页面标题栏上的控件在当前主页面没有（标签切换已设好标题栏）
							
						}
					}

					/*********
					 * 我有任务
					 * **********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_6.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("type", RED_JSON_TYPE_6.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		                    context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {

							// Same foreground handling as type 17.
							MainActivity.instance.viewPager.setCurrentItem(3);
							MainActivity.instance.startActivity(new Intent(MainActivity.instance,
									TaskMenuActivity.class));
						}
					}

					/*********
					 * 代理充值
					 * **********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_25.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("type", RED_JSON_TYPE_25.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		                    context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {

							// No page switch for type 25; ActivityLocationHtml opens over
							// whichever page is showing.
							MainActivity.instance.startActivity(new Intent(MainActivity.instance,
									ActivityLocationHtml.class));
						}
					}

					/*********
					 * 提现记录
					 * **********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_24.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("type", RED_JSON_TYPE_24.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		                    context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {

							// Type 24 also skips the page switch and opens ActivityTxjl directly.
							MainActivity.instance.startActivity(new Intent(MainActivity.instance,
									ActivityTxjl.class));
						}
					}

					/*********
					 * 我的订单
					 * **********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_7.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("type", RED_JSON_TYPE_7.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		                    context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {
							// Type 7 opens the order list with no filter extra. Type 22 below
							// opens the same screen with orderState set.
							MainActivity.instance.viewPager.setCurrentItem(3);
							MainActivity.instance.startActivity(new Intent(
									MainActivity.instance, MyOrderActivity.class));
						}
					}

					/*********
					 * 待确认订单
					 * **********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_22.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("type", RED_JSON_TYPE_22.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		                    context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						if (MainActivity.instance != null) {
							MainActivity.instance.viewPager.setCurrentItem(3);
							Intent orderListIntent = new Intent(
									MainActivity.instance, MyOrderActivity.class);
							// orderState is passed as the string "4", not as an int.
							orderListIntent.putExtra("orderState", "4");
							MainActivity.instance.startActivity(orderListIntent);
						}
					}

					/*********
					 * 资源效果详情
					 * **********************************************************************************************
					 */
				} else if (RED_JSON_TYPE_23.toString().equals(hm.get("jsonType"))) {

					if (isApplicationBroughtToBackground(context)) {
						try {
							// sourceId and categoryid are read inside the try, so if either is
							// missing the stack trace is printed and the relaunch is skipped; the
							// block after this if still runs.
							String RED_JSON_TYPE_23_categoryId = hm.get("categoryid").toString();
							String RED_JSON_TYPE_23_sourceId = hm.get("sourceId").toString();

							Intent mainIntent = new Intent(context, MainActivity.class);
							mainIntent.putExtra("RED_JSON_TYPE_23_sourceId", RED_JSON_TYPE_23_sourceId);
							mainIntent.putExtra("RED_JSON_TYPE_23_categoryId", RED_JSON_TYPE_23_categoryId);
							mainIntent.putExtra("type", RED_JSON_TYPE_23.toString());
							mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		                    context.startActivity(mainIntent);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// The main screen reads none of the extras above: the pushed page opens over it, the app in front or not.
						if (MainActivity.instance != null) {
							Intent resourceIntent; 
							// Example: categoryid "69" with sourceId "301" starts AddWxActivity
							// with id "301" as a string. A category other than 67, 68, 69, 70 or
							// 88 starts nothing.
							int productCategoryId = Integer.parseInt(hm.get("categoryid").toString());
							String mid =hm.get("sourceId").toString();
							if(productCategoryId == 67){
								/***********************
								 * 公众号详情
								 *********************************************************/
								resourceIntent = new Intent(context,
										AddWxPublicActivity.class);
								resourceIntent.putExtra("id", mid);
								MainActivity.instance.startActivity(resourceIntent);
							}else if(productCategoryId == 68){
								/***********************
								 * 微博详情
								 *********************************************************/
								resourceIntent = new Intent(context, AddWbActivity.class);
								resourceIntent.putExtra("id", mid);
								MainActivity.instance.startActivity(resourceIntent);
							}else if(productCategoryId == 69){
								/***********************
								 * 微信详情
								 *********************************************************/
								resourceIntent = new Intent(context, AddWxActivity.class);
								resourceIntent.putExtra("id", mid);
								MainActivity.instance.startActivity(resourceIntent);
							}else if(productCategoryId == 70){
								/***********************
								 * 新闻稿详情
								 *********************************************************/
								resourceIntent = new Intent(context,
										AddNewYorkActivity.class);
								resourceIntent.putExtra("id", mid);
								MainActivity.instance.startActivity(resourceIntent);
							}else if(productCategoryId == 88){
								/**********************
								 * Qzone详情
								 ********************************************************/
								resourceIntent = new Intent(context, 
										AddQQActivity.class);
								resourceIntent.putExtra("id", mid);
								MainActivity.instance.startActivity(resourceIntent);
							}

							
						}

			} else if (RED_JSON_TYPE_27.toString().equals(hm.get("jsonType"))) {

				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						mainIntent.putExtra("type", RED_JSON_TYPE_27.toString());
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (MainActivity.instance != null) {
						// ActivitySymx gets its own type extra "4", which is separate from
						// jsonType 27.
						Intent symxintent = new Intent(context,ActivitySymx.class);
						symxintent.putExtra("type", "4");
						MainActivity.instance.startActivity(symxintent);
					}
				}
			} else if (RED_JSON_TYPE_26.toString().equals(hm.get("jsonType"))) {
				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						// Type 26 forwards only its type on the background route; no other payload
						// value is passed on.
						mainIntent.putExtra("type", RED_JSON_TYPE_26.toString());
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (MainActivity.instance != null) {
						try {
							// redSkinNewTask receives the live activity and is started with
							// execute(). Any exception while creating or starting it is printed
							// and ignored, and no screen is opened here directly.
							new redSkinNewTask(MainActivity.instance).execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				/*********
				 * 已确认订单
				 * **********************************************************************************************
				 */
			} else if (RED_JSON_TYPE_8.toString().equals(hm.get("jsonType"))) {

				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						mainIntent.putExtra("type", RED_JSON_TYPE_8.toString());
						// Order types 8 to 11 send orderId to MainActivity under the key
						// typeorderId, but to OrderDetailActivity under orderId.
						mainIntent.putExtra("typeorderId", hm.get("orderId").toString());
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {

					if (MainActivity.instance != null) {
						MainActivity.instance.viewPager.setCurrentItem(3);
						// MyOrderActivity is started before OrderDetailActivity, so the detail
						// sits on top and Back returns to the order list before reaching the main
						// screen.
						MainActivity.instance.startActivity(new Intent(
								MainActivity.instance, MyOrderActivity.class));						
						Intent orderDetailIntent = new Intent(MainActivity.instance,
								OrderDetailActivity.class);
						orderDetailIntent.putExtra("orderId", hm.get("orderId").toString());
						MainActivity.instance.startActivity(orderDetailIntent);
					}


				}

				/*********
				 * 已支付订单
				 * **********************************************************************************************
				 */
			} else if (RED_JSON_TYPE_9.toString().equals(hm.get("jsonType"))) {

				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						mainIntent.putExtra("type", RED_JSON_TYPE_9.toString());
						mainIntent.putExtra("typeorderId", hm.get("orderId").toString());
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (MainActivity.instance != null) {
						// Types 9, 10 and 11 repeat type 8 step for step; only the type string
						// sent on the background route differs.
						MainActivity.instance.viewPager.setCurrentItem(3);
						MainActivity.instance.startActivity(new Intent(
								MainActivity.instance, MyOrderActivity.class));
						Intent orderDetailIntent = new Intent(MainActivity.instance,
								OrderDetailActivity.class);
						orderDetailIntent.putExtra("orderId", hm.get("orderId").toString());
						MainActivity.instance.startActivity(orderDetailIntent);
					}
				}

				/*********
				 * 已结单订单
				 * **********************************************************************************************
				 */
			} else if (RED_JSON_TYPE_10.toString().equals(hm.get("jsonType"))) {
				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						mainIntent.putExtra("type", RED_JSON_TYPE_10.toString());
						mainIntent.putExtra("typeorderId", hm.get("orderId").toString());
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (MainActivity.instance != null) {
						MainActivity.instance.viewPager.setCurrentItem(3);
						MainActivity.instance.startActivity(new Intent(
								MainActivity.instance, MyOrderActivity.class));
						Intent orderDetailIntent = new Intent(MainActivity.instance,
								OrderDetailActivity.class);
						orderDetailIntent.putExtra("orderId", hm.get("orderId").toString());
						MainActivity.instance.startActivity(orderDetailIntent);
					}
				}

				/*********
				 * 正在执行订单
				 * **********************************************************************************************
				 */
			} else if (RED_JSON_TYPE_11.toString().equals(hm.get("jsonType"))) {

				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						mainIntent.putExtra("type", RED_JSON_TYPE_11.toString());
						mainIntent.putExtra("typeorderId", hm.get("orderId").toString());
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (MainActivity.instance != null) {
						MainActivity.instance.viewPager.setCurrentItem(3);
						MainActivity.instance.startActivity(new Intent(
								MainActivity.instance, MyOrderActivity.class));
						Intent orderDetailIntent = new Intent(MainActivity.instance,
								OrderDetailActivity.class);
						orderDetailIntent.putExtra("orderId", hm.get("orderId").toString());
						MainActivity.instance.startActivity(orderDetailIntent);
					}
				}

				/*********
				 * 站内信
				 * **********************************************************************************************
				 */
			} else if (RED_JSON_TYPE_12.toString().equals(hm.get("jsonType"))) {

				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						mainIntent.putExtra("type", RED_JSON_TYPE_12.toString());
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (MainActivity.instance != null) {
						// Types 12 and 15 both end on page 3 with MYMessageActivity2, and neither
						// passes any extra to it.
						MainActivity.instance.viewPager.setCurrentItem(3);
						Intent messageIntent = new Intent(MainActivity.instance,
								MYMessageActivity2.class);
						MainActivity.instance.startActivity(messageIntent);
					}
				}

				/*********
				 * 审核不通过 审核拒绝
				 * **********************************************************************************************
				 */
			} else if (RED_JSON_TYPE_18.toString().equals(hm.get("jsonType"))
					|| RED_JSON_TYPE_13.toString().equals(hm.get("jsonType"))
					|| RED_JSON_TYPE_14.toString().equals(hm.get("jsonType"))) {

				// Types 18, 13 and 14 share this branch. Later tests on taskType and categoryid,
				// not the type itself, pick the target, and the type mostly travels on as the type
				// extra or the fromType choice.
				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						// taskType is parsed first for every payload in this group, so it must be
						// numeric even when categoryid is what decides; if it is missing, the
						// catch skips the whole relaunch. Example: taskType "15" with categoryid
						// "98" takes this first arm, not the category 98 arm.
						if (Integer.parseInt(hm.get("taskType").toString())==15) {
							mainIntent.putExtra("id", hm.get("id").toString());
							mainIntent.putExtra("choose", hm.get("choose").toString());
							mainIntent.putExtra("type", hm.get("jsonType").toString());
							mainIntent.putExtra("taskType", hm.get("taskType").toString());
							mainIntent.putExtra("categoryid", hm.get("categoryid").toString());
							mainIntent.putExtra("State",hm.get("state").toString());
						}else if (Integer.parseInt(hm.get("categoryid").toString())==98) {
							mainIntent.putExtra("id", hm.get("id").toString());
							mainIntent.putExtra("categoryid", hm.get("categoryid").toString());
							mainIntent.putExtra("choose", 1);
							mainIntent.putExtra("State",hm.get("state").toString());
							mainIntent.putExtra("type", hm.get("jsonType").toString());
						}else if (Integer.parseInt(hm.get("categoryid").toString())==90) {
							mainIntent.putExtra("categoryid", hm.get("categoryid").toString());
							mainIntent.putExtra("choose", hm.get("choose").toString());
							mainIntent.putExtra("id", hm.get("id").toString());
							mainIntent.putExtra("State",hm.get("state").toString());
							mainIntent.putExtra("taskType", "");
							mainIntent.putExtra("type", hm.get("jsonType").toString());
							mainIntent.putExtra("fromType", 2);
						}else {
							mainIntent.putExtra("categoryid", hm.get("categoryid").toString());
							mainIntent.putExtra("choose", hm.get("choose").toString());
							mainIntent.putExtra("id", hm.get("id").toString());
							mainIntent.putExtra("State",hm.get("state").toString());
							mainIntent.putExtra("taskType", "");
							mainIntent.putExtra("type", hm.get("jsonType").toString());
						}
	                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (MainActivity.instance != null) {
						// This group switches the main pager to page 0, unlike the page 3 used by
						// the order and message types.
						MainActivity.instance.viewPager.setCurrentItem(0);
						// Same order of tests as the background route: taskType 15 wins over
						// categoryid. The parse here has no try around it.
						if (Integer.parseInt(hm.get("taskType").toString())==15) {
							if (MainActivity.instance != null) {
								try {
									// xinnewrewenTask receives id, choose, categoryid and state as
									// raw strings and is started with execute(). No detail screen
									// is started directly in this arm.
									new xinnewrewenTask(MainActivity.instance, hm
											.get("id").toString(), hm.get("choose").toString(),hm.get("categoryid").toString(),hm.get("state").toString()).execute();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}else if (Integer.parseInt(hm.get("categoryid").toString())==98) {
							Intent liveDetailIntent=new Intent(MainActivity.instance, ActivityLiveTaskDetail.class);
							liveDetailIntent.putExtra("id", Integer.parseInt(hm.get("id").toString()));
							liveDetailIntent.putExtra("categoryid", Integer.parseInt(hm.get("categoryid").toString()));
							liveDetailIntent.putExtra("choose", 1);
							liveDetailIntent.putExtra("State",Integer.parseInt(hm.get("state").toString()));
							MainActivity.instance.startActivity(liveDetailIntent);
						}else if (Integer.parseInt(hm.get("categoryid").toString())==90) {
							// Category 90 sends the task id only under taskId, with fromType 2.
							// Example: jsonType "14", taskType "3", categoryid "90", id "5",
							// choose "2", state "1" gives TaskDetailActivity categoryid 90, choose
							// 2, State 1, taskType "", fromType 2 and taskId 5.
							Intent taskDetailIntent = new Intent(MainActivity.instance,
									TaskDetailActivity.class);							

							taskDetailIntent.putExtra("categoryid", Integer.parseInt(hm.get("categoryid").toString()));
							taskDetailIntent.putExtra("choose", Integer.parseInt(hm.get("choose")
									.toString()));
							taskDetailIntent.putExtra("State",Integer.parseInt(hm.get("state").toString()));
							taskDetailIntent.putExtra("taskType", "");
							taskDetailIntent.putExtra("fromType", 2);
							taskDetailIntent.putExtra("taskId", Integer.parseInt(hm.get("id")
									.toString()));
							MainActivity.instance.startActivity(taskDetailIntent);
						} else {
							Intent taskDetailIntent = new Intent(MainActivity.instance,
									TaskDetailActivity.class);							

							taskDetailIntent.putExtra("categoryid", Integer.parseInt(hm.get("categoryid").toString()));
							taskDetailIntent.putExtra("choose", Integer.parseInt(hm.get("choose")
									.toString()));
							taskDetailIntent.putExtra("State",Integer.parseInt(hm.get("state").toString()));
							taskDetailIntent.putExtra("taskType", "");
							// fromType is 1 in both arms. Type 13 sends the id only under id,
							// while types 14 and 18 send it under both taskId and id.
							if (RED_JSON_TYPE_13.toString().equals(hm.get("jsonType"))) {
								taskDetailIntent.putExtra("fromType", 1);
								taskDetailIntent.putExtra("id", Integer.parseInt(hm.get("id")
										.toString()));
							} else {
								taskDetailIntent.putExtra("fromType", 1);
								taskDetailIntent.putExtra("taskId", Integer.parseInt(hm.get("id")
										.toString()));
								taskDetailIntent.putExtra("id", Integer.parseInt(hm.get("id")
										.toString()));
							}
							
							MainActivity.instance.startActivity(taskDetailIntent);
						}

						
					}
				}

				/*********
				 * 锁定任务
				 * **********************************************************************************************
				 */
			} else if (RED_JSON_TYPE_15.toString().equals(hm.get("jsonType"))) {

				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						// Type 15 forwards no ids on either route.
						mainIntent.putExtra("type", RED_JSON_TYPE_15.toString());
						mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (MainActivity.instance != null) {

						MainActivity.instance.viewPager.setCurrentItem(3);

						Intent messageIntent = new Intent(MainActivity.instance,
								MYMessageActivity2.class);
						MainActivity.instance.startActivity(messageIntent);
					}
				}

				/******
				 * 锁定发布任务
				 * ***********************************************************************************************
				 */
			} else if (RED_JSON_TYPE_19.toString().equals(hm.get("jsonType"))) {
				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						// The background route forwards the pushed categoryid as a string. The
						// foreground intent below fixes categoryid at the int 89 and ignores the
						// pushed value.
						mainIntent.putExtra("id", hm.get("id").toString());
						mainIntent.putExtra("fromType", 2);
						mainIntent.putExtra("categoryid", hm.get("categoryid").toString());
						mainIntent.putExtra("type", hm.get("jsonType").toString());
	                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (MainActivity.instance != null) {
						MainActivity.instance.viewPager.setCurrentItem(0);
						Intent taskDetailIntent=new Intent(MainActivity.instance, TaskDetailActivity.class);
						// Only id is read from the payload on this route; it travels as the int
						// extra taskId.
						taskDetailIntent.putExtra("taskId", Integer.parseInt(hm.get("id").toString()));
						taskDetailIntent.putExtra("fromType", 2);
						taskDetailIntent.putExtra("categoryid", 89);
						MainActivity.instance.startActivity(taskDetailIntent);
					}
				}
			} else if (RED_JSON_TYPE_20.toString().equals(hm.get("jsonType"))) {
				/******
				 * 置顶帖或刷热帖
				 * ***********************************************************************************************
				 */
				if (isApplicationBroughtToBackground(context)) {
					try {
						Intent mainIntent = new Intent(context, MainActivity.class);
						// Type 20 takes its resource id from orderId and fixes category 69. It is
						// sent here as the string "69", and in the foreground intent as the int 69
						// under the key categoryId.
						mainIntent.putExtra("id", hm.get("orderId").toString());
						mainIntent.putExtra("categoryid", "69");
						mainIntent.putExtra("type", hm.get("jsonType").toString());
	                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	                    context.startActivity(mainIntent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					if (MainActivity.instance != null) {
						// The main pager goes to page 1, and the static FragmentTg pager goes to
						// its tab 1 without animation before the buttons are restyled.
						MainActivity.instance.viewPager.setCurrentItem(1);
						FragmentTg.pager_tg.setCurrentItem(1, false);
						// 旧主页面标题栏的收藏按钮 ll_shoucang 在当前主页面没有
						FragmentTg.btn_ggtf
						.setTextColor(Color.RED);
						// Together with the line above, this leaves btn_ggtf with red text on
						// btn_tg4, and the next two steps give btn_hrk white text on btn_tg2.
						FragmentTg.btn_ggtf
						.setBackgroundResource(R.drawable.btn_tg4);
				FragmentTg.btn_hrk
						.setTextColor(Color.WHITE);
				FragmentTg.btn_hrk
						.setBackgroundResource(R.drawable.btn_tg2);
				// ActivityResourcesDetails gets the orderId value as its id string, and the
				// category as an int.
				Intent resourceDetailIntent = new Intent(MainActivity.instance,
						ActivityResourcesDetails.class);
				resourceDetailIntent.putExtra("id",  hm.get("orderId").toString());
				resourceDetailIntent.putExtra("categoryId", 69);
				MainActivity.instance.startActivity(resourceDetailIntent);
					}
				}
			}
		}
	}
	}

	/**
	 * Builds a launcher-style intent for cls and starts it from the application context. The type
	 * argument is used only in the final comparison.
	 */
	private void notification(Context context, Class<? extends Activity> cls,
			String type) {

		Intent i = new Intent();

		// The application context is not an Activity, which is why FLAG_ACTIVITY_NEW_TASK is set a
		// few lines below.
		i.setClass(context.getApplicationContext(), cls);

		// ACTION_MAIN with CATEGORY_LAUNCHER gives the intent the same action and category as a
		// launch from the home screen.
		i.setAction(Intent.ACTION_MAIN);

		i.addCategory(Intent.CATEGORY_LAUNCHER);

		// SINGLE_TOP reuses an instance of cls that is already on top of its task instead of
		// stacking a new one.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		context.getApplicationContext().startActivity(i);

		if (RED_JSON_TYPE_12.equals(type)) {// 站内信
			MainActivity.instance.viewPager.setCurrentItem(3);
		}

	}
}
