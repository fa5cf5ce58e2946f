/*
 * Fetches one goods' detail from the external goods API and reports a task to the app's own
 * server. getDuoduoDetail builds a signed parameter map, sends it through NetAide's Retrofit
 * service, and parses the raw string response itself. A body without an error_response key yields
 * the first parsed item or a fixed failure message. A body with that key yields the server's
 * error_msg. finishPinduoduoTask wraps the bean in a ReqBean named CreatePDDAccountTask, posts it
 * as JSON, and leaves RespWrapperCallback to hand the outcome to callBack.
 */
package net.brasarex.activity.pinduoduo.model;

import java.util.List;

import net.brasarex.bean.PinduoduoErrorBean;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoRequestBody;
import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.network.MyCallBack;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.MJsonUtils;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetDuoduoModel implements IGetduoduoModel {
    @Override
    public void getDuoduoDetail(String goodsid, final MyCallBack<PinduoduoInfoBean> callBack) {
        PinduoduoRequestBody body = new PinduoduoRequestBody("pdd.ddk.goods.detail");
        // goods_id_list is sent as JSON array text, so a single id such as 12345 goes out as
        // [12345]. The id is inserted without quotes.
        body.put("goods_id_list", "[" + goodsid + "]");
        // getSign() is called only after goods_id_list is in the body. Its result is stored under
        // sign before signmap is sent.
        body.put("sign", body.getSign());
        Call<String> info = NetAide.getPinduoduoRequestServes().getPinduoduoData(body.signmap);
        info.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // A reply is parsed only for HTTP 200 with a non-empty body. Any other status, or
                // an empty body, gets the generic network failure message in the else branch.
                if (response != null && response.code() == 200 && !G.isEmpty(response.body().toString())) {
                    try {
                        // The branch is chosen by a plain text search. Any body containing
                        // error_response anywhere is treated as an error reply, and every other
                        // body as a detail reply.
                        if (response.body().toString().indexOf("error_response") == -1) {
                            JSONObject dataobjnect = new JSONObject(response.body().toString());
                            // The list is read from the goods_detail_response object. Only its
                            // first element is passed on, and a null or empty list is reported
                            // with a fixed message instead of success.
                            List<PinduoduoInfoBean> list = MJsonUtils.getPinduoduoDetailList(PinduoduoInfoBean.class, dataobjnect.getJSONObject("goods_detail_response"));
                            if (!G.isListNullOrEmpty(list)){
                                callBack.onSuccess(list.get(0));
                            }else {
                                callBack.onFail("商品已下架");
                            }
                        } else {
                            JSONObject dataobjnect = new JSONObject(response.body().toString());
                            // The error_msg inside the error_response object is what reaches
                            // onFail as the message shown to the user.
                            PinduoduoErrorBean errorbean = MJsonUtils.getJsonBean(PinduoduoErrorBean.class, dataobjnect.getJSONObject("error_response"));
                            if (errorbean != null) {
                                callBack.onFail(errorbean.getError_msg());
                            }
                        }
                    } catch (Exception e) {
                        // Malformed JSON, a missing goods_detail_response or error_response key,
                        // and exceptions thrown inside callBack itself all land here. Each becomes
                        // the generic failure message.
                        e.printStackTrace();
                        callBack.onFail("网络请求失败");
                    }

                } else {
                    callBack.onFail("网络请求失败");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Retrofit calls onFailure for transport errors such as no connection or a
                // timeout. These are reported with the same generic message.
                callBack.onFail("网络请求失败");
            }
        });
    }

    @Override
    public void finishPinduoduoTask(RequestPinduoduoShareInfoBean bean, ResultCallback<PinduoduoShareInfoBean> callBack) {
        ReqBean<RequestPinduoduoShareInfoBean> reqBean = new ReqBean();
        reqBean.setInterfacename("CreatePDDAccountTask");
        reqBean.setParam(bean);
        okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(NetAide.JSON, reqBean.toString());
        // The version name and interface name are passed to post as separate arguments alongside
        // the JSON body.
        NetAide.getRequestServes()
                .post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback(callBack));
    }
}
