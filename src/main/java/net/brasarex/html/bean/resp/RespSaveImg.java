package net.brasarex.html.bean.resp;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的保存图片结果
 */
public class RespSaveImg extends BaseParam {
    public boolean isSucess;
}
