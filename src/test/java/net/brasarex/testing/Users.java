// Test helper: a signed-in user, made through the app's own register screen.
package net.brasarex.testing;

import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;

import backend.Accounts;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.user.login.LoginActivity;
import net.brasarex.activity.user.register.RegisterActivity;
import net.brasarex.utils.UserInfoSaver;

import org.robolectric.RuntimeEnvironment;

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

    /** Registers the phone and opens the main screen it leads to; returns the account it keeps (the older screens' too). */
    public static String signIn(String phone, String password) {
        return opened(register(phone, password));
    }

    /** Signs out, then in again with the phone, and opens the main screen; returns the account it keeps. */
    public static String switchTo(String phone, String password) {
        return opened(login(phone, password));
    }

    /** Opens the main screen a sign-in led to and waits till it keeps the account it fetches; returns its accountId. */
    private static String opened(Intent main) {
        long before = UserInfoSaver.getAccountId(); // another user may be signed in
        Screens.open(main);
        Backend.waitFor(() -> UserInfoSaver.getAccountId() != 0 && UserInfoSaver.getAccountId() != before);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what the main screen opened
        return String.valueOf(UserInfoSaver.getAccountId());
    }

    /** Switches to the merchant side on a new main screen's Mine tab; returns the screen it opens. */
    public static Intent toMerchant() {
        Activity main = buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bll_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.tv_checkout_iden).performClick();
        return Screens.nextStarted(main, 2);
    }

    /**
     * Signs out the way the app does when the server drops the user (UserInfoSaver.clear()); returns the login screen it
     * opens. The open screens then fetch fresh device tokens: waits till the last one is in, and sends the device's info
     * on the new session as the app does when the server asks for it.
     */
    public static Intent signOut() {
        UserInfoSaver.clear();
        Intent login = Screens.nextStarted(1);
        steadyToken();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // what the other open screens started
        UserInfoSaver.sendClientInfo();
        steadyToken();
        return login;
    }

    /** Signs out, then in again with the phone and password on the current login screen; returns the screen it opens. */
    public static Intent login(String phone, String password) {
        signOut();
        Activity login = buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_zh)).setText(phone);
        ((EditText) login.findViewById(R.id.edit_zhpwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Intent next = Screens.nextStarted(login, 10);
        Backend.settle();
        return next;
    }

    /** Runs the main looper till the session token stays the same for a while. */
    public static void steadyToken() {
        String[] last = {""};
        int[] same = {0};
        Backend.waitFor(() -> {
            String t = UserInfoSaver.getToken();
            same[0] = !TextUtils.isEmpty(t) && t.equals(last[0]) ? same[0] + 1 : 0;
            last[0] = t;
            return same[0] > 50;
        });
    }
}
