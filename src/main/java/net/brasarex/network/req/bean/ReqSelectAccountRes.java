/*
 * Serializable pair of a numeric id and an int type code; both are primitives, so a new instance
 * reports 0 for each until set.
 */
package net.brasarex.network.req.bean;

import java.io.Serializable;

public class ReqSelectAccountRes implements Serializable {

    private long resId;

    private int resType;

    public int getResType() {
        return resType;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public long getResId() {
        return resId;
    }

    public void setResId(long resId) {
        this.resId = resId;
    }
}
