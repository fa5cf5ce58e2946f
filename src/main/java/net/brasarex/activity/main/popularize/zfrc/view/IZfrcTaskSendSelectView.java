/*
 * A single callback through which a view receives three lists of dictionary entries to set up its
 * choices.
 */
package net.brasarex.activity.main.popularize.zfrc.view;

import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.framwork.MyBaseView;

public interface IZfrcTaskSendSelectView extends MyBaseView {
    void setConfig(List<DictionaryDataInfoBean> oneLists,List<DictionaryDataInfoBean> towLists,List<DictionaryDataInfoBean> threeLists);
}
