/*
 * Implements IHomeModel by turning each call into one asynchronous HTTP request and passing the
 * reply to the caller's callback. Most methods follow one pattern: a ReqBean or RedRequestBody
 * carries the interface name and parameters, its toString output becomes the JSON body, and the
 * request service posts it with the bean's v_name and interface name, then enqueues it with a
 * RespWrapperCallback around the caller's callback. getDuoduoList instead builds a signed
 * parameter map for a separate service and parses the reply itself. getNewsList posts a
 * field-by-field copy of a NewsRequest to a third service. The class keeps no fields, so calls can
 * run in any order.
 */
package net.brasarex.fragment.model;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.HomeRewenInfo;
import net.brasarex.bean.HomeShareBuyInfo;
import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.HomeTaskInfo;
import net.brasarex.bean.JudgeNewUserReward;
import net.brasarex.bean.NewsRequest;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoRequestBody;
import net.brasarex.bean.PinduoduoResqBean;
import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.QesqDdqCity;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.bean.ResHomeStoreCardInfo;
import net.brasarex.bean.ResHomeTaskInfo;
import net.brasarex.bean.TopicPddInfoBean;
import net.brasarex.bean.ToutiaoBean;
import net.brasarex.bean.ToutiaoRequestBody;
import net.brasarex.bean.TuijjanBean;
import net.brasarex.network.MyCallBack;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.ReqBean;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.DuoduoResultCallback;
import net.brasarex.network.resp.bean.NewsRespWrapperCallback;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.MJsonUtils;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method returns as soon as its request is enqueued, and results arrive later only through
 * the callback.
 */
public class HomeModel implements IHomeModel {


    /**
     * Requests one page of at most 100 entries from QueryArrivalTicketMerchantCity, setting only
     * the sort direction; pageIndex comes straight from the caller, so fetching anything past the
     * first 100 entries is up to the caller.
     */
    @Override
    public void getDdCardInfo(int pageIndex, final ResultCallback<List<GlobalPoiInfo>> callback) {
        QesqDdqCity pageSortQuery=new QesqDdqCity();
        ReqSortDto reqSortDto =new ReqSortDto();
        reqSortDto.setDirection(1);
        ReqPageDto reqPageDto=new ReqPageDto();
        reqPageDto.setPageIndex(pageIndex);
        reqPageDto.setPageSize(100);
        pageSortQuery.setPage(reqPageDto);
        pageSortQuery.setSort(reqSortDto);
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("QueryArrivalTicketMerchantCity");
        reqBean.setParam(pageSortQuery);
        // The body is the bean's toString output sent as NetAide.JSON, and the same bean supplies
        // v_name and the interface name to the post call, so it must be fully filled in before
        // this point.
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<List<GlobalPoiInfo>>(callback));
    }

    /**
     * getTaskList, getShareBuyList, getRewenList, getRewardTaskList and getNewRewardsTaskList send
     * the same ResHomeTaskInfo unchanged; they differ only in the interface name and in the
     * element type the wrapper callback decodes into.
     */
    @Override
    public void getTaskList(ResHomeTaskInfo resHomeTaskInfo, final ResultCallback<List<HomeTaskInfo>> callback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("SearchAccountHallOrderTask");
        reqBean.setParam(resHomeTaskInfo);
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<List<HomeTaskInfo>>(callback));
    }

    @Override
    public void getShareBuyList(ResHomeTaskInfo resHomeTaskInfo, final ResultCallback<List<HomeShareBuyInfo>> callback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("SearchSharePurchaseOrderTask");
        reqBean.setParam(resHomeTaskInfo);
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<List<HomeShareBuyInfo>>(callback));
    }

    @Override
    public void getRewenList(ResHomeTaskInfo resHomeTaskInfo, final ResultCallback<List<HomeRewenInfo>> callback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("SearchPayPerViewOrderTask");
        reqBean.setParam(resHomeTaskInfo);
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<List<HomeRewenInfo>>(callback));
    }

    /**
     * Sends the caller's ResHomeStoreCardInfo as it is; unlike getDdCardInfo, no paging or sorting
     * is added here.
     */
    @Override
    public void getHomeStoreList(ResHomeStoreCardInfo homeStoreCardInfo, final ResultCallback<List<HomeStoreInfo>> callback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("SearchMerchantStoreArrivalTicketInfo");
        reqBean.setParam(homeStoreCardInfo);
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<List<HomeStoreInfo>>(callback));
    }

    /**
     * Takes no query input: the dictionary request is fixed to parentID "0" and a single type.
     */
    @Override
    public void getStoreHyConfig(final ResultCallback<List<DictionaryDataInfoBean>> callback) {
        RedRequestBody reqBean = new RedRequestBody("GetDictionaryData");
        // types always holds exactly one entry, so the check below passes and the body carries
        // types as a one-element array, [29].
        List<Integer> types=new ArrayList<>();
        types.add(29);
        // parentID is sent as the string "0", not as a number.
        reqBean.put("parentID","0");
        if (!G.isListNullOrEmpty(types)) {
            JSONArray jsonArray = new JSONArray();
            for (Integer item:types) {
                jsonArray.put(item);
            }
            reqBean.put("types", jsonArray);
        }
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<List<DictionaryDataInfoBean>>(callback));
    }

    /**
     * Unlike the other methods, this one builds its own signed parameter map, parses the raw
     * string reply here, and reports through MyCallBack instead of a wrapper callback.
     */
    @Override
    public void getDuoduoList(PinduoduoResqBean param, final MyCallBack<List<PinduoduoInfoBean>> callback) {
        PinduoduoRequestBody reqBean = new PinduoduoRequestBody("pdd.ddk.goods.search");
        // Every value is put as a string, so numbers are converted with + "", and with_coupon is
        // always "false".
        reqBean.put("sort_type", param.getSort_type() + "");
        reqBean.put("with_coupon", "false");
        // A category_id of 0 leaves the parameter out entirely, and an empty keyword is likewise
        // left out below.
        if (param.getCategory_id() != 0) {
            reqBean.put("category_id", param.getCategory_id() + "");
        }
        if (!G.isEmpty(param.getKeyword()))
            reqBean.put("keyword", param.getKeyword());
        reqBean.put("page", param.getPage() + "");
        reqBean.put("page_size", param.getPage_size() + "");
        // sign is put after all other parameters, so any parameter added after this line would be
        // missing when getSign runs.
        reqBean.put("sign", reqBean.getSign());
        NetAide.getPinduoduoRequestServes().getPinduoduoData(reqBean.signmap).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A reply counts as usable only with HTTP 200 and a non-empty body; anything else,
                // such as a 500, goes straight to onFail.
                if (response != null && response.code() == 200 && !G.isEmpty(response.body().toString())) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The list sits under goods_search_response. If that key is absent,
                        // getJSONObject throws and the catch below reports a failure.
                        JSONObject object = jsonObject.getJSONObject("goods_search_response");
                        List<PinduoduoInfoBean> list = MJsonUtils.getPinduoduoCommonList(PinduoduoInfoBean.class, object);
                        callback.onSuccess(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse errors, transport errors and non-200 replies all report the same
                        // fixed message, so the caller cannot tell them apart.
                        callback.onFail("网络请求失败");
                    }

                } else {
                    callback.onFail("网络请求失败");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                callback.onFail("网络请求失败");
            }
        });
    }

    /**
     * Decodes into PinduoduoInfoBean, the same element type as getDuoduoList, but through the
     * shared wrapper path instead of local parsing.
     */
    @Override
    public void getTuijianList(TuijjanBean param, final ResultCallback<List<PinduoduoInfoBean>> callback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("QueryPddRecGoods");
        reqBean.setParam(param);
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<List<PinduoduoInfoBean>>(callback));
    }

    @Override
    public void getTopicBanner(final ResultCallback<List<TopicPddInfoBean>> callback) {
        // A fixed query with no caller input: first page, 100 items, mode 0 and direction 2, so
        // entries past the first 100 are never fetched.
        RedRequestBody reqBean = new RedRequestBody("QueryPDDSite");
        reqBean.setPageIndex(1);
        reqBean.setPage_size(100);
        reqBean.setMode(0);
        reqBean.setDirection(2);
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<List<TopicPddInfoBean>>(callback));
    }


    /**
     * Decodes a single PinduoduoShareInfoBean rather than a list.
     */
    @Override
    public void finishPinduoduoTask(RequestPinduoduoShareInfoBean param, final ResultCallback<PinduoduoShareInfoBean> callback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("CreatePDDAccountTask");
        reqBean.setParam(param);
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
        new RespWrapperCallback<PinduoduoShareInfoBean>(callback));
    }

    /**
     * Posts to the news service with no v_name or interface name in the call, and the reply goes
     * through NewsRespWrapperCallback, which wraps the DuoduoResultCallback.
     */
    @Override
    public void getNewsList(NewsRequest newsRequest, final DuoduoResultCallback<List<ToutiaoBean>> callback) {
        // All sixteen NewsRequest fields are copied as is under keys of the same name, so a new
        // NewsRequest field reaches the server only if it is also put here.
        ToutiaoRequestBody body = new ToutiaoRequestBody();
        body.put("device_type", newsRequest.getDevice_type());
        body.put("os_type", newsRequest.getOs_type());
        body.put("imei", newsRequest.getImei());
        body.put("ip", newsRequest.getIp());
        body.put("useragent", newsRequest.getUseragent());
        body.put("screen_width", newsRequest.getScreen_width());
        body.put("screen_height", newsRequest.getScreen_height());
        body.put("catid", newsRequest.getCatid());
        body.put("page_index", newsRequest.getPage_index());
        body.put("os_version", newsRequest.getOs_version());
        body.put("mac", newsRequest.getMac());
        body.put("android_id", newsRequest.getAndroid_id());
        body.put("operator_type", newsRequest.getOperator_type());
        body.put("connection_type", newsRequest.getConnection_type());
        body.put("vendor", newsRequest.getVendor());
        body.put("model", newsRequest.getModel());
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                body.toString());
        NetAide.getNewsRequestServes().post(requestBody)
                .enqueue(
                        new NewsRespWrapperCallback<List<ToutiaoBean>>(callback));
    }

    /**
     * Carries nothing but the interface name, and the result is a single JudgeNewUserReward
     * object.
     */
    @Override
    public void judgeNewUserReward(final ResultCallback<JudgeNewUserReward> callback) {
        RedRequestBody reqBean = new RedRequestBody("JudgeNewUserReward");
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<JudgeNewUserReward>(callback));
    }

    /**
     * Same request as getTaskList but sent under SearchOrderTaskList, with the reply decoded into
     * ToutiaoBean items.
     */
    @Override
    public void getRewardTaskList(ResHomeTaskInfo resHomeTaskInfo, final ResultCallback<List<ToutiaoBean>> callback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("SearchOrderTaskList");
        reqBean.setParam(resHomeTaskInfo);
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<List<ToutiaoBean>>(callback));
    }

    /**
     * Identical to getRewardTaskList except for the interface name SearchOrderTaskList2.
     */
    @Override
    public void getNewRewardsTaskList(ResHomeTaskInfo resHomeTaskInfo, final ResultCallback<List<ToutiaoBean>> callback) {
        ReqBean reqBean = new ReqBean();
        reqBean.setInterfacename("SearchOrderTaskList2");
        reqBean.setParam(resHomeTaskInfo);
        RequestBody requestBody = RequestBody.create(NetAide.JSON,
                reqBean.toString());
        NetAide.getRequestServes().post(reqBean.getV_name(), reqBean.getInterfacename(), requestBody).enqueue(
                new RespWrapperCallback<List<ToutiaoBean>>(callback));
    }


}
