package net.brasarex.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.main.mine.message.MessageCenterActivity;
import net.brasarex.bean.ResultJpushDetail;

/**
 * 推送消息处理：收到的消息显示为通知，点开通知后进入消息中心。
 */
public class PushUtils {

    /**
     * 点击推送进入主页后，根据推送内容跳转(消息中心)
     */
    public static void startActivityByType(Context context, ResultJpushDetail detail) {
        if (detail == null || !UserInfoSaver.isLogin()) {
            return;
        }
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("msgPushTaskId", detail.getMsgPushTaskId());
        context.startActivity(intent);
    }

    /**
     * 应用内收到自定义消息：显示通知，点击后由MainActivity处理(PushInfoBean)
     */
    public static void dealPushInfo(Context context, ResultJpushDetail detail) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("PushInfoBean", detail);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.logo_yl)
                .setContentTitle(G.isEmpty(detail.getTitle()) ? context.getString(R.string.app_name) : detail.getTitle())
                .setContentText(detail.getPushContent())
                .setAutoCancel(true)
                .setContentIntent(pi);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify((int) System.currentTimeMillis(), builder.build());
        context.sendBroadcast(new Intent(MainActivity.ACTION_ROUND));
    }
}
