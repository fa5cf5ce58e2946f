package net.brasarex.network.req.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class ReqGetPackageInfoRequestType implements Serializable {
    private int newOrOld;

    public int getNewOrOld() {
        return newOrOld;
    }

    public void setNewOrOld(int newOrOld) {
        this.newOrOld = newOrOld;
    }
}
