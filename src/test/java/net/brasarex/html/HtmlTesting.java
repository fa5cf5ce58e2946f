package net.brasarex.html;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.lang.reflect.Field;

import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.SharedPreferencesDB;
import net.brasarex.utils.UserInfoSaver;

/** Shared steps of the html tests. */
final class HtmlTesting {
    private HtmlTesting() {}

    /**
     * SharedPreferencesDB keeps the preferences of the first Application it saw; Robolectric makes a
     * new Application for each test, so each test drops the old one (as a new process would).
     */
    static void freshOldPrefs() {
        try {
            Field f = SharedPreferencesDB.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers the phone (password secret1) and lets MainActivity load the account (it saves the account id); returns the id. */
    static long signIn(String phone) {
        Activity main = Screens.open(Users.register(phone, "secret1"));
        Backend.waitFor(() -> UserInfoSaver.getAccountId() != 0);
        while (shadowOf(main).getNextStartedActivity() != null) ; // its permission request
        return UserInfoSaver.getAccountId();
    }
}
