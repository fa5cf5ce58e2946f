/*
 * Fetches the detail of one purchase by its id through MineDdjDetailModel and passes it to
 * IMineDdjDetailView, with a loading indicator shown for the duration. The call returns its
 * millisecond timestamp, which is the same value given to vLoading and vOnFail.
 */
package net.brasarex.activity.ddj.mine.presenter;

import net.brasarex.activity.ddj.mine.model.IMineDdjDetailModel;
import net.brasarex.activity.ddj.mine.model.MineDdjDetailModel;
import net.brasarex.activity.ddj.mine.view.IMineDdjDetailView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqGetArrivalTicketDetail;
import net.brasarex.network.resp.bean.RespArrivalTicketDetail;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class MineDdjDetailPresenter extends MyBasePresenter<IMineDdjDetailView> {
	IMineDdjDetailModel iMineDdjDetailModel = new MineDdjDetailModel();

	public long getDetail(long arrivalTicketPurchaseId) {
		final long timestamp=System.currentTimeMillis();
		vLoading("",timestamp);
		// The request object is built here, so callers only supply the purchase id.
		ReqGetArrivalTicketDetail reqGetArrivalTicketDetail = new ReqGetArrivalTicketDetail();
		reqGetArrivalTicketDetail.setArrivalTicketPurchaseId(arrivalTicketPurchaseId);
		iMineDdjDetailModel.getDetail(reqGetArrivalTicketDetail, new ResultCallback<RespArrivalTicketDetail>() {
			@Override
			public void onSuccess(RespArrivalTicketDetail model, RespPageInfo pageInfo) {
				// The view is filled before the loading indicator is dismissed.
				setView(model);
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
	 * Does nothing when no view is attached.
	 */
	public void setView(RespArrivalTicketDetail model){
		if(mvpView!=null) mvpView.setView(model);
	}
}
