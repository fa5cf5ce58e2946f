/*
 * Declares the view callbacks for a topic screen: one delivers the topic details, the other
 * delivers the share data used to finish a task.
 */
package net.brasarex.activity.pinduoduo.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.TopicDetailInfoBean;

public interface IGetTopicView extends IBaseView {
    void setTopicDetail(TopicDetailInfoBean bean);
    void toFinishTask(PinduoduoShareInfoBean shareInfoBean);
}
