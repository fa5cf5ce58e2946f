package org.ixvito.sdk;

/**
 * ixvito 的SDK对外接口
 */

public interface IIxvito {


    /**
     * sdk V1 采集的url
     * @return 必须传入有效的url字符串
     */
    public String setOTrackerUrl();

    /**
     * sdk V1站点id
     * @return 有效的站点id字符串
     */
    public String setOSiteId();

    /**
     * 后台采集的url
     * @return 必须传入有效的url字符串
     */
    public String setTrackerUrl();

    /**
     * 站点id
     * @return 有效的站点id字符串
     */
    public String setSiteId();


}
