/*
 * Home-screen presenter that owns one model instance and forwards each request, with the caller's
 * callback, straight to it. No method does work of its own or touches the attached view, so
 * results and errors reach the caller only through the callback it passed. From MyBasePresenter it
 * inherits helpers that show failures and the loading dialog on the view when one is set.
 */
package net.brasarex.fragment.presenter;

import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.GlobalPoiInfo;
import net.brasarex.bean.HomeRewenInfo;
import net.brasarex.bean.HomeShareBuyInfo;
import net.brasarex.bean.HomeStoreInfo;
import net.brasarex.bean.HomeTaskInfo;
import net.brasarex.bean.JudgeNewUserReward;
import net.brasarex.bean.NewsRequest;
import net.brasarex.bean.PinduoduoInfoBean;
import net.brasarex.bean.PinduoduoResqBean;
import net.brasarex.bean.PinduoduoShareInfoBean;
import net.brasarex.bean.RequestPinduoduoShareInfoBean;
import net.brasarex.bean.ResHomeStoreCardInfo;
import net.brasarex.bean.ResHomeTaskInfo;
import net.brasarex.bean.TopicPddInfoBean;
import net.brasarex.bean.ToutiaoBean;
import net.brasarex.bean.TuijjanBean;
import net.brasarex.fragment.model.HomeModel;
import net.brasarex.fragment.model.IHomeModel;
import net.brasarex.fragment.view.IHomeFview;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.MyCallBack;
import net.brasarex.network.resp.bean.DuoduoResultCallback;
import net.brasarex.network.resp.bean.ResultCallback;

public class HomePresenter extends MyBasePresenter<IHomeFview> {
    /**
     * Created with the presenter, so every call made through one presenter goes to the same model
     * object.
     */
    private IHomeModel  model=new HomeModel();
    /**
     * Passes card_id through unchanged; the list result arrives later through back.
     */
    public void getDdqCard(int card_id,ResultCallback<List<GlobalPoiInfo>> back) {
        model.getDdCardInfo(card_id,back);
    }
    /**
     * getTaskInfo, getRewardTaskInfo, getShareBuyList, getRewenList and getNewRewardTaskInfo all
     * take the same ResHomeTaskInfo request type and differ only in which model call and result
     * type they use.
     */
    public void getTaskInfo(ResHomeTaskInfo resHomeTaskInfo,ResultCallback<List<HomeTaskInfo>> back) {
        model.getTaskList(resHomeTaskInfo, back);
    }
    public void getRewardTaskInfo(ResHomeTaskInfo resHomeTaskInfo,ResultCallback<List<ToutiaoBean>> back) {
        model.getRewardTaskList(resHomeTaskInfo, back);
    }
    public void getShareBuyList(ResHomeTaskInfo resHomeTaskInfo,ResultCallback<List<HomeShareBuyInfo>> back) {
        model.getShareBuyList(resHomeTaskInfo, back);
    }
    public void getStoreHy(ResultCallback<List<DictionaryDataInfoBean>> back) {
        model.getStoreHyConfig(back);
    }
    public void getRewenList(ResHomeTaskInfo resHomeTaskInfo,ResultCallback<List<HomeRewenInfo>> back) {
        model.getRewenList(resHomeTaskInfo, back);
    }
    public void getStoreList(ResHomeStoreCardInfo storeCardInfo,ResultCallback<List<HomeStoreInfo>> back) {
        model.getHomeStoreList(storeCardInfo,back);
    }

    /**
     * Unlike most methods here, this one takes a MyCallBack rather than a ResultCallback, so
     * callers must supply that callback type.
     */
    public void getDuoduoList(PinduoduoResqBean requestInfo, MyCallBack<List<PinduoduoInfoBean>>myCallBack){
        model.getDuoduoList(requestInfo,myCallBack);
    }

    public void getTuijianList(TuijjanBean requestInfo,  ResultCallback<List<PinduoduoInfoBean>>myCallBack){
        model.getTuijianList(requestInfo,myCallBack);
    }

    public void getTopicBanner(ResultCallback<List<TopicPddInfoBean>>myCallBack){
        model.getTopicBanner(myCallBack);
    }
    public void toFinishTask(RequestPinduoduoShareInfoBean requestInfo,  ResultCallback<PinduoduoShareInfoBean>myCallBack){
        model.finishPinduoduoTask(requestInfo,myCallBack);
    }

    /**
     * Takes a DuoduoResultCallback and maps onto the model's getNewsList.
     */
    public void getTouTiaoList(NewsRequest requestInfo,  DuoduoResultCallback<List<ToutiaoBean>> myCallBack){
        model.getNewsList(requestInfo,myCallBack);
    }
    public void judgeNewUserReward(ResultCallback<JudgeNewUserReward> back) {
        model.judgeNewUserReward(back);
    }
    /**
     * Same request and result types as getRewardTaskInfo, but routes to getNewRewardsTaskList
     * instead.
     */
    public void getNewRewardTaskInfo(ResHomeTaskInfo resHomeTaskInfo, ResultCallback<List<ToutiaoBean>> back) {
        model.getNewRewardsTaskList(resHomeTaskInfo, back);
    }
}
