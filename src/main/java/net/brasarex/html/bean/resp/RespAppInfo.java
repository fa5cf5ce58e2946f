package net.brasarex.html.bean.resp;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的应用信息
 */
public class RespAppInfo extends BaseParam {
    public String packageName;
    public String versionName;
    public int versionCode;
}
