/*
 * Sends each selected-resource operation as a POST through NetAide, keeping no state between
 * calls. Every method follows the same steps. It wraps its argument in a ReqBean, sets an
 * interface name, and uses reqBean.toString() as the body with NetAide.JSON as media type. It then
 * posts using the bean's V_name and interface name and enqueues a RespWrapperCallback built around
 * the caller's ResultCallback.
 */
package net.brasarex.activity.main.popularize.zmt.model;

import java.util.List;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqDeleteSelectedRes;
import net.brasarex.network.req.bean.ReqQuerySelectedRes;
import net.brasarex.network.req.bean.ReqSelectAccountRes;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class SelectModel implements ISelectModel {

    @Override
    public void getSelectRes(ReqQuerySelectedRes reqQuerySelectedRes, ResultCallback<List<RespQuerySelectedRes>> resultCallback) {
        ReqBean<ReqQuerySelectedRes> reqBean = new ReqBean<>();
        // This string is the only thing that sets this call apart from the other three methods,
        // which share every other step; it is both stored in the bean and passed as the second
        // post argument.
        reqBean.setInterfacename("QuerySelectedRes");
        reqBean.setParam(reqQuerySelectedRes);
        // The body text is taken after the interface name and param are set, so both are present
        // when toString runs; building it earlier would leave them out.
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        // getV_name is read but never set in this class, so it carries whatever ReqBean supplies
        // by itself. The RespWrapperCallback type argument matches the caller's callback, so the
        // result arrives as a list.
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<List<RespQuerySelectedRes>>(resultCallback));
    }

    @Override
    public void selectRes(ReqSelectAccountRes reqSelectAccountRes, ResultCallback<String> resultCallback) {
        ReqBean<ReqSelectAccountRes> reqBean = new ReqBean<>();
        reqBean.setInterfacename("SelectAccountRes");
        reqBean.setParam(reqSelectAccountRes);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<String>(resultCallback));
    }

    @Override
    public void delSelectRes(ReqDeleteSelectedRes reqDeleteSelectedRes, ResultCallback<String> resultCallback) {
        ReqBean<ReqDeleteSelectedRes> reqBean = new ReqBean<>();
        reqBean.setInterfacename("DeleteSelectedRes");
        reqBean.setParam(reqDeleteSelectedRes);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<String>(resultCallback));
    }

    @Override
    public void clearSelectRes(ResultCallback<String> resultCallback) {
        ReqBean<String> reqBean = new ReqBean<>();
        reqBean.setInterfacename("CleanSelectedRes");
        // There is no request bean for clearing, so ReqBean is typed String and an empty string
        // fills the param slot.
        reqBean.setParam("");
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<String>(resultCallback));
    }

}
