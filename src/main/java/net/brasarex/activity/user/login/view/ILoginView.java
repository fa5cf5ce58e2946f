/*
 * Declares what a login view exposes to its presenter: the entered phone, username, password and
 * code, the phone field, and two actions.
 */
package net.brasarex.activity.user.login.view;

import android.widget.EditText;

import net.brasarex.base.IBaseView;

public interface ILoginView extends IBaseView{
    String getPhone();
    String getUsername();
    String getPassword();
    String getCode();
    EditText getPhoneEdit();
    void setDaojishi();
    void zhPwdLogin();
}
