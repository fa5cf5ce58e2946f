package net.brasarex.html.bean.resp;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的保存视频结果
 */
public class RespSaveVideo extends BaseParam {
    public boolean isSucess;
}
