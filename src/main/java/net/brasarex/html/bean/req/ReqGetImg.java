package net.brasarex.html.bean.req;

import net.brasarex.html.bean.BaseParam;

/**
 * 页面取图片：拍照或从相册选取，结果以 Base64 回给页面
 */
public class ReqGetImg extends BaseParam {
    public int type = 1;
    public boolean isCrop;
}
