package net.brasarex.network.resp.bean;

import java.io.Serializable;
import android.graphics.Bitmap;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RespUploadVideo implements Serializable {
    private List<String> videoUrls;

    public List<String> getVideoUrls() {
        return videoUrls;
    }

    public void setVideoUrls(List<String> videoUrls) {
        this.videoUrls = videoUrls;
    }

    /** 视频首帧(本地生成，不序列化) */
    private transient Bitmap vBitmap;

    public Bitmap getvBitmap() {
        return vBitmap;
    }

    public void setvBitmap(Bitmap vBitmap) {
        this.vBitmap = vBitmap;
    }
}
