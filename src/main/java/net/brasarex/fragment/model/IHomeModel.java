/*
 * Declares the data calls that HomeModel implements, each taking request input plus a callback
 * instead of returning a value. Most report through ResultCallback, but getDuoduoList reports
 * through MyCallBack and getNewsList through DuoduoResultCallback, so callers of those two handle
 * a different callback type. Several list calls share ResHomeTaskInfo as their request and differ
 * only in which list comes back.
 */
package net.brasarex.fragment.model;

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
import net.brasarex.network.MyCallBack;
import net.brasarex.network.resp.bean.DuoduoResultCallback;
import net.brasarex.network.resp.bean.ResultCallback;

public interface IHomeModel {
    /**
     * 获取到店券商户城市列表
     */
    void getDdCardInfo(int pageIndex, final ResultCallback<List<GlobalPoiInfo>> callback);


    /**
     * 获取任务列表
     */
    void getTaskList(ResHomeTaskInfo resHomeTaskInfo,final ResultCallback<List<HomeTaskInfo>> callback);

    /**
     * 获取分享购任务列表
     */
    void getShareBuyList(ResHomeTaskInfo resHomeTaskInfo,final ResultCallback<List<HomeShareBuyInfo>> callback);

    /**
     * 获取热文任务列表
     */
    public void getRewenList(ResHomeTaskInfo homePageInfo,final ResultCallback<List<HomeRewenInfo>> callback);

    /**
     * 门店到店券列表
     */
    void getHomeStoreList(ResHomeStoreCardInfo homeStoreCardInfo,
                          final ResultCallback<List<HomeStoreInfo>> callback);

    /**
     * Takes no query input, because HomeModel fills in a fixed dictionary query itself.
     */
    void getStoreHyConfig(ResultCallback<List<DictionaryDataInfoBean>> callback);

    /**
     * 获取多多进宝的列表
     */
    void getDuoduoList(final PinduoduoResqBean param, final MyCallBack<List<PinduoduoInfoBean>> callback);

    /**
     * 获取推荐列表
     */
    void getTuijianList(final TuijjanBean param, final ResultCallback<List<PinduoduoInfoBean>> callback);

    /**
     * 获取拼多多专题数据
     */
    void getTopicBanner(final ResultCallback<List<TopicPddInfoBean>> callback);

    /**
     * Returns one PinduoduoShareInfoBean for the given request rather than a list.
     */
    void finishPinduoduoTask(RequestPinduoduoShareInfoBean param, final ResultCallback<PinduoduoShareInfoBean> callback);


    /**
     * The only method reporting through DuoduoResultCallback; HomeModel sends every NewsRequest
     * field to the news service.
     */
    public void getNewsList(NewsRequest param,final DuoduoResultCallback<List<ToutiaoBean>> callback);

    /**
     * 是否有新用户补助
     */
    void judgeNewUserReward(final ResultCallback<JudgeNewUserReward> callback);


    /**
     * Shares its request type and ToutiaoBean result with getNewRewardsTaskList; the two differ
     * only in the server interface they name.
     */
    void getRewardTaskList(ResHomeTaskInfo resHomeTaskInfo,final ResultCallback<List<ToutiaoBean>> callback);

    /**
     * 新手补助列表
     */
    void getNewRewardsTaskList(ResHomeTaskInfo resHomeTaskInfo,final ResultCallback<List<ToutiaoBean>> callback);
}
