/*
 * Loads the account's labels and splits them for the view, and deletes a batch of labels with a
 * single view refresh once the batch ends. getPerLabel checks connectivity and shows a loading
 * indicator. On success it sorts entries of type 1 into the own-labels list and all others into
 * the friends list, then hides the indicator. delFriendsBq fires one request per label at once,
 * and the index counter is shared by their callbacks and reset at the start of each batch.
 */
package net.brasarex.activity.main.mine.sjf.gxbq.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.activity.main.mine.sjf.gxbq.model.IPerLabelModel;
import net.brasarex.activity.main.mine.sjf.gxbq.model.PerLabelModel;
import net.brasarex.activity.main.mine.sjf.gxbq.view.IPerLabelView;
import net.brasarex.bean.LabelInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class PerLabelPresenter extends MyBasePresenter<IPerLabelView> {
    /**
     * Created with the presenter and used for every request it makes.
     */
    private IPerLabelModel model = new PerLabelModel();

    public void getPerLabel(Context context) {
        // With no network there is no loading indicator and no request, so the view stays
        // unchanged.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0L);
        model.getPerLabel(new ResultCallback<List<LabelInfo>>() {
            @Override
            public void onSuccess(List<LabelInfo> infos, RespPageInfo pi) {
                // The view may have been detached while the request was in flight, but the loading
                // indicator is still dismissed below either way.
                if (mvpView != null) {
                    List<LabelInfo> myLabels = new ArrayList<LabelInfo>();
                    List<LabelInfo> friendsLabels = new ArrayList<LabelInfo>();
                    // For a null or empty result neither list is pushed to the view, so it keeps
                    // the labels it showed before.
                    if (!G.isListNullOrEmpty(infos)) {
                        for (LabelInfo item : infos) {
                            // Example: types 1, 2, 1 give two own labels and one friends label;
                            // any type other than 1, such as 0, goes to friends.
                            if (item.getType() == 1) {
                                myLabels.add(item);
                            } else {
                                friendsLabels.add(item);
                            }
                        }
                        mvpView.setMyLabel(myLabels);
                        mvpView.setFrriendsLabel(friendsLabels);
                    }
                }
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                // A failure shows the server message and hides the loader without touching either
                // list.
                G.toast(msg);
                vMissLoad();
            }
        });
    }

    /**
     * Counts finished deletion requests of the current batch. It is shared by all callbacks of that
     * batch.
     */
    int index = 0;

    /**
     * Sends one delete request per label, all at once. The view refreshes once every request
     * has finished. With three labels, the refresh fires on the third response.
     */
    public void delFriendsBq(List<LabelInfo> taglist, Context context) {
        if (!G.isListNullOrEmpty(taglist)) {
            // Reset before the loop so that the count for this batch starts at zero.
            index = 0;
            for (final LabelInfo tag : taglist) {
                model.delPerLable(tag.getTagId(), new ResultCallback<LabelInfo>() {
                    @Override
                    public void onSuccess(LabelInfo labels, RespPageInfo pi) {
                        index++;
                        // Success and failure both advance the counter, so a failed deletion still
                        // lets the batch reach its refresh.
                        if (index == taglist.size() && mvpView != null) {
                            mvpView.refreshFrriendsLabel();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        G.toast(msg);
                        // Not deleted on the server, so it stays in the label set sent on refresh.
                        tag.setDelFlag(false);
                        index++;
                        if (index == taglist.size() && mvpView != null) {
                            mvpView.refreshFrriendsLabel();
                        }
                    }
                });
            }
        }
    }


}
