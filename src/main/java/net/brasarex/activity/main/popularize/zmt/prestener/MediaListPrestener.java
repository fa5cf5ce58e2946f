/*
 * Turns user actions on a media search screen into calls on a search model, and passes each
 * asynchronous reply back to an IMediaListView. The five search methods each show a loading
 * indicator and start a model query. On reply, they clear the indicator and hand the view either
 * the list with its page info or the error message. Collect, cancel-collect, select and
 * cancel-select run without the indicator, and collect and cancel-collect stop early with a
 * network toast when no connection is available. Every callback checks mvpView for null before
 * touching it.
 */
package net.brasarex.activity.main.popularize.zmt.prestener;

import java.util.List;

import net.brasarex.activity.main.popularize.zmt.bean.SearchResBean;
import net.brasarex.activity.main.popularize.zmt.bean.SearchWXGZHBean;
import net.brasarex.activity.main.popularize.zmt.view.IMediaListView;
import net.brasarex.bean.AccountResInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.req.bean.ReqSearchLiveBroadcastInfo;
import net.brasarex.network.req.bean.ReqSearchMicroblogInfo;
import net.brasarex.network.req.bean.ReqSearchQQZoneInfo;
import net.brasarex.network.req.bean.ReqSearchWeChatFriendsInfo;
import net.brasarex.network.req.bean.ReqSearchWeChatPubNumInfo;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.search.ISearchModel;
import net.brasarex.search.SearchModel;
import net.brasarex.utils.G;

public class MediaListPrestener extends MyBasePresenter<IMediaListView> {

    /**
     * A single search model is created with the presenter and shared by every request it sends, so
     * no setup call is needed before searching.
     */
    private ISearchModel model = new SearchModel();

    /**
     * 搜索微信好友
     *
     * @param reqSearchWeChatFriendsInfo
     */
    public void SearchWeChatFriendsInfo(ReqSearchWeChatFriendsInfo reqSearchWeChatFriendsInfo) {
        // Loading is shown before the request and cleared by vMissLoad from the callbacks, so it
        // stays visible until the model calls back.
        vLoading("",0);
        model.SearchWeChatFriendsInfo(reqSearchWeChatFriendsInfo, new ResultCallback<List<SearchResBean>>() {

            @Override
            public void onSuccess(List<SearchResBean> result, RespPageInfo pageInfo) {
                vMissLoad();
                // The callback runs only after the request returns, when mvpView may be null, so
                // the view is touched only after this check.
                if (null != mvpView) {
                    mvpView.setResList(result,pageInfo);
                }

            }

            @Override
            public void onFail(String code, String errMsg) {

                if (null != mvpView) {
                    vMissLoad();
                    mvpView.onErrorMsg(errMsg);
                }
            }
        });
    }

    /**
     * 搜索微博用户
     *
     * @param reqSearchMicroblogInfo
     */
    public void SearchWeibo(ReqSearchMicroblogInfo reqSearchMicroblogInfo) {
        vLoading("",0);
        model.SearchMicroblogInfo(reqSearchMicroblogInfo, new ResultCallback<List<SearchResBean>>() {

            @Override
            public void onSuccess(List<SearchResBean> result, RespPageInfo pageInfo) {
                vMissLoad();
                if (null != mvpView) {
                    mvpView.setResList(result,pageInfo);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                vMissLoad();
                if (null != mvpView) {
                    mvpView.onErrorMsg(errMsg);
                }

            }
        });

    }

    /**
     * 搜索qq空间用户
     *
     * @param reqSearchQQZoneInfo
     */
    public void SearchQQZone(ReqSearchQQZoneInfo reqSearchQQZoneInfo) {

        vLoading("",0);
        model.SearchQQZoneInfo(reqSearchQQZoneInfo, new ResultCallback<List<SearchResBean>>() {

            @Override
            public void onSuccess(List<SearchResBean> result, RespPageInfo pageInfo) {

                vMissLoad();
                if (null != mvpView) {
                    mvpView.setResList(result,pageInfo);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {

                vMissLoad();
                if (null != mvpView) {
                    mvpView.onErrorMsg(errMsg);
                }
            }
        });
    }

    /**
     * 搜索公众号用户
     *
     * @param reqSearchWeChatPubNumInfo
     */
    public void SearchWXGZHInfo(ReqSearchWeChatPubNumInfo reqSearchWeChatPubNumInfo) {

        vLoading("",0);
        // This search is typed to SearchWXGZHBean rather than SearchResBean, so its results go to
        // setWxgzhList instead of the setResList used by the other searches.
        model.SearchWeChatPubNumInfo(reqSearchWeChatPubNumInfo, new ResultCallback<List<SearchWXGZHBean>>() {

            @Override
            public void onSuccess(List<SearchWXGZHBean> result, RespPageInfo pageInfo) {

                if (null != mvpView) {
                    mvpView.setWxgzhList(result,pageInfo);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String code, String errMsg) {

                vMissLoad();
                if (null != mvpView) {
                    mvpView.onErrorMsg(errMsg);
                }
            }
        });

    }


    /**
     * Runs the ReqSearchLiveBroadcastInfo query with the same loading, model call and view
     * hand-off as the other searches.
     */
    public void SearchLiveInfo(ReqSearchLiveBroadcastInfo reqSearchLiveBroadcastInfo) {
        vLoading("",0);
        model.SearchLiveBroadcastInfo(reqSearchLiveBroadcastInfo, new ResultCallback<List<SearchResBean>>() {

            @Override
            public void onSuccess(List<SearchResBean> result, RespPageInfo pageInfo) {

                vMissLoad();
                if (null != mvpView) {
                    mvpView.setResList(result,pageInfo);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                vMissLoad();
                if (null != mvpView) {
                    mvpView.onErrorMsg(errMsg);
                }
            }
        });

    }

    /**
     * 收藏
     *
     * @param resId   收藏的资源id
     * @param resType
     */
    public void collectRes(final long resId, int resType) {
        // This check runs before any request: with no connection the user gets a network toast and
        // returns, and neither the model nor the view is called.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        // resId is final so the anonymous callback can capture it. On success the view gets this
        // resId, not anything taken from result, so the view learns which item changed even though
        // the reply body is ignored.
        model.collectRes(resId, resType, new ResultCallback<SearchResBean>() {
            @Override
            public void onSuccess(SearchResBean result, RespPageInfo pageInfo) {
                if (null != mvpView) {
                    mvpView.collectRes(resId);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (null != mvpView) {
                    mvpView.onErrorMsg(errMsg);
                }

            }
        });
    }

    /**
     * 取消收藏资源
     *
     * @param resId   取消资源id
     * @param resType 资源类型
     */
    public void cancelCollectRes(final long resId, int resType) {
        // This is the same early exit as collectRes: with no connection only the toast is shown.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        model.cancelCollectRes(resId, resType, new ResultCallback<SearchResBean>() {
            @Override
            public void onSuccess(SearchResBean result, RespPageInfo pageInfo) {
                if (null != mvpView) {
                    // The id reported is the one passed in, captured by the callback.
                    mvpView.cancelcollectRes(resId);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (null != mvpView) {
                    mvpView.onErrorMsg(errMsg);
                }
            }
        });
    }


    /**
     * Sends the chosen AccountResInfo list to the model with no loading indicator and no network
     * pre-check.
     */
    public void selectRes(final List<AccountResInfo> list) {
        model.selectRes(list, new ResultCallback<List<AccountResInfo>>() {
            @Override
            public void onSuccess(List<AccountResInfo> result, RespPageInfo pageInfo) {
                if (null != mvpView) {
                    // The view receives the caller's own list object, not the callback's result.
                    mvpView.choosetRes(list);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (null != mvpView) {
                    mvpView.chooseResError(errMsg);
                }
            }
        });
    }

    public void cancelselectRes(final List<AccountResInfo> list) {
        // Mirrors selectRes: on success the view again gets the caller's list rather than result,
        // and failures are reported through cancelChooseResError instead of chooseResError.
        model.cancelselectRes(list, new ResultCallback<List<AccountResInfo>>() {
            @Override
            public void onSuccess(List<AccountResInfo> result, RespPageInfo pageInfo) {
                if (null != mvpView) {
                    mvpView.choosetRes(list);
                }
            }

            @Override
            public void onFail(String code, String errMsg) {
                if (null != mvpView) {
                    mvpView.cancelChooseResError(errMsg);
                }
            }
        });
    }
}
