/*
 * Builds a QueryMerchantStore request that asks for a single store record and posts it as JSON
 * through NetAide. The reply reaches the caller's ResultCallback through a RespWrapperCallback.
 * DdjMainPresenter is the caller, and it reads only the first list element.
 */
package net.brasarex.activity.ddj.main.model;

import java.util.List;

import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqQueryMerchantStore;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespQueryMerchantStore;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class DdjMainModel implements IDdjMainModel {
    @Override
    public void getMineDdjInfo(ResultCallback<List<RespQueryMerchantStore>> resultCallback) {
        ReqBean reqBean = new ReqBean();
        // getInterfacename() reads this same name back for the post call below, so the endpoint
        // and the body's interface name stay in step.
        reqBean.setInterfacename("QueryMerchantStore");
        ReqQueryMerchantStore merchantStore = new ReqQueryMerchantStore();
        merchantStore.setStoreStatus(2);
        ReqSortDto reqSortDto = new ReqSortDto();
        reqSortDto.setDirection(1);
        reqSortDto.setMode(1);
        ReqPageDto reqPageDto = new ReqPageDto();
        // Asks for page 1 with a page size of 1, which is why the presenter only ever looks at the
        // element at index 0.
        reqPageDto.setPageIndex(1);
        reqPageDto.setPageSize(1);
        merchantStore.setSort(reqSortDto);
        merchantStore.setPage(reqPageDto);
        reqBean.setParam(merchantStore);
        RequestBody body = RequestBody.create(NetAide.JSON, reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), body).enqueue(new RespWrapperCallback<>(resultCallback));

    }
}
