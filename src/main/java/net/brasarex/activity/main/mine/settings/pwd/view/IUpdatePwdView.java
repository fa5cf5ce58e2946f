/*
 * Lets the presenter read the three password inputs as text and reach their EditText widgets.
 */
package net.brasarex.activity.main.mine.settings.pwd.view;

import android.widget.EditText;

import net.brasarex.base.IBaseView;

public interface IUpdatePwdView extends IBaseView {
    String getOldPwd();

    EditText getOldEdit();

    String getNewPwd();

    EditText getNewEdit();

    String getConfirmPwd();

    EditText getConfirmEdit();
}
