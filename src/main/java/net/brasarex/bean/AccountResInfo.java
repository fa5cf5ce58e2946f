package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class AccountResInfo implements Serializable {
    private long resId;
    private int resType;

    public long getResId() {
        return resId;
    }

    public void setResId(long resId) {
        this.resId = resId;
    }

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }
}
