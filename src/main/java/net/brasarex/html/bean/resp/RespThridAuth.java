package net.brasarex.html.bean.resp;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的第三方（微博）授权结果
 */
public class RespThridAuth extends BaseParam {
    public boolean sucess;
    public String message;
    public String idstr;
    public String screen_name;
    public String location;
    public String gender;
    public String followers_count;
    public String avatar_large;
}
