package net.brasarex.html;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;

/** Shared steps of the html tests. */
final class HtmlTesting {
    private HtmlTesting() {}

    /** Registers the phone (password secret1) and lets MainActivity load the account (it saves the account id); returns the id. */
    static long signIn(String phone) {
        long before = UserInfoSaver.getAccountId(); // another user may be signed in
        Activity main = Screens.open(Users.register(phone, "secret1"));
        Backend.waitFor(() -> UserInfoSaver.getAccountId() != 0 && UserInfoSaver.getAccountId() != before);
        while (shadowOf(main).getNextStartedActivity() != null) ; // its permission request
        return UserInfoSaver.getAccountId();
    }
}
