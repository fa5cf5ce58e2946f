package net.brasarex.html.bean.resp;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的芝麻信用分
 */
public class RespOpenZmxy extends BaseParam {
    public int score;
    public int updateTime;
}
