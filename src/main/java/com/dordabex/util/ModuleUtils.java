package com.dordabex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveException;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.ArchiveStreamFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import net.brasarex.config.Config;
import net.brasarex.html.common.NetWorkUtils;
import net.brasarex.task.BaseTask;
import net.brasarex.utils.SharedPreferencesDB;

/**
 * H5 模块：向服务器询问模块配置（moduleAction/getModuleConfig.do，带本机模块版本，
 * 回答 {success, data: ModuleInfo}，Update 为 1 时需下载 UpdateUrl 的压缩包），
 * 模块保存目录、解压、保存已装配置、文件 MD5。
 */
public class ModuleUtils {

    public static final String URL_MODULE_CONFIG = Config.HOST + "moduleAction/getModuleConfig.do";
    private static final String KEY_CONFIG = "moduleConfig";

    public interface PostConfigListener {
        void onPre();

        void onError();

        void noNetWork();

        void onSucess(ModuleInfo moduleInfo);
    }

    /** 询问模块配置，结果在主线程回调 */
    public static void postConfig(final Context context, final PostConfigListener listener) {
        if (!NetWorkUtils.isNetworkAvailable(context)) {
            listener.noNetWork();
            return;
        }
        listener.onPre();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                ModuleInfo info = null;
                try {
                    Map<String, String> params = new LinkedHashMap<String, String>();
                    ModuleInfo saved = getConfigO(context);
                    params.put("version", saved == null || saved.Version == null ? "" : saved.Version);
                    JsonObject json = new JsonParser().parse(
                            BaseTask.post(BaseTask.serverUrl(URL_MODULE_CONFIG), params)).getAsJsonObject();
                    if (json.get("success").getAsBoolean()) {
                        info = new Gson().fromJson(json.get("data"), ModuleInfo.class);
                    }
                } catch (Exception e) {
                    ModuleLogUtils.log("postConfig e:" + e);
                }
                final ModuleInfo result = info;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            listener.onError();
                        } else {
                            listener.onSucess(result);
                        }
                    }
                });
            }
        }.start();
    }

    public static File getSaveFileDir(Context context) {
        File dir = new File(context.getFilesDir(), "h5module");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static long getAvailableMemorySize(String path) {
        StatFs stat = new StatFs(path);
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /** 把 zip 解压到目录 */
    public static void unZip2(Context context, String zipPath, String dir) throws IOException, ArchiveException {
        InputStream in = new BufferedInputStream(new FileInputStream(zipPath));
        ArchiveInputStream zip = new ArchiveStreamFactory().createArchiveInputStream(ArchiveStreamFactory.ZIP, in);
        try {
            String root = new File(dir).getCanonicalPath() + File.separator;
            for (ArchiveEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File f = new File(dir, entry.getName());
                if (!f.getCanonicalPath().startsWith(root)) {
                    throw new IOException("bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    f.mkdirs();
                    continue;
                }
                f.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(f);
                try {
                    byte[] b = new byte[8192];
                    for (int n; (n = zip.read(b)) > 0; ) {
                        out.write(b, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            zip.close();
        }
    }

    /** 保存已装好的模块配置 */
    public static void saveConfigO(Context context, ModuleInfo info) {
        SharedPreferencesDB.getInstance(context).setString(KEY_CONFIG, info.toString());
    }

    public static ModuleInfo getConfigO(Context context) {
        String s = SharedPreferencesDB.getInstance(context).getString(KEY_CONFIG, "");
        return s.length() == 0 ? null : new Gson().fromJson(s, ModuleInfo.class);
    }

    public static String getFileMD5(File file) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    md.update(b, 0, n);
                }
            } finally {
                in.close();
            }
            StringBuilder sb = new StringBuilder();
            for (byte x : md.digest()) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
