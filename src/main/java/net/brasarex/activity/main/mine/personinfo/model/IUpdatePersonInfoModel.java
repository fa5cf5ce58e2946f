/*
 * Declares the asynchronous calls the personal-info screen needs: three dictionary lookups that
 * each return a list of entries, and an account update that returns a User, all reported through a
 * ResultCallback.
 */
package net.brasarex.activity.main.mine.personinfo.model;

import java.util.List;

import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IUpdatePersonInfoModel {
    /**获取行业配置*/
    void getIndustryConfig(ResultCallback<List<DictionaryDataInfoBean>> resultCallback);//8
    /**获取年龄配置*/
    void getAgeConfig(ResultCallback<List<DictionaryDataInfoBean>> resultCallback);//13
    /**获取性别配置*/
    void getSexConfig(ResultCallback<List<DictionaryDataInfoBean>> resultCallback);//1

    /**
     * Sends the edited user; success or failure arrives later through resultCallback.
     */
    void updateUserInfo(User user, ResultCallback<User> resultCallback);
}
