/*
 * Static entry point that connects an app's IIxvito configuration to the tracking core. init
 * stores the application context and the configuration and starts auto-tracking. getIxvito and
 * getTracker then build the Ixvito singleton and the TrackerKernel lazily from that configuration,
 * and getTracker also creates the V1 tracker when V1 support is on. getTrackerV1 only returns what
 * getTracker has created, so getTracker must be called first.
 */
package org.ixvito.sdk;

import android.content.Context;
import android.util.Log;

import java.net.MalformedURLException;

import org.ixvito.sdk.autotrack.IxvitoAutoTrackApi;
import org.ixvito.sdk.autotrack.circle.net.CircleUrl;
import org.ixvito.sdk.dtweb.IxvitoWebViewInstance;
import org.ixvito.sdk.v1.TrackerV1;

/**
 * ixvito 的sdk统一调用类
 */

public class IxvitoSDK implements IIxvitoSDK{

    //项目id
    private static String projectId = "";
    //站点id
    private static String siteId ="";

    private static IIxvito iIxvito;
    private static Context ctx;

    private static TrackerKernel mIxvitoTracker;
    //mIxvitoTrackerV1 的兼容代码
    public static TrackerV1 mIxvitoTrackerV1;


    private static IxvitoWebViewInstance ixvitoWebViewInstance;

    public static void init(Context context,IIxvito iIxvito){
        // Stored as the application context; Ixvito.getInstance also uses the application context.
        IxvitoSDK.ctx = context.getApplicationContext();
        IxvitoSDK.iIxvito = iIxvito;
        // The two-argument form passes false for isOpenEventTrack.
        IxvitoAutoTrackApi.init(context,false);
    }

    public static void init(Context context,IIxvito iIxvito,boolean isOpenEventTrack){

        IxvitoSDK.ctx = context.getApplicationContext();
        IxvitoSDK.iIxvito = iIxvito;
        IxvitoAutoTrackApi.init(context,isOpenEventTrack);
    }

    public static Ixvito getIxvito() {
        // Before init this returns null; after it, Ixvito.getInstance builds or returns the
        // singleton.
        if (ctx == null) {
            return null;
        }
        return Ixvito.getInstance(ctx);
    }

    public static IxvitoAutoTrackApi getIxvitoAutoTrackApi() {
        return IxvitoAutoTrackApi.getInstance();
    }

    public static synchronized TrackerKernel getTracker() {

        // Created lazily on first call from the URL and site id returned by IIxvito. Returns
        // null when init has not run.
        if (mIxvitoTracker == null){
            try {
                if(iIxvito != null){
                    mIxvitoTracker = getIxvito().newTracker(iIxvito.setTrackerUrl(),iIxvito.setSiteId());

                }else{
                    Log.e("IxvitoSDK","Ixvito SDK is not initialized.");
                    return null;
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                // A malformed URL from IIxvito comes out as an unchecked RuntimeException rather
                // than a null tracker.
                throw new RuntimeException("TrackerKernel URL was malformed.");
            }
        }

        // The V1 tracker is built on the first call made while V1 support is on, even if the main
        // tracker already exists. Turning V1 on later still takes effect at the next getTracker
        // call.
        if (Ixvito.bSupportV1 && mIxvitoTrackerV1 == null){
            try {

                mIxvitoTrackerV1 = getIxvito().newTrackerV1(iIxvito.setOTrackerUrl(),iIxvito.setOSiteId());
            } catch (MalformedURLException e) {
                e.printStackTrace();
                throw new RuntimeException("TrackerKernel URL was malformed.");
            }
        }
        return mIxvitoTracker;
    }

    public static IxvitoWebViewInstance getIxvitoWebViewInstance(Context context){

        // The first caller's context creates the shared instance; later contexts are ignored.
        if (ixvitoWebViewInstance == null){
            ixvitoWebViewInstance = new IxvitoWebViewInstance(context);
        }

        return ixvitoWebViewInstance;
    }

    public static synchronized TrackerV1 getTrackerV1() {
        // With V1 on, this stays null until getTracker has run at least once after V1 was turned
        // on.
        if (!Ixvito.bSupportV1){
            return null;
        }

        return mIxvitoTrackerV1;
    }

    public static void setSupportV1(boolean isSupport){
        Ixvito.setSupportV1(isSupport);
    }
    public static boolean isSupportV1(){
        return Ixvito.isSupportV1();
    }
    public static String getSiteId() {
        return siteId;
    }

    public static void setSiteId(String siteId) {
        // getTracker takes its site id from IIxvito, not from this field.
        IxvitoSDK.siteId = siteId;
    }

    public static String getProjectId() {
        return projectId;
    }

    public static void setProjectId(String projectId) {
        IxvitoSDK.projectId = projectId;
    }

    /**
     * 设置JS圈选的url
     * @param JsDefinePlugin
     */
    public static void setViewDefineUrl(String JsDefinePlugin){

        // Hands the value straight to CircleUrl.setBaseUrl.
        CircleUrl.setBaseUrl(JsDefinePlugin);

    }

    /**
     * 第三方的JS圈选插件地址
     * @param JsDefinePlugin
     */
    public static void setJsDefinePlugin(String JsDefinePlugin){
        CircleUrl.setJsDefinePlugin(JsDefinePlugin);
    }

}
