package net.brasarex.utils;

import java.io.Serializable;

/**
 * 直接用Gson解析的v1响应外壳：{success, result, errCode, errMessage}
 */
public class ObjectBean<T> implements Serializable {
    private boolean success;
    private T result;
    private String errCode;
    private String errMessage;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }
}
