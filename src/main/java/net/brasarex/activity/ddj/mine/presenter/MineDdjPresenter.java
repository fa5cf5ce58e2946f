/*
 * Passes an arrival-ticket list query straight to MineDdjModel with the caller's own callback. The
 * presenter therefore shows no loading indicator and never touches its view. The caller handles
 * success, paging and failure itself.
 */
package net.brasarex.activity.ddj.mine.presenter;

import java.util.List;

import net.brasarex.activity.ddj.mine.model.IMineDdjModel;
import net.brasarex.activity.ddj.mine.model.MineDdjModel;
import net.brasarex.activity.ddj.mine.view.IMineDdjView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqQueryAccountArrivalTicket;
import net.brasarex.network.resp.bean.RespQueryAccountArrivalTicket;
import net.brasarex.network.resp.bean.ResultCallback;

public class MineDdjPresenter extends MyBasePresenter<IMineDdjView> {
	IMineDdjModel iMineDdjModel = new MineDdjModel();

	public void getList(ReqQueryAccountArrivalTicket reqQueryAccountArrivalTicket, ResultCallback<List<RespQueryAccountArrivalTicket>> callback) {
		iMineDdjModel.getDdjList(reqQueryAccountArrivalTicket,callback);
	}
}
