/*
 * Builds analytics events and queues them. track() first decides whether an event opens a new
 * session, then fills the event from a shared default TrackMe that holds carried-over values such
 * as URL, referrer, title, user id, location and device data. It then hands the event to the
 * Dispatcher unless the user has opted out. Session day, start time and id are persisted through
 * the SharedPreferences of the static Ixvito instance, so that instance must be stored before any
 * preference access. mSessionLock guards the session fields, and a CountDownLatch holds back
 * concurrent events while a session-opening event is being submitted.
 */
package org.ixvito.sdk;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.ixvito.sdk.autotrack.IxvitoLog;
import org.ixvito.sdk.dispatcher.DefaultDispatcher;
import org.ixvito.sdk.dispatcher.Dispatcher;
import org.ixvito.sdk.tools.DeviceHelper;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

public class TrackerKernel {

    public static final String LOGGER_TAG = "IXVITO:TrackerKernel";

    /**
     * Preference keys; the session time, date and id entries let a restarted process resume the
     * stored session state in the constructor.
     */
    protected static final String PREF_KEY_OFFLINE_CACHE_AGE = "tracker.cache.age";
    protected static final String PREF_KEY_OFFLINE_CACHE_SIZE = "tracker.cache.size";
    protected static final String PREF_KEY_TRACKER_USERID = "tracker.userid";
    protected static final String PREF_KEY_TRACKER_VISITCOUNT = "tracker.visitcount";
    protected static final String PREF_KEY_TRACKER_FIRSTVISIT = "tracker.firstvisit";
    protected static final String PREF_KEY_TRACKER_PREVIOUSVISIT = "tracker.previousvisit";
    protected static final String PREF_KEY_TRACKER_OPTOUT = "tracker.optout";
    protected static final String PREF_KEY_DISPATCHER_MODE = "tracker.dispatcher.mode";
    protected static final String PREF_KEY_TRACKER_SESSION_ID = "tracker.session.id";
    protected static final String PREF_KEY_TRACKER_SESSION_TIME = "tracker.session.time";
    protected static final String PREF_KEY_TRACKER_SESSION_DATE = "tracker.session.date";

    /**
     * Static, so every instance shares one channel; injectBaseParams copies it into each event's
     * CHANNEL_ID.
     */
    private static String channelId = "";

    /**
     * Both are cleared by track() when a pageview arrives while a campaign value is present.
     */
    public static String utm_campaign = "";
    public static String pushContent = "";

    /**
     * Visitor ids must be exactly 16 lowercase hex characters, e.g. "0123456789abcdef"; uppercase
     * or 15 characters are rejected.
     */
    private static final Pattern PATTERN_VISITOR_ID = Pattern.compile("^[0-9a-f]{16}$");
    /**
     * Static and replaced by every constructor call; preference access, opt-out checks and track()
     * all go through it.
     */
    private static Ixvito mIxvito;

    /**
     * Epoch milliseconds at which the current session began; loaded from preferences, zeroed by
     * startNewSession, sent as EVENT_SESTART and used as the seed for the session id.
     */
    private long mSessionStartTime;

    /**
     * Day of month (1 to 31) of the last tracked activity; a differing day forces a new session.
     */
    private int mSessionStartDate;

    /**
     * Time of the last tracked event, not persisted; it starts at 0, so the first event after
     * construction always exceeds the idle timeout.
     */
    private long mSessionPreTime;

    private final Object mSessionLock = new Object();

    private final URL mApiUrl;
    private final Dispatcher mDispatcher;
    private final CustomVariables mVisitCustomVariable = new CustomVariables();
    private final Random mRandomAntiCachingValue = new Random(new Date().getTime());
    /**
     * Holds the carried-over values copied into each event; injectBaseParams also writes back URL,
     * referrer, title and user property from incoming events.
     */
    private final TrackMe mDefaultTrackMe = new TrackMe();


    private final String mAuthToken;
    private String mApplicationDomain;
    /**
     * 30 minutes, i.e. 1,800,000 ms of idle time before a new session.
     */
    private long mSessionTimeout = 30 * 60 * 1000;
    private String mSiteId;

    /**
     * Created with count 0 so awaiting it returns at once until track() replaces it for a new
     * session.
     */
    private CountDownLatch mSessionStartLatch = new CountDownLatch(0);
    private TrackMe mLastEvent;
    private String eventName = null;

    /**
     * When set, the next "jPush" event does not force a new session; that event clears the flag
     * again.
     */
    private static boolean bDcidAndDtgEmpty = false;
    private boolean batchOpen = true;

    /**
     * Static batch settings, mirrored into DefaultDispatcher by the setters below.
     */
    private static boolean bBatch = true;
    private static long batchTimeout = 5000;
    private static int batchSize = 20;
    private static final String DEFAULT_UNKNOWN_VALUE = "unknown";
    private final String trackApiUrl = "";
    private final String userId = "";
    private String resolution = "";
    private final String netType = "";
    private String sessionId = "";

    protected JSONObject jsonObject;

    /**
     * mIxvito must be stored before the preference reads below, which go through it. The stored
     * session time is loaded before generateNewSessionId, which derives the id from it, so a
     * restart with the same stored start time reproduces the same session id.
     */
    protected TrackerKernel(String apiUrl, String siteId, String authToken, Ixvito mTracker) throws MalformedURLException {
        mApiUrl = new URL(apiUrl);
        mIxvito = mTracker;
        mSiteId = siteId;
        IxvitoSDK.setSiteId(siteId);
        mAuthToken = authToken;

        // The dispatcher is built while the default TrackMe still has no values set.
        mDispatcher = mTracker.getDispatcherFactory().build(this);

        getSessionTime();
        getSessionDate();
        generateNewSessionId();

        // Falls back to "unknown"; otherwise the two entries are joined with '*', e.g. {1080,
        // 2340} gives "1080*2340".
        resolution = DEFAULT_UNKNOWN_VALUE;
        int[] resolutions = DeviceHelper.getResolution(Ixvito.getContext());
        if (null != resolutions) {
            resolution = String.format("%s*%s", resolutions[0], resolutions[1]);
        }

        mDefaultTrackMe.set(QueryParams.RESOLUTION, resolution);
        mDefaultTrackMe.set(QueryParams.USER_ID, "");
        mDefaultTrackMe.set(QueryParams.USER_AGENT, DeviceHelper.getUserAgent());
        mDefaultTrackMe.set(QueryParams.LANGUAGE, DeviceHelper.getUserLanguage());
        mDefaultTrackMe.set(QueryParams.SITE_ID, IxvitoSDK.getSiteId());
        // The visitor id is persisted, so it stays the same across launches.
        mDefaultTrackMe.set(QueryParams.VISITOR_ID, makeRandomVisitorId());
        mDefaultTrackMe.set(QueryParams.URL, fixUrl(null, getApplicationBaseURL()));
        mDefaultTrackMe.set(QueryParams.PROJECTID, IxvitoSDK.getProjectId());
    }

    public void resetSiteId(String siteId) {
        IxvitoSDK.setSiteId(siteId);
        mDefaultTrackMe.set(QueryParams.SITE_ID, IxvitoSDK.getSiteId());
    }

    public static Ixvito getIxvito() {
        return mIxvito;
    }

    public URL getAPIUrl() {
        return this.mApiUrl;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    protected String getSiteId() {
        return IxvitoSDK.getSiteId();
    }

    public String getResolution() {
        return resolution;
    }

    public static void setDcidAndDtgEmpty() {
        bDcidAndDtgEmpty = true;
    }

    public TrackMe getDefaultTrackMe() {
        return mDefaultTrackMe;
    }

    /**
     * Zeroing the last-event time makes the next tryNewSession see a gap larger than any ordinary
     * timeout, so the next tracked event opens a session.
     */
    public void startNewSession() {
        synchronized (mSessionLock) {
            this.mSessionStartTime = 0;
            mSessionPreTime = 0;
        }
    }

    /**
     * Synchronized on the preferences object so the write is serialized with the other preference
     * blocks; apply() persists asynchronously.
     */
    private void saveSessionId(String sessionId) {
        synchronized (getSharedPreferences()) {
            Timber.tag("IXVITO:TrackerKernel").d("saveSessionId() = " + sessionId);
            getSharedPreferences().edit().putString(PREF_KEY_TRACKER_SESSION_ID, sessionId).apply();
        }
    }


    /**
     * Loads the persisted session id into the sessionId field.
     */
    private long getSessionId() {
        this.sessionId = getSharedPreferences().getString(PREF_KEY_TRACKER_SESSION_ID, "");
        Timber.tag("IXVITO:TrackerKernel").d("getSessionId() = " + this.sessionId);
        return this.mSessionStartTime;
    }

    private void saveSessionTime(long time) {
        synchronized (getSharedPreferences()) {
            Timber.tag("IXVITO:TrackerKernel").d("saveSessionTime() = " + time);
            getSharedPreferences().edit().putLong(PREF_KEY_TRACKER_SESSION_TIME, time).apply();
        }
    }

    /**
     * Returns 0 on first run, when nothing has been stored yet.
     */
    private long getSessionTime() {
        this.mSessionStartTime = getSharedPreferences().getLong(PREF_KEY_TRACKER_SESSION_TIME, 0);
        Timber.tag("IXVITO:TrackerKernel").d("getSessionTime() = " + this.mSessionStartTime);
        return this.mSessionStartTime;
    }

    private void saveSessionDate(int time) {
        synchronized (getSharedPreferences()) {
            Timber.tag("IXVITO:TrackerKernel").d("saveSessionDate() = " + time);
            getSharedPreferences().edit().putInt(PREF_KEY_TRACKER_SESSION_DATE, time).apply();
        }
    }

    /**
     * Returns 0 when nothing is stored; 0 never equals a real day of month, so the first check
     * after a fresh install starts a session.
     */
    private int getSessionDate() {
        this.mSessionStartDate = getSharedPreferences().getInt(PREF_KEY_TRACKER_SESSION_DATE, 0);
        Timber.tag("IXVITO:TrackerKernel").d("getSessionDate() = " + this.mSessionStartDate);
        return this.mSessionStartDate;
    }

    public long getSessionTimeout() {
        return mSessionTimeout;
    }

    /**
     * The value is in milliseconds; tryNewSession reads it under the same lock.
     */
    public void setSessionTimeout(int sessionTimeout) {
        synchronized (mSessionLock) {
            this.mSessionTimeout = sessionTimeout;
        }
    }

    public void setOfflineCacheAge(long cacheAge) {
        getSharedPreferences().edit().putLong(PREF_KEY_OFFLINE_CACHE_AGE, cacheAge).apply();
    }

    /**
     * Defaults to 24 hours, i.e. 86,400,000 ms.
     */
    public long getOfflineCacheAge() {
        return getSharedPreferences().getLong(PREF_KEY_OFFLINE_CACHE_AGE, 24L * 3600 * 1000);
    }

    /**
     * Defaults to 4 MiB, i.e. 4,194,304 bytes.
     */
    public long getOfflineCacheSize() {
        return getSharedPreferences().getLong(PREF_KEY_OFFLINE_CACHE_SIZE, (long) (1024 * 1024 * 4));
    }

    /**
     * Starts a session when the day of month changed or the idle gap exceeds the timeout. With a
     * 30-minute timeout, a last event at 10:00 and now 10:31 starts one, while 10:29 does not, yet
     * the last-event time still moves to 10:29, so the window slides with activity. An event at
     * 23:59 followed by one at 00:01 starts a session despite the two-minute gap.
     */
    protected boolean tryNewSession() {
        synchronized (mSessionLock) {
            boolean bNewSession = false;
            long nSessionCurrentTimeMs = System.currentTimeMillis();
            int nTimeDay = java.util.Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            if (nTimeDay != mSessionStartDate) {
                bNewSession = true;
                updateSessionPara(nTimeDay, nSessionCurrentTimeMs, bNewSession);
            } else {
                Timber.tag("IXVITO:TrackerKernel").d("SessionCurrentTimeMs = " + nSessionCurrentTimeMs);
                Timber.tag("IXVITO:TrackerKernel").d("SessionStartTime = " + mSessionStartTime);
                if ((nSessionCurrentTimeMs - mSessionPreTime) > mSessionTimeout) {
                    bNewSession = true;
                }
                updateSessionPara(nTimeDay, nSessionCurrentTimeMs, bNewSession);
            }
            return bNewSession;
        }
    }

    /**
     * Day and last-event time are always updated. The start time is replaced and persisted only
     * for a new session, so continuing events keep the original start.
     */
    private void updateSessionPara(int mCurrentDate, long mCurrentstartTime, boolean bUpdateTime) {
        mSessionStartDate = mCurrentDate;
        mSessionPreTime = mCurrentstartTime;

        saveSessionDate(mSessionStartDate);

        if (bUpdateTime) {
            mSessionStartTime = mCurrentstartTime;
            saveSessionTime(mSessionStartTime);
        }
    }

    protected static void setBatch(boolean bBatchFlag) {
        bBatch = bBatchFlag;
        DefaultDispatcher.setBatch(bBatch);
    }

    public static boolean getBatch() {
        return bBatch;
    }

    /**
     * Only 1,000 to 60,000 ms inclusive is accepted; anything else is ignored and the previous
     * timeout stays.
     */
    protected static void setBatchTimeout(long nTimeoutMilliseconds) {
        if (nTimeoutMilliseconds >= 1000 && nTimeoutMilliseconds <= 60000) {
            batchTimeout = nTimeoutMilliseconds;
            DefaultDispatcher.setBatchTimeout(nTimeoutMilliseconds);
        }
    }

    public static long getBatchTimeout() {
        return batchTimeout;
    }

    /**
     * Only sizes 2 to 29 are accepted; for example, 1 or 30 leave the current size unchanged.
     */
    protected static void setBatchSize(int nSize) {
        if (nSize > 1 && nSize < 30) {
            batchSize = nSize;
            DefaultDispatcher.setDispatchSize(nSize);
        }
    }

    public static int getBatchSize() {
        return batchSize;
    }

    public int getDispatchTimeout() {
        return mDispatcher.getConnectionTimeOut();
    }

    public void setDispatchTimeout(int dispatchTimeout) {
        mDispatcher.setConnectionTimeOut(dispatchTimeout);
    }

    /**
     * Returns false and sends nothing while opted out; flush() below dispatches without this
     * check.
     */
    public boolean dispatch() {
        if (!mIxvito.isOptOut()) {
            mDispatcher.forceDispatch();

            return true;
        }
        return false;
    }

    private TrackerKernel setDispatchInterval(long dispatchInterval) {
        mDispatcher.setDispatchInterval(dispatchInterval);

        return this;
    }

    private long getDispatchInterval() {
        return mDispatcher.getDispatchInterval();
    }

    public void flush() {
        mDispatcher.forceDispatch();
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        TrackerKernel.channelId = channelId;
    }

    /**
     * Zero-pads to 16 digits, e.g. 42 gives "0000000000000042" and -42 gives "-0000000000000042".
     */
    public static String RegularLen(int original) {
        final String STR_FORMAT = "0000000000000000";
        DecimalFormat df = new DecimalFormat(STR_FORMAT);
        return df.format(original);
    }

    private static final String DEFAULT_RECORD_VALUE = "1";
    private static final String DEFAULT_TRUE_VALUE = "1";
    private static final String DEFAULT_API_VERSION_VALUE = "2";

    public TrackerKernel setUserId(String userId) {
        mDefaultTrackMe.set(QueryParams.USER_ID, userId);
        return this;
    }

    /**
     * Stored as a JSON string; injectBaseParams copies it into events that don't carry a different
     * one.
     */
    public TrackerKernel setUserProperty(JSONObject userProperty) {
        mDefaultTrackMe.set(QueryParams.USERPROPERTY, userProperty.toString());
        return this;
    }

    /**
     * A value of zero on either axis is ignored, and the last accepted location stays in use.
     */
    public TrackerKernel setLocation(double latitude, double longitude) {
        if (latitude == 0 || longitude == 0) {
            return this;
        }
        mDefaultTrackMe.set(QueryParams.LATITUDE, "" + latitude);
        mDefaultTrackMe.set(QueryParams.LONGITUDE, "" + longitude);
        return this;
    }

    public String getUserId() {
        return mDefaultTrackMe.get(QueryParams.USER_ID);
    }

    /**
     * A malformed id makes confirmVisitorIdFormat throw IllegalArgumentException, and a null id
     * makes the matcher throw NullPointerException; on success the default TrackMe keeps the new
     * id.
     */
    public TrackerKernel setVisitorId(String visitorId) throws IllegalArgumentException {
        if (confirmVisitorIdFormat(visitorId)) {
            mDefaultTrackMe.set(QueryParams.VISITOR_ID, visitorId);
        }
        return this;
    }

    public String getVisitorId() {
        return mDefaultTrackMe.get(QueryParams.VISITOR_ID);
    }

    private boolean confirmVisitorIdFormat(String visitorId) throws IllegalArgumentException {
        if (!PATTERN_VISITOR_ID.matcher(visitorId).matches()) {
            throw new IllegalArgumentException("VisitorId: " + visitorId
                    + " is not of valid format,  the format must match the regular expression: " + PATTERN_VISITOR_ID.pattern());
        }

        return true;
    }

    /**
     * The default URL is recomputed at once; a null domain makes getApplicationDomain fall back to
     * the Ixvito instance's domain.
     */
    public TrackerKernel setApplicationDomain(String applicationDomain) {
        mApplicationDomain = applicationDomain;
        mDefaultTrackMe.set(QueryParams.URL, fixUrl(null, getApplicationBaseURL()));
        return this;
    }

    protected String getApplicationDomain() {
        if (mApplicationDomain == null) {
            return mIxvito.getApplicationDomain();
        }
        return mApplicationDomain;
    }

    /**
     * Runs only for session-opening events. It increments the persisted visit count, stores the
     * first-visit time in seconds only once, and overwrites the previous-visit time with now.
     */
    private void injectInitialParams(TrackMe trackMe) {
        synchronized (getSharedPreferences()) {
            int visitCount = 1 + getSharedPreferences().getInt(PREF_KEY_TRACKER_VISITCOUNT, 0);
            getSharedPreferences().edit().putInt(PREF_KEY_TRACKER_VISITCOUNT, visitCount).apply();
        }

        synchronized (getSharedPreferences()) {
            long visitFirst = getSharedPreferences().getLong(PREF_KEY_TRACKER_FIRSTVISIT, -1L);
            if (visitFirst == -1) {
                visitFirst = System.currentTimeMillis() / 1000;
                getSharedPreferences().edit().putLong(PREF_KEY_TRACKER_FIRSTVISIT, visitFirst).apply();
            }
        }

        synchronized (getSharedPreferences()) {
            getSharedPreferences().getLong(PREF_KEY_TRACKER_PREVIOUSVISIT, -1L);
            long currentVisitTimestamp = System.currentTimeMillis() / 1000;
            getSharedPreferences().edit().putLong(PREF_KEY_TRACKER_PREVIOUSVISIT, currentVisitTimestamp).apply();
        }
        trackMe.trySet(QueryParams.SESSION_START, mDefaultTrackMe.get(QueryParams.SESSION_START));
    }

    /**
     * event基本参数的注入
     */
    private void injectBaseParams(TrackMe trackMe) {
        // Refreshes the cached instance from the static field before it is used.
        mIxvito = getIxvito();

        // A relative event URL is made absolute. Only a pageview moves the old default URL into
        // REFERER and then becomes the new default, in that order. So pageviews "/a" then "/b"
        // leave REFERER as the base plus "/a"; other events don't change the referrer chain.
        String path = trackMe.get(QueryParams.URL);
        if (path != null) {
            String url = fixUrl(path, getApplicationBaseURL());
            String lastPath = mDefaultTrackMe.get(QueryParams.URL);
            if ("pageview".equals(trackMe.get(QueryParams.EVENT_NAME))) {
                if (lastPath != null) {
                    mDefaultTrackMe.set(QueryParams.REFERER, lastPath);
                }
                mDefaultTrackMe.set(QueryParams.URL, url);
            }
            trackMe.set(QueryParams.URL, url);
        } else {
            String url = mDefaultTrackMe.get(QueryParams.URL);
            if (url != null) {
                trackMe.set(QueryParams.URL, url);
            }
        }
        String referer = mDefaultTrackMe.get(QueryParams.REFERER);
        if (!TextUtils.isEmpty(referer)) {
            trackMe.trySet(QueryParams.REFERER, referer);
        }

        // The title carries over: an event's title becomes the default, and events without one
        // inherit the last title.
        String title = trackMe.get(QueryParams.TITLE);
        if (title != null) {
            mDefaultTrackMe.set(QueryParams.TITLE, title);
        } else {
            String lastTitle = mDefaultTrackMe.get(QueryParams.TITLE);
            if (lastTitle != null) {
                trackMe.set(QueryParams.TITLE, lastTitle);
            }
        }

        trackMe.trySet(QueryParams.SITE_ID, IxvitoSDK.getSiteId());

        String curUserProperty = trackMe.get(QueryParams.USERPROPERTY);
        String lastUserProperty = mDefaultTrackMe.get(QueryParams.USERPROPERTY);

        // A different user property on the event replaces the default; otherwise the event
        // receives the default value, which may be null.
        if (curUserProperty != null && !curUserProperty.equals(lastUserProperty)) {
            mDefaultTrackMe.set(QueryParams.USERPROPERTY, curUserProperty);
        } else {
            trackMe.set(QueryParams.USERPROPERTY, mDefaultTrackMe.get(QueryParams.USERPROPERTY));
        }

        trackMe.trySet(QueryParams.RESOLUTION, mDefaultTrackMe.get(QueryParams.RESOLUTION));
        trackMe.trySet(QueryParams.USER_AGENT, mDefaultTrackMe.get(QueryParams.USER_AGENT));
        trackMe.trySet(QueryParams.LANGUAGE, mDefaultTrackMe.get(QueryParams.LANGUAGE));
        trackMe.set(QueryParams.API_VERSION, DEFAULT_API_VERSION_VALUE);
        trackMe.trySet(QueryParams.EVENT_TIME, String.valueOf((new Date()).getTime()));
        trackMe.trySet(QueryParams.USER_ID, mDefaultTrackMe.get(QueryParams.USER_ID));
        trackMe.set(QueryParams.NET_TYPE, Ixvito.getNetworkState(Ixvito.getContext()));

        String nLatitude = mDefaultTrackMe.get(QueryParams.LATITUDE);
        if (!TextUtils.isEmpty(nLatitude)) {
            trackMe.set(QueryParams.LATITUDE, nLatitude);
        }

        String nLongitude = mDefaultTrackMe.get(QueryParams.LONGITUDE);
        if (!TextUtils.isEmpty(nLongitude)) {
            trackMe.set(QueryParams.LONGITUDE, nLongitude);
        }

        trackMe.trySet(QueryParams.CUSTOMER_VAR, Ixvito.getCustomVar());

        // The OS version is split at the first dot: "13.1.2" gives major "13" and minor "1.2",
        // while "13" or ".5" leaves both empty.
        String strVer = Ixvito.getSystemVersion();
        int nPos = 0;
        String major = "";
        String minor = "";
        if (strVer.length() > 0 && (nPos = strVer.indexOf('.')) > 0) {
            major = strVer.substring(0, nPos);
            minor = strVer.substring(nPos + 1);
        }

        trackMe.set(QueryParams.UA_NAME, "");
        trackMe.set(QueryParams.UA_MAGOR, "");
        trackMe.set(QueryParams.UA_MINOR, "");
        trackMe.set(QueryParams.UA_OS, "Android");
        trackMe.set(QueryParams.UA_OS_MAJOR, major + "");
        trackMe.set(QueryParams.UA_OS_MINOR, minor + "");
        trackMe.set(QueryParams.UA_DEVICE, Ixvito.getPhoneType());
        trackMe.trySet(QueryParams.EVENT_SESTART, String.valueOf(this.mSessionStartTime));
        trackMe.set(QueryParams.CHANNEL_ID, channelId);
        trackMe.trySet(QueryParams.DEVICE_ID, Ixvito.getDeviceId());
        trackMe.trySet(QueryParams.SESSION_ID, this.sessionId);
        trackMe.trySet(QueryParams.PROJECTID, IxvitoSDK.getProjectId());
    }

    /**
     * A null URL becomes the base plus "/". Absolute http, https and ftp URLs pass through
     * unchanged. Other values are appended to the base with one "/" added only if missing, so
     * "page" and "/page" both become the base plus "/page".
     */
    private static String fixUrl(String originalUrl, String applicationBaseURL) {
        if (originalUrl == null) {
            originalUrl = applicationBaseURL + '/';
        }

        /**
         * 如果url是以http://形式开头，则直接使用
         */
        if (originalUrl.startsWith("http://") || originalUrl.startsWith("https://") || originalUrl.startsWith("ftp://")) {
            return originalUrl;
        }

        /**
         * 如果url不是以http://形式开头，则在前面补上
         */
        String prependOrigin;
        prependOrigin = applicationBaseURL;
        prependOrigin += originalUrl.startsWith("/") ? "" : "/";
        return prependOrigin + originalUrl;
    }

    public TrackerKernel track(TrackMe trackMe) {
        mIxvito = getIxvito();
        boolean newSession = false;

        // "jPush" forces a session unless the flag was set, and always clears the flag.
        // "openChannel" always forces a session. A pageview clears campaign and push content.
        // Every other name, and a null name, leaves the decision to tryNewSession.
        String eventName = trackMe.get(QueryParams.EVENT_NAME);
        if (eventName != null) {
            if (eventName.equalsIgnoreCase("jPush")) {
                if (!bDcidAndDtgEmpty) {
                    newSession = true;
                } else {
                    newSession = false;
                }
                bDcidAndDtgEmpty = false;
            } else if (eventName.equalsIgnoreCase("openChannel")) {
                newSession = true;
            } else {
                if (eventName.equalsIgnoreCase("pageview") && utm_campaign != null && utm_campaign != "") {
                    utm_campaign = "";
                    pushContent = "";
                }
                newSession = false;
            }
        }

        CountDownLatch sessionStartLatch;
        // A forced session updates the start time directly; otherwise tryNewSession decides. A new
        // latch is published under the lock so later events can wait for this one.
        synchronized (mSessionLock) {
            if (newSession) {
                this.updateNewSessionTime(newSession);
            } else {
                newSession = tryNewSession();
            }

            if (newSession) {
                mSessionStartLatch = new CountDownLatch(1);
            }
            sessionStartLatch = mSessionStartLatch;
        }

        // The visit parameters are injected before the new id is generated from the updated start
        // time. Non-starting events wait up to the connection timeout for a session opener to be
        // submitted; an interrupt ends the wait early.
        if (newSession) {
            Timber.tag("IXVITO:TrackerKernel").d("newSession = " + newSession);
            injectInitialParams(trackMe);
            generateNewSessionId();
        } else {
            try {
                sessionStartLatch.await(mDispatcher.getConnectionTimeOut(), TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        injectBaseParams(trackMe);

        // Runs after injection, so the logout event itself still carries the user id, and only
        // later events are sent without it.
        processLogout(eventName);

        this.mLastEvent = trackMe;
        // Logged even when the event is then dropped for opt-out.
        IxvitoLog.e("URL added to the queue", DefaultDispatcher.urlEncodeUTF8(trackMe.toMap()));


        if (mIxvito.isOptOut()) {
            Timber.tag("IXVITO:TrackerKernel").d("Event omitted due to opt out: %s", trackMe);
        } else {
            mDispatcher.setUserAgent(mDefaultTrackMe.get(QueryParams.USER_AGENT));
            mDispatcher.setDeviceId(Ixvito.getDeviceId());
            mDispatcher.submit(trackMe);
            Timber.tag("IXVITO:TrackerKernel").d("Event added to the queue: %s", trackMe);
        }

        // Releases the events waiting on this session's latch once this event has been queued or
        // dropped.
        if (newSession) {
            sessionStartLatch.countDown();
        }
        return this;
    }

    private void processLogout(String eventName) {
        if (eventName != null && eventName.equalsIgnoreCase("logout")) {
            mDefaultTrackMe.set(QueryParams.USER_ID, "");
            mDefaultTrackMe.set(QueryParams.USERPROPERTY, "");
        }
    }

    private void updateNewSessionTime(boolean bUpdateTime) {
        long nSessionCurrentTimeMs = System.currentTimeMillis();
        int nTimeDay = java.util.Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        updateSessionPara(nTimeDay, nSessionCurrentTimeMs, bUpdateTime);
    }

    /**
     * Derives a name-based UUID from the decimal start time and keeps its last 16 hex characters,
     * so the same start time always yields the same id. A random UUID is used only if the encoding
     * is unsupported.
     */
    private void generateNewSessionId() {
        UUID uuid = null;
        String origStr = String.valueOf(this.mSessionStartTime);
        try {
            uuid = UUID.nameUUIDFromBytes(origStr.getBytes("utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            uuid = UUID.randomUUID();
        }
        String str = uuid.toString().replace("-", "");

        sessionId = str.substring(str.length() - 16);
        saveSessionId(sessionId);
        Timber.tag("IXVITO:TrackerKernel").d("sessionId = " + sessionId);
    }

    /**
     * Rebuilds jsonObject from application and device details; on JSONException the object keeps
     * whatever fields were put before the failure.
     */
    private void initGlobalVar(TrackMe trackMe) {
        jsonObject = new JSONObject();
        try {
            jsonObject.put("APP_Version", Ixvito.getAppVersion());
            jsonObject.put("APP_Name", Ixvito.getAppName());
            jsonObject.put("OS_Version", Ixvito.getSystemVersion());
            jsonObject.put("Platform", Ixvito.getPhoneType());
            jsonObject.put("SDK_Version", Ixvito.getIxvitoSdkVersion());
            jsonObject.put("Device_Id", Ixvito.getDeviceId());
            jsonObject.put("Device_Uuid", Ixvito.getUuid());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the id persisted under "Tracker.visitid". Otherwise it takes the first 16 lowercase
     * hex characters of a random UUID, which satisfies PATTERN_VISITOR_ID, and stores them.
     */
    public String makeRandomVisitorId() {

        String uuid = getSharedPreferences().getString("Tracker.visitid", "");
        if (uuid == null || uuid == "") {
            UUID uid = UUID.randomUUID();
            uuid = uid.toString().replaceAll("-", "").substring(0, 16);
            getSharedPreferences().edit().putString("Tracker.visitid", uuid).apply();
        }
        return uuid;
    }

    public TrackerKernel setVisitCustomVariable(int id, String name, String value) {
        mVisitCustomVariable.put(id, name, value);
        return this;
    }

    public SharedPreferences getSharedPreferences() {
        return mIxvito.getSharedPreferences();
    }

    /**
     * Two trackers are equal when their stored site ids and API URLs match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrackerKernel that = (TrackerKernel) o;
        return TextUtils.equals(mSiteId, that.mSiteId) &&
                mApiUrl.equals(that.mApiUrl);
    }

    @Override
    public int hashCode() {
        int result = IxvitoSDK.getSiteId().hashCode();
        result = 31 * result + mApiUrl.hashCode();
        return result;
    }

    protected String getApplicationBaseURL() {
        String baseUrl = getApplicationDomain();
        if (!baseUrl.startsWith("http://") && !baseUrl.startsWith("https://") && !baseUrl.startsWith("ftp://")) {
            baseUrl = String.format("http://%s", baseUrl);
        }
        return baseUrl;
    }

    /**
     * Returns the most recently tracked event, including events dropped for opt-out, until
     * clearLastEvent resets it.
     */
    public TrackMe getLastEventX() {
        return this.mLastEvent;
    }

    public void clearLastEvent() {
        this.mLastEvent = null;
    }

    public Dispatcher getDispatcher() {
        return mDispatcher;
    }

    public String getNetType() {
        return netType;
    }

    public String getTrackApiUrl() {
        return trackApiUrl;
    }
}
