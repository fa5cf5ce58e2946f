/*
 * Posts a red-coin exchange request. The bean's quantity and amount go into a RedRequestBody named
 * ApplyRedCoinExchange. That body is serialized to JSON and enqueued through NetAide, and
 * RespWrapperCallback hands the reply to the caller's callback.
 */
package net.brasarex.activity.main.mine.zjgl.hrb.model;

import net.brasarex.bean.RedCoinBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class RedCoinChangeModel implements IRedCoinChangeModel {


    @Override
    public void changeRedCoin(RedCoinBean redCoinBean, ResultCallback<RedCoinBean> callback) {

        RedRequestBody body = new RedRequestBody("ApplyRedCoinExchange");
        // Both values are joined with an empty string, so they are sent as text fields rather than
        // JSON numbers.
        body.put("exchangeRedCoinsQty", redCoinBean.getExchangeRedCoinsQty() + "");
        body.put("exchangeAmt", redCoinBean.getExchangeAmt() + "");

        RequestBody requestBody = RequestBody.create(NetAide.JSON, body.toString());

        NetAide.getRequestServes().
                post(body.getV_name(), body.getInterfacename(), requestBody)
                .enqueue(new RespWrapperCallback<>(callback));


    }


}
