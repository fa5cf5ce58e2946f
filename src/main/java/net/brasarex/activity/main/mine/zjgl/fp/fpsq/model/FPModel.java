/*
 * Turns caller beans into JSON request bodies and posts them through NetAide's request service.
 * The caller's ResultCallback is wrapped in a RespWrapperCallback, so results come back through
 * the callback rather than as return values. addFp builds an ApplyAccountRechargeInvoice body
 * field by field and adds the list, address and invoice sections only when they are present.
 * addAddress sets the whole NewAddressBean as the parameter of an AddAccountGeneralAddress
 * request.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq.model;

import net.brasarex.bean.FpInfoBean;
import net.brasarex.bean.NewAddressBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.FloatUtils;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FPModel implements IFPModel {
    @Override
    public void addFp(FpInfoBean b, ResultCallback<FpInfoBean> e) {
        // Every put must happen before the toString call further down, because that call produces
        // the body that is sent.
        RedRequestBody reqBean = new RedRequestBody("ApplyAccountRechargeInvoice");
        if (!G.isListNullOrEmpty(b.getBehalfPaymentUrl()) && !G.isListNullOrEmpty(b.getBehalfPaymentUrl())) {
            JSONArray jsonArray = new JSONArray();
            for (String bean : b.getBehalfPaymentUrl()) {
                jsonArray.put(bean);
            }
            reqBean.put("behalfPaymentUrl", jsonArray);
        }
        // If any put in this block throws, the reqBean.put at the end of the try is skipped, so
        // the request still goes out but without an addressInfo section; the invoiceInfo block
        // below works the same way.
        if (b.getAddressInfo() != null) {
            try {
                JSONObject o = new JSONObject();
                // The server keys differ from the getter names: district comes from getDistricId,
                // receiverTel from getTel and receiverPhoneNo from getPhoneNo.
                o.put("district", b.getAddressInfo().getDistricId());
                o.put("receiveAddress", b.getAddressInfo().getReceiveAddress());
                o.put("receiver", b.getAddressInfo().getReceiver());
                o.put("receiverTel", b.getAddressInfo().getTel());
                o.put("receiverPhoneNo", b.getAddressInfo().getPhoneNo());
                reqBean.put("addressInfo", o);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        if (b.getInvoiceInfo() != null) {
            JSONObject o = new JSONObject();
            try {
                o.put("companyName", b.getInvoiceInfo().getCompanyName());
                o.put("taxpayerIDCode", b.getInvoiceInfo().getTaxpayerIDCode());
                o.put("registAddress", b.getInvoiceInfo().getRegistAddress());
                o.put("registTel", b.getInvoiceInfo().getRegistTel());
                o.put("depositBank", b.getInvoiceInfo().getDepositBank());
                o.put("bankAccount", b.getInvoiceInfo().getBankAccount());
                reqBean.put("invoiceInfo", o);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }
        reqBean.put("invoiceType", Long.valueOf(b.getInvoiceType()));
        // The amount goes through FloatUtils.get4Float, and the + "" turns the result into a
        // string, so the amount is sent as a JSON string, not a number.
        reqBean.put("invoiceAmt", FloatUtils.get4Float(b.getInvoiceAmt()) + "");
        reqBean.put("businessType", Long.valueOf(b.getBusinessType()));
        // Like behalfPaymentUrl above, rechargeRecIds is added only when the list passes this
        // check, and the Long ids go in as JSON numbers.
        if (!G.isListNullOrEmpty(b.getRechargeRecIds()) && !G.isListNullOrEmpty(b.getRechargeRecIds())) {
            JSONArray array = new JSONArray();
            for (Long id : b.getRechargeRecIds()) {
                array.put(id);
            }
            reqBean.put("rechargeRecIds", array);
        }
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide
                .getRequestServes()
                .post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(e))
        ;
    }

    @Override
    public void addAddress(NewAddressBean b, ResultCallback<NewAddressBean> e) {
        // Unlike addFp, this method does not take the bean apart; the whole object becomes the
        // parameter and toString produces the body.
        ReqBean<NewAddressBean> reqBean = new ReqBean<>();
        reqBean.setInterfacename("AddAccountGeneralAddress");
        reqBean.setParam(b);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide
                .getRequestServes()
                .post(reqBean.getV_name(), reqBean.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<NewAddressBean>(e))
        ;
    }
}
