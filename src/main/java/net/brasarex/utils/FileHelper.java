package net.brasarex.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 应用私有目录下的小文件读写(保存登录名)
 */
public class FileHelper {
    private Context context;

    public FileHelper(Context context) {
        this.context = context;
    }

    private File file(String fileName) {
        return new File(context.getFilesDir(), fileName);
    }

    /** 写入用户名与密码，各占一行 */
    public void writeSDFile(String username, String password, String fileName) {
        try {
            FileOutputStream out = new FileOutputStream(file(fileName));
            out.write((username + "\n" + password).getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean deleteSDFile(String fileName) {
        File f = file(fileName);
        return f.exists() && f.delete();
    }
}
