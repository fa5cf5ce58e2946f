/*
 * Drives the feedback chat screen between its view and the network model. getMessage loads one
 * page of history and either replaces or extends the list, while sendMessage reads the typed text
 * and chosen pictures from the view and submits them. Both show a loading state before calling the
 * model, getMessage only for page 1, and every callback clears it. The view is null-checked before
 * a success callback updates it.
 */
package net.brasarex.activity.main.mine.settings.feedback.prestener;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.activity.main.mine.settings.feedback.model.ISuggestFeedBackModel;
import net.brasarex.activity.main.mine.settings.feedback.model.SuggestFeedBackModel;
import net.brasarex.activity.main.mine.settings.feedback.view.ISuggestFeedBackView;
import net.brasarex.bean.SuggestinfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;
import net.brasarex.utils.UserInfoSaver;

public class SuggestFeedBackPresenter extends MyBasePresenter<ISuggestFeedBackView> {

    private ISuggestFeedBackModel imodel;

    public SuggestFeedBackPresenter() {
        imodel =new SuggestFeedBackModel();
    }

    public void getMessage(final int page, Context context){
        // Only the first page shows the loading indicator, so paging further down stays quiet,
        // while the result still dismisses it.
        if(page==1){
            vLoading("",0);
        }
        imodel.getMessageList(page, new ResultCallback<List<SuggestinfoBean>>() {
            @Override
            public void onSuccess(List<SuggestinfoBean> result, RespPageInfo pageInfo) {
                // Page 1 replaces the list, so a refresh drops older rows; any later page is
                // appended, e.g. page 2 adds its rows below page 1's.
                if(page==1){
                    if(mvpView!=null){
                        mvpView.setNewData(result);
                    }
                }else {
                    if(mvpView!=null){
                        mvpView.addData(result);
                    }
                }
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if(mvpView!=null){
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

    public void sendMessage(Context context){
        SuggestinfoBean bean=new SuggestinfoBean();
        // Nothing is sent when both the text and the picture list are empty; the user is then
        // asked to enter content, since the description check comes first.
        if(G.isEmpty(mvpView.getDescription())&&G.isListNullOrEmpty(mvpView.getPicUrl())){
            if(G.isEmpty(mvpView.getDescription())){
                mvpView.onErrorMsg("请输入内容");
            }else if(G.isListNullOrEmpty(mvpView.getPicUrl())){
                mvpView.onErrorMsg("请选择图片");
            }
        }else {
            // Text and pictures go out as separate requests, so a message with both makes two
            // calls, each showing and dismissing the loading state on its own.
            bean.setAccountId(UserInfoSaver.getAccountId());
            if(!G.isEmpty(mvpView.getDescription())){
                bean.setContentType(1);
                bean.setRecType(1);
                bean.setTextConent(mvpView.getDescription());
                List<SuggestinfoBean> list=new ArrayList<>();
                list.add(bean);
                vLoading("",0);
                imodel.sendMessage(list, new ResultCallback<SuggestinfoBean>() {
                    @Override
                    public void onSuccess(SuggestinfoBean result, RespPageInfo pageInfo) {
                        if(mvpView!=null){
                            // On success the list appended is the one built here, not the returned
                            // bean, so the new row is built from the typed text without waiting
                            // for a reload.
                            mvpView.addData(list);

                        }
                        vMissLoad();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        vMissLoad();
                        G.toast(msg);
                    }
                });
            }
            if(!G.isListNullOrEmpty(mvpView.getPicUrl())){
                if(!G.isListNullOrEmpty(mvpView.getPicUrl())){
                    List<SuggestinfoBean> list =new ArrayList<>();
                    for (String url:mvpView.getPicUrl()){
                        // one bean per picture, so neither the text message nor the other pictures get overwritten
                        SuggestinfoBean picBean=new SuggestinfoBean();
                        picBean.setAccountId(UserInfoSaver.getAccountId());
                        picBean.setContentType(2);
                        picBean.setRecType(1);
                        picBean.setPicUrl(url);
                        list.add(picBean);
                    }
                    vLoading("",0);
                    // All picture beans go in one request, and its success appends every picture
                    // row at once.
                    imodel.sendMessage(list, new ResultCallback<SuggestinfoBean>() {
                        @Override
                        public void onSuccess(SuggestinfoBean result, RespPageInfo pageInfo) {
                            if(mvpView!=null){
                                mvpView.addData(list);
                            }
                            vMissLoad();
                        }

                        @Override
                        public void onFail(String code, String msg) {
                            G.toast(msg);
                            vMissLoad();
                        }
                    });
                }
            }
        }
    }
}
