/*
 * Runs an in-app self-update: it prompts with a fetched version, then either installs an already
 * saved APK or downloads a fresh one. The download is streamed on a worker thread, and progress
 * and results come back through a Handler. The APK goes to a fixed file in a folder on external
 * storage when that storage is mounted, or else to the app's files directory. The same mounted
 * check is repeated at prompt, download and install time to pick that path. The expected MD5 saved
 * in showDownloadDialog is checked against the finished file before installing, and declines or
 * failures reach the caller through OnUpdateListener.onFailed.
 */
package net.brasarex.html.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

import net.brasarex.R;
import net.brasarex.html.activity.MainHtmlActivity;
import net.brasarex.html.entity.RedSkinVesion;
import net.brasarex.html.task.UpdateVersionTask;

/**
 * Holds the dialog widgets and download state shared by the dialog callbacks, the worker thread
 * and the Handler, so one download at a time per instance is what the fields can represent.
 */
public class UpdateManage {
    /**
     * The host activity serves as the dialog context, and also supplies getFilesDir and
     * getWindowManager for the internal-storage path and dialog sizing.
     */
    private MainHtmlActivity context;
    private AlertDialog downloadDialog;
    
    /**
     * Assigned only in showDownloadDialog; the Handler's progress case dereferences textView and
     * mProgress, so progress messages rely on that dialog having been built first.
     */
    private TextView textView;
    private FileHelper helper;
    /* 下载中 */
    public static final int DOWNLOAD_PROCCESS = 3;
    /* 下载保存路径 */
    private static final String savePath = Environment.getExternalStorageDirectory().getPath() + "/HongRen/";
    /* 下载文件 */
    private static final String saveFileName = savePath + "HongRen.apk";
    
    /* 下载结果,下载成功 */
    public static final int DOWNLOAD_SUCCESS = 1;
    /* 下载结果,下载失败 */
    public static final int DOWNLOAD_FAILED = 2;
    
    /**
     * Set to true by the download dialog's cancel button on the UI thread and read by the worker
     * loop after each written chunk; once true the loop ends without sending a success message.
     */
    private boolean interceptFlag = false;
    
    /**
     * Percent complete, written by the worker thread and read by the Handler when it processes a
     * DOWNLOAD_PROCCESS message.
     */
    private int progress;
    
    private ProgressBar mProgress;
    
    private OnUpdateListener onUpdateListener;
    
    /**
     * Expected hash copied from the version in showDownloadDialog; null or empty turns off the
     * check in isApkIntact.
     */
    private CharSequence expectedMd5;
    
    /**
     * Keeps the activity and builds a FileHelper for it; no dialog or thread is started until
     * showUpdateDialog is called.
     */
    public UpdateManage(MainHtmlActivity context){
        this.context = context;
        helper = new FileHelper(this.context);
    }
    
    /**
     * 计算文件的 MD5 值
     * @param file
     * @return
     */
    public static String getFileMD5(File file) {
        // Returns null for a missing path, for a directory, or when reading fails, so callers
        // comparing with equals treat all those cases as a mismatch.
        String md5= null;
        if (!file.exists() || !file.isFile()) {
            return md5;
        }
        MessageDigest digest = null;
        FileInputStream in=null;
        // Hashes in 1024-byte chunks, so memory use stays constant whatever the APK size.
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Closed here on success; the catch block closes it on failure before returning null.
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            return md5;
        }
        // Signum 1 makes the 16 digest bytes a positive number, and toString(16) writes it as
        // lowercase hex with no leading zeros, so any stored hash compared against this must use
        // the same form.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }
    
    /**
     * 计算文件的 MD5 值
     * @param filepath
     * @return
     */
    public static String getFileMD5(String filepath){
        // Wraps the path in a File and defers to the overload above, so the same null rules apply.
        File file = new File(filepath);
        return getFileMD5(file);
    }
    
    /**
     * Returns the raw 16-byte digest rather than hex text; throws if the platform has no MD5
     * provider.
     */
    public static byte[] encryptMD5(byte[] data) throws Exception{  
        MessageDigest md5 = MessageDigest.getInstance("MD5");  
        md5.update(data);  
        return md5.digest();
      } 
    
    public static byte[] encryptMD5(String data) throws Exception{  
        // Encodes with the charset name given here before hashing; an unsupported name throws
        // rather than returning a value.
        return encryptMD5(data.getBytes("ISO88591"));  
      } 
    
    /** 检查 sdcard 是否有效 */
    public static boolean isExternalStorageAvailable() {
        // True only for MEDIA_MOUNTED, so a read-only or removed card counts as unavailable.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    /** 获取在外部存储器可用的存储空间 */
    public long getAvailableExternalMemorySize() {
        // Free bytes are available blocks times block size; both go into longs first so the
        // product is computed in long, e.g. 1,000,000 blocks of 4096 bytes gives 4,096,000,000
        // without int overflow. Returns -1 when storage is not mounted.
        if (isExternalStorageAvailable()) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return -1;
        }
    }
    
    /** 获取在内部存储器可用的存储空间 */
    public long getAvailableExternalMemorySize(Context context) {
        if (context != null) {
            File path = context.getFilesDir();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return availableBlocks * blockSize;
        } else {
            return -1;
        }
    }
    
    public void brasarex_datatxt(){
    }
    
    /** 显示更新对话框 */
    public void showUpdateDialog(final RedSkinVesion version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("红人点点更新");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(version.getVersionDesc());
        builder.setCancelable(false);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // This local shadows the static path and is set per storage branch so the rest of
                // the click handler works on the right file.
                String saveFileName = "";
                boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                if(sdCardExist){
                    saveFileName =  UpdateManage.saveFileName;
                    // A non-empty hash is what allows an existing saved file to be reused instead
                    // of downloaded again.
                    if (!TextUtils.isEmpty(version.getMd5Url())) {
                        if(new File(saveFileName).exists()){
                            // Compares the server hash text with the computed hex; an unreadable
                            // file yields null, which never matches, so it falls to a fresh
                            // download.
                            if (!version.getMd5Url().toString().equals(getFileMD5(new File(saveFileName)))) {
                                // The network check comes before the delete, so an offline user
                                // keeps the existing file.
                                if(!NetWorkUtils.isNetworkAvailable(context)){
                                    ToastUtil.show(context, "手机无网络，请开启网络。");
                                }else{
                                    // Deleting before measuring means the space the old file held
                                    // counts as free in the comparison below.
                                    new File(saveFileName).delete();
                                    if(version.getFileSize() != null){
                                        BigDecimal phoneBigDecimal = new BigDecimal(getAvailableExternalMemorySize());
                                        // compareTo returns -1 when free space is below the
                                        // reported size, and then only a toast appears. For
                                        // example, 50,000,000 free bytes against a 60,000,000-byte
                                        // file blocks the download, while equal or larger space
                                        // proceeds.
                                        if(phoneBigDecimal.compareTo(version.getFileSize()) == -1){
                                            Toast.makeText(context, "手机内存不足，无法安装。", Toast.LENGTH_LONG).show();
                                        }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 0){
                                            brasarex_datatxt();
                                            showDownloadDialog(version);
                                        }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 1){
                                            brasarex_datatxt();
                                            showDownloadDialog(version);
                                        }
                                    }else{
                                        // With no size reported, the download starts without any
                                        // space check.
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }
                                }
                            }else{
                                // The hash matched, so the saved APK is installed directly and
                                // nothing is downloaded.
                                brasarex_datatxt();
                                File apkfile = new File(saveFileName);
                                IntentUtils.installApk(context, apkfile);
                            }
                        }else{
                            // No saved file exists yet, so only network and space decide whether
                            // the download starts.
                            if(!NetWorkUtils.isNetworkAvailable(context)){
                                ToastUtil.show(context, "手机无网络，请开启网络。");
                            }else{
                                if(version.getFileSize() != null){
                                    BigDecimal phoneBigDecimal = new BigDecimal(getAvailableExternalMemorySize());
                                    if(phoneBigDecimal.compareTo(version.getFileSize()) == -1){
                                        Toast.makeText(context, "手机内存不足，无法安装。", Toast.LENGTH_LONG).show();
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 0){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 1){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }
                                }else{
                                    brasarex_datatxt();
                                    showDownloadDialog(version);
                                }
                            }
                        }
                    }else{
                        // Without a hash, an existing file can't be verified, so when online it is
                        // always deleted and fetched again.
                        if(new File(saveFileName).exists()){
                            if(!NetWorkUtils.isNetworkAvailable(context)){
                                ToastUtil.show(context, "手机无网络，请开启网络。");
                            }else{
                                new File(saveFileName).delete();
                                if(version.getFileSize() != null){
                                    BigDecimal phoneBigDecimal = new BigDecimal(getAvailableExternalMemorySize());
                                    if(phoneBigDecimal.compareTo(version.getFileSize()) == -1){
                                        Toast.makeText(context, "手机内存不足，无法安装。", Toast.LENGTH_LONG).show();
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 0){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 1){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }
                                }else{
                                    brasarex_datatxt();
                                    showDownloadDialog(version);
                                }
                            }
                        }else{
                            if(!NetWorkUtils.isNetworkAvailable(context)){
                                ToastUtil.show(context, "手机无网络，请开启网络。");
                            }else{
                                if(version.getFileSize() != null){
                                    BigDecimal phoneBigDecimal = new BigDecimal(getAvailableExternalMemorySize());
                                    if(phoneBigDecimal.compareTo(version.getFileSize()) == -1){
                                        Toast.makeText(context, "手机内存不足，无法安装。", Toast.LENGTH_LONG).show();
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 0){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 1){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }
                                }else{
                                    brasarex_datatxt();
                                    showDownloadDialog(version);
                                }
                            }
                        }
                    }
                }else{
                    // Internal-storage branch: it follows the same decisions, but measures free
                    // space with the context overload, which reads the app files directory.
                    saveFileName = context.getFilesDir() + File.separator + "HongRen.apk";
                    if (!TextUtils.isEmpty(version.getMd5Url())) {
                        if(new File(saveFileName).exists()){
                            LogUtils.logd("UpdateVersionTask new File(saveCacheDirFileName).exists() getFileMD5(new File(saveFileName):"+getFileMD5(new File(saveFileName)));
                            if (!version.getMd5Url().toString().equals(getFileMD5(new File(saveFileName)))) {
                                if(!NetWorkUtils.isNetworkAvailable(context)){
                                    ToastUtil.show(context, "手机无网络，请开启网络。");
                                }else{
                                    new File(saveFileName).delete();
                                    if(version.getFileSize() != null){
                                        BigDecimal phoneBigDecimal = new BigDecimal(getAvailableExternalMemorySize(context));
                                        if(phoneBigDecimal.compareTo(version.getFileSize()) == -1){
                                            Toast.makeText(context, "手机内存不足，无法安装。", Toast.LENGTH_LONG).show();
                                        }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 0){
                                            brasarex_datatxt();
                                            showDownloadDialog(version);
                                        }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 1){
                                            brasarex_datatxt();
                                            showDownloadDialog(version);
                                        }
                                    }else{
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }
                                }
                            }else{
                                brasarex_datatxt();
                                File apkfile = new File(saveFileName);
                                LogUtils.logd("apkfile :"+apkfile.getAbsolutePath() + "  exists:"+apkfile.exists());
                                IntentUtils.installApk(context, apkfile);
                            }
                        }else{
                            if(!NetWorkUtils.isNetworkAvailable(context)){
                                ToastUtil.show(context, "手机无网络，请开启网络。");
                            }else{
                                if(version.getFileSize() != null){
                                    BigDecimal phoneBigDecimal = new BigDecimal(getAvailableExternalMemorySize(context));
                                    if(phoneBigDecimal.compareTo(version.getFileSize()) == -1){
                                        Toast.makeText(context, "手机内存不足，无法安装。", Toast.LENGTH_LONG).show();
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 0){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 1){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }
                                }else{
                                    brasarex_datatxt();
                                    showDownloadDialog(version);
                                }
                            }
                        }
                    }else{
                        if(new File(saveFileName).exists()){
                            if(!NetWorkUtils.isNetworkAvailable(context)){
                                ToastUtil.show(context, "手机无网络，请开启网络。");
                            }else{
                                new File(saveFileName).delete();
                                if(version.getFileSize() != null){
                                    BigDecimal phoneBigDecimal = new BigDecimal(getAvailableExternalMemorySize(context));
                                    if(phoneBigDecimal.compareTo(version.getFileSize()) == -1){
                                        Toast.makeText(context, "手机内存不足，无法安装。", Toast.LENGTH_LONG).show();
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 0){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 1){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }
                                }else{
                                    brasarex_datatxt();
                                    showDownloadDialog(version);
                                }
                            }
                        }else{
                            if(!NetWorkUtils.isNetworkAvailable(context)){
                                ToastUtil.show(context, "手机无网络，请开启网络。");
                            }else{
                                if(version.getFileSize() != null){
                                    BigDecimal phoneBigDecimal = new BigDecimal(getAvailableExternalMemorySize(context));
                                    if(phoneBigDecimal.compareTo(version.getFileSize()) == -1){
                                        Toast.makeText(context, "手机内存不足，无法安装。", Toast.LENGTH_LONG).show();
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 0){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }else if(phoneBigDecimal.compareTo(version.getFileSize()) == 1){
                                        brasarex_datatxt();
                                        showDownloadDialog(version);
                                    }
                                }else{
                                    brasarex_datatxt();
                                    showDownloadDialog(version);
                                }
                            }
                        }
                    }
                    
                }
            }
        });
        // Only versionRape equal to 2 adds a decline button; for any other value the dialog is
        // non-cancelable with just the update button, so the user can't skip the update.
        if(null != version.getVersionRape() && version.getVersionRape() == 2){
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Declining is reported as DOWNLOAD_FAILED, which reaches the listener's
                    // onFailed through the Handler.
                    handler.sendEmptyMessage(DOWNLOAD_FAILED);
                    dialog.dismiss();
                }
            });
        }
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /** 显示下载对话框 */
    public void showDownloadDialog(RedSkinVesion version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("红人点点更新");
        builder.setCancelable(false);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // The inflated layout's progress bar and text view are kept in fields so the Handler can
        // update them from progress messages.
        View v = inflater.inflate(R.layout.view_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.progress);
        textView = (TextView) v.findViewById(R.id.text);
        builder.setView(v);
        // The same versionRape rule as the prompt: value 2 gets a cancel button that stops the
        // worker and reports failure, and any other value gives a non-cancelable dialog.
        if(null != version.getVersionRape() && version.getVersionRape() == 2){
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    handler.sendEmptyMessage(DOWNLOAD_FAILED);
                    interceptFlag = true;
                    dialog.dismiss();
                }
            });
            downloadDialog = builder.create();
            downloadDialog.show();
        }else{
            downloadDialog = builder.create();
            downloadDialog.show();
            // Window attributes are changed after show(), sizing the dialog to the full display
            // width and half its height.
            WindowManager.LayoutParams params = downloadDialog.getWindow().getAttributes();
            params.width = context.getWindowManager().getDefaultDisplay().getWidth();
            params.height = context.getWindowManager().getDefaultDisplay().getHeight() / 2;
            downloadDialog.getWindow().setAttributes(params);
        }
        // Stored before the thread starts so the hash is in place when the finished download is
        // checked.
        expectedMd5 = version.getMd5Url();
        MyThread myThread = new MyThread(version.getVersionUrl());
        myThread.start();
    }
    
    /**
     * Built during construction without an explicit Looper, so messages run on the thread that
     * created this object; that is where the dialogs and toasts are touched.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            // Success re-reads the storage state to locate the file, then installs only if the
            // hash check passes.
            case DOWNLOAD_SUCCESS:
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                if(sdCardExist){
                    File apkfile = new File(saveFileName);
                    if(isApkIntact(apkfile)){
                        IntentUtils.installApk(context, apkfile);
                    }
                }else{
                    String saveCacheDirFileName = context.getFilesDir() + File.separator + "HongRen.apk";
                    File apkfile = new File(saveCacheDirFileName);
                    if(isApkIntact(apkfile)){
                        IntentUtils.installApk(context, apkfile);
                    }
                }
                break;
            // Shared end point for decline, cancel, network errors and hash mismatch: it closes
            // the dialog and notifies the listener if one is set.
            case DOWNLOAD_FAILED:
                if (downloadDialog != null) {
                    downloadDialog.dismiss();
                }
                if(onUpdateListener != null){
                    onUpdateListener.onFailed();
                }
                break;
            // Pushes the latest shared percent into both widgets; several queued messages may show
            // the same value.
            case DOWNLOAD_PROCCESS:
                textView.setText(progress + "%");
                mProgress.setProgress(progress);
                break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });
    
    /** 下载包线程的执行过程 */
    public class MyThread extends Thread {
        /**
         * Address handed over from the version's getVersionUrl when the dialog starts the thread.
         */
        private String downUrl;
        
        public MyThread(String downUrl) {
            this.downUrl = downUrl;
        }
        /**
         * Streams the response into the chosen file, sending a progress message per chunk, then
         * success at end of stream, or failure on URL or I/O errors.
         */
        @Override
        public void run() {
            FileOutputStream fos = null;
            InputStream is = null;
            try {
                URL url = new URL(downUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.connect();
                // The Content-Length header value becomes the denominator of the percent shown.
                int length = conn.getContentLength();
                is = conn.getInputStream();
                
                boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
                 // External path: mkdir creates only the last folder level, and the
                 // FileOutputStream overwrites any earlier file of that name.
                 if (sdCardExist) {
                     File file = new File(savePath);
                     if (!file.exists()) {
                         file.mkdir();
                     }
                     File apkFile = new File(saveFileName);
                     fos = new FileOutputStream(apkFile);
                 }else{
                     String saveCacheDirPath = context.getFilesDir().getPath();
                     String saveCacheDirFileName = context.getFilesDir() + File.separator + "HongRen.apk";
                     LogUtils.logd("saveCacheDirFileName:"+saveCacheDirFileName);
                     File file = new File(saveCacheDirPath);
                     if (!file.exists()) {
                         file.mkdir();
                     }
                     new File(saveCacheDirFileName);
                     // Internal path: openFileOutput writes a file with the same name into the
                     // files directory, which is where the install step and the prompt look for
                     // it.
                     fos = context.getApplicationContext().openFileOutput("HongRen.apk", Context.MODE_WORLD_READABLE);
                 }
                
                // count accumulates bytes read, so progress is count over length times 100; for
                // example, 512,000 of 1,024,000 bytes gives 50.
                int count = 0;
                byte[] buf = new byte[1024];
                do {
                    int numread = is.read(buf);
                    count += numread;
                    progress = (int) (((float) count / length) * 100);
                    handler.sendEmptyMessage(DOWNLOAD_PROCCESS);
                    // A read returning -1 marks end of stream, which sends success and leaves the
                    // loop.
                    if (numread <= 0) {
                        handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
                        break;
                    }
                    fos.write(buf, 0, numread);
                } while (!interceptFlag);
            } catch (MalformedURLException e) {
                // Both a malformed address and any I/O error during connect, read or write end the
                // same way, as DOWNLOAD_FAILED.
                handler.sendEmptyMessage(DOWNLOAD_FAILED);
                e.printStackTrace();
            } catch (IOException e) {
                handler.sendEmptyMessage(DOWNLOAD_FAILED);
                e.printStackTrace();
            } finally {
                // Both streams are closed whatever happened, and errors while closing are ignored.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e2) {
                    
                }
            }
        }
    }
    
    /**
     * Passes when no expected hash was given or the computed hex equals it. Otherwise it deletes
     * the file, shows a toast and sends DOWNLOAD_FAILED, so the listener hears of the mismatch.
     */
    private boolean isApkIntact(File apkfile) {
        if (TextUtils.isEmpty(expectedMd5) || expectedMd5.toString().equals(getFileMD5(apkfile))) {
            return true;
        }
        apkfile.delete();
        ToastUtil.show(context, "更新包下载不完整，请重试。");
        handler.sendEmptyMessage(DOWNLOAD_FAILED);
        return false;
    }
    
    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }
    
    /**
     * The listener is consulted only when DOWNLOAD_FAILED is handled; with none set, failures just
     * close the dialog.
     */
    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }
    
    /**
     * Builds a fresh UpdateVersionTask on each call, registers the caller's listener and starts
     * it; this method doesn't show any dialog itself.
     */
    public void checkUpdate(UpdateVersionTask.OnTaskListener onTaskListener) throws Exception{
        UpdateVersionTask task = new UpdateVersionTask(context);
        task.setOnTaskListener(onTaskListener);
        task.execute();
    }
    
    /**
     * Single callback covering a declined update, a cancelled download, a network or I/O error,
     * and a hash mismatch.
     */
    public interface OnUpdateListener{
        public void onFailed();
    }
}
