/*
 * Gathers three dictionary lists for the selection view. It reads them first from the local xUtils
 * database, then asks the model for any list that came back empty. The three boolean flags record
 * which lists are still being fetched. Each callback clears its own flag, and only the callback
 * that finds all three cleared hands the lists to the view. getConfig is the entry point and
 * chooses between a direct setConfig and loadConfig.
 */
package net.brasarex.activity.main.popularize.zfrc.presenter;

import java.util.List;

import net.brasarex.activity.main.popularize.zfrc.model.IZfrcTaskSendSelectModel;
import net.brasarex.activity.main.popularize.zfrc.model.ZfrcTaskSendSelectModel;
import net.brasarex.activity.main.popularize.zfrc.view.IZfrcTaskSendSelectView;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.common.LogUtils;
import net.brasarex.framwork.util.Utils;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;

import org.xutils.DbManager;
import org.xutils.x;

public class ZfrcTaskSendSelectPresenter extends MyBasePresenter<IZfrcTaskSendSelectView> {

    /**
     * Used only by loadConfig, for lists the database did not supply.
     */
    IZfrcTaskSendSelectModel iZfrcTaskSendSelectModel = new ZfrcTaskSendSelectModel();
    /**
     * Filled first by the database query. A network result replaces it only when that request
     * succeeds.
     */
    List<DictionaryDataInfoBean> sexs;
    List<DictionaryDataInfoBean> ages;
    List<DictionaryDataInfoBean> industrys;

    /**
     * True while the matching list still has a request outstanding. Set in getConfig and cleared
     * in either callback.
     */
    boolean loadSex, loadAges, loadIndustrys;




    public void getConfig() {
        // Any database exception is only logged, leaving the lists with whatever they held before.
        // The emptiness checks below still run.
        try {
            DbManager dbManager = x.getDb(DbUtils.daoConfig);
            // dictionary types: 1 = sex, 13 = age, 8 = industry
            sexs = dbManager.selector(DictionaryDataInfoBean.class).where("type", "=", Integer.valueOf(1)).findAll();
            ages = dbManager.selector(DictionaryDataInfoBean.class).where("type", "=", Integer.valueOf(13)).findAll();
            industrys = dbManager.selector(DictionaryDataInfoBean.class).where("type", "=", Integer.valueOf(8)).findAll();

        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logd("dbManager:" + e);
        }

        // Each empty list sets its flag. Example: sex and age rows exist but industry rows do not,
        // so only loadIndustrys becomes true and loadConfig sends a single request.
        if (Utils.arrayIsEmpty(sexs))
            loadSex = true;
        if (Utils.arrayIsEmpty(ages))
            loadAges = true;
        if (Utils.arrayIsEmpty(industrys))
            loadIndustrys = true;
        // When all three lists were found locally, the view receives them at once and no request
        // is made.
        if (loadIndustrys || loadAges || loadSex) {
            loadConfig();
        } else {
            mvpView.setConfig(sexs, ages, industrys);
        }
    }

    /**
     * Starts one request per flagged list, and they may complete in any order, so every callback
     * repeats the all-flags-clear test. Example: with loadSex and loadAges set, whichever finishes
     * first clears its flag but still sees the other flag set and stays silent. The second to
     * finish then calls setConfig.
     */
    private void loadConfig() {
        if (loadSex) {
            iZfrcTaskSendSelectModel.getSexConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> list, RespPageInfo respPageInfo) {
                    loadSex = false;
                    sexs = list;
                    if (!loadIndustrys && !loadAges && !loadSex)
                        setConfig(sexs, ages, industrys);
                }

                @Override
                public void onFail(String errCode, String failMsg) {
                    // On failure the list keeps its empty database result, yet the flag is still
                    // cleared. This way the view is updated once the other requests finish instead
                    // of waiting forever.
                    loadSex = false;
                    if (!loadIndustrys && !loadAges && !loadSex) {
                        LogUtils.logd("mvpView:" + mvpView + "  errCode:" + errCode + "   failMsg:" + failMsg);
                        setConfig(sexs, ages, industrys);
                    }
                }
            });
        }
        if (loadAges) {
            iZfrcTaskSendSelectModel.getAgeConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> list, RespPageInfo respPageInfo) {
                    loadAges = false;
                    ages = list;
                    if (!loadIndustrys && !loadAges && !loadSex)
                        setConfig(sexs, ages, industrys);
                }

                @Override
                public void onFail(String errCode, String failMsg) {
                    loadAges = false;
                    if (!loadIndustrys && !loadAges && !loadSex) {
                        LogUtils.logd("mvpView:" + mvpView + "  errCode:" + errCode + "   failMsg:" + failMsg);
                        setConfig(sexs, ages, industrys);
                    }
                }
            });
        }
        if (loadIndustrys) {
            iZfrcTaskSendSelectModel.getIndustryConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> list, RespPageInfo respPageInfo) {
                    loadIndustrys = false;
                    industrys = list;
                    if (!loadIndustrys && !loadAges && !loadSex)
                        setConfig(sexs, ages, industrys);
                }

                @Override
                public void onFail(String errCode, String failMsg) {
                    loadIndustrys = false;
                    if (!loadIndustrys && !loadAges && !loadSex) {
                        LogUtils.logd("mvpView:" + mvpView + "  errCode:" + errCode + "   failMsg:" + failMsg);
                        setConfig(sexs, ages, industrys);
                    }
                }
            });
        }
    }

    /**
     * Single route to the view for the network path. It skips the call when mvpView is null.
     */
    void setConfig(List<DictionaryDataInfoBean> sexList, List<DictionaryDataInfoBean> ageList, List<DictionaryDataInfoBean> industryList) {
        if (mvpView != null) {
            mvpView.setConfig(sexList, ageList, industryList);
        }
    }
}
