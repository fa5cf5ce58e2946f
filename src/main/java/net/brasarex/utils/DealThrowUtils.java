/*
 * Writes a crash report for a throwable to a new log file under RedContant.DIR_PATH/log.
 * dealThrowInfo creates the directories if they are missing, names the file from the device model
 * and DUtils.getCurrentTime, and then writes collectDeviceInfo's output followed by
 * handleThrowableInfo's. Both builders also echo each line through G.look as they append it. An
 * IOException while creating or writing the file is caught and only printed.
 */
package net.brasarex.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class DealThrowUtils {


    public static void dealThrowInfo(Thread thead, Throwable e,Context context) {
        e.printStackTrace();

        try {
            File file = new File(RedContant.DIR_PATH);
            // mkdir creates only one level, which is why the base directory is made before the log
            // subdirectory.
            if (!file.exists())
                file.mkdir();
            file = new File(RedContant.DIR_PATH + "/log/");
            if (!file.exists())
                file.mkdir();
            // The name has seconds resolution. If the file already exists, createNewFile returns
            // false without error and FileOutputStream truncates the file.
            file = new File(RedContant.DIR_PATH + "/log/" + android.os.Build.MODEL + " " + DUtils.getCurrentTime() + ".log");
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // The inner finally closes the stream even when a write throws; that IOException still
            // reaches the outer catch.
            try {
                // 把异常堆栈信息写入日志文件
                fos.write(collectDeviceInfo(context).getBytes());// 获取设备参数信息
                fos.write(handleThrowableInfo(e).getBytes());// 获取崩溃的错误信息
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * 整理异常及其所有原因的堆栈信息
     */
    private static String handleThrowableInfo(Throwable ex) {
        StringBuilder info = new StringBuilder();
        String crashInfo = "---uncaughtException START---";
        G.look(crashInfo);
        info.append(crashInfo).append("\n");

        // 获取导致程序崩溃的引用堆栈信息
        StackTraceElement[] elements = ex.getStackTrace();
        G.look(ex.toString());
        for (StackTraceElement stack : elements) {
            G.look(stack.toString());
            info.append(stack.toString()).append("\n");
        }
        info.append("\n");

        // 遍历出最底层引起该异常的真正原因
        Throwable cause = ex.getCause();
        // Walks the whole cause chain. An exception wrapped twice yields two "Caused by:"
        // sections, each with its own stack lines and a trailing blank line.
        while (cause != null) {
            String causedInfo = "Caused by:" + cause.toString();
            G.look(causedInfo);
            info.append(causedInfo).append("\n");
            for (StackTraceElement stack : cause.getStackTrace()) {
                G.look(stack.toString());
                info.append(stack.toString()).append("\n");
            }
            cause = cause.getCause();
            info.append("\n");
        }

        String endInfo = "---uncaughtException END---";
        G.look(endInfo);
        info.append(endInfo).append("\n");
        info.append("\n");
        return info.toString();
    }

    /**
     * 收集应用版本和设备信息
     */
    private static String collectDeviceInfo(Context context) {
        StringBuilder info = new StringBuilder();
        String deviceInfoStart = "---DEVICE INFO START---";
        G.look(deviceInfoStart);
        info.append(deviceInfoStart).append("\n");
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";

                String versionStr = "versionName:" + versionName;
                G.look(versionStr);
                info.append(versionStr).append("\n");

                versionStr = "versionCode:" + versionCode;
                G.look(versionStr);
                info.append(versionStr).append("\n");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version lines are left out, but the Build fields
            // below are still collected.
            Log.e(
                    "NameNotFoundException",
                    "an error occured when collect package info",
                    e);
        }
        // Reads each declared field of Build by reflection with a null receiver, which suits its
        // static fields such as MODEL. A field that throws is logged and skipped, so the remaining
        // fields still print.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                String deviceInfoEntry = field.getName() + " : "
                        + field.get(null);
                G.look(deviceInfoEntry);
                info.append(deviceInfoEntry).append("\n");
            } catch (Exception e) {
                Log.e(
                        "Exception",
                        "an error occured when collect crash info",
                        e);
            }
        }
        String deviceinfoend = "---DEVICE INFO END---";
        G.look(deviceinfoend);
        info.append(deviceinfoend).append("\n");
        info.append("\n");
        return info.toString();
    }

}
