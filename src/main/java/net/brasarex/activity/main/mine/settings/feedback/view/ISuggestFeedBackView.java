/*
 * View contract for a suggestion feedback screen: a presenter replaces or appends entry lists,
 * reads picture URLs and description text, and reports a sent entry back.
 */
package net.brasarex.activity.main.mine.settings.feedback.view;

import java.util.List;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.SuggestinfoBean;

public interface ISuggestFeedBackView extends IBaseView {

    void setNewData(List<SuggestinfoBean> datas);

    void addData(List<SuggestinfoBean> datas);

    List<String> getPicUrl();

    String getDescription();

    void sendMessageSuccess(SuggestinfoBean bean);
}
