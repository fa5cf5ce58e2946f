/*
 * Connects the address screen to IAddressModel. Each public method checks connectivity and shows a
 * loading indicator. It then calls the model, and on completion hides the indicator and passes the
 * data or the error message to the attached view. Setting a default address calls getAddress again
 * on success, so the view gets the whole reloaded list rather than the single changed bean.
 */
package net.brasarex.activity.address.presenter;

import android.content.Context;

import java.util.List;

import net.brasarex.activity.address.model.AddressModel;
import net.brasarex.activity.address.model.IAddressModel;
import net.brasarex.activity.address.view.IAddressView;
import net.brasarex.bean.AddressBean;
import net.brasarex.bean.FpInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class AddressPresenter extends MyBasePresenter<IAddressView> {
    /**
     * The model is created with the presenter and used for all of its requests.
     */
    private IAddressModel model = new AddressModel();
    public void getAddress(){
        // With no network, the user sees a toast, and neither a request nor a loading indicator is
        // started.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        model.getAddress(new ResultCallback<List<AddressBean>>() {
            @Override
            public void onSuccess(List<AddressBean> datas, RespPageInfo pageInfo) {
                vMissLoad();
                // mvpView can be null if the view detached while the request was running, so every
                // callback checks it before use.
                if (mvpView!=null){
                    mvpView.setNewData(datas);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView!=null){
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

    public void setDefaultAddress(AddressBean bean){
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        model.udpateAddress(bean, new ResultCallback<AddressBean>() {
            @Override
            public void onSuccess(AddressBean datas, RespPageInfo pageInfo) {
                vMissLoad();
                // The returned bean is not used. Instead the list is reloaded, which shows a
                // second loading indicator and ends in setNewData.
                getAddress();
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView!=null){
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

    public void delAddress(AddressBean bean){
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        model.delAddress(bean, new ResultCallback<List<AddressBean>>() {
            @Override
            public void onSuccess(List<AddressBean> addressBeans, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView!=null){
                    // The returned list is not passed on; the view is only told that deletion
                    // succeeded.
                    mvpView.setDelAddress();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView!=null){
                    mvpView.onErrorMsg(msg);
                }
            }
        });
    }

    public void addtFp(FpInfoBean datas, Context context){
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            return;
        }
        vLoading("", 0);
        model.addFp(datas, new ResultCallback<FpInfoBean>() {
            @Override
            public void onSuccess(FpInfoBean data, RespPageInfo pageInfo) {
                vMissLoad();
                if (mvpView!=null){
                    // The returned FpInfoBean is not passed on; the view only gets the success
                    // signal.
                    mvpView.onSuccess();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView!=null){
                    mvpView.onErrorMsg(msg);
                }
            }


        });
    }
}
