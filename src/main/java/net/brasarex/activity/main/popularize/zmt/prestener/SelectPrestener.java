/*
 * Loads, deletes and clears the user's selected resources through an ISelectModel, and reports
 * each outcome to an ISelectListView. Both getSelectRes overloads show loading and clear it in
 * either callback, while delete and clear run without it. Failures from all four requests go to
 * the base presenter's vOnFail. Successes pass through the v-prefixed helpers at the bottom, which
 * drop the call when mvpView is null.
 */
package net.brasarex.activity.main.popularize.zmt.prestener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.activity.main.popularize.zmt.model.ISelectModel;
import net.brasarex.activity.main.popularize.zmt.model.SelectModel;
import net.brasarex.activity.main.popularize.zmt.view.ISelectListView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.req.bean.ReqDeleteSelectedRes;
import net.brasarex.network.req.bean.ReqPageDto;
import net.brasarex.network.req.bean.ReqQuerySelectedRes;
import net.brasarex.network.req.bean.ReqSortDto;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.RespQuerySelectedRes;
import net.brasarex.network.resp.bean.ResultCallback;

public class SelectPrestener extends MyBasePresenter<ISelectListView> {

    /**
     * The model is created with the presenter and shared by all four requests.
     */
    ISelectModel iSelectModel = new SelectModel();

    /**
     * 获取选中资源列表
     *
     * @param respQuerySelectedRes
     */
    public void getSelectRes(ReqQuerySelectedRes respQuerySelectedRes) {
        vLoading("",0);
        iSelectModel.getSelectRes(respQuerySelectedRes, new ResultCallback<List<RespQuerySelectedRes>>() {
            @Override
            public void onSuccess(List<RespQuerySelectedRes> result, RespPageInfo pageInfo) {
                vMissLoad();
                // Results go through vLoadResSuccess rather than straight to mvpView, so the null
                // check lives in one place.
                vLoadResSuccess(result,pageInfo);
            }

            @Override
            public void onFail(String code, String errMsg) {
                vMissLoad();
                // Code and message are forwarded to the base presenter; the third argument is 0 in
                // every call here.
                vOnFail(code,errMsg,0);
            }
        });
    }


    /**
     * 获取选中资源列表
     */
   public void getSelectRes(List<Integer>mediaTypes, ReqSortDto sortDto, ReqPageDto pageDto) {
       vLoading("",0);
       // Builds the query from its three parts so callers need not create ReqQuerySelectedRes
       // themselves. After that it behaves exactly like the other overload.
       ReqQuerySelectedRes respQuerySelectedRes = new ReqQuerySelectedRes();
       respQuerySelectedRes.setResType(mediaTypes);
       respQuerySelectedRes.setSort(sortDto);
       respQuerySelectedRes.setPage(pageDto);
        iSelectModel.getSelectRes(respQuerySelectedRes, new ResultCallback<List<RespQuerySelectedRes>>() {
            @Override
            public void onSuccess(List<RespQuerySelectedRes> result, RespPageInfo pageInfo) {
                vMissLoad();
                vLoadResSuccess(result,pageInfo);
            }

            @Override
            public void onFail(String code, String errMsg) {
                vMissLoad();
                vOnFail(code,errMsg,0);
            }
        });
    }

    /**
     * 删除已选资源
     * @param respQuerySelectedRes
     */
    public void delSelectRes(final RespQuerySelectedRes respQuerySelectedRes) {
        // The delete request takes a list of ids, but only this item's selectId is wrapped. For
        // example, selectId 42 becomes the one-element list [42].
        ReqDeleteSelectedRes reqDeleteSelectedRes = new ReqDeleteSelectedRes();
        List<Long> ids = new ArrayList<>();
        ids.add(respQuerySelectedRes.getSelectId());
        reqDeleteSelectedRes.setSelectIds(ids);
        iSelectModel.delSelectRes(reqDeleteSelectedRes, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result, RespPageInfo pageInfo) {
                // The view gets the original item passed in, not the String result, which is why
                // the parameter is final.
                vDelResSuccess(respQuerySelectedRes);
            }

            @Override
            public void onFail(String code, String errMsg) {

                vOnFail(code,errMsg,0);
            }
        });
    }

    /**
     * 清空已选资源
     */
    public void clearSelectRes() {
        // Takes no arguments and shows no loading indicator. The String result is ignored, and
        // success is reported with no data.
        iSelectModel.clearSelectRes(new ResultCallback<String>() {
            @Override
            public void onSuccess(String result, RespPageInfo pageInfo) {
                vClearSuccuss();
            }

            @Override
            public void onFail(String code, String errMsg) {

                vOnFail(code,errMsg,0);
            }
        });
    }


    /**
     * Each helper forwards to mvpView only when it is not null; otherwise the result is silently
     * dropped.
     */
    public void vLoadResSuccess(List<RespQuerySelectedRes> list,RespPageInfo pageInfo) {
        if(mvpView != null){
            mvpView.loadResSuccess(list,pageInfo);
        }
    }


    public  void  vDelResSuccess(RespQuerySelectedRes respQuerySelectedRes) {
        if(mvpView != null){
            mvpView.delResSuccess(respQuerySelectedRes);
        }
    }

    public void vClearSuccuss() {
        if(mvpView != null){
            mvpView.clearResSuccess();
        }
    }
}
