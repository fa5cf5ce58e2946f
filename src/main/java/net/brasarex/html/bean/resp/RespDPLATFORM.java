package net.brasarex.html.bean.resp;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的平台编号
 */
public class RespDPLATFORM extends BaseParam {
    public boolean isSucess;
    public String P_DPLATFORM;
}
