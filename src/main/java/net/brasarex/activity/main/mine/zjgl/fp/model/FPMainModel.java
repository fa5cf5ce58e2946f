/*
 * Builds RedRequestBody requests for three endpoints (a paged query, a single-object fetch and a
 * delete) and posts each one through NetAide. Results reach the caller's callback through
 * RespWrapperCallback. Each method names its interface in the RedRequestBody constructor and sets
 * its fields before toString builds the body.
 */
package net.brasarex.activity.main.mine.zjgl.fp.model;

import java.util.List;

import net.brasarex.bean.FpInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class FPMainModel implements IFPMainModel {
    @Override
    public void getFpList(int pageIndex, ResultCallback<List<FpInfoBean>> e) {
        RedRequestBody bean = new RedRequestBody("QueryAccountRechargeInvoice");
        // pageIndex is passed through unchanged, and mode is fixed at 1 for every page request.
        bean.setPageIndex(pageIndex);
        bean.setMode(1);
        RequestBody body = RequestBody.create(NetAide.JSON, bean.toString());
        NetAide
                .getRequestServes()
                .post(bean.getV_name(), bean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(e))
        ;
    }

    @Override
    public void getTtList(ResultCallback<FpInfoBean> e) {
        RedRequestBody bean = new RedRequestBody("GetAccountInvoice");
        // The type is sent as the string "1", not as a number.
        bean.put("type", "1");
        RequestBody body = RequestBody.create(NetAide.JSON, bean.toString());
        NetAide
                .getRequestServes()
                .post(bean.getV_name(), bean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(e))
        ;
    }

    @Override
    public void delFptt(FpInfoBean b, ResultCallback<List<FpInfoBean>> e) {
        RedRequestBody bean = new RedRequestBody("DeleteAccountGeneralAddress");
        // The concatenation sends the id as a string; for example, 42 becomes "42".
        bean.put("addressId", b.getAddressId() + "");
        RequestBody body = RequestBody.create(NetAide.JSON, bean.toString());
        NetAide
                .getRequestServes()
                .post(bean.getV_name(), bean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<List<FpInfoBean>>(e))
        ;
    }

}
