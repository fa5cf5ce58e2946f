/*
 * Holds the auto-track settings (enabled event types, ignored activities and view types, feature
 * flags) and sends page views and clicks to the tracker returned by IxvitoSDK. init builds the
 * single instance under a class lock; the constructor publishes it, starts IxvitoLog and
 * IxvitoAppState, then enables APP_VIEW_SCREEN and APP_CLICK. IxvitoAppState checks the flags and
 * ignore rules on each resumed activity and calls trackViewScreen, while track gives a clicked
 * element a stable id built from its screen url and selector. The master on/off switch lives in
 * Ixvito, and removing the last enabled event type turns it off.
 */
package org.ixvito.sdk.autotrack;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ixvito.sdk.Ixvito;
import org.ixvito.sdk.IxvitoSDK;
import org.ixvito.sdk.Track;
import org.ixvito.sdk.TrackerKernel;
import org.ixvito.sdk.autotrack.annotation.IxvitoIgnoreTrackAppClick;
import org.ixvito.sdk.autotrack.annotation.IxvitoIgnoreTrackAppViewScreen;
import org.ixvito.sdk.autotrack.annotation.IxvitoIgnoreTrackAppViewScreenAndAppClick;
import org.ixvito.sdk.tools.Checksum;
import org.json.JSONException;
import org.json.JSONObject;

public class IxvitoAutoTrackApi {
    private static final String TAG = "IxvitoAutoTrackApi";

    /**
     * Assigned by the constructor itself, so getInstance already returns this object while
     * construction is still running; it is null before init.
     */
    private static IxvitoAutoTrackApi ixvitoAutoTrackApi;
    private boolean mEnableButterknifeOnClick = true;
    private boolean mTrackActivityAppViewScreen = false;
    private boolean mTrackFragmentAppViewScreen = false;
    private boolean mEnableReactNativeAutoTrack = false;

    private boolean isDebug;

    private List<Class> mIgnoredViewTypeList = new ArrayList<>();
    /**
     * Ignored activities are stored as Class.hashCode values, and both ignore checks compare the
     * same hashes. The list stays null until the first ignore call, so every reader checks for
     * null.
     */
    private List<Integer> mAutoTrackIgnoredActivities;
    /**
     * Enabled event types; isAutoTrackEventTypeIgnored reports any type not in this list as
     * ignored.
     */
    private List<AutoTrackEventType> mAutoTrackEventTypeList = new ArrayList<>();

    /**
     * The instance is published and IxvitoLog initialised before IxvitoAppState.initialize,
     * because that constructor calls getInstance. In the other order its API field would be null.
     */
    private IxvitoAutoTrackApi(Context context, boolean isDebug) {

        ixvitoAutoTrackApi = this;
        this.setDebug(isDebug);
        IxvitoLog.init(ixvitoAutoTrackApi);

        // Activity lifecycle callbacks exist from API 14 (Ice Cream Sandwich); below that,
        // IxvitoAppState is never created and its getInstance stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            IxvitoAppState.initialize(context);
        }

        List<AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(AutoTrackEventType.APP_CLICK);
        // enableAutoTrack replaces the whole list, so by default APP_START and APP_END are not
        // enabled.
        enableAutoTrack(eventTypeList);
    }

    public static IxvitoAutoTrackApi getInstance() {
        return ixvitoAutoTrackApi;
    }

    public static void init(Context context, boolean isDebug) {
        // Checked again inside the lock, so two threads calling init at once still create one
        // instance. The result of new is dropped because the constructor stores itself.
        if (ixvitoAutoTrackApi == null) {
            synchronized (IxvitoAutoTrackApi.class) {
                if (ixvitoAutoTrackApi == null) {
                    new IxvitoAutoTrackApi(context, isDebug);
                }
            }
        }
    }

    public boolean isDebug() {
        return isDebug;
    }

    private void setDebug(boolean debug) {
        this.isDebug = debug;
    }

    boolean isButterknifeOnClickEnabled() {
        return mEnableButterknifeOnClick;
    }

    public void setEnableButterknifeOnClick(boolean enableButterknifeOnClick) {
        mEnableButterknifeOnClick = enableButterknifeOnClick;
    }

    /**
     * This flag lives in Ixvito, not in this class.
     */
    public boolean isAutoTrackEnabled() {
        return Ixvito.isOpenAutoTrack();
    }

    /**
     * 是否开启 AutoTrack
     */
    public void setAutoTrack(boolean enabled) {
        Ixvito.setOpenAutoTrack(enabled);
    }

    private void enableReactNativeAutoTrack() {
        mEnableReactNativeAutoTrack = true;
    }

    public boolean isReactNativeAutoTrackEnabled() {
        return mEnableReactNativeAutoTrack;
    }

    public void trackActivityAppViewScreen() {
        mTrackActivityAppViewScreen = true;
    }

    boolean isTrackActivityAppViewScreenEnabled() {
        return mTrackActivityAppViewScreen;
    }

    public void trackFragmentAppViewScreen() {
        mTrackFragmentAppViewScreen = true;
    }

    boolean isTrackFragmentAppViewScreenEnabled() {
        return mTrackFragmentAppViewScreen;
    }

    public List<Class> getIgnoredViewTypeList() {
        if (mIgnoredViewTypeList == null) {
            mIgnoredViewTypeList = new ArrayList<>();
        }

        return mIgnoredViewTypeList;
    }

    /**
     * Null is ignored, and a type already present is not added twice.
     */
    public void ignoreViewType(Class viewType) {
        if (viewType == null) {
            return;
        }
        if (mIgnoredViewTypeList == null) {
            mIgnoredViewTypeList = new ArrayList<>();
        }
        if (!mIgnoredViewTypeList.contains(viewType)) {
            mIgnoredViewTypeList.add(viewType);
        }
    }

    /**
     * A null or empty list does nothing; null entries are skipped, and duplicates are detected by
     * hash.
     */
    public void ignoreAutoTrackActivities(List<Class<?>> activitiesList) {
        if (activitiesList == null || activitiesList.size() == 0) {
            return;
        }
        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new ArrayList<>();
        }
        for (Class<?> cls : activitiesList) {
            if (cls != null && !mAutoTrackIgnoredActivities.contains(cls.hashCode())) {
                mAutoTrackIgnoredActivities.add(cls.hashCode());
            }
        }
    }

    public void ignoreAutoTrackActivity(Class<?> activity) {
        if (activity == null) {
            return;
        }
        if (mAutoTrackIgnoredActivities == null) {
            mAutoTrackIgnoredActivities = new ArrayList<>();
        }
        if (!mAutoTrackIgnoredActivities.contains(activity.hashCode())) {
            mAutoTrackIgnoredActivities.add(activity.hashCode());
        }
    }

    /**
     * A null class is never ignored. Example: a class carrying only IxvitoIgnoreTrackAppClick
     * passes here (false) but is ignored by isActivityAutoTrackAppClickIgnored.
     */
    public boolean isActivityAutoTrackAppViewScreenIgnored(Class<?> activity) {
        if (activity == null) {
            return false;
        }

        if (mAutoTrackIgnoredActivities != null && mAutoTrackIgnoredActivities.contains(activity.hashCode())) {
            return true;
        }

        if (activity.getAnnotation(IxvitoIgnoreTrackAppViewScreenAndAppClick.class) != null) {
            return true;
        }

        if (activity.getAnnotation(IxvitoIgnoreTrackAppViewScreen.class) != null) {
            return true;
        }

        return false;
    }

    /**
     * Same checks as for page views, except that the last one uses the click-only annotation.
     */
    public boolean isActivityAutoTrackAppClickIgnored(Class<?> activity) {
        if (activity == null) {
            return false;
        }

        if (mAutoTrackIgnoredActivities != null && mAutoTrackIgnoredActivities.contains(activity.hashCode())) {
            return true;
        }

        if (activity.getAnnotation(IxvitoIgnoreTrackAppViewScreenAndAppClick.class) != null) {
            return true;
        }

        if (activity.getAnnotation(IxvitoIgnoreTrackAppClick.class) != null) {
            return true;
        }

        return false;
    }

    /**
     * Replaces the enabled set instead of adding to it: enabling [APP_CLICK] after the defaults
     * leaves only APP_CLICK. A null or empty list leaves the current set unchanged.
     */
    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        if (eventTypeList == null || eventTypeList.size() == 0) {
            return;
        }

        mAutoTrackEventTypeList.clear();
        mAutoTrackEventTypeList.addAll(eventTypeList);
    }

    /**
     * Example: from the defaults, disabling [APP_CLICK, APP_VIEW_SCREEN] empties the list and
     * calls setAutoTrack(false). enableAutoTrack does not call setAutoTrack, so turning the switch
     * back on needs setAutoTrack(true).
     */
    public void disableAutoTrack(List<AutoTrackEventType> eventTypeList) {
        if (eventTypeList == null || eventTypeList.size() == 0) {
            return;
        }

        if (mAutoTrackEventTypeList == null) {
            return;
        }

        for (AutoTrackEventType eventType : eventTypeList) {
            if (eventType != null && mAutoTrackEventTypeList.contains(eventType)) {
                mAutoTrackEventTypeList.remove(eventType);
            }
        }

        if (mAutoTrackEventTypeList.size() == 0) {
            setAutoTrack(false);
        }
    }

    /**
     * Single-type form with the same rule: emptying the list turns off the master switch in
     * Ixvito.
     */
    public void disableAutoTrack(AutoTrackEventType eventType) {
        if (eventType == null) {
            return;
        }

        if (mAutoTrackEventTypeList == null) {
            return;
        }

        if (mAutoTrackEventTypeList.contains(eventType)) {
            mAutoTrackEventTypeList.remove(eventType);
        }

        if (mAutoTrackEventTypeList.size() == 0) {
            setAutoTrack(false);
        }
    }

    /**
     * A null type is never reported as ignored.
     */
    public boolean isAutoTrackEventTypeIgnored(AutoTrackEventType eventType) {
        return (eventType != null) && !mAutoTrackEventTypeList.contains(eventType);
    }

    /**
     * Only TITLE and SCREEN_NAME are read from properties, which must be non-null; optString
     * returns an empty string for a missing key.
     */
    public void trackViewScreen(String eventName, JSONObject properties, Map<String, String> trackProperties) {
        TrackerKernel tracker = IxvitoSDK.getTracker();
        Track.track().pageview()
                .setTitle(properties.optString(AopConstants.TITLE))
                .setUrl(properties.optString(AopConstants.SCREEN_NAME))
                .trackPageview(trackProperties)
                .submit(tracker);
    }

    public void track(String eventName, JSONObject properties) {
        try {
            String path = properties.optString(AopConstants.ELEMENT_SELECTOR);
            String url = properties.optString(AopConstants.SCREEN_NAME);
            // A click without a selector or a screen url is dropped and nothing is sent.
            if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(url)) {
                // The same element on the same screen always gets the same id: the first 16 chars
                // of MD5("ixvito" + absolute url + path).
                String objectId = Checksum.getMD5Checksum("ixvito" + fixUrl(url, getApplicationBaseURL()) + path);
                if (objectId.length() > 16) {
                    objectId = objectId.substring(0, 16);
                }

                // The id is written into the caller's properties object, which is then sent as it
                // is.
                properties.put(AopConstants.AUTO_TRACK_ID, objectId);
                TrackerKernel tracker = IxvitoSDK.getTracker();
                // Sent under the name "click", whatever eventName was passed.
                Track.track().autoTrack().trackClick("click", properties, tracker, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static String fixUrl(String url, String baseUrl) {
        if (url == null) {
            url = baseUrl + "/";
        }

        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("ftp://")) {
            return url;
        }

        return baseUrl + (url.startsWith("/") ? "" : "/") + url;
    }

    protected String getApplicationBaseURL() {
        String packageName = Ixvito.getContext().getPackageName();
        if (!packageName.startsWith("http://") && !packageName.startsWith("https://") && !packageName.startsWith("ftp://")) {
            return String.format("http://%s", packageName);
        } else {
            return packageName;
        }
    }

    /**
     * Each constant carries the same event name string as the matching constant in AopConstants.
     */
    public static enum AutoTrackEventType {
        APP_START("$AppStart"),
        APP_END("$AppEnd"),
        APP_CLICK("$AppClick"),
        APP_VIEW_SCREEN("$AppViewScreen");

        private final String eventName;

        /**
         * Reverse lookup by exact, case-sensitive match; an empty, null or unknown name returns
         * null.
         */
        public static AutoTrackEventType autoTrackEventTypeFromEventName(String eventName) {
            if (TextUtils.isEmpty(eventName)) {
                return null;
            }

            if ("$AppStart".equals(eventName)) {
                return APP_START;
            }

            if ("$AppEnd".equals(eventName)) {
                return APP_END;
            }

            if ("$AppClick".equals(eventName)) {
                return APP_CLICK;
            }

            if ("$AppViewScreen".equals(eventName)) {
                return APP_VIEW_SCREEN;
            }

            return null;
        }

        private AutoTrackEventType(String eventName) {
            this.eventName = eventName;
        }

        String getEventName() {
            return eventName;
        }
    }
}
