/*
 * Loads and deletes entries for an IFpTaiTouView through FPMainModel, after the same connectivity
 * check FPPresenter uses. Unlike FPPresenter, it shows no loading indicator. A fetched bean goes
 * to setNewData, and a successful delete triggers setDelFp.
 */
package net.brasarex.activity.main.mine.zjgl.fp.fpsq.prestener;

import android.content.Context;

import java.util.List;

import net.brasarex.activity.main.mine.zjgl.fp.fpsq.view.IFpTaiTouView;
import net.brasarex.activity.main.mine.zjgl.fp.model.FPMainModel;
import net.brasarex.activity.main.mine.zjgl.fp.model.IFPMainModel;
import net.brasarex.bean.FpInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class FpTaitouPresenter extends MyBasePresenter<IFpTaiTouView> {

    private IFPMainModel model = new FPMainModel();

    //回填列表
    public void getFpTt(Context cxt) {
        // mvpView is used here without the null check that the callbacks apply, so this must be
        // called only while mvpView is non-null.
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        // The result arrives as a single FpInfoBean rather than a list, which matches the callback
        // type of getTtList.
        model.getTtList(new ResultCallback<FpInfoBean>() {
            @Override
            public void onSuccess(FpInfoBean bean, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.setNewData(bean);
                }
            }

            @Override
            public void onFail(String code, String msg) {
            }
        });
    }

    //删除
    public void delFpTt(FpInfoBean bean, Context cxt) {
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }
        model.delFptt(bean, new ResultCallback<List<FpInfoBean>>() {
            @Override
            public void onSuccess(List<FpInfoBean> listBase, RespPageInfo pageInfo) {
                if (mvpView != null) {
                    mvpView.setDelFp();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                // Delete failures pass the server message to G.toast; the view is not notified.
                G.toast(msg);
            }
        });
    }
}
