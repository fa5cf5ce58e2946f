/*
 * Drives the paged list on the invoice-order picker. It checks connectivity, shows a loading
 * indicator, and asks ChooseFpMoneyModel for a page. Page 1 replaces the view's list and any later
 * page is appended, so the view has to request pages in order, starting at 1.
 */
package net.brasarex.activity.main.mine.zjgl.fp.zz.prestener;

import android.content.Context;

import java.util.List;

import net.brasarex.activity.main.mine.zjgl.fp.zz.model.ChooseFpMoneyModel;
import net.brasarex.activity.main.mine.zjgl.fp.zz.model.IChooseFpMoneyModel;
import net.brasarex.activity.main.mine.zjgl.fp.zz.view.IChooseOrderView;
import net.brasarex.bean.FpMoneyInfo;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class ChooseOrderPresenter extends MyBasePresenter<IChooseOrderView> {
    private IChooseFpMoneyModel model = new ChooseFpMoneyModel();

    public void getFpMoneyList(int page, Context context) {
        // When offline, no request is made and no loading indicator is shown.
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        vLoading("", 0L);
        model.getFpMoneyList(page,new ResultCallback<List<FpMoneyInfo>>() {
            @Override
            public void onSuccess(List<FpMoneyInfo> t, RespPageInfo resultXB) {
                vMissLoad();
                // The page number is captured from the outer call. A refresh with page 1 therefore
                // calls setNewData, while loading page 3 calls addData.
                if (page == 1) {
                    if (mvpView != null)
                        mvpView.setNewData(t);
                } else {
                    if (mvpView != null)
                        mvpView.addData(t);
                }
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                // The view can be detached before the response arrives, so both callbacks
                // null-check it but always dismiss the loading indicator.
                if (mvpView != null)
                    mvpView.onErrorMsg(msg);
            }
        });
    }
}
