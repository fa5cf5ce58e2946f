/*
 * Loads one page of FpInfoBean items through FPMainModel and passes it to the attached
 * IFPMainView. A call first checks the network and, if it is unavailable, reports noNetWork
 * without asking the model. Otherwise the model's callback either fills the view or passes the
 * failure message on. Page 1 replaces what the view shows and any other page is appended, so
 * callers must count pages from 1.
 */
package net.brasarex.activity.main.mine.zjgl.fp.prestener;

import android.content.Context;

import java.util.List;

import net.brasarex.activity.main.mine.zjgl.fp.model.FPMainModel;
import net.brasarex.activity.main.mine.zjgl.fp.model.IFPMainModel;
import net.brasarex.activity.main.mine.zjgl.fp.view.IFPMainView;
import net.brasarex.bean.FpInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class FPMainPresenter extends MyBasePresenter<IFPMainView>{


    private IFPMainModel  model = new FPMainModel();

    public void getFpList(Context context, int page) {
        if (!NetAide.isNetworkAvailable()){
            mvpView.noNetWork();
            return;
        }

        model.getFpList(page, new ResultCallback< List<FpInfoBean> >(){
            @Override
            public void onSuccess( List<FpInfoBean> data, RespPageInfo pageInfo) {
                // Example: page 1 goes to setNewData and replaces the rows, while page 2 goes to
                // addData and extends them. The null checks skip the update when mvpView is null
                // by the time the callback arrives.
                if (page == 1){
                    if (mvpView!=null)
                    mvpView.setNewData(data);

                }else{
                    if (mvpView!=null)
                    mvpView.addData(data);

                }
            }

            @Override
            public void onFail(String code, String message) {
                // On failure the server message is toasted and the view is told.
                G.toast(message);
                if (mvpView!=null)
                mvpView.onErrorMsg(message);
            }
        });
    }
}
