package net.brasarex.utils.glide;

import android.os.Looper;

import com.bumptech.glide.Glide;

import net.brasarex.RedPeopleApp;

/**
 * 清除Glide图片缓存(磁盘缓存须在子线程清，内存缓存须在主线程清)
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    public boolean cleanCatchDisk() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(RedPeopleApp.getInstance()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(RedPeopleApp.getInstance()).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean clearCacheMemory() {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(RedPeopleApp.getInstance()).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
