package net.brasarex.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.brasarex.R;
import net.brasarex.html.activity.WebViewActivity;

/**
 * 旧版页面的对话框工具：确认框、发布示例图、打开网页、时间格式化
 */
public class DialogUtil {

    /**
     * 创建并显示确认框。iconId小于等于0时不显示图标，按钮文字为空时不显示该按钮。
     */
    public static Dialog createDialog(Context context, int iconId, String title, String message,
                                      String positiveText, String negativeText,
                                      DialogInterface.OnClickListener positiveListener,
                                      DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
        if (iconId > 0) {
            builder.setIcon(iconId);
        }
        if (!G.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (!G.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * 发布任务的示例图："fen"为分享链接示例，其他为直发图文示例
     */
    public static void showExampleDialog(Context context, String type) {
        showExampleDialog(context, "fen".equals(type) ? R.drawable.fengc_demo1 : R.drawable.fengc_demo2);
    }

    /** 显示一张示例图 */
    public static void showExampleDialog(Context context, int resId) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setImageResource(resId);
        new AlertDialog.Builder(context).setTitle("示例").setView(image).setPositiveButton("知道了", null).show();
    }

    /** 在应用内网页中打开url */
    public static void intentToWeb(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.INTENT_DATA_TITLE, title);
        intent.putExtra(WebViewActivity.INTENT_DATA_URL, url);
        context.startActivity(intent);
    }

    /** 秒级时间戳字符串转"yyyy-MM-dd HH:mm" */
    public static String getStrTime(String seconds) {
        if (G.isEmpty(seconds) || !seconds.matches("\\d+")) {
            return seconds;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
