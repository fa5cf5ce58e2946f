/*
 * Queries partner notices through HbggModel and hands the resulting list and its paging info to
 * IHbggView. It also reports a notice as read. getData tags its loading indicator and any failure
 * with 0 instead of a timestamp, so it returns nothing to its caller.
 */
package net.brasarex.activity.ddj.mine.presenter;

import java.util.List;

import net.brasarex.activity.ddj.mine.model.HbggModel;
import net.brasarex.activity.ddj.mine.model.IHbggModel;
import net.brasarex.activity.ddj.mine.view.IHbggView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqQueryPartnerNotice;
import net.brasarex.network.req.bean.ReqReadPartnerNotice;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQueryPartnerNotice;
import net.brasarex.network.resp.bean.ResultCallback;

public class HbggPresenter extends MyBasePresenter<IHbggView> {
	IHbggModel hbggModel=new HbggModel();

	public void getData(ReqQueryPartnerNotice reqQueryPartnerNotice) {
		vLoading("",0);
		hbggModel.QueryPartnerNotice(reqQueryPartnerNotice, new ResultCallback<List<RespQueryPartnerNotice>>() {
			@Override
			public void onSuccess(List<RespQueryPartnerNotice> model, RespPageInfo pageInfo) {
				vSucess(model,pageInfo);
				vMissLoad();
			}

			@Override
			public void onFail(String errorCode, String desc) {
				vOnFail(errorCode,desc,0);
				vMissLoad();
			}
		});
	}

	/**
	 * Does nothing when no view is attached.
	 */
	public void vSucess(List<RespQueryPartnerNotice > resList,RespPageInfo respPageInfo){
		if(mvpView!=null) mvpView.setList(resList,respPageInfo);
	}


	/**
	 * Marking a notice as read shows no loading indicator. Nothing is passed to the view on
	 * success or on failure.
	 */
	public void sendRead(ReqReadPartnerNotice reqReadPartnerNotice) {
		hbggModel.ReadPartnerNotice(reqReadPartnerNotice, new ResultCallback<String>() {
			@Override
			public void onSuccess(String model, RespPageInfo pageInfo) {

			}

			@Override
			public void onFail(String errorCode, String desc) {

			}
		});
	}
}
