/*
 * Contract through which the company verification presenter reads form values and reports results.
 */
package net.brasarex.activity.main.mine.sjf.rz.company.view;

import net.brasarex.base.IBaseView;
import net.brasarex.bean.CompanyInfoBean;

public interface ICompanyRZView extends IBaseView {

    void setCompanyRzInfo(CompanyInfoBean info);

    String getImageUrl();

    String getZW();

    String getCompany();
}
