/*
 * Model contract: applyGSRz submits a CompanyInfoBean and getGSRzStatus takes one, each answering
 * through a ResultCallback.
 */
package net.brasarex.activity.main.mine.sjf.rz.company.model;

import net.brasarex.bean.CompanyInfoBean;
import net.brasarex.network.resp.bean.ResultCallback;

public interface ICompanyRZModel {
    void applyGSRz(CompanyInfoBean bean, ResultCallback<CompanyInfoBean> callback);
    void getGSRzStatus(CompanyInfoBean bean, ResultCallback<CompanyInfoBean> callback);
}
