/*
 * Downloads a module archive described by a ModuleInfo into the app's save directory and reports
 * progress, errors and completion to a DownloadListener. startDownload runs a DownloadThread. That
 * thread reuses an existing config.zip whose MD5 matches UpdateHash. Otherwise it probes the URL
 * and downloads into a temporary file named after the version, resuming from that file's length
 * when it is shorter than the server's content length. It renames the file to config.zip only if
 * the MD5 then matches. Every outcome travels as a Message through mHandler, so listener callbacks
 * run on the thread that built this object, and progress messages carry a Pair of bytes done and
 * total.
 */
package com.dordabex.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.dordabex.updatelib.UpdateUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class ModuleDownload {

    /**
     * Message.what codes read by MyHandlerUpdate; 100 has no case there, so only the other three
     * reach the listener.
     */
    public static final int HANDLE_WHAT_DOWNLOAD = 100;
    public static final int HANDLE_WHAT_DOWNLOAD_ERROR = 101;
    public static final int HANDLE_WHAT_DOWNLOAD_FINISH = 102;
    public static final int HANDLE_WHAT_DOWNLOAD_PROCESS = 103;

    /**
     * Name of the verified archive inside the save directory; the same file is checked first for
     * reuse before any network access.
     */
    public final static String UPDATE_FILE_NAME = "config.zip";
    Context mContext;
    ModuleInfo moduleInfo;
    Handler mHandler;
    DownloadListener downloadListener;
    DownloadThread downloadThread;
    /**
     * Set once in the constructor; after a successful run it holds the archive renamed from the
     * temporary download.
     */
    public File updateFile;

    public ModuleDownload(Context context, ModuleInfo info, DownloadListener downloadListener) {
        this.mContext = context;
        this.moduleInfo = info;
        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one, and all listener callbacks are delivered there.
        this.mHandler = new MyHandlerUpdate();
        this.downloadListener = downloadListener;
        this.updateFile = new File(ModuleUtils.getSaveFileDir(context), ModuleDownload.UPDATE_FILE_NAME);
    }

    /**
     * The thread is created lazily and kept, and Thread.start may only be called once per Thread
     * object, so this must be called only once per ModuleDownload.
     */
    public void startDownload() {
        if (downloadThread == null) {
            downloadThread = new DownloadThread();
        }
        downloadThread.start();
    }

    class DownloadThread extends Thread {

        @Override
        public void run() {
            super.run();
            // Only the thread currently stored in downloadThread does the work.
            if (downloadThread == this) {
                UpdateUtils.log("DownloadThread run  moduleInfo:" + moduleInfo.toString());
                FileOutputStream mOutputStream = null;
                int length = 0;
                // This one Message is used for the early outcomes. Later results build fresh
                // Messages because a Message that has already been sent cannot be sent again.
                Message msg = mHandler.obtainMessage();
                URL mUrl = null;
                try {
                    mUrl = new URL(moduleInfo.UpdateUrl);
                } catch (MalformedURLException e) {
                    UpdateUtils.log("DownloadThread run  MalformedURLException:" + e);
                    msg.what = HANDLE_WHAT_DOWNLOAD_ERROR;
                    mHandler.sendMessage(msg);
                    return;
                }


                UpdateUtils.log("updateFile: " + updateFile.getAbsolutePath());
                // Fast path: if the saved archive's MD5 equals UpdateHash, ignoring case,
                // completion is reported with no download.
                if (updateFile != null && updateFile.exists() && TextUtils.equals(ModuleUtils.getFileMD5(updateFile).toLowerCase(),
                        moduleInfo.UpdateHash.toLowerCase())) {
                    msg.what = HANDLE_WHAT_DOWNLOAD_FINISH;
                    msg.obj = updateFile.getAbsolutePath();
                    mHandler.sendMessage(msg);
                } else if (!checkURL(mUrl)) {
                    UpdateUtils.log("url can not access.....");
                    msg.what = HANDLE_WHAT_DOWNLOAD_ERROR;
                    mHandler.sendMessage(msg);
                } else {
                    File saveDir = updateFile.getParentFile();
                    // The temporary file sits beside updateFile and is named by Version, e.g.
                    // Version "1.2" gives <saveDir>/1.2.
                    File download = new File(saveDir.getAbsolutePath() + File.separatorChar + moduleInfo.Version);
                    // Version comes from the module data, and the canonical-path check rejects
                    // values such as "../x" that would resolve outside saveDir.
                    if (!isInsideDir(saveDir, download)) {
                        UpdateUtils.log("download path not in save dir: " + download.getAbsolutePath());
                        msg.what = HANDLE_WHAT_DOWNLOAD_ERROR;
                        mHandler.sendMessage(msg);
                        return;
                    }
                    UpdateUtils.log("下载apk临时路径: " + download.getAbsolutePath());
                    try {
                        URLConnection mConn = mUrl.openConnection();
                        mConn.setConnectTimeout(1000 * 10);
                        // getContentLength returns -1 when the size is unknown. Zero or unknown
                        // aborts, because resuming and the final size check both need a total.
                        length = mConn.getContentLength();
                        if (length <= 0) {
                            UpdateUtils.log("url can not access error.....");
                            msg.what = HANDLE_WHAT_DOWNLOAD_ERROR;
                            mHandler.sendMessage(msg);
                            return;
                        }
                        // A leftover file at least as long as the total is removed so a full
                        // download starts; e.g. total 5000 and leftover 5000 leads to deletion.
                        if (download.exists() && (download.length() >= length)) {
                            download.delete();
                        }
                        // Resume case: with 2000 of 5000 bytes present, a second connection asks
                        // for "bytes=2000-" and copyFromBreakPoint appends. Progress starts at
                        // 2000, and its max is the second response's content length.
                        if (download.exists() && (length > download.length())) {
                            // 断点续传
                            UpdateUtils.log("Downdoad from breakpoint : size is = " + download.length() + ", total is " + length);
                            mConn = mUrl.openConnection();
                            mConn.setRequestProperty("RANGE", "bytes=" + download.length() + "-");
                            boolean resulet = copyFromBreakPoint((int) download.length(), mConn.getContentLength(), mConn.getInputStream(), download);
                            if (!resulet) {
                                msg.what = HANDLE_WHAT_DOWNLOAD_ERROR;
                                mHandler.sendMessage(msg);
                            }
                        } else if (!download.exists()) {
                            // 创建文件
                            File folder = download.getParentFile();
                            if (folder != null && !folder.exists()) {
                                folder.mkdirs();
                            }
                            // The count copy returns is not used; success is decided only by the
                            // size and MD5 check below.
                            mOutputStream = new FileOutputStream(download);
                            UpdateUtils.log("Download maxLength:" + length);
                            msg.what = HANDLE_WHAT_DOWNLOAD_PROCESS;
                            copy(mConn.getInputStream(), mOutputStream, mConn.getContentLength(), msg);
                        }
                    } catch (IOException e) {
                        msg.what = HANDLE_WHAT_DOWNLOAD_ERROR;
                        mHandler.sendMessage(msg);
                        e.printStackTrace();
                    } finally {
                        if (mOutputStream != null) {
                            try {
                                mOutputStream.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                    // 检查下载完的文件是否和服务器中的MD5相同
                    UpdateUtils.log("Download m md5:" + moduleInfo.UpdateHash + "   ModuleUtils.getFileMD5(downloadFile): " + ModuleUtils.getFileMD5(download));
                    // Success needs the file to reach at least the first reported length and to
                    // match UpdateHash ignoring case; only then is it renamed over config.zip and
                    // its path reported.
                    if ((length > 0) && download != null && download.length() >= length && TextUtils.equals(ModuleUtils.getFileMD5(download).toLowerCase(), moduleInfo.UpdateHash.toLowerCase())) {//下载的文件与服务器版本MD5相同
                        download.renameTo(updateFile);//修改下载文件的名字
                        msg = new Message();
                        msg.what = HANDLE_WHAT_DOWNLOAD_FINISH;
                        msg.obj = updateFile.getAbsolutePath();
                        mHandler.sendMessage(msg);
                    } else {//下载的文件与服务器版本MD5不相同

                        // msg.obj stays null here, so downloadError receives null.
                        Message errorMsg = new Message();
                        errorMsg.what = HANDLE_WHAT_DOWNLOAD_ERROR;
                        mHandler.sendMessage(errorMsg);
                    }
                }
            }
        }

    }

    /**
     * Unpacks messages on the handler's thread: the error obj is cast to a String, the finish obj
     * is the file path, and progress unpacks a Pair of done and max. Other codes are ignored.
     */
    class MyHandlerUpdate extends Handler {

        @Override
        public void handleMessage(Message msg) {
            String mgs = "";
            switch (msg.what) {
                case HANDLE_WHAT_DOWNLOAD_ERROR:
                    mgs = (String) msg.obj;
                    downloadListener.downloadError(mgs);
                    break;
                case HANDLE_WHAT_DOWNLOAD_FINISH:
                    String path = (String) msg.obj;
                    downloadListener.downloadFinish(path);
                    break;
                case HANDLE_WHAT_DOWNLOAD_PROCESS:
                    Pair<Integer, Integer> process = (Pair<Integer, Integer>) msg.obj;
                    downloadListener.downloaProcess(process.first, process.second);
                    break;
            }
        }

    }


    /**
     * Copies through 8 KB buffers and posts a Pair(count, max) before the first read and after
     * every chunk. An IOException is logged and swallowed, so the returned count can fall short of
     * max. Both streams are closed in finally.
     */
    private int copy(InputStream input, OutputStream output, int max, Message msg) {
        byte[] buffer = new byte[8192];
        BufferedInputStream in = new BufferedInputStream(input,
                8192);
        BufferedOutputStream out = new BufferedOutputStream(output,
                8192);

        int count = 0;
        int n = 0;
        Pair<Integer, Integer> process = new Pair<>(0, max);
        msg = new Message();
        msg.what = HANDLE_WHAT_DOWNLOAD_PROCESS;
        msg.obj = process;
        mHandler.sendMessage(msg);

        try {
            while (-1 != (n = in.read(buffer, 0, 8192))) {
                out.write(buffer, 0, n);
                count += n;
                process = new Pair<>(count, max);
                msg = new Message();
                msg.what = HANDLE_WHAT_DOWNLOAD_PROCESS;
                msg.obj = process;
                mHandler.sendMessage(msg);

                try {
                    // Adds at least 10 ms per chunk; e.g. 1 MB needs at least 128 reads of up to
                    // 8192 bytes, so about 1.3 s or more of sleep.
                    Thread.sleep(10);
                } catch (Exception e) {
                }
                UpdateUtils.log("dowanload", "Download count:" + count);
            }

            out.flush();

        } catch (IOException e) {
            UpdateUtils.log("dowanload", "Download  copy IOException e:" + e);
            e.printStackTrace();

        } finally {
            try {
                out.close();
            } catch (IOException e) {
                UpdateUtils.log("dowanload", "Download  copy IOException e:" + e);
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * Compares canonical paths, which resolve ".." and symlinks. The trailing separator stops a
     * sibling such as "/data/save2" from matching "/data/save", and dir itself is rejected. Any
     * IOException gives false.
     */
    private boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns true only for response code 200. Any other code or an IOException gives false, and
     * the connection is disconnected in every case.
     */
    private boolean checkURL(URL url) {
        boolean result = false;
        HttpURLConnection mHttpUrlConnection = null;
        try {
            mHttpUrlConnection = (HttpURLConnection) url
                    .openConnection();
            if (200 == mHttpUrlConnection.getResponseCode()) {
                result = true;
            } else {
                result = false;
            }
        } catch (IOException e) {
            result = false;
            e.printStackTrace();
        } finally {
            if (mHttpUrlConnection != null) {
                mHttpUrlConnection.disconnect();
            }
        }
        return result;
    }

    /**
     * Callbacks arrive on the handler's thread; downloadError may be given null.
     */
    public interface DownloadListener {
        void downloadError(String msg);

        void downloadFinish(String filePath);

        void downloaProcess(int now, int max);
    }


    /**
     * Appends to mFile with RandomAccessFile in "rw" mode, which keeps the existing bytes, and
     * startLenght counts progress from the resume offset. It returns true only when reading ends
     * without an IOException; a read of 0 also ends the loop.
     */
    private boolean copyFromBreakPoint(int startLenght, int Length, InputStream inputStream, File mFile) {
        boolean resulut = false;
        byte[] buffer = new byte[8192];
        Pair<Integer, Integer> process = new Pair<>(startLenght, Length);
        Message msg = new Message();
        msg.what = HANDLE_WHAT_DOWNLOAD_PROCESS;
        msg.obj = process;
        mHandler.sendMessage(msg);

        RandomAccessFile fileOutput = null;
        int readCount = 0;
        try {
            fileOutput = new RandomAccessFile(mFile, "rw");
            // Writing starts at the file's current end, which must equal the offset sent in the
            // RANGE header or the bytes would be misplaced.
            fileOutput.seek(mFile.length());
            while (true) {
                readCount = inputStream.read(buffer);
                if (readCount <= 0) {
                    break;
                }
                fileOutput.write(buffer, 0, readCount);
                startLenght += readCount;
                msg = new Message();
                process = new Pair<>(startLenght, Length);
                msg.what = HANDLE_WHAT_DOWNLOAD_PROCESS;
                msg.obj = process;
                mHandler.sendMessage(msg);

                try {
                    Thread.sleep(10);
                } catch (Exception e) {
                }
            }
            resulut = true;
            inputStream.close();
            fileOutput.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            resulut = false;
        } catch (IOException e) {
            UpdateUtils.log("dowanload", "copyFromBreakPoint  IOException e:" + e);
            e.printStackTrace();
            resulut = false;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
            }
            if (fileOutput != null) {
                try {
                    fileOutput.close();
                } catch (IOException e) {
                }
            }
        }
        return resulut;
    }
}
