package net.brasarex.framwork.common;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import net.brasarex.network.resp.bean.RespWrapperCallback;

/**
 * 接口结果缓存：以key为文件名，把对象的JSON写入应用缓存目录
 */
public class DataUtils {

    public static void saveResponseToSdcard(Context context, String key, Object response) {
        if (key == null || response == null) {
            return;
        }
        try {
            FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), key));
            out.write(RespWrapperCallback.gson.toJson(response).getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
