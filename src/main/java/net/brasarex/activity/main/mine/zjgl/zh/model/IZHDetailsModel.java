/*
 * Declares the two asynchronous fetches the details presenter relies on: the in/out detail list
 * for ResZhDetail parameters, and dictionary entries for requested types, both reported through a
 * ResultCallback.
 */
package net.brasarex.activity.main.mine.zjgl.zh.model;

import java.util.List;

import net.brasarex.bean.AccountOutInInfo;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.ReqDicDataBean;
import net.brasarex.bean.ResZhDetail;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IZHDetailsModel {
    void getZhDetails(ResZhDetail params, ResultCallback<List<AccountOutInInfo>> callback);
    void getLevelDic(ReqDicDataBean params, ResultCallback<List<DictionaryDataInfoBean>> callback);
}
