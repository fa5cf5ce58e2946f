package net.brasarex.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Accounts;
import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.AboutActivity;
import net.brasarex.activity.AccountSecurity;
import net.brasarex.activity.ActivitySmsLogin;
import net.brasarex.activity.Authorization;
import net.brasarex.activity.CenterSetActivity;
import net.brasarex.activity.CleanRamActivity;
import net.brasarex.activity.FindPwdFirstActivity;
import net.brasarex.activity.FindPwdSecondActivity;
import net.brasarex.activity.HelperActivity;
import net.brasarex.activity.MoneyHelperActivity;
import net.brasarex.activity.MyHelperActivity;
import net.brasarex.activity.RegisterActivity;
import net.brasarex.activity.ResourceHelperActivity;
import net.brasarex.activity.SplashActivity;
import net.brasarex.activity.UdapterPassWord;
import net.brasarex.activity.UpdateActivity;
import net.brasarex.activity.WebViewActivityZHUCE;
import net.brasarex.activity.WelcomeActivity;
import net.brasarex.activity.main.MainActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.utils.IntentUtils;
import net.brasarex.utils.SharedPreferencesDB;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Registration, password reset, SMS login and third-party login consent from the older
 * LoginActivity / SplashActivity; the older settings and security screens and help pages.
 */
@RunWith(RobolectricTestRunner.class)
public class OldAccountTest {
    static final String NEW = "13800000401";
    static final String LINK = "hongren://{\"partner\":\"p100\",\"uid\":\"u7\",\"shareThumb\":\"\",\"shareLink\":\"\",\"shareTitle\":\"\","
            + "\"shareWord\":\"\",\"thirdUrlScheme\":\"partnerapp\",\"notifyUrl\":\"\",\"type\":\"1\",\"key\":\"k1\"}";

    @BeforeClass public static void backend() { Backend.use(); }

    @Before public void boot() { Backend.boot(); }

    @After public void settle() { Backend.settle(); }

    static String named(Intent i) { return i == null ? null : i.getComponent().getClassName(); }

    static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JsonObject account(String phone) {
        for (JsonObject a : Store.all("account")) if (phone.equals(Store.str(a, "bindedMobilephone"))) return a;
        return null;
    }

    static String password(String phone) { return Store.str(account(phone), "password"); }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /** The older login screen (OldStartTest's steps), its permission request skipped. */
    static Activity login() {
        Activity login = OldStartTest.loginScreen();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        return login;
    }

    /** The older register screen from the login screen, the phone typed. */
    static Activity registerScreen(String phone) {
        Activity login = login();
        click(login, R.id.btn_register);
        Intent next = Screens.nextStarted(login, 2);
        assertEquals(RegisterActivity.class.getName(), named(next));
        Activity reg = Screens.open(next);
        type(reg, R.id.edit_phone, phone);
        return reg;
    }

    @Test
    public void registerFromOlderLogin() {
        Activity reg = registerScreen(NEW);
        click(reg, R.id.text_protocol); // the agreement page
        Activity web = Screens.open(Screens.nextStarted(reg, 2));
        assertTrue(web instanceof WebViewActivityZHUCE);
        assertEquals("file:///android_asset/agreement.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        click(reg, R.id.tv_verification); // the picture code, which the app reads back into its field
        EditText picture = reg.findViewById(R.id.et_verification);
        Backend.waitFor(() -> picture.getText().length() == 4);
        click(reg, R.id.btn_identify);
        Backend.waitFor(() -> Accounts.smsCode(NEW) != null);
        type(reg, R.id.edit_identify, Accounts.smsCode(NEW));
        click(reg, R.id.btn_register);
        assertEquals(WelcomeActivity.class.getName(), named(Screens.nextStarted(reg, 5)));
        assertNotNull(account(NEW));
        assertTrue(SharedPreferencesDB.getInstance(reg).getBoolean("login", false));
    }

    /** The device's SMS inbox: a message the SMS app stores, read back newest first. */
    public static class Inbox extends ContentProvider {
        final List<String> bodies = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {"body"});
            for (int i = bodies.size() - 1; i >= 0; i--) c.addRow(new Object[] {bodies.get(i)});
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            bodies.add(values.getAsString("body"));
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The user leaves for the SMS app and comes back: the code that arrives then is still filled in. */
    @Test
    public void smsCodeFilledInAfterComingBack() {
        Robolectric.setupContentProvider(Inbox.class, "sms");
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().pause().stop().restart().start().resume().get();
        ContentValues sms = new ContentValues();
        sms.put("body", "【红人】您的验证码是482913");
        reg.getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("482913", ((EditText) reg.findViewById(R.id.edit_identify)).getText().toString());
    }

    @Test
    public void passwordResetFromOlderLogin() {
        Activity login = login();
        click(login, R.id.text_forget);
        Intent first = Screens.nextStarted(login, 2);
        assertEquals(FindPwdFirstActivity.class.getName(), named(first));
        Activity step1 = Screens.open(first);
        type(step1, R.id.edit_phone, OldStartTest.PHONE);
        click(step1, R.id.btn_identify);
        Backend.waitFor(() -> Accounts.smsCode(OldStartTest.PHONE) != null);
        type(step1, R.id.edit_identify, Accounts.smsCode(OldStartTest.PHONE));
        click(step1, R.id.btn_register);
        Intent second = Screens.nextStarted(step1, 5);
        assertEquals(FindPwdSecondActivity.class.getName(), named(second));
        Activity step2 = Screens.open(second);
        type(step2, R.id.edit_password, "xyz789");
        type(step2, R.id.edit_password_again, "xyz789");
        click(step2, R.id.btn_register);
        Backend.waitFor(step2::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(md5("xyz789"), password(OldStartTest.PHONE));
    }

    @Test
    public void smsLoginOnOlderLogin() {
        Activity login = login(); // it opens on SMS login
        type(login, R.id.editText_username, OldStartTest.PHONE);
        click(login, R.id.btn_identify);
        Backend.waitFor(() -> Accounts.smsCode(OldStartTest.PHONE) != null);
        type(login, R.id.editText_password, Accounts.smsCode(OldStartTest.PHONE));
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), named(Screens.nextStarted(login, 5)));
        assertTrue(SharedPreferencesDB.getInstance(login).getBoolean("login", false));
    }

    @Test
    public void smsLoginScreenReturnsToLogin() {
        Activity login = login();
        click(login, R.id.text_sms_login);
        Intent sms = Screens.nextStarted(login, 2);
        assertEquals(ActivitySmsLogin.class.getName(), named(sms));
        Activity screen = Screens.open(sms);
        type(screen, R.id.edit_phone, OldStartTest.PHONE);
        click(screen, R.id.btn_identify);
        Backend.waitFor(() -> Accounts.smsCode(OldStartTest.PHONE) != null);
        type(screen, R.id.edit_identify, Accounts.smsCode(OldStartTest.PHONE));
        click(screen, R.id.btn_login);
        Backend.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(login).receiveResult(sms, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), named(Screens.nextStarted(login, 2)));
    }

    /** A third-party app's deep link: consent asked once (Authorization, SdkReportTask), then the user is logged in. */
    @Test
    public void thirdPartyLoginAsksConsentOnce() {
        assertEquals(MainActivity.class.getName(), named(OldStartTest.login(login(), "abc123")));
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).setData(Uri.parse(LINK));
        Activity splash = Screens.open(link);
        Intent ask = Screens.nextStarted(splash, 10);
        assertEquals(Authorization.class.getName(), named(ask));
        Activity auth = Screens.open(ask);
        click(auth, R.id.btn_affirm);
        Backend.waitFor(auth::isFinishing);
        assertEquals(400, shadowOf(auth).getResultCode());
        shadowOf(splash).receiveResult(ask, 400, shadowOf(auth).getResultIntent());
        Backend.waitFor(() -> splash.findViewById(R.id.iv_jump).getVisibility() == View.VISIBLE); // logged in again
        assertEquals(1, Store.all("sdkConsent").size());

        Activity again = Screens.open(link); // consent on record: straight to the login
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // its version check, a second in
        Backend.waitFor(() -> again.findViewById(R.id.iv_jump).getVisibility() == View.VISIBLE);
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            assertFalse(Authorization.class.getName().equals(named(i)));
    }

    @Test
    public void passwordChangedFromSettings() {
        OldStartTest.login(login(), "abc123");
        Activity set = Screens.open(new Intent(RuntimeEnvironment.getApplication(), CenterSetActivity.class));
        click(set, R.id.ll_udword);
        Intent next = Screens.nextStarted(set, 2);
        assertEquals(UdapterPassWord.class.getName(), named(next));
        Activity change = Screens.open(next);
        type(change, R.id.edit_password, "abc123");
        type(change, R.id.edit_newpassword, "new456");
        type(change, R.id.edit_aginnewpassword, "new456");
        click(change, R.id.btn_udapter);
        Backend.waitFor(change::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(md5("new456"), password(OldStartTest.PHONE));
    }

    @Test
    public void securityPageShowsPhoneAndTools() {
        OldStartTest.login(login(), "abc123");
        Activity sec = Screens.open(new Intent(RuntimeEnvironment.getApplication(), AccountSecurity.class));
        TextView phone = sec.findViewById(R.id.is_telphone);
        Backend.waitFor(() -> phone.getText().toString().equals("138****0112"));

        click(sec, R.id.ll_ql);
        Activity clean = Screens.open(Screens.nextStarted(sec, 2));
        assertTrue(clean instanceof CleanRamActivity);
        Backend.waitFor(() -> clean.findViewById(R.id.llt_end).getVisibility() == View.VISIBLE);

        click(sec, R.id.ll_gx);
        Activity update = Screens.open(Screens.nextStarted(sec, 2));
        assertTrue(update instanceof UpdateActivity);
        TextView current = update.findViewById(R.id.tv_version_ed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the check starts a second in
        Backend.waitFor(() -> current.getText().toString().endsWith(" 1.0")); // no newer release: the version in use
        assertEquals(View.GONE, update.findViewById(R.id.ll_play).getVisibility());

        click(sec, R.id.ll_guanyu);
        Activity about = Screens.open(Screens.nextStarted(sec, 2));
        assertTrue(about instanceof AboutActivity);
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().endsWith(" 1.0"));
    }

    @Test
    public void helpPagesStepThroughTheirPictures() {
        IntentUtils.taskintent(RuntimeEnvironment.getApplication(), R.drawable.my02);
        Activity help = Screens.open(Screens.nextStarted(1));
        assertTrue(help instanceof HelperActivity);
        View page = help.findViewById(R.id.layout);
        assertEquals(R.drawable.my02, shadowOf(page.getBackground()).getCreatedFromResId());
        click(help, R.id.btn_next);
        assertEquals(R.drawable.tuiguangtupian, shadowOf(page.getBackground()).getCreatedFromResId());
        click(help, R.id.btn_next);
        click(help, R.id.btn_next);
        assertTrue(help.isFinishing());

        IntentUtils.myintent(RuntimeEnvironment.getApplication(), R.drawable.my05);
        Activity my = Screens.open(Screens.nextStarted(1));
        assertTrue(my instanceof MyHelperActivity);
        click(my, R.id.btn_next);
        assertEquals(R.drawable.my02, shadowOf(my.findViewById(R.id.layout).getBackground()).getCreatedFromResId());
        click(my, R.id.btn_bztx);
        assertTrue(my.isFinishing());

        IntentUtils.resourceintent(RuntimeEnvironment.getApplication(), R.drawable.my03);
        Activity res = Screens.open(Screens.nextStarted(1));
        assertTrue(res instanceof ResourceHelperActivity);
        click(res, R.id.btn_next);
        assertEquals(R.drawable.resource02, shadowOf(res.findViewById(R.id.layout).getBackground()).getCreatedFromResId());

        IntentUtils.moneyintent(RuntimeEnvironment.getApplication(), R.drawable.my04);
        Activity money = Screens.open(Screens.nextStarted(1));
        assertTrue(money instanceof MoneyHelperActivity);
        assertEquals(R.drawable.btn_start, shadowOf(money.findViewById(R.id.btn_next).getBackground()).getCreatedFromResId());
        click(money, R.id.btn_next);
        assertTrue(money.isFinishing());
    }

    /** Registration refused: no picture code (no SMS sent), an empty SMS code, a wrong one. */
    @Test
    public void registrationRefusals() {
        Activity reg = registerScreen(NEW);
        click(reg, R.id.btn_identify);
        Backend.waitFor(() -> reg.findViewById(R.id.btn_identify).isEnabled());
        assertNull(Accounts.smsCode(NEW));

        click(reg, R.id.btn_register);
        assertEquals("短信验证码不能为空!", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_identify, "000000");
        click(reg, R.id.btn_register);
        Backend.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(account(NEW));
    }

    /** SMS login and reset refused: an unknown phone gets no code, a wrong code, mismatched passwords, step 2 without step 1. */
    @Test
    public void smsLoginAndResetRefusals() {
        Activity login = login();
        type(login, R.id.editText_username, NEW);
        click(login, R.id.btn_identify);
        Backend.waitFor(() -> login.findViewById(R.id.btn_identify).isEnabled());
        assertNull(Accounts.smsCode(NEW));
        type(login, R.id.editText_username, OldStartTest.PHONE);
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.editText_password, "000000");
        click(login, R.id.btn_login);
        assertNull(Screens.nextStarted(login, 2));
        assertFalse(SharedPreferencesDB.getInstance(login).getBoolean("login", false));

        SharedPreferencesDB.getInstance(login).setString("phone", OldStartTest.PHONE);
        Activity step2 = Screens.open(new Intent(login, FindPwdSecondActivity.class));
        type(step2, R.id.edit_password, "xyz789");
        type(step2, R.id.edit_password_again, "xyz788");
        click(step2, R.id.btn_register);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(step2, R.id.edit_password_again, "xyz789");
        click(step2, R.id.btn_register);
        Backend.waitFor(() -> "请先验证手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(md5("abc123"), password(OldStartTest.PHONE));
    }

    /** Password change refused: a short new password, a wrong old one. */
    @Test
    public void passwordChangeRefusals() {
        OldStartTest.login(login(), "abc123");
        Activity change = Screens.open(new Intent(RuntimeEnvironment.getApplication(), UdapterPassWord.class));
        type(change, R.id.edit_password, "abc123");
        type(change, R.id.edit_newpassword, "new45");
        type(change, R.id.edit_aginnewpassword, "new45");
        click(change, R.id.btn_udapter);
        assertEquals("密码长度少于6位", ShadowToast.getTextOfLatestToast());
        type(change, R.id.edit_password, "wrong1");
        type(change, R.id.edit_newpassword, "new456");
        type(change, R.id.edit_aginnewpassword, "new456");
        click(change, R.id.btn_udapter);
        Backend.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals(md5("abc123"), password(OldStartTest.PHONE));
    }
}
