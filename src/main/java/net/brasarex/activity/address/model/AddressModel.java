/*
 * Sends address and invoice requests to the server. Each method builds a RedRequestBody named
 * after a server interface and fills in its fields. It then serializes the body to JSON and posts
 * it asynchronously through NetAide's request service. RespWrapperCallback unwraps the response
 * into the caller's ResultCallback. Nothing is kept between calls, and results arrive only through
 * the callbacks.
 */
package net.brasarex.activity.address.model;

import java.util.List;

import net.brasarex.bean.AddressBean;
import net.brasarex.bean.FpInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.FloatUtils;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressModel implements IAddressModel {
    @Override
    public void getAddress(ResultCallback<List<AddressBean>> callback) {
        RedRequestBody tempMap = new RedRequestBody("GetAccountGeneralAddress");
        tempMap.put("type", 1);
        RequestBody body = RequestBody.create(NetAide.JSON, tempMap.toString());
        // The body's own v_name and interface name are passed to post with the serialized JSON.
        // enqueue runs the call asynchronously, so the method returns before any result arrives.
        NetAide.getRequestServes().post(tempMap.getV_name(), tempMap.getInterfacename(),
                body).enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void delAddress(AddressBean address, ResultCallback<List<AddressBean>> callback) {
        RedRequestBody tempMap = new RedRequestBody("DeleteAccountGeneralAddress");
        // Only the addressId identifies the address to delete; no other field of the bean is sent.
        tempMap.put("addressId", address.getAddressId());
        RequestBody body = RequestBody.create(NetAide.JSON, tempMap.toString());
        NetAide.getRequestServes().post(tempMap.getV_name(), tempMap.getInterfacename(),
                body).enqueue(new RespWrapperCallback<>(callback));
    }


    @Override
    public void addFp(FpInfoBean addresstag, ResultCallback<FpInfoBean> callback) {
        RedRequestBody tempMap = new RedRequestBody("ApplyAccountRechargeInvoice");
        // invoiceInfo is added only when the bean has one. If a put throws JSONException, the
        // trace is printed and the invoiceInfo key is left out, because tempMap.put is the last
        // step in the try block.
        if (addresstag.getInvoiceInfo() != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("companyName", addresstag.getInvoiceInfo().getCompanyName());
                object.put("taxpayerIDCode", addresstag.getInvoiceInfo().getTaxpayerIDCode());
                object.put("registAddress", addresstag.getInvoiceInfo().getRegistAddress());
                object.put("registTel", addresstag.getInvoiceInfo().getRegistTel());
                object.put("depositBank", addresstag.getInvoiceInfo().getDepositBank());
                object.put("bankAccount", addresstag.getInvoiceInfo().getBankAccount());
                tempMap.put("invoiceInfo", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // addressInfo follows the same rule: it is added only when present and left out if
        // building it fails.
        if (addresstag.getAddressInfo() != null) {
            JSONObject object = new JSONObject();
            try {
                object.put("district", addresstag.getAddressInfo().getDistrict());
                object.put("receiveAddress", addresstag.getAddressInfo().getReceiveAddress());
                object.put("receiver", addresstag.getAddressInfo().getReceiver());
                // The bean's tel is sent as receiverTel, and its phoneNo as receiverPhoneNo.
                object.put("receiverTel", addresstag.getAddressInfo().getTel());
                object.put("receiverPhoneNo", addresstag.getAddressInfo().getPhoneNo());
                tempMap.put("addressInfo", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Appending "" sends each of these values as a string; a null value becomes the text
        // "null".
        tempMap.put("behalfPaymentUrl", addresstag.getBehalfPaymentUrl() + "");
        tempMap.put("invoiceType", addresstag.getInvoiceType() + "");
        // The amount is formatted by FloatUtils.get4Float before it becomes text, while
        // rechargeRecIds is put in as it is.
        tempMap.put("invoiceAmt", FloatUtils.get4Float(addresstag.getInvoiceAmt()) + "");
        tempMap.put("businessType", addresstag.getBusinessType() + "");
        tempMap.put("rechargeRecIds", addresstag.getRechargeRecIds());

        RequestBody body = RequestBody.create(NetAide.JSON, tempMap.toString());
        NetAide.getRequestServes().post(tempMap.getV_name(), tempMap.getInterfacename(),
                body).enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void udpateAddress(AddressBean address, ResultCallback<AddressBean> callback) {
        RedRequestBody tempMap = new RedRequestBody("ModifyAccountGeneralAddress");
        // Only defaultFlag and addressId are sent, so this request changes the default marking and
        // not the address contents.
        tempMap.put("defaultFlag", address.isDefaultFlag());
        tempMap.put("addressId", address.getAddressId());
        RequestBody body = RequestBody.create(NetAide.JSON, tempMap.toString());
        NetAide.getRequestServes().post(tempMap.getV_name(), tempMap.getInterfacename(),
                body).enqueue(new RespWrapperCallback<>(callback));
    }


}
