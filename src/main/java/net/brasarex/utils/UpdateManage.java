package net.brasarex.utils;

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
import net.brasarex.activity.SplashActivity;
import net.brasarex.common.LogUtils;
import net.brasarex.common.NetWorkUtils;
import net.brasarex.entity.RedSkinVesion;
import net.brasarex.task.UpdateVersionTask;

public class UpdateManage {
    public static final int DOWNLOAD_FAILED = 2;
    public static final int DOWNLOAD_PROCCESS = 3;
    public static final int DOWNLOAD_SUCCESS = 1;
 
    private Context context;
    private boolean interceptFlag = false;
 
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // 正在下载
                case DOWNLOAD_PROCCESS:
                    textView.setText(progress + "%");
                    mProgress.setProgress(progress);
                    break;
                // 下载成功
                case DOWNLOAD_SUCCESS:
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    // 安装应用
                    boolean sdCardExist = Environment.getExternalStorageState()
                            .equals(Environment.MEDIA_MOUNTED);
                    if (sdCardExist) {// SD卡存在
                        File apkfile = new File(saveFileName);
                        if (!isApkIntact(apkfile)) break;
                        IntentUtils.installApk(context, apkfile);
                    } else {
                        String saveCacheDirFileName = context.getFilesDir()
                                + File.separator + "HongRen" + ".apk";
                        File apkfile = new File(saveCacheDirFileName);
                        if (!isApkIntact(apkfile)) break;
                        IntentUtils.installApk(context, apkfile);
                    }
                    if (SplashActivity.sa != null) {
                        SplashActivity.sa.finish();
                    }
                    
                    break;
                case DOWNLOAD_FAILED:
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    if (onUpdateListener != null) {
                        onUpdateListener.onFailed();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
 
    private ProgressBar mProgress;
    private TextView textView;
    private int progress;
    private AlertDialog downloadDialog;
    private static final String savePath = Environment
            .getExternalStorageDirectory().getPath() + "/HongRen/";
    // 保存到SD卡绝对路径
    private static final String saveFileName = savePath + "HongRen"
            + ".apk";
 
    private OnUpdateListener onUpdateListener;
    
    private String expectedMd5;
    
    private FileHelper helper;
 
    public UpdateManage(Context context) {
        this.context = context;
        this.helper = new FileHelper(context);
    }

    public static String getFileMD5(File file) {

        String md5String = null;

        if (!file.exists() || !file.isFile()) 
            return null;

        MessageDigest digest = null;

        FileInputStream in = null;

        byte buffer[] = new byte[1024];

        int len;

        try {

            digest = MessageDigest.getInstance("MD5");

            in = new FileInputStream(file);

            while ((len = in.read(buffer, 0, 1024)) != -1) {

                digest.update(buffer, 0, len);

            }

            in.close();

        } catch (Exception e) {

            e.printStackTrace();

            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }

            return null;

        }

        md5String = new BigInteger(1, digest.digest()).toString(16);

        return md5String;

    }

    

    public static String getFileMD5(String filepath) {

        File file = new File(filepath);

        return getFileMD5(file);

    }

    public static byte[] encryptMD5(byte[] data) throws Exception {

        MessageDigest md5 = MessageDigest.getInstance("MD5");

        md5.update(data);

        return md5.digest();

    }

    public static byte[] encryptMD5(String data) throws Exception {

        return encryptMD5(data.getBytes("ISO88591"));

    }
    
    
	/**
	 * 
	 * 判断SDCard是否可用
	 * 
	 * @return
	 */

	public static boolean isExternalStorageAvailable() {

		return Environment.getExternalStorageState().equals(

		Environment.MEDIA_MOUNTED);

	}

	/**
	 * 
	 * 获取SDCard的存储大小
	 * 
	 * @return long
	 */

	public long getAvailableExternalMemorySize() {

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
	
	/**
	 * 获取手机的存储大小
	 * 
	 * @return long
	 */
	public long getAvailableExternalMemorySize(Context context) {

		if (isExternalStorageAvailable()) {

			File path = context.getFilesDir();
			StatFs stat = new StatFs(path.getPath());

			long blockSize = stat.getBlockSize();

			long availableBlocks = stat.getAvailableBlocks();

			return availableBlocks * blockSize;

		} else {

			return -1;
		}
	}
 
    
//  如果包含用户名则写入bingjun_data.txt，否则删除该文件
	public void brasarex_datatxt() {

		if (!SharedPreferencesDB.getInstance(context).getString("username", "")
				.equals("")) {
			helper.writeSDFile(SharedPreferencesDB.getInstance(context)
					.getString("username", ""),SharedPreferencesDB.getInstance(context)
					.getString("password", ""),"brasarex_data.txt");

		} else {
			helper.deleteSDFile("brasarex_data.txt");
		}

	}
    
    /**
     * 显示更新窗口
     */
    public void showUpdateDialog(final RedSkinVesion version) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("红人点点"+"更新");
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(version.getVersionDesc());
        builder.setCancelable(false);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                boolean sdCardExist = Environment.getExternalStorageState()
                        .equals(Environment.MEDIA_MOUNTED);
                if (sdCardExist) {//SD卡存在
                	if(!TextUtils.isEmpty(version.getMd5Url())){
                		
                		if (new File(saveFileName).exists()) {
                			LogUtils.logd("UpdateVersionTask new File(saveFileName).exists() getFileMD5(new File(saveFileName):"
                					+ getFileMD5(new File(saveFileName)));
                			if (!version.getMd5Url().toString()
                					.equals(getFileMD5(new File(saveFileName)))) {
                				// 删除不匹配的安装包
                				if (NetWorkUtils.isNetworkAvailable(context)) {

                					new File(saveFileName).delete();// 删除不匹配的安装包

                					// 判断SDCard可用容量大小, 安装包大小
                					if (version.getFileSize() != null) {
                						BigDecimal externalMemorySize = new BigDecimal(
                								UpdateManage.this
                								.getAvailableExternalMemorySize());
                						if (externalMemorySize
                								.compareTo(version
                										.getFileSize()) == -1) {// 小于文件大小的情况
                							// 做提示
                							if (SplashActivity.sa != null) {
                								SplashActivity.sa.finish();
                							}
                							Toast.makeText(context, "手机内存不足"
                									+ "，无法安装。", Toast.LENGTH_LONG)
                									.show();
                						} else if (externalMemorySize
                								.compareTo(version
                										.getFileSize()) == 0) {// 等于文件大小的情况
                							brasarex_datatxt();
                							showDownloadDialog(version);
                						} else if (externalMemorySize
                								.compareTo(version
                										.getFileSize()) == 1) {// 大于文件大小的情况
                							brasarex_datatxt();
                							showDownloadDialog(version);
                						}
                					} else {
                						brasarex_datatxt();
                						showDownloadDialog(version);
                					}
                				} else {
                					ToastUtil
                					.show(context, "手机无网络，请开启网络。");
                				}
                			} else {
                				// 匹配，已存在，然后直接提示安装下载好的
                				if (SplashActivity.sa != null) {
                					SplashActivity.sa.finish();
                				}
                				// 写入用户名密码
                				brasarex_datatxt();
                				File apkfile = new File(saveFileName);
                				IntentUtils.installApk(
                						context, apkfile);
                			}
                		} else {// 不存在的情况
                			if (NetWorkUtils.isNetworkAvailable(context)) {
                				// 判断SDCard可用容量大小, 安装包大小

                				if (version.getFileSize() != null) {
                					BigDecimal externalMemorySize = new BigDecimal(
                							UpdateManage.this
                							.getAvailableExternalMemorySize());
                					if (externalMemorySize
                							.compareTo(version
                									.getFileSize()) == -1) {// 小于文件大小的情况
                						// 做提示
                						if (SplashActivity.sa != null) {
                							SplashActivity.sa.finish();
                						}
                						Toast.makeText(context, "手机内存不足"
                								+ "，无法安装。", Toast.LENGTH_LONG)
                								.show();
                					} else if (externalMemorySize
                							.compareTo(version
                									.getFileSize()) == 0) {// 等于文件大小的情况
                						brasarex_datatxt();
                						showDownloadDialog(version);
                					} else if (externalMemorySize
                							.compareTo(version
                									.getFileSize()) == 1) {// 大于文件大小的情况
                						brasarex_datatxt();
                						showDownloadDialog(version);
                					}
                				} else {
                					brasarex_datatxt();
                					showDownloadDialog(version);
                				}

                			} else {
                				// 不存在包，网络不可用
                				ToastUtil
                				.show(context, "手机无网络，请开启网络。");
                			}

                		}	                	

				} else {
					if (new File(saveFileName).exists()) {
						if (NetWorkUtils.isNetworkAvailable(context)) {
							// delete and download
							new File(saveFileName)
							.delete();// 删除不匹配的安装包

							// 判断SDCard可用容量大小, 安装包大小

							if (version.getFileSize() != null) {
								BigDecimal externalMemorySize = new BigDecimal(
										UpdateManage.this
										.getAvailableExternalMemorySize());
								if (externalMemorySize
										.compareTo(version
												.getFileSize()) == -1) {// 小于文件大小的情况
									// 做提示
									if (SplashActivity.sa != null) {
										SplashActivity.sa.finish();
									}
									Toast.makeText(
											context,
											"手机内存不足"
											+ "，无法安装。",
											Toast.LENGTH_LONG).show();
								} else if (externalMemorySize
										.compareTo(version
												.getFileSize()) == 0) {// 等于文件大小的情况
									brasarex_datatxt();
									showDownloadDialog(version);
								} else if (externalMemorySize
										.compareTo(version
												.getFileSize()) == 1) {// 大于文件大小的情况
									brasarex_datatxt();
									showDownloadDialog(version);
								}
							} else {
								brasarex_datatxt();
								showDownloadDialog(version);
							}
						} else {
							ToastUtil
							.show(context, "手机无网络，请开启网络。");
						}

					} else {
						// 网络判断，然后写入用户名密码
						if (NetWorkUtils.isNetworkAvailable(context)) {
							// 判断SDCard可用容量大小, 安装包大小

							if (version.getFileSize() != null) {
								BigDecimal externalMemorySize = new BigDecimal(
										UpdateManage.this
										.getAvailableExternalMemorySize());
								if (externalMemorySize
										.compareTo(version
												.getFileSize()) == -1) {// 小于文件大小的情况
									// 做提示
									if (SplashActivity.sa != null) {
										SplashActivity.sa.finish();
									}
									Toast.makeText(
											context,
											"手机内存不足"
											+ "，无法安装。",
											Toast.LENGTH_LONG).show();
								} else if (externalMemorySize
										.compareTo(version
												.getFileSize()) == 0) {// 等于文件大小的情况
									brasarex_datatxt();
									showDownloadDialog(version);
								} else if (externalMemorySize
										.compareTo(version
												.getFileSize()) == 1) {// 大于文件大小的情况
									brasarex_datatxt();
									showDownloadDialog(version);
								}
							} else {
								brasarex_datatxt();
								showDownloadDialog(version);
							}
						} else {
							// 不存在包，网络不可用
							ToastUtil
							.show(context, "手机无网络，请开启网络。");
						}

					}

                	}
                
            } else {//SD卡不存在
            	
            	if(!TextUtils.isEmpty(version.getMd5Url())){
            		String saveCacheDirFileName = context.getFilesDir() + File.separator + "HongRen" + ".apk";
            		if (new File(saveCacheDirFileName).exists()) {
            			LogUtils.logd("UpdateVersionTask new File(saveCacheDirFileName).exists() getFileMD5(new File(saveFileName):"
            					+ getFileMD5(new File(saveCacheDirFileName)));
            			if (!version.getMd5Url().toString()
            					.equals(getFileMD5(new File(saveCacheDirFileName)))) {
            				// 删除不匹配的安装包
            				if (NetWorkUtils.isNetworkAvailable(context)) {

            					new File(saveCacheDirFileName).delete();// 删除不匹配的安装包

            					// 判断手机可用容量大小, 安装包大小
            					if (version.getFileSize() != null) {
            						BigDecimal externalMemorySize = new BigDecimal(
            								UpdateManage.this
            								.getAvailableExternalMemorySize(context));
            						if (externalMemorySize
            								.compareTo(version
            										.getFileSize()) == -1) {// 小于文件大小的情况
            							// 做提示
            							if (SplashActivity.sa != null) {
            								SplashActivity.sa.finish();
            							}
            							Toast.makeText(context, "手机内存不足"
            									+ "，无法安装。", Toast.LENGTH_LONG)
            									.show();
            						} else if (externalMemorySize
            								.compareTo(version
            										.getFileSize()) == 0) {// 等于文件大小的情况
            							brasarex_datatxt();
            							showDownloadDialog(version);
            						} else if (externalMemorySize
            								.compareTo(version
            										.getFileSize()) == 1) {// 大于文件大小的情况
            							brasarex_datatxt();
            							showDownloadDialog(version);
            						}
            					} else {
            						brasarex_datatxt();
            						showDownloadDialog(version);
            					}
            				} else {
            					ToastUtil
            					.show(context, "手机无网络，请开启网络。");
            				}
            			} else {
            				// 匹配，已存在，然后直接提示安装下载好的
            				if (SplashActivity.sa != null) {
            					SplashActivity.sa.finish();
            				}
            				// 写入用户名密码
            				brasarex_datatxt();
            				File apkfile = new File(saveCacheDirFileName);
            				LogUtils.logd("apkfile :"+apkfile.getAbsolutePath()+"  exists:"+apkfile.exists());
            				IntentUtils.installApk(
            						context, apkfile);
            			}
            		} else {// 不存在的情况
            			if (NetWorkUtils.isNetworkAvailable(context)) {
            				// 判断手机可用容量大小, 安装包大小

            				if (version.getFileSize() != null) {
            					BigDecimal externalMemorySize = new BigDecimal(
            							UpdateManage.this
            							.getAvailableExternalMemorySize(context));
            					if (externalMemorySize
            							.compareTo(version
            									.getFileSize()) == -1) {// 小于文件大小的情况
            						// 做提示
            						if (SplashActivity.sa != null) {
            							SplashActivity.sa.finish();
            						}
            						Toast.makeText(context, "手机内存不足"
            								+ "，无法安装。", Toast.LENGTH_LONG)
            								.show();
            					} else if (externalMemorySize
            							.compareTo(version
            									.getFileSize()) == 0) {// 等于文件大小的情况
            						brasarex_datatxt();
            						showDownloadDialog(version);
            					} else if (externalMemorySize
            							.compareTo(version
            									.getFileSize()) == 1) {// 大于文件大小的情况
            						brasarex_datatxt();
            						showDownloadDialog(version);
            					}
            				} else {
            					brasarex_datatxt();
            					showDownloadDialog(version);
            				}

            			} else {
            				// 不存在包，网络不可用
            				ToastUtil
            				.show(context, "手机无网络，请开启网络。");
            			}

            		}	                	

            	} else {
            		String saveCacheDirFileName = context.getFilesDir() + File.separator + "HongRen" + ".apk";
            			if (new File(saveCacheDirFileName).exists()) {
            			if (NetWorkUtils.isNetworkAvailable(context)) {
            				// delete and download
            				new File(saveCacheDirFileName).delete();// 删除不匹配的安装包

            				// 判断手机可用容量大小, 安装包大小

            				if (version.getFileSize() != null) {
            					BigDecimal externalMemorySize = new BigDecimal(
            							UpdateManage.this
            							.getAvailableExternalMemorySize(context));
            					if (externalMemorySize
            							.compareTo(version
            									.getFileSize()) == -1) {// 小于文件大小的情况
            						// 做提示
            						if (SplashActivity.sa != null) {
            							SplashActivity.sa.finish();
            						}
            						Toast.makeText(
            								context,
            								"手机内存不足"
            								+ "，无法安装。",
            								Toast.LENGTH_LONG).show();
            					} else if (externalMemorySize
            							.compareTo(version
            									.getFileSize()) == 0) {// 等于文件大小的情况
            						brasarex_datatxt();
            						showDownloadDialog(version);
            					} else if (externalMemorySize
            							.compareTo(version
            									.getFileSize()) == 1) {// 大于文件大小的情况
            						brasarex_datatxt();
            						showDownloadDialog(version);
            					}
            				} else {
            					brasarex_datatxt();
            					showDownloadDialog(version);
            				}
            			} else {
            				ToastUtil
            				.show(context, "手机无网络，请开启网络。");
            			}

            		} else {
            			// 网络判断，然后写入用户名密码
            			if (NetWorkUtils.isNetworkAvailable(context)) {
            				// 判断手机可用容量大小, 安装包大小

            				if (version.getFileSize() != null) {
            					BigDecimal externalMemorySize = new BigDecimal(
            							UpdateManage.this
            							.getAvailableExternalMemorySize(context));
            					if (externalMemorySize
            							.compareTo(version
            									.getFileSize()) == -1) {// 小于文件大小的情况
            						// 做提示
            						if (SplashActivity.sa != null) {
            							SplashActivity.sa.finish();
            						}
            						Toast.makeText(
            								context,
            								"手机内存不足"
            								+ "，无法安装。",
            								Toast.LENGTH_LONG).show();
            					} else if (externalMemorySize
            							.compareTo(version
            									.getFileSize()) == 0) {// 等于文件大小的情况
            						brasarex_datatxt();
            						showDownloadDialog(version);
            					} else if (externalMemorySize
            							.compareTo(version
            									.getFileSize()) == 1) {// 大于文件大小的情况
            						brasarex_datatxt();
            						showDownloadDialog(version);
            					}
            				} else {
            					brasarex_datatxt();
            					showDownloadDialog(version);
            				}
            			} else {
            				// 不存在包，网络不可用
            				ToastUtil
            				.show(context, "手机无网络，请开启网络。");
            			}

            		}
            		
            	}
            }
            }
        });
        if (version.getVersionRape()!=null&&version.getVersionRape() == 2) {
            builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.sendEmptyMessage(DOWNLOAD_FAILED);
                    dialog.dismiss();
                }
            });
        }
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }
 
    /**
     * 显示下载进度对话框
     */
    public void showDownloadDialog(final RedSkinVesion version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("红人点点" + "更新");
        builder.setCancelable(false);
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_progress, null);
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        textView = (TextView) view.findViewById(R.id.text);
        builder.setView(view);
        if (version.getVersionRape()!=null&&version.getVersionRape() == 2) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.sendEmptyMessage(DOWNLOAD_FAILED);
                    // 停止下载
                    interceptFlag = true;
                    dialog.dismiss();
                }
            });
            
            downloadDialog = builder.create();
            
            downloadDialog.show();
            
        } else {
            downloadDialog = builder.create();
            downloadDialog.show();
            WindowManager.LayoutParams params = downloadDialog.getWindow().getAttributes();
            params.width = SplashActivity.sa.getWindowManager().getDefaultDisplay().getWidth();
            params.height = SplashActivity.sa.getWindowManager().getDefaultDisplay().getHeight() / 2;
            downloadDialog.getWindow().setAttributes(params);
        }
        expectedMd5 = version.getMd5Url();
        // 下载文件
        new MyThread(version.getVersionUrl()).start();
    }
    
    private boolean isApkIntact(File apkfile) {
        if (TextUtils.isEmpty(expectedMd5) || expectedMd5.equals(getFileMD5(apkfile))) {
            return true;
        }
        apkfile.delete();
        ToastUtil.show(context, "更新包下载不完整，请重试。");
        handler.sendEmptyMessage(DOWNLOAD_FAILED);
        return false;
    }
 
    /**
     * 下载文件线程
     */
    public class MyThread extends Thread {
    	
    	private String downUrl;
    	
    	public MyThread(String downUrl){
    		this.downUrl = downUrl;
    	}
    	
        @Override
        public void run() {
    		FileOutputStream fos = null;
    		InputStream is = null;
    		try {
    			URL url = new URL(downUrl);
    			HttpURLConnection conn = (HttpURLConnection) url
    					.openConnection();
    			conn.connect();
    			int length = conn.getContentLength();
    			is = conn.getInputStream();
    			boolean sdCardExist = Environment.getExternalStorageState()
    					.equals(Environment.MEDIA_MOUNTED);
    			if (sdCardExist) {
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(saveFileName);
        			fos = new FileOutputStream(apkFile);
    			}else{
    				String saveCacheDirPath = context.getFilesDir().getPath();
    			    	String saveCacheDirFileName = context.getFilesDir() + File.separator + "HongRen" + ".apk";
    					LogUtils.logd("saveCacheDirFileName:" + saveCacheDirFileName);
                    File file = new File(saveCacheDirPath);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    File apkFile = new File(saveCacheDirFileName);
                    // 其他应用可读该文件，安装器才能读取到安装包
                    fos = context.getApplicationContext()
							.openFileOutput("HongRen" + ".apk",
									Context.MODE_WORLD_READABLE);
    			}
    			
    			int count = 0;
    			byte[] buf = new byte[1024];
    			
    			do {
    				int numread = is.read(buf);
    				count += numread;
    				progress = (int) (((float) count / length) * 100);
    				// 更新进度
    				handler.sendEmptyMessage(DOWNLOAD_PROCCESS);
    				if (numread <= 0) {
    					// 下载完成通知安装
    					handler.sendEmptyMessage(DOWNLOAD_SUCCESS);
    					break;
    				}
    				fos.write(buf, 0, numread);
    			} while (!interceptFlag);// 点击取消就停止下载.
 
    		} catch (MalformedURLException e) {
    			e.printStackTrace();
    			handler.sendEmptyMessage(DOWNLOAD_FAILED);
    		} catch (IOException e) {
    			e.printStackTrace();
    			handler.sendEmptyMessage(DOWNLOAD_FAILED);
    		} finally {
    			try {
    				if (fos != null) {
    					fos.close();
    				}
    				if (is != null) {
    					is.close();
    				}
    			} catch (Exception e) {
    			}
    		}
        }
    }
 
    public OnUpdateListener getOnUpdateListener() {
        return onUpdateListener;
    }
 
    /**
     * 设置更新监听
     * 
     * @param onUpdateListener
     */
    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }
 
    /**
     * 检测更新
     * 
     * @throws Exception
     */
    public void checkUpdate(UpdateVersionTask.OnTaskListener onTaskListener)
            throws Exception {
    	UpdateVersionTask task = new UpdateVersionTask(context);
        task.setOnTaskListener(onTaskListener);
        task.execute();
    }
 
    /**
     * 定义监听接口
     */
    public interface OnUpdateListener {
        public void onFailed();
    }
}
