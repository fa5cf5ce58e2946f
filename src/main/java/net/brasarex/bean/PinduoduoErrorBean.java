package net.brasarex.bean;

import java.io.Serializable;

/**
 * 接口数据(字段名同服务端JSON)
 */
public class PinduoduoErrorBean implements Serializable {
    private String error_msg;

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }
}
