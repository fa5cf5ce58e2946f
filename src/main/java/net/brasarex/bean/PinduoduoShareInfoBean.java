package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class PinduoduoShareInfoBean implements Serializable {
    private String spreadShortUrl;
    private String spreadUrl;

    public String getSpreadShortUrl() {
        return spreadShortUrl;
    }

    public void setSpreadShortUrl(String spreadShortUrl) {
        this.spreadShortUrl = spreadShortUrl;
    }

    public String getSpreadUrl() {
        return spreadUrl;
    }

    public void setSpreadUrl(String spreadUrl) {
        this.spreadUrl = spreadUrl;
    }
}
