/*
 * Form accessors and callbacks used by SettingPresenter; setDaojishi is called just before a code
 * request.
 */
package net.brasarex.activity.user.pwd.view;

import android.widget.EditText;

import net.brasarex.base.IBaseView;

public interface IGetPwdView extends IBaseView {
	EditText getPhoneEdit();

	String getOnePwd();

	String getConfirmPwd();

	String getPhone();

	String getCode();

	void setDaojishi();
}
