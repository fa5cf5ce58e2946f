package net.brasarex.html.bean.resp;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的剪贴板文字
 */
public class RespClipboard extends BaseParam {
    public String text;
}
