package net.brasarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;

import net.brasarex.activity.AppstartActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.mcht.MchtActivity;
import net.brasarex.activity.user.login.LoginActivity;
import net.brasarex.activity.user.register.RegisterActivity;
import net.brasarex.activity.videotab.VideoWebViewActivity;
import net.brasarex.fragment.MineFragment;
import net.brasarex.fragment.NewFirstFragment;
import net.brasarex.fragment.NewsTaskFragment;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** RedPeopleApp → AppstartActivity → register / log in → MainActivity and its tabs; a merchant's MchtActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    static final String PHONE = "13800000001";

    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Before
    public void boot() {
        Backend.boot();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    static void assertOpens(Class<? extends Activity> expected, Intent started) {
        assertEquals(expected.getName(), started == null ? null : started.getComponent().getClassName());
    }

    @Test
    public void loggedOutLauncherOpensRegister() {
        Activity start = buildActivity(AppstartActivity.class).setup().get();
        assertOpens(RegisterActivity.class, Screens.nextStarted(start, 10));
    }

    @Test
    public void registeredAccountLogsInByPasswordAndAWrongOneIsRefused() {
        assertOpens(MainActivity.class, Users.register(PHONE, "secret1"));
        UserInfoSaver.clear();
        Intent toLogin = Screens.nextStarted(1);
        assertOpens(LoginActivity.class, toLogin);

        Activity login = Screens.open(toLogin);
        ((EditText) login.findViewById(R.id.edit_zh)).setText(PHONE);
        ((EditText) login.findViewById(R.id.edit_zhpwd)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        Backend.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!UserInfoSaver.isLogin());

        ((EditText) login.findViewById(R.id.edit_zhpwd)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertOpens(MainActivity.class, Screens.nextStarted(login, 10));
        assertTrue(UserInfoSaver.isLogin());
    }

    @Test
    public void mainTabsOpen() {
        Users.register(PHONE, "secret1");
        FragmentActivity main = (FragmentActivity) buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof NewFirstFragment);
        main.findViewById(R.id.bll_3).performClick();
        assertTrue(shown(main) instanceof NewsTaskFragment);
        main.findViewById(R.id.bll_5).performClick();
        assertTrue(shown(main) instanceof MineFragment);
        main.findViewById(R.id.bll_4).performClick();
        assertOpens(VideoWebViewActivity.class, Screens.nextStarted(main, 2));
        Screens.open(new Intent(main, VideoWebViewActivity.class));
    }

    @Test
    public void merchantSwitchesOnTheMineTabThenLandsOnMchtActivityWithTwoTabs() {
        Users.register(PHONE, "secret1");
        assertOpens(MchtActivity.class, Users.toMerchant());
        assertTrue(MainActivity.instance.isFinishing());
        Activity start = buildActivity(AppstartActivity.class).setup().get();
        Intent mcht = Screens.nextStarted(start, 10);
        assertOpens(MchtActivity.class, mcht);
        FragmentActivity screen = (FragmentActivity) Screens.open(mcht);
        Fragment first = shown(screen);
        screen.findViewById(R.id.ll_mcht).performClick();
        assertTrue(first != null && shown(screen) != null && shown(screen) != first);
    }

    static Fragment shown(FragmentActivity a) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}
