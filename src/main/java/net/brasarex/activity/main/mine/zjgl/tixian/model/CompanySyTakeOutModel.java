/*
 * Gathers the requests a take-out screen needs: a dictionary lookup, the invoice info, the account
 * settings, a take-out application and an invoice application. All five post a JSON body through
 * NetAide's request service and queue the call with a RespWrapperCallback, so results arrive later
 * through the given callbacks. Only getConfig builds its body from ReqBean with a typed parameter
 * object; the others use RedRequestBody with key-value puts. The class holds no state and imposes
 * no call order.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.FpInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.ResFpdgzhInfo;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetDictionaryData;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class CompanySyTakeOutModel implements ICompanySyTakeOutModel {

    @Override
    public void getConfig(ResultCallback<List<DictionaryDataInfoBean>> callback) {
        // ReqBean takes its interface name by setter rather than through its constructor, so
        // setInterfacename must run before getInterfacename is read for the post.
        ReqBean rs = new ReqBean();
        rs.setInterfacename("GetDictionaryData");
        ReqGetDictionaryData rgdd = new ReqGetDictionaryData();
        // The request asks for a single dictionary type, 24, and wraps it in a list because
        // ReqGetDictionaryData takes a list of types.
        List<Integer> types = new ArrayList<>();
        types.add(Integer.valueOf(24));
        rgdd.setTypes(types);
        rs.setParam(rgdd);
        RequestBody body = RequestBody.create(NetAide.JSON, rs.toString());
        NetAide.getRequestServes().post(rs.getV_name(), rs.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }

    @Override
    public void getFpInfo(ResultCallback<FpInfo> callback) {
        RedRequestBody req = new RedRequestBody("GetAccountInvoice");
        // The type parameter is fixed at 2, the same value that FpdgzhModel.getFpInfo sends.
        req.put("type", Integer.valueOf(2));
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }

    @Override
    public void applysyTixian(ResTixianBean bean, ResultCallback<ResTixianBean> callback) {
        RedRequestBody req = new RedRequestBody("ApplyTakeOutProfitAccount");
        req.put("takeOutMode", bean.getTakeOutMode());
        // If the text of takeOutAmt isn't numeric, the BigDecimal constructor throws before the
        // call is queued.
        req.put("takeOutAmt", new BigDecimal(String.valueOf(bean.getTakeOutAmt())));
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }

    @Override
    public void applyFpdgzh(ResFpdgzhInfo info, ResultCallback<ResFpdgzhInfo> callback) {
        RedRequestBody req = new RedRequestBody("ApplyAccountTakeOutInvoice");
        // The eight fields are copied from info one to one under keys of the same name, and this
        // method does not check them.
        req.put("takeOutRecId", info.getTakeOutRecId());
        req.put("invoiceAmt", info.getInvoiceAmt());
        req.put("taxpayerIDCode", info.getTaxpayerIDCode());
        req.put("postAddress", info.getPostAddress());
        req.put("receiver", info.getReceiver());
        req.put("contactTel", info.getContactTel());
        req.put("expressCompany", info.getExpressCompany());
        req.put("expressNo", info.getExpressNo());
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }

    @Override
    public void getAccountSettingData(ResultCallback<AccountSettingDataBean> callback) {
        RedRequestBody req = new RedRequestBody("GetAccountSettingData");
        RequestBody body = RequestBody.create(NetAide.JSON, req.toString());
        NetAide.getRequestServes().post(req.getV_name(), req.getInterfacename(), body).enqueue(new RespWrapperCallback<>(callback));

    }
}
