/*
 * Runs the launch screen: it shows a cached splash image while it asks ModuleUtils for a module
 * config, then either opens MainHtmlActivity at once or downloads and unpacks a module package
 * first. The flow is onCreate → postConfig → MyPostConfigListener.onSucess → optionModuleInfo →
 * ModuleDownload with MyDownloadListener → unZip2 → MainHtmlActivity. Three overlapping panels are
 * switched by visibility: rl_load (splash), rl_c (error state with two buttons) and rl_m_load
 * (download progress). The last received config is kept in moduleInfo so the retry buttons can
 * rerun the same decision, and a connectivity receiver requests the config again when the network
 * comes back.
 */
package com.dordabex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordabex.util.ModuleDownload;
import com.dordabex.util.ModuleInfo;
import com.dordabex.util.ModuleLogUtils;
import com.dordabex.util.ModuleUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;

import net.brasarex.R;
import net.brasarex.html.ToastView;
import net.brasarex.activity.BaseActivity;
import net.brasarex.html.activity.MainHtmlActivity;
import net.brasarex.utils.MD5;
import net.brasarex.html.common.NetWorkUtils;
import net.brasarex.utils.SharedPreferencesDB;

import org.apache.commons.compress.archivers.ArchiveException;

public class ModuleActivity extends BaseActivity {
    public static final String DIALOG_DOWNLOAD_ERROR = "dialog.download.error";
    public static final String DIALOG_NO_SPACE = "dialog.no.space";
    public static final String DIALOG_NET_ERROR = "dialog.net.error";
    /**
     * rl_load holds the splash, rl_m_load the download progress; both are assigned by start_load
     * and initDownloadV during onCreate.
     */
    RelativeLayout rl_m_load, rl_load;
    ProgressBar progress;
    TextView tv_p;
    TextView tv;
    View rl_c;
    /**
     * Last config passed to optionModuleInfo; the retry buttons reuse it, and the progress
     * percentage divides by its ZFileSize.
     */
    ModuleInfo moduleInfo;
    FrameLayout ll_version;

    ImageView iv;
    Button left_btn, right_btn;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;// DisplayImageOptions是用于设置图片显示的类

    MyNetworkReceiver receiver;
    MyPostConfigListener myPostConfigListener;
    MyDownloadListener myDownloadListener;
    ImageView iv_splash;
    Button iv_jump;
    private SharedPreferencesDB sharedDB;
    /**
     * Target opened in a browser when the splash is tapped, read from preferences in start_load.
     */
    private String link = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_module);
        tv = (TextView) this.findViewById(R.id.tv);
        receiver = new MyNetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);

        myPostConfigListener = new MyPostConfigListener();
        myDownloadListener = new MyDownloadListener();
        // Posting defers postConfig until onCreate has returned, so a listener callback from it
        // finds rl_c, rl_load and the download views already assigned by the three init calls
        // below.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ModuleUtils.postConfig(ModuleActivity.this, myPostConfigListener);
            }
        });
        start_load();
        initStateView();
        initDownloadV();
    }

    public void initStateView() {
        rl_c = this.findViewById(R.id.rl_c);
        iv = (ImageView) this.findViewById(R.id.iv);
        left_btn = (Button) this.findViewById(R.id.left_btn);
        right_btn = (Button) this.findViewById(R.id.right_btn);
    }

    public void initDownloadV() {
        rl_m_load = (RelativeLayout) this.findViewById(R.id.rl_m_load);
        progress = (ProgressBar) this.findViewById(R.id.progress);
        tv_p = (TextView) this.findViewById(R.id.tv_p);
    }


    public class MyNetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 网络可用时重新请求配置（注册时补发的粘性广播除外，首次配置已由 onCreate 请求）
            if (!isInitialStickyBroadcast() && NetWorkUtils.isNetworkAvailable(context)) {
                ModuleUtils.postConfig(context, myPostConfigListener);
            }
        }
    }

    public void showNetStateDialog() {
    }

    /**
     * Replaces the splash with the error panel; left opens system settings, right closes the
     * activity.
     */
    public void showNetErrorDialog() {
        rl_c.setVisibility(View.VISIBLE);
        rl_load.setVisibility(View.GONE);
        iv = (ImageView) this.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.ic_wlcc);
        left_btn.setText("修改网络设置");
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWifiSet();
            }
        });
        right_btn.setText("退出");
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Shown when free space is below the size optionModuleInfo requires; retry repeats that check
     * with the stored config and does nothing while moduleInfo is null.
     */
    public void showNoSpaceDialog() {
        rl_c.setVisibility(View.VISIBLE);
        rl_load.setVisibility(View.GONE);
        iv = (ImageView) this.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.ic_cpkjym);
        left_btn.setText("重试");
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleInfo != null) {
                    optionModuleInfo(moduleInfo);
                }
            }
        });
        right_btn.setText("退出");
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Also hides rl_m_load, because this can follow a started download whose progress panel is
     * visible.
     */
    public void showDownloadError() {
        rl_c.setVisibility(View.VISIBLE);
        rl_load.setVisibility(View.GONE);
        rl_m_load.setVisibility(View.GONE);
        iv = (ImageView) this.findViewById(R.id.iv);
        iv.setImageResource(R.drawable.ic_cxkxc);
        left_btn.setText("重试");
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moduleInfo != null) {
                    optionModuleInfo(moduleInfo);
                }
            }
        });
        right_btn.setText("退出");
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    /**
     * Opens the general system Settings screen rather than a Wi-Fi page.
     */
    public void jumpWifiSet() {
        Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    /**
     * onPre and onError are empty, so a config error leaves whichever panel is visible unchanged;
     * only noNetWork and onSucess change the screen.
     */
    public class MyPostConfigListener implements ModuleUtils.PostConfigListener {

        @Override
        public void onPre() {

        }

        @Override
        public void onError() {
        }

        @Override
        public void noNetWork() {
            showNetErrorDialog();
        }

        @Override
        public void onSucess(ModuleInfo moduleInfo) {
            optionModuleInfo(moduleInfo);
        }


    }


    /**
     * Update 0 opens the HTML activity directly, Update 1 checks space and downloads, and any
     * other value does nothing, leaving the splash up.
     */
    private void optionModuleInfo(ModuleInfo moduleInfo) {
        this.moduleInfo = moduleInfo;
        if (moduleInfo.Update == 0) {
            ModuleLogUtils.log("不要更新：");
            Intent intent = new Intent(ModuleActivity.this, MainHtmlActivity.class);
            intent.putExtra("config", moduleInfo);
            startActivity(intent);
            finish();
        } else if (moduleInfo.Update == 1) {
            long phoneHasSize = ModuleUtils.getAvailableMemorySize(ModuleUtils.getSaveFileDir(ModuleActivity.this).getPath());
            // Required space is package plus unpacked size plus a 10 MB margin; for example
            // FileSize 5 MB and ZFileSize 20 MB require 35 MB free in the save directory.
            long configSize = moduleInfo.FileSize + moduleInfo.ZFileSize + 10 * 1024 * 1024L;
            ModuleLogUtils.log("onSucess phoneHasSize:" + phoneHasSize + "   configSize:" + configSize);
            Log.d("size", "onSucess phoneHasSize:" + phoneHasSize + "   configSize:" + configSize);
            if (phoneHasSize < configSize) {
                showNoSpaceDialog();
            } else {
                new ModuleDownload(ModuleActivity.this, moduleInfo, myDownloadListener).startDownload();
            }
        }
    }

    public class MyDownloadListener implements ModuleDownload.DownloadListener {

        @Override
        public void downloaProcess(int process, int per) {
            // Runs on every progress callback, so the progress panel stays shown even if an error
            // panel was shown earlier.
            showDownloadDialog();
            progress.post(new Runnable() {
                @Override
                public void run() {
                    // The float division keeps small ratios from truncating to 0; for example
                    // 512000 of a 2048000-byte ZFileSize gives 0.25 × 100 = 25.
                    int p = (int) (((float) process / (float) moduleInfo.ZFileSize) * 100);
                    tv_p.setText(p + "%");
                    // Percentages are always 0–100, so the bar's maximum is forced to 100 once.
                    if (progress.getMax() != 100)
                        progress.setMax(100);
                    progress.setProgress(p);
                }
            });
        }

        @Override
        public void downloadFinish(String path) {
            tv.setText("加载成功，请稍后");
            final String fpath = path;
            // Unpacking runs off the main thread; every view change afterwards is posted back
            // through tv.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ModuleUtils.unZip2(ModuleActivity.this, fpath, ModuleUtils.getSaveFileDir(ModuleActivity.this).getPath());
                        // Runs only after unZip2 returned without exception, so the archive can be
                        // deleted and the config saved as the current one before the HTML activity
                        // starts.
                        tv.post(new Runnable() {
                            @Override
                            public void run() {
                                ModuleLogUtils.log("解压成功：");
                                File f = new File(fpath);
                                if (f.exists()) {
                                    f.delete();
                                }
                                ModuleUtils.saveConfigO(ModuleActivity.this, moduleInfo);
                                Intent intent = new Intent(ModuleActivity.this, MainHtmlActivity.class);
                                intent.putExtra("config", moduleInfo);
                                startActivity(intent);
                                finish();
                            }
                        });
                    } catch (IOException | ArchiveException e) {
                        ModuleLogUtils.log("加载失败：" + e);
                        tv.post(new Runnable() {
                            @Override
                            public void run() {
                                showDownloadError();
                            }
                        });
                    }
                }
            }).start();
        }

        @Override
        public void downloadError(String url) {
            showDownloadError();
        }

    }

    /**
     * Hides both other panels so only the progress view remains.
     */
    public void showDownloadDialog() {
        ModuleLogUtils.log("showDownloadDialog");
        rl_c.setVisibility(View.GONE);
        rl_load.setVisibility(View.GONE);
        rl_m_load.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, so during loading the screen can only be left through the error
        // panel's exit button or by finishing normally.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Prepares the splash: it initialises the image loader, wires the skip and tap handlers, and
     * shows the cached image only when it matches the stored splash URI.
     */
    private void start_load() {
        rl_load = (RelativeLayout) this.findViewById(R.id.rl_load);
        sharedDB = SharedPreferencesDB.getInstance(this);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        options = new DisplayImageOptions.Builder()
                .cacheOnDisc(true).build();
        iv_splash = (ImageView) this.findViewById(R.id.iv_splash);
        iv_jump = (Button) this.findViewById(R.id.iv_jump);
        iv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_load.setVisibility(View.GONE);
            }
        });
        ll_version = (FrameLayout) this.findViewById(R.id.ll_version);
        // 125 of 255 makes the skip button about half transparent.
        iv_jump.getBackground().setAlpha(125);
        String path = sharedDB.getString("path", "");
        File file = null;
        File appDir = new File(Environment.getExternalStorageDirectory(), "brasarex_images_h5");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String current = "";
        try {
            // A path without a dot makes substring throw; the catch then leaves file null and
            // current empty, which the checks below rely on.
            String houzhui = path.substring(path.lastIndexOf("."));
            // Cached images are named by the MD5 of the stored path plus its extension, inside the
            // app image directory on external storage.
            file = new File(appDir, MD5.MD5(path) + houzhui);
            // Decoded file URI of the cached image, compared with the "splash" preference below.
            current = URLDecoder.decode(Uri.fromFile(file).toString(), "UTF-8");
        } catch (Exception e) {

        }
        final String cache = sharedDB.getString("splash", "");
        link = sharedDB.getString("link", "");
        iv_splash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // A tap opens the link only when one is stored and the network is up; with no
                // network it swaps in an offline image, hides the version frame and shows a toast.
                if (!TextUtils.isEmpty(link) && NetWorkUtils.isNetworkAvailable(ModuleActivity.this)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(link);
                    intent.setData(content_url);
                    ModuleActivity.this.startActivity(intent);
                    rl_load.setVisibility(View.GONE);
                } else {
                    if (!NetWorkUtils.isNetworkAvailable(ModuleActivity.this)) {
                        iv_splash.setImageResource(R.drawable.wlyc);
                        ll_version.setVisibility(View.GONE);
                        ToastView toast = new ToastView(ModuleActivity.this, "网络连接失败", true);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }

            }
        });

        // Displays only when the stored splash value names this file and the file exists;
        // otherwise the layout's default image stays.
        if (current.equals(cache)) {
            if (file != null) {
                if (file.exists()) {
                    imageLoader.displayImage(cache, iv_splash, options);
                }
            }
        }
    }
}
