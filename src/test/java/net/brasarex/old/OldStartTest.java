package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;

import java.time.Duration;

import net.brasarex.R;
import net.brasarex.activity.HomeActivity;
import net.brasarex.activity.LoginActivity;
import net.brasarex.activity.SplashActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.SharedPreferencesDB;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Older screens: SplashActivity → the older LoginActivity (LoginTask, accountSystemAction/accountLogin.do) → MainActivity; the older menu hub. */
@RunWith(RobolectricTestRunner.class)
public class OldStartTest {
    static final String PHONE = "13800000112";

    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    /** A registered user on a device that has seen the welcome pages, back at the older start screen. */
    static Activity loginScreen() {
        assertNotNull(Users.register(PHONE, "abc123"));
        SharedPreferencesDB.getInstance(RuntimeEnvironment.getApplication()).setBoolean("firstLogin", false);
        Activity splash = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent next = Screens.nextStarted(splash, 5); // no newer version: on to the login screen
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Screens.open(next);
    }

    static Intent login(Activity login, String password) {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // its permission request
        login.findViewById(R.id.tv_bgin).performClick(); // it opens on SMS login: to 账号密码登录
        ((EditText) login.findViewById(R.id.editText_username)).setText(PHONE);
        ((EditText) login.findViewById(R.id.editText_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return Screens.nextStarted(login, 5);
    }

    @Test
    public void splashLoginOpensMain() {
        Intent main = login(loginScreen(), "abc123");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        SharedPreferencesDB db = SharedPreferencesDB.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(db.getBoolean("login", false));
        assertTrue(db.getBoolean("IsCipherText", false)); // the next start logs in with the encryption handed out

        Activity again = Screens.open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its version check, a second in
        Backend.waitFor(() -> again.findViewById(R.id.iv_jump).getVisibility() == View.VISIBLE); // auto-login done
    }

    @Test
    public void wrongPasswordIsRefused() {
        Activity login = loginScreen();
        assertNull(login(login, "wrong1"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.text_forget).getVisibility());
        assertTrue(!SharedPreferencesDB.getInstance(login).getBoolean("login", false));
    }

    /** The older menu hub moves the current main screen to the nearest tab ("我的资金" → 我的). */
    @Test
    public void olderMenuMovesMainTab() {
        assertNotNull(Users.register(PHONE, "abc123"));
        Activity main = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity home = Screens.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        GridView grid = home.findViewById(R.id.gridView);
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(5), 5, 6);
        assertTrue(((CheckedTextView) main.findViewById(R.id.ctv_5)).isChecked());
        assertTrue(home.isFinishing());
    }
}
