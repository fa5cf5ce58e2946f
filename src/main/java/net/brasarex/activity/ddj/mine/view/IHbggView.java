/*
 * HbggPresenter.getData calls setList on success with the partner-notice list and its paging info.
 */
package net.brasarex.activity.ddj.mine.view;

import java.util.List;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQueryPartnerNotice;

public interface IHbggView extends MyBaseView {
	void setList(List<RespQueryPartnerNotice> resList, RespPageInfo respPageInfo);
}
