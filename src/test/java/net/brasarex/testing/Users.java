// Test helper: a signed-in user, made through the app's own register screen.
package net.brasarex.testing;

import static org.robolectric.Robolectric.buildActivity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import backend.Accounts;

import net.brasarex.R;
import net.brasarex.activity.user.register.RegisterActivity;
import net.brasarex.utils.UserInfoSaver;

public final class Users {
    private Users() {}

    /** Registers the phone with the password on the register screen (code from the SMS inbox); returns the screen it opens. */
    public static Intent register(String phone, String password) {
        Activity reg = buildActivity(RegisterActivity.class).setup().get();
        ((EditText) reg.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) reg.findViewById(R.id.edit_zhpwd)).setText(password);
        Backend.settle();
        reg.findViewById(R.id.tv_getcode).performClick();
        Backend.waitFor(() -> Accounts.smsCode(phone) != null);
        ((EditText) reg.findViewById(R.id.edit_code)).setText(Accounts.smsCode(phone));
        Backend.settle();
        reg.findViewById(R.id.btn_register).performClick();
        return Screens.nextStarted(reg, 10);
    }

    /**
     * Signs out the way the app does when the server drops the user (UserInfoSaver.clear()); returns the login screen it
     * opens, once the new anonymous token and the device info have reached the server.
     */
    public static Intent signOut() {
        UserInfoSaver.clear();
        Intent login = Screens.nextStarted(1);
        Backend.waitFor(() -> !TextUtils.isEmpty(UserInfoSaver.getToken()));
        Backend.settle();
        return login;
    }
}
