package net.brasarex.network.resp.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class RespSystemConfigInfo implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
