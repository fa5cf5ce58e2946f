/*
 * Declares asynchronous modify calls for link, video and text share orders, each reporting a
 * String result through its callback.
 */
package net.brasarex.activity.main.popularize.zfrc.model;

import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareLinkOrder;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareTextOrder;
import net.brasarex.network.req.bean.ReqModifyPayPerTransmitShareVideoOrder;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 转发任务修改
 */

public interface IZfrcTaskUpdateModel {

    /**
     * 修改分享连接
     * @param modify 修改对象
     */
    void updateLinkOrder(ReqModifyPayPerTransmitShareLinkOrder modify, ResultCallback<String> callback);



    /**
     * Modifies a video share order; like the other two, the result comes back as a String through
     * the callback.
     */
    void updateVideoOrder(ReqModifyPayPerTransmitShareVideoOrder modify, ResultCallback<String> callback);

    /**
     * 修改文本分享
     * @param modify 修改对象
     */
    void updateTextOrder(ReqModifyPayPerTransmitShareTextOrder modify, ResultCallback<String> callback);
}
