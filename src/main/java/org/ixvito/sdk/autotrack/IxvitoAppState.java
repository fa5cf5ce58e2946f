/*
 * Keeps track of the app's foreground activity and how many of its activities are started, by
 * listening to activity lifecycle callbacks for the whole application, and reports a page view for
 * each resumed activity through IxvitoAutoTrackApi. initialize creates the single instance, which
 * registers itself and starts several helpers; getInstance returns null until then. The started
 * count drives CircleManager: going from zero to one launches the circle, and falling back to zero
 * removes its float views. The foreground activity and fragment are held through weak references,
 * so they can still be garbage-collected.
 */
package org.ixvito.sdk.autotrack;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.ixvito.sdk.autotrack.circle.CircleManager;
import org.ixvito.sdk.autotrack.interfaces.ScreenAutoTracker;
import org.ixvito.sdk.autotrack.utils.IxvitoUtils;
import org.ixvito.sdk.autotrack.utils.FloatWindowManager;
import org.ixvito.sdk.autotrack.utils.PermissionUtil;
import org.ixvito.sdk.autotrack.utils.SpUtil;
import org.ixvito.sdk.autotrack.utils.WindowHelper;
import org.ixvito.sdk.tools.GpsHelper;
import org.json.JSONObject;

public class IxvitoAppState implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "IxvitoAppState";
    private final IxvitoAutoTrackApi mIxvitoAutoTrackApi;


    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means none is
     * visible. Example: A starts (1), A opens B and B starts (2), A stops (1), so neither
     * CircleManager call runs while moving between screens.
     */
    private int mFinalCount;
    private Context mGlobalContext;

    /**
     * Only initialize calls this, so the callbacks are registered once per process.
     * IxvitoAutoTrackApi.getInstance must already return non-null here.
     */
    private IxvitoAppState(Context context) {
        this.mGlobalContext = context;
        mIxvitoAutoTrackApi = IxvitoAutoTrackApi.getInstance();
        SpUtil.init();
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        PermissionUtil.init(mGlobalContext);
        FloatWindowManager.init(mGlobalContext);
        GpsHelper.init(mGlobalContext);
    }

    /**
     * Not locked itself; IxvitoAutoTrackApi reaches this from its constructor, which runs inside
     * the lock taken in init.
     */
    static void initialize(Context context) {
        if (sInstance == null) {
            sInstance = new IxvitoAppState(context);
        }
    }

    private static IxvitoAppState sInstance;

    public static IxvitoAppState getInstance() {
        return sInstance;
    }

    public Context getGlobalContext() {
        return mGlobalContext;
    }

    /**
     * get() yields null once the activity has been collected or null was set, so callers of
     * getForegroundActivity must handle null.
     */
    private WeakReference<Activity> mForegroundActivity = new WeakReference<Activity>(null);

    /**
     * Reset on every resume, so a fragment held from the previous activity is not returned while
     * the new one is in front.
     */
    private WeakReference<Object> mForegroundFragment = new WeakReference<Object>(null);


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Set already on create; onActivityResumed sets it again, so it ends up on the activity
        // that actually comes to the front.
        setForegroundActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mFinalCount++;
        if (mFinalCount == 1) {
            //说明从后台回到了前台
            IxvitoLog.e("onActivityStarted", "后台到前台：mFinalCount = " + mFinalCount);

            CircleManager.getInstance().launchCircle(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only cleared if the stopping activity is still the current one. When A opens B, B
        // resumes before A stops, and clearing unconditionally would drop B.
        if (activity == getForegroundActivity()) {
            setForegroundActivity(null);
        }
        mFinalCount--;
        if (mFinalCount == 0) {
            CircleManager.getInstance().removeFloatViews();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setForegroundActivity(activity);
        mForegroundFragment.clear();

        if (CircleManager.getInstance().isAppCircleEnabled()) {
            WindowHelper.init();
            CircleManager.getInstance().showCircleView();
        }

        try {
            // Both gates must pass: activity page views must have been switched on with
            // trackActivityAppViewScreen (off by default), and the class must be neither in the
            // ignore list nor carry an ignore annotation.
            if (!(mIxvitoAutoTrackApi.isTrackActivityAppViewScreenEnabled() && mIxvitoAutoTrackApi.isActivityAutoTrackAppViewScreenIgnored(activity.getClass()) == false)) {
                return;
            }

            // A second gate: APP_VIEW_SCREEN must still be among the enabled event types, which
            // disableAutoTrack can remove.
            if (mIxvitoAutoTrackApi.isAutoTrackEventTypeIgnored(IxvitoAutoTrackApi.AutoTrackEventType.APP_VIEW_SCREEN)) {
                return;
            }

            try {
                JSONObject properties = new JSONObject();
                // trackViewScreen later reads only TITLE and SCREEN_NAME back out of this object.
                IxvitoUtils.getScreenNameAndTitleFromActivity(properties, activity);

                if (activity instanceof ScreenAutoTracker) {
                    ScreenAutoTracker screenAutoTracker = (ScreenAutoTracker) activity;
                    Map<String, String> trackProperties = null;
                    // A non-empty title from the activity replaces any TITLE already in
                    // properties; a null or empty one keeps it.
                    if (!TextUtils.isEmpty(screenAutoTracker.getScreenTitle())) {
                        properties.put(AopConstants.TITLE, screenAutoTracker.getScreenTitle());
                    }

                    // May be null, and is passed on as is to trackViewScreen.
                    trackProperties = screenAutoTracker.getTrackProperties();

                    mIxvitoAutoTrackApi.trackViewScreen(AopConstants.APP_VIEW_SCREEN_EVENT_NAME, properties, trackProperties);
                } else {
                    mIxvitoAutoTrackApi.trackViewScreen(AopConstants.APP_VIEW_SCREEN_EVENT_NAME, properties, null);
                }
            } catch (Exception e) {
                // The inner catch logs only in debug mode; together with the outer catch, no
                // exception leaves the lifecycle callback.
                IxvitoLog.i(TAG, e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    public Activity getForegroundActivity() {
        return mForegroundActivity.get();
    }

    public Object getForegroundFragment() {
        return mForegroundFragment.get();
    }

    public void setForegroundActivity(Activity activity) {
        IxvitoLog.d(TAG, "setForegroundActivity:" + activity);
        mForegroundActivity = new WeakReference<>(activity);
    }
}
