/*
 * Validates and submits the invoice qualification form. It reads every field from the view and
 * stops at the first missing required value. It then builds an FpApplyInfoBean and hands it to
 * ZZApplyModel. Success is reported through the view's onSuccess, and a failure is shown as a
 * toast of the server message.
 */
package net.brasarex.activity.main.mine.zjgl.fp.zz.prestener;

import android.content.Context;

import net.brasarex.activity.main.mine.zjgl.fp.zz.model.IZZApplyModel;
import net.brasarex.activity.main.mine.zjgl.fp.zz.model.ZZApplyModel;
import net.brasarex.activity.main.mine.zjgl.fp.zz.view.IZZApplyView;
import net.brasarex.bean.FpApplyInfoBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class ZZApplyPresenter extends MyBasePresenter<IZZApplyView> {
    private IZZApplyModel model = new ZZApplyModel();

    public void applyFPZZ(Context context) {
        // Only the taxpayer code and the address are required, and they are checked in that order,
        // so a form missing both shows only the taxpayer-code prompt. The phone, bank and image
        // fields are sent even when empty.
        if (G.isEmpty(mvpView.getNsr())) {
            mvpView.onErrorMsg("请输入纳税人识别码");
            return;
        }
        if (G.isEmpty(mvpView.getAddr())) {
            mvpView.onErrorMsg("请输入地址");
            return;
        }
        // The network check runs after field validation, so input errors are still reported while
        // offline.
        if (!NetAide.isNetworkAvailable()) {
            mvpView.noNetWork();
            return;
        }

        FpApplyInfoBean bean = new FpApplyInfoBean();
        bean.setCompanyName(mvpView.getCompanyName());
        bean.setBankAccount(mvpView.getBankCard());
        bean.setDepositBank(mvpView.getBank());
        bean.setRegistAddress(mvpView.getAddr());
        bean.setTaxpayerIDCode(mvpView.getNsr());
        bean.setTel(mvpView.getPhone());
        bean.setGeneralTaxpayerUrl(mvpView.getNsrImage());
        bean.setIdCardUrl(mvpView.getCardImage());
        bean.setBusinessLicenseUrl(mvpView.getYyzzImage());
        vLoading("", 0L);
        model.applyFPzz(bean, new ResultCallback<FpApplyInfoBean>() {
            @Override
            public void onSuccess(FpApplyInfoBean t, RespPageInfo resultXB) {
                // The view may have detached before the response arrives, hence the null check.
                // The loading indicator is dismissed in both callbacks.
                if (mvpView != null)
                    mvpView.onSuccess();
                vMissLoad();
            }

            @Override
            public void onFail(String code, String msg) {
                vMissLoad();
                G.toast(msg);
            }
        });
    }
}
