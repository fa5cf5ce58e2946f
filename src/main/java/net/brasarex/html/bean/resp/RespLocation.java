package net.brasarex.html.bean.resp;

import net.brasarex.html.bean.BaseParam;

/**
 * 回给页面的定位结果
 */
public class RespLocation extends BaseParam {
    public String latitude;
    public String longitude;
    public String provice;
    public String city;
    public String subLocality;
    public String street;
    public String streetNumber;
    public String address;
    public String semaAptag;
}
