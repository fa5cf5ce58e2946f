/*
 * Declares the two feedback chat calls, paging in messages and submitting new ones, each answering
 * through a ResultCallback.
 */
package net.brasarex.activity.main.mine.settings.feedback.model;

import java.util.List;

import net.brasarex.bean.SuggestinfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ISuggestFeedBackModel {
    void getMessageList(int page, ResultCallback<List<SuggestinfoBean>> callback);
    void sendMessage(List<SuggestinfoBean> data, ResultCallback<SuggestinfoBean> callback);
}
