package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

/**
 * 页面打开微博认证页
 */
public class ReqWeiBo extends BaseParam {
    public String url;
    public String title;
}
