/*
 * Holds process-wide SDK state for an Android app. A lazily built singleton owns the
 * SharedPreferences file, the opt-out and dry-run flags and the dispatcher factory, while static
 * fields cache device and app details for the getters. Building the singleton does these steps in
 * order: load the opt-out flag and the lifetime sequence counter, set up a 16-character device id
 * and its UUID, gather system info, and store a fresh visitor id. The lifetime counter advances in
 * memory through getLiftimeSeqAndIncrease and is saved only when setLifeSequence is called. It
 * also creates TrackerKernel and TrackerV1 instances bound to itself, and offers static helpers
 * for network state, IMEI, package info and process foreground state.
 */
package org.ixvito.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.ixvito.sdk.dispatcher.DefaultDispatcherFactory;
import org.ixvito.sdk.dispatcher.DispatcherFactory;
import org.ixvito.sdk.tools.DeviceHelper;
import org.ixvito.sdk.v1.TrackerV1;
import org.json.JSONException;
import org.json.JSONObject;

public class Ixvito {

    public static final int IxvitoPushTypeJPush = 0x00000000;
    public static final int IxvitoPushTypeGetui = 0x00000001;
    public static final int IxvitoPushTypeUmeng = 0x00000002;
    public static final int IxvitoPushTypeOthers = 0x000000FF;

    public static final String LOGGER_PREFIX = "IXVITO:";

    public static final String PREFERENCE_FILE_NAME = "org.ixvito.sdk";
    public static final String PREFERENCE_KEY_OPTOUT = "ixvito.optout";
    public static final String PREFERENCE_LIFE_SEQ = "ixvito.liftimeseq";

    public static final String PREFERENCE_DEVICE_ID = "device_id";
    public static final String PREF_KEY_TRACKER_VISITID = "Tracker.visitid";
    protected static boolean bEenable = true;
    protected static boolean bOpenAutoTrack = false;
    private static boolean autoTrackGPS = false; // 是否自动获取gps地址信息,默认不获取
    private static boolean multiProjectId = false;//多项目运营

    /**
     * Read directly by IxvitoSDK to decide whether to create and return the V1 tracker.
     */
    protected static boolean bSupportV1 = false;

    public static enum VERSION_BRANCH {V1,V2};
    public static VERSION_BRANCH BRANCH = VERSION_BRANCH.V2;

    /**
     * Set by the constructor; until the singleton exists, getContext returns null and
     * isNetworkConnected returns false.
     */
    private static Context mContext;// 通过类强应用上下文
    private static Ixvito sInstance;
    private static String userId;
    /**
     * In-memory lifetime sequence, loaded from PREFERENCE_LIFE_SEQ when the singleton is built.
     */
    private static long curCount = 0;//存储到 preference

    public static TrackerKernel backupTrackerKernel;

    private static String downloadChannelName;


    private static String phoneType = "";
    private static String sdkVersion = "";
    private static String systemVersion = "";
    private static String appVersion = "";
    private static String appName = "";
    private static String manufacturer = "" ;//手机厂商
    private static String imei="";
    private static String ixvitoSdkVersion = "2.2.4";
    private static String internalSdkVersion = "2018/09/21 18:38:05";
    /**
     * Made exactly 16 characters by getDeviceId; empty until the singleton is built.
     */
    private static  String deviceId = "";
    /**
     * Name-based UUID derived from the device id; null until getDeviceId runs.
     */
    protected static UUID uuid = null;
    private static  String registrationID = null;


    public static boolean isSupportV1(){
        return bSupportV1;
    }
    public static void setSupportV1(boolean bEnable){
        bSupportV1 = bEnable;
    }

    public static void setEnable(boolean bEnable){
        bEenable = bEnable;
    }

    public static boolean getEnable(){
        return bEenable;
    }

    public static boolean isOpenAutoTrack() {
        return bOpenAutoTrack;
    }

    public static void setOpenAutoTrack(boolean bOpenAutoTrack) {
        Ixvito.bOpenAutoTrack = bOpenAutoTrack;
    }

    public static boolean isAutoTrackGPS() {
        return autoTrackGPS;
    }

    public static void setAutoTrackGPS(boolean autoTrackGPS) {
        Ixvito.autoTrackGPS = autoTrackGPS;
    }

    public static boolean isMultiProjectId() {
        return multiProjectId;
    }

    public static void setMultiProjectId(boolean multiProjectId) {
        Ixvito.multiProjectId = multiProjectId;
    }

    public static  String getPhoneType() {
        return phoneType;
    }

    public static  String getSdkVersion() {
        return sdkVersion;
    }

    public static  String getSystemVersion() {
        return systemVersion;
    }

    public static  String getAppVersion() {
        return appVersion;
    }

    public static  String getAppName() {
        return appName;
    }

    public static  String getManufacturer() {
        return manufacturer;
    }


    public static  String getImei() {
        return imei;
    }


    public static String getIxvitoSdkVersion() {
        return ixvitoSdkVersion;
    }

    public static  String getRegistrationID() {
        return registrationID;
    }

    public static void setRegistrationID(String registrationID) {
        Ixvito.registrationID = registrationID;
    }

    public static UUID getUuid() {
        return uuid;
    }

    public static  String getDeviceId() {
        return deviceId;
    }

    private final SharedPreferences mSharedPreferences;


    private boolean mOptOut = false;
    private boolean mDryRun = false;

    private DispatcherFactory mDispatcherFactory;

    /**
     * Synchronized so that concurrent first calls build one instance; later calls ignore their
     * context argument.
     */
    public static synchronized Ixvito getInstance(final Context context) {
        if (sInstance == null) {
            sInstance = new Ixvito(context);
        }
        return sInstance;
    }


    private Ixvito(Context context) {
        mDispatcherFactory = new  DefaultDispatcherFactory();
        // Keeping the application context means the static field does not hold on to whichever
        // Activity was passed in.
        mContext = context.getApplicationContext();
        mSharedPreferences = getContext().getSharedPreferences(
                Ixvito.PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        mOptOut = getSharedPreferences().getBoolean(PREFERENCE_KEY_OPTOUT, false);

        curCount = getSharedPreferences().getLong(PREFERENCE_LIFE_SEQ, 0);
        // getDeviceId must run before getSysInfo, which calls uuid.toString() and needs uuid to be
        // set.
        getDeviceId(context);
        getSysInfo();
        // Each time the singleton is built, a new visitor id replaces the stored one.
        makeRandomVisitorId();



    }


    /**
     * 读取已存储的设备ID并规整为16个字符；没有则随机生成一个并存储
     *
     * @param context
     */
    private void getDeviceId(Context context){



        deviceId = getSharedPreferences().getString(PREFERENCE_DEVICE_ID, null);

        // uuid is derived from the id as it was read, before the length adjustment below.
        if (deviceId != null){
            try {
                uuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            //过滤
            String filtered = deviceId.replace("-","");
            // Hyphens are removed and the id is made 16 characters long. A longer value keeps its
            // last 16, so a 32-digit hex string keeps its right half. When the filtered length is
            // exactly 16, neither branch runs and the stored value is left as it is.
            if (filtered.length()>16){

                deviceId = filtered.substring(filtered.length() - 16) ;

                getSharedPreferences().edit().putString(PREFERENCE_DEVICE_ID, deviceId).commit();

            }else if (filtered.length()<16){
                // A shorter value is left-padded with zeros, so "abc123" becomes
                // "0000000000abc123". The adjusted value is written back with commit, so later
                // launches read it directly.
                deviceId = String.format("%16s",filtered).replaceAll("\\s", "0");;
                getSharedPreferences().edit().putString(PREFERENCE_DEVICE_ID, deviceId).commit();
            }
        } else {
                try {
                    if (deviceId == null) {
                        // A fresh id is the last 16 of the 32 hex digits of a random UUID. It is
                        // stored synchronously with commit below.
                        deviceId = UUID.randomUUID().toString().replace("-","");
                        deviceId = deviceId.substring(deviceId.length() - 16) ;
                    }
                    uuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();

                }
            getSharedPreferences().edit()
                    .putString(PREFERENCE_DEVICE_ID, deviceId).commit();
        }

    }

    /**
     * Another derivation of the UUID. A stored value is parsed as a UUID string. Otherwise the
     * telephony device id gives a name-based UUID, with a random one as fallback, and the result
     * is stored as a UUID string under the same key as the device id.
     */
    private void getUUID(Context context) {

        String storedId = getSharedPreferences().getString(PREFERENCE_DEVICE_ID, null);
        if (storedId != null) {
            uuid = UUID.fromString(storedId);
        } else {
            String telephonyId = null;
            try {
                telephonyId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                        .getDeviceId();
            } catch (SecurityException e) {
                // READ_PHONE_STATE permission is not granted, ignore
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (telephonyId != null) {
                    uuid = UUID.nameUUIDFromBytes(telephonyId.getBytes("utf8"));
                } else {
                    uuid = UUID.randomUUID();
                }

                getSharedPreferences().edit()
                        .putString(PREFERENCE_DEVICE_ID, uuid.toString())
                        .commit();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // When UTF-8 encoding is not available, the write is skipped and a random UUID is
                // used.
                uuid = UUID.randomUUID();
            }
        }
    }


    /**
     * use sharedPrefernce store curCount
     */
    public void setLifeSequence(){
        // Saves the current counter asynchronously with apply; until this is called, increments
        // exist only in memory.
        getSharedPreferences().edit()
                .putLong(PREFERENCE_LIFE_SEQ, curCount)
                .apply();
    }

    /**
     * Returns the active network's availability, or false when there is no context yet or no
     * active network.
     */
    public static boolean isNetworkConnected() {
        if (mContext != null) {
            ConnectivityManager cm = (ConnectivityManager) mContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }
        return false;
    }


    // 取出上下文环境
    public static Context getContext() {
        return mContext;
    }

    public static void setDownloadChannelName(String mDownloadChannelName) {
        downloadChannelName = mDownloadChannelName;
    }

    /**
     * Builds a JSON string with downloadChannelName (only when it is set and non-empty),
     * appVersion, sdkVersion and gpsFlag, such as
     * {"appVersion":"1.0","sdkVersion":"2.2.4","gpsFlag":"0"}. It returns "" on a JSON error.
     */
    public static String getCustomVar(){
        JSONObject jsonObject = new JSONObject();

        try {

            if (!(downloadChannelName==null || downloadChannelName.isEmpty())) {
                jsonObject.put("downloadChannelName",downloadChannelName);
            }

            jsonObject.put("appVersion",appVersion);
            jsonObject.put("sdkVersion",ixvitoSdkVersion);
            // Relies on IxvitoSDK.getTracker, which returns null until IxvitoSDK.init has run.
            TrackMe defaultTrackMe =  IxvitoSDK.getTracker().getDefaultTrackMe();



            // gpsFlag is "1" only when both latitude and longitude in the default TrackMe are
            // non-empty.
            if (!TextUtils.isEmpty(defaultTrackMe.get(QueryParams.LATITUDE)) && !TextUtils.isEmpty(defaultTrackMe.get(QueryParams.LONGITUDE))) {

                jsonObject.put("gpsFlag","1");
            } else {
                jsonObject.put("gpsFlag","0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return jsonObject.toString();



    }

    /**
     * Fills the static device and app fields read by the getters and returns a readable summary of
     * them.
     */
    private String getSysInfo() {
        phoneType = android.os.Build.MODEL;
        //获取SDK版本
        sdkVersion = android.os.Build.VERSION.SDK;
        systemVersion = android.os.Build.VERSION.RELEASE;
        appVersion = getVersionName(mContext);
        appName = getPackageName(mContext);
        manufacturer = android.os.Build.MANUFACTURER;
        imei = getIMEI(mContext);
        StringBuilder sb = new StringBuilder();
        sb.append("手机型号").append(phoneType)
                .append("SDK版本").append(sdkVersion)
                .append("系统版本").append(systemVersion)
                .append("软件版本").append(appVersion)
                .append("厂家").append(getManufacturer())
                .append("应用名").append(appName)
                .append("imei").append(imei)
                .append("uuid").append(uuid.toString())
                .append("Datatist接口版本").append(getIxvitoSdkVersion());
        return sb.toString();
    }

    public static String getIMEI(Context context) {
        String imei = "";
        // The device id is only requested below API level 23. From level 23 on, or when
        // READ_PHONE_STATE is denied, the result stays "".
        if (Build.VERSION.SDK_INT < 23) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // needs requiered permission : READ_PHONE_STATE
                imei = tm.getDeviceId();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return imei;
    }


    /**
     * [获取应用程序版本名称信息]
     *
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        // Reads versionName from getPackageInfo, which returns null when the lookup throws.
        return getPackageInfo(context).versionName;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getNetworkState(Context context) {
        String state = "unknown";
        // DeviceHelper 返回的网络状态码
        int nState = DeviceHelper.getNetworkState(context);
        // DeviceHelper codes 1 to 5 map to "wifi", "2G", "3G", "4G" and "mobile"; any other code
        // gives "unknown".
        switch (nState) {
            case 1:
                state = "wifi";
                break;
            case 2:
                state = "2G";
                break;
            case 3:
                state = "3G";
                break;
            case 4:
                state = "4G";
                break;
            case 5:
                state = "mobile";
                break;

        }
        return state;
    }

    /**
     * [获取应用程序的包名]
     *
     * @param context
     * @return
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 获取包的信息
     *
     * @param context
     * @return
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so callers get null instead.
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 观察页面续接
     * @return 0~Long.MAX_VALUE
     */
    public static long getLiftimeSeqAndIncrease() {
        // Returns the current value and then advances it, so 5 is returned and 6 is kept in
        // memory. At Long.MAX_VALUE the counter wraps to 0 instead of overflowing to a negative
        // value.
        long result = curCount;

        if (curCount < Long.MAX_VALUE){
            curCount++;
        }else if (curCount >= Long.MAX_VALUE){
            curCount = 0;
        }
        return result;
    }

    /**
     * Reads the next value without advancing it.
     */
    public static long getLiftimeSequence() {
        return curCount;
    }

    public String makeRandomVisitorId() {
        String vid = "";

        // The visitor id is the first 16 hex digits of a random UUID; it is stored asynchronously
        // under PREF_KEY_TRACKER_VISITID and also returned.
        vid = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 16);
        getSharedPreferences().edit()
                .putString(PREF_KEY_TRACKER_VISITID, vid).apply();

        return vid;
    }

    /**
     * 生成随机字符串
     *
     * @param n 随机字符串的长度
     */

    public static String getRandomString(int n) {
        Random random = new Random();
        StringBuffer sb = new StringBuffer();
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";//可选字符串
        int len = str.length();//随机数范围
        for (int i = 0; i < n; i++) {
            // Each character is drawn from 62 letters and digits; an n of 0 or less gives "".
            sb.append(str.charAt(random.nextInt(len)));
        }
        return sb.toString();
    }

    /**
     * 是否后台运行
     * @param context
     * @return
     */
    public static boolean isBackground(Context context) {
        // Finds the process whose name equals the package name and returns true when its
        // importance is anything other than foreground. Returns false when there is no process
        // list or no matching process.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Passes projectID on to TrackerKernel; the two-argument form passes null instead.
     */
    @Deprecated
    public synchronized TrackerKernel newTracker(String trackerUrl, String siteID, String projectID)
            throws MalformedURLException {
        return new TrackerKernel(trackerUrl, siteID, projectID, this);
    }

    public synchronized TrackerKernel newTracker(String trackerUrl, String siteID)
            throws MalformedURLException {
        return new TrackerKernel(trackerUrl, siteID, null, this);
    }

    /**
     * 提供兼容版本的
     * @param trackerUrl
     * @param siteID
     * @return
     * @throws MalformedURLException
     */
    public synchronized TrackerV1 newTrackerV1(String trackerUrl, String siteID)
            throws MalformedURLException {

        // Builds the compatibility tracker bound to this instance.
        return new TrackerV1(trackerUrl, siteID, null, this);
    }

    public void setOptOut(boolean optOut) {
        // Takes effect in memory at once and is saved with apply; the constructor reads it back on
        // the next launch.
        mOptOut = optOut;
        getSharedPreferences().edit()
                .putBoolean(PREFERENCE_KEY_OPTOUT, optOut)
                .apply();
    }

    public boolean isOptOut() {
        return mOptOut;
    }

    public boolean isDryRun() {
        return mDryRun;
    }

    /**
     * Kept only in memory, so it is false again whenever the singleton is rebuilt.
     */
    public void setDryRun(boolean dryRun) {
        mDryRun = dryRun;
    }

    public String getApplicationDomain() {
        return Ixvito.getContext().getPackageName();
    }

    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }

    public void setDispatcherFactory(DispatcherFactory factory) {
        // Replaces the DefaultDispatcherFactory set in the constructor.
        mDispatcherFactory = factory;
    }

    public DispatcherFactory getDispatcherFactory() {
        return mDispatcherFactory;
    }

}
