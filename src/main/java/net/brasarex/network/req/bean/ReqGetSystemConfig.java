package net.brasarex.network.req.bean;

import java.io.Serializable;
import java.util.List;

import net.brasarex.utils.MD5;

/**
 * GetSystemConfig的参数：要取的配置编码
 */
public class ReqGetSystemConfig implements Serializable {
    private List<String> code;

    public List<String> getCode() {
        return code;
    }

    public void setCode(List<String> code) {
        this.code = code;
    }

    /** 本次请求的缓存键(编码列表的MD5) */
    public String getKeyMd5() {
        return MD5.MD5("GetSystemConfig" + code);
    }
}
