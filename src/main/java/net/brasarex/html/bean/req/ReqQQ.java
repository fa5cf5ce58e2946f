package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

/**
 * 页面打开 QQ 会话，_extra 为要打开的地址
 */
public class ReqQQ extends BaseParam {
}
