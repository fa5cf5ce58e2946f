/*
 * Loads a dictionary configuration list and submits a refund request through DdjBackMoneyModel,
 * and forwards the results to the attached IDdjBackMoneyView. Each public request method tags its
 * call with the current time in milliseconds. It returns that tag to the caller and passes it to
 * the base-class failure handler, so a failure can be matched to the call that caused it.
 */
package net.brasarex.activity.ddj.mine.presenter;

import java.util.List;

import net.brasarex.activity.ddj.mine.model.DdjBackMoneyModel;
import net.brasarex.activity.ddj.mine.model.IDdjBackMoneyModel;
import net.brasarex.activity.ddj.mine.view.IDdjBackMoneyView;
import net.brasarex.bean.DictionaryDataInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqApplyArrivalTicketRefund;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class DdjBackMoneyPresenter extends MyBasePresenter<IDdjBackMoneyView> {
	IDdjBackMoneyModel iDdjBackMoneyModel = new DdjBackMoneyModel();

	public long getConfig() {
		// No loading indicator is shown for this fetch. Success goes to setConfig, and failure
		// goes to vOnFail with this timestamp.
		final long timestamp=System.currentTimeMillis();
		iDdjBackMoneyModel.getDdjBackMoneyConfig(new ResultCallback<List<DictionaryDataInfoBean>>() {
			@Override
			public void onSuccess(List<DictionaryDataInfoBean> model, RespPageInfo pageInfo) {
				setConfig(model);
			}

			@Override
			public void onFail(String errorCode, String desc) {
				vOnFail(errorCode,desc,timestamp);
			}
		});
		return timestamp;
	}

	public long postBackMoney(ReqApplyArrivalTicketRefund reqApplyArrivalTicketRefund) {
		final long timestamp=System.currentTimeMillis();
		// The indicator is dismissed on both outcomes. On failure it is dismissed before the error
		// is reported, and on success after the view has been notified.
		vLoading("",timestamp);
		iDdjBackMoneyModel.postBackMoney(reqApplyArrivalTicketRefund, new ResultCallback<String>() {
			@Override
			public void onSuccess(String model, RespPageInfo pageInfo) {
				postBackMoneySucess();
				vMissLoad();
			}

			@Override
			public void onFail(String errorCode, String desc) {
				vMissLoad();
				vOnFail(errorCode,desc,timestamp);
			}
		});
		return timestamp;
	}

	/**
	 * The null check drops a reply that arrives after the view has been detached.
	 */
	public void setConfig(List<DictionaryDataInfoBean> model){
		if(mvpView!=null) mvpView.setConfig(model);
	}

	public void postBackMoneySucess() {
		if(mvpView!=null) mvpView.postBackMoneySucess();
	}

}
