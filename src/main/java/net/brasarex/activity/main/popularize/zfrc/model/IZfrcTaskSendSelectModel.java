/*
 * Declares three asynchronous dictionary lookups, each delivering a list of DictionaryDataInfoBean
 * to the callback instead of returning it.
 */
package net.brasarex.activity.main.popularize.zfrc.model;

import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IZfrcTaskSendSelectModel {
    void getIndustryConfig(ResultCallback<List<DictionaryDataInfoBean>> callback);

    void getAgeConfig(ResultCallback<List<DictionaryDataInfoBean>> callback);

    void getSexConfig(ResultCallback<List<DictionaryDataInfoBean>> callback);

}
