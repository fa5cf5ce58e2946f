/*
 * View callbacks a presenter uses to hand a screen its account in/out records and four lists of
 * dictionary data.
 */
package net.brasarex.activity.main.mine.zjgl.zh.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.AccountOutInInfo;
import net.brasarex.bean.DictionaryDataInfoBean;

public interface IZHDetailsView extends IBaseView {

    void setData(List<AccountOutInInfo> list);

    /**
     * Delivers four separate dictionary lists in one call.
     */
    void setConfig(List<DictionaryDataInfoBean> listGL, List<DictionaryDataInfoBean> listLY1, List<DictionaryDataInfoBean> listLY2, List<DictionaryDataInfoBean> listLY3);
}
