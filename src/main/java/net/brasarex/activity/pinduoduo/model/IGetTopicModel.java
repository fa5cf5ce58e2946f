/*
 * Declares the topic screen's model calls: fetching a site's detail by id and submitting the task
 * request. Each answers asynchronously through a ResultCallback.
 */
package net.brasarex.activity.pinduoduo.model;

import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.bean.TopicDetailInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IGetTopicModel {
    void GetSpecialSiteDetail(Long siteId, ResultCallback<TopicDetailInfoBean> callBack);

    void finishPinduoduoTask(RequestPinduoduoShareInfoBean bean, ResultCallback<PinduoduoShareInfoBean> callBack);
}
