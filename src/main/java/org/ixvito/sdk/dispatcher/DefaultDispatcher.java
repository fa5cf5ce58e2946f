package org.ixvito.sdk.dispatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.ixvito.sdk.TrackMe;
import org.ixvito.sdk.tools.Connectivity;

/**
 * 事件排队后由后台线程分批发送；批量模式下等待 batchTimeout 或攒满 dispatchSize 条再发
 */
public class DefaultDispatcher implements Dispatcher {

    private static boolean sBatch = true;
    private static long sBatchTimeout = 5000;
    private static int sDispatchSize = 20;

    private final EventCache mEventCache;
    private final Connectivity mConnectivity;
    private final PacketFactory mPacketFactory;
    private final DefaultPacketSender mPacketSender;
    private final Object mLock = new Object();

    private volatile int mTimeOut = 5 * 1000;
    private volatile long mDispatchInterval = -1;
    private volatile String mUserAgent;
    private volatile String mDeviceId;
    private boolean mRunning = false;
    private int mPending = 0;

    public DefaultDispatcher(EventCache eventCache, Connectivity connectivity, PacketFactory packetFactory, DefaultPacketSender packetSender) {
        mEventCache = eventCache;
        mConnectivity = connectivity;
        mPacketFactory = packetFactory;
        mPacketSender = packetSender;
    }

    public static void setBatch(boolean batch) {
        sBatch = batch;
    }

    public static void setBatchTimeout(long timeout) {
        sBatchTimeout = timeout;
    }

    public static void setDispatchSize(int size) {
        sDispatchSize = size;
    }

    public static String urlEncodeUTF8(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    public static String urlEncodeUTF8(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(urlEncodeUTF8(entry.getKey())).append('=').append(urlEncodeUTF8(entry.getValue()));
        }
        return sb.toString();
    }

    @Override
    public int getConnectionTimeOut() {
        return mTimeOut;
    }

    @Override
    public void setConnectionTimeOut(int timeOut) {
        mTimeOut = timeOut;
    }

    @Override
    public long getDispatchInterval() {
        return mDispatchInterval > 0 ? mDispatchInterval : (sBatch ? sBatchTimeout : 0);
    }

    @Override
    public void setDispatchInterval(long dispatchInterval) {
        mDispatchInterval = dispatchInterval;
    }

    @Override
    public void setUserAgent(String userAgent) {
        mUserAgent = userAgent;
    }

    @Override
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @Override
    public void submit(TrackMe trackMe) {
        mEventCache.add(urlEncodeUTF8(trackMe.toMap()));
        synchronized (mLock) {
            mPending++;
            if (!sBatch || mPending >= sDispatchSize) mLock.notifyAll();
        }
        launch();
    }

    @Override
    public void forceDispatch() {
        synchronized (mLock) {
            mPending = sDispatchSize;
            mLock.notifyAll();
        }
        launch();
    }

    private void launch() {
        synchronized (mLock) {
            if (mRunning) return;
            mRunning = true;
        }
        Thread thread = new Thread(mLoop, "ixvito-dispatcher");
        thread.setDaemon(true);
        thread.start();
    }

    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            while (true) {
                synchronized (mLock) {
                    if (mPending < sDispatchSize) {
                        try {
                            mLock.wait(Math.max(1, getDispatchInterval()));
                        } catch (InterruptedException e) {
                            mRunning = false;
                            return;
                        }
                    }
                    mPending = 0;
                }
                if (mConnectivity.isConnected()) {
                    List<String> events = mEventCache.drain(Integer.MAX_VALUE);
                    List<String> failed = new ArrayList<>();
                    for (String event : events) {
                        try {
                            if (!mPacketSender.send(mPacketFactory.buildPacket(event), mUserAgent, mTimeOut)) failed.add(event);
                        } catch (Exception e) {
                            failed.add(event);
                        }
                    }
                    mEventCache.requeue(failed);
                    if (!failed.isEmpty()) {
                        synchronized (mLock) {
                            mRunning = false;
                        }
                        return;
                    }
                }
                synchronized (mLock) {
                    if (mEventCache.isEmpty()) {
                        mRunning = false;
                        return;
                    }
                }
            }
        }
    };
}
