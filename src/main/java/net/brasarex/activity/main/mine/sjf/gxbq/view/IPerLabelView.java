/*
 * Callbacks the label presenter drives: it hands over own and friends labels separately, and it
 * asks for a refresh after deletions.
 */
package net.brasarex.activity.main.mine.sjf.gxbq.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.LabelInfo;

public interface IPerLabelView extends IBaseView {
    void setFrriendsLabel(List<LabelInfo> infos);
    void setMyLabel(List<LabelInfo> infos);
    void refreshFrriendsLabel();

}
