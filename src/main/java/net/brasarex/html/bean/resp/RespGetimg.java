package net.brasarex.html.bean.resp;

import java.io.Serializable;
import java.util.ArrayList;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的图片：每张的 Base64 和本地路径
 */
public class RespGetimg extends BaseParam {
    public ArrayList<GetImg> imgs = new ArrayList<GetImg>();

    public static class GetImg implements Serializable {
        public String img;
        public String path;
    }
}
