/*
 * ReportPresenter calls setConfig with the report dictionary list, and calls postReportSucess
 * after a report is accepted.
 */
package net.brasarex.activity.ddj.mine.view;

import java.util.List;

import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.framwork.MyBaseView;

public interface IReportView extends MyBaseView {
	void setConfig(List<DictionaryDataInfoBean> model);
	void postReportSucess();
}
