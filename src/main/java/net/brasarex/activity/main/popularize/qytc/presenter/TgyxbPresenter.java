/*
 * Sends a package cooperation submission through TgyxbModel and tells ITgyxbView when it succeeds.
 * There is no network check; loading is shown first and hidden in both callbacks. Failures go to
 * the inherited vOnFail with the code, the message and 0.
 */
package net.brasarex.activity.main.popularize.qytc.presenter;

import net.brasarex.activity.main.popularize.qytc.model.ITgyxbModel;
import net.brasarex.activity.main.popularize.qytc.model.TgyxbModel;
import net.brasarex.activity.main.popularize.qytc.view.ITgyxbView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqSubmitPackageCooperationDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class TgyxbPresenter extends MyBasePresenter<ITgyxbView> {
    ITgyxbModel iTgyxbModel;

    public TgyxbPresenter() {
        iTgyxbModel = new TgyxbModel();
    }
    public void submit(ReqSubmitPackageCooperationDto reqSubmitPackageCooperationDto){
        vLoading("", 0);
        iTgyxbModel.SubmitPackageCooperation(reqSubmitPackageCooperationDto, new ResultCallback<String>() {
            @Override
            public void onSuccess(String results, RespPageInfo pageInfo) {
                vMissLoad();
                // The returned string is dropped; the view only learns that the submission
                // succeeded.
                vSucess();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                vMissLoad();
                vOnFail(errorCode, errorMsg, 0);
            }
        });
    }
    /**
     * Calls onSubmitSucess only while a view is attached, so a result that arrives after detach is
     * dropped.
     */
    public void vSucess(){
        if (mvpView!=null){
            mvpView.onSubmitSucess();
        }
    }
}
