/*
 * Supplies the personal-info view with three dictionary lists, submits profile edits, and fetches
 * an account-setting status. getConfig reads dictionary types 1, 8 and 13 from the local database
 * into sexlist, hylist and agelist; for each list that comes back empty it sets a load flag and
 * requests that list from the server. Each network callback clears its own flag, and the callback
 * that clears the last one passes all three lists to the view, whether its request succeeded or
 * failed. Every callback checks mvpView before using it, because the view may have detached while
 * the request was in flight.
 */
package net.brasarex.activity.main.mine.personinfo.presenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.brasarex.activity.main.mine.personinfo.model.IUpdatePersonInfoModel;
import net.brasarex.activity.main.mine.personinfo.model.UpdatePersonInfoModel;
import net.brasarex.activity.main.mine.personinfo.view.IUpdatePersonInfoView;
import net.brasarex.activity.main.mine.zjgl.model.IMoneyManageModel;
import net.brasarex.activity.main.mine.zjgl.model.MoneyManageModel;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.framwork.util.Utils;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.sql.DbUtils;
import net.brasarex.utils.G;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.GetUserInfoUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class UpdatePersonInfoPresenter extends MyBasePresenter<IUpdatePersonInfoView> {
    /**
     * Public and replaced as a whole by getConfig and the network callbacks; the empty list
     * created here is used only until the first assignment.
     */
    public List<DictionaryDataInfoBean> sexlist= new CopyOnWriteArrayList<>();
    public List<DictionaryDataInfoBean> hylist= new CopyOnWriteArrayList<>();
    public List<DictionaryDataInfoBean> agelist= new CopyOnWriteArrayList<>();
    private IUpdatePersonInfoModel iModel = new UpdatePersonInfoModel();
    private IMoneyManageModel moneyModel = new MoneyManageModel();

    public void getConfig(){
        // The loading indicator shown here is dismissed in setConfig, on both the database path
        // and the network path.
        vLoading("", 0L);
        DbManager db = x.getDb(DbUtils.daoConfig);
        try {
            sexlist=db.selector(DictionaryDataInfoBean.class).where("type","=",1).findAll();
            hylist=db.selector(DictionaryDataInfoBean.class).where("type","=",8).findAll();
            agelist=db.selector(DictionaryDataInfoBean.class).where("type","=",13).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Example: the database holds sex and age entries but no industry entries; only
        // loadIndustrys becomes true, one request is sent, and setConfig runs when it returns.
        if (Utils.arrayIsEmpty(sexlist))loadSex=true;
        if (Utils.arrayIsEmpty(agelist))loadAges=true;
        if (Utils.arrayIsEmpty(hylist))loadIndustrys=true;
        if (loadIndustrys||loadAges||loadSex){
            loadConfig();
        }else {
            setConfig(sexlist,agelist,hylist);
        }
    }
    /**
     * True while the request for that list is outstanding; set only in getConfig and cleared only
     * in the callbacks below.
     */
    boolean loadSex,loadAges,loadIndustrys;
    /**
     * All pending requests start at once and may finish in any order. Example: sex and industry
     * are pending and sex returns first; loadIndustrys is still true, so nothing is shown until
     * the industry callback clears the last flag.
     */
    private void loadConfig(){
        //sex
        if (loadSex){
            iModel.getSexConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> list, RespPageInfo respPageInfo) {
                    loadSex=false;
                    sexlist=list;
                    if (!loadIndustrys&&!loadAges&&!loadSex){
                      setConfig(sexlist,agelist,hylist);
                    }
                }

                @Override
                public void onFail(String errorCode, String errorMsg) {
                    loadSex=false;
                    if (!loadIndustrys&&!loadAges&&!loadSex){
                        setConfig(sexlist,agelist,hylist);
                      }
                }
            });
        }

        if (loadAges){
            //ages
            iModel.getAgeConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> list, RespPageInfo respPageInfo) {
                    loadAges=false;
                    agelist=list;
                    if (!loadIndustrys&&!loadAges&&!loadSex){
                      setConfig(sexlist,agelist,hylist);
                    }
                }

                @Override
                public void onFail(String errorCode, String errorMsg) {
                    loadAges=false;
                    if (!loadIndustrys&&!loadAges&&!loadSex){
                        setConfig(sexlist,agelist,hylist);
                    }
                }
            });
        }

        if (loadIndustrys){
            //industrys
            iModel.getIndustryConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
                @Override
                public void onSuccess(List<DictionaryDataInfoBean> list, RespPageInfo respPageInfo) {
                    loadIndustrys=false;
                    hylist=list;
                    if (!loadIndustrys&&!loadAges&&!loadSex){
                        setConfig(sexlist,agelist,hylist);
                      }
                }

                @Override
                public void onFail(String errorCode, String errorMsg) {
                    loadIndustrys=false;
                    if (!loadIndustrys&&!loadAges&&!loadSex){
                        setConfig(sexlist,agelist,hylist);
                      }
                }
            });
        }

    }
    /**
     * If the view has detached, nothing happens, including dismissing the loading indicator.
     */
    void setConfig(List<DictionaryDataInfoBean> sexlist,List<DictionaryDataInfoBean> agelist,List<DictionaryDataInfoBean> hylist){
        if (mvpView != null) {
            vMissLoad();
            mvpView.setConfig(sexlist,agelist,hylist);
        }
    }
    public void updatePersonInfo(User user){
        // Without a network the method returns before the loading indicator is shown or the user
        // object is changed.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0L);
        // The account id is always overwritten with the stored one, whatever the caller put in
        // user.
        user.setAccountId(UserInfoSaver.getAccountId());
        iModel.updateUserInfo(user, new ResultCallback<User>() {
            @Override
            public void onSuccess(User info, RespPageInfo respPageInfo) {
                vMissLoad();
                // GetUserInfoUtils.getUserInfo() is called before the view is told about the
                // success.
                GetUserInfoUtils.getUserInfo();
                if (mvpView != null) {
                    mvpView.onSuccess();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(errorMsg);
                }
            }
        });
    }

    /**
     * Shows no loading indicator and does no network check; a failure is reported through the same
     * onErrorMsg as a failed update.
     */
    public void getRzStatus(){
        moneyModel.getAccountSettingData(new ResultCallback<AccountSettingDataBean>() {
            @Override
            public void onSuccess(AccountSettingDataBean info, RespPageInfo respPageInfo) {
                if (mvpView != null) {
                    mvpView.setRzStatus(info);
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (mvpView != null) {
                    mvpView.onErrorMsg(errorMsg);
                }
            }
        });
    }
}
