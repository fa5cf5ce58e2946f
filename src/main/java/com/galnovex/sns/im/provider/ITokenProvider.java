/*
 * Abstract token source whose subclasses fetch a token through a callback, while the synchronous
 * getters default to empty strings.
 */
package com.galnovex.sns.im.provider;

import com.galnovex.sns.im.core.YYIMCallBack;

/**
 * 获取Token接口
 */
public abstract class ITokenProvider {

    /**
     * 获取token
     *
     * @param callBack
     */
    public abstract void getToken(YYIMCallBack callBack);

    public String getToken(){
        return "";
    }

    public String getExpiration(){
        return "";
    }
}
