package net.brasarex.bean;

import java.io.Serializable;

/**
 * 芝麻信用授权参数（mobileSDKAuthAction/generateParams.do 的 data）：
 * 已有芝麻分时带分数与评估时间，否则带发起授权所需的 params/appId/sign
 */
public class MobileSDKAuthInfo implements Serializable {
    private int score;
    /** 评估时间，秒 */
    private int updateTime;
    private String params;
    private String appId;
    private String sign;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
