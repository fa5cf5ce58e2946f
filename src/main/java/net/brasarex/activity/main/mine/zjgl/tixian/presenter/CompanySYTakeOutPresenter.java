/*
 * Runs the company withdrawal flow: it supplies dictionary configuration, fetches Fp info and
 * account settings, submits a withdrawal and sends an Fpdgzh application, pushing each result to
 * ICompanySyView. Configuration is read first from the local xUtils database and fetched from the
 * server only when that read is empty, with list and loadBank shared between getConfig and the
 * callbacks. The four network methods each return early with a toast when NetAide reports no
 * network, and otherwise bracket the request with vLoading and vMissLoad.
 */
package net.brasarex.activity.main.mine.zjgl.tixian.presenter;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.activity.main.mine.zjgl.tixian.model.CompanySyTakeOutModel;
import net.brasarex.activity.main.mine.zjgl.tixian.model.ICompanySyTakeOutModel;
import net.brasarex.activity.main.mine.zjgl.tixian.view.ICompanySyView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.bean.FpInfo;
import net.brasarex.bean.ResFpdgzhInfo;
import net.brasarex.bean.ResTixianBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.common.LogUtils;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.G;

import org.xutils.x;

public class CompanySYTakeOutPresenter extends MyBasePresenter<ICompanySyView> {

    private ICompanySyTakeOutModel model;
    /**
     * Holds the dictionary rows last loaded from the database or the server, and is what setConfig
     * receives.
     */
    private List<DictionaryDataInfoBean> list=new ArrayList<>();
    /**
     * Set when rows are known to be loaded, and decides whether loadConfig reuses list or asks the
     * server.
     */
    private boolean loadBank=false;

    public CompanySYTakeOutPresenter() {
        model = new CompanySyTakeOutModel();
    }

    /**
     * Reads DictionaryDataInfoBean rows whose type equals 24 and marks them loaded if the result
     * is non-empty, then hands over to loadConfig. A database exception is printed and logged and
     * skips loadConfig, so setConfig is not called in that case.
     */
    public void getConfig(){
        try {
            list = x.getDb(DbUtils.daoConfig).selector(DictionaryDataInfoBean.class).where("type","=", Integer.valueOf(24)).findAll();
            if (!G.isListNullOrEmpty(list)) {
                loadBank=true;
            }
            loadConfig();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logd("dbManager:" + e);
        }
    }

    private void loadConfig() {
        // When nothing was cached, the server is asked for the rows. On success its data replaces
        // list. On failure loadBank is reset and the view receives whatever list still holds from
        // the database read.
        if (!loadBank) {
            model.getConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> data, RespPageInfo pageInfo) {
                    loadBank=true;
                    list=data;
                    if (mvpView != null) {
                        mvpView.setConfig(list);
                    }
                }

                @Override
                public void onFail(String errorCode, String msg) {
                    loadBank=false;
                    if (mvpView != null) {
                        mvpView.setConfig(list);
                    }
                }
            });
        }else {
            mvpView.setConfig(list);
        }
    }


    /**
     * Fetches Fp info for setFpInfo. Failures are shown as a toast through G rather than being
     * sent to the view.
     */
    public void getFpInfo() {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("",0);
        model.getFpInfo(new ResultCallback<FpInfo>() {
            @Override
            public void onSuccess(FpInfo data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.setFpInfo(data);
                }
                vMissLoad();
            }

            @Override
            public void onFail(String errorCode, String msg) {
                G.toast(msg);
                vMissLoad();
            }
        });
    }

    /**
     * Submits the withdrawal. When the response is non-null, its getTakeOutRecId value goes to
     * setTxId, and that id is the only thing reported on success, since onSuccess is not called
     * here.
     */
    public void applysyTixian(ResTixianBean tixianBean) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("",0);
        model.applysyTixian(tixianBean, new ResultCallback<ResTixianBean>() {
            public void onSuccess(ResTixianBean data, RespPageInfo pageInfo) {
                if (data != null) {
                    if (mvpView != null) {
                        mvpView.setTxId(data.getTakeOutRecId());
                    }
                }

                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

    /**
     * Sends the Fpdgzh application and reports onSuccess or onErrorMsg. The onSuccess call happens
     * here rather than in applysyTixian.
     */
    public void applyFpdgzh(ResFpdgzhInfo resFpdgzhInfo) {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("",0);
        model.applyFpdgzh(resFpdgzhInfo, new ResultCallback<ResFpdgzhInfo>() {
            @Override
            public void onSuccess(ResFpdgzhInfo data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.onSuccess();
                }
                vMissLoad();
            }

            @Override
            public void onFail(String errorCode, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

    /**
     * Loads account settings for setBankInfo after the same network check, and sends failures to
     * onErrorMsg.
     */
    public void getAccountSettingData() {
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("",0);
        model.getAccountSettingData(new ResultCallback<AccountSettingDataBean>() {
            public void onSuccess(AccountSettingDataBean data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.setBankInfo(data);
                }
                vMissLoad();
            }

            public void onFail(String errorCode, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }
}
