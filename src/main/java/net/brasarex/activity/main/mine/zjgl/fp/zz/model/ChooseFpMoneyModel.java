/*
 * Fetches one page of account recharge records that can be invoiced. It builds a JSON request with
 * fixed filters, posts it through the shared request service, and delivers the parsed list to the
 * caller's callback asynchronously.
 */
package net.brasarex.activity.main.mine.zjgl.fp.zz.model;

import java.util.List;

import net.brasarex.bean.FpMoneyInfo;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ChooseFpMoneyModel implements IChooseFpMoneyModel {
    @Override
    public void getFpMoneyList( int page, ResultCallback<List<FpMoneyInfo>> cb) {
        RedRequestBody redRequestBody = new RedRequestBody("QueryAccountRechargeRec");//发送请求json
        // The canInvoice and payStatus filters never change, so the page index is the only input
        // that varies between calls.
        redRequestBody.put("canInvoice", "true");
        redRequestBody.put("payStatus", 1);
        redRequestBody.setPageIndex(page);
        redRequestBody.setMode(1);
        RequestBody requestBody = RequestBody.create(NetAide.JSON, redRequestBody.toString());
        NetAide.getRequestServes().post(redRequestBody.getV_name(), redRequestBody.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<List<FpMoneyInfo>>(cb));
    }

}
