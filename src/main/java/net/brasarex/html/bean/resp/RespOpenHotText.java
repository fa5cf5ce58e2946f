package net.brasarex.html.bean.resp;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的热文分享结果
 */
public class RespOpenHotText extends BaseParam {
    public boolean isshared;
    public String shareLink;
}
