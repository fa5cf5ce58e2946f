package net.brasarex.utils.model;

import net.brasarex.bean.BindPushInfo;
import net.brasarex.bean.ResJpushDetail;
import net.brasarex.bean.ResultJpushDetail;
import net.brasarex.network.resp.bean.ResultCallback;

/**
 * 极光推送相关接口
 */
public interface IJpushModel {
    /**
     * 绑定极光推送id
     *
     * @param bindPushInfo     参数
     * @param resultCallback   返回
     */
    void bindJpushInfo(BindPushInfo bindPushInfo, ResultCallback<String> resultCallback);

    /**
     * 通知详细内容
     *
     * @param resJpushDetail   参数
     * @param resultCallback 返回
     */
    void getJpushDetail(ResJpushDetail resJpushDetail, ResultCallback<ResultJpushDetail> resultCallback);
}
