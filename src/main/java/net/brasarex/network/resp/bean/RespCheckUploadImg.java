/*
 * Upload result: a target id and its image URLs.
 */
package net.brasarex.network.resp.bean;

import java.io.Serializable;

/** 图片信息返回参数
 *
 */
public class RespCheckUploadImg implements Serializable {
    public String targetId;
    public String[] urls;

    /**
     * Named getUrl and setUrl, but they read and write the urls array; Gson binds the urls key.
     */
    public String[] getUrl() {
        return urls;
    }

    public void setUrl(String[] urls) {
        this.urls = urls;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
