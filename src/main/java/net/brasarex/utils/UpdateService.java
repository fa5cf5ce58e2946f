/*
 * Checks the installed version code against a server VersionBean, then downloads the new APK over
 * HTTP on a worker thread into external storage and installs it. downFile shows a progress dialog
 * and starts the worker. The worker posts to handler: message 0 updates the bar, 1 hands the file
 * to install, and 3 dismisses the dialog, shows a toast and deletes the partial file. install
 * launches the system installer only when the archive's package name and signature set match this
 * app, and then finishes the activity.
 */
package net.brasarex.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

import net.brasarex.R;
import net.brasarex.bean.VersionBean;
import net.brasarex.network.NetAide;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UpdateService {
	private Notification.Builder builder;
	private TextView tv_progress;
	private ProgressBar pb;
	private Dialog dialog;
	private RemoteViews contentView;
	/**
	 * Kept so the failure branch of handler can delete the partial file by the same name.
	 */
	private String fileName;
	/**
	 * Read only when setUpNotification builds the progress dialog, so setCanCancel must be called
	 * before downFile.
	 */
	private boolean isCanCancel = true;
	private Activity activity;
	/**
	 * True from the start of a download until handler receives message 1 or 3; while it is true,
	 * downFile returns at once.
	 */
	private boolean isLoading = false;

	public boolean isCanCancel() {
		return isCanCancel;
	}

	public void setCanCancel(boolean isCanCancel) {
		this.isCanCancel = isCanCancel;
	}

	public boolean isLoading() {
		return isLoading;
	}

	/**
	 * 构造方法
	 * 
	 * @param activity
	 */
	public UpdateService(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 显示下载进度弹窗
	 */
	private void setUpNotification() {
		// This must run before the worker starts, because handler message 0 writes to tv_progress
		// and pb directly.
		dialog = G.getCommonCenterDialog(activity, R.layout.downloadprogress_dialog, isCanCancel);
		tv_progress = (TextView) dialog.findViewById(R.id.tv_progress);
		pb = (ProgressBar) dialog.findViewById(R.id.pb);
		dialog.show();

	}

	/**
	 * 判断有没有新版本
	 * 
	 * @param versionBean
	 * @return
	 */
	public Boolean hasNewVersion(VersionBean versionBean) {
		try {
			// Compares this package's versionCode with the server code: server 12 against
			// installed 11 gives true, while equal codes give false.
			int currentVersionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
			if (versionBean.getCode() > currentVersionCode) {
				return true;
			}
		} catch (Exception e) {
			// Any failure, including a null versionBean, is logged here and falls through to
			// false.
			Log.e("MoreActivity", e.getMessage(), e);
		}
		return false;
	}

	/**
	 * 获取当前版本名称
	 * 
	 * @param context
	 * @return
	 */
	public static String getCurrentVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// This fallback name is returned when the package lookup fails.
			return "1.0.0";
		}
	}

	/**
	 * 获取当前版本号
	 * 
	 * @param context
	 * @return
	 */
	public static int getCurrentVersionId(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * 
	 * @描述：从服务器下载新版本并安装
	 * @param url
	 * @param filename
	 */
	public void downFile(final String url, final String filename) {
		// Repeat calls are ignored while a download is running.
		if (isLoading) {
			return;
		}
		// A null url shows the no_version_resource toast and never sets isLoading.
		if (url == null) {
			G.toast(activity, activity.getResources().getString(R.string.no_version_resource));
			return;
		}
		this.fileName = filename;
		G.look("downFile fileName=" + fileName);
		// When NetAide.isNetworkAvailable returns false, nothing happens: no dialog, no toast, and
		// isLoading stays false.
		if (NetAide.isNetworkAvailable(activity)) {
			// Set before the thread starts, so a second tap during setup is already rejected.
			isLoading = true;
			setUpNotification();
			// 该线程负责下载文件
			new Thread() {
				public void run() {
					HttpClient client = new DefaultHttpClient();
					HttpGet get = new HttpGet(url);
					HttpResponse response;
					InputStream is = null;
					FileOutputStream fileOutputStream = null;
					try {
						int size;
						int current = 0;
						long total;
						int progress;
						int lastProgress = 0;
						response = client.execute(get);
						HttpEntity entity = response.getEntity();
						total = entity.getContentLength();
						is = entity.getContent();
						if (is != null) {
							// The file goes directly under the external storage root with the
							// given name; install rebuilds the same path.
							File file = new File(Environment.getExternalStorageDirectory(), filename);

							fileOutputStream = new FileOutputStream(file);

							// Uses an 8 KiB buffer; each read is written to the file and then
							// added to the running total.
							byte[] buf = new byte[1024 * 8];
							// 写入到文件中
							while ((size = is.read(buf)) != -1) {
								fileOutputStream.write(buf, 0, size);
								current += size;
								// The whole percent so far, e.g. 409,600 of 2,048,000 bytes gives
								// 20.
								progress = (int) ((float) current / total * 100);
								// A message is posted only when the whole percent rises, so the UI
								// thread gets at most 100 progress messages instead of one per
								// buffer.
								if (progress > lastProgress) {
									Thread.sleep(10);
									handler.obtainMessage(0, progress).sendToTarget();
								}
								lastProgress = progress;
							}
						}
						fileOutputStream.flush();
						if (fileOutputStream != null) {
							fileOutputStream.close();
						}
						// On success, the file name is passed to handler, which dismisses the
						// dialog and installs it.
						handler.obtainMessage(1, filename).sendToTarget();
					} catch (Exception e) {
						e.printStackTrace();
						G.look("downFile e" + e.getMessage());
						// Any exception during the request, read or write is routed to the failure
						// branch of handler.
						handler.sendEmptyMessage(3);

					} finally {
						if (fileOutputStream != null) {
							try {
								fileOutputStream.close();
							} catch (IOException ignored) {
							}
						}
						if (is != null) {
							try {
								is.close();
							} catch (IOException ignored) {
							}
						}
						// Runs in finally, so the HttpClient connections are released on both
						// success and failure.
						client.getConnectionManager().shutdown();
					}
				};
			}.start();
		}
	}

	/**
	 * A no-argument Handler binds to the Looper of the thread that constructs UpdateService, so
	 * handleMessage runs there while the worker only posts to it.
	 */
	private final Handler handler = new Handler() {

		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case 0:
				// obj is the Integer percent posted by the worker.
				int progress = (Integer) msg.obj;
				tv_progress.setText("下载进度" + progress + "%");
				pb.setProgress(progress);
				break;
			case 1:
				if (dialog != null) {
					dialog.dismiss();
				}
				// The dialog is dismissed before install, which may finish the activity.
				install((String) msg.obj);
				isLoading = false;
				break;
			case 3:
				// 下载失败
				if (dialog != null) {
					dialog.dismiss();
				}
				G.toast(activity, "下载失败");
				isLoading = false;
				// fileName holds the name from the last downFile call, so this removes the partial
				// download.
				File file = new File(Environment.getExternalStorageDirectory(), fileName);
				if (file.exists()) {
					file.delete();
				}

				break;
			}
		}
	};

	/**
	 * 
	 * @描述：安装app
	 * @param name
	 * @return void
	 */
	private void install(String name) {
		// This is the same location the worker wrote to: the external storage root plus name.
		File apkFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + name);
		// An archive whose package name or signatures differ from this app is deleted rather than
		// installed, with the same toast as a network failure.
		if (!isSignedLikeThisApp(apkFile)) {
			G.toast(activity, "下载失败");
			if (apkFile.exists()) {
				apkFile.delete();
			}
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Uri.fromFile together with the APK MIME type hands the file to the system installer.
		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * 校验下载的安装包与当前应用的包名和签名是否一致
	 */
	private boolean isSignedLikeThisApp(File apkFile) {
		try {
			PackageManager pm = activity.getPackageManager();
			// Reads the archive's package name and signing certificates without installing it; the
			// result is null when the file cannot be parsed as a package.
			PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
			// Rejects a missing or unsigned archive, a null installed signature list, or a
			// different package name.
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null || !activity.getPackageName().equals(archive.packageName)) {
				return false;
			}
			// Compared as sets, so order is ignored but every certificate must match on both
			// sides; e.g. archive {A} against installed {A, B} fails.
			return new HashSet<Signature>(Arrays.asList(archive.signatures))
					.equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
		} catch (Exception e) {
			Log.e("UpdateService", "verify apk failed", e);
			// Any exception counts as a mismatch.
			return false;
		}
	}

}
