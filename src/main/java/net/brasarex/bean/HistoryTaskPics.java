package net.brasarex.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class HistoryTaskPics implements Serializable {
    private List<String> picUrls;

    public List<String> getPicUrls() {
        return picUrls;
    }

    public void setPicUrls(List<String> picUrls) {
        this.picUrls = picUrls;
    }
}
