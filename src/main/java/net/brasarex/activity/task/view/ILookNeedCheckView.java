/*
 * Receives CheckPicInfo items to show through loadCheckPicList, on top of the IBaseView callbacks.
 */
package net.brasarex.activity.task.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.CheckPicInfo;

public interface ILookNeedCheckView extends IBaseView {
    void loadCheckPicList(List<CheckPicInfo> infos);
}
