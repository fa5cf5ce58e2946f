/*
 * Fetches dictionary entries from the server for three selection lists. Each method builds a
 * GetDictionaryData request whose types list holds one integer code, serializes it to JSON and
 * enqueues a POST. The resulting list is delivered through the caller's callback. The methods
 * share no state, so they may be called in any order, and each call starts a separate request.
 */
package net.brasarex.activity.main.popularize.zfrc.model;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqGetDictionaryData;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;

import okhttp3.RequestBody;

public class ZfrcTaskSendSelectModel implements IZfrcTaskSendSelectModel {
    @Override
    public void getIndustryConfig(ResultCallback<List<DictionaryDataInfoBean>> callback) {
        ReqBean<ReqGetDictionaryData> r = new ReqBean<>();
        r.setInterfacename("GetDictionaryData");

        ReqGetDictionaryData data = new ReqGetDictionaryData();
        // The request field is a list, and each method here puts exactly one code in it.
        List<Integer> types = new ArrayList<>();
        // Code 8 is the only difference from the sibling methods, which send 13 and 1.
        types.add(8);
        data.setTypes(types);
        r.setParam(data);
        final RequestBody body = RequestBody.create(NetAide.JSON, r.toString());

        NetAide.getRequestServes().post(r.getV_name(), r.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void getAgeConfig(ResultCallback<List<DictionaryDataInfoBean>> callback) {
        ReqBean<ReqGetDictionaryData> r = new ReqBean<>();
        r.setInterfacename("GetDictionaryData");

        ReqGetDictionaryData data = new ReqGetDictionaryData();
        List<Integer> types = new ArrayList<>();
        // Sends code 13; otherwise identical to getIndustryConfig.
        types.add(13);
        data.setTypes(types);
        r.setParam(data);
        final RequestBody body = RequestBody.create(NetAide.JSON, r.toString());

        NetAide.getRequestServes().post(r.getV_name(), r.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }

    @Override
    public void getSexConfig(ResultCallback<List<DictionaryDataInfoBean>> callback) {
        ReqBean<ReqGetDictionaryData> r = new ReqBean<>();
        r.setInterfacename("GetDictionaryData");

        ReqGetDictionaryData data = new ReqGetDictionaryData();
        List<Integer> types = new ArrayList<>();
        // Sends code 1; the rest matches the other two lookups.
        types.add(1);
        data.setTypes(types);
        r.setParam(data);
        final RequestBody body = RequestBody.create(NetAide.JSON, r.toString());

        NetAide.getRequestServes().post(r.getV_name(), r.getInterfacename(), body)
                .enqueue(new RespWrapperCallback<>(callback));
    }
}
