/*
 * Handles push broadcasts by branching on the intent action. A registration saves the registration
 * id it carries. A custom message is parsed from its JSON extra into ResultJpushDetail, given the
 * message text and handed to PushUtils.dealPushInfo. An opened notification parses the same extra
 * and starts MainActivity with it. Other actions only log or do nothing.
 */
package net.brasarex.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import net.brasarex.activity.main.MainActivity;
import net.brasarex.bean.ResultJpushDetail;
import net.brasarex.utils.G;
import net.brasarex.utils.GsonUtils;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.PushUtils;

/**
 * 类描述：推送广播
 */
public class JPushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		// Any exception thrown below, including from a missing extras bundle or an unparsable
		// payload, ends handling and is logged.
		try {
			Bundle bundle = intent.getExtras();

			/**
			 * Jpush用户注册：保存jpush分配的registerId
			 */
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				G.look("将clientid 跟设备对应起来的");

				//jpush给应用分配的唯一标识registerId
				String registerid = bundle.getString("cn.jpush.android.REGISTRATION_ID");

				// The id is saved as read, so a registration broadcast without that extra stores
				// null.
				OperateInfoSaver.saveJpPushId(registerid);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

				String pushMsg=bundle.getString("cn.jpush.android.EXTRA");
				G.look("ACTION_NOTIFICATION_OPENED  msg="+pushMsg);
				Log.e("Brasarex","pushMsg:"+pushMsg);

				// When parsing yields null the message is dropped, because of the check below.
				ResultJpushDetail msg= GsonUtils.parseGson(pushMsg,ResultJpushDetail.class);

				if(msg!=null){
					G.look("bundle.getString(JPushInterface.EXTRA_MESSAGE)="+bundle.getString("cn.jpush.android.MESSAGE"));
					G.look("title="+bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
					G.look("content="+bundle.getString("cn.jpush.android.ALERT"));
					// The text to show comes from the separate MESSAGE extra, not from the JSON,
					// so it is copied in before the hand-off.
					msg.setPushContent(bundle.getString("cn.jpush.android.MESSAGE"));
					PushUtils.dealPushInfo(context,msg);
				}

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

				// The value read here is discarded, so received notifications trigger no work.
				bundle.getString("cn.jpush.android.EXTRA");

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				//通知栏消息点击后发送的广播

				String s=bundle.getString("cn.jpush.android.EXTRA");
				G.look("ACTION_NOTIFICATION_OPENED  msg="+s);
				Log.e("Brasarex","msg:"+s);
				ResultJpushDetail msg= GsonUtils.parseGson(s,ResultJpushDetail.class);

				// The parsed bean is attached as "PushInfoBean" even when parsing gave null.
				// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
				// activity.
				Intent pushIntent = new Intent(context, MainActivity.class);
				pushIntent.putExtra("PushInfoBean",msg);
				pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(pushIntent);
			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				G.look("JPushInterface.ACTION_RICHPUSH_CALLBACK");
			} else {
				"cn.jpush.android.intent.CONNECTION".equals(intent.getAction());
			}
		} catch (Exception e){
			Log.e("Brasarex","push handling failed",e);
		}

	}

}
