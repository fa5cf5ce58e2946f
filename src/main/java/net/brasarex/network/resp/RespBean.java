package net.brasarex.network.resp;

import java.io.Serializable;

import net.brasarex.network.resp.bean.RespPageInfo;

/**
 * v1接口的响应外壳：{success, result, errCode, errMessage, pageInfo}
 */
public class RespBean<T> implements Serializable {
    private boolean success;
    private T result;
    private String errCode;
    private String errMessage;
    private RespPageInfo pageInfo;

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

    public RespPageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(RespPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
