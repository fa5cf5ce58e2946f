/*
 * Drives the NameRZ screen through NameRZModel. Each public method shows a loading indicator,
 * starts an asynchronous request and hides the indicator on both success and failure. It then
 * reports to the attached view if one is still present. applyNameRz reports success or an error
 * message, and getNameRz passes account-setting data to setNameInfo.
 */
package net.brasarex.activity.main.mine.sjf.rz.name.presenter;

import net.brasarex.activity.main.mine.sjf.rz.name.model.NameRZModel;
import net.brasarex.activity.main.mine.sjf.rz.name.view.INameRZView;
import net.brasarex.bean.AccountSettingDataBean;
import net.brasarex.bean.ResRzBean;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;

public class NameRZPresenter extends MyBasePresenter<INameRZView> {
	private NameRZModel model = new NameRZModel();


	//申请实名认证
	public void applyNameRz(ResRzBean rzBean, int whichTab) {
		vLoading("", 0L);
		model.applyNameRz(rzBean, whichTab, new ResultCallback<ResRzBean>() {
			@Override
			public void onSuccess(ResRzBean resRzBean, RespPageInfo page) {
			// The indicator is hidden before the null check, so it is cleared even when no view is
			// attached any more.
			vMissLoad();
				// The view can be detached while the request is in flight, so each callback checks
				// before calling it.
				if (mvpView != null) {
					mvpView.onSuccess();
				}
			}

			@Override
			public void onFail(String code, String msg) {
				vMissLoad();
				if (mvpView != null) {
					mvpView.onErrorMsg(msg);
				}
			}
		});
	}


	//申请获得账号设置信息
	public void getNameRz() {
		vLoading("", 0L);
		// The model's inherited account-setting request is used here; its result goes to
		// setNameInfo, not onSuccess.
		model.getAccountSettingData(new ResultCallback<AccountSettingDataBean>() {
			@Override
			public void onSuccess(AccountSettingDataBean resRzBean, RespPageInfo page) {
				vMissLoad();
				if (mvpView != null) {
					mvpView.setNameInfo(resRzBean);
				}
			}

			@Override
			public void onFail(String code, String msg) {
				// A failed fetch gives only the message to the view, and the error code is not
				// used.
				vMissLoad();
				if (mvpView != null) {
					mvpView.onErrorMsg(msg);
				}
			}
		});
	}
}
