/*
 * Application subclass that sets up process-wide services at startup and keeps a static handle to
 * itself for other classes. onCreate stores the instance and application context first, then
 * initializes the preference savers, the xUtils and share libraries, the config service, the crash
 * handler, analytics (main process only) and push. It also answers the tracker callbacks that
 * supply the analytics site id and endpoint. It exposes push controls and a one-shot location
 * lookup whose result lands in the public address, lat and lng fields.
 */
package net.brasarex;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.mob.MobSDK;

import net.brasarex.framwork.common.ShareUtils;
import net.brasarex.service.GetConfigService;
import net.brasarex.utils.DealThrowUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.OperateInfoSaver;
import net.brasarex.utils.UserInfoSaver;

import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.IIxvito;
import org.ixvito.sdk.Track;
import org.ixvito.sdk.autotrack.IxvitoAutoTrackApi;
import org.ixvito.sdk.autotrack.utils.IxvitoUtils;
import org.xutils.x;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RedPeopleApp extends Application implements Thread.UncaughtExceptionHandler,IIxvito {

    private   static RedPeopleApp instance;
    /**
     * Set in onCreate before initSharePreference and the config service start, both of which read
     * it.
     */
    private   static Context applicationContext;
    // 旧版页面用：微信接口、任务线程池、发布后是否清空所选、定位到的地址
    public static IWXAPI api;
    /**
     * Cached pool: threads are created as needed and reused when idle, and nothing in this class
     * shuts it down.
     */
    public static final Executor FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
    public static String isclear;
    public Address address;
    public double lat, lng;
    

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the extra dex files before onCreate runs, so classes kept in them can load
        // during startup.
        MultiDex.install(this);
    }

    // 唯一实例
    public static synchronized RedPeopleApp getInstance() {
        // Returns the object onCreate stored; if called before onCreate, it builds a new one and
        // keeps it until onCreate replaces it.
        if (instance == null) {
            instance = new RedPeopleApp();
        }
        return instance;
    }

    /**
     * 初始化工具类 用于获取上下文环境
     */
    @Override
    public void onCreate() {
        super.onCreate();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        instance=this;
        applicationContext = getApplicationContext();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Must run before initIxvito, which reads the saved account id through UserInfoSaver.
        initSharePreference();
        x.Ext.init(RedPeopleApp.this);
        x.Ext.setDebug(false); //// 是否输出debug日志
        startService(new Intent(applicationContext, GetConfigService.class));// 自定义数据字典更新
        // The previous default handler is neither kept nor called; uncaught exceptions on any
        // thread go to uncaughtException below.
        Thread.setDefaultUncaughtExceptionHandler(this);
        MobSDK.init(RedPeopleApp.this,"YOUR_MOB_APP_KEY","YOUR_MOB_APP_SECRET");
        ShareUtils.init(this);//分享初始化

        // Analytics is set up only in the main process, while initPush below runs in every process
        // that creates this Application.
        boolean is_main=IxvitoUtils.isMainProcess(this);
        if(is_main){
            initIxvito();
        }
        initPush();
    }

    private void initIxvito() {
        IxvitoSDK.init(this,this,G.DEBUG);
        IxvitoSDK.getTracker();
        IxvitoSDK.setProjectId("YOUR_IXVITO_PROJECT_ID");
        IxvitoAutoTrackApi api=IxvitoSDK.getIxvitoAutoTrackApi();
        api.setAutoTrack(true);
        api.trackActivityAppViewScreen();
        api.trackFragmentAppViewScreen();

        // An account id of 0 is taken as no logged-in account, so no tracker user id is set.
        if(UserInfoSaver.getAccountId()!=0){
            Track.track().tracker().setUserId(""+UserInfoSaver.getAccountId());
        }
    }
    public boolean isPushStopped(){
        return JPushInterface.isPushStopped(this);
    }
    public void ResumePush(){
        // Resumes only a stopped service, but calls onResume in every case.
        if(JPushInterface.isPushStopped(this))
            JPushInterface.resumePush(this);
        JPushInterface.onResume(this);
    }
    public void StopPush(){
        JPushInterface.stopPush(this);
    }
    public void PausePush(){
        JPushInterface.onPause(this);
    }
    /**
     * 旧版页面用：重新定位，结果存入address
     */
    public void restartLocation() {
        // A new client is made on each call, so overlapping calls run separate lookups; each stops
        // itself on its first callback.
        final LocationClient client = new LocationClient(this);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                // A null result leaves address, lat and lng unchanged; until the callback arrives
                // they also hold the previous values.
                if (location != null) {
                    address = location.getAddress();
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                }
            }
        });
        client.start();
    }
    private void initPush(){
        try {
            // 设置开启日志,发布时请关闭日志
            JPushInterface.setDebugMode(G.DEBUG);
            // 初始化极光推送
            JPushInterface.init(this);
            // A service stopped earlier through StopPush is turned back on at every start.
            if(isPushStopped())
                ResumePush();
        } catch (Exception e) {
            // A failure is only logged, so startup goes on without push.
            Log.e("Error","初始化消息失败。 "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 为SharePreference初始化
     */
    private void initSharePreference() {
        // 初始化SharedPreference工具
        UserInfoSaver.init(this);
        // Must be initialized before the device id below is saved through it.
        OperateInfoSaver.init(this);
        // 保存设备ID

        OperateInfoSaver.saveDeviceId(G
                .getDeviceId(applicationContext));
    }

    /**
     * 全局的异常捕捉
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // Errors thrown while handling the crash are swallowed so the handler itself never
            // throws.
            DealThrowUtils.dealThrowInfo(thread, ex, applicationContext);
        } catch (Exception e) {
            // 捕捉错误 不做处理
        }
    }

    @Override
    public String setTrackerUrl() {
        // G.DEBUG chooses the test endpoint; otherwise the production one is returned.
        if(G.DEBUG){
            return "https://test-tracker.ixvito.com/c.gif";
        }else{
            return "https://tracker.ixvito.com/c.gif";
        }

    }

    @Override
    public String setOSiteId() {
        // Both O-prefixed callbacks return null.
        return null;
    }

    @Override
    public String setOTrackerUrl() {
        return null;
    }

    @Override
    public String setSiteId() {
        return "YOUR_IXVITO_SITE_ID";
    }
}
