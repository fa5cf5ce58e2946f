/*
 * Presents two kinds of data to the details view. getZhDetails fetches the in/out list through the
 * model and forwards the result or the error message, with a loading indicator around the request.
 * getConfig first reads dictionary entries of types 36 to 39 from the local xUtils database. It
 * then requests from the network only the types that came back empty, and calls setConfig once no
 * type is still pending. Four boolean flags and four cached lists are shared between getConfig,
 * loadConfig and the network callbacks.
 */
package net.brasarex.activity.main.mine.zjgl.zh.prestener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.activity.main.mine.zjgl.zh.model.IZHDetailsModel;
import net.brasarex.activity.main.mine.zjgl.zh.model.ZHDetailsModel;
import net.brasarex.activity.main.mine.zjgl.zh.view.IZHDetailsView;
import net.brasarex.bean.AccountOutInInfo;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.ReqDicDataBean;
import net.brasarex.bean.ResZhDetail;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.common.LogUtils;
import net.brasarex.framwork.util.Utils;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.config.BaseDataUtils;

import org.xutils.DbManager;
import org.xutils.x;

public class ZHDetailsPresenter extends MyBasePresenter<IZHDetailsView> {
    private IZHDetailsModel model;
    /**
     * Each flag is true while its dictionary type still has a network request outstanding.
     * setConfig is reached from a callback only when all four flags are false.
     */
    boolean loadXS;
    boolean loadXF;
    boolean loadSY;
    boolean loadHRB;

    /**
     * Cached dictionary lists for types 36, 37, 38 and 39, in that order, filled from the database
     * or replaced by a successful network reply.
     */
    private List<DictionaryDataInfoBean> xsNoFenlei;
    private List<DictionaryDataInfoBean> xfNoFenlei;
    private List<DictionaryDataInfoBean> syNoFenlei;
    private List<DictionaryDataInfoBean> hrbNoFenlei;

    public ZHDetailsPresenter() {
        model = new ZHDetailsModel();
    }

    /**
     * With no network, the view is told at once and neither a request nor the loading indicator
     * starts. Otherwise the indicator is dismissed on both outcomes before the data or message
     * reaches the view.
     */
    public void getZhDetails(ResZhDetail params) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }

        vLoading("", 0);
        model.getZhDetails(params, new ResultCallback<List<AccountOutInInfo>>() {
            @Override
            public void onSuccess(List<AccountOutInInfo> data, RespPageInfo pageInfo) {
                vMissLoad();
                // The view may have detached while the request was in flight, hence the null check
                // before it is used.
                if (mvpView != null)
                    mvpView.setData(data);
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null)
                    mvpView.onErrorMsg(msg);
            }
        });
    }

    /**
     * All four queries share one try block, so an exception stops the remaining queries and leaves
     * those lists as they were. Those lists are then judged by Utils.arrayIsEmpty like the others.
     */
    public void getConfig() {
        try {
            DbManager dbManager = x.getDb(DbUtils.daoConfig);
            xsNoFenlei = dbManager.selector(DictionaryDataInfoBean.class).where("type", "=", 36).findAll();
            xfNoFenlei = dbManager.selector(DictionaryDataInfoBean.class).where("type", "=", 37).findAll();
            syNoFenlei = dbManager.selector(DictionaryDataInfoBean.class).where("type", "=", 38).findAll();
            hrbNoFenlei = dbManager.selector(DictionaryDataInfoBean.class).where("type", "=", 39).findAll();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logd("dbManager:" + e);
        }

        // Only types with nothing stored locally set a flag, so types already present in the
        // database are not requested again here.
        if (Utils.arrayIsEmpty(xsNoFenlei))
            loadXS = true;
        if (Utils.arrayIsEmpty(xfNoFenlei))
            loadXF = true;
        if (Utils.arrayIsEmpty(syNoFenlei))
            loadSY = true;
        if (Utils.arrayIsEmpty(hrbNoFenlei))
            loadHRB = true;

        // Example: if types 37 and 39 have local rows but 36 and 38 do not, loadXS and loadSY are
        // set and two requests go out. The view gets its config only after both replies arrive,
        // with types 37 and 39 taken from the database.
        if (loadXS || loadXF || loadSY || loadHRB) {
            loadConfig();
        } else {
            setConfig(xsNoFenlei, xfNoFenlei, syNoFenlei, hrbNoFenlei);
        }
    }

    /**
     * Sends one getLevelDic request per flagged type, each naming a single type id, without
     * waiting between them. Each callback clears its own flag, and the callback that finds every
     * flag cleared calls setConfig, so the view is configured after the last reply.
     */
    private void loadConfig() {
        if (loadXS) {
            ReqDicDataBean reqDicDataBean = new ReqDicDataBean();
            List<Integer> list = new ArrayList<>();
            list.add(36);
            reqDicDataBean.setTypes(list);
            model.getLevelDic(reqDicDataBean, new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> data, RespPageInfo pageInfo) {
                    loadXS = false;
                    xsNoFenlei = data;
                    // A successful reply replaces the cached list and is also passed to
                    // BaseDataUtils.saveGlobal before the completion check.
                    BaseDataUtils.saveGlobal(xsNoFenlei);
                    if (!loadXS && !loadXF && !loadSY && !loadHRB)
                        setConfig(xsNoFenlei, xfNoFenlei, syNoFenlei, hrbNoFenlei);
                }

                @Override
                public void onFail(String code, String msg) {
                    // On failure the flag is still cleared so that the other replies can finish
                    // the wait. This type's list keeps whatever the database query left, so
                    // setConfig may receive it empty.
                    loadXS = false;
                    if (!loadXS && !loadXF && !loadSY && !loadHRB)
                        setConfig(xsNoFenlei, xfNoFenlei, syNoFenlei, hrbNoFenlei);
                }
            });
        }
        if (loadXF) {
            ReqDicDataBean reqDicDataBean = new ReqDicDataBean();
            List<Integer> list = new ArrayList<>();
            list.add(37);
            reqDicDataBean.setTypes(list);
            model.getLevelDic(reqDicDataBean, new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> data, RespPageInfo pageInfo) {
                    loadXF = false;
                    xfNoFenlei = data;
                    BaseDataUtils.saveGlobal(xfNoFenlei);
                    if (!loadXS && !loadXF && !loadSY && !loadHRB)
                        setConfig(xsNoFenlei, xfNoFenlei, syNoFenlei, hrbNoFenlei);
                }

                @Override
                public void onFail(String code, String msg) {
                    loadXF = false;
                    if (!loadXS && !loadXF && !loadSY && !loadHRB)
                        setConfig(xsNoFenlei, xfNoFenlei, syNoFenlei, hrbNoFenlei);
                }
            });
        }
        if (loadSY) {
            ReqDicDataBean reqDicDataBean = new ReqDicDataBean();
            List<Integer> list = new ArrayList<>();
            list.add(38);
            reqDicDataBean.setTypes(list);
            model.getLevelDic(reqDicDataBean, new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> data, RespPageInfo pageInfo) {
                    loadSY = false;
                    syNoFenlei = data;
                    BaseDataUtils.saveGlobal(syNoFenlei);
                    if (!loadXS && !loadXF && !loadSY && !loadHRB)
                        setConfig(xsNoFenlei, xfNoFenlei, syNoFenlei, hrbNoFenlei);
                }

                @Override
                public void onFail(String code, String msg) {
                    loadSY = false;
                    if (!loadXS && !loadXF && !loadSY && !loadHRB)
                        setConfig(xsNoFenlei, xfNoFenlei, syNoFenlei, hrbNoFenlei);
                }
            });
        }
        if (loadHRB) {
            ReqDicDataBean reqDicDataBean = new ReqDicDataBean();
            List<Integer> list = new ArrayList<>();
            list.add(39);
            reqDicDataBean.setTypes(list);
            model.getLevelDic(reqDicDataBean, new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> data, RespPageInfo pageInfo) {
                    loadHRB = false;
                    hrbNoFenlei = data;
                    BaseDataUtils.saveGlobal(hrbNoFenlei);
                    if (!loadXS && !loadXF && !loadSY && !loadHRB)
                        setConfig(xsNoFenlei, xfNoFenlei, syNoFenlei, hrbNoFenlei);
                }

                @Override
                public void onFail(String code, String msg) {
                    loadHRB = false;
                    if (!loadXS && !loadXF && !loadSY && !loadHRB)
                        setConfig(xsNoFenlei, xfNoFenlei, syNoFenlei, hrbNoFenlei);
                }
            });
        }

    }

    /**
     * Skips the call when the view has detached. It is reached either directly from getConfig,
     * when every type was found locally, or from the last network callback.
     */
    void setConfig(List<DictionaryDataInfoBean> xsNoFenlei, List<DictionaryDataInfoBean> xfNoFenlei, List<DictionaryDataInfoBean> syNoFenlei, List<DictionaryDataInfoBean> hrbNoFenlei) {
        if (mvpView != null)
            mvpView.setConfig(xsNoFenlei, xfNoFenlei, syNoFenlei, hrbNoFenlei);
    }
}
