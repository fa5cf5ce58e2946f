/*
 * Loads a report configuration list and submits a report through ReportModel, and sends the
 * results to IReportView. Both request methods return their millisecond timestamp, and the same
 * value is passed to the base-class failure handler.
 */
package net.brasarex.activity.ddj.mine.presenter;

import java.util.List;

import net.brasarex.activity.ddj.mine.model.IReportModel;
import net.brasarex.activity.ddj.mine.model.ReportModel;
import net.brasarex.activity.ddj.mine.view.IReportView;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqReportArrivalTicket;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class ReportPresenter extends MyBasePresenter<IReportView> {
	IReportModel iReportModel = new ReportModel();

	public long getDdjReportConfig() {
		// The configuration fetch runs without a loading indicator.
		final long timestamp = System.currentTimeMillis();
		iReportModel.getDdjReportConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
			@Override
			public void onSuccess(List<DictionaryDataInfoBean> model, RespPageInfo pageInfo) {
				vSucessConfig(model);
			}

			@Override
			public void onFail(String errorCode, String desc) {
				vOnFail(errorCode, desc, timestamp);
			}
		});
		return timestamp;
	}

	/**
	 * The same timestamp goes to vLoading and vOnFail and is also returned. This lets the caller
	 * match the indicator and any error to this submission.
	 */
	public long postReport(ReqReportArrivalTicket reqReportArrivalTicket) {
		final long timestamp = System.currentTimeMillis();
		vLoading("", timestamp);
		iReportModel.postDdjReport(reqReportArrivalTicket, new ResultCallback<String>() {
			@Override
			public void onSuccess(String model, RespPageInfo pageInfo) {
				// On success the loading indicator is dismissed before the view is told the report
				// was accepted.
				vMissLoad();
				vPostReportSucess();
			}

			@Override
			public void onFail(String errorCode, String desc) {
				vOnFail(errorCode, desc, timestamp);
			}
		});
		return timestamp;
	}

	/**
	 * Both view callbacks below are dropped when no view is attached.
	 */
	public void vSucessConfig(List<DictionaryDataInfoBean> model) {
		if (mvpView != null) mvpView.setConfig(model);
	}

	public void vPostReportSucess() {
		if (mvpView != null)
			mvpView.postReportSucess();
	}
}
