package net.brasarex.account;

import static net.brasarex.account.AccountTest.assertOpens;
import static net.brasarex.account.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.html.H5JSNativeActivity;
import net.brasarex.activity.main.mine.settings.RedPeopleSettingsActivity;
import net.brasarex.activity.main.mine.settings.cache.ClearCacheActivity;
import net.brasarex.activity.main.mine.settings.message.MessageSettingsActivity;
import net.brasarex.activity.main.mine.settings.pwd.UpdatePwdActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.MD5;
import net.brasarex.utils.RedContant;
import net.brasarex.utils.UserInfoSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings — change password while logged in, message settings, clear cache, about and the version check. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static final String PHONE = "13800000039";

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

    static Activity open(Activity settings, int item) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        settings.findViewById(item).performClick();
        return Screens.open(Screens.nextStarted(settings, 1));
    }

    @Test
    public void passwordIsChangedOnlyWithTheRightOldPassword() {
        Users.register(PHONE, "secret1");
        Activity settings = buildActivity(RedPeopleSettingsActivity.class).setup().get();
        Activity pwd = open(settings, R.id.ll_pwd);
        assertTrue(pwd instanceof UpdatePwdActivity);
        type(pwd, R.id.edit_oldpwd, "wrong12");
        type(pwd, R.id.edit_newpwd, "newpass1");
        type(pwd, R.id.edit_zhpwd, "newpass2");
        pwd.findViewById(R.id.tv_confirm).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        type(pwd, R.id.edit_zhpwd, "newpass1");
        shadowOf(Looper.getMainLooper()).idle();
        pwd.findViewById(R.id.tv_confirm).performClick();
        Backend.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(pwd, R.id.edit_oldpwd, "secret1");
        shadowOf(Looper.getMainLooper()).idle();
        pwd.findViewById(R.id.tv_confirm).performClick();
        Backend.waitFor(pwd::isFinishing);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        String stored = Store.str(Store.all("account").get(0), "password");
        assertTrue(stored.equalsIgnoreCase(MD5.getMessageDigest("newpass1".getBytes())));
    }

    @Test
    public void messageSwitchesAreKeptForTheNextVisit() {
        Users.register(PHONE, "secret1");
        Activity settings = buildActivity(RedPeopleSettingsActivity.class).setup().get();
        Activity messages = open(settings, R.id.ll_messagesettings);
        assertTrue(messages instanceof MessageSettingsActivity);
        boolean sms = UserInfoSaver.getSmsFlag();
        messages.findViewById(R.id.fl_phonesms).performClick();
        assertEquals(!sms, UserInfoSaver.getSmsFlag());

        Activity again = buildActivity(MessageSettingsActivity.class).setup().get();
        assertEquals(sms ? View.VISIBLE : View.GONE, again.findViewById(R.id.iv_left_topsms).getVisibility());
    }

    @Test
    public void cacheIsCleared() {
        Users.register(PHONE, "secret1");
        Activity settings = buildActivity(RedPeopleSettingsActivity.class).setup().get();
        Activity cache = open(settings, R.id.ll_clearcache);
        assertTrue(cache instanceof ClearCacheActivity);
        cache.findViewById(R.id.btn_clear).performClick();
        Backend.waitFor(() -> "缓存清理完成".equals(MessageTest.text(cache, R.id.tv_flag)));
        assertFalse(cache.findViewById(R.id.btn_clear).isEnabled());
    }

    @Test
    public void aboutOpensItsPageAndTheVersionCheckFindsNoNewerRelease() {
        Users.register(PHONE, "secret1");
        Activity settings = buildActivity(RedPeopleSettingsActivity.class).setup().get();
        settings.findViewById(R.id.ll_aboutus).performClick();
        Intent about = Screens.nextStarted(settings, 1);
        assertOpens(H5JSNativeActivity.class, about);
        assertEquals(RedContant.ABOUTUS_URL, about.getStringExtra("url"));

        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.ll_updateversion).performClick();
        Backend.waitFor(() -> "你已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
