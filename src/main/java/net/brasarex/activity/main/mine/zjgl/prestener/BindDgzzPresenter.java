/*
 * Backs the company-account binding screen. bindCompanyCard checks connectivity, shows a loading
 * indicator and submits the account through BindDgzzModel, then reports success or the error
 * message to the view. getConfig takes the supported-bank list from the local database when it
 * holds type-18 rows, and otherwise fetches it from the server through loadConfig. The list and
 * loadBank fields carry that state into the asynchronous callbacks.
 */
package net.brasarex.activity.main.mine.zjgl.prestener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.activity.main.mine.zjgl.model.BindDgzzModel;
import net.brasarex.activity.main.mine.zjgl.model.IBindDgzzModel;
import net.brasarex.activity.main.mine.zjgl.view.IBindCompanydgzzView;
import net.brasarex.bean.DgzzBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.common.LogUtils;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.G;

import org.xutils.DbManager;
import org.xutils.x;

public class BindDgzzPresenter extends MyBasePresenter<IBindCompanydgzzView> {
    private IBindDgzzModel model = new BindDgzzModel();
    /**
     * Holds the bank list last loaded from the database or the server; each load replaces it.
     */
    private List<DictionaryDataInfoBean> list = new ArrayList<>();
    /**
     * A non-empty database read or a server success sets this to true, and only a server failure
     * sets it back to false. Because getConfig never resets it, once it is true later calls skip
     * the request and pass on whatever the database query returned.
     */
    private boolean loadBank = false;

    public void bindCompanyCard(DgzzBean dgzzBean) {
        if (!NetAide.isNetworkAvailable()) {// 检查网络
            G.toastCheckNetWork();
            return;
        }
        // Both callbacks deliver to the view first and dismiss the loading indicator afterwards.
        vLoading("", 0L);
        model.bindCompanyCard(dgzzBean, new ResultCallback<DgzzBean>() {
            @Override
            public void onSuccess(DgzzBean data, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.onSuccess();
                }
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }
                vMissLoad();
            }
        });
    }

    /**
     * 加载配置信息
     */
    public void getConfig() {
        try {
            DbManager dbManager = x.getDb(DbUtils.daoConfig);
            list = dbManager.selector(DictionaryDataInfoBean.class).where("type", "=", 18).findAll();
            if (!G.isListNullOrEmpty(list)) loadBank = true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logd("dbManager:" + e);
        }
        // If the database read above throws, loadBank stays false and the list is fetched from the
        // server.
        loadConfig();
    }

    //去请求支持的银行的配置
    private void loadConfig() {
        if (!loadBank) {
            model.getBankConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> list, RespPageInfo pageInfo) {
                    loadBank = true;
                    // The callback's parameter shadows the field, so the field is named explicitly
                    // here. onFail has no such parameter and passes the field unchanged.
                    BindDgzzPresenter.this.list = list;

                    if (mvpView != null) {
                        mvpView.setConfig(BindDgzzPresenter.this.list);
                    }
                }

                @Override
                public void onFail(String code, String msg) {
                    loadBank = false;
                    if (mvpView != null) {
                        mvpView.setConfig(list);
                    }
                }
            });
        } else {
            mvpView.setConfig(list);
        }


    }
}
