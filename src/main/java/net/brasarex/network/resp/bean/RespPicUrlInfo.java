package net.brasarex.network.resp.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RespPicUrlInfo implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
