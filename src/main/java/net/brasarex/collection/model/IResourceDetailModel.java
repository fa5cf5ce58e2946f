/*
 * Declares three lookups of one resource's details by type code and id. They differ only in the
 * bean type of the result: a general media bean, a QQZone bean and a Sina bean. Each result goes
 * to the given ResultCallback.
 */
package net.brasarex.collection.model;

import net.brasarex.bean.QQZoneInfoBean;
import net.brasarex.bean.ZMedaiSianInfoBean;
import net.brasarex.bean.ZMediaInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IResourceDetailModel {

    /**
     * 获取指定资源信息
     *
     * @param callback 回调
     */
    void getResourceDetail(int mType,
                           long resId,
                           ResultCallback<ZMediaInfoBean> callback);

    /**
     * 获取QQZone资源信息
     *
     * @param callback 回调
     */
    void getQQzoneZmtDetails(int mType,
                             long resId,
                             ResultCallback<QQZoneInfoBean> callback);

    /**
     * 获取Sina资源信息
     *
     * @param callback 回调
     */
    void getSinaZmtDetails(int mType,
                           long resId,
                           ResultCallback<ZMedaiSianInfoBean> callback);
}
