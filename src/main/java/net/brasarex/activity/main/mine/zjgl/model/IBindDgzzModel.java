/*
 * Declares the company-account binding operations: submitting the account details and fetching the
 * supported bank list, each answered through a callback.
 */
package net.brasarex.activity.main.mine.zjgl.model;

import java.util.List;

import net.brasarex.bean.DgzzBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IBindDgzzModel {
    void bindCompanyCard(DgzzBean dgzzBean,ResultCallback<DgzzBean> callback);

    void getBankConfig(ResultCallback<List<DictionaryDataInfoBean>> callback);
}
