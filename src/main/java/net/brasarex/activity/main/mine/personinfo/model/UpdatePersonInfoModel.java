/*
 * Builds JSON requests for the personal-info screen and sends them without waiting for a reply.
 * Each method fills a RedRequestBody created with an interface name, turns it into a JSON
 * RequestBody, and posts it through NetAide's service using the body's v_name and interface name.
 * The reply goes to the caller's ResultCallback, wrapped in a RespWrapperCallback. The three
 * dictionary methods build the same request and differ only in the single type number put in
 * "types"; the class keeps no state between calls.
 */
package net.brasarex.activity.main.mine.personinfo.model;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.RedRequestBody;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespWrapperCallback;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.DUtils;
import net.brasarex.utils.G;

import okhttp3.RequestBody;

import org.json.JSONArray;

public class UpdatePersonInfoModel implements IUpdatePersonInfoModel {
    @Override
    public void updateUserInfo(User user, ResultCallback<User> resultCallback) {
        RedRequestBody body = new RedRequestBody("ModifyAccountInfo");
        if (user!=null){
            body.put("accountId",user.getAccountId());
            body.put("nickname",user.getNickname());
            // Birthday is optional: it is formatted with DUtils.getyMdHms only when set, otherwise
            // the key is left out.
            if (user.getBirthday()!=null){
                body.put("birthday", DUtils.getyMdHms(user.getBirthday()));
            }
            // The values from getNianling, getHangye and getXingbie are sent as ageRange, industry
            // and sex.
            body.put("ageRange",user.getNianling());
            body.put("industry",user.getHangye());
            body.put("sex",user.getXingbie());
            // The icon is sent only when isHasChangeIcon() is true, so an unchanged avatar is not
            // uploaded again.
            if (user.isHasChangeIcon())body.put("icon",user.getIcon());
        }
        // The body is serialised with toString() and sent with the NetAide.JSON media type.
        RequestBody requestBody=RequestBody.create(NetAide.JSON,body.toString());
        // enqueue returns at once; the reply reaches resultCallback through RespWrapperCallback.
        NetAide.getRequestServes().post(body.getV_name(),body.getInterfacename(),requestBody)
                .enqueue(new RespWrapperCallback(resultCallback));
    }

    @Override
    public void getAgeConfig(ResultCallback<List<DictionaryDataInfoBean>> resultCallback) {
        RedRequestBody body = new RedRequestBody("GetDictionaryData");
        // The filter always holds exactly one type, so the emptiness check below always passes and
        // the request carries parentID "0" and types [13].
        List<Integer> typeFilter= new ArrayList<>();
        typeFilter.add(13);
        body.put("parentID","0");
        if (!G.isListNullOrEmpty(typeFilter)) {
            JSONArray typeArray = new JSONArray();
            for (Integer type : typeFilter) {
                typeArray.put(type);
            }
            body.put("types", typeArray);
        }
        RequestBody requestBody=RequestBody.create(NetAide.JSON,body.toString());
        NetAide.getRequestServes().post(body.getV_name(),body.getInterfacename(),requestBody)
                .enqueue(new RespWrapperCallback(resultCallback));
    }
    @Override
    public void getIndustryConfig(ResultCallback<List<DictionaryDataInfoBean>> resultCallback){
        // Same request as getAgeConfig, but with types [8].
        RedRequestBody body = new RedRequestBody("GetDictionaryData");
        List<Integer> typeFilter= new ArrayList<>();
        typeFilter.add(8);
        body.put("parentID","0");
        if (!G.isListNullOrEmpty(typeFilter)) {
            JSONArray typeArray = new JSONArray();
            for (Integer type : typeFilter) {
                typeArray.put(type);
            }
            body.put("types", typeArray);
        }
        RequestBody requestBody=RequestBody.create(NetAide.JSON,body.toString());
        NetAide.getRequestServes().post(body.getV_name(),body.getInterfacename(),requestBody)
                .enqueue(new RespWrapperCallback(resultCallback));
    }
    @Override
    public void getSexConfig(ResultCallback<List<DictionaryDataInfoBean>> resultCallback) {
        // Same request again, with types [1].
        RedRequestBody body = new RedRequestBody("GetDictionaryData");
        List<Integer> typeFilter= new ArrayList<>();
        typeFilter.add(1);
        body.put("parentID","0");
        if (!G.isListNullOrEmpty(typeFilter)) {
            JSONArray typeArray = new JSONArray();
            for (Integer type : typeFilter) {
                typeArray.put(type);
            }
            body.put("types", typeArray);
        }
        RequestBody requestBody=RequestBody.create(NetAide.JSON,body.toString());
        NetAide.getRequestServes().post(body.getV_name(),body.getInterfacename(),requestBody)
                .enqueue(new RespWrapperCallback(resultCallback));
    }

}
