/*
 * Validates the password form read from the attached IGetPwdView, then drives SettingPwdModel to
 * request a verification code or set a new password, and relays each outcome back to the view.
 * Each flow checks input first, then network availability, and only then calls the model.
 * Responses arrive asynchronously, so the callbacks check mvpView for null before touching it.
 */
package net.brasarex.activity.user.pwd.presenter;

import android.content.Context;

import net.brasarex.R;
import net.brasarex.activity.user.login.bean.User;
import net.brasarex.activity.user.pwd.model.ISettingPwdModel;
import net.brasarex.activity.user.pwd.model.SettingPwdModel;
import net.brasarex.activity.user.pwd.view.IGetPwdView;
import net.brasarex.framwork.MyBasePresenter;
import net.brasarex.network.NetAide;
import net.brasarex.network.resp.bean.RespPageInfo;
import net.brasarex.network.resp.bean.ResultCallback;
import net.brasarex.utils.G;

public class SettingPresenter extends MyBasePresenter<IGetPwdView> {
	private ISettingPwdModel imodel;

	public SettingPresenter() {
		imodel = new SettingPwdModel();
	}

	public void getCode(Context context, boolean reSend) {
		// mvpView is used without a null check here, so getCode needs an attached view; a true
		// result from G.checkPhoneLength stops with the wrong-number toast.
		if (G.checkPhoneLength(mvpView.getPhoneEdit())) {
			G.toast(context, context.getResources().getString(R.string.phonenumsiswrong));
			return;
		}
		if (!NetAide.isNetworkAvailable()) {
			this.mvpView.noNetWork();
			return;
		}
		// The countdown starts before the request goes out, so it runs whether the request later
		// succeeds or fails.
		mvpView.setDaojishi();
		User user = new User();
		user.setPhone(mvpView.getPhone());
		imodel.getCode(user, reSend, new ResultCallback<User>() {
			@Override
			public void onSuccess(User resultObject, RespPageInfo page) {
				if (mvpView != null) {
					mvpView.onSuccess();
				}
			}

			@Override
			public void onFail(String msgCode, String msgInfo) {
				if (mvpView != null) {
					mvpView.onErrorMsg(msgInfo);
				}
			}
		});
	}

	public void setPassword(Context context, String code, String phone) {
		if (mvpView != null && G.isEmpty(mvpView.getOnePwd())) {
			mvpView.onErrorMsg(context.getResources().getString(R.string.plsonepwd));
			return;
		}
		if (mvpView != null && G.isEmpty(mvpView.getConfirmPwd())) {
			mvpView.onErrorMsg(context.getResources().getString(R.string.plsconfirmpwd));
			return;
		}
		if (mvpView != null && !G.isEmpty(mvpView.getOnePwd()) && !mvpView.getOnePwd().equals(mvpView.getConfirmPwd())) {
			mvpView.onErrorMsg(context.getResources().getString(R.string.twopwdisnotequal));
			return;
		}
		if (!NetAide.isNetworkAvailable()) {
			G.toastCheckNetWork();
			return;
		}
		User user = new User();
		vLoading("", 0);
		if (mvpView != null) {
			// Both fields matched by this point, so the confirm value stands for either; code and
			// phone come from the arguments, not the view.
			user.setPassword(mvpView.getConfirmPwd());
		}
		user.setCode(code);
		user.setPhone(phone);
		imodel.setPassword(user, new ResultCallback<User>() {
			@Override
			public void onSuccess(User resultObject, RespPageInfo page) {
				if (mvpView != null) {
					mvpView.onSuccess();
				}
				// The loading shown before the request is dismissed on success and failure alike,
				// after the view has been told.
				vMissLoad();
			}

			@Override
			public void onFail(String msgCode, String msgInfo) {
				if (mvpView != null) {
					mvpView.onErrorMsg(msgInfo);
				}
				vMissLoad();
			}
		});
	}
}
