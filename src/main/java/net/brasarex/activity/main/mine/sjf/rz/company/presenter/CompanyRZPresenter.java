/*
 * Validates the company verification form held by the attached view, then submits it through the
 * model and reports the outcome. applyJobRz checks the position field, then the company field,
 * then network availability. The first failed check reports to the view and ends the call, so no
 * request is sent.
 */
package net.brasarex.activity.main.mine.sjf.rz.company.presenter;

import android.content.Context;

import net.brasarex.activity.main.mine.sjf.rz.company.model.CompanyRZModel;
import net.brasarex.activity.main.mine.sjf.rz.company.model.ICompanyRZModel;
import net.brasarex.activity.main.mine.sjf.rz.company.view.ICompanyRZView;
import net.brasarex.bean.CompanyInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class CompanyRZPresenter extends MyBasePresenter<ICompanyRZView> {

    private ICompanyRZModel model = new CompanyRZModel();

    public void getJobRz(Context context) {

    }

    public void applyJobRz(Context context) {
        // The view is read without a null check, so a view must be attached when this is called.
        if(G.isEmpty(mvpView.getZW())){
            mvpView.onErrorMsg("请输入职位");
            return;
        }
        if(G.isEmpty(mvpView.getCompany())){
            mvpView.onErrorMsg("请输入公司");
            return;
        }
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        // The image URL is passed on as the view returns it; only position and company are checked
        // for emptiness.
        CompanyInfoBean bean = new CompanyInfoBean();
        bean.setAuditImgUrl(mvpView.getImageUrl());
        bean.setCompanyName(mvpView.getCompany());
        bean.setPositionName(mvpView.getZW());

        model.applyGSRz(bean, new ResultCallback<CompanyInfoBean>() {
            @Override
            public void onSuccess(CompanyInfoBean data, RespPageInfo pageInfo) {
                // The view may have detached while the request was in flight, hence the null
                // check; failures are toasted without needing the view.
                if (mvpView != null) mvpView.onSuccess();
            }

            @Override
            public void onFail(String code, String msg) {
                G.toast(msg);
            }
        });
    }
}
