package org.ixvito.sdk.dispatcher;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 用 HttpURLConnection 发送一条事件，2xx 视为成功
 */
public class DefaultPacketSender {

    public boolean send(URL url, String userAgent, int timeout) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (userAgent != null) conn.setRequestProperty("User-Agent", userAgent);
            int code = conn.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            return false;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
