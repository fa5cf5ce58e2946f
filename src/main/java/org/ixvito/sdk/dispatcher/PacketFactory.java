package org.ixvito.sdk.dispatcher;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 由采集地址和编码后的事件参数生成请求地址（GET）
 */
public class PacketFactory {
    private final URL mApiUrl;

    public PacketFactory(URL apiUrl) {
        mApiUrl = apiUrl;
    }

    public URL buildPacket(String event) throws MalformedURLException {
        return new URL(mApiUrl.toExternalForm() + "?" + event);
    }
}
