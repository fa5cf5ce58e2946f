/*
 * Sits between the contact views and ContactModel. Each method shows a loading state and calls the
 * model asynchronously. On success or failure it first dismisses loading, then reports to the
 * attached view. Every view call is guarded by a null check on mvpView, so results that arrive
 * after the view is gone are dropped.
 */
package net.brasarex.activity.contact.presenter;

import android.content.Context;

import java.util.List;

import net.brasarex.activity.contact.model.ContactModel;
import net.brasarex.activity.contact.model.IContactModel;
import net.brasarex.activity.contact.view.IContactView;
import net.brasarex.bean.ContactInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class ContactPresenter extends MyBasePresenter<IContactView> {
    private IContactModel model = new ContactModel();

    public void getContact(final int page, Context context) {
        vLoading("",0);
        model.getContactList(page, new ResultCallback<List<ContactInfo>>() {
            @Override
            public void onSuccess(List<ContactInfo> data,RespPageInfo pageInfo) {
                vMissLoad();
                // Page 1 replaces the list through setNewData. Any other page number, such as 2 or
                // 3, is appended through addData.
                if (page == 1) {
                    if (mvpView != null) {
                        mvpView.setNewData(data);
                    }
                } else {
                    if (mvpView != null) {
                        mvpView.addData(data);
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // Failures forward only errorMsg; errorCode never reaches the view.
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(errorMsg);
                }
            }
        });
    }

    /**
     * 发送邀请
     */
    public void sendYq(ContactInfo info){
        // Without a network the view is told and no request goes out.
        if (!NetAide.isNetworkAvailable()) {
            if (mvpView != null) {
                mvpView.noNetWork();
            }
            return;
        }
        // Loading starts only after the network check, so the early return never leaves it
        // showing.
        vLoading("",0);
        model.sendYq(info, new ResultCallback<ContactInfo>() {
            @Override
            public void onSuccess(ContactInfo data, RespPageInfo pageInfo) {
                vMissLoad();
                if(mvpView!=null){
                    mvpView.onSuccess();
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                vMissLoad();
                if(mvpView!=null){
                    mvpView.onErrorMsg(errorMsg);
                }
            }
        });
    }
}
