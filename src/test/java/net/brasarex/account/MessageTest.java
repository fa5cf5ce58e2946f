package net.brasarex.account;

import static net.brasarex.account.AccountTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import backend.Records;
import backend.Store;

import net.brasarex.R;
import net.brasarex.activity.main.mine.message.MessageAboutPDDActivity;
import net.brasarex.activity.main.mine.message.MessageCenterActivity;
import net.brasarex.activity.main.mine.message.MessageDetailActivity;
import net.brasarex.activity.main.mine.zjgl.MoneyManageActivity;
import net.brasarex.bean.ResultJpushDetail;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;
import net.brasarex.testing.Users;
import net.brasarex.utils.config.GetUserInfoUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The message centre, a message's detail and its jump, and a push received through broadcast.JPushReceiver. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    static final String PHONE = "13800000036";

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

    @Test
    public void pushedMessageIsListedReadAndJumpsToItsPage() {
        Users.register(PHONE, "secret1");
        long id = Records.pushMessage(PHONE, "提现到账", "您的<b>提现</b>已到账", 7, "");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.rlv);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        tap(list, 0);
        Intent next = Screens.nextStarted(centre, 10);
        assertOpens(MessageDetailActivity.class, next);
        assertTrue(Store.get("pushMsg", id).get("readFlag").getAsBoolean());

        Activity detail = Screens.open(next);
        assertEquals("提现到账", text(detail, R.id.tv_title));
        assertEquals("您的提现已到账", text(detail, R.id.tv_content));
        detail.findViewById(R.id.tv_forward_see).performClick();
        assertOpens(MoneyManageActivity.class, Screens.nextStarted(detail, 1));
    }

    @Test
    public void systemNoticeTabShowsTheNoticeWithoutAJump() {
        Users.register(PHONE, "secret1");
        long id = Records.pushMessage(PHONE, "系统维护", "今晚维护", -1, null);
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.rlv);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0); // the empty view of the push tab
        ProfileTest.find(centre.getWindow().getDecorView(), TextView.class, "系统通知").performClick();
        Backend.waitFor(() -> "系统维护".equals(rowTitle(list)));
        tap(list, 0);
        Intent next = Screens.nextStarted(centre, 10);
        assertTrue(Store.get("systemNotice", id).get("readFlag").getAsBoolean());
        Activity detail = Screens.open(next);
        assertEquals("今晚维护", text(detail, R.id.tv_content));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_forward_see).getVisibility());
    }

    @Test
    public void pushReceivedIsNotifiedAndItsNotificationOpensTheMessageCentre() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").addCategory("net.brasarex")
                .setPackage(app.getPackageName()).putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a8b2c3d"));
        Users.register(PHONE, "secret1");
        GetUserInfoUtils.getUserInfo(); // the account is known: the device's push id is bound to it
        Backend.waitFor(() -> Store.str(Store.all("account").get(0), "jgPushID").equals("1a0018970a8b2c3d"));
        long id = Records.pushMessage(PHONE, "新任务", "有新任务可领", 0, "");
        // as the push SDK hands a custom message to the app's receivers
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory("net.brasarex")
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"msgPushTaskId\":\"" + id + "\",\"title\":\"新任务\",\"pushJumpPage\":0}")
                .putExtra("cn.jpush.android.MESSAGE", "有新任务可领"));
        Backend.waitFor(() -> !shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("新任务", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("有新任务可领", shown.extras.getString(Notification.EXTRA_TEXT));

        Screens.open(shadowOf(shown.contentIntent).getSavedIntent()); // the user taps it: MainActivity
        Intent next = Screens.nextStarted(5);
        while (next != null && !next.getComponent().getClassName().equals(MessageCenterActivity.class.getName()))
            next = Screens.nextStarted(1);
        assertOpens(MessageCenterActivity.class, next);
    }

    @Test
    public void pushedOrderWithAFractionalPercentShowsItRounded() {
        ResultJpushDetail push = new ResultJpushDetail();
        push.setAccountPromotionRate("0.33");
        push.setPlatformPromotionRate("0.5");
        Activity detail = Screens.open(new Intent(RuntimeEnvironment.getApplication(), MessageAboutPDDActivity.class)
                .putExtra("from", "jpush").putExtra("bean", push));
        assertEquals("17%", text(detail, R.id.tv_percent_value));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String rowTitle(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getLayoutManager().findViewByPosition(0);
        TextView title = row == null ? null : row.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    /** A finger's tap on the row, as BRVAH's item listener reads it. */
    static void tap(RecyclerView list, int position) {
        rowTitle(list);
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
