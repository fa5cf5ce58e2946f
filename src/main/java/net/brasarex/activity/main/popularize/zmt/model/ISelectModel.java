/*
 * Declares four callback-based operations on the selected public-account list: query it, add to
 * it, delete from it, and clear it. Each reports through a ResultCallback instead of a return
 * value. The query delivers a list of RespQuerySelectedRes and the other three deliver a String;
 * clear takes no request bean.
 */
package net.brasarex.activity.main.popularize.zmt.model;

import java.util.List;

import net.brasarex.network.req.bean.ReqDeleteSelectedRes;
import net.brasarex.network.req.bean.ReqQuerySelectedRes;
import net.brasarex.network.req.bean.ReqSelectAccountRes;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ISelectModel {

    /**
     * 获取已选择公众号
     */
    void getSelectRes(ReqQuerySelectedRes reqBean, ResultCallback<List<RespQuerySelectedRes>> resultCallback);

    /**
     * 选择公众号
     */
    void selectRes(ReqSelectAccountRes reqBean, ResultCallback<String> resultCallback);

    /**
     * 删除已选公众号
     */
    void delSelectRes(ReqDeleteSelectedRes reqBean, ResultCallback<String> resultCallback);

    /**
     * 清空已选公众号
     */
    void clearSelectRes(ResultCallback<String> resultCallback);
}
