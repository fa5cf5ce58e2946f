/*
 * Callback by which DhRecordListPresenter hands one page of charge records, with its paging info,
 * to the screen.
 */
package net.brasarex.activity.main.find.view;

import java.util.List;

import net.brasarex.framwork.MyBaseView;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQueryAccountChargeRec;

public interface IDhRecordListView extends MyBaseView {
    void getRecordListSucess(List<RespQueryAccountChargeRec> data, RespPageInfo respPageInfo);
}
