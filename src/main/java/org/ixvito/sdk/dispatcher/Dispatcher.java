package org.ixvito.sdk.dispatcher;

import org.ixvito.sdk.TrackMe;

/**
 * 负责把事件排队并发送到采集服务器
 */
public interface Dispatcher {

    int getConnectionTimeOut();

    void setConnectionTimeOut(int timeOut);

    long getDispatchInterval();

    void setDispatchInterval(long dispatchInterval);

    /**
     * 立即发送队列中的事件
     */
    void forceDispatch();

    void submit(TrackMe trackMe);

    void setUserAgent(String userAgent);

    void setDeviceId(String deviceId);
}
