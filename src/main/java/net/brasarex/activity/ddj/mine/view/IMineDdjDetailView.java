/*
 * View contract for MineDdjDetailPresenter, which calls setView with the fetched detail on
 * success.
 */
package net.brasarex.activity.ddj.mine.view;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespArrivalTicketDetail;

public interface IMineDdjDetailView extends MyBaseView {
	void setView(RespArrivalTicketDetail model);
}
