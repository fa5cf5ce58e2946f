package net.brasarex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import backend.Accounts;
import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.activity.main.mine.settings.RedPeopleSettingsActivity;
import net.brasarex.activity.main.mine.settings.phone.NextbindPhoneActivity;
import net.brasarex.activity.main.mine.settings.phone.RebindPhoneActivity;
import net.brasarex.activity.user.login.LoginActivity;
import net.brasarex.activity.user.pwd.SettingNewPwdStep1Activity;
import net.brasarex.activity.user.pwd.SettingNewPwdStep2Activity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.UserInfoSaver;
import net.brasarex.utils.config.GetUserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in by SMS code and by WeChat, forgot password, change the bound phone, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    static final String PHONE = "13800000002";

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

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the screen's code button and types the code the SMS brought. */
    static void smsCode(Activity a, String phone) {
        a.findViewById(R.id.tv_getcode).performClick();
        Backend.waitFor(() -> Accounts.smsCode(phone) != null);
        type(a, R.id.edit_code, Accounts.smsCode(phone));
    }

    @Test
    public void logsInBySmsCodeAndAWrongCodeIsRefused() {
        Users.register(PHONE, "secret1");
        UserInfoSaver.clear();
        Activity login = Screens.open(Screens.nextStarted(1));
        type(login, R.id.edit_phone, PHONE);
        smsCode(login, PHONE);
        String code = Accounts.smsCode(PHONE);
        type(login, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.tv_phonelogin).performClick();
        Backend.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.edit_code, code);
        login.findViewById(R.id.tv_phonelogin).performClick();
        assertOpens(MainActivity.class, Screens.nextStarted(login, 10));
        assertTrue(UserInfoSaver.isLogin());
    }

    @Test
    public void weChatLoginCancelledBySignInStaysOnLogin() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Activity login = buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_wxlogin).performClick();
        assertNull(Screens.nextStarted(login, 2));
        assertFalse(UserInfoSaver.isLogin());
        assertTrue(Store.all("account").isEmpty());
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() {
        Users.register(PHONE, "secret1");
        UserInfoSaver.clear();
        Activity login = Screens.open(Screens.nextStarted(1));
        login.findViewById(R.id.tv_forgetpwd).performClick();
        Activity step1 = Screens.open(Screens.nextStarted(login, 1));
        assertTrue(step1 instanceof SettingNewPwdStep1Activity);
        type(step1, R.id.edit_phone, PHONE);
        smsCode(step1, PHONE);
        step1.findViewById(R.id.tv_next).performClick();
        Intent next = Screens.nextStarted(step1, 10);
        assertOpens(SettingNewPwdStep2Activity.class, next);

        Activity step2 = Screens.open(next);
        type(step2, R.id.edit_newpwd, "newpass1");
        type(step2, R.id.edit_zhpwd, "newpass2");
        step2.findViewById(R.id.tv_confirm).performClick();
        assertNull(Screens.nextStarted(step2, 1));
        type(step2, R.id.edit_zhpwd, "newpass1");
        step2.findViewById(R.id.tv_confirm).performClick();
        Intent toLogin = Screens.nextStarted(step2, 10);
        assertOpens(LoginActivity.class, toLogin);

        Activity again = Screens.open(toLogin);
        type(again, R.id.edit_zh, PHONE);
        type(again, R.id.edit_zhpwd, "newpass1");
        again.findViewById(R.id.btn_login).performClick();
        assertOpens(MainActivity.class, Screens.nextStarted(again, 10));
    }

    @Test
    public void boundPhoneIsChangedFromSettings() {
        Users.register(PHONE, "secret1");
        GetUserInfoUtils.getUserInfo(); // as the Mine tab does before it offers the settings
        Backend.waitFor(() -> UserInfoSaver.getUserInfo() != null);
        Activity settings = buildActivity(RedPeopleSettingsActivity.class).setup().get();
        settings.findViewById(R.id.ll_phone).performClick();
        Activity rebind = Screens.open(Screens.nextStarted(settings, 1));
        assertTrue(rebind instanceof RebindPhoneActivity);
        smsCode(rebind, PHONE);
        rebind.findViewById(R.id.btn_next).performClick();
        Intent next = Screens.nextStarted(rebind, 10);
        assertOpens(NextbindPhoneActivity.class, next);

        Activity bind = Screens.open(next);
        String newPhone = "13900000002";
        type(bind, R.id.edit_phone, newPhone);
        smsCode(bind, newPhone);
        bind.findViewById(R.id.btn_next).performClick();
        Backend.waitFor(() -> bind.isFinishing());
        assertEquals(newPhone, Store.str(Store.all("account").get(0), "bindedMobilephone"));
    }

    @Test
    public void logsOutFromSettings() {
        Users.register(PHONE, "secret1");
        Activity settings = buildActivity(RedPeopleSettingsActivity.class).setup().get();
        settings.findViewById(R.id.btn_loginout).performClick();
        Backend.waitFor(() -> settings.isFinishing());
        assertFalse(UserInfoSaver.isLogin());
        assertTrue(Store.all("session").stream().anyMatch(x -> Store.str(x, "state").equals("loggedOut")));
    }
}
