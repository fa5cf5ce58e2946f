/*
 * Records an app-download event at most once per app version, optionally tagged with an MD5
 * checksum of the installed APK. trackOnce checks and sets a per-version flag in shared
 * preferences, then trackNewAppDownload schedules the work on the main looper, waiting three
 * seconds when Google Play installed the app. trackNewAppDownloadInternal builds the event URL and
 * referrer and hands a TrackMe to the TrackerKernel. The package info loaded in the constructor
 * supplies both the default version and the APK path.
 */
package org.ixvito.sdk;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import org.ixvito.sdk.tools.Checksum;
import timber.log.Timber;

public class DownloadTracker {
    protected static final String LOGGER_TAG = "IXVITO:DownloadTrackingHelper";

    private static final String INSTALL_SOURCE_GOOGLE_PLAY = "com.android.vending";

    private final TrackerKernel mTracker;
    private final TrackMe mBaseTrackMe;
    private final SharedPreferences mPreferences;
    private final PackageManager mPackMan;
    private final String mPackageName;
    /**
     * Stays null when the package lookup fails; trackNewAppDownloadInternal then sends nothing for
     * a checksum request.
     */
    private PackageInfo mPkgInfo;
    private String mVersion;
    /**
     * Guards the read-then-write of the per-version flag in trackOnce.
     */
    private final Object TRACK_ONCE_LOCK = new Object();

    public enum Extra {
        APK_CHECKSUM, NONE
    };

    public DownloadTracker(TrackerKernel tracker) {
        this(tracker, new TrackMe());
    }

    public DownloadTracker(TrackerKernel tracker, TrackMe base) {
        mTracker = tracker;
        mBaseTrackMe = base;
        mPreferences = TrackerKernel.getIxvito().getSharedPreferences();
        mPackageName = TrackerKernel.getIxvito().getContext().getPackageName();
        mPackMan = TrackerKernel.getIxvito().getContext().getPackageManager();
        try {
            mPkgInfo = mPackMan.getPackageInfo(mPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void setVersion(String version) {
        this.mVersion = version;
    }

    /**
     * Returns the value given to setVersion when there is one, otherwise the package versionCode
     * as text (42 gives "42"); this string is part of both the once-only key and the tracked URL.
     */
    public String getVersion() {
        if (mVersion != null) {
            return mVersion;
        }
        else {
            return Integer.toString(mPkgInfo.versionCode);
        }
    }

    public void trackOnce(final Extra extra) {
        // For package com.example.app at version 42 the key is "downloaded:com.example.app:42", so
        // a new version is tracked again.
        String key = "downloaded:" + mPackageName + ":" + getVersion();

        synchronized (TRACK_ONCE_LOCK) {
            // Setting the flag before tracking, inside the lock, means concurrent calls for the
            // same version fire at most one event.
            if (!mPreferences.getBoolean(key, false)) {
                mPreferences.edit().putBoolean(key, true).apply();
                trackNewAppDownload(extra);
            }
        }
    }

    public void trackNewAppDownload(final Extra extra) {
        final Thread trackTask = new Thread(new Runnable() {
            @Override
            public void run() {
                trackNewAppDownloadInternal(extra);
            }
        });

        // If install source is Google Play, tracking is deferred
        final boolean hasPotentialReferrerReceiver =
                INSTALL_SOURCE_GOOGLE_PLAY.equals(mPackMan.getInstallerPackageName(mPackageName));
        if (hasPotentialReferrerReceiver) {
            Timber.tag(LOGGER_TAG).d("Google Play is install source, deferring tracking.");
        }
        // Checksum is done in separate thread
        final long trackingDelay = hasPotentialReferrerReceiver ? 3000 : 0;
        // Posting to the main looper makes the delay work from any calling thread. The delay is
        // 3000 ms when Google Play is the installer and 0 otherwise. With APK_CHECKSUM the task
        // starts on its own thread so hashing the APK stays off the main thread, while other
        // extras call run() and track directly on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (extra == Extra.APK_CHECKSUM) {
                    trackTask.start();
                }
                else {
                    trackTask.run();
                }
            }
        }, trackingDelay);
    }

    private void trackNewAppDownloadInternal(Extra extra) {
        Timber.tag(LOGGER_TAG).d("Tracking app download...");

        final StringBuilder actionBuilder = new StringBuilder()
                .append("http://")
                .append(mPackageName)
                .append(":")
                .append(getVersion());

        if (extra == Extra.APK_CHECKSUM) {
            if (mPkgInfo == null) return;
            if (mPkgInfo.applicationInfo != null && mPkgInfo.applicationInfo.sourceDir != null) {
                // A failing or null checksum is caught or skipped, and the event is still sent
                // without the checksum part.
                try {
                    String checksum = Checksum.getMD5Checksum(new File(mPkgInfo.applicationInfo.sourceDir));
                    if (checksum != null) {
                        actionBuilder.append("/").append(checksum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The referrer is the installer package name, cut to its first 200 characters.
        String referrer = mPackMan.getInstallerPackageName(mPackageName);
        if (referrer != null && referrer.length() > 200) {
            referrer = referrer.substring(0, 200);
        }

        // Only for Google Play are the stored "referrer.extras" appended as "/?<extras>". This
        // happens after the cut, so the result can be longer than 200 characters.
        if (referrer != null && referrer.equals(INSTALL_SOURCE_GOOGLE_PLAY)) {
            final String referrerExtras = mPreferences.getString("referrer.extras", null);
            if (referrerExtras != null) {
                referrer += "/?" + referrerExtras;
            }
        }

        // The event starts from mBaseTrackMe and sets only URL and REFERER; a null referrer is
        // passed on as it is.
        final TrackMe trackMe = new TrackMe(mBaseTrackMe)
                .set(QueryParams.URL, actionBuilder.toString())
                .set(QueryParams.REFERER, referrer);

        mTracker.track(trackMe);
        Timber.tag(LOGGER_TAG).d("... app download tracked.");
    }
}
