/*
 * View contract, on top of IBaseView, whose setConfig call hands the screen the list of
 * DictionaryDataInfoBean entries it should show.
 */
package net.brasarex.activity.main.mine.zjgl.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.DictionaryDataInfoBean;

public interface IBindCompanydgzzView extends IBaseView {

 //设置数据
    void setConfig(List<DictionaryDataInfoBean> zhlxList);

}
