package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

/**
 * 页面询问所在平台（安卓），只带请求码和附加数据
 */
public class ReqPDPLATFORM extends BaseParam {
}
