/*
 * Fetches one page of account charge records, with the caller's page and sort objects placed into
 * the query unchanged. A loading indicator is shown until either callback runs. On success, both
 * the record list and the server's page info go to the view, so it can track paging. On failure,
 * the error goes to vOnFail.
 */
package net.brasarex.activity.main.find.presenter;

import java.util.List;

import net.brasarex.activity.main.find.model.DhRecordListModel;
import net.brasarex.activity.main.find.model.IDhRecordListModel;
import net.brasarex.activity.main.find.view.IDhRecordListView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqQueryAccountChargeRecDto;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQueryAccountChargeRec;
import net.brasarex.network.resp.bean.ResultCallback;

public class DhRecordListPresenter extends MyBasePresenter<IDhRecordListView> {
    /**
     * The model performs the query asynchronously and reports back through ResultCallback.
     */
    IDhRecordListModel iDhRecordListModel = new DhRecordListModel();

    public void getRecordList(ReqPageDto page, ReqSortDto sort) {
        vLoading("",0);
        ReqQueryAccountChargeRecDto reqQueryAccountChargeRecDto = new ReqQueryAccountChargeRecDto();
        reqQueryAccountChargeRecDto.setPage(page);
        reqQueryAccountChargeRecDto.setSort(sort);
        // The callback is typed to a List, so each response carries many records plus separate
        // RespPageInfo.
        iDhRecordListModel.QueryAccountChargeRec(reqQueryAccountChargeRecDto, new ResultCallback<List<RespQueryAccountChargeRec>>() {

            @Override
            public void onSuccess(List<RespQueryAccountChargeRec> data, RespPageInfo respPageInfo) {
                vMissLoad();
                // Unlike the exchange list presenter, page info is forwarded here alongside the
                // rows.
                vGetListSuccess(data,respPageInfo);
            }

            @Override
            public void onFail(String errcode, String errmsg) {
                vMissLoad();
                vOnFail(errcode,errmsg,0);
            }
        });
    }

    public void vGetListSuccess(List<RespQueryAccountChargeRec> data, RespPageInfo respPageInfo) {
        // A response arriving after the view is detached is discarded instead of dereferencing a
        // null view.
        if (mvpView != null) {
            mvpView.getRecordListSucess(data,respPageInfo);
        }
    }

}
