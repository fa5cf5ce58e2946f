/*
 * Loads the red packet list for an ILookRedpacketView. lookRedPacketList checks connectivity
 * first, then pairs vLoading before the model request with vMissLoad in both callbacks. It hands
 * either the result list or the error message to the view. The model is created with the
 * presenter, so every request from one presenter goes through the same LookRedPacketModel.
 */
package net.brasarex.activity.task.presenter;

import java.util.List;

import net.brasarex.activity.task.model.ILookRedPacketModel;
import net.brasarex.activity.task.model.LookRedPacketModel;
import net.brasarex.activity.task.view.ILookRedpacketView;
import net.brasarex.bean.ResLookRedPacket;
import net.brasarex.bean.ScanTakeAccountRedPackage;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class LookRedPacketPresenter extends MyBasePresenter<ILookRedpacketView> {
    /**
     * Built at field initialisation, so it exists before any request method can run.
     */
    private ILookRedPacketModel model = new LookRedPacketModel();


    public void lookRedPacketList(ResLookRedPacket lookScanrpk) {
        // When offline, the request is never sent and vLoading is never called, so this path needs
        // no vMissLoad; the view is told so it can stop its refresh spinner.
        if (!NetAide.isNetworkAvailable()) {
            G.toastCheckNetWork();
            if (mvpView != null) {
                mvpView.noNetWork();
            }
            return;
        }
        vLoading("", 0);
        // Each branch calls vMissLoad before the mvpView null check, so loading is cleared even
        // when no view is attached; the list is passed to loadRes as received, null or empty
        // included.
        model.lookRedPacket(lookScanrpk, new ResultCallback<List<ScanTakeAccountRedPackage>>() {
            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.onErrorMsg(msg);
                }

            }

            @Override
            public void onSuccess(List<ScanTakeAccountRedPackage> scanTakeAccountRedPackages, RespPageInfo respPageInfo) {
                vMissLoad();
                if (mvpView != null) {
                    mvpView.loadRes(scanTakeAccountRedPackages);
                }

            }
        });
    }
}
