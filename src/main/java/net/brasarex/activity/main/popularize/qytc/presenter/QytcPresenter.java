/*
 * Requests package info for a given request type through QytcModel and passes the returned list to
 * IQytcView.setData. Unlike the other presenters here, it makes no network check before the
 * loading indicator and request. Failures go to the inherited vOnFail with the code, the message
 * and 0, after loading is hidden.
 */
package net.brasarex.activity.main.popularize.qytc.presenter;

import java.util.List;

import net.brasarex.activity.main.popularize.qytc.model.IQytcModel;
import net.brasarex.activity.main.popularize.qytc.model.QytcModel;
import net.brasarex.activity.main.popularize.qytc.view.IQytcView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqGetPackageInfoRequestType;
import net.brasarex.network.resp.bean.RespPackageDefineInfoDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class QytcPresenter extends MyBasePresenter<IQytcView> {
    /**
     * Created in the constructor, so getData can run as soon as the presenter exists.
     */
    IQytcModel iQytcModel;

    public QytcPresenter() {
        iQytcModel = new QytcModel();
    }
    public void getData(ReqGetPackageInfoRequestType reqGetPackageInfoRequestType){
        vLoading("", 0);
        iQytcModel.GetPackageInfo(reqGetPackageInfoRequestType, new ResultCallback<List<RespPackageDefineInfoDto>>() {
            @Override
            public void onSuccess(List<RespPackageDefineInfoDto> results, RespPageInfo pageInfo) {
                vMissLoad();
                vSucess(results);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                vMissLoad();
                vOnFail(errorCode, errorMsg, 0);
            }
        });
    }


    /**
     * Public, so a list can also be pushed to the view directly; it does nothing when no view is
     * attached.
     */
    public void vSucess(List<RespPackageDefineInfoDto> data){
        if (mvpView!=null){
            mvpView.setData(data);
        }
    }

}
