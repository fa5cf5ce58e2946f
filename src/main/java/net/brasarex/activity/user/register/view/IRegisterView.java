/*
 * Declares the callbacks and field getters that a registration screen exposes to its controlling
 * code, on top of the base view contract.
 */
package net.brasarex.activity.user.register.view;

import android.widget.EditText;

import net.brasarex.base.IBaseView;

public interface IRegisterView extends IBaseView {
    void registerSuccess();
    EditText getPhoneEdit();
    String getPhone();
    String getPwd();
    String getInviteCode();
    String getCode();
    void setDaojishi();
    void yqmIsRight();
}
